/*
 * Pairs a record locator string with the PNRAmount holding balances and counts; it sits under
 * BookingUpdateResponseData in the seat-sell response tree, and toString nests PNRAmount's text.
 */
package com.ws.services.flight.bean.spice.seatsell;

public class Success {
	private String RecordLocator;

	private PNRAmount PNRAmount;

	public String getRecordLocator ()
	{
		return RecordLocator;
	}

	public void setRecordLocator (String RecordLocator)
	{
		this.RecordLocator = RecordLocator;
	}

	public PNRAmount getPNRAmount ()
	{
		return PNRAmount;
	}

	public void setPNRAmount (PNRAmount PNRAmount)
	{
		this.PNRAmount = PNRAmount;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [RecordLocator = "+RecordLocator+", PNRAmount = "+PNRAmount+"]";
	}
}
