/*
 * Holds mobile payment data under an API3G root element: a nested paymentoptions element bound to
 * PaymentOptionsBean, and a transaction token, number to pay, country, service, isdCode, currency
 * code, amountM and two udf strings. Field access makes JAXB bind every non-static, non-transient
 * field, so the unannotated private fields are mapped too, each under an element named after the
 * field. MobileInVoiceBean and RefundTokenInputBean use the same root name, so the class given to
 * the unmarshaller, not the root element, decides which bean a document becomes.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * This class contains xml mapping of Mobile Payment Input.
 * 
 *
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobilePaymentBean {

	/**
	 * Only this field has an explicit element name, and it differs from the Java field name, so
	 * renaming the field leaves the XML unchanged.
	 */
	@XmlElement(name = "paymentoptions")
	PaymentOptionsBean paymentoptionsBean;

	private String transToken;

	private String mobileNumtoPay;

	private String countryAfrica;

	private String mobileService;

	private String isdCode;

	private String currencyCode;

	/**
	 * The amount is text, so this class applies no number format or rounding and keeps the value
	 * exactly as it was set.
	 */
	private String amountM;

	private String udf1;

	private String udf2;

	public String getCountryAfrica() {
		return countryAfrica;
	}

	public void setCountryAfrica(String countryAfrica) {
		this.countryAfrica = countryAfrica;
	}

	public String getMobileService() {
		return mobileService;
	}

	public void setMobileService(String mobileService) {
		this.mobileService = mobileService;
	}

	public String getIsdCode() {
		return isdCode;
	}

	public void setIsdCode(String isdCode) {
		this.isdCode = isdCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getAmountM() {
		return amountM;
	}

	public void setAmountM(String amountM) {
		this.amountM = amountM;
	}

	public String getUdf1() {
		return udf1;
	}

	public void setUdf1(String udf1) {
		this.udf1 = udf1;
	}

	public String getUdf2() {
		return udf2;
	}

	public void setUdf2(String udf2) {
		this.udf2 = udf2;
	}

	public String getMobileNumtoPay() {
		return mobileNumtoPay;
	}

	public void setMobileNumtoPay(String mobileNumtoPay) {
		this.mobileNumtoPay = mobileNumtoPay;
	}

	public PaymentOptionsBean getPaymentoptionsBean() {
		return paymentoptionsBean;
	}

	public void setPaymentoptionsBean(PaymentOptionsBean paymentoptionsBean) {
		this.paymentoptionsBean = paymentoptionsBean;
	}

	public String getTransToken() {
		return transToken;
	}

	public void setTransToken(String transToken) {
		this.transToken = transToken;
	}

}
