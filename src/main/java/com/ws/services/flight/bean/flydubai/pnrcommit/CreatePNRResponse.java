/*
 * Top-level JAXB binding for a CreatePNRResponse element that holds one CreatePNRResult child. It
 * declares no XmlAccessorType, so binding access follows the JAXB default or any package-level
 * setting.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CreatePNRResponse")
public class CreatePNRResponse {
	@XmlElement
	private CreatePNRResult CreatePNRResult;

	public CreatePNRResult getCreatePNRResult() {
		return CreatePNRResult;
	}

	public void setCreatePNRResult(CreatePNRResult createPNRResult) {
		CreatePNRResult = createPNRResult;
	}

	@Override
	public String toString() {
		return "CreatePNRResponse [CreatePNRResult=" + CreatePNRResult + "]";
	}
}
