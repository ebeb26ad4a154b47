/*
 * Describes the single rate attached to a booking: refundability, rate type, promotion flags,
 * price breakdown and cancellation text, plus the charge details and room group from the search
 * package and a CancelPolicyInfoList. RateInfos holds one of these and HotelBookResponseBean holds
 * the RateInfos, so data flows from the response to RateInfos to RateInfo to its cancel policies.
 * Flags such as nonRefundable and promo are Strings, not booleans.
 */
package com.ws.services.hotel.bean.expedia.bookhotel;

import com.ws.services.hotel.bean.expedia.hotelSearch.ChargeableRateInfo;
import com.ws.services.hotel.bean.expedia.hotelSearch.RoomGroup;

public class RateInfo {
	/**
	 * Held as text; reading it as a flag needs an explicit comparison, e.g. Boolean.parseBoolean,
	 * which yields false for null.
	 */
	private String nonRefundable;
	private String rateType;
	private ChargeableRateInfo ChargeableRateInfo;
	private String rateChange;
	private RoomGroup RoomGroup;
	private String promo;
	private String priceBreakdown;
	/**
	 * Reaching one CancelPolicyInfo takes getCancelPolicyInfoList().getCancelPolicyInfo(), and
	 * either step may return null.
	 */
	private CancelPolicyInfoList CancelPolicyInfoList;
	private String promoType;
	private String cancellationPolicy;

	public String getNonRefundable() {
		return nonRefundable;
	}

	public void setNonRefundable(String nonRefundable) {
		this.nonRefundable = nonRefundable;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public ChargeableRateInfo getChargeableRateInfo() {
		return ChargeableRateInfo;
	}

	public void setChargeableRateInfo(ChargeableRateInfo ChargeableRateInfo) {
		this.ChargeableRateInfo = ChargeableRateInfo;
	}

	public String getRateChange() {
		return rateChange;
	}

	public void setRateChange(String rateChange) {
		this.rateChange = rateChange;
	}

	public RoomGroup getRoomGroup() {
		return RoomGroup;
	}

	public void setRoomGroup(RoomGroup RoomGroup) {
		this.RoomGroup = RoomGroup;
	}

	public String getPromo() {
		return promo;
	}

	public void setPromo(String promo) {
		this.promo = promo;
	}

	public String getPriceBreakdown() {
		return priceBreakdown;
	}

	public void setPriceBreakdown(String priceBreakdown) {
		this.priceBreakdown = priceBreakdown;
	}

	public CancelPolicyInfoList getCancelPolicyInfoList() {
		return CancelPolicyInfoList;
	}

	public void setCancelPolicyInfoList(CancelPolicyInfoList CancelPolicyInfoList) {
		this.CancelPolicyInfoList = CancelPolicyInfoList;
	}

	public String getPromoType() {
		return promoType;
	}

	public void setPromoType(String promoType) {
		this.promoType = promoType;
	}

	public String getCancellationPolicy() {
		return cancellationPolicy;
	}

	public void setCancellationPolicy(String cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}

	/**
	 * Prints each field twice, once directly and once through its getter, then the class, the
	 * Object hash code and Object's own toString, so the output differs between two instances with
	 * equal field values.
	 */
	@Override
	public String toString() {
		return "RateInfo [nonRefundable=" + nonRefundable + ", rateType=" + rateType + ", ChargeableRateInfo="
				+ ChargeableRateInfo + ", rateChange=" + rateChange + ", RoomGroup=" + RoomGroup + ", promo=" + promo
				+ ", priceBreakdown=" + priceBreakdown + ", CancelPolicyInfoList=" + CancelPolicyInfoList
				+ ", promoType=" + promoType + ", cancellationPolicy=" + cancellationPolicy + ", getNonRefundable()="
				+ getNonRefundable() + ", getRateType()=" + getRateType() + ", getChargeableRateInfo()="
				+ getChargeableRateInfo() + ", getRateChange()=" + getRateChange() + ", getRoomGroup()="
				+ getRoomGroup() + ", getPromo()=" + getPromo() + ", getPriceBreakdown()=" + getPriceBreakdown()
				+ ", getCancelPolicyInfoList()=" + getCancelPolicyInfoList() + ", getPromoType()=" + getPromoType()
				+ ", getCancellationPolicy()=" + getCancellationPolicy() + ", getClass()=" + getClass() + ", hashCode()="
				+ hashCode() + ", toString()=" + super.toString() + "]";
	}
}
