/*
 * Groups five String codes (agent, domain, location, organization and a state) behind getters and
 * setters that do no checking. toString lists them under a ClassPojo label and shows unset codes
 * as null.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class SourcePOS {
	private String AgentCode;

	private String DomainCode;

	private String LocationCode;

	private String State;

	private String OrganizationCode;

	public String getAgentCode() {
		return AgentCode;
	}

	public void setAgentCode(String AgentCode) {
		this.AgentCode = AgentCode;
	}

	public String getDomainCode() {
		return DomainCode;
	}

	public void setDomainCode(String DomainCode) {
		this.DomainCode = DomainCode;
	}

	public String getLocationCode() {
		return LocationCode;
	}

	public void setLocationCode(String LocationCode) {
		this.LocationCode = LocationCode;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getOrganizationCode() {
		return OrganizationCode;
	}

	public void setOrganizationCode(String OrganizationCode) {
		this.OrganizationCode = OrganizationCode;
	}

	/**
	 * Example: with only AgentCode set to X, the result is "ClassPojo [AgentCode = X, DomainCode =
	 * null, LocationCode = null, State = null, OrganizationCode = null]".
	 */
	@Override
	public String toString() {
		return "ClassPojo [AgentCode = " + AgentCode + ", DomainCode = " + DomainCode + ", LocationCode = "
				+ LocationCode + ", State = " + State + ", OrganizationCode = " + OrganizationCode + "]";
	}

}
