/*
 * Holds the content of one fare-quote result element once JAXB has unmarshalled the reply. It has
 * nested objects for the leg, segment, flight-segment, tax and exception blocks, plus plain
 * strings for the Requested* elements. JAXB fills each property through its public setter, which
 * is paired with the annotated getter, so a new property needs both. An element missing from the
 * XML leaves its field null. toString walks the whole tree by calling each nested object's own
 * toString.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this class to the RetrieveFareQuoteResult element, which sits inside
 * RetrieveFareQuoteResponse in the reply.
 */
@XmlRootElement(name = "RetrieveFareQuoteResult")
public class RetrieveFareQuoteResult {
	/**
	 * Nested data is reached in two steps, for example getSegmentDetails().getSegmentDetail()[0]
	 * or getTaxDetails().getTaxDetail()[0], and either step can yield null, so check both before
	 * reading an entry.
	 */
	private LegDetails legDetails;
	private Exceptions exceptions;
	private FlightSegments flightSegments;
	/**
	 * The Requested* values keep the element text exactly as bound, with no parsing or validation,
	 * so comparisons against them are string comparisons.
	 */
	private String requestedCorporationID;
	private String requestedIataNumber;
	private String requestedPromotionalCode;
	private SegmentDetails segmentDetails;
	private String requestedGroupMethod;
	private String requestedInventoryFilterMethod;
	private String requestedCurrencyOfFareQuote;
	private TaxDetails taxDetails;
	private String requestedReservationChannel;
	private String requestedFareFilterMethod;

	/**
	 * The annotation sits on the getter, which makes JAXB bind the property through the
	 * getter/setter pair. Also annotating the private field while the getter stays public would
	 * give JAXB two properties with the same name.
	 */
	@XmlElement(name = "LegDetails")
	public LegDetails getLegDetails() {
		return legDetails;
	}

	public void setLegDetails(LegDetails legDetails) {
		this.legDetails = legDetails;
	}

	/**
	 * A null here only means no Exceptions element was present in the reply. Reading the block's
	 * contents needs a null check first.
	 */
	@XmlElement(name = "Exceptions")
	public Exceptions getExceptions() {
		return exceptions;
	}

	public void setExceptions(Exceptions exceptions) {
		this.exceptions = exceptions;
	}

	@XmlElement(name = "FlightSegments")
	public FlightSegments getFlightSegments() {
		return flightSegments;
	}

	public void setFlightSegments(FlightSegments flightSegments) {
		this.flightSegments = flightSegments;
	}

	@XmlElement(name = "RequestedCorporationID")
	public String getRequestedCorporationID() {
		return requestedCorporationID;
	}

	public void setRequestedCorporationID(String requestedCorporationID) {
		this.requestedCorporationID = requestedCorporationID;
	}

	@XmlElement(name = "RequestedIataNumber")
	public String getRequestedIataNumber() {
		return requestedIataNumber;
	}

	public void setRequestedIataNumber(String requestedIataNumber) {
		this.requestedIataNumber = requestedIataNumber;
	}

	@XmlElement(name = "RequestedPromotionalCode")
	public String getRequestedPromotionalCode() {
		return requestedPromotionalCode;
	}

	public void setRequestedPromotionalCode(String requestedPromotionalCode) {
		this.requestedPromotionalCode = requestedPromotionalCode;
	}

	@XmlElement(name = "SegmentDetails")
	public SegmentDetails getSegmentDetails() {
		return segmentDetails;
	}

	public void setSegmentDetails(SegmentDetails segmentDetails) {
		this.segmentDetails = segmentDetails;
	}

	@XmlElement(name = "RequestedGroupMethod")
	public String getRequestedGroupMethod() {
		return requestedGroupMethod;
	}

	public void setRequestedGroupMethod(String requestedGroupMethod) {
		this.requestedGroupMethod = requestedGroupMethod;
	}

	@XmlElement(name = "RequestedInventoryFilterMethod")
	public String getRequestedInventoryFilterMethod() {
		return requestedInventoryFilterMethod;
	}

	public void setRequestedInventoryFilterMethod(
			String requestedInventoryFilterMethod) {
		this.requestedInventoryFilterMethod = requestedInventoryFilterMethod;
	}

	/**
	 * The currency is plain text, and nothing in this class converts or checks it against any
	 * amount held in the nested objects.
	 */
	@XmlElement(name = "RequestedCurrencyOfFareQuote")
	public String getRequestedCurrencyOfFareQuote() {
		return requestedCurrencyOfFareQuote;
	}

	public void setRequestedCurrencyOfFareQuote(
			String requestedCurrencyOfFareQuote) {
		this.requestedCurrencyOfFareQuote = requestedCurrencyOfFareQuote;
	}

	@XmlElement(name = "TaxDetails")
	public TaxDetails getTaxDetails() {
		return taxDetails;
	}

	public void setTaxDetails(TaxDetails taxDetails) {
		this.taxDetails = taxDetails;
	}

	@XmlElement(name = "RequestedReservationChannel")
	public String getRequestedReservationChannel() {
		return requestedReservationChannel;
	}

	public void setRequestedReservationChannel(
			String requestedReservationChannel) {
		this.requestedReservationChannel = requestedReservationChannel;
	}

	@XmlElement(name = "RequestedFareFilterMethod")
	public String getRequestedFareFilterMethod() {
		return requestedFareFilterMethod;
	}

	public void setRequestedFareFilterMethod(String requestedFareFilterMethod) {
		this.requestedFareFilterMethod = requestedFareFilterMethod;
	}

	@Override
	public String toString() {
		// Concatenation turns null fields into the text "null". Nested objects print through their
		// own toString, so the output grows with the number of segments and taxes.
		return "RetrieveFareQuoteResult [legDetails=" + legDetails
				+ ", exceptions=" + exceptions + ", flightSegments="
				+ flightSegments + ", requestedCorporationID="
				+ requestedCorporationID + ", requestedIataNumber="
				+ requestedIataNumber + ", requestedPromotionalCode="
				+ requestedPromotionalCode + ", segmentDetails="
				+ segmentDetails + ", requestedGroupMethod="
				+ requestedGroupMethod + ", requestedInventoryFilterMethod="
				+ requestedInventoryFilterMethod
				+ ", requestedCurrencyOfFareQuote="
				+ requestedCurrencyOfFareQuote + ", taxDetails=" + taxDetails
				+ ", requestedReservationChannel="
				+ requestedReservationChannel
				+ ", requestedFareFilterMethod=" + requestedFareFilterMethod
				+ "]";
	}

}
