package com.ws.services.hotel.bean.travco;

/**
 * Pairs a CANCELLATION_DETAILS with an array of DETAILS rules. Both are held by reference and may
 * be null.
 */
public class FULL_CANCELLATION_DETAILS
{
	private CANCELLATION_DETAILS CANCELLATION_DETAILS;
	private DETAILS[] DETAILS;

	/**
	 * @return CANCELLATION_DETAILS
	 */
	public CANCELLATION_DETAILS getCANCELLATION_DETAILS() {
		return CANCELLATION_DETAILS;
	}
	/**
	 * @param cANCELLATION_DETAILS the cANCELLATION_DETAILS to set
	 */
	public void setCANCELLATION_DETAILS(CANCELLATION_DETAILS cANCELLATION_DETAILS) {
		CANCELLATION_DETAILS = cANCELLATION_DETAILS;
	}
	/**
	 * @return DETAILS
	 */
	public DETAILS[] getDETAILS() {
		return DETAILS;
	}
	/**
	 * @param dETAILS the dETAILS to set
	 */
	public void setDETAILS(DETAILS[] dETAILS) {
		DETAILS = dETAILS;
	}
	@Override
	public String toString()
	{
		// DETAILS is not included here, so the printed text shows only CANCELLATION_DETAILS.
		return "ClassPojo [CANCELLATION_DETAILS = "+CANCELLATION_DETAILS+"]";
	}



}
