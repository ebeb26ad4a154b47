/*
 * Holds one car rental offer as a mutable bean: vehicle, supplier, location and fee details kept
 * as strings, beside double fields for prices that callers compute and set themselves. Every
 * accessor is a plain get or set with no validation, conversion or derived calculation, so each
 * value is whatever the last caller stored. Numeric-looking strings such as doors, seats, prices
 * and coordinates must be parsed by whoever reads them. Unset double, float and int fields read as
 * zero, while unset strings and the fee list read as null.
 */
package com.ws.services.carbooking.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every field at its
 * Java default, apart from carAmneties, which starts as an empty list.
 */
public class CarRentalInfoBean {
	 private String vehicleId ;	//From search result
	 private String propositionType;//From search result
	 /**
	  * These features are text rather than boolean, so a caller tests them by comparing the stored
	  * string, and the outcome depends on the exact spelling and case the source supplied.
	  */
	 private String automatic;//From search result
	 private String aircon;//From search result
	 private String airbag;//From search result
	 private String petrol;//From search result
	 private String group;//From search result
	 /**
	  * Doors, seats and the suitcase counts stay as text, so a caller needing a number must parse
	  * it: Integer.parseInt("4") gives 4, while a null, blank or non-numeric value makes parseInt
	  * throw NumberFormatException.
	  */
	 private String doors;//From search result
	 private String seats;//From search result
	 private String bigSuitcase;//From search result
	 private String smallSuitcase;//From search result
	 private String suitcases;//From search result
	 private String fuelPolicy;//From search result
	 private String cmaCompliant;//From search result
	 private String insurancePkg;//From search result
	 private String display;//From search result
	 /**
	  * Kept as text, so sorting offers by it compares strings, where "10" sorts before "9" unless
	  * the caller parses it first.
	  */
	 private String order;//From search result
	 private String freeCancellation;//From search result
	 private String unlimitedMileage;//From search result
	 /**
	  * Capitalised unlike the other fields; setName assigns it without this. because its lowercase
	  * parameter name does not shadow it.
	  */
	 private String Name ;//From search result
	 private String imageUrl;//From search result
	 private String largeImageUrl;//From search result
	 /**
	  * Theft excess, damage excess and deposit each come as an amount, currency and tax-included
	  * triple of strings, so an amount only means something when read with its own currency field;
	  * nothing here keeps the three in step.
	  */
	 private String theftExcessAmount;//From search result
	 private String theftExcessCurrency;//From search result
	 private String theftExcessTaxInc;//From search result
	 private String damageExcessAmt;//From search result
	 private String damageExcessCurrency;//From search result
	 private String damageExcessTaxInc;//From search result
	 private String depositAmount;//From search result
	 private String depositCurrency;//From search result
	 private String depositTaxInc;//From search result
	 private String fuelPolicyType;//From search result
	 private String priceCurrency;//From search result
	 private String baseCurrency;//From search result
	 /**
	  * These price strings are separate from the double price fields further down, and setting one
	  * never updates the others, so a caller that changes a price here must recompute any derived
	  * double itself.
	  */
	 private String basePrice;//From search result
	 private String deposit;//From search result
	 private String baseDeposit;//From search result
	 private String discount;//From search result
	 private String driveAwayPrice;//From search result
	 
	 private String quoteAllowed;//From search
	 /**
	  * Pickup and drop-off each carry an id, code, name and on-airport marker as text; the two
	  * groups are independent, and no method compares or copies between them.
	  */
	 private String pickupLocationId;
	 private String pickupLocCode;
	 private String pickupLocName;
	 private String pickupOnAirport;
	 
	 private String dropOffLocationId;
	 private String dropOffLocCode;
	 private String dropOffLocName;
	 private String dropOffOnAirport;
	 
	 /**
	  * Stored as given; nothing here checks that it is a well-formed URL.
	  */
	 private String forwardURL;	// From info we will get this for final booking
	 
	 /**
	  * Unlike carAmneties this list has no initial value, so getKnownFees returns null until
	  * setKnownFees runs, and a caller looping over it must check for null first.
	  */
	 private List<CRKnownFeesBean> knownFees;
	 private String specialOfferText;
	 private String description;
	 /**
	  * A single fee's type, currency, amount, tax and text sit directly on the bean besides the
	  * knownFees list; setting these does not add to that list, and adding to the list does not
	  * change these.
	  */
	 private String feeType;
	 private String feeCurrency;
	 private String feeAmount;
	 private String feeTax;
	 private String feeText;
	 private String supplierName;
	 private String avgRating;
	 /**
	  * Coordinates are text, so map or distance code must convert each: Double.parseDouble("51.5")
	  * gives 51.5, and a null value makes that call throw NullPointerException.
	  */
	 private String suppDropoffLat;
	 private String suppDropoffLong;
	 private String suppPickupLat;
	 private String suppPickupLong;
	 private String suppLocType;
	 private String suppLogoURL;
	 private String suppPickupAddr;
	 private String suppDropoffAddr;
	 private String suppPickupInstructions;
	 private String suppDropoffInstructions;
	 /**
	  * Starts as an empty ArrayList so amenities can be added through getCarAmneties without a
	  * null check, but setCarAmneties may later swap in another list or null.
	  */
	 private List<String> carAmneties = new ArrayList<String>();
	 
	 /**
	  * The numeric price fields start at 0.0 and no method in this class derives one from another,
	  * so a reader cannot tell an unset price from a real zero.
	  */
	 private double t3Price;
	 private double discountPrice;
	 private double serviceChargePrice;
	 
	 /**
	  * Held as text beside the numeric conversion fields below; nothing here links it to
	  * currConversionRate or convertedPrice.
	  */
	 private String forEx;	
	 
	 //For T3 Currency Conversion
	 private double markupPrice;
	 private String agencyCurrency;
	 /**
	  * Not computed from currConversionRate or markupPrice; if a caller changes the rate it must
	  * also recompute and set this value, or the two disagree.
	  */
	 private double convertedPrice;
	 private double currConversionRate;
	 
	 //for all car price markup:xml tag
	 private double totalT3Price;
	 /**
	  * Stored apart from totalT3Price and discountPrice; the bean does not subtract one from the
	  * other, so any relation among the three is kept by callers.
	  */
	 private double t3pricewithoutDiscount;
	 /**
	  * grossPrice carries the same note, yet the two are separate fields, so setting one leaves
	  * the other unchanged.
	  */
	 private double totalAmtToPay;	//T3 + CB markup
	 private double grossPrice;		//T3 + CB markup
	 private double totalAgencyMarkUp;
	 private double grossPriceForMarkUp;			
	 //for all car price markUp:xml tag of search result
	 private double minPrice;
	 private double maxPrice;
	 //for CarBooking Markup:admin configuration
	 private float markUpValue;
	 /**
	  * Reads 0 until setCount stores a value; there is no increment method, so a caller counting
	  * items must read, add and set.
	  */
	 private int count;
	 
	 /**
	  * Free text with no parsing or format check here.
	  */
	 private String timeString;

	public String getAgencyCurrency() {
		return agencyCurrency;
	}

	public void setAgencyCurrency(String agencyCurrency) {
		this.agencyCurrency = agencyCurrency;
	}

	public double getConvertedPrice() {
		return convertedPrice;
	}

	/**
	 * Only stores the value; it does not change currConversionRate, markupPrice or any total.
	 */
	public void setConvertedPrice(double convertedPrice) {
		this.convertedPrice = convertedPrice;
	}

	public double getCurrConversionRate() {
		return currConversionRate;
	}

	public void setCurrConversionRate(double currConversionRate) {
		this.currConversionRate = currConversionRate;
	}

	public double getMarkupPrice() {
		return markupPrice;
	}

	public void setMarkupPrice(double markupPrice) {
		this.markupPrice = markupPrice;
	}

	public String getForEx() {
		return forEx;
	}

	public void setForEx(String forEx) {
		this.forEx = forEx;
	}

	public double getT3Price() {
		return t3Price;
	}

	public void setT3Price(double t3Price) {
		this.t3Price = t3Price;
	}

	public double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public double getServiceChargePrice() {
		return serviceChargePrice;
	}

	public void setServiceChargePrice(double serviceChargePrice) {
		this.serviceChargePrice = serviceChargePrice;
	}

	public String getVehicleId() {
		return vehicleId;
	}
	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
	public String getPropositionType() {
		return propositionType;
	}
	public void setPropositionType(String propositionType) {
		this.propositionType = propositionType;
	}
	public String getAutomatic() {
		return automatic;
	}
	public void setAutomatic(String automatic) {
		this.automatic = automatic;
	}
	public String getAircon() {
		return aircon;
	}
	public void setAircon(String aircon) {
		this.aircon = aircon;
	}
	public String getAirbag() {
		return airbag;
	}
	public void setAirbag(String airbag) {
		this.airbag = airbag;
	}
	public String getPetrol() {
		return petrol;
	}
	public void setPetrol(String petrol) {
		this.petrol = petrol;
	}
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public String getDoors() {
		return doors;
	}
	public void setDoors(String doors) {
		this.doors = doors;
	}
	public String getSeats() {
		return seats;
	}
	public void setSeats(String seats) {
		this.seats = seats;
	}
	public String getBigSuitcase() {
		return bigSuitcase;
	}
	public void setBigSuitcase(String bigSuitcase) {
		this.bigSuitcase = bigSuitcase;
	}
	public String getSmallSuitcase() {
		return smallSuitcase;
	}
	public void setSmallSuitcase(String smallSuitcase) {
		this.smallSuitcase = smallSuitcase;
	}
	public String getSuitcases() {
		return suitcases;
	}
	public void setSuitcases(String suitcases) {
		this.suitcases = suitcases;
	}
	public String getFuelPolicy() {
		return fuelPolicy;
	}
	public void setFuelPolicy(String fuelPolicy) {
		this.fuelPolicy = fuelPolicy;
	}
	public String getCmaCompliant() {
		return cmaCompliant;
	}
	public void setCmaCompliant(String cmaCompliant) {
		this.cmaCompliant = cmaCompliant;
	}
	public String getInsurancePkg() {
		return insurancePkg;
	}
	public void setInsurancePkg(String insurancePkg) {
		this.insurancePkg = insurancePkg;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public String getFreeCancellation() {
		return freeCancellation;
	}
	public void setFreeCancellation(String freeCancellation) {
		this.freeCancellation = freeCancellation;
	}
	public String getUnlimitedMileage() {
		return unlimitedMileage;
	}
	public void setUnlimitedMileage(String unlimitedMileage) {
		this.unlimitedMileage = unlimitedMileage;
	}
	/**
	 * Reads the capitalised Name field declared above.
	 */
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getLargeImageUrl() {
		return largeImageUrl;
	}
	public void setLargeImageUrl(String largeImageUrl) {
		this.largeImageUrl = largeImageUrl;
	}
	public String getTheftExcessAmount() {
		return theftExcessAmount;
	}
	public void setTheftExcessAmount(String theftExcessAmount) {
		this.theftExcessAmount = theftExcessAmount;
	}
	public String getTheftExcessCurrency() {
		return theftExcessCurrency;
	}
	public void setTheftExcessCurrency(String theftExcessCurrency) {
		this.theftExcessCurrency = theftExcessCurrency;
	}
	public String getTheftExcessTaxInc() {
		return theftExcessTaxInc;
	}
	public void setTheftExcessTaxInc(String theftExcessTaxInc) {
		this.theftExcessTaxInc = theftExcessTaxInc;
	}
	public String getDamageExcessAmt() {
		return damageExcessAmt;
	}
	public void setDamageExcessAmt(String damageExcessAmt) {
		this.damageExcessAmt = damageExcessAmt;
	}
	public String getDamageExcessCurrency() {
		return damageExcessCurrency;
	}
	public void setDamageExcessCurrency(String damageExcessCurrency) {
		this.damageExcessCurrency = damageExcessCurrency;
	}
	public String getDamageExcessTaxInc() {
		return damageExcessTaxInc;
	}
	public void setDamageExcessTaxInc(String damageExcessTaxInc) {
		this.damageExcessTaxInc = damageExcessTaxInc;
	}
	public String getDepositAmount() {
		return depositAmount;
	}
	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}
	public String getDepositCurrency() {
		return depositCurrency;
	}
	public void setDepositCurrency(String depositCurrency) {
		this.depositCurrency = depositCurrency;
	}
	public String getDepositTaxInc() {
		return depositTaxInc;
	}
	public void setDepositTaxInc(String depositTaxInc) {
		this.depositTaxInc = depositTaxInc;
	}
	public String getFuelPolicyType() {
		return fuelPolicyType;
	}
	public void setFuelPolicyType(String fuelPolicyType) {
		this.fuelPolicyType = fuelPolicyType;
	}
	public String getPriceCurrency() {
		return priceCurrency;
	}
	public void setPriceCurrency(String priceCurrency) {
		this.priceCurrency = priceCurrency;
	}
	public String getBaseCurrency() {
		return baseCurrency;
	}
	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}
	public String getBasePrice() {
		return basePrice;
	}
	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}
	public String getDeposit() {
		return deposit;
	}
	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}
	public String getBaseDeposit() {
		return baseDeposit;
	}
	public void setBaseDeposit(String baseDeposit) {
		this.baseDeposit = baseDeposit;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getDriveAwayPrice() {
		return driveAwayPrice;
	}
	public void setDriveAwayPrice(String driveAwayPrice) {
		this.driveAwayPrice = driveAwayPrice;
	}
	public String getQuoteAllowed() {
		return quoteAllowed;
	}
	public void setQuoteAllowed(String quoteAllowed) {
		this.quoteAllowed = quoteAllowed;
	}
	public String getPickupLocationId() {
		return pickupLocationId;
	}
	public void setPickupLocationId(String pickupLocationId) {
		this.pickupLocationId = pickupLocationId;
	}
	public String getPickupLocCode() {
		return pickupLocCode;
	}
	public void setPickupLocCode(String pickupLocCode) {
		this.pickupLocCode = pickupLocCode;
	}
	public String getPickupLocName() {
		return pickupLocName;
	}
	public void setPickupLocName(String pickupLocName) {
		this.pickupLocName = pickupLocName;
	}
	public String getPickupOnAirport() {
		return pickupOnAirport;
	}
	public void setPickupOnAirport(String pickupOnAirport) {
		this.pickupOnAirport = pickupOnAirport;
	}
	public String getDropOffLocationId() {
		return dropOffLocationId;
	}
	public void setDropOffLocationId(String dropOffLocationId) {
		this.dropOffLocationId = dropOffLocationId;
	}
	public String getDropOffLocCode() {
		return dropOffLocCode;
	}
	public void setDropOffLocCode(String dropOffLocCode) {
		this.dropOffLocCode = dropOffLocCode;
	}
	public String getDropOffLocName() {
		return dropOffLocName;
	}
	public void setDropOffLocName(String dropOffLocName) {
		this.dropOffLocName = dropOffLocName;
	}
	public String getDropOffOnAirport() {
		return dropOffOnAirport;
	}
	public void setDropOffOnAirport(String dropOffOnAirport) {
		this.dropOffOnAirport = dropOffOnAirport;
	}
	public String getForwardURL() {
		return forwardURL;
	}
	public void setForwardURL(String forwardURL) {
		this.forwardURL = forwardURL;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes through it show up on
	 * this bean.
	 */
	public List<CRKnownFeesBean> getKnownFees() {
		return knownFees;
	}
	/**
	 * Keeps the given reference, so later changes to the caller's list appear here, and passing
	 * null makes getKnownFees return null.
	 */
	public void setKnownFees(List<CRKnownFeesBean> knownFees) {
		this.knownFees = knownFees;
	}
	public String getSpecialOfferText() {
		return specialOfferText;
	}
	public void setSpecialOfferText(String specialOfferText) {
		this.specialOfferText = specialOfferText;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getFeeType() {
		return feeType;
	}
	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}
	public String getFeeCurrency() {
		return feeCurrency;
	}
	public void setFeeCurrency(String feeCurrency) {
		this.feeCurrency = feeCurrency;
	}
	public String getFeeAmount() {
		return feeAmount;
	}
	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}
	public String getFeeTax() {
		return feeTax;
	}
	public void setFeeTax(String feeTax) {
		this.feeTax = feeTax;
	}
	public String getFeeText() {
		return feeText;
	}
	public void setFeeText(String feeText) {
		this.feeText = feeText;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public String getAvgRating() {
		return avgRating;
	}
	public void setAvgRating(String avgRating) {
		this.avgRating = avgRating;
	}
	public String getSuppDropoffLat() {
		return suppDropoffLat;
	}
	public void setSuppDropoffLat(String suppDropoffLat) {
		this.suppDropoffLat = suppDropoffLat;
	}
	public String getSuppDropoffLong() {
		return suppDropoffLong;
	}
	public void setSuppDropoffLong(String suppDropoffLong) {
		this.suppDropoffLong = suppDropoffLong;
	}
	public String getSuppPickupLat() {
		return suppPickupLat;
	}
	public void setSuppPickupLat(String suppPickupLat) {
		this.suppPickupLat = suppPickupLat;
	}
	public String getSuppPickupLong() {
		return suppPickupLong;
	}
	public void setSuppPickupLong(String suppPickupLong) {
		this.suppPickupLong = suppPickupLong;
	}
	public String getSuppLocType() {
		return suppLocType;
	}
	public void setSuppLocType(String suppLocType) {
		this.suppLocType = suppLocType;
	}
	public String getSuppLogoURL() {
		return suppLogoURL;
	}
	public void setSuppLogoURL(String suppLogoURL) {
		this.suppLogoURL = suppLogoURL;
	}
	public String getSuppPickupAddr() {
		return suppPickupAddr;
	}
	public void setSuppPickupAddr(String suppPickupAddr) {
		this.suppPickupAddr = suppPickupAddr;
	}
	public String getSuppDropoffAddr() {
		return suppDropoffAddr;
	}
	public void setSuppDropoffAddr(String suppDropoffAddr) {
		this.suppDropoffAddr = suppDropoffAddr;
	}
	public String getSuppPickupInstructions() {
		return suppPickupInstructions;
	}
	public void setSuppPickupInstructions(String suppPickupInstructions) {
		this.suppPickupInstructions = suppPickupInstructions;
	}
	public String getSuppDropoffInstructions() {
		return suppDropoffInstructions;
	}
	public void setSuppDropoffInstructions(String suppDropoffInstructions) {
		this.suppDropoffInstructions = suppDropoffInstructions;
	}
	
	/**
	 * Returns only what setTotalT3Price stored; no summing over t3Price, fees or markups happens
	 * here.
	 */
	public double getTotalT3Price() {
		return totalT3Price;
	}

	public void setTotalT3Price(double totalT3Price) {
		this.totalT3Price = totalT3Price;
	}

	public double getT3pricewithoutDiscount() {
		return t3pricewithoutDiscount;
	}

	public void setT3pricewithoutDiscount(double t3pricewithoutDiscount) {
		this.t3pricewithoutDiscount = t3pricewithoutDiscount;
	}

	public double getTotalAmtToPay() {
		return totalAmtToPay;
	}

	public void setTotalAmtToPay(double totalAmtToPay) {
		this.totalAmtToPay = totalAmtToPay;
	}

	public double getGrossPrice() {
		return grossPrice;
	}

	public void setGrossPrice(double grossPrice) {
		this.grossPrice = grossPrice;
	}

	public double getTotalAgencyMarkUp() {
		return totalAgencyMarkUp;
	}

	public void setTotalAgencyMarkUp(double totalAgencyMarkUp) {
		this.totalAgencyMarkUp = totalAgencyMarkUp;
	}

	public double getGrossPriceForMarkUp() {
		return grossPriceForMarkUp;
	}

	public void setGrossPriceForMarkUp(double grossPriceForMarkUp) {
		this.grossPriceForMarkUp = grossPriceForMarkUp;
	}

	public double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(double minPrice) {
		this.minPrice = minPrice;
	}

	public double getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(double maxPrice) {
		this.maxPrice = maxPrice;
	}

	public float getMarkUpValue() {
		return markUpValue;
	}

	public void setMarkUpValue(float markUpValue) {
		this.markUpValue = markUpValue;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getTimeString() {
		return timeString;
	}

	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}

	/**
	 * Returns the live list, so adding to it changes this bean's amenities directly.
	 */
	public List<String> getCarAmneties() {
		return carAmneties;
	}

	/**
	 * Replaces the initial empty list with the given reference; passing null makes later
	 * getCarAmneties calls return null.
	 */
	public void setCarAmneties(List<String> carAmneties) {
		this.carAmneties = carAmneties;
	}
	 
}
