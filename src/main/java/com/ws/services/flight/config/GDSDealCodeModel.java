/*
 * Holds one deal code rule for a GDS supplier: the deal code with its validity dates, supplier and
 * credential ids and names, airline id and code, origin and destination with their country ids,
 * secAirportFrm and secAirportTo, a country-selection flag, a last-modified time and an import
 * flag. Getters and setters only pass references in and out, and toString prints all nineteen
 * fields. Unknown JSON properties are skipped when binding.
 */
package com.ws.services.flight.config;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GDSDealCodeModel {

	/**
	 * Boxed Integer ids stay null until set, so unboxing them into an int throws
	 * NullPointerException; isCountrySelected is a primitive and reads 0 instead.
	 */
	private Integer dealId;

	/**
	 * The Date fields are mutable java.util.Date objects, and the getters return the stored
	 * instance, so changing it changes this model.
	 */
	private Date validFrom;

	private Integer supplierId;

	private Integer credentialId;
	
	private Integer destCountry;
	
	private Integer orgCountry;

	/**
	 * An int rather than a boolean; the class attaches no meaning to particular values, and
	 * getIsCountrySelected exposes it as the bean property isCountrySelected.
	 */
	private int isCountrySelected;

	private Integer secAirportFrm;

	private Integer secAirportTo;

	private Integer airlineId;

	private String dealCode;

	private Date validTo;
	
	private String supplierName;
	
	private String credentialName;
	
	/**
	 * airlineCode, origin and destination are Strings kept alongside the numeric airlineId,
	 * secAirportFrm and secAirportTo; the class does not link the two forms.
	 */
	private String airlineCode;
	
	private String origin;
	
	private String destination;
	
	private Date lastModTime;
	
	/**
	 * A primitive boolean that defaults to false; its getter uses the is prefix, so bean
	 * introspection names the property importPNR.
	 */
	private boolean importPNR;
		
	  public String getAirlineCode() {
		return airlineCode;
    }
    public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public Integer getDealId() {
		return dealId;
	}

	public void setDealId(Integer dealId) {
		this.dealId = dealId;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	public Integer getCredentialId() {
		return credentialId;
	}

	public void setCredentialId(Integer credentialId) {
		this.credentialId = credentialId;
	}

	public Integer getSecAirportFrm() {
		return secAirportFrm;
	}

	public void setSecAirportFrm(Integer secAirportFrm) {
		this.secAirportFrm = secAirportFrm;
	}

	public Integer getSecAirportTo() {
		return secAirportTo;
	}

	public void setSecAirportTo(Integer secAirportTo) {
		this.secAirportTo = secAirportTo;
	}

	public Integer getAirlineId() {
		return airlineId;
	}

	public void setAirlineId(Integer airlineId) {
		this.airlineId = airlineId;
	}

	public String getDealCode() {
		return dealCode;
	}

	public void setDealCode(String dealCode) {
		this.dealCode = dealCode;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}
	
	public Integer getDestCountry() {
		return destCountry;
	}
	public void setDestCountry(Integer destCountry) {
		this.destCountry = destCountry;
	}
	public Integer getOrgCountry() {
		return orgCountry;
	}
	public void setOrgCountry(Integer orgCountry) {
		this.orgCountry = orgCountry;
	}
	public int getIsCountrySelected() {
		return isCountrySelected;
	}
	public void setIsCountrySelected(int isCountrySelected) {
		this.isCountrySelected = isCountrySelected;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public String getCredentialName() {
		return credentialName;
	}
	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}
	public Date getLastModTime() {
		return lastModTime;
	}
	public void setLastModTime(Date lastModTime) {
		this.lastModTime = lastModTime;
	}
	

	public boolean isImportPNR() {
		return importPNR;
	}
	public void setImportPNR(boolean importPNR) {
		this.importPNR = importPNR;
	}
	@Override
	public String toString() {
		// Concatenates every field in declaration order; null fields print as null, and Dates
		// print through Date.toString, so the output depends on the default time zone.
		return "GDSDealCodeModel [dealId=" + dealId + ", validFrom=" + validFrom + ", supplierId=" + supplierId
				+ ", credentialId=" + credentialId + ", destCountry=" + destCountry + ", orgCountry=" + orgCountry
				+ ", isCountrySelected=" + isCountrySelected + ", secAirportFrm=" + secAirportFrm + ", secAirportTo="
				+ secAirportTo + ", airlineId=" + airlineId + ", dealCode=" + dealCode + ", validTo=" + validTo
				+ ", supplierName=" + supplierName + ", credentialName=" + credentialName + ", airlineCode="
				+ airlineCode + ", origin=" + origin + ", destination=" + destination + ", lastModTime=" + lastModTime
				+ ", importPNR=" + importPNR + "]";
	}

	 
}
