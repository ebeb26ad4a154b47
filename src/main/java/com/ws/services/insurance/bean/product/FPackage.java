/*
 * Groups a list of FProduct with a list of PriceDetail; nothing here matches entries of one list
 * to the other.
 */
package com.ws.services.insurance.bean.product;

import java.util.List;

public class FPackage {
	private List<FProduct> fProduct;
	private List<PriceDetail> priceDetail;

	/**
	 * The accessor names keep the lowercase f of the field.
	 */
	public List<FProduct> getfProduct() {
		return fProduct;
	}
	public void setfProduct(List<FProduct> fProduct) {
		this.fProduct = fProduct;
	}
	public List<PriceDetail> getPriceDetail() {
		return priceDetail;
	}
	public void setPriceDetail(List<PriceDetail> priceDetail) {
		this.priceDetail = priceDetail;
	}
}
