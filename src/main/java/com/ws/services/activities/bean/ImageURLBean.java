/*
 * Five string fields describing one image resource, with plain accessors.
 */
package com.ws.services.activities.bean;

public class ImageURLBean {
	/**
	 * dpi, height and width are strings, so values like "" or "abc" are accepted. Any size
	 * arithmetic needs parsing by the caller.
	 */
	private String dpi;
	private String height;
	private String resource;
	private String sizeType;
	private String width;

	public String getDpi() {
		return dpi;
	}
	public void setDpi(String dpi) {
		this.dpi = dpi;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getResource() {
		return resource;
	}
	public void setResource(String resource) {
		this.resource = resource;
	}
	public String getSizeType() {
		return sizeType;
	}
	public void setSizeType(String sizeType) {
		this.sizeType = sizeType;
	}
	public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
}
