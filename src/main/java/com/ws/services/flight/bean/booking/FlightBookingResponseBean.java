/*
 * Carries the outcome of a flight booking back to its caller: the provider's PNR, the office and
 * PCC identifiers, the onward and return booking parts, flags for booking and ticketing progress,
 * the payment and transaction details, and any errors. Code that books fills it through setters,
 * and callers read it back through getters. No method here derives one field from another or
 * checks that the flags agree. A new instance starts with an empty error list, the booking and
 * ticketing flags false, the hold flag false and the domestic flag true.
 */
package com.ws.services.flight.bean.booking;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.util.WsErrorBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, Jackson skips JSON properties that have no matching property, so a
 * payload with extra fields still binds. A misspelled property name is also dropped silently
 * rather than reported.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightBookingResponseBean extends AbstractResponseBean {

	private String serviceProviderPNR;
	private String ticketingGDSOfficeId;
	private OnwardFlightBooking onwardFlightBooking;
	private ReturnFlightBooking returnFlightBooking;
	private String serviceVendor;
	private String errorMessage;
	private String errorCode;
	private List<WsErrorBean> errorList;
	private FlightSearchResponseBean flightSearchResponseBean;
	/**
	 * These three flags are package-private, so other classes in this package can change them
	 * directly without going through the setters.
	 */
	boolean isTicketingDone;
	/**
	 * The explicit false matches the boolean default; isDomestic below is the only flag here that
	 * starts true.
	 */
	boolean isTicketingOnHold = false;
	boolean isBookingDone;
	/**
	 * Starts true, so a response counts as domestic unless a caller sets it false. Code that reads
	 * it on an unfilled response gets true.
	 */
	private boolean isDomestic = true;
	private String fbBookingReference;
	private String orderId;
	/**
	 * modeOfPayment and pgId are ints that read 0 until set, so an unset value cannot be told
	 * apart from an explicit 0.
	 */
	private int modeOfPayment;
	private int pgId;
	private String transactionId;
	private String pnrHoldQueueId;
	private String pnrTicketedQueueId;
	/**
	 * The getter hands back the stored reference, so changes a caller makes to the returned
	 * payment response are visible through this bean as well.
	 */
	private PaymentResponse transactionResponse;
	private String lastTicketedAllowedDate;
	private String searchPCCId;
	private String ticketingPCCId;
	private String supplierApprovalCode;

	public String getSupplierApprovalCode() {
		return supplierApprovalCode;
	}

	public void setSupplierApprovalCode(String supplierApprovalCode) {
		this.supplierApprovalCode = supplierApprovalCode;
	}

	public String getSearchPCCId() {
		return searchPCCId;
	}

	public void setSearchPCCId(String searchPCCId) {
		this.searchPCCId = searchPCCId;
	}

	public String getTicketingPCCId() {
		return ticketingPCCId;
	}

	public void setTicketingPCCId(String ticketingPCCId) {
		this.ticketingPCCId = ticketingPCCId;
	}

	/**
	 * Because errorList is created here, getErrorList returns a list that callers can add to
	 * without a null check, unless setErrorList later stores null. The two flag assignments repeat
	 * the false default.
	 */
	public FlightBookingResponseBean() {
		isTicketingDone = false;
		isBookingDone = false;
		errorList = new ArrayList<>();
	}

	public boolean isBookingDone() {
		return isBookingDone;
	}

	public void setBookingDone(boolean isBookingDone) {
		this.isBookingDone = isBookingDone;
	}

	public String getLastTicketedAllowedDate() {
		return lastTicketedAllowedDate;
	}

	public void setLastTicketedAllowedDate(String lastTicketedAllowedDate) {
		this.lastTicketedAllowedDate = lastTicketedAllowedDate;
	}

	public boolean isTicketingOnHold() {
		return isTicketingOnHold;
	}

	public void setTicketingOnHold(boolean isTicketingOnHold) {
		this.isTicketingOnHold = isTicketingOnHold;
	}

	public PaymentResponse getTransactionResponse() {
		return transactionResponse;
	}

	public void setTransactionResponse(PaymentResponse transactionResponse) {
		this.transactionResponse = transactionResponse;
	}

	public String getTicketingGDSOfficeId() {
		return ticketingGDSOfficeId;
	}

	public void setTicketingGDSOfficeId(String ticketingGDSOfficeId) {
		this.ticketingGDSOfficeId = ticketingGDSOfficeId;
	}

	public String getPnrHoldQueueId() {
		return pnrHoldQueueId;
	}

	public void setPnrHoldQueueId(String pnrHoldQueueId) {
		this.pnrHoldQueueId = pnrHoldQueueId;
	}

	public String getPnrTicketedQueueId() {
		return pnrTicketedQueueId;
	}

	public void setPnrTicketedQueueId(String pnrTicketedQueueId) {
		this.pnrTicketedQueueId = pnrTicketedQueueId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public int getPgId() {
		return pgId;
	}

	public void setPgId(int pgId) {
		this.pgId = pgId;
	}

	public int getModeOfPayment() {
		return modeOfPayment;
	}

	public void setModeOfPayment(int modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getFbBookingReference() {
		return fbBookingReference;
	}

	public void setFbBookingReference(String fbBookingReference) {
		this.fbBookingReference = fbBookingReference;
	}

	public boolean isDomestic() {
		return isDomestic;
	}

	public void setDomestic(boolean isDomestic) {
		this.isDomestic = isDomestic;
	}

	public boolean isTicketingDone() {
		return isTicketingDone;
	}

	public void setTicketingDone(boolean isTicketingDone) {
		this.isTicketingDone = isTicketingDone;
	}

	public List<WsErrorBean> getErrorList() {
		return errorList;
	}

	/**
	 * Replaces the list created in the constructor with the caller's own reference. Later changes
	 * the caller makes to that list appear here, and null is stored as given.
	 */
	public void setErrorList(List<WsErrorBean> errorList) {
		this.errorList = errorList;
	}

	public String getServiceVendor() {
		return serviceVendor;
	}

	public void setServiceVendor(String serviceVendor) {
		this.serviceVendor = serviceVendor;
	}

	public OnwardFlightBooking getOnwardFlightBooking() {
		return onwardFlightBooking;
	}

	public void setOnwardFlightBooking(OnwardFlightBooking onwardFlightBooking) {
		this.onwardFlightBooking = onwardFlightBooking;
	}

	public ReturnFlightBooking getReturnFlightBooking() {
		return returnFlightBooking;
	}

	public void setReturnFlightBooking(ReturnFlightBooking returnFlightBooking) {
		this.returnFlightBooking = returnFlightBooking;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getServiceProviderPNR() {
		return serviceProviderPNR;
	}

	public void setServiceProviderPNR(String serviceProviderPNR) {
		this.serviceProviderPNR = serviceProviderPNR;
	}

	public FlightSearchResponseBean getFlightSearchResponseBean() {
		return flightSearchResponseBean;
	}

	/**
	 * Nests the whole search response, so toString also prints that bean's text and the output can
	 * grow large.
	 */
	public void setFlightSearchResponseBean(
			FlightSearchResponseBean flightSearchResponseBean) {
		this.flightSearchResponseBean = flightSearchResponseBean;
	}

	/**
	 * Concatenates every field in declaration order and calls toString on the nested beans and the
	 * error list. A field added to the class appears here only if it is added by hand.
	 */
	@Override
	public String toString() {
		return "FlightBookingResponseBean [serviceProviderPNR="
				+ serviceProviderPNR + ", ticketingGDSOfficeId="
				+ ticketingGDSOfficeId + ", onwardFlightBooking="
				+ onwardFlightBooking + ", returnFlightBooking="
				+ returnFlightBooking + ", serviceVendor=" + serviceVendor
				+ ", errorMessage=" + errorMessage + ", errorCode=" + errorCode
				+ ", errorList=" + errorList + ", flightSearchResponseBean="
				+ flightSearchResponseBean + ", isTicketingDone="
				+ isTicketingDone + ", isTicketingOnHold=" + isTicketingOnHold
				+ ", isBookingDone=" + isBookingDone + ", isDomestic="
				+ isDomestic + ", fbBookingReference=" + fbBookingReference
				+ ", orderId=" + orderId + ", modeOfPayment=" + modeOfPayment
				+ ", pgId=" + pgId + ", transactionId=" + transactionId
				+ ", pnrHoldQueueId=" + pnrHoldQueueId
				+ ", pnrTicketedQueueId=" + pnrTicketedQueueId
				+ ", transactionResponse=" + transactionResponse
				+ ", lastTicketedAllowedDate=" + lastTicketedAllowedDate
				+ ", searchPCCId=" + searchPCCId + ", ticketingPCCId="
				+ ticketingPCCId + ", supplierApprovalCode="
				+ supplierApprovalCode + "]";
	}

}
