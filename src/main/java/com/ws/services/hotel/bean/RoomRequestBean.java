/*
 * Serializable bean that gathers what is requested for one room: occupancy, child ages, bedding
 * and smoking preferences, rate and room type codes, fares, extra beds, meals, supplements, guest
 * details and special requests. It does no work of its own; every accessor stores or returns a
 * field unchanged, so any agreement between related fields, such as adults plus children against
 * totalPax, is up to the code that fills it. Unset fields are null for objects, 0 for the int
 * counts and false for occupancyChanged.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class RoomRequestBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Counts such as actualChildren, adults and children are text, while roomCount, noCots,
	 * totalGuests and totalPax are ints; callers must convert between the two forms themselves.
	 */
	private String actualChildren;
	private String adultCode;
	private String adults;
	private String agentMarkup;
	private String allocationDetails;
	private String beddingPreference;
	private String children;
	/**
	 * Child ages appear twice, as an int array here and as a string in childrenAgesArr; the
	 * setters do not keep them in step, so a writer that updates one must update the other if both
	 * are read.
	 */
	private int[] childrenAge;
	private String childrenAgesArr;
	private String currency;
	private String extraBed;
	/**
	 * Lists of extra meals, guests, supplements and special requests are held by reference; a
	 * field never set is null rather than an empty list, so readers should check for null before
	 * iterating.
	 */
	private List<ExtraMealBean> extraMealBean;
	/**
	 * Stored as an opaque string with no parsing or checks.
	 */
	private String gtaDynamicProperty;
	/**
	 * Nothing here ties the size of guestDetailsList to adults, children or totalPax.
	 */
	private List<GuestDetails> guestDetailsList;
	private List<String> guestType;
	private List<HotelSupplementsBean> hotelSuppBeanList;
	private String mealPlanDateTime;
	private int noCots;
	private String noOfExtraBeds;
	private String passengerNationality;
	private String paxResidence;
	private List<String> paxTypeList;
	/**
	 * perRoomTotalGuests is text while totalGuests is an int; they are separate fields and neither
	 * is derived from the other.
	 */
	private String perRoomTotalGuests;
	private String rateIdentifier;
	private String ratePlanCode;
	/**
	 * roomCount, totalGuests and totalPax read 0 when never set, which cannot be told apart from
	 * an explicit zero.
	 */
	private int roomCount;
	/**
	 * Fares and tax are strings, so totalFare is not computed from roomFare and roomTax here;
	 * whoever sets them decides how they relate.
	 */
	private String roomFare;
	private String roomIndex;
	private String roomNo;
	private String roomTax;
	private String roomTypeCode;
	private String roomTypeName;
	private String selectedBedTypeId;
	/**
	 * selectedRateBasis and rateBasis are distinct fields; setting one leaves the other unchanged.
	 */
	private String selectedRateBasis;
	private String smokingPreference;
	/**
	 * Request texts here are separate from the String[] specialService below; the two are not
	 * merged or synchronized.
	 */
	private List<String> specialRequestList;
	private String totalFare;
	private int totalGuests;
	private int totalPax;
	/**
	 * Plain flag, false until set; nothing in this bean sets it when adults, children or ages
	 * change.
	 */
	private boolean occupancyChanged;
	private String rateBasis;
	/**
	 * Arrays are stored and returned as the same object, so changing an element through
	 * getSpecialService or getChildrenAge also changes this bean.
	 */
	private String[] specialService;

	public String getActualChildren() {
		return actualChildren;
	}

	public void setActualChildren(String actualChildren) {
		this.actualChildren = actualChildren;
	}

	public String getAdultCode() {
		return adultCode;
	}

	public void setAdultCode(String adultCode) {
		this.adultCode = adultCode;
	}

	public String getAdults() {
		return adults;
	}

	public void setAdults(String adults) {
		this.adults = adults;
	}

	public String getAgentMarkup() {
		return agentMarkup;
	}

	public void setAgentMarkup(String agentMarkup) {
		this.agentMarkup = agentMarkup;
	}

	public String getAllocationDetails() {
		return allocationDetails;
	}

	public void setAllocationDetails(String allocationDetails) {
		this.allocationDetails = allocationDetails;
	}

	public String getBeddingPreference() {
		return beddingPreference;
	}

	public void setBeddingPreference(String beddingPreference) {
		this.beddingPreference = beddingPreference;
	}

	public String getChildren() {
		return children;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	/**
	 * Returns the stored array itself; for example, getChildrenAge()[0] = 5 changes the age kept
	 * in this bean.
	 */
	public int[] getChildrenAge() {
		return childrenAge;
	}

	public void setChildrenAge(int[] childrenAge) {
		this.childrenAge = childrenAge;
	}

	public String getChildrenAgesArr() {
		return childrenAgesArr;
	}

	public void setChildrenAgesArr(String childrenAgesArr) {
		this.childrenAgesArr = childrenAgesArr;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getExtraBed() {
		return extraBed;
	}

	public void setExtraBed(String extraBed) {
		this.extraBed = extraBed;
	}

	public List<ExtraMealBean> getExtraMealBean() {
		return extraMealBean;
	}

	public void setExtraMealBean(List<ExtraMealBean> extraMealBean) {
		this.extraMealBean = extraMealBean;
	}

	public String getGtaDynamicProperty() {
		return gtaDynamicProperty;
	}

	public void setGtaDynamicProperty(String gtaDynamicProperty) {
		this.gtaDynamicProperty = gtaDynamicProperty;
	}

	public List<GuestDetails> getGuestDetailsList() {
		return guestDetailsList;
	}

	public void setGuestDetailsList(List<GuestDetails> guestDetailsList) {
		this.guestDetailsList = guestDetailsList;
	}

	public List<String> getGuestType() {
		return guestType;
	}

	public void setGuestType(List<String> guestType) {
		this.guestType = guestType;
	}

	public List<HotelSupplementsBean> getHotelSuppBeanList() {
		return hotelSuppBeanList;
	}

	public void setHotelSuppBeanList(List<HotelSupplementsBean> hotelSuppBeanList) {
		this.hotelSuppBeanList = hotelSuppBeanList;
	}

	public String getMealPlanDateTime() {
		return mealPlanDateTime;
	}

	public void setMealPlanDateTime(String mealPlanDateTime) {
		this.mealPlanDateTime = mealPlanDateTime;
	}

	public int getNoCots() {
		return noCots;
	}

	/**
	 * Accepts any int, including negative values; no range is checked.
	 */
	public void setNoCots(int noCots) {
		this.noCots = noCots;
	}

	public String getNoOfExtraBeds() {
		return noOfExtraBeds;
	}

	public void setNoOfExtraBeds(String noOfExtraBeds) {
		this.noOfExtraBeds = noOfExtraBeds;
	}

	public String getPassengerNationality() {
		return passengerNationality;
	}

	public void setPassengerNationality(String passengerNationality) {
		this.passengerNationality = passengerNationality;
	}

	public String getPaxResidence() {
		return paxResidence;
	}

	public void setPaxResidence(String paxResidence) {
		this.paxResidence = paxResidence;
	}

	public List<String> getPaxTypeList() {
		return paxTypeList;
	}

	public void setPaxTypeList(List<String> paxTypeList) {
		this.paxTypeList = paxTypeList;
	}

	public String getPerRoomTotalGuests() {
		return perRoomTotalGuests;
	}

	public void setPerRoomTotalGuests(String perRoomTotalGuests) {
		this.perRoomTotalGuests = perRoomTotalGuests;
	}

	public String getRateIdentifier() {
		return rateIdentifier;
	}

	public void setRateIdentifier(String rateIdentifier) {
		this.rateIdentifier = rateIdentifier;
	}

	public String getRatePlanCode() {
		return ratePlanCode;
	}

	public void setRatePlanCode(String ratePlanCode) {
		this.ratePlanCode = ratePlanCode;
	}

	public int getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
	}

	public String getRoomFare() {
		return roomFare;
	}

	public void setRoomFare(String roomFare) {
		this.roomFare = roomFare;
	}

	public String getRoomIndex() {
		return roomIndex;
	}

	public void setRoomIndex(String roomIndex) {
		this.roomIndex = roomIndex;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public String getRoomTax() {
		return roomTax;
	}

	public void setRoomTax(String roomTax) {
		this.roomTax = roomTax;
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

	public String getSelectedBedTypeId() {
		return selectedBedTypeId;
	}

	public void setSelectedBedTypeId(String selectedBedTypeId) {
		this.selectedBedTypeId = selectedBedTypeId;
	}

	public String getSelectedRateBasis() {
		return selectedRateBasis;
	}

	public void setSelectedRateBasis(String selectedRateBasis) {
		this.selectedRateBasis = selectedRateBasis;
	}

	public String getSmokingPreference() {
		return smokingPreference;
	}

	public void setSmokingPreference(String smokingPreference) {
		this.smokingPreference = smokingPreference;
	}

	public List<String> getSpecialRequestList() {
		return specialRequestList;
	}

	public void setSpecialRequestList(List<String> specialRequestList) {
		this.specialRequestList = specialRequestList;
	}

	public String getTotalFare() {
		return totalFare;
	}

	public void setTotalFare(String totalFare) {
		this.totalFare = totalFare;
	}

	public int getTotalGuests() {
		return totalGuests;
	}

	public void setTotalGuests(int totalGuests) {
		this.totalGuests = totalGuests;
	}

	public int getTotalPax() {
		return totalPax;
	}

	public void setTotalPax(int totalPax) {
		this.totalPax = totalPax;
	}

	public boolean isOccupancyChanged() {
		return occupancyChanged;
	}

	public void setOccupancyChanged(boolean occupancyChanged) {
		this.occupancyChanged = occupancyChanged;
	}

	public String getRateBasis() {
		return rateBasis;
	}

	public void setRateBasis(String rateBasis) {
		this.rateBasis = rateBasis;
	}

	public String[] getSpecialService() {
		return specialService;
	}

	public void setSpecialService(String[] specialService) {
		this.specialService = specialService;
	}
}
