package com.ws.services.flight.bean.flydubai.accessagency;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wraps the repeated Charge elements. JAXB uses field access here, so only the annotated field is
 * bound. Adding an annotation to a getter as well would map the
 * same property twice.
 */
@XmlRootElement(name = "Charges")
@XmlAccessorType(XmlAccessType.FIELD)
public class Charges {
	/**
	 * Each Charge child element becomes one array entry. If there are no children, the array stays
	 * null rather than empty.
	 */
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
		// Arrays.toString prints "null" when the array is null, so this never throws.
		return "Charges [Charge=" + Arrays.toString(Charge) + "]";
	}
}
