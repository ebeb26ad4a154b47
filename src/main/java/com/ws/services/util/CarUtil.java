/*
 * Routes car rental service requests, picked by a service name, to a handler that runs the request
 * against each configured supplier and gathers the results into a typed response bean.
 * resolveProduct_MethodUsingModel matches the name case-insensitively and calls one of eleven get*
 * handlers. Each handler builds a one-thread pool and passes every supplier, along with the shared
 * request and response beans, to prepareAndExecuteRequest. That method submits a CarBookingThread
 * and blocks on its future; the handler then shuts the pool down with a bounded wait. Every
 * handler writes into the single serviceResponseBean instance field and returns it, so the
 * dispatcher returns that same object, and calls on one instance share it. getCurrentTimeStamp is
 * a separate static helper that returns epoch seconds.
 */
package com.ws.services.util;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.carbooking.base.CarBookingThread;
import com.ws.services.carbooking.bean.CBAmendResponseBean;
import com.ws.services.carbooking.bean.CBBookingInfoRespBean;
import com.ws.services.carbooking.bean.CBBookingStatusRespBean;
import com.ws.services.carbooking.bean.CBExtraInfoRespBean;
import com.ws.services.carbooking.bean.CBPaymentMethodRespBean;
import com.ws.services.carbooking.bean.CBRentalTermsRespBean;
import com.ws.services.carbooking.bean.CarBookingResponseBean;
import com.ws.services.carbooking.bean.CarRentalBookingRespBean;
import com.ws.services.carbooking.bean.CarRentalSearchRespBean;
import com.ws.services.flight.config.SupplierConfigModal;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Both ServiceInterface entry points return the instance's serviceResponseBean field rather than a
 * new object per call.
 */
public class CarUtil implements ServiceInterface{

	/**
	 * Prefix used to build the logStr tag in each method, so log lines show the class and method
	 * they came from.
	 */
	String className = "[CarBookingUtil]";
	/**
	 * One response holder per CarUtil instance; every handler sets its response bean or failure
	 * status here and returns it. A second request on the same instance therefore sees whatever
	 * the previous request left in this object.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
	
	/**
	 * Handles the eight location-list and opening-time service names; results are collected in a
	 * CarBookingResponseBean that every supplier task receives.
	 */
	public ServiceResponseBean getCarBookingSearchResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getActivitiesSearchResult 1arg]";
		CarBookingResponseBean abstractResponseBean = new CarBookingResponseBean();
		try {
			// If getServiceConfigModel() returns null, this line throws NullPointerException,
			// which the catch below turns into a Failed status.
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// With a null or empty supplier list no pool is created, and the caller still gets a
			// fresh, unfilled CarBookingResponseBean set on the shared holder.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				// A single worker thread, so at most one supplier task runs at a time; the
				// 90-second keep-alive does not affect the result, because the pool is shut down
				// before the method returns.
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				// Capacity one is enough only while each submit waits for the previous task. If
				// supplier A's wait times out and A keeps running, B goes into this queue, and a
				// third supplier's submit is rejected by the default abort policy.
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				// Suppliers are processed in list order, and every task writes into the same
				// abstractResponseBean, so each supplier's results land in one bean.
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				// Stops new submissions but lets a task still running after a timed-out future.get
				// finish.
				newThreadPool.shutdown();
				// Worked case: suppliers A and B each take 100 s. A's get times out at 90 s, B is
				// queued and its get times out at 180 s. B starts at 100 s and ends at 200 s, so
				// this wait returns true at about 200 s.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getCarSearchResult time limit over forcing to shutdown all threads");
					// Reached only when a task outlives the extra 90 s; shutdownNow interrupts the
					// worker, and any queued task is dropped.
					newThreadPool.shutdownNow();
				}				
			}
			// Only reached when nothing above threw, so on failure the holder keeps whatever
			// response bean it already had.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			// Exceptions from the config lookup or from awaitTermination being interrupted end up
			// here; per-supplier failures are caught inside prepareAndExecuteRequest and never
			// reach this catch.
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		// The returned object is the shared field, so resolveProduct_MethodUsingModel can ignore
		// this return value and still return the same data.
		return serviceResponseBean;
	}	
	
	/**
	 * Serves "paymentMethodList"; same supplier loop and pool lifecycle as
	 * getCarBookingSearchResult, but the suppliers fill a CBPaymentMethodRespBean.
	 */
	public ServiceResponseBean getCBPaymentMethodListResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getActivitiesSearchResult 1arg]";
		CBPaymentMethodRespBean abstractResponseBean = new CBPaymentMethodRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// A null or empty supplier list leaves the payment method bean empty but still sets it
			// on the holder.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				// Waits up to 90 s only for work left over from timed-out supplier calls; finished
				// suppliers make this return immediately.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getCarSearchResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// Not reached if the config lookup threw, so the holder's earlier response bean stays
			// in place.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}		

	/**
	 * Serves "rentalTerms"; the suppliers fill a CBRentalTermsRespBean through the same sequential
	 * one-thread pool.
	 */
	public ServiceResponseBean getCBRentalTermsResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getActivitiesSearchResult 1arg]";
		CBRentalTermsRespBean abstractResponseBean = new CBRentalTermsRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// No suppliers means no pool and an empty rental terms bean.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getCarSearchResult time limit over forcing to shutdown all threads");
					// Interrupts a supplier task that outlived both its own 90 s future wait and
					// this 90 s termination wait.
					newThreadPool.shutdownNow();
				}				
			}
			// Runs only without an exception, so a Failed status and a stale response bean can be
			// seen together.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}
	
	/**
	 * Serves "extrasList"; suppliers write their extras into one shared CBExtraInfoRespBean.
	 */
	public ServiceResponseBean getCBExtraInfoResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getCBExtraInfoResult 1arg]";
		CBExtraInfoRespBean abstractResponseBean = new CBExtraInfoRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// With a null or empty supplier list no supplier is asked and the extras bean stays
			// empty.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				// Shutdown must come after the loop; calling it earlier would make every later
				// submit throw RejectedExecutionException.
				newThreadPool.shutdown();
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getCarSearchResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// Sets the extras bean on the shared holder only after every supplier has been tried.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "bookingInfo"; results go into a CBBookingInfoRespBean passed to each supplier task.
	 */
	public ServiceResponseBean getCBBookingInfoResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getCBBookingInfoResult 1arg]";
		CBBookingInfoRespBean abstractResponseBean = new CBBookingInfoRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// No suppliers configured means an empty booking info bean and no threads created.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				// True once every submitted task has ended, including ones whose future wait
				// already timed out.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getCarSearchResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// The booking info bean replaces any earlier bean on the shared holder.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "bookingStatus"; each supplier writes status data into one CBBookingStatusRespBean.
	 */
	public ServiceResponseBean getCBBookingStatusResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getCBBookingStatusResult 1arg]";
		CBBookingStatusRespBean abstractResponseBean = new CBBookingStatusRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// Null or empty supplier list: the status bean is returned empty.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				// Bounded wait for leftover work; each supplier in the loop may already have
				// blocked for up to 90 s of its own.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getCarSearchResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// Skipped if an exception was thrown above, leaving the previous bean on the holder.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}	
	
	/**
	 * Serves "bookingAmend"; the amend result from each supplier goes into a CBAmendResponseBean.
	 */
	public ServiceResponseBean getCBAmendResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getCBAmendResult 1arg]";
		CBAmendResponseBean abstractResponseBean = new CBAmendResponseBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// Without suppliers no amend request is sent and an empty CBAmendResponseBean is set.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				// Usually true at once, because each supplier call in the loop was already waited
				// on.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getCarSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getCarSearchResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// The amend bean becomes the holder's response bean only on the non-exception path.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "search"; suppliers fill a CarRentalSearchRespBean, one supplier at a time in list
	 * order.
	 */
	public ServiceResponseBean getCRSearchResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getCRSearchResult 1arg]";
		CarRentalSearchRespBean abstractResponseBean = new CarRentalSearchRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// An empty supplier list returns an empty search bean rather than a failure status.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				// Completion within 90 s counts only work still left after the loop, not the total
				// search time.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getCRSearchResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getCRSearchResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// Publishes the search bean on the shared holder only after all suppliers have been
			// tried.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "makeBooking"; uses CarRentalBookingRespBean, the same bean type as the save-quote
	 * and convert-quote handlers.
	 */
	public ServiceResponseBean getMakeBookingResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getMakeBookingResult 1arg]";
		CarRentalBookingRespBean abstractResponseBean = new CarRentalBookingRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// With no suppliers no booking is attempted and an empty booking bean is set.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				// Each supplier receives the same booking request; because the calls are
				// sequential, a slow supplier delays all later ones by up to 90 s.
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				// Leftover tasks get up to 90 more seconds before being interrupted.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getMakeBookingResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getMakeBookingResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// The booking bean is set on the holder only if no exception escaped the steps above.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "saveQuote"; the result goes into a CarRentalBookingRespBean, the same type used for
	 * bookings.
	 */
	public ServiceResponseBean getSaveQuoteResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getSaveQuoteResult 1arg]";
		CarRentalBookingRespBean abstractResponseBean = new CarRentalBookingRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// No suppliers: no quote is saved and the booking bean stays empty.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				// Same bounded wait as the booking path, applied after every supplier has been
				// tried.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getSaveQuoteResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getSaveQuoteResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// The quote result becomes the holder's response bean, replacing any earlier one.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}

	/**
	 * Serves "convertQuote"; like saveQuote, it collects into a CarRentalBookingRespBean.
	 */
	public ServiceResponseBean getConvertQuoteResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getConvertQuoteResult 1arg]";
		CarRentalBookingRespBean abstractResponseBean = new CarRentalBookingRespBean();
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			CallLog.info(122, logStr + " serviceProviderList Size==>" + (serviceProviderList == null ? 0 : serviceProviderList.size()));
			// An empty supplier list gives an empty booking bean and no conversion attempt.
			if(serviceProviderList != null && !serviceProviderList.isEmpty()) {
				int corePoolSize = 1, maximumPoolSize = 1;
				long keepAliveTime = 90;
				ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(1);
				ThreadPoolExecutor newThreadPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
						TimeUnit.SECONDS, workQueue);
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(122, logStr + " eachElement==>"+eachElement+"\trequest bean ===>"+requestBean.getRequestBean());
					prepareAndExecuteRequest(newThreadPool,eachElement,requestBean.getRequestBean(),abstractResponseBean);
				}
				newThreadPool.shutdown();
				// Returns true as soon as no supplier task remains, or false after 90 s.
				if (newThreadPool.awaitTermination(90, TimeUnit.SECONDS)) {
					CallLog.info(122, "inside getConvertQuoteResult 90 seconds time limit available case");
				} else {
					CallLog.info(122,"inside getConvertQuoteResult time limit over forcing to shutdown all threads");
					newThreadPool.shutdownNow();
				}				
			}
			// Set only after the loop and shutdown complete without an exception.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch(Exception e) {
			CallLog.printStackTrace(122, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
		}
		return serviceResponseBean;
	}
	
	// Runs the supplier call on the pool and waits for its result before returning.
	private void prepareAndExecuteRequest(ExecutorService executorObj, SupplierConfigModal element,
			AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {
		// Log prefix shared by this method's info and error lines.
		String logStr = className + "[prepareAndExecuteRequest]";
		try {
			// A null list entry is skipped without a log line or a submitted task, and the loop
			// moves on to the next supplier.
			if(element != null) {
				CallLog.info(122, logStr + " Method is invoked for service provider=" + element.getSupplierName());
				// The pool has one thread and a queue of one, yet submit is normally not rejected:
				// each call waits on future.get() before returning, so at most one task is pending
				// when the next supplier is submitted, unless an earlier wait timed out.
				Future<String> future = executorObj.submit(new CarBookingThread(element,abstractRequestBean,abstractResponseBean));
				// future.get() blocks this thread for up to 90 seconds until the supplier call ends,
				// so suppliers run one after another, never in parallel. The 90-second limit in
				// the callers only applies after every supplier has finished or timed out.
				CallLog.error(122, logStr + "future result = " + future.get(90, TimeUnit.SECONDS));
			}
		} catch (Exception e) {
			// Catches timeouts, task failures, interruption and rejected submits, so one
			// supplier's failure never stops the loop in the caller. Because the try body does
			// nothing when element is null, element is non-null whenever this catch runs.
			CallLog.error(122, logStr + "Exception inside prepareAndExecuteSearchRequest = " + e);
			CallLog.printStackTrace(122, e);
			CallLog.error(122, logStr + "Error occurs while fetching result for search for provider = " + element.getSupplierName());
		}
	}
	
	/**
	 * Entry point: picks a handler by service name and returns the shared holder that the handler
	 * filled.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean) {
		String logStr = className + "[resolveProduct_MethodUsingModel]";
		CallLog.info(122, logStr + " Inside Method ");
		// A null service name makes the first equalsIgnoreCase call throw NullPointerException,
		// which the catch below handles.
		CallLog.info(122, logStr + "ServiceName= " + serviceRequestBean.getServiceName());
		try {
			// Location and opening-time lookups all go through the generic car booking search
			if(serviceRequestBean.getServiceName().equalsIgnoreCase("pickUpCountryList") 
							|| serviceRequestBean.getServiceName().equalsIgnoreCase("pickUpCityList")
							|| serviceRequestBean.getServiceName().equalsIgnoreCase("pickUpLocationList")
							|| serviceRequestBean.getServiceName().equalsIgnoreCase("dropOffCountryList")
							|| serviceRequestBean.getServiceName().equalsIgnoreCase("dropOffCityList")
							|| serviceRequestBean.getServiceName().equalsIgnoreCase("dropOffLocationList")
							|| serviceRequestBean.getServiceName().equalsIgnoreCase("pickUpOpenTime")
							|| serviceRequestBean.getServiceName().equalsIgnoreCase("dropOffOpenTime")) {
				// The return value is not needed: the handler writes into the same
				// serviceResponseBean that this method returns.
				getCarBookingSearchResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("paymentMethodList")) {
				getCBPaymentMethodListResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("rentalTerms")) {
				getCBRentalTermsResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("extrasList")) {
				getCBExtraInfoResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("search")) {
				// Matching ignores case, so "SEARCH" or "Search" also routes here.
				getCRSearchResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("makeBooking")) {
				getMakeBookingResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("bookingInfo")) {
				getCBBookingInfoResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("bookingStatus")) {
				getCBBookingStatusResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("bookingAmend")) {
				getCBAmendResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("saveQuote")) {
				getSaveQuoteResult(serviceRequestBean);
			}  else if(serviceRequestBean.getServiceName().equalsIgnoreCase("convertQuote")) {
				// A name that matches none of these branches runs no handler, and the holder is
				// returned as it was.
				getConvertQuoteResult(serviceRequestBean);
			} 
		} catch(Exception e) {
			// The handlers catch their own exceptions, so this mainly handles failures while
			// reading or comparing the service name.
			CallLog.printStackTrace(122,e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			// Builds the message from the service name and product type; a null value is
			// concatenated as the text "null".
			serviceResponseBean.setErrorMsg("Exception Required service " + serviceRequestBean.getServiceName() + " is not available for " + serviceRequestBean.getProductType() + " Module");
		}
		// The same object the handler returned, or the untouched holder when no branch matched.
		return serviceResponseBean;
	}

	/**
	 * Ignores both arguments and returns the shared holder in whatever state earlier calls left
	 * it.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,AbstractResponseBean earlierResponseBean) {
		return serviceResponseBean;
	}
	
	/**
	 * Whole seconds since the Unix epoch as a decimal string; Instant.getEpochSecond drops the
	 * fraction, so two calls within the same second return the same value.
	 */
	public static String getCurrentTimeStamp() {
		return String.valueOf(Instant.now().getEpochSecond());
	}
}
