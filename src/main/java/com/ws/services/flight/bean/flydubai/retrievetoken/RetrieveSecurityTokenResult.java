/*
 * End of the chain Body to RetrieveSecurityTokenResponse to this class. It holds the security
 * token string and an Exceptions wrapper, each bound from its own child element and left null when
 * that element is absent.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RetrieveSecurityTokenResult")
public class RetrieveSecurityTokenResult {

	private Exceptions exceptions;
	private String securityToken;

	@XmlElement(name = "Exceptions")
	public Exceptions getExceptions() {
		return exceptions;
	}

	public void setExceptions(Exceptions exceptions) {
		this.exceptions = exceptions;
	}

	@XmlElement(name = "SecurityToken")
	public String getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	@Override
	public String toString() {
		return "RetrieveSecurityTokenResult [exceptions=" + exceptions + ", securityToken=" + securityToken + "]";
	}

}
