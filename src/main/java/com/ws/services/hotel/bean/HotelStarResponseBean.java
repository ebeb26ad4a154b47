/*
 * Response carrying a list of HotelStarRatingBean entries and a returnDataType string on top of
 * AbstractResponseBean.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;

public class HotelStarResponseBean extends AbstractResponseBean {

	private List<HotelStarRatingBean> starRatings;
	private String returnDataType;


	public List<HotelStarRatingBean> getStarRatings() {
		return starRatings;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through the getter;
	 * null is accepted.
	 */
	public void setStarRatings(List<HotelStarRatingBean> starRatings) {
		this.starRatings = starRatings;
	}

	public String getReturnDataType() {
		return returnDataType;
	}

	public void setReturnDataType(String returnDataType) {
		this.returnDataType = returnDataType;
	}



}
