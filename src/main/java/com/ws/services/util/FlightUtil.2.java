package com.ws.services.util;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightThread;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs one calendar fare search across every configured supplier and leaves the outcome in
 * serviceResponseBean, which is a field, so one instance holds only the last search's result.
 */
public class FlightUtil implements ServiceInterface {

	String className = "[FlightUtil]";

	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();

	public void getFlightCalendarFareSearchResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getFlightCalendarFareSearchResult 1arg]";
		CallLog.info(0, logStr);
		FlightCalendarFareSearchResponseBean flightCalSearchResponseBean = new FlightCalendarFareSearchResponseBean();
		FlightSearchRequestBean flightSearchRequestBean = null;
		try {

			ExecutorService executor = null;

			// A null or empty supplier list sets Failed status and leaves the response bean unset;
			// any exception, including a null trip type, sets Failed with a generic message.
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			flightSearchRequestBean = (FlightSearchRequestBean) requestBean.getRequestBean();
			// The preferred currency must be set before the per-supplier currency check below,
			// which reads it back from this bean.
			flightSearchRequestBean.setPreferedCurrency(requestBean.getServiceConfigModel().getCurrencyCode());

			List<String> completedSupplier = new ArrayList<>();

			if (null != serviceProviderList && !serviceProviderList.isEmpty()) {
				CallLog.info(0, logStr + "getFlightCalendarFareSearchResult serviceProviderList Size==>" + serviceProviderList.size());
				int poolSize = 2;
				int maxPoolSize = 3;
				long aliveTime = 60;
				// one-way searches get a shorter wait for the supplier tasks than other trip types
				if (flightSearchRequestBean.getTripType().equalsIgnoreCase("Oneway")) {
					aliveTime = 60;
				} else {
					aliveTime = 90;
				}
				List<Callable<String>> callableTasks = new ArrayList<>();
				// Only two tasks run at a time whatever the supplier count; poolSize, maxPoolSize
				// and aliveTime do not size this pool.
				executor = Executors.newFixedThreadPool(2);
				for (SupplierConfigModal element : serviceProviderList) {

					CallLog.info(0, logStr + " eachElement==>" + element + "\trequest bean ===>"
							+ requestBean.getRequestBean());

					CallLog.info(0,
							logStr + " eachElement==>" + element + "\tisSearchIsAllowedForVendor request bean ===>"
									+ isSearchIsAllowedForVendor(requestBean.getRequestBean(), element));

					// Only suppliers allowed for calendar search are considered; the earlier log
					// line calls a different check and only records its result.
					if (true == isCalendarSearchIsAllowedForVendor_New(requestBean.getRequestBean(), element)) {

						boolean proceedForCall;

						proceedForCall = isCurrencyFoundForSupplier(element,
								flightSearchRequestBean.getPreferedCurrency());
						CallLog.info(0, logStr + "getFlightCalendarFareSearchResult For Supplier "
								+ element.getSupplierName() + "  || proceedForCall=>" + proceedForCall);

						if (proceedForCall) {
							prepareAndExecuteRequest(callableTasks, executor, element, requestBean.getRequestBean(),
									flightCalSearchResponseBean, completedSupplier);
						} else {
							// A supplier that cannot price in the preferred currency gets no task;
							// only these named suppliers are flagged in the response, and
							// "AirArbia" is matched as well as "AirArabia".
							if (element.getSupplierName().equalsIgnoreCase("Amadeus")) {
								flightCalSearchResponseBean.setAmadeusCurrConversionFound(false);
							} else if (element.getSupplierName().equalsIgnoreCase("Indigo")) {
								flightCalSearchResponseBean.setIndigoCurrConversionFound(false);
							} else if (element.getSupplierName().equalsIgnoreCase("Spice")) {
								flightCalSearchResponseBean.setSpiceCurrConversionFound(false);
							} else if (element.getSupplierName().equalsIgnoreCase("FlyDubai")) {
								flightCalSearchResponseBean.setFlyDubaiCurrConversionFound(false);
							} else if (element.getSupplierName().equalsIgnoreCase("AirArabia")
									|| element.getSupplierName().equalsIgnoreCase("AirArbia")) {
								flightCalSearchResponseBean.setAirArabiaCurrConversionFound(false);
							}
						}
					}

				}
				// Blocks until every queued supplier task finishes or aliveTime seconds pass;
				// tasks still running then are cancelled, and their results are not in the
				// response. An empty task list returns at once.
				executor.invokeAll(callableTasks, aliveTime, TimeUnit.SECONDS);
				executor.shutdown();
				CallLog.info(0, "Search Availability Case Trip Type = " + flightSearchRequestBean.getTripType());
				if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
				}
				flightCalSearchResponseBean
						.setTripType(((FlightSearchRequestBean) requestBean.getRequestBean()).getTripType());
				// Response status is not set on this success path, so it keeps whatever the
				// response bean starts with.
				serviceResponseBean.setResponseBean(flightCalSearchResponseBean);
				return;
			} else {

				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("No Service Provider Is Configured For Flight Product");
			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}

	/**
	 * Queues a FlightThread for the supplier; it does not run it, as execution happens later
	 * through invokeAll. executorObj and completedSupplier are not used here, and a null element
	 * adds nothing.
	 */
	public void prepareAndExecuteRequest(List<Callable<String>> callableTasks, ExecutorService executorObj,
			SupplierConfigModal element, AbstractRequestBean flightRequestBean,
			AbstractResponseBean flightResponseBean, List<String> completedSupplier) {
		String logStr = className + "[prepareAndExecuteRequest]";
		try {

			if (null != element) {
				CallLog.info(0, logStr + " Method is invoked for service provider=" + element.getSupplierName());

				FlightThread searchResultThread = new FlightThread(element, flightRequestBean, flightResponseBean);

				callableTasks.add(searchResultThread);
			}
		} catch (Exception e) {
			CallLog.error(0, logStr + "Exception inside prepareAndExecuteSearchRequest = " + e);
			CallLog.printStackTrace(0, e);
			CallLog.error(0,
					logStr + "Error occurs while fetching result for search for provider = " + element.getSupplierName());
		}
	}

}
