/*
 * Carries the inputs for a PNR payment call as a plain bean built on AbstractRequestBean, with no
 * XML annotations. Its fields are a security GUID, carrier codes, the payment payload, the client
 * IP address, a historic user name and reservation details. Callers fill it through the setters
 * and read it back through the getters; nothing here checks or defaults a value.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

public class ProcessPNRPaymentRequestBean extends AbstractRequestBean {
	private String securityGUID;
	private List<CarrierCode> carrierCode;
	private ProcessPNRPayment processPNRPayment;
	private String clientIPAddress;
	private String historicUserName;
	private ReservationInfo reservationInfo;

	public ProcessPNRPayment getProcessPNRPayment() {
		return processPNRPayment;
	}

	public void setProcessPNRPayment(ProcessPNRPayment processPNRPayment) {
		this.processPNRPayment = processPNRPayment;
	}

	public String getSecurityGUID() {
		return securityGUID;
	}

	public void setSecurityGUID(String securityGUID) {
		this.securityGUID = securityGUID;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through the returned list show
	 * up in this bean.
	 */
	public List<CarrierCode> getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(List<CarrierCode> carrierCode) {
		this.carrierCode = carrierCode;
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

	public ReservationInfo getReservationInfo() {
		return reservationInfo;
	}

	public void setReservationInfo(ReservationInfo reservationInfo) {
		this.reservationInfo = reservationInfo;
	}

	@Override
	public String toString() {
		// Null fields print as null, while nested objects and list entries print through their own
		// toString.
		return "ProcessPNRPaymentRequestBean [securityGUID=" + securityGUID + ", carrierCode=" + carrierCode
				+ ", processPNRPayment=" + processPNRPayment + ", clientIPAddress=" + clientIPAddress
				+ ", historicUserName=" + historicUserName + ", reservationInfo=" + reservationInfo + "]";
	}

	
}
