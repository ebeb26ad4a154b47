/*
 * Gathers a hotel's descriptive, location, pricing, room, meal, guest, cancellation and supplier
 * data into one flat bean. Every scalar field is a String, so prices, counts, dates and
 * coordinates stay as text, while collections and nested beans are held by reference. No member
 * validates, derives or synchronizes another, and any field no caller has set stays null. Because
 * the class is Serializable, writing an instance succeeds only when every nested bean, list and
 * map it holds at that moment is serializable too.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * All state is private and reached only through the paired getters and setters below. There is
 * only the default constructor, so every field starts null.
 */
public class Hotel implements Serializable {

	/**
	 * Fixed at 1 so that deserialization matches on this value rather than on one computed from
	 * the class shape. Adding a field therefore keeps older streams readable, and the new field is
	 * left null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A structured address object kept apart from the hotelAddress string below; setting one never
	 * changes the other, so readers must know which one a caller filled.
	 */
	private HotelAddressLine addressLines;
	/**
	 * Text rather than a boolean, so readers compare against the exact characters stored.
	 */
	private String allowBook;
	private List<AmenityBean> amenityBean;
	private String areaDesc;
	/**
	 * Like the other List fields, this is null until set and stored by reference, so the bean
	 * never copies or freezes a caller's list.
	 */
	private List<String> areaDetails;
	private String areaType;
	private String board;
	private HotelBookingBean bookingBean;
	/**
	 * Nested beans such as this one are shared with whoever set them; changing that object later
	 * changes what this hotel reports.
	 */
	private CancelPolicyInfoListBean cancelPolicyInfo;
	/**
	 * Check-in and check-out dates are strings with no format check. Nothing here confirms that
	 * check-out follows check-in or that the gap matches numberOfNights.
	 */
	private String checkInDate;
	private String checkInInstructions;
	private String checkOutDate;
	/**
	 * cityCode, cityName, countryCode and countryName hold plain text; no lookup keeps the names
	 * in line with the codes.
	 */
	private String cityCode;
	private String cityName;
	private String comment;
	private String commentType;
	/**
	 * The name is spelled confirmatioNo in both the field and the accessors, so any code that
	 * reads this value by property name must use that spelling.
	 */
	private String confirmatioNo;
	private String copyright;
	private String countryCode;
	private String countryName;
	/**
	 * currencyCode and currencyName are set separately, so a hotel can carry a code with no name
	 * or the reverse.
	 */
	private String currencyCode;
	private String currencyName;
	private String deepLink;
	private List<String> descriptions;
	private String destCode;
	private String destName;
	private String destinationZone;
	private String directPayment;
	private String duration;
	/**
	 * The extra meal list and extraMealCount are independent, and the count is not the list size:
	 * three ExtraMealBean entries may sit beside a count of "2".
	 */
	private List<ExtraMealBean> extraMealBean;
	private String extraMealCount;
	/**
	 * facilities, locationDetails, roomFacilities and roomTypes are String-to-String maps whose
	 * keys and values are not checked; under the Map contract a repeated key keeps only its last
	 * value.
	 */
	private Map<String,String> facilities;
	private String fax;
	private List<String> features;
	/**
	 * Prices are text: "120.50" and "120.5" are different strings, so comparing or summing them
	 * needs parsing by the caller.
	 */
	private String grossPrice;
	/**
	 * Guest details, hotelPaxes and the two pax id lists are separate collections; the bean does
	 * not match guests to paxes.
	 */
	private List<GuestDetails> guestDetails;
	/**
	 * lowRate and highRate are stored independently; nothing keeps lowRate at or below highRate.
	 */
	private String highRate;
	/**
	 * holderRelPaxId and relPaxId are separate lists; filling one leaves the other null.
	 */
	private List<String> holderRelPaxId;
	private String hotelAddress;
	private String hotelBedRoomImage;
	/**
	 * Cancellation data sits in two places, hotelCancelDetails and cancelPolicyInfo. Each is set
	 * on its own, and neither is built from the other.
	 */
	private HotelCancelDetails hotelCancelDetails;
	private String hotelCategory;
	/**
	 * hotelCode, jpCode, jpdCode, parentCode and parentJPDCode are unrelated fields here; none is
	 * copied from or checked against another.
	 */
	private String hotelCode;
	private String hotelDescription;
	private String hotelImage;
	/**
	 * Image data appears both as single strings (hotelImage, hotelBedRoomImage, hotelMapImage) and
	 * as lists (hotelImageDetails, imageLinks); setting one form leaves the others unchanged.
	 */
	private List<HotelImageBean> hotelImageDetails;
	private String hotelMapImage;
	private String hotelName;
	private List<HotelPaxes> hotelPaxes;
	private String hotelPolicy;
	private String hotelRequest;
	/**
	 * Room categories for this hotel, distinct from roomTypes, roomRatesInfo and roomTypeCode; the
	 * bean does not cross-check them.
	 */
	private List<HotelRoomCategoryBean> hotelRooms;
	private String hotelState;
	private String hotelStatus;
	private String hotelSupplementAmount;
	private String hotelSupplementCode;
	private String hotelSupplementCurrency;
	private String hotelSupplementName;
	/**
	 * Supplier entries in this list are independent of the supplierName and supplierType strings
	 * further down.
	 */
	private List<HotelSupplierBean> hotelSupplierBean;
	private List<ImageLink> imageLinks;
	/**
	 * Kept as a plain string with no address format enforced.
	 */
	private String ip;
	private String itemId;
	private String itineraryId;
	private String jpCode;
	private String jpdCode;
	private String knowBeforeYouGoDescription;
	/**
	 * Latitude and longitude are strings, so a value such as "12.5" is never range-checked or
	 * converted to a number.
	 */
	private String latitude;
	private Map<String,String> locationDetails;
	private String longitude;
	private String lowRate;
	private String mandatoryFeesDescription;
	private List<String> mapPageLink;
	/**
	 * minimumPrice and maximumPrice are text like the other prices; no ordering between them is
	 * enforced.
	 */
	private String maximumPrice;
	/**
	 * A single meal bean alongside mealList. The two are independent, so the single value need not
	 * appear in the list.
	 */
	private HotelMealBean mealBean;
	private List<HotelMealBean> mealList;
	private String minimumPrice;
	/**
	 * Stored as text; no relation to grossPrice is worked out here.
	 */
	private String nett;
	/**
	 * Counts such as floors, rooms, rooms requested and nights are strings, so "03" and "3" are
	 * stored and compared as different values.
	 */
	private String noOfFloors;
	private String noOfRooms;
	private String noOfroomsReq;
	private String numberOfNights;
	private String parentCode;
	private String parentJPDCode;
	private String parkingCode;
	private String phoneNumber;
	private String pointOfInterestDistance;
	private String pointOfInterestName;
	private String postalCode;
	private String propertyDesc;
	private List<String> relPaxId;
	/**
	 * Reports are held by reference and null until set; the bean never creates an empty list on
	 * its own.
	 */
	private List<HotelReport> reports;
	private String reservationStatus;
	/**
	 * resultDate and resultElapsedTime are free text; no unit or format is imposed.
	 */
	private String resultDate;
	private String resultElapsedTime;
	private String roomDesc;
	private Map<String,String> roomFacilities;
	private String roomFeesDescription;
	/**
	 * A nested preferences bean, shared by reference with the code that set it.
	 */
	private RoomPreferencesBean roomPreferences;
	private String roomRateCode;
	private String roomRateKey;
	/**
	 * Rate details per room. roomRateCode and roomRateKey are separate strings and are not read
	 * from these entries.
	 */
	private List<RoomRateInfoBean> roomRatesInfo;
	private String roomTypeCode;
	private Map<String,String> roomTypes;
	private String searchable;
	private String serviceAmount;
	private String serviceProvider;
	/**
	 * A session id kept only as text on the bean; nothing here ties it to any session state.
	 */
	private String sessionId;
	private String spclCheckinInstruction;
	/**
	 * starRatingCode, starRatingCodeDisplay and starRatingName are three independent strings; the
	 * display value is not derived from the code.
	 */
	private String starRatingCode;
	private String starRatingCodeDisplay;
	private String starRatingName;
	private String supplierName;
	private String supplierType;
	/**
	 * Check-in and check-out times stay as the text given, separate from the check-in and
	 * check-out date fields.
	 */
	private String timeInfoCheckIn;
	private String timeInfoCheckOut;
	private String uniqueId;
	private String vatNumber;
	/**
	 * zoneCode and zoneName, like destCode, destName and destinationZone, are independent strings
	 * with no cross-check.
	 */
	private String zoneCode;
	private String zoneName;

	public HotelAddressLine getAddressLines() {
		return addressLines;
	}

	public void setAddressLines(HotelAddressLine addressLines) {
		this.addressLines = addressLines;
	}

	public String getAllowBook() {
		return allowBook;
	}

	public void setAllowBook(String allowBook) {
		this.allowBook = allowBook;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits made through the result change this
	 * hotel's amenities.
	 */
	public List<AmenityBean> getAmenityBean() {
		return amenityBean;
	}

	public void setAmenityBean(List<AmenityBean> amenityBean) {
		this.amenityBean = amenityBean;
	}

	public String getAreaDesc() {
		return areaDesc;
	}

	public void setAreaDesc(String areaDesc) {
		this.areaDesc = areaDesc;
	}

	public List<String> getAreaDetails() {
		return areaDetails;
	}

	/**
	 * Stores the given reference as is; passing null clears the field.
	 */
	public void setAreaDetails(List<String> areaDetails) {
		this.areaDetails = areaDetails;
	}

	public String getAreaType() {
		return areaType;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}

	public String getBoard() {
		return board;
	}

	public void setBoard(String board) {
		this.board = board;
	}

	public HotelBookingBean getBookingBean() {
		return bookingBean;
	}

	public void setBookingBean(HotelBookingBean bookingBean) {
		this.bookingBean = bookingBean;
	}

	public CancelPolicyInfoListBean getCancelPolicyInfo() {
		return cancelPolicyInfo;
	}

	public void setCancelPolicyInfo(CancelPolicyInfoListBean cancelPolicyInfo) {
		this.cancelPolicyInfo = cancelPolicyInfo;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckInInstructions() {
		return checkInInstructions;
	}

	public void setCheckInInstructions(String checkInInstructions) {
		this.checkInInstructions = checkInInstructions;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCommentType() {
		return commentType;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public String getConfirmatioNo() {
		return confirmatioNo;
	}

	public void setConfirmatioNo(String confirmatioNo) {
		this.confirmatioNo = confirmatioNo;
	}

	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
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

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getDeepLink() {
		return deepLink;
	}

	public void setDeepLink(String deepLink) {
		this.deepLink = deepLink;
	}

	public List<String> getDescriptions() {
		return descriptions;
	}

	public void setDescriptions(List<String> descriptions) {
		this.descriptions = descriptions;
	}

	public String getDestCode() {
		return destCode;
	}

	public void setDestCode(String destCode) {
		this.destCode = destCode;
	}

	public String getDestName() {
		return destName;
	}

	public void setDestName(String destName) {
		this.destName = destName;
	}

	public String getDestinationZone() {
		return destinationZone;
	}

	public void setDestinationZone(String destinationZone) {
		this.destinationZone = destinationZone;
	}

	public String getDirectPayment() {
		return directPayment;
	}

	public void setDirectPayment(String directPayment) {
		this.directPayment = directPayment;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public List<ExtraMealBean> getExtraMealBean() {
		return extraMealBean;
	}

	public void setExtraMealBean(List<ExtraMealBean> extraMealBean) {
		this.extraMealBean = extraMealBean;
	}

	public String getExtraMealCount() {
		return extraMealCount;
	}

	public void setExtraMealCount(String extraMealCount) {
		this.extraMealCount = extraMealCount;
	}

	/**
	 * Returns the live map, so a caller that adds an entry to it changes this bean's facilities.
	 */
	public Map<String,String> getFacilities() {
		return facilities;
	}

	public void setFacilities(Map<String,String> facilities) {
		this.facilities = facilities;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public List<String> getFeatures() {
		return features;
	}

	public void setFeatures(List<String> features) {
		this.features = features;
	}

	public String getGrossPrice() {
		return grossPrice;
	}

	/**
	 * Accepts any string, including an empty or non-numeric one, without complaint.
	 */
	public void setGrossPrice(String grossPrice) {
		this.grossPrice = grossPrice;
	}

	public List<GuestDetails> getGuestDetails() {
		return guestDetails;
	}

	public void setGuestDetails(List<GuestDetails> guestDetails) {
		this.guestDetails = guestDetails;
	}

	public String getHighRate() {
		return highRate;
	}

	public void setHighRate(String highRate) {
		this.highRate = highRate;
	}

	public List<String> getHolderRelPaxId() {
		return holderRelPaxId;
	}

	public void setHolderRelPaxId(List<String> holderRelPaxId) {
		this.holderRelPaxId = holderRelPaxId;
	}

	public String getHotelAddress() {
		return hotelAddress;
	}

	public void setHotelAddress(String hotelAddress) {
		this.hotelAddress = hotelAddress;
	}

	public String getHotelBedRoomImage() {
		return hotelBedRoomImage;
	}

	public void setHotelBedRoomImage(String hotelBedRoomImage) {
		this.hotelBedRoomImage = hotelBedRoomImage;
	}

	public HotelCancelDetails getHotelCancelDetails() {
		return hotelCancelDetails;
	}

	public void setHotelCancelDetails(HotelCancelDetails hotelCancelDetails) {
		this.hotelCancelDetails = hotelCancelDetails;
	}

	public String getHotelCategory() {
		return hotelCategory;
	}

	public void setHotelCategory(String hotelCategory) {
		this.hotelCategory = hotelCategory;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public String getHotelDescription() {
		return hotelDescription;
	}

	public void setHotelDescription(String hotelDescription) {
		this.hotelDescription = hotelDescription;
	}

	public String getHotelImage() {
		return hotelImage;
	}

	/**
	 * Stores the image text as given; no link or path is validated.
	 */
	public void setHotelImage(String hotelImage) {
		this.hotelImage = hotelImage;
	}

	public List<HotelImageBean> getHotelImageDetails() {
		return hotelImageDetails;
	}

	public void setHotelImageDetails(List<HotelImageBean> hotelImageDetails) {
		this.hotelImageDetails = hotelImageDetails;
	}

	public String getHotelMapImage() {
		return hotelMapImage;
	}

	public void setHotelMapImage(String hotelMapImage) {
		this.hotelMapImage = hotelMapImage;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public List<HotelPaxes> getHotelPaxes() {
		return hotelPaxes;
	}

	/**
	 * Stores the caller's list, so a later add on that list adds a pax to this hotel as well.
	 */
	public void setHotelPaxes(List<HotelPaxes> hotelPaxes) {
		this.hotelPaxes = hotelPaxes;
	}

	public String getHotelPolicy() {
		return hotelPolicy;
	}

	public void setHotelPolicy(String hotelPolicy) {
		this.hotelPolicy = hotelPolicy;
	}

	public String getHotelRequest() {
		return hotelRequest;
	}

	public void setHotelRequest(String hotelRequest) {
		this.hotelRequest = hotelRequest;
	}

	public List<HotelRoomCategoryBean> getHotelRooms() {
		return hotelRooms;
	}

	/**
	 * Replaces the whole list reference; an earlier list is not merged with the new one.
	 */
	public void setHotelRooms(List<HotelRoomCategoryBean> hotelRooms) {
		this.hotelRooms = hotelRooms;
	}

	public String getHotelState() {
		return hotelState;
	}

	public void setHotelState(String hotelState) {
		this.hotelState = hotelState;
	}

	public String getHotelStatus() {
		return hotelStatus;
	}

	public void setHotelStatus(String hotelStatus) {
		this.hotelStatus = hotelStatus;
	}

	public String getHotelSupplementAmount() {
		return hotelSupplementAmount;
	}

	public void setHotelSupplementAmount(String hotelSupplementAmount) {
		this.hotelSupplementAmount = hotelSupplementAmount;
	}

	public String getHotelSupplementCode() {
		return hotelSupplementCode;
	}

	public void setHotelSupplementCode(String hotelSupplementCode) {
		this.hotelSupplementCode = hotelSupplementCode;
	}

	public String getHotelSupplementCurrency() {
		return hotelSupplementCurrency;
	}

	public void setHotelSupplementCurrency(String hotelSupplementCurrency) {
		this.hotelSupplementCurrency = hotelSupplementCurrency;
	}

	public String getHotelSupplementName() {
		return hotelSupplementName;
	}

	public void setHotelSupplementName(String hotelSupplementName) {
		this.hotelSupplementName = hotelSupplementName;
	}

	public List<HotelSupplierBean> getHotelSupplierBean() {
		return hotelSupplierBean;
	}

	/**
	 * Stores the list reference; entries are not checked against supplierName or supplierType.
	 */
	public void setHotelSupplierBean(List<HotelSupplierBean> hotelSupplierBean) {
		this.hotelSupplierBean = hotelSupplierBean;
	}

	public List<ImageLink> getImageLinks() {
		return imageLinks;
	}

	public void setImageLinks(List<ImageLink> imageLinks) {
		this.imageLinks = imageLinks;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItineraryId() {
		return itineraryId;
	}

	public void setItineraryId(String itineraryId) {
		this.itineraryId = itineraryId;
	}

	public String getJpCode() {
		return jpCode;
	}

	public void setJpCode(String jpCode) {
		this.jpCode = jpCode;
	}

	public String getJpdCode() {
		return jpdCode;
	}

	public void setJpdCode(String jpdCode) {
		this.jpdCode = jpdCode;
	}

	public String getKnowBeforeYouGoDescription() {
		return knowBeforeYouGoDescription;
	}

	public void setKnowBeforeYouGoDescription(String knowBeforeYouGoDescription) {
		this.knowBeforeYouGoDescription = knowBeforeYouGoDescription;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public Map<String,String> getLocationDetails() {
		return locationDetails;
	}

	/**
	 * Keeps the given map itself, so its iteration order is whatever that map provides.
	 */
	public void setLocationDetails(Map<String,String> locationDetails) {
		this.locationDetails = locationDetails;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLowRate() {
		return lowRate;
	}

	public void setLowRate(String lowRate) {
		this.lowRate = lowRate;
	}

	public String getMandatoryFeesDescription() {
		return mandatoryFeesDescription;
	}

	public void setMandatoryFeesDescription(String mandatoryFeesDescription) {
		this.mandatoryFeesDescription = mandatoryFeesDescription;
	}

	public List<String> getMapPageLink() {
		return mapPageLink;
	}

	public void setMapPageLink(List<String> mapPageLink) {
		this.mapPageLink = mapPageLink;
	}

	public String getMaximumPrice() {
		return maximumPrice;
	}

	public void setMaximumPrice(String maximumPrice) {
		this.maximumPrice = maximumPrice;
	}

	public HotelMealBean getMealBean() {
		return mealBean;
	}

	/**
	 * Sets only the single meal; mealList keeps its previous value.
	 */
	public void setMealBean(HotelMealBean mealBean) {
		this.mealBean = mealBean;
	}

	public List<HotelMealBean> getMealList() {
		return mealList;
	}

	public void setMealList(List<HotelMealBean> mealList) {
		this.mealList = mealList;
	}

	public String getMinimumPrice() {
		return minimumPrice;
	}

	public void setMinimumPrice(String minimumPrice) {
		this.minimumPrice = minimumPrice;
	}

	public String getNett() {
		return nett;
	}

	public void setNett(String nett) {
		this.nett = nett;
	}

	public String getNoOfFloors() {
		return noOfFloors;
	}

	public void setNoOfFloors(String noOfFloors) {
		this.noOfFloors = noOfFloors;
	}

	public String getNoOfRooms() {
		return noOfRooms;
	}

	public void setNoOfRooms(String noOfRooms) {
		this.noOfRooms = noOfRooms;
	}

	public String getNoOfroomsReq() {
		return noOfroomsReq;
	}

	public void setNoOfroomsReq(String noOfroomsReq) {
		this.noOfroomsReq = noOfroomsReq;
	}

	public String getNumberOfNights() {
		return numberOfNights;
	}

	/**
	 * No check ties this count to checkInDate or checkOutDate.
	 */
	public void setNumberOfNights(String numberOfNights) {
		this.numberOfNights = numberOfNights;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getParentJPDCode() {
		return parentJPDCode;
	}

	public void setParentJPDCode(String parentJPDCode) {
		this.parentJPDCode = parentJPDCode;
	}

	public String getParkingCode() {
		return parkingCode;
	}

	public void setParkingCode(String parkingCode) {
		this.parkingCode = parkingCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPointOfInterestDistance() {
		return pointOfInterestDistance;
	}

	public void setPointOfInterestDistance(String pointOfInterestDistance) {
		this.pointOfInterestDistance = pointOfInterestDistance;
	}

	public String getPointOfInterestName() {
		return pointOfInterestName;
	}

	public void setPointOfInterestName(String pointOfInterestName) {
		this.pointOfInterestName = pointOfInterestName;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getPropertyDesc() {
		return propertyDesc;
	}

	public void setPropertyDesc(String propertyDesc) {
		this.propertyDesc = propertyDesc;
	}

	public List<String> getRelPaxId() {
		return relPaxId;
	}

	/**
	 * Replaces relPaxId only; holderRelPaxId keeps its previous value.
	 */
	public void setRelPaxId(List<String> relPaxId) {
		this.relPaxId = relPaxId;
	}

	public List<HotelReport> getReports() {
		return reports;
	}

	public void setReports(List<HotelReport> reports) {
		this.reports = reports;
	}

	public String getReservationStatus() {
		return reservationStatus;
	}

	public void setReservationStatus(String reservationStatus) {
		this.reservationStatus = reservationStatus;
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

	public String getRoomDesc() {
		return roomDesc;
	}

	public void setRoomDesc(String roomDesc) {
		this.roomDesc = roomDesc;
	}

	public Map<String,String> getRoomFacilities() {
		return roomFacilities;
	}

	public void setRoomFacilities(Map<String,String> roomFacilities) {
		this.roomFacilities = roomFacilities;
	}

	public String getRoomFeesDescription() {
		return roomFeesDescription;
	}

	public void setRoomFeesDescription(String roomFeesDescription) {
		this.roomFeesDescription = roomFeesDescription;
	}

	public RoomPreferencesBean getRoomPreferences() {
		return roomPreferences;
	}

	public void setRoomPreferences(RoomPreferencesBean roomPreferences) {
		this.roomPreferences = roomPreferences;
	}

	public String getRoomRateCode() {
		return roomRateCode;
	}

	public void setRoomRateCode(String roomRateCode) {
		this.roomRateCode = roomRateCode;
	}

	public String getRoomRateKey() {
		return roomRateKey;
	}

	public void setRoomRateKey(String roomRateKey) {
		this.roomRateKey = roomRateKey;
	}

	public List<RoomRateInfoBean> getRoomRatesInfo() {
		return roomRatesInfo;
	}

	/**
	 * Keeps the caller's list, so rates added to it afterwards appear through getRoomRatesInfo.
	 */
	public void setRoomRatesInfo(List<RoomRateInfoBean> roomRatesInfo) {
		this.roomRatesInfo = roomRatesInfo;
	}

	public String getRoomTypeCode() {
		return roomTypeCode;
	}

	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}

	public Map<String,String> getRoomTypes() {
		return roomTypes;
	}

	/**
	 * Stores the map reference directly; a null map and an empty map remain distinct to readers.
	 */
	public void setRoomTypes(Map<String,String> roomTypes) {
		this.roomTypes = roomTypes;
	}

	public String getSearchable() {
		return searchable;
	}

	public void setSearchable(String searchable) {
		this.searchable = searchable;
	}

	public String getServiceAmount() {
		return serviceAmount;
	}

	public void setServiceAmount(String serviceAmount) {
		this.serviceAmount = serviceAmount;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Overwrites any earlier session id with no check on its value.
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSpclCheckinInstruction() {
		return spclCheckinInstruction;
	}

	public void setSpclCheckinInstruction(String spclCheckinInstruction) {
		this.spclCheckinInstruction = spclCheckinInstruction;
	}

	public String getStarRatingCode() {
		return starRatingCode;
	}

	public void setStarRatingCode(String starRatingCode) {
		this.starRatingCode = starRatingCode;
	}

	public String getStarRatingCodeDisplay() {
		return starRatingCodeDisplay;
	}

	/**
	 * Setting the display value leaves starRatingCode and starRatingName untouched.
	 */
	public void setStarRatingCodeDisplay(String starRatingCodeDisplay) {
		this.starRatingCodeDisplay = starRatingCodeDisplay;
	}

	public String getStarRatingName() {
		return starRatingName;
	}

	public void setStarRatingName(String starRatingName) {
		this.starRatingName = starRatingName;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierType() {
		return supplierType;
	}

	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}

	public String getTimeInfoCheckIn() {
		return timeInfoCheckIn;
	}

	public void setTimeInfoCheckIn(String timeInfoCheckIn) {
		this.timeInfoCheckIn = timeInfoCheckIn;
	}

	public String getTimeInfoCheckOut() {
		return timeInfoCheckOut;
	}

	public void setTimeInfoCheckOut(String timeInfoCheckOut) {
		this.timeInfoCheckOut = timeInfoCheckOut;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getVatNumber() {
		return vatNumber;
	}

	public void setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
	}

	public String getZoneCode() {
		return zoneCode;
	}

	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}

	public String getZoneName() {
		return zoneName;
	}

	/**
	 * Like every other setter here, it stores the reference and returns nothing, so callers cannot
	 * chain calls.
	 */
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
}
