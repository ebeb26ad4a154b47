/*
 * Carries the result of a calendar fare search back to the caller: a status code and message, a
 * trip type, a result count, two lists of options, per-supplier currency data and a plating
 * carrier string. It extends AbstractResponseBean and only holds data, so each field is read and
 * written through its accessors with no logic between them. The lists and the currency map start
 * empty and the five conversion flags start true. A fresh bean therefore reads as having no
 * results and no failed conversion until a producer sets otherwise.
 */
package com.ws.services.flight.bean.flightsearch;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching field or setter instead of failing, so a
 * payload with extra keys still deserializes into this bean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightCalendarFareSearchResponseBean extends AbstractResponseBean  {
	
	protected int totalResult;
    protected String statusCode;
    protected String statusMessage;
    protected String tripType;
    
    /**
     * Each of the five conversion flags defaults to true and changes only through its setter, so a
     * producer has to clear a flag explicitly to record that no conversion was found for that
     * supplier.
     */
    protected boolean isFlyDubaiCurrConversionFound= true;
    protected boolean isAirArabiaCurrConversionFound = true;
    protected boolean isIndigoCurrConversionFound = true;
    protected boolean isSpiceCurrConversionFound= true;
    protected boolean isAmadeusCurrConversionFound = true;
    //Contains the currencies per Supplier under this search.
    protected Map<String, String> suppSearchResultCurrencyMap = new HashMap<>();
    
    
    /**
     * Returns the map itself, not a copy, so entries put through this getter change the response
     * directly.
     */
    public Map<String, String> getSuppSearchResultCurrencyMap() {
		return suppSearchResultCurrencyMap;
	}

	/**
	 * Replaces the map reference outright; passing null drops the empty default, and later getter
	 * calls then return null.
	 */
	public void setSuppSearchResultCurrencyMap(Map<String, String> suppSearchResultCurrencyMap) {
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

	public void setAirArabiaCurrConversionFound(boolean isAirArabiaCurrConversionFound) {
		this.isAirArabiaCurrConversionFound = isAirArabiaCurrConversionFound;
	}

	public boolean isIndigoCurrConversionFound() {
		return isIndigoCurrConversionFound;
	}

	public void setIndigoCurrConversionFound(boolean isIndigoCurrConversionFound) {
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

	/**
	 * Both option lists start empty, so a response with no results gives empty lists rather than
	 * null unless a setter replaces them; the getters hand back these same list objects, so
	 * changes made through them change the bean.
	 */
	protected List<FlightCalendarOption> calFlightOptions= new ArrayList<FlightCalendarOption>();
	protected List<FlightOption> onwardFlightOptions= new ArrayList<FlightOption>();
	
	protected String platingcarrierString;
    
    public String getPlatingcarrierString() {
		return platingcarrierString;
	}

	public void setPlatingcarrierString(String platingcarrierString) {
		this.platingcarrierString = platingcarrierString;
	}

	public List<FlightOption> getOnwardFlightOptions() {
		return onwardFlightOptions;
	}

	public void setOnwardFlightOptions(List<FlightOption> onwardFlightOptions) {
		this.onwardFlightOptions = onwardFlightOptions;
	}

	public int getTotalResult() {
        return totalResult;
    }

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

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public List<FlightCalendarOption> getCalFlightOptions() {
		return calFlightOptions;
	}

	public void setCalFlightOptions(List<FlightCalendarOption> calFlightOptions) {
		this.calFlightOptions = calFlightOptions;
	}

	@Override
	public String toString() {
		// Builds the text from every field, including each element of both lists through its own
		// toString, so the output grows with the number of options.
		return "FlightCalendarFareSearchResponseBean [totalResult=" + totalResult + ", statusCode=" + statusCode
				+ ", statusMessage=" + statusMessage + ", tripType=" + tripType
				+ ", isFlyDubaiCurrConversionFound=" + isFlyDubaiCurrConversionFound
				+ ", isAirArabiaCurrConversionFound=" + isAirArabiaCurrConversionFound
				+ ", isIndigoCurrConversionFound=" + isIndigoCurrConversionFound + ", isSpiceCurrConversionFound="
				+ isSpiceCurrConversionFound + ", isAmadeusCurrConversionFound=" + isAmadeusCurrConversionFound
				+ ", suppSearchResultCurrencyMap=" + suppSearchResultCurrencyMap + ", calFlightOptions="
				+ calFlightOptions + ", onwardFlightOptions=" + onwardFlightOptions + ", platingcarrierString="
				+ platingcarrierString + "]";
	}

	
}
