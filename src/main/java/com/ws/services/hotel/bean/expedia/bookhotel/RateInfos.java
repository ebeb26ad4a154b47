/*
 * Pairs a size value, kept as given text, with one RateInfo; HotelBookResponseBean reaches the
 * booked rate through this wrapper.
 */
package com.ws.services.hotel.bean.expedia.bookhotel;

public class RateInfos
{
    private String size;
    private RateInfo RateInfo;

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    public RateInfo getRateInfo()
    {
        return RateInfo;
    }

    public void setRateInfo(RateInfo RateInfo)
    {
        this.RateInfo = RateInfo;
    }

    @Override
    public String toString()
    {
        return "RateInfos [size=" + size + ", RateInfo=" + RateInfo + "]";
    }
}
