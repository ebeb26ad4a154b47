/*
 * Logs a travel agent in using a security token that is fetched first. RetrieveTokenTest.token()
 * makes its own complete service call, and the token it returns is put into a login request
 * together with the IATA number, user name and password. The request goes through
 * ServiceResolverFactory under the agent-login service name, using the same configuration helper,
 * and the status, error message and response bean are printed.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentResponseBean;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

public class TravelAgentLoginTest {
	public static void main(String[] args) {
		ServiceResponseBean serviceResponseBean = null;
		LoginTravelAgentRequestBean requestBean = new LoginTravelAgentRequestBean();
		requestBean.setIATANumber("YOUR_IATA_NUMBER");
		requestBean.setPassword("YOUR_PASSWORD");
		requestBean.setUserName("sampleagent");
		// The token call finishes its own request before this one is built. Any exception it
		// raises ends main before the login is sent.
		requestBean.setSecurityToken(RetrieveTokenTest.token());
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		System.out.println(">>>>>>>>>>>> "+ProductEnum.Flight.agentlogin);
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.agentlogin.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());

		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		serviceResponseBean = serviceResolverFactory.getServiceResponse();
		
		System.out.println(">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		
		System.out.println(">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		// The cast and print below run only when the call returned a response bean.
		if(serviceResponseBean.getResponseBean() != null)
		{
			LoginTravelAgentResponseBean responseBean = (LoginTravelAgentResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean != null )
			{
				System.out.println("Travel Agent response bean value "+responseBean.toString());
			}

		}
		
	}
}
