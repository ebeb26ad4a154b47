/*
 * Holds one cancellation summary as plain strings plus an array of CANCELLATION_CHARGES_NOW
 * entries, with getters and setters that store and return values unchanged; every field stays null
 * until its setter runs, and nothing here parses or checks the strings.
 */
package com.ws.services.hotel.bean.travco;

public class CANCELLATION_DETAILS
{

	private String CANCELLATION_CHARGE;

	/**
	 * The setter keeps the caller's array reference and the getter hands back that same array, so
	 * element changes made through either side show up in both.
	 */
	private CANCELLATION_CHARGES_NOW[] CANCELLATION_CHARGES_NOW;

	private String LAST_POSSIBLE_CANCELLATION_DATE;

	private String TIME_BEFORE;

	/**
	 * @return CANCELLATION_CHARGE
	 */
	public String getCANCELLATION_CHARGE() {
		return CANCELLATION_CHARGE;
	}

	/**
	 * @param cANCELLATION_CHARGE the cANCELLATION_CHARGE to set
	 */
	public void setCANCELLATION_CHARGE(String cANCELLATION_CHARGE) {
		CANCELLATION_CHARGE = cANCELLATION_CHARGE;
	}
	/**
	 * @return CANCELLATION_CHARGES_NOW
	 */
	public CANCELLATION_CHARGES_NOW[] getCANCELLATION_CHARGES_NOW() {
		return CANCELLATION_CHARGES_NOW;
	}
	/**
	 * @param cANCELLATION_CHARGES_NOW the cANCELLATION_CHARGES_NOW to set
	 */
	public void setCANCELLATION_CHARGES_NOW(CANCELLATION_CHARGES_NOW[] cANCELLATION_CHARGES_NOW) {
		CANCELLATION_CHARGES_NOW = cANCELLATION_CHARGES_NOW;
	}
	/**
	 * @return LAST_POSSIBLE_CANCELLATION_DATE
	 */
	public String getLAST_POSSIBLE_CANCELLATION_DATE() {
		return LAST_POSSIBLE_CANCELLATION_DATE;
	}
	/**
	 * @param lAST_POSSIBLE_CANCELLATION_DATE the lAST_POSSIBLE_CANCELLATION_DATE to set
	 */
	public void setLAST_POSSIBLE_CANCELLATION_DATE(String lAST_POSSIBLE_CANCELLATION_DATE) {
		LAST_POSSIBLE_CANCELLATION_DATE = lAST_POSSIBLE_CANCELLATION_DATE;
	}
	/**
	 * @return TIME_BEFORE
	 */
	public String getTIME_BEFORE() {
		return TIME_BEFORE;
	}
	/**
	 * @param tIME_BEFORE the tIME_BEFORE to set
	 */
	public void setTIME_BEFORE(String tIME_BEFORE) {
		TIME_BEFORE = tIME_BEFORE;
	}




	@Override
	public String toString()
	{
		// Lists the three string fields only; the CANCELLATION_CHARGES_NOW entries never appear in
		// this text.
		return "ClassPojo [CANCELLATION_CHARGE = "+CANCELLATION_CHARGE+", LAST_POSSIBLE_CANCELLATION_DATE = "+LAST_POSSIBLE_CANCELLATION_DATE+", TIME_BEFORE = "+TIME_BEFORE+"]";
	}
}
