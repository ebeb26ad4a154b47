/*
 * Runs one currency conversion call against a supplier. getConvertCurrencyResult casts the generic
 * beans to the currency bean types, loads the supplier's credentials into a map and sends the
 * request through RESTCommunicator with those credentials. It writes the raw response to a log
 * file, then hands a non-empty response to CurrencyConvertUtil, which fills the rate and attaches
 * the response bean to the ServiceResponseBean. The credential map and the log prefix are instance
 * fields, so repeated calls on one instance keep earlier credentials and lengthen the prefix.
 */
package com.ws.services.currency.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.currency.base.CurrencyService;
import com.ws.services.currency.bean.CurrencyRequestBean;
import com.ws.services.currency.bean.CurrencyResponseBean;
import com.ws.services.currency.connector.util.CurrencyConvertUtil;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.util.CallLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class CurrencyConnector implements CurrencyService {

	String logStr = "[CurrencyConnector]";
	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;
	CurrencyConvertUtil currencyUtil = new CurrencyConvertUtil();
	static final String SP_NAME = " Service Provider Name=";
	static final String PROD_NAME = "Currency";
	/**
	 * Filled by populateAllCredentials and keyed by credential name. A later entry with the same
	 * name replaces the earlier one.
	 */
	private Map<String, String> currencyCredentials = new HashMap<String, String>();
	StringEntity searchRequestJson = null;
	String currencyCode = "";
	String sessionId = "";
	String ipAddr = "";
	String userAgentData;

	public CurrencyConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {
		super();
		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean = abstractRequestBean;
		this.abstractResponseBean = abstractResponseBean;
	}

	@Override
	public void getConvertCurrencyResult(ServiceResponseBean serviceResponseBean) {
		String logStr2 = "[getConvertCurrencyResult]";
		// Appends to the field rather than a local, so every call on the same instance adds
		// another "[getConvertCurrencyResult]" to the prefix.
		logStr = logStr + logStr2;

		try {
			CallLog.info(16, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			// If the caller passed other bean types, these casts throw ClassCastException, which
			// the catch below only logs.
			CurrencyRequestBean currencyRequestBean = (CurrencyRequestBean) abstractRequestBean;
			CurrencyResponseBean currencyResponseBean = (CurrencyResponseBean) abstractResponseBean;

			populateAllCredentials(supplierConfigModal);

			// With no credentials configured, no request is sent and the ServiceResponseBean is
			// left untouched.
			if (currencyCredentials != null && !currencyCredentials.isEmpty()) {
				RESTCommunicator restCommunicator = new RESTCommunicator();
				String responseJson = restCommunicator.handleRequestHttpWithHeaders(currencyRequestBean, currencyCredentials);

				CallLog.createXmlFiles(responseJson, PROD_NAME, "Hotel_Search", "expediaSearchResp.xml");
				// A null or empty response skips parsing, so no response bean gets attached.
				if (responseJson != null && !responseJson.isEmpty()) {
					currencyUtil.parseCurrConvertResp(responseJson, currencyResponseBean, serviceResponseBean);
				}
			}
		} catch (Exception e) {
			// Every failure is logged and swallowed. The caller sees no exception and must inspect
			// the ServiceResponseBean to tell whether a rate arrived.
			CallLog.printStackTrace(1, e);
		}
	}

	/**
	 * Copies every name/value pair from the supplier's credential list into currencyCredentials. A
	 * null list throws at size().
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		CallLog.info(16, " Expedia credentialsL size: = " + credentialsL.size());
		for (int i = 0; i < credentialsL.size(); i++) {
			CredentialConfigModel credModel = credentialsL.get(i);
			CallLog.info(16, "i = " + i + "||" + credModel.getCredentialName());
			currencyCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
		CallLog.info(16, " Expedia credentials:" + currencyCredentials.keySet());
	}

}
