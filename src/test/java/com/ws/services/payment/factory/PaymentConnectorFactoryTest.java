/*
 * Checks that PaymentConnectorFactory.getPaymentConnectorObj picks the connector from the
 * paymentGatewayId of the supplier config. Ids 1, 2 and 3 map to the three connector classes, and
 * 0 and 4, just outside that range, give null.
 */
package com.ws.services.payment.factory;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.payment.base.PaymentService;
import com.ws.services.payment.connector.CybersourceConnector;
import com.ws.services.payment.connector.ThreeGPayConnector;
import com.ws.services.payment.connector.ThreeGPayMobileConnector;

public class PaymentConnectorFactoryTest {

	/**
	 * Only the gateway id is set on the config, and the request and response are fresh empty
	 * beans, so the choice shown here rests on the id alone.
	 */
	private PaymentService connectorFor(int gatewayId) {
		SupplierConfigModal config = new SupplierConfigModal();
		config.setPaymentGatewayId(gatewayId);
		return PaymentConnectorFactory.getPaymentConnectorObj(config, new PaymentRequest(), new PaymentResponse());
	}

	@Test
	public void picksConnectorByGatewayId() {
		assertTrue(connectorFor(1) instanceof ThreeGPayConnector);
		assertTrue(connectorFor(2) instanceof CybersourceConnector);
		assertTrue(connectorFor(3) instanceof ThreeGPayMobileConnector);
	}

	@Test
	public void unknownGatewayIdGivesNoConnector() {
		assertNull(connectorFor(0));
		assertNull(connectorFor(4));
	}
}
