/*
 * Holds five independent text codes, for agent, domain, location, organization and a state, with
 * one plain getter and setter each; Payment keeps one instance in its PointOfSale field, and
 * toString lists all five in declaration order.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PointOfSale {

		/**
		 * No checks on any field, so null or empty values are stored and printed as given.
		 */
		private String AgentCode;

		private String DomainCode;

		private String LocationCode;

		private String State;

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
			return "ClassPojo [AgentCode = "+AgentCode+", DomainCode = "+DomainCode+", LocationCode = "+LocationCode+", State = "+State+", OrganizationCode = "+OrganizationCode+"]";
		}
	}
