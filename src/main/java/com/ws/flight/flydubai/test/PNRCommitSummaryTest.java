/*
 * Issues one pnrcommit request with the action type CommitSummary. The request bean gets a
 * security GUID from RetrieveTokenTest.token(), reservation info, a single-entry carrier code
 * list, a user name and a client IP. It then travels inside a ServiceRequestBean to
 * ServiceResolverFactory. The response status and error message are printed first, and the
 * PNRCommitSummaryResponseBean is printed only when the response carries one.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.pnrcommit.CarrierCode;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryResponseBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.ReservationInfo;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.List;

public class PNRCommitSummaryTest {
	public static void main(final String[] args) {
		ServiceResponseBean serviceResponseBean = null;
		PNRCommitSummaryRequestBean requestBean = new PNRCommitSummaryRequestBean();
		// The token comes from the same RetrieveTokenTest.token() call used by the other runners,
		// and it is obtained before any other part of the bean is filled.
		requestBean.setSecurityGUID(RetrieveTokenTest.token());
		CarrierCode carrierCode = new CarrierCode();
		carrierCode.setAccessibleCarrierCode("FZ");
		ReservationInfo reservationInfo = new ReservationInfo();
		reservationInfo.setConfirmationNumber("");
		// The reservation info carries series number 299, while the confirmation number is set to
		// an explicit empty string rather than left null.
		reservationInfo.setSeriesNumber("299");
		requestBean.setReservationInfo(reservationInfo);
		requestBean.setActionType("CommitSummary");
		List<CarrierCode> careerCodes = new ArrayList<CarrierCode>();
		careerCodes.add(carrierCode);
		// On this bean the setter is setCareerCodes, unlike setCarrierCodes on the agency request;
		// the list holds the one CarrierCode built above.
		requestBean.setCareerCodes(careerCodes);
		requestBean.setHistoricUserName("apiuser");
		requestBean.setClientIPAddress("203.0.113.79");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		System.out.println(">>>>>>>>>>>> " + ProductEnum.Flight.pnrcommit);
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.pnrcommit.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());
		
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();
		
		System.out.println(">>>>>>>>>>>> Response Status = " + serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = " + serviceResponseBean.getErrorMsg());
		if (serviceResponseBean.getResponseBean() != null) {
			PNRCommitSummaryResponseBean responseBean = (PNRCommitSummaryResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean != null)
			{
				System.out.println("Process PNR Commit summary response bean value " + responseBean.toString());
			}	
		}
		
	}
}
