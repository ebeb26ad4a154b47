/*
 * Collects the repeated TravelAgencyCommission child elements of a TravelAgencyCommissions element
 * into an array through JAXB.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TravelAgencyCommissions")
public class TravelAgencyCommissions {
	
	/**
	 * The array is stored and returned as is, with no copy, so changes made through the getter's
	 * result show up in this object.
	 */
	private TravelAgencyCommission[] travelAgencyCommission;

    @XmlElement(name = "TravelAgencyCommission")
	public TravelAgencyCommission[] getTravelAgencyCommission() {
		return travelAgencyCommission;
	}

	public void setTravelAgencyCommission(
			TravelAgencyCommission[] travelAgencyCommission) {
		this.travelAgencyCommission = travelAgencyCommission;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TravelAgencyCommissions [travelAgencyCommission=");
		// Arrays.toString prints each element's toString, or null when no array is set.
		builder.append(Arrays.toString(travelAgencyCommission));
		builder.append("]");
		return builder.toString();
	}


    
}
