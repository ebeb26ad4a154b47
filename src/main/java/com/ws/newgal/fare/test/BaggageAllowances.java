/*
 * Bundles three separate records, a baggage allowance, a carry-on allowance and an embargo; each
 * is set on its own, and any of them may stay null.
 */
package com.ws.newgal.fare.test;

public class BaggageAllowances {
	private BaggageAllowanceInfo baggageAllowanceInfo;
	private CarryOnAllowanceInfo carryOnAllowanceInfo;
	private EmbargoInfo embargoInfo;

	public BaggageAllowanceInfo getBaggageAllowanceInfo() {
		return baggageAllowanceInfo;
	}

	public void setBaggageAllowanceInfo(
			BaggageAllowanceInfo baggageAllowanceInfo) {
		this.baggageAllowanceInfo = baggageAllowanceInfo;
	}

	public CarryOnAllowanceInfo getCarryOnAllowanceInfo() {
		return carryOnAllowanceInfo;
	}

	public void setCarryOnAllowanceInfo(
			CarryOnAllowanceInfo carryOnAllowanceInfo) {
		this.carryOnAllowanceInfo = carryOnAllowanceInfo;
	}

	public EmbargoInfo getEmbargoInfo() {
		return embargoInfo;
	}

	public void setEmbargoInfo(EmbargoInfo embargoInfo) {
		this.embargoInfo = embargoInfo;
	}

	@Override
	public String toString() {
		// Unset parts print as null, and set parts print through their own toString, so
		// EmbargoInfo's part starts with the label ClassPojo.
		return "BaggageAllowances [baggageAllowanceInfo="
				+ baggageAllowanceInfo + ", carryOnAllowanceInfo="
				+ carryOnAllowanceInfo + ", embargoInfo=" + embargoInfo + "]";
	}

}
