package com.ws.services.hotel.bean.travco;

/**
 * A flat holder for one booking record, with every value as a string. Prices, counts and dates get
 * no parsing, range checks or cross-checks, so TOTAL_PRICE is not tied to ADULT_PRICE,
 * CHILD_PRICE, ADULTS or CHILDREN.
 */
public class DATA_HOTEL
{
	/**
	 * This is held by reference, so changes made through the returned object show up here.
	 */
	private FULL_CANCELLATION_DETAILS FULL_CANCELLATION_DETAILS;

	/**
	 * A second price value that is kept apart from TOTAL_PRICE. Setting one does not update the
	 * other.
	 */
	private String PRICE_DISP;

	private String TRAVCO_REF_NO;

	private String ROOM_CODE;

	/**
	 * The count is a string. A null, empty or non-numeric value is stored as given, so a caller
	 * must parse it and handle failure itself.
	 */
	private String CHILDREN;

	private String ARR_DATE;

	private String STATUS;

	/**
	 * This sits next to CURR_CODE, and nothing keeps the two consistent.
	 */
	private String CURRENCY_NAME;

	private String ROOM_NAME;

	private String AGENTS_REF_NO;

	private String CHILD_PRICE;

	/**
	 * Stored as text. Any sum or comparison needs parsing first, and the decimal format is
	 * whatever was set.
	 */
	private String TOTAL_PRICE;

	private String PAX_NAME;

	private String HOTEL_REQUEST;

	private String INTERNAL_CODE2;

	private String CURR_CODE;

	private String PRICE_CODE;

	private String HOTEL_CODE;

	/**
	 * This is not linked to ADULTS or CHILDREN, so per-room splits must be worked out by the
	 * caller.
	 */
	private String NO_OF_ROOMS;

	/**
	 * This is independent of ARR_DATE. Changing the arrival date does not change the stay length.
	 */
	private String DURATION;

	private String ADULT_PRICE;

	private String ADULTS;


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
	 * @return PRICE_DISP
	 */
	public String getPRICE_DISP() {
		return PRICE_DISP;
	}
	/**
	 * @param pRICE_DISP the pRICE_DISP to set
	 */
	public void setPRICE_DISP(String pRICE_DISP) {
		PRICE_DISP = pRICE_DISP;
	}
	/**
	 * @return TRAVCO_REF_NO
	 */
	public String getTRAVCO_REF_NO() {
		return TRAVCO_REF_NO;
	}
	/**
	 * @param tRAVCO_REF_NO the tRAVCO_REF_NO to set
	 */
	public void setTRAVCO_REF_NO(String tRAVCO_REF_NO) {
		TRAVCO_REF_NO = tRAVCO_REF_NO;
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
	 * @return CHILDREN
	 */
	public String getCHILDREN() {
		return CHILDREN;
	}
	/**
	 * @param cHILDREN the cHILDREN to set
	 */
	public void setCHILDREN(String cHILDREN) {
		CHILDREN = cHILDREN;
	}
	/**
	 * @return ARR_DATE
	 */
	public String getARR_DATE() {
		return ARR_DATE;
	}
	/**
	 * @param aRR_DATE the aRR_DATE to set
	 */
	public void setARR_DATE(String aRR_DATE) {
		ARR_DATE = aRR_DATE;
	}
	/**
	 * @return STATUS
	 */
	public String getSTATUS() {
		return STATUS;
	}
	/**
	 * @param sTATUS the sTATUS to set
	 */
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	/**
	 * @return CURRENCY_NAME
	 */
	public String getCURRENCY_NAME() {
		return CURRENCY_NAME;
	}
	/**
	 * @param cURRENCY_NAME the cURRENCY_NAME to set
	 */
	public void setCURRENCY_NAME(String cURRENCY_NAME) {
		CURRENCY_NAME = cURRENCY_NAME;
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
	 * @return AGENTS_REF_NO
	 */
	public String getAGENTS_REF_NO() {
		return AGENTS_REF_NO;
	}
	/**
	 * @param aGENTS_REF_NO the aGENTS_REF_NO to set
	 */
	public void setAGENTS_REF_NO(String aGENTS_REF_NO) {
		AGENTS_REF_NO = aGENTS_REF_NO;
	}
	/**
	 * @return CHILD_PRICE
	 */
	public String getCHILD_PRICE() {
		return CHILD_PRICE;
	}
	/**
	 * @param cHILD_PRICE the cHILD_PRICE to set
	 */
	public void setCHILD_PRICE(String cHILD_PRICE) {
		CHILD_PRICE = cHILD_PRICE;
	}
	/**
	 * @return TOTAL_PRICE
	 */
	public String getTOTAL_PRICE() {
		return TOTAL_PRICE;
	}
	/**
	 * @param tOTAL_PRICE the tOTAL_PRICE to set
	 */
	public void setTOTAL_PRICE(String tOTAL_PRICE) {
		TOTAL_PRICE = tOTAL_PRICE;
	}
	/**
	 * @return PAX_NAME
	 */
	public String getPAX_NAME() {
		return PAX_NAME;
	}
	/**
	 * @param pAX_NAME the pAX_NAME to set
	 */
	public void setPAX_NAME(String pAX_NAME) {
		PAX_NAME = pAX_NAME;
	}
	/**
	 * @return HOTEL_REQUEST
	 */
	public String getHOTEL_REQUEST() {
		return HOTEL_REQUEST;
	}
	/**
	 * @param hOTEL_REQUEST the hOTEL_REQUEST to set
	 */
	public void setHOTEL_REQUEST(String hOTEL_REQUEST) {
		HOTEL_REQUEST = hOTEL_REQUEST;
	}
	/**
	 * @return INTERNAL_CODE2
	 */
	public String getINTERNAL_CODE2() {
		return INTERNAL_CODE2;
	}
	/**
	 * @param iNTERNAL_CODE2 the iNTERNAL_CODE2 to set
	 */
	public void setINTERNAL_CODE2(String iNTERNAL_CODE2) {
		INTERNAL_CODE2 = iNTERNAL_CODE2;
	}
	/**
	 * @return CURR_CODE
	 */
	public String getCURR_CODE() {
		return CURR_CODE;
	}
	/**
	 * @param cURR_CODE the cURR_CODE to set
	 */
	public void setCURR_CODE(String cURR_CODE) {
		CURR_CODE = cURR_CODE;
	}
	/**
	 * @return PRICE_CODE
	 */
	public String getPRICE_CODE() {
		return PRICE_CODE;
	}
	/**
	 * @param pRICE_CODE the pRICE_CODE to set
	 */
	public void setPRICE_CODE(String pRICE_CODE) {
		PRICE_CODE = pRICE_CODE;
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
	 * @return NO_OF_ROOMS
	 */
	public String getNO_OF_ROOMS() {
		return NO_OF_ROOMS;
	}
	/**
	 * @param nO_OF_ROOMS the nO_OF_ROOMS to set
	 */
	public void setNO_OF_ROOMS(String nO_OF_ROOMS) {
		NO_OF_ROOMS = nO_OF_ROOMS;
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
	 * @return ADULT_PRICE
	 */
	public String getADULT_PRICE() {
		return ADULT_PRICE;
	}
	/**
	 * @param aDULT_PRICE the aDULT_PRICE to set
	 */
	public void setADULT_PRICE(String aDULT_PRICE) {
		ADULT_PRICE = aDULT_PRICE;
	}
	/**
	 * @return ADULTS
	 */
	public String getADULTS() {
		return ADULTS;
	}
	/**
	 * @param aDULTS the aDULTS to set
	 */
	public void setADULTS(String aDULTS) {
		ADULTS = aDULTS;
	}
	@Override
	public String toString()
	{
		// This concatenates every field, printing "null" for unset ones, and shows
		// FULL_CANCELLATION_DETAILS through its own toString.
		return "ClassPojo [FULL_CANCELLATION_DETAILS = "+FULL_CANCELLATION_DETAILS+", PRICE_DISP = "+PRICE_DISP+", TRAVCO_REF_NO = "+TRAVCO_REF_NO+", ROOM_CODE = "+ROOM_CODE+", CHILDREN = "+CHILDREN+", ARR_DATE = "+ARR_DATE+", STATUS = "+STATUS+", CURRENCY_NAME = "+CURRENCY_NAME+", ROOM_NAME = "+ROOM_NAME+", AGENTS_REF_NO = "+AGENTS_REF_NO+", CHILD_PRICE = "+CHILD_PRICE+", TOTAL_PRICE = "+TOTAL_PRICE+", PAX_NAME = "+PAX_NAME+", HOTEL_REQUEST = "+HOTEL_REQUEST+", INTERNAL_CODE2 = "+INTERNAL_CODE2+", CURR_CODE = "+CURR_CODE+", PRICE_CODE = "+PRICE_CODE+", HOTEL_CODE = "+HOTEL_CODE+", NO_OF_ROOMS = "+NO_OF_ROOMS+", DURATION = "+DURATION+", ADULT_PRICE = "+ADULT_PRICE+", ADULTS = "+ADULTS+"]";
	}

}
