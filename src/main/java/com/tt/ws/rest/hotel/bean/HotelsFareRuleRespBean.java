/*
 * Holds one hotel fare-rule response as a serializable JavaBean: private fields, each reached only
 * through a plain getter and setter pair, with no validation, defaults or logic between them.
 * Callers fill it through the setters and read it back through the getters, and the bean keeps
 * whatever it is given, nulls included. Lists and sets are held by reference, so a collection
 * passed to a setter stays shared with the caller, and a change made on either side is seen by the
 * other. Numeric primitives start at zero and object fields at null until they are set.
 */
package com.tt.ws.rest.hotel.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import com.ws.services.hotel.bean.HotelRoomCategoryBean;

/**
 * Being Serializable, Java serialization writes every field, so it only succeeds when the
 * HotelRoomCategoryBean elements and the List and Set implementations the callers supply are
 * serializable too.
 */
public class HotelsFareRuleRespBean implements Serializable {

	/**
	 * Fixed at 1L; changing it makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String cityCode;
	/**
	 * A primitive double, so an unset fare reads as 0.0 and cannot be told apart from a real zero;
	 * compare supplierPrice, which is boxed and can be null.
	 */
	private double fareFromTo;
	/**
	 * A list of strings kept apart from roomType; the bean does not tie its entries to roomList or
	 * gtaNoOfRooms, so any pairing by index between these lists is left to the code that fills
	 * them.
	 */
	private List<String> gtaRoomCode;
	private String hotelCode;
	/**
	 * hotelListRoomDetails and roomList are two separate lists of the same element type; setting
	 * one never changes the other.
	 */
	private List<HotelRoomCategoryBean> hotelListRoomDetails;
	private List<HotelRoomCategoryBean> roomList;
	private String agencyCurrency;
	/**
	 * Both booking dates are free-form strings, and no format or order is checked, so an end date
	 * before the start date is stored as given.
	 */
	private String bookingEndDate;
	private String bookingStartDate;
	private int credentialId;
	/**
	 * Defaults to 0.0 when never set, so a zero here cannot be told from a missing rate.
	 */
	private double currConvertRate;
	private String currencyCode;
	private String destinationCity;
	private String destinationCountry;
	private int duration;
	private List<String> gtaNoOfRooms;
	/**
	 * The property name follows the accessor spelling, getHighligtDetails, so bean-based tools
	 * such as Jackson expose it as highligtDetails; renaming the accessors changes that name.
	 */
	private String highligtDetails;
	private String hotelDesc;
	private String hotelName;
	private String hotelOption;
	private List<String> inclusions;
	private String nationality;
	/**
	 * noOfPax and noOfRooms are ints that default to 0, and nothing relates them to the sizes of
	 * roomList or gtaNoOfRooms.
	 */
	private int noOfPax;
	private int noOfRooms;
	/**
	 * A set, so an offer added twice is kept once, going by the equals rule of the Set
	 * implementation the caller supplies.
	 */
	private Set<String> offers;
	private String rateKey;
	private String ratePlanType;
	private String resultIndex;
	private String roomAvailStatus;
	private String roomType;
	private String sessionId;
	private String starRating;
	private String starRatingCode;
	private String supplier;
	private String supplierCode;
	private String supplierCurrency;
	/**
	 * A boxed Double, unlike the other prices, so it can be null; unboxing it into a double while
	 * it is null throws NullPointerException.
	 */
	private Double supplierPrice;
	/**
	 * taxsAmount and totalRoomsAvail are strings, so any text is accepted, and readers must parse
	 * it before doing arithmetic.
	 */
	private String taxsAmount;
	private String totalRoomsAvail;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public double getFareFromTo() {
		return fareFromTo;
	}

	public void setFareFromTo(double fareFromTo) {
		this.fareFromTo = fareFromTo;
	}

	public List<String> getGtaRoomCode() {
		return gtaRoomCode;
	}

	public void setGtaRoomCode(List<String> gtaRoomCode) {
		this.gtaRoomCode = gtaRoomCode;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public List<HotelRoomCategoryBean> getHotelListRoomDetails() {
		return hotelListRoomDetails;
	}

	public void setHotelListRoomDetails(List<HotelRoomCategoryBean> hotelListRoomDetails) {
		this.hotelListRoomDetails = hotelListRoomDetails;
	}

	public List<HotelRoomCategoryBean> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<HotelRoomCategoryBean> roomList) {
		this.roomList = roomList;
	}

	public String getAgencyCurrency() {
		return agencyCurrency;
	}

	public void setAgencyCurrency(String agencyCurrency) {
		this.agencyCurrency = agencyCurrency;
	}

	public String getBookingEndDate() {
		return bookingEndDate;
	}

	public void setBookingEndDate(String bookingEndDate) {
		this.bookingEndDate = bookingEndDate;
	}

	public String getBookingStartDate() {
		return bookingStartDate;
	}

	public void setBookingStartDate(String bookingStartDate) {
		this.bookingStartDate = bookingStartDate;
	}

	public int getCredentialId() {
		return credentialId;
	}

	public void setCredentialId(int credentialId) {
		this.credentialId = credentialId;
	}

	public double getCurrConvertRate() {
		return currConvertRate;
	}

	public void setCurrConvertRate(double currConvertRate) {
		this.currConvertRate = currConvertRate;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getDestinationCity() {
		return destinationCity;
	}

	public void setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
	}

	public String getDestinationCountry() {
		return destinationCountry;
	}

	public void setDestinationCountry(String destinationCountry) {
		this.destinationCountry = destinationCountry;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public List<String> getGtaNoOfRooms() {
		return gtaNoOfRooms;
	}

	public void setGtaNoOfRooms(List<String> gtaNoOfRooms) {
		this.gtaNoOfRooms = gtaNoOfRooms;
	}

	public String getHighligtDetails() {
		return highligtDetails;
	}

	public void setHighligtDetails(String highligtDetails) {
		this.highligtDetails = highligtDetails;
	}

	public String getHotelDesc() {
		return hotelDesc;
	}

	public void setHotelDesc(String hotelDesc) {
		this.hotelDesc = hotelDesc;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getHotelOption() {
		return hotelOption;
	}

	public void setHotelOption(String hotelOption) {
		this.hotelOption = hotelOption;
	}

	public List<String> getInclusions() {
		return inclusions;
	}

	public void setInclusions(List<String> inclusions) {
		this.inclusions = inclusions;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public int getNoOfPax() {
		return noOfPax;
	}

	public void setNoOfPax(int noOfPax) {
		this.noOfPax = noOfPax;
	}

	public int getNoOfRooms() {
		return noOfRooms;
	}

	public void setNoOfRooms(int noOfRooms) {
		this.noOfRooms = noOfRooms;
	}

	public Set<String> getOffers() {
		return offers;
	}

	public void setOffers(Set<String> offers) {
		this.offers = offers;
	}

	public String getRateKey() {
		return rateKey;
	}

	public void setRateKey(String rateKey) {
		this.rateKey = rateKey;
	}

	public String getRatePlanType() {
		return ratePlanType;
	}

	public void setRatePlanType(String ratePlanType) {
		this.ratePlanType = ratePlanType;
	}

	public String getResultIndex() {
		return resultIndex;
	}

	public void setResultIndex(String resultIndex) {
		this.resultIndex = resultIndex;
	}

	public String getRoomAvailStatus() {
		return roomAvailStatus;
	}

	public void setRoomAvailStatus(String roomAvailStatus) {
		this.roomAvailStatus = roomAvailStatus;
	}

	public String getRoomType() {
		return roomType;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getStarRating() {
		return starRating;
	}

	public void setStarRating(String starRating) {
		this.starRating = starRating;
	}

	public String getStarRatingCode() {
		return starRatingCode;
	}

	public void setStarRatingCode(String starRatingCode) {
		this.starRatingCode = starRatingCode;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierCurrency() {
		return supplierCurrency;
	}

	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}

	public Double getSupplierPrice() {
		return supplierPrice;
	}

	public void setSupplierPrice(Double supplierPrice) {
		this.supplierPrice = supplierPrice;
	}

	public String getTaxsAmount() {
		return taxsAmount;
	}

	public void setTaxsAmount(String taxsAmount) {
		this.taxsAmount = taxsAmount;
	}

	public String getTotalRoomsAvail() {
		return totalRoomsAvail;
	}

	public void setTotalRoomsAvail(String totalRoomsAvail) {
		this.totalRoomsAvail = totalRoomsAvail;
	}
}
