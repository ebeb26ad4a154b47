/*
 * Summary-package subtype of the payment ReservationInfo, adding no members.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

public class ReservationInfo extends com.ws.services.flight.bean.flydubai.pnrpayment.ReservationInfo {
}
