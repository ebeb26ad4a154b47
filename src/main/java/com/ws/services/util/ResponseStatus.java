/*
 * Two-valued outcome flag; PaymentUtil sets Failed when handling throws.
 */
package com.ws.services.util;

public enum ResponseStatus {
	Success,
	Failed;
}
