/*
 * Holds the attributes of one hotel room category or rate option as a mutable JavaBean: private
 * fields, each reached only through a plain getter and setter pair with no validation, defaulting
 * or derivation. Other code fills an instance through the setters and then reads it back through
 * the getters. It can also hand the instance to Jackson 1.x, whose class-level NON_NULL rule drops
 * unset reference fields from the JSON, or to Java serialization through Serializable. State lives
 * only in the instance's own fields and no call order is enforced. Related values, such as the
 * several price, tax and total fields, are stored independently and never recomputed from each
 * other.
 */
package com.ws.services.hotel.bean;

import com.ws.services.hotel.bean.expedia.hotelSearch.RoomRateDetails;
import com.ws.services.hotel.bean.expedia.roomavailability.HotelFeesObjBean;
import com.ws.services.hotel.bean.hotelSearch.ShiftRateBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Jackson 1.x reads this to skip any property whose getter returns null, so an instance with only
 * a few setters called serializes to a short object. The rule covers only references. The nine
 * primitive fields (six double, two int, one boolean) are always written, as 0.0, 0 or false when
 * never set. Example: a fresh bean with just setRoomCatId called yields roomCatId plus those nine
 * defaults. Jackson 2.x, in the com.fasterxml packages, does not read this annotation.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class HotelRoomCategoryBean implements  Serializable{
	
	/**
	 * Fixed stream version for Java serialization. Because it is set explicitly, a serialized
	 * instance still reads back after compatible changes such as adding a field, which would
	 * otherwise alter the computed default and raise InvalidClassException. Writing an instance
	 * also requires every non-null object it references, including the nested bean lists and maps,
	 * to be Serializable, or NotSerializableException is thrown.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Codes, prices, counts, flags and dates in this class are mostly kept as String, so nothing
	 * here parses or checks them. Empty, non-numeric and null text are all accepted. Callers that
	 * do arithmetic or comparisons must parse the text themselves and handle a
	 * NumberFormatException or a null.
	 */
	private String roomCatId;
	private String roomDescription;
	/**
	 * description, roomDescription, roomTypeDescription and rateDescription are four unrelated
	 * fields with their own JSON names. Filling one leaves the others null, so a reader must know
	 * which one its source populated.
	 */
	private String description;
	private String roomCode;
	private String roomType;
	private String commissionPercentage;
	/**
	 * price, totalPrice, total, totalFare, roomFare, grossPrice, net and nett are separate fields
	 * with no link between them. Setting one leaves the others untouched, so any consistency
	 * between them is up to the code that fills the bean.
	 */
	private String price;
	private String currency;
	private String currencyName;
	/**
	 * The JSON property name follows the accessor spelling getRoomConfiramtionCode. Renaming the
	 * field's accessors therefore changes the wire name and stops consumers that read the old name
	 * from finding the value.
	 */
	private String roomConfiramtionCode;
	/**
	 * Availability is held as text, not as a boolean. An unset value is null and is left out of
	 * the JSON, so a consumer sees the key missing rather than an explicit false.
	 */
	private String available;
	private String hotelCode;
	private String mainHotelCode;
	/**
	 * The accessors are named getcChargesCode and setcChargesCode, and Jackson derives the
	 * property name from them. Because the letter after get is already lower case, the name stays
	 * cChargesCode; capitalising it in the accessor names would change the JSON key.
	 */
	private String cChargesCode;
	private String extraBedIndicator;  // extra bed availability
	private String childPrice;
	private String roomName;
	private String paxName;
	private String adultPriceDetails;
	private String priceCode;
	private String adultPrice;
	private String roomPax;
	private String totalAdultPrice;
	private String enquiryNo;
	private String cChargesOverlapCode;
	private String childPriceDetails;
	private String noOfExtraBeds;
	private String totalChildPrice;
	private String status;
	/**
	 * Reductions can arrive as an amount and as a percentage, for adults and for children. The
	 * bean stores whichever the source supplies and applies neither, so totalAdultPrice and
	 * totalChildPrice are not adjusted here.
	 */
	private String adultReducedAmt;
	private String adultReducedPercentage;
	private String childReducedAmt;
	private String childReducedPercentage;
	private String adultFreeNightsPrice;
	private String childFreeNightsPrice;
	private String minimumAdultDuration;
	private String minimumChildDuration;
	/**
	 * Free-night counts and their prices are independent strings. No multiplication against
	 * adultFreeNightsPrice or childFreeNightsPrice happens in this class, so a total for free
	 * nights must be worked out by the caller after parsing both values.
	 */
	private String noOfAdultFreeNights;
	private String noOfChildFreeNights;
	private String hotelRoomStarRatingImg;
	private String hotelRiimStarRatingCode;
	
	private String internalCode2;
	private String noOfRooms;
	private String travcoRefNo;
	private String totalPrice;
	private String agentRefNo;
	private String priceDisp;
	private String cancellationPolicy;
	/**
	 * The setter keeps the caller's Map object itself and the getter hands back that same object.
	 * Entries added or removed through either side after the call are therefore visible in the
	 * bean. A null map is stored as is and omitted from the JSON.
	 */
	private Map<String,String> roomAmenities;
	private String arrDate;
	private String childAges;
	private String roomIndex;
	/**
	 * Every collection field behaves like roomAmenities: the reference is shared and null is
	 * allowed. An empty list is not null, so it is still written to the JSON as an empty array
	 * while a null list disappears. Keep that difference in mind when a consumer tests for the
	 * key's presence.
	 */
	private List<RoomRateInfoBean> roomRatesInfo;
	private String total;
	/**
	 * currency, currencyName and currencyCode are three unrelated fields, and none is filled from
	 * another. Code that reads one must know which of them its source populated, since the other
	 * two may still be null.
	 */
	private String currencyCode;
	private String isPackageRate;
	private String b2CRates;
	/**
	 * agentMarkUp, commissionPercentage, agCommission, commissionVAT and commissionPCT are
	 * independent strings. None is applied to a price in this class, so a marked-up or net amount
	 * must be calculated by the caller from whichever of them is set.
	 */
	private String agentMarkUp;
	private String roomFare;
	private String roomTax;
	private String totalFare;
	private String extraGuestCharges;
	
	private String childCharges;
	private String discount;
	private String otherCharges;
	private String serviceTax;
	private String roomCatType;
	private String roomUnit;
	private String roomSource ;
	private String relPaxId;
	private String rateIdentifier;
	private String priceType;
	private String allowModification;
	/**
	 * dailyPrice and dailyAvailabilityStatus hold a single value each, while dayRatesList can
	 * carry one map per entry. The bean does not fill either form from the other.
	 */
	private String serviceDate;
	private String dailyAvailabilityStatus;
	private String dailyPrice;
	/**
	 * roomValue and roomValueId are two parallel lists with no check that their sizes match. Code
	 * that pairs them by index must guard against unequal lengths or an IndexOutOfBoundsException
	 * from List.get.
	 */
	private List<String> roomValue;
	private List<String> roomValueId;
	private String roomTypeId;
	private List<String> roomNumbers;
	
	private String availabilityStatus;
	private String roomNo; 
	private String transactionId;
	/**
	 * Guests for this room are kept as a list beside the flat text fields adults, children,
	 * childAges, childrenAges and roomPax. None of those is derived from the list, so keeping
	 * counts and list size in step is the filling code's job.
	 */
	private List<HotelPaxes> paxes;
	/**
	 * Each entry is a Map with String keys and values. The class fixes no key names, so readers
	 * depend on whatever keys the filling code chose.
	 */
	private List<Map<String, String>> dayRatesList;
	
	private String rateType;
	private String promoId;
	private ChargeableRateInfoBean chargeableRateInfo;
	private String taxRate;
	private String currentAllotment;
	private String promo;
	/**
	 * These yes/no style attributes are strings with no fixed vocabulary here. depositRequired is
	 * separate from the Boolean isDepositRequired field further down, and setting one never
	 * changes the other.
	 */
	private String guaranteeRequired;
	private String nonRefundable;
	private String depositRequired;
	private String rateChange;
	private RoomGroupBean roomGroup;
	private List<CancelPolicyInfoBean> cancelPolicyInfoList;
	private String priceBreakdown;
	private String promoType;
	private String roomTypeRunNo;
	private String promoDescription;
	private String smokingPreferences;
	private String supplierType;
	private String roomTypeCode;
	/**
	 * The available bed types are held in this list, while the chosen one is recorded separately
	 * in selectedBedTypeId and selectedBedTypeObj. No check ties the selection to an entry of this
	 * list, and clearing the list leaves the selection in place.
	 */
	private List<BedTypeBean> bedTypes;
	private String propertyId;
	private String rateDescription;
	private String rateOccupancyPerRoom;
	private String roomTypeDescription;
	private String deepLink;
	private ValueAddsBean valueAdds;
	private String quotedOccupancy;
	private String minGuestAge;
	private String rateCode;
	private String immediateChargeRequired;
	private String propertyAvail;
	private String rateKey;

	private String rateClass;
	private String net;
	private String paymentType;
	private String boardCode;
	private String boardName;
	private String packaging;
	private String room;
	private String adults;
	private String children;
	private String childrenAges;
	private List<RateInfoBean> rateInfo;
	
	/**
	 * Free-form String-to-String maps. Entries are stored exactly as given and nothing in this
	 * class reads a particular key, so duplicate or missing keys are only a concern for consumers.
	 */
	private Map<String,String> offers;
	private Map<String,String> rateBreakDown;
	private Map<String,String> promotion;
	/**
	 * The element type comes from the hotelSearch package through its import, not from this
	 * package. A type of the same simple name added here would therefore not be picked up without
	 * changing the import.
	 */
	private List<ShiftRateBean> shiftRates;
	private List<RateSupplementBean> rateSupplement;
	private String rateName;
	/**
	 * taxIncluded is a text flag that does not change how any price field is stored. Tax appears
	 * separately as the roomTax, serviceTax and taxRate strings and the totalTax double, with no
	 * link between them.
	 */
	private String taxIncluded;
	private String agCommission;
	private String commissionVAT;
	private String commissionPCT;
	/**
	 * Occupancy limits such as maxAdult, maxChildren, maxOccupancy and the child age range are
	 * stored but never compared here against adults, children or paxes. Enforcing them is left to
	 * callers, which must parse them first.
	 */
	private String twin;
	private String maxOccupancy;
	private String maxAdultWithChildren;
	private String minChildAge;
	private String maxChildAge;
	private String maxAdult;
	private String maxExtraBed;
	
	private String extraBedPrice;
	private String maxChildren;
	/**
	 * The count is text kept apart from specialRequestBean. It is not updated when the list is
	 * replaced or changed, so the two can only agree if the filler sets both.
	 */
	private String specialReqCount;
	private List<SpecialRequestBean> specialRequestBean;
	private String rateBasesCount;
	/**
	 * rateInfo, roomRatesInfo and roomRateDetails are three distinct lists of different element
	 * types. This one uses RoomRateDetails imported from the expedia hotelSearch package.
	 */
	private List<RoomRateDetails> roomRateDetails;

		/**
		 * A primitive double, so it starts at 0.0, cannot be null and is always serialized. A
		 * reader cannot tell an unset fare from a real zero. Being binary floating point, adding
		 * 0.1 and 0.2 in doubles gives 0.30000000000000004 rather than 0.3.
		 */
		private double tboCombinedRoomFare;
		private String roomRunNo;
		private String lookedForTest;
		private List<RoomTypeBean> roomTypeBeanList;
		private String selectedRateBasisId;

		/**
		 * selectedRateBasisId, selectedRateBasis and rateBasiDesc are independent strings.
		 * Choosing a rate basis means setting each one that the consumer reads.
		 */
		private String rateBasiDesc;
		private String tarrifNote;
		private String noOfAvailRooms;
		private String ratePlanCode;
		private String board;
		private String grossPrice;
		
		/**
		 * nett and net are two different fields with their own accessors and JSON names. A value
		 * put in one is not visible through the other.
		 */
		private String nett;
		private String serviceAmount;
		
		private String conceptType;
		private String conceptName;
		private List<Items> itemValues;
		private List<PriceBreakdownConceptBean> priceBreakdownConcept;
		
		private List<HotelRoomsDetailsBean> hotelRoomsDetails;
		/**
		 * Held as a String despite the is prefix, so its accessors are getIsRefundable and
		 * setIsRefundable and the JSON property is isRefundable. It is independent of the
		 * nonRefundable field.
		 */
		private String isRefundable;
		private List<String> inclusions;
		private HotelMealBean mealBean;
		private String selectedBedTypeId;
		private String selectedBedTypeObj;
		private String offerPresent;
		private List<String> roomOptions;
		
		private List<HotelOfferBean> hotelOfferBean;
		/**
		 * Cancellation terms can sit in four places: the single cancellationPolicy string, this
		 * list, cancelPolicyInfoList and the cancelPolicyXml text. The bean does not merge or
		 * cross-check them, so a reader must pick the one its source filled.
		 */
		private List<String> allCancellationPolicy;
		private List<HotelSupplementsBean> hotelSuppBeanList;
		private String amendment;
		/**
		 * Both per-room doubles are set separately. The class computes neither from the other or
		 * from any price string. Example: after setting 100.0 with surcharges and 15.0 surcharges,
		 * a base of 85.0 exists only if the caller subtracts and stores it somewhere.
		 */
		private double perRoomTotalWithSurcharges;
		private double perRoomTotalSurcharges;
		private String cancelPolicyXml;
		private String roomAmenitiesStr;
		/**
		 * Values are boxed Float. An entry may map to null, and unboxing such a value into a float
		 * throws NullPointerException. Float keeps about seven significant digits: 12345.678 reads
		 * back unchanged, but 1234567.89 becomes 1234567.9.
		 */
		private Map<String, Float> taxMap;
		private String sharingBed;
		/**
		 * Boxed Boolean, so unlike the primitive fields it can be null and is then omitted from
		 * the JSON. Unboxing a null result of getIsDepositRequired into a boolean throws
		 * NullPointerException.
		 */
		private Boolean isDepositRequired;
		private List<HotelFeesObjBean> hotelFeesObj;
		
		private List<String> essentialInfomation;// essential infomation
		/**
		 * Counts held as primitive int, so they start at 0 and always appear in the JSON. The
		 * field names begin with a capital letter, which the setters below rely on when they
		 * assign without a this prefix.
		 */
		private int DotwValidAdults;
		private int DotwValidChilds;
		private String DotwValidOccupancy;
		/**
		 * Primitive boolean defaulting to false. Its accessors are isDOTValidOccupancy and
		 * setDOTValidOccupancy, so Jackson takes the property name from DOTValidOccupancy rather
		 * than from the field name. Renaming the accessors changes the JSON key.
		 */
		private boolean isDOTValidOccupancy;
		 
		/**
		 * minStay is text and is not checked here against arrDate or any stay length.
		 * dateApplyMinStay is a separate string with no date format enforced.
		 */
		private String minStay;
		private String dateApplyMinStay;
		private String rateCommentsId;
		private String allocationDetails;
		private String selectedRateBasis;
		/**
		 * roomTotalPrice, totalTax and updateRoomFare are plain doubles with no formula linking
		 * them. For instance, roomTotalPrice stays 0.0 after totalTax is set to 12.5, unless its
		 * own setter is called.
		 */
		private double roomTotalPrice;
		
		private double totalTax;
		private double updateRoomFare;

	/**
	 * Every accessor pair only reads or writes its own field. There is no lazy initialization, so
	 * a getter returns null, or the primitive default, until its setter has run. Calling a setter
	 * twice keeps only the last value.
	 */
	public String getRoomCatId() {
		return roomCatId;
	}
	public void setRoomCatId(String roomCatId) {
		this.roomCatId = roomCatId;
	}
	public String getRoomDescription() {
		return roomDescription;
	}
	public void setRoomDescription(String roomDescription) {
		this.roomDescription = roomDescription;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getRoomCode() {
		return roomCode;
	}
	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}
	public String getRoomType() {
		return roomType;
	}
	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}
	public String getCommissionPercentage() {
		return commissionPercentage;
	}
	public void setCommissionPercentage(String commissionPercentage) {
		this.commissionPercentage = commissionPercentage;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getCurrencyName() {
		return currencyName;
	}
	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}
	public String getRoomConfiramtionCode() {
		return roomConfiramtionCode;
	}
	public void setRoomConfiramtionCode(String roomConfiramtionCode) {
		this.roomConfiramtionCode = roomConfiramtionCode;
	}
	public String getAvailable() {
		return available;
	}
	public void setAvailable(String available) {
		this.available = available;
	}
	public String getHotelCode() {
		return hotelCode;
	}
	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}
	public String getMainHotelCode() {
		return mainHotelCode;
	}
	public void setMainHotelCode(String mainHotelCode) {
		this.mainHotelCode = mainHotelCode;
	}
	public String getcChargesCode() {
		return cChargesCode;
	}
	public void setcChargesCode(String cChargesCode) {
		this.cChargesCode = cChargesCode;
	}
	public String getExtraBedIndicator() {
		return extraBedIndicator;
	}
	public void setExtraBedIndicator(String extraBedIndicator) {
		this.extraBedIndicator = extraBedIndicator;
	}
	public String getChildPrice() {
		return childPrice;
	}
	public void setChildPrice(String childPrice) {
		this.childPrice = childPrice;
	}
	public String getRoomName() {
		return roomName;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public String getPaxName() {
		return paxName;
	}
	public void setPaxName(String paxName) {
		this.paxName = paxName;
	}
	public String getAdultPriceDetails() {
		return adultPriceDetails;
	}
	public void setAdultPriceDetails(String adultPriceDetails) {
		this.adultPriceDetails = adultPriceDetails;
	}
	public String getPriceCode() {
		return priceCode;
	}
	public void setPriceCode(String priceCode) {
		this.priceCode = priceCode;
	}
	public String getAdultPrice() {
		return adultPrice;
	}
	public void setAdultPrice(String adultPrice) {
		this.adultPrice = adultPrice;
	}
	public String getRoomPax() {
		return roomPax;
	}
	public void setRoomPax(String roomPax) {
		this.roomPax = roomPax;
	}
	public String getTotalAdultPrice() {
		return totalAdultPrice;
	}
	public void setTotalAdultPrice(String totalAdultPrice) {
		this.totalAdultPrice = totalAdultPrice;
	}
	public String getEnquiryNo() {
		return enquiryNo;
	}
	public void setEnquiryNo(String enquiryNo) {
		this.enquiryNo = enquiryNo;
	}
	public String getcChargesOverlapCode() {
		return cChargesOverlapCode;
	}
	public void setcChargesOverlapCode(String cChargesOverlapCode) {
		this.cChargesOverlapCode = cChargesOverlapCode;
	}
	public String getChildPriceDetails() {
		return childPriceDetails;
	}
	public void setChildPriceDetails(String childPriceDetails) {
		this.childPriceDetails = childPriceDetails;
	}
	public String getNoOfExtraBeds() {
		return noOfExtraBeds;
	}
	public void setNoOfExtraBeds(String noOfExtraBeds) {
		this.noOfExtraBeds = noOfExtraBeds;
	}
	public String getTotalChildPrice() {
		return totalChildPrice;
	}
	public void setTotalChildPrice(String totalChildPrice) {
		this.totalChildPrice = totalChildPrice;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAdultReducedAmt() {
		return adultReducedAmt;
	}
	public void setAdultReducedAmt(String adultReducedAmt) {
		this.adultReducedAmt = adultReducedAmt;
	}
	public String getAdultReducedPercentage() {
		return adultReducedPercentage;
	}
	public void setAdultReducedPercentage(String adultReducedPercentage) {
		this.adultReducedPercentage = adultReducedPercentage;
	}
	public String getChildReducedAmt() {
		return childReducedAmt;
	}
	public void setChildReducedAmt(String childReducedAmt) {
		this.childReducedAmt = childReducedAmt;
	}
	public String getChildReducedPercentage() {
		return childReducedPercentage;
	}
	public void setChildReducedPercentage(String childReducedPercentage) {
		this.childReducedPercentage = childReducedPercentage;
	}
	public String getAdultFreeNightsPrice() {
		return adultFreeNightsPrice;
	}
	public void setAdultFreeNightsPrice(String adultFreeNightsPrice) {
		this.adultFreeNightsPrice = adultFreeNightsPrice;
	}
	public String getChildFreeNightsPrice() {
		return childFreeNightsPrice;
	}
	public void setChildFreeNightsPrice(String childFreeNightsPrice) {
		this.childFreeNightsPrice = childFreeNightsPrice;
	}
	public String getMinimumAdultDuration() {
		return minimumAdultDuration;
	}
	public void setMinimumAdultDuration(String minimumAdultDuration) {
		this.minimumAdultDuration = minimumAdultDuration;
	}
	public String getMinimumChildDuration() {
		return minimumChildDuration;
	}
	public void setMinimumChildDuration(String minimumChildDuration) {
		this.minimumChildDuration = minimumChildDuration;
	}
	public String getNoOfAdultFreeNights() {
		return noOfAdultFreeNights;
	}
	public void setNoOfAdultFreeNights(String noOfAdultFreeNights) {
		this.noOfAdultFreeNights = noOfAdultFreeNights;
	}
	public String getNoOfChildFreeNights() {
		return noOfChildFreeNights;
	}
	public void setNoOfChildFreeNights(String noOfChildFreeNights) {
		this.noOfChildFreeNights = noOfChildFreeNights;
	}
	public String getHotelRoomStarRatingImg() {
		return hotelRoomStarRatingImg;
	}
	public void setHotelRoomStarRatingImg(String hotelRoomStarRatingImg) {
		this.hotelRoomStarRatingImg = hotelRoomStarRatingImg;
	}
	public String getHotelRiimStarRatingCode() {
		return hotelRiimStarRatingCode;
	}
	public void setHotelRiimStarRatingCode(String hotelRiimStarRatingCode) {
		this.hotelRiimStarRatingCode = hotelRiimStarRatingCode;
	}
	public String getInternalCode2() {
		return internalCode2;
	}
	public void setInternalCode2(String internalCode2) {
		this.internalCode2 = internalCode2;
	}
	public String getNoOfRooms() {
		return noOfRooms;
	}
	public void setNoOfRooms(String noOfRooms) {
		this.noOfRooms = noOfRooms;
	}
	public String getTravcoRefNo() {
		return travcoRefNo;
	}
	public void setTravcoRefNo(String travcoRefNo) {
		this.travcoRefNo = travcoRefNo;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getAgentRefNo() {
		return agentRefNo;
	}
	public void setAgentRefNo(String agentRefNo) {
		this.agentRefNo = agentRefNo;
	}

	public String getPriceDisp() {
		return priceDisp;
	}
	public void setPriceDisp(String priceDisp) {
		this.priceDisp = priceDisp;
	}
	public String getCancellationPolicy() {
		return cancellationPolicy;
	}
	public void setCancellationPolicy(String cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}
	public Map<String,String> getRoomAmenities() {
		return roomAmenities;
	}
	public void setRoomAmenities(Map<String,String> roomAmenities) {
		this.roomAmenities = roomAmenities;
	}
	public String getArrDate() {
		return arrDate;
	}
	public void setArrDate(String arrDate) {
		this.arrDate = arrDate;
	}
	public String getChildAges() {
		return childAges;
	}
	public void setChildAges(String childAges) {
		this.childAges = childAges;
	}
	public String getRoomIndex() {
		return roomIndex;
	}
	public void setRoomIndex(String roomIndex) {
		this.roomIndex = roomIndex;
	}
	public List<RoomRateInfoBean> getRoomRatesInfo() {
		return roomRatesInfo;
	}
	public void setRoomRatesInfo(List<RoomRateInfoBean> roomRatesInfo) {
		this.roomRatesInfo = roomRatesInfo;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getIsPackageRate() {
		return isPackageRate;
	}
	public void setIsPackageRate(String isPackageRate) {
		this.isPackageRate = isPackageRate;
	}
	public String getB2CRates() {
		return b2CRates;
	}
	public void setB2CRates(String b2cRates) {
		// The parameter b2cRates differs from the field b2CRates only in letter case, so this bare
		// assignment writes the field. Giving the parameter exactly the field's name would make
		// the line assign the parameter to itself and leave the field unchanged.
		b2CRates = b2cRates;
	}
	public String getAgentMarkUp() {
		return agentMarkUp;
	}
	public void setAgentMarkUp(String agentMarkUp) {
		this.agentMarkUp = agentMarkUp;
	}
	public String getRoomFare() {
		return roomFare;
	}
	public void setRoomFare(String roomFare) {
		this.roomFare = roomFare;
	}
	public String getRoomTax() {
		return roomTax;
	}
	public void setRoomTax(String roomTax) {
		this.roomTax = roomTax;
	}
	public String getTotalFare() {
		return totalFare;
	}
	public void setTotalFare(String totalFare) {
		this.totalFare = totalFare;
	}
	public String getExtraGuestCharges() {
		return extraGuestCharges;
	}
	public void setExtraGuestCharges(String extraGuestCharges) {
		this.extraGuestCharges = extraGuestCharges;
	}
	public String getChildCharges() {
		return childCharges;
	}
	public void setChildCharges(String childCharges) {
		this.childCharges = childCharges;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getOtherCharges() {
		return otherCharges;
	}
	public void setOtherCharges(String otherCharges) {
		this.otherCharges = otherCharges;
	}
	public String getServiceTax() {
		return serviceTax;
	}
	public void setServiceTax(String serviceTax) {
		this.serviceTax = serviceTax;
	}
	public String getRoomCatType() {
		return roomCatType;
	}
	public void setRoomCatType(String roomCatType) {
		this.roomCatType = roomCatType;
	}
	public String getRoomUnit() {
		return roomUnit;
	}
	public void setRoomUnit(String roomUnit) {
		this.roomUnit = roomUnit;
	}
	public String getRoomSource() {
		return roomSource;
	}
	public void setRoomSource(String roomSource) {
		this.roomSource = roomSource;
	}
	public String getRelPaxId() {
		return relPaxId;
	}
	public void setRelPaxId(String relPaxId) {
		this.relPaxId = relPaxId;
	}
	public String getRateIdentifier() {
		return rateIdentifier;
	}
	public void setRateIdentifier(String rateIdentifier) {
		this.rateIdentifier = rateIdentifier;
	}
	public String getPriceType() {
		return priceType;
	}
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}
	public String getAllowModification() {
		return allowModification;
	}
	public void setAllowModification(String allowModification) {
		this.allowModification = allowModification;
	}
	public String getServiceDate() {
		return serviceDate;
	}
	public void setServiceDate(String serviceDate) {
		this.serviceDate = serviceDate;
	}
	public String getDailyAvailabilityStatus() {
		return dailyAvailabilityStatus;
	}
	public void setDailyAvailabilityStatus(String dailyAvailabilityStatus) {
		this.dailyAvailabilityStatus = dailyAvailabilityStatus;
	}
	public String getDailyPrice() {
		return dailyPrice;
	}
	public void setDailyPrice(String dailyPrice) {
		this.dailyPrice = dailyPrice;
	}
	
	public List<String> getRoomValue() {
		return roomValue;
	}
	public void setRoomValue(List<String> roomValue) {
		this.roomValue = roomValue;
	}
	public List<String> getRoomValueId() {
		return roomValueId;
	}
	public void setRoomValueId(List<String> roomValueId) {
		this.roomValueId = roomValueId;
	}
	
	public String getRoomTypeId() {
		return roomTypeId;
	}
	public void setRoomTypeId(String roomTypeId) {
		this.roomTypeId = roomTypeId;
	}
	public List<String> getRoomNumbers() {
		return roomNumbers;
	}
	public void setRoomNumbers(List<String> roomNumbers) {
		this.roomNumbers = roomNumbers;
	}
	public String getAvailabilityStatus() {
		return availabilityStatus;
	}
	public void setAvailabilityStatus(String availabilityStatus) {
		this.availabilityStatus = availabilityStatus;
	}
	public String getRoomNo() {
		return roomNo;
	}
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public List<HotelPaxes> getPaxes() {
		return paxes;
	}
	public void setPaxes(List<HotelPaxes> paxes) {
		this.paxes = paxes;
	}
	public List<Map<String, String>> getDayRatesList() {
		return dayRatesList;
	}
	public void setDayRatesList(List<Map<String, String>> dayRatesList) {
		this.dayRatesList = dayRatesList;
	}
	/**
	 * @return the rateType
	 */
	public String getRateType() {
		return rateType;
	}
	/**
	 * @param rateType the rateType to set
	 */
	public void setRateType(String rateType) {
		this.rateType = rateType;
	}
	/**
	 * @return the promoId
	 */
	public String getPromoId() {
		return promoId;
	}
	/**
	 * @param promoId the promoId to set
	 */
	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}
	/**
	 * @return the chargeableRateInfo
	 */
	public ChargeableRateInfoBean getChargeableRateInfo() {
		return chargeableRateInfo;
	}
	/**
	 * @param chargeableRateInfo the chargeableRateInfo to set
	 */
	public void setChargeableRateInfo(ChargeableRateInfoBean chargeableRateInfo) {
		this.chargeableRateInfo = chargeableRateInfo;
	}
	/**
	 * @return the taxRate
	 */
	public String getTaxRate() {
		return taxRate;
	}
	/**
	 * @param taxRate the taxRate to set
	 */
	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}
	/**
	 * @return the currentAllotment
	 */
	public String getCurrentAllotment() {
		return currentAllotment;
	}
	/**
	 * @param currentAllotment the currentAllotment to set
	 */
	public void setCurrentAllotment(String currentAllotment) {
		this.currentAllotment = currentAllotment;
	}
	/**
	 * @return the promo
	 */
	public String getPromo() {
		return promo;
	}
	/**
	 * @param promo the promo to set
	 */
	public void setPromo(String promo) {
		this.promo = promo;
	}
	/**
	 * @return the guaranteeRequired
	 */
	public String getGuaranteeRequired() {
		return guaranteeRequired;
	}
	/**
	 * @param guaranteeRequired the guaranteeRequired to set
	 */
	public void setGuaranteeRequired(String guaranteeRequired) {
		this.guaranteeRequired = guaranteeRequired;
	}
	/**
	 * @return the nonRefundable
	 */
	public String getNonRefundable() {
		return nonRefundable;
	}
	/**
	 * @param nonRefundable the nonRefundable to set
	 */
	public void setNonRefundable(String nonRefundable) {
		this.nonRefundable = nonRefundable;
	}
	/**
	 * @return the depositRequired
	 */
	public String getDepositRequired() {
		return depositRequired;
	}
	/**
	 * @param depositRequired the depositRequired to set
	 */
	public void setDepositRequired(String depositRequired) {
		this.depositRequired = depositRequired;
	}
	/**
	 * @return the rateChange
	 */
	public String getRateChange() {
		return rateChange;
	}
	/**
	 * @param rateChange the rateChange to set
	 */
	public void setRateChange(String rateChange) {
		this.rateChange = rateChange;
	}
	/**
	 * @return the roomGroup
	 */
	public RoomGroupBean getRoomGroup() {
		return roomGroup;
	}
	/**
	 * @param roomGroup the roomGroup to set
	 */
	public void setRoomGroup(RoomGroupBean roomGroup) {
		this.roomGroup = roomGroup;
	}
	public List<CancelPolicyInfoBean> getCancelPolicyInfoList() {
		return cancelPolicyInfoList;
	}
	public void setCancelPolicyInfoList(List<CancelPolicyInfoBean> cancelPolicyInfoList) {
		this.cancelPolicyInfoList = cancelPolicyInfoList;
	}
	public String getPriceBreakdown() {
		return priceBreakdown;
	}
	public void setPriceBreakdown(String priceBreakdown) {
		this.priceBreakdown = priceBreakdown;
	}
	/**
	 * @return the promoType
	 */
	public String getPromoType() {
		return promoType;
	}
	/**
	 * @param promoType the promoType to set
	 */
	public void setPromoType(String promoType) {
		this.promoType = promoType;
	}
	/**
	 * @return the roomTypeRunNo
	 */
	public String getRoomTypeRunNo() {
		return roomTypeRunNo;
	}
	/**
	 * @param roomTypeRunNo the roomTypeRunNo to set
	 */
	public void setRoomTypeRunNo(String roomTypeRunNo) {
		this.roomTypeRunNo = roomTypeRunNo;
	}
	/**
	 * @return the promoDescription
	 */
	public String getPromoDescription() {
		return promoDescription;
	}
	/**
	 * @param promoDescription the promoDescription to set
	 */
	public void setPromoDescription(String promoDescription) {
		this.promoDescription = promoDescription;
	}
	/**
	 * @return the smokingPreferences
	 */
	public String getSmokingPreferences() {
		return smokingPreferences;
	}
	/**
	 * @param smokingPreferences the smokingPreferences to set
	 */
	public void setSmokingPreferences(String smokingPreferences) {
		this.smokingPreferences = smokingPreferences;
	}
	/**
	 * @return the supplierType
	 */
	public String getSupplierType() {
		return supplierType;
	}
	/**
	 * @param supplierType the supplierType to set
	 */
	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}
	/**
	 * @return the roomTypeCode
	 */
	public String getRoomTypeCode() {
		return roomTypeCode;
	}
	/**
	 * @param roomTypeCode the roomTypeCode to set
	 */
	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}
	/**
	 * @return the bedTypes
	 */
	public List<BedTypeBean> getBedTypes() {
		return bedTypes;
	}
	/**
	 * @param bedTypes the bedTypes to set
	 */
	public void setBedTypes(List<BedTypeBean> bedTypes) {
		this.bedTypes = bedTypes;
	}
	/**
	 * @return the propertyId
	 */
	public String getPropertyId() {
		return propertyId;
	}
	/**
	 * @param propertyId the propertyId to set
	 */
	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
	}
	/**
	 * @return the rateDescription
	 */
	public String getRateDescription() {
		return rateDescription;
	}
	/**
	 * @param rateDescription the rateDescription to set
	 */
	public void setRateDescription(String rateDescription) {
		this.rateDescription = rateDescription;
	}
	/**
	 * @return the rateOccupancyPerRoom
	 */
	public String getRateOccupancyPerRoom() {
		return rateOccupancyPerRoom;
	}
	/**
	 * @param rateOccupancyPerRoom the rateOccupancyPerRoom to set
	 */
	public void setRateOccupancyPerRoom(String rateOccupancyPerRoom) {
		this.rateOccupancyPerRoom = rateOccupancyPerRoom;
	}
	/**
	 * @return the roomTypeDescription
	 */
	public String getRoomTypeDescription() {
		return roomTypeDescription;
	}
	/**
	 * @param roomTypeDescription the roomTypeDescription to set
	 */
	public void setRoomTypeDescription(String roomTypeDescription) {
		this.roomTypeDescription = roomTypeDescription;
	}
	/**
	 * @return the deepLink
	 */
	public String getDeepLink() {
		return deepLink;
	}
	/**
	 * @param deepLink the deepLink to set
	 */
	public void setDeepLink(String deepLink) {
		this.deepLink = deepLink;
	}
	/**
	 * @return the valueAdds
	 */
	public ValueAddsBean getValueAdds() {
		return valueAdds;
	}
	/**
	 * @param valueAdds the valueAdds to set
	 */
	public void setValueAdds(ValueAddsBean valueAdds) {
		this.valueAdds = valueAdds;
	}
	/**
	 * @return the quotedOccupancy
	 */
	public String getQuotedOccupancy() {
		return quotedOccupancy;
	}
	/**
	 * @param quotedOccupancy the quotedOccupancy to set
	 */
	public void setQuotedOccupancy(String quotedOccupancy) {
		this.quotedOccupancy = quotedOccupancy;
	}
	/**
	 * @return the minGuestAge
	 */
	public String getMinGuestAge() {
		return minGuestAge;
	}
	/**
	 * @param minGuestAge the minGuestAge to set
	 */
	public void setMinGuestAge(String minGuestAge) {
		this.minGuestAge = minGuestAge;
	}
	/**
	 * @return the rateCode
	 */
	public String getRateCode() {
		return rateCode;
	}
	/**
	 * @param rateCode the rateCode to set
	 */
	public void setRateCode(String rateCode) {
		this.rateCode = rateCode;
	}
	/**
	 * @return the immediateChargeRequired
	 */
	public String getImmediateChargeRequired() {
		return immediateChargeRequired;
	}
	/**
	 * @param immediateChargeRequired the immediateChargeRequired to set
	 */
	public void setImmediateChargeRequired(String immediateChargeRequired) {
		this.immediateChargeRequired = immediateChargeRequired;
	}
	/**
	 * @return the propertyAvail
	 */
	public String getPropertyAvail() {
		return propertyAvail;
	}
	/**
	 * @param propertyAvail the propertyAvail to set
	 */
	public void setPropertyAvail(String propertyAvail) {
		this.propertyAvail = propertyAvail;
	}
	/**
	 * @return the rateKey
	 */
	public String getRateKey() {
		return rateKey;
	}
	/**
	 * @param rateKey the rateKey to set
	 */
	public void setRateKey(String rateKey) {
		this.rateKey = rateKey;
	}
	/**
	 * @return the rateClass
	 */
	public String getRateClass() {
		return rateClass;
	}
	/**
	 * @param rateClass the rateClass to set
	 */
	public void setRateClass(String rateClass) {
		this.rateClass = rateClass;
	}
	/**
	 * @return the net
	 */
	public String getNet() {
		return net;
	}
	/**
	 * @param net the net to set
	 */
	public void setNet(String net) {
		this.net = net;
	}
	/**
	 * @return the paymentType
	 */
	public String getPaymentType() {
		return paymentType;
	}
	/**
	 * @param paymentType the paymentType to set
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	/**
	 * @return the boardCode
	 */
	public String getBoardCode() {
		return boardCode;
	}
	/**
	 * @param boardCode the boardCode to set
	 */
	public void setBoardCode(String boardCode) {
		this.boardCode = boardCode;
	}
	/**
	 * @return the boardName
	 */
	public String getBoardName() {
		return boardName;
	}
	/**
	 * @param boardName the boardName to set
	 */
	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}
	/**
	 * @return the packaging
	 */
	public String getPackaging() {
		return packaging;
	}
	/**
	 * @param packaging the packaging to set
	 */
	public void setPackaging(String packaging) {
		this.packaging = packaging;
	}
	/**
	 * @return the room
	 */
	public String getRoom() {
		return room;
	}
	/**
	 * @param room the room to set
	 */
	public void setRoom(String room) {
		this.room = room;
	}
	/**
	 * @return the adults
	 */
	public String getAdults() {
		return adults;
	}
	/**
	 * @param adults the adults to set
	 */
	public void setAdults(String adults) {
		this.adults = adults;
	}
	/**
	 * @return the children
	 */
	public String getChildren() {
		return children;
	}
	/**
	 * @param children the children to set
	 */
	public void setChildren(String children) {
		this.children = children;
	}
	/**
	 * @return the childrenAges
	 */
	public String getChildrenAges() {
		return childrenAges;
	}
	/**
	 * @param childrenAges the childrenAges to set
	 */
	public void setChildrenAges(String childrenAges) {
		this.childrenAges = childrenAges;
	}
	/**
	 * @return the rateInfo
	 */
	public List<RateInfoBean> getRateInfo() {
		return rateInfo;
	}
	/**
	 * @param rateInfo the rateInfo to set
	 */
	public void setRateInfo(List<RateInfoBean> rateInfo) {
		this.rateInfo = rateInfo;
	}
	/**
	 * @return the offers
	 */
	public Map<String,String> getOffers() {
		return offers;
	}
	/**
	 * @param offers the offers to set
	 */
	public void setOffers(Map<String,String> offers) {
		this.offers = offers;
	}
	/**
	 * @return the rateBreakDown
	 */
	public Map<String,String> getRateBreakDown() {
		return rateBreakDown;
	}
	/**
	 * @param rateBreakDown the rateBreakDown to set
	 */
	public void setRateBreakDown(Map<String,String>  rateBreakDown) {
		this.rateBreakDown = rateBreakDown;
	}
	/**
	 * @return the promotion
	 */
	public Map<String,String>  getPromotion() {
		return promotion;
	}
	/**
	 * @param promotion the promotion to set
	 */
	public void setPromotion(Map<String,String>  promotion) {
		this.promotion = promotion;
	}
	/**
	 * @return the shiftRates
	 */
	public List<ShiftRateBean> getShiftRates() {
		return shiftRates;
	}
	/**
	 * @param shiftRates the shiftRates to set
	 */
	public void setShiftRates(List<ShiftRateBean> shiftRates) {
		this.shiftRates = shiftRates;
	}
	/**
	 * @return the rateSupplement
	 */
	public List<RateSupplementBean> getRateSupplement() {
		return rateSupplement;
	}
	/**
	 * @param rateSupplement the rateSupplement to set
	 */
	public void setRateSupplement(List<RateSupplementBean> rateSupplement) {
		this.rateSupplement = rateSupplement;
	}
	/**
	 * @return the rateName
	 */
	public String getRateName() {
		return rateName;
	}
	/**
	 * @param rateName the rateName to set
	 */
	public void setRateName(String rateName) {
		this.rateName = rateName;
	}
	/**
	 * @return the taxIncluded
	 */
	public String getTaxIncluded() {
		return taxIncluded;
	}
	/**
	 * @param taxIncluded the taxIncluded to set
	 */
	public void setTaxIncluded(String taxIncluded) {
		this.taxIncluded = taxIncluded;
	}
	/**
	 * @return the agCommission
	 */
	public String getAgCommission() {
		return agCommission;
	}
	/**
	 * @param agCommission the agCommission to set
	 */
	public void setAgCommission(String agCommission) {
		this.agCommission = agCommission;
	}
	/**
	 * @return the commissionVAT
	 */
	public String getCommissionVAT() {
		return commissionVAT;
	}
	/**
	 * @param commissionVAT the commissionVAT to set
	 */
	public void setCommissionVAT(String commissionVAT) {
		this.commissionVAT = commissionVAT;
	}
	/**
	 * @return the commissionPCT
	 */
	public String getCommissionPCT() {
		return commissionPCT;
	}
	/**
	 * @param commissionPCT the commissionPCT to set
	 */
	public void setCommissionPCT(String commissionPCT) {
		this.commissionPCT = commissionPCT;
	}
	/**
	 * @return the twin
	 */
	public String getTwin() {
		return twin;
	}
	/**
	 * @param twin the twin to set
	 */
	public void setTwin(String twin) {
		this.twin = twin;
	}
	/**
	 * @return the maxOccupancy
	 */
	public String getMaxOccupancy() {
		return maxOccupancy;
	}
	/**
	 * @param maxOccupancy the maxOccupancy to set
	 */
	public void setMaxOccupancy(String maxOccupancy) {
		this.maxOccupancy = maxOccupancy;
	}
	/**
	 * @return the maxAdultWithChildren
	 */
	public String getMaxAdultWithChildren() {
		return maxAdultWithChildren;
	}
	/**
	 * @param maxAdultWithChildren the maxAdultWithChildren to set
	 */
	public void setMaxAdultWithChildren(String maxAdultWithChildren) {
		this.maxAdultWithChildren = maxAdultWithChildren;
	}
	/**
	 * @return the minChildAge
	 */
	public String getMinChildAge() {
		return minChildAge;
	}
	/**
	 * @param minChildAge the minChildAge to set
	 */
	public void setMinChildAge(String minChildAge) {
		this.minChildAge = minChildAge;
	}
	/**
	 * @return the maxChildAge
	 */
	public String getMaxChildAge() {
		return maxChildAge;
	}
	/**
	 * @param maxChildAge the maxChildAge to set
	 */
	public void setMaxChildAge(String maxChildAge) {
		this.maxChildAge = maxChildAge;
	}
	/**
	 * @return the maxAdult
	 */
	public String getMaxAdult() {
		return maxAdult;
	}
	/**
	 * @param maxAdult the maxAdult to set
	 */
	public void setMaxAdult(String maxAdult) {
		this.maxAdult = maxAdult;
	}
	/**
	 * @return the maxExtraBed
	 */
	public String getMaxExtraBed() {
		return maxExtraBed;
	}
	/**
	 * @param maxExtraBed the maxExtraBed to set
	 */
	public void setMaxExtraBed(String maxExtraBed) {
		this.maxExtraBed = maxExtraBed;
	}
	/**
	 * @return the extraBedPrice
	 */
	public String getExtraBedPrice() {
		return extraBedPrice;
	}
	/**
	 * @param extraBedPrice the extraBedPrice to set
	 */
	public void setExtraBedPrice(String extraBedPrice) {
		this.extraBedPrice = extraBedPrice;
	}
	/**
	 * @return the maxChildren
	 */
	public String getMaxChildren() {
		return maxChildren;
	}
	/**
	 * @param maxChildren the maxChildren to set
	 */
	public void setMaxChildren(String maxChildren) {
		this.maxChildren = maxChildren;
	}
	
	/**
	 * @return the specialReqCount
	 */
	public String getSpecialReqCount() {
		return specialReqCount;
	}
	/**
	 * @param specialReqCount the specialReqCount to set
	 */
	public void setSpecialReqCount(String specialReqCount) {
		this.specialReqCount = specialReqCount;
	}
	
	/**
	 * @return the specialRequestBean
	 */
	public List<SpecialRequestBean> getSpecialRequestBean() {
		return specialRequestBean;
	}
	/**
	 * @param specialRequestBean the specialRequestBean to set
	 */
	public void setSpecialRequestBean(List<SpecialRequestBean> specialRequestBean) {
		this.specialRequestBean = specialRequestBean;
	}
	/**
	 * @return the rateBasesCount
	 */
	public String getRateBasesCount() {
		return rateBasesCount;
	}
	/**
	 * @param rateBasesCount the rateBasesCount to set
	 */
	public void setRateBasesCount(String rateBasesCount) {
		this.rateBasesCount = rateBasesCount;
	}

	/**
	 * @return the roomRateDetails
	 */
	public List<RoomRateDetails> getRoomRateDetails() {
		return roomRateDetails;
	}
	/**
	 * @param roomRateDetails the roomRateDetails to set
	 */
	public void setRoomRateDetails(List<RoomRateDetails> roomRateDetails) {
		this.roomRateDetails = roomRateDetails;
	}
	
	public double getTboCombinedRoomFare() {
		return tboCombinedRoomFare;
	}
	/**
	 * Accepts any double, including negative values, with no range check. The value replaces the
	 * previous one rather than adding to it, so combining several room fares must be done before
	 * the call.
	 */
	public void setTboCombinedRoomFare(double tboCombinedRoomFare) {
		this.tboCombinedRoomFare = tboCombinedRoomFare;
	}
	public String getRoomRunNo() {
		return roomRunNo;
	}
	public void setRoomRunNo(String roomRunNo) {
		this.roomRunNo = roomRunNo;
	}
	public String getLookedForTest() {
		return lookedForTest;
	}
	public void setLookedForTest(String lookedForTest) {
		this.lookedForTest = lookedForTest;
	}
	
	
	public List<RoomTypeBean> getRoomTypeBeanList() {
		return roomTypeBeanList;
	}
	public void setRoomTypeBeanList(List<RoomTypeBean> roomTypeBeanList) {
		this.roomTypeBeanList = roomTypeBeanList;
	}
	
	public String getSelectedRateBasisId() {
		return selectedRateBasisId;
	}
	public void setSelectedRateBasisId(String selectedRateBasisId) {
		this.selectedRateBasisId = selectedRateBasisId;
	}

	public String getRateBasiDesc() {
		return rateBasiDesc;
	}
	public void setRateBasiDesc(String rateBasiDesc) {
		this.rateBasiDesc = rateBasiDesc;
	}
	public String getTarrifNote() {
		return tarrifNote;
	}
	public void setTarrifNote(String tarrifNote) {
		this.tarrifNote = tarrifNote;
	}
	
	
	/**
	 * @return the noOfAvailRooms
	 */
	public String getNoOfAvailRooms() {
		return noOfAvailRooms;
	}
	/**
	 * @param noOfAvailRooms the noOfAvailRooms to set
	 */
	public void setNoOfAvailRooms(String noOfAvailRooms) {
		this.noOfAvailRooms = noOfAvailRooms;
	}
	
	/**
	 * @return the ratePlanCode
	 */
	public String getRatePlanCode() {
		return ratePlanCode;
	}
	/**
	 * @param ratePlanCode the ratePlanCode to set
	 */
	public void setRatePlanCode(String ratePlanCode) {
		this.ratePlanCode = ratePlanCode;
	}
	
	
	public String getBoard() {
		return board;
	}
	public void setBoard(String board) {
		this.board = board;
	}

	public String getGrossPrice() {
		return grossPrice;
	}
	public void setGrossPrice(String grossPrice) {
		this.grossPrice = grossPrice;
	}
	public String getNett() {
		return nett;
	}
	public void setNett(String nett) {
		this.nett = nett;
	}
	public String getServiceAmount() {
		return serviceAmount;
	}
	public void setServiceAmount(String serviceAmount) {
		this.serviceAmount = serviceAmount;
	}
	public List<PriceBreakdownConceptBean> getPriceBreakdownConcept() {
		return priceBreakdownConcept;
	}
	/**
	 * This list is independent of the priceBreakdown string field. Neither is built from the
	 * other, so a consumer reading one will not see data placed in the other.
	 */
	public void setPriceBreakdownConcept(
			List<PriceBreakdownConceptBean> priceBreakdownConcept) {
		this.priceBreakdownConcept = priceBreakdownConcept;
	}
	public String getConceptType() {
		return conceptType;
	}
	public void setConceptType(String conceptType) {
		this.conceptType = conceptType;
	}
	public String getConceptName() {
		return conceptName;
	}
	public void setConceptName(String conceptName) {
		this.conceptName = conceptName;
	}
	public List<Items> getItemValues() {
		return itemValues;
	}
	public void setItemValues(List<Items> itemValues) {
		this.itemValues = itemValues;
	}

		public List<HotelRoomsDetailsBean> getHotelRoomsDetails() {
			return hotelRoomsDetails;
		}
		public void setHotelRoomsDetails(List<HotelRoomsDetailsBean> hotelRoomsDetails) {
			this.hotelRoomsDetails = hotelRoomsDetails;
		}
		public String getIsRefundable() {
			return isRefundable;
		}
		public void setIsRefundable(String isRefundable) {
			this.isRefundable = isRefundable;
		}
		public List<String> getInclusions() {
			return inclusions;
		}
		public void setInclusions(List<String> inclusions) {
			this.inclusions = inclusions;
		}
		public HotelMealBean getMealBean() {
			return mealBean;
		}
		public void setMealBean(HotelMealBean mealBean) {
			this.mealBean = mealBean;
		}
		public String getSelectedBedTypeId() {
			return selectedBedTypeId;
		}
		public void setSelectedBedTypeId(String selectedBedTypeId) {
			this.selectedBedTypeId = selectedBedTypeId;
		}
		public String getSelectedBedTypeObj() {
			return selectedBedTypeObj;
		}
		public void setSelectedBedTypeObj(String selectedBedTypeObj) {
			this.selectedBedTypeObj = selectedBedTypeObj;
		}
		
		/**
		 * offerPresent is a string flag kept apart from the offers map, the hotelOfferBean list
		 * and the promo fields. It is not set automatically when any of those is filled.
		 */
		public String getOfferPresent() {
			return offerPresent;
		}
		public void setOfferPresent(String offerPresent) {
			this.offerPresent = offerPresent;
		}
		
		public List<String> getRoomOptions() {
			return roomOptions;
		}
		public void setRoomOptions(List<String> roomOptions) {
			this.roomOptions = roomOptions;
		}
		
		public List<HotelOfferBean> getHotelOfferBean() {
			return hotelOfferBean;
		}
		public void setHotelOfferBean(List<HotelOfferBean> hotelOfferBean) {
			this.hotelOfferBean = hotelOfferBean;
		}
		
		public List<String> getAllCancellationPolicy() {
			return allCancellationPolicy;
		}
		public void setAllCancellationPolicy(List<String> allCancellationPolicy) {
			this.allCancellationPolicy = allCancellationPolicy;
		}
		
		public List<HotelSupplementsBean> getHotelSuppBeanList() {
			return hotelSuppBeanList;
		}
		public void setHotelSuppBeanList(List<HotelSupplementsBean> hotelSuppBeanList) {
			this.hotelSuppBeanList = hotelSuppBeanList;
		}
		
		public String getAmendment() {
			return amendment;
		}
		public void setAmendment(String amendment) {
			this.amendment = amendment;
		}
		
		public double getPerRoomTotalWithSurcharges() {
			return perRoomTotalWithSurcharges;
		}
		public void setPerRoomTotalWithSurcharges(double perRoomTotalWithSurcharges) {
			this.perRoomTotalWithSurcharges = perRoomTotalWithSurcharges;
		}
		
		public double getPerRoomTotalSurcharges() {
			return perRoomTotalSurcharges;
		}
		public void setPerRoomTotalSurcharges(double perRoomTotalSurcharges) {
			this.perRoomTotalSurcharges = perRoomTotalSurcharges;
		}
		public String getCancelPolicyXml() {
			return cancelPolicyXml;
		}
		public void setCancelPolicyXml(String cancelPolicyXml) {
			this.cancelPolicyXml = cancelPolicyXml;
		}
		
		
		
		/**
		 * roomAmenitiesStr is a text form held beside the roomAmenities map. No conversion runs
		 * between them, so updating one leaves the other as it was.
		 */
		public String getRoomAmenitiesStr() {
			return roomAmenitiesStr;
		}
		public void setRoomAmenitiesStr(String roomAmenitiesStr) {
			this.roomAmenitiesStr = roomAmenitiesStr;
		}
		
		
		public Map<String, Float> getTaxMap() {
			return taxMap;
		}
		/**
		 * Stores the caller's map itself. Later put or remove calls the caller makes on that map
		 * change what getTaxMap returns and what gets serialized.
		 */
		public void setTaxMap(Map<String, Float> taxMap) {
			this.taxMap = taxMap;
		}
		
		
		
		public String getSharingBed() {
			return sharingBed;
		}
		public void setSharingBed(String sharingBed) {
			this.sharingBed = sharingBed;
		}
		public Boolean getIsDepositRequired() {
			return isDepositRequired;
		}
		public void setIsDepositRequired(Boolean isDepositRequired) {
			this.isDepositRequired = isDepositRequired;
		}
		
		
		
		public List<String> getEssentialInfomation() {
			return essentialInfomation;
		}
		public void setEssentialInfomation(List<String> essentialInfomation) {
			this.essentialInfomation = essentialInfomation;
		}
		public int getDotwValidAdults() {
			return DotwValidAdults;
		}
		public void setDotwValidAdults(int dotwValidAdults) {
			// DotwValidAdults is the field and dotwValidAdults the parameter, so no this prefix is
			// needed. A parameter spelled exactly like the field would turn this line into a
			// self-assignment.
			DotwValidAdults = dotwValidAdults;
		}
		public int getDotwValidChilds() {
			return DotwValidChilds;
		}
		public void setDotwValidChilds(int dotwValidChilds) {
			DotwValidChilds = dotwValidChilds;
		}
		
		
		public String getDotwValidOccupancy() {
			return DotwValidOccupancy;
		}
		public void setDotwValidOccupancy(String dotwValidOccupancy) {
			// DotwValidOccupancy is a String, unlike the two int counts above it. It can therefore
			// be null and then drops out of the JSON, while the counts always appear.
			DotwValidOccupancy = dotwValidOccupancy;
		}
		
		
		
		public boolean isDOTValidOccupancy() {
			return isDOTValidOccupancy;
		}
		public void setDOTValidOccupancy(boolean isDOTValidOccupancy) {
			this.isDOTValidOccupancy = isDOTValidOccupancy;
		}
		public String getMinStay() {
			return minStay;
		}
		public void setMinStay(String minStay) {
			this.minStay = minStay;
		}
		public String getDateApplyMinStay() {
			return dateApplyMinStay;
		}
		public void setDateApplyMinStay(String dateApplyMinStay) {
			this.dateApplyMinStay = dateApplyMinStay;
		}
		/**
		 * The element type HotelFeesObjBean is imported from the expedia roomavailability package.
		 * The list is stored by reference like the other collections.
		 */
		public List<HotelFeesObjBean> getHotelFeesObj() {
			return hotelFeesObj;
		}
		public void setHotelFeesObj(List<HotelFeesObjBean> hotelFeesObj) {
			this.hotelFeesObj = hotelFeesObj;
		}
		
		
		
		
		public String getRateCommentsId() {
			return rateCommentsId;
		}
		public void setRateCommentsId(String rateCommentsId) {
			this.rateCommentsId = rateCommentsId;
		}

		public String getAllocationDetails() {
			return allocationDetails;
		}
		public void setAllocationDetails(String allocationDetails) {
			this.allocationDetails = allocationDetails;
		}

		public String getSelectedRateBasis() {
			return selectedRateBasis;
		}
		public void setSelectedRateBasis(String selectedRateBasis) {
			this.selectedRateBasis = selectedRateBasis;
		}
		
		
		public double getRoomTotalPrice() {
			return roomTotalPrice;
		}
		public void setRoomTotalPrice(double roomTotalPrice) {
			this.roomTotalPrice = roomTotalPrice;
		}
		public double getTotalTax() {
			return totalTax;
		}
		public void setTotalTax(double totalTax) {
			this.totalTax = totalTax;
		}
		public double getUpdateRoomFare() {
			return updateRoomFare;
		}
		public void setUpdateRoomFare(double updateRoomFare) {
			// Replaces the stored value outright. It does not add to the previous fare or touch
			// roomFare, which is a separate String field.
			this.updateRoomFare = updateRoomFare;
		}
		
}
