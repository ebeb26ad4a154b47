/*
 * Returns fare rules grouped as FareRuleResponseLabelBean entries, together with an error code, a
 * message and a list of WsErrorBean errors, on top of AbstractResponseBean; Jackson ignores
 * unknown JSON fields when reading it.
 */
package com.ws.services.flight.bean.amadeus.farerule;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.util.WsErrorBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FareRuleResponseBean extends AbstractResponseBean {
	private String errorCode;
	/**
	 * Starts as an empty list, so callers can loop over it or add to it without a null check,
	 * unless setErrorList later stores null.
	 */
	private List<WsErrorBean> errorList = new ArrayList<WsErrorBean>();
	private String errorMessage;
	private List<FareRuleResponseLabelBean> headingWiseList;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public List<WsErrorBean> getErrorList() {
		return errorList;
	}

	public void setErrorList(List<WsErrorBean> errorList) {
		this.errorList = errorList;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public List<FareRuleResponseLabelBean> getHeadingWiseList() {
		return headingWiseList;
	}

	public void setHeadingWiseList(List<FareRuleResponseLabelBean> headingWiseList) {
		this.headingWiseList = headingWiseList;
	}
}
