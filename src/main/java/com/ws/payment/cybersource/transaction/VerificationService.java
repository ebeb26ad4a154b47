/*
 * Asks for the verification service, optionally passing a reconciliationID child element, and sets
 * the required run attribute on the element itself.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VerificationService", propOrder = {
    "reconciliationID"
})
public class VerificationService {

    // Optional, so when it is null it is left out of the marshalled request.
    protected String reconciliationID;
    @XmlAttribute(name = "run", required = true)
    protected String run;

    public String getReconciliationID() {
        return reconciliationID;
    }

    public void setReconciliationID(String value) {
        this.reconciliationID = value;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String value) {
        this.run = value;
    }

}
