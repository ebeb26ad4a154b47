package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;
import java.util.Map;

/**
 * Plain holder for the result of a hotel booking call, adding its own fields to those inherited
 * from AbstractResponseBean. No method here checks, converts or links fields, so every field stays
 * null (or false) until a caller sets it, and any consistency between fields is up to whoever
 * fills the bean.
 */
public class HotelBookResponseBean extends  AbstractResponseBean {
	
	/**
	 * The list setters in this class store the reference they receive, and the getters hand back
	 * that same reference. Changes made through a getter, or by the caller after setting, show up
	 * in this bean too.
	 */
	private List<HotelPassengerDetailsBean> travellerDetails;
	private HotelBookingBean bookingBean;
	/**
	 * Both this list and the single htl field can hold Hotel objects, and nothing here keeps them
	 * in step. Setting one leaves the other unchanged, so readers must know which one the producer
	 * filled.
	 */
	private List<Hotel> hotel;
	private List<HotelRemarksBean> hotelRemarksList;
	private List<RateInfoBean> rateinfoList;
	/**
	 * The map is kept as given, with no copy and no null check. Its key and value meaning is set
	 * by whoever builds it.
	 */
	private Map<String,String> ratePlans;
	/**
	 * This is a primitive, so a freshly built bean reports false until setSuccess(true) is called.
	 * A response that is never marked therefore reads as a failure, not as unknown.
	 */
	private boolean success;
	/**
	 * Nothing ties errorMsg or errorCode to the success flag. A bean may carry an error text while
	 * success is true, or no error while success is false, depending on the producer.
	 */
	private String errorMsg;
	private String errorCode;
	private Hotel htl;
	private String bookingStatus;
	private String bookingId;
	private String confirmationNo;
	private String tripId;
	private String suppierRefNo;
	private String agencyCode;
	private String agencyName;
	private String agencyHandledBy;
	private String agencyEmail;
	private String agencyReference;
	private String relPaxId;
	private String externalBookingReference;
	private String referencedAgency;
	private String timeStamp;
	private String intCode;
	private String agentCode;
	private String responseDateTime;
	private String transactionID;
	private String responseID;
	private Items items;
	private String departureDate;
	private String processTime;
	private String serverId;
	private String environment;
	private String release;
	private String internal;
	private String clientReference;
	/**
	 * The amounts from here on, such as pendingAmount, totalNet, servicePrice, mealsPrice and
	 * price, are kept as raw strings. No parsing, rounding or currency check happens here, so a
	 * value like "120.50" stays text and any sum must be worked out by the caller.
	 */
	private String pendingAmount;
	private String creationDate;
	private String checkInDate;
	private String checkOutdate;
	private String totalNet;
	private String creationUser;
	/**
	 * Both currencyCode and currency exist, each with its own accessors, and neither is derived
	 * from the other. They can differ if the producer sets them differently.
	 */
	private String currencyCode;
	private String confirmationText;
	private String returnedCode;
	private String servicePrice;
	private String mealsPrice;
	private String price;
	private String currency;
	private String type;
	private String voucher;
	
	/**
	 * The list is held by reference like the other lists. A null list and an empty list are both
	 * possible and are not told apart here.
	 */
	private List<String> cancellationPolicy;
	private String cancelPolicyDescription;
	private String amendmentPolicy;
	/**
	 * These XML fields hold text exactly as set. This class neither parses nor checks it.
	 */
	private String cancelPolicyXml;
	private String additionalInfoXml;
	private String firstDayCostCancellation;
	
	private List<HotelChargeConditionResponseBean> chargeConditionList;

	
	/**
	 * @return the travellerDetails
	 */
	public List<HotelPassengerDetailsBean> getTravellerDetails() {
		return travellerDetails;
	}
	/**
	 * @param travellerDetails the travellerDetails to set
	 */
	public void setTravellerDetails(
			List<HotelPassengerDetailsBean> travellerDetails) {
		this.travellerDetails = travellerDetails;
	}
	
	
	/**
	 * @return the bookingBean
	 */
	public HotelBookingBean getBookingBean() {
		return bookingBean;
	}
	/**
	 * @param bookingBean the bookingBean to set
	 */
	public void setBookingBean(HotelBookingBean bookingBean) {
		this.bookingBean = bookingBean;
	}
	/**
	 * @return the hotel
	 */
	public List<Hotel> getHotel() {
		return hotel;
	}
	/**
	 * @param hotel the hotel to set
	 */
	public void setHotel(List<Hotel> hotel) {
		this.hotel = hotel;
	}
	/**
	 * @return the hotelRemarksList
	 */
	public List<HotelRemarksBean> getHotelRemarksList() {
		return hotelRemarksList;
	}
	/**
	 * @param hotelRemarksList the hotelRemarksList to set
	 */
	public void setHotelRemarksList(List<HotelRemarksBean> hotelRemarksList) {
		this.hotelRemarksList = hotelRemarksList;
	}
	
	
	/**
	 * @return the rateinfoList
	 */
	public List<RateInfoBean> getRateinfoList() {
		return rateinfoList;
	}
	/**
	 * @param rateinfoList the rateinfoList to set
	 */
	public void setRateinfoList(List<RateInfoBean> rateinfoList) {
		this.rateinfoList = rateinfoList;
	}
	/**
	 * @return the ratePlans
	 */
	public Map<String, String> getRatePlans() {
		return ratePlans;
	}
	/**
	 * @param ratePlans the ratePlans to set
	 */
	public void setRatePlans(Map<String, String> ratePlans) {
		this.ratePlans = ratePlans;
	}
	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		// Returns false by default, because primitive boolean fields start as false.
		return success;
	}
	/**
	 * @param success the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * @return the errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}
	/**
	 * @param errorMsg the errorMsg to set
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	/**
	 * @return the htl
	 */
	public Hotel getHtl() {
		return htl;
	}
	/**
	 * @param htl the htl to set
	 */
	public void setHtl(Hotel htl) {
		this.htl = htl;
	}
	
	
	/**
	 * @return the chargeConditionList
	 */
	public List<HotelChargeConditionResponseBean> getChargeConditionList() {
		return chargeConditionList;
	}
	/**
	 * @param chargeConditionList the chargeConditionList to set
	 */
	public void setChargeConditionList(
			List<HotelChargeConditionResponseBean> chargeConditionList) {
		this.chargeConditionList = chargeConditionList;
	}
	
	/**
	 * @return the bookingStatus
	 */
	public String getBookingStatus() {
		return bookingStatus;
	}
	/**
	 * @param bookingStatus the bookingStatus to set
	 */
	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}
	/**
	 * @return the bookingId
	 */
	public String getBookingId() {
		return bookingId;
	}
	/**
	 * @param bookingId the bookingId to set
	 */
	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}
	/**
	 * @return the confirmationNo
	 */
	public String getConfirmationNo() {
		return confirmationNo;
	}
	/**
	 * @param confirmationNo the confirmationNo to set
	 */
	public void setConfirmationNo(String confirmationNo) {
		this.confirmationNo = confirmationNo;
	}
	/**
	 * @return the tripId
	 */
	public String getTripId() {
		return tripId;
	}
	/**
	 * @param tripId the tripId to set
	 */
	public void setTripId(String tripId) {
		this.tripId = tripId;
	}
	/**
	 * @return the suppierRefNo
	 */
	public String getSuppierRefNo() {
		return suppierRefNo;
	}
	/**
	 * @param suppierRefNo the suppierRefNo to set
	 */
	public void setSuppierRefNo(String suppierRefNo) {
		this.suppierRefNo = suppierRefNo;
	}
	/**
	 * @return the agencyCode
	 */
	public String getAgencyCode() {
		return agencyCode;
	}
	/**
	 * @param agencyCode the agencyCode to set
	 */
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	/**
	 * @return the agencyName
	 */
	public String getAgencyName() {
		return agencyName;
	}
	/**
	 * @param agencyName the agencyName to set
	 */
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	/**
	 * @return the agencyHandledBy
	 */
	public String getAgencyHandledBy() {
		return agencyHandledBy;
	}
	/**
	 * @param agencyHandledBy the agencyHandledBy to set
	 */
	public void setAgencyHandledBy(String agencyHandledBy) {
		this.agencyHandledBy = agencyHandledBy;
	}
	/**
	 * @return the agencyEmail
	 */
	public String getAgencyEmail() {
		return agencyEmail;
	}
	/**
	 * @param agencyEmail the agencyEmail to set
	 */
	public void setAgencyEmail(String agencyEmail) {
		this.agencyEmail = agencyEmail;
	}
	/**
	 * @return the agencyReference
	 */
	public String getAgencyReference() {
		return agencyReference;
	}
	/**
	 * @param agencyReference the agencyReference to set
	 */
	public void setAgencyReference(String agencyReference) {
		this.agencyReference = agencyReference;
	}
	/**
	 * @return the relPaxId
	 */
	public String getRelPaxId() {
		return relPaxId;
	}
	/**
	 * @param relPaxId the relPaxId to set
	 */
	public void setRelPaxId(String relPaxId) {
		this.relPaxId = relPaxId;
	}
	/**
	 * @return the externalBookingReference
	 */
	public String getExternalBookingReference() {
		return externalBookingReference;
	}
	/**
	 * @param externalBookingReference the externalBookingReference to set
	 */
	public void setExternalBookingReference(String externalBookingReference) {
		this.externalBookingReference = externalBookingReference;
	}
	/**
	 * @return the referencedAgency
	 */
	public String getReferencedAgency() {
		return referencedAgency;
	}
	/**
	 * @param referencedAgency the referencedAgency to set
	 */
	public void setReferencedAgency(String referencedAgency) {
		this.referencedAgency = referencedAgency;
	}
	/**
	 * @return the timeStamp
	 */
	public String getTimeStamp() {
		return timeStamp;
	}
	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	/**
	 * @return the intCode
	 */
	public String getIntCode() {
		return intCode;
	}
	/**
	 * @param intCode the intCode to set
	 */
	public void setIntCode(String intCode) {
		this.intCode = intCode;
	}
	/**
	 * @return the agentCode
	 */
	public String getAgentCode() {
		return agentCode;
	}
	/**
	 * @param agentCode the agentCode to set
	 */
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}
	/**
	 * @return the responseDateTime
	 */
	public String getResponseDateTime() {
		return responseDateTime;
	}
	/**
	 * @param responseDateTime the responseDateTime to set
	 */
	public void setResponseDateTime(String responseDateTime) {
		this.responseDateTime = responseDateTime;
	}
	/**
	 * @return the transactionID
	 */
	public String getTransactionID() {
		return transactionID;
	}
	/**
	 * @param transactionID the transactionID to set
	 */
	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}
	/**
	 * @return the responseID
	 */
	public String getResponseID() {
		return responseID;
	}
	/**
	 * @param responseID the responseID to set
	 */
	public void setResponseID(String responseID) {
		this.responseID = responseID;
	}
	/**
	 * @return the items
	 */
	public Items getItems() {
		return items;
	}
	/**
	 * @param items the items to set
	 */
	public void setItems(Items items) {
		this.items = items;
	}
	/**
	 * @return the departureDate
	 */
	public String getDepartureDate() {
		return departureDate;
	}
	/**
	 * @param departureDate the departureDate to set
	 */
	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}
	/**
	 * @return the processTime
	 */
	public String getProcessTime() {
		return processTime;
	}
	/**
	 * @param processTime the processTime to set
	 */
	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
	/**
	 * @return the serverId
	 */
	public String getServerId() {
		return serverId;
	}
	/**
	 * @param serverId the serverId to set
	 */
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	/**
	 * @return the environment
	 */
	public String getEnvironment() {
		return environment;
	}
	/**
	 * @param environment the environment to set
	 */
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
	/**
	 * @return the release
	 */
	public String getRelease() {
		return release;
	}
	/**
	 * @param release the release to set
	 */
	public void setRelease(String release) {
		this.release = release;
	}
	/**
	 * @return the internal
	 */
	public String getInternal() {
		return internal;
	}
	/**
	 * @param internal the internal to set
	 */
	public void setInternal(String internal) {
		this.internal = internal;
	}
	/**
	 * @return the clientReference
	 */
	public String getClientReference() {
		return clientReference;
	}
	/**
	 * @param clientReference the clientReference to set
	 */
	public void setClientReference(String clientReference) {
		this.clientReference = clientReference;
	}
	/**
	 * @return the pendingAmount
	 */
	public String getPendingAmount() {
		return pendingAmount;
	}
	/**
	 * @param pendingAmount the pendingAmount to set
	 */
	public void setPendingAmount(String pendingAmount) {
		this.pendingAmount = pendingAmount;
	}
	/**
	 * @return the creationDate
	 */
	public String getCreationDate() {
		return creationDate;
	}
	/**
	 * @param creationDate the creationDate to set
	 */
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	/**
	 * @return the checkInDate
	 */
	public String getCheckInDate() {
		return checkInDate;
	}
	/**
	 * @param checkInDate the checkInDate to set
	 */
	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}
	/**
	 * @return the checkOutdate
	 */
	public String getCheckOutdate() {
		return checkOutdate;
	}
	/**
	 * @param checkOutdate the checkOutdate to set
	 */
	public void setCheckOutdate(String checkOutdate) {
		this.checkOutdate = checkOutdate;
	}
	/**
	 * @return the totalNet
	 */
	public String getTotalNet() {
		return totalNet;
	}
	/**
	 * @param totalNet the totalNet to set
	 */
	public void setTotalNet(String totalNet) {
		this.totalNet = totalNet;
	}
	/**
	 * @return the creationUser
	 */
	public String getCreationUser() {
		return creationUser;
	}
	/**
	 * @param creationUser the creationUser to set
	 */
	public void setCreationUser(String creationUser) {
		this.creationUser = creationUser;
	}
	/**
	 * @return the currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}
	/**
	 * @param currencyCode the currencyCode to set
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
	
	/**
	 * Only the fields listed in this method appear in the output. Agency data, the dates, the
	 * amounts, the policy text and the XML fields are left out, so a log line built from this
	 * cannot show them. Add a field here if it must be visible in logs.
	 */
	@Override
	public String toString() {
		// Null fields print as "null" through string concatenation, and no exception is thrown.
		// Lists and the map are printed through their own toString, so their size and content
		// decide how long the line gets.
		return "HotelBookResponseBean [travellerDetails=" + travellerDetails
				+ ", bookingBean=" + bookingBean
				+ ", hotel=" + hotel
				+ ", hotelRemarksList=" + hotelRemarksList
				+ ", rateinfoList=" + rateinfoList
				+ ", ratePlans=" + ratePlans
				+ ", success=" + success
				+ ", errorMsg=" + errorMsg
				+ ", errorCode=" + errorCode
				+ ", htl=" + htl
				+ ", bookingStatus=" + bookingStatus
				+ ", bookingId=" + bookingId
				+ ", confirmationNo=" + confirmationNo
				+ ", tripId=" + tripId
				+ ", suppierRefNo=" + suppierRefNo
				+ ", chargeConditionList=" + chargeConditionList + "]";
	}
	/**
	 * @return the confirmationText
	 */
	public String getConfirmationText() {
		return confirmationText;
	}
	/**
	 * @param confirmationText the confirmationText to set
	 */
	public void setConfirmationText(String confirmationText) {
		this.confirmationText = confirmationText;
	}
	/**
	 * @return the returnedCode
	 */
	public String getReturnedCode() {
		return returnedCode;
	}
	/**
	 * @param returnedCode the returnedCode to set
	 */
	public void setReturnedCode(String returnedCode) {
		this.returnedCode = returnedCode;
	}
	
	
	
	/**
	 * @return the servicePrice
	 */
	public String getServicePrice() {
		return servicePrice;
	}
	/**
	 * @param servicePrice the servicePrice to set
	 */
	public void setServicePrice(String servicePrice) {
		this.servicePrice = servicePrice;
	}
	/**
	 * @return the mealsPrice
	 */
	public String getMealsPrice() {
		return mealsPrice;
	}
	/**
	 * @param mealsPrice the mealsPrice to set
	 */
	public void setMealsPrice(String mealsPrice) {
		this.mealsPrice = mealsPrice;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}
	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the voucher
	 */
	public String getVoucher() {
		return voucher;
	}
	/**
	 * @param voucher the voucher to set
	 */
	public void setVoucher(String voucher) {
		this.voucher = voucher;
	}
	/**
	 * @return the cancellationPolicy
	 */
	public List<String> getCancellationPolicy() {
		// Returns the stored list itself, which may be null if no setter call was made.
		return cancellationPolicy;
	}
	/**
	 * @param cancellationPolicy the cancellationPolicy to set
	 */
	public void setCancellationPolicy(List<String> cancellationPolicy) {
		// Keeps the caller's list without copying it. Later changes to that list by the caller are
		// seen through this bean.
		this.cancellationPolicy = cancellationPolicy;
	}
	/**
	 * @return the cancelPolicyDescription
	 */
	public String getCancelPolicyDescription() {
		return cancelPolicyDescription;
	}
	/**
	 * @param cancelPolicyDescription the cancelPolicyDescription to set
	 */
	public void setCancelPolicyDescription(String cancelPolicyDescription) {
		this.cancelPolicyDescription = cancelPolicyDescription;
	}
	/**
	 * @return the amendmentPolicy
	 */
	public String getAmendmentPolicy() {
		return amendmentPolicy;
	}
	/**
	 * @param amendmentPolicy the amendmentPolicy to set
	 */
	public void setAmendmentPolicy(String amendmentPolicy) {
		this.amendmentPolicy = amendmentPolicy;
	}
	/**
	 * @return the cancelPolicyXml
	 */
	public String getCancelPolicyXml() {
		return cancelPolicyXml;
	}
	/**
	 * @param cancelPolicyXml the cancelPolicyXml to set
	 */
	public void setCancelPolicyXml(String cancelPolicyXml) {
		this.cancelPolicyXml = cancelPolicyXml;
	}
	/**
	 * @return the additionalInfoXml
	 */
	public String getAdditionalInfoXml() {
		return additionalInfoXml;
	}
	/**
	 * @param additionalInfoXml the additionalInfoXml to set
	 */
	public void setAdditionalInfoXml(String additionalInfoXml) {
		this.additionalInfoXml = additionalInfoXml;
	}
	/**
	 * @return the firstDayCostCancellation
	 */
	public String getFirstDayCostCancellation() {
		return firstDayCostCancellation;
	}
	/**
	 * @param firstDayCostCancellation the firstDayCostCancellation to set
	 */
	public void setFirstDayCostCancellation(String firstDayCostCancellation) {
		this.firstDayCostCancellation = firstDayCostCancellation;
	}
	
	
	
	

}
