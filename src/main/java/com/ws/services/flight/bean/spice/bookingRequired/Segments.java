/*
 * Wraps exactly one Segment; the field reuses its type's name, so a bare Segment in an expression
 * here means the field.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Segments {
	
    private Segment Segment;

    public Segment getSegment() {
        return Segment;
    }

    public void setSegment(Segment Segment) {
        this.Segment = Segment;
    }

    @Override
    public String toString() {
        return "ClassPojo [Segment = " + Segment + "]";
    }

}
