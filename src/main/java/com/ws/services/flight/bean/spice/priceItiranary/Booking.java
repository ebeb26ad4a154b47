/*
 * Holds a priced booking as getter and setter properties. These cover identifiers and record
 * locators, status and currency text, and nested objects for booking info, receiver, sums, point
 * of sale, journeys, sale type and passengers. The class carries no JAXB annotations, so it names
 * no XML elements of its own. Values are stored and returned as given, without copies or checks,
 * and toString gathers them all into one line.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class Booking {
	  /**
	   * BookingID and BookingParentID are text, not numbers, so leading zeros or non-digit
	   * characters survive unchanged.
	   */
	  private String BookingID;

	    /**
	     * BookingComponents, RecordLocators, OtherServiceInfoList, BookingQueueInfos, Payments and
	     * BookingContacts have plural names but are typed String, so each keeps one text value
	     * rather than a list.
	     */
	    private String BookingComponents;

	    private BookingInfo BookingInfo;

	    private ReceivedBy ReceivedBy;

	    private String SystemCode;

	    private String BookingParentID;

	    private BookingSum BookingSum;

	    /**
	     * POS and SourcePOS have distinct types and are set independently; setting one never fills
	     * the other.
	     */
	    private POS POS;

	    private SourcePOS SourcePOS;

	    private String RecordLocators;

	    private Journeys Journeys;

	    private TypeOfSale TypeOfSale;

	    private Passengers Passengers;

	    private String OtherServiceInfoList;

	    private String BookingChangeCode;

	    private String BookingContacts;

	    private String GroupName;

	    private String ParentRecordLocator;

	    private String BookingQueueInfos;

	    private String Payments;

	    /**
	     * RecordLocator, NumericRecordLocator and RecordLocators are separate text fields; nothing
	     * here keeps them consistent with each other.
	     */
	    private String RecordLocator;

	    /**
	     * Free text; no list of currency codes is checked.
	     */
	    private String CurrencyCode;

	    private String State;

	    private String BookingHold;

	    private String NumericRecordLocator;

	    private String BookingComments;

	    /**
	     * A String, so a count such as 2 is stored as the text 2 and must be parsed by callers
	     * before any arithmetic. No link to the size of Passengers is enforced.
	     */
	    private String PaxCount;

	    /**
	     * Accessors store and return the references they are given. A nested object fetched here,
	     * e.g. through getJourneys(), is the same instance the booking holds, so changes to it
	     * show in the booking.
	     */
	    public String getBookingID ()
	    {
	        return BookingID;
	    }

	    public void setBookingID (String BookingID)
	    {
	        this.BookingID = BookingID;
	    }

	    public String getBookingComponents ()
	    {
	        return BookingComponents;
	    }

	    public void setBookingComponents (String BookingComponents)
	    {
	        this.BookingComponents = BookingComponents;
	    }

	    public BookingInfo getBookingInfo ()
	    {
	        return BookingInfo;
	    }

	    public void setBookingInfo (BookingInfo BookingInfo)
	    {
	        this.BookingInfo = BookingInfo;
	    }

	    public ReceivedBy getReceivedBy ()
	    {
	        return ReceivedBy;
	    }

	    public void setReceivedBy (ReceivedBy ReceivedBy)
	    {
	        this.ReceivedBy = ReceivedBy;
	    }

	    public String getSystemCode ()
	    {
	        return SystemCode;
	    }

	    public void setSystemCode (String SystemCode)
	    {
	        this.SystemCode = SystemCode;
	    }

	    public String getBookingParentID ()
	    {
	        return BookingParentID;
	    }

	    public void setBookingParentID (String BookingParentID)
	    {
	        this.BookingParentID = BookingParentID;
	    }

	    public BookingSum getBookingSum ()
	    {
	        return BookingSum;
	    }

	    public void setBookingSum (BookingSum BookingSum)
	    {
	        this.BookingSum = BookingSum;
	    }

	    public SourcePOS getSourcePOS ()
	    {
	        return SourcePOS;
	    }

	    public void setSourcePOS (SourcePOS SourcePOS)
	    {
	        this.SourcePOS = SourcePOS;
	    }

	    public String getRecordLocators ()
	    {
	        return RecordLocators;
	    }

	    public void setRecordLocators (String RecordLocators)
	    {
	        this.RecordLocators = RecordLocators;
	    }

	    public Journeys getJourneys ()
	    {
	        return Journeys;
	    }

	    public void setJourneys (Journeys Journeys)
	    {
	        this.Journeys = Journeys;
	    }

	    public TypeOfSale getTypeOfSale ()
	    {
	        return TypeOfSale;
	    }

	    public void setTypeOfSale (TypeOfSale TypeOfSale)
	    {
	        this.TypeOfSale = TypeOfSale;
	    }

	    public Passengers getPassengers ()
	    {
	        return Passengers;
	    }

	    public void setPassengers (Passengers Passengers)
	    {
	        this.Passengers = Passengers;
	    }

	    public String getOtherServiceInfoList ()
	    {
	        return OtherServiceInfoList;
	    }

	    public void setOtherServiceInfoList (String OtherServiceInfoList)
	    {
	        this.OtherServiceInfoList = OtherServiceInfoList;
	    }

	    public String getBookingChangeCode ()
	    {
	        return BookingChangeCode;
	    }

	    public void setBookingChangeCode (String BookingChangeCode)
	    {
	        this.BookingChangeCode = BookingChangeCode;
	    }

	    public String getBookingContacts ()
	    {
	        return BookingContacts;
	    }

	    public void setBookingContacts (String BookingContacts)
	    {
	        this.BookingContacts = BookingContacts;
	    }

	    public String getGroupName ()
	    {
	        return GroupName;
	    }

	    public void setGroupName (String GroupName)
	    {
	        this.GroupName = GroupName;
	    }

	    public String getParentRecordLocator ()
	    {
	        return ParentRecordLocator;
	    }

	    public void setParentRecordLocator (String ParentRecordLocator)
	    {
	        this.ParentRecordLocator = ParentRecordLocator;
	    }

	    public String getBookingQueueInfos ()
	    {
	        return BookingQueueInfos;
	    }

	    public void setBookingQueueInfos (String BookingQueueInfos)
	    {
	        this.BookingQueueInfos = BookingQueueInfos;
	    }

	    public String getPayments ()
	    {
	        return Payments;
	    }

	    public void setPayments (String Payments)
	    {
	        this.Payments = Payments;
	    }

	    public String getRecordLocator ()
	    {
	        return RecordLocator;
	    }

	    public void setRecordLocator (String RecordLocator)
	    {
	        this.RecordLocator = RecordLocator;
	    }

	    public String getCurrencyCode ()
	    {
	        return CurrencyCode;
	    }

	    public void setCurrencyCode (String CurrencyCode)
	    {
	        this.CurrencyCode = CurrencyCode;
	    }

	    public String getState ()
	    {
	        return State;
	    }

	    public void setState (String State)
	    {
	        this.State = State;
	    }

	    public String getBookingHold ()
	    {
	        return BookingHold;
	    }

	    public void setBookingHold (String BookingHold)
	    {
	        this.BookingHold = BookingHold;
	    }

	    public String getNumericRecordLocator ()
	    {
	        return NumericRecordLocator;
	    }

	    public void setNumericRecordLocator (String NumericRecordLocator)
	    {
	        this.NumericRecordLocator = NumericRecordLocator;
	    }

	    public String getBookingComments ()
	    {
	        return BookingComments;
	    }

	    public void setBookingComments (String BookingComments)
	    {
	        this.BookingComments = BookingComments;
	    }

	    public String getPaxCount ()
	    {
	        return PaxCount;
	    }

	    public void setPaxCount (String PaxCount)
	    {
	        this.PaxCount = PaxCount;
	    }

	    @Override
	    public String toString()
	    {
	        // Reads POS and SourcePOS through their getters but every other field directly; both
	        // routes give the stored value. Nested objects appear through their own toString, and
	        // unset members print as null.
	        return "ClassPojo [BookingID = "+BookingID+", BookingComponents = "+BookingComponents+", BookingInfo = "+BookingInfo+", ReceivedBy = "+ReceivedBy+", SystemCode = "+SystemCode+", BookingParentID = "+BookingParentID+", BookingSum = "+BookingSum+",  POS = "+getPOS()+" , SourcePOS = "+getSourcePOS()+", RecordLocators = "+RecordLocators+", Journeys = "+Journeys+", TypeOfSale = "+TypeOfSale+", Passengers = "+Passengers+", OtherServiceInfoList = "+OtherServiceInfoList+", BookingChangeCode = "+BookingChangeCode+", BookingContacts = "+BookingContacts+", GroupName = "+GroupName+", ParentRecordLocator = "+ParentRecordLocator+", BookingQueueInfos = "+BookingQueueInfos+", Payments = "+Payments+", RecordLocator = "+RecordLocator+", CurrencyCode = "+CurrencyCode+", State = "+State+", BookingHold = "+BookingHold+", NumericRecordLocator = "+NumericRecordLocator+", BookingComments = "+BookingComments+", PaxCount = "+PaxCount+"]";
	    }

		/**
		 * Returns the stored POS reference unchanged; it sits after toString but behaves like the
		 * other accessors.
		 */
		public POS getPOS() {
			return POS;
		}

		/**
		 * The parameter pOS differs from the field POS only in case, so the assignment needs no
		 * this qualifier.
		 */
		public void setPOS(POS pOS) {
			POS = pOS;
		}

}
