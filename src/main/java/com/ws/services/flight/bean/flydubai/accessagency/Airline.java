/*
 * Maps an Airline XML element through JAXB to three values: an OAFlights string, a Key string and
 * a nested LogicalFlight.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Airline")
@XmlAccessorType(XmlAccessType.FIELD)
public class Airline {

    @XmlElement
    private String OAFlights;

    @XmlElement
    private String Key;

    @XmlElement
    private LogicalFlight LogicalFlight;

    public String getOAFlights() {
	return OAFlights;
    }

    public void setOAFlights(String oAFlights) {
	OAFlights = oAFlights;
    }

    public String getKey() {
	return Key;
    }

    public void setKey(String key) {
	Key = key;
    }

    public LogicalFlight getLogicalFlight() {
	return LogicalFlight;
    }

    /**
     * The field has the same name as its type; in this assignment LogicalFlight refers to the
     * field.
     */
    public void setLogicalFlight(LogicalFlight logicalFlight) {
	LogicalFlight = logicalFlight;
    }

    @Override
    public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("Airline [OAFlights=").append(OAFlights).append(", Key=").append(Key)
		.append(", LogicalFlight=").append(LogicalFlight).append("]");
	return builder.toString();
    }

}
