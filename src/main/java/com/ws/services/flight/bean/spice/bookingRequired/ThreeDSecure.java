/*
 * Carries fifteen text values: some describe the client's browser and connection, and the rest are
 * validation results, messages and addresses under the ValidationTDS prefix. Every field is a
 * String with a getter and setter that store the value unchanged, so nothing here parses, checks
 * or defaults them. toString prints all fifteen, so any value set here appears in full in printed
 * output.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class ThreeDSecure {
	 
	    private String ValidationTDSAuthResult;

	    private String ValidationTDSPaRes;

	    private String ValidationTDSCavv;

	    /**
	     * ValidationTDSSuccessful and ValidationTDSApplicable are strings, not booleans, so any
	     * yes or no meaning depends on how the caller reads the text, and null stays distinct from
	     * empty.
	     */
	    private String ValidationTDSSuccessful;

	    private String BrowserAccept;

	    private String ValidationTDSXid;

	    private String ProxyVia;

	    private String ValidationTDSPaReq;

	    /**
	     * TermUrl and ValidationTDSAcsUrl are plain strings with no URL parsing here, so a
	     * malformed value only fails where it is used.
	     */
	    private String TermUrl;

	    private String ValidationTDSApplicable;

	    private String BrowserUserAgent;

	    private String ValidationTDSEci;

	    /**
	     * RemoteIpAddress, ProxyVia, BrowserAccept and BrowserUserAgent are stored as given; this
	     * class neither reads them from a request nor normalizes them.
	     */
	    private String RemoteIpAddress;

	    private String ValidationTDSAcsUrl;

	    /**
	     * ValidationTDSCavvAlgorithm is separate from ValidationTDSCavv, and setting one never
	     * sets the other.
	     */
	    private String ValidationTDSCavvAlgorithm;

	    public String getValidationTDSAuthResult() {
	        return ValidationTDSAuthResult;
	    }

	    public void setValidationTDSAuthResult(String ValidationTDSAuthResult) {
	        this.ValidationTDSAuthResult = ValidationTDSAuthResult;
	    }

	    public String getValidationTDSPaRes() {
	        return ValidationTDSPaRes;
	    }

	    public void setValidationTDSPaRes(String ValidationTDSPaRes) {
	        this.ValidationTDSPaRes = ValidationTDSPaRes;
	    }

	    public String getValidationTDSCavv() {
	        return ValidationTDSCavv;
	    }

	    public void setValidationTDSCavv(String ValidationTDSCavv) {
	        this.ValidationTDSCavv = ValidationTDSCavv;
	    }

	    public String getValidationTDSSuccessful() {
	        return ValidationTDSSuccessful;
	    }

	    public void setValidationTDSSuccessful(String ValidationTDSSuccessful) {
	        this.ValidationTDSSuccessful = ValidationTDSSuccessful;
	    }

	    public String getBrowserAccept() {
	        return BrowserAccept;
	    }

	    public void setBrowserAccept(String BrowserAccept) {
	        this.BrowserAccept = BrowserAccept;
	    }

	    public String getValidationTDSXid() {
	        return ValidationTDSXid;
	    }

	    public void setValidationTDSXid(String ValidationTDSXid) {
	        this.ValidationTDSXid = ValidationTDSXid;
	    }

	    public String getProxyVia() {
	        return ProxyVia;
	    }

	    public void setProxyVia(String ProxyVia) {
	        this.ProxyVia = ProxyVia;
	    }

	    public String getValidationTDSPaReq() {
	        return ValidationTDSPaReq;
	    }

	    public void setValidationTDSPaReq(String ValidationTDSPaReq) {
	        this.ValidationTDSPaReq = ValidationTDSPaReq;
	    }

	    public String getTermUrl() {
	        return TermUrl;
	    }

	    public void setTermUrl(String TermUrl) {
	        this.TermUrl = TermUrl;
	    }

	    public String getValidationTDSApplicable() {
	        return ValidationTDSApplicable;
	    }

	    public void setValidationTDSApplicable(String ValidationTDSApplicable) {
	        this.ValidationTDSApplicable = ValidationTDSApplicable;
	    }

	    public String getBrowserUserAgent() {
	        return BrowserUserAgent;
	    }

	    public void setBrowserUserAgent(String BrowserUserAgent) {
	        this.BrowserUserAgent = BrowserUserAgent;
	    }

	    public String getValidationTDSEci() {
	        return ValidationTDSEci;
	    }

	    public void setValidationTDSEci(String ValidationTDSEci) {
	        this.ValidationTDSEci = ValidationTDSEci;
	    }

	    public String getRemoteIpAddress() {
	        return RemoteIpAddress;
	    }

	    public void setRemoteIpAddress(String RemoteIpAddress) {
	        this.RemoteIpAddress = RemoteIpAddress;
	    }

	    public String getValidationTDSAcsUrl() {
	        return ValidationTDSAcsUrl;
	    }

	    public void setValidationTDSAcsUrl(String ValidationTDSAcsUrl) {
	        this.ValidationTDSAcsUrl = ValidationTDSAcsUrl;
	    }

	    public String getValidationTDSCavvAlgorithm() {
	        return ValidationTDSCavvAlgorithm;
	    }

	    public void setValidationTDSCavvAlgorithm(String ValidationTDSCavvAlgorithm) {
	        this.ValidationTDSCavvAlgorithm = ValidationTDSCavvAlgorithm;
	    }

	    /**
	     * Builds one line holding every field, so all values set on this object are copied into
	     * the output in full, including the browser and address fields.
	     */
	    @Override
	    public String toString() {
	        return "ClassPojo [ValidationTDSAuthResult = " + ValidationTDSAuthResult + ", ValidationTDSPaRes = " + ValidationTDSPaRes + ", ValidationTDSCavv = " + ValidationTDSCavv + ", ValidationTDSSuccessful = " + ValidationTDSSuccessful + ", BrowserAccept = " + BrowserAccept + ", ValidationTDSXid = " + ValidationTDSXid + ", ProxyVia = " + ProxyVia + ", ValidationTDSPaReq = " + ValidationTDSPaReq + ", TermUrl = " + TermUrl + ", ValidationTDSApplicable = " + ValidationTDSApplicable + ", BrowserUserAgent = " + BrowserUserAgent + ", ValidationTDSEci = " + ValidationTDSEci + ", RemoteIpAddress = " + RemoteIpAddress + ", ValidationTDSAcsUrl = " + ValidationTDSAcsUrl + ", ValidationTDSCavvAlgorithm = " + ValidationTDSCavvAlgorithm + "]";
	    } 
}
