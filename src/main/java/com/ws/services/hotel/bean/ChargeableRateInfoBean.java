/*
 * Collects a rate's pricing breakdown as strings: totals and averages, profit and commission
 * figures, fare, tax, discount, surcharge and guest charge components, plus a nested nightly-rates
 * bean, a nested surcharges bean and a list of per-day string maps. No field is derived from
 * another here, so each figure holds only what a caller stored and stays null until set. The class
 * is serializable under a fixed version UID. toString prints every field except the per-day list.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChargeableRateInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String total;
	private String averageRate;
	private String currencyCode;
	private String grossProfitOffline;
	private String averageBaseRate;
	private String maxNightlyRate;
	private String surchargeTotal;
	private String commissionableUsdTotal;
	/**
	 * These two fields are capitalized, but their accessors are getNightlyRatesPerRoom and
	 * getSurcharges. Field-based mappers therefore see the capitalized names and accessor-based
	 * ones see lowercase names, and renaming either side changes only one of the two.
	 */
	private NightlyRatesPerRoomBean NightlyRatesPerRoom;
	private SurchargesBean Surcharges;
	private String nightlyRateTotal;
	private String grossProfitOnline;
	private String isPackageRate;
	private String b2CRates;
	/**
	 * Introspection decapitalizes the getter suffix "B2CRates" to "b2CRates", because its second
	 * character is a digit rather than uppercase, so the accessor property matches this field. The
	 * setter's lowercase-c parameter is harmless because the assignment uses this.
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
	/**
	 * Each element maps string keys to string values, and this class fixes no key names, so
	 * writers and readers of the list must use the same keys.
	 */
	private List<Map<String,String>> dayRatesList;
	// getters and setters
	public String getTotal() {
		return this.total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getAverageRate() {
		return this.averageRate;
	}
	public void setAverageRate(String averageRate) {
		this.averageRate = averageRate;
	}
	public String getCurrencyCode() {
		return this.currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getGrossProfitOffline() {
		return this.grossProfitOffline;
	}
	public void setGrossProfitOffline(String grossProfitOffline) {
		this.grossProfitOffline = grossProfitOffline;
	}
	public String getAverageBaseRate() {
		return this.averageBaseRate;
	}
	public void setAverageBaseRate(String averageBaseRate) {
		this.averageBaseRate = averageBaseRate;
	}
	public String getMaxNightlyRate() {
		return this.maxNightlyRate;
	}
	public void setMaxNightlyRate(String maxNightlyRate) {
		this.maxNightlyRate = maxNightlyRate;
	}
	public String getSurchargeTotal() {
		return this.surchargeTotal;
	}
	public void setSurchargeTotal(String surchargeTotal) {
		this.surchargeTotal = surchargeTotal;
	}
	public String getCommissionableUsdTotal() {
		return this.commissionableUsdTotal;
	}
	public void setCommissionableUsdTotal(String commissionableUsdTotal) {
		this.commissionableUsdTotal = commissionableUsdTotal;
	}
	/**
	 * Returns the nested bean itself, so changes made to it through this reference are visible in
	 * this object.
	 */
	public NightlyRatesPerRoomBean getNightlyRatesPerRoom() {
		return this.NightlyRatesPerRoom;
	}
	public void setNightlyRatesPerRoom(NightlyRatesPerRoomBean nightlyRatesPerRoom) {
		this.NightlyRatesPerRoom = nightlyRatesPerRoom;
	}
	public SurchargesBean getSurcharges() {
		return this.Surcharges;
	}
	public void setSurcharges(SurchargesBean surcharges) {
		this.Surcharges = surcharges;
	}
	public String getNightlyRateTotal() {
		return this.nightlyRateTotal;
	}
	public void setNightlyRateTotal(String nightlyRateTotal) {
		this.nightlyRateTotal = nightlyRateTotal;
	}
	public String getGrossProfitOnline() {
		return this.grossProfitOnline;
	}
	public void setGrossProfitOnline(String grossProfitOnline) {
		this.grossProfitOnline = grossProfitOnline;
	}
	public String getIsPackageRate() {
		return this.isPackageRate;
	}
	public void setIsPackageRate(String isPackageRate) {
		this.isPackageRate = isPackageRate;
	}
	public String getB2CRates() {
		return this.b2CRates;
	}
	public void setB2CRates(String b2cRates) {
		this.b2CRates = b2cRates;
	}
	public String getAgentMarkUp() {
		return this.agentMarkUp;
	}
	public void setAgentMarkUp(String agentMarkUp) {
		this.agentMarkUp = agentMarkUp;
	}
	public String getRoomFare() {
		return this.roomFare;
	}
	public void setRoomFare(String roomFare) {
		this.roomFare = roomFare;
	}
	public String getRoomTax() {
		return this.roomTax;
	}
	public void setRoomTax(String roomTax) {
		this.roomTax = roomTax;
	}
	public String getTotalFare() {
		return this.totalFare;
	}
	public void setTotalFare(String totalFare) {
		this.totalFare = totalFare;
	}
	public String getExtraGuestCharges() {
		return this.extraGuestCharges;
	}
	public void setExtraGuestCharges(String extraGuestCharges) {
		this.extraGuestCharges = extraGuestCharges;
	}
	public String getChildCharges() {
		return this.childCharges;
	}
	public void setChildCharges(String childCharges) {
		this.childCharges = childCharges;
	}
	public String getDiscount() {
		return this.discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getOtherCharges() {
		return this.otherCharges;
	}
	public void setOtherCharges(String otherCharges) {
		this.otherCharges = otherCharges;
	}
	public String getServiceTax() {
		return this.serviceTax;
	}
	public void setServiceTax(String serviceTax) {
		this.serviceTax = serviceTax;
	}
	/**
	 * Returns the stored list without copying, and this list is the one field that toString leaves
	 * out.
	 */
	public List<Map<String, String>> getDayRatesList() {
		return this.dayRatesList;
	}
	public void setDayRatesList(List<Map<String, String>> dayRatesList) {
		this.dayRatesList = dayRatesList;
	}

    /**
     * The nested beans are printed through their own toString methods, and any unset field shows
     * up as "null".
     */
    @Override
    public String toString()
    {
        return "ChargeableRateInfoBean [total="+total+", averageRate="+averageRate+", currencyCode="+currencyCode+", grossProfitOffline="+grossProfitOffline+", averageBaseRate="+averageBaseRate+", maxNightlyRate="+maxNightlyRate+", surchargeTotal="+surchargeTotal+", commissionableUsdTotal="+commissionableUsdTotal+", NightlyRatesPerRoom="+NightlyRatesPerRoom+", Surcharges="+Surcharges+", nightlyRateTotal="+nightlyRateTotal+", grossProfitOnline="+grossProfitOnline+", isPackageRate="+isPackageRate+", b2CRates="+b2CRates+", agentMarkUp="+agentMarkUp+", roomFare="+roomFare+", roomTax="+roomTax+", totalFare="+totalFare+", extraGuestCharges="+extraGuestCharges+", childCharges="+childCharges+", discount="+discount+", otherCharges="+otherCharges+", serviceTax="+serviceTax+"]";
    }
}
