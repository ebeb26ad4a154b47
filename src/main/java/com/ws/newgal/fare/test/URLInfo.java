/*
 * Stores one URL string as passed, with no format check.
 */
package com.ws.newgal.fare.test;

public class URLInfo {
	private String URL;

	public void setURL(String URL) {
		this.URL = URL;
	}
}
