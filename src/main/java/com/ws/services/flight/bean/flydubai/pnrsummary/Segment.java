/*
 * Holds one segment entry for the summary request: fare and person IDs, marketing code, record
 * locator, store front ID and seat list. The IDs are ints that read 0 when never set. Only the two
 * IDs have getters.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.List;

public class Segment {

	private int fareInformationID;
	private int personOrgID;
	private String marketingCode;
	private String recordLocator;
	private String storeFrontID;
	private List<Seat> seats;

	public void setFareInformationID(int fareInformationID) {
		this.fareInformationID = fareInformationID;
	}

	public void setPersonOrgID(int personOrgID) {
		this.personOrgID = personOrgID;
	}

	public void setMarketingCode(String marketingCode) {
		this.marketingCode = marketingCode;
	}

	public void setRecordLocator(String recordLocator) {
		this.recordLocator = recordLocator;
	}

	public void setStoreFrontID(String storeFrontID) {
		this.storeFrontID = storeFrontID;
	}

	/**
	 * The seat list is kept by reference, not copied.
	 */
	public void setSeats(List<Seat> seats) {
		this.seats = seats;
	}

	public int getFareInformationID() {
		return fareInformationID;
	}

	public int getPersonOrgID() {
		return personOrgID;
	}
}
