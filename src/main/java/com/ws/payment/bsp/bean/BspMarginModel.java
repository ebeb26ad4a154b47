/*
 * Holds one margin entry of a BspCommissionModel: four boolean flags named Economy,
 * PremiumEconomy, Business and First, the Integer codes fareType and amountType, and a child list
 * of BspMarginRbdModal entries. It has no logic beyond accessors and toString. Unknown JSON keys
 * are ignored on read under the org.codehaus Jackson mapper.
 */
package com.ws.payment.bsp.bean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BspMarginModel {

	private boolean isEconomy;
	private boolean isPremiumEconomy;
	private boolean isBusiness;
	private boolean isFirst;
	private Integer fareType;
	private Integer amountType;	
	/**
	 * Starts empty, but the setter swaps in the caller's list reference, which may be null.
	 */
	private List<BspMarginRbdModal> bspMarginRbdModalList = new ArrayList<>();

	public List<BspMarginRbdModal> getBspMarginRbdModalList() {
		return bspMarginRbdModalList;
	}

	public void setBspMarginRbdModalList(List<BspMarginRbdModal> bspMarginRbdModalList) {
		this.bspMarginRbdModalList = bspMarginRbdModalList;
	}

	/**
	 * The getIsEconomy/setIsEconomy naming makes Jackson use the key isEconomy, and likewise
	 * isPremiumEconomy, isBusiness and isFirst. This differs from BspCommissionModel's
	 * isCityBspModal accessor, whose key drops the "is".
	 */
	public boolean getIsEconomy() {
		return isEconomy;
	}

	public void setIsEconomy(boolean isEconomy) {
		this.isEconomy = isEconomy;
	}

	public boolean getIsPremiumEconomy() {
		return isPremiumEconomy;
	}

	public void setIsPremiumEconomy(boolean isPremiumEconomy) {
		this.isPremiumEconomy = isPremiumEconomy;
	}

	public boolean getIsBusiness() {
		return isBusiness;
	}

	public void setIsBusiness(boolean isBusiness) {
		this.isBusiness = isBusiness;
	}

	public boolean getIsFirst() {
		return isFirst;
	}

	public void setIsFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public Integer getFareType() {
		return fareType;
	}

	public void setFareType(Integer fareType) {
		this.fareType = fareType;
	}

	public Integer getAmountType() {
		return amountType;
	}

	public void setAmountType(Integer amountType) {
		this.amountType = amountType;
	}

	@Override
	public String toString() {
		return "BspMarginModel [isEconomy=" + isEconomy + ", isPremiumEconomy=" + isPremiumEconomy + ", isBusiness="
				+ isBusiness + ", isFirst=" + isFirst + ", fareType=" + fareType + ", amountType=" + amountType
				+ ", bspMarginRbdModalList=" + bspMarginRbdModalList + "]";
	}

}
