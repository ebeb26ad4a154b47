/*
 * PassengerTypeInfo holds a PaxType and a State as plain Strings. An object with PaxType X and no
 * State prints ClassPojo [PaxType = X, State = null].
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class PassengerTypeInfo 
{
    private String PaxType;
    
    private String State;

    public String getPaxType ()
    {
        return PaxType;
    }

    public void setPaxType (String PaxType)
    {
        this.PaxType = PaxType;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [PaxType = "+PaxType+", State = "+State+"]";
    }
}
