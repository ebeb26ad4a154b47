/*
 * Requests authorization metadata with one optional authRequestID child element and a required run
 * attribute, both bound directly on the fields.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Use this service to obtain metadata for an authorization.
 *       
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionMetadataService", propOrder = {
    "authRequestID"
})
public class TransactionMetadataService {

    // This element is not declared required, so a request can be marshalled without it, and any
    // value set is sent verbatim.
    protected String authRequestID;
    // Attributes stay outside propOrder, which orders only child elements.
    @XmlAttribute(name = "run", required = true)
    protected String run;

    public String getAuthRequestID() {
        return authRequestID;
    }

    public void setAuthRequestID(String value) {
        this.authRequestID = value;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String value) {
        this.run = value;
    }

}
