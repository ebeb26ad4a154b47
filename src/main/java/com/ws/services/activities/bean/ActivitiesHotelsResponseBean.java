/*
 * Carries a hotels lookup reply: header values for environment, error code and message, process
 * time and server id, plus a list of hotel beans. Fields are plain, with getters and setters and
 * no logic.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;

public class ActivitiesHotelsResponseBean extends AbstractResponseBean {
	private String environment;
	private String errorCode;
	private String errorMsg;
	private String processTime;
	private String serverId;
	/**
	 * Null until setHotels is called, so an empty result and an unset one look different to
	 * readers.
	 */
	private List<ActivitiesHotelBean> hotels;

	public String getEnvironment() {
		return environment;
	}
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getProcessTime() {
		return processTime;
	}
	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public List<ActivitiesHotelBean> getHotels() {
		return hotels;
	}
	/**
	 * Stores the list reference passed in, not a copy.
	 */
	public void setHotels(List<ActivitiesHotelBean> hotels) {
		this.hotels = hotels;
	}
}
