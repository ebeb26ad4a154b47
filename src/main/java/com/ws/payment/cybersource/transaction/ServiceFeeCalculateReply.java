/*
 * Holds a fee calculation reply as a JAXB-bound bean. JAXB reads and writes the three fields
 * directly, and propOrder makes marshalling emit reasonCode, then amount, then requestDateTime.
 */
package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Reply message for the Service Fee Calculate service.
 *       
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceFeeCalculateReply", propOrder = {
    "reasonCode",
    "amount",
    "requestDateTime"
})
public class ServiceFeeCalculateReply {

    // Only this element is declared required. The two String elements may be absent and then stay
    // null after unmarshalling.
    @XmlElement(required = true)
    protected BigInteger reasonCode;
    // Kept as text, so nothing here parses or rounds it, and callers convert it if they need
    // arithmetic.
    protected String amount;
    protected String requestDateTime;

    public BigInteger getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(BigInteger value) {
        this.reasonCode = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(String value) {
        this.requestDateTime = value;
    }

}
