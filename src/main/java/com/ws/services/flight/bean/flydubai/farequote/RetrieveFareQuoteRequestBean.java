/*
 * Carries the inputs for a fare quote call. These are a security GUID, accessible carrier code,
 * client IP, historic user name, IATA number, corporation ID, currency, promotional code, three
 * method selectors and a list of FareQuoteDetail criteria. It extends AbstractRequestBean and has
 * no XML annotations, so any mapping to a wire format happens outside this class. Setters store
 * values as given and validate nothing.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

public class RetrieveFareQuoteRequestBean extends AbstractRequestBean {
	
	private String currencyOfFareQuote;
	private String securityGUID;
	private String accessibleCarrierCode;
	private String clientIPAddress;
	private String historicUserName;
	private String promotionalCode;
	private String iataNumberOfRequestor;
	/**
	 * The fare filter, fare group and inventory filter methods are free-form strings. No
	 * enumeration restricts them here, so any text is accepted and passed along.
	 */
	private String fareFilterMethod;
	private String fareGroupMethod;
	private String inventoryFilterMethod;
	/**
	 * corporationID is a primitive int, so a request that never sets it reports 0,
	 * indistinguishable from an explicit 0.
	 */
	private int corporationID;
	/**
	 * The setter keeps the caller's list reference and the getter returns that same list. Adding a
	 * FareQuoteDetail to it after setting therefore changes this request.
	 */
	private List<FareQuoteDetail> fareQuoteDetails;
	
	
	public String getCurrencyOfFareQuote() {
		return currencyOfFareQuote;
	}
	public void setCurrencyOfFareQuote(String currencyOfFareQuote) {
		this.currencyOfFareQuote = currencyOfFareQuote;
	}
	public String getSecurityGUID() {
		return securityGUID;
	}
	public void setSecurityGUID(String securityGUID) {
		this.securityGUID = securityGUID;
	}
	public String getAccessibleCarrierCode() {
		return accessibleCarrierCode;
	}
	public void setAccessibleCarrierCode(String accessibleCarrierCode) {
		this.accessibleCarrierCode = accessibleCarrierCode;
	}
	public String getClientIPAddress() {
		return clientIPAddress;
	}
	public void setClientIPAddress(String clientIPAddress) {
		this.clientIPAddress = clientIPAddress;
	}
	public String getHistoricUserName() {
		return historicUserName;
	}
	public void setHistoricUserName(String historicUserName) {
		this.historicUserName = historicUserName;
	}
	public String getPromotionalCode() {
		return promotionalCode;
	}
	public void setPromotionalCode(String promotionalCode) {
		this.promotionalCode = promotionalCode;
	}
	public String getIataNumberOfRequestor() {
		return iataNumberOfRequestor;
	}
	public void setIataNumberOfRequestor(String iataNumberOfRequestor) {
		this.iataNumberOfRequestor = iataNumberOfRequestor;
	}
	public String getFareFilterMethod() {
		return fareFilterMethod;
	}
	public void setFareFilterMethod(String fareFilterMethod) {
		this.fareFilterMethod = fareFilterMethod;
	}
	public String getFareGroupMethod() {
		return fareGroupMethod;
	}
	public void setFareGroupMethod(String fareGroupMethod) {
		this.fareGroupMethod = fareGroupMethod;
	}
	public String getInventoryFilterMethod() {
		return inventoryFilterMethod;
	}
	public void setInventoryFilterMethod(String inventoryFilterMethod) {
		this.inventoryFilterMethod = inventoryFilterMethod;
	}
	public int getCorporationID() {
		return corporationID;
	}
	public void setCorporationID(int corporationID) {
		this.corporationID = corporationID;
	}
	public List<FareQuoteDetail> getFareQuoteDetails() {
		return fareQuoteDetails;
	}
	public void setFareQuoteDetails(List<FareQuoteDetail> fareQuoteDetails) {
		this.fareQuoteDetails = fareQuoteDetails;
	}
	@Override
	public String toString() {
		// Every field is concatenated, with nulls printed as "null". The details list prints each
		// FareQuoteDetail through that class's own toString.
		return "RetrieveFareQuoteRequestBean [currencyOfFareQuote="
				+ currencyOfFareQuote + ", securityGUID=" + securityGUID
				+ ", accessibleCarrierCode=" + accessibleCarrierCode
				+ ", clientIPAddress=" + clientIPAddress + ", historicUserName="
				+ historicUserName + ", promotionalCode=" + promotionalCode
				+ ", iataNumberOfRequestor=" + iataNumberOfRequestor
				+ ", fareFilterMethod=" + fareFilterMethod + ", fareGroupMethod="
				+ fareGroupMethod + ", inventoryFilterMethod="
				+ inventoryFilterMethod + ", corporationID=" + corporationID
				+ ", fareQuoteDetails=" + fareQuoteDetails + "]";
	}
	
	
	

}
