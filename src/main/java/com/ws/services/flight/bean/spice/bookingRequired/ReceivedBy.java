/*
 * Holds six text fields of a booking's received-by record. Each field has a plain getter and
 * setter with no checks, and toString joins all six into one line.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class ReceivedBy {
    private String ReceivedReference;

    private String LatestReceivedBy;

    private String State;

    /**
     * The field shares the class's simple name, and Java tells them apart by context, so inside
     * this class a bare ReceivedBy in an expression means this field.
     */
    private String ReceivedBy;

    private String ReferralCode;

    private String LatestReceivedReference;

    public String getReceivedReference() {
        return ReceivedReference;
    }

    public void setReceivedReference(String ReceivedReference) {
        this.ReceivedReference = ReceivedReference;
    }

    public String getLatestReceivedBy() {
        return LatestReceivedBy;
    }

    public void setLatestReceivedBy(String LatestReceivedBy) {
        this.LatestReceivedBy = LatestReceivedBy;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getReceivedBy() {
        return ReceivedBy;
    }

    public void setReceivedBy(String ReceivedBy) {
        this.ReceivedBy = ReceivedBy;
    }

    public String getReferralCode() {
        return ReferralCode;
    }

    public void setReferralCode(String ReferralCode) {
        this.ReferralCode = ReferralCode;
    }

    public String getLatestReceivedReference() {
        return LatestReceivedReference;
    }

    public void setLatestReceivedReference(String LatestReceivedReference) {
        this.LatestReceivedReference = LatestReceivedReference;
    }

    /**
     * An unset field prints as the word null, because string concatenation renders a null
     * reference that way; the "ClassPojo" label is the same literal in each class here.
     */
    @Override
    public String toString() {
        return "ClassPojo [ReceivedReference = " + ReceivedReference + ", LatestReceivedBy = " + LatestReceivedBy + ", State = " + State + ", ReceivedBy = " + ReceivedBy + ", ReferralCode = " + ReferralCode + ", LatestReceivedReference = " + LatestReceivedReference + "]";
    }
}
