package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The seventeen names in propOrder fix the element order on the wire; every field must appear here
 * and reordering changes the serialized output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankTransferReply", propOrder = {
    "reasonCode",
    "accountHolder",
    "accountNumber",
    "amount",
    "bankName",
    "bankCity",
    "bankCountry",
    "paymentReference",
    "processorResponse",
    "bankSwiftCode",
    "bankSpecialID",
    "requestDateTime",
    "reconciliationID",
    "iban",
    "bankCode",
    "branchCode",
    "reconciliationReferenceNumber"
})
public class BankTransferReply {

    // Required and the first element; all other elements of this reply are optional and stay null
    // when absent.
    @XmlElement(required = true)
    protected BigInteger reasonCode;
    protected String accountHolder;
    protected String accountNumber;
    // Amount stays a string, avoiding numeric conversion and rounding during binding; parse it
    // explicitly before arithmetic.
    protected String amount;
    protected String bankName;
    protected String bankCity;
    protected String bankCountry;
    protected String paymentReference;
    protected String processorResponse;
    protected String bankSwiftCode;
    protected String bankSpecialID;
    // Timestamp kept as raw text, with no date parsing or time zone handling during binding.
    protected String requestDateTime;
    protected String reconciliationID;
    // Account identifiers such as this are plain strings; no format check happens during binding.
    protected String iban;
    protected String bankCode;
    protected String branchCode;
    // Last in propOrder, so it is always written after branchCode.
    protected String reconciliationReferenceNumber;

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
     * Gets the value of the accountHolder property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getAccountHolder() {
        return accountHolder;
    }

    /**
     * Sets the value of the accountHolder property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setAccountHolder(String value) {
        this.accountHolder = value;
    }

    /**
     * Gets the value of the accountNumber property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Sets the value of the accountNumber property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    /**
     * Gets the value of the amount property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setAmount(String value) {
        this.amount = value;
    }

    /**
     * Gets the value of the bankName property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * Sets the value of the bankName property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBankName(String value) {
        this.bankName = value;
    }

    /**
     * Gets the value of the bankCity property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBankCity() {
        return bankCity;
    }

    /**
     * Sets the value of the bankCity property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBankCity(String value) {
        this.bankCity = value;
    }

    /**
     * Gets the value of the bankCountry property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBankCountry() {
        return bankCountry;
    }

    /**
     * Sets the value of the bankCountry property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBankCountry(String value) {
        this.bankCountry = value;
    }

    /**
     * Gets the value of the paymentReference property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getPaymentReference() {
        return paymentReference;
    }

    /**
     * Sets the value of the paymentReference property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setPaymentReference(String value) {
        this.paymentReference = value;
    }

    /**
     * Gets the value of the processorResponse property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getProcessorResponse() {
        return processorResponse;
    }

    /**
     * Sets the value of the processorResponse property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setProcessorResponse(String value) {
        this.processorResponse = value;
    }

    /**
     * Gets the value of the bankSwiftCode property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBankSwiftCode() {
        return bankSwiftCode;
    }

    /**
     * Sets the value of the bankSwiftCode property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBankSwiftCode(String value) {
        this.bankSwiftCode = value;
    }

    /**
     * Gets the value of the bankSpecialID property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBankSpecialID() {
        return bankSpecialID;
    }

    /**
     * Sets the value of the bankSpecialID property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBankSpecialID(String value) {
        this.bankSpecialID = value;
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

    /**
     * Gets the value of the reconciliationID property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReconciliationID() {
        return reconciliationID;
    }

    /**
     * Sets the value of the reconciliationID property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setReconciliationID(String value) {
        this.reconciliationID = value;
    }

    /**
     * Gets the value of the iban property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getIban() {
        return iban;
    }

    /**
     * Sets the value of the iban property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setIban(String value) {
        this.iban = value;
    }

    /**
     * Gets the value of the bankCode property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * Sets the value of the bankCode property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBankCode(String value) {
        this.bankCode = value;
    }

    /**
     * Gets the value of the branchCode property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBranchCode() {
        return branchCode;
    }

    /**
     * Sets the value of the branchCode property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBranchCode(String value) {
        this.branchCode = value;
    }

    /**
     * Gets the value of the reconciliationReferenceNumber property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getReconciliationReferenceNumber() {
        return reconciliationReferenceNumber;
    }

    /**
     * Sets the value of the reconciliationReferenceNumber property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setReconciliationReferenceNumber(String value) {
        this.reconciliationReferenceNumber = value;
    }

}
