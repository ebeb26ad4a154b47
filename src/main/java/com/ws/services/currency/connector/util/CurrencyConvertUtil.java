/*
 * Converts between the currency beans and the supplier's JSON. One method builds a request body
 * from the request bean; the other reads the rate from a response and attaches the response bean
 * to the ServiceResponseBean.
 */
package com.ws.services.currency.connector.util;

import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.currency.bean.CurrencyRequestBean;
import com.ws.services.currency.bean.CurrencyResponseBean;
import com.ws.services.util.CallLog;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.jdom.JDOMException;
import org.json.JSONArray;
import org.json.JSONObject;

public class CurrencyConvertUtil {
	
	/**
	 * Builds the JSON body by string concatenation with no escaping.
	 */
	public StringEntity prepareCurrConvertReq(CurrencyRequestBean currencyRequestBean) throws UnsupportedEncodingException {

		// For from EUR and to USD, the body starts {"from_currency":"EUR","to_currency":"USD", and
		// so on. A null getter value appears as the text null inside the quotes.
		return new StringEntity("{" + "\"from_currency\":\"" + currencyRequestBean.getFromCurrency() + "\"," + "\"to_currency\":\""
				+ currencyRequestBean.getToCurrency() + "\"," + "\"ROE_date\":\"" + currencyRequestBean.getForDate() + "\"," + "\"branch_id\":\""
				+ currencyRequestBean.getBranchid() + "\"," + "\"seller_or_buyer\":\"" + currencyRequestBean.getSellerOrBuyerId() + "\"" + "}");
	}

	public CurrencyResponseBean parseCurrConvertResp(String currResponseJson, CurrencyResponseBean currencyResponseBean, ServiceResponseBean serviceResponseBean) throws JDOMException {
		JSONObject currJsonObj;
		try {
			currJsonObj = new JSONObject(currResponseJson);
		
		
		// A missing or null Response leaves the rate unset, but the bean is still attached below.
		if(!currJsonObj.isNull("Response")){
			JSONArray currJsonArray = currJsonObj.getJSONArray("Response");
			if(currJsonArray.length()>0){
				// Only the first array element is read; any later entries are ignored.
				JSONObject jsonObj = currJsonArray.getJSONObject(0);
				// getString throws if currency_rate is absent. That exception is caught below,
				// leaving the rate unset.
				if (jsonObj.getString("currency_rate") != null) {
					currencyResponseBean.setCurrency_rate(jsonObj.getString("currency_rate"));
				}
				
			}
		}
		}catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}

		// Runs after any parse failure as well, so the ServiceResponseBean receives the bean even
		// when it has no rate.
		serviceResponseBean.setResponseBean(currencyResponseBean);
		
		return currencyResponseBean;
	}
	
}
