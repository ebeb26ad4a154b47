package com.ws.services.flight.bean.importpnr;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.config.GDSDealCodeModel;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are ignored, so callers may send extra fields without breaking
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ImportPNRPricingRequestBean extends AbstractRequestBean{

	/**
	 * The field name starts with a capital letter while its accessors are getOptionSegmentBeanList
	 * and setOptionSegmentBeanList, so bean-based JSON mapping goes through the accessor-derived
	 * property name.
	 */
	private ArrayList<OptionSegmentBean> 		OptionSegmentBeanList;
	private String								spPNR;
	private List<Passenger>						passengerList;
	/**
	 * Defaults to "Amadeus"; a request that omits the provider is priced against it.
	 */
	private String 								serviceProvider = "Amadeus";
	private String 								currency;
	private String 								cabinClass;
	private String 								tripType;
	/**
	 * Primitive counts read as 0 when missing, so an absent value and an explicit zero look the
	 * same.
	 */
	private int									noOfAdult;
	private int 								noOfChild;
	private int 								noOfInfant;

	/**
	 * dealCodes and ticketingDealCodes are separate lists and may be null when not supplied.
	 */
	private List<GDSDealCodeModel>				dealCodes;
	private List<GDSDealCodeModel>				ticketingDealCodes;

	/**
	 * Defaults to false; ticketingPCCId carries the office to use when this flag is false.
	 */
	private boolean      ticketUsingSearchPCC=false;
	private String							     ticketingPCCId;
	private FlightFare							 flightFare;
	/**
	 * @return the ticketUsingSearchPCC
	 */
	public boolean isTicketUsingSearchPCC() {
		return ticketUsingSearchPCC;
	}

	/**
	 * @param ticketUsingSearchPCC the ticketUsingSearchPCC to set
	 */
	public void setTicketUsingSearchPCC(boolean ticketUsingSearchPCC) {
		this.ticketUsingSearchPCC = ticketUsingSearchPCC;
	}

	/**
	 * @return the ticketingPCCId
	 */
	public String getTicketingPCCId() {
		return ticketingPCCId;
	}

	/**
	 * @param ticketingPCCId the ticketingPCCId to set
	 */
	public void setTicketingPCCId(String ticketingPCCId) {
		this.ticketingPCCId = ticketingPCCId;
	}

	/**
	 * @return the flightFare
	 */
	public FlightFare getFlightFare() {
		return flightFare;
	}

	/**
	 * @param flightFare the flightFare to set
	 */
	public void setFlightFare(FlightFare flightFare) {
		this.flightFare = flightFare;
	}
	public List<GDSDealCodeModel> getDealCodes() {
		return dealCodes;
	}
	public void setDealCodes(List<GDSDealCodeModel> dealCodes) {
		this.dealCodes = dealCodes;
	}
	public List<GDSDealCodeModel> getTicketingDealCodes() {
		return ticketingDealCodes;
	}
	public void setTicketingDealCodes(List<GDSDealCodeModel> ticketingDealCodes) {
		this.ticketingDealCodes = ticketingDealCodes;
	}
	/**
	 * @return the cabinClass
	 */
	public String getCabinClass() {
		return cabinClass;
	}
	/**
	 * @param cabinClass the cabinClass to set
	 */
	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}
	/**
	 * @return the noOfAdult
	 */
	public int getNoOfAdult() {
		return noOfAdult;
	}

	/**
	 * @param noOfAdult the noOfAdult to set
	 */
	public void setNoOfAdult(int noOfAdult) {
		this.noOfAdult = noOfAdult;
	}

	/**
	 * @return the noOfChild
	 */
	public int getNoOfChild() {
		return noOfChild;
	}

	/**
	 * @param noOfChild the noOfChild to set
	 */
	public void setNoOfChild(int noOfChild) {
		this.noOfChild = noOfChild;
	}

	/**
	 * @return the noOfInfant
	 */
	public int getNoOfInfant() {
		return noOfInfant;
	}

	/**
	 * @param noOfInfant the noOfInfant to set
	 */
	public void setNoOfInfant(int noOfInfant) {
		this.noOfInfant = noOfInfant;
	}

	/**
	 * @return the tripType
	 */
	public String getTripType() {
		return tripType;
	}

	/**
	 * @param tripType the tripType to set
	 */
	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * @return the passengerList
	 */
	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	/**
	 * @param passengerList the passengerList to set
	 */
	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}

	/**
	 * @return the OptionSegmentBeanList
	 */
	public ArrayList<OptionSegmentBean> getOptionSegmentBeanList() {
		return OptionSegmentBeanList;
	}

	/**
	 * @param OptionSegmentBeanList the OptionSegmentBeanList to set
	 */
	public void setOptionSegmentBeanList(
			ArrayList<OptionSegmentBean> OptionSegmentBeanList) {
		this.OptionSegmentBeanList = OptionSegmentBeanList;
	}

	/**
	 * @return the spPNR
	 */
	public String getSpPNR() {
		return spPNR;
	}

	/**
	 * @param spPNR the spPNR to set
	 */
	public void setSpPNR(String spPNR) {
		this.spPNR = spPNR;
	}

	/**
	 * @return the serviceProvider
	 */
	public String getServiceProvider() {
		return serviceProvider;
	}

	/**
	 * @param serviceProvider the serviceProvider to set
	 */
	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints every field, including passenger and fare objects, so its output carries whatever
		// those objects' own toString exposes.
		return "ImportPNRPricingRequestBean [OptionSegmentBeanList=" + OptionSegmentBeanList +  ", spPNR=" + spPNR + ", passengerList=" + passengerList +", serviceProvider=" + serviceProvider + ", currency=" + currency + ", cabinClass=" + cabinClass +", tripType=" + tripType + ", noOfAdult=" + noOfAdult + ", noOfChild=" + noOfChild + ", noOfInfant=" + noOfInfant + ", dealCodes=" + dealCodes + ", ticketingDealCodes=" + ticketingDealCodes+", ticketUsingSearchPCC=" +ticketUsingSearchPCC+ ", ticketingPCCId=" +ticketingPCCId+ ", flightFare=" + flightFare + "]";
	}
}
