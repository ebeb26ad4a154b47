/*
 * Connects the hotel service to the Travco supplier: each get method builds a request XML with
 * TravcoUtil, posts it through RESTCommunicator to the URL stored under the travcoRequestUrl
 * credential, and parses the reply into the response bean given to the constructor. Every call
 * first runs populateAllCredentials, which fills the shared travcoCredentials map, and stops
 * quietly if that map is empty. Search and cancellation-details fan out one task per city or room
 * on a thread pool bounded by a configured timeout. The other methods make one blocking call,
 * timing it and writing request and response either to XML files or to the log.
 */
package com.ws.services.hotel.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.base.HotelService;
import com.ws.services.hotel.bean.HotelAllocationEnquiryRequestBean;
import com.ws.services.hotel.bean.HotelAllocationEnquiryResponseBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelCancelConfirmRequestBean;
import com.ws.services.hotel.bean.HotelCancelConfirmResponseBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsRequestBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsResponsetBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelStarRequestBean;
import com.ws.services.hotel.bean.HotelStarResponseBean;
import com.ws.services.hotel.connector.util.CitiesThread;
import com.ws.services.hotel.connector.util.TravcoUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.HotelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One instance serves the single request/response pair it was built with, so the fields below
 * carry state from populateAllCredentials into whichever get method runs next.
 */
public class TravcoConnector implements HotelService {

	/**
	 * Log prefix; each get method appends its own bracketed name to it before logging.
	 */
	String logStr = "[TravcoConnector]";
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;
	private SupplierConfigModal supplierConfigModal;
	/**
	 * Credential name to value, filled by populateAllCredentials; a later credential with the same
	 * name replaces an earlier one.
	 */
	private Map<String, String> travcoCredentials = new HashMap<>();
	static final String SP_NAME = " Service Provider Name=";
	static final String PROD_NAME = "Hotels";
	/**
	 * Key, not a URL: every supplier call looks up the endpoint with
	 * travcoCredentials.get(reqUrl).
	 */
	String reqUrl = "travcoRequestUrl";
	/**
	 * Holds the currencyCode credential once a method has read it, and is copied onto the request
	 * bean before the request XML is built.
	 */
	private String currencyCode = "";
	private final static String CURRENCY_CODE = "currencyCode";
	/**
	 * Builds each request XML from the credentials and request bean, and parses each response XML
	 * into the matching response bean.
	 */
	TravcoUtil travcoUtil = new TravcoUtil();

	/**
	 * Step in milliseconds between the starts of cancellation-details tasks: room n waits
	 * sleepTime * n, so with 100 the rooms start at 0, 100, 200 ms and so on.
	 */
	private long sleepTime = 100;
	private static int index = 0;

	/**
	 * The beans are held as their abstract types; each get method casts them to the types it
	 * needs, so calling a method whose types don't match raises a ClassCastException there.
	 */
	public TravcoConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean,
			AbstractResponseBean abstractResponseBean) {
		super();
		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean = abstractRequestBean;
		this.abstractResponseBean = abstractResponseBean;
	}

	/**
	 * Searches every Travco city listed on the request bean at once: one request XML per city,
	 * each sent by a CitiesThread task, then collects the slowest thread time into the response's
	 * supplier time string.
	 */
	@Override
	public void getHotelSearchResult() {

		logStr = logStr + "[getHotelSearchResult]";
		String reqXMLFileName = null, respXMLFileName = null, requestXML = null;
		long startTime = 0, endTime = 0;
		long totalTimeInMillis = 0;
		
		try {
		
			long startReqResTime = System.currentTimeMillis();
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelSearchRequestBean hotelSearchReqBean = (HotelSearchRequestBean) abstractRequestBean;
			HotelCommonSearchRespBean hotelCommonRespBean = (HotelCommonSearchRespBean) abstractResponseBean;

			// Populate Credentials
			populateAllCredentials(supplierConfigModal);
			// The credential id is set before the guard below, so the response carries it even
			// when the search is skipped.
			hotelCommonRespBean.setCredentialId(supplierConfigModal.getPccId());
			// Returns without any supplier call when there are no credentials or when the request
			// bean is not marked valid for Travco.
			if ((travcoCredentials == null || travcoCredentials.isEmpty()) || !hotelSearchReqBean.isTvcValidReq()) {
				return;
			}
			
			// The same request bean is later used for every city, so the currency is set once here
			// and shared by all of their requests.
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelSearchReqBean.setCurrencyCode(currencyCode);
			}
			
			String dourceCity = hotelSearchReqBean.getCityName();
			CallLog.info(18, "[TVC] ### Destination City:: "+dourceCity  
					+" || Destination Country :: "+hotelSearchReqBean.getCountryName());
			// Each entry holds a city code and a country code separated by a comma; an empty or
			// null list means nothing to search.
			List<String> citiesList = hotelSearchReqBean.getTvcCitiesList();
			
			if(citiesList == null || citiesList.isEmpty()){
				return;
			}
			
			//Get no of cities
			int corePoolSize = citiesList.size();
			// Core size equals the city count so every task gets its own thread straight away; the
			// maximum adds the processor count, e.g. 4 cities on 8 processors gives core 4 and
			// maximum 12.
			int maximumPoolSize = citiesList.size() + Runtime.getRuntime().availableProcessors();
			RESTCommunicator restCommunicator = new RESTCommunicator();
			List<Callable<String>> callableTasks = new ArrayList<>();
			// The same millisecond value serves as the idle keep-alive of the pool and as the
			// overall limit for invokeAll; a missing or non-numeric property throws
			// NumberFormatException, which the outer catch logs, ending the search.
			long keepAliveTime = Integer.parseInt(HotelUtil.getProperty("hotel.cities.thread.timeout"));
			
			// Queue capacity equals the maximum pool size; since the task count never exceeds the
			// core size, tasks start on core threads rather than waiting here.
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(maximumPoolSize);
	        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
	                TimeUnit.MILLISECONDS, queue);
			
			// Counts cities so each task gets a distinct last argument, index*100: 0, 100, 200 for
			// the first three.
			int index = 0;
			for (String cityEntry : citiesList) {
				
				String timeStamp = HotelUtil.getCurrentTimeStamp();
				reqXMLFileName = "TVCSrchRq_" + hotelSearchReqBean.getAgencyCode() +"_"+cityEntry
						+"_" + dourceCity +"_"+ timeStamp + ".xml";
				respXMLFileName = "TVCSrchRs_" + hotelSearchReqBean.getAgencyCode() +"_"+cityEntry
						+"_" + dourceCity +"_"+ timeStamp + ".xml";
				// For an entry "X1,Y2", split gives city "X1" and country "Y2"; an entry with no
				// comma throws ArrayIndexOutOfBoundsException, the outer catch takes it and no
				// task is run.
				hotelSearchReqBean.setTvcCityCode(cityEntry.split(",")[0]);
				hotelSearchReqBean.setTvcCountryCode(cityEntry.split(",")[1]);
				// The XML is built right after the codes are set, so it carries this city's codes
				// even though the shared bean is overwritten on the next pass and ends up holding
				// the last city's codes.
				requestXML = travcoUtil.prepareHotelSearchRequest(travcoCredentials, hotelSearchReqBean);
				
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Hotel_Search", reqXMLFileName);
				
				// Only the building of the task lies between these two readings; the supplier
				// calls run later inside invokeAll.
				startTime = System.currentTimeMillis();
				// All tasks share one RESTCommunicator, the same request and response beans and
				// the credential map.
				callableTasks.add(new CitiesThread(requestXML, restCommunicator, null,
						hotelSearchReqBean,hotelCommonRespBean, travcoCredentials, respXMLFileName, "TVC", "Travco", null, index*100));
				endTime = System.currentTimeMillis();
				totalTimeInMillis = totalTimeInMillis + (endTime - startTime);
				index++;
			}
			
			// Now retrieve the result
			try {
				// invokeAll blocks until every task finishes or keepAliveTime elapses, cancelling
				// those still running, so each returned future is done by the time the loop reads
				// it.
				List<Future<String>> list = executor.invokeAll(callableTasks,keepAliveTime,TimeUnit.MILLISECONDS);
				// Shutdown lets the pool threads end once no work is left; no further tasks are
				// submitted here.
				executor.shutdown();
				// A cancelled future is checked first because get on it would throw
				// CancellationException; an ExecutionException from any get jumps to the catch
				// below and ends the loop, so later futures go unlogged.
				for (Future<String> future : list) {
					CallLog.info(103, "TVC city future::" + future);

					if (future != null && future.isCancelled()) {
						CallLog.info(103, "TVC city Fail To execute:");
					} else if (future != null && future.isDone()) {
						CallLog.info(103, future.get());
					}
				}
			} catch (InterruptedException | ExecutionException e) {
				CallLog.printStackTrace(103, e);
			}
			
			// Copied after all tasks are finished or cancelled, so any rate placed on the request
			// bean during the calls reaches the response.
			hotelCommonRespBean.setTvcCurrConRate(hotelSearchReqBean.getTvcCurrConRate());
			
			// The slowest thread time stands for the whole search: times [120, 340, 95] append
			// "[TVC#340]" to the supplier response time string.
			if(!hotelCommonRespBean.getSuppTvcThrRespTime().isEmpty()){
				hotelCommonRespBean.setSupplierRespTime(
						hotelCommonRespBean.getSupplierRespTime().append("[TVC#"+Collections.max(
								hotelCommonRespBean.getSuppTvcThrRespTime())+"]"));
				CallLog.info(103, "[Travco] ### Total Req - Res Time(millisecs) for all "
						+ "threads::: " + hotelCommonRespBean.getSuppTvcThrRespTime().toString());
			}
					
			CallLog.info(103, "[Travco] ### Total Req - Res Time(millisecs) ::: " + (System.currentTimeMillis() - startReqResTime));
		} catch (Exception e) {
			// Any failure, including a failed cast, missing credentials map content or bad
			// property, is logged here and the method returns normally, leaving the response bean
			// as far as it got.
			CallLog.printStackTrace(18, e);
		}
	}

	/**
	 * Fetches details for one hotel in a single supplier call and writes request and response XML
	 * to files named by agency code and one timestamp.
	 */
	@Override
	public void getHotelInformationResult() {

		logStr = logStr + "[getHotelInformationResult]";
		String reqXMLFileName = null, respXMLFileName = null, requestXML = null;
		String responseXML = null;

		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		
		// One timestamp taken at entry is shared by the request and response file names so the
		// pair can be matched.
		String timeStamp = HotelUtil.getCurrentTimeStamp();

		try {
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelInformationRequestBean hotelReqBean = (HotelInformationRequestBean) abstractRequestBean;
			HotelInformationResponseBean hotelResBean = (HotelInformationResponseBean) abstractResponseBean;

            reqXMLFileName = "TVCHtlInfoReq_" + hotelReqBean.getAgencyCode() +"_"
                    +timeStamp + ".xml";
            
            respXMLFileName = "TVCHtlInfoResp_" + hotelReqBean.getAgencyCode() +
            		"_"+timeStamp + ".xml";
            // Populate Credentials
			populateAllCredentials(supplierConfigModal);
			
			// travcoCredentials is created at construction, so in practice this returns when the
			// supplier config holds no credentials.
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelReqBean.setCurrencyCode(currencyCode);
			}
			
			// The currency set just above is already on the bean, so it appears in the request
			// XML.
			requestXML = travcoUtil.prepareHotelDetailsRequest(travcoCredentials, hotelReqBean);
            CallLog.createXmlFiles(requestXML, PROD_NAME, "Hotel_Info", reqXMLFileName);
			RESTCommunicator communicator = new RESTCommunicator();
			
		    // The timing brackets only the HTTP exchange, not XML building or file writing.
		    startTime = System.currentTimeMillis();
			startTimeInSecs = startTime/1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime/1000;
			// Whole seconds by integer division: 1999 ms gives 1 s, while totalTimeInMillis keeps
			// 1999.
			totalTime = (endTime - startTime)/1000;
			totalTimeInMillis = endTime - startTime;
			
			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::"
							+ startTime + " || Response Receiving Time(millisecs):::"
							+ endTime + " || total response time(secs) ::: " + totalTime
							+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");

			CallLog.createXmlFiles(responseXML, PROD_NAME, "Hotel_Info", respXMLFileName);
			// Parsing runs only for a non-null, non-empty reply; the response file is written
			// before this check, whatever the reply holds.
			if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
				travcoUtil.parseHotelDetailsResponse(responseXML,hotelResBean);
			}
		} 
		catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}

	
	/**
	 * Asks the supplier for room allocation on one request in a single blocking call, with the
	 * same credential, currency, file and timing steps as the hotel-details call.
	 */
	@Override
	public void getHotelAllocationEnquiryResult() {

		logStr = logStr + "[getHotelAllocationEnquiryResult]";

		String responseXML = null;
		String reqXMLFileName = null, respXMLFileName = null, requestXML = null;
		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
				
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelAllocationEnquiryRequestBean hotelReqBean = (HotelAllocationEnquiryRequestBean) abstractRequestBean;
			HotelAllocationEnquiryResponseBean hotelResBean = 
					(HotelAllocationEnquiryResponseBean) abstractResponseBean;

            reqXMLFileName = "TVCAllocationEnqReq_" + hotelReqBean.getAgencyCode() +"_"
                    +timeStamp + ".xml";
            
            respXMLFileName = "TVCAllocationEnqResp_" + hotelReqBean.getAgencyCode() +
            		"_"+timeStamp + ".xml";
            // Populate Credentials
			populateAllCredentials(supplierConfigModal);
			
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelReqBean.setCurrencyCode(currencyCode);
			}
			
			requestXML = travcoUtil.prepareAllocationEnquiryRequest(travcoCredentials, hotelReqBean);
            CallLog.createXmlFiles(requestXML, PROD_NAME, "Allocation_Enq", reqXMLFileName);
			RESTCommunicator communicator = new RESTCommunicator();
			
	        startTime = System.currentTimeMillis();
			startTimeInSecs = startTime/1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime/1000;
			totalTime = (endTime - startTime)/1000;
			totalTimeInMillis = endTime - startTime;
			
			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::"
							+ startTime + " || Response Receiving Time(millisecs):::"
							+ endTime + " || total response time(secs) ::: " + totalTime
							+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");


			CallLog.createXmlFiles(responseXML, PROD_NAME, "Allocation_Enq", respXMLFileName);
			
			// An empty or null reply leaves the allocation response bean untouched.
			if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
				travcoUtil.parseHotelAllocationEnquiryResponse(responseXML,hotelResBean);
			}
		} 
		catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}
	
	
	/**
	 * Gets the cancellation policy for every room on the request in parallel, one supplier call
	 * per room's charges code, each parsed into the same response bean.
	 */
	@Override
	public void getHotelCancellationDetailsResult() {

		logStr = logStr + "[getHotelCancellationDetailsResult]";
		long startTimeInMillis = 0, endTimeInMillis = 0;
		long totalTimeInMillis = 0;
		String timeStamp = HotelUtil.getCurrentTimeStamp();

		try {
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelCancellationDetailsRequestBean hotelReqBean = 
					(HotelCancellationDetailsRequestBean) abstractRequestBean;
			HotelCancellationDetailsResponsetBean hotelResBean = 
					(HotelCancellationDetailsResponsetBean) abstractResponseBean;

            // Populate Credentials
			populateAllCredentials(supplierConfigModal);
			
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			
			RESTCommunicator communicator = new RESTCommunicator();
			
			// With no rooms there is nothing to ask for, so the method returns before the pool is
			// created.
			List<HotelRoomCategoryBean> roomListList = hotelReqBean.getRoomBean();
			if(roomListList == null || roomListList.isEmpty()){
				return;
			}
			
			//Get no of rooms
			int corePoolSize = roomListList.size();
			// Sized as in the search: one core thread per room plus the processor count as extra
			// maximum threads.
			int maximumPoolSize = roomListList.size() + Runtime.getRuntime().availableProcessors();
			List<Callable<String>> callableTasks = new ArrayList<>();
			// Both the staggered delays and the supplier calls must fit into this limit: with 2000
			// ms, a room with index 25 would wait 2500 ms and be cancelled by invokeAll before its
			// call.
			long keepAliveTime = Integer.parseInt(HotelUtil.getProperty("hotel.cities.thread.timeout"));
			
			ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(maximumPoolSize);
	        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
	                TimeUnit.MILLISECONDS, queue);
	        // Timing starts before the tasks are built, so the logged total covers building,
	        // staggering and all supplier calls.
	        startTimeInMillis = System.currentTimeMillis();
	        
	        int roomIndex = 0;
			for (HotelRoomCategoryBean roomObj : roomListList) {
				
				// Names differ per room only by charges code, since the timestamp is taken once
				// for the whole method; rooms with equal codes get the same file names.
				String reqXMLFileName = "TVCCancellationDetailsReq_" +roomObj.getcChargesCode()+"_"
	                    +timeStamp + ".xml";
				String respXMLFileName = "TVCCancellationDetailsResp_" +roomObj.getcChargesCode()+"_"
	                    +timeStamp + ".xml";
				// The request URL is passed into the request builder as well as used for the HTTP
				// call.
				String requestXML = travcoUtil.prepareHotelCancellationDetailsRequest(travcoCredentials, 
						hotelReqBean,roomObj.getcChargesCode(),travcoCredentials.get(reqUrl));
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Cancel_Details", reqXMLFileName);
				
				// Stagger the supplier calls so they do not all start at once
				long delay = sleepTime * roomIndex;
				// roomIndex changes on every pass and so can't be captured; delay, requestXML and
				// respXMLFileName are new locals each pass, which lets the lambda use them.
				Callable<String> call = () -> {
	                try {
						// If the wait is interrupted, e.g. when invokeAll cancels the task on
						// timeout, the interruption is logged and the task goes on to make its
						// call.
						TimeUnit.MILLISECONDS.sleep(delay);
					} catch (InterruptedException e) {
						CallLog.printStackTrace(22, e);
					}
	                // Every task uses the one RESTCommunicator created above, so its calls must
	                // tolerate concurrent use.
	                String responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);

					CallLog.createXmlFiles(responseXML, PROD_NAME, "Cancel_Details", respXMLFileName);
					if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
						// All rooms parse into the same response bean, possibly at the same time,
						// so its policies accumulate from several threads.
						travcoUtil.parseHotelCancellationDetailsResponse(responseXML,hotelResBean);
					}
	                return "Cancellation Policy Thread";
	            };

				// Nothing runs yet; the tasks only start when invokeAll is called.
				callableTasks.add(call);
				roomIndex++;
		    }
			
			// Now retrieve the result
			try {
				// Same collection as the search: timed-out tasks come back cancelled, and an
				// ExecutionException from one get ends the logging loop.
				List<Future<String>> list = executor.invokeAll(callableTasks,keepAliveTime,TimeUnit.MILLISECONDS);
				executor.shutdown();
				for (Future<String> future : list) {
					CallLog.info(103, "TVC Cancellation Policy call future::" + future);

					if (future != null && future.isCancelled()) {
						CallLog.info(103, "TVC Cancellation Policy call Fail To execute:");
					} else if (future != null && future.isDone()) {
						CallLog.info(103, future.get());
					}
				}
			} catch (InterruptedException | ExecutionException e) {
				CallLog.printStackTrace(103, e);
			}
			// Measured after the collection loop, so the total includes the wait inside invokeAll.
			endTimeInMillis = System.currentTimeMillis();
			totalTimeInMillis = endTimeInMillis - startTimeInMillis;
			CallLog.info(18, "TVC Total Time to fetch all rooms cancellation plocies="+
					totalTimeInMillis+" millisecs");
			
		} catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}
	
	/**
	 * Books the hotel in one supplier call and parses the confirmation into the booking response
	 * bean.
	 */
	@Override
	public void getHotelBookingResult() {

		logStr = logStr + "[getHotelBookingResult]";
		String reqXMLFileName = null, respXMLFileName = null, requestXML = null;
		String responseXML = null;
		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
				
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelBookRequestBean hotelReqBean = (HotelBookRequestBean) abstractRequestBean;
			HotelBookResponseBean hotelResBean = (HotelBookResponseBean) abstractResponseBean;

            reqXMLFileName = "TVCBookingReq_" + hotelReqBean.getAgencyCode() +"_"
                    +timeStamp + ".xml";
            
            respXMLFileName = "TVCBookingResp_" + hotelReqBean.getAgencyCode() +
            		"_"+timeStamp + ".xml";
            // Populate Credentials
			populateAllCredentials(supplierConfigModal);
			
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelReqBean.setCurrencyCode(currencyCode);
			}
			
			requestXML = travcoUtil.prepareHotelBookRequest(travcoCredentials, hotelReqBean);
            CallLog.createXmlFiles(requestXML, PROD_NAME, "Booking", reqXMLFileName);
			RESTCommunicator communicator = new RESTCommunicator();
			
	        startTime = System.currentTimeMillis();
			startTimeInSecs = startTime/1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime/1000;
			totalTime = (endTime - startTime)/1000;
			totalTimeInMillis = endTime - startTime;
			
			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::"
							+ startTime + " || Response Receiving Time(millisecs):::"
							+ endTime + " || total response time(secs) ::: " + totalTime
							+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");


			CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking", respXMLFileName);
			// Parsing happens only when a reply came back, so on an empty reply the booking
			// response bean keeps whatever it held before.
			if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
				travcoUtil.parseTravcoHotelBookingConfirmResponse(responseXML,hotelResBean);
			}
		} 
		catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}
	

	/**
	 * Sends a cancel request for a booked hotel and parses the supplier's reply with the
	 * cancel-details parser, writing request and response to files.
	 */
	@Override
	public void getHotelCancelResult() {

		logStr = logStr + "[getHotelCancelResult]";

		String reqXMLFileName = null, respXMLFileName = null, requestXML = null;
		String responseXML = null;
		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			
			CallLog.info(18, logStr + SP_NAME + this.supplierConfigModal.getSupplierName());
			HotelCancelRequestBean hotelReqBean = (HotelCancelRequestBean) abstractRequestBean;
			HotelCancelResponseBean hotelRespBean = (HotelCancelResponseBean) abstractResponseBean;

            reqXMLFileName = "TVCBookedCancelDetailsReq_" + hotelReqBean.getAgencyCode() +"_"
                    +timeStamp + ".xml";
            
            respXMLFileName = "TVCBookedCancelDetailsResp_" + hotelReqBean.getAgencyCode() +
            		"_" +timeStamp + ".xml";
            // Populate Credentials
			populateAllCredentials(supplierConfigModal);
			
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			
			// The currency code is set on the cancel request bean before the request XML is built,
			// as in the other single-call methods.
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelReqBean.setCurrencyCode(currencyCode);
			}
			
			requestXML = travcoUtil.prepareHotelCancelRequest(travcoCredentials, hotelReqBean);
            CallLog.createXmlFiles(requestXML, PROD_NAME, "Booked_Cancel_Details", reqXMLFileName);
			RESTCommunicator communicator = new RESTCommunicator();
			
	        startTime = System.currentTimeMillis();
			startTimeInSecs = startTime/1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime/1000;
			totalTime = (endTime - startTime)/1000;
			totalTimeInMillis = endTime - startTime;
			
			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::"
							+ startTime + " || Response Receiving Time(millisecs):::"
							+ endTime + " || total response time(secs) ::: " + totalTime
							+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");


			CallLog.createXmlFiles(responseXML, PROD_NAME, "Booked_Cancel_Details", respXMLFileName);
			if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
				travcoUtil.parseTravcoCancelDetailsResponse(responseXML,hotelRespBean);
			}
		} 
		catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}
	
	
	

	/**
	 * Fetches star categories in one supplier call; unlike most methods it sets no currency on the
	 * request.
	 */
	@Override
	public void getHotelStarResult() {

		logStr = logStr + "[getHotelStarResult]";
		String responseXML = null;
		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		
		String requestXML = null;
		try {
			
			CallLog.info(18, logStr + SP_NAME + this.supplierConfigModal.getSupplierName());
			HotelStarRequestBean hotelReqBean = (HotelStarRequestBean) abstractRequestBean;
			HotelStarResponseBean hotelResBean = (HotelStarResponseBean) abstractResponseBean;

            
            // Populate Credentials
			populateAllCredentials(supplierConfigModal);
			
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			
			// Request and response XML go to the log instead of to files here.
			requestXML = travcoUtil.prepareHotelStarRequest(travcoCredentials, hotelReqBean);
			
            CallLog.info(18, logStr+" Request XML for Travco getHotelStarResult::=====:"+requestXML);
			RESTCommunicator communicator = new RESTCommunicator();
			
			startTime = System.currentTimeMillis();
			startTimeInSecs = startTime/1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime/1000;
			totalTime = (endTime - startTime)/1000;
			totalTimeInMillis = endTime - startTime;
			
			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::"
							+ startTime + " || Response Receiving Time(millisecs):::"
							+ endTime + " || total response time(secs) ::: " + totalTime
							+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");

			CallLog.info(18, logStr+" Response XML for Travco getHotelStarResult===="+responseXML);
			if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
				travcoUtil.parseTravcoStarResponse(responseXML,hotelResBean);
			}
		} 
		catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}

	
	

	/**
	 * Lists hotels for a single city in one supplier call, logging request and response XML
	 * instead of writing files.
	 */
	@Override
	public void getHotelSingleCityResult() {

		logStr = logStr + "[getHotelSingleCityResult]";
		String requestXML = null;
		String responseXML = null;
		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		
		try {
				
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelCityRequestBean hotelReqBean = (HotelCityRequestBean) abstractRequestBean;
			HotelCityResponseBean hotelResBean = (HotelCityResponseBean) abstractResponseBean;

            // Populate Credentials
			populateAllCredentials(supplierConfigModal);
			
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelReqBean.setCurrencyCode(currencyCode);
			}
			
			// The currency code set above is on the bean when this request XML is built.
			requestXML = travcoUtil.prepareHotelsForSingleCityRequest(travcoCredentials, hotelReqBean);
			CallLog.info(18, logStr+" Request XML for Travco getHotelSingleCityResult:====::"+requestXML);
			RESTCommunicator communicator = new RESTCommunicator();
			
	        startTime = System.currentTimeMillis();
			startTimeInSecs = startTime/1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime/1000;
			totalTime = (endTime - startTime)/1000;
			totalTimeInMillis = endTime - startTime;
			
			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::"
							+ startTime + " || Response Receiving Time(millisecs):::"
							+ endTime + " || total response time(secs) ::: " + totalTime
							+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");

			CallLog.info(18, logStr+" Response XML for Travco getHotelSingleCityResult::::="+responseXML);
			if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
				travcoUtil.parseTravcoSingleCityResponse(responseXML,hotelResBean);
			}
		} 
		catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}
	
	
	/**
	 * Confirms a cancellation in one supplier call; the request and response are both filed under
	 * the "Cancel" category.
	 */
	@Override
	public void getHotelCancelConfirmResult() {

		logStr = logStr + "[getHotelCancelConfirmResult]";
		String reqXMLFileName = null, respXMLFileName = null, requestXML = null;
		String responseXML = null;
		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
				
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelCancelConfirmRequestBean hotelReqBean = (HotelCancelConfirmRequestBean) abstractRequestBean;
			HotelCancelConfirmResponseBean hotelResBean = (HotelCancelConfirmResponseBean) abstractResponseBean;
			
			reqXMLFileName = "TVCCancelConfirmReq_" + hotelReqBean.getAgencyCode() +"_"
                    +timeStamp + ".xml";
            
            respXMLFileName = "TVCCancelConfirmResp_" + hotelReqBean.getAgencyCode() +
            		"_"+timeStamp + ".xml";
			
            // Populate Credentials
			populateAllCredentials(supplierConfigModal);
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelReqBean.setCurrencyCode(currencyCode);
			}
			
			requestXML = travcoUtil.prepareCancelConfirmRequest(travcoCredentials, hotelReqBean);
            CallLog.createXmlFiles(requestXML, PROD_NAME, "Cancel", reqXMLFileName);
			RESTCommunicator communicator = new RESTCommunicator();
			
	        startTime = System.currentTimeMillis();
			startTimeInSecs = startTime/1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime/1000;
			totalTime = (endTime - startTime)/1000;
			totalTimeInMillis = endTime - startTime;
			
			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::"
							+ startTime + " || Response Receiving Time(millisecs):::"
							+ endTime + " || total response time(secs) ::: " + totalTime
							+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");


			CallLog.createXmlFiles(responseXML, PROD_NAME, "Cancel", respXMLFileName);
			if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
				travcoUtil.parseTravcoCancelConfirmResponse(responseXML,hotelResBean);
			}
			
	       
		} 
		catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}
	
	
	
	/**
	 * Retrieves the supplier's country list in one call and parses it into the country response
	 * bean.
	 */
	@Override
	public void getHotelCountryResult() {
		logStr = logStr + "[getHotelCountryResult]";
		
		String requestXML = null;
		String responseXML = null;
		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		// These casts sit outside the try, so a bean of the wrong type raises ClassCastException
		// to the caller instead of being logged here.
		HotelCountryRequestBean hotelCountryRequestBean = (HotelCountryRequestBean) abstractRequestBean;
		HotelCountryResponseBean hotelCountryResponseBean = (HotelCountryResponseBean) abstractResponseBean;
		
		try {
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			
			// Populate Credentials
			populateAllCredentials(supplierConfigModal);
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelCountryRequestBean.setCurrencyCode(currencyCode);
			}

			// The request is built from the credentials alone, so the currency set on the request
			// bean above does not reach this XML.
			requestXML = travcoUtil.prepareHotelCountryRequest(travcoCredentials);

			CallLog.info(18,
					logStr + " Request XML for Travco getHotelCountryResult:::" + requestXML);
			RESTCommunicator communicator = new RESTCommunicator();

			startTime = System.currentTimeMillis();
			startTimeInSecs = startTime / 1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime / 1000;
			totalTime = (endTime - startTime) / 1000;
			totalTimeInMillis = endTime - startTime;

			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::"
							+ startTime + " || Response Receiving Time(millisecs):::" + endTime
							+ " || total response time(secs) ::: " + totalTime + " seconds || time(millisecs)::"
							+ totalTimeInMillis + " milliseconds");

			CallLog.info(18,
					logStr + " Response XML for Travco getHotelCountryResult=" + responseXML);
			if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
				travcoUtil.parseHotelCountryListResponse(responseXML, hotelCountryResponseBean);
			}

		} catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}
	}
	
	
	
	/**
	 * Retrieves the supplier's city list in one call and parses it into the city response bean,
	 * logging timings both in seconds and in milliseconds.
	 */
	@Override
	public void getHotelCityResult() {
		logStr = logStr + "[getHotelCityResult]";
		
		String requestXML = null;
		String responseXML = null;
		long startTime = 0, startTimeInSecs = 0, endTime = 0, endTimeInSecs = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		HotelCityRequestBean hotelCityRequestBean = (HotelCityRequestBean) abstractRequestBean;
		HotelCityResponseBean hotelCityResponseBean = (HotelCityResponseBean) abstractResponseBean;

		try {
			CallLog.info(18, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			// Same object as hotelCityRequestBean above, cast again inside the try.
			HotelCityRequestBean hotelReqBean = (HotelCityRequestBean) abstractRequestBean;
			// Populate Credentials
			populateAllCredentials(supplierConfigModal);
			if ((travcoCredentials == null || travcoCredentials.isEmpty())) {
				return;
			}
			if(travcoCredentials.get(CURRENCY_CODE) != null){
				currencyCode = travcoCredentials.get(CURRENCY_CODE);
				hotelReqBean.setCurrencyCode(currencyCode);
			}

			requestXML = travcoUtil.prepareHotelCityRequest(travcoCredentials, hotelReqBean);

			CallLog.info(18,
					logStr + " Request XML for Travco getHotelCityResult:::" + requestXML);
			RESTCommunicator communicator = new RESTCommunicator();
			
			// The second reading replaces the first, so the timing starts right before the HTTP
			// call.
			startTime = System.currentTimeMillis();
			startTimeInSecs = startTime / 1000;
			startTime = System.currentTimeMillis();
			startTimeInSecs = startTime / 1000;
			responseXML = communicator.handleTravcoHttpReq(travcoCredentials.get(reqUrl), requestXML);
			endTime = System.currentTimeMillis();
			endTimeInSecs = endTime / 1000;
			totalTime = (endTime - startTime) / 1000;
			totalTimeInMillis = endTime - startTime;

			// startTimeInSecs and endTimeInSecs are epoch times truncated to whole seconds, so
			// their difference can differ by one from totalTime.
			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(Secs) :::" + startTimeInSecs + " Response Receiving Time(Secs):::"
							+ endTimeInSecs + " total response time(secs) ::: " + totalTime + " seconds || time(millisecs)::"
							+ totalTimeInMillis + " milliseconds");

			CallLog.info(18,
					logStr + "[TRAVCO] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
							+ " || Response Receiving Time(millisecs):::" + endTime
							+ " || total response time(secs) ::: " + totalTime + " seconds || time(millisecs)::"
							+ totalTimeInMillis + " milliseconds");

			CallLog.info(18,
					logStr + " Response XML for Travco getHotelCityResult=" + responseXML);
			
			if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
				travcoUtil.parseHotelCityListResponse(responseXML, hotelCityResponseBean);
			}

		} catch (Exception e) {
			CallLog.printStackTrace(18, e);
		}

	}
	
	
	@Override
	public void getHotelPriceBreakDownResult() {
		
	}
	
	@Override
	public void getHotelEmergencyNumberResult() {
		
	}

	@Override
	public void getHotelAmendResult() {
		
	}
	@Override
	public void getHotelChargeConditionResult() {
		
	}
	
	
	/**
	 * Populates all Travco credentials from the supplierConfigModal object
	 * 
	 * @param supplierConfigModal
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		// A null credential list makes size() throw NullPointerException, which the calling get
		// method catches and logs.
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		CallLog.info(18, "Travco credentialsL size: = " + credentialsL.size());
		// Entries are read in list order, which decides which value wins when a name appears
		// twice.
		for (int i = 0; i < credentialsL.size(); i++) {
			CredentialConfigModel credModel = credentialsL.get(i);
			CallLog.info(18, "i = " + i + "||" + credModel.getCredentialName());
			// Values are added to the existing map without clearing it, so entries from an earlier
			// call stay unless a name is repeated.
			travcoCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
		CallLog.info(18, "Travco credentials:" + travcoCredentials.keySet());
	}
}
