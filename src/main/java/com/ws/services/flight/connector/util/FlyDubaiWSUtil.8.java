package com.ws.services.flight.connector.util;

import com.ws.services.util.CallLog;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * Utility methods for flight time, time zone, route type and hand baggage lookups; run() is not
 * shown in this file.
 */
public class FlyDubaiWSUtil implements Runnable{
	
	public double calculateTimeDifferenceTwoDatesMinutes(String firstDate,String nextDate,String sdformat,String supp){
		SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		Date newFirstDate =null;
		Date newNextDate =null;
		String result="";
		double diffMinutes = 0;
		try {
			newFirstDate =  sdf.parse(firstDate);
			newNextDate =  sdf.parse(nextDate);
			long diff = newNextDate.getTime() - newFirstDate.getTime();
			 
			// Integer division of milliseconds truncates toward zero before widening to double, so
			// 150000 ms gives 2.0, not 2.5.
			diffMinutes = diff / (60 * 1000);
		} catch (Exception e) {
			// Any parse failure is only logged, and the method then returns 0.
			CallLog.info(4, "[calculateTimeDifferenceTwoDatesMinutes]["+supp+"]"+"Exception:"+e);
			}
	return diffMinutes;
	}
	
	// Falls back to the BOM offset when the bundle has no entry for the given key
	public double getTimeZoneDiff(String timeZone){
		ResourceBundle bundle = CallLog.getBundle();
		String bundleLogPath ="";
		try{
			bundleLogPath = bundle.getString(timeZone);
		}catch(Exception e){
			// A missing fallback key throws here, and a non-numeric value makes parseDouble throw.
			bundleLogPath = bundle.getString("BOM.timezone");
		}
		return Double.parseDouble(bundleLogPath);
		}
	
	public String checkDomesticAndInternational(String source,String destination){
		String status = "";
		// The pair is International when either end is in this list, otherwise Domestic; matching
		// ignores case and null codes throw.
		if(source.equalsIgnoreCase("KTM") || source.equalsIgnoreCase("MCT") ||source.equalsIgnoreCase("DOH") 
				|| source.equalsIgnoreCase("SIN") ||source.equalsIgnoreCase("CMB") ||source.equalsIgnoreCase("BKK")
				|| source.equalsIgnoreCase("DBX") ||source.equalsIgnoreCase("SHJ") || source.equalsIgnoreCase("KBL")
				|| source.equalsIgnoreCase("MLE") || source.equalsIgnoreCase("RUK") || destination.equalsIgnoreCase("KTM") ||
				destination.equalsIgnoreCase("MCT") || destination.equalsIgnoreCase("DOH")
				|| destination.equalsIgnoreCase("SIN")|| destination.equalsIgnoreCase("CMB") || destination.equalsIgnoreCase("BKK")
				|| destination.equalsIgnoreCase("DBX") || destination.equalsIgnoreCase("SHJ") || destination.equalsIgnoreCase("KBL")
				|| destination.equalsIgnoreCase("MLE") || destination.equalsIgnoreCase("RUK")){
			
			status = "International";
		}else{
			status ="Domestic";
		}
		return status;
		}
	
	public String getHandBaggageInfo(String productClass,String origin,String destination,String domOrInt){
		// domOrInt is never read; the result depends only on origin and destination.
		String baggageInfo ="7 KG";
		if(productClass.equalsIgnoreCase("B")){
			baggageInfo ="7 KG";
			// Both branches blank the allowance when either end is IXJ or SXR, so class B changes
			// nothing.
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")){
				baggageInfo ="";
			}
		}else{
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")){
				baggageInfo ="";
			}
		}
		return baggageInfo;
	}
}
