/*
 * A request type with no fields of its own beyond those of AbstractRequestBean.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelStarRequestBean extends AbstractRequestBean {

}
