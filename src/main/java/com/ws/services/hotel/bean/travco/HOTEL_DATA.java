/*
 * Represents one hotel result: name, code, star, status, currency name and code, the additional
 * data object and an array of ROOM_DATA entries. Every value is stored as given, with no parsing
 * or validation, so callers must convert values such as HOTEL_STAR themselves.
 */
package com.ws.services.hotel.bean.travco;

public class HOTEL_DATA
{
    private String HOTEL_NAME;

    private HOTEL_ADDITIONAL_DATA HOTEL_ADDITIONAL_DATA;

    private String CURRENCY_NAME;

    /**
     * The getter hands back this same array, so changes a caller makes to its elements are visible
     * through this object too.
     */
    private ROOM_DATA[] ROOM_DATA;

    private String HOTEL_STAR;

    private String HOTEL_CODE;

    private String STATUS;

    private String CURRENCY_CODE;

    public String getHOTEL_NAME ()
    {
        return HOTEL_NAME;
    }

    public void setHOTEL_NAME (String HOTEL_NAME)
    {
        this.HOTEL_NAME = HOTEL_NAME;
    }

    public HOTEL_ADDITIONAL_DATA getHOTEL_ADDITIONAL_DATA ()
    {
        return HOTEL_ADDITIONAL_DATA;
    }

    public void setHOTEL_ADDITIONAL_DATA (HOTEL_ADDITIONAL_DATA HOTEL_ADDITIONAL_DATA)
    {
        this.HOTEL_ADDITIONAL_DATA = HOTEL_ADDITIONAL_DATA;
    }

    public String getCURRENCY_NAME ()
    {
        return CURRENCY_NAME;
    }

    public void setCURRENCY_NAME (String CURRENCY_NAME)
    {
        this.CURRENCY_NAME = CURRENCY_NAME;
    }

    public ROOM_DATA[] getROOM_DATA ()
    {
        return ROOM_DATA;
    }

    public void setROOM_DATA (ROOM_DATA[] ROOM_DATA)
    {
        this.ROOM_DATA = ROOM_DATA;
    }

    public String getHOTEL_STAR ()
    {
        return HOTEL_STAR;
    }

    public void setHOTEL_STAR (String HOTEL_STAR)
    {
        this.HOTEL_STAR = HOTEL_STAR;
    }

    public String getHOTEL_CODE ()
    {
        return HOTEL_CODE;
    }

    public void setHOTEL_CODE (String HOTEL_CODE)
    {
        this.HOTEL_CODE = HOTEL_CODE;
    }

    public String getSTATUS ()
    {
        return STATUS;
    }

    public void setSTATUS (String STATUS)
    {
        this.STATUS = STATUS;
    }

    public String getCURRENCY_CODE ()
    {
        return CURRENCY_CODE;
    }

    public void setCURRENCY_CODE (String CURRENCY_CODE)
    {
        this.CURRENCY_CODE = CURRENCY_CODE;
    }

    /**
     * ROOM_DATA is concatenated directly, so it prints as the array's type and hash code rather
     * than its rooms; the label reads ClassPojo, not the class name.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [HOTEL_NAME = "+HOTEL_NAME+", HOTEL_ADDITIONAL_DATA = "+HOTEL_ADDITIONAL_DATA+", CURRENCY_NAME = "+CURRENCY_NAME+", ROOM_DATA = "+ROOM_DATA+", HOTEL_STAR = "+HOTEL_STAR+", HOTEL_CODE = "+HOTEL_CODE+", STATUS = "+STATUS+", CURRENCY_CODE = "+CURRENCY_CODE+"]";
    }


}
