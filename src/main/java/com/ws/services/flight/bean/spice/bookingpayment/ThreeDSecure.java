/*
 * Carries fifteen text values for a payment's ThreeDSecure block, which JAXB reads from and writes
 * to XML under the root element ThreeDSecure. The values fall into three groups: browser and
 * client details (BrowserAccept, BrowserUserAgent, RemoteIpAddress, ProxyVia), a TermUrl, and ten
 * fields prefixed ValidationTDS. Every field is a String, so flags such as ValidationTDSSuccessful
 * and ValidationTDSApplicable are held as text and are not parsed or validated here. Unset fields
 * stay null.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ThreeDSecure")
public class ThreeDSecure {
	 /**
	  * Each element name comes from the field name itself, so XML tags must match this exact
	  * capitalisation, e.g. ValidationTDSAuthResult. A tag that differs in case is not matched,
	  * and JAXB leaves the field null on reading.
	  */
	 @XmlElement
	 private String ValidationTDSAuthResult;

	 @XmlElement
	 private String ValidationTDSPaRes;

	 @XmlElement
	 private String ValidationTDSCavv;

	 /**
	  * Held as text rather than as a boolean, so callers compare the string themselves; this class
	  * attaches no meaning to any particular value.
	  */
	 @XmlElement
	 private String ValidationTDSSuccessful;

	 @XmlElement
	 private String BrowserAccept;

	 @XmlElement
	 private String ValidationTDSXid;

	 @XmlElement
	 private String ProxyVia;

	 @XmlElement
	 private String ValidationTDSPaReq;

	 /**
	  * TermUrl, like ValidationTDSAcsUrl, is a plain string; no URL format is checked when it is
	  * set or unmarshalled.
	  */
	 @XmlElement
	 private String TermUrl;

	 @XmlElement
	 private String ValidationTDSApplicable;

	 @XmlElement
	 private String BrowserUserAgent;

	 @XmlElement
	 private String ValidationTDSEci;

	 /**
	  * Stored exactly as given, with no address parsing, so both IPv4 and IPv6 text pass through
	  * unchanged.
	  */
	 @XmlElement
	 private String RemoteIpAddress;

	 @XmlElement
	 private String ValidationTDSAcsUrl;

	 @XmlElement
	 private String ValidationTDSCavvAlgorithm;

	    /**
	     * The getters and setters below only return or store the value, with no checks. For these
	     * annotated fields JAXB reads and writes the fields directly rather than going through the
	     * setters.
	     */
	    public String getValidationTDSAuthResult ()
	    {
	        return ValidationTDSAuthResult;
	    }

	    public void setValidationTDSAuthResult (String ValidationTDSAuthResult)
	    {
	        this.ValidationTDSAuthResult = ValidationTDSAuthResult;
	    }

	    public String getValidationTDSPaRes ()
	    {
	        return ValidationTDSPaRes;
	    }

	    public void setValidationTDSPaRes (String ValidationTDSPaRes)
	    {
	        this.ValidationTDSPaRes = ValidationTDSPaRes;
	    }

	    public String getValidationTDSCavv ()
	    {
	        return ValidationTDSCavv;
	    }

	    public void setValidationTDSCavv (String ValidationTDSCavv)
	    {
	        this.ValidationTDSCavv = ValidationTDSCavv;
	    }

	    public String getValidationTDSSuccessful ()
	    {
	        return ValidationTDSSuccessful;
	    }

	    public void setValidationTDSSuccessful (String ValidationTDSSuccessful)
	    {
	        this.ValidationTDSSuccessful = ValidationTDSSuccessful;
	    }

	    public String getBrowserAccept ()
	    {
	        return BrowserAccept;
	    }

	    public void setBrowserAccept (String BrowserAccept)
	    {
	        this.BrowserAccept = BrowserAccept;
	    }

	    public String getValidationTDSXid ()
	    {
	        return ValidationTDSXid;
	    }

	    public void setValidationTDSXid (String ValidationTDSXid)
	    {
	        this.ValidationTDSXid = ValidationTDSXid;
	    }

	    public String getProxyVia ()
	    {
	        return ProxyVia;
	    }

	    public void setProxyVia (String ProxyVia)
	    {
	        this.ProxyVia = ProxyVia;
	    }

	    public String getValidationTDSPaReq ()
	    {
	        return ValidationTDSPaReq;
	    }

	    public void setValidationTDSPaReq (String ValidationTDSPaReq)
	    {
	        this.ValidationTDSPaReq = ValidationTDSPaReq;
	    }

	    public String getTermUrl ()
	    {
	        return TermUrl;
	    }

	    public void setTermUrl (String TermUrl)
	    {
	        this.TermUrl = TermUrl;
	    }

	    public String getValidationTDSApplicable ()
	    {
	        return ValidationTDSApplicable;
	    }

	    public void setValidationTDSApplicable (String ValidationTDSApplicable)
	    {
	        this.ValidationTDSApplicable = ValidationTDSApplicable;
	    }

	    public String getBrowserUserAgent ()
	    {
	        return BrowserUserAgent;
	    }

	    public void setBrowserUserAgent (String BrowserUserAgent)
	    {
	        this.BrowserUserAgent = BrowserUserAgent;
	    }

	    public String getValidationTDSEci ()
	    {
	        return ValidationTDSEci;
	    }

	    public void setValidationTDSEci (String ValidationTDSEci)
	    {
	        this.ValidationTDSEci = ValidationTDSEci;
	    }

	    public String getRemoteIpAddress ()
	    {
	        return RemoteIpAddress;
	    }

	    public void setRemoteIpAddress (String RemoteIpAddress)
	    {
	        this.RemoteIpAddress = RemoteIpAddress;
	    }

	    public String getValidationTDSAcsUrl ()
	    {
	        return ValidationTDSAcsUrl;
	    }

	    public void setValidationTDSAcsUrl (String ValidationTDSAcsUrl)
	    {
	        this.ValidationTDSAcsUrl = ValidationTDSAcsUrl;
	    }

	    public String getValidationTDSCavvAlgorithm ()
	    {
	        return ValidationTDSCavvAlgorithm;
	    }

	    public void setValidationTDSCavvAlgorithm (String ValidationTDSCavvAlgorithm)
	    {
	        this.ValidationTDSCavvAlgorithm = ValidationTDSCavvAlgorithm;
	    }

	    @Override
	    public String toString()
	    {
	        // Labels the output ClassPojo rather than the class name, so log lines from different
	        // beans start alike. Every field is printed, including ValidationTDSPaReq and
	        // ValidationTDSPaRes, and unset ones appear as null.
	        return "ClassPojo [ValidationTDSAuthResult = "+ValidationTDSAuthResult+", ValidationTDSPaRes = "+ValidationTDSPaRes+", ValidationTDSCavv = "+ValidationTDSCavv+", ValidationTDSSuccessful = "+ValidationTDSSuccessful+", BrowserAccept = "+BrowserAccept+", ValidationTDSXid = "+ValidationTDSXid+", ProxyVia = "+ProxyVia+", ValidationTDSPaReq = "+ValidationTDSPaReq+", TermUrl = "+TermUrl+", ValidationTDSApplicable = "+ValidationTDSApplicable+", BrowserUserAgent = "+BrowserUserAgent+", ValidationTDSEci = "+ValidationTDSEci+", RemoteIpAddress = "+RemoteIpAddress+", ValidationTDSAcsUrl = "+ValidationTDSAcsUrl+", ValidationTDSCavvAlgorithm = "+ValidationTDSCavvAlgorithm+"]";
	    }
}
