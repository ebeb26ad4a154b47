package com.ws.services.activities.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Modality with its rates and pricing. Java serialization writes every non-transient field,
 * including the JsonIgnore ones, while Jackson skips those.
 */
public class ModalitiesBean implements Serializable{
	/**
	 * Changing this breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String modalitiesCode;
	private Map<String, String> duration;
	private String cancellationDateFrom;
	private String cancellationAmount;
	private String countryCode;
	private String countryName;
	private String destinationCode;
	private String destinationName;
	private String amountUnitType;
	/**
	 * Each ActivityRateBean is itself Serializable, which lets this list be written by Java
	 * serialization.
	 */
	private List<ActivityRateBean> rates;
	
	private String languagesCode;
	
	private List<ActivitiesPaxDetailsBean> paxDetails;
	
	/**
	 * A string, not a boolean, so its values are whatever the source sends.
	 */
	private String isChild;
	
	/**
	 * ActivitiesQuestionBean must be Serializable for a modality holding questions to serialize.
	 */
	private List<ActivitiesQuestionBean> questionList;
	
	/**
	 * Marked JsonIgnore, so it is left out of Jackson JSON output and ignored on input. It is
	 * still kept in memory and in Java serialization.
	 */
	@JsonIgnore
	private double t3Markup;

	/**
	 * Prices are double, so sums can pick up binary rounding error, for example 0.1 + 0.2 giving
	 * 0.30000000000000004. Round before display or comparison.
	 */
	private double discountPrice;

	private double serviceChargePrice;

	/**
	 * Hidden from JSON like t3Markup. A client that sends it has it ignored and the field stays
	 * 0.0.
	 */
	@JsonIgnore
	private double grossPrice;

	/**
	 * Primitive double defaults to 0.0, so an unset price cannot be told apart from a real zero.
	 */
	private double totalAmtToPay;
	
	private double priceWithT3Markup;
	
	private double priceWithoutServiceCharge;
	
	private double supplierPrice;
	
	/**
	 * Excluded from JSON. Only server-side code can set or read it.
	 */
	@JsonIgnore
	private double totalAgencyMarkup;
	
	private double basic;
	
	private String agencyCurrency;//agency currency
	
	private String supplierCurrency;//supplierCurrency
	
	/**
	 * Markup and conversion rate are strings, so callers must parse them. A null or non-numeric
	 * value fails at parse time, not here.
	 */
	private String onTheFlyMarkup;
	
	/**
	 * Which direction the rate converts in is not fixed by this class. Confirm it before
	 * multiplying or dividing.
	 */
	private String currConversionRate;// conversion rate between supplier & agency currency
	
	
	/**
	 * @return the agencyCurrency
	 */
	public String getAgencyCurrency() {
		return agencyCurrency;
	}
	/**
	 * @param agencyCurrency the agencyCurrency to set
	 */
	public void setAgencyCurrency(String agencyCurrency) {
		this.agencyCurrency = agencyCurrency;
	}
	/**
	 * @return the supplierCurrency
	 */
	public String getSupplierCurrency() {
		return supplierCurrency;
	}
	/**
	 * @param supplierCurrency the supplierCurrency to set
	 */
	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}
	/**
	 * @return the onTheFlyMarkup
	 */
	public String getOnTheFlyMarkup() {
		return onTheFlyMarkup;
	}
	/**
	 * @param onTheFlyMarkup the onTheFlyMarkup to set
	 */
	public void setOnTheFlyMarkup(String onTheFlyMarkup) {
		this.onTheFlyMarkup = onTheFlyMarkup;
	}
	/**
	 * @return the currConversionRate
	 */
	public String getCurrConversionRate() {
		return currConversionRate;
	}
	/**
	 * @param currConversionRate the currConversionRate to set
	 */
	public void setCurrConversionRate(String currConversionRate) {
		this.currConversionRate = currConversionRate;
	}
	public String getModalitiesCode() {
		return modalitiesCode;
	}
	public void setModalitiesCode(String modalitiesCode) {
		this.modalitiesCode = modalitiesCode;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Map<String, String> getDuration() {
		return duration;
	}
	public void setDuration(Map<String, String> duration) {
		this.duration = duration;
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
	public List<ActivitiesPaxDetailsBean> getPaxDetails() {
		return paxDetails;
	}
	public void setPaxDetails(List<ActivitiesPaxDetailsBean> paxDetails) {
		this.paxDetails = paxDetails;
	}
	public String getDestinationCode() {
		return destinationCode;
	}
	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}
	public String getAmountUnitType() {
		return amountUnitType;
	}
	public void setAmountUnitType(String amountUnitType) {
		this.amountUnitType = amountUnitType;
	}
	public List<ActivityRateBean> getRates() {
		return rates;
	}
	public void setRates(List<ActivityRateBean> rates) {
		this.rates = rates;
	}
	/**
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}
	/**
	 * @param countryCode the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	/**
	 * @return the countryName
	 */
	public String getCountryName() {
		return countryName;
	}
	/**
	 * @param countryName the countryName to set
	 */
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	/**
	 * @return the destinationName
	 */
	public String getDestinationName() {
		return destinationName;
	}
	/**
	 * @param destinationName the destinationName to set
	 */
	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}
	/**
	 * @return the languagesCode
	 */
	public String getLanguagesCode() {
		return languagesCode;
	}
	/**
	 * @param languagesCode the languagesCode to set
	 */
	public void setLanguagesCode(String languagesCode) {
		this.languagesCode = languagesCode;
	}
	/**
	 * @return the isChild
	 */
	public String getIsChild() {
		return isChild;
	}
	/**
	 * @param isChild the isChild to set
	 */
	public void setIsChild(String isChild) {
		this.isChild = isChild;
	}
	/**
	 * @return the questionList
	 */
	public List<ActivitiesQuestionBean> getQuestionList() {
		return questionList;
	}
	/**
	 * @param questionList the questionList to set
	 */
	public void setQuestionList(List<ActivitiesQuestionBean> questionList) {
		this.questionList = questionList;
	}
	/**
	 * @return the t3Markup
	 */
	public double getT3Markup() {
		return t3Markup;
	}
	/**
	 * @param t3Markup the t3Markup to set
	 */
	public void setT3Markup(double t3Markup) {
		this.t3Markup = t3Markup;
	}
	/**
	 * @return the discountPrice
	 */
	public double getDiscountPrice() {
		return discountPrice;
	}
	/**
	 * @param discountPrice the discountPrice to set
	 */
	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}
	/**
	 * @return the serviceChargePrice
	 */
	public double getServiceChargePrice() {
		return serviceChargePrice;
	}
	/**
	 * @param serviceChargePrice the serviceChargePrice to set
	 */
	public void setServiceChargePrice(double serviceChargePrice) {
		this.serviceChargePrice = serviceChargePrice;
	}
	/**
	 * @return the grossPrice
	 */
	public double getGrossPrice() {
		return grossPrice;
	}
	/**
	 * @param grossPrice the grossPrice to set
	 */
	public void setGrossPrice(double grossPrice) {
		this.grossPrice = grossPrice;
	}
	/**
	 * @return the totalAmtToPay
	 */
	public double getTotalAmtToPay() {
		return totalAmtToPay;
	}
	/**
	 * @param totalAmtToPay the totalAmtToPay to set
	 */
	public void setTotalAmtToPay(double totalAmtToPay) {
		this.totalAmtToPay = totalAmtToPay;
	}
	/**
	 * @return the priceWithT3Markup
	 */
	public double getPriceWithT3Markup() {
		return priceWithT3Markup;
	}
	/**
	 * @param priceWithT3Markup the priceWithT3Markup to set
	 */
	public void setPriceWithT3Markup(double priceWithT3Markup) {
		this.priceWithT3Markup = priceWithT3Markup;
	}
	/**
	 * @return the priceWithoutServiceCharge
	 */
	public double getPriceWithoutServiceCharge() {
		return priceWithoutServiceCharge;
	}
	/**
	 * @param priceWithoutServiceCharge the priceWithoutServiceCharge to set
	 */
	public void setPriceWithoutServiceCharge(double priceWithoutServiceCharge) {
		this.priceWithoutServiceCharge = priceWithoutServiceCharge;
	}
	/**
	 * @return the supplierPrice
	 */
	public double getSupplierPrice() {
		return supplierPrice;
	}
	/**
	 * @param supplierPrice the supplierPrice to set
	 */
	public void setSupplierPrice(double supplierPrice) {
		this.supplierPrice = supplierPrice;
	}
	/**
	 * @return the totalAgencyMarkup
	 */
	public double getTotalAgencyMarkup() {
		return totalAgencyMarkup;
	}
	/**
	 * @param totalAgencyMarkup the totalAgencyMarkup to set
	 */
	public void setTotalAgencyMarkup(double totalAgencyMarkup) {
		this.totalAgencyMarkup = totalAgencyMarkup;
	}
	/**
	 * @return the basic
	 */
	public double getBasic() {
		return basic;
	}
	/**
	 * @param basic the basic to set
	 */
	public void setBasic(double basic) {
		this.basic = basic;
	}
}
