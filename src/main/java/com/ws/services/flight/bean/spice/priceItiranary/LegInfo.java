/*
 * LegInfo is a mutable holder of thirty String properties for one leg, each with a plain getter
 * and setter, plus a toString that prints them all. No method reads another property or converts a
 * value, so each field keeps exactly the text last set and starts as null until its setter runs.
 * There is no required call order: a getter called before its setter returns null. Values such as
 * Capacity, Sold and the move-day counts stay as text, so any parsing, and any failure it causes,
 * is left to the reader of the object.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * No equals or hashCode is declared, so equals compares identity: two LegInfo objects with
 * identical field values are still unequal.
 */
public class LegInfo 
{
    /**
     * PaxSTA and PaxSTD are kept as opaque strings with no format check, so any parsing of them
     * happens in the caller.
     */
    private String PaxSTA;
    
    private String PaxSTD;
    
    /**
     * ChangeOfDirection, FlifoUpdated, OnTime and SubjectToGovtApproval are Strings, so a caller
     * wanting a boolean must convert; Boolean.parseBoolean gives false for null and for any text
     * other than true, ignoring case.
     */
    private String ChangeOfDirection;
    
    private String Lid;
    
    /**
     * LegNests is a single String, not a collection, so this class offers no per-item access to
     * its contents.
     */
    private String LegNests;
    
    private String OperatedByText;
    
    private String ArrivalTerminal;
    
    private String OperatingFlightNumber;
    
    /**
     * BackMoveDays and OutMoveDays are text: Integer.parseInt("2") gives 2, but a null or empty
     * value makes parseInt throw NumberFormatException, so check before converting.
     */
    private String BackMoveDays;
    
    /**
     * DeptLTV pairs by name with ArrvLTV below, and the two are spelt differently, so callers must
     * use getDeptLTV and getArrvLTV exactly.
     */
    private String DeptLTV;
    
    private String FlifoUpdated;
    
    private String ScheduleServiceType;
    
    private String EquipmentType;
    
    /**
     * LegSSRs is one String rather than a list, like LegNests.
     */
    private String LegSSRs;
    
    private String OnTime;
    
    private String Status;
    
    private String MarketingCode;
    
    private String SubjectToGovtApproval;
    
    private String DepartureTerminal;
    
    /**
     * State also appears on POS, Passenger, PassengerInfo, PassengerTypeInfo and PaxFare; each
     * copy is independent, so setting one never changes another.
     */
    private String State;
    
    private String AdjustedCapacity;
    
    private String CodeShareIndicator;
    
    private String OperatingOpSuffix;
    
    /**
     * MarketingOverride and MarketingCode are separate fields; setting one leaves the other as it
     * was.
     */
    private String MarketingOverride;
    
    private String ArrvLTV;
    
    /**
     * OperatingCarrier, OperatingFlightNumber and OperatingOpSuffix are stored separately and
     * never combined here, so any joined flight designator must be built by the caller.
     */
    private String OperatingCarrier;
    
    /**
     * Capacity, AdjustedCapacity and Sold are text, so string comparison goes by characters:
     * "90".compareTo("180") is positive although 90 is less than 180. Parse them to numbers before
     * any arithmetic or comparison.
     */
    private String Capacity;
    
    private String Sold;
    
    private String EquipmentTypeSuffix;
    
    private String OutMoveDays;

    public String getPaxSTA ()
    {
        // Returns the stored reference unchanged, or null if setPaxSTA has not been called; every
        // other getter here behaves the same way.
        return PaxSTA;
    }

    public void setPaxSTA (String PaxSTA)
    {
        // The parameter shares the field's name and hides it, so the this. prefix is what reaches
        // the field; without it the setter would assign the parameter to itself and leave the
        // field unchanged. Every setter in this class relies on this.
        this.PaxSTA = PaxSTA;
    }

    public String getPaxSTD ()
    {
        return PaxSTD;
    }

    public void setPaxSTD (String PaxSTD)
    {
        this.PaxSTD = PaxSTD;
    }

    public String getChangeOfDirection ()
    {
        return ChangeOfDirection;
    }

    public void setChangeOfDirection (String ChangeOfDirection)
    {
        this.ChangeOfDirection = ChangeOfDirection;
    }

    public String getLid ()
    {
        return Lid;
    }

    public void setLid (String Lid)
    {
        this.Lid = Lid;
    }

    public String getLegNests ()
    {
        return LegNests;
    }

    public void setLegNests (String LegNests)
    {
        this.LegNests = LegNests;
    }

    public String getOperatedByText ()
    {
        return OperatedByText;
    }

    public void setOperatedByText (String OperatedByText)
    {
        this.OperatedByText = OperatedByText;
    }

    public String getArrivalTerminal ()
    {
        return ArrivalTerminal;
    }

    public void setArrivalTerminal (String ArrivalTerminal)
    {
        this.ArrivalTerminal = ArrivalTerminal;
    }

    public String getOperatingFlightNumber ()
    {
        return OperatingFlightNumber;
    }

    public void setOperatingFlightNumber (String OperatingFlightNumber)
    {
        this.OperatingFlightNumber = OperatingFlightNumber;
    }

    public String getBackMoveDays ()
    {
        return BackMoveDays;
    }

    public void setBackMoveDays (String BackMoveDays)
    {
        this.BackMoveDays = BackMoveDays;
    }

    public String getDeptLTV ()
    {
        return DeptLTV;
    }

    public void setDeptLTV (String DeptLTV)
    {
        this.DeptLTV = DeptLTV;
    }

    public String getFlifoUpdated ()
    {
        return FlifoUpdated;
    }

    public void setFlifoUpdated (String FlifoUpdated)
    {
        this.FlifoUpdated = FlifoUpdated;
    }

    public String getScheduleServiceType ()
    {
        return ScheduleServiceType;
    }

    public void setScheduleServiceType (String ScheduleServiceType)
    {
        this.ScheduleServiceType = ScheduleServiceType;
    }

    public String getEquipmentType ()
    {
        return EquipmentType;
    }

    public void setEquipmentType (String EquipmentType)
    {
        this.EquipmentType = EquipmentType;
    }

    public String getLegSSRs ()
    {
        return LegSSRs;
    }

    public void setLegSSRs (String LegSSRs)
    {
        this.LegSSRs = LegSSRs;
    }

    public String getOnTime ()
    {
        return OnTime;
    }

    public void setOnTime (String OnTime)
    {
        this.OnTime = OnTime;
    }

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getMarketingCode ()
    {
        return MarketingCode;
    }

    public void setMarketingCode (String MarketingCode)
    {
        this.MarketingCode = MarketingCode;
    }

    public String getSubjectToGovtApproval ()
    {
        return SubjectToGovtApproval;
    }

    public void setSubjectToGovtApproval (String SubjectToGovtApproval)
    {
        this.SubjectToGovtApproval = SubjectToGovtApproval;
    }

    public String getDepartureTerminal ()
    {
        return DepartureTerminal;
    }

    public void setDepartureTerminal (String DepartureTerminal)
    {
        this.DepartureTerminal = DepartureTerminal;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public String getAdjustedCapacity ()
    {
        return AdjustedCapacity;
    }

    public void setAdjustedCapacity (String AdjustedCapacity)
    {
        this.AdjustedCapacity = AdjustedCapacity;
    }

    public String getCodeShareIndicator ()
    {
        return CodeShareIndicator;
    }

    public void setCodeShareIndicator (String CodeShareIndicator)
    {
        this.CodeShareIndicator = CodeShareIndicator;
    }

    public String getOperatingOpSuffix ()
    {
        return OperatingOpSuffix;
    }

    public void setOperatingOpSuffix (String OperatingOpSuffix)
    {
        this.OperatingOpSuffix = OperatingOpSuffix;
    }

    public String getMarketingOverride ()
    {
        return MarketingOverride;
    }

    public void setMarketingOverride (String MarketingOverride)
    {
        this.MarketingOverride = MarketingOverride;
    }

    public String getArrvLTV ()
    {
        return ArrvLTV;
    }

    public void setArrvLTV (String ArrvLTV)
    {
        this.ArrvLTV = ArrvLTV;
    }

    public String getOperatingCarrier ()
    {
        return OperatingCarrier;
    }

    public void setOperatingCarrier (String OperatingCarrier)
    {
        this.OperatingCarrier = OperatingCarrier;
    }

    public String getCapacity ()
    {
        return Capacity;
    }

    public void setCapacity (String Capacity)
    {
        this.Capacity = Capacity;
    }

    public String getSold ()
    {
        return Sold;
    }

    public void setSold (String Sold)
    {
        this.Sold = Sold;
    }

    public String getEquipmentTypeSuffix ()
    {
        return EquipmentTypeSuffix;
    }

    public void setEquipmentTypeSuffix (String EquipmentTypeSuffix)
    {
        this.EquipmentTypeSuffix = EquipmentTypeSuffix;
    }

    public String getOutMoveDays ()
    {
        return OutMoveDays;
    }

    public void setOutMoveDays (String OutMoveDays)
    {
        this.OutMoveDays = OutMoveDays;
    }

    @Override
    public String toString()
    {
        // Output starts with ClassPojo rather than LegInfo and lists all thirty fields as Name =
        // value, with an unset field printed as null; a fresh object gives ClassPojo [PaxSTA =
        // null, PaxSTD = null, ...]. The separators before DeptLTV, LegSSRs and Status carry two
        // spaces.
        return "ClassPojo [PaxSTA = "+PaxSTA+", PaxSTD = "+PaxSTD+", ChangeOfDirection = "+ChangeOfDirection+", Lid = "+Lid+", LegNests = "+LegNests+", OperatedByText = "+OperatedByText+", ArrivalTerminal = "+ArrivalTerminal+", OperatingFlightNumber = "+OperatingFlightNumber+", BackMoveDays = "+BackMoveDays+",  DeptLTV = "+DeptLTV+", FlifoUpdated = "+FlifoUpdated+", ScheduleServiceType = "+ScheduleServiceType+", EquipmentType = "+EquipmentType+",  LegSSRs = "+LegSSRs+", OnTime = "+OnTime+",  Status = "+Status+", MarketingCode = "+MarketingCode+", SubjectToGovtApproval = "+SubjectToGovtApproval+", DepartureTerminal = "+DepartureTerminal+", State = "+State+", AdjustedCapacity = "+AdjustedCapacity+", CodeShareIndicator = "+CodeShareIndicator+", OperatingOpSuffix = "+OperatingOpSuffix+", MarketingOverride = "+MarketingOverride+", ArrvLTV = "+ArrvLTV+", OperatingCarrier = "+OperatingCarrier+", Capacity = "+Capacity+", Sold = "+Sold+", EquipmentTypeSuffix = "+EquipmentTypeSuffix+", OutMoveDays = "+OutMoveDays+"]";
    }
}
