/*
 * Carries one priced room option through hotel search as a mutable bean. It holds room identity
 * and occupancy, rate basis, currency, booking and request flags, prices, cancellation rules and
 * per-date allotments, plus nested RateInfos and ValueAdds objects. Every method is a plain getter
 * or setter, so nothing is checked, parsed or derived here. Prices and counts stay strings exactly
 * as the caller set them. Callers fill whatever subset of fields their source provides, and
 * Jackson writes only the non-null ones.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

import com.ws.services.hotel.bean.CancelPolicyInfoBean;
import com.ws.services.hotel.bean.DateAllotBean;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Jackson leaves out any property whose value is null, so unset string, list and object fields
 * drop out of the JSON. The int and boolean fields can never be null, so they are always written,
 * as 0 or false when never set.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class RoomRateDetails implements Serializable{
	
	/**
	 * The serialization version is fixed, so adding or removing fields does not by itself block
	 * reading older serialized instances. Changing this value makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String roomTypeCode;
	private String maxRoomOccupancy;
	private String expediaPropertyId;
	private String propertyAvailable;
	private String minGuestAge;
	private String quotedRoomOccupancy;
	private String rateCode;
	private String roomDescription;
	private String propertyRestricted;
	/**
	 * These two fields have the same names as their types. Inside this class, the bare name means
	 * the field when used as a value and the type when used in a declaration.
	 */
	private RateInfos RateInfos;
	private ValueAdds ValueAdds;
	private String rateBasisRunNo;
	private String rateBasisId;
	private String rateBasisDescription;
	private String rateBasisAllNights;
	private String status;
	private String rateType;
	private String currencyId;
	private String currencyShort;
	private String description;
	private String allowsExtraMeals;
	private String allowsSpecialRequests;
	private String allowsBeddingPreference;
	private String passengerNamesRequiredForBooking;
	private String allocationDetails;
	private String minStay;
	private String dateApplyMinStay;
	private String withinCancellationDeadline;
	private String tariffNotes; 
	private String isBookable;
    private String onRequest;
    /**
     * The price is stored as given, with no numeric parsing. totalPriceFormatted is a separate
     * field, so setting one leaves the other unchanged.
     */
    private String totalPrice;
    private String totalPriceFormatted;
    private String leftToSell;
    /**
     * This count is a string set independently of cancelPolicyInfoBean, and nothing in this class
     * ties it to that list's size. Callers that set one must also set the other to keep them
     * consistent.
     */
    private String cancellationRulesCount;
    private List<CancelPolicyInfoBean> cancelPolicyInfoBean ;
    /**
     * Like cancellationRulesCount, this string count is set independently of dateAllotBean and is
     * never checked against that list's size.
     */
    private String datesCount;
    private List<DateAllotBean> dateAllotBean;
    /**
     * cancellationPolicyList and cancelPolicyXml hold cancellation data apart from
     * cancelPolicyInfoBean. No method here converts between the three forms, so each must be
     * filled by the caller that needs it.
     */
    private List<String> cancellationPolicyList;
    private String cancelPolicyXml;
    /**
     * validAdults and validChilds start at 0 when never set. Because NON_NULL cannot drop
     * primitives, an unset count is written as 0, the same as an explicit zero.
     */
    private int validAdults;
	private int validChilds;
	/**
	 * This string is held apart from validAdults, validChilds and the DOTW flag below; none of
	 * them is derived from another in this class.
	 */
	private String validOccupancy;
	private boolean isDOTWValidOccupancy;
	
	public String getRoomTypeCode ()
	{
		return roomTypeCode;
	}
	
	public void setRoomTypeCode (String roomTypeCode)
	{
		this.roomTypeCode = roomTypeCode;
	}
	
	public String getMaxRoomOccupancy ()
	{
		return maxRoomOccupancy;
	}
	
	public void setMaxRoomOccupancy (String maxRoomOccupancy)
	{
		this.maxRoomOccupancy = maxRoomOccupancy;
	}
	
	public RateInfos getRateInfos ()
	{
		return RateInfos;
	}
	
	public void setRateInfos (RateInfos RateInfos)
	{
		this.RateInfos = RateInfos;
	}
	
	public ValueAdds getValueAdds ()
	{
		return ValueAdds;
	}
	
	public void setValueAdds (ValueAdds ValueAdds)
	{
		this.ValueAdds = ValueAdds;
	}
	
	public String getExpediaPropertyId ()
	{
		return expediaPropertyId;
	}
	
	public void setExpediaPropertyId (String expediaPropertyId)
	{
		this.expediaPropertyId = expediaPropertyId;
	}
	
	public String getPropertyAvailable ()
	{
		return propertyAvailable;
	}
	
	public void setPropertyAvailable (String propertyAvailable)
	{
		this.propertyAvailable = propertyAvailable;
	}
	
	public String getMinGuestAge ()
	{
		return minGuestAge;
	}
	
	public void setMinGuestAge (String minGuestAge)
	{
		this.minGuestAge = minGuestAge;
	}
	
	public String getQuotedRoomOccupancy ()
	{
		return quotedRoomOccupancy;
	}
	
	public void setQuotedRoomOccupancy (String quotedRoomOccupancy)
	{
		this.quotedRoomOccupancy = quotedRoomOccupancy;
	}
	
	public String getRateCode ()
	{
		return rateCode;
	}
	
	public void setRateCode (String rateCode)
	{
		this.rateCode = rateCode;
	}
	
	public String getRoomDescription ()
	{
		return roomDescription;
	}
	
	public void setRoomDescription (String roomDescription)
	{
		this.roomDescription = roomDescription;
	}
	
	public String getPropertyRestricted ()
	{
		return propertyRestricted;
	}
	
	public void setPropertyRestricted (String propertyRestricted)
	{
		this.propertyRestricted = propertyRestricted;
	}
	
	/**
	 * Prints only the first eleven fields, roomTypeCode through propertyRestricted. Rate basis,
	 * price, cancellation and occupancy fields never appear in this output. Null fields print as
	 * the text null, and the nested objects print through their own toString.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [roomTypeCode = "+roomTypeCode+", maxRoomOccupancy = "+maxRoomOccupancy+", RateInfos = "+RateInfos+", ValueAdds = "+ValueAdds+", expediaPropertyId = "+expediaPropertyId+", propertyAvailable = "+propertyAvailable+", minGuestAge = "+minGuestAge+", quotedRoomOccupancy = "+quotedRoomOccupancy+", rateCode = "+rateCode+", roomDescription = "+roomDescription+", propertyRestricted = "+propertyRestricted+"]";
	}

	public String getRateBasisDescription() {
		return rateBasisDescription;
	}

	public void setRateBasisDescription(String rateBasisDescription) {
		this.rateBasisDescription = rateBasisDescription;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	public String getCurrencyShort() {
		return currencyShort;
	}

	public void setCurrencyShort(String currencyShort) {
		this.currencyShort = currencyShort;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAllowsExtraMeals() {
		return allowsExtraMeals;
	}

	public void setAllowsExtraMeals(String allowsExtraMeals) {
		this.allowsExtraMeals = allowsExtraMeals;
	}

	public String getAllowsSpecialRequests() {
		return allowsSpecialRequests;
	}

	public void setAllowsSpecialRequests(String allowsSpecialRequests) {
		this.allowsSpecialRequests = allowsSpecialRequests;
	}

	public String getAllowsBeddingPreference() {
		return allowsBeddingPreference;
	}

	public void setAllowsBeddingPreference(String allowsBeddingPreference) {
		this.allowsBeddingPreference = allowsBeddingPreference;
	}

	public String getPassengerNamesRequiredForBooking() {
		return passengerNamesRequiredForBooking;
	}

	public void setPassengerNamesRequiredForBooking(
			String passengerNamesRequiredForBooking) {
		this.passengerNamesRequiredForBooking = passengerNamesRequiredForBooking;
	}

	public String getAllocationDetails() {
		return allocationDetails;
	}

	public void setAllocationDetails(String allocationDetails) {
		this.allocationDetails = allocationDetails;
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

	public String getWithinCancellationDeadline() {
		return withinCancellationDeadline;
	}

	public void setWithinCancellationDeadline(String withinCancellationDeadline) {
		this.withinCancellationDeadline = withinCancellationDeadline;
	}

	public String getTariffNotes() {
		return tariffNotes;
	}

	public void setTariffNotes(String tariffNotes) {
		this.tariffNotes = tariffNotes;
	}

	public String getIsBookable() {
		return isBookable;
	}

	public void setIsBookable(String isBookable) {
		this.isBookable = isBookable;
	}

	public String getOnRequest() {
		return onRequest;
	}

	public void setOnRequest(String onRequest) {
		this.onRequest = onRequest;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getTotalPriceFormatted() {
		return totalPriceFormatted;
	}

	public void setTotalPriceFormatted(String totalPriceFormatted) {
		this.totalPriceFormatted = totalPriceFormatted;
	}

	public String getLeftToSell() {
		return leftToSell;
	}

	public void setLeftToSell(String leftToSell) {
		this.leftToSell = leftToSell;
	}

	public List<CancelPolicyInfoBean> getCancelPolicyInfoBean() {
		return cancelPolicyInfoBean;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through this
	 * bean. The getter hands back the same reference.
	 */
	public void setCancelPolicyInfoBean(List<CancelPolicyInfoBean> cancelPolicyInfoBean) {
		this.cancelPolicyInfoBean = cancelPolicyInfoBean;
	}

	public List<DateAllotBean> getDateAllotBean() {
		return dateAllotBean;
	}

	/**
	 * Keeps the caller's list reference as is, the same way setCancelPolicyInfoBean does.
	 */
	public void setDateAllotBean(List<DateAllotBean> dateAllotBean) {
		this.dateAllotBean = dateAllotBean;
	}
	

	public String getRateBasisRunNo() {
		return rateBasisRunNo;
	}

	public void setRateBasisRunNo(String rateBasisRunNo) {
		this.rateBasisRunNo = rateBasisRunNo;
	}

	public String getRateBasisId() {
		return rateBasisId;
	}

	public void setRateBasisId(String rateBasisId) {
		this.rateBasisId = rateBasisId;
	}

	public String getRateBasisAllNights() {
		return rateBasisAllNights;
	}

	public void setRateBasisAllNights(String rateBasisAllNights) {
		this.rateBasisAllNights = rateBasisAllNights;
	}

	public String getCancellationRulesCount() {
		return cancellationRulesCount;
	}

	public void setCancellationRulesCount(String cancellationRulesCount) {
		this.cancellationRulesCount = cancellationRulesCount;
	}

	public String getDatesCount() {
		return datesCount;
	}

	public void setDatesCount(String datesCount) {
		this.datesCount = datesCount;
	}

	public List<String> getCancellationPolicyList() {
		return cancellationPolicyList;
	}

	/**
	 * The list is stored by reference, not copied, so outside changes to it remain visible here.
	 */
	public void setCancellationPolicyList(List<String> cancellationPolicyList) {
		this.cancellationPolicyList = cancellationPolicyList;
	}

	public String getCancelPolicyXml() {
		return cancelPolicyXml;
	}

	public void setCancelPolicyXml(String cancelPolicyXml) {
		this.cancelPolicyXml = cancelPolicyXml;
	}
    
	public int getValidAdults() {
		return validAdults;
	}

	public void setValidAdults(int validAdults) {
		this.validAdults = validAdults;
	}

	public int getValidChilds() {
		return validChilds;
	}

	public void setValidChilds(int validChilds) {
		this.validChilds = validChilds;
	}

	public String getValidOccupancy() {
		return validOccupancy;
	}

	public void setValidOccupancy(String validOccupancy) {
		this.validOccupancy = validOccupancy;
	}

	public boolean isDOTWValidOccupancy() {
		return isDOTWValidOccupancy;
	}

	/**
	 * The setter drops the field's "is" prefix and pairs with isDOTWValidOccupancy as a boolean
	 * bean property. The flag stays false until this is called.
	 */
	public void setDOTWValidOccupancy(boolean isDOTWValidOccupancy) {
		this.isDOTWValidOccupancy = isDOTWValidOccupancy;
	}
	
	
}
