/*
 * Maps a reply JSON object whose keys carry a c: prefix onto typed fields with Jackson. There are
 * eight text values, such as the decision, reason code and request token, and eight nested reply
 * objects, each bound to its own class. A nested reply whose key is absent from the JSON stays
 * null, so a reader checks the one it needs. Keys not in the list land in additionalProperties
 * through the any-setter and are written back through the any-getter, so a read then write keeps
 * them. No field depends on another, so setters can be called in any order.
 */
package com.ws.payment.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * On write, null fields are skipped and the remaining listed keys appear in this order, regardless
 * of where their fields and accessors sit in the class. A new key should be added here as well as
 * on its field and accessors, or it is written in Jackson's default position.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "-xmlns:c",
        "c:merchantReferenceCode",
        "c:requestID",
        "c:decision",
        "c:reasonCode",
        "c:requestToken",
        "c:purchaseTotals",
        "c:ccAuthReply",
        "c:ccCaptureReply",
        "c:afsReply",
        "c:decisionReply",
        "c:payerAuthEnrollReply",
        "c:payerAuthValidateReply",
        "c:receiptNumber",
        "c:additionalData",
        "c:ccCreditReply"
})
public class CReplyMessage {

    // The key is the literal string -xmlns:c, leading dash included, so the JSON must use exactly
    // that name for this value to bind.
    @JsonProperty("-xmlns:c")
    private String xmlnsC;
    @JsonProperty("c:merchantReferenceCode")
    private String cMerchantReferenceCode;
    @JsonProperty("c:requestID")
    private String cRequestID;
    @JsonProperty("c:decision")
    private String cDecision;
    // The reason code is kept as text, so a numeric code in the JSON is read as its digits and
    // callers compare strings, not numbers.
    @JsonProperty("c:reasonCode")
    private String cReasonCode;
    @JsonProperty("c:requestToken")
    private String cRequestToken;
    // The nested reply objects from here through c:payerAuthValidateReply, plus c:ccCreditReply,
    // are each bound by their own class and stay null when their key is missing from the JSON.
    @JsonProperty("c:purchaseTotals")
    private CPurchaseTotals cPurchaseTotals;
    @JsonProperty("c:ccAuthReply")
    private CCcAuthReply cCcAuthReply;
    @JsonProperty("c:ccCaptureReply")
    private CCcCaptureReply cCcCaptureReply;
    @JsonProperty("c:afsReply")
    private CAfsReply cAfsReply;
    @JsonProperty("c:decisionReply")
    private CDecisionReply cDecisionReply;
    @JsonProperty("c:payerAuthEnrollReply")
    private CPayerAuthEnrollReply cPayerAuthEnrollReply;
    @JsonProperty("c:payerAuthValidateReply")
    private CPayerAuthValidateReply cPayerAuthValidateReply;
    @JsonProperty("c:receiptNumber")
    private String cReceiptNumber;
    // Additional data is a plain string here, so any structure inside it is left for the caller to
    // parse.
    @JsonProperty("c:additionalData")
    private String cAdditionalData;
    @JsonProperty("c:ccCreditReply")
    private CCcCreditReply cCcCreditReply;
    // Marked ignored so the map itself is not a property named additionalProperties; its entries
    // are handled only through the any-getter and any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("-xmlns:c")
    public String getXmlnsC() {
        return xmlnsC;
    }

    @JsonProperty("-xmlns:c")
    public void setXmlnsC(String xmlnsC) {
        this.xmlnsC = xmlnsC;
    }

    // The field and its accessors carry the same JsonProperty name, which keeps Jackson from
    // treating getCMerchantReferenceCode as a second property with a derived key.
    @JsonProperty("c:merchantReferenceCode")
    public String getCMerchantReferenceCode() {
        return cMerchantReferenceCode;
    }

    @JsonProperty("c:merchantReferenceCode")
    public void setCMerchantReferenceCode(String cMerchantReferenceCode) {
        this.cMerchantReferenceCode = cMerchantReferenceCode;
    }

    @JsonProperty("c:requestID")
    public String getCRequestID() {
        return cRequestID;
    }

    @JsonProperty("c:requestID")
    public void setCRequestID(String cRequestID) {
        this.cRequestID = cRequestID;
    }

    @JsonProperty("c:decision")
    public String getCDecision() {
        return cDecision;
    }

    @JsonProperty("c:decision")
    public void setCDecision(String cDecision) {
        this.cDecision = cDecision;
    }

    @JsonProperty("c:reasonCode")
    public String getCReasonCode() {
        return cReasonCode;
    }

    @JsonProperty("c:reasonCode")
    public void setCReasonCode(String cReasonCode) {
        this.cReasonCode = cReasonCode;
    }

    @JsonProperty("c:requestToken")
    public String getCRequestToken() {
        return cRequestToken;
    }

    @JsonProperty("c:requestToken")
    public void setCRequestToken(String cRequestToken) {
        this.cRequestToken = cRequestToken;
    }

    @JsonProperty("c:purchaseTotals")
    public CPurchaseTotals getCPurchaseTotals() {
        return cPurchaseTotals;
    }

    @JsonProperty("c:purchaseTotals")
    public void setCPurchaseTotals(CPurchaseTotals cPurchaseTotals) {
        this.cPurchaseTotals = cPurchaseTotals;
    }

    @JsonProperty("c:ccAuthReply")
    public CCcAuthReply getCCcAuthReply() {
        return cCcAuthReply;
    }

    @JsonProperty("c:ccAuthReply")
    public void setCCcAuthReply(CCcAuthReply cCcAuthReply) {
        this.cCcAuthReply = cCcAuthReply;
    }

    @JsonProperty("c:ccCaptureReply")
    public CCcCaptureReply getCCcCaptureReply() {
        return cCcCaptureReply;
    }

    @JsonProperty("c:ccCaptureReply")
    public void setCCcCaptureReply(CCcCaptureReply cCcCaptureReply) {
        this.cCcCaptureReply = cCcCaptureReply;
    }

    @JsonProperty("c:afsReply")
    public CAfsReply getCAfsReply() {
        return cAfsReply;
    }

    @JsonProperty("c:afsReply")
    public void setCAfsReply(CAfsReply cAfsReply) {
        this.cAfsReply = cAfsReply;
    }

    @JsonProperty("c:decisionReply")
    public CDecisionReply getCDecisionReply() {
        return cDecisionReply;
    }

    @JsonProperty("c:decisionReply")
    public void setCDecisionReply(CDecisionReply cDecisionReply) {
        this.cDecisionReply = cDecisionReply;
    }

    @JsonProperty("c:payerAuthEnrollReply")
    public CPayerAuthEnrollReply getCPayerAuthEnrollReply() {
        return cPayerAuthEnrollReply;
    }

    @JsonProperty("c:payerAuthEnrollReply")
    public void setCPayerAuthEnrollReply(CPayerAuthEnrollReply cPayerAuthEnrollReply) {
        this.cPayerAuthEnrollReply = cPayerAuthEnrollReply;
    }

    @JsonProperty("c:payerAuthValidateReply")
    public CPayerAuthValidateReply getCPayerAuthValidateReply() {
        return cPayerAuthValidateReply;
    }

    @JsonProperty("c:payerAuthValidateReply")
    public void setCPayerAuthValidateReply(CPayerAuthValidateReply cPayerAuthValidateReply) {
        this.cPayerAuthValidateReply = cPayerAuthValidateReply;
    }

    @JsonProperty("c:receiptNumber")
    public String getCReceiptNumber() {
        return cReceiptNumber;
    }

    @JsonProperty("c:receiptNumber")
    public void setCReceiptNumber(String cReceiptNumber) {
        this.cReceiptNumber = cReceiptNumber;
    }

    @JsonProperty("c:additionalData")
    public String getCAdditionalData() {
        return cAdditionalData;
    }

    @JsonProperty("c:additionalData")
    public void setCAdditionalData(String cAdditionalData) {
        this.cAdditionalData = cAdditionalData;
    }

    // Returns the live map, not a copy, so changes made through it show up in the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unlisted key; a repeated key replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("c:ccCreditReply")
    public CCcCreditReply getCCcCreditReply() {
        return cCcCreditReply;
    }

    @JsonProperty("c:ccCreditReply")
    public void setCCcCreditReply(CCcCreditReply cCcCreditReply) {
        this.cCcCreditReply = cCcCreditReply;
    }

}
