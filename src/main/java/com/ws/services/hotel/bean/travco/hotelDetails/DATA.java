/*
 * Holds one hotel's descriptive record as a flat set of mutable properties, each reached through a
 * matching getter and setter pair with no validation or conversion. Most properties are strings,
 * including STAR_RATE, so any numeric meaning is left to callers. Amenities are held through
 * ROOM_AMENITY and HOTEL_AMENITY wrappers, each carrying an array of code and name entries, and
 * extra details sit in an imported HOTEL_ADDITIONAL_DATA object. Only the implicit no-argument
 * constructor exists, so every field starts null, and the setters may be called in any order.
 */
package com.ws.services.hotel.bean.travco.hotelDetails;

import com.ws.services.hotel.bean.travco.HOTEL_ADDITIONAL_DATA;

public class DATA
{
	private String HOTEL_NAME;

	private String CATEGORY_NAME;

	private String CITY_CODE;

	/**
	 * The field shares its name with its type; Java reads ROOM_AMENITY as the type in declarations
	 * and as this field in expressions, so the accessors below still compile.
	 */
	private ROOM_AMENITY ROOM_AMENITY;

	private HOTEL_AMENITY HOTEL_AMENITY;

	private String ADDRESS;

	private String BOARD_BASIS_NAME;

	private String COUNTRY_CODE;

	/**
	 * Typed with the class imported from the parent travco package rather than one from this
	 * package; only the reference is kept here.
	 */
	private HOTEL_ADDITIONAL_DATA HOTEL_ADDITIONAL_DATA;

	private String CATEGORY_CODE;

	private String BOARD_BASIS_CODE;

	/**
	 * Kept as text, so values are neither parsed nor range-checked; comparing or sorting ratings
	 * needs conversion by the caller.
	 */
	private String STAR_RATE;

	private String TELEPHONE_NO;

	private String CITY_NAME;

	private String POST_CODE;

	private String PRINCIPAL_CODE;

	private String FAX_NO;

	private String HOTEL_CODE;

	/**
	 * Image paths are stored exactly as given; nothing here checks that they are non-empty or
	 * point anywhere.
	 */
	private String HOTEL_FRONT_IMAGE_PATH;

	private String COUNTRY_NAME;

	private String PRINCIPAL_NAME;

	private String EMAIL_ADDRESS;

	private String HOTEL_BED_ROOM_IMAGE_PATH;

	private String HOTEL_MAP_IMAGE_PATH;

	public String getHOTEL_NAME ()
	{
		return HOTEL_NAME;
	}

	/**
	 * Each setter stores its argument unchanged, including null or blank strings, and a later call
	 * simply overwrites the earlier value.
	 */
	public void setHOTEL_NAME (String HOTEL_NAME)
	{
		this.HOTEL_NAME = HOTEL_NAME;
	}

	public String getCATEGORY_NAME ()
	{
		return CATEGORY_NAME;
	}

	public void setCATEGORY_NAME (String CATEGORY_NAME)
	{
		this.CATEGORY_NAME = CATEGORY_NAME;
	}

	public String getCITY_CODE ()
	{
		return CITY_CODE;
	}

	public void setCITY_CODE (String CITY_CODE)
	{
		this.CITY_CODE = CITY_CODE;
	}

	/**
	 * Returns the stored wrapper itself, so changes made through it show up in this record.
	 */
	public ROOM_AMENITY getROOM_AMENITY ()
	{
		return ROOM_AMENITY;
	}

	public void setROOM_AMENITY (ROOM_AMENITY ROOM_AMENITY)
	{
		// The parameter shadows the field, hence this.ROOM_AMENITY; passing null is accepted and
		// clears the amenity group.
		this.ROOM_AMENITY = ROOM_AMENITY;
	}

	public HOTEL_AMENITY getHOTEL_AMENITY ()
	{
		return HOTEL_AMENITY;
	}

	public void setHOTEL_AMENITY (HOTEL_AMENITY HOTEL_AMENITY)
	{
		this.HOTEL_AMENITY = HOTEL_AMENITY;
	}

	public String getADDRESS ()
	{
		return ADDRESS;
	}

	public void setADDRESS (String ADDRESS)
	{
		this.ADDRESS = ADDRESS;
	}

	public String getBOARD_BASIS_NAME ()
	{
		return BOARD_BASIS_NAME;
	}

	public void setBOARD_BASIS_NAME (String BOARD_BASIS_NAME)
	{
		this.BOARD_BASIS_NAME = BOARD_BASIS_NAME;
	}

	public String getCOUNTRY_CODE ()
	{
		return COUNTRY_CODE;
	}

	public void setCOUNTRY_CODE (String COUNTRY_CODE)
	{
		this.COUNTRY_CODE = COUNTRY_CODE;
	}

	public HOTEL_ADDITIONAL_DATA getHOTEL_ADDITIONAL_DATA ()
	{
		return HOTEL_ADDITIONAL_DATA;
	}

	public void setHOTEL_ADDITIONAL_DATA (HOTEL_ADDITIONAL_DATA HOTEL_ADDITIONAL_DATA)
	{
		this.HOTEL_ADDITIONAL_DATA = HOTEL_ADDITIONAL_DATA;
	}

	public String getCATEGORY_CODE ()
	{
		return CATEGORY_CODE;
	}

	public void setCATEGORY_CODE (String CATEGORY_CODE)
	{
		this.CATEGORY_CODE = CATEGORY_CODE;
	}

	public String getBOARD_BASIS_CODE ()
	{
		return BOARD_BASIS_CODE;
	}

	public void setBOARD_BASIS_CODE (String BOARD_BASIS_CODE)
	{
		this.BOARD_BASIS_CODE = BOARD_BASIS_CODE;
	}

	public String getSTAR_RATE ()
	{
		return STAR_RATE;
	}

	public void setSTAR_RATE (String STAR_RATE)
	{
		this.STAR_RATE = STAR_RATE;
	}

	public String getTELEPHONE_NO ()
	{
		return TELEPHONE_NO;
	}

	public void setTELEPHONE_NO (String TELEPHONE_NO)
	{
		this.TELEPHONE_NO = TELEPHONE_NO;
	}

	public String getCITY_NAME ()
	{
		return CITY_NAME;
	}

	public void setCITY_NAME (String CITY_NAME)
	{
		this.CITY_NAME = CITY_NAME;
	}

	public String getPOST_CODE ()
	{
		return POST_CODE;
	}

	public void setPOST_CODE (String POST_CODE)
	{
		this.POST_CODE = POST_CODE;
	}

	public String getPRINCIPAL_CODE ()
	{
		return PRINCIPAL_CODE;
	}

	public void setPRINCIPAL_CODE (String PRINCIPAL_CODE)
	{
		this.PRINCIPAL_CODE = PRINCIPAL_CODE;
	}

	public String getFAX_NO ()
	{
		return FAX_NO;
	}

	public void setFAX_NO (String FAX_NO)
	{
		this.FAX_NO = FAX_NO;
	}

	public String getHOTEL_CODE ()
	{
		return HOTEL_CODE;
	}

	public void setHOTEL_CODE (String HOTEL_CODE)
	{
		this.HOTEL_CODE = HOTEL_CODE;
	}

	public String getHOTEL_FRONT_IMAGE_PATH ()
	{
		return HOTEL_FRONT_IMAGE_PATH;
	}

	public void setHOTEL_FRONT_IMAGE_PATH (String HOTEL_FRONT_IMAGE_PATH)
	{
		this.HOTEL_FRONT_IMAGE_PATH = HOTEL_FRONT_IMAGE_PATH;
	}

	public String getCOUNTRY_NAME ()
	{
		return COUNTRY_NAME;
	}

	public void setCOUNTRY_NAME (String COUNTRY_NAME)
	{
		this.COUNTRY_NAME = COUNTRY_NAME;
	}

	public String getPRINCIPAL_NAME ()
	{
		return PRINCIPAL_NAME;
	}

	public void setPRINCIPAL_NAME (String PRINCIPAL_NAME)
	{
		this.PRINCIPAL_NAME = PRINCIPAL_NAME;
	}

	public String getEMAIL_ADDRESS ()
	{
		return EMAIL_ADDRESS;
	}

	public void setEMAIL_ADDRESS (String EMAIL_ADDRESS)
	{
		this.EMAIL_ADDRESS = EMAIL_ADDRESS;
	}

	public String getHOTEL_BED_ROOM_IMAGE_PATH ()
	{
		return HOTEL_BED_ROOM_IMAGE_PATH;
	}

	public void setHOTEL_BED_ROOM_IMAGE_PATH (String HOTEL_BED_ROOM_IMAGE_PATH)
	{
		this.HOTEL_BED_ROOM_IMAGE_PATH = HOTEL_BED_ROOM_IMAGE_PATH;
	}

	public String getHOTEL_MAP_IMAGE_PATH ()
	{
		return HOTEL_MAP_IMAGE_PATH;
	}

	public void setHOTEL_MAP_IMAGE_PATH (String HOTEL_MAP_IMAGE_PATH)
	{
		this.HOTEL_MAP_IMAGE_PATH = HOTEL_MAP_IMAGE_PATH;
	}

	@Override
	public String toString()
	{
		// Builds a bracketed name = value list in field order; unset fields appear as the text
		// null, and the nested objects render through their own toString, which for the amenity
		// wrappers prints the array reference rather than its entries.
		return "ClassPojo [HOTEL_NAME = "+HOTEL_NAME+", CATEGORY_NAME = "+CATEGORY_NAME+", CITY_CODE = "+CITY_CODE+", ROOM_AMENITY = "+ROOM_AMENITY+", HOTEL_AMENITY = "+HOTEL_AMENITY+", ADDRESS = "+ADDRESS+", BOARD_BASIS_NAME = "+BOARD_BASIS_NAME+", COUNTRY_CODE = "+COUNTRY_CODE+", HOTEL_ADDITIONAL_DATA = "+HOTEL_ADDITIONAL_DATA+", CATEGORY_CODE = "+CATEGORY_CODE+", BOARD_BASIS_CODE = "+BOARD_BASIS_CODE+", STAR_RATE = "+STAR_RATE+", TELEPHONE_NO = "+TELEPHONE_NO+", CITY_NAME = "+CITY_NAME+", POST_CODE = "+POST_CODE+", PRINCIPAL_CODE = "+PRINCIPAL_CODE+", FAX_NO = "+FAX_NO+", HOTEL_CODE = "+HOTEL_CODE+", HOTEL_FRONT_IMAGE_PATH = "+HOTEL_FRONT_IMAGE_PATH+", COUNTRY_NAME = "+COUNTRY_NAME+", PRINCIPAL_NAME = "+PRINCIPAL_NAME+", EMAIL_ADDRESS = "+EMAIL_ADDRESS+", HOTEL_BED_ROOM_IMAGE_PATH = "+HOTEL_BED_ROOM_IMAGE_PATH+", HOTEL_MAP_IMAGE_PATH = "+HOTEL_MAP_IMAGE_PATH+"]";
	}
}
