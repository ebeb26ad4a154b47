/*
 * Fare rule key for search results: a fare info reference, a provider code and a key, all kept as
 * strings. It has the same simple name as the holder in the fare package but a key field instead
 * of content, so imports decide which one is used.
 */
package com.ws.newgal.flightsearch.test;

public class FareRuleKey {
	private String fareInfoRef;
    private String providerCode;
    private String key;
    
	public String getFareInfoRef() {
		return fareInfoRef;
	}
	public void setFareInfoRef(String fareInfoRef) {
		this.fareInfoRef = fareInfoRef;
	}
	public String getProviderCode() {
		return providerCode;
	}
	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	@Override
	public String toString() {
		return "FareRuleKey [fareInfoRef=" + fareInfoRef
				+ ", providerCode=" + providerCode + ", key=" + key + "]";
	}
	

}
