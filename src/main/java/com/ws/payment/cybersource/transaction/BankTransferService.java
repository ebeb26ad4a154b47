package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder because the type has no child elements; its only content is the run attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankTransferService")
public class BankTransferService {

    /**
     * Required attribute; a null value yields an element without it, which fails schema
     * validation.
     */
    @XmlAttribute(name = "run", required = true)
    protected String run;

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
