/*
 * Sends a card payment through the 3G Pay mobile helper, which is built for the request's
 * environment. The flow matches the other payment connectors. Credentials from the stored
 * configuration are loaded into a map, the stored beans are cast, and the helper writes its result
 * into the response bean. While loading, each credential name is logged in full. Refund and
 * authentication keep the interface's no-op defaults.
 */
package com.ws.services.payment.connector;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.payment.pg.ThreeG.ThreeGMobilePaymentUtil;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.payment.base.PaymentService;
import com.ws.services.util.CallLog;

import java.util.HashMap;
import java.util.List;

public class ThreeGPayMobileConnector implements PaymentService {
	private String className = "[ThreeGPayConnector]";

	private SupplierConfigModal supplierConfigModal;

	private AbstractRequestBean paymentRequestBean;

	private AbstractResponseBean paymentResponseBean;

	public ThreeGPayMobileConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean paymentRequestBean,
			AbstractResponseBean paymentResponseBean) {

		this.supplierConfigModal = supplierConfigModal;
		this.paymentRequestBean = paymentRequestBean;
		this.paymentResponseBean = paymentResponseBean;

	}

	/**
	 * Filled by populateAllCredentials and passed whole to the helper. Entries stay for the life
	 * of the instance.
	 */
	private HashMap<String, String> ThreeGPayCredentials = new HashMap<String, String>();

	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		for (int i = 0; i < credentialsL.size(); ++i) {
			CredentialConfigModel credModel = credentialsL.get(i);
			// Names are logged unmasked; only the value line below is masked.
			CallLog.info(15, (new StringBuilder())
					.append(" - : 3G Pay Connector==> getCredentialName(): ").append(credModel.getCredentialName())
					.toString());
			// the credential value itself is masked so that secrets do not reach the log
			CallLog.info(15, (new StringBuilder())
					.append(" - : 3G Pay Connector==> getCredentialValue(): ").append("****")
					.toString());
			// A later entry with the same name replaces an earlier one. A null name becomes the
			// map's single null key.
			ThreeGPayCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
	}

	@Override
	public void doCardPaymentProcess() {
		try {

			populateAllCredentials(this.supplierConfigModal);
			PaymentRequest requestBean = (PaymentRequest) this.paymentRequestBean;
			PaymentResponse responseBean = (PaymentResponse) this.paymentResponseBean;
			// The environment comes from the cast request, so the cast above must succeed before
			// the helper can be built.
			ThreeGMobilePaymentUtil threeGPaymentmobileUtil = new ThreeGMobilePaymentUtil(
					requestBean.getEnvironment());
			threeGPaymentmobileUtil.makePayment(ThreeGPayCredentials, requestBean, responseBean);

		}

		catch (Exception ex) {
			// Exceptions are logged and not rethrown, so callers cannot tell from the return that
			// the payment failed.
			CallLog.error(25, (new StringBuilder())
					.append("Exception inside doCardPaymentProcess :: error cause = ").append(ex).toString());
			CallLog.printStackTrace(25, ex);

		}

	}

}
