/*
 * Seven product kinds, declared as plain constants without fields or behaviour.
 */
package com.ws.services.enums;

public enum ProductServiceEnum {
	
	Flight,
	Hotel,
	Social,
	Insurance,
	Activities,
	Currency,
	CarBooking

}
