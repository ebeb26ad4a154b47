/*
 * Subtype of the payment ContactInfo. Its XmlType name keeps it from sharing its parent's default
 * JAXB type name.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SummaryContactInfo")
public class ContactInfo extends com.ws.services.flight.bean.flydubai.pnrpayment.ContactInfo {
}
