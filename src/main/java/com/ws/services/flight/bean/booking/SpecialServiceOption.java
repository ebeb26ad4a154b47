/*
 * Holds one service option as plain serializable state: identifiers and category, a flight number
 * and date, a price as both the string amount and the double actualAmount, currency and flags,
 * plus optional nested lists of baggage, seat matrices, meals and per-segment entries. When
 * Jackson reads JSON into it, the class-level annotation makes it skip keys that have no matching
 * property. No method validates input or derives one field from another. Callers keep amount and
 * actualAmount consistent and decide which nested list is filled.
 */
package com.ws.services.flight.bean.booking;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * ignoreUnknown=true drops an incoming JSON key that has no matching setter instead of raising an
 * unrecognized-property error, so a misspelt key leaves its field at the default.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class SpecialServiceOption implements Serializable{
	
	
	/**
	 * Fixed at 1L; changing it breaks Java deserialization of instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;
	
	private String serviceType;
	private String segmentType;
	private String serviceID;
	/**
	 * Capitalized field name; Jackson takes the property name from getSSRCategory/setSSRCategory
	 * rather than from this field, so renaming the field alone does not change the JSON key.
	 */
	private int SSRCategory;
	private int logicalFlightID;
	private String departureDate;
	private String amount;
	/**
	 * Primitive, so it is false until set and is never null, unlike commissionable and refundable
	 * below.
	 */
	private boolean  overrideAmount;
	private String currencyCode;
	/**
	 * These Boolean wrappers stay null when not supplied, giving three states (true, false,
	 * unset); unboxing one of them while it is null throws NullPointerException.
	 */
	private Boolean commissionable;
	private Boolean refundable;
	private String chargeComment;
	private String ssrCode;
	private String description;
	/**
	 * The four lists start as null, and the getters return the stored reference rather than a
	 * copy. Callers must null-check them, and any change made to a returned list changes this
	 * bean.
	 */
	private List<SpecialSeviceOptionMulticity> specialSeviceOptionMulticities;
	private List<Baggage> baggageList;
	private List<SeatAvailabilityMatrix> seatMatrixList;
	private List<MealOption> mealOptionList;
	/**
	 * Numeric counterpart of the string amount; it defaults to 0.0 and is set independently of
	 * amount.
	 */
	private double actualAmount;
	
	private String serviceValue;
	private String codeType;
	
	/**
	 * The int default of 0 means an unset quantity reads the same as none available.
	 */
	private int quantityAvailable;
	
	


	
	public int getQuantityAvailable() {
		return quantityAvailable;
	}

	public void setQuantityAvailable(int quantityAvailable) {
		this.quantityAvailable = quantityAvailable;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getSegmentType() {
		return segmentType;
	}

	public void setSegmentType(String segmentType) {
		this.segmentType = segmentType;
	}

	public String getServiceID() {
		return serviceID;
	}

	public void setServiceID(String serviceID) {
		this.serviceID = serviceID;
	}

	public int getSSRCategory() {
		return SSRCategory;
	}

	public void setSSRCategory(int sSRCategory) {
		SSRCategory = sSRCategory;
	}

	

	public int getLogicalFlightID() {
		return logicalFlightID;
	}

	public void setLogicalFlightID(int logicalFlightID) {
		this.logicalFlightID = logicalFlightID;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public boolean isOverrideAmount() {
		return overrideAmount;
	}

	public void setOverrideAmount(boolean overrideAmount) {
		this.overrideAmount = overrideAmount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Boolean getCommissionable() {
		return commissionable;
	}

	public void setCommissionable(Boolean commissionable) {
		this.commissionable = commissionable;
	}

	public Boolean getRefundable() {
		return refundable;
	}

	public void setRefundable(Boolean refundable) {
		this.refundable = refundable;
	}

	public String getChargeComment() {
		return chargeComment;
	}

	public void setChargeComment(String chargeComment) {
		this.chargeComment = chargeComment;
	}

	public String getSsrCode() {
		return ssrCode;
	}

	public void setSsrCode(String ssrCode) {
		this.ssrCode = ssrCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getServiceValue() {
		return serviceValue;
	}

	public void setServiceValue(String serviceValue) {
		this.serviceValue = serviceValue;
	}

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public List<MealOption> getMealOptionList() {
		return mealOptionList;
	}

	public void setMealOptionList(List<MealOption> mealOptionList) {
		this.mealOptionList = mealOptionList;
	}

	public List<SeatAvailabilityMatrix> getSeatMatrixList() {
		return seatMatrixList;
	}

	public void setSeatMatrixList(List<SeatAvailabilityMatrix> seatMatrixList) {
		this.seatMatrixList = seatMatrixList;
	}

	public List<Baggage> getBaggageList() {
		return baggageList;
	}

	public void setBaggageList(List<Baggage> baggageList) {
		this.baggageList = baggageList;
	}

	public List<SpecialSeviceOptionMulticity> getSpecialSeviceOptionMulticities() {
		return specialSeviceOptionMulticities;
	}

	public void setSpecialSeviceOptionMulticities(
			List<SpecialSeviceOptionMulticity> specialSeviceOptionMulticities) {
		this.specialSeviceOptionMulticities = specialSeviceOptionMulticities;
	}

	public double getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(double actualAmount) {
		this.actualAmount = actualAmount;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SpecialServiceOption [serviceType=");
		builder.append(serviceType);
		builder.append(", segmentType=");
		builder.append(segmentType);
		builder.append(", serviceID=");
		builder.append(serviceID);
		builder.append(", SSRCategory=");
		builder.append(SSRCategory);
		builder.append(", logicalFlightID=");
		builder.append(logicalFlightID);
		builder.append(", departureDate=");
		builder.append(departureDate);
		builder.append(", amount=");
		builder.append(amount);
		builder.append(", overrideAmount=");
		builder.append(overrideAmount);
		builder.append(", currencyCode=");
		builder.append(currencyCode);
		builder.append(", commissionable=");
		builder.append(commissionable);
		builder.append(", refundable=");
		builder.append(refundable);
		builder.append(", chargeComment=");
		builder.append(chargeComment);
		builder.append(", ssrCode=");
		builder.append(ssrCode);
		builder.append(", description=");
		builder.append(description);
		builder.append(", baggageList=");
		builder.append(baggageList);
		builder.append(", seatMatrixList=");
		builder.append(seatMatrixList);
		builder.append(", mealOptionList=");
		builder.append(mealOptionList);
		builder.append(", serviceValue=");
		builder.append(serviceValue);
		builder.append(", codeType=");
		builder.append(codeType);
		builder.append(", quantityAvailable=");
		builder.append(quantityAvailable);
		builder.append("]");
		return builder.toString();
	}

}
