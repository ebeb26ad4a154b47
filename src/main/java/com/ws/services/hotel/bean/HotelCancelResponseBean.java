/*
 * Holds the outcome of a hotel cancellation as a mutable bean that a caller fills through setters
 * and later reads back through getters. It mixes a success flag with error and warning codes and
 * text, cancellation identifiers and costs, nested hotel, booking, room, meal, charge and
 * passenger data, agency details, and response metadata such as IDs, times and server data. No
 * method computes, validates or links one value to another: each setter stores its argument as
 * given, and each getter returns whatever was last stored, null for unset references and false for
 * success.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;
import java.util.Map;

/**
 * All state lives in the private fields near the end of the class; the accessors come first and
 * the declarations after, which Java permits because methods may refer to fields declared later.
 */
public class HotelCancelResponseBean extends AbstractResponseBean {
	public String getApiCallType() {
		return apiCallType;
	}

	public void setApiCallType(String apiCallType) {
		this.apiCallType = apiCallType;
	}

	public String getCancellationNumber() {
		return cancellationNumber;
	}

	public void setCancellationNumber(String cancellationNumber) {
		this.cancellationNumber = cancellationNumber;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Reads the primitive flag, so an instance whose setSuccess was never called reports false;
	 * this method alone cannot tell a value that was never set from an explicit failure.
	 */
	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * @return the errorMsg
	 */
	public String getErrorMsg() {
		// errorMsg and errorCode are set independently of success, and nothing here clears them
		// when success becomes true, so a reused instance keeps whatever error values were set
		// earlier.
		return errorMsg;
	}

	/**
	 * @param errorMsg
	 *            the errorMsg to set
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
	 * @param errorCode
	 *            the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return the travellerDetails
	 */
	public List<HotelPassengerDetailsBean> getTravellerDetails() {
		// Returns the stored list itself, not a copy, so adding to or removing from the result
		// changes this bean's contents; it is null until setTravellerDetails is called.
		return travellerDetails;
	}

	/**
	 * @param travellerDetails
	 *            the travellerDetails to set
	 */
	public void setTravellerDetails(List<HotelPassengerDetailsBean> travellerDetails) {
		// Stores the caller's list reference, so passing null clears it and later changes the
		// caller makes to that list stay visible here.
		this.travellerDetails = travellerDetails;
	}

	/**
	 * @return the hotelRemarksBean
	 */
	public List<HotelRemarksBean> getHotelRemarksBean() {
		return hotelRemarksBean;
	}

	/**
	 * @param hotelRemarksBean
	 *            the hotelRemarksBean to set
	 */
	public void setHotelRemarksBean(List<HotelRemarksBean> hotelRemarksBean) {
		this.hotelRemarksBean = hotelRemarksBean;
	}

	/**
	 * @return the hotel
	 */
	public Hotel getHotel() {
		return hotel;
	}

	/**
	 * @param hotel
	 *            the hotel to set
	 */
	public void setHotel(Hotel hotel) {
		this.hotel = hotel;
	}

	/**
	 * @return the hotelBookingBean
	 */
	public HotelBookingBean getHotelBookingBean() {
		return hotelBookingBean;
	}

	/**
	 * @param hotelBookingBean
	 *            the hotelBookingBean to set
	 */
	public void setHotelBookingBean(HotelBookingBean hotelBookingBean) {
		this.hotelBookingBean = hotelBookingBean;
	}

	/**
	 * @return the hotelRoomCategoryBeanList
	 */
	public List<HotelRoomCategoryBean> getHotelRoomCategoryBeanList() {
		return hotelRoomCategoryBeanList;
	}

	/**
	 * @param hotelRoomCategoryBeanList
	 *            the hotelRoomCategoryBeanList to set
	 */
	public void setHotelRoomCategoryBeanList(List<HotelRoomCategoryBean> hotelRoomCategoryBeanList) {
		this.hotelRoomCategoryBeanList = hotelRoomCategoryBeanList;
	}

	/**
	 * @return the hotelChargeConditionBean
	 */
	public List<HotelChargeConditionResponseBean> getHotelChargeConditionBean() {
		return hotelChargeConditionBean;
	}

	/**
	 * @param hotelChargeConditionBean
	 *            the hotelChargeConditionBean to set
	 */
	public void setHotelChargeConditionBean(List<HotelChargeConditionResponseBean> hotelChargeConditionBean) {
		this.hotelChargeConditionBean = hotelChargeConditionBean;
	}

	/**
	 * @return the hotelMealBean
	 */
	public List<HotelMealBean> getHotelMealBean() {
		return hotelMealBean;
	}

	/**
	 * @param hotelMealBean
	 *            the hotelMealBean to set
	 */
	public void setHotelMealBean(List<HotelMealBean> hotelMealBean) {
		this.hotelMealBean = hotelMealBean;
	}

	/**
	 * @return the subHotel
	 */
	public SubHotel getSubHotel() {
		return subHotel;
	}

	/**
	 * @param subHotel
	 *            the subHotel to set
	 */
	public void setSubHotel(SubHotel subHotel) {
		this.subHotel = subHotel;
	}

	/**
	 * @return the ratePlans
	 */
	public Map<String, String> getRatePlans() {
		// Like the list getters, hands back the live map; keys and values are strings whose format
		// this class never checks.
		return ratePlans;
	}

	/**
	 * @param ratePlans
	 *            the ratePlans to set
	 */
	public void setRatePlans(Map<String, String> ratePlans) {
		this.ratePlans = ratePlans;
	}

	/**
	 * @return the hotelCancelDetails
	 */
	public HotelCancelDetails getHotelCancelDetails() {
		return hotelCancelDetails;
	}

	/**
	 * @param hotelCancelDetails
	 *            the hotelCancelDetails to set
	 */
	public void setHotelCancelDetails(HotelCancelDetails hotelCancelDetails) {
		this.hotelCancelDetails = hotelCancelDetails;
	}

	/**
	 * @return the timeStamp
	 */
	public String getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp
	 *            the timeStamp to set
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
	 * @param intCode
	 *            the intCode to set
	 */
	public void setIntCode(String intCode) {
		this.intCode = intCode;
	}

	/**
	 * @return the externalBookingReference
	 */
	public String getExternalBookingReference() {
		return externalBookingReference;
	}

	/**
	 * @param externalBookingReference
	 *            the externalBookingReference to set
	 */
	public void setExternalBookingReference(String externalBookingReference) {
		this.externalBookingReference = externalBookingReference;
	}

	/**
	 * @return the relPaxId
	 */
	public String getRelPaxId() {
		return relPaxId;
	}

	/**
	 * @param relPaxId
	 *            the relPaxId to set
	 */
	public void setRelPaxId(String relPaxId) {
		this.relPaxId = relPaxId;
	}

	/**
	 * @return the agencyCode
	 */
	public String getAgencyCode() {
		return agencyCode;
	}

	/**
	 * @param agencyCode
	 *            the agencyCode to set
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
	 * @param agencyName
	 *            the agencyName to set
	 */
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public String getAgencyHandledBy() {
		return agencyHandledBy;
	}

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
	 * @param agencyEmail
	 *            the agencyEmail to set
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
	 * @param agencyReference
	 *            the agencyReference to set
	 */
	public void setAgencyReference(String agencyReference) {
		this.agencyReference = agencyReference;
	}

	/**
	 * @return the referencedAgency
	 */
	public String getReferencedAgency() {
		return referencedAgency;
	}

	/**
	 * @param referencedAgency
	 *            the referencedAgency to set
	 */
	public void setReferencedAgency(String referencedAgency) {
		this.referencedAgency = referencedAgency;
	}



	/**
	 * @return the bookingCodeState
	 */
	public String getBookingCodeState() {
		return bookingCodeState;
	}

	/**
	 * @param bookingCodeState
	 *            the bookingCodeState to set
	 */
	public void setBookingCodeState(String bookingCodeState) {
		this.bookingCodeState = bookingCodeState;
	}

	/**
	 * @return the bookingCancelCost
	 */
	public String getBookingCancelCost() {
		// The cancellation cost stays text, so any numeric parsing or currency handling must
		// happen in the caller; read it together with getBookingCancelCostCurrency, since this
		// class does not tie the amount to its currency.
		return bookingCancelCost;
	}

	/**
	 * @param bookingCancelCost
	 *            the bookingCancelCost to set
	 */
	public void setBookingCancelCost(String bookingCancelCost) {
		this.bookingCancelCost = bookingCancelCost;
	}

	/**
	 * @return the bookingCancelCostCurrency
	 */
	public String getBookingCancelCostCurrency() {
		return bookingCancelCostCurrency;
	}

	/**
	 * @param bookingCancelCostCurrency
	 *            the bookingCancelCostCurrency to set
	 */
	public void setBookingCancelCostCurrency(String bookingCancelCostCurrency) {
		this.bookingCancelCostCurrency = bookingCancelCostCurrency;
	}

	/**
	 * @return the warningCode
	 */
	public String getWarningCode() {
		return warningCode;
	}

	/**
	 * @param warningCode
	 *            the warningCode to set
	 */
	public void setWarningCode(String warningCode) {
		this.warningCode = warningCode;
	}

	/**
	 * @return the warningText
	 */
	public String getWarningText() {
		return warningText;
	}

	/**
	 * @param warningText
	 *            the warningText to set
	 */
	public void setWarningText(String warningText) {
		this.warningText = warningText;
	}

	/**
	 * @return the roomTypeCode
	 */
	public String getRoomTypeCode() {
		return roomTypeCode;
	}

	/**
	 * @param roomTypeCode
	 *            the roomTypeCode to set
	 */
	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}

	/**
	 * @return the roomNo
	 */
	public String getRoomNo() {
		return roomNo;
	}

	/**
	 * @param roomNo
	 *            the roomNo to set
	 */
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	/**
	 * tourReference, bookingReference and sessionId also exist on HotelCancelRequestBean, but
	 * nothing in this class copies them from a request, so whoever builds the response must set
	 * them.
	 */
	public String getTourReference() {
		return tourReference;
	}

	public void setTourReference(String tourReference) {
		this.tourReference = tourReference;
	}

	public String getBookingReference() {
		return bookingReference;
	}

	public void setBookingReference(String bookingReference) {
		this.bookingReference = bookingReference;
	}

	/**
	 * currencyCode is a separate field from bookingCancelCostCurrency; the two can hold different
	 * values, and no method here reconciles them.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getTourCancellationChargeAmount() {
		return tourCancellationChargeAmount;
	}

	public void setTourCancellationChargeAmount(String tourCancellationChargeAmount) {
		this.tourCancellationChargeAmount = tourCancellationChargeAmount;
	}

	public String getRoomTotalChargeAmount() {
		return roomTotalChargeAmount;
	}

	public void setRoomTotalChargeAmount(String roomTotalChargeAmount) {
		this.roomTotalChargeAmount = roomTotalChargeAmount;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getResponseID() {
		return responseID;
	}

	public void setResponseID(String responseID) {
		this.responseID = responseID;
	}

	public String getResponseDateTime() {
		return responseDateTime;
	}

	public void setResponseDateTime(String responseDateTime) {
		this.responseDateTime = responseDateTime;
	}

	/**
	 * status is free text kept alongside the boolean success; each has its own setter, and nothing
	 * keeps the two consistent.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCancellationReference() {
		return cancellationReference;
	}

	public void setCancellationReference(String cancellationReference) {
		this.cancellationReference = cancellationReference;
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

	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	public String getInternal() {
		return internal;
	}

	public void setInternal(String internal) {
		this.internal = internal;
	}

	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public String getClientReference() {
		return clientReference;
	}

	public void setClientReference(String clientReference) {
		this.clientReference = clientReference;
	}

	public String getPendingAmount() {
		return pendingAmount;
	}

	public void setPendingAmount(String pendingAmount) {
		this.pendingAmount = pendingAmount;
	}

	public String getTotalNet() {
		return totalNet;
	}

	public void setTotalNet(String totalNet) {
		this.totalNet = totalNet;
	}

	public String getCreationUser() {
		return creationUser;
	}

	public void setCreationUser(String creationUser) {
		this.creationUser = creationUser;
	}



	/**
	 * Dates are kept as strings in whatever format the caller supplies; nothing here parses them,
	 * checks that check-in comes before check-out, or handles time zones.
	 */
	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	/**
	 * The lower-case d makes the JavaBeans property name checkOutdate rather than checkOutDate,
	 * which matters to any code that maps properties by name.
	 */
	public String getCheckOutdate() {
		return checkOutdate;
	}

	public void setCheckOutdate(String checkOutdate) {
		this.checkOutdate = checkOutdate;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * This block, from apiCallType through hotelCancelDetails, holds the fields that toString
	 * prints.
	 */
	private String apiCallType;
	private String cancellationNumber;
	private String sessionId;
	/**
	 * The only primitive field in the class; every other field is a reference that starts as null.
	 */
	private boolean success;
	private String errorMsg;
	private String errorCode;
	/**
	 * List and map fields start as null, not empty, so readers must check for null before
	 * iterating.
	 */
	private List<HotelPassengerDetailsBean> travellerDetails;
	private List<HotelRemarksBean> hotelRemarksBean;
	/**
	 * hotel and subHotel are separate references; setting one leaves the other unchanged.
	 */
	private Hotel hotel;
	private HotelBookingBean hotelBookingBean;
	private List<HotelRoomCategoryBean> hotelRoomCategoryBeanList;
	private List<HotelChargeConditionResponseBean> hotelChargeConditionBean;
	private List<HotelMealBean> hotelMealBean;
	private SubHotel subHotel;
	private Map<String, String> ratePlans;
	private HotelCancelDetails hotelCancelDetails;
    /**
     * tranId, cancelDateTime and elapsedTime sit between the two field blocks, with their
     * accessors right after; toString does not print them.
     */
    private String tranId;
	private String cancelDateTime;
	private String elapsedTime;
	private String timeStamp;
	private String intCode;
	private String externalBookingReference;
	private String relPaxId;
	private String bookingCodeState;
	/**
	 * @return the tranId
	 */
	public String getTranId() {
		return tranId;
	}

	/**
	 * @param tranId the tranId to set
	 */
	public void setTranId(String tranId) {
		this.tranId = tranId;
	}

	/**
	 * @return the cancelDateTime
	 */
	public String getCancelDateTime() {
		return cancelDateTime;
	}

	/**
	 * @param cancelDateTime the cancelDateTime to set
	 */
	public void setCancelDateTime(String cancelDateTime) {
		this.cancelDateTime = cancelDateTime;
	}

	/**
	 * @return the elapsedTime
	 */
	public String getElapsedTime() {
		return elapsedTime;
	}

	/**
	 * @param elapsedTime the elapsedTime to set
	 */
	public void setElapsedTime(String elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	/**
	 * Money values in this block, namely bookingCancelCost, tourCancellationChargeAmount,
	 * roomTotalChargeAmount, pendingAmount and totalNet, are strings, so sums or comparisons need
	 * parsing by the caller, and an empty or non-numeric value passes through unchanged.
	 */
	private String bookingCancelCost;
	private String bookingCancelCostCurrency;
	private String warningCode;
	private String warningText;
	private String agencyCode;
	private String agencyName;
	private String agencyHandledBy;
	private String agencyEmail;
	private String agencyReference;
	private String referencedAgency;
	private String roomTypeCode;
	private String roomNo;
	private String tourReference;
	private String bookingReference;
	private String currencyCode;
	private String tourCancellationChargeAmount;
	private String roomTotalChargeAmount;
	private String agentCode;
	private String responseID;
	private String responseDateTime;
	private String status;
	private String cancellationReference;
	private String processTime;
	private String serverId;
	private String environment;
	private String internal;
	private String release;
	private String clientReference;
	private String pendingAmount;
	private String totalNet;
	private String creationUser;
	private String checkInDate;
	private String checkOutdate;
	private String creationDate;

	/**
	 * Builds the text by string concatenation, which prints null for unset references and calls
	 * toString on the nested beans, lists and map. Fields declared after hotelCancelDetails, such
	 * as tranId, the costs, the agency data, status and the dates, do not appear, so log output
	 * built from this method will not show them.
	 */
	@Override
	public String toString() {
		// A nested list prints through its own toString, so a long traveller or room list makes
		// this string long; success prints as true or false.
		return "HotelCancelResponseBean [apiCallType=" + apiCallType + ", cancellationNumber=" + cancellationNumber + ", sessionId="
				+ sessionId + ", success=" + success + ", errorMsg=" + errorMsg + ", errorCode=" + errorCode + ", travellerDetails="
				+ travellerDetails + ", hotelRemarksBean=" + hotelRemarksBean + ", hotel=" + hotel + ", hotelBookingBean=" + hotelBookingBean
				+ ", hotelRoomCategoryBeanList=" + hotelRoomCategoryBeanList + ", hotelChargeConditionBean=" + hotelChargeConditionBean
				+ ", hotelMealBean=" + hotelMealBean + ", subHotel=" + subHotel + ", ratePlans=" + ratePlans + ", hotelCancelDetails="
				+ hotelCancelDetails +  "]";
	}

}
