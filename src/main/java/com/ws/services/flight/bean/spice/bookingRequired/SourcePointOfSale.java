/*
 * Carries five point-of-sale codes as text, each with a getter and setter that keep whatever value
 * is passed, including null or empty strings.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

/**
 * Mirrors SourcePOS exactly, but nothing converts between the two types, so moving values across
 * takes matching getter and setter calls.
 */
public class SourcePointOfSale {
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
     * Prints the fields in declaration order, with null ones shown as the word null.
     */
    @Override
    public String toString() {
        return "ClassPojo [AgentCode = " + AgentCode + ", DomainCode = " + DomainCode + ", LocationCode = " + LocationCode + ", State = " + State + ", OrganizationCode = " + OrganizationCode + "]";
    }
}
