/*
 * POS holds five String codes with plain getters and setters. Its toString prints Name=value with
 * no spaces and a POS prefix, unlike the ClassPojo format used by the other classes here.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class POS {
	
	private String AgentCode;
	
	private String DomainCode;
	
	private String LocationCode;
	
	private String State;
	
	private String OrganizationCode;

	/**
	 * Returns null until setAgentCode is called; there is no default value.
	 */
	public String getAgentCode() {
		return AgentCode;
	}

	public void setAgentCode(String agentCode) {
		// The parameter is lowercase, so the bare capitalised name already refers to the field and
		// no this. prefix is needed. Renaming a parameter to match its field would turn the
		// assignment into a self-assignment that leaves the field null.
		AgentCode = agentCode;
	}

	public String getDomainCode() {
		return DomainCode;
	}

	public void setDomainCode(String domainCode) {
		DomainCode = domainCode;
	}

	public String getLocationCode() {
		return LocationCode;
	}

	public void setLocationCode(String locationCode) {
		LocationCode = locationCode;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getOrganizationCode() {
		return OrganizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		OrganizationCode = organizationCode;
	}

	@Override
	public String toString() {
		return "POS [AgentCode=" + AgentCode + ", DomainCode=" + DomainCode + ", LocationCode=" + LocationCode
				+ ", State=" + State + ", OrganizationCode=" + OrganizationCode + "]";
	}
	
}
