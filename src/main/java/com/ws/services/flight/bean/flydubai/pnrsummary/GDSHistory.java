/*
 * Holds one GDS history entry as a JAXB-bound bean. An unmarshaller fills it from a GDSHistory
 * element through the setters, a marshaller writes it back through the annotated getters, and
 * toString renders every field for logging. It relies on the implicit no-argument constructor, so
 * any constructor added with arguments must keep a no-argument one beside it.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "GDSHistory")
public class GDSHistory {

	/**
	 * Integer rather than int, so a missing GDSMessageID element leaves null instead of 0.
	 */
	private Integer GDSMessageID;
	private String key;
	private String recordLocator;
	private String messageType;
	/**
	 * JAXB binds Calendar to xs:dateTime, so the XML text is parsed into a date-time rather than
	 * kept raw; toString prints Calendar's own long form, not that text.
	 */
	private Calendar messageDate;
	private String CRSCode;
	private String GDSMessage;

	@XmlElement(name = "GDSMessageID")
	public Integer getGDSMessageID() {
		return GDSMessageID;
	}

	public void setGDSMessageID(Integer gDSMessageID) {
		GDSMessageID = gDSMessageID;
	}

	@XmlElement(name = "Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name = "RecordLocator")
	public String getRecordLocator() {
		return recordLocator;
	}

	public void setRecordLocator(String recordLocator) {
		this.recordLocator = recordLocator;
	}

	@XmlElement(name = "MessageType")
	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	@XmlElement(name = "MessageDate")
	public Calendar getMessageDate() {
		return messageDate;
	}

	public void setMessageDate(Calendar messageDate) {
		this.messageDate = messageDate;
	}

	@XmlElement(name = "CRSCode")
	public String getCRSCode() {
		return CRSCode;
	}

	public void setCRSCode(String cRSCode) {
		CRSCode = cRSCode;
	}

	@XmlElement(name = "GDSMessage")
	public String getGDSMessage() {
		return GDSMessage;
	}

	public void setGDSMessage(String gDSMessage) {
		GDSMessage = gDSMessage;
	}

	@Override
	public String toString() {
		return "GDSHistory [GDSMessageID=" + GDSMessageID + ", key=" + key
				+ ", recordLocator=" + recordLocator + ", messageType="
				+ messageType + ", messageDate=" + messageDate + ", CRSCode="
				+ CRSCode + ", GDSMessage=" + GDSMessage + "]";
	}

}
