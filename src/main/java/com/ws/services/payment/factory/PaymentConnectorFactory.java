/*
 * Picks a payment connector from the configuration's payment gateway id and passes it the
 * configuration and beans unchanged. Id 1 gives ThreeGPayConnector, 2 gives CybersourceConnector
 * and 3 gives ThreeGPayMobileConnector. Any other id, including 0, returns null.
 */
package com.ws.services.payment.factory;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.payment.base.PaymentService;
import com.ws.services.payment.connector.CybersourceConnector;
import com.ws.services.payment.connector.ThreeGPayConnector;
import com.ws.services.payment.connector.ThreeGPayMobileConnector;
import com.ws.services.util.CallLog;

public abstract class PaymentConnectorFactory {

	public static PaymentService getPaymentConnectorObj(SupplierConfigModal configModel,
			AbstractRequestBean requestBean, AbstractResponseBean responseBean) {

		PaymentService paymentConnector = null;

		CallLog.info(15, (new StringBuilder())
			      .append("configModel PaymentGatewayId==>")
			      .append(configModel.getPaymentGatewayId()).toString());
		
		// The three ids are exclusive, so at most one of these independent checks matches. The
		// nonzero test is already implied by each equality.
		if (configModel.getPaymentGatewayId() != 0 && (configModel.getPaymentGatewayId()) == 1) {

			paymentConnector = new ThreeGPayConnector(configModel, requestBean, responseBean);
		}
		if (configModel.getPaymentGatewayId() != 0 && (configModel.getPaymentGatewayId()) == 2) {

			paymentConnector = new CybersourceConnector(configModel, requestBean, responseBean);
		}
		if (configModel.getPaymentGatewayId() != 0 && (configModel.getPaymentGatewayId()) == 3) {

			paymentConnector = new ThreeGPayMobileConnector(configModel, requestBean, responseBean);
		}

		return paymentConnector;

	}
}
