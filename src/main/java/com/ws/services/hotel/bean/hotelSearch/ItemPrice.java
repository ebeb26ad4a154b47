/*
 * Carries a price entirely as strings: the content attribute plus currency, gross-without-discount
 * and included-discount values. None of these is parsed or checked against the others. Currency,
 * discount and gross are annotated on their fields, while content is annotated on its getter.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlAttribute;

public class ItemPrice {
	/* Attributes */
	private String content;
	@XmlAttribute(name = "IncludedOfferDiscount")
	private String IncludedOfferDiscount;
	@XmlAttribute(name = "Currency")
	private String Currency;
	@XmlAttribute(name = "GrossWithoutDiscount")
	private String GrossWithoutDiscount;

	@XmlAttribute(name = "content")
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIncludedOfferDiscount() {
		return IncludedOfferDiscount;
	}

	public void setIncludedOfferDiscount(String includedOfferDiscount) {
		this.IncludedOfferDiscount = includedOfferDiscount;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String Currency) {
		this.Currency = Currency;
	}

	public String getGrossWithoutDiscount() {
		return GrossWithoutDiscount;
	}

	public void setGrossWithoutDiscount(String grossWithoutDiscount) {
		this.GrossWithoutDiscount = grossWithoutDiscount;
	}

	@Override
	public String toString() {
		return "ClassPojo [content = " + content + ", IncludedOfferDiscount = " + IncludedOfferDiscount
				+ ", Currency = " + Currency + ", GrossWithoutDiscount = " + GrossWithoutDiscount + "]";
	}
}
