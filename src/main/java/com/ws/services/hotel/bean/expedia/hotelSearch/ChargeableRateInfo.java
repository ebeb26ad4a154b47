/*
 * Groups the priced figures of one rate: totals, averages, a nightly maximum, a surcharge sum,
 * profit figures and a currency. Two nested objects hold the per-room nightly rates and the
 * surcharges. Every amount is a String, so any sum or comparison needs parsing first, and the
 * class never checks that the totals agree with the nested breakdowns. All fields start null and
 * change only through the setters.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

public class ChargeableRateInfo {

	/**
	 * Amounts are text, so joining them with + concatenates rather than adds: "100.00" + "15.00"
	 * gives "100.0015.00". Parse them to a numeric type such as BigDecimal before doing
	 * arithmetic.
	 */
	private String total;

	private String averageRate;

	private String currencyCode;

	private String grossProfitOffline;

	private String averageBaseRate;

	private String maxNightlyRate;

	private String surchargeTotal;

	private String commissionableUsdTotal;

	/**
	 * The two nested-object fields reuse their type names as field names. Inside this class, a
	 * bare NightlyRatesPerRoom or Surcharges in an expression means the field, not the class.
	 */
	private NightlyRatesPerRoom NightlyRatesPerRoom;

	private Surcharges Surcharges;

	private String nightlyRateTotal;

	private String grossProfitOnline;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getAverageRate() {
		return averageRate;
	}

	public void setAverageRate(String averageRate) {
		this.averageRate = averageRate;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getGrossProfitOffline() {
		return grossProfitOffline;
	}

	public void setGrossProfitOffline(String grossProfitOffline) {
		this.grossProfitOffline = grossProfitOffline;
	}

	public String getAverageBaseRate() {
		return averageBaseRate;
	}

	public void setAverageBaseRate(String averageBaseRate) {
		this.averageBaseRate = averageBaseRate;
	}

	public String getMaxNightlyRate() {
		return maxNightlyRate;
	}

	public void setMaxNightlyRate(String maxNightlyRate) {
		this.maxNightlyRate = maxNightlyRate;
	}

	public String getSurchargeTotal() {
		return surchargeTotal;
	}

	public void setSurchargeTotal(String surchargeTotal) {
		this.surchargeTotal = surchargeTotal;
	}

	public String getCommissionableUsdTotal() {
		return commissionableUsdTotal;
	}

	public void setCommissionableUsdTotal(String commissionableUsdTotal) {
		this.commissionableUsdTotal = commissionableUsdTotal;
	}

	public NightlyRatesPerRoom getNightlyRatesPerRoom() {
		return NightlyRatesPerRoom;
	}

	public void setNightlyRatesPerRoom(NightlyRatesPerRoom NightlyRatesPerRoom) {
		this.NightlyRatesPerRoom = NightlyRatesPerRoom;
	}

	public Surcharges getSurcharges() {
		return Surcharges;
	}

	public void setSurcharges(Surcharges Surcharges) {
		this.Surcharges = Surcharges;
	}

	public String getNightlyRateTotal() {
		return nightlyRateTotal;
	}

	public void setNightlyRateTotal(String nightlyRateTotal) {
		this.nightlyRateTotal = nightlyRateTotal;
	}

	public String getGrossProfitOnline() {
		return grossProfitOnline;
	}

	public void setGrossProfitOnline(String grossProfitOnline) {
		this.grossProfitOnline = grossProfitOnline;
	}

	/**
	 * Prints all twelve fields, the two nested ones through their own toString. Unset values show
	 * as null.
	 */
	@Override
	public String toString() {
		return "ClassPojo [total = " + total + ", averageRate = " + averageRate + ", currencyCode = " + currencyCode
				+ ", grossProfitOffline = " + grossProfitOffline + ", averageBaseRate = " + averageBaseRate
				+ ", maxNightlyRate = " + maxNightlyRate + ", surchargeTotal = " + surchargeTotal
				+ ", commissionableUsdTotal = " + commissionableUsdTotal + ", NightlyRatesPerRoom = "
				+ NightlyRatesPerRoom + ", Surcharges = " + Surcharges + ", nightlyRateTotal = " + nightlyRateTotal
				+ ", grossProfitOnline = " + grossProfitOnline + "]";
	}
}
