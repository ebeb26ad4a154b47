/*
 * Maps one Payment XML element to a flat object that JAXB fills from, or writes to, child elements
 * of the same names. Most values are Strings, so amounts, dates, flags and identifiers arrive
 * unparsed and any conversion is left to callers; four children, ThreeDSecure, DCC, PointOfSale
 * and SourcePointOfSale, are nested objects mapped by their own classes. Every field but DCC is
 * bound by a field annotation, while DCC is bound on its getter, so JAXB reaches it through getDCC
 * and setDCC.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Payment")
public class Payment
{

	/**
	 * Text of the VoucherID child; null when the element is absent, since JAXB leaves unmatched
	 * fields at their default.
	 */
	@XmlElement(name = "VoucherID")
	private String					VoucherID;
	
	/**
	 * Held as text rather than a boolean or enum, so any test on its value must be a string
	 * comparison against exactly what was sent.
	 */
	@XmlElement(name = "PaymentAddedToState") 
	private String					PaymentAddedToState;

	@XmlElement(name = "VoucherTransactionID")
	private String					VoucherTransactionID;

	/**
	 * Dates in this class are kept as the raw element text; no format is parsed or checked on the
	 * way in or out.
	 */
	@XmlElement(name = "ApprovalDate")
	private String					ApprovalDate;

	@XmlElement(name = "AccountNumberID")
	private String					AccountNumberID;

	/**
	 * Agent IDs for creation and modification are separate texts; this class keeps both without
	 * comparing them.
	 */
	@XmlElement(name = "CreatedAgentID")
	private String					CreatedAgentID;

	@XmlElement(name = "PaymentAddresses")
	private String					PaymentAddresses;

	@XmlElement(name = "FundedDate")
	private String					FundedDate;

	@XmlElement(name = "AuthorizationStatus")
	private String					AuthorizationStatus;

	/**
	 * CollectedAmount is separate text from PaymentAmount; the CollectedCurrencyCode element is
	 * bound further down.
	 */
	@XmlElement(name = "CollectedAmount")
	private String					CollectedAmount;

	@XmlElement(name = "ModifiedAgentID")
	private String					ModifiedAgentID;

	/**
	 * Stored as text even where the value is a flag, so a caller must parse it before treating it
	 * as true or false.
	 */
	@XmlElement(name = "Transferred")
	private String					Transferred;

	@XmlElement(name = "AccountID")
	private String					AccountID;

	/**
	 * AccountNumber and AccountNumberID are distinct elements; neither is derived from the other
	 * in this class.
	 */
	@XmlElement(name = "AccountNumber")
	private String					AccountNumber;

	@XmlElement(name = "BinRange")
	private String					BinRange;

	/**
	 * Like Transferred, this flag is a plain String, so an absent element yields null rather than
	 * false.
	 */
	@XmlElement(name = "OverrideVoucherRestrictions")
	private String					OverrideVoucherRestrictions;

	/**
	 * Record locator text as sent in the XML; no format or length is enforced.
	 */
	@XmlElement(name = "RecordLocator")
	private String					RecordLocator;

	/**
	 * Field and type share the name ThreeDSecure; inside this class the bare name in an expression
	 * refers to the field, and the type is used only where a type is expected.
	 */
	@XmlElement(name = "ThreeDSecure")
	private ThreeDSecure			ThreeDSecure;

	/**
	 * PaymentAmount, QuotedAmount and CollectedAmount are three separate texts; this class neither
	 * relates nor converts them.
	 */
	@XmlElement(name = "PaymentAmount")
	private String					PaymentAmount;

	@XmlElement(name = "PaymentID")
	private String					PaymentID;

	@XmlElement(name = "PaymentMethodCode")
	private String					PaymentMethodCode;

	/**
	 * Pairs by name with QuotedAmount further down; the currency code is stored as text with no
	 * check against any code list.
	 */
	@XmlElement(name = "QuotedCurrencyCode")
	private String					QuotedCurrencyCode;

	/**
	 * No annotation on the field itself; the DCC element name is declared on getDCC, which makes
	 * JAXB bind this value through the getter and setter.
	 */
	private DCC	DCC;

	@XmlElement(name = "PaymentNumber")
	private String					PaymentNumber;

	/**
	 * PointOfSale and SourcePointOfSale are distinct elements of distinct types, each bound to its
	 * own field.
	 */
	@XmlElement(name = "PointOfSale")
	private PointOfSale				PointOfSale;

	@XmlElement(name = "SourcePointOfSale")
	private SourcePointOfSale		SourcePointOfSale;

	/**
	 * ReferenceType and ReferenceID further down are two separate texts that this class does not
	 * validate together.
	 */
	@XmlElement(name = "ReferenceType")
	private String					ReferenceType;

	@XmlElement(name = "Password")
	private String					Password;

	/**
	 * Renaming this element name breaks the match with the XML tag, whatever the Java field is
	 * called.
	 */
	@XmlElement(name = "ReconcilliationID")
	private String					ReconcilliationID;

	@XmlElement(name = "Deposit")
	private String					Deposit;

	@XmlElement(name = "PaymentMethodType")
	private String					PaymentMethodType;

	/**
	 * Typed as one String, so PaymentFields is handled as a single text value, not as a list of
	 * entries.
	 */
	@XmlElement(name = "PaymentFields")
	private String					PaymentFields;

	@XmlElement(name = "ReferenceID")
	private String					ReferenceID;

	@XmlElement(name = "AccountTransactionCode")
	private String					AccountTransactionCode;

	/**
	 * Text identifier of another payment; nothing here links it to a Payment object.
	 */
	@XmlElement(name = "ParentPaymentID")
	private String					ParentPaymentID;

	/**
	 * Expiration is a raw String; no date format or range is checked here.
	 */
	@XmlElement(name = "Expiration")
	private String					Expiration;

	@XmlElement(name = "QuotedAmount")
	private String					QuotedAmount;

	@XmlElement(name = "CurrencyCode")
	private String					CurrencyCode;

	/**
	 * Status, State and PaymentAddedToState are three separate elements, each kept as its own text
	 * with no relation enforced between them.
	 */
	@XmlElement(name = "Status")
	private String					Status;

	@XmlElement(name = "ModifiedDate")
	private String					ModifiedDate;

	@XmlElement(name = "AuthorizationCode")
	private String					AuthorizationCode;

	@XmlElement(name = "State")
	private String					State;

	@XmlElement(name = "PaymentText")
	private String					PaymentText;

	@XmlElement(name = "CollectedCurrencyCode")
	private String					CollectedCurrencyCode;

	@XmlElement(name = "CreatedDate")
	private String					CreatedDate;

	/**
	 * AccountName is plain text bound to its own element, with no trimming or case change applied.
	 */
	@XmlElement(name = "AccountName")
	private String					AccountName;

	/**
	 * Installments is text, so a count arrives unparsed, and an empty element gives an empty
	 * string rather than zero.
	 */
	@XmlElement(name = "Installments")
	private String					Installments;

	/**
	 * OverrideAmount is held alongside PaymentAmount without any rule linking the two in this
	 * class.
	 */
	@XmlElement(name = "OverrideAmount")
	private String					OverrideAmount;

	@XmlElement(name = "ChannelType")
	private String					ChannelType;
	
	/**
	 * Passing null to any setter below leaves that element out when the object is marshalled,
	 * since JAXB skips null fields by default.
	 */
	public String getVoucherID ()
	{
		return VoucherID;
	}

	public void setVoucherID (String VoucherID)
	{
		this.VoucherID = VoucherID;
	}

	public String getPaymentAddedToState()
	{
		return PaymentAddedToState;
	}

	public void setPaymentAddedToState(String PaymentAddedToState)
	{
		this.PaymentAddedToState = PaymentAddedToState;
	}

	public String getVoucherTransactionID()
	{
		return VoucherTransactionID;
	}

	public void setVoucherTransactionID(String VoucherTransactionID)
	{
		this.VoucherTransactionID = VoucherTransactionID;
	}

	public String getApprovalDate ()
	{
		return ApprovalDate;
	}

	public void setApprovalDate (String ApprovalDate)
	{
		this.ApprovalDate = ApprovalDate;
	}

	public String getAccountNumberID ()
	{
		return AccountNumberID;
	}

	public void setAccountNumberID (String AccountNumberID)
	{
		this.AccountNumberID = AccountNumberID;
	}

	public String getCreatedAgentID ()
	{
		return CreatedAgentID;
	}

	public void setCreatedAgentID (String CreatedAgentID)
	{
		this.CreatedAgentID = CreatedAgentID;
	}

	public String getPaymentAddresses ()
	{
		return PaymentAddresses;
	}

	public void setPaymentAddresses (String PaymentAddresses)
	{
		this.PaymentAddresses = PaymentAddresses;
	}

	public String getFundedDate ()
	{
		return FundedDate;
	}

	public void setFundedDate (String FundedDate)
	{
		this.FundedDate = FundedDate;
	}

	public String getAuthorizationStatus ()
	{
		return AuthorizationStatus;
	}

	public void setAuthorizationStatus (String AuthorizationStatus)
	{
		this.AuthorizationStatus = AuthorizationStatus;
	}

	public String getCollectedAmount ()
	{
		return CollectedAmount;
	}

	public void setCollectedAmount (String CollectedAmount)
	{
		this.CollectedAmount = CollectedAmount;
	}

	public String getModifiedAgentID ()
	{
		return ModifiedAgentID;
	}

	public void setModifiedAgentID (String ModifiedAgentID)
	{
		this.ModifiedAgentID = ModifiedAgentID;
	}

	public String getTransferred ()
	{
		return Transferred;
	}

	public void setTransferred (String Transferred)
	{
		this.Transferred = Transferred;
	}

	public String getAccountID ()
	{
		return AccountID;
	}

	public void setAccountID (String AccountID)
	{
		this.AccountID = AccountID;
	}

	public String getAccountNumber ()
	{
		return AccountNumber;
	}

	public void setAccountNumber (String AccountNumber)
	{
		this.AccountNumber = AccountNumber;
	}

	public String getBinRange ()
	{
		return BinRange;
	}

	public void setBinRange (String BinRange)
	{
		this.BinRange = BinRange;
	}

	public String getOverrideVoucherRestrictions ()
	{
		return OverrideVoucherRestrictions;
	}

	public void setOverrideVoucherRestrictions (String OverrideVoucherRestrictions)
	{
		this.OverrideVoucherRestrictions = OverrideVoucherRestrictions;
	}

	public String getRecordLocator ()
	{
		return RecordLocator;
	}

	public void setRecordLocator (String RecordLocator)
	{
		this.RecordLocator = RecordLocator;
	}

	/**
	 * Returns the nested object itself, so changes made through it show up in this payment.
	 */
	public ThreeDSecure getThreeDSecure ()
	{
		return ThreeDSecure;
	}

	public void setThreeDSecure (ThreeDSecure ThreeDSecure)
	{
		this.ThreeDSecure = ThreeDSecure;
	}

	public String getPaymentAmount ()
	{
		return PaymentAmount;
	}

	public void setPaymentAmount (String PaymentAmount)
	{
		this.PaymentAmount = PaymentAmount;
	}

	public String getPaymentID () 
	{
		return PaymentID;
	}

	public void setPaymentID (String PaymentID)
	{
		this.PaymentID = PaymentID;
	}

	public String getPaymentMethodCode ()
	{
		return PaymentMethodCode;
	}

	public void setPaymentMethodCode (String PaymentMethodCode)
	{
		this.PaymentMethodCode = PaymentMethodCode;
	}

	public String getQuotedCurrencyCode ()
	{
		return QuotedCurrencyCode;
	}

	public void setQuotedCurrencyCode (String QuotedCurrencyCode)
	{
		this.QuotedCurrencyCode = QuotedCurrencyCode;
	}

	/**
	 * Returns the nested DCC object, or null when the payment carried no DCC element.
	 */
	@XmlElement(name = "DCC")
	public DCC getDCC ()
	{
		return DCC;
	}

	public void setDCC (DCC DCC)
	{
		this.DCC = DCC;
	}

	public String getPaymentNumber ()
	{
		return PaymentNumber;
	}

	public void setPaymentNumber (String PaymentNumber)
	{
		this.PaymentNumber = PaymentNumber;
	}

	public PointOfSale getPointOfSale ()
	{
		return PointOfSale;
	}

	/**
	 * Replaces the nested point of sale by reference; the given object is stored as is.
	 */
	public void setPointOfSale (PointOfSale PointOfSale)
	{
		this.PointOfSale = PointOfSale;
	}

	public SourcePointOfSale getSourcePointOfSale ()
	{
		return SourcePointOfSale;
	}

	public void setSourcePointOfSale (SourcePointOfSale SourcePointOfSale)
	{
		this.SourcePointOfSale = SourcePointOfSale;
	}

	public String getReferenceType ()
	{
		return ReferenceType;
	}

	public void setReferenceType (String ReferenceType)
	{
		this.ReferenceType = ReferenceType;
	}

	public String getPassword ()
	{
		return Password;
	}

	public void setPassword (String Password)
	{
		this.Password = Password;
	}

	public String getReconcilliationID ()
	{
		return ReconcilliationID;
	}

	public void setReconcilliationID (String ReconcilliationID)
	{
		this.ReconcilliationID = ReconcilliationID;
	}

	public String getDeposit ()
	{
		return Deposit;
	}

	public void setDeposit (String Deposit)
	{
		this.Deposit = Deposit;
	}

	public String getPaymentMethodType ()
	{
		return PaymentMethodType;
	}

	public void setPaymentMethodType (String PaymentMethodType)
	{
		this.PaymentMethodType = PaymentMethodType;
	}

	public String getPaymentFields ()
	{
		return PaymentFields;
	}

	public void setPaymentFields (String PaymentFields)
	{
		this.PaymentFields = PaymentFields;
	}

	public String getReferenceID ()
	{
		return ReferenceID;
	}

	public void setReferenceID (String ReferenceID)
	{
		this.ReferenceID = ReferenceID;
	}

	public String getAccountTransactionCode ()
	{
		return AccountTransactionCode;
	}

	public void setAccountTransactionCode (String AccountTransactionCode)
	{
		this.AccountTransactionCode = AccountTransactionCode;
	}

	public String getParentPaymentID ()
	{
		return ParentPaymentID;
	}

	public void setParentPaymentID (String ParentPaymentID)
	{
		this.ParentPaymentID = ParentPaymentID;
	}

	public String getExpiration ()
	{
		return Expiration;
	}

	public void setExpiration (String Expiration)
	{
		this.Expiration = Expiration;
	}

	public String getQuotedAmount ()
	{
		return QuotedAmount;
	}

	public void setQuotedAmount (String QuotedAmount)
	{
		this.QuotedAmount = QuotedAmount;
	}

	public String getCurrencyCode ()
	{
		return CurrencyCode;
	}

	public void setCurrencyCode (String CurrencyCode)
	{
		this.CurrencyCode = CurrencyCode;
	}

	public String getStatus ()
	{
		return Status;
	}

	public void setStatus (String Status)
	{
		this.Status = Status;
	}

	public String getModifiedDate ()
	{
		return ModifiedDate;
	}

	public void setModifiedDate (String ModifiedDate)
	{
		this.ModifiedDate = ModifiedDate;
	}

	public String getAuthorizationCode ()
	{
		return AuthorizationCode;
	}

	public void setAuthorizationCode (String AuthorizationCode)
	{
		this.AuthorizationCode = AuthorizationCode;
	}

	public String getState()
	{
		return State;
	}

	public void setState(String State)
	{
		this.State = State;
	}

	public String getPaymentText ()
	{
		return PaymentText;
	}

	public void setPaymentText (String PaymentText)
	{
		this.PaymentText = PaymentText;
	}

	public String getCollectedCurrencyCode ()
	{
		return CollectedCurrencyCode;
	}

	public void setCollectedCurrencyCode (String CollectedCurrencyCode)
	{
		this.CollectedCurrencyCode = CollectedCurrencyCode;
	}

	public String getCreatedDate ()
	{
		return CreatedDate;
	}

	public void setCreatedDate (String CreatedDate)
	{
		this.CreatedDate = CreatedDate;
	}

	public String getAccountName()
	{
		return AccountName;
	}

	public void setAccountName(String AccountName)
	{
		this.AccountName = AccountName;
	}

	public String getInstallments()
	{
		return Installments;
	}

	public void setInstallments(String Installments)
	{
		this.Installments = Installments;
	}

	public String getOverrideAmount()
	{
		return OverrideAmount;
	}

	public void setOverrideAmount(String OverrideAmount)
	{
		this.OverrideAmount = OverrideAmount;
	}

	public String getChannelType()
	{
		return ChannelType;
	}

	public void setChannelType(String ChannelType)
	{
		this.ChannelType = ChannelType;
	}

	@Override
	public String toString()
	{
		// Builds one line naming each field in declaration order; nested objects appear through
		// their own toString, and unset fields show as null.
		return "ClassPojo [VoucherID = "+VoucherID+", PaymentAddedToState = "+PaymentAddedToState+", VoucherTransactionID = "+VoucherTransactionID+", ApprovalDate = "+ApprovalDate+", AccountNumberID = "+AccountNumberID+", CreatedAgentID = "+CreatedAgentID+", PaymentAddresses = "+PaymentAddresses+", FundedDate = "+FundedDate+", AuthorizationStatus = "+AuthorizationStatus+", CollectedAmount = "+CollectedAmount+", ModifiedAgentID = "+ModifiedAgentID+", Transferred = "+Transferred+", AccountID = "+AccountID+", AccountNumber = "+AccountNumber+", BinRange = "+BinRange+", OverrideVoucherRestrictions = "+OverrideVoucherRestrictions+", RecordLocator = "+RecordLocator+", ThreeDSecure = "+ThreeDSecure+", PaymentAmount = "+PaymentAmount+", PaymentID = "+PaymentID+", PaymentMethodCode = "+PaymentMethodCode+", QuotedCurrencyCode = "+QuotedCurrencyCode+", DCC = "+DCC+", PaymentNumber = "+PaymentNumber+", PointOfSale = "+PointOfSale+", SourcePointOfSale = "+SourcePointOfSale+", ReferenceType = "+ReferenceType+", Password = "+Password+", ReconcilliationID = "+ReconcilliationID+", Deposit = "+Deposit+", PaymentMethodType = "+PaymentMethodType+", PaymentFields = "+PaymentFields+", ReferenceID = "+ReferenceID+", AccountTransactionCode = "+AccountTransactionCode+", ParentPaymentID = "+ParentPaymentID+", Expiration = "+Expiration+", QuotedAmount = "+QuotedAmount+", CurrencyCode = "+CurrencyCode+", Status = "+Status+", ModifiedDate = "+ModifiedDate+", AuthorizationCode = "+AuthorizationCode+", State = "+State+", PaymentText = "+PaymentText+", CollectedCurrencyCode = "+CollectedCurrencyCode+", CreatedDate = "+CreatedDate+", AccountName = "+AccountName+", Installments = "+Installments+", OverrideAmount = "+OverrideAmount+", ChannelType = "+ChannelType+"]";
	}

}
