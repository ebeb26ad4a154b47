/*
 * Reply holder with error fields and a list of CarChapters.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;

public class CBRentalTermsRespBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	/**
	 * The data nests three levels deep: each CarChapters holds a list of CarSection, and all the
	 * lists are kept by reference.
	 */
	private List<CarChapters> rentalTermsChapterList;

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
	public List<CarChapters> getRentalTermsChapterList() {
		return rentalTermsChapterList;
	}
	public void setRentalTermsChapterList(List<CarChapters> rentalTermsChapterList) {
		this.rentalTermsChapterList = rentalTermsChapterList;
	}
}
