package com.ws.client;

/**
 * Plain mutable holder for an agency's profile. No setter validates or copies, so every field may
 * be null until set and callers own the check.
 */
public class AgencyProfileInfo {
	private String agencyCode;
	private String agencyName;
	private String agencyContactNo;
	private String agencyEmailId;
	private String agencyAddress;
	/**
	 * Kept as a String, not a URL, so any text is accepted; nothing checks that it parses.
	 */
	private String agencyWebsiteURL;
	
	/**
	 * @return the agencyCode
	 */
	public String getAgencyCode() {
		return agencyCode;
	}
	/**
	 * @param agencyCode the agencyCode to set
	 */
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	/**
	 * @return the agencyName
	 */
	public String getAgencyName() {
		return agencyName;
	}
	/**
	 * @param agencyName the agencyName to set
	 */
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	/**
	 * @return the agencyContactNo
	 */
	public String getAgencyContactNo() {
		return agencyContactNo;
	}
	/**
	 * @param agencyContactNo the agencyContactNo to set
	 */
	public void setAgencyContactNo(String agencyContactNo) {
		this.agencyContactNo = agencyContactNo;
	}
	/**
	 * @return the agencyEmailId
	 */
	public String getAgencyEmailId() {
		return agencyEmailId;
	}
	/**
	 * @param agencyEmailId the agencyEmailId to set
	 */
	public void setAgencyEmailId(String agencyEmailId) {
		this.agencyEmailId = agencyEmailId;
	}
	/**
	 * @return the agencyAddress
	 */
	public String getAgencyAddress() {
		return agencyAddress;
	}
	/**
	 * @param agencyAddress the agencyAddress to set
	 */
	public void setAgencyAddress(String agencyAddress) {
		this.agencyAddress = agencyAddress;
	}
	/**
	 * @return the agencyWebsiteURL
	 */
	public String getAgencyWebsiteURL() {
		return agencyWebsiteURL;
	}
	/**
	 * @param agencyWebsiteURL the agencyWebsiteURL to set
	 */
	public void setAgencyWebsiteURL(String agencyWebsiteURL) {
		this.agencyWebsiteURL = agencyWebsiteURL;
	}
	
	@Override
	public String toString() {
		// Every field is appended as is, so a field never set prints as the text "null"; no field
		// is masked, so anything stored here lands in logs whole.
		return new StringBuilder()
		.append("AgencyProfileInfo [agencyCode=")
		.append(this.agencyCode)
		.append(", agencyName=")
		.append(this.agencyName)
		.append(", agencyContactNo=")
		.append(this.agencyContactNo)
		.append(", agencyEmailId=")
		.append(this.agencyEmailId)
		.append(", agencyAddress=")
		.append(this.agencyAddress)
		.append(", agencyWebsiteURL=")
		.append(this.agencyWebsiteURL)
		.append("]")
		.toString();
	}
}
