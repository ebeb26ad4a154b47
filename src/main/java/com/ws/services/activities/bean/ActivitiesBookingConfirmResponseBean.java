/*
 * Carries the result of confirming an activities booking. It has reply header values (environment,
 * server id, timestamp, error code and message), the booked activities and agencies, an error map,
 * and the booking's holder, invoicing company, status and amounts. Every value is a plain field
 * with a getter and setter, and nothing is computed or checked. It extends AbstractResponseBean,
 * so it can be passed wherever that base type is expected.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;
import java.util.Map;

public class ActivitiesBookingConfirmResponseBean extends AbstractResponseBean {
	private String environment;
	/**
	 * errorCode and errorMsg are stored independently of the errors map, and neither is derived
	 * from the other, so a caller that sets one must set the others itself.
	 */
	private String errorCode;
	private String errorMsg;
	private String serverId;
	private String timestamp;
	/**
	 * This list holds ActivitiesBean items, while the search response's field of the same name
	 * holds ActivitiesContentBean. Copying between the two therefore needs a conversion, not a
	 * plain assignment.
	 */
	private List<ActivitiesBean> activitiesContentResp;
	private List<ActivitiesBookingAgencyBean> agencyList;
	/**
	 * Keyed string to string and null until setErrors is called, so readers should check for null
	 * before iterating.
	 */
	private Map<String, String> errors;
	private String clientReference;
	private String creationDate;
	private String creationUser;
	private String currency;
	/**
	 * The holder's name, surname and title are three separate fields with no combined form.
	 */
	private String holdername;
	private String holdersurname;
	private String holdertitle;
	private String invoicingCompanyCode;
	private String invoicingCompanyDesc;
	private String invoicingCompanyName;
	private String invoicingCompanyRegNo;
	private String mailing;
	/**
	 * pendingAmount, total and totalNet are strings. Any arithmetic must parse them first and
	 * handle null or non-numeric text, for example when comparing total against totalNet.
	 */
	private String pendingAmount;
	private String reference;
	private String status;
	private String total;
	private String totalNet;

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
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public List<ActivitiesBean> getActivitiesContentResp() {
		return activitiesContentResp;
	}
	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through this bean.
	 */
	public void setActivitiesContentResp(List<ActivitiesBean> activitiesContentResp) {
		this.activitiesContentResp = activitiesContentResp;
	}
	public List<ActivitiesBookingAgencyBean> getAgencyList() {
		return agencyList;
	}
	/**
	 * Keeps the given list reference, so adding an agency to the caller's list also adds it here.
	 */
	public void setAgencyList(List<ActivitiesBookingAgencyBean> agencyList) {
		this.agencyList = agencyList;
	}
	public Map<String, String> getErrors() {
		return errors;
	}
	/**
	 * Keeps the given map reference, not a copy, so entries put in afterwards by the caller appear
	 * in getErrors.
	 */
	public void setErrors(Map<String, String> errors) {
		this.errors = errors;
	}
	public String getClientReference() {
		return clientReference;
	}
	public void setClientReference(String clientReference) {
		this.clientReference = clientReference;
	}
	public String getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public String getCreationUser() {
		return creationUser;
	}
	public void setCreationUser(String creationUser) {
		this.creationUser = creationUser;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getHoldername() {
		return holdername;
	}
	public void setHoldername(String holdername) {
		this.holdername = holdername;
	}
	public String getHoldersurname() {
		return holdersurname;
	}
	public void setHoldersurname(String holdersurname) {
		this.holdersurname = holdersurname;
	}
	public String getHoldertitle() {
		return holdertitle;
	}
	public void setHoldertitle(String holdertitle) {
		this.holdertitle = holdertitle;
	}
	public String getInvoicingCompanyCode() {
		return invoicingCompanyCode;
	}
	public void setInvoicingCompanyCode(String invoicingCompanyCode) {
		this.invoicingCompanyCode = invoicingCompanyCode;
	}
	public String getInvoicingCompanyDesc() {
		return invoicingCompanyDesc;
	}
	public void setInvoicingCompanyDesc(String invoicingCompanyDesc) {
		this.invoicingCompanyDesc = invoicingCompanyDesc;
	}
	public String getInvoicingCompanyName() {
		return invoicingCompanyName;
	}
	public void setInvoicingCompanyName(String invoicingCompanyName) {
		this.invoicingCompanyName = invoicingCompanyName;
	}
	public String getInvoicingCompanyRegNo() {
		return invoicingCompanyRegNo;
	}
	public void setInvoicingCompanyRegNo(String invoicingCompanyRegNo) {
		this.invoicingCompanyRegNo = invoicingCompanyRegNo;
	}
	public String getMailing() {
		return mailing;
	}
	public void setMailing(String mailing) {
		this.mailing = mailing;
	}
	public String getPendingAmount() {
		return pendingAmount;
	}
	public void setPendingAmount(String pendingAmount) {
		this.pendingAmount = pendingAmount;
	}
	public String getReference() {
		return reference;
	}
	public void setReference(String reference) {
		this.reference = reference;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getTotalNet() {
		return totalNet;
	}
	public void setTotalNet(String totalNet) {
		this.totalNet = totalNet;
	}
}
