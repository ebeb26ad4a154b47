/*
 * Stores seven String properties of a passenger, including BalanceDue and TotalCost, with plain
 * accessors and a toString that lists them in declaration order.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PassengerInfo {
	private String State;

	/**
	 * Money values are kept as text, so no rounding, currency or sign handling happens here; a
	 * value like "-0.50" is returned exactly as it was set.
	 */
	private String BalanceDue;

	private String Gender;

	private String TotalCost;

	private String WeightCategory;

	/**
	 * ResidentCountry and Nationality are independent; nothing compares them or fills one from the
	 * other.
	 */
	private String ResidentCountry;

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
		// A null field appears as the text null in this output.
		return "ClassPojo [State = " + State + ", BalanceDue = " + BalanceDue
				+ ", Gender = " + Gender + ", TotalCost = " + TotalCost
				+ ", WeightCategory = " + WeightCategory
				+ ", ResidentCountry = " + ResidentCountry + ", Nationality = "
				+ Nationality + "]";
	}
}
