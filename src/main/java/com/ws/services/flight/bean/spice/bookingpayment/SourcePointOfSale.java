/*
 * Holds five point-of-sale codes for a booking payment as plain text. JAXB maps the object to and
 * from an XML element named SourcePointOfSale. Callers fill it through the setters, or JAXB fills
 * it while reading XML. Nothing is checked or converted, so any field left unset stays null.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="SourcePointOfSale")
public class SourcePointOfSale {
	
	@XmlElement
    private String AgentCode;

    @XmlElement
    private String DomainCode;

    @XmlElement
    private String LocationCode;

    @XmlElement
    private String State;

    @XmlElement
    private String OrganizationCode;

    public String getAgentCode ()
    {
        return AgentCode;
    }

    public void setAgentCode (String AgentCode)
    {
        this.AgentCode = AgentCode;
    }

    public String getDomainCode ()
    {
        return DomainCode;
    }

    public void setDomainCode (String DomainCode)
    {
        this.DomainCode = DomainCode;
    }

    public String getLocationCode ()
    {
        return LocationCode;
    }

    public void setLocationCode (String LocationCode)
    {
        this.LocationCode = LocationCode;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public String getOrganizationCode ()
    {
        return OrganizationCode;
    }

    public void setOrganizationCode (String OrganizationCode)
    {
        this.OrganizationCode = OrganizationCode;
    }

    @Override
    public String toString()
    {
        // Concatenation prints each unset field as the word null.
        return "ClassPojo [AgentCode = "+AgentCode+", DomainCode = "+DomainCode+", LocationCode = "+LocationCode+", State = "+State+", OrganizationCode = "+OrganizationCode+"]";
    }

}
