/*
 * PassengerInfos wraps exactly one PassengerInfo reference, not a list; Passenger keeps this
 * wrapper next to its own direct PassengerInfo field.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class PassengerInfos 
{
    private PassengerInfo PassengerInfo;

    public PassengerInfo getPassengerInfo ()
    {
        return PassengerInfo;
    }

    public void setPassengerInfo (PassengerInfo PassengerInfo)
    {
        this.PassengerInfo = PassengerInfo;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [PassengerInfo = "+PassengerInfo+"]";
    }
}
