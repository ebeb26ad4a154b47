/*
 * Holds one payment record as forty-nine fields: forty-five Strings and four nested objects,
 * ThreeDSecure, DCC, PointOfSale and SourcePointOfSale. Every getter returns its field and every
 * setter stores the argument directly, with no checks, conversions or defaults, so unset fields
 * stay null, setters may run in any order and no field ever updates another. Fields named for
 * amounts, dates and counts are all text, leaving parsing to whoever reads them. toString is the
 * only method touching more than one field, and PointOfSale is the class defined in this package.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Payment {
	
	private String VoucherID;

	/**
	 * A String rather than a boolean, so true, True and an empty string are three different stored
	 * values; callers testing it must agree on the exact text.
	 */
	private String PaymentAddedToState;

	private String VoucherTransactionID;

	/**
	 * ApprovalDate, FundedDate, ModifiedDate, CreatedDate and Expiration are unparsed text, so
	 * format checks and time comparisons fall to the caller.
	 */
	private String ApprovalDate;

	private String AccountNumberID;

	private String CreatedAgentID;

	/**
	 * PaymentAddresses and PaymentFields each hold one String, not a collection, so several
	 * entries must be packed into and unpacked from a single text value.
	 */
	private String PaymentAddresses;

	private String FundedDate;

	private String AuthorizationStatus;

	/**
	 * Amount fields are Strings, so + joins rather than adds: CollectedAmount 10.5 plus
	 * PaymentAmount 2 gives 10.52, not 12.5; parse to a number such as BigDecimal before any
	 * arithmetic.
	 */
	private String CollectedAmount;

	private String ModifiedAgentID;

	private String Transferred;

	/**
	 * AccountID, AccountNumberID and AccountNumber are three independent fields; setting one does
	 * not fill in or check the others.
	 */
	private String AccountID;

	/**
	 * Text keeps leading zeros and lengths beyond the nineteen digits a long can hold, both of
	 * which a numeric type would lose.
	 */
	private String AccountNumber;

	private String BinRange;

	/**
	 * Text like the other fields; nothing in this class reads it to change how any other value is
	 * stored.
	 */
	private String OverrideVoucherRestrictions;

	private String RecordLocator;

	/**
	 * The setter keeps the caller's ThreeDSecure instance rather than a copy, as the setters for
	 * DCC, PointOfSale and SourcePointOfSale also do.
	 */
	private ThreeDSecure ThreeDSecure;

	private String PaymentAmount;

	/**
	 * PaymentID and PaymentNumber are both text and unrelated in this class, so no uniqueness or
	 * matching between them is enforced.
	 */
	private String PaymentID;

	private String PaymentMethodCode;

	/**
	 * QuotedCurrencyCode, CollectedCurrencyCode and CurrencyCode are independent; nothing here
	 * keeps them consistent or converts amounts between them.
	 */
	private String QuotedCurrencyCode;

	private DCC DCC;

	private String PaymentNumber;

	/**
	 * A bare PointOfSale in an expression inside this class resolves to this field, not the class,
	 * since Java prefers a variable when a simple name could be either.
	 */
	private PointOfSale PointOfSale;

	/**
	 * Separate from PointOfSale; the two fields are set and printed independently.
	 */
	private SourcePointOfSale SourcePointOfSale;

	private String ReferenceType;

	private String Password;

	private String ReconcilliationID;

	private String Deposit;

	private String PaymentMethodType;

	private String PaymentFields;

	private String ReferenceID;

	private String AccountTransactionCode;

	/**
	 * Only text; this class holds no reference to another Payment object, so a parent is known by
	 * this value alone.
	 */
	private String ParentPaymentID;

	private String Expiration;

	private String QuotedAmount;

	private String CurrencyCode;

	/**
	 * Status, AuthorizationStatus and State are separate text fields; setting one never changes
	 * the others, so each must be set on its own.
	 */
	private String Status;

	private String ModifiedDate;

	private String AuthorizationCode;

	private String State;

	private String PaymentText;

	private String CollectedCurrencyCode;

	private String CreatedDate;

	private String AccountName;

	/**
	 * Text, so equals treats 03 and 3 as different values even though both parse to the same
	 * number.
	 */
	private String Installments;

	private String OverrideAmount;

	/**
	 * Last field declared and last printed by toString; a new field appears in that output only
	 * once it is added to the concatenation by hand.
	 */
	private String ChannelType;

	/**
	 * Accessor names follow JavaBeans style, so introspection exposes this property as voucherID
	 * while the field stays VoucherID.
	 */
	public String getVoucherID ()
	{
		return VoucherID;
	}

	public void setVoucherID (String VoucherID)
	{
		this.VoucherID = VoucherID;
	}

	public String getPaymentAddedToState ()
	{
		return PaymentAddedToState;
	}

	public void setPaymentAddedToState (String PaymentAddedToState)
	{
		this.PaymentAddedToState = PaymentAddedToState;
	}

	public String getVoucherTransactionID ()
	{
		return VoucherTransactionID;
	}

	public void setVoucherTransactionID (String VoucherTransactionID)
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
	 * Introspection keeps this property name as DCC because its first two letters are capitals,
	 * unlike getState, which maps to state.
	 */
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

	public String getState ()
	{
		return State;
	}

	public void setState (String State)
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

	public String getAccountName ()
	{
		return AccountName;
	}

	public void setAccountName (String AccountName)
	{
		this.AccountName = AccountName;
	}

	public String getInstallments ()
	{
		return Installments;
	}

	public void setInstallments (String Installments)
	{
		this.Installments = Installments;
	}

	public String getOverrideAmount ()
	{
		return OverrideAmount;
	}

	public void setOverrideAmount (String OverrideAmount)
	{
		this.OverrideAmount = OverrideAmount;
	}

	public String getChannelType ()
	{
		return ChannelType;
	}

	public void setChannelType (String ChannelType)
	{
		this.ChannelType = ChannelType;
	}

	@Override
	public String toString()
	{
		// Concatenation turns each null into the text null and calls the nested objects' own
		// toString, giving forty-nine name = value pairs separated by commas.
		return "ClassPojo [VoucherID = "+VoucherID+", PaymentAddedToState = "+PaymentAddedToState+", VoucherTransactionID = "+VoucherTransactionID+", ApprovalDate = "+ApprovalDate+", AccountNumberID = "+AccountNumberID+", CreatedAgentID = "+CreatedAgentID+", PaymentAddresses = "+PaymentAddresses+", FundedDate = "+FundedDate+", AuthorizationStatus = "+AuthorizationStatus+", CollectedAmount = "+CollectedAmount+", ModifiedAgentID = "+ModifiedAgentID+", Transferred = "+Transferred+", AccountID = "+AccountID+", AccountNumber = "+AccountNumber+", BinRange = "+BinRange+", OverrideVoucherRestrictions = "+OverrideVoucherRestrictions+", RecordLocator = "+RecordLocator+", ThreeDSecure = "+ThreeDSecure+", PaymentAmount = "+PaymentAmount+", PaymentID = "+PaymentID+", PaymentMethodCode = "+PaymentMethodCode+", QuotedCurrencyCode = "+QuotedCurrencyCode+", DCC = "+DCC+", PaymentNumber = "+PaymentNumber+", PointOfSale = "+PointOfSale+", SourcePointOfSale = "+SourcePointOfSale+", ReferenceType = "+ReferenceType+", Password = "+Password+", ReconcilliationID = "+ReconcilliationID+", Deposit = "+Deposit+", PaymentMethodType = "+PaymentMethodType+", PaymentFields = "+PaymentFields+", ReferenceID = "+ReferenceID+", AccountTransactionCode = "+AccountTransactionCode+", ParentPaymentID = "+ParentPaymentID+", Expiration = "+Expiration+", QuotedAmount = "+QuotedAmount+", CurrencyCode = "+CurrencyCode+", Status = "+Status+", ModifiedDate = "+ModifiedDate+", AuthorizationCode = "+AuthorizationCode+", State = "+State+", PaymentText = "+PaymentText+", CollectedCurrencyCode = "+CollectedCurrencyCode+", CreatedDate = "+CreatedDate+", AccountName = "+AccountName+", Installments = "+Installments+", OverrideAmount = "+OverrideAmount+", ChannelType = "+ChannelType+"]";
	}
}
