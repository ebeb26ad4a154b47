/*
 * Carries one fare of a price itinerary response as eighteen string attributes plus a nested
 * PaxFares object. Every property is a plain getter and setter pair with no checks or conversions.
 * Flag-like and numeric values such as IsAllotmentMarketFare, FareSequence and RuleNumber
 * therefore remain text, and an unset one reads as null. toString walks into PaxFares through
 * string concatenation, so printing a Fare also prints whatever that nested object renders.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * The class <code>Fare</code> maps the tag <code>Fare</code> in
 * the API response object {@link FlightPriceItineraryResponseBean}.
 *
 * @see Fares
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 * @see FlightPriceItineraryResponseBean
 */
public class Fare {
    private String FareBasisCode;

    /**
     * Kept as a string here, while FlightPriceItineraryRequestBean holds a field of the same name
     * as a boolean. Moving the value between the two needs an explicit conversion by the caller.
     */
    private String IsAllotmentMarketFare;

    private String ClassOfService;

    private String RuleTariff;

    private String XrefClassOfService;

    private String FareApplicationType;

    private String ClassType;

    private String FareSequence;

    private String InboundOutbound;

    private String RuleNumber;

    private String FareStatus;

    private String CarrierCode;

    private String OriginalClassOfService;
    
    private String FareClassOfService;

    private String State;

    /**
     * Stored as given. FlightPriceItineraryRequestBean has its own fareSellKey and
     * returnFareSellKey fields, and nothing in this class copies the value into a request.
     */
    private String FareSellKey;

    private String ProductClass;

    private String TravelClassCode;
    
    /**
     * The field shares its type's name, so in an expression inside this class the simple name
     * PaxFares means the field, not the class. Static members of the PaxFares class therefore have
     * to be reached through its fully qualified name.
     */
    private PaxFares PaxFares;

    public String getFareBasisCode() {
        return FareBasisCode;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is required. Dropping it here or in
     * any other setter of this class would assign the parameter to itself and leave the field
     * null.
     */
    public void setFareBasisCode(String FareBasisCode) {
        this.FareBasisCode = FareBasisCode;
    }

    public String getIsAllotmentMarketFare() {
        return IsAllotmentMarketFare;
    }

    public void setIsAllotmentMarketFare(String IsAllotmentMarketFare) {
        this.IsAllotmentMarketFare = IsAllotmentMarketFare;
    }

    public String getClassOfService() {
        return ClassOfService;
    }

    public void setClassOfService(String ClassOfService) {
        this.ClassOfService = ClassOfService;
    }

    public String getRuleTariff() {
        return RuleTariff;
    }

    public void setRuleTariff(String RuleTariff) {
        this.RuleTariff = RuleTariff;
    }

    public String getXrefClassOfService() {
        return XrefClassOfService;
    }

    public void setXrefClassOfService(String XrefClassOfService) {
        this.XrefClassOfService = XrefClassOfService;
    }

    public String getFareApplicationType() {
        return FareApplicationType;
    }

    public void setFareApplicationType(String FareApplicationType) {
        this.FareApplicationType = FareApplicationType;
    }

    public String getClassType() {
        return ClassType;
    }

    public void setClassType(String ClassType) {
        this.ClassType = ClassType;
    }

    public String getFareSequence() {
        return FareSequence;
    }

    public void setFareSequence(String FareSequence) {
        this.FareSequence = FareSequence;
    }

    public String getInboundOutbound() {
        return InboundOutbound;
    }

    public void setInboundOutbound(String InboundOutbound) {
        this.InboundOutbound = InboundOutbound;
    }

    public String getRuleNumber() {
        return RuleNumber;
    }

    public void setRuleNumber(String RuleNumber) {
        this.RuleNumber = RuleNumber;
    }

    public String getFareStatus() {
        return FareStatus;
    }

    public void setFareStatus(String FareStatus) {
        this.FareStatus = FareStatus;
    }

    public String getCarrierCode() {
        return CarrierCode;
    }

    public void setCarrierCode(String CarrierCode) {
        this.CarrierCode = CarrierCode;
    }

    public String getOriginalClassOfService() {
        return OriginalClassOfService;
    }

    public void setOriginalClassOfService(String OriginalClassOfService) {
        this.OriginalClassOfService = OriginalClassOfService;
    }

    public String getFareClassOfService() {
        return FareClassOfService;
    }

    public void setFareClassOfService(String FareClassOfService) {
        this.FareClassOfService = FareClassOfService;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getFareSellKey() {
        return FareSellKey;
    }

    public void setFareSellKey(String FareSellKey) {
        this.FareSellKey = FareSellKey;
    }

    public String getProductClass() {
        return ProductClass;
    }

    public void setProductClass(String ProductClass) {
        this.ProductClass = ProductClass;
    }

    public String getTravelClassCode() {
        return TravelClassCode;
    }

    public void setTravelClassCode(String TravelClassCode) {
        this.TravelClassCode = TravelClassCode;
    }

    public PaxFares getPaxFares() {
        return PaxFares;
    }

    /**
     * Keeps the reference passed in rather than a copy, so later changes made through that
     * PaxFares object show up when this Fare is read or printed.
     */
    public void setPaxFares(PaxFares PaxFares) {
        this.PaxFares = PaxFares;
    }

    @Override
    public String toString() {
        // A null PaxFares prints as the text null, and a non-null one contributes its own toString
        // output. The label is ClassPojo rather than Fare, which matters when searching logs.
        return "ClassPojo [FareBasisCode = " + FareBasisCode + ", IsAllotmentMarketFare = " + IsAllotmentMarketFare
                + ", ClassOfService = " + ClassOfService + ", RuleTariff = "
                + RuleTariff + ", XrefClassOfService = " + XrefClassOfService
                + ", FareApplicationType = " + FareApplicationType + ", ClassType = "
                + ClassType + ", FareSequence = " + FareSequence + ", InboundOutbound = "
                + InboundOutbound + ", RuleNumber = " + RuleNumber
                + ", FareStatus = " + FareStatus + ", CarrierCode = " + CarrierCode
                + ", OriginalClassOfService = " + OriginalClassOfService + ", FareClassOfService = " + FareClassOfService
                + ", State = " + State + ", FareSellKey = " + FareSellKey
                + ", ProductClass = " + ProductClass + ", TravelClassCode = "
                + TravelClassCode + ", PaxFares = " +PaxFares+"]";
    }
}
