package com.ws.services.hotel.bean.travco;

/**
 * One cancellation rule line with all values as strings. Day counts and times are not parsed, so
 * ordering several DETAILS by NO_OF_DAYS_BEFORE_ARRIVAL needs numeric parsing, because as strings
 * "10" sorts before "9".
 */
public class DETAILS
{
	private String TIME_AFTER;

	private String EFFECTIVE_FROM;

	/**
	 * A day count held as text. Null, blank or negative values are accepted unchanged.
	 */
	private String NO_OF_DAYS_BEFORE_ARRIVAL;



	private String FULL_CANCELLATION_POLICY;

	/**
	 * @return TIME_AFTER
	 */
	public String getTIME_AFTER() {
		return TIME_AFTER;
	}

	/**
	 * @param tIME_AFTER the tIME_AFTER to set
	 */
	public void setTIME_AFTER(String tIME_AFTER) {
		TIME_AFTER = tIME_AFTER;
	}
	/**
	 * @return EFFECTIVE_FROM
	 */
	public String getEFFECTIVE_FROM() {
		return EFFECTIVE_FROM;
	}
	/**
	 * @param eFFECTIVE_FROM the eFFECTIVE_FROM to set
	 */
	public void setEFFECTIVE_FROM(String eFFECTIVE_FROM) {
		EFFECTIVE_FROM = eFFECTIVE_FROM;
	}
	/**
	 * @return NO_OF_DAYS_BEFORE_ARRIVAL
	 */
	public String getNO_OF_DAYS_BEFORE_ARRIVAL() {
		return NO_OF_DAYS_BEFORE_ARRIVAL;
	}
	/**
	 * @param nO_OF_DAYS_BEFORE_ARRIVAL the nO_OF_DAYS_BEFORE_ARRIVAL to set
	 */
	public void setNO_OF_DAYS_BEFORE_ARRIVAL(String nO_OF_DAYS_BEFORE_ARRIVAL) {
		NO_OF_DAYS_BEFORE_ARRIVAL = nO_OF_DAYS_BEFORE_ARRIVAL;
	}
	/**
	 * @return FULL_CANCELLATION_POLICY
	 */
	public String getFULL_CANCELLATION_POLICY() {
		return FULL_CANCELLATION_POLICY;
	}
	/**
	 * @param fULL_CANCELLATION_POLICY the fULL_CANCELLATION_POLICY to set
	 */
	public void setFULL_CANCELLATION_POLICY(String fULL_CANCELLATION_POLICY) {
		FULL_CANCELLATION_POLICY = fULL_CANCELLATION_POLICY;
	}
	@Override
	public String toString()
	{
		// This prints all four fields and shows "null" for any that are unset.
		return "ClassPojo [TIME_AFTER = "+TIME_AFTER+", EFFECTIVE_FROM = "+EFFECTIVE_FROM+", NO_OF_DAYS_BEFORE_ARRIVAL = "+NO_OF_DAYS_BEFORE_ARRIVAL+", FULL_CANCELLATION_POLICY = "+FULL_CANCELLATION_POLICY+"]";
	}




}
