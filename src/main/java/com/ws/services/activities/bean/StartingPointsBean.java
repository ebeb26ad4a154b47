package com.ws.services.activities.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable start location group. It serializes only if MeetingPointBean is Serializable too.
 */
public class StartingPointsBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Free-form type string, not checked against any set of values.
	 */
	private String type;
	
	private List<MeetingPointBean> meetingPointList;

	/**
	 * @return the meetingPointList
	 */
	public List<MeetingPointBean> getMeetingPointList() {
		return meetingPointList;
	}

	/**
	 * @param meetingPointList the meetingPointList to set
	 */
	public void setMeetingPointList(List<MeetingPointBean> meetingPointList) {
		this.meetingPointList = meetingPointList;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
}
