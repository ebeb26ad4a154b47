/*
 * Holds the identifiers one flight option carries forward: a security token, a fare ID, separate
 * child and infant fare IDs, and lfid. All are plain strings with no validation.
 */
package com.ws.services.flight.bean.flydubai.searchresoption;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson 1.x skips JSON properties that have no matching setter instead of failing, so extra
 * fields in incoming JSON are tolerated.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

public class FlyDubaiFlightOptionDetails implements Serializable {


	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible edits; change
	 * it only when the stored form must stop deserializing.
	 */
	private static final long serialVersionUID = 1L;
	
	private  String securityToken;
	private  String fareID;
	private  String childFareID;
	private  String infantFareID;
	private  String lfid;
	
	public String getSecurityToken() {
		return securityToken;
	}
	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}
	public String getFareID() {
		return fareID;
	}
	public void setFareID(String fareID) {
		this.fareID = fareID;
	}
	public String getChildFareID() {
		return childFareID;
	}
	public void setChildFareID(String childFareID) {
		this.childFareID = childFareID;
	}
	public String getInfantFareID() {
		return infantFareID;
	}
	public void setInfantFareID(String infantFareID) {
		this.infantFareID = infantFareID;
	}
	public String getLfid() {
		return lfid;
	}
	public void setLfid(String lfid) {
		this.lfid = lfid;
	}
	@Override
	public String toString() {
		return "FlyDubaiFlightOptionDetails [securityToken=" + securityToken + ", fareID=" + fareID + ", childFareID="
				+ childFareID + ", infantFareID=" + infantFareID + ", lfid=" + lfid + "]";
	}

	
	
}
