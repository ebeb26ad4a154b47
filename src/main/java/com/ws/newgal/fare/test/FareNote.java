/*
 * Stores a note's content and key exactly as passed to its setters.
 */
package com.ws.newgal.fare.test;

public class FareNote {
	private String content;
	private String key;

	public void setContent(String content) {
		this.content = content;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
