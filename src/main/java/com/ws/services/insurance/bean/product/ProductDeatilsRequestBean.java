/*
 * Adds a single productId String to AbstractRequestBean, with no check that it is set.
 */
package com.ws.services.insurance.bean.product;

import com.ws.interaction.base.AbstractRequestBean;

public class ProductDeatilsRequestBean extends AbstractRequestBean {
	private String productId;

	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
}
