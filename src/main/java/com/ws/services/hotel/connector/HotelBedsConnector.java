/*
 * Connects the platform's hotel operations to the HotelBeds supplier. Each operation casts the
 * request and response beans given at construction to its own types, loads supplier credentials
 * into a shared map, builds a request body or URL with HotelBedsUtil, sends it through
 * RESTCommunicator and parses a non-empty reply into the response bean. Search sends one
 * concurrent task per destination city code and then records the slowest task's time on the
 * response. Results reach the caller only through the response bean, because each implemented
 * operation catches and logs its own exceptions. The credential map, currency code and log prefix
 * are instance state shared by all the operations.
 */
package com.ws.services.hotel.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.base.HotelService;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingDetailsReqBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelRateCommentReqBean;
import com.ws.services.hotel.bean.HotelRateCommentRespBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.connector.util.CitiesThread;
import com.ws.services.hotel.connector.util.HotelBedsUtil;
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
 * Implements HotelService for one supplier configuration and one request/response pair. The beans
 * are fixed at construction, so an instance serves the operation whose bean types they match. A
 * mismatch raises ClassCastException inside that operation's try block, where it is only logged.
 */
public class HotelBedsConnector implements HotelService {
	
	/**
	 * Log prefix. Each operation appends its tag to this field, not to a local copy, so tags pile
	 * up when one instance runs more than one operation.
	 */
	String logStr = "[HotelBedsConnector]";
	
	/**
	 * Held as the base type; each operation casts it to its own request bean class.
	 */
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;
	/**
	 * Source of the supplier name for logging, of the PCC id copied onto search responses, and of
	 * the credential list read by populateAllCredentials.
	 */
	private SupplierConfigModal supplierConfigModal;
	
	/**
	 * One helper, shared by all operations, that builds request XML or URLs and parses replies
	 * into response beans.
	 */
	HotelBedsUtil hotelBedsUtil = new HotelBedsUtil();

	/**
	 * Log label fragments. SP_NAME prefixes the supplier name logged at the start of each
	 * operation, and REQ_STR labels the logged rate-comment URL.
	 */
	static final String SP_NAME			= " Service Provider Name=";
	static final String REQ_STR			= " HotelBeds HotelSearch Request XML=";
	static final String RESP_STR		= " HotelBeds HotelSearch Response XML=";
	
	static final String REQ_URL_STR	= "TboRequestUrl";
	
	/**
	 * Passed as the product argument to every CallLog.createXmlFiles call, together with an
	 * operation label such as "Booking".
	 */
	static final String PROD_NAME			= "Hotels";
	/**
	 * Holds the last currency read from the credentials and stays empty while no currencyCode
	 * credential has been seen.
	 */
	private String currencyCode = "";
	
	/**
	 * Maps credential name to value. It is filled by populateAllCredentials and handed whole to
	 * the request builders, to RESTCommunicator and to the search tasks. Entries are only added or
	 * overwritten, never removed.
	 */
	private Map<String ,String > hotelBedsCredentials = new HashMap<>();
	
	/**
	 * Credential name whose value, when present, overrides the currency on the outgoing request
	 * bean.
	 */
	private static final String  CURRENCY_CODE="currencyCode";
	
	/**
	 * Stores the references only; credentials are not loaded until an operation calls
	 * populateAllCredentials.
	 */
	public HotelBedsConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean = abstractRequestBean;
		this.abstractResponseBean = abstractResponseBean;
	}

	/**
	 * Runs a multi-city availability search. It creates one CitiesThread task per HotelBeds city
	 * code in the request and runs them all at once under a shared time limit, with every task
	 * writing into the same response bean. When the credential map is empty or the request is not
	 * flagged for HotelBeds, it only loads credentials and sets the credential id.
	 */
	@Override
	public void getHotelSearchResult() {

		logStr += "[getHotelSearchResult]";
		String reqXML= null;
		long requestSendingTime = 0;
		long responseReceivingTime = 0;
		long totalresponsetime_mills = 0;
		try {
			// Start time for the whole search, used in the final total-time log line.
			long supreqresSendingTime=System.currentTimeMillis();
			CallLog.info(19, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			
			HotelSearchRequestBean hotelSearchReqBean	= (HotelSearchRequestBean)abstractRequestBean;
			HotelCommonSearchRespBean hotelCommonRespBean = (HotelCommonSearchRespBean) abstractResponseBean;
			
			populateAllCredentials(supplierConfigModal);
			// Tags the response with the PCC id before any task runs, so the id is present even
			// when every task fails.
			hotelCommonRespBean.setCredentialId(supplierConfigModal.getPccId());
			
			// isHbdValidReq gates the entire supplier call; when it is false, nothing below runs.
			if(hotelBedsCredentials != null && !hotelBedsCredentials.isEmpty() && hotelSearchReqBean.isHbdValidReq()) {
				// When the credentials carry a currency, it replaces the currency on the request
				// bean; otherwise the bean keeps its own.
				if((hotelBedsCredentials.get(CURRENCY_CODE))!= null) {
					currencyCode = hotelBedsCredentials.get(CURRENCY_CODE);
					hotelSearchReqBean.setCurrencyCode(currencyCode);
				}
				
				String cityName = hotelSearchReqBean.getCityName();
				CallLog.info(19, "[HBD] ### Destination City:: "+cityName+" || Destination Country :: "+hotelSearchReqBean.getCountryName());
				
				// City codes to search. When the list is null or empty, no task is created and
				// only the timing logs below run.
				List<String> citiesList = hotelSearchReqBean.getHbdCitiesList();
				
				if(citiesList != null && !citiesList.isEmpty()) {
					
					// Pool sizing example: 3 cities on a machine with 8 processors gives a core
					// size of 3, a maximum of 11 and a queue capacity of 11. Because the core size
					// equals the task count, each task gets its own thread without waiting in the
					// queue.
					int corePoolSize = citiesList.size();
		    		int maximumPoolSize = corePoolSize + Runtime.getRuntime().availableProcessors();
		    		
		    		// A single RESTCommunicator instance is passed to every city task.
		    		RESTCommunicator httpCom = new RESTCommunicator();
		    		List<Callable<String>> callableZoneGroup = new ArrayList<>();
		    		
					// The same property value serves as the idle-thread keep-alive and as the
					// invokeAll deadline below. A missing or non-numeric property throws
					// NumberFormatException, which the outer handler catches, so no task is
					// submitted.
					long keepAliveTime = Integer.parseInt(HotelUtil.getProperty("hotel.cities.thread.timeout"));
					ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(maximumPoolSize);
			    	ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, workQueue);
			    	
			    	int threadNum = 0;
					// Builds and archives every city request on this thread before anything is
					// sent; the tasks only start running at invokeAll.
					for(String city : citiesList) {
						
						// Agency code, city code, city name and timestamp keep file names apart
						// per city. For example, agency AG1, code BCN and city Barcelona give
						// HBDSrchRq_AG1_BCN_Barcelona_ followed by the timestamp and .xml.
						String timeStamp = HotelUtil.getCurrentTimeStamp();
						String cityCode = city;
						String xmlRequestFileName = "HBDSrchRq_" + hotelSearchReqBean.getAgencyCode() + "_" + cityCode + "_"+cityName + "_" + timeStamp +".xml";
						String xmlResponseFileName = "HBDSrchRs_" + hotelSearchReqBean.getAgencyCode() +  "_" + cityCode + "_"+cityName  + "_" + timeStamp + ".xml";
						
						// Set before prepareHotelSearchListReq, which receives this bean, so the
						// XML built in this iteration carries this city. The bean itself is shared
						// by every task, so once the loop ends it holds the last city code.
						hotelSearchReqBean.setHbCityCode(city);
						
						reqXML = hotelBedsUtil.prepareHotelSearchListReq(hotelBedsCredentials, hotelSearchReqBean);
						CallLog.createXmlFiles(reqXML, PROD_NAME, "Hotel_Search", xmlRequestFileName);
						requestSendingTime = System.currentTimeMillis();
						
						// each city thread is offset by 100 ms per position in the list
						callableZoneGroup.add(new CitiesThread(reqXML, httpCom, null, hotelSearchReqBean, hotelCommonRespBean, hotelBedsCredentials, xmlResponseFileName, "HBD", "HotelBeds", null, (threadNum*100)));
						responseReceivingTime  = System.currentTimeMillis();
						totalresponsetime_mills	+= (responseReceivingTime-requestSendingTime);
						threadNum++;
					}
					
					try {
						
						// invokeAll blocks until every task finishes or keepAliveTime milliseconds
						// pass. Tasks still running at the deadline are cancelled, and the futures
						// come back in the same order as citiesList.
						List<Future<String>> callableTimesFlightTaskList = threadPoolExecutor.invokeAll(callableZoneGroup, keepAliveTime, TimeUnit.MILLISECONDS);
						
						// Lets the pool threads exit; by now every task has either completed or
						// been cancelled by invokeAll.
						threadPoolExecutor.shutdown();
    					for (Future<String> future : callableTimesFlightTaskList) {
    						CallLog.info(103, "HBD city future::" + future);
    		                // Cancelled futures are checked first because get() on them would
    		                // throw CancellationException. For a completed future, get() returns
    		                // the task's string for logging. If a task threw, get() raises
    		                // ExecutionException, which ends this loop at that future and leaves
    		                // the remaining futures unlogged.
    		                if (future != null && future.isCancelled()) {
    		                	CallLog.info(103, "HBD city Fail To execute:");
    		                } else if (future != null && future.isDone()) {
    		                	CallLog.info(103, future.get());
    		                }
    		            }
    					
					} catch (InterruptedException | ExecutionException e) {
						CallLog.printStackTrace(103, e);
					}
					// Copies the conversion rate held on the request bean onto the response once
					// all tasks have ended.
					hotelCommonRespBean.setHbdCurrConRate(hotelSearchReqBean.getHbdCurrConRate());
				}


				// Collections.max picks the slowest task time: thread times [800, 1200, 950]
				// append "[HBD#1200]" to the supplier time. The isEmpty check avoids the
				// NoSuchElementException that max throws on an empty collection.
				if(!hotelCommonRespBean.getSuppHbdThrRespTime().isEmpty())
				{
					hotelCommonRespBean.setSupplierRespTime(hotelCommonRespBean.getSupplierRespTime().append("[HBD#").append(Collections.max(hotelCommonRespBean.getSuppHbdThrRespTime())).append("]"));//Adding supplier response time to final response to log 
					CallLog.info(103, "[HotelBeds] ### Total Req - Res Time(millisecs) for all threads::: "+ hotelCommonRespBean.getSuppHbdThrRespTime().toString());
				}
				
				// Measured from supreqresSendingTime, so it covers request building, all city
				// tasks and logging.
				CallLog.info(103, "[HotelBeds] ### Total Req - Res Time(millisecs) ::: "+ (System.currentTimeMillis()-supreqresSendingTime));
			}
		} catch (Exception e) {
			// Any exception, including a ClassCastException from the bean casts, is logged and
			// swallowed; the caller sees only what the response bean holds.
			CallLog.printStackTrace(19, e);
		}
	
		
	}
	
	/**
	 * Re-prices a selected rate. It builds a check-rates request, posts it under the "checkrates"
	 * label, writes both bodies to files and parses a non-empty reply into the availability
	 * response bean.
	 */
	@Override
	public void getAvailabilityAndPricing() {
		
		logStr += "[getAvailabilityAndPricing]";
		String reqXML = null;
		String resXML = null;
		long requestSendingTime = 0L;
		long responseReceivingTime = 0L;
		long totalresponsetime = 0L;
		long totalresponsetime_mills = 0L;
		// Both file names share this one timestamp, which pairs each request file with its
		// response file.
		String currentTimeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(19, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelAvailAndPricingReqBean hotelReqBean	= (HotelAvailAndPricingReqBean)abstractRequestBean;
			HotelAvailAndPricingRespBean hotelResBean = (HotelAvailAndPricingRespBean) abstractResponseBean;
			
			String xmlRequestFileName = "HBDAvailAndPricingReq_"+hotelReqBean.getAgencyCode() +"_"+currentTimeStamp+".xml";
			String xmlResponseFileName  = "HBDAvailAndPricingResp_"+hotelReqBean.getAgencyCode()+"_"+currentTimeStamp+".xml";			
		
			
			populateAllCredentials(supplierConfigModal);
			
			// When the credentials carry a currency, it replaces the currency on the request bean
			// before the request XML is built.
			if(hotelBedsCredentials != null && !hotelBedsCredentials.isEmpty()) {
				if((hotelBedsCredentials.get(CURRENCY_CODE))!= null) {
					currencyCode = hotelBedsCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
			
				reqXML= hotelBedsUtil.prepareHotelCheckRatesReq(hotelBedsCredentials, hotelReqBean);	
				
				CallLog.createXmlFiles(reqXML, PROD_NAME, "Avail_Pricing", xmlRequestFileName);
				
				RESTCommunicator httpcomUtil = new RESTCommunicator();
				requestSendingTime = System.currentTimeMillis();			
				// "checkrates" is the operation label passed to RESTCommunicator; each operation
				// passes its own label with the same credential map.
				resXML = httpcomUtil.httpsReqForHotelBeds(hotelBedsCredentials, reqXML, "checkrates");		

				responseReceivingTime = System.currentTimeMillis();
				// Integer division truncates, so 2500 ms logs as 2 seconds while the millisecond
				// figure keeps 2500.
				totalresponsetime = (responseReceivingTime - requestSendingTime) / 1000;
				totalresponsetime_mills = responseReceivingTime - requestSendingTime;
				CallLog.info(19, logStr + "[HotelBeds] ### Supplier::: Request Sending Time(millisecs) :::" + requestSendingTime
						+ " || Response Receiving Time(millisecs):::" + responseReceivingTime + " ||  total response time(secs) ::: " + totalresponsetime
						+ " seconds || time(millisecs)::" + totalresponsetime_mills + " milliseconds");

				// The response file is written before the null check, so a null reply is passed to
				// createXmlFiles unchanged.
				CallLog.createXmlFiles(resXML, PROD_NAME, "Avail_Pricing", xmlResponseFileName);
				
				// A null or empty reply skips parsing and leaves hotelResBean as it was.
				if(resXML != null && !resXML.isEmpty())
					hotelBedsUtil.parseHotelCheckRatesResponse(resXML, hotelResBean);
				
			}
		} catch (Exception e) {
			// Unlike the other operations, this one logs the exception through CallLog.info rather
			// than printStackTrace.
			CallLog.info(19, e);
		}
	}

	/**
	 * Books a room. It builds a booking request from the credentials and the booking bean, sends
	 * it under the "bookings" label, archives both bodies under "Booking" and parses a non-empty
	 * reply into the booking response.
	 */
	@Override
	public void getHotelBookingResult() {
		
		logStr += "[getHotelBookingResult]";
		String resXML = null;
		String reqXML = null;
		long requestSendingTime = 0L;
		long responseReceivingTime = 0L;
		long totalresponsetime = 0L;
		long totalresponsetime_mills = 0L;
		String currentTimeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(19, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			/*	Hotel Booking Request	*/
			HotelBookRequestBean hotelReqBean	= (HotelBookRequestBean)abstractRequestBean;
			/*	Hotel Booking Response	*/
			HotelBookResponseBean hotelResBean = (HotelBookResponseBean) abstractResponseBean;
			
			String xmlRequestFileName = "HBDBookingReq_"+hotelReqBean.getAgencyCode() +"_"+currentTimeStamp+".xml";
			String xmlResponseFileName  = "HBDBookingResp_"+hotelReqBean.getAgencyCode()+"_"+currentTimeStamp+".xml";
			
			// Credentials are reloaded on every operation. Because the map is never cleared,
			// values from earlier loads remain unless a later load supplies the same name.
			populateAllCredentials(supplierConfigModal); 
			
			if(hotelBedsCredentials != null && !hotelBedsCredentials.isEmpty()) {
				if((hotelBedsCredentials.get(CURRENCY_CODE))!= null) {
					currencyCode = hotelBedsCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
			
				/*	Prepare Hotel Booking Request	*/
				reqXML	= hotelBedsUtil.prepareHotelBookingRequest(hotelBedsCredentials, hotelReqBean);
				
				CallLog.createXmlFiles(reqXML, PROD_NAME, "Booking", xmlRequestFileName);
				
				
				RESTCommunicator httpcomUtil = new RESTCommunicator();
				requestSendingTime = System.currentTimeMillis();
				
				// If this exchange throws, the response file, the timing log and the parse are all
				// skipped.
				resXML =httpcomUtil.httpsReqForHotelBeds(hotelBedsCredentials, reqXML, "bookings");
				
				responseReceivingTime = System.currentTimeMillis();
				totalresponsetime = (responseReceivingTime - requestSendingTime) / 1000;
				totalresponsetime_mills = responseReceivingTime - requestSendingTime;
				CallLog.info(19, logStr + "[HotelBeds] ### Supplier::: Request Sending Time(millisecs) :::" + requestSendingTime
						+ " || Response Receiving Time(millisecs):::" + responseReceivingTime + " ||  total response time(secs) ::: " + totalresponsetime
						+ " seconds || time(millisecs)::" + totalresponsetime_mills + " milliseconds");
				
				CallLog.createXmlFiles(resXML, PROD_NAME, "Booking", xmlResponseFileName);
				
				if(resXML != null && !resXML.isEmpty())
					hotelBedsUtil.parseHotelBookingResponse(resXML, hotelResBean);
			}
		} catch (Exception e) {
			CallLog.printStackTrace(19, e);
		}

	}

	/**
	 * Retrieves an existing booking. The request is a URL built from the credentials and the
	 * details bean, not an XML body, and that URL is what gets written to the request file.
	 */
	@Override
	public void getHotelBookingDetails() {
		
		logStr += "[getHotelBookingDetails]";

		String resXML = null;
		String reqUrl = null;
		long requestSendingTime = 0L;
		long responseReceivingTime = 0L;
		long totalresponsetime = 0L;
		long totalresponsetime_mills = 0L;
		
		String currentTimeStamp = HotelUtil.getCurrentTimeStamp();
		
		try {
			CallLog.info(19, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			/*	Hotel Booking Details Request	*/
			HotelBookingDetailsReqBean hotelReqBean	= (HotelBookingDetailsReqBean)abstractRequestBean;
			/*	Hotel Booking Details Response	*/
			HotelBookingDetailsRespBean hotelResBean = (HotelBookingDetailsRespBean) abstractResponseBean;
			
			String xmlRequestFileName = "HBDBookingDetailsReq_"+hotelReqBean.getAgencyCode() +"_"+currentTimeStamp+".xml";
			String xmlResponseFileName  = "HBDBookingDetailsResp_"+hotelReqBean.getAgencyCode()+"_"+currentTimeStamp+".xml";			
		
			
			populateAllCredentials(supplierConfigModal);
			
			// No currency override here; the URL builder gets only the credentials and the details
			// bean.
			if(hotelBedsCredentials!=null && !hotelBedsCredentials.isEmpty()) {
				/*	Prepare Hotel Booking Details Request	*/
				reqUrl = hotelBedsUtil.prepareHotelBookingDetailsUrl(hotelBedsCredentials, hotelReqBean);
				
				CallLog.createXmlFiles(reqUrl, PROD_NAME, "Booking_Details", xmlRequestFileName);
				
				
				RESTCommunicator httpcomUtil = new RESTCommunicator();
				requestSendingTime = System.currentTimeMillis();
				
				// Sent under the "bookingDetails" label; the URL built above travels in the
				// argument that other operations use for an XML body.
				resXML =httpcomUtil.httpsReqForHotelBeds(hotelBedsCredentials, reqUrl, "bookingDetails");
				
				responseReceivingTime = System.currentTimeMillis();
				totalresponsetime = (responseReceivingTime - requestSendingTime) / 1000;
				totalresponsetime_mills = responseReceivingTime - requestSendingTime;
				CallLog.info(19, logStr + "[HotelBeds] ### Supplier::: Request Sending Time(millisecs) :::" + requestSendingTime
						+ " || Response Receiving Time(millisecs):::" + responseReceivingTime + " ||  total response time(secs) ::: " + totalresponsetime
						+ " seconds || time(millisecs)::" + totalresponsetime_mills + " milliseconds");
				
				CallLog.createXmlFiles(resXML, PROD_NAME, "Booking_Details", xmlResponseFileName);
				
				// A null or empty reply leaves the booking-details response unfilled.
				if(resXML != null && !resXML.isEmpty())
					hotelBedsUtil.parseHotelBookingDetailsResponse(resXML, hotelResBean);
				
			}
		} catch (Exception e) {
			CallLog.printStackTrace(19, e);
		}

	}

	/**
	 * Cancels a booking. The cancellation URL is built from the cancel request bean alone, while
	 * the credentials go only to RESTCommunicator under the "CANCELLATION" label.
	 */
	@Override
	public void getHotelCancelResult() {
		
		logStr += "[getHotelCancelResult]";

		String resXML = null;
		String reqUrl = null;
		long requestSendingTime = 0L;
		long responseReceivingTime = 0L;
		long totalresponsetime = 0L;
		long totalresponsetime_mills = 0L;
		
		String currentTimeStamp = HotelUtil.getCurrentTimeStamp();
		
		try {
			CallLog.info(19, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			/*	Hotel Cancellation Confirm Request	*/
			HotelCancelRequestBean hotelReqBean	= (HotelCancelRequestBean)abstractRequestBean;
			/*	Hotel Cancellation Confirm Response	*/
			HotelCancelResponseBean hotelResBean = (HotelCancelResponseBean) abstractResponseBean;
			
			String xmlRequestFileName = "HBDCancelConfirmReq_"+hotelReqBean.getAgencyCode() +"_"+currentTimeStamp+".xml";
			String xmlResponseFileName  = "HBDCancelConfirmResp_"+hotelReqBean.getAgencyCode()+"_"+currentTimeStamp+".xml";			
		
			populateAllCredentials(supplierConfigModal);
			
			// The steps from building the URL through parsing all run inside this credentials
			// check, so an empty map means no cancellation request is sent.
			if(hotelBedsCredentials != null && !hotelBedsCredentials.isEmpty()) {
				if((hotelBedsCredentials.get(CURRENCY_CODE))!= null) {
					currencyCode = hotelBedsCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
			/*	Prepare Hotel Cancellation Confirm Request	*/
			reqUrl = hotelBedsUtil.prepareHotelCancellationUrl(hotelReqBean);
			
			CallLog.createXmlFiles(reqUrl, PROD_NAME, "Cancel", xmlRequestFileName);
			
			
			RESTCommunicator httpcomUtil = new RESTCommunicator();
			requestSendingTime = System.currentTimeMillis();
			
			resXML =httpcomUtil.httpsReqForHotelBeds(hotelBedsCredentials, reqUrl, "CANCELLATION");
			
			responseReceivingTime = System.currentTimeMillis();
			totalresponsetime = (responseReceivingTime - requestSendingTime) / 1000;
			totalresponsetime_mills = responseReceivingTime - requestSendingTime;
			CallLog.info(19, logStr + "[HotelBeds] ### Supplier::: Request Sending Time(millisecs) :::" + requestSendingTime
					+ " || Response Receiving Time(millisecs):::" + responseReceivingTime + " ||  total response time(secs) ::: " + totalresponsetime
					+ " seconds || time(millisecs)::" + totalresponsetime_mills + " milliseconds");
			
			// The reply is archived under "Cancel" before the emptiness check below.
			CallLog.createXmlFiles(resXML, PROD_NAME, "Cancel", xmlResponseFileName);

			if(resXML != null && !resXML.isEmpty())
				hotelBedsUtil.parseHotelCancellationResponse(resXML, hotelResBean);
			}
			
		} catch (Exception e) {
			CallLog.printStackTrace(19, e);
		}
		
	}

	/**
	 * No-op; the response bean is left exactly as it was passed in.
	 */
	@Override
	public void getHotelRoomAvailbility() {
		
	}

	/**
	 * No-op; no price breakdown is requested from HotelBeds.
	 */
	@Override
	public void getHotelPriceBreakDownResult() {
		
	}

	/**
	 * Fetches static content for one hotel. It joins a base URL from the credentials with the
	 * hotel code, sends the request under the "HOTEL_INFO" label, archives both the URL and the
	 * reply, and parses a non-empty reply into the information response.
	 */
	@Override
	public void getHotelInformationResult() {
		String requestUrl = null;
		String rs = null;
		long starTime = 0;
		long endTime = 0;
		long totalresponsetime = 0;
		long totalresponsetime_mills = 0;
		logStr += " [getHotelInformationResult]";
		String currentTimeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(19, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelInformationRequestBean  hotelInfoReqBean= (HotelInformationRequestBean) abstractRequestBean;
			HotelInformationResponseBean  hotelInfoResBean= (HotelInformationResponseBean) abstractResponseBean;
			
			String reqXMLFileName = "HBDHtlInfoReq_" + hotelInfoReqBean.getAgencyCode() + "_" + currentTimeStamp + ".xml";
			String resXMLFileName = "HBDHtlInfoResp_" + hotelInfoReqBean.getAgencyCode() + "_" + currentTimeStamp + ".xml";
			
			populateAllCredentials(supplierConfigModal);
			
			if(hotelBedsCredentials != null && !hotelBedsCredentials.isEmpty()) {
				if((hotelBedsCredentials.get(CURRENCY_CODE))!= null) {
					currencyCode = hotelBedsCredentials.get(CURRENCY_CODE);
					hotelInfoReqBean.setCurrencyCode(currencyCode);
				}
				
				// The base URL comes from the "HotelBedsContentAPIReqUrl" credential. When that
				// entry is absent, get returns null and null is passed to the builder.
				requestUrl = hotelBedsUtil.prepareHotelInformationRequest(hotelBedsCredentials.get("HotelBedsContentAPIReqUrl"), hotelInfoReqBean.getHotelCode());
				
				CallLog.createXmlFiles(requestUrl, PROD_NAME, "Hotel_Info", reqXMLFileName);
				
				RESTCommunicator restComm = new RESTCommunicator();
				starTime = System.currentTimeMillis();
				rs = restComm.httpsReqForHotelBeds(hotelBedsCredentials, requestUrl, "HOTEL_INFO");
				endTime = System.currentTimeMillis();
				// Integer division truncates; for example, 900 ms logs as 0 seconds.
				totalresponsetime = (endTime - starTime) / 1000;
				totalresponsetime_mills = endTime - starTime;
				CallLog.info(19, logStr + "[HotelBeds] ### Supplier::: Request Sending Time(millisecs) :::" + starTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: " + totalresponsetime
						+ " seconds || time(millisecs)::" + totalresponsetime_mills + " milliseconds");
				
				CallLog.createXmlFiles(rs, PROD_NAME, "Hotel_Info", resXMLFileName);
				
				// A null or empty reply leaves hotelInfoResBean unfilled.
				if(rs != null && !rs.isEmpty())
					hotelBedsUtil.parseHotelInformationResponse(rs, hotelInfoResBean);
				
				
			}
		} catch (Exception e) {
			CallLog.printStackTrace(19, e);
		}
		
	}

	/**
	 * No-op; the response bean is not touched.
	 */
	@Override
	public void getHotelEmergencyNumberResult() {
		
	}

	/**
	 * No-op; amendments are not sent to HotelBeds.
	 */
	@Override
	public void getHotelAmendResult() {
		
	}

	/**
	 * No-op; charge conditions are not requested here.
	 */
	@Override
	public void getHotelChargeConditionResult() {
		
	}
	/**
	 * Fetches the HotelBeds destination list and parses it into the city response.
	 */
	@Override
	public void getHotelCityResult() {
		
		// No request body is built. reqXML is still null when it is passed with the "destinations"
		// label, so the call relies on the credentials and the label alone.
		logStr += "[getHotelCityResult]";
		String resXML = null;
		String reqXML = null;
		long requestSendingTime = 0L;
		long responseReceivingTime = 0L;
		long totalresponsetime = 0L;
		long totalresponsetime_mills = 0L;
		try {
			CallLog.info(1, logStr + " Service Provider Name ::::=" + supplierConfigModal.getSupplierName());
			/*	Hotel City Request	*/
			HotelCityRequestBean hotelCityRequestBean	= (HotelCityRequestBean)abstractRequestBean;
			/*	Hotel City Response	*/
			HotelCityResponseBean hotelCityResponseBean = (HotelCityResponseBean) abstractResponseBean;
			
			populateAllCredentials(supplierConfigModal);
			
			if(hotelBedsCredentials != null && !hotelBedsCredentials.isEmpty()) {
				if((hotelBedsCredentials.get(CURRENCY_CODE))!= null) {
					currencyCode = hotelBedsCredentials.get(CURRENCY_CODE);
					hotelCityRequestBean.setCurrencyCode(currencyCode);
				}
				
				RESTCommunicator httpcomUtil = new RESTCommunicator();
				requestSendingTime = System.currentTimeMillis();
				resXML =httpcomUtil.httpsReqForHotelBeds(hotelBedsCredentials, reqXML, "destinations");
				
				responseReceivingTime = System.currentTimeMillis();
				totalresponsetime = (responseReceivingTime - requestSendingTime) / 1000;
				totalresponsetime_mills = responseReceivingTime - requestSendingTime;
				CallLog.info(19, logStr + "[HotelBeds] ### Supplier::: Request Sending Time(millisecs) :::" + requestSendingTime
						+ " || Response Receiving Time(millisecs):::" + responseReceivingTime + " ||  total response time(secs) ::: " + totalresponsetime
						+ " seconds || time(millisecs)::" + totalresponsetime_mills + " milliseconds");
				
				// The raw reply is logged in full instead of being written to an XML file as the
				// booking operations do.
				CallLog.info(19, "Response XML for getHotelCityResult HotelBeds===== " +resXML);
				
				// "".equalsIgnoreCase(resXML) is true only for the empty string, so together with
				// the null test this skips parsing for an absent or empty reply.
				if(resXML!= null && !"".equalsIgnoreCase(resXML)) {
					hotelBedsUtil.parseHotelCityListResponse(resXML, hotelCityResponseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(19, e);
		}
	}
	
	
	/**
	 * Follows the same flow as getHotelCityResult but uses the "countries" label and the country
	 * beans: no request body, reply logged in full, then parsed into the country response when
	 * non-empty.
	 */
	@Override
	public void getHotelCountryResult() {
		logStr += "[getHotelCountryResult]";
		String resXML = null;
		String reqXML = null;
		long requestSendingTime = 0L;
		long responseReceivingTime = 0L;
		long totalresponsetime = 0L;
		long totalresponsetime_mills = 0L;
		try {
			CallLog.info(1, logStr + " Service Provider Name ::::=" + supplierConfigModal.getSupplierName());
			/*	Hotel Country Request	*/
			HotelCountryRequestBean hotelCountryRequestBean	= (HotelCountryRequestBean)abstractRequestBean;
			/*	Hotel Country Response	*/
			HotelCountryResponseBean hotelCountryResponseBean = (HotelCountryResponseBean) abstractResponseBean;
			
			populateAllCredentials(supplierConfigModal);
			
			if(hotelBedsCredentials != null && !hotelBedsCredentials.isEmpty()) {
				if((hotelBedsCredentials.get(CURRENCY_CODE))!= null) {
					currencyCode = hotelBedsCredentials.get(CURRENCY_CODE);
					hotelCountryRequestBean.setCurrencyCode(currencyCode);
				}
				
				RESTCommunicator httpcomUtil = new RESTCommunicator();
				requestSendingTime = System.currentTimeMillis();
				// reqXML is still null here, as in the destinations call.
				resXML =httpcomUtil.httpsReqForHotelBeds(hotelBedsCredentials, reqXML, "countries");
				
				responseReceivingTime = System.currentTimeMillis();
				totalresponsetime = (responseReceivingTime - requestSendingTime) / 1000;
				totalresponsetime_mills = responseReceivingTime - requestSendingTime;
				CallLog.info(19, logStr + "[HotelBeds] ### Supplier::: Request Sending Time(millisecs) :::" + requestSendingTime
						+ " || Response Receiving Time(millisecs):::" + responseReceivingTime + " ||  total response time(secs) ::: " + totalresponsetime
						+ " seconds || time(millisecs)::" + totalresponsetime_mills + " milliseconds");
				
				CallLog.info(19,logStr+" Response XML for getHotelCountryResult HotelBeds=====" + resXML);
				
				if(resXML!= null && !"".equalsIgnoreCase(resXML)) {
					hotelBedsUtil.parseHotelCountryListResponse(resXML, hotelCountryResponseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(19, e);
		}
	
	}
	
	
	/**
	 * Copies the supplier's configured credentials into hotelBedsCredentials.
	 */

	public void populateAllCredentials(SupplierConfigModal supp) {

		// getCredential must return a list; a null list throws NullPointerException out of this
		// method into the calling operation's catch block. For duplicate names the later entry
		// wins, because put overwrites: currencyCode=EUR followed by currencyCode=USD leaves USD.
		List<CredentialConfigModel> credentialsL = supp.getCredential();
		CallLog.info(19,"HotelBeds credentialsL size: = " + credentialsL.size());
		for (int i = 0; i < credentialsL.size(); i++) {
			CredentialConfigModel credModel = credentialsL.get(i);
			CallLog.info(19,"i = " + i + "||" + credModel.getCredentialName());
			hotelBedsCredentials.put(credModel.getCredentialName(),  credModel.getCredentialValue());
		}
		// Only the credential names are logged, not their values.
		CallLog.info(19,"HotelBeds credentials:" + hotelBedsCredentials.keySet());
		
	}

	/**
	 * Fetches rate comments. The URL is built from the rate-comment bean alone, sent under the
	 * "ratecommentdetails" label, and the URL and reply are logged rather than written to files. A
	 * non-empty reply is parsed into the rate-comment response.
	 */
	@Override
	public void getHotelRateComments() {
		
		logStr += "[getHotelRateComments]";

		String resXML = null;
		String reqUrl = null;
		long requestSendingTime = 0L;
		long responseReceivingTime = 0L;
		long totalresponsetime = 0L;
		long totalresponsetime_mills = 0L;
		
		try {
			CallLog.info(19, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			/*	Hotel Rate Comments Availability Request	*/
			HotelRateCommentReqBean hotelReqBean	= (HotelRateCommentReqBean)abstractRequestBean;
			/*	Hotel Rate Comments Availability Response	*/
			HotelRateCommentRespBean hotelResBean = (HotelRateCommentRespBean) abstractResponseBean;
		
			populateAllCredentials(supplierConfigModal);
			
			if(hotelBedsCredentials != null && !hotelBedsCredentials.isEmpty()) {
			/*	Prepare Hotel Rate Comments Availability Request	*/
			reqUrl = hotelBedsUtil.prepareRateCommentUrl(hotelReqBean);
			// The URL is logged with the REQ_STR label; it is not archived with createXmlFiles.
			CallLog.info(19, logStr + REQ_STR + reqUrl);
			RESTCommunicator httpcomUtil = new RESTCommunicator();
			requestSendingTime = System.currentTimeMillis();
			
			resXML =httpcomUtil.httpsReqForHotelBeds(hotelBedsCredentials, reqUrl, "ratecommentdetails");
			
			responseReceivingTime = System.currentTimeMillis();
			totalresponsetime = (responseReceivingTime - requestSendingTime) / 1000;
			totalresponsetime_mills = responseReceivingTime - requestSendingTime;
			CallLog.info(19, logStr + "[HotelBeds] ### Supplier::: Request Sending Time(millisecs) :::" + requestSendingTime
					+ " || Response Receiving Time(millisecs):::" + responseReceivingTime + " ||  total response time(secs) ::: " + totalresponsetime
					+ " seconds || time(millisecs)::" + totalresponsetime_mills + " milliseconds");
			CallLog.info(19, logStr +" Response XML:::"+resXML);

			// A null or empty reply leaves hotelResBean unfilled.
			if(resXML != null && !resXML.isEmpty())
				hotelBedsUtil.parseHotelRateCommentResponse(resXML, hotelResBean);
			}
			
		} catch (Exception e) {
			// Exceptions, including a failed bean cast, are logged here and never reach the
			// caller.
			CallLog.printStackTrace(19, e);
		}
	}

}
