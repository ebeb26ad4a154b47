/*
 * PassengerTypeInfos wraps a single PassengerTypeInfo reference, not a list, and prints it nested
 * inside its own ClassPojo [...] text.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class PassengerTypeInfos 
{
    private PassengerTypeInfo PassengerTypeInfo;

    public PassengerTypeInfo getPassengerTypeInfo ()
    {
        return PassengerTypeInfo;
    }

    public void setPassengerTypeInfo (PassengerTypeInfo PassengerTypeInfo)
    {
        this.PassengerTypeInfo = PassengerTypeInfo;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [PassengerTypeInfo = "+PassengerTypeInfo+"]";
    }
}
