/*
 * Carries a title and a payment method as two optional string elements. JAXB binds them field by
 * field and writes title before paymentMethod.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Subscription", propOrder = {
    "title",
    "paymentMethod"
})
public class Subscription {

    // Neither element is marked required, so either field can be null after unmarshalling and is
    // then left out when marshalling.
    protected String title;
    protected String paymentMethod;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String value) {
        this.paymentMethod = value;
    }

}
