/*
 * Carries the fields of an agency transaction request as a mutable bean built on
 * AbstractRequestBean: payment method, security GUID, carrier codes, client IP address, historic
 * user name and agency currency. Each accessor reads or writes one field with no checks, and
 * toString prints these six fields in declaration order.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

public class AccessAgencyTransationRequestBean extends AbstractRequestBean {

    private String paymentMethod;
    private String securityGUID;
    /**
     * The setter stores the caller's list by reference and the getter returns it as-is, so both
     * sides share one list; it is null until set.
     */
    private List<CarrierCode> carrierCodes;
    private String clientIPAddress;
    private String historicUserName;
    private String agencyCurrency;

    public String getPaymentMethod() {
	return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
	this.paymentMethod = paymentMethod;
    }

    public String getAgencyCurrency() {
	return agencyCurrency;
    }

    public void setAgencyCurrency(String agencyCurrency) {
	this.agencyCurrency = agencyCurrency;
    }

    public String getSecurityGUID() {
	return securityGUID;
    }

    public void setSecurityGUID(String securityGUID) {
	this.securityGUID = securityGUID;
    }

    public List<CarrierCode> getCarrierCodes() {
	return carrierCodes;
    }

    public void setCarrierCodes(List<CarrierCode> carrierCodes) {
	this.carrierCodes = carrierCodes;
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

    @Override
    public String toString() {
	StringBuilder builder = new StringBuilder();
	// Prints only the fields declared in this class, so any state inherited from
	// AbstractRequestBean does not appear; null values print as null.
	builder.append("AccessAgencyTransationRequestBean [paymentMethod=").append(paymentMethod)
		.append(", securityGUID=").append(securityGUID).append(", carrierCodes=").append(carrierCodes)
		.append(", clientIPAddress=").append(clientIPAddress).append(", historicUserName=")
		.append(historicUserName).append(", agencyCurrency=").append(agencyCurrency).append("]");
	return builder.toString();
    }

}
