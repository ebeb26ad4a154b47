/*
 * Carries what a flight cancellation call needs: the provider PNR and provider name, ticket
 * numbers, the booking reference, the ticketing PCC and a flag for cancelling the whole PNR. It
 * also holds two fields that start with fixed values. Callers fill it through setters, and unknown
 * JSON properties are skipped when it is read.
 */
package com.ws.services.flight.bean.booking;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightCancelRequestBean extends AbstractRequestBean{

	private String spPNR;
	private String serviceProvider;
	/**
	 * Null until set; no code here treats a null list differently from an empty one.
	 */
	private List<String> ticketNumberList;
	private String fbBookingReference;
	/**
	 * Defaults to false, so a request asks to cancel the whole PNR only when a caller sets this to
	 * true.
	 */
	private boolean pnrCancel = false;
	private String ticketPCCId;
	/**
	 * Both of these fields start with fixed values, so a request built without calling their
	 * setters still carries those values. Passing null to a setter replaces the value with null.
	 */
	private String marketIATACode ="AE";
	private String inHouseIdentification = "DXBAD38SG";
	
	
	public String getInHouseIdentification() {
		return inHouseIdentification;
	}

	public void setInHouseIdentification(String inHouseIdentification) {
		this.inHouseIdentification = inHouseIdentification;
	}

	public String getMarketIATACode() {
		return marketIATACode;
	}

	public void setMarketIATACode(String marketIATACode) {
		this.marketIATACode = marketIATACode;
	}

	public String getFbBookingReference() {
		return fbBookingReference;
	}

	public void setFbBookingReference(String fbBookingReference) {
		this.fbBookingReference = fbBookingReference;
	}

	public String getTicketPCCId() {
		return ticketPCCId;
	}

	public void setTicketPCCId(String ticketPCCId) {
		this.ticketPCCId = ticketPCCId;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public String getSpPNR() {
		return spPNR;
	}

	public void setSpPNR(String spPNR) {
		this.spPNR = spPNR;
	}

	public List<String> getTicketNumberList() {
		return ticketNumberList;
	}

	public void setTicketNumberList(List<String> ticketNumberList) {
		this.ticketNumberList = ticketNumberList;
	}

	public boolean isPnrCancel() {
		return pnrCancel;
	}

	public void setPnrCancel(boolean pnrCancel) {
		this.pnrCancel = pnrCancel;
	}

	@Override
	public String toString() {
		return "FlightCancelRequestBean [spPNR=" + spPNR
				+ ", serviceProvider=" + serviceProvider
				+ ", ticketNumberList=" + ticketNumberList
				+ ", fbBookingReference=" + fbBookingReference
				+ ", pnrCancel=" + pnrCancel + ", ticketPCCId=" + ticketPCCId
				+ ", marketIATACode=" + marketIATACode
				+ ", inHouseIdentification=" + inHouseIdentification + "]";
	}


	
}
