/*
 * Carries the result of a hotel cancellation confirmation as a mutable bean over
 * AbstractResponseBean. It holds error details, hotel and guest names, room categories, the
 * booking id and the cancellation figures. Values are set and read back as given with no
 * computation, and toString lists all thirteen fields.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;
import java.util.Map;

public class HotelCancelConfirmResponseBean extends AbstractResponseBean {

	private String apiCallType;
	/**
	 * errorMsg and errorCode are plain strings. Nothing here ties them to cancelReqStatus, so a
	 * caller must check each of them.
	 */
	private String errorMsg;
	private String errorCode;
	
	private Map<String, String> ratePlans;
	
	/**
	 * hotelName and mainHotelName are independent fields, and neither is filled from the other.
	 */
	private String hotelName;
	private String mainHotelName;
	private String hotelRequest;
	private String paxFullName;
	private List<HotelRoomCategoryBean> hotelRoomCategoryBeanList;
	
	private String bookingId;
	/**
	 * Both figures are text, and no arithmetic links them. For example, a charge of "200" and a
	 * refund of "800" are not checked against any total or against each other.
	 */
	private String cancellationCharges;
	private String refundAmount;
	private String cancelReqStatus;
	
	
	public String getApiCallType() {
		return apiCallType;
	}
	public void setApiCallType(String apiCallType) {
		this.apiCallType = apiCallType;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public Map<String, String> getRatePlans() {
		return ratePlans;
	}
	public void setRatePlans(Map<String, String> ratePlans) {
		this.ratePlans = ratePlans;
	}
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public String getMainHotelName() {
		return mainHotelName;
	}
	public void setMainHotelName(String mainHotelName) {
		this.mainHotelName = mainHotelName;
	}
	public String getHotelRequest() {
		return hotelRequest;
	}
	public void setHotelRequest(String hotelRequest) {
		this.hotelRequest = hotelRequest;
	}
	public String getPaxFullName() {
		return paxFullName;
	}
	public void setPaxFullName(String paxFullName) {
		this.paxFullName = paxFullName;
	}
	public List<HotelRoomCategoryBean> getHotelRoomCategoryBeanList() {
		return hotelRoomCategoryBeanList;
	}
	/**
	 * The caller's list is stored by reference, so later changes to it remain visible through the
	 * getter.
	 */
	public void setHotelRoomCategoryBeanList(List<HotelRoomCategoryBean> hotelRoomCategoryBeanList) {
		this.hotelRoomCategoryBeanList = hotelRoomCategoryBeanList;
	}
	public String getBookingId() {
		return bookingId;
	}
	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}
	public String getCancellationCharges() {
		return cancellationCharges;
	}
	public void setCancellationCharges(String cancellationCharges) {
		this.cancellationCharges = cancellationCharges;
	}
	public String getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}
	public String getCancelReqStatus() {
		return cancelReqStatus;
	}
	public void setCancelReqStatus(String cancelReqStatus) {
		this.cancelReqStatus = cancelReqStatus;
	}
	
	@Override
	public String toString() {
		// Unset fields print as null. The room category list uses the toString of
		// HotelRoomCategoryBean for its elements.
		return "HotelCancelConfirmResponseBean [apiCallType=" + apiCallType + ", errorMsg=" + errorMsg + ", errorCode="
				+ errorCode + ", ratePlans=" + ratePlans + ", hotelName=" + hotelName + ", mainHotelName="
				+ mainHotelName + ", hotelRequest=" + hotelRequest + ", paxFullName=" + paxFullName
				+ ", hotelRoomCategoryBeanList=" + hotelRoomCategoryBeanList + ", bookingId=" + bookingId
				+ ", cancellationCharges=" + cancellationCharges + ", refundAmount=" + refundAmount
				+ ", cancelReqStatus=" + cancelReqStatus + "]";
	}
	
}
