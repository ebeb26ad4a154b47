/*
 * Holds the two parts a commission result can carry, an Exceptions block and a
 * TravelAgencyCommissions list, each bound by JAXB from its own child element.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RetrieveAgencyCommissionResult")
public class RetrieveAgencyCommissionResult {

    /**
     * The two fields are independent and nothing here requires either one, so a caller may find
     * errors, commissions, both or neither set and must check each for null.
     */
    private Exceptions exceptions;
    private TravelAgencyCommissions travelAgencyCommissions;

    @XmlElement(name = "Exceptions")
	public Exceptions getExceptions() {
		return exceptions;
	}

	public void setExceptions(Exceptions exceptions) {
		this.exceptions = exceptions;
	}

    @XmlElement(name = "TravelAgencyCommissions")
	public TravelAgencyCommissions getTravelAgencyCommissions() {
		return travelAgencyCommissions;
	}

	public void setTravelAgencyCommissions(
			TravelAgencyCommissions travelAgencyCommissions) {
		this.travelAgencyCommissions = travelAgencyCommissions;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RetrieveAgencyCommissionResult [exceptions=");
		builder.append(exceptions);
		builder.append(", travelAgencyCommissions=");
		builder.append(travelAgencyCommissions);
		builder.append("]");
		return builder.toString();
	}
    
}
