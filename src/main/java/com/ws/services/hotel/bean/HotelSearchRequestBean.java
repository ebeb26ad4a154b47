/*
 * Holds the inputs of one hotel search as a mutable JavaBean: destination codes and names, stay
 * dates, room and guest counts, sorting and paging options, and, for each of the prefixed code
 * sets (exp, tbo, gta, loh, hbd, dot, tvc, mik), related codes, a validity flag, a currency code
 * and a conversion rate. Every method is a plain getter or setter with no validation, conversion
 * or cross-field logic, so a reader gets back exactly what the last caller stored. Three fields
 * carry Jackson 1.x annotations that exclude them from data binding. The property names that
 * Jackson and other bean tools see come from the accessor names, which differ from the field names
 * for the boolean flags and for getRooms.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * No method here calls into AbstractRequestBean, so whatever state it defines is filled and read
 * separately from the fields below.
 */
public class HotelSearchRequestBean extends AbstractRequestBean
{

 /**
  * Only the eight conversion-rate doubles have initialisers, so every String, List and boxed
  * number starts as null and every int starts at 0; callers must null-check before dereferencing.
  */
 private String countryCode;
 private String countryName;
 private String cityCode;
 private String tboCityCode;
 private String cityName;
 private String destType;
 private String checkInDate;
 private String checkOutDate;
 private String guestNationality;
 private String starRatings;
 /**
  * noOfRooms and totalPax are stored apart from roomList, and nothing here keeps them equal to
  * roomList.size() or to the guests in each room, so code that changes one must update the others
  * itself.
  */
 private int noOfRooms;
 private int totalPax;
 private float version;
 /**
  * nights and duration are independent stored values, not computed from checkInDate and
  * checkOutDate; dates three days apart still leave nights at 0 until a caller sets it.
  */
 private int nights;
 private String paxNationality;
 private String productCode;
 private String hotelSearchKey;
 /**
  * The list is held by reference, so changes made through any holder of it show up here too.
  */
 private List<RoomRequestBean> roomList;
 private int duration;
 private String hotelCode;
 private int hotelStar;
 private String sortBy;
 private String serviceType;
 private String sortingType;
 private String requestForMail;
 private String priceOrder;
 private String startOrder;
 private String nameOrder;
 private String packageName;
 private String searchType;
 private String locationCode;
 private String currencyCode;
 private String languageCode;
 /**
  * Because these booleans start with "is", their accessors are isSpecialService() and
  * setSpecialService(), which gives the bean property the name "specialService"; a JSON key
  * spelled "isSpecialService" would not bind through these accessors.
  */
 private boolean isSpecialService;
 private boolean isDom;
 private boolean isPack;
 private boolean isNearBySearchAllowed;
 private String totalResultCount;
 private String hotelName;
 private String travcoCityCode;
 private String tboCityName;
 private String propertyName;
 private String customerSessionId;
 private String commission;
 /**
  * A primitive int cannot be null, so 0 in runNo, adultsCode, noOfChildren, childAge or rateBasis
  * means both "never set" and a real zero.
  */
 private int runNo;
 private int adultsCode;
 private int noOfChildren;
 private int childAge;
 private int rateBasis;
 /**
  * The field name already starts with "get", so its accessors become getGetRooms and setGetRooms
  * and the bean property stays "getRooms".
  */
 private String getRooms;
 private int resultsPerPage;
 private int page;
 private String destinationZone;
 private String requestId;
 private List<String> guestType;
 private List<String> paxAges;
 private String cityNumber;
 private String shiftDays;
 /**
  * These hold counts as text, alongside the int noOfChildren above; setting one form leaves the
  * other unchanged, so a reader must know which form its caller filled.
  */
 private String numberOfAdults; 
 private String numberOfChildren; 
 private List<String> paxType;
 private List<String> hotelCodes;
 private String destinationCode;
 private String requestDateTime;
 private String lohCountryCode;
 private String tvcCountryCode;
 private String tvcCityCode;
 private String tboCountryName;
 private String gtaCityCode;
 private String dotwCurrencyCode;
 private String dotwCountryCode;
 private String hbCityCode;
 private String mikiCityCode;
 private HotelWidget hotelWidget;
 private String dotwCityCode;
 private String sessionId;
 private String ipAddr;
 private String userAgentData;
 private String branchId;
 private String corporateId;
 private String custNationality;
 private String countryOfResidence;
 private String dotNationality;
 private String dotCountryOfResidence;
 /**
  * Each flag defaults to false, and its accessors drop the "is" from the property name, so
  * isValidReq maps to "validReq", isExpValidReq to "expValidReq", and the same pattern applies to
  * the rest.
  */
 private boolean isValidReq;
 private boolean isExpValidReq;
 private boolean isGtaValidReq;
 private boolean isTboValidReq;
 private boolean isLohValidReq;
 private boolean isHbdValidReq;
 private boolean isDotValidReq;
 private boolean isTvcValidReq;
 private boolean isMikValidReq;
 /**
  * The rates start at 1 rather than Java's default 0.0 for double, so an unset rate used as a
  * multiplier leaves an amount unchanged (250 × 1 = 250) where 0 would reduce it to 0.
  */
 private double expCurrConRate=1;
 private double tboCurrConRate=1;
 private double gtaCurrConRate=1;
 private double tvcCurrConRate=1;
 private double lohCurrConRate=1;
 private double mikCurrConRate=1;
 private double dotCurrConRate=1;
 private double hbdCurrConRate=1;
 private String geoDistance;
 /**
  * Boxed Doubles are null until set, and unboxing one into a double throws NullPointerException,
  * so check for null before doing arithmetic on it.
  */
 private Double latitude;
 private Double longitude;
 private String geoString;
 private String searchThrough;
 /**
  * Each city list is stored and returned by reference, with no copy on the way in or out.
  */
 private List<String> dotCitiesList;
 private List<String> hbdCitiesList;
 private List<String> lohCitiesList;
 private List<String> gdiCitiesList;
 private List<String> mikCitiesList;
 private List<String> tvcCitiesList;
 private List<String> thoCitiesList;
 private String expCurCode;
 private String tboCurCode;
 private String gtaCurCode;
 private String lohCurCode;
 private String mikCurCode;
 private String dotCurCode;
 private String hbdCurCode;
 private String tvcCurCode;
 private String agencyCurrCode;
 private String suppCurrCode;
 /**
  * Unlike the eight primitive rates above, this boxed rate has no default and is null until set.
  */
 private Double currConvRate;
 /**
  * A StringBuilder is mutable, so anything appended through a reference from getTimeString is seen
  * by every holder; nothing here synchronizes access to it.
  */
 private StringBuilder timeString;
 /**
  * Null until set; an expression such as System.currentTimeMillis() - getCompStartTime() would
  * unbox it and throw NullPointerException if it was never set.
  */
 private Long compStartTime;
 /**
  * Jackson 1.x's JsonIgnore tells its data binding to ignore this property, while the public
  * accessors further down still let Java code read and write the value.
  */
 @JsonIgnore
 private String filteredHotelsData;
 /**
  * Excluded from Jackson data binding in the same way as filteredHotelsData.
  */
 @JsonIgnore
 private String tenFilteredResult;
 /**
  * Also excluded from Jackson binding, so JSON data binding will not set the agency code; Java
  * code must set it through setAgencyCode.
  */
 @JsonIgnore
 private String agencyCode;
 

public String getBranchId() {
	return branchId;
}

public void setBranchId(String branchId) {
	this.branchId = branchId;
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

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getTboCityCode() {
		return tboCityCode;
	}

	public void setTboCityCode(String tboCityCode) {
		this.tboCityCode = tboCityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDestType() {
		return destType;
	}

	public void setDestType(String destType) {
		this.destType = destType;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}
	
	public String getGuestNationality() {
		return guestNationality;
	}

	public void setGuestNationality(String guestNationality) {
		this.guestNationality = guestNationality;
	}
	
	public String getStarRatings() {
		return starRatings;
	}

	public void setStarRatings(String starRatings) {
		this.starRatings = starRatings;
	}
	/**
	 * Returns the stored count as is; it is not derived from roomList.
	 */
	public int getNoOfRooms() {
		return noOfRooms;
	}

	public void setNoOfRooms(int noOfRooms) {
		this.noOfRooms = noOfRooms;
	}
	
	public int getTotalPax() {
		return totalPax;
	}

	public void setTotalPax(int totalPax) {
		this.totalPax = totalPax;
	}

	/**
	 * Returns the live list, not a copy, and returns null if setRoomList was never called.
	 */
	public List<RoomRequestBean> getRoomList() {
		return roomList;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list are visible
	 * through this bean.
	 */
	public void setRoomList(List<RoomRequestBean> roomList) {
		this.roomList = roomList;
	}
	
	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public int getHotelStar() {
		return hotelStar;
	}

	public void setHotelStar(int hotelStar) {
		this.hotelStar = hotelStar;
	}
	
	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	
	public String getSortingType() {
		return sortingType;
	}

	public void setSortingType(String sortingType) {
		this.sortingType = sortingType;
	}
	
	public String getRequestForMail() {
		return requestForMail;
	}

	public void setRequestForMail(String requestForMail) {
		this.requestForMail = requestForMail;
	}
	
	public String getPriceOrder() {
		return priceOrder;
	}

	public void setPriceOrder(String priceOrder) {
		this.priceOrder = priceOrder;
	}
	
	public String getStartOrder() {
		return startOrder;
	}

	public void setStartOrder(String startOrder) {
		this.startOrder = startOrder;
	}
	
	public String getNameOrder() {
		return nameOrder;
	}

	public void setNameOrder(String nameOrder) {
		this.nameOrder = nameOrder;
	}
	
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	
	public String getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}
	
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	
	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	
	/**
	 * This accessor's name, not the field name, fixes the property name "specialService" used by
	 * bean tools.
	 */
	public boolean isSpecialService() {
		return isSpecialService;
	}

	public void setSpecialService(boolean isSpecialService) {
		this.isSpecialService = isSpecialService;
	}
	
	/**
	 * Same naming rule as above: the property is "dom" and the setter is setDom.
	 */
	public boolean isDom() {
		return isDom;
	}

	public void setDom(boolean isDom) {
		this.isDom = isDom;
	}
	
	public boolean isPack() {
		return isPack;
	}

	public void setPack(boolean isPack) {
		this.isPack = isPack;
	}
	
	public boolean isNearBySearchAllowed() {
		return isNearBySearchAllowed;
	}

	public void setNearBySearchAllowed(boolean isNearBySearchAllowed) {
		this.isNearBySearchAllowed = isNearBySearchAllowed;
	}
	
	public String getTotalResultCount() {
		return totalResultCount;
	}

	public void setTotalResultCount(String totalResultCount) {
		this.totalResultCount = totalResultCount;
	}
	
	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	
	public String getTravcoCityCode() {
		return travcoCityCode;
	}

	public void setTravcoCityCode(String travcoCityCode) {
		this.travcoCityCode = travcoCityCode;
	}

	public String getTboCityName() {
		return tboCityName;
	}

	public void setTboCityName(String tboCityName) {
		this.tboCityName = tboCityName;
	}
	
	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getCustomerSessionId() {
		return customerSessionId;
	}

	public void setCustomerSessionId(String customerSessionId) {
		this.customerSessionId = customerSessionId;
	}
	
	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}
	
	public int getRunNo() {
		return runNo;
	}

	public void setRunNo(int runNo) {
		this.runNo = runNo;
	}

	public int getAdultsCode() {
		return adultsCode;
	}

	public void setAdultsCode(int adultsCode) {
		this.adultsCode = adultsCode;
	}

	public int getNoOfChildren() {
		return noOfChildren;
	}

	public void setNoOfChildren(int noOfChildren) {
		this.noOfChildren = noOfChildren;
	}

	public int getChildAge() {
		return childAge;
	}

	public void setChildAge(int childAge) {
		this.childAge = childAge;
	}
	
	public int getRateBasis() {
		return rateBasis;
	}

	public void setRateBasis(int rateBasis) {
		this.rateBasis = rateBasis;
	}

	/**
	 * The doubled "get" is needed because the field itself is named getRooms.
	 */
	public String getGetRooms() {
		return getRooms;
	}

	public void setGetRooms(String getRooms) {
		this.getRooms = getRooms;
	}
	
	public int getResultsPerPage() {
		return resultsPerPage;
	}

	public void setResultsPerPage(int resultsPerPage) {
		this.resultsPerPage = resultsPerPage;
	}
	
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Returns 0.0f when no version was set, because the float field has no initialiser.
	 */
	public float getVersion() {
		return version;
	}

	public void setVersion(float version) {
		this.version = version;
	}
	
	public String getDestinationZone() {
		return destinationZone;
	}

	public void setDestinationZone(String destinationZone) {
		this.destinationZone = destinationZone;
	}
	
	/**
	 * Ages are kept as strings, so any numeric comparison needs parsing by the caller.
	 */
	public List<String> getPaxAges() {
		return paxAges;
	}

	public void setPaxAges(List<String> paxAges) {
		this.paxAges = paxAges;
	}

	/**
	 * Returns the stored value only; there is no fallback to a count derived from the dates.
	 */
	public int getNights() {
		return nights;
	}

	public void setNights(int nights) {
		this.nights = nights;
	}
	
	public String getPaxNationality() {
		return paxNationality;
	}

	public void setPaxNationality(String paxNationality) {
		this.paxNationality = paxNationality;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public List<String> getGuestType() {
		return guestType;
	}

	public void setGuestType(List<String> guestType) {
		this.guestType = guestType;
	}

	public String getCityNumber() {
		return cityNumber;
	}

	public void setCityNumber(String cityNumber) {
		this.cityNumber = cityNumber;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getShiftDays() {
		return shiftDays;
	}

	public void setShiftDays(String shiftDays) {
		this.shiftDays = shiftDays;
	}

	/**
	 * Returns text, or null if unset, with no link to noOfChildren or totalPax.
	 */
	public String getNumberOfAdults() {
		return numberOfAdults;
	}

	public void setNumberOfAdults(String numberOfAdults) {
		this.numberOfAdults = numberOfAdults;
	}

	public String getNumberOfChildren() {
		return numberOfChildren;
	}

	public void setNumberOfChildren(String numberOfChildren) {
		this.numberOfChildren = numberOfChildren;
	}

	public List<String> getPaxType() {
		return paxType;
	}

	public void setPaxType(List<String> paxType) {
		this.paxType = paxType;
	}

	/**
	 * Returns the stored list by reference, or null if unset.
	 */
	public List<String> getHotelCodes() {
		return hotelCodes;
	}

	public void setHotelCodes(List<String> hotelCodes) {
		this.hotelCodes = hotelCodes;
	}

	public String getDestinationCode() {
		return destinationCode;
	}

	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}

	public String getRequestDateTime() {
		return requestDateTime;
	}

	public void setRequestDateTime(String requestDateTime) {
		this.requestDateTime = requestDateTime;
	}

	public String getLohCountryCode() {
		return lohCountryCode;
	}

	public void setLohCountryCode(String lohCountryCode) {
		this.lohCountryCode = lohCountryCode;
	}

	public String getHotelSearchKey() {
		return hotelSearchKey;
	}

	public void setHotelSearchKey(String hotelSearchKey) {
		this.hotelSearchKey = hotelSearchKey;
	}

	public String getTvcCountryCode() {
		return tvcCountryCode;
	}

	public void setTvcCountryCode(String tvcCountryCode) {
		this.tvcCountryCode = tvcCountryCode;
	}

	public String getTvcCityCode() {
		return tvcCityCode;
	}

	public void setTvcCityCode(String tvcCityCode) {
		this.tvcCityCode = tvcCityCode;
	}

	public String getTboCountryName() {
		return tboCountryName;
	}

	public void setTboCountryName(String tboCountryName) {
		this.tboCountryName = tboCountryName;
	}

	public String getGtaCityCode() {
		return gtaCityCode;
	}

	public void setGtaCityCode(String gtaCityCode) {
		this.gtaCityCode = gtaCityCode;
	}

	public String getDotwCurrencyCode() {
		return dotwCurrencyCode;
	}

	public void setDotwCurrencyCode(String dotwCurrencyCode) {
		this.dotwCurrencyCode = dotwCurrencyCode;
	}

	public String getHbCityCode() {
		return hbCityCode;
	}

	public void setHbCityCode(String hbCityCode) {
		this.hbCityCode = hbCityCode;
	}

	public String getDotwCountryCode() {
		return dotwCountryCode;
	}

	public void setDotwCountryCode(String dotwCountryCode) {
		this.dotwCountryCode = dotwCountryCode;
	}

	public String getMikiCityCode() {
		return mikiCityCode;
	}

	public void setMikiCityCode(String mikiCityCode) {
		this.mikiCityCode = mikiCityCode;
	}

	public HotelWidget getHotelWidget() {
		return hotelWidget;
	}

	public void setHotelWidget(HotelWidget hotelWidget) {
		this.hotelWidget = hotelWidget;
	}

	public String getDotwCityCode() {
		return dotwCityCode;
	}

	public void setDotwCityCode(String dotwCityCode) {
		this.dotwCityCode = dotwCityCode;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getUserAgentData() {
		return userAgentData;
	}

	public void setUserAgentData(String userAgentData) {
		this.userAgentData = userAgentData;
	}

	public String getCorporateId() {
		return corporateId;
	}

	public void setCorporateId(String corporateId) {
		this.corporateId = corporateId;
	}

	public String getCustNationality() {
		return custNationality;
	}

	public void setCustNationality(String custNationality) {
		this.custNationality = custNationality;
	}

	public String getCountryOfResidence() {
		return countryOfResidence;
	}

	public void setCountryOfResidence(String countryOfResidence) {
		this.countryOfResidence = countryOfResidence;
	}

	public String getDotNationality() {
		return dotNationality;
	}

	public void setDotNationality(String dotNationality) {
		this.dotNationality = dotNationality;
	}

	public String getDotCountryOfResidence() {
		return dotCountryOfResidence;
	}

	public void setDotCountryOfResidence(String dotCountryOfResidence) {
		this.dotCountryOfResidence = dotCountryOfResidence;
	}

	/**
	 * The property behind this getter is "validReq", following the "is" naming rule used by all
	 * the boolean flags.
	 */
	public boolean isValidReq() {
		return isValidReq;
	}

	public void setValidReq(boolean isValidReq) {
		this.isValidReq = isValidReq;
	}

	/**
	 * Java code can still read the value even though the field is marked for Jackson to ignore.
	 */
	public String getFilteredHotelsData() {
		return filteredHotelsData;
	}

	public void setFilteredHotelsData(String filteredHotelsData) {
		this.filteredHotelsData = filteredHotelsData;
	}

	public boolean isExpValidReq() {
		return isExpValidReq;
	}

	public void setExpValidReq(boolean isExpValidReq) {
		this.isExpValidReq = isExpValidReq;
	}

	public boolean isGtaValidReq() {
		return isGtaValidReq;
	}

	public void setGtaValidReq(boolean isGtaValidReq) {
		this.isGtaValidReq = isGtaValidReq;
	}

	public boolean isTboValidReq() {
		return isTboValidReq;
	}

	public void setTboValidReq(boolean isTboValidReq) {
		this.isTboValidReq = isTboValidReq;
	}

	public boolean isLohValidReq() {
		return isLohValidReq;
	}

	public void setLohValidReq(boolean isLohValidReq) {
		this.isLohValidReq = isLohValidReq;
	}

	public boolean isHbdValidReq() {
		return isHbdValidReq;
	}

	public void setHbdValidReq(boolean isHbdValidReq) {
		this.isHbdValidReq = isHbdValidReq;
	}

	public boolean isDotValidReq() {
		return isDotValidReq;
	}

	public void setDotValidReq(boolean isDotValidReq) {
		this.isDotValidReq = isDotValidReq;
	}

	public boolean isTvcValidReq() {
		return isTvcValidReq;
	}

	public void setTvcValidReq(boolean isTvcValidReq) {
		this.isTvcValidReq = isTvcValidReq;
	}

	public boolean isMikValidReq() {
		return isMikValidReq;
	}

	public void setMikValidReq(boolean isMikValidReq) {
		this.isMikValidReq = isMikValidReq;
	}

	public Double getLatitude() {
		return latitude;
	}

	/**
	 * Accepts null, which puts the bean back in its "no coordinate" state.
	 */
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getGeoString() {
		return geoString;
	}

	public void setGeoString(String geoString) {
		this.geoString = geoString;
	}

	public String getSearchThrough() {
		return searchThrough;
	}

	public void setSearchThrough(String searchThrough) {
		this.searchThrough = searchThrough;
	}

	public String getGeoDistance() {
		return geoDistance;
	}

	public void setGeoDistance(String geoDistance) {
		this.geoDistance = geoDistance;
	}

	/**
	 * Like filteredHotelsData and tenFilteredResult, this value is available to Java code but
	 * excluded from Jackson data binding.
	 */
	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	/**
	 * Returns the caller-supplied list by reference; modifying it changes what every holder of
	 * this bean sees.
	 */
	public List<String> getDotCitiesList() {
		return dotCitiesList;
	}

	public void setDotCitiesList(List<String> dotCitiesList) {
		this.dotCitiesList = dotCitiesList;
	}

	public List<String> getHbdCitiesList() {
		return hbdCitiesList;
	}

	public void setHbdCitiesList(List<String> hbdCitiesList) {
		this.hbdCitiesList = hbdCitiesList;
	}

	public List<String> getLohCitiesList() {
		return lohCitiesList;
	}

	public void setLohCitiesList(List<String> lohCitiesList) {
		this.lohCitiesList = lohCitiesList;
	}

	public List<String> getGdiCitiesList() {
		return gdiCitiesList;
	}

	public void setGdiCitiesList(List<String> gdiCitiesList) {
		this.gdiCitiesList = gdiCitiesList;
	}

	public List<String> getMikCitiesList() {
		return mikCitiesList;
	}

	public void setMikCitiesList(List<String> mikCitiesList) {
		this.mikCitiesList = mikCitiesList;
	}

	public List<String> getTvcCitiesList() {
		return tvcCitiesList;
	}

	public void setTvcCitiesList(List<String> tvcCitiesList) {
		this.tvcCitiesList = tvcCitiesList;
	}

	public List<String> getThoCitiesList() {
		return thoCitiesList;
	}

	public void setThoCitiesList(List<String> thoCitiesList) {
		this.thoCitiesList = thoCitiesList;
	}

	/**
	 * Also marked for Jackson to ignore, so this value is available to Java code only through
	 * these accessors.
	 */
	public String getTenFilteredResult() {
		return tenFilteredResult;
	}

	public void setTenFilteredResult(String tenFilteredResult) {
		this.tenFilteredResult = tenFilteredResult;
	}

	/**
	 * Returns 1.0 if no rate was ever set, because of the field's initialiser.
	 */
	public double getExpCurrConRate() {
		return expCurrConRate;
	}

	/**
	 * Nothing here rejects 0 or negative values, so whatever is passed replaces the default of 1
	 * as is.
	 */
	public void setExpCurrConRate(double expCurrConRate) {
		this.expCurrConRate = expCurrConRate;
	}

	public double getTboCurrConRate() {
		return tboCurrConRate;
	}

	public void setTboCurrConRate(double tboCurrConRate) {
		this.tboCurrConRate = tboCurrConRate;
	}

	public double getGtaCurrConRate() {
		return gtaCurrConRate;
	}

	public void setGtaCurrConRate(double gtaCurrConRate) {
		this.gtaCurrConRate = gtaCurrConRate;
	}

	public double getTvcCurrConRate() {
		return tvcCurrConRate;
	}

	public void setTvcCurrConRate(double tvcCurrConRate) {
		this.tvcCurrConRate = tvcCurrConRate;
	}

	public double getLohCurrConRate() {
		return lohCurrConRate;
	}

	public void setLohCurrConRate(double lohCurrConRate) {
		this.lohCurrConRate = lohCurrConRate;
	}

	public double getMikCurrConRate() {
		return mikCurrConRate;
	}

	public void setMikCurrConRate(double mikCurrConRate) {
		this.mikCurrConRate = mikCurrConRate;
	}

	public double getDotCurrConRate() {
		return dotCurrConRate;
	}

	public void setDotCurrConRate(double dotCurrConRate) {
		this.dotCurrConRate = dotCurrConRate;
	}

	public double getHbdCurrConRate() {
		return hbdCurrConRate;
	}

	public void setHbdCurrConRate(double hbdCurrConRate) {
		this.hbdCurrConRate = hbdCurrConRate;
	}

	public String getAgencyCurrCode() {
		return agencyCurrCode;
	}

	public void setAgencyCurrCode(String agencyCurrCode) {
		this.agencyCurrCode = agencyCurrCode;
	}

	public String getSuppCurrCode() {
		return suppCurrCode;
	}

	public void setSuppCurrCode(String suppCurrCode) {
		this.suppCurrCode = suppCurrCode;
	}

	/**
	 * May return null, unlike the primitive per-prefix rates, so unboxing it without a check can
	 * throw.
	 */
	public Double getCurrConvRate() {
		return currConvRate;
	}

	public void setCurrConvRate(Double currConvRate) {
		this.currConvRate = currConvRate;
	}

	/**
	 * Returns null until set, with no fallback to currencyCode or agencyCurrCode.
	 */
	public String getExpCurCode() {
		return expCurCode;
	}

	public void setExpCurCode(String expCurCode) {
		this.expCurCode = expCurCode;
	}

	public String getTboCurCode() {
		return tboCurCode;
	}

	public void setTboCurCode(String tboCurCode) {
		this.tboCurCode = tboCurCode;
	}

	public String getGtaCurCode() {
		return gtaCurCode;
	}

	public void setGtaCurCode(String gtaCurCode) {
		this.gtaCurCode = gtaCurCode;
	}

	public String getLohCurCode() {
		return lohCurCode;
	}

	public void setLohCurCode(String lohCurCode) {
		this.lohCurCode = lohCurCode;
	}

	public String getMikCurCode() {
		return mikCurCode;
	}

	public void setMikCurCode(String mikCurCode) {
		this.mikCurCode = mikCurCode;
	}

	public String getDotCurCode() {
		return dotCurCode;
	}

	public void setDotCurCode(String dotCurCode) {
		this.dotCurCode = dotCurCode;
	}

	public String getHbdCurCode() {
		return hbdCurCode;
	}

	public void setHbdCurCode(String hbdCurCode) {
		this.hbdCurCode = hbdCurCode;
	}

	public String getTvcCurCode() {
		return tvcCurCode;
	}

	public void setTvcCurCode(String tvcCurCode) {
		this.tvcCurCode = tvcCurCode;
	}

	/**
	 * Returns the builder itself, so appending to the result changes the state of this bean.
	 */
	public StringBuilder getTimeString() {
		return timeString;
	}

	/**
	 * Stores the given builder without copying it, so the caller and this bean share one instance.
	 */
	public void setTimeString(StringBuilder timeString) {
		this.timeString = timeString;
	}

	/**
	 * Returns null when no start time was recorded.
	 */
	public Long getCompStartTime() {
		return compStartTime;
	}

	/**
	 * Accepts null, which clears any start time recorded earlier.
	 */
	public void setCompStartTime(Long compStartTime) {
		this.compStartTime = compStartTime;
	}
	
}
