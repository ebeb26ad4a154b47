/*
 * Holds the price breakdown of one hotel room option as eighteen upper-case String properties:
 * prices with and without GST, a total and per-night amount, a currency code, a meal plan, room
 * code and name, and status and cancellation data. Nothing is computed here: each setter stores
 * its argument and each getter returns it, so keeping PRICE_PER_ROOM_WITHOUT_GST, GST_PER_ROOM and
 * PRICE_PER_ROOM_WITH_GST consistent is up to whoever fills the bean.
 */
package com.ws.services.hotel.bean;

public class HotelRoomPrice  {

	/**
	 * Amounts are Strings, so a value such as 1200.50 is kept as typed, with its own decimal
	 * format. Summing or comparing prices requires parsing, and text ordering misplaces them:
	 * "900" sorts after "1200".
	 */
	private String SBCS_PER_ROOM;
	private String LAST_CANCEL_DATE;
	private String PRICE_PER_ROOM_WITHOUT_GST;
	private String ROOM_CODE;
	private String GTA_DYNAMIC_PROPERTY;
	private String GST_PER_ROOM;
	private String BASE_PRICE_PER_ROOM;
	private String OPTION_STATUS;
	private String HECS_PER_ROOM;
	/**
	 * SELECTED and OPTION_STATUS are free text; no allowed values are enforced here.
	 */
	private String SELECTED;
	private String MEAL_PLAN;
	private String ROOM_NAME;
	private String PRICE_PER_ROOM;
	private String CURRENCY_CODE;
	private String ECS_PER_ROOM;
	private String PRICE_PER_ROOM_WITH_GST;
	private String PER_NIGHT_AMOUNT;
	private String TOTAL_PRICE;
	
	
	
	
	
	/**
	 * The part of the getter name after get starts with two capitals, so JavaBeans introspection
	 * keeps it unchanged and the property is named GTA_DYNAMIC_PROPERTY, not gTA_DYNAMIC_PROPERTY;
	 * every getter in this class follows the same rule.
	 */
	public String getGTA_DYNAMIC_PROPERTY() {
		return GTA_DYNAMIC_PROPERTY;
	}
	/**
	 * The parameter starts lower case so it does not shadow the field. The assignment has no
	 * this., so renaming the parameter to match the field would assign the parameter to itself and
	 * leave the field null.
	 */
	public void setGTA_DYNAMIC_PROPERTY(String gTA_DYNAMIC_PROPERTY) {
		GTA_DYNAMIC_PROPERTY = gTA_DYNAMIC_PROPERTY;
	}
	public String getSBCS_PER_ROOM() {
		return SBCS_PER_ROOM;
	}
	public void setSBCS_PER_ROOM(String sBCS_PER_ROOM) {
		SBCS_PER_ROOM = sBCS_PER_ROOM;
	}
	public String getLAST_CANCEL_DATE() {
		return LAST_CANCEL_DATE;
	}
	public void setLAST_CANCEL_DATE(String lAST_CANCEL_DATE) {
		LAST_CANCEL_DATE = lAST_CANCEL_DATE;
	}
	public String getPRICE_PER_ROOM_WITHOUT_GST() {
		return PRICE_PER_ROOM_WITHOUT_GST;
	}
	public void setPRICE_PER_ROOM_WITHOUT_GST(String pRICE_PER_ROOM_WITHOUT_GST) {
		PRICE_PER_ROOM_WITHOUT_GST = pRICE_PER_ROOM_WITHOUT_GST;
	}
	public String getROOM_CODE() {
		return ROOM_CODE;
	}
	public void setROOM_CODE(String rOOM_CODE) {
		ROOM_CODE = rOOM_CODE;
	}
	public String getGST_PER_ROOM() {
		return GST_PER_ROOM;
	}
	public void setGST_PER_ROOM(String gST_PER_ROOM) {
		GST_PER_ROOM = gST_PER_ROOM;
	}
	public String getBASE_PRICE_PER_ROOM() {
		return BASE_PRICE_PER_ROOM;
	}
	public void setBASE_PRICE_PER_ROOM(String bASE_PRICE_PER_ROOM) {
		BASE_PRICE_PER_ROOM = bASE_PRICE_PER_ROOM;
	}
	public String getOPTION_STATUS() {
		return OPTION_STATUS;
	}
	public void setOPTION_STATUS(String oPTION_STATUS) {
		OPTION_STATUS = oPTION_STATUS;
	}
	public String getHECS_PER_ROOM() {
		return HECS_PER_ROOM;
	}
	public void setHECS_PER_ROOM(String hECS_PER_ROOM) {
		HECS_PER_ROOM = hECS_PER_ROOM;
	}
	public String getSELECTED() {
		return SELECTED;
	}
	public void setSELECTED(String sELECTED) {
		SELECTED = sELECTED;
	}
	public String getMEAL_PLAN() {
		return MEAL_PLAN;
	}
	public void setMEAL_PLAN(String mEAL_PLAN) {
		MEAL_PLAN = mEAL_PLAN;
	}
	public String getROOM_NAME() {
		return ROOM_NAME;
	}
	public void setROOM_NAME(String rOOM_NAME) {
		ROOM_NAME = rOOM_NAME;
	}
	public String getPRICE_PER_ROOM() {
		return PRICE_PER_ROOM;
	}
	public void setPRICE_PER_ROOM(String pRICE_PER_ROOM) {
		PRICE_PER_ROOM = pRICE_PER_ROOM;
	}
	public String getCURRENCY_CODE() {
		return CURRENCY_CODE;
	}
	public void setCURRENCY_CODE(String cURRENCY_CODE) {
		CURRENCY_CODE = cURRENCY_CODE;
	}
	public String getECS_PER_ROOM() {
		return ECS_PER_ROOM;
	}
	public void setECS_PER_ROOM(String eCS_PER_ROOM) {
		ECS_PER_ROOM = eCS_PER_ROOM;
	}
	public String getPRICE_PER_ROOM_WITH_GST() {
		return PRICE_PER_ROOM_WITH_GST;
	}
	public void setPRICE_PER_ROOM_WITH_GST(String pRICE_PER_ROOM_WITH_GST) {
		PRICE_PER_ROOM_WITH_GST = pRICE_PER_ROOM_WITH_GST;
	}
	public String getPER_NIGHT_AMOUNT() {
		return PER_NIGHT_AMOUNT;
	}
	public void setPER_NIGHT_AMOUNT(String pER_NIGHT_AMOUNT) {
		PER_NIGHT_AMOUNT = pER_NIGHT_AMOUNT;
	}
	public String getTOTAL_PRICE() {
		return TOTAL_PRICE;
	}
	public void setTOTAL_PRICE(String tOTAL_PRICE) {
		TOTAL_PRICE = tOTAL_PRICE;
	}
	/**
	 * TOTAL_PRICE is left out of this text, so a logged price shows every field but the total.
	 */
	@Override
	public String toString() {
		return "HotelRoomPrice [SBCS_PER_ROOM=" + SBCS_PER_ROOM + ", LAST_CANCEL_DATE=" + LAST_CANCEL_DATE
				+ ", PRICE_PER_ROOM_WITHOUT_GST=" + PRICE_PER_ROOM_WITHOUT_GST + ", ROOM_CODE=" + ROOM_CODE
				+ ", GTA_DYNAMIC_PROPERTY=" + GTA_DYNAMIC_PROPERTY + ", GST_PER_ROOM=" + GST_PER_ROOM
				+ ", BASE_PRICE_PER_ROOM=" + BASE_PRICE_PER_ROOM + ", OPTION_STATUS=" + OPTION_STATUS
				+ ", HECS_PER_ROOM=" + HECS_PER_ROOM + ", SELECTED=" + SELECTED + ", MEAL_PLAN=" + MEAL_PLAN
				+ ", ROOM_NAME=" + ROOM_NAME + ", PRICE_PER_ROOM=" + PRICE_PER_ROOM + ", CURRENCY_CODE="
				+ CURRENCY_CODE + ", ECS_PER_ROOM=" + ECS_PER_ROOM + ", PRICE_PER_ROOM_WITH_GST="
				+ PRICE_PER_ROOM_WITH_GST + ", PER_NIGHT_AMOUNT=" + PER_NIGHT_AMOUNT + "]";
	}
			
}
