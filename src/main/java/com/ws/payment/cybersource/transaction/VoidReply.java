/*
 * Represents a void reply with a required reasonCode and three optional strings, written in the
 * order reasonCode, requestDateTime, amount, currency. The fee calculation reply puts amount
 * before requestDateTime, so each class's own propOrder governs its XML.
 */
package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Reply message for the Void service.
 *       
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoidReply", propOrder = {
    "reasonCode",
    "requestDateTime",
    "amount",
    "currency"
})
public class VoidReply {

    @XmlElement(required = true)
    protected BigInteger reasonCode;
    protected String requestDateTime;
    // Amount and currency are separate plain strings. The class neither pairs nor checks them, so
    // either can be set without the other.
    protected String amount;
    protected String currency;

    public BigInteger getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(BigInteger value) {
        this.reasonCode = value;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(String value) {
        this.requestDateTime = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

}
