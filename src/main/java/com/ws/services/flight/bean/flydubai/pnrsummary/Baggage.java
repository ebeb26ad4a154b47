/*
 * Holds one Baggage element as a JAXB bean, the type carried in the bags array of AirlinePerson.
 * Each annotated getter names the child tag that fills its field, and absent tags leave the
 * wrapper-typed fields null. toString prints all ten fields in declaration order.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Baggage")
public class Baggage {
	private Integer bagId;
	private String key;
	private Integer bagNumber;
	/**
	 * The weight is a BigDecimal, so the decimal text keeps its exact digits and scale.
	 */
	private BigDecimal bagWeight;
	private String bagCode;
	/**
	 * BagChecked, Pet, BagActive and BagTagPrinted are Integer, not Boolean. The XML supplies
	 * whole numbers, this class gives them no yes-or-no meaning, and a missing tag leaves null, so
	 * unboxing to int needs a null check.
	 */
	private Integer bagChecked;
	private Integer pet;
	private Integer bagActive;
	private Integer bagTagPrinted;
	/**
	 * AirlinePerson also has a RecordNumber. This class only stores its own copy and makes no link
	 * between the two.
	 */
	private Integer recordNumber;
	
	@XmlElement(name="BagId")
	public Integer getBagId() {
		return bagId;
	}
	
	public void setBagId(Integer bagId) {
		this.bagId = bagId;
	}
	
	@XmlElement(name="Key")
	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	@XmlElement(name="BagNumber")
	public Integer getBagNumber() {
		return bagNumber;
	}
	
	public void setBagNumber(Integer bagNumber) {
		this.bagNumber = bagNumber;
	}
	
	@XmlElement(name="BagWeight")
	public BigDecimal getBagWeight() {
		return bagWeight;
	}
	
	public void setBagWeight(BigDecimal bagWeight) {
		this.bagWeight = bagWeight;
	}
	
	@XmlElement(name="BagCode")
	public String getBagCode() {
		return bagCode;
	}
	
	public void setBagCode(String bagCode) {
		this.bagCode = bagCode;
	}
	
	@XmlElement(name="BagChecked")
	public Integer getBagChecked() {
		return bagChecked;
	}
	
	public void setBagChecked(Integer bagChecked) {
		this.bagChecked = bagChecked;
	}
	
	@XmlElement(name="Pet")
	public Integer getPet() {
		return pet;
	}
	
	public void setPet(Integer pet) {
		this.pet = pet;
	}
	
	@XmlElement(name="BagActive")
	public Integer getBagActive() {
		return bagActive;
	}
	
	public void setBagActive(Integer bagActive) {
		this.bagActive = bagActive;
	}

	@XmlElement(name="BagTagPrinted")
	public Integer getBagTagPrinted() {
		return bagTagPrinted;
	}

	public void setBagTagPrinted(Integer bagTagPrinted) {
		this.bagTagPrinted = bagTagPrinted;
	}

	@XmlElement(name="RecordNumber")
	public Integer getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(Integer recordNumber) {
		this.recordNumber = recordNumber;
	}

	@Override
	public String toString() {
		return "Baggage [bagId=" + bagId + ", key=" + key + ", bagNumber="
				+ bagNumber + ", bagWeight=" + bagWeight + ", bagCode="
				+ bagCode + ", bagChecked=" + bagChecked + ", pet=" + pet
				+ ", bagActive=" + bagActive + ", bagTagPrinted="
				+ bagTagPrinted + ", recordNumber=" + recordNumber + "]";
	}
}
