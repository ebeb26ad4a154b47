/*
 * Carries the data sent to issue a policy: a list of product ids, the distributor and its
 * reference, travel details, insured people, phones, billing, payment, currency and
 * personalisation options. It is the input for the connector's policy issue operation. A
 * PolicyIssueResponseBean holds the reply.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.insurance.bean.product.Personalisation;

import java.util.List;

public class PolicyIssueRequestBean extends AbstractRequestBean {
	
	private String distributerReference;
	
	/**
	 * A list, because one issue request can name several products; the amend request holds a
	 * single product id instead.
	 */
	private List<String> productId;
	
	private TravelInformation travelInformation;
	
	private List<Insured> insured;
	
	private Payment payment;
	
	private Billing billing;
	
	private String distributer;
	
	private String policyNumber;
	
	/**
	 * Phone numbers are kept here on the request itself, not inside a contact-information object
	 * as in the amend request.
	 */
	private List<Phone> phones;
	
	private String currency;
	
	/**
	 * Items come from the product package's Personalisation type.
	 */
	private List<Personalisation> personalisation;

	public List<Phone> getPhones() {
		return phones;
	}

	public void setPhones(List<Phone> phones) {
		this.phones = phones;
	}

	public Billing getBilling() {
		return billing;
	}

	public void setBilling(Billing billing) {
		this.billing = billing;
	}
	
	public String getDistributerReference() {
		return distributerReference;
	}

	public void setDistributerReference(String distributerReference) {
		this.distributerReference = distributerReference;
	}

	public TravelInformation getTravelInformation() {
		return travelInformation;
	}

	public void setTravelInformation(TravelInformation travelInformation) {
		this.travelInformation = travelInformation;
	}

	public List<Insured> getInsured() {
		return insured;
	}

	public void setInsured(List<Insured> insured) {
		this.insured = insured;
	}

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	public String getDistributer() {
		return distributer;
	}

	public void setDistributer(String distributer) {
		this.distributer = distributer;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	@Override
	public String toString() {
		// Prints the product ids through getProductId() and the payment through Payment's masking
		// toString. It leaves out currency and personalisation.
		return "PolicyIssueRequestBean [contactInformation="
				+ ", distributerReference=" + distributerReference + ", productID=" + getProductId() + ", travelInformation="
				+ travelInformation + ", insured=" + insured + ", payment=" + payment + ", billing=" + billing
				+ ", distributer=" + distributer + ", policyNumber=" + policyNumber + ", phones=" + phones + "]";
	}

	public List<String> getProductId() {
		return productId;
	}

	public void setProductId(List<String> productId) {
		this.productId = productId;
	}


	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public List<Personalisation> getPersonalisation() {
		return personalisation;
	}

	public void setPersonalisation(List<Personalisation> personalisation) {
		this.personalisation = personalisation;
	}
	
}
