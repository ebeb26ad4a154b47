/*
 * Describes one rate offer: promotion details, refund and rate-type values, an allotment figure
 * and a cancellation policy, all as Strings. It also holds a RoomGroup and a ChargeableRateInfo
 * with the priced figures. RateInfos holds one of these, and every setter stores its value as
 * given, without checks.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

public class RateInfo
{
	private String promo;

	private String priceBreakdown;

	private String rateChange;

	/**
	 * Flags such as nonRefundable and promo are text, not booleans. Boolean.parseBoolean turns
	 * "true" in any letter case into true, and anything else, including null, into false.
	 */
	private String nonRefundable;

	private String rateType;

	private String promoId;

	private String promoDescription;

	private String promoType;

	/**
	 * currentAllotment is also text; parse it before comparing, since as Strings "10" sorts before
	 * "9".
	 */
	private String currentAllotment;

	private RoomGroup roomGroup;

	private ChargeableRateInfo chargeableRateInfo;
	
	private String cancellationPolicy;

	

	public String getCancellationPolicy()
	{
		return cancellationPolicy;
	}

	public void setCancellationPolicy(String cancellationPolicy)
	{
		this.cancellationPolicy = cancellationPolicy;
	}

	public String getPromoId()
	{
		return promoId;
	}

	public void setPromoId( String promoId )
	{
		this.promoId = promoId;
	}

	public String getPromoDescription()
	{
		return promoDescription;
	}

	public void setPromoDescription( String promoDescription )
	{
		this.promoDescription = promoDescription;
	}

	public String getPromoType()
	{
		return promoType;
	}

	public void setPromoType( String promoType )
	{
		this.promoType = promoType;
	}

	public String getNonRefundable()
	{
		return nonRefundable;
	}

	public void setNonRefundable( String nonRefundable )
	{
		this.nonRefundable = nonRefundable;
	}

	public String getRateType()
	{
		return rateType;
	}

	public void setRateType( String rateType )
	{
		this.rateType = rateType;
	}

	public ChargeableRateInfo getChargeableRateInfo()
	{
		return chargeableRateInfo;
	}

	public void setChargeableRateInfo( ChargeableRateInfo chargeableRateInfo )
	{
		this.chargeableRateInfo = chargeableRateInfo;
	}

	public String getRateChange()
	{
		return rateChange;
	}

	public void setRateChange( String rateChange )
	{
		this.rateChange = rateChange;
	}

	public RoomGroup getRoomGroup()
	{
		return roomGroup;
	}

	public void setRoomGroup( RoomGroup roomGroup )
	{
		this.roomGroup = roomGroup;
	}

	public String getCurrentAllotment()
	{
		return currentAllotment;
	}

	public void setCurrentAllotment( String currentAllotment )
	{
		this.currentAllotment = currentAllotment;
	}

	public String getPromo()
	{
		return promo;
	}

	public void setPromo( String promo )
	{
		this.promo = promo;
	}

	public String getPriceBreakdown()
	{
		return priceBreakdown;
	}

	public void setPriceBreakdown( String priceBreakdown )
	{
		this.priceBreakdown = priceBreakdown;
	}

	/**
	 * Includes only nonRefundable, rateType, rateChange, roomGroup, currentAllotment, promo and
	 * priceBreakdown. promoId, promoDescription, promoType, chargeableRateInfo and
	 * cancellationPolicy do not appear in this text, so log them separately when they are needed.
	 */
	@Override
	public String toString()
	{
		return "RateInfo [nonRefundable=" + nonRefundable + ", rateType=" + rateType + ", rateChange=" + rateChange + ", roomGroup=" + roomGroup + ", currentAllotment=" + currentAllotment
				+ ", promo=" + promo + ", priceBreakdown=" + priceBreakdown + "]";
	}

}
