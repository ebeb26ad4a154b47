/*
 * Holds the two children of the BookingPaymentResponse element: OtherServiceInfoList kept as text
 * and a ValidationPayment object mapped by its own class.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "BookingPaymentResponse")
public class BookingPaymentResponse
{
	/**
	 * Typed as String, so this element is read as a single text value rather than a structured
	 * list.
	 */
	@XmlElement(name = "OtherServiceInfoList")
	private String		OtherServiceInfoList;

	@XmlElement(name = "ValidationPayment")
	private ValidationPayment	ValidationPayment;

	public String getOtherServiceInfoList ()
	{
		return OtherServiceInfoList;
	}

	public void setOtherServiceInfoList (String OtherServiceInfoList)
	{
		this.OtherServiceInfoList = OtherServiceInfoList;
	}

	public ValidationPayment getValidationPayment ()
	{
		return ValidationPayment;
	}

	public void setValidationPayment (ValidationPayment ValidationPayment)
	{
		this.ValidationPayment = ValidationPayment;
	}

	@Override
	public String toString()
	{
		// The nested ValidationPayment is rendered through its own toString, or as null when
		// absent.
		return "ClassPojo [OtherServiceInfoList = "+OtherServiceInfoList+", ValidationPayment = "+ValidationPayment+"]";
	}
}
