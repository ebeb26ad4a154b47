/*
 * Routes an activities service request by name to one of five handlers, and each handler fans the
 * request out to every configured supplier. A handler creates a fresh response bean and submits
 * one ActivitiesThread per supplier to a fixed thread pool. Every task receives the same request
 * bean and that one response bean. The handler then shuts the pool down and spins until all tasks
 * finish before storing the bean in this instance's ServiceResponseBean. That holder object is
 * reused for every call on the instance, so an error status or message set once stays on it.
 */
package com.ws.services.util;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.activities.base.ActivitiesThread;
import com.ws.services.activities.bean.ActivitiesBookingConfirmResponseBean;
import com.ws.services.activities.bean.ActivitiesCountriesResponseBean;
import com.ws.services.activities.bean.ActivitiesHotelsResponseBean;
import com.ws.services.activities.bean.ActivitiesSearchResponseBean;
import com.ws.services.activities.bean.ActivitiesSegmentationRespBean;
import com.ws.services.flight.config.SupplierConfigModal;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Provides utility methods.
 * 
 */
public class ActivitiesHBDUtil implements ServiceInterface {

	String className = "[ActivitiesHBDUtil]";

	/**
	 * Single holder returned by every handler and by the dispatcher. Handlers replace its response
	 * bean rather than creating a new holder.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();

	/**
	 * to get Activities Search result
	 * 
	 * @param requestBean
	 * @return Result response Object
	 */
	public ServiceResponseBean getActivitiesSearchResult(ServiceRequestBean requestBean) {

		String logStr = className + "[getActivitiesSearchResult 1arg]";
		ActivitiesSearchResponseBean abstractResponseBean = new ActivitiesSearchResponseBean();
		try {
			
			// A null service config model or supplier list throws on the way to the loop. The
			// catch only logs it, so the holder is returned with whatever response bean an earlier
			// call left.
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(1, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			// Search uses two worker threads, so up to two suppliers are queried at once. The
			// other handlers use one thread and query suppliers one after another in list order.
			ExecutorService executor = Executors.newFixedThreadPool(2);

			// With an empty list, no task runs and the fresh, empty response bean is still stored
			// below.
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement
							: serviceProviderList) {
					CallLog.info(1, logStr + " eachElement==>" + eachElement
										+ "	request bean ===>" + requestBean.getRequestBean());
					// Each supplier's task gets the same request and response bean objects, so the
					// single bean collects what every task produces.
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				// shutdown stops new submissions but lets queued tasks finish. The busy loop waits
				// for them, so the bean is stored only after every supplier's task has ended.
				executor.shutdown();
				while (!executor.isTerminated()) {
				}
			}
			// Reached only when nothing above threw. It replaces the response bean left by the
			// previous call.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return serviceResponseBean;
	}
	
	public ServiceResponseBean getActivitiesCountriesResult(ServiceRequestBean requestBean) {

		String logStr = className + "[getActivitiesCountriesResult 1arg]";
		ActivitiesCountriesResponseBean abstractResponseBean = new ActivitiesCountriesResponseBean();
		try {
			
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(1, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			// One thread: countries are fetched from each supplier in turn.
			ExecutorService executor = Executors.newFixedThreadPool(1);

			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement
							: serviceProviderList) {
					CallLog.info(1, logStr + " eachElement==>" + eachElement
										+ "	request bean ===>" + requestBean.getRequestBean());
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				executor.shutdown();
				while (!executor.isTerminated()) {
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return serviceResponseBean;
	}
	
	public ServiceResponseBean getActivitiesHotelsResult(ServiceRequestBean requestBean) {

		String logStr = className + "[getActivitiesHotelsResult 1arg]";
		ActivitiesHotelsResponseBean abstractResponseBean = new ActivitiesHotelsResponseBean();
		try {
			
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(1, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			// Same single-threaded fan-out as the countries handler, with a hotels bean as the
			// shared result.
			ExecutorService executor = Executors.newFixedThreadPool(1);

			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement
							: serviceProviderList) {
					CallLog.info(1, logStr + " eachElement==>" + eachElement
										+ "	request bean ===>" + requestBean.getRequestBean());
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				executor.shutdown();
				while (!executor.isTerminated()) {
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return serviceResponseBean;
	}
	
	public ServiceResponseBean getActivitiesBookingConfirmResult(ServiceRequestBean requestBean) {

		String logStr = className + "[getActivitiesBookingConfirmResult 1arg]";
		ActivitiesBookingConfirmResponseBean abstractResponseBean = new ActivitiesBookingConfirmResponseBean();
		try {
			
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(1, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			// Booking confirmations also run one supplier at a time, all writing into one confirm
			// bean.
			ExecutorService executor = Executors.newFixedThreadPool(1);

			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement
							: serviceProviderList) {
					CallLog.info(1, logStr + " eachElement==>" + eachElement
										+ "	request bean ===>" + requestBean.getRequestBean());
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				executor.shutdown();
				while (!executor.isTerminated()) {
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return serviceResponseBean;
	}

	/**
	 * Prepare and execute the request
	 * 
	 * @param executorObj
	 * @param element
	 * @param abstractRequestBean
	 * @param abstractResponseBean
	 */
	private void prepareAndExecuteRequest(ExecutorService executorObj,
						SupplierConfigModal element,
						AbstractRequestBean abstractRequestBean,
						AbstractResponseBean abstractResponseBean) {
		String logStr = className + "[prepareAndExecuteRequest]";
		
		try {
			CallLog.info(1, logStr + " Method is invoked for service provider=" + element.getSupplierName());
			if (element != null) {
				// execute queues the task and returns at once, and the task runs later on a pool
				// thread. Exceptions inside the task never reach this catch. Only submission
				// failures do, such as a rejected task.
				executorObj.execute(new ActivitiesThread(element, abstractRequestBean, abstractResponseBean));

			}
		} catch (Exception e) {
			CallLog.error(1,
					logStr + "Exception inside prepareAndExecuteSearchRequest = " + e);
			CallLog.printStackTrace(1, e);
			CallLog.error(1, logStr + "Error occurs while fetching result for search for provider = "
					+ element.getSupplierName());
		}
	}

	public ServiceResponseBean getActivitySegmentationList(ServiceRequestBean requestBean) {

		String logStr = className + "[getActivitySegmentationList 1arg]";
		// AbstractResponseBean is used as a raw type here, hence the suppression. The segmentation
		// bean plays the same shared-result role as the typed beans in the other handlers.
		@SuppressWarnings("rawtypes")
		AbstractResponseBean abstractResponseBean = new ActivitiesSegmentationRespBean();
		try {
			
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(1, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			// One thread, so segmentation lists are fetched from suppliers sequentially.
			ExecutorService executor = Executors.newFixedThreadPool(1);

			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement
							: serviceProviderList) {
					CallLog.info(1, logStr + " eachElement==>" + eachElement
										+ "	request bean ===>" + requestBean.getRequestBean());
					prepareAndExecuteRequest(executor, eachElement, requestBean.getRequestBean(), abstractResponseBean);
				}
				executor.shutdown();
				while (!executor.isTerminated()) {
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return serviceResponseBean;
	}

	/**
	 * Entry point from ServiceInterface. It selects a handler by service name and returns the
	 * shared holder.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean) {

		String logStr = className + "[resolveProduct_MethodUsingModel]";
		CallLog.info(1, logStr + " Inside Method ");
		CallLog.info(1, logStr + "ServiceName= " + serviceRequestBean.getServiceName());
		try {

			// Names are compared ignoring case, and search and searchMulti share one handler. An
			// unknown name matches no branch and returns the holder as the last call left it, with
			// no error set. A null name throws here and is reported by the catch below.
			if (serviceRequestBean.getServiceName().equalsIgnoreCase("search") || serviceRequestBean.getServiceName().equalsIgnoreCase("searchMulti")) {
				serviceResponseBean = getActivitiesSearchResult(serviceRequestBean);
			} else if(serviceRequestBean.getServiceName().equalsIgnoreCase("countries")) {
				serviceResponseBean = getActivitiesCountriesResult(serviceRequestBean);
			} else if(serviceRequestBean.getServiceName().equalsIgnoreCase("segmentation")) {
				serviceResponseBean = getActivitySegmentationList(serviceRequestBean);
			} else if(serviceRequestBean.getServiceName().equalsIgnoreCase("hotels")) {
				serviceResponseBean = getActivitiesHotelsResult(serviceRequestBean);
			} else if(serviceRequestBean.getServiceName().equalsIgnoreCase("bookingConfirm")) {
				serviceResponseBean = getActivitiesBookingConfirmResult(serviceRequestBean);
			}
		} catch (Exception e) {
			// Handlers catch their own exceptions, so this mostly covers a null service name. The
			// Failed status and message are set on the shared holder and remain there for later
			// calls.
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"Exception Required service " + serviceRequestBean.getServiceName() + " is not available for "
							+ serviceRequestBean.getProductType() + " Module");
		}

		return serviceResponseBean;
	}

	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,
						AbstractResponseBean earlierResponseBean) {
		// Returns null for every input; the earlier response is not used.
		return null;
	}
}
