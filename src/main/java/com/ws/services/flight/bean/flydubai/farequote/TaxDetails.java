/*
 * Wraps every TaxDetail child of a TaxDetails element in one array filled by JAXB. With no
 * children the array is left null, so callers must check it before indexing or looping.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TaxDetails")
public class TaxDetails {
	private TaxDetail[] taxDetail;

	@XmlElement(name = "TaxDetail")
	public TaxDetail[] getTaxDetail() {
		return taxDetail;
	}

	public void setTaxDetail(TaxDetail[] taxDetail) {
		this.taxDetail = taxDetail;
	}

	@Override
	public String toString() {
		return "TaxDetails [taxDetail=" + Arrays.toString(taxDetail) + "]";
	}

}
