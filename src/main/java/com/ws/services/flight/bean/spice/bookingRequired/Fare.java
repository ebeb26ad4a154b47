/*
 * Describes one fare with eighteen strings and a nested PaxFares object. The strings cover fare
 * basis, four class-of-service variants, rule tariff and number, sequence, direction, status,
 * carrier, product and travel class, and a sell key. The string values pass through their setters
 * and getters unchecked. PaxFares is held by reference: the getter returns the same instance the
 * setter received. toString prints every field and embeds the output of PaxFares' own toString, or
 * null when it is unset. Fares wraps exactly one Fare.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Fare
{
    private String FareBasisCode;

    /**
     * Named like a boolean but stored as a String, so callers compare its text. An unset value is
     * null, not false.
     */
    private String IsAllotmentMarketFare;

    /**
     * ClassOfService, XrefClassOfService, OriginalClassOfService and FareClassOfService are four
     * independent strings. Setting one never updates the others.
     */
    private String ClassOfService;

    private String RuleTariff;

    private String XrefClassOfService;

    private String FareApplicationType;

    private String ClassType;

    /**
     * The sequence is kept as text, so sorting fares by it needs numeric parsing first; as
     * strings, 12 comes before 3.
     */
    private String FareSequence;

    private String InboundOutbound;

    private String RuleNumber;

    private String FareStatus;

    private String CarrierCode;

    private String OriginalClassOfService;

    private String FareClassOfService;

    private String State;

    /**
     * The sell key is stored verbatim; this class neither builds nor validates it.
     */
    private String FareSellKey;

    private String ProductClass;

    private String TravelClassCode;

    /**
     * The field is named after its type. Java keeps type and variable names apart, so PaxFares in
     * a declaration means the class. When a name could mean either, Java picks the variable, so a
     * qualified use such as PaxFares.x inside this class would refer to this field, not the type.
     */
    private PaxFares PaxFares;

    public String getFareBasisCode ()
    {
        return FareBasisCode;
    }

    public void setFareBasisCode (String FareBasisCode)
    {
        this.FareBasisCode = FareBasisCode;
    }

    public String getIsAllotmentMarketFare ()
    {
        return IsAllotmentMarketFare;
    }

    public void setIsAllotmentMarketFare (String IsAllotmentMarketFare)
    {
        this.IsAllotmentMarketFare = IsAllotmentMarketFare;
    }

    public String getClassOfService ()
    {
        return ClassOfService;
    }

    public void setClassOfService (String ClassOfService)
    {
        this.ClassOfService = ClassOfService;
    }

    public String getRuleTariff ()
    {
        return RuleTariff;
    }

    public void setRuleTariff (String RuleTariff)
    {
        this.RuleTariff = RuleTariff;
    }

    public String getXrefClassOfService ()
    {
        return XrefClassOfService;
    }

    public void setXrefClassOfService (String XrefClassOfService)
    {
        this.XrefClassOfService = XrefClassOfService;
    }

    public String getFareApplicationType ()
    {
        return FareApplicationType;
    }

    public void setFareApplicationType (String FareApplicationType)
    {
        this.FareApplicationType = FareApplicationType;
    }

    public String getClassType ()
    {
        return ClassType;
    }

    public void setClassType (String ClassType)
    {
        this.ClassType = ClassType;
    }

    public String getFareSequence ()
    {
        return FareSequence;
    }

    public void setFareSequence (String FareSequence)
    {
        this.FareSequence = FareSequence;
    }

    public String getInboundOutbound ()
    {
        return InboundOutbound;
    }

    public void setInboundOutbound (String InboundOutbound)
    {
        this.InboundOutbound = InboundOutbound;
    }

    public String getRuleNumber ()
    {
        return RuleNumber;
    }

    public void setRuleNumber (String RuleNumber)
    {
        this.RuleNumber = RuleNumber;
    }

    public String getFareStatus ()
    {
        return FareStatus;
    }

    public void setFareStatus (String FareStatus)
    {
        this.FareStatus = FareStatus;
    }

    public String getCarrierCode ()
    {
        return CarrierCode;
    }

    public void setCarrierCode (String CarrierCode)
    {
        this.CarrierCode = CarrierCode;
    }

    public String getOriginalClassOfService ()
    {
        return OriginalClassOfService;
    }

    public void setOriginalClassOfService (String OriginalClassOfService)
    {
        this.OriginalClassOfService = OriginalClassOfService;
    }

    public String getFareClassOfService ()
    {
        return FareClassOfService;
    }

    public void setFareClassOfService (String FareClassOfService)
    {
        this.FareClassOfService = FareClassOfService;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public String getFareSellKey ()
    {
        return FareSellKey;
    }

    public void setFareSellKey (String FareSellKey)
    {
        this.FareSellKey = FareSellKey;
    }

    public String getProductClass ()
    {
        return ProductClass;
    }

    public void setProductClass (String ProductClass)
    {
        this.ProductClass = ProductClass;
    }

    public String getTravelClassCode ()
    {
        return TravelClassCode;
    }

    public void setTravelClassCode (String TravelClassCode)
    {
        this.TravelClassCode = TravelClassCode;
    }

    public PaxFares getPaxFares ()
    {
        return PaxFares;
    }

    /**
     * Assigns the passed object itself with no copy, so later changes the caller makes to it show
     * up through getPaxFares.
     */
    public void setPaxFares (PaxFares PaxFares)
    {
        this.PaxFares = PaxFares;
    }

    /**
     * PaxFares is appended through its own toString, so the printed text nests its fields. A null
     * PaxFares prints as null instead of throwing.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [FareBasisCode = "+FareBasisCode+", IsAllotmentMarketFare = "+IsAllotmentMarketFare+", ClassOfService = "+ClassOfService+", RuleTariff = "+RuleTariff+", XrefClassOfService = "+XrefClassOfService+", FareApplicationType = "+FareApplicationType+", ClassType = "+ClassType+", FareSequence = "+FareSequence+", InboundOutbound = "+InboundOutbound+", RuleNumber = "+RuleNumber+", FareStatus = "+FareStatus+", CarrierCode = "+CarrierCode+", OriginalClassOfService = "+OriginalClassOfService+", FareClassOfService = "+FareClassOfService+", State = "+State+", FareSellKey = "+FareSellKey+", ProductClass = "+ProductClass+", TravelClassCode = "+TravelClassCode+", PaxFares = "+PaxFares+"]";
    }
}
