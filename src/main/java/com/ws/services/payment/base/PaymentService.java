/*
 * Payment operations declared as default no-ops, so implementers override only what they support.
 */
package com.ws.services.payment.base;

public interface PaymentService {
	default void doCardPaymentProcess() {};
	default void doCardAuthenticationProcess() {};
	default void doCardRefundPaymentProcess() {};

	
}
