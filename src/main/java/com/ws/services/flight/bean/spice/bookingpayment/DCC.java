/*
 * Maps the DCC element, a flat group of seven text values that JAXB reads from or writes to XML.
 * Five are bound through annotated fields, while DCCStatus and DCCRateID carry their annotation on
 * the getter, so JAXB reaches those two through their getter and setter pair. Every value stays a
 * String, so any amount or rate needs parsing by the caller.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DCC")
public class DCC
{
	/**
	 * Kept as text, so numeric checks or arithmetic on the amount happen outside this class.
	 */
	@XmlElement(name = "ValidationDCCAmount")
	private String	ValidationDCCAmount;

	/**
	 * No annotation here; the binding for this value is declared on getDCCStatus below.
	 */
	private String	DCCStatus;

	@XmlElement(name = "ValidationDCCCurrency")
	private String	ValidationDCCCurrency;

	/**
	 * Bound through getDCCRateID, as with DCCStatus.
	 */
	private String	DCCRateID;

	@XmlElement(name = "ValidationDCCApplicable")
	private String	ValidationDCCApplicable;

	/**
	 * The rate is a String too, so no rounding or scale is applied here.
	 */
	@XmlElement(name = "ValidationDCCRateValue")
	private String	ValidationDCCRateValue;

	@XmlElement(name = "ValidationDCCPutInState")
	private String	ValidationDCCPutInState;

	public String getValidationDCCAmount ()
	{
		return ValidationDCCAmount;
	}

	public void setValidationDCCAmount (String ValidationDCCAmount)
	{
		this.ValidationDCCAmount = ValidationDCCAmount;
	}

	@XmlElement(name = "DCCStatus")
	public String getDCCStatus ()
	{
		return DCCStatus;
	}

	public void setDCCStatus (String DCCStatus)
	{
		this.DCCStatus = DCCStatus;
	}

	public String getValidationDCCCurrency ()
	{
		return ValidationDCCCurrency;
	}

	public void setValidationDCCCurrency (String ValidationDCCCurrency)
	{
		this.ValidationDCCCurrency = ValidationDCCCurrency;
	}

	@XmlElement(name = "DCCRateID")
	public String getDCCRateID ()
	{
		return DCCRateID;
	}

	public void setDCCRateID (String DCCRateID)
	{
		this.DCCRateID = DCCRateID;
	}

	public String getValidationDCCApplicable ()
	{
		return ValidationDCCApplicable;
	}

	public void setValidationDCCApplicable (String ValidationDCCApplicable)
	{
		this.ValidationDCCApplicable = ValidationDCCApplicable;
	}

	public String getValidationDCCRateValue ()
	{
		return ValidationDCCRateValue;
	}

	public void setValidationDCCRateValue (String ValidationDCCRateValue)
	{
		this.ValidationDCCRateValue = ValidationDCCRateValue;
	}

	public String getValidationDCCPutInState ()
	{
		return ValidationDCCPutInState;
	}

	public void setValidationDCCPutInState (String ValidationDCCPutInState)
	{
		this.ValidationDCCPutInState = ValidationDCCPutInState;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [ValidationDCCAmount = "+ValidationDCCAmount+", DCCStatus = "+DCCStatus+", ValidationDCCCurrency = "+ValidationDCCCurrency+", DCCRateID = "+DCCRateID+", ValidationDCCApplicable = "+ValidationDCCApplicable+", ValidationDCCRateValue = "+ValidationDCCRateValue+", ValidationDCCPutInState = "+ValidationDCCPutInState+"]";
	}
}
