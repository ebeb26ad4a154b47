/*
 * Records one day's entry as strings plus a list of meals. Each value is kept exactly as given,
 * with no parsing of the date, day or price text and no check that they agree.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class DateAllotBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String dateRunNo;
	/**
	 * Stored as text, so any date or time format a caller supplies is accepted unchanged.
	 */
	private String datetime;
	private String day;
	private String dayOnRequest;
	private String freeStay;
	private String includingCount;
	/**
	 * Held by reference and null until set; an empty list and a null list stay distinct for
	 * callers that check them.
	 */
	private List<MealBean> mealBean;
	private String price;
	private String wday;

	public String getDateRunNo() {
		return dateRunNo;
	}

	public void setDateRunNo(String dateRunNo) {
		this.dateRunNo = dateRunNo;
	}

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

	public String getDayOnRequest() {
		return dayOnRequest;
	}

	public void setDayOnRequest(String dayOnRequest) {
		this.dayOnRequest = dayOnRequest;
	}

	public String getFreeStay() {
		return freeStay;
	}

	public void setFreeStay(String freeStay) {
		this.freeStay = freeStay;
	}

	public String getIncludingCount() {
		return includingCount;
	}

	public void setIncludingCount(String includingCount) {
		this.includingCount = includingCount;
	}

	public List<MealBean> getMealBean() {
		return mealBean;
	}

	public void setMealBean(List<MealBean> mealBean) {
		this.mealBean = mealBean;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getWday() {
		return wday;
	}

	public void setWday(String wday) {
		this.wday = wday;
	}
}
