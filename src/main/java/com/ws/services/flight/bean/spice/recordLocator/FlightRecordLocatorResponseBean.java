/*
 * Response bean extending AbstractResponseBean that adds no members.
 */
package com.ws.services.flight.bean.spice.recordLocator;

import com.ws.interaction.base.AbstractResponseBean;

public class FlightRecordLocatorResponseBean extends AbstractResponseBean {
}
