/*
 * Carries the full details of one hotel booking back to the caller: identity and status flags,
 * stay dates, occupancy counts and limits, hotel and agency data, prices, cancellation data, guest
 * lists and option lists for bedding, meals, salutations and special requests. It extends
 * AbstractResponseBean and adds only private fields with plain getters and setters, so nothing is
 * computed, parsed or cross-checked. Counts, flags, dates and prices are mostly kept as strings.
 * Lists are stored by reference, and no count field is derived from the size of the list beside
 * it.
 */
package com.ws.services.hotel.bean;

import java.util.List;
import java.util.Map;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.hotel.bean.expedia.hotelSearch.RoomRateDetails;

public class HotelBookingDetailsRespBean extends AbstractResponseBean {

	/**
	 * Kept next to adults below as a separate string; neither setter updates the other, so the two
	 * can hold different values.
	 */
	private String actualAdults;
	/**
	 * A list of ages as strings, held by reference and separate from childAge, and its length is
	 * not checked against actualChildren.
	 */
	private List<String> actualChildAge;
	private String actualChildren;
	/**
	 * Top-level address lines, independent of any address carried inside hotel.
	 */
	private String addressLine1;
	private String addressLine2;
	private String adults;
	/**
	 * A reference to an AgencyDetails object that stays null until setAgencyDetails is called.
	 */
	private AgencyDetails agencyDetails;
	private String agentCode;
	/**
	 * A flag kept as a string rather than a boolean, so the text it may hold is whatever the
	 * filling code writes.
	 */
	private String allowTwin;
	/**
	 * Occupancy rules are strings, and no arithmetic relates them to adults, children or
	 * maxOccupancy in this class.
	 */
	private String allowedAdultsWithChildren;
	private String allowedAdultsWithoutChildren;
	private String allowedChildren;
	private String beddingPreference;
	/**
	 * An options list next to the single beddingPreference string, and the chosen value is not
	 * checked against the list.
	 */
	private List<BeddingPreferencesBean> beddingPreferencesBeanList;
	private String bookingDate;
	private String bookingId;
	/**
	 * One of several booking identifiers (bookingId above, confirmationNo, clientReference,
	 * customerReference), and each is set on its own.
	 */
	private String bookingRefNo;
	/**
	 * Status as free text, separate from isBooked, isCancel and the other is-prefixed flags, which
	 * are not kept in step with it.
	 */
	private String bookingStatus;
	/**
	 * A count kept as a string; nothing derives it from textPolicyList or any other list, so it
	 * can disagree with them unless both are set together.
	 */
	private String cancellationRulesCount;
	private String checkInDate;
	/**
	 * A second form of the check-in date stored beside checkInDate, and neither is produced from
	 * the other here; the same holds for the check-out pair.
	 */
	private String checkInDateShort;
	private String checkOutDate;
	private String checkOutDateShort;
	/**
	 * Held by reference, and a child count of "2" in children does not force this list to hold two
	 * entries.
	 */
	private List<String> childAge;
	private String children;
	private String city;
	private String clientReference;
	private String confirmationNo;
	private String creationDate;
	private String creationUser;
	/**
	 * Stored apart from currencyCode, and the class relates the two in no way.
	 */
	private String currency;
	private String currencyCode;
	private String customerReference;
	/**
	 * Paired with datesCount below only by name: a list of three entries leaves datesCount as
	 * whatever string was last set, or null by default.
	 */
	private List<DateAllotBean> dateAllotBeanList;
	private String datesCount;
	/**
	 * Stays null unless set, because the class gives it no default, and the same holds for
	 * serverId, transId and processTime.
	 */
	private String environment;
	/**
	 * The error fields sit beside the booking data, and setting them does not clear or mark any
	 * other field.
	 */
	private String errorCode;
	private String errorMsg;
	private String extraBed;
	/**
	 * Meal options, separate from selectedExtraMealsBeanList further down, and extraMealCount is
	 * not computed from either list.
	 */
	private List<ExtraMealBean> extraMealBeanList;
	private String extraMealCount;
	/**
	 * A guest list held by reference whose size is not checked against adults, children or
	 * noOfRooms.
	 */
	private List<GuestDetails> guestDetailsList;
	private Hotel hotel;
	/**
	 * Held as a separate object, and none of the flat fields here is filled from it by this class.
	 */
	private HotelBookingBean hotelBookingBean;
	private String hotelCancelPolicyFormat;
	private String hotelId;
	private String hotelLocation;
	/**
	 * The flat hotel name and id are held beside the hotel object reference, and the class copies
	 * no value between them.
	 */
	private String hotelName;
	private String internal;
	/**
	 * The is-prefixed flags are strings, so their accessors use get and set, as in
	 * getIsAllowAmmend, and the property names keep the is prefix.
	 */
	private String isAllowAmmend;
	/**
	 * Stored as text, so the reader must compare strings to test this flag rather than use a
	 * boolean test.
	 */
	private String isBooked;
	private String isCancel;
	private String isInvoiced;
	private String isOnRequest;
	/**
	 * A reference to an Items object that is null until set.
	 */
	private Items items;
	/**
	 * A deadline kept as text, and nothing here compares it with the current time or the check-in
	 * date.
	 */
	private String lastCancelDeadline;
	/**
	 * Capacity limits are strings, and comparing actual occupancy against them is left to the code
	 * that reads this bean.
	 */
	private String maxAdult;
	private String maxAdultWithChildren;
	private String maxChildAge;
	private String maxChildren;
	private String maxExtraBed;
	private String maxOccupancy;
	private String minChildAge;
	/**
	 * Room count as a string such as "2"; it must be parsed before any arithmetic and is not
	 * checked against roomDetailsList.
	 */
	private String noOfRooms;
	/**
	 * A night count kept as text and not computed from checkInDate and checkOutDate.
	 */
	private String numberOfNights;
	private String paymentGuaranteedBy;
	/**
	 * An amount as text that, unlike totalCancellationAmt, can be null, which tells an unset value
	 * apart from zero.
	 */
	private String pendingAmount;
	private String processTime;
	/**
	 * A count next to productSpecialRequestsBeanList, and a list of two entries does not by itself
	 * set this to "2".
	 */
	private String productSpecialRequestCount;
	private List<SpecialRequestBean> productSpecialRequestsBeanList;
	/**
	 * Rate basis, rate type and rating are free strings with no fixed set of values in this class.
	 */
	private String rateBasis;
	private String rateType;
	private String rating;
	private String release;
	private String responseDateTime;
	/**
	 * Bean introspection turns getResponseID into the property name responseID, since only the
	 * first letter after get is upper case before a lower-case one.
	 */
	private String responseID;
	/**
	 * Timing values are kept as strings; the class measures nothing itself, so they stay null
	 * unless the filling code sets them.
	 */
	private String resultDate;
	private String resultElapsedTime;
	private String roomCategory;
	/**
	 * A room list held by reference whose length is not tied to noOfRooms.
	 */
	private List<RoomDetails> roomDetailsList;
	private String roomMaxExtraBed;
	private String roomPaxCapacity;
	/**
	 * The element type RoomRateDetails comes from a sub-package of this bean package rather than
	 * from this package itself.
	 */
	private List<RoomRateDetails> roomRateDetailsList;
	private String roomTypeCode;
	private String roomTypeName;
	/**
	 * An option list for salutations held by reference, and nothing here checks guest entries
	 * against it.
	 */
	private List<SalutationBean> salutationBeanList;
	/**
	 * The chosen meals are kept apart from the offered extraMealBeanList, and the class does not
	 * check that each choice appears among the offers.
	 */
	private List<ExtraMealBean> selectedExtraMealsBeanList;
	private String serverId;
	private String service;
	/**
	 * A price as text with no currency attached to it here, since currency and currencyCode are
	 * separate fields.
	 */
	private String servicePrice;
	/**
	 * Separate from productSpecialRequestsBeanList; both use SpecialRequestBean elements and are
	 * filled independently.
	 */
	private List<SpecialRequestBean> specialRequestBeanList;
	/**
	 * Each element maps string keys to string values; the class defines no keys, and like any Map
	 * each one keeps at most one value per key.
	 */
	private List<Map<String,String>> textPolicyList;
	/**
	 * Another timestamp alongside responseDateTime and resultDate, and all three are set
	 * separately.
	 */
	private String timeStamp;
	/**
	 * A primitive double that starts at 0.0, so an unset total and a real zero total read the
	 * same; it is not summed from textPolicyList or any other field here.
	 */
	private double totalCancellationAmt;
	/**
	 * A net total as a string, separate from servicePrice and pendingAmount, and none of them is
	 * computed from the others.
	 */
	private String totalNet;
	private String transId;
	/**
	 * A free-text status not linked to bookingStatus or isInvoiced.
	 */
	private String voucherStatus;

	public String getActualAdults() {
		return actualAdults;
	}

	public void setActualAdults(String actualAdults) {
		this.actualAdults = actualAdults;
	}

	public List<String> getActualChildAge() {
		return actualChildAge;
	}

	public void setActualChildAge(List<String> actualChildAge) {
		this.actualChildAge = actualChildAge;
	}

	public String getActualChildren() {
		return actualChildren;
	}

	public void setActualChildren(String actualChildren) {
		this.actualChildren = actualChildren;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getAdults() {
		return adults;
	}

	public void setAdults(String adults) {
		this.adults = adults;
	}

	public AgencyDetails getAgencyDetails() {
		return agencyDetails;
	}

	public void setAgencyDetails(AgencyDetails agencyDetails) {
		this.agencyDetails = agencyDetails;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getAllowTwin() {
		return allowTwin;
	}

	public void setAllowTwin(String allowTwin) {
		this.allowTwin = allowTwin;
	}

	public String getAllowedAdultsWithChildren() {
		return allowedAdultsWithChildren;
	}

	public void setAllowedAdultsWithChildren(String allowedAdultsWithChildren) {
		this.allowedAdultsWithChildren = allowedAdultsWithChildren;
	}

	public String getAllowedAdultsWithoutChildren() {
		return allowedAdultsWithoutChildren;
	}

	public void setAllowedAdultsWithoutChildren(String allowedAdultsWithoutChildren) {
		this.allowedAdultsWithoutChildren = allowedAdultsWithoutChildren;
	}

	public String getAllowedChildren() {
		return allowedChildren;
	}

	public void setAllowedChildren(String allowedChildren) {
		this.allowedChildren = allowedChildren;
	}

	public String getBeddingPreference() {
		return beddingPreference;
	}

	public void setBeddingPreference(String beddingPreference) {
		this.beddingPreference = beddingPreference;
	}

	public List<BeddingPreferencesBean> getBeddingPreferencesBeanList() {
		return beddingPreferencesBeanList;
	}

	public void setBeddingPreferencesBeanList(List<BeddingPreferencesBean> beddingPreferencesBeanList) {
		this.beddingPreferencesBeanList = beddingPreferencesBeanList;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public String getBookingRefNo() {
		return bookingRefNo;
	}

	public void setBookingRefNo(String bookingRefNo) {
		this.bookingRefNo = bookingRefNo;
	}

	public String getBookingStatus() {
		return bookingStatus;
	}

	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

	public String getCancellationRulesCount() {
		return cancellationRulesCount;
	}

	public void setCancellationRulesCount(String cancellationRulesCount) {
		this.cancellationRulesCount = cancellationRulesCount;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckInDateShort() {
		return checkInDateShort;
	}

	public void setCheckInDateShort(String checkInDateShort) {
		this.checkInDateShort = checkInDateShort;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getCheckOutDateShort() {
		return checkOutDateShort;
	}

	public void setCheckOutDateShort(String checkOutDateShort) {
		this.checkOutDateShort = checkOutDateShort;
	}

	/**
	 * Returns the stored list itself, so a caller that edits it changes this bean's state.
	 */
	public List<String> getChildAge() {
		return childAge;
	}

	public void setChildAge(List<String> childAge) {
		this.childAge = childAge;
	}

	public String getChildren() {
		return children;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getClientReference() {
		return clientReference;
	}

	public void setClientReference(String clientReference) {
		this.clientReference = clientReference;
	}

	public String getConfirmationNo() {
		return confirmationNo;
	}

	public void setConfirmationNo(String confirmationNo) {
		this.confirmationNo = confirmationNo;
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

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCustomerReference() {
		return customerReference;
	}

	public void setCustomerReference(String customerReference) {
		this.customerReference = customerReference;
	}

	public List<DateAllotBean> getDateAllotBeanList() {
		return dateAllotBeanList;
	}

	public void setDateAllotBeanList(List<DateAllotBean> dateAllotBeanList) {
		this.dateAllotBeanList = dateAllotBeanList;
	}

	public String getDatesCount() {
		return datesCount;
	}

	public void setDatesCount(String datesCount) {
		this.datesCount = datesCount;
	}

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

	public String getExtraBed() {
		return extraBed;
	}

	public void setExtraBed(String extraBed) {
		this.extraBed = extraBed;
	}

	public List<ExtraMealBean> getExtraMealBeanList() {
		return extraMealBeanList;
	}

	public void setExtraMealBeanList(List<ExtraMealBean> extraMealBeanList) {
		this.extraMealBeanList = extraMealBeanList;
	}

	public String getExtraMealCount() {
		return extraMealCount;
	}

	public void setExtraMealCount(String extraMealCount) {
		this.extraMealCount = extraMealCount;
	}

	public List<GuestDetails> getGuestDetailsList() {
		return guestDetailsList;
	}

	public void setGuestDetailsList(List<GuestDetails> guestDetailsList) {
		this.guestDetailsList = guestDetailsList;
	}

	public Hotel getHotel() {
		return hotel;
	}

	public void setHotel(Hotel hotel) {
		this.hotel = hotel;
	}

	public HotelBookingBean getHotelBookingBean() {
		return hotelBookingBean;
	}

	public void setHotelBookingBean(HotelBookingBean hotelBookingBean) {
		this.hotelBookingBean = hotelBookingBean;
	}

	public String getHotelCancelPolicyFormat() {
		return hotelCancelPolicyFormat;
	}

	public void setHotelCancelPolicyFormat(String hotelCancelPolicyFormat) {
		this.hotelCancelPolicyFormat = hotelCancelPolicyFormat;
	}

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getHotelLocation() {
		return hotelLocation;
	}

	public void setHotelLocation(String hotelLocation) {
		this.hotelLocation = hotelLocation;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getInternal() {
		return internal;
	}

	public void setInternal(String internal) {
		this.internal = internal;
	}

	public String getIsAllowAmmend() {
		return isAllowAmmend;
	}

	public void setIsAllowAmmend(String isAllowAmmend) {
		this.isAllowAmmend = isAllowAmmend;
	}

	public String getIsBooked() {
		return isBooked;
	}

	public void setIsBooked(String isBooked) {
		this.isBooked = isBooked;
	}

	public String getIsCancel() {
		return isCancel;
	}

	public void setIsCancel(String isCancel) {
		this.isCancel = isCancel;
	}

	public String getIsInvoiced() {
		return isInvoiced;
	}

	public void setIsInvoiced(String isInvoiced) {
		this.isInvoiced = isInvoiced;
	}

	public String getIsOnRequest() {
		return isOnRequest;
	}

	public void setIsOnRequest(String isOnRequest) {
		this.isOnRequest = isOnRequest;
	}

	public Items getItems() {
		return items;
	}

	public void setItems(Items items) {
		this.items = items;
	}

	public String getLastCancelDeadline() {
		return lastCancelDeadline;
	}

	public void setLastCancelDeadline(String lastCancelDeadline) {
		this.lastCancelDeadline = lastCancelDeadline;
	}

	public String getMaxAdult() {
		return maxAdult;
	}

	public void setMaxAdult(String maxAdult) {
		this.maxAdult = maxAdult;
	}

	public String getMaxAdultWithChildren() {
		return maxAdultWithChildren;
	}

	public void setMaxAdultWithChildren(String maxAdultWithChildren) {
		this.maxAdultWithChildren = maxAdultWithChildren;
	}

	public String getMaxChildAge() {
		return maxChildAge;
	}

	public void setMaxChildAge(String maxChildAge) {
		this.maxChildAge = maxChildAge;
	}

	public String getMaxChildren() {
		return maxChildren;
	}

	public void setMaxChildren(String maxChildren) {
		this.maxChildren = maxChildren;
	}

	public String getMaxExtraBed() {
		return maxExtraBed;
	}

	public void setMaxExtraBed(String maxExtraBed) {
		this.maxExtraBed = maxExtraBed;
	}

	public String getMaxOccupancy() {
		return maxOccupancy;
	}

	public void setMaxOccupancy(String maxOccupancy) {
		this.maxOccupancy = maxOccupancy;
	}

	public String getMinChildAge() {
		return minChildAge;
	}

	public void setMinChildAge(String minChildAge) {
		this.minChildAge = minChildAge;
	}

	public String getNoOfRooms() {
		return noOfRooms;
	}

	public void setNoOfRooms(String noOfRooms) {
		this.noOfRooms = noOfRooms;
	}

	public String getNumberOfNights() {
		return numberOfNights;
	}

	public void setNumberOfNights(String numberOfNights) {
		this.numberOfNights = numberOfNights;
	}

	public String getPaymentGuaranteedBy() {
		return paymentGuaranteedBy;
	}

	public void setPaymentGuaranteedBy(String paymentGuaranteedBy) {
		this.paymentGuaranteedBy = paymentGuaranteedBy;
	}

	public String getPendingAmount() {
		return pendingAmount;
	}

	public void setPendingAmount(String pendingAmount) {
		this.pendingAmount = pendingAmount;
	}

	public String getProcessTime() {
		return processTime;
	}

	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}

	public String getProductSpecialRequestCount() {
		return productSpecialRequestCount;
	}

	public void setProductSpecialRequestCount(String productSpecialRequestCount) {
		this.productSpecialRequestCount = productSpecialRequestCount;
	}

	public List<SpecialRequestBean> getProductSpecialRequestsBeanList() {
		return productSpecialRequestsBeanList;
	}

	public void setProductSpecialRequestsBeanList(List<SpecialRequestBean> productSpecialRequestsBeanList) {
		this.productSpecialRequestsBeanList = productSpecialRequestsBeanList;
	}

	public String getRateBasis() {
		return rateBasis;
	}

	public void setRateBasis(String rateBasis) {
		this.rateBasis = rateBasis;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public String getResponseDateTime() {
		return responseDateTime;
	}

	public void setResponseDateTime(String responseDateTime) {
		this.responseDateTime = responseDateTime;
	}

	public String getResponseID() {
		return responseID;
	}

	public void setResponseID(String responseID) {
		this.responseID = responseID;
	}

	public String getResultDate() {
		return resultDate;
	}

	public void setResultDate(String resultDate) {
		this.resultDate = resultDate;
	}

	public String getResultElapsedTime() {
		return resultElapsedTime;
	}

	public void setResultElapsedTime(String resultElapsedTime) {
		this.resultElapsedTime = resultElapsedTime;
	}

	public String getRoomCategory() {
		return roomCategory;
	}

	public void setRoomCategory(String roomCategory) {
		this.roomCategory = roomCategory;
	}

	public List<RoomDetails> getRoomDetailsList() {
		return roomDetailsList;
	}

	public void setRoomDetailsList(List<RoomDetails> roomDetailsList) {
		this.roomDetailsList = roomDetailsList;
	}

	public String getRoomMaxExtraBed() {
		return roomMaxExtraBed;
	}

	public void setRoomMaxExtraBed(String roomMaxExtraBed) {
		this.roomMaxExtraBed = roomMaxExtraBed;
	}

	public String getRoomPaxCapacity() {
		return roomPaxCapacity;
	}

	public void setRoomPaxCapacity(String roomPaxCapacity) {
		this.roomPaxCapacity = roomPaxCapacity;
	}

	public List<RoomRateDetails> getRoomRateDetailsList() {
		return roomRateDetailsList;
	}

	public void setRoomRateDetailsList(List<RoomRateDetails> roomRateDetailsList) {
		this.roomRateDetailsList = roomRateDetailsList;
	}

	public String getRoomTypeCode() {
		return roomTypeCode;
	}

	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public List<SalutationBean> getSalutationBeanList() {
		return salutationBeanList;
	}

	public void setSalutationBeanList(List<SalutationBean> salutationBeanList) {
		this.salutationBeanList = salutationBeanList;
	}

	public List<ExtraMealBean> getSelectedExtraMealsBeanList() {
		return selectedExtraMealsBeanList;
	}

	public void setSelectedExtraMealsBeanList(List<ExtraMealBean> selectedExtraMealsBeanList) {
		this.selectedExtraMealsBeanList = selectedExtraMealsBeanList;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getServicePrice() {
		return servicePrice;
	}

	public void setServicePrice(String servicePrice) {
		this.servicePrice = servicePrice;
	}

	public List<SpecialRequestBean> getSpecialRequestBeanList() {
		return specialRequestBeanList;
	}

	public void setSpecialRequestBeanList(List<SpecialRequestBean> specialRequestBeanList) {
		this.specialRequestBeanList = specialRequestBeanList;
	}

	public List<Map<String,String>> getTextPolicyList() {
		return textPolicyList;
	}

	/**
	 * Stores the caller's list reference, so maps added to it afterwards appear through
	 * getTextPolicyList.
	 */
	public void setTextPolicyList(List<Map<String,String>> textPolicyList) {
		this.textPolicyList = textPolicyList;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * Returns 0.0 when nothing was set, and never null.
	 */
	public double getTotalCancellationAmt() {
		return totalCancellationAmt;
	}

	/**
	 * Accepts any double, including negative values, NaN and infinity, and applies no rounding.
	 */
	public void setTotalCancellationAmt(double totalCancellationAmt) {
		this.totalCancellationAmt = totalCancellationAmt;
	}

	public String getTotalNet() {
		return totalNet;
	}

	public void setTotalNet(String totalNet) {
		this.totalNet = totalNet;
	}

	public String getTransId() {
		return transId;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}

	public String getVoucherStatus() {
		return voucherStatus;
	}

	public void setVoucherStatus(String voucherStatus) {
		this.voucherStatus = voucherStatus;
	}
}
