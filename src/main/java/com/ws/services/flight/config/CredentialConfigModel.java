/*
 * Both parts are plain strings. No lookup by name happens here, so duplicate names in a list are
 * simply kept side by side.
 */
package com.ws.services.flight.config;

/**
 * One name/value pair of a supplier's credentials and endpoints.
 */
public class CredentialConfigModel {
	private String credentialName;
	private String credentialValue;

	public String getCredentialName() {
		return credentialName;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}

	public String getCredentialValue() {
		return credentialValue;
	}

	public void setCredentialValue(String credentialValue) {
		this.credentialValue = credentialValue;
	}
}
