/*
 * Sends a hotel service request to each configured supplier and gathers what they return into one
 * typed response bean. resolveProduct_MethodUsingModel picks a handler by a case-insensitive
 * service name. Each handler creates a response bean of the matching type and gives it, with the
 * request, to one HotelThread per supplier. It waits up to the millisecond limit in the
 * hotel.suppliers.thread.timeout property, stores the bean in the shared serviceResponseBean field
 * and returns that field. Search runs the suppliers in parallel; every other handler runs them one
 * at a time on a single thread. A HotelUtil must be constructed before the static getProperty is
 * used, because only the constructor fills rbProperty.
 */
package com.ws.services.util;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.payment.util.ResourceBundleProperty;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.base.HotelThread;
import com.ws.services.hotel.bean.HotelAllocationEnquiryResponseBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.hotel.bean.HotelBookingRulesRespBean;
import com.ws.services.hotel.bean.HotelCancelConfirmResponseBean;
import com.ws.services.hotel.bean.HotelCancelCostRespBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsResponsetBean;
import com.ws.services.hotel.bean.HotelChargeConditionResponseBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelDealsResponseBean;
import com.ws.services.hotel.bean.HotelDetailsResponseBean;
import com.ws.services.hotel.bean.HotelEmergencyNumberResponseBean;
import com.ws.services.hotel.bean.HotelGenerateInvoiceRespBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelModifyBookingCostRespBean;
import com.ws.services.hotel.bean.HotelPriceBreakDownResponseBean;
import com.ws.services.hotel.bean.HotelRateCommentRespBean;
import com.ws.services.hotel.bean.HotelRoomAvailResponseBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelStarResponseBean;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class HotelUtil implements ServiceInterface {

	/**
	 * One reader shared by every instance and by the static getProperty. It stays null until the
	 * first HotelUtil is constructed, so calling getProperty before that throws
	 * NullPointerException.
	 */
	private static ResourceBundleProperty rbProperty;
	
	/**
	 * Each construction builds a new bundle reader from the name "Development" and replaces the
	 * shared static one. The most recently built instance therefore decides what every getProperty
	 * call reads, for all instances.
	 */
	public HotelUtil() {
		rbProperty = new ResourceBundleProperty("Development");
	}

	/**
	 * Log prefix; each method adds its own bracketed tag after it.
	 */
	String className = "[HotelUtil]";
	/**
	 * One response wrapper per instance. Every handler stores its result bean here and returns
	 * this same object, which is why resolveProduct_MethodUsingModel can ignore handler return
	 * values. On a reused instance, a later call replaces the result bean, but a status or error
	 * message set by an earlier failure stays.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();

	/**
	 * This method use for getting hotel Search result
	 * 
	 * 
	 * @param requestBean
	 * @return {serviceResponseBean}
	 * 
	 */
	public ServiceResponseBean getHotelSearchResult(ServiceRequestBean requestBean) {;
		String logStr = className + "[getHotelSearchResult 1arg]";
		HotelCommonSearchRespBean abstractResponseBean 	= new HotelCommonSearchRespBean();
		// This cast and the lines above it run before the try. A request bean of another type
		// throws ClassCastException out of this method, and through
		// resolveProduct_MethodUsingModel that ends in the Failed status.
		HotelSearchRequestBean hotelSearchReqBean 	= (HotelSearchRequestBean)requestBean.getRequestBean();
		StringBuilder supplierRespTime 				= new StringBuilder();
		
		try {
			// A null supplier list throws at the size() call two lines down and drops into the
			// outer catch. The shared field's result bean is then left as it was.
			List<SupplierConfigModal> serviceProviderList =  requestBean.getServiceConfigModel().getSupplier();
			List<Future<String>> list				  =	 null;	
			CallLog.info(1,logStr+"Hotel Service Provider's List Size=>"+serviceProviderList.size());
			// One millisecond value serves as both the idle keep-alive time and the invokeAll
			// deadline. A missing or empty property makes getProperty throw, and a non-numeric one
			// makes parseInt throw. Both go to the outer catch with no result stored.
			long keepAliveTime 						  = Integer.parseInt(HotelUtil.getProperty("hotel.suppliers.thread.timeout"));
			int poolSize 							  = serviceProviderList.size();
			// Example: 3 suppliers on a machine reporting 4 processors give a core size of 3, a
			// maximum of 7 and a queue capacity of 7. Because the core size equals the task count,
			// each supplier starts on its own thread at once and the queue stays empty. With no
			// suppliers the core size is 0, and invokeAll returns at once with an empty list.
			int maxPoolSize 						  = serviceProviderList.size()+Runtime.getRuntime().availableProcessors();
			ArrayBlockingQueue<Runnable> queue 		  = new ArrayBlockingQueue<Runnable>(maxPoolSize);
			ThreadPoolExecutor executor 			  = new ThreadPoolExecutor(poolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, queue);
			List<Callable<String>> callableTasks 	  = new ArrayList<>();
			int index 								  = 0;
			
			for (SupplierConfigModal eachElement : serviceProviderList) {
				// All tasks share the one response bean, so results from every supplier land in
				// the same object. The last argument grows by 300 with list position: 0 for the
				// first supplier, 300 for the second, 600 for the third.
				callableTasks.add(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, (index * 300)));
				index++;
			}
			
			try {
				// invokeAll blocks until every task finishes or the deadline passes, counted from
				// this call. Tasks still running then are cancelled with an interrupt, and pending
				// ones never start. The returned list holds one future per supplier in list order,
				// each either done or cancelled.
				list = executor.invokeAll(callableTasks, keepAliveTime, TimeUnit.MILLISECONDS);
				// No more tasks will be submitted, so shutdown lets the pool threads end once any
				// interrupted task returns.
				executor.shutdown();
				for (Future<String> future : list) {
					CallLog.info(1,"future::"+future);
					// A cancelled future marks a supplier that did not finish before the deadline.
					if (future != null && future.isCancelled()) {
						CallLog.info(1,"Fail To execute:");
					} else {
						// get does not block here because the future is done. If that supplier's
						// task threw, get rethrows the failure as ExecutionException. That stops
						// the logging of the remaining futures, but the inner catch still lets the
						// response be assembled below.
						if (future != null && future.isDone())
							CallLog.info(1,future.get());
					}
				}
			} catch (InterruptedException | ExecutionException e) {
				CallLog.printStackTrace(1,e);
			}
			// Builds "[city,country~checkIn~checkOut-adults-children][previous value]". For Paris,
			// France, check-in d1, check-out d2, 2 adults and 1 child, with T left in the bean by
			// the tasks, the result is "[Paris,France~d1~d2-2-1][T]".
			supplierRespTime.append("["+hotelSearchReqBean.getCityName()+","+hotelSearchReqBean.getCountryName()+"~"+hotelSearchReqBean.getCheckInDate()+"~"+hotelSearchReqBean.getCheckOutDate()+"-"+hotelSearchReqBean.getNumberOfAdults()+"-"+hotelSearchReqBean.getNoOfChildren()+"]"+"["+abstractResponseBean.getSupplierRespTime()+"]");
			// Replaces the bean's timing text with the wrapped form; this runs only after every
			// future is done or cancelled.
			abstractResponseBean.setSupplierRespTime(supplierRespTime);
			// Stored even when some suppliers timed out, so the caller gets whatever the finished
			// tasks wrote.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return serviceResponseBean;
	}
	
	
	/**
	 * This method use for getting hotel details result
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelDetails(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelDetails 1arg]";
		// Created before the try and handed to every supplier task; its concrete type decides what
		// kind of result the tasks fill in. Routed here by the service name "hotelDetails".
		AbstractResponseBean abstractResponseBean = new HotelDetailsResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			// A null supplier list throws NullPointerException at this size() call and goes to the
			// catch, leaving the shared field's result bean unchanged.
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			// One worker thread: suppliers run one after another in list order, never at the same
			// time, so each task finds the bean as the previous one left it.
			ExecutorService executor = Executors.newFixedThreadPool(1);
			// With an empty list nothing is submitted, and the fresh, unfilled bean is stored
			// below.
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					// The future returned by submit is dropped, so an exception thrown inside a
					// supplier task is never seen here. Results reach the caller only through what
					// the task writes into the shared bean. This path passes 0 as the last
					// argument for every supplier.
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}

				// shutdown must come before awaitTermination. It lets queued tasks finish and
				// allows the pool to terminate once they do, so the wait can end early. Without it
				// the wait would always run the full timeout and report false.
				executor.shutdown();
				String hotelDetailsTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				// The wait is the property value in milliseconds and covers all suppliers
				// together, because they run in sequence. Example: a 30000 ms limit with three
				// suppliers taking 12 s each lets the first two finish at 24 s and cuts the third
				// at 30 s. An interrupt during the wait throws into the catch, so no bean is
				// stored.
				if (executor.awaitTermination(Integer.parseInt(hotelDetailsTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelDetails 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelDetails time limit over forcing to shutdown all threads");
					// shutdownNow interrupts the running task and discards queued ones, then
					// returns without waiting for them to stop.
					executor.shutdownNow();
				}

			}
			// Stored even after a timeout, so the caller receives whatever the finished and
			// interrupted tasks had written.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getting hotel deals result
	 *
	 * @param requestBean
	 */
	private ServiceResponseBean getHotelDeals(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelDeals 1arg]";
		// Private and reached only through the "deals" service name. Same one-thread pipeline as
		// getHotelDetails, filling a HotelDealsResponseBean.
		AbstractResponseBean abstractResponseBean = new HotelDealsResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}

				executor.shutdown();
				String hotelSuppliersCallTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				// A non-numeric timeout makes parseInt throw NumberFormatException, which the
				// catch below logs. The bean is then not stored, and the field keeps its earlier
				// result bean.
				if (executor.awaitTermination(Integer.parseInt(hotelSuppliersCallTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelDeals 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelDeals time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}

			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getting hotel room availability result
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelRoomAvailResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelRoomAvailResult 1arg]";
		// Reached through "roomavail"; each supplier adds to one HotelRoomAvailResponseBean, one
		// supplier at a time.
		AbstractResponseBean abstractResponseBean = new HotelRoomAvailResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				
				executor.shutdown();
				String roomAvailTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				// True only if every supplier task completed within the limit. False means at
				// least one was still running or waiting in the queue when time ran out.
				if (executor.awaitTermination(Integer.parseInt(roomAvailTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelRoomAvailResult 60 seconds time limit available case");				
				} else {
					CallLog.info(1,"inside getHotelRoomAvailResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
				
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}	
	
	/**
	 * This method use for AvailabilityAndPricing
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getAvailabilityAndPricing(ServiceRequestBean requestBean) {
		String logStr = className + "[getAvailabilityAndPricing 1arg]";
		// Reached through "hotelAvailAndPricing", matched case-insensitively; suppliers fill a
		// single HotelAvailAndPricingRespBean in list order.
		AbstractResponseBean abstractResponseBean = new HotelAvailAndPricingRespBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				
				executor.shutdown();
				String availAndTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(availAndTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getAvailabilityAndPricing 60 seconds time limit available case");				
				} else {
					CallLog.info(1,"inside getAvailabilityAndPricing time limit over forcing to shutdown all threads");
					// The limit runs across the whole sequence and queued tasks are discarded
					// here, so suppliers late in the list are the ones most likely to be dropped.
					executor.shutdownNow();
				}
				
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}	

	/**
	 * This method use for getting hotel information result
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelInformationResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelInformationResult 1arg]";
		// Reached through "information"; the result type is HotelInformationResponseBean.
		AbstractResponseBean abstractResponseBean = new HotelInformationResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>"+ serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				// Read after shutdown. If the key is missing or empty, the queued tasks keep
				// running in the background while the catch skips storing the bean and the method
				// returns at once.
				String hotelInfoTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(hotelInfoTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelInformationResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelInformationResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
				
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for PriceBreakDown hotel information result
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelPriceBreakDownResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelPriceBreakDownResult 1arg]";
		// Reached through "pricebreakdown"; results collect in one
		// HotelPriceBreakDownResponseBean.
		AbstractResponseBean abstractResponseBean = new HotelPriceBreakDownResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}

				executor.shutdown();
				String priceBreakDown = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(priceBreakDown), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelPriceBreakDownResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelPriceBreakDownResult time limit over forcing to shutdown all threads");
					// After a timeout the partly filled breakdown bean is still stored below, and
					// nothing in this method marks it as incomplete.
					executor.shutdownNow();
				}

			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getting EmergencyNumber
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelEmergencyNumberResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelEmergencyNumberResult 1arg]";
		// Reached through "emergencynumber"; same one-thread pipeline, result type
		// HotelEmergencyNumberResponseBean.
		AbstractResponseBean abstractResponseBean = new HotelEmergencyNumberResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}

				executor.shutdown();
				// Every handler reads this same hotel.suppliers.thread.timeout key, search
				// included, so changing the property changes the limit for all of them at once.
				String hotelSuppliersCallTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(hotelSuppliersCallTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelEmergencyNumberResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelEmergencyNumberResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}	
	
	/**
	 * This method use for getting HotelBookingResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelBookingResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelBookingResult 1arg]";
		// Reached through "bookhotel"; each configured supplier runs against one
		// HotelBookResponseBean, in list order.
		AbstractResponseBean abstractResponseBean = new HotelBookResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String bookingConfirmationTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(bookingConfirmationTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelBookingResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelBookingResult time limit over forcing to shutdown all threads");
					// An interrupted booking task may already have written into the bean, and
					// whatever it wrote is returned as it stands.
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getting HotelCancelResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelCancelResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelCancelResult 1arg]";
		// Reached through "cancelhotel"; result type HotelCancelResponseBean.
		AbstractResponseBean abstractResponseBean = new HotelCancelResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String cancelResultTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				// If the calling thread is interrupted during this wait, InterruptedException goes
				// to the catch below. The pool is left shut down but not forced, and no bean is
				// stored.
				if (executor.awaitTermination(Integer.parseInt(cancelResultTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelCancelResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelCancelResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getting HotelChargeConditionResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelChargeConditionResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelChargeConditionResult 1arg]";
		// Reached through "charge"; suppliers fill one HotelChargeConditionResponseBean in
		// sequence.
		AbstractResponseBean abstractResponseBean = new HotelChargeConditionResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String chanrgeConditionTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(chanrgeConditionTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelChargeConditionResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelChargeConditionResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			// Stored whether all suppliers finished or not; the response field alone does not show
			// which case occurred.
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}	
	
	/**
	 * This method use for getting HotelAmendResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelAmendResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelAmendResult 1arg]";
		// Reached through "amendhotel"; its result type HotelAmendResponseBean is also used by
		// getAmendConfirmResult.
		AbstractResponseBean abstractResponseBean = new HotelAmendResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String amendmentTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(amendmentTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelAmendResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelAmendResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}
		
	/**
	 * This method use for getting AmendConfirmResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getAmendConfirmResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getAmendConfirmResult 1arg]";
		// Reached through "amendhotelConfirm". It builds the same HotelAmendResponseBean type as
		// getHotelAmendResult, and in this class the two differ only in their log tags.
		AbstractResponseBean abstractResponseBean = new HotelAmendResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				
				executor.shutdown();
				String amendConfirmTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(amendConfirmTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getAmendConfirmResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getAmendConfirmResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}	
	
	/**
	 * This method use for getting HotelCountryResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelCountryResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelCountryResult 1arg]";
		// Reached through "hotelcountry"; result type HotelCountryResponseBean.
		AbstractResponseBean abstractResponseBean = new HotelCountryResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					// Submission never blocks: the fixed pool's queue has no capacity limit, so
					// all suppliers are queued at once and wait their turn for the single thread.
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String countryResultTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(countryResultTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelCountryResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelCountryResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}		
	
	/**
	 * This method use for getting HotelCityResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelCityResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelCityResult 1arg]";
		// Reached through "hotelcity"; result type HotelCityResponseBean, which
		// getHotelSingleCityResult also uses.
		AbstractResponseBean abstractResponseBean = new HotelCityResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String cityResultTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(cityResultTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelCityResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelCityResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}

	/**
	 * This method use for getting HotelSingleCityResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelSingleCityResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelSingleCityResult 1arg]";
		// Reached through "hotelsinglecity". It builds the same HotelCityResponseBean type as
		// getHotelCityResult, so code reading the stored bean cannot tell the two flows apart by
		// type.
		AbstractResponseBean abstractResponseBean = new HotelCityResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String singleCityTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(singleCityTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelSingleCityResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelSingleCityResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}		
	
	/**
	 * This method use for getting HotelStarResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelStarResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelStarResult 1arg]";
		// Reached through "hotelstar"; suppliers fill one HotelStarResponseBean in list order.
		AbstractResponseBean abstractResponseBean = new HotelStarResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String starResultTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				// The elapsed time counts from this call. Tasks have already been running since
				// submission, so the limit bounds the wait rather than the whole supplier run.
				if (executor.awaitTermination(Integer.parseInt(starResultTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelStarResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelStarResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}	
	
	/**
	 * This method use for getting HotelCancellationDetailsResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelCancellationDetailsResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelCancellationDetailsResult 1arg]";
		// Reached through "hotelcanceldetails"; result type HotelCancellationDetailsResponsetBean.
		AbstractResponseBean abstractResponseBean = new HotelCancellationDetailsResponsetBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>"+ serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String cancelDetailsTimeout = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				// A zero or negative timeout makes the wait return at once. It returns true only
				// if the tasks already finished, so in practice the running supplier is
				// interrupted straight away.
				if (executor.awaitTermination(Integer.parseInt(cancelDetailsTimeout), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelCancellationDetailsResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelCancellationDetailsResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getting HotelCancelConfirmResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelCancelConfirmResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelCancelConfirmResult 1arg]";
		// Reached through the service name "hotelcancelconfrim", exactly as spelled in the
		// dispatcher and matched case-insensitively.
		AbstractResponseBean abstractResponseBean = new HotelCancelConfirmResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				
				executor.shutdown();
				String cancelConfirmTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(cancelConfirmTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelCancelConfirmResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelCancelConfirmResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
		
	/**
	 * This method use for getting HotelAllocationEnquiryResult
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelAllocationEnquiryResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelAllocationEnquiryResult 1arg]";
		// Reached through "hotelallocationenquiry"; result type
		// HotelAllocationEnquiryResponseBean.
		AbstractResponseBean abstractResponseBean = new HotelAllocationEnquiryResponseBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor 					  = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String allocationEnquiryTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(allocationEnquiryTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelAllocationEnquiryResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelAllocationEnquiryResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getting HotelGenerateInvoice
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelGenerateInvoice(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelGenerateInvoice 1arg]";
		// Reached through "hotelGenerateInvoice"; suppliers fill one HotelGenerateInvoiceRespBean
		// in sequence.
		AbstractResponseBean abstractResponseBean = new HotelGenerateInvoiceRespBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor 					  = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String generateInvoiceTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(generateInvoiceTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelGenerateInvoice 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelGenerateInvoice time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}	
	
	/**
	 * This method use for getting HotelBookingDetails
	 *
	 * @param requestBean
	 */
	public ServiceResponseBean getHotelBookingDetails(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelBookingDetails 1arg]";
		// Reached through "hotelBookingDetails"; result type HotelBookingDetailsRespBean.
		AbstractResponseBean abstractResponseBean = new HotelBookingDetailsRespBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor 					  = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String bookingDetailsTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(bookingDetailsTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelBookingDetails 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelBookingDetails time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1, ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method logs the service provider a request is prepared for
	 *
	 * @param executorObj
	 * @param element
	 * @param abstractRequestBean
	 * @param abstractResponseBean
	 * @param executedSupplier
	 */
	private void prepareAndExecuteRequest(ExecutorService executorObj, SupplierConfigModal element, AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean, List<String> executedSupplier) {
		String logStr = className + "[prepareAndExecuteRequest]";
		try {
			// Logs the supplier name at level 1, then again at level 0 when the element is
			// non-null.
			CallLog.info(1,logStr
					+ " Method is invoked for service provider=" + element.getSupplierName());
			if (element != null) {
				CallLog.info(0,logStr + " Method is invoked for service provider=" + element.getSupplierName());
				
			}
		} catch (Exception e) {
			CallLog.error(1,logStr + "Exception inside prepareAndExecuteSearchRequest = " + e);
			CallLog.printStackTrace(1,e);
			CallLog.error(1,logStr + "Error occurs while fetching result for search for provider = " + element.getSupplierName());
		}

	}
	
	public static String getCurrencyCode(String currency_CODE) {
		return null;
	}
	
	/**
	 * This method use for call and resolve HotelSearchService
	 * 
	 * 
	 * @param serviceRequestBean
	 * @return {serviceResponseBean}
	 * 
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean) {
		String logStr = className + "[resolveProduct_MethodUsingModel]";
		CallLog.info(1,logStr + " Inside Method ");
		CallLog.info(1,logStr + "ServiceName= " + serviceRequestBean.getServiceName());
		try {
			// Branches are tested in order with equalsIgnoreCase, so "SEARCH" and "search" both
			// run the search. Handler return values are dropped because each handler stores into
			// and returns the same field returned at the end. A null service name throws
			// NullPointerException here and goes to the catch.
			if (serviceRequestBean.getServiceName().equalsIgnoreCase("search")) {
				getHotelSearchResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("information")) {
				getHotelInformationResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("pricebreakdown")) {
				getHotelPriceBreakDownResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("emergencynumber")) {
				getHotelEmergencyNumberResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("bookhotel")) {
				getHotelBookingResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("amendhotel")) {
				getHotelAmendResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("amendhotelConfirm")) {
				getAmendConfirmResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("cancelhotel")) {
				getHotelCancelResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("charge")) {
				getHotelChargeConditionResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("roomavail")) {
				getHotelRoomAvailResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelcountry")) {
				getHotelCountryResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelcity")) {
				getHotelCityResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelsinglecity")) {
				getHotelSingleCityResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelstar")) {
				getHotelStarResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelcancelconfrim")) {
				getHotelCancelConfirmResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelcanceldetails")) {
				getHotelCancellationDetailsResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelallocationenquiry")) {
				getHotelAllocationEnquiryResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelAvailAndPricing")) {
				getAvailabilityAndPricing(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelGenerateInvoice")) {
				getHotelGenerateInvoice(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelBookingDetails")) {
				getHotelBookingDetails(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("hotelDetails")) {
				getHotelDetails(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("deals")) {
				getHotelDeals(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("bookingRules")) {
				getHotelBookingRules(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("cancelCost")) {
				getHotelCostCancellationResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("modifyCost")) {
				getModifyBookingCostResult(serviceRequestBean);
			} else if (serviceRequestBean.getServiceName().equalsIgnoreCase("rateComment")) {
				getHotelRateComments(serviceRequestBean);
			} 
		} catch (Exception e) {
			// Reached by exceptions thrown outside the handlers' own try blocks, such as a null
			// service name or the cast in getHotelSearchResult. The field is marked Failed with a
			// message naming the service and product type, while any result bean already in it
			// stays.
			CallLog.printStackTrace(1,e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service " + serviceRequestBean.getServiceName() + " is not available for " + serviceRequestBean.getProductType() + " Module");
		}
		// Returned for every outcome. A service name that matches no branch writes nothing new, so
		// the field comes back as earlier calls left it.
		return serviceResponseBean;
	}
	
	/**
	 * This method use for  HotelBookingRules
	 *
	 * @param requestBean
	 */
	private ServiceResponseBean getHotelBookingRules(ServiceRequestBean requestBean) {
		// Log lines from this handler carry the getHotelDeals tag, so search the logs for that tag
		// to find them. Reached through "bookingRules" with a HotelBookingRulesRespBean.
		String logStr = className + "[getHotelDeals 1arg]";
		AbstractResponseBean abstractResponseBean = new HotelBookingRulesRespBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String bookingRulesTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(bookingRulesTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelBookingRules 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelBookingRules time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}

			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getHotelCostCancellationResult
	 *
	 * @param requestBean
	 */
	private ServiceResponseBean getHotelCostCancellationResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelCostCancellationResult]";
		// Private and reached only through "cancelCost"; suppliers fill one
		// HotelCancelCostRespBean, one at a time.
		AbstractResponseBean abstractResponseBean = new HotelCancelCostRespBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String costCancelTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				// A missing or empty key makes getProperty throw before the wait. The tasks still
				// run to completion on the shut-down pool, but their bean is never stored.
				if (executor.awaitTermination(Integer.parseInt(costCancelTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHotelCostCancellationResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHotelCostCancellationResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}

			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
	
	/**
	 * This method use for getModifyBookingCostResult
	 *
	 * @param requestBean
	 */
	private ServiceResponseBean getModifyBookingCostResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getModifyBookingCostResult]";
		// Private and reached only through "modifyCost"; result type
		// HotelModifyBookingCostRespBean.
		AbstractResponseBean abstractResponseBean = new HotelModifyBookingCostRespBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String modifyBookingCostTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				if (executor.awaitTermination(Integer.parseInt(modifyBookingCostTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getModifyBookingCostResult 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getModifyBookingCostResult time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}
	
	
	/**
	 * This method use for HotelRateComments
	 *
	 * @param requestBean
	 */
	private ServiceResponseBean getHotelRateComments(ServiceRequestBean requestBean) {
		String logStr = className + "[getHotelRateComments 1arg]";
		// Private and reached only through "rateComment"; result type HotelRateCommentRespBean.
		AbstractResponseBean abstractResponseBean = new HotelRateCommentRespBean();
		
		try {
			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			List<AbstractResponseBean> responseList 	  = new ArrayList<>();
			CallLog.info(1,logStr + " serviceProviderList Size==>" + serviceProviderList.size());
			ExecutorService executor = Executors.newFixedThreadPool(1);
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				for (SupplierConfigModal eachElement : serviceProviderList) {
					CallLog.info(1,logStr + " eachElement==>" + eachElement + "\trequest bean ===>" + requestBean.getRequestBean());
					executor.submit(new HotelThread(eachElement, requestBean.getRequestBean(), abstractResponseBean, 0L));
				}
				executor.shutdown();
				String rateCommentsTimeOut = HotelUtil.getProperty("hotel.suppliers.thread.timeout");
				// Whichever branch runs, the bean is stored next, so a slow supplier yields a
				// partial result rather than an error.
				if (executor.awaitTermination(Integer.parseInt(rateCommentsTimeOut), TimeUnit.MILLISECONDS)) {
					CallLog.info(1,"inside getHoteRateComment 60 seconds time limit available case");
				} else {
					CallLog.info(1,"inside getHoteRateComment time limit over forcing to shutdown all threads");
					executor.shutdownNow();
				}
			}
			serviceResponseBean.setResponseBean(abstractResponseBean);
		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return serviceResponseBean;
	}

	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,
			AbstractResponseBean earlierResponseBean) {
		return null;
	}
	
	/**
	 * Current time as whole seconds since the Unix epoch, in decimal text, with fractions dropped;
	 * an instant 90.7 seconds after the epoch gives "90".
	 */
	public static String getCurrentTimeStamp(){
		return String.valueOf(Instant.now().getEpochSecond());
	}
	
	/**
	 * Reads a key from the shared bundle and throws a checked Exception naming the key when the
	 * value is null or empty. A value of only spaces passes through unchanged. Every handler's
	 * timeout read goes through here, so a missing key fails the handler before it stores a
	 * result.
	 */
	public static String getProperty(String key) throws Exception {
		String value = null;
		value = rbProperty.getProperty(key);
		if (value != null && !value.equals("")) {
			// do nothing
		} else {
			String message = "IN ResourceBundle.properties FILE  PARAM NAME " + key + " NOT AVAILABLE OR EMPTY";
			throw new Exception(message);
		}
		return value;
	}
	
	
	/**
	 * Replaces every double-quote character with two backticks, so say "hi" becomes say ``hi``.
	 * Null and empty input come back as given.
	 */
	public static String replaceSpclChars(String inputStr) {
		String respStr = "";

		try {
			String regex = "";
			String replacementStr = "";
			Pattern pattern = null;
			if (inputStr != null && !inputStr.isEmpty()) {
				regex = "\"";
				replacementStr = "``";
				// The pattern is compiled on each call. The regex is a lone quote, which needs no
				// escaping, and the replacement has no $ or backslash, so replaceAll inserts it
				// literally.
				pattern = Pattern.compile(regex);
				respStr = pattern.matcher(inputStr).replaceAll(replacementStr);
			} else {
				respStr = inputStr;
			}

		} catch (Exception ex) {
			CallLog.printStackTrace(1,ex);
		}
		return respStr;
	}

}
