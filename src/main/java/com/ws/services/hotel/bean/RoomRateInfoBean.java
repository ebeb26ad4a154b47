/*
 * Holds one room rate as a flat, mutable set of values, with a getter and setter per field and no
 * logic between them. Most values are text, including counts, amounts and yes/no flags, so any
 * parsing or defaulting happens in the code that fills or reads the bean. Nested detail sits in
 * other bean types, lists and string maps, which are stored and handed back by reference and never
 * copied. The class overrides neither equals nor hashCode, so two instances with equal values are
 * still distinct as map keys or set members, and toString renders the fields for logging.
 */
package com.ws.services.hotel.bean;

import com.ws.services.hotel.bean.hotelSearch.ShiftRateBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RoomRateInfoBean implements Serializable {

	/**
	 * Fixed at 1 so that a serialized form written before a field was added still loads, with the
	 * new field left null; changing the number makes such forms fail with InvalidClassException.
	 * Serializing an instance also needs every referenced bean, list and map to be serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String rateType;

	private String promoId;

	private ChargeableRateInfoBean chargeableRateInfo;

	private String taxRate;

	private String promo;

	/**
	 * Stored as text rather than boolean, like nonRefundable, depositRequired,
	 * immediateChargeRequired and taxIncluded below. The bean never reads it, so readers must test
	 * for whatever value the filler wrote.
	 */
	private String guaranteeRequired;

	/**
	 * One of three cancellation representations, alongside CancelPolicyInfoList and
	 * allCancellationPolicies. No method here keeps them in step, so setting one leaves the others
	 * as they were.
	 */
	private List<String> cancellationPolicy;

	private String nonRefundable;

	private String depositRequired;

	private String rateChange;

	/**
	 * Starts with a capital, as do CancelPolicyInfoList, BedTypes and ValueAdds. Their setters
	 * therefore assign without this, because the lowercase parameter name differs from the field
	 * name.
	 */
	private RoomGroupBean RoomGroup;

	private List<CancelPolicyInfoBean> CancelPolicyInfoList;

	private String priceBreakdown;

	private String promoType;

	private String promoDescription;

	private String smokingPreferences;

	private String supplierType;

	private String roomTypeCode;

	private List<BedTypeBean> BedTypes;

	private String propertyId;

	private String rateDescription;

	/**
	 * Like quotedOccupancy and room, this is text that the bean stores without relating it to
	 * adults or children.
	 */
	private String rateOccupancyPerRoom;

	private String roomTypeDescription;

	private String deepLink;

	private ValueAddsBean ValueAdds;

	private String quotedOccupancy;

	private String minGuestAge;

	private String rateCode;

	private String immediateChargeRequired;

	private String propertyAvail;

	private String rateKey;

	private String rateClass;

	/**
	 * Amounts such as net, taxRate and the commission fields are text, and no numeric form is kept
	 * here, so callers must parse them before any sum or comparison.
	 */
	private String net;

	private String paymentType;

	private String boardCode;

	private String boardName;

	private String packaging;

	private String room;

	/**
	 * Guest counts are text, so the bean accepts any string or null and never checks that adults,
	 * children and childrenAges agree with each other.
	 */
	private String adults;

	private String children;

	private String childrenAges;

	private String allCancellationPolicies;

	private List<RateInfoBean> rateInfo;

	/**
	 * The three string maps, offers, rateBreakDown and promotion, hold free key/value pairs; this
	 * class sets no fixed keys.
	 */
	private Map<String, String> offers;

	private Map<String, String> rateBreakDown;

	private Map<String, String> promotion;

	private List<ShiftRateBean> shiftRates;

	private List<RateSupplementBean> rateSupplement;

	private String rateName;

	private String taxIncluded;

	private String agCommission;

	private String commissionVAT;

	private String commissionPCT;

	private String rateComment;

	private String rateCommentsId;

	/**
	 * Returns the stored list itself, not a copy. Every collection getter here works the same way,
	 * so a caller that adds to the result changes this bean.
	 */
	public List<RateInfoBean> getRateInfo() {
		return rateInfo;
	}

	/**
	 * Keeps the caller's list, so later changes to that list show through this bean; null is
	 * stored as given.
	 */
	public void setRateInfo(List<RateInfoBean> rateInfo) {
		this.rateInfo = rateInfo;
	}

	public String getRateKey() {
		return rateKey;
	}

	public void setRateKey(String rateKey) {
		this.rateKey = rateKey;
	}

	public String getPropertyAvail() {
		return propertyAvail;
	}

	public void setPropertyAvail(String propertyAvail) {
		this.propertyAvail = propertyAvail;
	}

	public String getSmokingPreferences() {
		return smokingPreferences;
	}

	public void setSmokingPreferences(String smokingPreferences) {
		this.smokingPreferences = smokingPreferences;
	}

	public String getSupplierType() {
		return supplierType;
	}

	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}

	public String getRoomTypeCode() {
		return roomTypeCode;
	}

	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}

	public List<BedTypeBean> getBedTypes() {
		return BedTypes;
	}

	public void setBedTypes(List<BedTypeBean> bedTypes) {
		// Assigns the field through its capitalized name. If the field were renamed to bedTypes
		// without adding this, the line would assign the parameter to itself and leave the field
		// null.
		BedTypes = bedTypes;
	}

	public String getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
	}

	public String getRateDescription() {
		return rateDescription;
	}

	public void setRateDescription(String rateDescription) {
		this.rateDescription = rateDescription;
	}

	public String getRateOccupancyPerRoom() {
		return rateOccupancyPerRoom;
	}

	public void setRateOccupancyPerRoom(String rateOccupancyPerRoom) {
		this.rateOccupancyPerRoom = rateOccupancyPerRoom;
	}

	public String getRoomTypeDescription() {
		return roomTypeDescription;
	}

	public void setRoomTypeDescription(String roomTypeDescription) {
		this.roomTypeDescription = roomTypeDescription;
	}

	public String getDeepLink() {
		return deepLink;
	}

	public void setDeepLink(String deepLink) {
		this.deepLink = deepLink;
	}

	public ValueAddsBean getValueAdds() {
		return ValueAdds;
	}

	public void setValueAdds(ValueAddsBean valueAdds) {
		// Same pattern as setBedTypes: the capitalized field name is what lets the assignment work
		// without this.
		ValueAdds = valueAdds;
	}

	public String getQuotedOccupancy() {
		return quotedOccupancy;
	}

	public void setQuotedOccupancy(String quotedOccupancy) {
		this.quotedOccupancy = quotedOccupancy;
	}

	public String getMinGuestAge() {
		return minGuestAge;
	}

	public void setMinGuestAge(String minGuestAge) {
		this.minGuestAge = minGuestAge;
	}

	public String getRateCode() {
		return rateCode;
	}

	public void setRateCode(String rateCode) {
		this.rateCode = rateCode;
	}

	public String getImmediateChargeRequired() {
		return immediateChargeRequired;
	}

	public void setImmediateChargeRequired(String immediateChargeRequired) {
		this.immediateChargeRequired = immediateChargeRequired;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getPromoId() {
		return promoId;
	}

	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}

	public ChargeableRateInfoBean getChargeableRateInfo() {
		return chargeableRateInfo;
	}

	public void setChargeableRateInfo(ChargeableRateInfoBean chargeableRateInfo) {
		this.chargeableRateInfo = chargeableRateInfo;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public String getPromo() {
		return promo;
	}

	public void setPromo(String promo) {
		this.promo = promo;
	}

	public String getGuaranteeRequired() {
		return guaranteeRequired;
	}

	public void setGuaranteeRequired(String guaranteeRequired) {
		this.guaranteeRequired = guaranteeRequired;
	}

	public List<String> getCancellationPolicy() {
		return cancellationPolicy;
	}

	public void setCancellationPolicy(List<String> cancellationPolicy) {
		// Stores the list reference as given; it is not merged with CancelPolicyInfoList or
		// allCancellationPolicies.
		this.cancellationPolicy = cancellationPolicy;
	}

	public String getNonRefundable() {
		return nonRefundable;
	}

	public void setNonRefundable(String nonRefundable) {
		this.nonRefundable = nonRefundable;
	}

	public String getDepositRequired() {
		return depositRequired;
	}

	public void setDepositRequired(String depositRequired) {
		this.depositRequired = depositRequired;
	}

	public String getRateChange() {
		return rateChange;
	}

	public void setRateChange(String rateChange) {
		this.rateChange = rateChange;
	}

	public RoomGroupBean getRoomGroup() {
		return RoomGroup;
	}

	public void setRoomGroup(RoomGroupBean roomGroup) {
		// Assigns the capitalized field directly, like setBedTypes.
		RoomGroup = roomGroup;
	}

	public List<CancelPolicyInfoBean> getCancelPolicyInfoList() {
		return CancelPolicyInfoList;
	}

	public void setCancelPolicyInfoList(List<CancelPolicyInfoBean> cancelPolicyInfoList) {
		CancelPolicyInfoList = cancelPolicyInfoList;
	}

	public String getPriceBreakdown() {
		return priceBreakdown;
	}

	public void setPriceBreakdown(String priceBreakdown) {
		this.priceBreakdown = priceBreakdown;
	}

	public String getPromoType() {
		return promoType;
	}

	public void setPromoType(String promoType) {
		this.promoType = promoType;
	}

	public String getPromoDescription() {
		return promoDescription;
	}

	public void setPromoDescription(String promoDescription) {
		this.promoDescription = promoDescription;
	}

	public String getRateClass() {
		return rateClass;
	}

	public void setRateClass(String rateClass) {
		this.rateClass = rateClass;
	}

	public String getNet() {
		return net;
	}

	public void setNet(String net) {
		this.net = net;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getBoardCode() {
		return boardCode;
	}

	public void setBoardCode(String boardCode) {
		this.boardCode = boardCode;
	}

	public String getPackaging() {
		return packaging;
	}

	public void setPackaging(String packaging) {
		this.packaging = packaging;
	}

	public String getBoardName() {
		return boardName;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getAdults() {
		return adults;
	}

	public void setAdults(String adults) {
		this.adults = adults;
	}

	public String getChildren() {
		return children;
	}

	public void setChildren(String children) {
		this.children = children;
	}

	public String getChildrenAges() {
		return childrenAges;
	}

	public void setChildrenAges(String childrenAges) {
		this.childrenAges = childrenAges;
	}

	public Map<String, String> getOffers() {
		return offers;
	}

	/**
	 * Stores the map itself, and a null map stays null, so callers reading entries must check for
	 * that.
	 */
	public void setOffers(Map<String, String> offers) {
		this.offers = offers;
	}

	public List<ShiftRateBean> getShiftRates() {
		return shiftRates;
	}

	public void setShiftRates(List<ShiftRateBean> shiftRates) {
		this.shiftRates = shiftRates;
	}

	public Map<String, String> getRateBreakDown() {
		return rateBreakDown;
	}

	public void setRateBreakDown(Map<String, String> rateBreakDown) {
		this.rateBreakDown = rateBreakDown;
	}

	public Map<String, String> getPromotion() {
		return promotion;
	}

	public void setPromotion(Map<String, String> promotion) {
		this.promotion = promotion;
	}

	public String getRateName() {
		return rateName;
	}

	public void setRateName(String rateName) {
		this.rateName = rateName;
	}

	public String getTaxIncluded() {
		return taxIncluded;
	}

	public void setTaxIncluded(String taxIncluded) {
		this.taxIncluded = taxIncluded;
	}

	public String getAgCommission() {
		return agCommission;
	}

	public void setAgCommission(String agCommission) {
		this.agCommission = agCommission;
	}

	public String getCommissionVAT() {
		return commissionVAT;
	}

	public void setCommissionVAT(String commissionVAT) {
		this.commissionVAT = commissionVAT;
	}

	public String getCommissionPCT() {
		return commissionPCT;
	}

	public void setCommissionPCT(String commissionPCT) {
		this.commissionPCT = commissionPCT;
	}

	public List<RateSupplementBean> getRateSupplement() {
		return rateSupplement;
	}

	public void setRateSupplement(List<RateSupplementBean> rateSupplement) {
		this.rateSupplement = rateSupplement;
	}

	public String getRateComment() {
		return rateComment;
	}

	public void setRateComment(String rateComment) {
		this.rateComment = rateComment;
	}

	public String getAllCancellationPolicies() {
		// This field is not part of the toString output, so it will not appear when a rate is
		// logged through toString.
		return allCancellationPolicies;
	}

	public void setAllCancellationPolicies(String allCancellationPolicies) {
		this.allCancellationPolicies = allCancellationPolicies;
	}

	public String getRateCommentsId() {
		// Like allCancellationPolicies, this field is left out of toString.
		return rateCommentsId;
	}

	public void setRateCommentsId(String rateCommentsId) {
		this.rateCommentsId = rateCommentsId;
	}

	/**
	 * Builds one line by string concatenation. Null fields print as null, nested beans print
	 * through their own toString, and lists and maps print in their standard bracketed forms.
	 * Every field appears except allCancellationPolicies and rateCommentsId. For example, a rate
	 * with only rateType "X" set produces output that starts with RoomRateInfoBean [rateType=X,
	 * promoId=null.
	 */
	@Override
	public String toString() {
		return "RoomRateInfoBean [rateType=" + rateType + ", promoId=" + promoId + ", chargeableRateInfo="
				+ chargeableRateInfo + ", taxRate=" + taxRate + ", promo=" + promo + ", guaranteeRequired="
				+ guaranteeRequired + ", cancellationPolicy=" + cancellationPolicy + ", nonRefundable=" + nonRefundable
				+ ", depositRequired=" + depositRequired + ", rateChange=" + rateChange + ", RoomGroup=" + RoomGroup
				+ ", CancelPolicyInfoList=" + CancelPolicyInfoList + ", priceBreakdown=" + priceBreakdown
				+ ", promoType=" + promoType + ", promoDescription=" + promoDescription + ", smokingPreferences="
				+ smokingPreferences + ", supplierType=" + supplierType + ", roomTypeCode=" + roomTypeCode
				+ ", BedTypes=" + BedTypes + ", propertyId=" + propertyId + ", rateDescription=" + rateDescription
				+ ", rateOccupancyPerRoom=" + rateOccupancyPerRoom + ", roomTypeDescription=" + roomTypeDescription
				+ ", deepLink=" + deepLink + ", ValueAdds=" + ValueAdds + ", quotedOccupancy=" + quotedOccupancy
				+ ", minGuestAge=" + minGuestAge + ", rateCode=" + rateCode + ", immediateChargeRequired="
				+ immediateChargeRequired + ", propertyAvail=" + propertyAvail + ", rateKey=" + rateKey + ", rateClass="
				+ rateClass + ", net=" + net + ", paymentType=" + paymentType + ", boardCode=" + boardCode
				+ ", boardName=" + boardName + ", packaging=" + packaging + ", room=" + room + ", adults=" + adults
				+ ", children=" + children + ", childrenAges=" + childrenAges + ", rateInfo=" + rateInfo + ", offers="
				+ offers + ", rateBreakDown=" + rateBreakDown + ", promotion=" + promotion + ", shiftRates="
				+ shiftRates + ", rateSupplement=" + rateSupplement + ", rateName=" + rateName + ", taxIncluded="
				+ taxIncluded + ", agCommission=" + agCommission + ", commissionVAT=" + commissionVAT
				+ ", commissionPCT=" + commissionPCT + ", rateComment=" + rateComment + "]";
	}

}
