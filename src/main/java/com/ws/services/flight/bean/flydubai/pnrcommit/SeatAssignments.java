/*
 * Wraps one SeatAssignment under a SeatAssignments root element so JAXB can read and write it, and
 * its toString prints the nested record through that record's own toString.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SeatAssignments")
@XmlAccessorType(XmlAccessType.FIELD)
public class SeatAssignments {
	/**
	 * A single field rather than a list, bound to a child element named SeatAssignment; when that
	 * element is absent, the field stays null and toString prints null.
	 */
	@XmlElement
	private SeatAssignment SeatAssignment;
	public SeatAssignment getSeatAssignment() {
		return SeatAssignment;
	}
	public void setSeatAssignment(SeatAssignment seatAssignment) {
		SeatAssignment = seatAssignment;
	}
	@Override
	public String toString() {
		return "SeatAssignments [SeatAssignment=" + SeatAssignment + "]";
	}
	
	
}
