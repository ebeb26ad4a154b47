/*
 * Each entry pairs an airline code and an origin and destination with a credential ID and name, a
 * name/value credential list, supplier and currency details, and deal codes. The fields hold
 * values only, with no matching or lookup logic. Lists are stored by reference.
 */
package com.ws.services.flight.config;

import java.util.List;

/**
 * A ticketing PCC an organisation uses for an airline and route, with the credentials and
 * currency settings of that PCC.
 */
public class OrganizationTicketPccModal {
	private String airlineCode;
	private String origin;
	private String destination;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int credentialId;
	private String credentialName;
	/**
	 * Uses the same CredentialConfigModel type a supplier holds, so a PCC can carry its own
	 * name/value pairs.
	 */
	private List<CredentialConfigModel> credentialModal;
	private String supplierName;
	private String supplierCurrency;
	/**
	 * Held as a double, so a rate such as 0.1 is stored only approximately, and products with it
	 * can differ from exact decimal results in the last digits.
	 */
	private double currencyConversionRate;
	/**
	 * The rate is a primitive and reads 0.0 when unset, so this separate flag is what tells a
	 * missing rate from a stored one.
	 */
	private boolean currencyRateFound;
	private List<GDSDealCodeModel> dealCodes;

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public int getCredentialId() {
		return credentialId;
	}

	public void setCredentialId(int credentialId) {
		this.credentialId = credentialId;
	}

	public String getCredentialName() {
		return credentialName;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}

	public List<CredentialConfigModel> getCredentialModal() {
		return credentialModal;
	}

	public void setCredentialModal(List<CredentialConfigModel> credentialModal) {
		this.credentialModal = credentialModal;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getSupplierCurrency() {
		return supplierCurrency;
	}

	public double getCurrencyConversionRate() {
		return currencyConversionRate;
	}

	public boolean isCurrencyRateFound() {
		return currencyRateFound;
	}

	public List<GDSDealCodeModel> getDealCodes() {
		return dealCodes;
	}
}
