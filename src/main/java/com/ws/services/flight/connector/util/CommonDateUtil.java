/*
 * Static helpers that reformat date strings, compute the gap between two date-time strings that
 * are each parsed with their own SimpleDateFormat pattern, and format a minute count as hours and
 * minutes. Every method catches its own exceptions and returns a fallback (empty string or zero)
 * instead of throwing.
 */
package com.ws.services.flight.connector.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonDateUtil {

	
	public static String changeDateFormat(String inputDateStr,String inputDateFormat,String outputDateFormat)
    {

		// Stays empty if either pattern is invalid or the input does not parse, so callers get ""
		// rather than an exception.
		String outputDateStr = "";
        try{
        	SimpleDateFormat dateformat = new SimpleDateFormat(inputDateFormat);
        	Date date = dateformat.parse(inputDateStr);	        
	        dateformat = new SimpleDateFormat(outputDateFormat);
	        outputDateStr = dateformat.format(date);	     
        }catch (Exception ex) {
            System.out.println("CommonDateUtil:changeDateFormat():Error in date parsing:"+ ex.getMessage());
        }
        return outputDateStr;
    }
	
	
	public static String calculateJourneyDuration(String firstDate,String firstDateFormat,String secondDate,String secondDateFormat){
		String timeDiff = "";
	  	
	    SimpleDateFormat formatFirst = new SimpleDateFormat(firstDateFormat); 
	    SimpleDateFormat formatSecond = new SimpleDateFormat(secondDateFormat); 
	    
	    Date d1 = null;
	    Date d2 = null;

	    try {
	        d1 = formatFirst.parse(firstDate);
	        d2 = formatSecond.parse(secondDate);

	        //in milliseconds
	        long diff = d2.getTime() - d1.getTime();

	        // Minutes and hours are taken modulo 60 and 24, so whole days are dropped: a 95-minute
	        // gap (5,700,000 ms) gives "1h 35m", and a 26h 5m gap gives "2h 5m".
	        long diffMinutes = diff / (60 * 1000) % 60;
	        long diffHours = diff / (60 * 60 * 1000) % 24;
	        timeDiff = diffHours+"h "+diffMinutes+"m";
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		return timeDiff;
	}
	
	public static long calculateTimeDifference(String firstDate,String firstDateFormat,String secondDate,String secondDateFormat){
		// The result is positive when the second time is later; zero is also what a parse failure
		// returns.
		long diff = 0l;
	  	
	    SimpleDateFormat formatFirst = new SimpleDateFormat(firstDateFormat); 
	    SimpleDateFormat formatSecond = new SimpleDateFormat(secondDateFormat); 
	    
	    Date d1 = null;
	    Date d2 = null;

	    try {
	        d1 = formatFirst.parse(firstDate);
	        d2 = formatSecond.parse(secondDate);

	        //in milliseconds
	        diff = d2.getTime() - d1.getTime();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		return diff;
	}
	
	/* This convert min to hour. Pass Minute as string and get hour time string */
	public static String minToHour(String durationMin){
		String newTime="";
		try{
			// Uses integer division and remainder, so "135" gives "2h 15m"; non-numeric input
			// leaves the result empty.
			newTime=Integer.parseInt(durationMin)/60 +"h"+" "+Integer.parseInt(durationMin)%60+ "m";
		} catch (Exception ex) {
	    	System.err.println("Error in date parsing while getting availability in Galileo:"+ ex.getMessage());
	    }
		return newTime;
	}
	
}
