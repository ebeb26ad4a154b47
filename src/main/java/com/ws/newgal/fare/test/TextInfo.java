/*
 * Stores the given list reference itself, not a copy.
 */
package com.ws.newgal.fare.test;

import java.util.List;

public class TextInfo {
	private List<String> textList;

	public void setTextList(List<String> textList) {
		this.textList = textList;
	}
}
