/*
 * Holds the sector list for JAXB, with each entry written under the SectorRecord field name.
 * Because @XmlRootElement has no name, the root element takes the default derived from the class
 * name.
 */
package com.ws.services.flight.bean.spice.booking;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "SectorRecord", propOrder = {"SectorRecord"})
public class SegmentRecordsBean {

	@XmlElement(nillable = true)
	private List<SegmentBean> SectorRecord;

	// Creates the list on first access, so the result is never null. There is no setter, so
	// sectors are added through this live list.
	public List<SegmentBean> getSectorRecord() {
		if (this.SectorRecord == null) {
			this.SectorRecord = new ArrayList<>();
		}
		return this.SectorRecord;
	}

}
