/*
 * Wraps a list of HotelDealsBean promotions in a response bean; the list stays null until
 * setHotelDealsBean runs.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;

public class HotelDealsResponseBean extends AbstractResponseBean {

	List<HotelDealsBean> hotelDealsBean;

	public List<HotelDealsBean> getHotelDealsBean() {
		return hotelDealsBean;
	}

	public void setHotelDealsBean(List<HotelDealsBean> hotelDealsBean) {
		this.hotelDealsBean = hotelDealsBean;
	}
}
