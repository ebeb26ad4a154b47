/*
 * Holds one policy record: its account transactions, contact address, email and phone, the insured
 * people, the policy details and the travel details. Every setter stores the reference it is
 * given, with no copying, checks or defaults, so list fields stay null until set and a later
 * change to a passed list shows through the getter.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.services.insurance.bean.product.Address;
import java.util.List;

public class Policy {
	private List<AccountTransaction> accountTransactions;
	/**
	 * Address comes from the product package, the same type Contact holds.
	 */
	private Address address;
	private String email;
	private List<Insured> insured;
	private Phone phone;
	private PolicyInformation policyInformation;
	private TravelInformation travelInformation;

	public List<AccountTransaction> getAccountTransactions() {
		return accountTransactions;
	}
	public void setAccountTransactions(List<AccountTransaction> accountTransactions) {
		this.accountTransactions = accountTransactions;
	}
	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public List<Insured> getInsured() {
		return insured;
	}
	public void setInsured(List<Insured> insured) {
		this.insured = insured;
	}
	public Phone getPhone() {
		return phone;
	}
	public void setPhone(Phone phone) {
		this.phone = phone;
	}
	public PolicyInformation getPolicyInformation() {
		return policyInformation;
	}
	public void setPolicyInformation(PolicyInformation policyInformation) {
		this.policyInformation = policyInformation;
	}
	public TravelInformation getTravelInformation() {
		return travelInformation;
	}
	public void setTravelInformation(TravelInformation travelInformation) {
		this.travelInformation = travelInformation;
	}
}
