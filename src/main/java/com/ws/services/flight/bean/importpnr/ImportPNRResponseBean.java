/*
 * Carries the result of importing a PNR back to the caller: its references and creation data, the
 * agent and office, any existing form of payment, segments, passengers, errors, per-type passenger
 * counts and fares, and tax breakups. Every method is a plain getter, setter or toString, and
 * nothing is computed, validated or cross-checked. Totals, counts and lists are therefore only as
 * consistent as the code that fills them. JSON binds through the public accessors, because no
 * field is public and field detection is left at its default.
 */
package com.ws.services.flight.bean.importpnr;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.WsErrorBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Extra JSON keys are dropped silently rather than raising an error, so a misspelled key also goes
 * unnoticed and its field keeps its default.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ImportPNRResponseBean extends AbstractResponseBean{

	/**
	 * Two separate references held as free-form strings; neither is format-checked, and both stay
	 * null until set.
	 */
	private String bookingRefId;
	private String serviceProviderPNR;
	/**
	 * A single message and code kept beside errorList; no code here ties them together, so a
	 * reader checking for failure should look at both.
	 */
	private String errorMessage;
	private String errorCode;
	/**
	 * The creation moment is split into a Date and a separate time string; nothing keeps the two
	 * in step, and the string's format is whatever the filler wrote.
	 */
	private Date pnrCreationDate;
	private String pnrCreationTime;

	private String pnrAgentId;
	private String pnrGeneratedOfficeId;
	/**
	 * Starts false, so a response built without calling the setter reports no form of payment;
	 * formOfPaymentMode stays null unless set, independently of this flag.
	 */
	private boolean formOfPaymentExist   = false;
	private String  formOfPaymentMode;

	/**
	 * Protected and capitalised like a type name; JSON sees it through getOptionSegmentBean and
	 * setOptionSegmentBean as the property optionSegmentBean, not under the field name.
	 */
	protected List<OptionSegmentBean> OptionSegmentBean;

	/**
	 * Null until set, unlike errorList below.
	 */
	private List<Passenger> passengerList;
	/**
	 * Pre-set to an empty list so getErrorList never returns null on a fresh object.
	 */
	private List<WsErrorBean> errorList = new ArrayList<WsErrorBean>();

	/**
	 * Counts default to 0 and are not checked against passengerList, so a count of 2 with one
	 * passenger in the list goes through unchanged.
	 */
	private int noOfAdult;
	private int noOfChild;
	private int noOfInfant;
	private String importPCCId;
	/**
	 * The accessors are isTSTDataFound and setTSTDataFound, so accessor-based binding derives the
	 * JSON name from TSTDataFound rather than from this field's name.
	 */
	private boolean isTSTDataFound=false;

	/**
	 * totalFare and the three actual amounts are independent doubles, and no code sums base and
	 * tax. actualTotalFare equals actualBaseFare plus actualTotalTax (100.0 + 25.5 = 125.5) only
	 * if the filler sets it that way.
	 */
	protected double totalFare;
	protected double actualTotalFare;
	protected double actualBaseFare;
	protected double actualTotalTax;

	/**
	 * Base, tax and fees for adults, mirrored for children and infants below. Whether a figure is
	 * per head or summed over all adults isn't fixed here, so a consumer multiplying by noOfAdult
	 * must know how the values were set.
	 */
	protected double adultBaseFare;
	protected double adultTax;
	protected double adultFees;

	protected double childBaseFare;
	protected double childTax;
	protected double childFees;

	protected double infantBaseFare;
	protected double infantTax;
	protected double infantFees;

	/**
	 * currency and supplierCurrency are separate codes, with currencyRate between them. The class
	 * applies no conversion, and currencyRate is 0.0 until set, so a consumer that divides by it
	 * must guard against zero.
	 */
	protected String currency;
	protected String supplierCurrency;
	private double currencyRate;
	/**
	 * Per-type tax breakup lists, null until set; they are not derived from adultTax, childTax or
	 * infantTax, or checked against them.
	 */
	protected List<FlightTaxBreakup> paxAdtTaxBreakup;
	protected List<FlightTaxBreakup> paxChdTaxBreakup;
	protected List<FlightTaxBreakup> paxInfTaxBreakup;

	public double getActualBaseFare() {
		return actualBaseFare;
	}

	public void setActualBaseFare(double actualBaseFare) {
		this.actualBaseFare = actualBaseFare;
	}

	public double getActualTotalTax() {
		return actualTotalTax;
	}

	public void setActualTotalTax(double actualTotalTax) {
		this.actualTotalTax = actualTotalTax;
	}

	public double getActualTotalFare() {
		return actualTotalFare;
	}

	public void setActualTotalFare(double actualTotalFare) {
		this.actualTotalFare = actualTotalFare;
	}

	public String getSupplierCurrency() {
		return supplierCurrency;
	}

	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}

	public double getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(double currencyRate) {
		this.currencyRate = currencyRate;
	}

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
	/**
	 * @return the paxAdtTaxBreakup
	 */
	public List<FlightTaxBreakup> getPaxAdtTaxBreakup() {
		return paxAdtTaxBreakup;
	}

	/**
	 * @param paxAdtTaxBreakup the paxAdtTaxBreakup to set
	 */
	public void setPaxAdtTaxBreakup(List<FlightTaxBreakup> paxAdtTaxBreakup) {
		this.paxAdtTaxBreakup = paxAdtTaxBreakup;
	}

	/**
	 * @return the paxChdTaxBreakup
	 */
	public List<FlightTaxBreakup> getPaxChdTaxBreakup() {
		return paxChdTaxBreakup;
	}

	/**
	 * @param paxChdTaxBreakup the paxChdTaxBreakup to set
	 */
	public void setPaxChdTaxBreakup(List<FlightTaxBreakup> paxChdTaxBreakup) {
		this.paxChdTaxBreakup = paxChdTaxBreakup;
	}

	/**
	 * @return the paxInfTaxBreakup
	 */
	public List<FlightTaxBreakup> getPaxInfTaxBreakup() {
		return paxInfTaxBreakup;
	}

	/**
	 * @param paxInfTaxBreakup the paxInfTaxBreakup to set
	 */
	public void setPaxInfTaxBreakup(List<FlightTaxBreakup> paxInfTaxBreakup) {
		this.paxInfTaxBreakup = paxInfTaxBreakup;
	}
	public boolean isTSTDataFound() {
		return isTSTDataFound;
	}

	/**
	 * @param isTSTDataFound the isTSTDataFound to set
	 */
	public void setTSTDataFound(boolean isTSTDataFound) {
		this.isTSTDataFound = isTSTDataFound;
	}

	public double getTotalFare() {
		return totalFare;
	}
	public void setTotalFare(double totalFare) {
		this.totalFare = totalFare;
	}
	public double getAdultBaseFare() {
		return adultBaseFare;
	}
	public void setAdultBaseFare(double adultBaseFare) {
		this.adultBaseFare = adultBaseFare;
	}
	public double getAdultTax() {
		return adultTax;
	}
	public void setAdultTax(double adultTax) {
		this.adultTax = adultTax;
	}
	public double getAdultFees() {
		return adultFees;
	}
	public void setAdultFees(double adultFees) {
		this.adultFees = adultFees;
	}
	public double getChildBaseFare() {
		return childBaseFare;
	}
	public void setChildBaseFare(double childBaseFare) {
		this.childBaseFare = childBaseFare;
	}
	public double getChildTax() {
		return childTax;
	}
	public void setChildTax(double childTax) {
		this.childTax = childTax;
	}
	public double getChildFees() {
		return childFees;
	}
	public void setChildFees(double childFees) {
		this.childFees = childFees;
	}
	public double getInfantBaseFare() {
		return infantBaseFare;
	}
	public void setInfantBaseFare(double infantBaseFare) {
		this.infantBaseFare = infantBaseFare;
	}
	public double getInfantTax() {
		return infantTax;
	}
	public void setInfantTax(double infantTax) {
		this.infantTax = infantTax;
	}
	public double getInfantFees() {
		return infantFees;
	}
	public void setInfantFees(double infantFees) {
		this.infantFees = infantFees;
	}
	/**
	 * @return the importPCCId
	 */
	public String getImportPCCId() {
		return importPCCId;
	}
	/**
	 * @param importPCCId the importPCCId to set
	 */
	public void setImportPCCId(String importPCCId) {
		this.importPCCId = importPCCId;
	}
	/**
	 * @return the noOfAdult
	 */
	public int getNoOfAdult() {
		return noOfAdult;
	}
	/**
	 * @param noOfAdult the noOfAdult to set
	 */
	public void setNoOfAdult(int noOfAdult) {
		this.noOfAdult = noOfAdult;
	}
	/**
	 * @return the noOfChild
	 */
	public int getNoOfChild() {
		return noOfChild;
	}
	/**
	 * @param noOfChild the noOfChild to set
	 */
	public void setNoOfChild(int noOfChild) {
		this.noOfChild = noOfChild;
	}
	/**
	 * @return the noOfInfant
	 */
	public int getNoOfInfant() {
		return noOfInfant;
	}
	/**
	 * @param noOfInfant the noOfInfant to set
	 */
	public void setNoOfInfant(int noOfInfant) {
		this.noOfInfant = noOfInfant;
	}
	/**
	 * @return the formOfPaymentExist
	 */
	public boolean isFormOfPaymentExist() {
		return formOfPaymentExist;
	}
	/**
	 * @param formOfPaymentExist the formOfPaymentExist to set
	 */
	public void setFormOfPaymentExist(boolean formOfPaymentExist) {
		this.formOfPaymentExist = formOfPaymentExist;
	}
	/**
	 * @return the formOfPaymentMode
	 */
	public String getFormOfPaymentMode() {
		return formOfPaymentMode;
	}
	/**
	 * @param formOfPaymentMode the formOfPaymentMode to set
	 */
	public void setFormOfPaymentMode(String formOfPaymentMode) {
		this.formOfPaymentMode = formOfPaymentMode;
	}
	/**
	 * @return the pnrAgentId
	 */
	public String getPnrAgentId() {
		return pnrAgentId;
	}
	/**
	 * @param pnrAgentId the pnrAgentId to set
	 */
	public void setPnrAgentId(String pnrAgentId) {
		this.pnrAgentId = pnrAgentId;
	}
	/**
	 * @return the pnrGeneratedOfficeId
	 */
	public String getPnrGeneratedOfficeId() {
		return pnrGeneratedOfficeId;
	}
	/**
	 * @param pnrGeneratedOfficeId the pnrGeneratedOfficeId to set
	 */
	public void setPnrGeneratedOfficeId(String pnrGeneratedOfficeId) {
		this.pnrGeneratedOfficeId = pnrGeneratedOfficeId;
	}
	/**
	 * @return the bookingRefId
	 */
	public String getBookingRefId() {
		return bookingRefId;
	}
	/**
	 * @param bookingRefId the bookingRefId to set
	 */
	public void setBookingRefId(String bookingRefId) {
		this.bookingRefId = bookingRefId;
	}
	/**
	 * @return the serviceProviderPNR
	 */
	public String getServiceProviderPNR() {
		return serviceProviderPNR;
	}
	/**
	 * @param serviceProviderPNR the serviceProviderPNR to set
	 */
	public void setServiceProviderPNR(String serviceProviderPNR) {
		this.serviceProviderPNR = serviceProviderPNR;
	}
	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}
	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	/**
	 * @return the pnrCreationDate
	 */
	public Date getPnrCreationDate() {
		return pnrCreationDate;
	}
	/**
	 * @param pnrCreationDate the pnrCreationDate to set
	 */
	public void setPnrCreationDate(Date pnrCreationDate) {
		// Keeps the caller's Date object itself, and Date is mutable, so later changes the caller
		// makes to it show up here.
		this.pnrCreationDate = pnrCreationDate;
	}
	/**
	 * @return the pnrCreationTime
	 */
	public String getPnrCreationTime() {
		return pnrCreationTime;
	}
	/**
	 * @param pnrCreationTime the pnrCreationTime to set
	 */
	public void setPnrCreationTime(String pnrCreationTime) {
		this.pnrCreationTime = pnrCreationTime;
	}
	/**
	 * @return the OptionSegmentBean
	 */
	public List<OptionSegmentBean> getOptionSegmentBean() {
		return OptionSegmentBean;
	}
	/**
	 * @param OptionSegmentBean the OptionSegmentBean to set
	 */
	public void setOptionSegmentBean(List<OptionSegmentBean> OptionSegmentBean) {
		this.OptionSegmentBean = OptionSegmentBean;
	}
	/**
	 * @return the passengerList
	 */
	public List<Passenger> getPassengerList() {
		// Returns the stored reference, not a copy, so a caller that adds or removes passengers
		// changes this response too.
		return passengerList;
	}
	/**
	 * @param passengerList the passengerList to set
	 */
	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}
	/**
	 * @return the errorList
	 */
	public List<WsErrorBean> getErrorList() {
		return errorList;
	}
	/**
	 * @param errorList the errorList to set
	 */
	public void setErrorList(List<WsErrorBean> errorList) {
		// Stores the given reference as is, so passing null undoes the empty-list default and
		// getErrorList then returns null.
		this.errorList = errorList;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Plain concatenation, so unset fields print as null and lists print through their own
		// toString.
		return "ImportPNRResponseBean [bookingRefId=" + bookingRefId + ", serviceProviderPNR=" + serviceProviderPNR + ", errorMessage=" + errorMessage + ", errorCode=" + errorCode + ", pnrCreationDate=" + pnrCreationDate + ", pnrCreationTime=" + pnrCreationTime + ", pnrAgentId=" + pnrAgentId + ", pnrGeneratedOfficeId=" + pnrGeneratedOfficeId + ", formOfPaymentExist=" + formOfPaymentExist + ", formOfPaymentMode=" + formOfPaymentMode + ", OptionSegmentBean=" + OptionSegmentBean + ", passengerList=" + passengerList + ", errorList=" + errorList + ", noOfAdult=" + noOfAdult + ", noOfChild=" + noOfChild + ", noOfInfant=" + noOfInfant + ", importPCCId=" + importPCCId+ ", isTSTDataFound=" + isTSTDataFound+ ", totalFare=" + totalFare+ ", actualTotalFare=" + actualTotalFare + ", adultBaseFare=" + adultBaseFare + ", adultTax=" + adultTax + ", adultFees=" + adultFees + ", childBaseFare=" + childBaseFare + ", childTax=" + childTax + ", childFees=" + childFees + ", infantBaseFare=" + infantBaseFare + ", infantTax=" + infantTax + ", infantFees=" + infantFees+ ", currency=" + currency + ", supplierCurrency=" + supplierCurrency + ", currencyRate=" + currencyRate + ", paxAdtTaxBreakup=" + paxAdtTaxBreakup + ", paxChdTaxBreakup=" + paxChdTaxBreakup + ", paxInfTaxBreakup=" + paxInfTaxBreakup+"]";
	}

}
