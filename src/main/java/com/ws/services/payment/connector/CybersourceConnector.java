/*
 * Runs card payments and refunds through Cybersource helper classes. The constructor only stores
 * the supplier configuration and the request and response beans. Each operation then copies the
 * configuration's credentials into a name-to-value map and casts the beans to PaymentRequest and
 * PaymentResponse. It hands all three to a helper built for the request's environment. Results
 * travel only through the response bean, because both methods return void and log exceptions
 * instead of rethrowing them.
 */
package com.ws.services.payment.connector;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.payment.pg.ThreeG.CybersourcePaymentUtil;
import com.ws.payment.pg.ThreeG.CybersourceRefundUtil;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.payment.base.PaymentService;
import com.ws.services.util.CallLog;

import java.util.HashMap;
import java.util.List;

public class CybersourceConnector implements PaymentService {
	private String className = "[CybersourceConnector]";

	private SupplierConfigModal supplierConfigModal;

	private AbstractRequestBean paymentRequestBean;

	private AbstractResponseBean paymentResponseBean;

	public CybersourceConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean paymentRequestBean,
			AbstractResponseBean paymentResponseBean) {

		super();
		this.supplierConfigModal = supplierConfigModal;
		this.paymentRequestBean = paymentRequestBean;
		this.paymentResponseBean = paymentResponseBean;

	}

	/**
	 * Credential map shared by both operations. It keeps its entries across calls on the same
	 * instance, and a repeated credential name keeps the last value put.
	 */
	private HashMap<String, String> CybersourceCredentials = new HashMap<String, String>();

	/**
	 * Copies the credentials in list order. A null list throws here, and the callers' catch blocks
	 * log it.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		for (int i = 0; i < credentialsL.size(); ++i) {
			CredentialConfigModel credModel = credentialsL.get(i);
			CybersourceCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
	}

	@Override
	public void doCardPaymentProcess() {
		try {
			populateAllCredentials(this.supplierConfigModal);
			// If the factory was given beans of another type, the cast throws. The catch below
			// logs it, and the helper never runs.
			PaymentRequest requestBean = (PaymentRequest) this.paymentRequestBean;
			PaymentResponse responseBean = (PaymentResponse) this.paymentResponseBean;
		
				CybersourcePaymentUtil cyberSourcePaymentUtil = new CybersourcePaymentUtil(requestBean.getEnvironment());
				cyberSourcePaymentUtil.makePayment(CybersourceCredentials, requestBean, responseBean);
		
		}

		catch (Exception ex) {
			CallLog.error(25, (new StringBuilder())
					.append("Exception inside doCardPaymentProcess :: error cause = ").append(ex).toString());
			CallLog.printStackTrace(25, ex);

		}

	}

	@Override
	public void doCardRefundPaymentProcess() {
		
		try {
			populateAllCredentials(this.supplierConfigModal);
			PaymentRequest requestBean = (PaymentRequest) this.paymentRequestBean;
			PaymentResponse responseBean = (PaymentResponse) this.paymentResponseBean;
			
			CybersourceRefundUtil cyberSourcerefundUtil=
			new CybersourceRefundUtil(requestBean.getEnvironment());
			// Refunds use the same credential map and beans as payments; only the helper class
			// differs.
			cyberSourcerefundUtil.refundPayment(CybersourceCredentials, requestBean, responseBean);
			
		}catch (Exception ex) {
			
			CallLog.error(25, (new StringBuilder())
					.append("Exception inside doCardPaymentProcess :: error cause = ").append(ex).toString());
			CallLog.printStackTrace(25, ex);

		}
		
	}
}
