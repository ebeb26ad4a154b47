/*
 * Carries the result of a flight search back to the caller. It holds status and error fields,
 * separate lists of flight options for the onward leg, the return leg, round trips and onward
 * upgrades, a list of WsErrorBean errors and several flags. The class only stores and returns
 * values; the code that runs the search fills it through the setters. Every list and map starts
 * empty rather than null, and several string fields start as "", so a caller can read an unfilled
 * response without null checks unless a setter has stored null.
 */
package com.ws.services.flight.bean.flightsearch;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.util.WsErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped during Jackson deserialization instead of causing an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightSearchResponseBean extends AbstractResponseBean {

	protected int totalResult;
	protected String statusCode;
	protected String statusMessage;
	protected String tripType;
	protected String errorMsg;
	protected String errorCode;
	/**
	 * These collections start empty, so a search that finds nothing still returns empty lists
	 * rather than null.
	 */
	protected List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
	protected List<FlightOption> returnFlightOptions = new ArrayList<FlightOption>();
	protected List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
	protected List<FlightOption> onwardFlightOptionsUpgrade = new ArrayList<FlightOption>();
	protected List<WsErrorBean> errorList = new ArrayList<WsErrorBean>();
	protected boolean displayCabinClassMessage = false;
	/**
	 * The field name starts with a capital C, but Jackson reads the getter and setter, so the JSON
	 * property is cabinClassMessageStr.
	 */
	protected String CabinClassMessageStr = "";
	/**
	 * All five ...CurrConversionFound flags start as true and stay true unless something
	 * explicitly calls the matching setter with false.
	 */
	protected boolean isFlyDubaiCurrConversionFound = true;
	protected boolean isAirArabiaCurrConversionFound = true;
	protected boolean isIndigoCurrConversionFound = true;
	protected boolean isSpiceCurrConversionFound = true;
	protected boolean isAmadeusCurrConversionFound = true;
	protected String timeLogs = "";
	/**
	 * Starts as an empty HashMap; the getter returns this same map, so callers can add entries to
	 * it in place.
	 */
	protected Map<String,String> suppSearchResultCurrencyMap = new HashMap<String,String>();
	
	


	public Map<String, String> getSuppSearchResultCurrencyMap() {
		return suppSearchResultCurrencyMap;
	}

	public void setSuppSearchResultCurrencyMap(
			Map<String, String> suppSearchResultCurrencyMap) {
		this.suppSearchResultCurrencyMap = suppSearchResultCurrencyMap;
	}

	public boolean isFlyDubaiCurrConversionFound() {
		return isFlyDubaiCurrConversionFound;
	}

	public void setFlyDubaiCurrConversionFound(boolean isFlyDubaiCurrConversionFound) {
		this.isFlyDubaiCurrConversionFound = isFlyDubaiCurrConversionFound;
	}

	public boolean isAirArabiaCurrConversionFound() {
		return isAirArabiaCurrConversionFound;
	}

	public void setAirArabiaCurrConversionFound(
			boolean isAirArabiaCurrConversionFound) {
		this.isAirArabiaCurrConversionFound = isAirArabiaCurrConversionFound;
	}
	
   public boolean isIndigoCurrConversionFound() {
		return isIndigoCurrConversionFound;
	}

	public void setIndigoCurrConversionFound(
			boolean isIndigoCurrConversionFound) {
		this.isIndigoCurrConversionFound = isIndigoCurrConversionFound;
	}

	public boolean isSpiceCurrConversionFound() {
		return isSpiceCurrConversionFound;
	}

	public void setSpiceCurrConversionFound(boolean isSpiceCurrConversionFound) {
		this.isSpiceCurrConversionFound = isSpiceCurrConversionFound;
	}
	
	public boolean isAmadeusCurrConversionFound() {
		return isAmadeusCurrConversionFound;
	}

	public void setAmadeusCurrConversionFound(boolean isAmadeusCurrConversionFound) {
		this.isAmadeusCurrConversionFound = isAmadeusCurrConversionFound;
	}

	public boolean isDisplayCabinClassMessage() {
		return displayCabinClassMessage;
	}

	public void setDisplayCabinClassMessage(boolean displayCabinClassMessage) {
		this.displayCabinClassMessage = displayCabinClassMessage;
	}

	public String getCabinClassMessageStr() {
		return CabinClassMessageStr;
	}

	public void setCabinClassMessageStr(String cabinClassMessageStr) {
		// Needs no this qualifier because the parameter name differs from the field name in the
		// case of its first letter.
		CabinClassMessageStr = cabinClassMessageStr;
	}

	public List<WsErrorBean> getErrorList() {
		return errorList;
	}

	public void setErrorList(List<WsErrorBean> errorList) {
		this.errorList = errorList;
	}

	public List<FlightOption> getOnwardFlightOptionsUpgrade() {
		return onwardFlightOptionsUpgrade;
	}

	public void setOnwardFlightOptionsUpgrade(
			List<FlightOption> onwardFlightOptionsUpgrade) {
		this.onwardFlightOptionsUpgrade = onwardFlightOptionsUpgrade;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public List<RoundTripFlightOption> getRoundTripFlightOptions() {
		return roundTripFlightOptions;
	}

	public void setRoundTripFlightOptions(
			List<RoundTripFlightOption> roundTripFlightOptions) {
		this.roundTripFlightOptions = roundTripFlightOptions;
	}

	public int getTotalResult() {
		return totalResult;
	}

	/**
	 * Stored independently of the option lists; nothing here keeps it equal to their sizes, so
	 * whoever fills the lists must set it too.
	 */
	public void setTotalResult(int totalResult) {
		this.totalResult = totalResult;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public List<FlightOption> getOnwardFlightOptions() {
		return onwardFlightOptions;
	}

	public void setOnwardFlightOptions(List<FlightOption> onwardFlightOptions) {
		this.onwardFlightOptions = onwardFlightOptions;
	}

	public List<FlightOption> getReturnFlightOptions() {
		return returnFlightOptions;
	}

	public void setReturnFlightOptions(List<FlightOption> returnFlightOptions) {
		this.returnFlightOptions = returnFlightOptions;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getTimeLogs() {
		return timeLogs;
	}

	public void setTimeLogs(String timeLogs) {
		this.timeLogs = timeLogs;
	}

	@Override
	public String toString() {
		// Includes every field, and each list and the map print through their own toString, so a
		// large result produces a long log line.
		return "FlightSearchResponseBean [totalResult=" + totalResult
				+ ", statusCode=" + statusCode + ", statusMessage="
				+ statusMessage + ", tripType=" + tripType + ", errorMsg="
				+ errorMsg + ", errorCode=" + errorCode
				+ ", onwardFlightOptions=" + onwardFlightOptions
				+ ", returnFlightOptions=" + returnFlightOptions
				+ ", roundTripFlightOptions=" + roundTripFlightOptions
				+ ", onwardFlightOptionsUpgrade=" + onwardFlightOptionsUpgrade
				+ ", errorList=" + errorList + ", displayCabinClassMessage="
				+ displayCabinClassMessage + ", CabinClassMessageStr="
				+ CabinClassMessageStr + ", isFlyDubaiCurrConversionFound="
				+ isFlyDubaiCurrConversionFound
				+ ", isAirArabiaCurrConversionFound="
				+ isAirArabiaCurrConversionFound
				+ ", isIndigoCurrConversionFound="
				+ isIndigoCurrConversionFound + ", isSpiceCurrConversionFound="
				+ isSpiceCurrConversionFound + ", isAmadeusCurrConversionFound="
				+ isAmadeusCurrConversionFound + ", timeLogs=" + timeLogs
				+ ", suppSearchResultCurrencyMap="
				+ suppSearchResultCurrencyMap + "]";
	}


}
