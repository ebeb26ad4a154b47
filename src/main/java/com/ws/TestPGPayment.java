/*
 * Builds one card-payment request from fixed test values and sends it through
 * ServiceResolverFactory, then prints the status, error message and response bean. The payment
 * bean is filled first because the service config model is derived from it. The config, the bean
 * and the Payment product type with the doCardPayment service name then go into a
 * ServiceRequestBean, which the factory is constructed with.
 */
package com.ws;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.payment.bean.PaymentRequest;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.util.PaymentUtil;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import org.apache.log4j.Logger;

public class TestPGPayment {
	/**
	 * The logger is registered under TestFlight1's class, so anything logged through it appears in
	 * that category.
	 */
	static final Logger logger = Logger.getLogger(TestFlight1.class);

	/**
	 * Runs one card payment through ServiceResolverFactory and prints the response. Every exception
	 * is caught and printed, so main never sees a failure.
	 */
	public static void testPGPayment() {
		try {
			PaymentUtil paymentUtil = new PaymentUtil("Development");
			PaymentRequest paymentBean = new PaymentRequest();
			paymentBean.setCardNumber("5424000000000015");
			paymentBean.setExpMonth("11");
			paymentBean.setExpYear("18");
			paymentBean.setCvvNumber("111");
			paymentBean.setEmail("jane.doe@example.com");
			paymentBean.setName("Jane Doe");
			paymentBean.setCardHolderName("Jane Doe");
			// The amount is a double, 10.00, paired with the currency "INR" set below.
			paymentBean.setPgPaymentAmount(10.00d);
			paymentBean.setPaymentGatewayId(1);
			paymentBean.setPgName("3GPay");
			paymentBean.setModeOfPayment(1);
			paymentBean.setCurrency("INR");
			paymentBean.setBookingReference("BOOK940404");
			paymentBean.setOrderId("ORD8458458");
			
			// For card payment
			ServiceRequestBean paymentServiceRequestBean = new ServiceRequestBean();
			paymentServiceRequestBean.setProductType(ProductServiceEnum.Payment
					.toString());
			paymentServiceRequestBean
					.setServiceName(ProductEnum.Payment.doCardPayment.toString());
			// The config model is built from paymentBean, so all the bean's fields are set before
			// this call.
			ServiceConfigModel servicePaymentConfigModel = PaymentUtil.setPaymentServiceConfigModel(paymentBean);
			paymentServiceRequestBean.setServiceConfigModel(servicePaymentConfigModel);
			paymentServiceRequestBean.setRequestBean(paymentBean);
			ServiceResolverFactory serviceResolveFactory = new ServiceResolverFactory(
					paymentServiceRequestBean);
			
			ServiceResponseBean response = serviceResolveFactory.getServiceResponse();
			// A null response would throw NullPointerException here, and the catch below prints it
			// like any other failure.
			System.out.println(response.getResponseStatus() + " " + response.getErrorMsg() + " " + response.getResponseBean());
			
		} catch (Exception e) {
			
			System.out.println("Exception while credit card payment :: error cause : = "+e);
			
			e.printStackTrace();
		}

	}

	public static void main(String[] args) {
		
		testPGPayment();
	}

}
