/*
 * Carries a price response as three independent fields, a size count, an FPackage and an
 * ErrorResponseMsg, each null until its setter runs.
 */
package com.ws.services.insurance.bean.product;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.insurance.bean.policy.ErrorResponseMsg;

public class ProductFamilyPriceResponseBean extends AbstractResponseBean {
	
	/**
	 * Integer rather than int, so a response whose size was never set reads back as null, not 0.
	 */
	private Integer size;
	private FPackage ffackage;
	
	private ErrorResponseMsg errorResponseMsg;

	public ErrorResponseMsg getErrorResponseMsg() {
		return errorResponseMsg;
	}

	public void setErrorResponseMsg(ErrorResponseMsg errorResponseMsg) {
		this.errorResponseMsg = errorResponseMsg;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public FPackage getFfackage() {
		return ffackage;
	}

	public void setFfackage(FPackage ffackage) {
		this.ffackage = ffackage;
	}

	@Override
	public String toString() {
		// Relies on the toString of FPackage and ErrorResponseMsg and prints null for any field
		// not set.
		return "ProductFamilyPriceResponseBean [size=" + size + ", ffackage="
				+ ffackage + ", errorResponseMsg=" + errorResponseMsg + "]";
	}
	
	

}
