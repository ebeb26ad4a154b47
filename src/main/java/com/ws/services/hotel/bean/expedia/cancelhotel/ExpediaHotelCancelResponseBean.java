/*
 * Carries the reply to a hotel cancel call, on top of what AbstractResponseBean holds: a customer
 * session id and an EanWsError object.
 */
package com.ws.services.hotel.bean.expedia.cancelhotel;

import com.ws.interaction.base.AbstractResponseBean;

public class ExpediaHotelCancelResponseBean extends AbstractResponseBean {
	
	private String customerSessionId;
	private EanWsError EanWsError;
	
	public String getCustomerSessionId() {
		return customerSessionId;
	}
	public void setCustomerSessionId(String customerSessionId) {
		this.customerSessionId = customerSessionId;
	}
	public EanWsError getEanWsError() {
		return EanWsError;
	}
	/**
	 * A bare EanWsError in an expression resolves to the field, not the type, so this line assigns
	 * the field.
	 */
	public void setEanWsError(EanWsError eanWsError) {
		EanWsError = eanWsError;
	}
	
	@Override
	public String toString() {
		return "ClassPojo [customerSessionId = "+customerSessionId+", EanWsError = "+EanWsError+"]";
	}
	
}
