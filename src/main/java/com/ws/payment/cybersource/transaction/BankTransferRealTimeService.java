package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding: the XML names come from the field names below, so a rename here changes
 * the wire format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankTransferRealTimeService", propOrder = {
    "bankTransferRealTimeType"
})
public class BankTransferRealTimeService {

    // Listed in propOrder, so it is emitted as the sole child element.
    protected String bankTransferRealTimeType;
    // Required attribute carried on the element itself; leaving it null produces output the schema
    // rejects.
    @XmlAttribute(name = "run", required = true)
    protected String run;

    /**
     * Gets the value of the bankTransferRealTimeType property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBankTransferRealTimeType() {
        return bankTransferRealTimeType;
    }

    /**
     * Sets the value of the bankTransferRealTimeType property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBankTransferRealTimeType(String value) {
        this.bankTransferRealTimeType = value;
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
