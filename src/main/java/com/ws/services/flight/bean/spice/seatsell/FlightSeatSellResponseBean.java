/*
 * Response bean that adds one SellResponse on top of AbstractResponseBean; toString prints only
 * that nested object and no inherited fields.
 */
package com.ws.services.flight.bean.spice.seatsell;

import com.ws.interaction.base.AbstractResponseBean;

public class FlightSeatSellResponseBean extends AbstractResponseBean{

	private SellResponse SellResponse;

	public SellResponse getSellResponse ()
	{
		return SellResponse;
	}

	public void setSellResponse (SellResponse SellResponse)
	{
		this.SellResponse = SellResponse;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [SellResponse = "+SellResponse+"]";
	}
}
