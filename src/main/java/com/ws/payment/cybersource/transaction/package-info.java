/**
 * Binds every JAXB type in this package to the transaction-data namespace and makes all their
 * elements namespace-qualified.
 */
@XmlSchema(namespace = "urn:schemas-cybersource-com:transaction-data-1.134", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
