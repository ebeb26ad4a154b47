/*
 * Request bean extending AbstractRequestBean that adds no members.
 */
package com.ws.services.flight.bean.spice.updatepassenger;

import com.ws.interaction.base.AbstractRequestBean;

public class FlightUpdatePassengerRequestBean extends AbstractRequestBean {
}
