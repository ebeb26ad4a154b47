package com.ws.services.hotel.bean.travco;

import java.util.Arrays;

/**
 * This is a flat holder for one record. Counts, dates, prices and codes are all strings, so
 * nothing here checks that a number is numeric or that a check-out date comes after a check-in
 * date.
 */
public class DATA
{
	/**
	 * This stays a string, so "2" and "02" are different values and a null count is allowed. Parse
	 * it before comparing or summing.
	 */
	private String NO_OF_CHILDREN;

	private String CITY_CODE;

	private String NO_OF_ADULTS;

	private String CHECK_IN_DATE;

	/**
	 * The array is held by reference with no copy on set or get. A null array and an empty array
	 * both stay as they were given.
	 */
	private HOTEL_DATA[] HOTEL_DATA;

	private String CITY_NAME;

	private String COUNTRY_CODE;

	private String CHECK_OUT_DATE;

	private String COUNTRY_NAME;

	/**
	 * There is no currency field in this class, so the meaning of this amount depends on where it
	 * came from.
	 */
	private String ORIGINAL_PRICE;

	private String HOTEL_NAME;

	/**
	 * This holds its own CANCELLATION_DETAILS, next to the direct CANCELLATION_DETAILS field
	 * below. Nothing here keeps the two in step.
	 */
	private FULL_CANCELLATION_DETAILS FULL_CANCELLATION_DETAILS;

	private String HOTEL_DEADLINE;

	private String ROOM_CODE;

	private String ARRIVAL_DATE;

	private String ROOM_NAME;

	private String BOOKING_REF_NO;

	private String HOTEL_CODE;

	/**
	 * This is not derived from CHECK_IN_DATE and CHECK_OUT_DATE. Setting either date leaves it
	 * unchanged.
	 */
	private String DURATION;

	/**
	 * This can differ from FULL_CANCELLATION_DETAILS.getCANCELLATION_DETAILS(), because the two
	 * are set separately.
	 */
	private CANCELLATION_DETAILS CANCELLATION_DETAILS;



	/**
	 * @return NO_OF_CHILDREN
	 */
	public String getNO_OF_CHILDREN() {
		return NO_OF_CHILDREN;
	}
	/**
	 * @param nO_OF_CHILDREN the nO_OF_CHILDREN to set
	 */
	public void setNO_OF_CHILDREN(String nO_OF_CHILDREN) {
		NO_OF_CHILDREN = nO_OF_CHILDREN;
	}
	/**
	 * @return CITY_CODE
	 */
	public String getCITY_CODE() {
		return CITY_CODE;
	}
	/**
	 * @param cITY_CODE the cITY_CODE to set
	 */
	public void setCITY_CODE(String cITY_CODE) {
		CITY_CODE = cITY_CODE;
	}
	/**
	 * @return NO_OF_ADULTS
	 */
	public String getNO_OF_ADULTS() {
		return NO_OF_ADULTS;
	}
	/**
	 * @param nO_OF_ADULTS the nO_OF_ADULTS to set
	 */
	public void setNO_OF_ADULTS(String nO_OF_ADULTS) {
		NO_OF_ADULTS = nO_OF_ADULTS;
	}
	/**
	 * @return CHECK_IN_DATE
	 */
	public String getCHECK_IN_DATE() {
		return CHECK_IN_DATE;
	}
	/**
	 * @param cHECK_IN_DATE the cHECK_IN_DATE to set
	 */
	public void setCHECK_IN_DATE(String cHECK_IN_DATE) {
		CHECK_IN_DATE = cHECK_IN_DATE;
	}
	/**
	 * @return HOTEL_DATA
	 */
	public HOTEL_DATA[] getHOTEL_DATA() {
		return HOTEL_DATA;
	}
	/**
	 * @param hOTEL_DATA the hOTEL_DATA to set
	 */
	public void setHOTEL_DATA(HOTEL_DATA[] hOTEL_DATA) {
		HOTEL_DATA = hOTEL_DATA;
	}
	/**
	 * @return CITY_NAME
	 */
	public String getCITY_NAME() {
		return CITY_NAME;
	}
	/**
	 * @param cITY_NAME the cITY_NAME to set
	 */
	public void setCITY_NAME(String cITY_NAME) {
		CITY_NAME = cITY_NAME;
	}
	/**
	 * @return COUNTRY_CODE
	 */
	public String getCOUNTRY_CODE() {
		return COUNTRY_CODE;
	}
	/**
	 * @param cOUNTRY_CODE the cOUNTRY_CODE to set
	 */
	public void setCOUNTRY_CODE(String cOUNTRY_CODE) {
		COUNTRY_CODE = cOUNTRY_CODE;
	}
	/**
	 * @return CHECK_OUT_DATE
	 */
	public String getCHECK_OUT_DATE() {
		return CHECK_OUT_DATE;
	}
	/**
	 * @param cHECK_OUT_DATE the cHECK_OUT_DATE to set
	 */
	public void setCHECK_OUT_DATE(String cHECK_OUT_DATE) {
		CHECK_OUT_DATE = cHECK_OUT_DATE;
	}
	/**
	 * @return COUNTRY_NAME
	 */
	public String getCOUNTRY_NAME() {
		return COUNTRY_NAME;
	}
	/**
	 * @param cOUNTRY_NAME the cOUNTRY_NAME to set
	 */
	public void setCOUNTRY_NAME(String cOUNTRY_NAME) {
		COUNTRY_NAME = cOUNTRY_NAME;
	}
	/**
	 * @return ORIGINAL_PRICE
	 */
	public String getORIGINAL_PRICE() {
		return ORIGINAL_PRICE;
	}
	/**
	 * @param oRIGINAL_PRICE the oRIGINAL_PRICE to set
	 */
	public void setORIGINAL_PRICE(String oRIGINAL_PRICE) {
		ORIGINAL_PRICE = oRIGINAL_PRICE;
	}
	/**
	 * @return HOTEL_NAME
	 */
	public String getHOTEL_NAME() {
		return HOTEL_NAME;
	}
	/**
	 * @param hOTEL_NAME the hOTEL_NAME to set
	 */
	public void setHOTEL_NAME(String hOTEL_NAME) {
		HOTEL_NAME = hOTEL_NAME;
	}
	/**
	 * @return FULL_CANCELLATION_DETAILS
	 */
	public FULL_CANCELLATION_DETAILS getFULL_CANCELLATION_DETAILS() {
		return FULL_CANCELLATION_DETAILS;
	}
	/**
	 * @param fULL_CANCELLATION_DETAILS the fULL_CANCELLATION_DETAILS to set
	 */
	public void setFULL_CANCELLATION_DETAILS(FULL_CANCELLATION_DETAILS fULL_CANCELLATION_DETAILS) {
		FULL_CANCELLATION_DETAILS = fULL_CANCELLATION_DETAILS;
	}
	/**
	 * @return HOTEL_DEADLINE
	 */
	public String getHOTEL_DEADLINE() {
		return HOTEL_DEADLINE;
	}
	/**
	 * @param hOTEL_DEADLINE the hOTEL_DEADLINE to set
	 */
	public void setHOTEL_DEADLINE(String hOTEL_DEADLINE) {
		HOTEL_DEADLINE = hOTEL_DEADLINE;
	}
	/**
	 * @return ROOM_CODE
	 */
	public String getROOM_CODE() {
		return ROOM_CODE;
	}
	/**
	 * @param rOOM_CODE the rOOM_CODE to set
	 */
	public void setROOM_CODE(String rOOM_CODE) {
		ROOM_CODE = rOOM_CODE;
	}
	/**
	 * @return ARRIVAL_DATE
	 */
	public String getARRIVAL_DATE() {
		return ARRIVAL_DATE;
	}
	/**
	 * @param aRRIVAL_DATE the aRRIVAL_DATE to set
	 */
	public void setARRIVAL_DATE(String aRRIVAL_DATE) {
		ARRIVAL_DATE = aRRIVAL_DATE;
	}
	/**
	 * @return ROOM_NAME
	 */
	public String getROOM_NAME() {
		return ROOM_NAME;
	}
	/**
	 * @param rOOM_NAME the rOOM_NAME to set
	 */
	public void setROOM_NAME(String rOOM_NAME) {
		ROOM_NAME = rOOM_NAME;
	}
	/**
	 * @return BOOKING_REF_NO
	 */
	public String getBOOKING_REF_NO() {
		return BOOKING_REF_NO;
	}
	/**
	 * @param bOOKING_REF_NO the bOOKING_REF_NO to set
	 */
	public void setBOOKING_REF_NO(String bOOKING_REF_NO) {
		BOOKING_REF_NO = bOOKING_REF_NO;
	}
	/**
	 * @return HOTEL_CODE
	 */
	public String getHOTEL_CODE() {
		return HOTEL_CODE;
	}
	/**
	 * @param hOTEL_CODE the hOTEL_CODE to set
	 */
	public void setHOTEL_CODE(String hOTEL_CODE) {
		HOTEL_CODE = hOTEL_CODE;
	}
	/**
	 * @return DURATION
	 */
	public String getDURATION() {
		return DURATION;
	}
	/**
	 * @param dURATION the dURATION to set
	 */
	public void setDURATION(String dURATION) {
		DURATION = dURATION;
	}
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
	@Override
	public String toString()
	{
		// Arrays.toString is used so that HOTEL_DATA prints its elements rather than an array
		// identity. It gives "null" for a null array and "[]" for an empty one. Nested beans use
		// their own toString, which can leave out their array fields.
		return "DATA [NO_OF_CHILDREN=" + NO_OF_CHILDREN + ", CITY_CODE="
				+ CITY_CODE + ", NO_OF_ADULTS=" + NO_OF_ADULTS
				+ ", CHECK_IN_DATE=" + CHECK_IN_DATE + ", HOTEL_DATA="
				+ Arrays.toString(HOTEL_DATA) + ", CITY_NAME=" + CITY_NAME
				+ ", COUNTRY_CODE=" + COUNTRY_CODE + ", CHECK_OUT_DATE="
				+ CHECK_OUT_DATE + ", COUNTRY_NAME=" + COUNTRY_NAME
				+ ", ORIGINAL_PRICE=" + ORIGINAL_PRICE + ", HOTEL_NAME="
				+ HOTEL_NAME + ", FULL_CANCELLATION_DETAILS="
				+ FULL_CANCELLATION_DETAILS + ", HOTEL_DEADLINE="
				+ HOTEL_DEADLINE + ", ROOM_CODE=" + ROOM_CODE
				+ ", ARRIVAL_DATE=" + ARRIVAL_DATE + ", ROOM_NAME="
				+ ROOM_NAME + ", BOOKING_REF_NO=" + BOOKING_REF_NO
				+ ", HOTEL_CODE=" + HOTEL_CODE + ", DURATION=" + DURATION
				+ ", CANCELLATION_DETAILS=" + CANCELLATION_DETAILS + "]";
	}




}
