/*
 * Builds a void request that names the target transaction by voidRequestID and voidRequestToken,
 * two optional string elements written in that order, plus the required run attribute.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoidService", propOrder = {
    "voidRequestID",
    "voidRequestToken"
})
public class VoidService {

    // The binding does not require either identifier, so a request can be marshalled with none,
    // one or both set.
    protected String voidRequestID;
    protected String voidRequestToken;
    @XmlAttribute(name = "run", required = true)
    protected String run;

    public String getVoidRequestID() {
        return voidRequestID;
    }

    public void setVoidRequestID(String value) {
        this.voidRequestID = value;
    }

    public String getVoidRequestToken() {
        return voidRequestToken;
    }

    public void setVoidRequestToken(String value) {
        this.voidRequestToken = value;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String value) {
        this.run = value;
    }

}
