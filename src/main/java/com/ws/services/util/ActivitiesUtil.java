/*
 * Sends one activities request to every configured supplier on a small thread pool, waits up to 90
 * seconds, and returns a single shared response object. resolveProduct_MethodUsingModel picks an
 * operation by service name. Each operation creates an empty response bean of its own type and
 * hands that same bean, with the request, to one ActivitiesThread per supplier through
 * prepareAndExecuteRequest. It then shuts the pool down and waits. Every operation stores its bean
 * in the instance field serviceResponseBean and returns that field, so all calls on one instance
 * share and overwrite it; failures are logged and become a Failed status with a message rather
 * than an exception.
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
import com.ws.services.activities.bean.ActivitiesCurrenciesRespBean;
import com.ws.services.activities.bean.ActivitiesDestinationRespBean;
import com.ws.services.activities.bean.ActivitiesDetailResponseBean;
import com.ws.services.activities.bean.ActivitiesHotelsResponseBean;
import com.ws.services.activities.bean.ActivitiesLanguagesRespBean;
import com.ws.services.activities.bean.ActivitiesSearchResponseBean;
import com.ws.services.activities.bean.ActivitiesSegmentationRespBean;
import com.ws.services.activities.bean.ActivityBookingDetailRespBean;
import com.ws.services.activities.bean.ActivityCancellationRespBean;
import com.ws.services.activities.bean.ActivityPickupRespBean;
import com.ws.services.flight.config.SupplierConfigModal;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Implements ServiceInterface, whose entry points are the name-based dispatcher and the
 * previous-response variant at the end. The get* operations are public too, so they can be called
 * directly; they return the same shared field as the dispatcher.
 */
public class ActivitiesUtil implements ServiceInterface {
	/**
	 * Prefix for every methodName label sent to CallLog. Each method appends its own bracketed
	 * tag, so a label reads like "[ActivitiesUtil][prepareAndExecuteRequest]".
	 */
	String	className			= "[ActivitiesUtil]";
	/**
	 * Created once per instance and returned by every public method, so callers read results from
	 * this one object. A later call on the same instance replaces the response bean set by an
	 * earlier one. Only the catch blocks write status and error message, so a Failed status and
	 * its message stay on the object through later successful calls.
	 */
	ServiceResponseBean	serviceResponseBean	= new ServiceResponseBean();

	/**
	 * Serves the "search" and "searchMulti" service names. It is the only operation with a
	 * two-worker pool, so two suppliers are queried at the same time and the rest queue behind
	 * them.
	 */
	public ServiceResponseBean getActivitiesSearchResult(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesSearchResult 1arg]";
		// The local variable has the same name as its class. A plain name in expression position
		// resolves to the variable, not the type, while the constructor call below still names the
		// type.
		ActivitiesSearchResponseBean ActivitiesSearchResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
			// The bean is created before the try so the catch block can still attach it. On
			// failure the caller gets an empty or partly filled bean rather than null.
			ActivitiesSearchResponseBean = new ActivitiesSearchResponseBean();
		try {
			// A null config model throws NullPointerException here, and control goes to the catch
			// block, which reports Failed.
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			// A null supplier list makes this size() call throw, which also leads to the Failed
			// path. An empty list logs size 0, skips the pool block and returns the still-empty
			// bean.
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			// Two workers: with three suppliers taking 40 s each, the first two run from 0 to 40 s
			// and the third from 40 to 80 s, which fits inside the 90 s wait. A one-worker pool
			// would need 120 s and the third task would be cut off.
			ExecutorService executorService = Executors.newFixedThreadPool(2);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				// Each supplier gets its own task, but all tasks receive the same request bean and
				// the same response bean. Whatever the tasks write lands in one object, and that
				// object is what gets returned.
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesSearchResponseBean);
				}
				// shutdown() has to come before awaitTermination. Without it the pool never
				// terminates, and the wait would always run the full 90 seconds and then fall into
				// the forced branch.
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					// awaitTermination returned true: every submitted task ended within 90000 ms
					// (90 s), so the bean holds everything the tasks wrote.
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					// If the calling thread is interrupted during the wait, awaitTermination
					// throws InterruptedException. That goes to the catch block and is reported as
					// Failed, not as a timeout.
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					// After 90 s, shutdownNow drops queued tasks and interrupts running ones. The
					// method still goes on to return the bean with whatever the finished tasks put
					// in it, and sets no Failed status for the timeout.
					executorService.shutdownNow();
				}
			}
			// Reached on both the completed and the timed-out path. If an exception is thrown
			// earlier in the try block, this line is skipped and the catch block sets the bean
			// together with a failed status.
			serviceResponseBean.setResponseBean(ActivitiesSearchResponseBean);
		} catch (Exception e) {
			// Exceptions are logged and reported through a failed status on the shared field, so
			// the caller gets the shared field back and never sees the exception itself.
			CallLog.printStackTrace(30, e);
			serviceResponseBean.setResponseBean(ActivitiesSearchResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			// The message is built from the request's service name and product type. For example,
			// service "search" with product type "Activities" gives "Exception Required service
			// search is not available for Activities Module".
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		// Returns the instance field, not a new object, on both the normal and the failed path.
		return serviceResponseBean;
	}

	/**
	 * Serves the "countries" service name with an ActivitiesCountriesResponseBean. The fan-out is
	 * the same as the search operation, but with one worker, so suppliers are queried one after
	 * another and their combined time must fit in the 90 s wait.
	 */
	public ServiceResponseBean getActivitiesCountriesResult(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesCountriesResult 1arg]";
		ActivitiesCountriesResponseBean ActivitiesCountriesResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesCountriesResponseBean = new ActivitiesCountriesResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			// One worker: tasks run in supplier-list order, each starting when the previous one
			// ends. For example, two suppliers of 50 s each exceed the 90 s limit, and the second
			// is interrupted about 40 s into its run.
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					// Only submits; the task for the first supplier may already be running on the
					// pool thread while later suppliers are still being queued.
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesCountriesResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					// Reached only on timeout. Tasks still waiting in the single worker's queue
					// never start, so their suppliers contribute nothing to the countries bean.
					executorService.shutdownNow();
				}
			}
			// The success path sets only the response bean. Status and error message on the shared
			// field keep whatever values they already had.
			serviceResponseBean.setResponseBean(ActivitiesCountriesResponseBean);
		} catch (Exception e) {
			// Any exception from the steps above, including InterruptedException from the wait,
			// ends here. The countries bean is still attached so the caller sees partial data next
			// to the Failed status.
			CallLog.printStackTrace(30, e);
			serviceResponseBean.setResponseBean(ActivitiesCountriesResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}
	
	

	/**
	 * Serves the "hotels" service name with an ActivitiesHotelsResponseBean. The flow matches the
	 * one-worker, 90 s fan-out of the countries operation.
	 */
	public ServiceResponseBean getActivitiesHotelsResult(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesHotelsResult 1arg]";
		ActivitiesHotelsResponseBean ActivitiesHotelsResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesHotelsResponseBean = new ActivitiesHotelsResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			// As in the other operations, a null supplier list fails at this size() call and is
			// reported through the catch block.
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesHotelsResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			// Normal and timed-out runs both reach this line, so a returned hotels bean does not
			// by itself show that every supplier finished.
			serviceResponseBean.setResponseBean(ActivitiesHotelsResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesHotelsResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Wraps one supplier, the request and the shared response bean in an ActivitiesThread and
	 * hands it to the pool. execute returns at once, and the task runs later on a pool thread. An
	 * exception while submitting, such as the RejectedExecutionException an ExecutorService throws
	 * once shut down, is logged here and not rethrown, so the calling loop goes on to the next
	 * supplier.
	 */
	private void prepareAndExecuteRequest(ExecutorService executorObj, SupplierConfigModal element, 
			AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {
		String methodName = className+"[prepareAndExecuteRequest]";
		try {
			CallLog.info(30, methodName + " Method is invoked for service provider="
					+ element.getSupplierName());
			if (element != null) {
				// execute, unlike submit, returns no Future, so the caller cannot see a single
				// task's outcome. It learns only whether the whole pool terminated within the
				// wait.
				executorObj.execute(new ActivitiesThread(element, abstractRequestBean,abstractResponseBean));
			}
		} catch (Exception e) {
			// Submission failures are only logged. The operation that called this method does not
			// see them and does not set a Failed status for that supplier.
			CallLog.error(1,methodName + "Exception inside prepareAndExecuteSearchRequest = " + e);
			CallLog.printStackTrace(1,e);
			CallLog.error(1,methodName+ "Error occurs while fetching result for search for provider = " + element.getSupplierName());
		}
	}

	/**
	 * Serves the "segmentation" service name. It fills an ActivitiesSegmentationRespBean through
	 * the one-worker fan-out and 90 s wait.
	 */
	public ServiceResponseBean getActivitySegmentationList(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitySegmentationList 1arg]";
		ActivitiesSegmentationRespBean ActivitiesSegmentationResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesSegmentationResponseBean = new ActivitiesSegmentationRespBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			// One worker, as in most operations here; only the "search"/"searchMulti" operation
			// uses two.
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesSegmentationResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			// The segmentation bean becomes the shared field's response bean and replaces whatever
			// an earlier call on this instance had set.
			serviceResponseBean.setResponseBean(ActivitiesSegmentationResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesSegmentationResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves the "languages" service name with an ActivitiesLanguagesRespBean, using the same
	 * one-worker fan-out and 90 s wait.
	 */
	public ServiceResponseBean getActivityLanguages(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivityLanguages 1arg]";
		ActivitiesLanguagesRespBean ActivitiesLanguagesRespBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesLanguagesRespBean = new ActivitiesLanguagesRespBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					// Every supplier's task gets the same languages bean, so results from several
					// suppliers end up together in that one object.
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesLanguagesRespBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			// A supplier list that is empty but not null skips the pool block entirely, and the
			// empty languages bean is attached here.
			serviceResponseBean.setResponseBean(ActivitiesLanguagesRespBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesLanguagesRespBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves the "currency" service name with an ActivitiesCurrenciesRespBean, using the same
	 * one-worker fan-out and 90 s wait.
	 */
	public ServiceResponseBean getActivityCurrencies(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivityCurrencies 1arg]";
		ActivitiesCurrenciesRespBean ActivitiesCurrenciesRespBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesCurrenciesRespBean = new ActivitiesCurrenciesRespBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesCurrenciesRespBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					// After a forced shutdown the currencies bean may hold results from only the
					// suppliers whose tasks finished in time.
					executorService.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(ActivitiesCurrenciesRespBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesCurrenciesRespBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}


	/**
	 * Serves "modifyBooking". It uses ActivitiesBookingConfirmResponseBean, the same bean class as
	 * the add, remove, confirm, pre-confirm and re-confirm operations, so the result's class does
	 * not show which booking operation produced it.
	 */
	public ServiceResponseBean getBookingModifyActivities(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesBookingReConfirmResult 1arg]";
		ActivitiesBookingConfirmResponseBean ActivitiesBookingReConfirmResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesBookingReConfirmResponseBean = new ActivitiesBookingConfirmResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					// The modify request goes to each configured supplier in turn through a single
					// worker, and all tasks write into the one booking bean.
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesBookingReConfirmResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(ActivitiesBookingReConfirmResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesBookingReConfirmResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "addBooking". The flow, bean class and one-worker pool are the same as the modify
	 * operation; only the dispatch key differs here.
	 */
	public ServiceResponseBean getBookingAddActivities(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesBookingReConfirmResult 1arg]";
		ActivitiesBookingConfirmResponseBean ActivitiesBookingReConfirmResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesBookingReConfirmResponseBean = new ActivitiesBookingConfirmResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					// Each supplier's add task shares the one booking bean created above.
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesBookingReConfirmResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(ActivitiesBookingReConfirmResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesBookingReConfirmResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "removeBooking", again with ActivitiesBookingConfirmResponseBean and the one-worker
	 * fan-out.
	 */
	public ServiceResponseBean getBookingRemoveActivities(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesBookingReConfirmResult 1arg]";
		ActivitiesBookingConfirmResponseBean ActivitiesBookingReConfirmResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesBookingReConfirmResponseBean = new ActivitiesBookingConfirmResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesBookingReConfirmResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					// On timeout, queued remove tasks never start and the one that is running is
					// interrupted, but the returned status is left unchanged.
					executorService.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(ActivitiesBookingReConfirmResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesBookingReConfirmResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves the "destination" service name with an ActivitiesDestinationRespBean through the
	 * one-worker fan-out and 90 s wait.
	 */
	public ServiceResponseBean getActivityDestinations(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivityDestinations 1arg]";
		ActivitiesDestinationRespBean ActivitiesDestinationsRespBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesDestinationsRespBean = new ActivitiesDestinationRespBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesDestinationsRespBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			// The destinations bean is attached whether the pool finished or was forced to stop.
			serviceResponseBean.setResponseBean(ActivitiesDestinationsRespBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesDestinationsRespBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "searchActivities", which is separate from the "search" route. It fills the same
	 * ActivitiesSearchResponseBean class, but with a one-worker pool, while
	 * getActivitiesSearchResult uses two workers.
	 */
	public ServiceResponseBean getActivitySearchResult(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivityDestinations 1arg]";
		ActivitiesSearchResponseBean activitySearchRespBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		activitySearchRespBean = new ActivitiesSearchResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			// With one worker, three suppliers at 40 s each need 120 s, so the third is
			// interrupted at the 90 s mark; the two-worker search route would finish the same load
			// in 80 s.
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), activitySearchRespBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(activitySearchRespBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(activitySearchRespBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "activityDetail" and fills an ActivitiesDetailResponseBean through the one-worker
	 * fan-out.
	 */
	public ServiceResponseBean getActivityDetails(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivityDestinations 1arg]";
		ActivitiesDetailResponseBean activityDetailRespBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		activityDetailRespBean = new ActivitiesDetailResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), activityDetailRespBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			// The detail bean is returned through the shared field, the same object every other
			// operation on this instance returns.
			serviceResponseBean.setResponseBean(activityDetailRespBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(activityDetailRespBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "activityPickups" and fills an ActivityPickupRespBean through the one-worker fan-out
	 * and 90 s wait.
	 */
	public ServiceResponseBean getActivityPickups(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivityDestinations 1arg]";
		ActivityPickupRespBean activityPickupRespBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		activityPickupRespBean = new ActivityPickupRespBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					// All pickup tasks receive the same request bean and the same pickup bean.
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), activityPickupRespBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(activityPickupRespBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(activityPickupRespBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "bookingConfirm" and sends the confirm request to each supplier in turn, collecting
	 * into an ActivitiesBookingConfirmResponseBean.
	 */
	public ServiceResponseBean getActivitiesBookingConfirmResult(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesBookingConfirmResult 1arg]";
		ActivitiesBookingConfirmResponseBean activitiesBookingConfirmResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		activitiesBookingConfirmResponseBean = new ActivitiesBookingConfirmResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), activitiesBookingConfirmResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					// If the 90 s wait runs out, a confirm task still running is interrupted and
					// queued ones never run, and the method still returns without a Failed status.
					executorService.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(activitiesBookingConfirmResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(activitiesBookingConfirmResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "bookingPreConfirm" with the same bean class and one-worker fan-out as the confirm
	 * operation.
	 */
	public ServiceResponseBean getActivitiesBookingPreConfirmResult(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesBookingPreConfirmResult 1arg]";
		ActivitiesBookingConfirmResponseBean activitiesBookingPreConfirmResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		activitiesBookingPreConfirmResponseBean = new ActivitiesBookingConfirmResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), activitiesBookingPreConfirmResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			// The pre-confirm bean replaces the shared field's response bean, including any bean
			// left there by an earlier confirm call on this instance.
			serviceResponseBean.setResponseBean(activitiesBookingPreConfirmResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(activitiesBookingPreConfirmResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "bookingReConfirm" with ActivitiesBookingConfirmResponseBean and the same one-worker
	 * fan-out and 90 s wait.
	 */
	public ServiceResponseBean getActivitiesBookingReConfirmResult(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivitiesBookingReConfirmResult 1arg]";
		ActivitiesBookingConfirmResponseBean ActivitiesBookingReConfirmResponseBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		ActivitiesBookingReConfirmResponseBean = new ActivitiesBookingConfirmResponseBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), ActivitiesBookingReConfirmResponseBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			// Reached on both completion and timeout; only an exception sets a Failed status.
			serviceResponseBean.setResponseBean(ActivitiesBookingReConfirmResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(ActivitiesBookingReConfirmResponseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "bookingDetail" and fills an ActivityBookingDetailRespBean through the one-worker
	 * fan-out.
	 */
	public ServiceResponseBean getActivityBookingDetails(ServiceRequestBean serviceRequestBean) {
		String methodName = this.className+"[getActivityDestinations 1arg]";
		ActivityBookingDetailRespBean activityBookingDetailRespBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		activityBookingDetailRespBean = new ActivityBookingDetailRespBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					// The booking-detail bean is shared by every supplier task queued here.
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), activityBookingDetailRespBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(activityBookingDetailRespBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(activityBookingDetailRespBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "cancellation" and fills an ActivityCancellationRespBean through the one-worker
	 * fan-out and 90 s wait.
	 */
	public ServiceResponseBean getActivityBookingCancellation(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[getActivityDestinations 1arg]";
		ActivityCancellationRespBean activityCancellationRespBean = null;
		List<SupplierConfigModal> listOfSuppliers=null;
		activityCancellationRespBean = new ActivityCancellationRespBean();
		try {
			listOfSuppliers = serviceRequestBean.getServiceConfigModel().getSupplier();
			
			CallLog.info(30,methodName+" serviceProviderList Size==>"+listOfSuppliers.size());
			ExecutorService executorService = Executors.newFixedThreadPool(1);
			if (listOfSuppliers != null && !listOfSuppliers.isEmpty()) {
				for (SupplierConfigModal eachElement : listOfSuppliers) {
					CallLog.info(30,methodName+" eachElement==>"+eachElement+"	request bean ===>"+ serviceRequestBean.getRequestBean());
					prepareAndExecuteRequest(executorService, eachElement, serviceRequestBean.getRequestBean(), activityCancellationRespBean);
				}
				executorService.shutdown(); // shutdown receives potential previously submitted tasks but will not receive
				// anymore new tasks
				if (executorService.awaitTermination(90000, TimeUnit.MILLISECONDS)) {
					CallLog.info(30,"inside getActivitiesSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(30, "inside getActivitiesSearchResult time limit over forcing to shutdown all threads");
					executorService.shutdownNow();
				}
			}
			// Whatever the cancellation tasks wrote before completion or forced shutdown is what
			// the caller receives in the shared field.
			serviceResponseBean.setResponseBean(activityCancellationRespBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseBean(activityCancellationRespBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}
	
	/**
	 * Routes by service name, comparing whole strings while ignoring case, so "SEARCH" reaches the
	 * search operation but "search " with a trailing space matches nothing. The called method's
	 * return value is dropped; this works because each operation returns the same
	 * serviceResponseBean field that this method returns. A name with no branch falls through and
	 * returns the field as earlier calls left it.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean) {
		String methodName = className+"[resolveProduct_MethodUsingModel]";
		CallLog.info(30, methodName + " Inside Method ");
		// This log line sits before the try, so a null serviceRequestBean throws out of the method
		// instead of becoming a Failed status. A null service name only prints as "null" here, and
		// the first equalsIgnoreCase below then throws inside the try.
		CallLog.info(30, methodName + "ServiceName= " + serviceRequestBean.getServiceName());
		try {
			// Both "search" and "searchMulti" go to the two-worker operation; "searchActivities"
			// is a different branch further down and uses one worker.
			if (serviceRequestBean.getServiceName().equalsIgnoreCase("search")|| serviceRequestBean.getServiceName().equalsIgnoreCase("searchMulti")) {
				getActivitiesSearchResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("countries" ) ) {
				getActivitiesCountriesResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("segmentation" ) ) {
				getActivitySegmentationList(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("languages" ) ) {
				getActivityLanguages(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("currency" ) ) {
				getActivityCurrencies(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("destination" ) ) {
				getActivityDestinations(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotels" ) ) {
				getActivitiesHotelsResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("searchActivities" ) ) {
				// Checked after "search"; since the comparison is on whole strings,
				// "searchActivities" never matches the earlier "search" branch.
				getActivitySearchResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("activityDetail" ) ) {
				getActivityDetails(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("activityPickups" ) ) {
				getActivityPickups(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("bookingDetail" ) ) {
				getActivityBookingDetails(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("cancellation" ) ) {
				getActivityBookingCancellation(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("bookingConfirm" ) ) {
				// The confirm-type names ("bookingConfirm", "bookingPreConfirm",
				// "bookingReConfirm") and the booking change names below each have their own
				// branch, even though they share one bean class.
				getActivitiesBookingConfirmResult(serviceRequestBean);
			}else if (serviceRequestBean.getServiceName().equalsIgnoreCase("bookingPreConfirm" ) ) {
				getActivitiesBookingPreConfirmResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("bookingReConfirm" ) ) {
				getActivitiesBookingReConfirmResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("modifyBooking" ) ) {
				getBookingModifyActivities(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("addBooking" ) ) {
				getBookingAddActivities(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("removeBooking" ) ) {
				getBookingRemoveActivities(serviceRequestBean);
			}
		}catch(Exception e){
			// Each called operation catches Exception itself, so this block is reached by failures
			// in the name checks, for example a null service name. It sets status and message but
			// leaves the response bean as it was.
			CallLog.printStackTrace(30, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		
		// The same shared field the operations filled. For an unmatched name it is returned
		// untouched, possibly still carrying an earlier call's bean and status.
		return serviceResponseBean;
	}

	/**
	 * Returns whole seconds since the Unix epoch as decimal text and drops the fraction; an
	 * instant 90.7 s after the epoch gives "90". It reads no instance state, so it can be called
	 * without an instance.
	 */
	public static String getCurrentTimeStamp() {
		Instant time = Instant.now();
		return String.valueOf(time.getEpochSecond());
	}

	/**
	 * Always returns null and ignores both arguments, so a caller of this ServiceInterface entry
	 * point must handle a null result rather than the shared response field.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,AbstractResponseBean earlierResponseBean) {
		return null;
	}

}
