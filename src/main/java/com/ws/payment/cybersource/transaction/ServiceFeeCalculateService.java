/*
 * Represents a request for the fee calculation service whose only content is the run attribute.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceFeeCalculateService")
public class ServiceFeeCalculateService {

    /**
     * Written as an XML attribute rather than a child element and declared required, though the
     * setter still accepts null.
     */
    @XmlAttribute(name = "run", required = true)
    protected String run;

    public String getRun() {
        return run;
    }

    public void setRun(String value) {
        this.run = value;
    }

}
