/*
 * Carries four String properties describing the sale (fare types, a state, the passenger's
 * resident country and a promotion code) through plain getters and setters. toString prints them
 * under a ClassPojo label.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class TypeOfSale {
	/**
	 * FareTypes is a single String, not a list, so any several types stay inside one text value
	 * for the reader to split.
	 */
	private String FareTypes;

	private String State;

	private String PaxResidentCountry;

	private String PromotionCode;

	public String getFareTypes() {
		return FareTypes;
	}

	public void setFareTypes(String FareTypes) {
		this.FareTypes = FareTypes;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getPaxResidentCountry() {
		return PaxResidentCountry;
	}

	public void setPaxResidentCountry(String PaxResidentCountry) {
		this.PaxResidentCountry = PaxResidentCountry;
	}

	public String getPromotionCode() {
		return PromotionCode;
	}

	public void setPromotionCode(String PromotionCode) {
		this.PromotionCode = PromotionCode;
	}

	@Override
	public String toString() {
		return "ClassPojo [FareTypes = " + FareTypes + ", State = " + State + ", PaxResidentCountry = "
				+ PaxResidentCountry + ", PromotionCode = " + PromotionCode + "]";
	}

}
