/*
 * Groups the parts of a booking update result: other service information, warning and error as
 * strings, plus a nested Success object; toString prints all four, using Success's own toString
 * for the nested part.
 */
package com.ws.services.flight.bean.spice.seatsell;

public class BookingUpdateResponseData {
	
	/**
	 * Field names start with capitals, unlike the bean property names taken from the getters
	 * (otherServiceInformations, warning, success, error).
	 */
	private String OtherServiceInformations;

	private String Warning;

	private Success Success;

	private String Error;

	public String getOtherServiceInformations ()
	{
		return OtherServiceInformations;
	}

	public void setOtherServiceInformations (String OtherServiceInformations)
	{
		this.OtherServiceInformations = OtherServiceInformations;
	}

	public String getWarning ()
	{
		return Warning;
	}

	public void setWarning (String Warning)
	{
		this.Warning = Warning;
	}

	public Success getSuccess ()
	{
		return Success;
	}

	public void setSuccess (Success Success)
	{
		this.Success = Success;
	}

	public String getError ()
	{
		return Error;
	}

	public void setError (String Error)
	{
		this.Error = Error;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [OtherServiceInformations = "+OtherServiceInformations+", Warning = "+Warning+", Success = "+Success+", Error = "+Error+"]";
	}

}
