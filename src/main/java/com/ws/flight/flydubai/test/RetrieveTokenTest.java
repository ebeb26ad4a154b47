/*
 * Requests a security token for one accessible carrier code by wrapping a token request bean in a
 * generic flight ServiceRequestBean and handing it to ServiceResolverFactory. token() returns just
 * the token string taken from the response envelope, so other drivers can call it before their own
 * requests. main builds the same request but prints the response status, error message and
 * response bean instead of returning anything.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCode;
import com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCodes;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenRequestBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenResponseBean;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

public class RetrieveTokenTest
{
	/** A fresh FlyDubai security token, for the sibling drivers' later steps. */
	public static String token() {
		RetrieveSecurityTokenRequestBean requestBean = new RetrieveSecurityTokenRequestBean();
		CarrierCodes carrierCodes = new CarrierCodes();
		CarrierCode carrierCode = new CarrierCode();
		// CarrierCodes is given a single CarrierCode through its setter, so the request names
		// exactly one carrier.
		carrierCode.setAccessibleCarrierCode("FZ");
		carrierCodes.setCarrierCode(carrierCode);
		requestBean.setCarrierCodes(carrierCodes);
		requestBean.setLogonID("SAMPLE_FZ_USER");
		requestBean.setPassword("YOUR_PASSWORD");
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.securityToken.toString());
		serviceRequestBean.setRequestBean(requestBean);
		// The service configuration comes from a static helper on another driver class, the same
		// helper the agent-login driver uses.
		serviceRequestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());
		// Nothing in this chain is null-checked, so a missing response bean or a missing envelope
		// level ends in a NullPointerException instead of a null token. The cast assumes the
		// factory returned the token response type for this service name.
		return ((RetrieveSecurityTokenResponseBean) new ServiceResolverFactory(serviceRequestBean).getServiceResponse().getResponseBean())
				.getEnvelope().getBody().getRetrieveSecurityTokenResponse().getRetrieveSecurityTokenResult().getSecurityToken();
	}

	/**
	 * Sends the same token request as token(), but reports the outcome on standard output rather
	 * than returning the token.
	 */
	public static void main(String[] args)
	{
		ServiceResponseBean serviceResponseBean = null;
		RetrieveSecurityTokenRequestBean requestBean = new RetrieveSecurityTokenRequestBean();
		CarrierCodes carrierCodes = new CarrierCodes();
		CarrierCode carrierCode = new CarrierCode();
		carrierCode.setAccessibleCarrierCode("FZ");
		carrierCodes.setCarrierCode(carrierCode);
		requestBean.setCarrierCodes(carrierCodes);
		requestBean.setLogonID("SAMPLE_FZ_USER");
		requestBean.setPassword("YOUR_PASSWORD");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		// Prints the enum constant that is passed as the service name below.
		System.out.println(">>>>>>>>>>>> "+ProductEnum.Flight.securityToken);
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.securityToken.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());

		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		// The status and error message are read from this result without any check, so they are
		// printed even when no response bean came back.
		serviceResponseBean = serviceResolverFactory.getServiceResponse();
		
		System.out.println(">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		
		System.out.println(">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		// The cast and the print run only when a response bean came back.
		if(serviceResponseBean.getResponseBean() != null)
		{
		RetrieveSecurityTokenResponseBean responseBean = (RetrieveSecurityTokenResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean != null )
			{
				// The whole bean is printed through its toString.
				System.out.println("size of list of available onward flight options === "+responseBean.toString());
			}

		}
		
	}
}
