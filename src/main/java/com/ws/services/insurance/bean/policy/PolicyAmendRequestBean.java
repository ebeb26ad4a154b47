/*
 * Carries every field that a policy amendment sends to the supplier. It names the policy by its
 * number and transaction reference, and holds the full set of details that may change: insured
 * people, contact, travel, vehicle-hire excess, billing, payment and cover. The InsuranceThread
 * passes it to the connector's amend operation when the service name matches policyamend. It also
 * has a cancellation reason, which the cancel request bean has as well.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.insurance.bean.product.VehicleHireExcess;

import java.util.List;

public class PolicyAmendRequestBean extends AbstractRequestBean {
	
	private String distributer;
	
	private String distributerReference;
	
	private String productID;
	
	private String policyNumber;
	
	private String transactionReference;
	
	/**
	 * A list of the insured people on the policy, not a single person.
	 */
	private List<Insured> insureds;
	
	private ContactInformation contactInformation;
	
	private TravelInformation travelInformation;
	
	/**
	 * This type comes from the product package, so product and policy beans share the same excess
	 * model.
	 */
	private VehicleHireExcess vehicleHireExcess;
	
	private Billing billing;
	
	/**
	 * The card details are masked by Payment's own toString, so logging this bean does not expose
	 * the card number or verification code.
	 */
	private Payment payment;
	
	private CoverInformation coverInformation;
	
	/**
	 * This field is left out of toString below, so it never shows in logged output of this bean.
	 */
	private String cancellationReason;
	

	public CoverInformation getCoverInformation() {
		return coverInformation;
	}

	public void setCoverInformation(CoverInformation coverInformation) {
		this.coverInformation = coverInformation;
	}

	public String getDistributer() {
		return distributer;
	}

	public void setDistributer(String distributer) {
		this.distributer = distributer;
	}

	public String getDistributerReference() {
		return distributerReference;
	}

	public void setDistributerReference(String distributerReference) {
		this.distributerReference = distributerReference;
	}

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getTransactionReference() {
		return transactionReference;
	}

	public void setTransactionReference(String transactionReference) {
		this.transactionReference = transactionReference;
	}

	public List<Insured> getInsureds() {
		return insureds;
	}

	public void setInsureds(List<Insured> insureds) {
		this.insureds = insureds;
	}

	public ContactInformation getContactInformation() {
		return contactInformation;
	}

	public void setContactInformation(ContactInformation contactInformation) {
		this.contactInformation = contactInformation;
	}

	public TravelInformation getTravelInformation() {
		return travelInformation;
	}

	public void setTravelInformation(TravelInformation travelInformation) {
		this.travelInformation = travelInformation;
	}

	public VehicleHireExcess getVehicleHireExcess() {
		return vehicleHireExcess;
	}

	public void setVehicleHireExcess(VehicleHireExcess vehicleHireExcess) {
		this.vehicleHireExcess = vehicleHireExcess;
	}

	public Billing getBilling() {
		return billing;
	}

	public void setBilling(Billing billing) {
		this.billing = billing;
	}

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	@Override
	public String toString() {
		// Nested beans are printed through their own toString methods, so Payment masks the card
		// details, and each list prints its elements in order. The cancellation reason is not
		// included.
		return "PolicyAmendRequestBean [distributer=" + distributer + ", distributerReference=" + distributerReference
				+ ", productID=" + productID + ", policyNumber=" + policyNumber + ", transactionReference="
				+ transactionReference + ", insureds=" + insureds + ", contactInformation=" + contactInformation
				+ ", travelInformation=" + travelInformation + ", vehicleHireExcess=" + vehicleHireExcess + ", billing="
				+ billing + ", payment=" + payment + ", coverInformation=" + coverInformation + "]";
	}

	/**
	 * @return the cancellationReason
	 */
	public String getCancellationReason() {
		return cancellationReason;
	}

	/**
	 * @param cancellationReason the cancellationReason to set
	 */
	public void setCancellationReason(String cancellationReason) {
		this.cancellationReason = cancellationReason;
	}
	
}
