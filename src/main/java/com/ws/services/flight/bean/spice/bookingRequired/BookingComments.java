/*
 * Wraps exactly one BookingComment; only a single comment fits, and setting another replaces the
 * first.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class BookingComments {
	private BookingComment BookingComment;

	public BookingComment getBookingComment() {
		return BookingComment;
	}

	public void setBookingComment(BookingComment BookingComment) {
		this.BookingComment = BookingComment;
	}

	@Override
	public String toString() {
		// Prints null when no comment is set.
		return "ClassPojo [BookingComment = " + BookingComment + "]";
	}
}
