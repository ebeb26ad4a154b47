/*
 * Lists product service names as plain constants with no fields.
 */
package com.ws.services.util;

public enum ProductServiceEnum {
	Flight,Hotel,Social,Insurance,Payment, Currency,Refund
}
