/*
 * Holds nineteen values for a PaxSegment: seventeen Strings and two nested objects, POS and
 * SourcePOS. Each getter returns its field and each setter stores the argument as given, with no
 * validation, defaults or links between fields, so setters can run in any order and unset fields
 * stay null. toString is the only method that reads more than one field, printing all nineteen in
 * declaration order.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PaxSegment {
	
	private String BaggageAllowanceUsed;

	private String BaggageAllowanceWeightType;

	/**
	 * Kept as text rather than a boolean, so any string, including an empty one, is stored
	 * unchecked and callers must agree on the exact values.
	 */
	private String TimeChanged;

	/**
	 * Field and type share a name; inside this class a bare POS in an expression resolves to the
	 * field, because Java prefers a variable over a type when a simple name could be either.
	 */
	private POS POS;

	private String OverBookIndicator;

	private String BoardingPassDetail;

	/**
	 * ActivityDate, ModifiedDate, CreatedDate and PriorityDate are plain text, so their format is
	 * whatever the caller supplies; string order matches time order only for fixed-width formats
	 * written largest unit first.
	 */
	private String ActivityDate;

	private String LiftStatus;

	private SourcePOS SourcePOS;

	/**
	 * The weight is a String, kept apart from BaggageAllowanceWeightType with nothing here tying
	 * the two, so any arithmetic needs parsing first.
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
	 * Held as text, so values compare as strings: 10 sorts before 9 under compareTo.
	 */
	private String PassengerNumber;

	public String getBaggageAllowanceUsed ()
	{
		return BaggageAllowanceUsed;
	}

	public void setBaggageAllowanceUsed (String BaggageAllowanceUsed)
	{
		this.BaggageAllowanceUsed = BaggageAllowanceUsed;
	}

	public String getBaggageAllowanceWeightType ()
	{
		return BaggageAllowanceWeightType;
	}

	public void setBaggageAllowanceWeightType (String BaggageAllowanceWeightType)
	{
		this.BaggageAllowanceWeightType = BaggageAllowanceWeightType;
	}

	public String getTimeChanged ()
	{
		return TimeChanged;
	}

	public void setTimeChanged (String TimeChanged)
	{
		this.TimeChanged = TimeChanged;
	}

	/**
	 * JavaBeans introspection names this property POS, not pOS, since names whose first two
	 * letters are capitals keep their case; getState, by contrast, becomes state.
	 */
	public POS getPOS ()
	{
		return POS;
	}

	public void setPOS (POS POS)
	{
		this.POS = POS;
	}

	public String getOverBookIndicator ()
	{
		return OverBookIndicator;
	}

	public void setOverBookIndicator (String OverBookIndicator)
	{
		this.OverBookIndicator = OverBookIndicator;
	}

	public String getBoardingPassDetail ()
	{
		return BoardingPassDetail;
	}

	public void setBoardingPassDetail (String BoardingPassDetail)
	{
		this.BoardingPassDetail = BoardingPassDetail;
	}

	public String getActivityDate ()
	{
		return ActivityDate;
	}

	public void setActivityDate (String ActivityDate)
	{
		this.ActivityDate = ActivityDate;
	}

	public String getLiftStatus ()
	{
		return LiftStatus;
	}

	public void setLiftStatus (String LiftStatus)
	{
		this.LiftStatus = LiftStatus;
	}

	public SourcePOS getSourcePOS ()
	{
		return SourcePOS;
	}

	public void setSourcePOS (SourcePOS SourcePOS)
	{
		this.SourcePOS = SourcePOS;
	}

	public String getBaggageAllowanceWeight ()
	{
		return BaggageAllowanceWeight;
	}

	public void setBaggageAllowanceWeight (String BaggageAllowanceWeight)
	{
		this.BaggageAllowanceWeight = BaggageAllowanceWeight;
	}

	public String getModifiedDate ()
	{
		return ModifiedDate;
	}

	public void setModifiedDate (String ModifiedDate)
	{
		this.ModifiedDate = ModifiedDate;
	}

	public String getState ()
	{
		return State;
	}

	public void setState (String State)
	{
		this.State = State;
	}

	public String getReferenceNumber ()
	{
		return ReferenceNumber;
	}

	public void setReferenceNumber (String ReferenceNumber)
	{
		this.ReferenceNumber = ReferenceNumber;
	}

	public String getTripType ()
	{
		return TripType;
	}

	public void setTripType (String TripType)
	{
		this.TripType = TripType;
	}

	public String getCreatedDate ()
	{
		return CreatedDate;
	}

	public void setCreatedDate (String CreatedDate)
	{
		this.CreatedDate = CreatedDate;
	}

	public String getVerifiedTravelDocs ()
	{
		return VerifiedTravelDocs;
	}

	public void setVerifiedTravelDocs (String VerifiedTravelDocs)
	{
		this.VerifiedTravelDocs = VerifiedTravelDocs;
	}

	public String getBoardingSequence ()
	{
		return BoardingSequence;
	}

	public void setBoardingSequence (String BoardingSequence)
	{
		this.BoardingSequence = BoardingSequence;
	}

	public String getPriorityDate ()
	{
		return PriorityDate;
	}

	public void setPriorityDate (String PriorityDate)
	{
		this.PriorityDate = PriorityDate;
	}

	public String getPassengerNumber ()
	{
		return PassengerNumber;
	}

	public void setPassengerNumber (String PassengerNumber)
	{
		this.PassengerNumber = PassengerNumber;
	}

	@Override
	public String toString()
	{
		// String concatenation turns unset fields into null instead of throwing, and POS and
		// SourcePOS appear through their own toString.
		return "ClassPojo [BaggageAllowanceUsed = "+BaggageAllowanceUsed+", BaggageAllowanceWeightType = "+BaggageAllowanceWeightType+", TimeChanged = "+TimeChanged+", POS = "+POS+", OverBookIndicator = "+OverBookIndicator+", BoardingPassDetail = "+BoardingPassDetail+", ActivityDate = "+ActivityDate+", LiftStatus = "+LiftStatus+", SourcePOS = "+SourcePOS+", BaggageAllowanceWeight = "+BaggageAllowanceWeight+", ModifiedDate = "+ModifiedDate+", State = "+State+", ReferenceNumber = "+ReferenceNumber+", TripType = "+TripType+", CreatedDate = "+CreatedDate+", VerifiedTravelDocs = "+VerifiedTravelDocs+", BoardingSequence = "+BoardingSequence+", PriorityDate = "+PriorityDate+", PassengerNumber = "+PassengerNumber+"]";
	}
}
