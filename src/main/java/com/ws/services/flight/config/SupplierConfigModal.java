/*
 * Each supplier entry holds its name, PCC type and ID, credential list and name, currency code,
 * conversion rate and found flag, a search flag, deal codes, and ticket PCC entries. It also holds
 * a payment gateway ID and name. Each field has a plain getter and setter with no validation or
 * derivation, and lists pass by reference.
 */
package com.ws.services.flight.config;

import java.util.List;

/**
 * One supplier of a product: its code, PCC, currency conversion and credentials.
 */
public class SupplierConfigModal {
	private String supplierName;
	private String pccType;
	/**
	 * pccId and paymentGatewayId are ints that read 0 when never set.
	 */
	private int pccId;
	private List<CredentialConfigModel> credential;
	private String supplierCurrency;
	/**
	 * Held as a double, so a rate such as 0.1 is stored only approximately, and amounts multiplied
	 * by it can differ from exact decimal results in the last digits.
	 */
	private double currencyConversionRate;
	/**
	 * The rate reads 0.0 when unset, so this separate flag is what tells a missing rate from a
	 * stored one.
	 */
	private boolean currencyRateFound;
	/**
	 * Defaults to false, so a supplier built without calling setSearchAllowed(true) reads as not
	 * allowed.
	 */
	private boolean searchAllowed;
	private List<GDSDealCodeModel> dealCodes;
	/**
	 * Each nested ticket PCC entry carries its own credential list and rate fields, independent of
	 * the supplier-level ones here.
	 */
	private List<OrganizationTicketPccModal> organizationTicketPccModels;
	private String credentialName;
	private int paymentGatewayId;
	private String paymentGatewayName;

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getPccType() {
		return pccType;
	}

	public void setPccType(String pccType) {
		this.pccType = pccType;
	}

	public int getPccId() {
		return pccId;
	}

	public void setPccId(int pccId) {
		this.pccId = pccId;
	}

	public List<CredentialConfigModel> getCredential() {
		return credential;
	}

	public void setCredential(List<CredentialConfigModel> credential) {
		this.credential = credential;
	}

	public String getSupplierCurrency() {
		return supplierCurrency;
	}

	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}

	public double getCurrencyConversionRate() {
		return currencyConversionRate;
	}

	public void setCurrencyConversionRate(double currencyConversionRate) {
		this.currencyConversionRate = currencyConversionRate;
	}

	public boolean isCurrencyRateFound() {
		return currencyRateFound;
	}

	public void setCurrencyRateFound(boolean currencyRateFound) {
		this.currencyRateFound = currencyRateFound;
	}

	public boolean isSearchAllowed() {
		return searchAllowed;
	}

	public void setSearchAllowed(boolean searchAllowed) {
		this.searchAllowed = searchAllowed;
	}

	public List<GDSDealCodeModel> getDealCodes() {
		return dealCodes;
	}

	public void setDealCodes(List<GDSDealCodeModel> dealCodes) {
		this.dealCodes = dealCodes;
	}

	public List<OrganizationTicketPccModal> getOrganizationTicketPccModels() {
		return organizationTicketPccModels;
	}

	public void setOrganizationTicketPccModels(List<OrganizationTicketPccModal> organizationTicketPccModels) {
		this.organizationTicketPccModels = organizationTicketPccModels;
	}

	public String getCredentialName() {
		return credentialName;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}

	public int getPaymentGatewayId() {
		return paymentGatewayId;
	}

	public void setPaymentGatewayId(int paymentGatewayId) {
		this.paymentGatewayId = paymentGatewayId;
	}

	public String getPaymentGatewayName() {
		return paymentGatewayName;
	}

	public void setPaymentGatewayName(String paymentGatewayName) {
		this.paymentGatewayName = paymentGatewayName;
	}
}
