/*
 * Describes one supplement offered with a hotel booking as eight serializable String properties,
 * with accessors that store and return values unchanged.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelSupplementsBean implements Serializable {

	/**
	 * Fixed at 1L so Java serialization does not derive an id from the class shape; changing it
	 * breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	private String supplementType;
	private String supplementId;
	private String supplementName;
	/**
	 * A flag kept as a String, so any text is accepted and nothing here turns it into a boolean.
	 */
	private String suppIsMandatory;
	private String suppChargeType;
	/**
	 * Amount and currency are separate Strings, so suppCurrencyCode must travel with the price,
	 * and any arithmetic needs parsing first.
	 */
	private String supplementPrice;
	private String suppCurrencyCode;
	private String suppCode;

	public String getSupplementType() {
		return supplementType;
	}

	public void setSupplementType(String supplementType) {
		this.supplementType = supplementType;
	}

	public String getSupplementId() {
		return supplementId;
	}

	public void setSupplementId(String supplementId) {
		this.supplementId = supplementId;
	}

	public String getSupplementName() {
		return supplementName;
	}

	public void setSupplementName(String supplementName) {
		this.supplementName = supplementName;
	}

	public String getSuppIsMandatory() {
		return suppIsMandatory;
	}

	public void setSuppIsMandatory(String suppIsMandatory) {
		this.suppIsMandatory = suppIsMandatory;
	}

	public String getSuppChargeType() {
		return suppChargeType;
	}

	public void setSuppChargeType(String suppChargeType) {
		this.suppChargeType = suppChargeType;
	}

	public String getSupplementPrice() {
		return supplementPrice;
	}

	public void setSupplementPrice(String supplementPrice) {
		this.supplementPrice = supplementPrice;
	}

	public String getSuppCurrencyCode() {
		return suppCurrencyCode;
	}

	public void setSuppCurrencyCode(String suppCurrencyCode) {
		this.suppCurrencyCode = suppCurrencyCode;
	}

	public String getSuppCode() {
		return suppCode;
	}

	public void setSuppCode(String suppCode) {
		this.suppCode = suppCode;
	}

}
