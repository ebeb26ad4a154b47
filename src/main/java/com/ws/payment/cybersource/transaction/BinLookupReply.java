package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists all seventeen elements in wire order; any added field must be listed here or the
 * JAXB context fails to initialize.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinLookupReply", propOrder = {
    "reasonCode",
    "cardType",
    "cardGroup",
    "issuerName",
    "issuerCountry",
    "issuedCurrency",
    "level2Eligibility",
    "level3Eligibility",
    "cardCategory",
    "crossBorderIndicator",
    "issuerPhoneNumber",
    "billingCurrency",
    "billingCurrencyMinorDigits",
    "fastFundsIndicator",
    "octBlockIndicator",
    "onlineGamblingBlockIndicator",
    "requestDateTime"
})
public class BinLookupReply {

    // The only element marked required; every other element of this reply may be absent and then
    // stays null.
    @XmlElement(required = true)
    protected BigInteger reasonCode;
    protected String cardType;
    protected String cardGroup;
    protected String issuerName;
    protected String issuerCountry;
    // Currency values are held as plain strings with no validation against a currency list.
    protected String issuedCurrency;
    // The eligibility, indicator and category values below are kept as raw strings; no boolean or
    // enum conversion happens, so callers compare the text themselves.
    protected String level2Eligibility;
    protected String level3Eligibility;
    protected String cardCategory;
    protected String crossBorderIndicator;
    protected String issuerPhoneNumber;
    protected String billingCurrency;
    // Minor-digit count is a string, not a number; parse it before using it to scale an amount.
    protected String billingCurrencyMinorDigits;
    protected String fastFundsIndicator;
    protected String octBlockIndicator;
    protected String onlineGamblingBlockIndicator;
    // Timestamp kept as unparsed text.
    protected String requestDateTime;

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
     * Gets the value of the cardType property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * Sets the value of the cardType property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCardType(String value) {
        this.cardType = value;
    }

    /**
     * Gets the value of the cardGroup property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCardGroup() {
        return cardGroup;
    }

    /**
     * Sets the value of the cardGroup property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCardGroup(String value) {
        this.cardGroup = value;
    }

    /**
     * Gets the value of the issuerName property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getIssuerName() {
        return issuerName;
    }

    /**
     * Sets the value of the issuerName property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setIssuerName(String value) {
        this.issuerName = value;
    }

    /**
     * Gets the value of the issuerCountry property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getIssuerCountry() {
        return issuerCountry;
    }

    /**
     * Sets the value of the issuerCountry property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setIssuerCountry(String value) {
        this.issuerCountry = value;
    }

    /**
     * Gets the value of the issuedCurrency property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getIssuedCurrency() {
        return issuedCurrency;
    }

    /**
     * Sets the value of the issuedCurrency property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setIssuedCurrency(String value) {
        this.issuedCurrency = value;
    }

    /**
     * Gets the value of the level2Eligibility property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLevel2Eligibility() {
        return level2Eligibility;
    }

    /**
     * Sets the value of the level2Eligibility property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setLevel2Eligibility(String value) {
        this.level2Eligibility = value;
    }

    /**
     * Gets the value of the level3Eligibility property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLevel3Eligibility() {
        return level3Eligibility;
    }

    /**
     * Sets the value of the level3Eligibility property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setLevel3Eligibility(String value) {
        this.level3Eligibility = value;
    }

    /**
     * Gets the value of the cardCategory property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCardCategory() {
        return cardCategory;
    }

    /**
     * Sets the value of the cardCategory property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCardCategory(String value) {
        this.cardCategory = value;
    }

    /**
     * Gets the value of the crossBorderIndicator property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getCrossBorderIndicator() {
        return crossBorderIndicator;
    }

    /**
     * Sets the value of the crossBorderIndicator property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setCrossBorderIndicator(String value) {
        this.crossBorderIndicator = value;
    }

    /**
     * Gets the value of the issuerPhoneNumber property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getIssuerPhoneNumber() {
        return issuerPhoneNumber;
    }

    /**
     * Sets the value of the issuerPhoneNumber property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setIssuerPhoneNumber(String value) {
        this.issuerPhoneNumber = value;
    }

    /**
     * Gets the value of the billingCurrency property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBillingCurrency() {
        return billingCurrency;
    }

    /**
     * Sets the value of the billingCurrency property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBillingCurrency(String value) {
        this.billingCurrency = value;
    }

    /**
     * Gets the value of the billingCurrencyMinorDigits property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBillingCurrencyMinorDigits() {
        return billingCurrencyMinorDigits;
    }

    /**
     * Sets the value of the billingCurrencyMinorDigits property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBillingCurrencyMinorDigits(String value) {
        this.billingCurrencyMinorDigits = value;
    }

    /**
     * Gets the value of the fastFundsIndicator property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getFastFundsIndicator() {
        return fastFundsIndicator;
    }

    /**
     * Sets the value of the fastFundsIndicator property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setFastFundsIndicator(String value) {
        this.fastFundsIndicator = value;
    }

    /**
     * Gets the value of the octBlockIndicator property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getOctBlockIndicator() {
        return octBlockIndicator;
    }

    /**
     * Sets the value of the octBlockIndicator property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setOctBlockIndicator(String value) {
        this.octBlockIndicator = value;
    }

    /**
     * Gets the value of the onlineGamblingBlockIndicator property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getOnlineGamblingBlockIndicator() {
        return onlineGamblingBlockIndicator;
    }

    /**
     * Sets the value of the onlineGamblingBlockIndicator property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setOnlineGamblingBlockIndicator(String value) {
        this.onlineGamblingBlockIndicator = value;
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

}
