/*
 * Binds a reply element that carries only a reasonCode. Because the access type is FIELD, JAXB
 * maps it straight onto the field.
 */
package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Reply message for the Risk Update service.
 *       
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RiskUpdateReply", propOrder = {
    "reasonCode"
})
public class RiskUpdateReply {

    // The XML type marks this element required, but the setter still accepts null. BigInteger
    // keeps whatever integer width the XML carries.
    @XmlElement(required = true)
    protected BigInteger reasonCode;

    public BigInteger getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(BigInteger value) {
        this.reasonCode = value;
    }

}
