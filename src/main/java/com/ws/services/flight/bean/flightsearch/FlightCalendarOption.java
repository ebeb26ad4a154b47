/*
 * Holds one priced option in a calendar fare search: the onward and return legs, fare totals,
 * supplier currency and rate, carriers, cabin classes, and flags that outside logic sets, such as
 * cheapest-option and fare-found. Besides plain accessors it defines two shared comparators that
 * order options by their onward or return Date, so a caller can sort a list of these beans into
 * calendar order. Dates are kept twice, as a String and as a Date, and only the Date copies drive
 * sorting. Producers must fill onwardDateFormat, and returnDateFormat for return sorting, before
 * sorting.
 */
package com.ws.services.flight.bean.flightsearch;

import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips unknown JSON properties here too, so extra keys in a payload do not make
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightCalendarOption 
{
	protected FlightFare flightFare;
    /**
     * Unlike the lists in the response bean, the leg lists have no default and stay null until
     * set, so callers must check for null before iterating them.
     */
    protected List<FlightLegs> flightlegs;
    
    protected List<FlightLegs> returnFlightlegs;
    
    
    protected String serviceVendor;
    /**
     * Both flags default to false; cheapestOption is only a marker set from outside, and nothing
     * in this class computes it.
     */
    protected boolean isLCCFlight = false;
    protected boolean cheapestOption = false;

    /**
     * Numeric fields default to zero, so a zero duration, fare, rate or airline type cannot be
     * told apart from a value that was never set.
     */
    protected int totalJourneyDuration;
    protected String onwardDate;
    protected String returnDate;
    protected double totalFare;
    
    protected String origin;
    protected String supplierCurrency;
    /**
     * currencyRate is private, unlike most fields here, so subclasses can reach it only through
     * getCurrencyRate and setCurrencyRate.
     */
    private double currencyRate;
    protected String destination;
    protected String onwardCabinClass;
    protected String returnCabinClass;
    protected String stopover;
    protected String onwardAirline;
    protected String returnAirline;
    protected String platingCarrier;
    protected String platingCarrierName;
    protected int platingAirlineType;
    
    /**
     * Date forms of onwardDate and returnDate; the comparators below read these and not the
     * strings, and the class does nothing to keep the two forms in step.
     */
    protected Date onwardDateFormat;
    protected Date returnDateFormat;
    protected String fareType;
    protected boolean fareFound;
    protected String pccId;
    
    private String onwardAirlineName;
	private String returnAirlineName;
	
    private AmadeusFlightOptionDetails amadeusFlightOptionDetails;

    /**
     * Defaults to false and is changed only through setMultiCarrierForApplyRule.
     */
    protected boolean isMultiCarrierForApplyRule = false;
    
    public boolean isMultiCarrierForApplyRule() {
		return isMultiCarrierForApplyRule;
	}

	public void setMultiCarrierForApplyRule(boolean isMultiCarrierForApplyRule) {
		this.isMultiCarrierForApplyRule = isMultiCarrierForApplyRule;
	}

    
    
    public int getPlatingAirlineType() {
		return platingAirlineType;
	}

	public void setPlatingAirlineType(int platingAirlineType) {
		this.platingAirlineType = platingAirlineType;
	}

	public double getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(double currencyRate) {
		this.currencyRate = currencyRate;
	}

	public String getPlatingCarrierName() {
		return platingCarrierName;
	}

	public void setPlatingCarrierName(String platingCarrierName) {
		this.platingCarrierName = platingCarrierName;
	}

	public String getPlatingCarrier() {
		return platingCarrier;
	}

	public void setPlatingCarrier(String platingCarrier) {
		this.platingCarrier = platingCarrier;
	}

	public List<FlightLegs> getReturnFlightlegs() {
		return returnFlightlegs;
	}

	public void setReturnFlightlegs(List<FlightLegs> returnFlightlegs) {
		this.returnFlightlegs = returnFlightlegs;
	}

	public FlightFare getFlightFare() {
		return flightFare;
	}

	public void setFlightFare(FlightFare flightFare) {
		this.flightFare = flightFare;
	}

	public List<FlightLegs> getFlightlegs() {
		return flightlegs;
	}

	public void setFlightlegs(List<FlightLegs> flightlegs) {
		this.flightlegs = flightlegs;
	}
	
	public String getPccId() {
		return pccId;
	}

	public void setPccId(String pccId) {
		this.pccId = pccId;
	}

	public boolean isFareFound() {
        return fareFound;
    }

    public void setFareFound(boolean fareFound) {
        this.fareFound = fareFound;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public String getOnwardCabinClass() {
		return onwardCabinClass;
	}

	public void setOnwardCabinClass(String onwardCabinClass) {
		this.onwardCabinClass = onwardCabinClass;
	}

	public String getReturnCabinClass() {
		return returnCabinClass;
	}

	public void setReturnCabinClass(String returnCabinClass) {
		this.returnCabinClass = returnCabinClass;
	}
	
	public String getStopover() {
		return stopover;
	}

	public void setStopover(String stopover) {
		this.stopover = stopover;
	}

    
    
	/**
	 * @return the serviceVendor
	 */
	public String getServiceVendor() {
		return serviceVendor;
	}

	public void setServiceVendor(String serviceVendor) {
		this.serviceVendor = serviceVendor;
	}

	public boolean isLCCFlight() {
        return isLCCFlight;
    }

    public void setLCCFlight(boolean isLCCFlight) {
        this.isLCCFlight = isLCCFlight;
    }

    public int getTotalJourneyDuration() {
             return totalJourneyDuration;
    }

    public void setTotalJourneyDuration(int totalJourneyDuration) {
        this.totalJourneyDuration = totalJourneyDuration;
    }

    public String getOnwardDate() {
        return onwardDate;
    }

    public void setOnwardDate(String onwardDate) {
        this.onwardDate = onwardDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
 
    


	public String getSupplierCurrency() {
		return supplierCurrency;
	}

	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}

	public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOnwardAirline() {
        return onwardAirline;
    }

    public void setOnwardAirline(String onwardAirline) {
        this.onwardAirline = onwardAirline;
    }

    public String getReturnAirline() {
        return returnAirline;
    }

    public void setReturnAirline(String returnAirline) {
        this.returnAirline = returnAirline;
    }

    /**
     * Returns the supplier-specific detail object, which is null unless
     * setAmadeusFlightOptionDetails was called.
     */
    public AmadeusFlightOptionDetails getAmadeusFlightOptionDetails() {
        return amadeusFlightOptionDetails;
    }
    
	

	public boolean isCheapestOption() {
		return cheapestOption;
	}

	public void setCheapestOption(boolean cheapestOption) {
		this.cheapestOption = cheapestOption;
	}

	public void setAmadeusFlightOptionDetails(AmadeusFlightOptionDetails amadeusFlightOptionDetails) {
        this.amadeusFlightOptionDetails = amadeusFlightOptionDetails;
    }

	public Date getOnwardDateFormat() {
		return onwardDateFormat;
	}

	public void setOnwardDateFormat(Date onwardDateFormat) {
		this.onwardDateFormat = onwardDateFormat;
	}

	public Date getReturnDateFormat() {
		return returnDateFormat;
	}

	public void setReturnDateFormat(Date returnDateFormat) {
		this.returnDateFormat = returnDateFormat;
	}
	
 

	/**
	 * Orders options by onward Date, earliest first. If s1 departs one day before s2, compare
	 * returns a negative number, so List.sort places s1 ahead. Equal dates return 0, and List.sort
	 * is stable, so those options keep their existing relative order. Both onwardDateFormat values
	 * must be non-null, because calling compareTo on null, or Date.compareTo with a null argument,
	 * throws NullPointerException. The comparator keeps no state of its own, which lets a single
	 * static instance serve every sort.
	 */
	public static Comparator<FlightCalendarOption> sortedFlightCalOptions = new Comparator<FlightCalendarOption>() {

		public int compare(FlightCalendarOption s1, FlightCalendarOption s2) {
		   
		   Date date1 = s1.getOnwardDateFormat();
		   Date date2 = s2.getOnwardDateFormat();
		   return date1.compareTo(date2);
		}};
	
		/**
		 * Applies the same ordering to returnDateFormat for round trips and ignores the onward
		 * date. Every option being sorted needs its return Date set, or the comparison throws
		 * NullPointerException, and options with equal return dates keep their existing order
		 * under a stable sort.
		 */
		public static Comparator<FlightCalendarOption> sortedFlightCalOptionsRoundTrip = new Comparator<FlightCalendarOption>() {

			public int compare(FlightCalendarOption s1, FlightCalendarOption s2) {
			   
			   Date date1 = s1.getReturnDateFormat();
			   Date date2 = s2.getReturnDateFormat();
			   return date1.compareTo(date2);
			}};

			public String getReturnAirlineName() {
				return returnAirlineName;
			}

			public void setReturnAirlineName(String returnAirlineName) {
				this.returnAirlineName = returnAirlineName;
			}

			public String getOnwardAirlineName() {
				return onwardAirlineName;
			}

			public void setOnwardAirlineName(String onwardAirlineName) {
				this.onwardAirlineName = onwardAirlineName;
			}

			@Override
			public String toString() {
				// Prints every field, expanding the fare, both leg lists and the detail object
				// through their own toString methods.
				return "FlightCalendarOption [flightFare=" + flightFare + ", flightlegs=" + flightlegs
						+ ", returnFlightlegs=" + returnFlightlegs + ", serviceVendor=" + serviceVendor
						+ ", isLCCFlight=" + isLCCFlight + ", cheapestOption=" + cheapestOption
						+ ", totalJourneyDuration=" + totalJourneyDuration + ", onwardDate=" + onwardDate
						+ ", returnDate=" + returnDate + ", totalFare=" + totalFare + ", origin=" + origin
						+ ", supplierCurrency=" + supplierCurrency + ", currencyRate=" + currencyRate + ", destination="
						+ destination + ", onwardCabinClass=" + onwardCabinClass + ", returnCabinClass="
						+ returnCabinClass + ", stopover=" + stopover + ", onwardAirline=" + onwardAirline
						+ ", returnAirline=" + returnAirline + ", platingCarrier=" + platingCarrier
						+ ", platingCarrierName=" + platingCarrierName + ", platingAirlineType=" + platingAirlineType
						+ ", onwardDateFormat=" + onwardDateFormat + ", returnDateFormat=" + returnDateFormat
						+ ", fareType=" + fareType + ", fareFound=" + fareFound + ", pccId=" + pccId
						+ ", onwardAirlineName=" + onwardAirlineName + ", returnAirlineName=" + returnAirlineName
						+ ", amadeusFlightOptionDetails=" + amadeusFlightOptionDetails + ", isMultiCarrierForApplyRule="
						+ isMultiCarrierForApplyRule + "]";
			}
}
