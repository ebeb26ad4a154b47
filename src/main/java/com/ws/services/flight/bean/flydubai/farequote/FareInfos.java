/*
 * Wraps a FareInfos element that holds one FareInfo, which JAXB binds from the FareInfo child.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FareInfos")
public class FareInfos {

	/**
	 * A single object rather than an array like the tax and commission wrappers, so only one
	 * FareInfo is modelled for each FareInfos element.
	 */
	private FareInfo fareInfo;

	@XmlElement(name = "FareInfo")
	public FareInfo getFareInfo() {
		return fareInfo;
	}

	public void setFareInfo(FareInfo fareInfo) {
		this.fareInfo = fareInfo;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FareInfos [fareInfo=");
		builder.append(fareInfo);
		builder.append("]");
		return builder.toString();
	}
    
}
