/*
 * Holds one reply record with a message, a type, a language code and an array of DATA entries from
 * the hotel-details package; each field has a plain getter and setter with no checks.
 */
package com.ws.services.hotel.bean.travco.singleCity;

import com.ws.services.hotel.bean.travco.hotelDetails.DATA;

public class RETURNDATA
{
    private String MESSAGE;

    private String type;

    /**
     * The field shares its name with the imported type, so a bare DATA in an expression means this
     * field.
     */
    private DATA[] DATA;

    private String lang;

    public String getMESSAGE ()
    {
        return MESSAGE;
    }

    public void setMESSAGE (String MESSAGE)
    {
        this.MESSAGE = MESSAGE;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public DATA[] getDATA ()
    {
        return DATA;
    }

    public void setDATA (DATA[] DATA)
    {
        this.DATA = DATA;
    }

    public String getLang ()
    {
        return lang;
    }

    public void setLang (String lang)
    {
        this.lang = lang;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [MESSAGE = "+MESSAGE+", type = "+type+", DATA = "+DATA+", lang = "+lang+"]";
    }
}
