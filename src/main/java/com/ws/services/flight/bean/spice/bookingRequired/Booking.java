/*
 * Mirrors a full booking as a flat bean: identifiers and codes are Strings, and larger parts such
 * as journeys, passengers, payments, contacts, hold and comments are nested bean types. Each field
 * has a plain getter and setter that store and return the reference as given, with no copying or
 * checks, so an unset part reads as null. toString walks every field and calls each nested bean's
 * own toString, which yields one long line.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Booking {
	/**
	 * Plural-named fields such as this one, RecordLocators, OtherServiceInfoList and
	 * BookingQueueInfos are single Strings, so they hold no nested structure and take whatever
	 * text they are set to.
	 */
	private String BookingComponents;

	private String BookingID;

	private BookingInfo BookingInfo;

	private ReceivedBy ReceivedBy;

	private String SystemCode;

	private String BookingParentID;

	private BookingSum BookingSum;

	/**
	 * SourcePOS and the POS field further down are independent, so setting one leaves the other as
	 * it was.
	 */
	private SourcePOS SourcePOS;

	private String RecordLocators;

	private Journeys Journeys;

	private TypeOfSale TypeOfSale;

	private Passengers Passengers;

	private String OtherServiceInfoList;

	private String BookingChangeCode;

	/**
	 * Holds one BookingContacts object, whose contact details are stored flat inside it rather
	 * than as a list.
	 */
	private BookingContacts BookingContacts;

	private String GroupName;

	/**
	 * ParentRecordLocator, RecordLocator, RecordLocators and NumericRecordLocator are four
	 * distinct fields; none is derived from another, so each must be set on its own.
	 */
	private String ParentRecordLocator;

	private POS POS;

	private String BookingQueueInfos;

	private Payments Payments;

	private String RecordLocator;

	private String CurrencyCode;

	private String State;

	/**
	 * BookingHold keeps its hold time and state as text, so null here means no hold data was set.
	 */
	private BookingHold BookingHold;

	private String NumericRecordLocator;

	/**
	 * Through BookingComments this reaches at most one BookingComment, since that wrapper has a
	 * single field.
	 */
	private BookingComments BookingComments;

	/**
	 * The passenger count is text, so "2" must be parsed before any arithmetic, and it is not tied
	 * to how many entries Passengers holds.
	 */
	private String PaxCount;

	public String getBookingID() {
		return BookingID;
	}

	/**
	 * As in every setter here, the parameter carries the field's name, so this. is what makes the
	 * assignment reach the field.
	 */
	public void setBookingID(String BookingID) {
		this.BookingID = BookingID;
	}

	public String getBookingComponents() {
		return BookingComponents;
	}

	public void setBookingComponents(String BookingComponents) {
		this.BookingComponents = BookingComponents;
	}

	public BookingInfo getBookingInfo() {
		// In the getters, the bare capitalised name resolves to the field and not to the type of
		// the same name, because Java prefers a variable over a type in an expression.
		return BookingInfo;
	}

	public void setBookingInfo(BookingInfo BookingInfo) {
		this.BookingInfo = BookingInfo;
	}

	public ReceivedBy getReceivedBy() {
		return ReceivedBy;
	}

	public void setReceivedBy(ReceivedBy ReceivedBy) {
		this.ReceivedBy = ReceivedBy;
	}

	public String getSystemCode() {
		return SystemCode;
	}

	public void setSystemCode(String SystemCode) {
		this.SystemCode = SystemCode;
	}

	public String getBookingParentID() {
		return BookingParentID;
	}

	public void setBookingParentID(String BookingParentID) {
		this.BookingParentID = BookingParentID;
	}

	public BookingSum getBookingSum() {
		return BookingSum;
	}

	public void setBookingSum(BookingSum BookingSum) {
		this.BookingSum = BookingSum;
	}

	public SourcePOS getSourcePOS() {
		return SourcePOS;
	}

	public void setSourcePOS(SourcePOS SourcePOS) {
		this.SourcePOS = SourcePOS;
	}

	public String getRecordLocators() {
		return RecordLocators;
	}

	public void setRecordLocators(String RecordLocators) {
		this.RecordLocators = RecordLocators;
	}

	public Journeys getJourneys() {
		return Journeys;
	}

	public void setJourneys(Journeys Journeys) {
		this.Journeys = Journeys;
	}

	public TypeOfSale getTypeOfSale() {
		return TypeOfSale;
	}

	public void setTypeOfSale(TypeOfSale TypeOfSale) {
		this.TypeOfSale = TypeOfSale;
	}

	public Passengers getPassengers() {
		return Passengers;
	}

	public void setPassengers(Passengers Passengers) {
		this.Passengers = Passengers;
	}

	public String getOtherServiceInfoList() {
		return OtherServiceInfoList;
	}

	public void setOtherServiceInfoList(String OtherServiceInfoList) {
		this.OtherServiceInfoList = OtherServiceInfoList;
	}

	public String getBookingChangeCode() {
		return BookingChangeCode;
	}

	public void setBookingChangeCode(String BookingChangeCode) {
		this.BookingChangeCode = BookingChangeCode;
	}

	public BookingContacts getBookingContacts() {
		return BookingContacts;
	}

	public void setBookingContacts(BookingContacts BookingContacts) {
		this.BookingContacts = BookingContacts;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String GroupName) {
		this.GroupName = GroupName;
	}

	public String getParentRecordLocator() {
		return ParentRecordLocator;
	}

	public void setParentRecordLocator(String ParentRecordLocator) {
		this.ParentRecordLocator = ParentRecordLocator;
	}

	public POS getPOS() {
		return POS;
	}

	public void setPOS(POS POS) {
		this.POS = POS;
	}

	public String getBookingQueueInfos() {
		return BookingQueueInfos;
	}

	public void setBookingQueueInfos(String BookingQueueInfos) {
		this.BookingQueueInfos = BookingQueueInfos;
	}

	public Payments getPayments() {
		return Payments;
	}

	public void setPayments(Payments Payments) {
		this.Payments = Payments;
	}

	public String getRecordLocator() {
		return RecordLocator;
	}

	public void setRecordLocator(String RecordLocator) {
		this.RecordLocator = RecordLocator;
	}

	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public void setCurrencyCode(String CurrencyCode) {
		this.CurrencyCode = CurrencyCode;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public BookingHold getBookingHold() {
		return BookingHold;
	}

	public void setBookingHold(BookingHold BookingHold) {
		this.BookingHold = BookingHold;
	}

	public String getNumericRecordLocator() {
		return NumericRecordLocator;
	}

	public void setNumericRecordLocator(String NumericRecordLocator) {
		this.NumericRecordLocator = NumericRecordLocator;
	}

	public BookingComments getBookingComments() {
		return BookingComments;
	}

	public void setBookingComments(BookingComments BookingComments) {
		this.BookingComments = BookingComments;
	}

	public String getPaxCount() {
		return PaxCount;
	}

	public void setPaxCount(String PaxCount) {
		this.PaxCount = PaxCount;
	}

	@Override
	public String toString() {
		// The output starts with BookingID before BookingComponents, the reverse of their
		// declaration order, so keep this in mind when matching log lines to fields.
		return "ClassPojo [BookingID = " + BookingID + ", BookingComponents = " + BookingComponents
				+ ", BookingInfo = " + BookingInfo + ", ReceivedBy = " + ReceivedBy + ", SystemCode = " + SystemCode
				+ ", BookingParentID = " + BookingParentID + ", BookingSum = " + BookingSum + ", SourcePOS = "
				+ SourcePOS + ", RecordLocators = " + RecordLocators + ", Journeys = " + Journeys + ", TypeOfSale = "
				+ TypeOfSale + ", Passengers = " + Passengers + ", OtherServiceInfoList = " + OtherServiceInfoList
				+ ", BookingChangeCode = " + BookingChangeCode + ", BookingContacts = " + BookingContacts
				+ ", GroupName = " + GroupName + ", ParentRecordLocator = " + ParentRecordLocator + ", POS = " + POS
				+ ", BookingQueueInfos = " + BookingQueueInfos + ", Payments = " + Payments + ", RecordLocator = "
				+ RecordLocator + ", CurrencyCode = " + CurrencyCode + ", State = " + State + ", BookingHold = "
				+ BookingHold + ", NumericRecordLocator = " + NumericRecordLocator + ", BookingComments = "
				+ BookingComments + ", PaxCount = " + PaxCount + "]";
	}
}
