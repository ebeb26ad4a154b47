package com.ws.services.flight.bean.flightsearch;

import java.util.List;

/**
 * Plain holder for one bundled service offer; every value, the fee included, is kept as a String,
 * so any parsing or arithmetic happens in the callers.
 */
public class BundledServiceOptionBean {

	/**
	 * The misspelt name is part of the getter and setter names, so renaming it changes the bean
	 * property name seen by any mapping that uses them.
	 */
	private String bunldedServiceId;
	private String bundledServiceName;
	private String perPaxBundledFee;
	private String bookingClasses;
	private String description;
	private String applicableOndSequence;
	/**
	 * Never initialised here, so it stays null until set; callers must check for null before
	 * iterating.
	 */
	private List<IncludedServiesBean> includedServies;

	public String getApplicableOndSequence() {
		return applicableOndSequence;
	}

	public void setApplicableOndSequence(String applicableOndSequence) {
		this.applicableOndSequence = applicableOndSequence;
	}


	/**
	 * @return the bunldedServiceId
	 */
	public String getBunldedServiceId() {
		return bunldedServiceId;
	}

	/**
	 * @return the bundledServiceName
	 */
	public String getBundledServiceName() {
		return bundledServiceName;
	}

	/**
	 * @return the perPaxBundledFee
	 */
	public String getPerPaxBundledFee() {
		return perPaxBundledFee;
	}

	/**
	 * @return the bookingClasses
	 */
	public String getBookingClasses() {
		return bookingClasses;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the includedServies
	 */
	public List<IncludedServiesBean> getIncludedServies() {
		return includedServies;
	}

	/**
	 * @param bunldedServiceId the bunldedServiceId to set
	 */
	public void setBunldedServiceId(String bunldedServiceId) {
		this.bunldedServiceId = bunldedServiceId;
	}

	/**
	 * @param bundledServiceName the bundledServiceName to set
	 */
	public void setBundledServiceName(String bundledServiceName) {
		this.bundledServiceName = bundledServiceName;
	}

	/**
	 * @param perPaxBundledFee the perPaxBundledFee to set
	 */
	public void setPerPaxBundledFee(String perPaxBundledFee) {
		this.perPaxBundledFee = perPaxBundledFee;
	}

	/**
	 * @param bookingClasses the bookingClasses to set
	 */
	public void setBookingClasses(String bookingClasses) {
		this.bookingClasses = bookingClasses;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param includedServies the includedServies to set
	 */
	public void setIncludedServies(List<IncludedServiesBean> includedServies) {
		this.includedServies = includedServies;
	}

	/**
	 * The output leaves out applicableOndSequence, so log lines do not show which sequence the
	 * option applies to.
	 */
	@Override
	public String toString() {
		return "BundledServiceOptionBean [bunldedServiceId=" + bunldedServiceId + ", bundledServiceName="
				+ bundledServiceName + ", perPaxBundledFee=" + perPaxBundledFee + ", bookingClasses="
				+ bookingClasses + ", description=" + description + ", includedServies=" + includedServies + "]";
	}

}
