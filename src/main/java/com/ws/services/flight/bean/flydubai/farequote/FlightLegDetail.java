/*
 * Binds a FlightLegDetail element's PFID and DepartureDate children to two strings;
 * FlightLegDetails wraps one instance of this.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name ="FlightLegDetail" )
public class FlightLegDetail {
	
	/**
	 * The property name pfId maps to the upper-case PFID element only through the getter's
	 * annotation. That annotation must stay in place for the binding to survive a rename of the
	 * field or accessors.
	 */
	private String pfId;
	private String departureDate;
	
	@XmlElement(name ="DepartureDate" )
	public String getDepartureDate() {
		return departureDate;
	}
	
	@XmlElement(name ="PFID" )
	public String getPfId() {
		return pfId;
	}

	public void setPfId(String pfId) {
		this.pfId = pfId;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	@Override
	public String toString() {
		return "FlightLegDetail [pfId=" + pfId + ", departureDate="
				+ departureDate + "]";
	}
	
}
