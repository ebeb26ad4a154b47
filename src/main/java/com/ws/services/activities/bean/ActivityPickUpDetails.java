package com.ws.services.activities.bean;

import java.util.List;

/**
 * Pickup option for an activity. It has no Serializable marker, unlike the rate and modality
 * beans, so Java serialization of a graph holding it fails.
 */
public class ActivityPickUpDetails {
	private String pickupPointCode;
	private String generic;
	private String hotelCode;
	private String rateKey;
	private String pickupName;
	private String hotelName;
	/**
	 * Kept as an unparsed string, so ordering or comparing times depends on the text format the
	 * source provides.
	 */
	private String time;
	/**
	 * Shared list reference. Changes made through getPaxDetails are visible here.
	 */
	private List<ActivitiesPaxDetailsBean> paxDetails;
	/**
	 * A single operation date, whereas ActivityRateBean holds a list of them.
	 */
	private ActivityOperationDatesBean operationDate;
	/**
	 * The seven day flags are free-form strings. Nothing here limits them to a yes or no value, so
	 * consumers compare against whatever the source supplies.
	 */
	private String validMonday;
	private String validTuesday;
	private String validWednesday;
	private String validThursday;
	private String validFriday;
	private String validSaturday;
	private String validSunday;
	/**
	 * @return the pickupPointCode
	 */
	public String getPickupPointCode() {
		return pickupPointCode;
	}
	/**
	 * @param pickupPointCode the pickupPointCode to set
	 */
	public void setPickupPointCode(String pickupPointCode) {
		this.pickupPointCode = pickupPointCode;
	}
	/**
	 * @return the generic
	 */
	public String getGeneric() {
		return generic;
	}
	/**
	 * @param generic the generic to set
	 */
	public void setGeneric(String generic) {
		this.generic = generic;
	}
	/**
	 * @return the hotelCode
	 */
	public String getHotelCode() {
		return hotelCode;
	}
	/**
	 * @param hotelCode the hotelCode to set
	 */
	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}
	/**
	 * @return the rateKey
	 */
	public String getRateKey() {
		return rateKey;
	}
	/**
	 * @param rateKey the rateKey to set
	 */
	public void setRateKey(String rateKey) {
		this.rateKey = rateKey;
	}
	/**
	 * @return the pickupName
	 */
	public String getPickupName() {
		return pickupName;
	}
	/**
	 * @param pickupName the pickupName to set
	 */
	public void setPickupName(String pickupName) {
		this.pickupName = pickupName;
	}
	/**
	 * @return the hotelName
	 */
	public String getHotelName() {
		return hotelName;
	}
	/**
	 * @param hotelName the hotelName to set
	 */
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}
	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * @return the paxDetails
	 */
	public List<ActivitiesPaxDetailsBean> getPaxDetails() {
		return paxDetails;
	}
	/**
	 * @param paxDetails the paxDetails to set
	 */
	public void setPaxDetails(List<ActivitiesPaxDetailsBean> paxDetails) {
		this.paxDetails = paxDetails;
	}
	/**
	 * @return the operationDate
	 */
	public ActivityOperationDatesBean getOperationDate() {
		return operationDate;
	}
	/**
	 * @param operationDate the operationDate to set
	 */
	public void setOperationDate(ActivityOperationDatesBean operationDate) {
		this.operationDate = operationDate;
	}
	/**
	 * @return the validMonday
	 */
	public String getValidMonday() {
		return validMonday;
	}
	/**
	 * @param validMonday the validMonday to set
	 */
	public void setValidMonday(String validMonday) {
		this.validMonday = validMonday;
	}
	/**
	 * @return the validTuesday
	 */
	public String getValidTuesday() {
		return validTuesday;
	}
	/**
	 * @param validTuesday the validTuesday to set
	 */
	public void setValidTuesday(String validTuesday) {
		this.validTuesday = validTuesday;
	}
	/**
	 * @return the validWednesday
	 */
	public String getValidWednesday() {
		return validWednesday;
	}
	/**
	 * @param validWednesday the validWednesday to set
	 */
	public void setValidWednesday(String validWednesday) {
		this.validWednesday = validWednesday;
	}
	/**
	 * @return the validThursday
	 */
	public String getValidThursday() {
		return validThursday;
	}
	/**
	 * @param validThursday the validThursday to set
	 */
	public void setValidThursday(String validThursday) {
		this.validThursday = validThursday;
	}
	/**
	 * @return the validFriday
	 */
	public String getValidFriday() {
		return validFriday;
	}
	/**
	 * @param validFriday the validFriday to set
	 */
	public void setValidFriday(String validFriday) {
		this.validFriday = validFriday;
	}
	/**
	 * @return the validSaturday
	 */
	public String getValidSaturday() {
		return validSaturday;
	}
	/**
	 * @param validSaturday the validSaturday to set
	 */
	public void setValidSaturday(String validSaturday) {
		this.validSaturday = validSaturday;
	}
	/**
	 * @return the validSunday
	 */
	public String getValidSunday() {
		return validSunday;
	}
	/**
	 * @param validSunday the validSunday to set
	 */
	public void setValidSunday(String validSunday) {
		this.validSunday = validSunday;
	}

}
