/*
 * Holds four text settings for the kind of sale, read and written through plain accessors, and
 * toString prints them in declaration order.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class TypeOfSale {
    /**
     * FareTypes is a single string, not a list, so any multiple values it holds arrive unsplit.
     */
    private String FareTypes;

    private String State;

    private String PaxResidentCountry;

    private String PromotionCode;

    public String getFareTypes() {
        return FareTypes;
    }

    public void setFareTypes(String FareTypes) {
        this.FareTypes = FareTypes;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getPaxResidentCountry() {
        return PaxResidentCountry;
    }

    public void setPaxResidentCountry(String PaxResidentCountry) {
        this.PaxResidentCountry = PaxResidentCountry;
    }

    public String getPromotionCode() {
        return PromotionCode;
    }

    public void setPromotionCode(String PromotionCode) {
        this.PromotionCode = PromotionCode;
    }

    /**
     * Null fields print as null, so an unset PromotionCode shows as PromotionCode = null rather
     * than being left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [FareTypes = " + FareTypes + ", State = " + State + ", PaxResidentCountry = " + PaxResidentCountry + ", PromotionCode = " + PromotionCode + "]";
    }
}
