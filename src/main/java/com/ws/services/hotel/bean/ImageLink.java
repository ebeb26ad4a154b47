/*
 * Serializable triple of strings for one image: a caption, a full image URL and a thumbnail URL,
 * stored exactly as given with no URL checking.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class ImageLink implements Serializable {

	private static final long serialVersionUID = 1L;
	private String caption;
	/**
	 * Either URL may be null independently of the other.
	 */
	private String imageUrl;
	private String thumbNailUrl;

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getThumbNailUrl() {
		return thumbNailUrl;
	}

	public void setThumbNailUrl(String thumbNailUrl) {
		this.thumbNailUrl = thumbNailUrl;
	}
}
