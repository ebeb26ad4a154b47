/*
 * Envelope pairing a message, type and lang string with a single DATA hotel record; all four start
 * null and are set independently.
 */
package com.ws.services.hotel.bean.travco.hotelDetails;

public class RETURNDATA
{
	private String MESSAGE;

	private String type;

	private DATA DATA;

	private String lang;

	public String getMESSAGE ()
	{
		return MESSAGE;
	}

	public void setMESSAGE (String MESSAGE)
	{
		this.MESSAGE = MESSAGE;
	}

	public String getType ()
	{
		return type;
	}

	public void setType (String type)
	{
		this.type = type;
	}

	public DATA getDATA ()
	{
		return DATA;
	}

	public void setDATA (DATA DATA)
	{
		this.DATA = DATA;
	}

	public String getLang ()
	{
		return lang;
	}

	public void setLang (String lang)
	{
		this.lang = lang;
	}

	@Override
	public String toString()
	{
		// DATA is expanded through its own toString, or printed as null when unset.
		return "ClassPojo [MESSAGE = "+MESSAGE+", type = "+type+", DATA = "+DATA+", lang = "+lang+"]";
	}
}
