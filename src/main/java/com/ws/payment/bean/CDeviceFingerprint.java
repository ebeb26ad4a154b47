/*
 * Collects twenty-one text values keyed with a "c:" prefix and passes them between JSON and Java
 * through Jackson. Deserialization fills each named property through its setter and sends unknown
 * keys to setAdditionalProperty. Serialization reads the getters, omits nulls, writes the named
 * keys in the listed order and then the extra keys. The class holds no logic beyond storage, so no
 * value is checked, parsed or converted in either direction.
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
 * NON_NULL drops unset keys while the order list still governs the rest, so an object with only
 * c:smartID and c:hash set is written with c:hash first.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "c:cookiesEnabled",
    "c:flashEnabled",
    "c:hash",
    "c:imagesEnabled",
    "c:javascriptEnabled",
    "c:trueIPAddress",
    "c:trueIPAddressCity",
    "c:trueIPAddressCountry",
    "c:smartID",
    "c:smartIDConfidenceLevel",
    "c:screenResolution",
    "c:browserLanguage",
    "c:agentType",
    "c:dateTime",
    "c:profileDuration",
    "c:profiledURL",
    "c:timeOnPage",
    "c:deviceMatch",
    "c:flashOS",
    "c:flashVersion",
    "c:firstEncounter"
})
public class CDeviceFingerprint {

    // Held as text rather than a boolean, so an incoming "true" stays the string "true" and
    // callers must compare strings; the same holds for the other enabled flags.
    @JsonProperty("c:cookiesEnabled")
    private String cCookiesEnabled;
    @JsonProperty("c:flashEnabled")
    private String cFlashEnabled;
    @JsonProperty("c:hash")
    private String cHash;
    @JsonProperty("c:imagesEnabled")
    private String cImagesEnabled;
    @JsonProperty("c:javascriptEnabled")
    private String cJavascriptEnabled;
    // No address parsing or format check occurs, so any text is accepted and written back
    // unchanged.
    @JsonProperty("c:trueIPAddress")
    private String cTrueIPAddress;
    @JsonProperty("c:trueIPAddressCity")
    private String cTrueIPAddressCity;
    // Set independently of the address and city; nothing requires the three related keys to arrive
    // together.
    @JsonProperty("c:trueIPAddressCountry")
    private String cTrueIPAddressCountry;
    @JsonProperty("c:smartID")
    private String cSmartID;
    // Independent of c:smartID: either may be present without the other, and NON_NULL writes only
    // the one that is set.
    @JsonProperty("c:smartIDConfidenceLevel")
    private String cSmartIDConfidenceLevel;
    // Left as text, so a value like "1920x1080" is not split into numbers.
    @JsonProperty("c:screenResolution")
    private String cScreenResolution;
    @JsonProperty("c:browserLanguage")
    private String cBrowserLanguage;
    @JsonProperty("c:agentType")
    private String cAgentType;
    // A String, not a date type, so the received format is preserved exactly and any date parsing
    // falls to callers.
    @JsonProperty("c:dateTime")
    private String cDateTime;
    // Also text: no unit or numeric range is enforced, and any text is accepted, numeric or not.
    @JsonProperty("c:profileDuration")
    private String cProfileDuration;
    @JsonProperty("c:profiledURL")
    private String cProfiledURL;
    @JsonProperty("c:timeOnPage")
    private String cTimeOnPage;
    @JsonProperty("c:deviceMatch")
    private String cDeviceMatch;
    @JsonProperty("c:flashOS")
    private String cFlashOS;
    @JsonProperty("c:flashVersion")
    private String cFlashVersion;
    @JsonProperty("c:firstEncounter")
    private String cFirstEncounter;
    // Ignored as a property so it is never serialised under its own name; it is filled and read
    // only through the any-setter and any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The explicit key on each accessor binds it to the annotated field; left to derive a name
    // from getCCookiesEnabled, Jackson would create a second, differently named property.
    @JsonProperty("c:cookiesEnabled")
    public String getCCookiesEnabled() {
        return cCookiesEnabled;
    }

    @JsonProperty("c:cookiesEnabled")
    public void setCCookiesEnabled(String cCookiesEnabled) {
        this.cCookiesEnabled = cCookiesEnabled;
    }

    @JsonProperty("c:flashEnabled")
    public String getCFlashEnabled() {
        return cFlashEnabled;
    }

    @JsonProperty("c:flashEnabled")
    public void setCFlashEnabled(String cFlashEnabled) {
        this.cFlashEnabled = cFlashEnabled;
    }

    @JsonProperty("c:hash")
    public String getCHash() {
        return cHash;
    }

    @JsonProperty("c:hash")
    public void setCHash(String cHash) {
        this.cHash = cHash;
    }

    @JsonProperty("c:imagesEnabled")
    public String getCImagesEnabled() {
        return cImagesEnabled;
    }

    @JsonProperty("c:imagesEnabled")
    public void setCImagesEnabled(String cImagesEnabled) {
        this.cImagesEnabled = cImagesEnabled;
    }

    @JsonProperty("c:javascriptEnabled")
    public String getCJavascriptEnabled() {
        return cJavascriptEnabled;
    }

    @JsonProperty("c:javascriptEnabled")
    public void setCJavascriptEnabled(String cJavascriptEnabled) {
        this.cJavascriptEnabled = cJavascriptEnabled;
    }

    @JsonProperty("c:trueIPAddress")
    public String getCTrueIPAddress() {
        return cTrueIPAddress;
    }

    @JsonProperty("c:trueIPAddress")
    public void setCTrueIPAddress(String cTrueIPAddress) {
        this.cTrueIPAddress = cTrueIPAddress;
    }

    @JsonProperty("c:trueIPAddressCity")
    public String getCTrueIPAddressCity() {
        return cTrueIPAddressCity;
    }

    @JsonProperty("c:trueIPAddressCity")
    public void setCTrueIPAddressCity(String cTrueIPAddressCity) {
        this.cTrueIPAddressCity = cTrueIPAddressCity;
    }

    @JsonProperty("c:trueIPAddressCountry")
    public String getCTrueIPAddressCountry() {
        return cTrueIPAddressCountry;
    }

    @JsonProperty("c:trueIPAddressCountry")
    public void setCTrueIPAddressCountry(String cTrueIPAddressCountry) {
        this.cTrueIPAddressCountry = cTrueIPAddressCountry;
    }

    @JsonProperty("c:smartID")
    public String getCSmartID() {
        return cSmartID;
    }

    @JsonProperty("c:smartID")
    public void setCSmartID(String cSmartID) {
        this.cSmartID = cSmartID;
    }

    @JsonProperty("c:smartIDConfidenceLevel")
    public String getCSmartIDConfidenceLevel() {
        return cSmartIDConfidenceLevel;
    }

    @JsonProperty("c:smartIDConfidenceLevel")
    public void setCSmartIDConfidenceLevel(String cSmartIDConfidenceLevel) {
        this.cSmartIDConfidenceLevel = cSmartIDConfidenceLevel;
    }

    @JsonProperty("c:screenResolution")
    public String getCScreenResolution() {
        return cScreenResolution;
    }

    @JsonProperty("c:screenResolution")
    public void setCScreenResolution(String cScreenResolution) {
        this.cScreenResolution = cScreenResolution;
    }

    @JsonProperty("c:browserLanguage")
    public String getCBrowserLanguage() {
        return cBrowserLanguage;
    }

    @JsonProperty("c:browserLanguage")
    public void setCBrowserLanguage(String cBrowserLanguage) {
        this.cBrowserLanguage = cBrowserLanguage;
    }

    @JsonProperty("c:agentType")
    public String getCAgentType() {
        return cAgentType;
    }

    @JsonProperty("c:agentType")
    public void setCAgentType(String cAgentType) {
        this.cAgentType = cAgentType;
    }

    @JsonProperty("c:dateTime")
    public String getCDateTime() {
        return cDateTime;
    }

    @JsonProperty("c:dateTime")
    public void setCDateTime(String cDateTime) {
        this.cDateTime = cDateTime;
    }

    @JsonProperty("c:profileDuration")
    public String getCProfileDuration() {
        return cProfileDuration;
    }

    @JsonProperty("c:profileDuration")
    public void setCProfileDuration(String cProfileDuration) {
        this.cProfileDuration = cProfileDuration;
    }

    @JsonProperty("c:profiledURL")
    public String getCProfiledURL() {
        return cProfiledURL;
    }

    @JsonProperty("c:profiledURL")
    public void setCProfiledURL(String cProfiledURL) {
        this.cProfiledURL = cProfiledURL;
    }

    @JsonProperty("c:timeOnPage")
    public String getCTimeOnPage() {
        return cTimeOnPage;
    }

    @JsonProperty("c:timeOnPage")
    public void setCTimeOnPage(String cTimeOnPage) {
        this.cTimeOnPage = cTimeOnPage;
    }

    @JsonProperty("c:deviceMatch")
    public String getCDeviceMatch() {
        return cDeviceMatch;
    }

    @JsonProperty("c:deviceMatch")
    public void setCDeviceMatch(String cDeviceMatch) {
        this.cDeviceMatch = cDeviceMatch;
    }

    @JsonProperty("c:flashOS")
    public String getCFlashOS() {
        return cFlashOS;
    }

    @JsonProperty("c:flashOS")
    public void setCFlashOS(String cFlashOS) {
        this.cFlashOS = cFlashOS;
    }

    @JsonProperty("c:flashVersion")
    public String getCFlashVersion() {
        return cFlashVersion;
    }

    @JsonProperty("c:flashVersion")
    public void setCFlashVersion(String cFlashVersion) {
        this.cFlashVersion = cFlashVersion;
    }

    @JsonProperty("c:firstEncounter")
    public String getCFirstEncounter() {
        return cFirstEncounter;
    }

    // The order list matches declaration order, so c:firstEncounter is the final named key
    // written, ahead of any extra keys.
    @JsonProperty("c:firstEncounter")
    public void setCFirstEncounter(String cFirstEncounter) {
        this.cFirstEncounter = cFirstEncounter;
    }

    // Returns the live map rather than a copy, so entries added by a caller are emitted alongside
    // the named keys at the same level.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once per unmatched key during reading; a repeated key keeps the later value because
    // put replaces the entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
