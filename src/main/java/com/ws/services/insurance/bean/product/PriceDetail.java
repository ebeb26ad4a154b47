/*
 * Holds one price quote's figures as plain mutable state. These are a base amount with its
 * currency, type and float limits, day and segment counts, and a list of FBasePrice entries. It
 * also holds markup, service charge and discount amounts, both overall and for each adult, child
 * and infant. Each getter and setter stores and returns its value unchanged, with no checks and no
 * computed totals, so whatever fills this object must write every figure itself. Unset numbers and
 * flags read back as 0, 0.0 or false, so an amount that was never set cannot be told apart from an
 * explicit zero.
 */
package com.ws.services.insurance.bean.product;

import java.util.List;

public class PriceDetail {
	
	private String currencyType;
	private double baseAmount;

    private String baseAmtType;
    /**
     * The two limits are float while baseAmount is double, so a limit keeps only about seven
     * significant digits; for example 1234567.89f is stored as 1234567.875.
     */
    private float baseAmtLowerLimit;
    private float baseAmtLimit;
    private int days;
    private int segment;
    /**
     * Null until setfBasePrice is called; the setter keeps the caller's list reference, so later
     * changes to that list show through this object.
     */
    private List<FBasePrice> fBasePrice;
    private String type;
	private String $$hashKey;
		
	/**
	 * The price fields from here to infantDiscountPrice are protected, not private, so subclasses
	 * and classes in this package can read and write them directly, bypassing the setters.
	 */
	protected double markupPrice;

   	protected double t3Price;
	
	protected double serviceChargePrice;
    
	protected double discountPrice;
	
	protected double agencyMarkup;
	
	protected double agentMarkup;
	
	protected double adultMarkupPrice;

	protected double adultServiceChargePrice;
		
	protected double adultDiscountPrice;
	
	protected double childMarkupPrice;

	protected double childServiceChargePrice;
		
	protected double childDiscountPrice;
		
	protected double infantMarkupPrice;
	
	protected double infantServiceChargePrice;
	
	protected double infantDiscountPrice;
	
	/**
	 * The accessors for this flag are isConvertedCurrency and setConvertedCurrency, so JavaBeans
	 * introspection names the property convertedCurrency.
	 */
	private boolean isConvertedCurrency;
	
	private double baseAmountBySupplier;
	
	/**
	 * branchMarkup and the markup and markdown flags are separate values; nothing in this class
	 * ties the flags to each other or to any amount, so both flags can be true at once.
	 */
	private double branchMarkup;
	
	private boolean markup;
	
	private boolean markdown;
	

	public double getBranchMarkup() {
		return branchMarkup;
	}

	public void setBranchMarkup(double branchMarkup) {
		this.branchMarkup = branchMarkup;
	}

	public boolean isMarkup() {
		return markup;
	}

	public void setMarkup(boolean markup) {
		this.markup = markup;
	}

	public boolean isMarkdown() {
		return markdown;
	}

	public void setMarkdown(boolean markdown) {
		this.markdown = markdown;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public double getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(double baseAmount) {
		this.baseAmount = baseAmount;
	}

	public float getBaseAmtLowerLimit() {
		return baseAmtLowerLimit;
	}

	public void setBaseAmtLowerLimit(float baseAmtLowerLimit) {
		this.baseAmtLowerLimit = baseAmtLowerLimit;
	}

	public float getBaseAmtLimit() {
		return baseAmtLimit;
	}

	public void setBaseAmtLimit(float baseAmtLimit) {
		this.baseAmtLimit = baseAmtLimit;
	}

	public String getBaseAmtType() {
		return baseAmtType;
	}

	public void setBaseAmtType(String baseAmtType) {
		this.baseAmtType = baseAmtType;
	}

	@Override
	public String toString() {
		// Prints only the currency and the four base-amount fields; days, segment, fBasePrice,
		// every markup, service charge and discount figure and all flags are left out, so a logged
		// PriceDetail does not show the other prices.
		return "PriceDetail [currencyType=" + currencyType + ", baseAmount="
				+ baseAmount + ", baseAmtType=" + baseAmtType
				+ ", baseAmtLowerLimit=" + baseAmtLowerLimit
				+ ", baseAmtLimit=" + baseAmtLimit + "]";
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public int getSegment() {
		return segment;
	}

	public void setSegment(int segment) {
		this.segment = segment;
	}

	/**
	 * The lowercase f after get makes JavaBeans introspection report the property as fBasePrice.
	 */
	public List<FBasePrice> getfBasePrice() {
		return fBasePrice;
	}

	public void setfBasePrice(List<FBasePrice> fBasePrice) {
		this.fBasePrice = fBasePrice;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String get$$hashKey() {
		return $$hashKey;
	}

	public void set$$hashKey(String $$hashKey) {
		this.$$hashKey = $$hashKey;
	}

	public double getMarkupPrice() {
		return markupPrice;
	}

	public void setMarkupPrice(double markupPrice) {
		this.markupPrice = markupPrice;
	}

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

	public boolean isConvertedCurrency() {
		return isConvertedCurrency;
	}

	public void setConvertedCurrency(boolean isConvertedCurrency) {
		this.isConvertedCurrency = isConvertedCurrency;
	}

	/**
	 * Kept apart from baseAmount; setting one never changes the other, so callers that need both
	 * must set each.
	 */
	public double getBaseAmountBySupplier() {
		return baseAmountBySupplier;
	}

	public void setBaseAmountBySupplier(double baseAmountBySupplier) {
		this.baseAmountBySupplier = baseAmountBySupplier;
	}

	
	
}
