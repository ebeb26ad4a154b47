/*
 * Runs one agency transaction request from the console. It fills a request bean with client
 * details, a currency, a payment method, one accessible carrier code and a security GUID from
 * RetrieveTokenTest.token(). That bean is wrapped in a ServiceRequestBean with the Flight product
 * type, the agencytransaction service name and the config model from TestFlight1, then handed to
 * ServiceResolverFactory. The returned status and error message are printed, followed by the typed
 * response bean when one is present.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransactionReponseBean;
import com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransationRequestBean;
import com.ws.services.flight.bean.flydubai.accessagency.CarrierCode;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.List;

public class AccessAgencyTransactionTest {

	public static void main(final String[] args) {
		ServiceResponseBean serviceResponseBean = null;
		AccessAgencyTransationRequestBean requestBean = new AccessAgencyTransationRequestBean ();
		requestBean.setClientIPAddress("192.168.1.79");
		requestBean.setHistoricUserName("apiuser");
		requestBean.setAgencyCurrency("AED");
		// The token is fetched from RetrieveTokenTest before the rest of the request exists, so
		// every run makes that call first.
		requestBean.setSecurityGUID(RetrieveTokenTest.token());
		requestBean.setPaymentMethod("INVC");
		
		CarrierCode carrierCode = new CarrierCode();
		carrierCode.setAccessibleCarrierCode("FZ");
		// The request takes a list of carrier codes; this run sends a list with exactly one entry.
		List<CarrierCode> carrierCodes = new ArrayList<CarrierCode>();
		carrierCodes.add(carrierCode);
		
		requestBean.setCarrierCodes(carrierCodes);
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		System.out.println(">>>>>>>>>>>> " + ProductEnum.Flight.agencytransaction);
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.agencytransaction.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());
		
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();
		
		System.out.println(">>>>>>>>>>>> Response Status = " + serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = " + serviceResponseBean.getErrorMsg());
		if (serviceResponseBean.getResponseBean() != null) {
			// The cast expects an AccessAgencyTransactionReponseBean; any other response type here
			// throws ClassCastException.
			AccessAgencyTransactionReponseBean responseBean = (AccessAgencyTransactionReponseBean) serviceResponseBean.getResponseBean();
			if(responseBean != null)
			{
				System.out.println("Access Agency transaction response bean value " + responseBean.toString());
			}	
		}
	}
}
