package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder since the type has no child elements; the run attribute is its entire content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinLookupService")
public class BinLookupService {

    /**
     * Required attribute; leaving it null produces an element the schema rejects.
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
