/*
 * Reformats a date string by parsing it with one SimpleDateFormat pattern and printing it with
 * another, returning an empty string if parsing fails.
 */
package com.ws.services.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil 
{
	/**
	 * Private constructor keeps this static-only class from being instantiated.
	 */
	private DateFormatUtil() 
	{
		super();
	}
	
	public static String changeDateFormat(String from, String to,String datestr)
	{
		String newdate = "";
		try
		{
			SimpleDateFormat dateformat = new SimpleDateFormat(from);
			Date date = dateformat.parse(datestr);
			dateformat = new SimpleDateFormat(to);
			newdate = dateformat.format(date);
		}
		catch(Exception e)
		{
			// Errors are logged to code 6, the Service file.
			CallLog.printStackTrace(6, e);
		}
		return newdate;
	}
}
