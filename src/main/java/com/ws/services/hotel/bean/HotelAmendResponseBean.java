package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;

/**
 * Response attributes of a hotel booking amendment.
 */
public class HotelAmendResponseBean extends AbstractResponseBean{

	/**
	 * Stays null until the setter runs, so callers must check for null before iterating. The
	 * getter hands back the same list it was given, so changes made through either reference are
	 * shared.
	 */
	private List<HotelChargeConditionResponseBean> hotelChargeConditionBeanList;
	
	/**
	 * A primitive boolean defaults to false, so a response whose builder never calls setSuccess
	 * reads as a failure even when no error fields are set.
	 */
	private boolean success;
	/**
	 * These error fields are independent of success. Nothing here clears them when success is set
	 * to true, or fills them when it is set to false.
	 */
	private String errorMsg;	
	private String errorCode;
	private String requestStatus;
	private String bookingId;
	private String amendMsg;
	/**
	 * Dates are kept as plain strings with no parsing or checks. A check-out before check-in, an
	 * empty value or null is stored exactly as given.
	 */
	private String checkIndate;
	private String checkoutDate;
	/**
	 * The action strings sit beside their dates but are not linked to them. Changing a date leaves
	 * its action unchanged.
	 */
	private String checkInDateAction;
	private String checkoutDateAction;
	/**
	 * Two separate room collections are held. Setting one never fills or clears the other, so
	 * readers must know which one the producer filled.
	 */
	private List<RoomRequest> roomRespList;
	private List<RoomBean> roomBeanList;
	/**
	 * Prices are strings, so no arithmetic or currency handling happens here. Any parsing, and any
	 * failure on empty or non-numeric text, belongs to the caller.
	 */
	private String priceBeforeAmend;
	private String priceAfterAmend;
	private String newConfirmationNo;
	private String agentCode;
	private String responseID;
	private String responseDateTime;
	private String clientRef;
	private String tourReference;
	private String allowModifications;
	private String paymentDueDate;
	private String productCode;
	private String status;
	private String price;
	private String leadFirstName;
	private String leadLastName;
	private Hotel hotel;
	private String currencyCode;
	private String bookingType;
	private String rateBasis;
	private String amendConfirm;
	private String custRefNo;
	/**
	 * These dates are separate from checkIndate and checkoutDate above. Nothing keeps the two
	 * pairs in step.
	 */
	private String fromDate;
	private String toDate;
	private String adultsCode;
	private String extraBed;
	private String selectedExtraMeals;
	private List<SpecialRequestBean> specialRequestBeanList;
	/** guestDetailsList holds the details of the guests. */
	private List<GuestDetails> guestDetailsList;
	/**
	 * The child count is a string and is not checked against the size of childAge. A count of "2"
	 * with one age stored is kept as is.
	 */
	private String children;
	/** childAge contain age of children. */
	private List<String> childAge;
	private List<RateTypeBean> rateTypeList;


	/**
	 * @return the hotelChargeConditionBeanList
	 */
	public List<HotelChargeConditionResponseBean> getHotelChargeConditionBeanList() {
		return hotelChargeConditionBeanList;
	}


	/**
	 * @param hotelChargeConditionBeanList the hotelChargeConditionBeanList to set
	 */
	public void setHotelChargeConditionBeanList(
			List<HotelChargeConditionResponseBean> hotelChargeConditionBeanList) {
		this.hotelChargeConditionBeanList = hotelChargeConditionBeanList;
	}


	/**
	 * @return the success
	 */
	public boolean isSuccess() {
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
	 * @return the requestStatus
	 */
	public String getRequestStatus() {
		return requestStatus;
	}


	/**
	 * @param requestStatus the requestStatus to set
	 */
	public void setRequestStatus(String requestStatus) {
		this.requestStatus = requestStatus;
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
	 * @return the amendMsg
	 */
	public String getAmendMsg() {
		return amendMsg;
	}


	/**
	 * @param amendMsg the amendMsg to set
	 */
	public void setAmendMsg(String amendMsg) {
		this.amendMsg = amendMsg;
	}


	/**
	 * @return the checkIndate
	 */
	public String getCheckIndate() {
		return checkIndate;
	}


	/**
	 * @param checkIndate the checkIndate to set
	 */
	public void setCheckIndate(String checkIndate) {
		this.checkIndate = checkIndate;
	}


	/**
	 * @return the checkoutDate
	 */
	public String getCheckoutDate() {
		return checkoutDate;
	}


	/**
	 * @param checkoutDate the checkoutDate to set
	 */
	public void setCheckoutDate(String checkoutDate) {
		this.checkoutDate = checkoutDate;
	}


	/**
	 * @return the checkInDateAction
	 */
	public String getCheckInDateAction() {
		return checkInDateAction;
	}


	/**
	 * @param checkInDateAction the checkInDateAction to set
	 */
	public void setCheckInDateAction(String checkInDateAction) {
		this.checkInDateAction = checkInDateAction;
	}


	/**
	 * @return the checkoutDateAction
	 */
	public String getCheckoutDateAction() {
		return checkoutDateAction;
	}


	/**
	 * @param checkoutDateAction the checkoutDateAction to set
	 */
	public void setCheckoutDateAction(String checkoutDateAction) {
		this.checkoutDateAction = checkoutDateAction;
	}


	/**
	 * @return the roomRespList
	 */
	public List<RoomRequest> getRoomRespList() {
		return roomRespList;
	}


	/**
	 * @param roomRespList the roomRespList to set
	 */
	public void setRoomRespList(List<RoomRequest> roomRespList) {
		this.roomRespList = roomRespList;
	}


	/**
	 * @return the roomBeanList
	 */
	public List<RoomBean> getRoomBeanList() {
		return roomBeanList;
	}


	/**
	 * @param roomBeanList the roomBeanList to set
	 */
	public void setRoomBeanList(List<RoomBean> roomBeanList) {
		this.roomBeanList = roomBeanList;
	}


	/**
	 * @return the priceBeforeAmend
	 */
	public String getPriceBeforeAmend() {
		return priceBeforeAmend;
	}


	/**
	 * @param priceBeforeAmend the priceBeforeAmend to set
	 */
	public void setPriceBeforeAmend(String priceBeforeAmend) {
		this.priceBeforeAmend = priceBeforeAmend;
	}


	/**
	 * @return the priceAfterAmend
	 */
	public String getPriceAfterAmend() {
		return priceAfterAmend;
	}


	/**
	 * @param priceAfterAmend the priceAfterAmend to set
	 */
	public void setPriceAfterAmend(String priceAfterAmend) {
		this.priceAfterAmend = priceAfterAmend;
	}


	/**
	 * @return the newConfirmationNo
	 */
	public String getNewConfirmationNo() {
		return newConfirmationNo;
	}


	/**
	 * @param newConfirmationNo the newConfirmationNo to set
	 */
	public void setNewConfirmationNo(String newConfirmationNo) {
		this.newConfirmationNo = newConfirmationNo;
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
	 * @return the clientRef
	 */
	public String getClientRef() {
		return clientRef;
	}


	/**
	 * @param clientRef the clientRef to set
	 */
	public void setClientRef(String clientRef) {
		this.clientRef = clientRef;
	}


	/**
	 * @return the tourReference
	 */
	public String getTourReference() {
		return tourReference;
	}


	/**
	 * @param tourReference the tourReference to set
	 */
	public void setTourReference(String tourReference) {
		this.tourReference = tourReference;
	}


	/**
	 * @return the allowModifications
	 */
	public String getAllowModifications() {
		return allowModifications;
	}


	/**
	 * @param allowModifications the allowModifications to set
	 */
	public void setAllowModifications(String allowModifications) {
		this.allowModifications = allowModifications;
	}


	/**
	 * @return the paymentDueDate
	 */
	public String getPaymentDueDate() {
		return paymentDueDate;
	}


	/**
	 * @param paymentDueDate the paymentDueDate to set
	 */
	public void setPaymentDueDate(String paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}


	/**
	 * @return the productCode
	 */
	public String getProductCode() {
		return productCode;
	}


	/**
	 * @param productCode the productCode to set
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}


	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}


	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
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
	 * @return the leadFirstName
	 */
	public String getLeadFirstName() {
		return leadFirstName;
	}


	/**
	 * @param leadFirstName the leadFirstName to set
	 */
	public void setLeadFirstName(String leadFirstName) {
		this.leadFirstName = leadFirstName;
	}


	/**
	 * @return the leadLastName
	 */
	public String getLeadLastName() {
		return leadLastName;
	}


	/**
	 * @param leadLastName the leadLastName to set
	 */
	public void setLeadLastName(String leadLastName) {
		this.leadLastName = leadLastName;
	}


	/**
	 * @return the hotel
	 */
	public Hotel getHotel() {
		return hotel;
	}


	/**
	 * @param hotel the hotel to set
	 */
	public void setHotel(Hotel hotel) {
		this.hotel = hotel;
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
	 * Lists down every field in declared order. Null fields print as "null", and nested lists and
	 * beans use their own toString output. A field added to the class must also be added here, or
	 * it will be missing from logs.
	 */
	@Override
	public String toString() {
		// The contents of guest, room and list fields are included in the output, so the string
		// grows with the size of those collections.
		return "HotelAmendResponseBean [hotelChargeConditionBeanList="
				+ hotelChargeConditionBeanList + ", success=" + success
				+ ", errorMsg=" + errorMsg + ", errorCode=" + errorCode
				+ ", requestStatus=" + requestStatus + ", bookingId="
				+ bookingId + ", amendMsg=" + amendMsg + ", checkIndate="
				+ checkIndate + ", checkoutDate=" + checkoutDate
				+ ", checkInDateAction=" + checkInDateAction
				+ ", checkoutDateAction=" + checkoutDateAction
				+ ", roomRespList=" + roomRespList + ", roomBeanList="
				+ roomBeanList + ", priceBeforeAmend=" + priceBeforeAmend
				+ ", priceAfterAmend=" + priceAfterAmend
				+ ", newConfirmationNo=" + newConfirmationNo + ", agentCode="
				+ agentCode + ", responseID=" + responseID
				+ ", responseDateTime=" + responseDateTime + ", clientRef="
				+ clientRef + ", tourReference=" + tourReference
				+ ", allowModifications=" + allowModifications
				+ ", paymentDueDate=" + paymentDueDate + ", productCode="
				+ productCode + ", status=" + status + ", price=" + price
				+ ", leadFirstName=" + leadFirstName + ", leadLastName="
				+ leadLastName + ", hotel=" + hotel + ", currencyCode="
				+ currencyCode + ", bookingType=" + bookingType
				+ ", rateBasis=" + rateBasis + ", amendConfirm=" + amendConfirm
				+ ", custRefNo=" + custRefNo + ", fromDate=" + fromDate
				+ ", toDate=" + toDate + ", adultsCode=" + adultsCode
				+ ", extraBed=" + extraBed + ", selectedExtraMeals="
				+ selectedExtraMeals + ", specialRequestBeanList="
				+ specialRequestBeanList + ", guestDetailsList="
				+ guestDetailsList + ", children=" + children + ", childAge="
				+ childAge + ", rateTypeList=" + rateTypeList + "]";
	}

	/** 
	 * @return the bookingType
	 */
	public String getBookingType() {
		return bookingType;
	}

	/** 
	 * @param bookingType the bookingType to set
	 */
	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}

	public String getRateBasis() {
		return rateBasis;
	}

	public void setRateBasis(String rateBasis) {
		this.rateBasis = rateBasis;
	}

	public String getAmendConfirm() {
		return amendConfirm;
	}

	public void setAmendConfirm(String amendConfirm) {
		this.amendConfirm = amendConfirm;
	}

	public String getCustRefNo() {
		return custRefNo;
	}

	public void setCustRefNo(String custRefNo) {
		this.custRefNo = custRefNo;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}


	/**
	 * Returns the stored reference as is, which may be null. Callers that edit it also change this
	 * bean.
	 */
	public List<GuestDetails> getGuestDetailsList() {
		return guestDetailsList;
	}


	public void setGuestDetailsList(List<GuestDetails> guestDetailsList) {
		this.guestDetailsList = guestDetailsList;
	}


	public String getAdultsCode() {
		return adultsCode;
	}


	public void setAdultsCode(String adultsCode) {
		this.adultsCode = adultsCode;
	}


	public String getExtraBed() {
		return extraBed;
	}


	public void setExtraBed(String extraBed) {
		this.extraBed = extraBed;
	}


	public String getSelectedExtraMeals() {
		return selectedExtraMeals;
	}


	public void setSelectedExtraMeals(String selectedExtraMeals) {
		this.selectedExtraMeals = selectedExtraMeals;
	}


	public List<SpecialRequestBean> getSpecialRequestBeanList() {
		return specialRequestBeanList;
	}


	public void setSpecialRequestBeanList(
			List<SpecialRequestBean> specialRequestBeanList) {
		this.specialRequestBeanList = specialRequestBeanList;
	}


	public String getChildren() {
		return children;
	}


	public void setChildren(String children) {
		this.children = children;
	}


	/**
	 * Ages are strings in list order. The list may be null or empty when no children are present,
	 * and callers must handle both.
	 */
	public List<String> getChildAge() {
		return childAge;
	}


	public void setChildAge(List<String> childAge) {
		this.childAge = childAge;
	}


	public List<RateTypeBean> getRateTypeList() {
		return rateTypeList;
	}


	public void setRateTypeList(List<RateTypeBean> rateTypeList) {
		this.rateTypeList = rateTypeList;
	}

}
