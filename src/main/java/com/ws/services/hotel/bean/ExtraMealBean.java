/*
 * Holds one extra-meal entry as plain text fields plus a nested list of MealBean items, set and
 * read only through accessor pairs with no checks or conversion. Dates, days and counts stay as
 * strings, so any parsing or formatting happens in the code that uses this bean.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class ExtraMealBean implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String datetime;	
	private String day;
	private String wday;	
	/**
	 * Counts are stored as text, so a blank or non-numeric value is accepted here and only fails
	 * where a caller parses it.
	 */
	private String mealTypeCount;
	private String mealTypeName;
	private String mealTypeCode;
	private String applicableFor;
	private String childAge;
	private String isPassenger;
	private String mealsCount;
	private String passengerNumber;
	
	/**
	 * Serializing an instance whose list is non-null needs the list and each of its elements to be
	 * serializable.
	 */
	private List<MealBean> mealBean;
	
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getWday() {
		return wday;
	}
	public void setWday(String wday) {
		this.wday = wday;
	}
	public String getMealTypeCount() {
		return mealTypeCount;
	}
	public void setMealTypeCount(String mealTypeCount) {
		this.mealTypeCount = mealTypeCount;
	}
	public String getMealTypeName() {
		return mealTypeName;
	}
	public void setMealTypeName(String mealTypeName) {
		this.mealTypeName = mealTypeName;
	}
	public String getMealTypeCode() {
		return mealTypeCode;
	}
	public void setMealTypeCode(String mealTypeCode) {
		this.mealTypeCode = mealTypeCode;
	}
	public List<MealBean> getMealBean() {
		return mealBean;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getMealBean.
	 */
	public void setMealBean(List<MealBean> mealBean) {
		this.mealBean = mealBean;
	}
	public String getApplicableFor() {
		return applicableFor;
	}
	public void setApplicableFor(String applicableFor) {
		this.applicableFor = applicableFor;
	}
	public String getChildAge() {
		return childAge;
	}
	public void setChildAge(String childAge) {
		this.childAge = childAge;
	}
	public String getIsPassenger() {
		return isPassenger;
	}
	public void setIsPassenger(String isPassenger) {
		this.isPassenger = isPassenger;
	}
	public String getMealsCount() {
		return mealsCount;
	}
	public void setMealsCount(String mealsCount) {
		this.mealsCount = mealsCount;
	}
	public String getPassengerNumber() {
		return passengerNumber;
	}
	public void setPassengerNumber(String passengerNumber) {
		this.passengerNumber = passengerNumber;
	}

	
	
}
