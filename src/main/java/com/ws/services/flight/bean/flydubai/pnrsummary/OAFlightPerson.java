/*
 * Binds one OAFlightPerson element to a JAXB bean with its key, record number and person org ID,
 * read and written through the annotated getter and setter pairs; toString joins the three for
 * logging.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "OAFlightPerson")
public class OAFlightPerson {

	private String key;
	/**
	 * Both numeric fields are Integer, so an element left out of the XML stays null rather than 0.
	 */
	private Integer recordNumber;
	private Integer personOrgID;

	@XmlElement(name = "Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name = "RecordNumber")
	public Integer getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(Integer recordNumber) {
		this.recordNumber = recordNumber;
	}

	@XmlElement(name = "PersonOrgID")
	public Integer getPersonOrgID() {
		return personOrgID;
	}

	public void setPersonOrgID(Integer personOrgID) {
		this.personOrgID = personOrgID;
	}

	@Override
	public String toString() {
		return "OAFlightPerson [key=" + key + ", recordNumber=" + recordNumber
				+ ", personOrgID=" + personOrgID + "]";
	}

}
