/*
 * Gathers the repeated ApplicableTaxDetail child elements of an ApplicableTaxDetails element into
 * an array through JAXB; FareInfo holds one of these wrappers.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ApplicableTaxDetails")
public class ApplicableTaxDetails {

	/**
	 * The array is held and handed out without copying, and Arrays.toString in toString shows null
	 * when it is unset.
	 */
	private ApplicableTaxDetail[] applicableTaxDetail;

	@XmlElement(name = "ApplicableTaxDetail")
	public ApplicableTaxDetail[] getApplicableTaxDetail() {
		return applicableTaxDetail;
	}

	public void setApplicableTaxDetail(ApplicableTaxDetail[] applicableTaxDetail) {
		this.applicableTaxDetail = applicableTaxDetail;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ApplicableTaxDetails [applicableTaxDetail=");
		builder.append(Arrays.toString(applicableTaxDetail));
		builder.append("]");
		return builder.toString();
	}

}
