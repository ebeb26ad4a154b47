/*
 * Sends one retrieveagency request from the console. A RetrieveAgencyCommissionRequestBean with
 * client details, a currency code and a security GUID from RetrieveTokenTest.token() is wrapped in
 * a ServiceRequestBean with the Flight product type and the TestFlight1 config model. It is passed
 * to ServiceResolverFactory, and the resulting status, error message and response bean are
 * printed.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionRequestBean;
import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionResponseBean;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

public class AgencyCommissionTest {

	public static void main(final String[] args) {
		ServiceResponseBean serviceResponseBean = null;
		RetrieveAgencyCommissionRequestBean requestBean = new RetrieveAgencyCommissionRequestBean ();
		requestBean.setClientIPAddress("192.168.1.79");
		requestBean.setHistoricUserName("apiuser");
		requestBean.setCurrencyCode("AED");
		requestBean.setSecurityGUID(RetrieveTokenTest.token());
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		System.out.println(">>>>>>>>>>>> " + ProductEnum.Flight.retrieveagency);
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		// The service name is the toString value of the same enum constant printed on the line
		// above, so the console shows which service was requested.
		serviceRequestBean.setServiceName(ProductEnum.Flight.retrieveagency.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());
		
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();
		
		System.out.println(">>>>>>>>>>>> Response Status = " + serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = " + serviceResponseBean.getErrorMsg());
		
		if (serviceResponseBean.getResponseBean() != null) {
			// Reached only when a response bean exists; the cast expects a
			// RetrieveAgencyCommissionResponseBean and throws ClassCastException for any other
			// type.
			RetrieveAgencyCommissionResponseBean responseBean = (RetrieveAgencyCommissionResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean != null)
			{
				System.out.println("Retrieve Agency commission response bean value " + responseBean.toString());
			}	
		}
	}

}
