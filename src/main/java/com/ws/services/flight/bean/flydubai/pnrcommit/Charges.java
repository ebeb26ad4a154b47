/*
 * Wraps repeated Charge elements into an array in document order. The array can be null when no
 * Charge element appears, and the setter keeps the caller's array rather than a copy.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Charges")
@XmlAccessorType(XmlAccessType.FIELD)
public class Charges {
	@XmlElement
	private Charge[] Charge;

	public Charge[] getCharge() {
		return Charge;
	}

	public void setCharge(Charge[] charge) {
		Charge = charge;
	}

	@Override
	public String toString() {
		return "Charges [Charge=" + Arrays.toString(Charge) + "]";
	}
}
