/*
 * Models one commission rule from the reply as six string fields that JAXB fills from child
 * elements of the same names. Nothing here parses the amounts or flags, so callers read them as
 * text and convert them. TravelAgencyCommissions holds an array of these.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "TravelAgencyCommission")
public class TravelAgencyCommission {

	
    /**
     * The amounts and the IsPercentage and AssessAsFee values stay unparsed strings: a value such
     * as 10.5 arrives as the text "10.5", and a missing element leaves null.
     */
    private String amount;
    private String minAmount;
    private String assessAsFee;
    private String isPercentage;
    private String paymentMethod;
    private String maxAmount;

    @XmlElement(name = "Amount")
	public String getAmount() {
		return amount;
	}
	
	public void setAmount(String amount) {
		this.amount = amount;
	}

    @XmlElement(name = "MinAmount")
	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

    @XmlElement(name = "AssessAsFee")
	public String getAssessAsFee() {
		return assessAsFee;
	}

	public void setAssessAsFee(String assessAsFee) {
		this.assessAsFee = assessAsFee;
	}

    @XmlElement(name = "IsPercentage")
	public String getIsPercentage() {
		return isPercentage;
	}

	public void setIsPercentage(String isPercentage) {
		this.isPercentage = isPercentage;
	}

    @XmlElement(name = "PaymentMethod")
	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	@XmlElement(name = "MaxAmount")
	public String getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(String maxAmount) {
		this.maxAmount = maxAmount;
	}

	/**
	 * Prints every field in declaration order without calling any getter, and shows null for
	 * absent elements.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TravelAgencyCommission [amount=");
		builder.append(amount);
		builder.append(", minAmount=");
		builder.append(minAmount);
		builder.append(", assessAsFee=");
		builder.append(assessAsFee);
		builder.append(", isPercentage=");
		builder.append(isPercentage);
		builder.append(", paymentMethod=");
		builder.append(paymentMethod);
		builder.append(", maxAmount=");
		builder.append(maxAmount);
		builder.append("]");
		return builder.toString();
	}
}
