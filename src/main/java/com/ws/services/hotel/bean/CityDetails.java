/*
 * Carries one city's names, ids and codes along with those of its region and country, as ten
 * independent strings. Nothing ties a city to its region or country beyond the values a caller
 * stores, and each field is null until set.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class CityDetails implements Serializable {

	private static final long serialVersionUID = 1L;
	private String cityCode;
	/**
	 * Id and code fields are text, so they compare by exact characters: "07" and "7" are different
	 * values.
	 */
	private String cityId;
	private String cityJpdCode;
	private String cityName;
	private String countryId;
	private String countryJpdCode;
	private String countryName;
	/**
	 * Region fields stay null when a caller sets only the city and country values; no getter fills
	 * them in.
	 */
	private String regionId;
	private String regionJpdCode;
	private String regionName;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityJpdCode() {
		return cityJpdCode;
	}

	public void setCityJpdCode(String cityJpdCode) {
		this.cityJpdCode = cityJpdCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getCountryJpdCode() {
		return countryJpdCode;
	}

	public void setCountryJpdCode(String countryJpdCode) {
		this.countryJpdCode = countryJpdCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public String getRegionJpdCode() {
		return regionJpdCode;
	}

	public void setRegionJpdCode(String regionJpdCode) {
		this.regionJpdCode = regionJpdCode;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
}
