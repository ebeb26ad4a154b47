/*
 * Holds one passenger's record for a flight segment as nineteen String properties, each with a
 * plain getter and setter that do no checking, conversion or defaulting. Dates, weights, numbers
 * and flags therefore stay as received text, and any of them may be null. Segment reaches this
 * class through PaxSegments, and toString flattens every property into one line for logging.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

import javax.xml.bind.annotation.XmlElement;

public class PaxSegment {
	/**
	 * The fields are private, so under JAXB's default public-member access they are not bound
	 * directly; the public getter/setter pairs are bound instead.
	 */
	private String BaggageAllowanceUsed;

	private String BaggageAllowanceWeightType;

	private String TimeChanged;

	private String POS;

	private String OverBookIndicator;

	private String BoardingPassDetail;

	/**
	 * ActivityDate, ModifiedDate, CreatedDate and PriorityDate are all raw text with no format
	 * check, so comparing or ordering them needs parsing by the caller.
	 */
	private String ActivityDate;

	private String LiftStatus;

	private String SourcePOS;

	/**
	 * The weight and its weight type are kept as separate unparsed Strings, so summing or
	 * comparing allowances means parsing the weight and reading the type together.
	 */
	private String BaggageAllowanceWeight;

	private String ModifiedDate;

	private String State;

	private String ReferenceNumber;

	private String TripType;

	private String CreatedDate;

	private String VerifiedTravelDocs;

	private String BoardingSequence;

	private String PriorityDate;

	/**
	 * PassengerNumber is a String rather than a number, so leading zeros or spaces survive, and
	 * matching it against another passenger number compares text.
	 */
	private String PassengerNumber;

	public String getBaggageAllowanceUsed() {
		return BaggageAllowanceUsed;
	}

	public void setBaggageAllowanceUsed(String BaggageAllowanceUsed) {
		this.BaggageAllowanceUsed = BaggageAllowanceUsed;
	}

	public String getBaggageAllowanceWeightType() {
		return BaggageAllowanceWeightType;
	}

	public void setBaggageAllowanceWeightType(String BaggageAllowanceWeightType) {
		this.BaggageAllowanceWeightType = BaggageAllowanceWeightType;
	}

	public String getTimeChanged() {
		return TimeChanged;
	}

	public void setTimeChanged(String TimeChanged) {
		this.TimeChanged = TimeChanged;
	}

	/**
	 * Only this property sets its XML element name explicitly. The others take JAXB's default name
	 * from the getter, so getTripType gives tripType, while this one stays POS.
	 */
	@XmlElement(name = "POS") 
	public String getPOS() {
		return POS;
	}

	public void setPOS(String POS) {
		this.POS = POS;
	}

	public String getOverBookIndicator() {
		return OverBookIndicator;
	}

	public void setOverBookIndicator(String OverBookIndicator) {
		this.OverBookIndicator = OverBookIndicator;
	}

	public String getBoardingPassDetail() {
		return BoardingPassDetail;
	}

	public void setBoardingPassDetail(String BoardingPassDetail) {
		this.BoardingPassDetail = BoardingPassDetail;
	}

	public String getActivityDate() {
		return ActivityDate;
	}

	public void setActivityDate(String ActivityDate) {
		this.ActivityDate = ActivityDate;
	}

	public String getLiftStatus() {
		return LiftStatus;
	}

	public void setLiftStatus(String LiftStatus) {
		this.LiftStatus = LiftStatus;
	}

	public String getSourcePOS() {
		return SourcePOS;
	}

	public void setSourcePOS(String SourcePOS) {
		this.SourcePOS = SourcePOS;
	}

	public String getBaggageAllowanceWeight() {
		return BaggageAllowanceWeight;
	}

	public void setBaggageAllowanceWeight(String BaggageAllowanceWeight) {
		this.BaggageAllowanceWeight = BaggageAllowanceWeight;
	}

	public String getModifiedDate() {
		return ModifiedDate;
	}

	public void setModifiedDate(String ModifiedDate) {
		this.ModifiedDate = ModifiedDate;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getReferenceNumber() {
		return ReferenceNumber;
	}

	public void setReferenceNumber(String ReferenceNumber) {
		this.ReferenceNumber = ReferenceNumber;
	}

	public String getTripType() {
		return TripType;
	}

	public void setTripType(String TripType) {
		this.TripType = TripType;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String CreatedDate) {
		this.CreatedDate = CreatedDate;
	}

	public String getVerifiedTravelDocs() {
		return VerifiedTravelDocs;
	}

	public void setVerifiedTravelDocs(String VerifiedTravelDocs) {
		this.VerifiedTravelDocs = VerifiedTravelDocs;
	}

	public String getBoardingSequence() {
		return BoardingSequence;
	}

	public void setBoardingSequence(String BoardingSequence) {
		this.BoardingSequence = BoardingSequence;
	}

	public String getPriorityDate() {
		return PriorityDate;
	}

	public void setPriorityDate(String PriorityDate) {
		this.PriorityDate = PriorityDate;
	}

	public String getPassengerNumber() {
		return PassengerNumber;
	}

	public void setPassengerNumber(String PassengerNumber) {
		this.PassengerNumber = PassengerNumber;
	}

	/**
	 * Builds the line by string concatenation, so an unset property prints as the word null; for
	 * example, a new instance gives "PaxSegment [BaggageAllowanceUsed=null, ...]". A property
	 * added to the class appears here only if it is also added to this expression.
	 */
	@Override
	public String toString() {
		return "PaxSegment [BaggageAllowanceUsed=" + BaggageAllowanceUsed + ", BaggageAllowanceWeightType="
				+ BaggageAllowanceWeightType + ", TimeChanged=" + TimeChanged + ", POS=" + POS + ", OverBookIndicator="
				+ OverBookIndicator + ", BoardingPassDetail=" + BoardingPassDetail + ", ActivityDate=" + ActivityDate
				+ ", LiftStatus=" + LiftStatus + ", SourcePOS=" + SourcePOS + ", BaggageAllowanceWeight="
				+ BaggageAllowanceWeight + ", ModifiedDate=" + ModifiedDate + ", State=" + State + ", ReferenceNumber="
				+ ReferenceNumber + ", TripType=" + TripType + ", CreatedDate=" + CreatedDate + ", VerifiedTravelDocs="
				+ VerifiedTravelDocs + ", BoardingSequence=" + BoardingSequence + ", PriorityDate=" + PriorityDate
				+ ", PassengerNumber=" + PassengerNumber + "]";
	}

}
