/*
 * Describes one hotel image: its id, supplier id, name, caption, category and type, full and
 * thumbnail URLs, pixel height and width, and byte size. Unlike the request and response beans
 * around it, it extends no base class and implements Serializable directly.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelImageBean implements Serializable {

	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Byte size, height and width are strings rather than numbers, so any arithmetic on them needs
	 * parsing by the caller, and a non-numeric value is accepted here.
	 */
	private String byteSize;
	private String caption;
	private String category;
	private String height;
	private String hotelImageId;
	private String name;
	private String supplierId;
	private String thumbnailUrl;
	private String type;
	private String url;
	private String width;

	public String getByteSize() {
		return byteSize;
	}

	public void setByteSize(String byteSize) {
		this.byteSize = byteSize;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getHotelImageId() {
		return hotelImageId;
	}

	public void setHotelImageId(String hotelImageId) {
		this.hotelImageId = hotelImageId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
