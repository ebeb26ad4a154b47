/*
 * Holds one leg record as plain mutable properties: Strings for STA, STD, OperationsInfo, State,
 * the two stations and InventoryLegID, plus references to a LegInfo and a FlightDesignator object.
 * There is no constructor, so every field starts null until its setter runs. The setters store
 * what they are given with no checks and no copies. toString prints each field in declaration
 * order and pulls in the nested objects' own toString output.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Leg
{
    private String STA;

    private String STD;

    private String OperationsInfo;

    private String State;

    private String ArrivalStation;

    /**
     * This field has the same name as its type. Inside this class, a bare LegInfo used in an
     * expression means this field, because Java prefers a variable over a type when a simple name
     * could be either.
     */
    private LegInfo LegInfo;

    private String InventoryLegID;

    private String DepartureStation;

    private FlightDesignator FlightDesignator;

    public String getSTA ()
    {
        return STA;
    }

    public void setSTA (String STA)
    {
        this.STA = STA;
    }

    public String getSTD ()
    {
        return STD;
    }

    public void setSTD (String STD)
    {
        this.STD = STD;
    }

    public String getOperationsInfo ()
    {
        return OperationsInfo;
    }

    public void setOperationsInfo (String OperationsInfo)
    {
        this.OperationsInfo = OperationsInfo;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public String getArrivalStation ()
    {
        return ArrivalStation;
    }

    public void setArrivalStation (String ArrivalStation)
    {
        this.ArrivalStation = ArrivalStation;
    }

    public LegInfo getLegInfo ()
    {
        return LegInfo;
    }

    public void setLegInfo (LegInfo LegInfo)
    {
        this.LegInfo = LegInfo;
    }

    public String getInventoryLegID ()
    {
        return InventoryLegID;
    }

    public void setInventoryLegID (String InventoryLegID)
    {
        this.InventoryLegID = InventoryLegID;
    }

    public String getDepartureStation ()
    {
        return DepartureStation;
    }

    public void setDepartureStation (String DepartureStation)
    {
        this.DepartureStation = DepartureStation;
    }

    public FlightDesignator getFlightDesignator ()
    {
        return FlightDesignator;
    }

    public void setFlightDesignator (FlightDesignator FlightDesignator)
    {
        // Keeps the caller's object rather than a copy, so later changes made through that
        // reference also show up here.
        this.FlightDesignator = FlightDesignator;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [STA = "+STA+", STD = "+STD+", OperationsInfo = "+OperationsInfo+", State = "+State+", ArrivalStation = "+ArrivalStation+", LegInfo = "+LegInfo+", InventoryLegID = "+InventoryLegID+", DepartureStation = "+DepartureStation+", FlightDesignator = "+FlightDesignator+"]";
    }
}
