/*
 * Records one agency action on a retrieved ticket: the action type, the agency, agent and branch
 * codes, and the event time as a String.
 */
package com.ws.services.flight.bean.travelport.retrieveticket;

public class AgencyInfo {

	private String ActionType;
	
	private String AgencyCode;
	
	private String AgentCode;
	
	private String BranchCode;
	
	private String EventTime;

	public String getActionType() {
		return ActionType;
	}

	/**
	 * Assigns without this because the capitalised field and the lower-case parameter differ in
	 * case, so the parameter does not shadow the field.
	 */
	public void setActionType(String actionType) {
		ActionType = actionType;
	}

	public String getAgencyCode() {
		return AgencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		AgencyCode = agencyCode;
	}

	public String getAgentCode() {
		return AgentCode;
	}

	public void setAgentCode(String agentCode) {
		AgentCode = agentCode;
	}

	public String getBranchCode() {
		return BranchCode;
	}

	public void setBranchCode(String branchCode) {
		BranchCode = branchCode;
	}

	public String getEventTime() {
		return EventTime;
	}

	public void setEventTime(String eventTime) {
		EventTime = eventTime;
	}
	
	
}
