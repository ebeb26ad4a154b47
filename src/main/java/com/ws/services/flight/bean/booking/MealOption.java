/*
 * Describes one meal that can be offered on a flight segment. It pairs the meal's code, name,
 * description, charge, counts, category and image with the segment it belongs to: flight number,
 * times, airports, terminals and a reference code. It is a plain Serializable holder with getters
 * and setters and no logic. Nothing here links the counts to each other, or the text charge to the
 * numeric charge.
 */
package com.ws.services.flight.bean.booking;

import java.io.Serializable;

public class MealOption implements Serializable {

	/**
	 * A fixed serialVersionUID lets Java serialization read streams written before compatible
	 * field changes. Changing the number makes older serialized instances fail to read with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1638074365970398340L;
	private String mealCode;
	private String mealDescription;
	/**
	 * The charge is held here as text and again as a number in actualMealCharge. The two setters
	 * are independent, so a caller that changes one must update the other itself.
	 */
	private String mealCharge;
	private String mealName;
	/**
	 * The three counts are plain ints that read 0 until set. No code here keeps them consistent
	 * with each other or checks that they are non-negative.
	 */
	private int availableMeals;
	private int soldMeals;
	private int allocatedMeals;
	private String mealImageLink;
	private String mealCategoryCode;
	
	
	private String flightNumber;
	private String arrivalDateTime;
	private String departureDateTime;
	private String segmentCode;
	private String rph;
	/**
	 * arrivalTerminal is an int while departureTerminal is a String. An unset arrival terminal
	 * therefore reads 0, and a terminal that is not a number cannot be stored in it.
	 */
	private int arrivalTerminal;
	/**
	 * The accessor names keep this spelling and form the bean property names. Correcting the
	 * spelling renames those properties for any code that maps this bean through its accessors.
	 */
	private String departureAiport;
	private String arrivalAiport;
	private String departureTerminal;
	private double actualMealCharge;
	
	public String getMealCode() {
		return mealCode;
	}
	public void setMealCode(String mealCode) {
		this.mealCode = mealCode;
	}
	public String getMealDescription() {
		return mealDescription;
	}
	public void setMealDescription(String mealDescription) {
		this.mealDescription = mealDescription;
	}
	public String getMealCharge() {
		return mealCharge;
	}
	public void setMealCharge(String mealCharge) {
		this.mealCharge = mealCharge;
	}
	public String getMealName() {
		return mealName;
	}
	public void setMealName(String mealName) {
		this.mealName = mealName;
	}
	
	public String getMealImageLink() {
		return mealImageLink;
	}
	public void setMealImageLink(String mealImageLink) {
		this.mealImageLink = mealImageLink;
	}
	public String getMealCategoryCode() {
		return mealCategoryCode;
	}
	public void setMealCategoryCode(String mealCategoryCode) {
		this.mealCategoryCode = mealCategoryCode;
	}
	
	public int getAvailableMeals() {
		return availableMeals;
	}
	public void setAvailableMeals(int availableMeals) {
		this.availableMeals = availableMeals;
	}
	public int getSoldMeals() {
		return soldMeals;
	}
	public void setSoldMeals(int soldMeals) {
		this.soldMeals = soldMeals;
	}
	public int getAllocatedMeals() {
		return allocatedMeals;
	}
	public void setAllocatedMeals(int allocatedMeals) {
		this.allocatedMeals = allocatedMeals;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getArrivalDateTime() {
		return arrivalDateTime;
	}
	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}
	public String getDepartureDateTime() {
		return departureDateTime;
	}
	public void setDepartureDateTime(String departureDateTime) {
		this.departureDateTime = departureDateTime;
	}
	public String getSegmentCode() {
		return segmentCode;
	}
	public void setSegmentCode(String segmentCode) {
		this.segmentCode = segmentCode;
	}
	public String getRph() {
		return rph;
	}
	public void setRph(String rph) {
		this.rph = rph;
	}
	public int getArrivalTerminal() {
		return arrivalTerminal;
	}
	public void setArrivalTerminal(int arrivalTerminal) {
		this.arrivalTerminal = arrivalTerminal;
	}
	public String getDepartureAiport() {
		return departureAiport;
	}
	public void setDepartureAiport(String departureAiport) {
		this.departureAiport = departureAiport;
	}
	public String getArrivalAiport() {
		return arrivalAiport;
	}
	public void setArrivalAiport(String arrivalAiport) {
		this.arrivalAiport = arrivalAiport;
	}
	public String getDepartureTerminal() {
		return departureTerminal;
	}
	public void setDepartureTerminal(String departureTerminal) {
		this.departureTerminal = departureTerminal;
	}
	public double getActualMealCharge() {
		return actualMealCharge;
	}
	public void setActualMealCharge(double actualMealCharge) {
		this.actualMealCharge = actualMealCharge;
	}
	/**
	 * Builds the text by concatenating fields. A field added to the class appears here only if it
	 * is added by hand.
	 */
	@Override
	public String toString() {
		return "MealOption [mealCode=" + mealCode + ", mealDescription="
				+ mealDescription + ", mealCharge=" + mealCharge
				+ ", mealName=" + mealName + ", availableMeals="
				+ availableMeals + ", soldMeals=" + soldMeals
				+ ", allocatedMeals=" + allocatedMeals + ", mealImageLink="
				+ mealImageLink + ", mealCategoryCode=" + mealCategoryCode
				+ ", flightNumber=" + flightNumber + ", arrivalDateTime="
				+ arrivalDateTime + ", departureDateTime=" + departureDateTime
				+ ", segmentCode=" + segmentCode + ", rph=" + rph
				+ ", arrivalTerminal=" + arrivalTerminal + ", departureAiport="
				+ departureAiport + ", arrivalAiport=" + arrivalAiport
				+ ", departureTerminal=" + departureTerminal + "]";
	}
	
	
}
