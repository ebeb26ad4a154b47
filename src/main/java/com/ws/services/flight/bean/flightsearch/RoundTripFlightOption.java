/*
 * Represents one priced round-trip choice that pairs an onward and a return FlightOption with
 * fare, tax, fee, markup, discount and service-charge amounts per adult, child and infant,
 * alongside overall totals. Jackson 1.x fills it through the setters. clone returns a shallow
 * copy, so a caller can change amounts on the copy while both copies still point at the same two
 * FlightOption objects. None of the totals is computed here; each holds only what a caller sets.
 */
package com.ws.services.flight.bean.flightsearch;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unrecognised JSON properties are dropped during binding, so the payload may carry fields this
 * class does not declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoundTripFlightOption implements Cloneable {

	/**
	 * Every amount field is a primitive double, so one absent from the JSON reads 0.0 rather than
	 * null, and a real zero cannot be told apart from a missing value; sums done by callers carry
	 * binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double actualTotalFare;
	private double adultBaseFare;
	private double adultTax;
	private double childBaseFare;
	private double childTax;
	private String flightOptionKey;
	private double infantBaseFare;
	private double infantTax;
	/**
	 * Onward and return legs are held by reference; clone copies the references, not the
	 * FlightOption objects, and either leg is null if never set.
	 */
	private FlightOption onwardFlightOption;
	private FlightOption returnFlightOption;
	/**
	 * Stored as text, so no arithmetic is done on the duration here.
	 */
	private String totalJourneyDuration;
	/**
	 * Primitive flags default to false when absent from the JSON; multiAirline and
	 * multiCarrierForApplyRule are separate, and nothing here keeps them in step.
	 */
	private boolean multiAirline;
	private boolean multiCarrierForApplyRule;
	/**
	 * The actual totals are independent of totalBaseFare, totalTax and totalJourneyFare; setting
	 * one never updates another, so a caller who changes a component must also set any total that
	 * depends on it.
	 */
	private double actualTotalBaseFare;
	private double actualTotalTaxFare;
	private double adultDiscountPrice;
	private double adultFee;
	private double adultMarkupPrice;
	private double adultServiceChargePrice;
	/**
	 * Cabin class, currency and plating carrier are free-form strings with no checks on format or
	 * case.
	 */
	private String cabinClass;
	private double childDiscountPrice;
	private double childFee;
	private double childMarkupPrice;
	private double childServiceChargePrice;
	private String currency;
	private double discountPrice;
	private double infantDiscountPrice;
	private double infantFee;
	private double infantMarkupPrice;
	private double infantServiceChargePrice;
	private double markupPrice;
	private String platingCarrier;
	private double serviceChargePrice;
	/**
	 * Holds whatever value a caller sets; no other member here reads it or derives it.
	 */
	private double t3Price;
	private double totalBaseFare;
	private double totalFee;
	/**
	 * Not computed from base fare, tax and fee: with base 100.0, tax 20.0 and fee 5.0 set,
	 * totalJourneyFare stays 0.0 until it is set directly.
	 */
	private double totalJourneyFare;
	private double totalTax;

	public double getActualTotalFare() {
		return actualTotalFare;
	}

	public void setActualTotalFare(double actualTotalFare) {
		this.actualTotalFare = actualTotalFare;
	}

	public double getAdultBaseFare() {
		return adultBaseFare;
	}

	public void setAdultBaseFare(double adultBaseFare) {
		this.adultBaseFare = adultBaseFare;
	}

	public double getAdultTax() {
		return adultTax;
	}

	public void setAdultTax(double adultTax) {
		this.adultTax = adultTax;
	}

	public double getChildBaseFare() {
		return childBaseFare;
	}

	public void setChildBaseFare(double childBaseFare) {
		this.childBaseFare = childBaseFare;
	}

	public double getChildTax() {
		return childTax;
	}

	public void setChildTax(double childTax) {
		this.childTax = childTax;
	}

	public String getFlightOptionKey() {
		return flightOptionKey;
	}

	public void setFlightOptionKey(String flightOptionKey) {
		this.flightOptionKey = flightOptionKey;
	}

	public double getInfantBaseFare() {
		return infantBaseFare;
	}

	public void setInfantBaseFare(double infantBaseFare) {
		this.infantBaseFare = infantBaseFare;
	}

	public double getInfantTax() {
		return infantTax;
	}

	public void setInfantTax(double infantTax) {
		this.infantTax = infantTax;
	}

	public FlightOption getOnwardFlightOption() {
		return onwardFlightOption;
	}

	public void setOnwardFlightOption(FlightOption onwardFlightOption) {
		this.onwardFlightOption = onwardFlightOption;
	}

	public FlightOption getReturnFlightOption() {
		return returnFlightOption;
	}

	public void setReturnFlightOption(FlightOption returnFlightOption) {
		this.returnFlightOption = returnFlightOption;
	}

	public String getTotalJourneyDuration() {
		return totalJourneyDuration;
	}

	public void setTotalJourneyDuration(String totalJourneyDuration) {
		this.totalJourneyDuration = totalJourneyDuration;
	}

	public boolean isMultiAirline() {
		return multiAirline;
	}

	public void setMultiAirline(boolean multiAirline) {
		this.multiAirline = multiAirline;
	}

	public boolean isMultiCarrierForApplyRule() {
		return multiCarrierForApplyRule;
	}

	public void setMultiCarrierForApplyRule(boolean multiCarrierForApplyRule) {
		this.multiCarrierForApplyRule = multiCarrierForApplyRule;
	}

	public double getActualTotalBaseFare() {
		return actualTotalBaseFare;
	}

	public void setActualTotalBaseFare(double actualTotalBaseFare) {
		this.actualTotalBaseFare = actualTotalBaseFare;
	}

	public double getActualTotalTaxFare() {
		return actualTotalTaxFare;
	}

	public void setActualTotalTaxFare(double actualTotalTaxFare) {
		this.actualTotalTaxFare = actualTotalTaxFare;
	}

	public double getAdultDiscountPrice() {
		return adultDiscountPrice;
	}

	public void setAdultDiscountPrice(double adultDiscountPrice) {
		this.adultDiscountPrice = adultDiscountPrice;
	}

	public double getAdultFee() {
		return adultFee;
	}

	public void setAdultFee(double adultFee) {
		this.adultFee = adultFee;
	}

	public double getAdultMarkupPrice() {
		return adultMarkupPrice;
	}

	public void setAdultMarkupPrice(double adultMarkupPrice) {
		this.adultMarkupPrice = adultMarkupPrice;
	}

	public double getAdultServiceChargePrice() {
		return adultServiceChargePrice;
	}

	public void setAdultServiceChargePrice(double adultServiceChargePrice) {
		this.adultServiceChargePrice = adultServiceChargePrice;
	}

	public String getCabinClass() {
		return cabinClass;
	}

	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}

	public double getChildDiscountPrice() {
		return childDiscountPrice;
	}

	public void setChildDiscountPrice(double childDiscountPrice) {
		this.childDiscountPrice = childDiscountPrice;
	}

	public double getChildFee() {
		return childFee;
	}

	public void setChildFee(double childFee) {
		this.childFee = childFee;
	}

	public double getChildMarkupPrice() {
		return childMarkupPrice;
	}

	public void setChildMarkupPrice(double childMarkupPrice) {
		this.childMarkupPrice = childMarkupPrice;
	}

	public double getChildServiceChargePrice() {
		return childServiceChargePrice;
	}

	public void setChildServiceChargePrice(double childServiceChargePrice) {
		this.childServiceChargePrice = childServiceChargePrice;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public double getInfantDiscountPrice() {
		return infantDiscountPrice;
	}

	public void setInfantDiscountPrice(double infantDiscountPrice) {
		this.infantDiscountPrice = infantDiscountPrice;
	}

	public double getInfantFee() {
		return infantFee;
	}

	public void setInfantFee(double infantFee) {
		this.infantFee = infantFee;
	}

	public double getInfantMarkupPrice() {
		return infantMarkupPrice;
	}

	public void setInfantMarkupPrice(double infantMarkupPrice) {
		this.infantMarkupPrice = infantMarkupPrice;
	}

	public double getInfantServiceChargePrice() {
		return infantServiceChargePrice;
	}

	public void setInfantServiceChargePrice(double infantServiceChargePrice) {
		this.infantServiceChargePrice = infantServiceChargePrice;
	}

	public double getMarkupPrice() {
		return markupPrice;
	}

	public void setMarkupPrice(double markupPrice) {
		this.markupPrice = markupPrice;
	}

	public String getPlatingCarrier() {
		return platingCarrier;
	}

	public void setPlatingCarrier(String platingCarrier) {
		this.platingCarrier = platingCarrier;
	}

	public double getServiceChargePrice() {
		return serviceChargePrice;
	}

	public void setServiceChargePrice(double serviceChargePrice) {
		this.serviceChargePrice = serviceChargePrice;
	}

	public double getT3Price() {
		return t3Price;
	}

	public void setT3Price(double t3Price) {
		this.t3Price = t3Price;
	}

	public double getTotalBaseFare() {
		return totalBaseFare;
	}

	public void setTotalBaseFare(double totalBaseFare) {
		this.totalBaseFare = totalBaseFare;
	}

	public double getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(double totalFee) {
		this.totalFee = totalFee;
	}

	public double getTotalJourneyFare() {
		return totalJourneyFare;
	}

	public void setTotalJourneyFare(double totalJourneyFare) {
		this.totalJourneyFare = totalJourneyFare;
	}

	public double getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(double totalTax) {
		this.totalTax = totalTax;
	}

	/**
	 * Returns a field-by-field shallow copy from Object.clone: primitive amounts and flags are
	 * duplicated, strings are shared but immutable, and both FlightOption references point at the
	 * same objects, so changing a leg through the copy also changes it in the original. The throws
	 * clause stays even though Cloneable is implemented, so callers must still catch or declare
	 * CloneNotSupportedException.
	 */
	@Override
	public RoundTripFlightOption clone() throws CloneNotSupportedException {
		return (RoundTripFlightOption) super.clone();
	}
}
