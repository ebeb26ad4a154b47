/*
 * Describes one meal or breakfast item as nine String properties, serializable with Java
 * serialization. Setters store values unchanged and parse no dates or prices.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelMealBean implements Serializable {

	/**
	 * Pinned to 1L so serialization does not derive an id from the class shape; changing it makes
	 * earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String mealCode;
	private String mealType;
	private String mealId;
	private String mealDescription;
	/**
	 * The field and its accessors are spelled brakfastCode, so the bean property has that name;
	 * renaming any of them changes the name seen by code that maps beans by getter.
	 */
	private String brakfastCode;
	private String breakfastType;
	private String serviceDate;
	private String priceType;
	private String dailyPrice;

	public String getMealCode() {
		return mealCode;
	}

	public void setMealCode(String mealCode) {
		this.mealCode = mealCode;
	}

	public String getMealType() {
		return mealType;
	}

	public void setMealType(String mealType) {
		this.mealType = mealType;
	}

	public String getBrakfastCode() {
		return brakfastCode;
	}

	public void setBrakfastCode(String brakfastCode) {
		this.brakfastCode = brakfastCode;
	}

	public String getBreakfastType() {
		return breakfastType;
	}

	public void setBreakfastType(String breakfastType) {
		this.breakfastType = breakfastType;
	}

	public String getMealId() {
		return mealId;
	}

	public void setMealId(String mealId) {
		this.mealId = mealId;
	}

	public String getMealDescription() {
		return mealDescription;
	}

	public void setMealDescription(String mealDescription) {
		this.mealDescription = mealDescription;
	}

	public String getServiceDate() {
		return serviceDate;
	}

	public void setServiceDate(String serviceDate) {
		this.serviceDate = serviceDate;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public String getDailyPrice() {
		return dailyPrice;
	}

	public void setDailyPrice(String dailyPrice) {
		this.dailyPrice = dailyPrice;
	}

	/**
	 * Only mealCode, mealType, brakfastCode and breakfastType are printed; the other five fields
	 * do not appear.
	 */
	@Override
	public String toString() {
		return "HotelMealBean [mealCode=" + mealCode + ", mealType=" + mealType + ", brakfastCode=" + brakfastCode
				+ ", breakfastType=" + breakfastType + "]";
	}

}
