package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Both fields are optional child elements written in propOrder order, batchID before recordID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Batch", propOrder = {
    "batchID",
    "recordID"
})
public class Batch {

    // Identifiers are strings, so leading zeros or non-numeric characters survive binding
    // unchanged.
    protected String batchID;
    protected String recordID;

    /**
     * Gets the value of the batchID property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBatchID() {
        return batchID;
    }

    /**
     * Sets the value of the batchID property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBatchID(String value) {
        this.batchID = value;
    }

    /**
     * Gets the value of the recordID property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getRecordID() {
        return recordID;
    }

    /**
     * Sets the value of the recordID property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setRecordID(String value) {
        this.recordID = value;
    }

}
