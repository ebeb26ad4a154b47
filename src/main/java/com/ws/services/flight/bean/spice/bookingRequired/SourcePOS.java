/*
 * Holds five text codes describing a point of sale, set and read through plain accessors that
 * store values exactly as given.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

/**
 * Its fields, accessors and toString match SourcePointOfSale field for field, so the two types
 * print identical text for equal values, and only the runtime class tells them apart.
 */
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
     * Null fields print as null, and the label is the shared "ClassPojo" literal, so the printed
     * line does not name this class.
     */
    @Override
    public String toString() {
        return "ClassPojo [AgentCode = " + AgentCode + ", DomainCode = " + DomainCode + ", LocationCode = " + LocationCode + ", State = " + State + ", OrganizationCode = " + OrganizationCode + "]";
    }
}
