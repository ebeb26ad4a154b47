/*
 * Declares the SOAP contract that JAX-WS proxies implement: one operation, runTransaction, which
 * sends a RequestMessage and returns a ReplyMessage. The BARE parameter style makes the request
 * and reply elements themselves the SOAP body, with no wrapper element. XmlSeeAlso registers
 * ObjectFactory so JAXB knows this package's generated types when it marshals and unmarshals.
 */
package com.ws.payment.cybersource.transactionprocessor;

import com.ws.payment.cybersource.transaction.ObjectFactory;
import com.ws.payment.cybersource.transaction.ReplyMessage;
import com.ws.payment.cybersource.transaction.RequestMessage;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "urn:schemas-cybersource-com:transaction-data:TransactionProcessor", name = "ITransactionProcessor")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({ ObjectFactory.class })
public interface ITransactionProcessor {

	/**
	 * 
	 * @param requestMessage
	 * @return returns ReplyMessage
	 */
	@WebMethod(action = "runTransaction")
	@WebResult(name = "replyMessage", targetNamespace = "urn:schemas-cybersource-com:transaction-data-1.134", partName = "result")
	public ReplyMessage runTransaction(
			@WebParam(partName = "input", name = "requestMessage", targetNamespace = "urn:schemas-cybersource-com:transaction-data-1.134") RequestMessage requestMessage);

}
