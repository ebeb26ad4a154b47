/*
 * Returns at most one Product together with an ErrorResponseMsg slot, on top of
 * AbstractResponseBean. The setters keep whatever references they get, so either field may be
 * null.
 */
package com.ws.services.insurance.bean.product;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.insurance.bean.policy.ErrorResponseMsg;

public class ProductDetailsResponseBean extends AbstractResponseBean {
	private ErrorResponseMsg errorResponseMsg;
	private Product product;

	public ErrorResponseMsg getErrorResponseMsg() {
		return errorResponseMsg;
	}
	public void setErrorResponseMsg(ErrorResponseMsg errorResponseMsg) {
		this.errorResponseMsg = errorResponseMsg;
	}
	public Product getProduct() {
		return product;
	}
	public void setProduct(Product product) {
		this.product = product;
	}
}
