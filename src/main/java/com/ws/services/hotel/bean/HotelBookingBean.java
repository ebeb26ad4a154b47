package com.ws.services.hotel.bean;

/**
 * Plain holder of booking details, with no logic of its own. Each field starts null and only
 * changes through its setter, and nothing here checks one field against another.
 */
public class HotelBookingBean {
	
	private String clientBookingConfirmationNo;
	private String supplierBookingConfirmationNo;
	private String productBookingConfirmationNo;
	private String bookingCreationDate;
	private String bookingDepartureDate;
	private String bookingName;
	/**
	 * The money fields are stored as unparsed strings. Commission, gross, net, fee and price are
	 * not worked out from each other here; for example, a gross of "100" and a net of "90" are
	 * kept as given, and no difference is computed or checked.
	 */
	private String bookingCommissionAmt;
	private String bookingCurrency;
	private String bookingGrossAmt;
	private String bookingNettAmt;
	private String bookignFee;
	/**
	 * Name and code of the booking status are set apart. Nothing keeps them matching, so a reader
	 * must not assume one follows from the other.
	 */
	private String bookingStatusName;
	private String bookingStatusCode;
	private String language;
	private String bookingPrice;
	/**
	 * Kept as a string, not a boolean, so whatever text the producer sets, such as "true", "Y" or
	 * empty, is passed through unchanged. A caller must compare it against the form its producer
	 * uses.
	 */
	private String allowModifications;
	private String tourReference;
	private String productCode;
	private String productType;
	/**
	 * The created-by and last-updated groups are separate fields. Setting the last-updated values
	 * does not touch the created-by values, and nothing here fills either group automatically.
	 */
	private String createdByClientCode;
	private String createdByBranchCode;
	private String createdByUserName;
	private String createdByProfitCenter;
	private String lastUpdatedClientCode;
	private String lastUpdatedBranchCode;
	private String lastUpdatedUserName;
	private String lastUpdatedProfitCenter;
	/**
	 * Held as text with no format enforced. Ordering against other dates needs parsing by the
	 * caller.
	 */
	private String lastUpdatedDateTime;
	/**
	 * The cancellation fields are independent strings. A bean can hold a cancellation charge with
	 * no cancellation date, or the other way round, since nothing here links them.
	 */
	private String cancellationDate;
	private String cancellationReference;
	private String cancellationCharge;
	
	/**
	 * The dates are plain strings, and no parsing or ordering check happens here. A check-out
	 * before check-in would be stored as given.
	 */
	private String checkInDate;
	private String checkOutDate;
	/**
	 * This value is not computed from checkInDate and checkOutDate. For example, a check-in on the
	 * 1st and check-out on the 4th implies 3 nights, but this field holds whatever string was set,
	 * which may disagree.
	 */
	private String numberOfNights;
	
	
	/**
	 * @return the clientBookingConfirmationNo
	 */
	public String getClientBookingConfirmationNo() {
		return clientBookingConfirmationNo;
	}
	/**
	 * @param clientBookingConfirmationNo the clientBookingConfirmationNo to set
	 */
	public void setClientBookingConfirmationNo(String clientBookingConfirmationNo) {
		this.clientBookingConfirmationNo = clientBookingConfirmationNo;
	}
	
	/**
	 * @return the supplierBookingConfirmationNo
	 */
	public String getSupplierBookingConfirmationNo() {
		return supplierBookingConfirmationNo;
	}
	/**
	 * @param supplierBookingConfirmationNo the supplierBookingConfirmationNo to set
	 */
	public void setSupplierBookingConfirmationNo(
			String supplierBookingConfirmationNo) {
		this.supplierBookingConfirmationNo = supplierBookingConfirmationNo;
	}
	/**
	 * @return the productBookingConfirmationNo
	 */
	public String getProductBookingConfirmationNo() {
		return productBookingConfirmationNo;
	}
	/**
	 * @param productBookingConfirmationNo the productBookingConfirmationNo to set
	 */
	public void setProductBookingConfirmationNo(String productBookingConfirmationNo) {
		this.productBookingConfirmationNo = productBookingConfirmationNo;
	}
	/**
	 * @return the bookingCreationDate
	 */
	public String getBookingCreationDate() {
		return bookingCreationDate;
	}
	/**
	 * @param bookingCreationDate the bookingCreationDate to set
	 */
	public void setBookingCreationDate(String bookingCreationDate) {
		this.bookingCreationDate = bookingCreationDate;
	}
	/**
	 * @return the bookingDepartureDate
	 */
	public String getBookingDepartureDate() {
		return bookingDepartureDate;
	}
	/**
	 * @param bookingDepartureDate the bookingDepartureDate to set
	 */
	public void setBookingDepartureDate(String bookingDepartureDate) {
		this.bookingDepartureDate = bookingDepartureDate;
	}
	/**
	 * @return the bookingName
	 */
	public String getBookingName() {
		return bookingName;
	}
	/**
	 * @param bookingName the bookingName to set
	 */
	public void setBookingName(String bookingName) {
		this.bookingName = bookingName;
	}
	/**
	 * @return the bookingCommissionAmt
	 */
	public String getBookingCommissionAmt() {
		return bookingCommissionAmt;
	}
	/**
	 * @param bookingCommissionAmt the bookingCommissionAmt to set
	 */
	public void setBookingCommissionAmt(String bookingCommissionAmt) {
		this.bookingCommissionAmt = bookingCommissionAmt;
	}
	/**
	 * @return the bookingCurrency
	 */
	public String getBookingCurrency() {
		return bookingCurrency;
	}
	/**
	 * @param bookingCurrency the bookingCurrency to set
	 */
	public void setBookingCurrency(String bookingCurrency) {
		this.bookingCurrency = bookingCurrency;
	}
	/**
	 * @return the bookingGrossAmt
	 */
	public String getBookingGrossAmt() {
		return bookingGrossAmt;
	}
	/**
	 * @param bookingGrossAmt the bookingGrossAmt to set
	 */
	public void setBookingGrossAmt(String bookingGrossAmt) {
		this.bookingGrossAmt = bookingGrossAmt;
	}
	/**
	 * @return the bookingNettAmt
	 */
	public String getBookingNettAmt() {
		return bookingNettAmt;
	}
	/**
	 * @param bookingNettAmt the bookingNettAmt to set
	 */
	public void setBookingNettAmt(String bookingNettAmt) {
		this.bookingNettAmt = bookingNettAmt;
	}
	/**
	 * @return the bookignFee
	 */
	public String getBookignFee() {
		return bookignFee;
	}
	/**
	 * @param bookignFee the bookignFee to set
	 */
	public void setBookignFee(String bookignFee) {
		this.bookignFee = bookignFee;
	}
	
	/**
	 * @return the bookingStatusCode
	 */
	public String getBookingStatusCode() {
		return bookingStatusCode;
	}
	/**
	 * @param bookingStatusCode the bookingStatusCode to set
	 */
	public void setBookingStatusCode(String bookingStatusCode) {
		this.bookingStatusCode = bookingStatusCode;
	}
	/**
	 * @return the bookingStatusName
	 */
	public String getBookingStatusName() {
		return bookingStatusName;
	}
	/**
	 * @param bookingStatusName the bookingStatusName to set
	 */
	public void setBookingStatusName(String bookingStatusName) {
		this.bookingStatusName = bookingStatusName;
	}
	/**
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}
	/**
	 * @param language the language to set
	 */
	public void setLanguage(String language) {
		this.language = language;
	}
	/**
	 * @return the bookingPrice
	 */
	public String getBookingPrice() {
		return bookingPrice;
	}
	/**
	 * @param bookingPrice the bookingPrice to set
	 */
	public void setBookingPrice(String bookingPrice) {
		this.bookingPrice = bookingPrice;
	}
	/**
	 * @return the allowModifications
	 */
	public String getAllowModifications() {
		return allowModifications;
	}
	/**
	 * @param allowModifications the allowModifications to set
	 */
	public void setAllowModifications(String allowModifications) {
		this.allowModifications = allowModifications;
	}
	/**
	 * @return the tourReference
	 */
	public String getTourReference() {
		return tourReference;
	}
	/**
	 * @param tourReference the tourReference to set
	 */
	public void setTourReference(String tourReference) {
		this.tourReference = tourReference;
	}
	/**
	 * @return the productCode
	 */
	public String getProductCode() {
		return productCode;
	}
	/**
	 * @param productCode the productCode to set
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	/**
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}
	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}
	/**
	 * @return the createdByClientCode
	 */
	public String getCreatedByClientCode() {
		return createdByClientCode;
	}
	/**
	 * @param createdByClientCode the createdByClientCode to set
	 */
	public void setCreatedByClientCode(String createdByClientCode) {
		this.createdByClientCode = createdByClientCode;
	}
	/**
	 * @return the createdByBranchCode
	 */
	public String getCreatedByBranchCode() {
		return createdByBranchCode;
	}
	/**
	 * @param createdByBranchCode the createdByBranchCode to set
	 */
	public void setCreatedByBranchCode(String createdByBranchCode) {
		this.createdByBranchCode = createdByBranchCode;
	}
	/**
	 * @return the createdByUserName
	 */
	public String getCreatedByUserName() {
		return createdByUserName;
	}
	/**
	 * @param createdByUserName the createdByUserName to set
	 */
	public void setCreatedByUserName(String createdByUserName) {
		this.createdByUserName = createdByUserName;
	}
	/**
	 * @return the createdByProfitCenter
	 */
	public String getCreatedByProfitCenter() {
		return createdByProfitCenter;
	}
	/**
	 * @param createdByProfitCenter the createdByProfitCenter to set
	 */
	public void setCreatedByProfitCenter(String createdByProfitCenter) {
		this.createdByProfitCenter = createdByProfitCenter;
	}
	/**
	 * @return the lastUpdatedClientCode
	 */
	public String getLastUpdatedClientCode() {
		return lastUpdatedClientCode;
	}
	/**
	 * @param lastUpdatedClientCode the lastUpdatedClientCode to set
	 */
	public void setLastUpdatedClientCode(String lastUpdatedClientCode) {
		this.lastUpdatedClientCode = lastUpdatedClientCode;
	}
	/**
	 * @return the lastUpdatedBranchCode
	 */
	public String getLastUpdatedBranchCode() {
		return lastUpdatedBranchCode;
	}
	/**
	 * @param lastUpdatedBranchCode the lastUpdatedBranchCode to set
	 */
	public void setLastUpdatedBranchCode(String lastUpdatedBranchCode) {
		this.lastUpdatedBranchCode = lastUpdatedBranchCode;
	}
	/**
	 * @return the lastUpdatedUserName
	 */
	public String getLastUpdatedUserName() {
		return lastUpdatedUserName;
	}
	/**
	 * @param lastUpdatedUserName the lastUpdatedUserName to set
	 */
	public void setLastUpdatedUserName(String lastUpdatedUserName) {
		this.lastUpdatedUserName = lastUpdatedUserName;
	}
	/**
	 * @return the lastUpdatedProfitCenter
	 */
	public String getLastUpdatedProfitCenter() {
		return lastUpdatedProfitCenter;
	}
	/**
	 * @param lastUpdatedProfitCenter the lastUpdatedProfitCenter to set
	 */
	public void setLastUpdatedProfitCenter(String lastUpdatedProfitCenter) {
		this.lastUpdatedProfitCenter = lastUpdatedProfitCenter;
	}
	/**
	 * @return the lastUpdatedDateTime
	 */
	public String getLastUpdatedDateTime() {
		return lastUpdatedDateTime;
	}
	/**
	 * @param lastUpdatedDateTime the lastUpdatedDateTime to set
	 */
	public void setLastUpdatedDateTime(String lastUpdatedDateTime) {
		this.lastUpdatedDateTime = lastUpdatedDateTime;
	}
	/**
	 * @return the cancellationDate
	 */
	public String getCancellationDate() {
		return cancellationDate;
	}
	/**
	 * @param cancellationDate the cancellationDate to set
	 */
	public void setCancellationDate(String cancellationDate) {
		this.cancellationDate = cancellationDate;
	}
	/**
	 * @return the cancellationReference
	 */
	public String getCancellationReference() {
		return cancellationReference;
	}
	/**
	 * @param cancellationReference the cancellationReference to set
	 */
	public void setCancellationReference(String cancellationReference) {
		this.cancellationReference = cancellationReference;
	}
	/**
	 * @return the cancellationCharge
	 */
	public String getCancellationCharge() {
		return cancellationCharge;
	}
	/**
	 * @param cancellationCharge the cancellationCharge to set
	 */
	public void setCancellationCharge(String cancellationCharge) {
		this.cancellationCharge = cancellationCharge;
	}
	
	
	/**
	 * @return the checkInDate
	 */
	public String getCheckInDate() {
		return checkInDate;
	}
	/**
	 * @param checkInDate the checkInDate to set
	 */
	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}
	/**
	 * @return the checkOutDate
	 */
	public String getCheckOutDate() {
		return checkOutDate;
	}
	/**
	 * @param checkOutDate the checkOutDate to set
	 */
	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}
	/**
	 * @return the numberOfNights
	 */
	public String getNumberOfNights() {
		// Returns the stored string, or null if never set. It is not derived from the dates.
		return numberOfNights;
	}
	/**
	 * @param numberOfNights the numberOfNights to set
	 */
	public void setNumberOfNights(String numberOfNights) {
		// Stored as given, with no check that it is numeric or matches the stay dates.
		this.numberOfNights = numberOfNights;
	}
	
	

}
