/*
 * Binds one FareType XML element to four properties: a fare type ID, a name, a filter-remove value
 * and a nested FareInfos block. The JAXB annotations sit on the getters, and FareTypes gathers
 * instances of this class into an array.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name ="FareType" )
public class FareType {
	
	/**
	 * The XML element names come from the getter annotations, not from these field names. Scalars
	 * stay strings exactly as read, and an element missing from the input leaves its property
	 * null.
	 */
	private FareInfos fareInfos;
	private String fareTypeID;
	private String filterRemove;
	private String fareTypeName;
	
	@XmlElement(name ="FareInfos" )
	public FareInfos getFareInfos() {
		return fareInfos;
	}
	public void setFareInfos(FareInfos fareInfos) {
		this.fareInfos = fareInfos;
	}
	@XmlElement(name ="FareTypeID" )
	public String getFareTypeID() {
		return fareTypeID;
	}
	public void setFareTypeID(String fareTypeID) {
		this.fareTypeID = fareTypeID;
	}
	@XmlElement(name ="FilterRemove" )
	public String getFilterRemove() {
		return filterRemove;
	}
	public void setFilterRemove(String filterRemove) {
		this.filterRemove = filterRemove;
	}
	@XmlElement(name ="FareTypeName" )
	public String getFareTypeName() {
		return fareTypeName;
	}
	public void setFareTypeName(String fareTypeName) {
		this.fareTypeName = fareTypeName;
	}
	@Override
	public String toString() {
		return "FareType [fareInfos=" + fareInfos + ", fareTypeID="
				+ fareTypeID + ", filterRemove=" + filterRemove
				+ ", fareTypeName=" + fareTypeName + "]";
	}
	
	
}
