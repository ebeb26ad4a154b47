package com.ws.services.util;

/**
 * An error a supplier path reports: its code and text, and the service and vendor it came from.
 */
public class WsErrorBean {
	/**
	 * All four fields start null and are set independently, so a bean may carry a code without a
	 * description or the reverse.
	 */
	private String errorCode;
	private String errorDesc;
	private String serviceName;
	private String vendorName;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
}
