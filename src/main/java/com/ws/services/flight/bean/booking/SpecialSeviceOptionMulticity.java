/*
 * Groups the extras offered between one origin and one destination: Baggage entries, MealOption
 * entries and SeatAvailabilityMatrix entries, each list null until set.
 */
package com.ws.services.flight.bean.booking;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecialSeviceOptionMulticity {
	/**
	 * The setters keep the caller's lists rather than copying them, so later changes to those
	 * lists show up here.
	 */
	private List<Baggage> baggageList;
	private String destination;
	private List<MealOption> mealOptionList;
	/**
	 * origin and destination are free strings with no check.
	 */
	private String origin;
	private List<SeatAvailabilityMatrix> seatMatrixList;

	public List<Baggage> getBaggageList() {
		return baggageList;
	}

	public void setBaggageList(List<Baggage> baggageList) {
		this.baggageList = baggageList;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public List<MealOption> getMealOptionList() {
		return mealOptionList;
	}

	public void setMealOptionList(List<MealOption> mealOptionList) {
		this.mealOptionList = mealOptionList;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public List<SeatAvailabilityMatrix> getSeatMatrixList() {
		return seatMatrixList;
	}

	public void setSeatMatrixList(List<SeatAvailabilityMatrix> seatMatrixList) {
		this.seatMatrixList = seatMatrixList;
	}
}
