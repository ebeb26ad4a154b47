/*
 * Describes one leg of a price itinerary response. It holds STA, STD, the stations, State,
 * InventoryLegID and OperationsInfo as strings, plus nested LegInfo and FlightDesignator objects.
 * Getters and setters only store and return values, so times stay as unparsed text and their order
 * is never checked.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * The class <code>Leg</code> maps the tag <code>Leg</code> in
 * the API response object {@link FlightPriceItineraryResponseBean}.
 *
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 * @see FlightPriceItineraryResponseBean
 */
public class Leg {
    private String STA;

    private String STD;

    private String OperationsInfo;

    private String State;

    private String ArrivalStation;

    /**
     * LegInfo and FlightDesignator fields share their types' names. In expressions inside this
     * class those simple names therefore mean the fields, and the classes' static members need
     * full names.
     */
    private LegInfo LegInfo;

    private String InventoryLegID;

    private String DepartureStation;

    private FlightDesignator FlightDesignator;

    public String getSTA() {
        return STA;
    }

    /**
     * Stores any string as given, and no date or time parsing happens here or in setSTD.
     */
    public void setSTA(String STA) {
        this.STA = STA;
    }

    public String getSTD() {
        return STD;
    }

    public void setSTD(String STD) {
        this.STD = STD;
    }

    public String getOperationsInfo() {
        return OperationsInfo;
    }

    public void setOperationsInfo(String OperationsInfo) {
        this.OperationsInfo = OperationsInfo;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getArrivalStation() {
        return ArrivalStation;
    }

    public void setArrivalStation(String ArrivalStation) {
        this.ArrivalStation = ArrivalStation;
    }

    public LegInfo getLegInfo() {
        return LegInfo;
    }

    public void setLegInfo(LegInfo LegInfo) {
        this.LegInfo = LegInfo;
    }

    public String getInventoryLegID() {
        return InventoryLegID;
    }

    public void setInventoryLegID(String InventoryLegID) {
        this.InventoryLegID = InventoryLegID;
    }

    public String getDepartureStation() {
        return DepartureStation;
    }

    public void setDepartureStation(String DepartureStation) {
        this.DepartureStation = DepartureStation;
    }

    public FlightDesignator getFlightDesignator() {
        return FlightDesignator;
    }

    public void setFlightDesignator(FlightDesignator FlightDesignator) {
        this.FlightDesignator = FlightDesignator;
    }

    @Override
    public String toString() {
        // Unlike the other classes in this package, this output starts with Leg [ and writes =
        // without spaces. Nested LegInfo and FlightDesignator print through their own toString, or
        // as null when unset.
        return "Leg [STA=" + STA + ", STD=" + STD + ", OperationsInfo="
                + OperationsInfo + ", State=" + State + ", ArrivalStation="
                + ArrivalStation + ", LegInfo=" + LegInfo + ", InventoryLegID="
                + InventoryLegID + ", DepartureStation=" + DepartureStation
                + ", FlightDesignator=" + FlightDesignator + "]";
    }
}
