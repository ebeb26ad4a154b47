/*
 * Carries three text values about a hotel, a promotion, a rating and a review URL, with plain
 * accessors and no checks.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelAdvisorBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String HotelPromotion;
	private String TripAdvisorRating;
	private String TripAdvisorReviewURL;
	
	public String getHotelPromotion() {
		return HotelPromotion;
	}
	/**
	 * The parameter differs from the field only in letter case, so the assignment needs no this
	 * prefix; renaming it to match the field exactly would shadow it and leave the field unset.
	 */
	public void setHotelPromotion(String hotelPromotion) {
		HotelPromotion = hotelPromotion;
	}
	public String getTripAdvisorRating() {
		return TripAdvisorRating;
	}
	public void setTripAdvisorRating(String tripAdvisorRating) {
		TripAdvisorRating = tripAdvisorRating;
	}
	public String getTripAdvisorReviewURL() {
		return TripAdvisorReviewURL;
	}
	public void setTripAdvisorReviewURL(String tripAdvisorReviewURL) {
		TripAdvisorReviewURL = tripAdvisorReviewURL;
	}
	
	
}
