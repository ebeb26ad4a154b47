/*
 * Bean that extends AbstractRequestBean and adds sixteen text fields such as code, discount, pay,
 * stay and upgrade ids. It declares setters only; each stores its argument as given, with no
 * parsing or checks, and fields never set stay null.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class SpecialRequestBean extends AbstractRequestBean {

	private String applicableToTaxes;
	/**
	 * checked is a string rather than a boolean, so whatever marks a selected entry is a text
	 * value chosen by the caller.
	 */
	private String checked;
	private String code;
	private String condition;
	private String description;
	/**
	 * discount, discountedNights, pay and stay are text; no arithmetic is done on them in this
	 * class.
	 */
	private String discount;
	private String discountInfoText;
	private String discountedNights;
	private String notes;
	private String pay;
	private String specialName;
	private String specialRunNo;
	private String stay;
	private String type;
	/**
	 * The upgrade ids are stored as text and are not checked against any meal or room list.
	 */
	private String upgradeToMealId;
	private String upgradeToRoomId;

	public void setApplicableToTaxes(String applicableToTaxes) {
		this.applicableToTaxes = applicableToTaxes;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDiscountInfoText(String discountInfoText) {
		this.discountInfoText = discountInfoText;
	}

	public void setDiscountedNights(String discountedNights) {
		this.discountedNights = discountedNights;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public void setSpecialName(String specialName) {
		this.specialName = specialName;
	}

	public void setSpecialRunNo(String specialRunNo) {
		this.specialRunNo = specialRunNo;
	}

	public void setStay(String stay) {
		this.stay = stay;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpgradeToMealId(String upgradeToMealId) {
		this.upgradeToMealId = upgradeToMealId;
	}

	public void setUpgradeToRoomId(String upgradeToRoomId) {
		this.upgradeToRoomId = upgradeToRoomId;
	}
}
