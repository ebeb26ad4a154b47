/*
 * Holds one tax entry from the fare-quote reply: codes, description, type, currencies, exchange
 * data and three flag-named values, all as raw strings. JAXB creates one instance per TaxDetail
 * element within TaxDetails and fills it through the setter behind each annotated getter. Absent
 * elements leave their fields null.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TaxDetail")
public class TaxDetail {
	/**
	 * IncludedInFare, IsVat and Commissionable keep the element text as given. Any test of them
	 * compares that text, and null means the element was absent.
	 */
	private String includedInFare;
	private String taxCurr;
	private String isVat;
	/**
	 * ExchangeRate stays as text, so no precision is lost in binding. new BigDecimal(exchangeRate)
	 * keeps every digit, while Double.parseDouble may round, and both throw on null or empty
	 * input.
	 */
	private String exchangeRate;
	private String taxCode;
	private String taxType;
	private String codeType;
	private String exchangeDate;
	/**
	 * OriginalCurrency and TaxCurr are stored separately, and nothing in this class converts
	 * between them.
	 */
	private String originalCurrency;
	private String taxID;
	private String taxDesc;
	private String commissionable;

	@XmlElement(name = "IncludedInFare")
	public String getIncludedInFare() {
		return includedInFare;
	}

	public void setIncludedInFare(String includedInFare) {
		this.includedInFare = includedInFare;
	}

	@XmlElement(name = "TaxCurr")
	public String getTaxCurr() {
		return taxCurr;
	}

	public void setTaxCurr(String taxCurr) {
		this.taxCurr = taxCurr;
	}

	@XmlElement(name = "IsVat")
	public String getIsVat() {
		return isVat;
	}

	public void setIsVat(String isVat) {
		this.isVat = isVat;
	}

	@XmlElement(name = "ExchangeRate")
	public String getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	@XmlElement(name = "TaxCode")
	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	@XmlElement(name = "TaxType")
	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	@XmlElement(name = "CodeType")
	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	@XmlElement(name = "ExchangeDate")
	public String getExchangeDate() {
		return exchangeDate;
	}

	public void setExchangeDate(String exchangeDate) {
		this.exchangeDate = exchangeDate;
	}

	@XmlElement(name = "OriginalCurrency")
	public String getOriginalCurrency() {
		return originalCurrency;
	}

	public void setOriginalCurrency(String originalCurrency) {
		this.originalCurrency = originalCurrency;
	}

	@XmlElement(name = "TaxID")
	public String getTaxID() {
		return taxID;
	}

	public void setTaxID(String taxID) {
		this.taxID = taxID;
	}

	@XmlElement(name = "TaxDesc")
	public String getTaxDesc() {
		return taxDesc;
	}

	public void setTaxDesc(String taxDesc) {
		this.taxDesc = taxDesc;
	}

	@XmlElement(name = "Commissionable")
	public String getCommissionable() {
		return commissionable;
	}

	public void setCommissionable(String commissionable) {
		this.commissionable = commissionable;
	}

	@Override
	public String toString() {
		// Lists the twelve fields in declaration order. TaxDetails prints each entry through this
		// method by way of Arrays.toString.
		return "TaxDetail [includedInFare=" + includedInFare + ", taxCurr="
				+ taxCurr + ", isVat=" + isVat + ", exchangeRate="
				+ exchangeRate + ", taxCode=" + taxCode + ", taxType="
				+ taxType + ", codeType=" + codeType + ", exchangeDate="
				+ exchangeDate + ", originalCurrency=" + originalCurrency
				+ ", taxID=" + taxID + ", taxDesc=" + taxDesc
				+ ", commissionable=" + commissionable + "]";
	}

}
