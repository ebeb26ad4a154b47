/*
 * Sits between the root reply and the price response. It holds a language attribute read through
 * the getter and the price response child read through the field annotation. Both are null when
 * the input lacks them.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class ResponseDetails {
	/* Attributes */
	private String Language;
	@XmlElement(name = "SearchHotelPriceResponse")
	private SearchHotelPriceResponse SearchHotelPriceResponse;

	@XmlAttribute(name = "Language")
	public String getLanguage() {
		return Language;
	}

	public void setLanguage(String Language) {
		this.Language = Language;
	}

	public SearchHotelPriceResponse getSearchHotelPriceResponse() {
		return SearchHotelPriceResponse;
	}

	/**
	 * Holds the caller's object directly, so later changes to it show through this getter.
	 */
	public void setSearchHotelPriceResponse(SearchHotelPriceResponse SearchHotelPriceResponse) {
		this.SearchHotelPriceResponse = SearchHotelPriceResponse;
	}

	@Override
	public String toString() {
		return "ClassPojo [Language = " + Language + ", SearchHotelPriceResponse = " + SearchHotelPriceResponse + "]";
	}
}
