/*
 * Reuses the pnrpayment ReservationInfo unchanged under this package, declaring no members of its
 * own.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

public class ReservationInfo extends com.ws.services.flight.bean.flydubai.pnrpayment.ReservationInfo {
}
