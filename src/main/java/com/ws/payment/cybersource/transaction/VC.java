/*
 * Wraps a single optional orderID string element, which JAXB binds through the field itself.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VC", propOrder = {
    "orderID"
})
public class VC {

    // If this is left null, the element is omitted when marshalling.
    protected String orderID;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String value) {
        this.orderID = value;
    }

}
