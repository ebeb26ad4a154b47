/*
 * Groups a chapter title and display string with a list of CarSection entries.
 */
package com.ws.services.carbooking.bean;

import java.util.List;

public class CarChapters {
	private String chapterTitle;
	private String display;
	/**
	 * Stored by reference and null until set.
	 */
	private List<CarSection> sectionList;

	public String getChapterTitle() {
		return chapterTitle;
	}
	public void setChapterTitle(String chapterTitle) {
		this.chapterTitle = chapterTitle;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public List<CarSection> getSectionList() {
		return sectionList;
	}
	public void setSectionList(List<CarSection> sectionList) {
		this.sectionList = sectionList;
	}
}
