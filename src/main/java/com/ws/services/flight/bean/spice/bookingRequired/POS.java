/*
 * Holds four String codes and a State string for one record, set and read through plain accessors
 * with no checks. Fields that are never set stay null, and there is no equals override.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class POS {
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

	@Override
	public String toString() {
		// Prints the fields in declaration order under the shared ClassPojo label, so a POS line
		// in a log is recognised only by its field names.
		return "ClassPojo [AgentCode = " + AgentCode + ", DomainCode = "
				+ DomainCode + ", LocationCode = " + LocationCode
				+ ", State = " + State + ", OrganizationCode = "
				+ OrganizationCode + "]";
	}
}
