/*
 * Summary-package subtype of the payment Address, adding no members.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

public class Address extends com.ws.services.flight.bean.flydubai.pnrpayment.Address {
}
