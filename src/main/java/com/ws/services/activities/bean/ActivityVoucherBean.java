/*
 * Four string fields with plain accessors, describing one voucher entry.
 */
package com.ws.services.activities.bean;

public class ActivityVoucherBean {
	private String language;
	private String mimeType;
	/**
	 * url is kept as a raw string. Nothing checks that it is well formed or that it matches
	 * mimeType.
	 */
	private String url;
	private String voucherCode;

	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getMimeType() {
		return mimeType;
	}
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getVoucherCode() {
		return voucherCode;
	}
	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}
}
