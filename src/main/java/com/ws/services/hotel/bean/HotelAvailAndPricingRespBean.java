package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;
import java.util.Set;

/**
 * Response bean for hotel availability and pricing. Every field starts null except success, which
 * starts false, and the two gross amounts, which start at zero.
 */
public class HotelAvailAndPricingRespBean extends AbstractResponseBean {

	private String returnDataType;
	private String message;
	/**
	 * A single room held apart from hotelRoomsList and seletcedRoomsList. None of the three is
	 * derived from the others.
	 */
	private HotelRoomCategoryBean roomData;
	/**
	 * Defaults to false, so a response that is never marked successful is treated as failed.
	 */
	private boolean success;
	private String errorMsg;
	private String errorCode;
	private List<CancellationChargesDetailsBean> cancellationChargesDetailsList;
	private Hotel hotel;
	/**
	 * The text form and the set form of the norms are stored separately. Setting one leaves the
	 * other unchanged, so each reader must know which one was filled.
	 */
	private String hotelNorms;
	private Set<String> hotelNormsSet;
	private String policyFormat;
	private String lastCancelDeadline;
	private String defaultPolicy;
	/**
	 * Yes/no style flags are kept as strings, so comparisons must match the exact text the
	 * producer wrote, including its case.
	 */
	private String availableForBook;
	private String availableForConfirmBook;
	private String cancellationPoliciesAvailable;
	/**
	 * The three price-verification values are separate strings with no checks tying them together.
	 * A changed price can be recorded without any status.
	 */
	private String priceVerificationStatus;
	private String priceVerificationPriceChanged;
	private String priceVerificationAvailableOnNewPrice;
	/**
	 * The balance is a string, and no numeric parsing happens here.
	 */
	private String agencyBalance;
	private String agencyBlocked;
	private String hotelDetailsVerificationStatus;
	private String hotelDetailsVerificationRemarks;
	private String resultIndex;
	private String processTime;
	private String timestamp;
	private String requestHost;
	private String serverId;
	private String environment;
	private String release;
	/**
	 * Stored and returned exactly as set. toString also prints it, so it appears wherever this
	 * bean is logged.
	 */
	private String token;
	private String internal;
	private String allCancellationPolicy;
	/**
	 * Null until set. The getter returns the same reference, so edits made by callers change this
	 * bean.
	 */
	private List<HotelRoomCategoryBean> hotelRoomsList;
	/**
	 * The name is spelled this way in the field, getter and setter, and in toString. Renaming any
	 * of them means renaming all of them together.
	 */
	private List<HotelRoomCategoryBean> seletcedRoomsList;
	/**
	 * Starts at 0.0 rather than null, so a response that never sets a price still reads as 0.0.
	 * That makes "zero" and "not priced" look the same.
	 */
	private Double hotelGrossPrice = 0d;
	/**
	 * Same default as the gross price: 0.0 until set.
	 */
	private Double hotelGrossTax = 0d;
	/**
	 * @return the returnDataType
	 */
	public String getReturnDataType() {
		return returnDataType;
	}
	/**
	 * @param returnDataType the returnDataType to set
	 */
	public void setReturnDataType(String returnDataType) {
		this.returnDataType = returnDataType;
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @return the roomData
	 */
	public HotelRoomCategoryBean getRoomData() {
		return roomData;
	}
	/**
	 * @param roomData the roomData to set
	 */
	public void setRoomData(HotelRoomCategoryBean roomData) {
		this.roomData = roomData;
	}
	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}
	/**
	 * @param success the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * @return the errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}
	/**
	 * @param errorMsg the errorMsg to set
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	/**
	 * @return the cancellationChargesDetailsList
	 */
	public List<CancellationChargesDetailsBean> getCancellationChargesDetailsList() {
		return cancellationChargesDetailsList;
	}
	/**
	 * @param cancellationChargesDetailsList the cancellationChargesDetailsList to set
	 */
	public void setCancellationChargesDetailsList(
			List<CancellationChargesDetailsBean> cancellationChargesDetailsList) {
		this.cancellationChargesDetailsList = cancellationChargesDetailsList;
	}
	/**
	 * @return the hotel
	 */
	public Hotel getHotel() {
		return hotel;
	}
	/**
	 * @param hotel the hotel to set
	 */
	public void setHotel(Hotel hotel) {
		this.hotel = hotel;
	}
	/**
	 * @return the hotelNorms
	 */
	public String getHotelNorms() {
		return hotelNorms;
	}
	/**
	 * @param hotelNorms the hotelNorms to set
	 */
	public void setHotelNorms(String hotelNorms) {
		this.hotelNorms = hotelNorms;
	}
	/**
	 * @return the policyFormat
	 */
	public String getPolicyFormat() {
		return policyFormat;
	}
	/**
	 * @param policyFormat the policyFormat to set
	 */
	public void setPolicyFormat(String policyFormat) {
		this.policyFormat = policyFormat;
	}
	/**
	 * @return the lastCancelDeadline
	 */
	public String getLastCancelDeadline() {
		return lastCancelDeadline;
	}
	/**
	 * @param lastCancelDeadline the lastCancelDeadline to set
	 */
	public void setLastCancelDeadline(String lastCancelDeadline) {
		this.lastCancelDeadline = lastCancelDeadline;
	}
	/**
	 * @return the defaultPolicy
	 */
	public String getDefaultPolicy() {
		return defaultPolicy;
	}
	/**
	 * @param defaultPolicy the defaultPolicy to set
	 */
	public void setDefaultPolicy(String defaultPolicy) {
		this.defaultPolicy = defaultPolicy;
	}
	/**
	 * @return the availableForBook
	 */
	public String getAvailableForBook() {
		return availableForBook;
	}
	/**
	 * @param availableForBook the availableForBook to set
	 */
	public void setAvailableForBook(String availableForBook) {
		this.availableForBook = availableForBook;
	}
	/**
	 * @return the availableForConfirmBook
	 */
	public String getAvailableForConfirmBook() {
		return availableForConfirmBook;
	}
	/**
	 * @param availableForConfirmBook the availableForConfirmBook to set
	 */
	public void setAvailableForConfirmBook(String availableForConfirmBook) {
		this.availableForConfirmBook = availableForConfirmBook;
	}
	/**
	 * @return the cancellationPoliciesAvailable
	 */
	public String getCancellationPoliciesAvailable() {
		return cancellationPoliciesAvailable;
	}
	/**
	 * @param cancellationPoliciesAvailable the cancellationPoliciesAvailable to set
	 */
	public void setCancellationPoliciesAvailable(
			String cancellationPoliciesAvailable) {
		this.cancellationPoliciesAvailable = cancellationPoliciesAvailable;
	}
	/**
	 * @return the priceVerificationStatus
	 */
	public String getPriceVerificationStatus() {
		return priceVerificationStatus;
	}
	/**
	 * @param priceVerificationStatus the priceVerificationStatus to set
	 */
	public void setPriceVerificationStatus(String priceVerificationStatus) {
		this.priceVerificationStatus = priceVerificationStatus;
	}
	/**
	 * @return the priceVerificationPriceChanged
	 */
	public String getPriceVerificationPriceChanged() {
		return priceVerificationPriceChanged;
	}
	/**
	 * @param priceVerificationPriceChanged the priceVerificationPriceChanged to set
	 */
	public void setPriceVerificationPriceChanged(
			String priceVerificationPriceChanged) {
		this.priceVerificationPriceChanged = priceVerificationPriceChanged;
	}
	/**
	 * @return the priceVerificationAvailableOnNewPrice
	 */
	public String getPriceVerificationAvailableOnNewPrice() {
		return priceVerificationAvailableOnNewPrice;
	}
	/**
	 * @param priceVerificationAvailableOnNewPrice the priceVerificationAvailableOnNewPrice to set
	 */
	public void setPriceVerificationAvailableOnNewPrice(
			String priceVerificationAvailableOnNewPrice) {
		this.priceVerificationAvailableOnNewPrice = priceVerificationAvailableOnNewPrice;
	}
	/**
	 * @return the agencyBalance
	 */
	public String getAgencyBalance() {
		return agencyBalance;
	}
	/**
	 * @param agencyBalance the agencyBalance to set
	 */
	public void setAgencyBalance(String agencyBalance) {
		this.agencyBalance = agencyBalance;
	}
	/**
	 * @return the agencyBlocked
	 */
	public String getAgencyBlocked() {
		return agencyBlocked;
	}
	/**
	 * @param agencyBlocked the agencyBlocked to set
	 */
	public void setAgencyBlocked(String agencyBlocked) {
		this.agencyBlocked = agencyBlocked;
	}
	/**
	 * @return the hotelDetailsVerificationStatus
	 */
	public String getHotelDetailsVerificationStatus() {
		return hotelDetailsVerificationStatus;
	}
	/**
	 * @param hotelDetailsVerificationStatus the hotelDetailsVerificationStatus to set
	 */
	public void setHotelDetailsVerificationStatus(
			String hotelDetailsVerificationStatus) {
		this.hotelDetailsVerificationStatus = hotelDetailsVerificationStatus;
	}
	/**
	 * @return the hotelDetailsVerificationRemarks
	 */
	public String getHotelDetailsVerificationRemarks() {
		return hotelDetailsVerificationRemarks;
	}
	/**
	 * @param hotelDetailsVerificationRemarks the hotelDetailsVerificationRemarks to set
	 */
	public void setHotelDetailsVerificationRemarks(
			String hotelDetailsVerificationRemarks) {
		this.hotelDetailsVerificationRemarks = hotelDetailsVerificationRemarks;
	}
	/**
	 * @return the resultIndex
	 */
	public String getResultIndex() {
		return resultIndex;
	}
	/**
	 * @param resultIndex the resultIndex to set
	 */
	public void setResultIndex(String resultIndex) {
		this.resultIndex = resultIndex;
	}
	/**
	 * @return the processTime
	 */
	public String getProcessTime() {
		return processTime;
	}
	/**
	 * @param processTime the processTime to set
	 */
	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
	/**
	 * @return the timestamp
	 */
	public String getTimestamp() {
		return timestamp;
	}
	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	/**
	 * @return the requestHost
	 */
	public String getRequestHost() {
		return requestHost;
	}
	/**
	 * @param requestHost the requestHost to set
	 */
	public void setRequestHost(String requestHost) {
		this.requestHost = requestHost;
	}
	/**
	 * @return the serverId
	 */
	public String getServerId() {
		return serverId;
	}
	/**
	 * @param serverId the serverId to set
	 */
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	/**
	 * @return the environment
	 */
	public String getEnvironment() {
		return environment;
	}
	/**
	 * @param environment the environment to set
	 */
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
	/**
	 * @return the release
	 */
	public String getRelease() {
		return release;
	}
	/**
	 * @param release the release to set
	 */
	public void setRelease(String release) {
		this.release = release;
	}
	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}
	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}
	/**
	 * @return the internal
	 */
	public String getInternal() {
		return internal;
	}
	/**
	 * @param internal the internal to set
	 */
	public void setInternal(String internal) {
		this.internal = internal;
	}
	/**
	 * @return the allCancellationPolicy
	 */
	public String getAllCancellationPolicy() {
		return allCancellationPolicy;
	}
	/**
	 * @param allCancellationPolicy the allCancellationPolicy to set
	 */
	public void setAllCancellationPolicy(String allCancellationPolicy) {
		this.allCancellationPolicy = allCancellationPolicy;
	}
	
	public List<HotelRoomCategoryBean> getHotelRoomsList() {
		return hotelRoomsList;
	}
	public void setHotelRoomsList(List<HotelRoomCategoryBean> hotelRoomsList) {
		this.hotelRoomsList = hotelRoomsList;
	}
	public Set<String> getHotelNormsSet() {
		return hotelNormsSet;
	}
	public void setHotelNormsSet(Set<String> hotelNormsSet) {
		this.hotelNormsSet = hotelNormsSet;
	}
	/**
	 * May return null if null was passed to the setter. Unboxing it into a double would then throw
	 * a NullPointerException.
	 */
	public Double getHotelGrossPrice() {
		return hotelGrossPrice;
	}
	/**
	 * Accepts null, which replaces the 0.0 default. Callers doing arithmetic must guard against
	 * that.
	 */
	public void setHotelGrossPrice(Double hotelGrossPrice) {
		this.hotelGrossPrice = hotelGrossPrice;
	}
	public Double getHotelGrossTax() {
		return hotelGrossTax;
	}
	/**
	 * Accepts null in the same way as the gross price setter, which removes the 0.0 default.
	 */
	public void setHotelGrossTax(Double hotelGrossTax) {
		this.hotelGrossTax = hotelGrossTax;
	}
	public List<HotelRoomCategoryBean> getSeletcedRoomsList() {
		return seletcedRoomsList;
	}
	public void setSeletcedRoomsList(
			List<HotelRoomCategoryBean> seletcedRoomsList) {
		this.seletcedRoomsList = seletcedRoomsList;
	}
	/**
	 * Every field is printed in declared order. Null values show as "null", and the gross amounts
	 * show as 0.0 when unset. A new field must be added here too, or it will be missing from logs.
	 */
	@Override
	public String toString() {
		return "HotelAvailAndPricingRespBean [returnDataType="
				+ returnDataType + ", message=" + message + ", roomData="
				+ roomData + ", success=" + success + ", errorMsg=" + errorMsg
				+ ", errorCode=" + errorCode
				+ ", cancellationChargesDetailsList="
				+ cancellationChargesDetailsList + ", hotel=" + hotel
				+ ", hotelNorms=" + hotelNorms + ", hotelNormsSet="
				+ hotelNormsSet + ", policyFormat=" + policyFormat
				+ ", lastCancelDeadline=" + lastCancelDeadline
				+ ", defaultPolicy=" + defaultPolicy + ", availableForBook="
				+ availableForBook + ", availableForConfirmBook="
				+ availableForConfirmBook + ", cancellationPoliciesAvailable="
				+ cancellationPoliciesAvailable + ", priceVerificationStatus="
				+ priceVerificationStatus + ", priceVerificationPriceChanged="
				+ priceVerificationPriceChanged
				+ ", priceVerificationAvailableOnNewPrice="
				+ priceVerificationAvailableOnNewPrice + ", agencyBalance="
				+ agencyBalance + ", agencyBlocked=" + agencyBlocked
				+ ", hotelDetailsVerificationStatus="
				+ hotelDetailsVerificationStatus
				+ ", hotelDetailsVerificationRemarks="
				+ hotelDetailsVerificationRemarks + ", resultIndex="
				+ resultIndex + ", processTime=" + processTime + ", timestamp="
				+ timestamp + ", requestHost=" + requestHost + ", serverId="
				+ serverId + ", environment=" + environment + ", release="
				+ release + ", token=" + token + ", internal=" + internal
				+ ", allCancellationPolicy=" + allCancellationPolicy
				+ ", hotelRoomsList=" + hotelRoomsList
				+ ", seletcedRoomsList=" + seletcedRoomsList
				+ ", hotelGrossPrice=" + hotelGrossPrice + ", hotelGrossTax="
				+ hotelGrossTax + "]";
	}
	
}
