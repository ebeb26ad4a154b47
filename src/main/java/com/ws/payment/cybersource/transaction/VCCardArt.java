/*
 * Describes card art with three string elements (fileName, height and width) and a numeric id
 * attribute. JAXB binds all four fields directly, and propOrder orders only the three elements.
 */
package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VCCardArt", propOrder = {
    "fileName",
    "height",
    "width"
})
public class VCCardArt {

    protected String fileName;
    // Height and width are strings rather than numbers, so their values pass through without
    // parsing.
    protected String height;
    protected String width;
    // Optional, unlike the run attributes in the service classes, so a null id means the attribute
    // is not written.
    @XmlAttribute(name = "id")
    protected BigInteger id;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String value) {
        this.height = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger value) {
        this.id = value;
    }

}
