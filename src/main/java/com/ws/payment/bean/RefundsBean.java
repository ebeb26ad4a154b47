/*
 * Declares a payment bean class that has no fields or methods.
 */
package com.ws.payment.bean;

public class RefundsBean {
}
