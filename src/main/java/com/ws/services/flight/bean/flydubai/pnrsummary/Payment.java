/*
 * Subtype of the booking Payment; XmlType renames it SummaryPayment so the type names stay
 * distinct.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SummaryPayment")
public class Payment extends com.ws.services.flight.bean.flydubai.booking.Payment {
}
