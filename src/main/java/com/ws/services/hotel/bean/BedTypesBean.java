/*
 * Carries a list of bed type entries and a size string as one serializable value, and toString
 * prints both under the "BedTypes" label.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class BedTypesBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<BedTypeBean> bedType;
	private String size;
	// getters and setters
	public List<BedTypeBean> getBedType() {
		// Returns the stored list itself rather than a copy, so a caller that adds or removes
		// entries changes this bean's contents.
		return this.bedType;
	}
	public void setBedType(List<BedTypeBean> bedType) {
		this.bedType = bedType;
	}
	public String getSize() {
		return this.size;
	}
	public void setSize(String size) {
		this.size = size;
	}

    @Override
    public String toString()
    {
        return "BedTypes [bedType="+bedType+", size="+size+"]";
    }
}
