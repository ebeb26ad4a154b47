/*
 * Holds shared error codes and user-facing messages as string constants, mostly in code and
 * message pairs such as NPE_ERROR_CODE with NPE_ERROR_MSG. There are also standalone texts for PNR
 * import and sync. Several messages begin with a space, which stays in any text they are appended
 * to. Changing a value changes what callers compare against or show.
 */
package com.ws.services.util;

public class WsErrorConstant {

	/**
	 * It is for NPE Error
	 */
	public static final String NPE_ERROR_CODE = "ERROR_NPE000";
	public static final String ERR_CURR_NOT_FOUND ="ERR_CURR_NOT_FOUND_01";	
	public static final String SEAT_SELL_ERROR_CODE = "SEAT_SELL_ERROR_000";
	public static final String NPE_ERROR_MSG = "Sorry !! There Are Some Technical Problem, Please Try Again.";
	
	/**
	 * It is for Blank or no response
	 */
	public static final String BLANK_OR_EMPTY_ERROR_CODE = "ERROR_BLANK_EPTY_000";
	public static final String PAYMENT_FAILED_ERROR_CODE = "ERROR_PAYMENT_FAILED_000";
	public static final String BLANK_OR_EMPTY_ERROR_MSG = " Response Is Empty OR Not Received, Please Try Again.";
	public static final String PAYMENT_FAILED_ERROR_MSG = " Payament Response Is Empty OR Not Valid, Please Try Again.";
	public static final String IMPORT_PNR_NO_RESPONSE=" SECURED PNR - Please Queue The PNR And Try Again.!";
	public static final String SYNC_PNR_NO_RESPONSE="NO MATCH FOR RECORD LOCATOR";
	public static final String BLANK_OR_EMPTY_MSG = " Response Is Empty OR Not Received.";
	
	public static final String SEAT_OR_FARE_NOT_AVL_ERROR_CODE = "ERROR_SEAT_FARENOTAVL_000";
	public static final String SEAT_OR_FARE_NOT_AVL_ERROR_MSG = " SEAT or FARE may not be available, Please Try Again.";
	
}
