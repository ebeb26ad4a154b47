/*
 * Wraps a single HotelListRequest as the search input, on top of what AbstractRequestBean holds.
 * toString shows only that nested request.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

import com.ws.interaction.base.AbstractRequestBean;

public class ExpediaHotelSearchRequestBean extends AbstractRequestBean
{
    /**
     * In an expression here, a bare HotelListRequest means this field.
     */
    private HotelListRequest HotelListRequest;

    public HotelListRequest getHotelListRequest ()
    {
        return HotelListRequest;
    }

    public void setHotelListRequest (HotelListRequest HotelListRequest)
    {
        this.HotelListRequest = HotelListRequest;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [HotelListRequest = "+HotelListRequest+"]";
    }
}
