/*
 * Declares an empty JAXB type bound to the root element requestMessage. Marshalling an instance
 * therefore produces that element with no children.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestMessage")
@XmlRootElement(name = "requestMessage")
public class RequestMessage {
}
