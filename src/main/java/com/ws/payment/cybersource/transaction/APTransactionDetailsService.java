package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds fields directly rather than through getters, so renaming a field changes the XML element
 * name unless an explicit annotation pins it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APTransactionDetailsService", propOrder = {
    "transactionDetailsRequestID"
})
public class APTransactionDetailsService {

    // Only element in propOrder, so it is the single child written inside this service element.
    protected String transactionDetailsRequestID;
    // The run flag is an XML attribute, not a child element; the schema requires it, so
    // marshalling a null value yields an element that fails validation.
    @XmlAttribute(name = "run", required = true)
    protected String run;

    /**
     * Gets the value of the transactionDetailsRequestID property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getTransactionDetailsRequestID() {
        return transactionDetailsRequestID;
    }

    /**
     * Sets the value of the transactionDetailsRequestID property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setTransactionDetailsRequestID(String value) {
        this.transactionDetailsRequestID = value;
    }

    /**
     * Gets the value of the run property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getRun() {
        return run;
    }

    /**
     * Sets the value of the run property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setRun(String value) {
        this.run = value;
    }

}
