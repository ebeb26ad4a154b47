/*
 * Holds one activity's data: codes and names, dates and languages, country and destination,
 * supplier and cancellation details, a set of price figures, and nested lists of modalities,
 * passengers, vouchers and questions plus one content bean. Every member is a plain field with a
 * getter and setter pair, so the bean keeps no rules linking its values, and callers fill and read
 * fields in whatever order their flow needs. Jackson binds it to JSON, skipping unknown incoming
 * properties, and three markup and gross figures carry @JsonIgnore. It is Serializable with a
 * fixed version id, so Java serialization of an instance succeeds only if every nested object it
 * holds is also serializable.
 */
package com.ws.services.activities.bean;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * ignoreUnknown lets Jackson read JSON that has properties this class has no field or setter for
 * without failing; those values are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivitiesBean implements Serializable{

	/**
	 * Fixed at 1 so instances written earlier still read after a recompile, as long as field
	 * changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String activityType;
	private String activityCode;
	private String activityName;
	  private String code;
	private String currencyCode;
	private String order;
	private String currencyName;
	/**
	 * Starts at 1.0 rather than null, so a caller that unboxes it before any setter runs gets 1.0
	 * instead of a NullPointerException; passing null to the setter removes that protection.
	 */
	private Double currConverionRate = Double.valueOf(1.0D);

	/**
	 * These two also start with values (0.0 and false) instead of null, and they are stored apart,
	 * so nothing here keeps them consistent: a caller can set a markup amount and leave the flag
	 * false.
	 */
	private Double onTheFlyMarkup = Double.valueOf(0.0D);
	private Boolean isOnTheFlyMarkupApplied = Boolean.valueOf(false);

	/**
	 * Nested lists and the content bean start as null, not empty, so callers must null-check
	 * before iterating.
	 */
	private List<ModalitiesBean> modalities;
	private ActivitiesContentBean content;
	private List<ActivitiesPaxDetailsBean> paxDetail;
	/**
	 * Dates and most descriptive values below are raw strings; no format is checked here, so
	 * parsing and validation fall to the callers.
	 */
	private String fromDate;
	private String toDate;
	private String serviceLanguage;
	private String preferedLanguage;
	private String rateKey;
	private String countryCode;
	private String countryName;
	private String destinationCode;
	private String destinationName;
	private String status;
	private String supplierName;
	private String supplierVatNumber;
	private String activityReference;
	private String modalityCode;
	private String modalityName;
	private String reference;
	private String cancellationDateFrom;
	private String cancellationAmount;
	private String amountUnitType;
	/**
	 * price and cancellationAmount are strings while the figures further down are doubles, so
	 * moving a value between them needs an explicit parse or format.
	 */
	private String price;
	private List<String> catagory;
	private List<ActivityVoucherBean> vouchers;
	@JsonIgnore
	private double t3Markup;
	/**
	 * Primitive doubles default to 0.0 and cannot be null, so an unset figure reads as 0.0 and
	 * cannot be told apart from a real zero price.
	 */
	private double discountPrice;
	private double serviceChargePrice;
	@JsonIgnore
	private double grossPrice;
	private double totalAmtToPay;
	private double priceWithT3Markup;
	private double priceWithoutServiceCharge;
	private double supplierPrice;

	@JsonIgnore
	private double totalAgencyMarkup;
	/**
	 * An int that reads 0 when never set.
	 */
	private int totalResults;
	private String agencyCurrency;
	private String supplierCurrency;
	private List<ActivitiesQuestionBean> questionList;
	private String comments;

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}
	
	
	public Double getCurrConverionRate() {
		return currConverionRate;
	}

	/**
	 * Accepts null, which replaces the 1.0 default described on the field.
	 */
	public void setCurrConverionRate(Double currConverionRate) {
		this.currConverionRate = currConverionRate;
	}

	
	public Double getOnTheFlyMarkup() {
		return onTheFlyMarkup;
	}

	public void setOnTheFlyMarkup(Double onTheFlyMarkup) {
		this.onTheFlyMarkup = onTheFlyMarkup;
	}

	public Boolean getIsOnTheFlyMarkupApplied() {
		return isOnTheFlyMarkupApplied;
	}

	public void setIsOnTheFlyMarkupApplied(Boolean isOnTheFlyMarkupApplied) {
		this.isOnTheFlyMarkupApplied = isOnTheFlyMarkupApplied;
	}

	public List<ModalitiesBean> getModalities() {
		return modalities;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through this
	 * bean; every list setter here works the same way.
	 */
	public void setModalities(List<ModalitiesBean> modalities) {
		this.modalities = modalities;
	}

	public ActivitiesContentBean getContent() {
		return content;
	}

	public void setContent(ActivitiesContentBean content) {
		this.content = content;
	}

	public List<ActivitiesPaxDetailsBean> getPaxDetail() {
		return paxDetail;
	}

	public void setPaxDetail(List<ActivitiesPaxDetailsBean> paxDetail) {
		this.paxDetail = paxDetail;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getServiceLanguage() {
		return serviceLanguage;
	}

	public void setServiceLanguage(String serviceLanguage) {
		this.serviceLanguage = serviceLanguage;
	}

	public String getPreferedLanguage() {
		return preferedLanguage;
	}

	public void setPreferedLanguage(String preferedLanguage) {
		this.preferedLanguage = preferedLanguage;
	}

	public String getRateKey() {
		return rateKey;
	}

	public void setRateKey(String rateKey) {
		this.rateKey = rateKey;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getDestinationCode() {
		return destinationCode;
	}

	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierVatNumber() {
		return supplierVatNumber;
	}

	public void setSupplierVatNumber(String supplierVatNumber) {
		this.supplierVatNumber = supplierVatNumber;
	}

	public String getActivityReference() {
		return activityReference;
	}

	public void setActivityReference(String activityReference) {
		this.activityReference = activityReference;
	}

	public String getModalityCode() {
		return modalityCode;
	}

	public void setModalityCode(String modalityCode) {
		this.modalityCode = modalityCode;
	}

	public String getModalityName() {
		return modalityName;
	}

	public void setModalityName(String modalityName) {
		this.modalityName = modalityName;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getCancellationDateFrom() {
		return cancellationDateFrom;
	}

	public void setCancellationDateFrom(String cancellationDateFrom) {
		this.cancellationDateFrom = cancellationDateFrom;
	}

	public String getCancellationAmount() {
		return cancellationAmount;
	}

	public void setCancellationAmount(String cancellationAmount) {
		this.cancellationAmount = cancellationAmount;
	}

	public String getAmountUnitType() {
		return amountUnitType;
	}

	public void setAmountUnitType(String amountUnitType) {
		this.amountUnitType = amountUnitType;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}



	public List<String> getCatagory() {
		return catagory;
	}

	public void setCatagory(List<String> catagory) {
		this.catagory = catagory;
	}

	public List<ActivityVoucherBean> getVouchers() {
		return vouchers;
	}

	public void setVouchers(List<ActivityVoucherBean> vouchers) {
		this.vouchers = vouchers;
	}

	public double getT3Markup() {
		return t3Markup;
	}

	public void setT3Markup(double t3Markup) {
		this.t3Markup = t3Markup;
	}

	public double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	public double getServiceChargePrice() {
		return serviceChargePrice;
	}

	public void setServiceChargePrice(double serviceChargePrice) {
		this.serviceChargePrice = serviceChargePrice;
	}

	public double getGrossPrice() {
		return grossPrice;
	}

	public void setGrossPrice(double grossPrice) {
		this.grossPrice = grossPrice;
	}

	public double getTotalAmtToPay() {
		return totalAmtToPay;
	}

	public void setTotalAmtToPay(double totalAmtToPay) {
		this.totalAmtToPay = totalAmtToPay;
	}

	public double getPriceWithT3Markup() {
		return priceWithT3Markup;
	}

	public void setPriceWithT3Markup(double priceWithT3Markup) {
		this.priceWithT3Markup = priceWithT3Markup;
	}

	public double getPriceWithoutServiceCharge() {
		return priceWithoutServiceCharge;
	}

	public void setPriceWithoutServiceCharge(double priceWithoutServiceCharge) {
		this.priceWithoutServiceCharge = priceWithoutServiceCharge;
	}

	public double getSupplierPrice() {
		return supplierPrice;
	}

	public void setSupplierPrice(double supplierPrice) {
		this.supplierPrice = supplierPrice;
	}

	public double getTotalAgencyMarkup() {
		return totalAgencyMarkup;
	}

	public void setTotalAgencyMarkup(double totalAgencyMarkup) {
		this.totalAgencyMarkup = totalAgencyMarkup;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public List<ActivitiesQuestionBean> getQuestionList() {
		return questionList;
	}

	public void setQuestionList(List<ActivitiesQuestionBean> questionList) {
		this.questionList = questionList;
	}

	/**
	 * Static, so bean tools do not treat it as an instance property; it returns the literal 1L
	 * rather than reading serialVersionUID, so the two must be kept equal by hand.
	 */
	public static long getSerialversionuid() {
		return 1L;
	}

	public String getAgencyCurrency() {
		return agencyCurrency;
	}

	public void setAgencyCurrency(String agencyCurrency) {
		this.agencyCurrency = agencyCurrency;
	}
	
	
	public String getSupplierCurrency() {
		return supplierCurrency;
	}

	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}
	
	
	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
	
	
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "ActivitiesBean [activityType=" + activityType + ", activityCode=" + activityCode + ", activityName="
				+ activityName + ", code=" + code + ", currencyCode=" + currencyCode + ", order=" + order
				+ ", currencyName=" + currencyName + ", currConverionRate=" + currConverionRate + ", onTheFlyMarkup="
				+ onTheFlyMarkup + ", isOnTheFlyMarkupApplied=" + isOnTheFlyMarkupApplied + ", modalities="
				+ modalities + ", content=" + content + ", paxDetail=" + paxDetail + ", fromDate=" + fromDate
				+ ", toDate=" + toDate + ", serviceLanguage=" + serviceLanguage + ", preferedLanguage="
				+ preferedLanguage + ", rateKey=" + rateKey + ", countryCode=" + countryCode + ", countryName="
				+ countryName + ", destinationCode=" + destinationCode + ", destinationName=" + destinationName
				+ ", status=" + status + ", supplierName=" + supplierName + ", supplierVatNumber=" + supplierVatNumber
				+ ", activityReference=" + activityReference + ", modalityCode=" + modalityCode + ", modalityName="
				+ modalityName + ", reference=" + reference + ", cancellationDateFrom=" + cancellationDateFrom
				+ ", cancellationAmount=" + cancellationAmount + ", amountUnitType=" + amountUnitType + ", price="
				+ price + ", catagory=" + catagory + ", vouchers=" + vouchers + ", t3Markup=" + t3Markup
				+ ", discountPrice=" + discountPrice + ", serviceChargePrice=" + serviceChargePrice + ", grossPrice="
				+ grossPrice + ", totalAmtToPay=" + totalAmtToPay + ", priceWithT3Markup=" + priceWithT3Markup
				+ ", priceWithoutServiceCharge=" + priceWithoutServiceCharge + ", supplierPrice=" + supplierPrice
				+ ", totalAgencyMarkup=" + totalAgencyMarkup + ", totalResults=" + totalResults + ", agencyCurrency="
				+ agencyCurrency + ", supplierCurrency=" + supplierCurrency + ", questionList=" + questionList
				+ ", comments=" + comments + "]";
	}

	
	
	
	
}
