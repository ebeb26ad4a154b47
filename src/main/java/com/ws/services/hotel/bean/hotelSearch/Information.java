/*
 * Pairs a text attribute with a date range child element. The date range is bound through its
 * field annotation and the text through its getter. Either may be null when the input lacks it.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Information {
	/* Attributes */
	private String Text;
	@XmlElement(name = "DateRange")
	private DateRange DateRange;

	@XmlAttribute(name = "Text")
	public String getText() {
		return Text;
	}

	public void setText(String Text) {
		this.Text = Text;
	}

	public DateRange getDateRange() {
		return DateRange;
	}

	public void setDateRange(DateRange DateRange) {
		this.DateRange = DateRange;
	}

	@Override
	public String toString() {
		return "ClassPojo [Text = " + Text + ", DateRange = " + DateRange + "]";
	}
}
