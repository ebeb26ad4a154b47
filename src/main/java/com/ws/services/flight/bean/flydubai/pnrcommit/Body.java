/*
 * Wraps one CreatePNRResponse under a Body element for JAXB binding, and its toString delegates to
 * the nested response.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Body")
public class Body
{
	@XmlElement
	private CreatePNRResponse	CreatePNRResponse;

	/**
	 * @return the createPNRResponse
	 */
	public CreatePNRResponse getCreatePNRResponse()
	{
		return CreatePNRResponse;
	}

	/**
	 * @param createPNRResponse
	 *            the createPNRResponse to set
	 */
	public void setCreatePNRResponse(CreatePNRResponse createPNRResponse)
	{
		CreatePNRResponse = createPNRResponse;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("Body [CreatePNRResponse=");
		builder.append(CreatePNRResponse);
		builder.append("]");
		return builder.toString();
	}
}
