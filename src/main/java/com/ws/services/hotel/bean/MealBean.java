/*
 * Describes one meal option as eleven serializable String properties: names, type codes, a price
 * and units, and the age range it applies to.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class MealBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String includedMealRunNo;
	private String mealName;
	private String mealType;
	private String code;
	private String applicableFor;
	/**
	 * startAge and endAge are Strings, so any age check must parse them, and comparing them as
	 * text misorders ages: "12" sorts before "2". This class does not say whether the bounds are
	 * inclusive.
	 */
	private String endAge;
	private String startAge;
	/**
	 * Price is held as text next to units; nothing here multiplies or otherwise combines them.
	 */
	private String mealPrice;
	private String units;
	private String mealTypeCode;
	/**
	 * Kept apart from code, so a booked meal code and the offered meal code can differ; the bean
	 * does not keep them in step.
	 */
	private String bookedMealCode;

	public String getMealName() {
		return mealName;
	}

	public void setMealName(String mealName) {
		this.mealName = mealName;
	}

	public String getMealType() {
		return mealType;
	}

	public void setMealType(String mealType) {
		this.mealType = mealType;
	}

	public String getIncludedMealRunNo() {
		return includedMealRunNo;
	}

	public void setIncludedMealRunNo(String includedMealRunNo) {
		this.includedMealRunNo = includedMealRunNo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getApplicableFor() {
		return applicableFor;
	}

	public void setApplicableFor(String applicableFor) {
		this.applicableFor = applicableFor;
	}

	public String getEndAge() {
		return endAge;
	}

	public void setEndAge(String endAge) {
		this.endAge = endAge;
	}

	public String getStartAge() {
		return startAge;
	}

	public void setStartAge(String startAge) {
		this.startAge = startAge;
	}

	public String getMealPrice() {
		return mealPrice;
	}

	public void setMealPrice(String mealPrice) {
		this.mealPrice = mealPrice;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public String getMealTypeCode() {
		return mealTypeCode;
	}

	public void setMealTypeCode(String mealTypeCode) {
		this.mealTypeCode = mealTypeCode;
	}

	public String getBookedMealCode() {
		return bookedMealCode;
	}

	public void setBookedMealCode(String bookedMealCode) {
		this.bookedMealCode = bookedMealCode;
	}


}
