package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.IncludedServiesBean;
import java.util.ArrayList;
import java.util.List;

public class IndigoUtil {
    /**
    * This method creates a list of IncludedServiesBean describing the services included in the given fare type
    * @param serviceName
    * @return List of IncludedServiesBean
    */
    public List<IncludedServiesBean> getincludeServiceBeanString(String serviceName) {
		IncludedServiesBean includeServiceBean = new IncludedServiesBean();
		List<IncludedServiesBean> includedServicesList = new ArrayList();
		includeServiceBean.setIncludedServies("Hand Baggage");
		includeServiceBean.setIncludeServiceDesc("1 bag of up to 7kg. Due to airport security regulations, no Cabin Baggage is allowed on any flights originating from Jammu and Srinagar airports. However, the same can be checked-in, in addition to the usual check-in allowance of 15 kg (the total weight of the checked-in baggage should not exceed the limit of 22 Kg )");
		includedServicesList.add(includeServiceBean);
		if (serviceName.equalsIgnoreCase("Lite Fare")) {
			includeServiceBean = new IncludedServiesBean();
			includeServiceBean.setIncludedServies("Check-in Baggage");
			includeServiceBean.setIncludeServiceDesc("NIL. In case the Customer reports with baggage at the airport, a fee of INR 200 will be charged at the airport for 15 Kg baggage allowance. For Baggage above 15 Kg excess baggage charges as per policy will be applicable.  ");
			includedServicesList.add(includeServiceBean);
		} else {
			includeServiceBean = new IncludedServiesBean();
			includeServiceBean.setIncludedServies("Check-in Baggage");
			includeServiceBean.setIncludeServiceDesc("15/ 20 kg for Domestic/ International Bangkok and Kathmandu only (30kg for Colombo, Doha, Dubai, Muscat, Sharjah and Singapore Flights)");
			includedServicesList.add(includeServiceBean);
		}
		includeServiceBean = new IncludedServiesBean();
		includeServiceBean.setIncludedServies("Change Fee");
		if (serviceName.equalsIgnoreCase("Lite Fare")) {
			includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 2250 or Airfare charges, whichever is lower.");
		} else if (serviceName.equalsIgnoreCase("Flexible Fare")) {
			includeServiceBean.setIncludeServiceDesc("Nil for any number of changes.");
		} else {
			includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 2250/ Rs. 2500 (Domestic/ International) or Airfare charges, whichever is lower.");
		}
		includedServicesList.add(includeServiceBean);
		includeServiceBean = new IncludedServiesBean();
		includeServiceBean.setIncludedServies("Cancellation Fee");
		includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 3000/ Rs. 3500 or Airfare charges, whichever is lower. (Domestic/ International)");
		includedServicesList.add(includeServiceBean);
		includeServiceBean = new IncludedServiesBean();
		includeServiceBean.setIncludedServies("Seating");
		includeServiceBean.setIncludeServiceDesc("Paid");
		includedServicesList.add(includeServiceBean);
		includeServiceBean = new IncludedServiesBean();
		includeServiceBean.setIncludedServies("Applicability");
		if (serviceName.equalsIgnoreCase("Lite Fare")) {
			includeServiceBean.setIncludeServiceDesc("Domestic only, subject to availability. Available on all non-stop, connecting and via flights. Travel date should be at least 15 days from the date of booking");
		} else if (serviceName.equalsIgnoreCase("Flexible Fare")) {
			includeServiceBean.setIncludeServiceDesc("Domestic and International. Not available on connections.");
		} else {
			includeServiceBean.setIncludeServiceDesc("Domestic and International.");
		}
		includedServicesList.add(includeServiceBean);
		return includedServicesList;
	}
}
