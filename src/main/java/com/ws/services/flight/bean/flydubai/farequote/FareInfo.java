/*
 * Holds one fare offer from the fare quote reply. JAXB fills twenty-one string fields and one
 * nested ApplicableTaxDetails from the child elements named in each getter's annotation. Every
 * amount, count and flag stays unparsed text, so callers must convert values such as fares or seat
 * counts themselves and handle null for any element the reply leaves out. FareInfos holds one
 * instance, and toString prints every field, including the tax details tree.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FareInfo")
public class FareInfo {

    private String cabin;
    private String returnFlightSegmentDetails;
    private String roundTrip;
    private String promotionID;
    /**
     * The amount fields, such as BaseFareAmt, FareAmt, their NoTaxes and InclTax variants, and
     * DisplayFareAmt, are independent strings. This class neither computes nor checks any relation
     * between them, so a caller that derives one amount from others must parse each value first.
     */
    private String baseFareAmtNoTaxes;
    private String baseFareAmt;
    private String fareAmt;
    /**
     * Seat counts arrive as text, so they must be compared as numbers after parsing: as strings
     * "10" sorts before "9", while as numbers 10 is greater than 9.
     */
    private String seatsAvailable;
    private String displayTaxSum;
    private String fareScheduleID;
    private String fareID;
    private String pvtFare;
    private String fareAmtInclTax;
    /**
     * FCCCode and FBCode values are kept as opaque strings that nothing in this class interprets.
     */
    private String fcCode;
    private String infantSeatsAvailable;
    private String specialMarketed;
    /**
     * The field name keeps the element's upper-case form. getPTCID and setPTCID still form the
     * JAXB property, and the setter can assign the field without "this" because its parameter is
     * spelled pTCID.
     */
    private String PTCID;
    private String baseFareAmtInclTax;
    private String fareAmtNoTaxes;
    /**
     * The only field that is not a string, holding the nested tax breakdown. It is null when the
     * reply has no ApplicableTaxDetails element, so callers must check it before reading the array
     * inside.
     */
    private ApplicableTaxDetails applicableTaxDetails;
    private String fbCode;
    private String displayFareAmt;

    /**
     * Each annotated getter names the exact element it binds. By default JAXB skips unknown
     * elements, so a misspelled name leaves the field null without raising an error.
     */
    @XmlElement(name = "Cabin")
	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

    @XmlElement(name = "ReturnFlightSegmentDetails")
	public String getReturnFlightSegmentDetails() {
		return returnFlightSegmentDetails;
	}

	public void setReturnFlightSegmentDetails(String returnFlightSegmentDetails) {
		this.returnFlightSegmentDetails = returnFlightSegmentDetails;
	}

    @XmlElement(name = "RoundTrip")
	public String getRoundTrip() {
		return roundTrip;
	}

	public void setRoundTrip(String roundTrip) {
		this.roundTrip = roundTrip;
	}

    @XmlElement(name = "PromotionID")
	public String getPromotionID() {
		return promotionID;
	}

	public void setPromotionID(String promotionID) {
		this.promotionID = promotionID;
	}

    @XmlElement(name = "BaseFareAmtNoTaxes")
	public String getBaseFareAmtNoTaxes() {
		return baseFareAmtNoTaxes;
	}

	public void setBaseFareAmtNoTaxes(String baseFareAmtNoTaxes) {
		this.baseFareAmtNoTaxes = baseFareAmtNoTaxes;
	}

    @XmlElement(name = "BaseFareAmt")
	public String getBaseFareAmt() {
		return baseFareAmt;
	}

	public void setBaseFareAmt(String baseFareAmt) {
		this.baseFareAmt = baseFareAmt;
	}

    @XmlElement(name = "FareAmt")
	public String getFareAmt() {
		return fareAmt;
	}

	public void setFareAmt(String fareAmt) {
		this.fareAmt = fareAmt;
	}

    @XmlElement(name = "SeatsAvailable")
	public String getSeatsAvailable() {
		return seatsAvailable;
	}

	public void setSeatsAvailable(String seatsAvailable) {
		this.seatsAvailable = seatsAvailable;
	}

    @XmlElement(name = "DisplayTaxSum")
	public String getDisplayTaxSum() {
		return displayTaxSum;
	}

	public void setDisplayTaxSum(String displayTaxSum) {
		this.displayTaxSum = displayTaxSum;
	}

    @XmlElement(name = "FareScheduleID")
	public String getFareScheduleID() {
		return fareScheduleID;
	}

	public void setFareScheduleID(String fareScheduleID) {
		this.fareScheduleID = fareScheduleID;
	}

    @XmlElement(name = "FareID")
	public String getFareID() {
		return fareID;
	}

	public void setFareID(String fareID) {
		this.fareID = fareID;
	}

    @XmlElement(name = "PvtFare")
	public String getPvtFare() {
		return pvtFare;
	}

	public void setPvtFare(String pvtFare) {
		this.pvtFare = pvtFare;
	}

    @XmlElement(name = "FareAmtInclTax")
	public String getFareAmtInclTax() {
		return fareAmtInclTax;
	}

	public void setFareAmtInclTax(String fareAmtInclTax) {
		this.fareAmtInclTax = fareAmtInclTax;
	}

    /**
     * Binds the element named FCCCode. The XML name comes from this annotation alone, so it can
     * differ from the property name fcCode, and editing the name here changes which element is
     * read.
     */
    @XmlElement(name = "FCCCode")
	public String getFcCode() {
		return fcCode;
	}

	public void setFcCode(String fcCode) {
		this.fcCode = fcCode;
	}

    @XmlElement(name = "InfantSeatsAvailable")
	public String getInfantSeatsAvailable() {
		return infantSeatsAvailable;
	}

	public void setInfantSeatsAvailable(String infantSeatsAvailable) {
		this.infantSeatsAvailable = infantSeatsAvailable;
	}

    @XmlElement(name = "SpecialMarketed")
	public String getSpecialMarketed() {
		return specialMarketed;
	}

	public void setSpecialMarketed(String specialMarketed) {
		this.specialMarketed = specialMarketed;
	}

    @XmlElement(name = "PTCID")
	public String getPTCID() {
		return PTCID;
	}

	public void setPTCID(String pTCID) {
		PTCID = pTCID;
	}

	@XmlElement(name = "BaseFareAmtInclTax")
	public String getBaseFareAmtInclTax() {
		return baseFareAmtInclTax;
	}

	public void setBaseFareAmtInclTax(String baseFareAmtInclTax) {
		this.baseFareAmtInclTax = baseFareAmtInclTax;
	}

    @XmlElement(name = "FareAmtNoTaxes")
	public String getFareAmtNoTaxes() {
		return fareAmtNoTaxes;
	}

	public void setFareAmtNoTaxes(String fareAmtNoTaxes) {
		this.fareAmtNoTaxes = fareAmtNoTaxes;
	}

    @XmlElement(name = "ApplicableTaxDetails")
	public ApplicableTaxDetails getApplicableTaxDetails() {
		return applicableTaxDetails;
	}

	public void setApplicableTaxDetails(ApplicableTaxDetails applicableTaxDetails) {
		this.applicableTaxDetails = applicableTaxDetails;
	}

    @XmlElement(name = "FBCode")
	public String getFbCode() {
		return fbCode;
	}

	public void setFbCode(String fbCode) {
		this.fbCode = fbCode;
	}

    @XmlElement(name = "DisplayFareAmt")
	public String getDisplayFareAmt() {
		return displayFareAmt;
	}

	public void setDisplayFareAmt(String displayFareAmt) {
		this.displayFareAmt = displayFareAmt;
	}

	/**
	 * Appends the fields in declaration order; applicableTaxDetails is printed through its own
	 * toString, which lists each ApplicableTaxDetail through Arrays.toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FareInfo [cabin=");
		builder.append(cabin);
		builder.append(", returnFlightSegmentDetails=");
		builder.append(returnFlightSegmentDetails);
		builder.append(", roundTrip=");
		builder.append(roundTrip);
		builder.append(", promotionID=");
		builder.append(promotionID);
		builder.append(", baseFareAmtNoTaxes=");
		builder.append(baseFareAmtNoTaxes);
		builder.append(", baseFareAmt=");
		builder.append(baseFareAmt);
		builder.append(", fareAmt=");
		builder.append(fareAmt);
		builder.append(", seatsAvailable=");
		builder.append(seatsAvailable);
		builder.append(", displayTaxSum=");
		builder.append(displayTaxSum);
		builder.append(", fareScheduleID=");
		builder.append(fareScheduleID);
		builder.append(", fareID=");
		builder.append(fareID);
		builder.append(", pvtFare=");
		builder.append(pvtFare);
		builder.append(", fareAmtInclTax=");
		builder.append(fareAmtInclTax);
		builder.append(", fcCode=");
		builder.append(fcCode);
		builder.append(", infantSeatsAvailable=");
		builder.append(infantSeatsAvailable);
		builder.append(", specialMarketed=");
		builder.append(specialMarketed);
		builder.append(", PTCID=");
		builder.append(PTCID);
		builder.append(", baseFareAmtInclTax=");
		builder.append(baseFareAmtInclTax);
		builder.append(", fareAmtNoTaxes=");
		builder.append(fareAmtNoTaxes);
		builder.append(", applicableTaxDetails=");
		builder.append(applicableTaxDetails);
		builder.append(", fbCode=");
		builder.append(fbCode);
		builder.append(", displayFareAmt=");
		builder.append(displayFareAmt);
		builder.append("]");
		return builder.toString();
	}
    
}
