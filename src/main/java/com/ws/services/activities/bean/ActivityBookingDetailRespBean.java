/*
 * Flat holder for one activity booking reply: service status fields, a nested ActivitiesBean, and
 * holder, agency, invoicing, payment, branch address and amount fields. Every value except
 * activity is a String, and each accessor pair only reads or replaces its field, so no formatting,
 * parsing or validation happens here. ActivityCancellationRespBean extends this type, so adding,
 * renaming or removing a field here changes the cancellation reply as well.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;

public class ActivityBookingDetailRespBean extends AbstractResponseBean {
	/**
	 * These first five fields are also declared separately in ActivitiesSegmentationRespBean and
	 * ActivityPickupRespBean, so a change made in one class is not picked up by the others.
	 */
	private String environment;
	private String errorCode;
	private String errorMsg;
	private String processTime;
	private String serverId;
	/**
	 * activity is the only field that is not a String. It holds a reference to the caller's
	 * ActivitiesBean, so edits to that object after setActivity are still visible through
	 * getActivity.
	 */
	private ActivitiesBean activity;
	private String agencyBranch;
	private String agencyCode;
	private String agencyComments;
	/**
	 * bookingReference and clientReference are two unrelated strings. Neither is generated or
	 * checked here, and both stay null until their setters run.
	 */
	private String bookingReference;
	private String clientReference;
	private String currencyCode;
	private String holderMailingValue;
	/**
	 * The holder's name is split over title, name and surname. Nothing here joins them, so any
	 * combined display form has to be built by the reader, and it must allow for parts that are
	 * null.
	 */
	private String holderName;
	private String holderSurname;
	private String holderTitle;
	private String invoicingCode;
	private String invoicingName;
	private String operationId;
	/**
	 * paymentCode and paymentDescription are set independently, and the class does not keep them
	 * consistent with each other.
	 */
	private String paymentCode;
	private String paymentDescription;
	/**
	 * pendingAmount, total and totalNet are strings, so "12.50" and "12,50" are both stored
	 * exactly as given. Arithmetic needs parsing by the caller, and currencyCode is not tied to
	 * these amounts by this class.
	 */
	private String pendingAmount;
	private String registrationNumber;
	/**
	 * status is free text. No set of allowed values is enforced, so comparisons against it depend
	 * on how the producer spelled it.
	 */
	private String status;
	/**
	 * The five sucursal fields are separate strings with no grouping object, so each one must be
	 * set and read on its own. A missing part simply stays null.
	 */
	private String sucursalCity;
	private String sucursalName;
	private String sucursalRegion;
	private String sucursalStreet;
	private String sucursalZip;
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
	public ActivitiesBean getActivity() {
		return activity;
	}
	/**
	 * This stores the reference as passed, and null is accepted, which clears the nested activity.
	 */
	public void setActivity(ActivitiesBean activity) {
		this.activity = activity;
	}
	public String getAgencyBranch() {
		return agencyBranch;
	}
	public void setAgencyBranch(String agencyBranch) {
		this.agencyBranch = agencyBranch;
	}
	public String getAgencyCode() {
		return agencyCode;
	}
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	public String getAgencyComments() {
		return agencyComments;
	}
	public void setAgencyComments(String agencyComments) {
		this.agencyComments = agencyComments;
	}
	public String getBookingReference() {
		return bookingReference;
	}
	public void setBookingReference(String bookingReference) {
		this.bookingReference = bookingReference;
	}
	public String getClientReference() {
		return clientReference;
	}
	public void setClientReference(String clientReference) {
		this.clientReference = clientReference;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getHolderMailingValue() {
		return holderMailingValue;
	}
	public void setHolderMailingValue(String holderMailingValue) {
		this.holderMailingValue = holderMailingValue;
	}
	public String getHolderName() {
		return holderName;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	public String getHolderSurname() {
		return holderSurname;
	}
	public void setHolderSurname(String holderSurname) {
		this.holderSurname = holderSurname;
	}
	public String getHolderTitle() {
		return holderTitle;
	}
	public void setHolderTitle(String holderTitle) {
		this.holderTitle = holderTitle;
	}
	public String getInvoicingCode() {
		return invoicingCode;
	}
	public void setInvoicingCode(String invoicingCode) {
		this.invoicingCode = invoicingCode;
	}
	public String getInvoicingName() {
		return invoicingName;
	}
	public void setInvoicingName(String invoicingName) {
		this.invoicingName = invoicingName;
	}
	public String getOperationId() {
		return operationId;
	}
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}
	public String getPaymentCode() {
		return paymentCode;
	}
	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}
	public String getPaymentDescription() {
		return paymentDescription;
	}
	public void setPaymentDescription(String paymentDescription) {
		this.paymentDescription = paymentDescription;
	}
	public String getPendingAmount() {
		return pendingAmount;
	}
	public void setPendingAmount(String pendingAmount) {
		this.pendingAmount = pendingAmount;
	}
	public String getRegistrationNumber() {
		return registrationNumber;
	}
	public void setRegistrationNumber(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getSucursalCity() {
		return sucursalCity;
	}
	public void setSucursalCity(String sucursalCity) {
		this.sucursalCity = sucursalCity;
	}
	public String getSucursalName() {
		return sucursalName;
	}
	public void setSucursalName(String sucursalName) {
		this.sucursalName = sucursalName;
	}
	public String getSucursalRegion() {
		return sucursalRegion;
	}
	public void setSucursalRegion(String sucursalRegion) {
		this.sucursalRegion = sucursalRegion;
	}
	public String getSucursalStreet() {
		return sucursalStreet;
	}
	public void setSucursalStreet(String sucursalStreet) {
		this.sucursalStreet = sucursalStreet;
	}
	public String getSucursalZip() {
		return sucursalZip;
	}
	public void setSucursalZip(String sucursalZip) {
		this.sucursalZip = sucursalZip;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		// total and totalNet are kept side by side with no rule linking them. Nothing checks that
		// one is not below the other.
		this.total = total;
	}
	public String getTotalNet() {
		return totalNet;
	}
	public void setTotalNet(String totalNet) {
		this.totalNet = totalNet;
	}
}
