/*
 * Groups a Payment with display currency and promo code strings for a booking request; the two
 * strings have setters but no getters in this class.
 */
package com.ws.services.flight.bean.flydubai.booking;

public class FlyDubaiBookingRequestBean {

	private Payment payment;
	private String displayCurrency;
	private String promoCode;

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	public void setDisplayCurrency(String displayCurrency) {
		this.displayCurrency = displayCurrency;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}
}
