/*
 * Pairs one BaggageRestriction with an applicableBags text value; both are set independently, and
 * either may stay null.
 */
package com.ws.newgal.fare.test;

public class BagDetails {
	private BaggageRestriction baggageRestriction;

	/**
	 * Held as a String, so any bag count must be parsed by the caller.
	 */
	private String applicableBags;

	public BaggageRestriction getBaggageRestriction() {
		return baggageRestriction;
	}

	public void setBaggageRestriction(BaggageRestriction baggageRestriction) {
		this.baggageRestriction = baggageRestriction;
	}

	public String getApplicableBags() {
		return applicableBags;
	}

	public void setApplicableBags(String applicableBags) {
		this.applicableBags = applicableBags;
	}

	@Override
	public String toString() {
		return "BagDetails [baggageRestriction=" + baggageRestriction
				+ ", applicableBags=" + applicableBags + "]";
	}

}
