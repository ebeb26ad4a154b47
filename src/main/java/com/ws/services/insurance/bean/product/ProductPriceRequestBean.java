/*
 * Gathers the inputs for a product price query: the insured people, travel and flight details,
 * vehicle hire excess or life insurance data, the currency, and the agency, branch, country and
 * company ids. Each accessor stores and returns its value as given, with no validation and no
 * copying. Most references start null. Only passengerIdList starts as an empty list, and the two
 * flags start with isForEx true and isCrossSell false.
 */
package com.ws.services.insurance.bean.product;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.insurance.bean.policy.FlightInformation;
import com.ws.services.insurance.bean.policy.Insured;
import com.ws.services.insurance.bean.policy.TravelInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ProductPriceRequestBean.
 */
public class ProductPriceRequestBean extends AbstractRequestBean {

	/**
	 * Stored as a String, not a date type, so this class checks no format.
	 */
	private String DOB;

	private VehicleHireExcess vehicleHireExcess;

	private TravelInformation travelInformation;

	private LifeInsurance lifeInsurance;

	private List<Insured> insured;

	private List<Personalisation> personalisation;

	private List<FlightInformation> flightInformation;

	private String currency;

	private String insuranceSearchKey;

	private String branchId;

	private String countryId;

	private String agencyId;

	private String companyId;

	private String passengerId;

	/**
	 * Has no access modifier, unlike the other fields, so classes in this package can reach it
	 * without the accessors; its elements are typed Object, so readers must cast each one.
	 */
	List<Object> listAgencyMarkup;

	/**
	 * Starts as an empty list so getPassengerIdList returns a usable list on a new request;
	 * setPassengerIdList can still replace it with null.
	 */
	private List<String> passengerIdList = new ArrayList<String>();

	/**
	 * Reads true on a new request until setForEx(false) is called, while isCrossSell below reads
	 * false until set.
	 */
	private boolean isForEx = true;

	private boolean isCrossSell = false;

	/**
	 * Gets the branch id.
	 *
	 * @return the branchId
	 */
	public String getBranchId() {
		return branchId;
	}

	

	/**
	 * Sets the branch id.
	 *
	 * @param branchId
	 *            the branchId to set
	 */
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	/**
	 * Gets the dob.
	 *
	 * @return the dOB
	 */
	public String getDOB() {
		return DOB;
	}

	/**
	 * Sets the dob.
	 *
	 * @param dOB
	 *            the dob to set
	 */
	public void setDOB(String dOB) {
		// No this is needed because the parameter dOB differs in case from the field DOB.
		DOB = dOB;
	}

	/**
	 * Gets the car hire excess.
	 *
	 * @return the vehicleHireExcess
	 */
	public VehicleHireExcess getCarHireExcess() {
		// JavaBeans introspection reports two properties, carHireExcess and vehicleHireExcess,
		// both backed by this one field.
		return vehicleHireExcess;
	}

	/**
	 * Sets the car hire excess.
	 *
	 * @param vehicleHireExcess
	 *            the vehicleHireExcess to set
	 */
	public void setCarHireExcess(VehicleHireExcess vehicleHireExcess) {
		this.vehicleHireExcess = vehicleHireExcess;
	}

	/**
	 * Gets the life insurance.
	 *
	 * @return the lifeInsurance
	 */
	public LifeInsurance getLifeInsurance() {
		return lifeInsurance;
	}

	/**
	 * Sets the life insurance.
	 *
	 * @param lifeInsurance
	 *            the lifeInsurance to set
	 */
	public void setLifeInsurance(LifeInsurance lifeInsurance) {
		this.lifeInsurance = lifeInsurance;
	}

	/**
	 * Accessors for the same field as getCarHireExcess / setCarHireExcess.
	 */

	public VehicleHireExcess getVehicleHireExcess() {
		return vehicleHireExcess;
	}

	public void setVehicleHireExcess(VehicleHireExcess vehicleHireExcess) {
		this.vehicleHireExcess = vehicleHireExcess;
	}

	public List<Personalisation> getPersonalisation() {
		return personalisation;
	}

	public void setPersonalisation(List<Personalisation> personalisation) {
		this.personalisation = personalisation;
	}

	public List<Insured> getInsured() {
		return insured;
	}

	public void setInsured(List<Insured> insured) {
		this.insured = insured;
	}

	public List<FlightInformation> getFlightInformation() {
		return flightInformation;
	}

	public void setFlightInformation(List<FlightInformation> flightInformation) {
		this.flightInformation = flightInformation;
	}

	public TravelInformation getTravelInformation() {
		return travelInformation;
	}

	public void setTravelInformation(TravelInformation travelInformation) {
		this.travelInformation = travelInformation;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getInsuranceSearchKey() {
		return insuranceSearchKey;
	}

	public void setInsuranceSearchKey(String insuranceSearchKey) {
		this.insuranceSearchKey = insuranceSearchKey;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getAgencyId() {
		return agencyId;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getPassengerId() {
		return passengerId;
	}

	public void setPassengerId(String passengerId) {
		this.passengerId = passengerId;
	}

	public List<Object> getListAgencyMarkup() {
		return listAgencyMarkup;
	}

	public void setListAgencyMarkup(List<Object> listAgencyMarkup) {
		this.listAgencyMarkup = listAgencyMarkup;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this request's passenger
	 * ids.
	 */
	public List<String> getPassengerIdList() {
		return passengerIdList;
	}

	public void setPassengerIdList(List<String> passengerIdList) {
		this.passengerIdList = passengerIdList;
	}

	/**
	 * The property name JavaBeans introspection derives from isForEx and setForEx is forEx, and
	 * likewise crossSell for the pair below.
	 */
	public boolean isForEx() {
		return isForEx;
	}

	public void setForEx(boolean isForEx) {
		this.isForEx = isForEx;
	}

	public boolean isCrossSell() {
		return isCrossSell;
	}

	public void setCrossSell(boolean isCrossSell) {
		this.isCrossSell = isCrossSell;
	}

	

}
