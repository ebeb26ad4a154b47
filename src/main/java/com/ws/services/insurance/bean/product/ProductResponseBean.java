/*
 * Returns a list of products on top of AbstractResponseBean; despite its singular name, the
 * product field is a List.
 */
package com.ws.services.insurance.bean.product;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;

public class ProductResponseBean extends AbstractResponseBean {
	private List<Product> product;

	public List<Product> getProduct() {
		return product;
	}
	public void setProduct(List<Product> product) {
		this.product = product;
	}
}
