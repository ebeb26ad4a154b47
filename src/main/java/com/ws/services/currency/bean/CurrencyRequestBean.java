/*
 * Holds the inputs of a currency conversion request as plain strings, with no validation.
 * CurrencyConvertUtil.prepareCurrConvertReq copies fromCurrency, toCurrency, forDate, branchid and
 * sellerOrBuyerId into the JSON fields from_currency, to_currency, ROE_date, branch_id and
 * seller_or_buyer. serviceVendor is not among those fields.
 */
package com.ws.services.currency.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class CurrencyRequestBean extends AbstractRequestBean {
	
	private String fromCurrency;
	private String toCurrency;
	/**
	 * Sent as ROE_date exactly as given, because nothing here parses or checks its format.
	 */
	private String forDate;
	private String branchid;
	private String sellerOrBuyerId;
	private String serviceVendor;

	public String getFromCurrency() {
		return fromCurrency;
	}

	public void setFromCurrency(String fromCurrency) {
		this.fromCurrency = fromCurrency;
	}

	public String getToCurrency() {
		return toCurrency;
	}

	public void setToCurrency(String toCurrency) {
		this.toCurrency = toCurrency;
	}

	public String getForDate() {
		return forDate;
	}

	public void setForDate(String forDate) {
		this.forDate = forDate;
	}

	public String getBranchid() {
		return branchid;
	}

	public void setBranchid(String branchid) {
		this.branchid = branchid;
	}

	public String getSellerOrBuyerId() {
		return sellerOrBuyerId;
	}

	public void setSellerOrBuyerId(String sellerOrBuyerId) {
		this.sellerOrBuyerId = sellerOrBuyerId;
	}

	public String getServiceVendor() {
		return serviceVendor;
	}

	public void setServiceVendor(String serviceVendor) {
		this.serviceVendor = serviceVendor;
	}
	
	

}
