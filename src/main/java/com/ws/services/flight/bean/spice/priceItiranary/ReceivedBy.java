/*
 * Holds six String properties: the received-by value, its reference, their latest counterparts, a
 * state and a referral code. Each has a getter and setter that do no checking. toString joins them
 * under a ClassPojo label and prints null for any that are unset.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class ReceivedBy {
	private String ReceivedReference;

	private String LatestReceivedBy;

	private String State;

	/**
	 * This field shares its name with the class. Java tells them apart by context: inside this
	 * class, ReceivedBy used as an expression is this field, while in a type position it is still
	 * the class.
	 */
	private String ReceivedBy;

	private String ReferralCode;

	private String LatestReceivedReference;

	public String getReceivedReference() {
		return ReceivedReference;
	}

	public void setReceivedReference(String ReceivedReference) {
		this.ReceivedReference = ReceivedReference;
	}

	public String getLatestReceivedBy() {
		return LatestReceivedBy;
	}

	public void setLatestReceivedBy(String LatestReceivedBy) {
		this.LatestReceivedBy = LatestReceivedBy;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getReceivedBy() {
		return ReceivedBy;
	}

	public void setReceivedBy(String ReceivedBy) {
		this.ReceivedBy = ReceivedBy;
	}

	public String getReferralCode() {
		return ReferralCode;
	}

	public void setReferralCode(String ReferralCode) {
		this.ReferralCode = ReferralCode;
	}

	public String getLatestReceivedReference() {
		return LatestReceivedReference;
	}

	public void setLatestReceivedReference(String LatestReceivedReference) {
		this.LatestReceivedReference = LatestReceivedReference;
	}

	@Override
	public String toString() {
		return "ClassPojo [ReceivedReference = " + ReceivedReference + ", LatestReceivedBy = " + LatestReceivedBy
				+ ", State = " + State + ", ReceivedBy = " + ReceivedBy + ", ReferralCode = " + ReferralCode
				+ ", LatestReceivedReference = " + LatestReceivedReference + "]";
	}
	
}
