/*
 * Serializable pair of a supplier id and a chain code, both Strings, with plain accessors;
 * serialVersionUID is pinned to 1L so the serialized form keeps a fixed version id.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelSupplierBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String supplierId;
	private String chainCode;

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getChainCode() {
		return chainCode;
	}

	public void setChainCode(String chainCode) {
		this.chainCode = chainCode;
	}

}
