/*
 * Pairs a payment-validation error text with a nested Payment object under the XML root
 * ValidationPayment, bound by JAXB. The Payment child is read and written as its own element named
 * Payment, and PaymentValidationErrors as a single String element.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ValidationPayment")
public class ValidationPayment {

	 @XmlElement
	    private String PaymentValidationErrors;

	    @XmlElement
	    private Payment Payment;

	    public String getPaymentValidationErrors ()
	    {
	        return PaymentValidationErrors;
	    }

	    public void setPaymentValidationErrors (String PaymentValidationErrors)
	    {
	        this.PaymentValidationErrors = PaymentValidationErrors;
	    }

	    public Payment getPayment ()
	    {
	        return Payment;
	    }

	    public void setPayment (Payment Payment)
	    {
	        this.Payment = Payment;
	    }

	    @Override
	    public String toString()
	    {
	        // Payment is rendered through its own toString, or as null when unset.
	        return "ClassPojo [PaymentValidationErrors = "+PaymentValidationErrors+", Payment = "+Payment+"]";
	    }
}
