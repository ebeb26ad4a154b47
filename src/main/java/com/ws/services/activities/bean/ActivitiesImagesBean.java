/*
 * Describes one media item of an activity: its display order, MIME type, a show setting and a list
 * of image URLs, all stored as given with no checks.
 */
package com.ws.services.activities.bean;

import java.io.Serializable;
import java.util.List;

public class ActivitiesImagesBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Held as text, so comparing values as strings ranks "10" ahead of "2".
	 */
	private String visualizationOrder;
	private String mimeType;
	private List<ImageURLBean>  imageURLList;
	/**
	 * A string rather than a boolean; which values mean the image is shown is left to callers.
	 */
	private String showImage;
	
	public List<ImageURLBean> getImageURLList() {
		return imageURLList;
	}
	public void setImageURLList(List<ImageURLBean> imageURLList) {
		this.imageURLList = imageURLList;
	}
	public String getVisualizationOrder() {
		return visualizationOrder;
	}
	public void setVisualizationOrder(String visualizationOrder) {
		this.visualizationOrder = visualizationOrder;
	}
	public String getMimeType() {
		return mimeType;
	}
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	
	
	public String getShowImage() {
		return showImage;
	}
	public void setShowImage(String showImage) {
		this.showImage = showImage;
	}
	
	
	
}
