/*
 * Maps the PointOfSale element to five text codes, each bound by a field annotation whose name
 * must match the XML tag exactly.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PointOfSale")
public class PointOfSale
{
	/**
	 * Text of the AgentCode child element; stays null when the response omits it.
	 */
	@XmlElement(name = "AgentCode")
	private String	AgentCode;

	@XmlElement(name = "DomainCode")
	private String	DomainCode;

	@XmlElement(name = "LocationCode")
	private String	LocationCode;

	/**
	 * This State is separate from Payment's State; each class binds its own element of that name
	 * inside its own parent.
	 */
	@XmlElement(name = "State")
	private String	State;

	@XmlElement(name = "OrganizationCode")
	private String	OrganizationCode;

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
		// Every code is printed in declaration order, with null for any element absent from the
		// XML.
		return "ClassPojo [AgentCode = "+AgentCode+", DomainCode = "+DomainCode+", LocationCode = "+LocationCode+", State = "+State+", OrganizationCode = "+OrganizationCode+"]";
	}
}
