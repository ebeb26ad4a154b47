package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

/**
 * Request holder for cancellation details; fields start null or zero until set, and setters
 * neither check nor copy.
 */
public class HotelCancellationDetailsRequestBean  extends AbstractRequestBean{

	/**
	 * Primitive int, so it reads 0 when never set and cannot tell "unset" apart from zero.
	 */
	private int duration;
	private String cchargesCode;
	private String hotelCode;
	private String checkInDate;
	private String sessionId;
	private String resultIndex;
	private String roomCombinationIndex;
	private String fixedFormat;
	/**
	 * Room list held by reference, so changes the caller makes after setting show through
	 * getRoomBean.
	 */
	private List<HotelRoomCategoryBean> roomBean;
	/**
	 * Held as a String, so nothing here checks that it is a valid index into roomBean.
	 */
	private String selectedRoomIndex;
	private String agencyCode;
	

	/**
	 * @return the duration
	 */
	public int getDuration() {
		return duration;
	}

	/**
	 * @param duration
	 *            the duration to set
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * @return the cchargesCode
	 */
	public String getCchargesCode() {
		return cchargesCode;
	}

	/**
	 * @param cchargesCode
	 *            the cchargesCode to set
	 */
	public void setCchargesCode(String cchargesCode) {
		this.cchargesCode = cchargesCode;
	}

	/**
	 * @return the hotelCode
	 */
	public String getHotelCode() {
		return hotelCode;
	}

	/**
	 * @param hotelCode
	 *            the hotelCode to set
	 */
	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	/**
	 * @return the checkInDate
	 */
	public String getCheckInDate() {
		return checkInDate;
	}

	/**
	 * @param checkInDate
	 *            the checkInDate to set
	 */
	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	/**
	 * @return the sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * @param sessionId
	 *            the sessionId to set
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * @return the resultIndex
	 */
	public String getResultIndex() {
		return resultIndex;
	}

	/**
	 * @param resultIndex
	 *            the resultIndex to set
	 */
	public void setResultIndex(String resultIndex) {
		this.resultIndex = resultIndex;
	}

	/**
	 * @return the roomCombinationIndex
	 */
	public String getRoomCombinationIndex() {
		return roomCombinationIndex;
	}

	/**
	 * @param roomCombinationIndex
	 *            the roomCombinationIndex to set
	 */
	public void setRoomCombinationIndex(String roomCombinationIndex) {
		this.roomCombinationIndex = roomCombinationIndex;
	}

	/**
	 * @return the fixedFormat
	 */
	public String getFixedFormat() {
		return fixedFormat;
	}

	/**
	 * @param fixedFormat
	 *            the fixedFormat to set
	 */
	public void setFixedFormat(String fixedFormat) {
		this.fixedFormat = fixedFormat;
	}

	/**
	 * @return the roomBean
	 */
	public List<HotelRoomCategoryBean> getRoomBean() {
		return roomBean;
	}

	/**
	 * @param roomBean
	 *            the roomBean to set
	 */
	public void setRoomBean(List<HotelRoomCategoryBean> roomBean) {
		this.roomBean = roomBean;
	}

	/**
	 * @return the selectedRoomIndex
	 */
	public String getSelectedRoomIndex() {
		return selectedRoomIndex;
	}

	/**
	 * @param selectedRoomIndex
	 *            the selectedRoomIndex to set
	 */
	public void setSelectedRoomIndex(String selectedRoomIndex) {
		this.selectedRoomIndex = selectedRoomIndex;
	}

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



	
}
