/*
 * Plain JSON data holder whose class-level Jackson annotation lets deserialisation skip any JSON
 * property that has no matching setter instead of failing; every other member just stores or
 * returns one field. Primitive int and boolean fields fall back to 0 and false when their property
 * is missing, while the Boolean, Integer and String fields stay null, so absence can be detected
 * only for the boxed and string ones. Amounts, dates and the ext fields are kept as raw strings
 * with no parsing or validation. toString lists every field for logging.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Without ignoreUnknown, Jackson would raise an error on the first unrecognised property, so extra
 * properties in the incoming JSON do not stop this type from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecialService {
	private String codeType;

	private int serviceID;

	/**
	 * The field name starts with capital letters, but Jackson finds the property through
	 * getSSRCategory and setSSRCategory rather than through the private field, so renaming those
	 * accessors changes the JSON name it expects.
	 */
	private int SSRCategory;

	private int logicalFlightID;

	private String departureDate;

	/**
	 * Held as text, so no rounding or number-format conversion happens here; any arithmetic needs
	 * an explicit parse by the caller.
	 */
	private String amount;

	/**
	 * Primitive, so a missing property reads as false, and its getter is isOverrideAmount rather
	 * than a get-prefixed name.
	 */
	private boolean overrideAmount;

	private String currencyCode;

	private Boolean commissionable;

	private Boolean refundable;

	private String chargeComment;

	private int personOrgID;

	/**
	 * Integer, whereas logicalFlightID is int, so only this flight ID can be null when the
	 * property is absent.
	 */
	private Integer physicalFlightID;

	private String overrideAmtReason;

	private String extPenaltyRule;

	/**
	 * Text rather than Boolean: whatever string arrives is kept unchanged, and nothing here
	 * interprets it.
	 */
	private String extIsRePriceFixed;

	private String extRePriceSourceName;

	private String extRePriceValue;

	private String extRePriceValueReason;

	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	public int getServiceID() {
		return serviceID;
	}

	public void setServiceID(int serviceID) {
		this.serviceID = serviceID;
	}

	public int getSSRCategory() {
		return SSRCategory;
	}

	/**
	 * The parameter name differs from the field name, which is why the assignment needs no this
	 * prefix.
	 */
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

	public int getPersonOrgID() {
		return personOrgID;
	}

	public void setPersonOrgID(int personOrgID) {
		this.personOrgID = personOrgID;
	}

	public Integer getPhysicalFlightID() {
		return physicalFlightID;
	}

	public void setPhysicalFlightID(Integer physicalFlightID) {
		this.physicalFlightID = physicalFlightID;
	}

	public String getOverrideAmtReason() {
		return overrideAmtReason;
	}

	public void setOverrideAmtReason(String overrideAmtReason) {
		this.overrideAmtReason = overrideAmtReason;
	}

	public String getExtPenaltyRule() {
		return extPenaltyRule;
	}

	public void setExtPenaltyRule(String extPenaltyRule) {
		this.extPenaltyRule = extPenaltyRule;
	}

	public String getExtIsRePriceFixed() {
		return extIsRePriceFixed;
	}

	public void setExtIsRePriceFixed(String extIsRePriceFixed) {
		this.extIsRePriceFixed = extIsRePriceFixed;
	}

	public String getExtRePriceSourceName() {
		return extRePriceSourceName;
	}

	public void setExtRePriceSourceName(String extRePriceSourceName) {
		this.extRePriceSourceName = extRePriceSourceName;
	}

	public String getExtRePriceValue() {
		return extRePriceValue;
	}

	public void setExtRePriceValue(String extRePriceValue) {
		this.extRePriceValue = extRePriceValue;
	}

	public String getExtRePriceValueReason() {
		return extRePriceValueReason;
	}

	public void setExtRePriceValueReason(String extRePriceValueReason) {
		this.extRePriceValueReason = extRePriceValueReason;
	}
	
	

	@Override
	public String toString() {
		// Primitive fields always print a number or true/false, while absent boxed and string
		// fields print null.
		return "SpecialService [codeType=" + codeType + ", serviceID=" + serviceID + ", SSRCategory=" + SSRCategory
				+ ", logicalFlightID=" + logicalFlightID + ", departureDate=" + departureDate + ", amount=" + amount
				+ ", overrideAmount=" + overrideAmount + ", currencyCode=" + currencyCode + ", commissionable="
				+ commissionable + ", refundable=" + refundable + ", chargeComment=" + chargeComment + ", personOrgID="
				+ personOrgID + ", physicalFlightID=" + physicalFlightID + ", overrideAmtReason=" + overrideAmtReason
				+ ", extPenaltyRule=" + extPenaltyRule + ", extIsRePriceFixed=" + extIsRePriceFixed
				+ ", extRePriceSourceName=" + extRePriceSourceName + ", extRePriceValue=" + extRePriceValue
				+ ", extRePriceValueReason=" + extRePriceValueReason + "]";
	}

	

	
	
}
