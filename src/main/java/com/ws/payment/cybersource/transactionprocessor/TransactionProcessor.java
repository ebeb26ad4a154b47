/*
 * Provides the JAX-WS client service from which an ITransactionProcessor proxy is obtained. The
 * static initializer builds the built-in WSDL URL once. Constructors without a URL pass it to
 * Service through __getWsdlLocation, while the others take a caller-supplied location and,
 * optionally, a service name and WebServiceFeatures. getPortXML then returns the portXML proxy,
 * whose runTransaction call performs the SOAP exchange.
 */
package com.ws.payment.cybersource.transactionprocessor;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "TransactionProcessor", targetNamespace = "urn:schemas-cybersource-com:transaction-data:TransactionProcessor", wsdlLocation = "https://ics2wstesta.ic3.com/commerce/1.x/transactionProcessor/CyberSourceTransaction_1.134.wsdl")
public class TransactionProcessor extends Service {

	private final static URL TRANSACTIONPROCESSOR_WSDL_LOCATION;
	private final static WebServiceException TRANSACTIONPROCESSOR_EXCEPTION;
	private final static QName TRANSACTIONPROCESSOR_QNAME = new QName(
			"urn:schemas-cybersource-com:transaction-data:TransactionProcessor",
			"TransactionProcessor");

	static {
		// A malformed URL is not thrown here, so class loading succeeds; the error is stored in
		// TRANSACTIONPROCESSOR_EXCEPTION and raised only when a no-URL constructor runs.
		URL url = null;
		WebServiceException e = null;
		try {
			url = new URL(
					"https://ics2wstesta.ic3.com/commerce/1.x/transactionProcessor/CyberSourceTransaction_1.134.wsdl");
		} catch (MalformedURLException ex) {
			e = new WebServiceException(ex);
		}
		TRANSACTIONPROCESSOR_WSDL_LOCATION = url;
		TRANSACTIONPROCESSOR_EXCEPTION = e;
	}

	public TransactionProcessor() {
		super(__getWsdlLocation(), TRANSACTIONPROCESSOR_QNAME);
	}

	public TransactionProcessor(WebServiceFeature... features) {
		super(__getWsdlLocation(), TRANSACTIONPROCESSOR_QNAME, features);
	}

	public TransactionProcessor(URL wsdlLocation) {
		super(wsdlLocation, TRANSACTIONPROCESSOR_QNAME);
	}

	public TransactionProcessor(URL wsdlLocation,
			WebServiceFeature... features) {
		super(wsdlLocation, TRANSACTIONPROCESSOR_QNAME, features);
	}

	/**
	 * A caller-supplied service QName must match a service in that WSDL; the other constructors
	 * fix it to TRANSACTIONPROCESSOR_QNAME.
	 */
	public TransactionProcessor(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	public TransactionProcessor(URL wsdlLocation, QName serviceName,
			WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns ITransactionProcessor
	 */
	@WebEndpoint(name = "portXML")
	public ITransactionProcessor getPortXML() {
		// Each call asks Service for a new proxy, and the port QName must match the portXML port
		// declared in the WSDL.
		return super.getPort(new QName(
				"urn:schemas-cybersource-com:transaction-data:TransactionProcessor",
				"portXML"), ITransactionProcessor.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns ITransactionProcessor
	 */
	@WebEndpoint(name = "portXML")
	public ITransactionProcessor getPortXML(WebServiceFeature... features) {
		return super.getPort(new QName(
				"urn:schemas-cybersource-com:transaction-data:TransactionProcessor",
				"portXML"), ITransactionProcessor.class, features);
	}

	private static URL __getWsdlLocation() {
		// Rethrowing the stored exception makes both constructors that rely on the built-in URL
		// fail the same way when that URL could not be formed.
		if (TRANSACTIONPROCESSOR_EXCEPTION != null) {
			throw TRANSACTIONPROCESSOR_EXCEPTION;
		}
		return TRANSACTIONPROCESSOR_WSDL_LOCATION;
	}

}
