package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Fields left null are dropped from the Jackson output rather than written as null, so clients
 * must treat a missing key and a null value alike.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RateInfoBean implements Serializable {
	
	/**
	 * Fixed at 1 so serialized forms stay readable across builds; change it only when a field
	 * change breaks compatibility with stored or sent instances.
	 */
	private static final long serialVersionUID = 1L;
	
	private String priceBreakDown;

	private String promo;

	private String rateChange;

	/**
	 * Head counts are kept as strings, so any arithmetic on them has to parse them first and deal
	 * with null or non-numeric text.
	 */
	private String noOfAdults;

	private String noOfChildrens;

	private ChargeableRateInfoBean chargeableRate;

	private List<RoomBean> roomBean;

	private String currentAllotment;
	
	/**
	 * Raw List marked transient, so Java serialization skips it and a deserialized copy has null
	 * here; Jackson still writes it through the getter.
	 */
	private transient List cancellationPolicies;
	
	/**
	 * A boxed Double, so an unset total stays null and is left out of the JSON instead of
	 * appearing as 0.0.
	 */
	private Double total;

	/**
	 * @return the priceBreakDown
	 */
	public String getPriceBreakDown() {
		return priceBreakDown;
	}

	/**
	 * @param priceBreakDown
	 *            the priceBreakDown to set
	 */
	public void setPriceBreakDown(String priceBreakDown) {
		this.priceBreakDown = priceBreakDown;
	}

	/**
	 * @return the promo
	 */
	public String getPromo() {
		return promo;
	}

	/**
	 * @param promo
	 *            the promo to set
	 */
	public void setPromo(String promo) {
		this.promo = promo;
	}

	/**
	 * @return the rateChange
	 */
	public String getRateChange() {
		return rateChange;
	}

	/**
	 * @param rateChange
	 *            the rateChange to set
	 */
	public void setRateChange(String rateChange) {
		this.rateChange = rateChange;
	}

	/**
	 * @return the noOfAdults
	 */
	public String getNoOfAdults() {
		return noOfAdults;
	}

	/**
	 * @param noOfAdults
	 *            the noOfAdults to set
	 */
	public void setNoOfAdults(String noOfAdults) {
		this.noOfAdults = noOfAdults;
	}

	/**
	 * @return the noOfChildrens
	 */
	public String getNoOfChildrens() {
		return noOfChildrens;
	}

	/**
	 * @param noOfChildrens
	 *            the noOfChildrens to set
	 */
	public void setNoOfChildrens(String noOfChildrens) {
		this.noOfChildrens = noOfChildrens;
	}

	/**
	 * @return the chargeableRate
	 */
	public ChargeableRateInfoBean getChargeableRate() {
		return chargeableRate;
	}

	/**
	 * @param chargeableRate
	 *            the chargeableRate to set
	 */
	public void setChargeableRate(ChargeableRateInfoBean chargeableRate) {
		this.chargeableRate = chargeableRate;
	}

	/**
	 * @return the roomBean
	 */
	public List<RoomBean> getRoomBean() {
		return roomBean;
	}

	/**
	 * @param roomBean
	 *            the roomBean to set
	 */
	public void setRoomBean(List<RoomBean> roomBean) {
		this.roomBean = roomBean;
	}

	/**
	 * @return the currentAllotment
	 */
	public String getCurrentAllotment() {
		return currentAllotment;
	}

	/**
	 * @param currentAllotment the currentAllotment to set
	 */
	public void setCurrentAllotment(String currentAllotment) {
		this.currentAllotment = currentAllotment;
	}

	/**
	 * @return the cancellationPolicies
	 */
	public List getCancellationPolicies() {
		return cancellationPolicies;
	}

	/**
	 * @param cancellationPolicies the cancellationPolicies to set
	 */
	public void setCancellationPolicies(List cancellationPolicies) {
		this.cancellationPolicies = cancellationPolicies;
	}

	/**
	 * @return the total
	 */
	public Double getTotal() {
		return total;
	}

	/**
	 * @param total the total to set
	 */
	public void setTotal(Double total) {
		this.total = total;
	}

	/**
	 * Prints every field, including the transient policies list and nested beans, so its output
	 * depends on their own toString methods.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RateInfoBean [priceBreakDown=");
		builder.append(priceBreakDown);
		builder.append(", promo=");
		builder.append(promo);
		builder.append(", rateChange=");
		builder.append(rateChange);
		builder.append(", noOfAdults=");
		builder.append(noOfAdults);
		builder.append(", noOfChildrens=");
		builder.append(noOfChildrens);
		builder.append(", chargeableRate=");
		builder.append(chargeableRate);
		builder.append(", roomBean=");
		builder.append(roomBean);
		builder.append(", currentAllotment=");
		builder.append(currentAllotment);
		builder.append(", cancellationPolicies=");
		builder.append(cancellationPolicies);
		builder.append(", total=");
		builder.append(total);
		builder.append("]");
		return builder.toString();
	}

}
