package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Field access is declared, so only fields are bound; the annotation on the
 * private field keeps it bound to the Charge element.
 */
@XmlRootElement(name="Charges")
@XmlAccessorType(XmlAccessType.FIELD)
public class Charges 
{
	/**
	 * Each repeated Charge child becomes one array entry; with no such children the array stays
	 * null.
	 */
	@XmlElement
	private Charge[] Charge;

	public Charge[] getCharge() {
		return Charge;
	}

	public void setCharge(Charge[] Charge) {
		this.Charge = Charge;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a null array instead of throwing.
		return "Charges [Charge=" + Arrays.toString(Charge) + "]";
	}
}
