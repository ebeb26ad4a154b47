/*
 * PassengerInfo holds seven String properties for one passenger with plain getters and setters and
 * a field-listing toString. Nothing is derived or checked, and each field is null until set.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class PassengerInfo {

	private String State;

	/**
	 * BalanceDue and TotalCost are text; new BigDecimal("10.50") keeps the exact decimal, while
	 * Double.parseDouble cannot represent every decimal exactly, and both throw
	 * NumberFormatException on empty text.
	 */
	private String BalanceDue;

	private String Gender;

	private String TotalCost;

	private String WeightCategory;

	private String ResidentCountry;

	/**
	 * Nationality and ResidentCountry are independent fields; setting one never fills the other.
	 */
	private String Nationality;

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getBalanceDue() {
		return BalanceDue;
	}

	public void setBalanceDue(String BalanceDue) {
		this.BalanceDue = BalanceDue;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String Gender) {
		this.Gender = Gender;
	}

	public String getTotalCost() {
		return TotalCost;
	}

	public void setTotalCost(String TotalCost) {
		this.TotalCost = TotalCost;
	}

	public String getWeightCategory() {
		return WeightCategory;
	}

	public void setWeightCategory(String WeightCategory) {
		this.WeightCategory = WeightCategory;
	}

	public String getResidentCountry() {
		return ResidentCountry;
	}

	public void setResidentCountry(String ResidentCountry) {
		this.ResidentCountry = ResidentCountry;
	}

	public String getNationality() {
		return Nationality;
	}

	public void setNationality(String Nationality) {
		this.Nationality = Nationality;
	}

	@Override
	public String toString() {
		return "ClassPojo [State = " + State + ", BalanceDue = " + BalanceDue + ", Gender = " + Gender
				+ ", TotalCost = " + TotalCost + ", WeightCategory = " + WeightCategory + ", ResidentCountry = "
				+ ResidentCountry + ", Nationality = " + Nationality + "]";
	}
}
