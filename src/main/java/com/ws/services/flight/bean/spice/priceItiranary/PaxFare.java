/*
 * PaxFare holds fare text fields for one PaxType plus a ServiceCharges reference, all through
 * plain getters and setters. PaxType and PaxDiscountCode share names with fields on
 * PassengerTypeInfo and Passenger, but nothing here links or checks them against each other.
 * ServiceCharges is null until set, and toString prints it through its own toString.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class PaxFare {

	private String PaxType;

	private String FareDiscountCode;

	/**
	 * Only the reference is stored, so later changes made through the same ServiceCharges object
	 * show up through this getter.
	 */
	private ServiceCharges ServiceCharges;

	private String State;

	private String PaxDiscountCode;

	public String getPaxType() {
		return PaxType;
	}

	public void setPaxType(String PaxType) {
		this.PaxType = PaxType;
	}

	public String getFareDiscountCode() {
		return FareDiscountCode;
	}

	public void setFareDiscountCode(String FareDiscountCode) {
		this.FareDiscountCode = FareDiscountCode;
	}

	public ServiceCharges getServiceCharges() {
		return ServiceCharges;
	}

	public void setServiceCharges(ServiceCharges ServiceCharges) {
		this.ServiceCharges = ServiceCharges;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getPaxDiscountCode() {
		return PaxDiscountCode;
	}

	public void setPaxDiscountCode(String PaxDiscountCode) {
		this.PaxDiscountCode = PaxDiscountCode;
	}

	@Override
	public String toString() {
		return "ClassPojo [PaxType = " + PaxType + ", FareDiscountCode = " + FareDiscountCode + ", ServiceCharges = "
				+ ServiceCharges + ", State = " + State + ", PaxDiscountCode = " + PaxDiscountCode + "]";
	}
}
