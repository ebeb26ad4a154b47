package com.ws.services.flight.bean.amadeus.farerule;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;

/**
 * The Class FareRuleRequestBean.
 */
public class FareRuleRequestBean extends AbstractRequestBean {
	
	/** The rule type. */
	private String ruleType;
	
	/** The flight booking request bean. */
	private FlightBookingRequestBean flightBookingRequestBean;
	
	/**
	 * @return the flightBookingRequestBean
	 */
	public FlightBookingRequestBean getFlightBookingRequestBean() {
		return flightBookingRequestBean;
	}
	
	/**
	 * @param flightBookingRequestBean the flightBookingRequestBean to set
	 */
	public void setFlightBookingRequestBean(
			FlightBookingRequestBean flightBookingRequestBean) {
		this.flightBookingRequestBean = flightBookingRequestBean;
	}
	
	/**
	 * Gets the rule type.
	 *
	 * @return the rule type
	 */
	public String getRuleType() {
		// The value is kept as a free string with no check against any fixed set of values; it is
		// null until set.
		return ruleType;
	}


	/**
	 * Sets the rule type.
	 *
	 * @param ruleType the new rule type
	 */
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}
	
	@Override
	public String toString() {
		return "FareRuleRequestBean [ruleType=" + ruleType
				+ ", flightBookingRequestBean=" + flightBookingRequestBean
				+ "]";
	}

}
