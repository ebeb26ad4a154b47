/*
 * Holds the price breakdown for one flight fare: base fare, tax, fees and baggage allowance for
 * each passenger type (adult, child, infant), plus totals, markup and discount amounts, a second
 * set of "actual" totals, meal, baggage and seat amounts, and tax and fee breakup lists. The class
 * only stores and returns these values. It computes nothing, so every total is exactly what a
 * caller stored, and nothing keeps the totals in step with the per-passenger figures. Instances
 * are built either field by field through the setters or all at once through the long positional
 * constructor. They can be copied with clone() or rendered with toString().
 */
package com.ws.services.flight.bean.flightsearch;

import com.ws.services.flight.bean.booking.SpecialServiceOption;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a fare can be written out along with whatever holds it, and Cloneable
 * so clone() can use Object.clone. Most fields are protected, so subclasses and classes in this
 * package can write them directly and bypass the setters. The private ones (baggage flag and
 * options, fare notes, penalties, branch markup and the two markup flags) can only be reached
 * through their accessors.
 */
public class FlightFare implements Serializable, Cloneable {
	
	/**
	 * Per-adult amounts. These are plain doubles with no validation, so any value, including
	 * negative ones, is kept as given.
	 */
	protected double adultBaseFare;
    protected double adultTax;
    protected double adultFees;
    /**
     * Baggage allowance text starts as "" rather than null, so a fare built with the no-argument
     * constructor returns "" until a setter runs. The setters and the full constructor can still
     * store null.
     */
    protected String adultAllowedCheckinBaggage ="";
    protected String adultAllowedHandBaggage="";
    /**
     * Kept apart from the allowance strings and the baggage option list. Nothing in this class
     * derives it from them, so a caller must set it explicitly. It defaults to false.
     */
    private boolean baggageIncluded = false;
    /**
     * Per-child amounts and allowance text. They mirror the adult group field for field.
     */
    protected double childBaseFare;
    protected double childTax;
    protected double childFees;
    protected String childAllowedCheckinBaggage ="";
    protected String childAllowedHandBaggage ="";
    /**
     * Per-infant amounts and allowance text. They mirror the adult and child groups.
     */
    protected double infantBaseFare;
    protected double infantTax;
    protected double infantFees;
    protected String infantAllowedCheckinBaggage ="";
    protected String infantAllowedHandBaggage="";
    /**
     * A single currency code applies to every amount in this object. No conversion happens here,
     * so all stored figures must already be in this currency.
     */
    protected String currency;
    protected String fareType;
    protected String fareTypeCode;
    protected String fareClass;
    /**
     * Stored and returned exactly as given. The class never reads or interprets it.
     */
    protected String rph;
    /**
     * Stored as a separate amount. No method here adds it to or subtracts it from any total.
     */
    protected double plb;
    protected String refundableInfo;
    protected double serviceFee;
    protected double serviceTax;
    protected double tds;
    /**
     * These four totals are independent fields, not sums. For example, with adultBaseFare 100 and
     * childBaseFare 60, totalBaseFare stays 0 until a caller stores 160 or another value itself.
     */
    protected double totalBaseFare;
    protected double totalNet;
    protected double totalTax;
    protected double totalFees;
    protected double transactionFee;
    protected String cabinClass;
    protected String displayOnlycabinClass;
    protected String fareSellKey;
    protected String corporateDealCode;
    /**
     * Breakup lists per passenger type. They are null until set, and they hold the caller's list
     * object rather than a copy.
     */
    protected List<FlightTaxBreakup> paxAdtTaxBreakup;
    protected List<FlightTaxBreakup> paxChdTaxBreakup;
    protected List<FlightTaxBreakup> paxInfTaxBreakup;
    protected List<FlightFeesBreakup> paxAdtFeesBreakup;
    protected List<FlightFeesBreakup> paxChdFeesBreakup;
    protected List<FlightFeesBreakup> paxInfFeesBreakup;
    /**
     * Null until set. Nothing here checks it against baggageIncluded or the allowance strings.
     */
    private List<SpecialServiceOption> baggageOptionsList;
    
    /**
     * Free-text notes for the fare. Null unless the constructor or setter provides a list.
     */
    private List<String> fareNote;
    /**
     * Penalty amounts. They are private but are filled by the full constructor like the protected
     * fields.
     */
    private double cancelPanelty;
    private double changePanelty;
    
    
    //Markup related fields
    protected double markupPrice;
    /**
     * Aggregate markup, service charge and discount figures, each set independently of the
     * per-passenger versions below.
     */
    protected double t3Price;
    protected double serviceChargePrice;
    protected double discountPrice;
    protected double agencyMarkup;
    protected double agentMarkup;
    /**
     * Only setBranchMarkup writes this field. The full constructor never assigns it, and toString
     * leaves it out, so it stays 0.0 unless set directly.
     */
    private double branchMarkup;
    /**
     * A boolean flag, distinct from the double named markup that the full constructor accepts.
     * That argument is never written into this flag.
     */
    private boolean markup;
    /**
     * Like markup, this flag is only written through its setter. toString does not include it.
     */
    private boolean markdown;
    
    //Markup service Charge related fields
    protected double adultMarkupPrice;
    /**
     * Per-passenger-type markup, service charge and discount. Nothing derives the aggregate
     * markupPrice, serviceChargePrice or discountPrice from these.
     */
    protected double adultServiceChargePrice;
    protected double adultDiscountPrice;
    protected double childMarkupPrice;
    protected double childServiceChargePrice;
    protected double childDiscountPrice;
    protected double infantMarkupPrice;
    protected double infantServiceChargePrice;
    protected double infantDiscountPrice;
    
    //Actual Total Fare Information
    protected double actualTotalBaseFare;
    /**
     * A second set of totals stored beside totalBaseFare, totalTax and totalFees. The two sets are
     * never compared or synchronised here.
     */
    protected double actualTotalTaxFare;
    protected double actualTotalFee;
    protected double actualTotalFare;
    
  //SSR fare information 
  	protected double actualSsrMealAmt;
  	/**
  	 * Meal, baggage and seat amounts. Each is set separately, and none of them is folded into
  	 * actualTotalFare by this class.
  	 */
  	protected double actualSsrBaggageAmt;
  	protected double actualSsrSeatAmt;
  	/**
  	 * The bundled service charge and its "actual" counterpart are two independent values.
  	 */
  	protected double bundledServiceCharge;
  	protected double actualBundledServiceCharge;
  	
  	

	/**
	 * Returns the stored charge as is. No default other than 0.0 applies.
	 */
	public double getBundledServiceCharge() {
		return bundledServiceCharge;
	}

	public double getActualBundledServiceCharge() {
		return actualBundledServiceCharge;
	}

	/**
	 * Overwrites the value with no effect on any total field.
	 */
	public void setBundledServiceCharge(double bundledServiceCharge) {
		this.bundledServiceCharge = bundledServiceCharge;
	}

	public void setActualBundledServiceCharge(double actualBundledServiceCharge) {
		this.actualBundledServiceCharge = actualBundledServiceCharge;
	}

    
	/**
	 * The meal, baggage and seat accessors that follow form three independent pairs over plain
	 * doubles.
	 */
	public double getActualSsrMealAmt() {
		return actualSsrMealAmt;
	}

	public void setActualSsrMealAmt(double actualSsrMealAmt) {
		this.actualSsrMealAmt = actualSsrMealAmt;
	}

	public double getActualSsrBaggageAmt() {
		return actualSsrBaggageAmt;
	}

	public void setActualSsrBaggageAmt(double actualSsrBaggageAmt) {
		this.actualSsrBaggageAmt = actualSsrBaggageAmt;
	}

	public double getActualSsrSeatAmt() {
		return actualSsrSeatAmt;
	}

	public void setActualSsrSeatAmt(double actualSsrSeatAmt) {
		this.actualSsrSeatAmt = actualSsrSeatAmt;
	}

	/**
	 * Returns the stored figure, not a sum of actualTotalBaseFare, actualTotalTaxFare and
	 * actualTotalFee. Callers needing consistency must set it themselves.
	 */
	public double getActualTotalFare() {
		return actualTotalFare;
	}

	/**
	 * Setting this leaves the component actual totals unchanged.
	 */
	public void setActualTotalFare(double actualTotalFare) {
		this.actualTotalFare = actualTotalFare;
	}

	
	
    
    /**
     * Independent of totalBaseFare. Both can hold different values at the same time.
     */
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

	/**
	 * A separate string from cabinClass. Setting one never changes the other.
	 */
	public String getDisplayOnlycabinClass() {
		return displayOnlycabinClass;
	}

	public void setDisplayOnlycabinClass(String displayOnlycabinClass) {
		this.displayOnlycabinClass = displayOnlycabinClass;
	}

	/**
	 * The per-passenger markup, service charge and discount accessors below read and write single
	 * fields and apply no arithmetic.
	 */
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

	public double getAdultDiscountPrice() {
		return adultDiscountPrice;
	}

	public void setAdultDiscountPrice(double adultDiscountPrice) {
		this.adultDiscountPrice = adultDiscountPrice;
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

	public double getChildDiscountPrice() {
		return childDiscountPrice;
	}

	public void setChildDiscountPrice(double childDiscountPrice) {
		this.childDiscountPrice = childDiscountPrice;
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

	public double getInfantDiscountPrice() {
		return infantDiscountPrice;
	}

	public void setInfantDiscountPrice(double infantDiscountPrice) {
		this.infantDiscountPrice = infantDiscountPrice;
	}

	/**
	 * Null unless supplied. The value is kept verbatim.
	 */
	public String getCorporateDealCode() {
		return corporateDealCode;
	}

	public void setCorporateDealCode(String corporateDealCode) {
		this.corporateDealCode = corporateDealCode;
	}

	/**
	 * agencyMarkup and agentMarkup are separate amounts. Neither feeds markupPrice here.
	 */
	public double getAgencyMarkup() {
		return agencyMarkup;
	}

	public void setAgencyMarkup(double agencyMarkup) {
		this.agencyMarkup = agencyMarkup;
	}

	public double getAgentMarkup() {
		return agentMarkup;
	}

	public void setAgentMarkup(double agentMarkup) {
		this.agentMarkup = agentMarkup;
	}

	public double getMarkupPrice() {
		return markupPrice;
	}

	public void setMarkupPrice(double markupPrice) {
		this.markupPrice = markupPrice;
	}

	/**
	 * Returns the stored amount unchanged. Its name is kept as is.
	 */
	public double getT3Price() {
		return t3Price;
	}

	public void setT3Price(double t3Price) {
		this.t3Price = t3Price;
	}

	public double getServiceChargePrice() {
		return serviceChargePrice;
	}

	public void setServiceChargePrice(double serviceChargePrice) {
		this.serviceChargePrice = serviceChargePrice;
	}

	public double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	/**
	 * @return the adultBaseFare
	 */
	public double getAdultBaseFare() {
		// The value may be 0.0 either because it was never set or because 0 was stored. The class
		// cannot tell these apart.
		return adultBaseFare;
	}

	/**
	 * @param adultBaseFare
	 *            the adultBaseFare to set
	 */
	public void setAdultBaseFare(double adultBaseFare) {
		this.adultBaseFare = adultBaseFare;
	}

	/**
	 * @return the adultTax
	 */
	public double getAdultTax() {
		return adultTax;
	}

	/**
	 * @param adultTax
	 *            the adultTax to set
	 */
	public void setAdultTax(double adultTax) {
		this.adultTax = adultTax;
	}

	/**
	 * @return the adultFees
	 */
	public double getAdultFees() {
		return adultFees;
	}

	/**
	 * @param adultFees
	 *            the adultFees to set
	 */
	public void setAdultFees(double adultFees) {
		this.adultFees = adultFees;
	}

	/**
	 * @return the adultAllowedCheckinBaggage
	 */
	public String getAdultAllowedCheckinBaggage() {
		// Returns "" for a fare built with the no-argument constructor and never given a value,
		// but null if null was stored.
		return adultAllowedCheckinBaggage;
	}

	/**
	 * @param adultAllowedCheckinBaggage
	 *            the adultAllowedCheckinBaggage to set
	 */
	public void setAdultAllowedCheckinBaggage(String adultAllowedCheckinBaggage) {
		// Accepts null, which replaces the "" default.
		this.adultAllowedCheckinBaggage = adultAllowedCheckinBaggage;
	}

	/**
	 * @return the adultAllowedHandBaggage
	 */
	public String getAdultAllowedHandBaggage() {
		return adultAllowedHandBaggage;
	}

	/**
	 * @param adultAllowedHandBaggage
	 *            the adultAllowedHandBaggage to set
	 */
	public void setAdultAllowedHandBaggage(String adultAllowedHandBaggage) {
		this.adultAllowedHandBaggage = adultAllowedHandBaggage;
	}

	/**
	 * @return the childBaseFare
	 */
	public double getChildBaseFare() {
		return childBaseFare;
	}

	/**
	 * @param childBaseFare
	 *            the childBaseFare to set
	 */
	public void setChildBaseFare(double childBaseFare) {
		this.childBaseFare = childBaseFare;
	}

	/**
	 * @return the childTax
	 */
	public double getChildTax() {
		return childTax;
	}

	/**
	 * @param childTax
	 *            the childTax to set
	 */
	public void setChildTax(double childTax) {
		this.childTax = childTax;
	}

	/**
	 * @return the childFees
	 */
	public double getChildFees() {
		return childFees;
	}

	/**
	 * @param childFees
	 *            the childFees to set
	 */
	public void setChildFees(double childFees) {
		this.childFees = childFees;
	}

	/**
	 * @return the childAllowedCheckinBaggage
	 */
	public String getChildAllowedCheckinBaggage() {
		return childAllowedCheckinBaggage;
	}

	/**
	 * @param childAllowedCheckinBaggage
	 *            the childAllowedCheckinBaggage to set
	 */
	public void setChildAllowedCheckinBaggage(String childAllowedCheckinBaggage) {
		this.childAllowedCheckinBaggage = childAllowedCheckinBaggage;
	}

	/**
	 * @return the childAllowedHandBaggage
	 */
	public String getChildAllowedHandBaggage() {
		return childAllowedHandBaggage;
	}

	/**
	 * @param childAllowedHandBaggage
	 *            the childAllowedHandBaggage to set
	 */
	public void setChildAllowedHandBaggage(String childAllowedHandBaggage) {
		this.childAllowedHandBaggage = childAllowedHandBaggage;
	}

	/**
	 * @return the infantBaseFare
	 */
	public double getInfantBaseFare() {
		return infantBaseFare;
	}

	/**
	 * @param infantBaseFare
	 *            the infantBaseFare to set
	 */
	public void setInfantBaseFare(double infantBaseFare) {
		this.infantBaseFare = infantBaseFare;
	}

	/**
	 * @return the infantTax
	 */
	public double getInfantTax() {
		return infantTax;
	}

	/**
	 * @param infantTax
	 *            the infantTax to set
	 */
	public void setInfantTax(double infantTax) {
		this.infantTax = infantTax;
	}

	/**
	 * @return the infantFees
	 */
	public double getInfantFees() {
		return infantFees;
	}

	/**
	 * @param infantFees
	 *            the infantFees to set
	 */
	public void setInfantFees(double infantFees) {
		this.infantFees = infantFees;
	}

	/**
	 * @return the infantAllowedCheckinBaggage
	 */
	public String getInfantAllowedCheckinBaggage() {
		return infantAllowedCheckinBaggage;
	}

	/**
	 * @param infantAllowedCheckinBaggage
	 *            the infantAllowedCheckinBaggage to set
	 */
	public void setInfantAllowedCheckinBaggage(
			String infantAllowedCheckinBaggage) {
		this.infantAllowedCheckinBaggage = infantAllowedCheckinBaggage;
	}

	/**
	 * @return the infantAllowedHandBaggage
	 */
	public String getInfantAllowedHandBaggage() {
		return infantAllowedHandBaggage;
	}

	/**
	 * @param infantAllowedHandBaggage
	 *            the infantAllowedHandBaggage to set
	 */
	public void setInfantAllowedHandBaggage(String infantAllowedHandBaggage) {
		this.infantAllowedHandBaggage = infantAllowedHandBaggage;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		// Null until set, because unlike the baggage strings it has no initialiser.
		return currency;
	}

	/**
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * fareType and fareTypeCode are stored separately. Setting one does not update the other.
	 */
	public String getFareType() {
		return fareType;
	}

	public void setFareType(String fareType) {
		this.fareType = fareType;
	}

	

	/**
	 * @return the fareClass
	 */
	public String getFareClass() {
		return fareClass;
	}

	/**
	 * @param fareClass the fareClass to set
	 */
	public void setFareClass(String fareClass) {
		this.fareClass = fareClass;
	}

	/**
	 * @return the plb
	 */
	public double getPlb() {
		// Returned exactly as stored, with no link to other amounts.
		return plb;
	}

	/**
	 * @param plb the plb to set
	 */
	public void setPlb(double plb) {
		this.plb = plb;
	}

	/**
	 * @return the refundableInfo
	 */
	public String getRefundableInfo() {
		return refundableInfo;
	}

	/**
	 * @param refundableInfo the refundableInfo to set
	 */
	public void setRefundableInfo(String refundableInfo) {
		this.refundableInfo = refundableInfo;
	}

	/**
	 * @return the serviceFee
	 */
	public double getServiceFee() {
		return serviceFee;
	}

	/**
	 * @param serviceFee the serviceFee to set
	 */
	public void setServiceFee(double serviceFee) {
		this.serviceFee = serviceFee;
	}

	/**
	 * @return the serviceTax
	 */
	public double getServiceTax() {
		return serviceTax;
	}

	/**
	 * @param serviceTax the serviceTax to set
	 */
	public void setServiceTax(double serviceTax) {
		this.serviceTax = serviceTax;
	}

	/**
	 * @return the tds
	 */
	public double getTds() {
		return tds;
	}

	/**
	 * @param tds the tds to set
	 */
	public void setTds(double tds) {
		this.tds = tds;
	}

	/**
	 * @return the totalBaseFare
	 */
	public double getTotalBaseFare() {
		// Returns only what was stored, never a sum over the passenger types.
		return totalBaseFare;
	}

	/**
	 * @param totalBaseFare the totalBaseFare to set
	 */
	public void setTotalBaseFare(double totalBaseFare) {
		this.totalBaseFare = totalBaseFare;
	}

	/**
	 * @return the totalNet
	 */
	public double getTotalNet() {
		// A stored total. No method checks it against base fare, tax and fees.
		return totalNet;
	}

	/**
	 * @param totalNet the totalNet to set
	 */
	public void setTotalNet(double totalNet) {
		this.totalNet = totalNet;
	}

	/**
	 * @return the totalTax
	 */
	public double getTotalTax() {
		return totalTax;
	}

	/**
	 * @param totalTax the totalTax to set
	 */
	public void setTotalTax(double totalTax) {
		this.totalTax = totalTax;
	}

	/**
	 * @return the totalFees
	 */
	public double getTotalFees() {
		return totalFees;
	}

	/**
	 * @param totalFees the totalFees to set
	 */
	public void setTotalFees(double totalFees) {
		this.totalFees = totalFees;
	}

	/**
	 * @return the transactionFee
	 */
	public double getTransactionFee() {
		return transactionFee;
	}

	/**
	 * @param transactionFee the transactionFee to set
	 */
	public void setTransactionFee(double transactionFee) {
		this.transactionFee = transactionFee;
	}

	/**
	 * @return the cabinClass
	 */
	public String getCabinClass() {
		return cabinClass;
	}

	/**
	 * @param cabinClass the cabinClass to set
	 */
	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}
	
	

	/**
	 * @return the paxAdtTaxBreakup
	 */
	public List<FlightTaxBreakup> getPaxAdtTaxBreakup() {
		// Returns the stored list itself, not a copy. Changes made through it are visible in this
		// fare and in any clone that shares the list.
		return paxAdtTaxBreakup;
	}

	/**
	 * @param paxAdtTaxBreakup the paxAdtTaxBreakup to set
	 */
	public void setPaxAdtTaxBreakup(List<FlightTaxBreakup> paxAdtTaxBreakup) {
		// Keeps the caller's reference, so later changes the caller makes to that list show up
		// here.
		this.paxAdtTaxBreakup = paxAdtTaxBreakup;
	}

	/**
	 * @return the paxChdTaxBreakup
	 */
	public List<FlightTaxBreakup> getPaxChdTaxBreakup() {
		return paxChdTaxBreakup;
	}

	/**
	 * @param paxChdTaxBreakup the paxChdTaxBreakup to set
	 */
	public void setPaxChdTaxBreakup(List<FlightTaxBreakup> paxChdTaxBreakup) {
		this.paxChdTaxBreakup = paxChdTaxBreakup;
	}

	/**
	 * @return the paxInfTaxBreakup
	 */
	public List<FlightTaxBreakup> getPaxInfTaxBreakup() {
		return paxInfTaxBreakup;
	}

	/**
	 * @param paxInfTaxBreakup the paxInfTaxBreakup to set
	 */
	public void setPaxInfTaxBreakup(List<FlightTaxBreakup> paxInfTaxBreakup) {
		this.paxInfTaxBreakup = paxInfTaxBreakup;
	}

	/**
	 * @return the paxAdtFeesBreakup
	 */
	public List<FlightFeesBreakup> getPaxAdtFeesBreakup() {
		return paxAdtFeesBreakup;
	}

	/**
	 * @param paxAdtFeesBreakup the paxAdtFeesBreakup to set
	 */
	public void setPaxAdtFeesBreakup(List<FlightFeesBreakup> paxAdtFeesBreakup) {
		this.paxAdtFeesBreakup = paxAdtFeesBreakup;
	}

	/**
	 * @return the paxChdFeesBreakup
	 */
	
	public List<FlightFeesBreakup> getPaxChdFeesBreakup() {
		return paxChdFeesBreakup;
	}

	/**
	 * @param paxChdFeesBreakup the paxChdFeesBreakup to set
	 */
	public void setPaxChdFeesBreakup(List<FlightFeesBreakup> paxChdFeesBreakup) {
		this.paxChdFeesBreakup = paxChdFeesBreakup;
	}

	/**
	 * @return the paxInfFeesBreakup
	 */
	
	public List<FlightFeesBreakup> getPaxInfFeesBreakup() {
		return paxInfFeesBreakup;
	}

	/**
	 * @param paxInfFeesBreakup the paxInfFeesBreakup to set
	 */
	public void setPaxInfFeesBreakup(List<FlightFeesBreakup> paxInfFeesBreakup) {
		this.paxInfFeesBreakup = paxInfFeesBreakup;
	}

	/**
	 * @return the fareNote
	 */
	
	public List<String> getFareNote() {
		// The same list object the caller supplied, or null.
		return fareNote;
	}

	/**
	 * @param fareNote the fareNote to set
	 */
	public void setFareNote(List<String> fareNote) {
		this.fareNote = fareNote;
	}

	/**
	 * @return the cancelPanelty
	 */
	public double getCancelPanelty() {
		// A plain amount with no sign or range check.
		return cancelPanelty;
	}

	/**
	 * @param cancelPanelty the cancelPanelty to set
	 */
	public void setCancelPanelty(double cancelPanelty) {
		this.cancelPanelty = cancelPanelty;
	}

	/**
	 * @return the changePanelty
	 */
	public double getChangePanelty() {
		return changePanelty;
	}

	/**
	 * @param changePanelty the changePanelty to set
	 */
	public void setChangePanelty(double changePanelty) {
		this.changePanelty = changePanelty;
	}

	/**
	 * @return the rph
	 */
	public String getRph() {
		return rph;
	}

	/**
	 * @param rph the rph to set
	 */
	public void setRph(String rph) {
		this.rph = rph;
	}

	/**
	 * @return the baggageOptionsList
	 */
	
	public List<SpecialServiceOption> getBaggageOptionsList() {
		// Shared reference, as with the breakup lists. A clone also points at this same list.
		return baggageOptionsList;
	}

	/**
	 * @param baggageOptionsList the baggageOptionsList to set
	 */
	public void setBaggageOptionsList(
			List<SpecialServiceOption> baggageOptionsList) {
		this.baggageOptionsList = baggageOptionsList;
	}

	/**
	 * @return the baggageIncluded
	 */
	public boolean isBaggageIncluded() {
		// Reflects only what was stored through the setter or constructor. It is false on a
		// default instance.
		return baggageIncluded;
	}

	/**
	 * @param baggageIncluded the baggageIncluded to set
	 */
	public void setBaggageIncluded(boolean baggageIncluded) {
		this.baggageIncluded = baggageIncluded;
	}

	/**
	 * @return the fareTypeCode
	 */
	public String getFareTypeCode() {
		return fareTypeCode;
	}

	/**
	 * @param fareTypeCode the fareTypeCode to set
	 */
	public void setFareTypeCode(String fareTypeCode) {
		this.fareTypeCode = fareTypeCode;
	}

	

	/**
	 * @return the fareSellKey
	 */
	public String getFareSellKey() {
		// Stored and returned verbatim. The class never inspects it.
		return fareSellKey;
	}

	/**
	 * @param fareSellKey the fareSellKey to set
	 */
	public void setFareSellKey(String fareSellKey) {
		this.fareSellKey = fareSellKey;
	}

	/**
	 * @return the actualTotalFee
	 */
	public double getActualTotalFee() {
		// Set by the full constructor from its last parameter, after actualBundledServiceCharge.
		return actualTotalFee;
	}

	/**
	 * @param actualTotalFee the actualTotalFee to set
	 */
	public void setActualTotalFee(double actualTotalFee) {
		this.actualTotalFee = actualTotalFee;
	}

	// The discount and markup arguments are accepted but not stored.
	public FlightFare(double adultBaseFare, double adultTax, double adultFees,
			String adultAllowedCheckinBaggage, String adultAllowedHandBaggage,
			boolean baggageIncluded, double childBaseFare, double childTax,
			double childFees, String childAllowedCheckinBaggage,
			String childAllowedHandBaggage, double infantBaseFare,
			double infantTax, double infantFees,
			String infantAllowedCheckinBaggage,
			String infantAllowedHandBaggage, String currency,
			double discount, String fareType, String fareTypeCode,
			String fareClass, String rph, double markup, double plb,
			String refundableInfo,
			double serviceFee, double serviceTax, double tds,
			double totalBaseFare, double totalNet, double totalTax,
			double totalFees, double transactionFee, String cabinClass,
			String displayOnlycabinClass, String fareSellKey,
			String corporateDealCode,
			List<FlightTaxBreakup> paxAdtTaxBreakup,
			List<FlightTaxBreakup> paxChdTaxBreakup,
			List<FlightTaxBreakup> paxInfTaxBreakup,
			List<FlightFeesBreakup> paxAdtFeesBreakup,
			List<FlightFeesBreakup> paxChdFeesBreakup,
			List<FlightFeesBreakup> paxInfFeesBreakup,
			List<SpecialServiceOption> baggageOptionsList,
			List<String> fareNote, double cancelPanelty, double changePanelty,
			double markupPrice, double t3Price, double serviceChargePrice,
			double discountPrice, double agencyMarkup, double agentMarkup,
			double adultMarkupPrice, double adultServiceChargePrice,
			double adultDiscountPrice, double childMarkupPrice,
			double childServiceChargePrice, double childDiscountPrice,
			double infantMarkupPrice, double infantServiceChargePrice,
			double infantDiscountPrice, double actualTotalBaseFare,
			double actualTotalTaxFare, double actualTotalFare,
			double actualSsrMealAmt, double actualSsrBaggageAmt,
			double actualSsrSeatAmt, double bundledServiceCharge,
			double actualBundledServiceCharge,double actualTotalFee) {
		// Arguments are matched purely by position, and many neighbouring parameters share the
		// type double or String. A swapped pair compiles silently and stores values in the wrong
		// fields. Note that actualTotalFee is the final parameter even though it is assigned
		// before actualTotalFare.
		super();
		// Each argument is copied straight into its field with no validation or defaulting. A null
		// baggage string here replaces the "" initialiser.
		this.adultBaseFare = adultBaseFare;
		this.adultTax = adultTax;
		this.adultFees = adultFees;
		this.adultAllowedCheckinBaggage = adultAllowedCheckinBaggage;
		this.adultAllowedHandBaggage = adultAllowedHandBaggage;
		// The only private flag the full constructor sets. branchMarkup, markup and markdown keep
		// their defaults.
		this.baggageIncluded = baggageIncluded;
		this.childBaseFare = childBaseFare;
		this.childTax = childTax;
		this.childFees = childFees;
		this.childAllowedCheckinBaggage = childAllowedCheckinBaggage;
		this.childAllowedHandBaggage = childAllowedHandBaggage;
		this.infantBaseFare = infantBaseFare;
		this.infantTax = infantTax;
		this.infantFees = infantFees;
		this.infantAllowedCheckinBaggage = infantAllowedCheckinBaggage;
		this.infantAllowedHandBaggage = infantAllowedHandBaggage;
		// Currency is taken as given. The discount argument just before fareType is skipped.
		this.currency = currency;
		this.fareType = fareType;
		this.fareTypeCode = fareTypeCode;
		this.fareClass = fareClass;
		// The markup argument that follows rph in the parameter list is not assigned anywhere.
		this.rph = rph;
		this.plb = plb;
		this.refundableInfo = refundableInfo;
		this.serviceFee = serviceFee;
		this.serviceTax = serviceTax;
		this.tds = tds;
		this.totalBaseFare = totalBaseFare;
		this.totalNet = totalNet;
		this.totalTax = totalTax;
		this.totalFees = totalFees;
		this.transactionFee = transactionFee;
		this.cabinClass = cabinClass;
		this.displayOnlycabinClass = displayOnlycabinClass;
		this.fareSellKey = fareSellKey;
		this.corporateDealCode = corporateDealCode;
		// List arguments are stored by reference, so the caller and this fare share the same list
		// objects afterwards.
		this.paxAdtTaxBreakup = paxAdtTaxBreakup;
		this.paxChdTaxBreakup = paxChdTaxBreakup;
		this.paxInfTaxBreakup = paxInfTaxBreakup;
		this.paxAdtFeesBreakup = paxAdtFeesBreakup;
		this.paxChdFeesBreakup = paxChdFeesBreakup;
		this.paxInfFeesBreakup = paxInfFeesBreakup;
		// Stores the option list reference as well, so it is not copied.
		this.baggageOptionsList = baggageOptionsList;
		this.fareNote = fareNote;
		this.cancelPanelty = cancelPanelty;
		this.changePanelty = changePanelty;
		// The aggregate markup fields come from their own parameters and are not derived from the
		// per-passenger ones assigned below.
		this.markupPrice = markupPrice;
		this.t3Price = t3Price;
		this.serviceChargePrice = serviceChargePrice;
		this.discountPrice = discountPrice;
		this.agencyMarkup = agencyMarkup;
		this.agentMarkup = agentMarkup;
		this.adultMarkupPrice = adultMarkupPrice;
		this.adultServiceChargePrice = adultServiceChargePrice;
		this.adultDiscountPrice = adultDiscountPrice;
		this.childMarkupPrice = childMarkupPrice;
		this.childServiceChargePrice = childServiceChargePrice;
		this.childDiscountPrice = childDiscountPrice;
		this.infantMarkupPrice = infantMarkupPrice;
		this.infantServiceChargePrice = infantServiceChargePrice;
		this.infantDiscountPrice = infantDiscountPrice;
		this.actualTotalBaseFare = actualTotalBaseFare;
		this.actualTotalTaxFare = actualTotalTaxFare;
		// Assigned from the last parameter in the signature.
		this.actualTotalFee = actualTotalFee;
		this.actualTotalFare = actualTotalFare;
		this.actualSsrMealAmt = actualSsrMealAmt;
		this.actualSsrBaggageAmt = actualSsrBaggageAmt;
		this.actualSsrSeatAmt = actualSsrSeatAmt;
		this.bundledServiceCharge = bundledServiceCharge;
		// After this line, every field the constructor covers holds its argument. The fields it
		// skips keep 0.0 or false.
		this.actualBundledServiceCharge = actualBundledServiceCharge;
		
	}

	/**
	 * Leaves numeric fields at 0.0, booleans at false and object fields at null, except the six
	 * baggage allowance strings, which keep "". Callers then fill values through the setters.
	 */
	public FlightFare() {
		super();
	}
	

	/**
	 * @return the flightFare
	 * @throws CloneNotSupportedException 
	 */
	@Override
	public FlightFare clone() throws CloneNotSupportedException {
		// Object.clone makes a shallow copy. Primitive amounts and strings are copied, but every
		// list field ends up shared between the original and the clone. Because the class
		// implements Cloneable, this call does not throw CloneNotSupportedException, yet callers
		// must still handle the checked exception the signature declares.
		return (FlightFare) super.clone();
	}
	
	/**
	 * Builds a single-line description of almost every field, in declaration order, for logging or
	 * debugging.
	 */
	@Override
	public String toString() {
		// The lists are appended through their own toString, so the output depends on the element
		// types. branchMarkup, markup and markdown are not included.
		return new StringBuilder("FlightFare [adultBaseFare=")
				.append(adultBaseFare).append(", adultTax=").append(adultTax)
				.append(", adultFees=").append(adultFees)
				.append(", adultAllowedCheckinBaggage=")
				.append(adultAllowedCheckinBaggage)
				.append(", adultAllowedHandBaggage=")
				.append(adultAllowedHandBaggage).append(", baggageIncluded=")
				.append(baggageIncluded).append(", childBaseFare=")
				.append(childBaseFare).append(", childTax=").append(childTax)
				.append(", childFees=").append(childFees)
				.append(", childAllowedCheckinBaggage=")
				.append(childAllowedCheckinBaggage)
				.append(", childAllowedHandBaggage=")
				.append(childAllowedHandBaggage).append(", infantBaseFare=")
				.append(infantBaseFare).append(", infantTax=")
				.append(infantTax).append(", infantFees=")
				.append(infantFees).append(", infantAllowedCheckinBaggage=")
				.append(infantAllowedCheckinBaggage)
				.append(", infantAllowedHandBaggage=")
				.append(infantAllowedHandBaggage).append(", currency=")
				.append(currency).append(", fareType=")
				.append(fareType).append(", fareTypeCode=")
				.append(fareTypeCode).append(", fareClass=")
				.append(fareClass).append(", rph=").append(rph)
				.append(", plb=").append(plb).append(", refundableInfo=")
				.append(refundableInfo).append(", serviceFee=")
				.append(serviceFee).append(", serviceTax=").append(serviceTax)
				.append(", tds=").append(tds).append(", totalBaseFare=")
				.append(totalBaseFare).append(", totalNet=").append(totalNet)
				.append(", totalTax=").append(totalTax)
				.append(", totalFees=").append(totalFees)
				.append(", transactionFee=").append(transactionFee)
				.append(", cabinClass=").append(cabinClass)
				.append(", displayOnlycabinClass=")
				.append(displayOnlycabinClass).append(", fareSellKey=")
				.append(fareSellKey).append(", corporateDealCode=")
				.append(corporateDealCode).append(", paxAdtTaxBreakup=")
				.append(paxAdtTaxBreakup).append(", paxChdTaxBreakup=")
				.append(paxChdTaxBreakup).append(", paxInfTaxBreakup=")
				.append(paxInfTaxBreakup).append(", paxAdtFeesBreakup=")
				.append(paxAdtFeesBreakup).append(", paxChdFeesBreakup=")
				.append(paxChdFeesBreakup).append(", paxInfFeesBreakup=")
				.append(paxInfFeesBreakup).append(", baggageOptionsList=")
				.append(baggageOptionsList).append(", fareNote=")
				.append(fareNote).append(", cancelPanelty=")
				.append(cancelPanelty).append(", changePanelty=")
				.append(changePanelty).append(", markupPrice=")
				.append(markupPrice).append(", t3Price=").append(t3Price)
				.append(", serviceChargePrice=").append(serviceChargePrice)
				.append(", discountPrice=").append(discountPrice)
				.append(", agencyMarkup=").append(agencyMarkup)
				.append(", agentMarkup=").append(agentMarkup)
				.append(", adultMarkupPrice=").append(adultMarkupPrice)
				.append(", adultServiceChargePrice=")
				.append(adultServiceChargePrice)
				.append(", adultDiscountPrice=").append(adultDiscountPrice)
				.append(", childMarkupPrice=").append(childMarkupPrice)
				.append(", childServiceChargePrice=")
				.append(childServiceChargePrice)
				.append(", childDiscountPrice=").append(childDiscountPrice)
				.append(", infantMarkupPrice=").append(infantMarkupPrice)
				.append(", infantServiceChargePrice=")
				.append(infantServiceChargePrice)
				.append(", infantDiscountPrice=").append(infantDiscountPrice)
				.append(", actualTotalBaseFare=").append(actualTotalBaseFare)
				.append(", actualTotalTaxFare=").append(actualTotalTaxFare)
				.append(", actualTotalFee=").append(actualTotalFee)
				.append(", actualTotalFare=").append(actualTotalFare)
				.append(", actualSsrMealAmt=").append(actualSsrMealAmt)
				.append(", actualSsrBaggageAmt=").append(actualSsrBaggageAmt)
				.append(", actualSsrSeatAmt=").append(actualSsrSeatAmt)
				.append(", bundledServiceCharge=").append(bundledServiceCharge)
				.append(", actualBundledServiceCharge=")
				.append(actualBundledServiceCharge).append("]").toString();
	}

	/**
	 * @return the branchMarkup
	 */
	public double getBranchMarkup() {
		// Only setBranchMarkup changes this value, so it is 0.0 on any fare built by either
		// constructor until set.
		return branchMarkup;
	}

	/**
	 * @param branchMarkup the branchMarkup to set
	 */
	public void setBranchMarkup(double branchMarkup) {
		// Writes the private field with no effect on any total.
		this.branchMarkup = branchMarkup;
	}

	/**
	 * @return the markup
	 */
	public boolean isMarkup() {
		// Defaults to false. The full constructor does not set it.
		return markup;
	}

	/**
	 * @param markup the markup to set
	 */
	public void setMarkup(boolean markup) {
		// Updates only this flag. Amounts such as markupPrice are unaffected.
		this.markup = markup;
	}

	/**
	 * @return the markdown
	 */
	public boolean isMarkdown() {
		// False unless set here. Nothing checks it against the markup flag, so both can be true at
		// once.
		return markdown;
	}

	/**
	 * @param markdown the markdown to set
	 */
	public void setMarkdown(boolean markdown) {
		// Stores the flag as given, independent of every amount field.
		this.markdown = markdown;
	}
}
