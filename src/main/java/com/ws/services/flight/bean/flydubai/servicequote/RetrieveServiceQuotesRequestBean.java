/*
 * Request bean for a service-quote lookup. It holds the vendor, service and trip type, session
 * strings, agency currency, onward and return flight options, carrier codes and a list of quotes.
 * It is bound from JSON, and each field is a plain property with no checks.
 */
package com.ws.services.flight.bean.flydubai.servicequote;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import java.util.List;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Codehaus Jackson skips JSON properties that have no matching property here instead of throwing,
 * so extra keys in a request are dropped silently.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RetrieveServiceQuotesRequestBean extends AbstractRequestBean {

	private String serviceVendor;
	private String serviceType;
	private String tripType;
	/**
	 * The signature and securityGUID are separate session strings; neither is derived from the
	 * other here.
	 */
	private String signature;
	private String securityGUID;
	private String clientIPAddress;
	private String historicUserName;
	private String agencyCurrency;
	private FlightOption onwardFlightOption;
	/**
	 * Nothing here ties the return option to the tripType value, so it may be null whatever
	 * tripType holds.
	 */
	private FlightOption returnFlightOption;
	/**
	 * CarrierCode resolves to this package's subtype; this list and the quotes list are both
	 * stored by reference.
	 */
	private List<CarrierCode> carrierCodes;
	private List<ServiceQuote> retrieveServiceQuotes;

	public String getServiceVendor() {
		return serviceVendor;
	}

	public void setServiceVendor(String serviceVendor) {
		this.serviceVendor = serviceVendor;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSecurityGUID() {
		return securityGUID;
	}

	public void setSecurityGUID(String securityGUID) {
		this.securityGUID = securityGUID;
	}

	public void setClientIPAddress(String clientIPAddress) {
		this.clientIPAddress = clientIPAddress;
	}

	public void setHistoricUserName(String historicUserName) {
		this.historicUserName = historicUserName;
	}

	public String getAgencyCurrency() {
		return agencyCurrency;
	}

	public void setAgencyCurrency(String agencyCurrency) {
		this.agencyCurrency = agencyCurrency;
	}

	public FlightOption getOnwardFlightOption() {
		return onwardFlightOption;
	}

	public void setOnwardFlightOption(FlightOption onwardFlightOption) {
		this.onwardFlightOption = onwardFlightOption;
	}

	public FlightOption getReturnFlightOption() {
		return returnFlightOption;
	}

	public void setReturnFlightOption(FlightOption returnFlightOption) {
		this.returnFlightOption = returnFlightOption;
	}

	public List<CarrierCode> getCarrierCodes() {
		return carrierCodes;
	}

	public void setCarrierCodes(List<CarrierCode> carrierCodes) {
		this.carrierCodes = carrierCodes;
	}

	public List<ServiceQuote> getRetrieveServiceQuotes() {
		return retrieveServiceQuotes;
	}

	public void setRetrieveServiceQuotes(List<ServiceQuote> retrieveServiceQuotes) {
		this.retrieveServiceQuotes = retrieveServiceQuotes;
	}
}
