/*
 * Holds a verification reply made of a required reasonCode followed by four optional string
 * elements. JAXB reads and writes the fields directly and emits them in the propOrder sequence, so
 * reordering the field declarations does not change the XML.
 */
package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Reply message for the Verification service.
 *       
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerificationReply", propOrder = {
    "reasonCode",
    "processorTransactionID",
    "processorResponse",
    "verifiedDateTime",
    "reconciliationID"
})
public class VerificationReply {

    // This is the one required element. The other four may be missing from a reply and then remain
    // null, so check them before use.
    @XmlElement(required = true)
    protected BigInteger reasonCode;
    protected String processorTransactionID;
    protected String processorResponse;
    // Kept as the raw string from the XML, since this class does no date parsing.
    protected String verifiedDateTime;
    protected String reconciliationID;

    public BigInteger getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(BigInteger value) {
        this.reasonCode = value;
    }

    public String getProcessorTransactionID() {
        return processorTransactionID;
    }

    public void setProcessorTransactionID(String value) {
        this.processorTransactionID = value;
    }

    public String getProcessorResponse() {
        return processorResponse;
    }

    public void setProcessorResponse(String value) {
        this.processorResponse = value;
    }

    public String getVerifiedDateTime() {
        return verifiedDateTime;
    }

    public void setVerifiedDateTime(String value) {
        this.verifiedDateTime = value;
    }

    public String getReconciliationID() {
        return reconciliationID;
    }

    public void setReconciliationID(String value) {
        this.reconciliationID = value;
    }

}
