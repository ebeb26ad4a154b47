/*
 * Holds one booking comment: its text, type, state and creation date as Strings and a nested
 * PointOfSale, with accessors and a toString that lists all five.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class BookingComment {

	private PointOfSale PointOfSale;

	private String State;

	/**
	 * The date stays as unparsed text, so ordering comments by it compares characters, not
	 * instants, unless the caller parses it first.
	 */
	private String CreatedDate;

	private String CommentType;

	private String CommentText;

	public PointOfSale getPointOfSale() {
		return PointOfSale;
	}

	/**
	 * this. is required because the parameter shares the field's name.
	 */
	public void setPointOfSale(PointOfSale PointOfSale) {
		this.PointOfSale = PointOfSale;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String CreatedDate) {
		this.CreatedDate = CreatedDate;
	}

	public String getCommentType() {
		return CommentType;
	}

	public void setCommentType(String CommentType) {
		this.CommentType = CommentType;
	}

	public String getCommentText() {
		return CommentText;
	}

	public void setCommentText(String CommentText) {
		this.CommentText = CommentText;
	}

	@Override
	public String toString() {
		return "ClassPojo [PointOfSale = " + PointOfSale + ", State = " + State + ", CreatedDate = " + CreatedDate
				+ ", CommentType = " + CommentType + ", CommentText = " + CommentText + "]";
	}
}
