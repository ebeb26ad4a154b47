package com.ws.services.activities.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable rate entry. Amounts and percentages are strings, so any arithmetic must parse them
 * first and handle null or non-numeric text.
 */
public class ActivityRateBean implements Serializable{
	/**
	 * Fixed at 1L. Changing it makes instances written before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String rateCode;
	private String rateKey;
	/**
	 * Same rule as paxDetails: each ActivityOperationDatesBean in the list must be Serializable
	 * for Java serialization to succeed.
	 */
	private List<ActivityOperationDatesBean> operationDates;
	/**
	 * Duration bounds as string maps. Neither key set nor value format is enforced here.
	 */
	private Map<String, String> minDuration;
	private Map<String, String> maxDuration;
	/**
	 * Agency percentage, amount and the VAT pair are set independently. Nothing here derives one
	 * from another or keeps them consistent.
	 */
	private String agencyPercentage;
	private String agencyAmount;
	private String agencyVatAmount;
	private String agencyVatPercentage;
	private String supplierName;
	private String supplierVatNumber;
	private String providerName;
	private String commentType;
	private String commentText;
	/**
	 * Each map in the list is one amount entry as string pairs. The list can be null when never
	 * set.
	 */
	private List<HashMap<String, String>> totalAmount;

	/**
	 * Serialization includes this list, so ActivitiesPaxDetailsBean must be Serializable too or
	 * writing a rate throws NotSerializableException.
	 */
	private List<ActivitiesPaxDetailsBean> paxDetails;

	/**
	 * @return the rateCode
	 */
	public String getRateCode() {
		return rateCode;
	}
	/**
	 * @param rateCode the rateCode to set
	 */
	public void setRateCode(String rateCode) {
		this.rateCode = rateCode;
	}
	/**
	 * @return the rateKey
	 */
	public String getRateKey() {
		return rateKey;
	}
	/**
	 * @param rateKey the rateKey to set
	 */
	public void setRateKey(String rateKey) {
		this.rateKey = rateKey;
	}
	/**
	 * @return the operationDates
	 */
	public List<ActivityOperationDatesBean> getOperationDates() {
		return operationDates;
	}
	/**
	 * @param operationDates the operationDates to set
	 */
	public void setOperationDates(
			List<ActivityOperationDatesBean> operationDates) {
		this.operationDates = operationDates;
	}
	/**
	 * @return the minDuration
	 */
	public Map<String, String> getMinDuration() {
		return minDuration;
	}
	/**
	 * @param minDuration the minDuration to set
	 */
	public void setMinDuration(Map<String, String> minDuration) {
		this.minDuration = minDuration;
	}
	/**
	 * @return the maxDuration
	 */
	public Map<String, String> getMaxDuration() {
		return maxDuration;
	}
	/**
	 * @param maxDuration the maxDuration to set
	 */
	public void setMaxDuration(Map<String, String> maxDuration) {
		this.maxDuration = maxDuration;
	}
	/**
	 * @return the agencyPercentage
	 */
	public String getAgencyPercentage() {
		return agencyPercentage;
	}
	/**
	 * @param agencyPercentage the agencyPercentage to set
	 */
	public void setAgencyPercentage(String agencyPercentage) {
		this.agencyPercentage = agencyPercentage;
	}
	/**
	 * @return the agencyAmount
	 */
	public String getAgencyAmount() {
		return agencyAmount;
	}
	/**
	 * @param agencyAmount the agencyAmount to set
	 */
	public void setAgencyAmount(String agencyAmount) {
		this.agencyAmount = agencyAmount;
	}
	/**
	 * @return the agencyVatAmount
	 */
	public String getAgencyVatAmount() {
		return agencyVatAmount;
	}
	/**
	 * @param agencyVatAmount the agencyVatAmount to set
	 */
	public void setAgencyVatAmount(String agencyVatAmount) {
		this.agencyVatAmount = agencyVatAmount;
	}
	/**
	 * @return the agencyVatPercentage
	 */
	public String getAgencyVatPercentage() {
		return agencyVatPercentage;
	}
	/**
	 * @param agencyVatPercentage the agencyVatPercentage to set
	 */
	public void setAgencyVatPercentage(String agencyVatPercentage) {
		this.agencyVatPercentage = agencyVatPercentage;
	}
	/**
	 * @return the supplierName
	 */
	public String getSupplierName() {
		return supplierName;
	}
	/**
	 * @param supplierName the supplierName to set
	 */
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	/**
	 * @return the supplierVatNumber
	 */
	public String getSupplierVatNumber() {
		return supplierVatNumber;
	}
	/**
	 * @param supplierVatNumber the supplierVatNumber to set
	 */
	public void setSupplierVatNumber(String supplierVatNumber) {
		this.supplierVatNumber = supplierVatNumber;
	}
	/**
	 * @return the providerName
	 */
	public String getProviderName() {
		return providerName;
	}
	/**
	 * @param providerName the providerName to set
	 */
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}
	/**
	 * @return the commentType
	 */
	public String getCommentType() {
		return commentType;
	}
	/**
	 * @param commentType the commentType to set
	 */
	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}
	/**
	 * @return the commentText
	 */
	public String getCommentText() {
		return commentText;
	}
	/**
	 * @param commentText the commentText to set
	 */
	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}
	/**
	 * @return the totalAmount
	 */
	public List<HashMap<String, String>> getTotalAmount() {
		return totalAmount;
	}
	/**
	 * @param totalAmount the totalAmount to set
	 */
	public void setTotalAmount(List<HashMap<String, String>> totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	public List<ActivitiesPaxDetailsBean> getPaxDetails() {
		return paxDetails;
	}
	public void setPaxDetails(List<ActivitiesPaxDetailsBean> paxDetails) {
		this.paxDetails = paxDetails;
	}

}
