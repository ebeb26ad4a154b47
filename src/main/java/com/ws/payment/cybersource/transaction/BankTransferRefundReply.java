package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Child elements are written in exactly this propOrder sequence; adding a field without listing it
 * here makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankTransferRefundReply", propOrder = {
    "reasonCode",
    "amount",
    "requestDateTime",
    "reconciliationID",
    "processorResponse",
    "iban",
    "reconciliationReferenceNumber"
})
public class BankTransferRefundReply {

    // The only required element in this reply; a missing reasonCode makes the document invalid
    // against the schema.
    @XmlElement(required = true)
    protected BigInteger reasonCode;
    // Amount is kept as text, so no rounding or numeric parsing happens during binding; callers
    // must parse it themselves.
    protected String amount;
    // Timestamp is also held as an unparsed string, so its format is whatever the XML holds.
    protected String requestDateTime;
    protected String reconciliationID;
    protected String processorResponse;
    // Optional like every field below reasonCode; absent elements leave the field null.
    protected String iban;
    protected String reconciliationReferenceNumber;

    /**
     * Gets the value of the reasonCode property.
     *
     * @return possible object is
     * {@link BigInteger }
     *
     */
    public BigInteger getReasonCode() {
        return reasonCode;
    }

    /**
     * Sets the value of the reasonCode property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     *
     */
    public void setReasonCode(BigInteger value) {
        this.reasonCode = value;
    }

    /**
     * Gets the value of the amount property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setAmount(String value) {
        this.amount = value;
    }

    /**
     * Gets the value of the requestDateTime property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getRequestDateTime() {
        return requestDateTime;
    }

    /**
     * Sets the value of the requestDateTime property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setRequestDateTime(String value) {
        this.requestDateTime = value;
    }

    /**
     * Gets the value of the reconciliationID property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReconciliationID() {
        return reconciliationID;
    }

    /**
     * Sets the value of the reconciliationID property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setReconciliationID(String value) {
        this.reconciliationID = value;
    }

    /**
     * Gets the value of the processorResponse property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getProcessorResponse() {
        return processorResponse;
    }

    /**
     * Sets the value of the processorResponse property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setProcessorResponse(String value) {
        this.processorResponse = value;
    }

    /**
     * Gets the value of the iban property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getIban() {
        return iban;
    }

    /**
     * Sets the value of the iban property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setIban(String value) {
        this.iban = value;
    }

    /**
     * Gets the value of the reconciliationReferenceNumber property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReconciliationReferenceNumber() {
        return reconciliationReferenceNumber;
    }

    /**
     * Sets the value of the reconciliationReferenceNumber property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setReconciliationReferenceNumber(String value) {
        this.reconciliationReferenceNumber = value;
    }

}
