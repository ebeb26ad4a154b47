package com.ws.services.hotel.bean.travco;

/**
 * Holds one cancellation charge entry as plain strings. No field is parsed or checked, so numbers
 * and dates keep whatever format was set, and null stays null.
 */
public class CANCELLATION_CHARGES_NOW
{
	private String TIME;
	private String CANCELLATION_POLICY;
	/**
	 * The field has the same name as its type. Java resolves the name by context: in a declaration
	 * it means the class, and in an expression it means this field.
	 */
	private MORE_CANCELLATION_DETAILS MORE_CANCELLATION_DETAILS;
	/**
	 * This is kept as text, so a caller must parse it before doing arithmetic. A null or
	 * non-numeric value passes through unchanged.
	 */
	private String TOTAL_CANCELLATION_FEE;
	private String DATE;


	/**
	 * @return TIME
	 */
	public String getTIME() {
		return TIME;
	}
	/**
	 * @param tIME the tIME to set
	 */
	public void setTIME(String tIME) {
		TIME = tIME;
	}
	/**
	 * @return CANCELLATION_POLICY
	 */
	public String getCANCELLATION_POLICY() {
		return CANCELLATION_POLICY;
	}
	/**
	 * @param cANCELLATION_POLICY the cANCELLATION_POLICY to set
	 */
	public void setCANCELLATION_POLICY(String cANCELLATION_POLICY) {
		CANCELLATION_POLICY = cANCELLATION_POLICY;
	}
	/**
	 * @return MORE_CANCELLATION_DETAILS
	 */
	public MORE_CANCELLATION_DETAILS getMORE_CANCELLATION_DETAILS() {
		return MORE_CANCELLATION_DETAILS;
	}
	/**
	 * @param mORE_CANCELLATION_DETAILS the mORE_CANCELLATION_DETAILS to set
	 */
	public void setMORE_CANCELLATION_DETAILS(MORE_CANCELLATION_DETAILS mORE_CANCELLATION_DETAILS) {
		MORE_CANCELLATION_DETAILS = mORE_CANCELLATION_DETAILS;
	}
	/**
	 * @return TOTAL_CANCELLATION_FEE
	 */
	public String getTOTAL_CANCELLATION_FEE() {
		return TOTAL_CANCELLATION_FEE;
	}
	/**
	 * @param tOTAL_CANCELLATION_FEE the tOTAL_CANCELLATION_FEE to set
	 */
	public void setTOTAL_CANCELLATION_FEE(String tOTAL_CANCELLATION_FEE) {
		TOTAL_CANCELLATION_FEE = tOTAL_CANCELLATION_FEE;
	}
	/**
	 * @return DATE
	 */
	public String getDATE() {
		return DATE;
	}
	/**
	 * @param dATE the dATE to set
	 */
	public void setDATE(String dATE) {
		DATE = dATE;
	}
	@Override
	public String toString()
	{
		// This prints MORE_CANCELLATION_DETAILS through its own toString, and prints "null" for
		// any unset field.
		return "ClassPojo [TIME = "+TIME+", CANCELLATION_POLICY = "+CANCELLATION_POLICY+", MORE_CANCELLATION_DETAILS = "+MORE_CANCELLATION_DETAILS+", TOTAL_CANCELLATION_FEE = "+TOTAL_CANCELLATION_FEE+", DATE = "+DATE+"]";
	}







}
