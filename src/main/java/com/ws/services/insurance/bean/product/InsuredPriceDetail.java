/*
 * Ties an int id to a list of per-passenger price rows.
 */
package com.ws.services.insurance.bean.product;

import java.util.List;

public class InsuredPriceDetail {
	/**
	 * This is a primitive int, so it reads 0 when never set.
	 */
	private int id;
	private List<PriceDetailPaxWise> paxWisePrice;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public List<PriceDetailPaxWise> getPaxWisePrice() {
		return paxWisePrice;
	}
	public void setPaxWisePrice(List<PriceDetailPaxWise> paxWisePrice) {
		this.paxWisePrice = paxWisePrice;
	}
}
