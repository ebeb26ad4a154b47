/*
 * Maps a token element with four optional string children, which JAXB writes in the order prefix,
 * suffix, expirationMonth, expirationYear. The getters and setters only store and return values
 * and do no validation.
 */
package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Token", propOrder = {
    "prefix",
    "suffix",
    "expirationMonth",
    "expirationYear"
})
public class Token {

    protected String prefix;
    protected String suffix;
    // Month and year are kept as strings, so leading zeros or a two-digit year survive exactly as
    // received, and nothing here checks their range.
    protected String expirationMonth;
    protected String expirationYear;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String value) {
        this.prefix = value;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String value) {
        this.suffix = value;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(String value) {
        this.expirationMonth = value;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(String value) {
        this.expirationYear = value;
    }

}
