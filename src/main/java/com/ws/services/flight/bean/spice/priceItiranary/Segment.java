/*
 * Models one flight segment of a priced itinerary. Stations, scheduled times, codes and flags are
 * Strings, and four nested objects (Legs, FlightDesignator, Fares, PaxSegments) hold the
 * structured parts. Every accessor just stores or returns the field with no checks or copying, so
 * callers share the nested instances they pass in or read back. Segments wraps one instance, and
 * toString prints the whole tree by calling each nested object's own toString.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class Segment {
	/**
	 * PaxSeatPreferences, PaxSSRs, PaxSeats, PaxTickets, PaxBags and PaxScores are single Strings,
	 * not lists or objects, so any structure inside them is left to whoever reads the text.
	 */
	private String PaxSeatPreferences;

	private String SegmentSellKey;

	private String PaxSSRs;

	private String DepartureStation;

	/**
	 * This field has the same name as its type. In type positions Legs still means the class, so
	 * getLegs is declared to return Legs while its body reads the field.
	 */
	private Legs Legs;

	private FlightDesignator FlightDesignator;

	private String XrefFlightDesignator;

	private String SegmentType;

	private Fares Fares;

	/**
	 * Passenger data for the segment goes through PaxSegments, which holds one PaxSegment. If this
	 * field is null, getPaxSegments().getPaxSegment() throws NullPointerException.
	 */
	private PaxSegments PaxSegments;

	private String PriorityCode;

	private String ArrivalStation;

	private String PaxSeats;

	private String PaxTickets;

	/**
	 * International is text, not a boolean, so any flag value has to be compared as a string.
	 */
	private String International;

	private String ChangeReasonCode;

	private String ActionStatusCode;

	private String PaxBags;

	private String PaxScores;

	private String SalesDate;

	/**
	 * STA and STD are unparsed text, and nothing checks that arrival comes after departure;
	 * ordering or durations must be computed by the caller after parsing.
	 */
	private String STA;

	private String STD;

	private String State;

	private String CabinOfService;

	private String ChannelType;

	public String getPaxSeatPreferences() {
		return PaxSeatPreferences;
	}

	public void setPaxSeatPreferences(String PaxSeatPreferences) {
		this.PaxSeatPreferences = PaxSeatPreferences;
	}

	public String getSegmentSellKey() {
		return SegmentSellKey;
	}

	public void setSegmentSellKey(String SegmentSellKey) {
		this.SegmentSellKey = SegmentSellKey;
	}

	public String getPaxSSRs() {
		return PaxSSRs;
	}

	public void setPaxSSRs(String PaxSSRs) {
		this.PaxSSRs = PaxSSRs;
	}

	public String getDepartureStation() {
		return DepartureStation;
	}

	public void setDepartureStation(String DepartureStation) {
		this.DepartureStation = DepartureStation;
	}

	public Legs getLegs() {
		return Legs;
	}

	public void setLegs(Legs Legs) {
		this.Legs = Legs;
	}

	public FlightDesignator getFlightDesignator() {
		return FlightDesignator;
	}

	public void setFlightDesignator(FlightDesignator FlightDesignator) {
		this.FlightDesignator = FlightDesignator;
	}

	public String getXrefFlightDesignator() {
		return XrefFlightDesignator;
	}

	public void setXrefFlightDesignator(String XrefFlightDesignator) {
		this.XrefFlightDesignator = XrefFlightDesignator;
	}

	public String getSegmentType() {
		return SegmentType;
	}

	public void setSegmentType(String SegmentType) {
		this.SegmentType = SegmentType;
	}

	public Fares getFares() {
		return Fares;
	}

	public void setFares(Fares Fares) {
		this.Fares = Fares;
	}

	public PaxSegments getPaxSegments() {
		return PaxSegments;
	}

	public void setPaxSegments(PaxSegments PaxSegments) {
		this.PaxSegments = PaxSegments;
	}

	public String getPriorityCode() {
		return PriorityCode;
	}

	public void setPriorityCode(String PriorityCode) {
		this.PriorityCode = PriorityCode;
	}

	public String getArrivalStation() {
		return ArrivalStation;
	}

	public void setArrivalStation(String ArrivalStation) {
		this.ArrivalStation = ArrivalStation;
	}

	public String getPaxSeats() {
		return PaxSeats;
	}

	public void setPaxSeats(String PaxSeats) {
		this.PaxSeats = PaxSeats;
	}

	public String getPaxTickets() {
		return PaxTickets;
	}

	public void setPaxTickets(String PaxTickets) {
		this.PaxTickets = PaxTickets;
	}

	public String getInternational() {
		return International;
	}

	public void setInternational(String International) {
		this.International = International;
	}

	public String getChangeReasonCode() {
		return ChangeReasonCode;
	}

	public void setChangeReasonCode(String ChangeReasonCode) {
		this.ChangeReasonCode = ChangeReasonCode;
	}

	public String getActionStatusCode() {
		return ActionStatusCode;
	}

	public void setActionStatusCode(String ActionStatusCode) {
		this.ActionStatusCode = ActionStatusCode;
	}

	public String getPaxBags() {
		return PaxBags;
	}

	public void setPaxBags(String PaxBags) {
		this.PaxBags = PaxBags;
	}

	public String getPaxScores() {
		return PaxScores;
	}

	public void setPaxScores(String PaxScores) {
		this.PaxScores = PaxScores;
	}

	public String getSalesDate() {
		return SalesDate;
	}

	public void setSalesDate(String SalesDate) {
		this.SalesDate = SalesDate;
	}

	public String getSTA() {
		return STA;
	}

	public void setSTA(String STA) {
		this.STA = STA;
	}

	public String getSTD() {
		return STD;
	}

	public void setSTD(String STD) {
		this.STD = STD;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getCabinOfService() {
		return CabinOfService;
	}

	public void setCabinOfService(String CabinOfService) {
		this.CabinOfService = CabinOfService;
	}

	public String getChannelType() {
		return ChannelType;
	}

	public void setChannelType(String ChannelType) {
		this.ChannelType = ChannelType;
	}

	/**
	 * Concatenates all 25 properties, with nested objects supplying their own toString. For
	 * example, PaxSegments appears as "ClassPojo [PaxSegment = PaxSegment [...]]", and any null
	 * part prints as null.
	 */
	@Override
	public String toString() {
		return "Segment [PaxSeatPreferences=" + PaxSeatPreferences + ", SegmentSellKey=" + SegmentSellKey
				+ ", PaxSSRs=" + PaxSSRs + ", DepartureStation=" + DepartureStation + ", Legs=" + Legs
				+ ", FlightDesignator=" + FlightDesignator + ", XrefFlightDesignator=" + XrefFlightDesignator
				+ ", SegmentType=" + SegmentType + ", Fares=" + Fares + ", PaxSegments=" + PaxSegments
				+ ", PriorityCode=" + PriorityCode + ", ArrivalStation=" + ArrivalStation + ", PaxSeats=" + PaxSeats
				+ ", PaxTickets=" + PaxTickets + ", International=" + International + ", ChangeReasonCode="
				+ ChangeReasonCode + ", ActionStatusCode=" + ActionStatusCode + ", PaxBags=" + PaxBags + ", PaxScores="
				+ PaxScores + ", SalesDate=" + SalesDate + ", STA=" + STA + ", STD=" + STD + ", State=" + State
				+ ", CabinOfService=" + CabinOfService + ", ChannelType=" + ChannelType + "]";
	}
}
