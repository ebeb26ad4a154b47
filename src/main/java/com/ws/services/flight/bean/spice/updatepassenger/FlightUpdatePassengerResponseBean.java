/*
 * Response bean for a passenger update that extends AbstractResponseBean with one
 * UpdatePassengerResponse; the result is reached through
 * getUpdatePassengerResponse().getBookingUpdateResponseData().getSuccess(), and each step is null
 * when unset, so callers must check every level.
 */
package com.ws.services.flight.bean.spice.updatepassenger;

import com.ws.interaction.base.AbstractResponseBean;

public class FlightUpdatePassengerResponseBean extends AbstractResponseBean{

	private UpdatePassengerResponse UpdatePassengerResponse;

    public UpdatePassengerResponse getUpdatePassengerResponse ()
    {
        return UpdatePassengerResponse;
    }

    public void setUpdatePassengerResponse (UpdatePassengerResponse UpdatePassengerResponse)
    {
        this.UpdatePassengerResponse = UpdatePassengerResponse;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [UpdatePassengerResponse = "+UpdatePassengerResponse+"]";
    }
}
