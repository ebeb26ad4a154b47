/*
 * Sends a card payment through the 3G Pay helper. The connector loads credentials from the stored
 * supplier configuration into a map and casts the stored beans to PaymentRequest and
 * PaymentResponse. The helper then fills the response bean. Refund and authentication fall back to
 * the interface's no-op defaults.
 */
package com.ws.services.payment.connector;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.payment.pg.ThreeG.ThreeGPaymentUtil;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.payment.base.PaymentService;
import com.ws.services.util.CallLog;

import java.util.HashMap;
import java.util.List;

public class ThreeGPayConnector implements PaymentService {
	private String className = "[ThreeGPayConnector]";

	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean paymentRequestBean;

	private AbstractResponseBean paymentResponseBean;

	public ThreeGPayConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean paymentRequestBean,
			AbstractResponseBean paymentResponseBean) {

		super();
		this.supplierConfigModal = supplierConfigModal;
		this.paymentRequestBean = paymentRequestBean;
		this.paymentResponseBean = paymentResponseBean;

	}

	/**
	 * Name-to-value credentials. They persist across calls on this instance, and later duplicates
	 * overwrite earlier ones.
	 */
	private HashMap<String, String> ThreeGPayCredentials = new HashMap<String, String>();

	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		for (int i = 0; i < credentialsL.size(); ++i) {
			CredentialConfigModel credModel = credentialsL.get(i);
			ThreeGPayCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
	}

	@Override
	public void doCardPaymentProcess() {
		try {
			// Unlike the other connectors, this helper takes no environment argument. It is
			// created before the credentials are loaded.
			ThreeGPaymentUtil threeGPaymentUtil =new ThreeGPaymentUtil();
			populateAllCredentials(this.supplierConfigModal);
			PaymentRequest requestBean = (PaymentRequest) this.paymentRequestBean;
			PaymentResponse responseBean = (PaymentResponse) this.paymentResponseBean;
			  threeGPaymentUtil.makePayment(ThreeGPayCredentials, requestBean, responseBean);
		}

		catch (Exception ex) {
			// Any failure is logged and swallowed, including a failed cast or a null credential
			// list. The method then returns normally, and the response bean holds whatever the
			// helper had written.
			CallLog.error(25, (new StringBuilder())
					.append("Exception inside doCardPaymentProcess :: error cause = ").append(ex).toString());
			CallLog.printStackTrace(25, ex);

		}

	}

}
