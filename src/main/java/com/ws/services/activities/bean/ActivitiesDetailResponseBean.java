/*
 * Carries the full detail of one activity. Beside the header values it has codes and names for the
 * activity, country, currency, destination and supplier, a price, and comment and provider texts.
 * It also holds a content bean, the modalities, the operation days and the passenger details.
 * Every field is a plain value with a getter and setter, and none is derived from another.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ActivitiesDetailResponseBean extends AbstractResponseBean {
	private String environment;
	private String errorCode;
	private String errorMsg;
	private String processTime;
	private String serverId;
	/**
	 * activityCode and code are separate fields with no link between them; setting one leaves the
	 * other untouched.
	 */
	private String activityCode;
	private String activityName;
	private String activityType;
	private String code;
	private String countryCode;
	private String countryName;
	/**
	 * The currency is carried both as a code and as a name, and nothing keeps the two in step.
	 */
	private String currencyCode;
	private String currencyName;
	private String destinationCode;
	private String destinationName;
	private String operationId;
	/**
	 * The price is a string, so it must be parsed before any sum or comparison, and it may hold
	 * null.
	 */
	private String price;
	private String supplierCode;
	/**
	 * Held in a Set, so a repeated comment text is kept only once. Iteration order depends on the
	 * Set implementation the caller passes in.
	 */
	private Set<String> commentSet;
	/**
	 * Also a Set, so duplicate provider lines collapse into one entry.
	 */
	private Set<String> providerInfoSet;
	/**
	 * The activity's content as one nested bean. It is null until set, so callers dereferencing it
	 * need a null check.
	 */
	private ActivitiesContentBean content;
	/**
	 * Each ModalitiesBean is one entry in this list; an empty list and a null one are distinct
	 * states.
	 */
	private List<ModalitiesBean> modalities;
	/**
	 * Each operation day is a string-to-string HashMap whose keys are fixed only by the code that
	 * fills it.
	 */
	private List<HashMap<String, String>> operationDays;
	/**
	 * Passenger details as a list of ActivitiesPaxDetailsBean, stored and returned as the same
	 * reference.
	 */
	private List<ActivitiesPaxDetailsBean> paxDetail;

	public String getEnvironment() {
		return environment;
	}
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getProcessTime() {
		return processTime;
	}
	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public String getActivityCode() {
		return activityCode;
	}
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	public String getActivityName() {
		return activityName;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public String getActivityType() {
		return activityType;
	}
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getCurrencyName() {
		return currencyName;
	}
	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}
	public String getDestinationCode() {
		return destinationCode;
	}
	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}
	public String getDestinationName() {
		return destinationName;
	}
	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}
	public String getOperationId() {
		return operationId;
	}
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSupplierCode() {
		return supplierCode;
	}
	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}
	public Set<String> getCommentSet() {
		return commentSet;
	}
	/**
	 * Keeps the caller's Set, so adding to it afterwards also changes this bean.
	 */
	public void setCommentSet(Set<String> commentSet) {
		this.commentSet = commentSet;
	}
	public Set<String> getProviderInfoSet() {
		return providerInfoSet;
	}
	public void setProviderInfoSet(Set<String> providerInfoSet) {
		this.providerInfoSet = providerInfoSet;
	}
	public ActivitiesContentBean getContent() {
		return content;
	}
	public void setContent(ActivitiesContentBean content) {
		this.content = content;
	}
	public List<ModalitiesBean> getModalities() {
		return modalities;
	}
	public void setModalities(List<ModalitiesBean> modalities) {
		this.modalities = modalities;
	}
	public List<HashMap<String, String>> getOperationDays() {
		return operationDays;
	}
	public void setOperationDays(List<HashMap<String, String>> operationDays) {
		this.operationDays = operationDays;
	}
	public List<ActivitiesPaxDetailsBean> getPaxDetail() {
		return paxDetail;
	}
	/**
	 * Stores the given list directly, without copying.
	 */
	public void setPaxDetail(List<ActivitiesPaxDetailsBean> paxDetail) {
		this.paxDetail = paxDetail;
	}
}
