/*
 * Implements HotelService for one hotel supplier, talking SOAP over HTTP. Each operation casts the
 * request and response beans given at construction to its own types and loads the supplier's
 * credentials into a shared map. It then has TBOUtil build a request XML and posts it with
 * SOAPCommunicator to the URL stored under the "TboRequestUrl" credential. When the reply is not
 * empty, a TBOUtil parse method fills the response bean. Hotel search instead fans out one
 * CitiesThread per city code on a thread pool. getCountryCityXml takes a country-list reply,
 * requests each country's city list in turn and writes one combined XML file. Failures are caught
 * and logged inside each method, so callers learn the outcome only from what was set on the
 * response bean.
 */
package com.ws.services.hotel.connector;

import com.ws.client.SOAPCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.base.HotelService;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingDetailsReqBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.hotel.bean.HotelCancelConfirmRequestBean;
import com.ws.services.hotel.bean.HotelCancelConfirmResponseBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsRequestBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsResponsetBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelDetailsRequestBean;
import com.ws.services.hotel.bean.HotelDetailsResponseBean;
import com.ws.services.hotel.bean.HotelGenerateInvoiceReqBean;
import com.ws.services.hotel.bean.HotelGenerateInvoiceRespBean;
import com.ws.services.hotel.bean.HotelRoomAvailRequestBean;
import com.ws.services.hotel.bean.HotelRoomAvailResponseBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.connector.util.CitiesThread;
import com.ws.services.hotel.connector.util.TBOUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.HotelUtil;

import java.io.FileWriter;
import java.io.IOException;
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

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

public class TBOConnector implements HotelService {

	/**
	 * Log prefix. Most methods append their own tag to this field rather than to a copy, so on a
	 * reused instance it keeps growing, e.g.
	 * "[TBOConnector][getHotelDetails][getHotelRoomAvailResult]". getHotelBookingResult uses a
	 * local instead and leaves it alone.
	 */
	String logStr ="[TBOConnector]";

	/**
	 * Each operation casts this to its own request type. A bean of the wrong type throws
	 * ClassCastException, which that method's catch block logs, and nothing is sent.
	 */
	private AbstractRequestBean abstractRequestBean;

	/**
	 * Cast the same way as the request bean. It is the only place where an operation leaves its
	 * result, because every method returns void.
	 */
	private AbstractResponseBean abstractResponseBean;

	private SupplierConfigModal supplierConfigModal;

	/**
	 * Credential name to value, filled by populateAllCredentials before every operation. Keys read
	 * here are "currencyCode" and "TboRequestUrl"; the whole map also goes to TBOUtil and to each
	 * CitiesThread. Entries are never removed, so on a reused instance keys from earlier calls
	 * remain.
	 */
	private Map<String,String> tboCredentials =new HashMap<>();

	/**
	 * Builds every request XML and parses every response XML for this connector.
	 */
	TBOUtil tboUtil =new TBOUtil();

	static final String SP_NAME =" Service Provider Name=";

	/**
	 * Credential key whose value is the endpoint URL passed to httpSoapConnection in every
	 * request.
	 */
	static final String REQ_URL_STR ="TboRequestUrl";

	/**
	 * Product label passed as the first category argument to CallLog.createXmlFiles for each saved
	 * request and response.
	 */
	static final String PROD_NAME ="Hotels";

	/**
	 * Last currency code copied from the credentials. It stays empty until an operation finds a
	 * "currencyCode" entry, and it is then pushed onto that operation's request bean.
	 */
	String currencyCode="";

	private static final String CURRENCY_CODE = "currencyCode";

	/**
	 * Only stores the three objects. Credentials are loaded later, by each operation, through
	 * populateAllCredentials.
	 */
	public TBOConnector(SupplierConfigModal supplierConfigModal,AbstractRequestBean abstractRequestBean,
			AbstractResponseBean abstractResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean = abstractRequestBean;
		this.abstractResponseBean = abstractResponseBean;
	}

	/**
	 * Runs one supplier search per city code, all at once. The request bean is sent only when
	 * credentials exist and isTboValidReq() is true; otherwise only the credential id is set on
	 * the response. The CitiesThread tasks receive the response bean, and the method then copies
	 * the conversion rate and appends the slowest thread time.
	 */
	@Override
	public void getHotelSearchResult() {
		logStr=logStr+"[getHotelSearchResult]";

		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTimeInMillis = 0;
		try{

			long startReqResTime=System.currentTimeMillis();

			CallLog.info(22,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelSearchRequestBean hotelSearchReqBean=(HotelSearchRequestBean) abstractRequestBean;
			HotelCommonSearchRespBean hotelCommonRespBean=(HotelCommonSearchRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			// The credential id is set before the validity check, so it reaches the response even
			// when no search is sent.
			hotelCommonRespBean.setCredentialId(supplierConfigModal.getPccId());
			if(tboCredentials != null && !tboCredentials.isEmpty() && hotelSearchReqBean.isTboValidReq()){
				// The currency code is only overwritten when the credential exists, so a request
				// bean that already carries one keeps it when the key is missing.
				if(tboCredentials.get(CURRENCY_CODE)!=null)
				{
					currencyCode = tboCredentials.get(CURRENCY_CODE);
					hotelSearchReqBean.setCurrencyCode(currencyCode);
				}	

				final String cityName=hotelSearchReqBean.getCityName();
				CallLog.info(22,"[TBO] ### Destination City:: "+cityName+" || Destination Country :: "+hotelSearchReqBean.getCountryName());


				// A null or empty list skips the whole search block, leaving the response bean
				// with just its credential id.
				List<String> citiesList =hotelSearchReqBean.getThoCitiesList();


				if(null != citiesList && !citiesList.isEmpty()) {

					// Pool sizing follows the city count. For example, 3 cities on a 4-processor
					// host give 3 core threads, a maximum of 7 and a queue of 7. Since the core
					// count equals the task count, each task gets a thread without queueing.
					int coreThreads=citiesList.size();
					int maxThreads= citiesList.size() + Runtime.getRuntime().availableProcessors();

					SOAPCommunicator communicator = new SOAPCommunicator();
					List<Callable<String>> callableList = new ArrayList<>();
					// The property is read as milliseconds and serves both as the idle keep-alive
					// and as the invokeAll deadline at the try block below. A non-numeric value
					// throws NumberFormatException, which the outer catch logs, and no city is
					// searched.
					long keepAliveTime =Integer.parseInt(HotelUtil.getProperty("hotel.cities.thread.timeout")); // Max allowed time for executing in milliseconds
					ArrayBlockingQueue<Runnable> blockingQueue = new ArrayBlockingQueue<>(maxThreads);
					ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(coreThreads, maxThreads, keepAliveTime, TimeUnit.MILLISECONDS, blockingQueue);

					int index=0;
					for (String cityCode : citiesList) {
						String timeStamp=HotelUtil.getCurrentTimeStamp();
						String reqXMLFileName="TBOSrchRq_"+hotelSearchReqBean.getAgencyCode()+"_"+cityCode+"_"+cityName+"_"+timeStamp+".xml";
						String respXMLFileName="TBOSrchRs_"+hotelSearchReqBean.getAgencyCode()+"_"+cityCode+"_"+cityName+"_"+timeStamp+".xml";
						// The shared request bean is changed before each build, so the XML must be
						// prepared right after setting the code. After the loop the bean holds the
						// last city code, and that same bean is handed to every task.
						hotelSearchReqBean.setTboCityCode(cityCode);
						requestXML = tboUtil.prepareHotelSearchRequest(tboCredentials, hotelSearchReqBean);
						// The request is saved before any task runs; the matching response file
						// name, with the same timestamp, goes to the task.
						CallLog.createXmlFiles(requestXML,PROD_NAME,"Hotel_Search",reqXMLFileName);
						startTime = System.currentTimeMillis();
						// The last argument grows by 100 per city: 0, 100, 200 for three cities.
						callableList.add(new CitiesThread(requestXML, null, communicator, hotelSearchReqBean, hotelCommonRespBean, tboCredentials, respXMLFileName, "THO", "TBO", null, (index*100)));
						// These timestamps bracket only the creation of the task, not the network
						// call, which happens later inside invokeAll.
						endTime = System.currentTimeMillis();
						totalTimeInMillis += (endTime - startTime);

						index++;
					}

					try {
						// invokeAll blocks until every task finishes or the deadline passes, and
						// cancels any that are still running. The futures come back in the same
						// order as callableList.
						List<Future<String>> futures = threadPoolExecutor.invokeAll(callableList, keepAliveTime, TimeUnit.MILLISECONDS);
						threadPoolExecutor.shutdown();
						for (Future<String> future : futures) {
							CallLog.info(103, "TBO city future::" + future);
							// A cancelled future means its task hit the deadline; it is skipped so
							// get() is not called on it.
							if (future != null && future.isCancelled()) {
								CallLog.info(103, "TBO city Fail To execute:");
								continue;
							} else if (future != null && future.isDone()) {
								// get() on a task that threw raises ExecutionException. The catch
								// below handles it, which also ends this loop, so later futures
								// are not logged.
								CallLog.info(103, future.get());
							}

						}
					} catch (InterruptedException | ExecutionException e) {
						CallLog.printStackTrace(103, e);
					}

					// Copies whatever conversion rate the request bean holds once the tasks are
					// done.
					hotelCommonRespBean.setTboCurrConRate(hotelSearchReqBean.getTboCurrConRate());

                    // Only the slowest city counts. For example, thread times [820, 1430, 975]
                    // append "[TBO#1430]" to the supplier response-time text.
                    if(!hotelCommonRespBean.getSuppTboThrRespTime().isEmpty())
                    {
						hotelCommonRespBean.setSupplierRespTime(hotelCommonRespBean.getSupplierRespTime().append("[TBO#"+Collections.max(hotelCommonRespBean.getSuppTboThrRespTime())+"]"));
						CallLog.info(103, "[TBO] ### Total Req - Res Time(millisecs) for all threads::: " + hotelCommonRespBean.getSuppTboThrRespTime().toString());
					}
					// Measured from before the requests were built, so this total includes XML
					// preparation and the pool wait.
					CallLog.info(103, "[TBO] ### Total Req - Res Time(millisecs) ::: " + (System.currentTimeMillis()-startReqResTime));
				}
			}
		}
		catch(Exception e)
		{
			// Any failure, such as a bad cast or missing credentials, is logged here and the
			// method returns normally.
			CallLog.printStackTrace(17,e);
		}

	}

	/**
	 * Sends one hotel-details request and lets TBOUtil fill the details response bean. It follows
	 * the single-call pattern used by most operations here: build, save, send, time, save, parse.
	 */
	@Override
	public void getHotelDetails() {
		logStr=logStr+"[getHotelDetails]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		// The timestamp is taken once, so the request and response files from one call share it
		// and can be matched.
		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelDetailsRequestBean hotelSearchReqBean=(HotelDetailsRequestBean) abstractRequestBean;
			HotelDetailsResponseBean hotelSearchResBean=(HotelDetailsResponseBean) abstractResponseBean;

			String reqXMLFileName="TBOHotelDetailsReq_"+hotelSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName="TBOHotelDetailsResp_"+hotelSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				String reqXML = tboUtil.prepareHotelDetailsRequest(tboCredentials, hotelSearchReqBean);
				CallLog.createXmlFiles(reqXML,PROD_NAME,"Hotel_Details",reqXMLFileName);	

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				// Blocking call to the URL held under "TboRequestUrl". The same credentials map
				// supplies both the endpoint and the request fields.
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();
				// Integer division truncates: 2750 ms is logged as 2 seconds, while the next line
				// keeps the full 2750.
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Hotel_Details",respXMLFileName);

				// An empty reply is saved to file but never parsed, leaving the response bean as
				// it was.
				if(!responseXML.isEmpty()){
					tboUtil.parseHotelDetailsResponse(responseXML,hotelSearchResBean);
				}

			}
		}
		catch(Exception e){
			CallLog.printStackTrace(17,e);
		}

	}

	/**
	 * Requests room availability. It is the same as getHotelDetails except that the configured
	 * currency code is put on the request bean first, so prepareHotelRoomAvailRequest receives it.
	 */
	@Override
	public void getHotelRoomAvailbility() {
		logStr=logStr+"[getHotelRoomAvailResult]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelRoomAvailRequestBean hotelSearchReqBean=(HotelRoomAvailRequestBean) abstractRequestBean;
			HotelRoomAvailResponseBean hotelSearchResBean=(HotelRoomAvailResponseBean) abstractResponseBean;

			String reqXMLFileName="TBORoomAvailReq_"+hotelSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName="TBORoomAvailResp_"+hotelSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				if(tboCredentials.get(CURRENCY_CODE)!=null)
				{
					currencyCode = tboCredentials.get(CURRENCY_CODE);
					hotelSearchReqBean.setCurrencyCode(currencyCode);
				}	
				String reqXML = tboUtil.prepareHotelRoomAvailRequest(tboCredentials, hotelSearchReqBean);
				CallLog.createXmlFiles(reqXML,PROD_NAME,"Room_Avail",reqXMLFileName);	

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Room_Avail",respXMLFileName);

				if(!responseXML.isEmpty()){
					tboUtil.parseHotelRoomAvailResponse(responseXML,hotelSearchResBean);
				}

			}
		}
		catch(Exception e){
			CallLog.printStackTrace(17,e);
		}

	}

	/**
	 * Fetches cancellation details for a booking. The parser receives the request bean too, so it
	 * can read request values while filling the response.
	 */
	@Override
	public void getHotelCancellationDetailsResult() {
		logStr=logStr+"[getHotelCancellationDetailsResult]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelCancellationDetailsRequestBean hotelReqBean=(HotelCancellationDetailsRequestBean) abstractRequestBean;
			HotelCancellationDetailsResponsetBean hotelResBean=(HotelCancellationDetailsResponsetBean) abstractResponseBean;

			String reqXMLFileName="TBOHtlCancelDetailsReq_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName="TBOHtlCancelDetailsResp_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{	
				String reqXML = tboUtil.prepareHotelCancellationDetailsReq(tboCredentials, hotelReqBean);
				CallLog.createXmlFiles(reqXML,PROD_NAME,"Cancel_Details",reqXMLFileName);	

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Cancel_Details",respXMLFileName);

				if(!responseXML.isEmpty()){
					tboUtil.parseHotelCancellationDetailsResp(responseXML,hotelResBean,hotelReqBean);
				}

			}
		}
		catch(Exception e){
			CallLog.printStackTrace(17,e);
		}

	}

	/**
	 * Sends the availability and pricing request. The currency code from the credentials is set on
	 * the request bean before the request is built.
	 */
	@Override
	public void getAvailabilityAndPricing() {
		logStr=logStr+"[getAvailabilityAndPricing]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelAvailAndPricingReqBean hotelReqBean=(HotelAvailAndPricingReqBean) abstractRequestBean;
			HotelAvailAndPricingRespBean hotelResBean=(HotelAvailAndPricingRespBean) abstractResponseBean;

			String reqXMLFileName="TBOHAvailAndPricingReq_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName="TBOAvailAndPricingResp_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				if(tboCredentials.get(CURRENCY_CODE)!=null)
				{
					currencyCode = tboCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}	

				String reqXML = tboUtil.prepareHotelAvailAndPricingReq(tboCredentials, hotelReqBean);
				CallLog.createXmlFiles(reqXML,PROD_NAME,"Avail_Pricing",reqXMLFileName);	

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Avail_Pricing",respXMLFileName);

				if(!responseXML.isEmpty()){
					tboUtil.parseHotelAvailAndPricingResp(responseXML,hotelResBean);
				}

			}
		}
		catch(Exception e){
			CallLog.printStackTrace(17,e);
		}

	}

	/**
	 * Books the hotel. Unlike the other methods it uses a fixed local log prefix, so the shared
	 * logStr field is not extended, and it also logs the exception message before the stack trace.
	 */
	@Override
	public void getHotelBookingResult() {
		String logStr="[TBOConnector-getHotelBookingResult]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelBookRequestBean hotelReqBean=(HotelBookRequestBean) abstractRequestBean;
			HotelBookResponseBean hotelResBean=(HotelBookResponseBean) abstractResponseBean;

			String reqXMLFileName="TBOBookingReq_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName="TBOBookingResp_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				if(tboCredentials.get(CURRENCY_CODE)!=null)
				{
					currencyCode = tboCredentials.get(CURRENCY_CODE);
					// The currency is taken from the credentials when present, overriding whatever
					// the booking request bean carried.
					hotelReqBean.setCurrencyCode(currencyCode);
				}	

				String reqXML = tboUtil.prepareHotelBookRequest(tboCredentials, hotelReqBean);
				CallLog.createXmlFiles(reqXML,PROD_NAME,"Booking",reqXMLFileName);	

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();			
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Booking",respXMLFileName);

				// The reply is checked for null as well as empty here, and a line is logged after
				// the parse.
				if(responseXML!=null && !responseXML.isEmpty()){
					{
						tboUtil.parseHotelBookResponse(responseXML,hotelResBean);
						CallLog.info(17,logStr+ "[TBOHolidays] ### booking response parsed.");
					}

				}
			}
		}
		catch(Exception e){
			CallLog.error(17,logStr+"Exception occurred:"+e.getMessage());
			CallLog.printStackTrace(17,e);
		}


	}

	/**
	 * Confirms a cancellation. The flow is the same as booking, but logStr is appended to and
	 * failures go to log channel 1.
	 */
	@Override
	public void getHotelCancelConfirmResult() {
		logStr=logStr+"[getHotelCancelConfirmResult]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelCancelConfirmRequestBean hotelReqBean=(HotelCancelConfirmRequestBean) abstractRequestBean;
			HotelCancelConfirmResponseBean hotelResBean=(HotelCancelConfirmResponseBean) abstractResponseBean;

			String reqXMLFileName="TBOCancelConfirmReq_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName="TBOCancelConfirmResp_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				if(tboCredentials.get(CURRENCY_CODE)!=null)
				{
					currencyCode = tboCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}	

				String reqXML = tboUtil.prepareHotelCancelConfirmRequest(tboCredentials, hotelReqBean);
				CallLog.createXmlFiles(reqXML,PROD_NAME,"Cancel",reqXMLFileName);	

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();			
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Cancel",respXMLFileName);

				if(!responseXML.isEmpty()){
					tboUtil.parseHotelCancelConfirmResponse(responseXML,hotelResBean);
				}

			}
		}
		catch(Exception e){
			CallLog.printStackTrace(1,e);
		}

	}

	/**
	 * Does nothing, so the response bean keeps whatever it had on entry.
	 */
	@Override
	public void getHotelInformationResult() {

	}

	@Override
	public void getHotelPriceBreakDownResult() {

	}


	@Override
	public void getHotelEmergencyNumberResult() {


	}



	/**
	 * Sends an amendment request. The request and response XML go into the log through
	 * CallLog.info instead of timestamped files, so no file names are built.
	 */
	@Override
	public void getHotelAmendResult() {

		logStr=logStr+"[getHotelAmendResult]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;


		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelAmendRequestBean hotelReqBean=(HotelAmendRequestBean) abstractRequestBean;
			HotelAmendResponseBean hotelResBean=(HotelAmendResponseBean) abstractResponseBean;


			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				if(tboCredentials.get(CURRENCY_CODE)!=null)
				{
					currencyCode = tboCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}	
				String reqXML = tboUtil.prepareHotelOfflineAmendReq(tboCredentials, hotelReqBean);
				CallLog.info(17,logStr + " HotelAmendResult Request XML for TBO =::"+reqXML);

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();			
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.info(17,logStr + " HotelAmendResult Response XML for TBO =::"+responseXML);

				if(!responseXML.isEmpty()){
					tboUtil.parseHtlAmendResp(responseXML,hotelResBean);
				}

			}
		}
		catch(Exception e){
			CallLog.printStackTrace(1,e);
		}

	}

	/**
	 * Does nothing; the response bean is left untouched.
	 */
	@Override
	public void getHotelCancelResult() {

	}

	@Override
	public void getHotelChargeConditionResult() {

	}

	/**
	 * Copies every credential name and value from the supplier config into tboCredentials. A
	 * repeated name keeps the last value in the list. A null list throws at size(), and the
	 * calling method's catch logs it. Only the key set is logged, not the values.
	 */
	public void populateAllCredentials(SupplierConfigModal supModal) {
		List<CredentialConfigModel> credentialsL = supModal.getCredential();
		CallLog.info(17, "credentialsL size: = " + credentialsL.size());
		for (int i = 0; i < credentialsL.size(); i++) {
			CredentialConfigModel credModel = credentialsL.get(i);
			CallLog.info(17, "i = " + i + "||" + credModel.getCredentialName());
			tboCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
		CallLog.info(17, "credentials:" + tboCredentials.keySet());
	}


	/**
	 * Requests an invoice. The credential currency code is not applied here, and both XMLs are
	 * logged rather than saved to files.
	 */
	@Override
	public void getHotelGenerateInvoice() {

		logStr=logStr+"[getHotelGenerateInvoice]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;


		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelGenerateInvoiceReqBean hotelReqBean=(HotelGenerateInvoiceReqBean) abstractRequestBean;
			HotelGenerateInvoiceRespBean hotelResBean=(HotelGenerateInvoiceRespBean) abstractResponseBean;


			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				String reqXML = tboUtil.prepareHotelGenerateInvcRequest(tboCredentials, hotelReqBean);
				CallLog.info(17,logStr + " HotelGenerateInvoice Request XML for TBO =::"+reqXML);

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();			
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.info(17,logStr + " HotelGenerateInvoice Response XML for TBO =::"+responseXML);

				if(!responseXML.isEmpty()){
					tboUtil.parseHotelGenerateInvcResponse(responseXML,hotelResBean);
				}


			}
		}
		catch(Exception e){
			CallLog.printStackTrace(1,e);
		}

	}

	/**
	 * Fetches booking details, with request and response saved as timestamped files. Like the
	 * details call, it does not apply the currency code.
	 */
	@Override
	public void getHotelBookingDetails() {

		logStr=logStr+"[getHotelBookingDetails]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelBookingDetailsReqBean hotelReqBean=(HotelBookingDetailsReqBean) abstractRequestBean;
			HotelBookingDetailsRespBean hotelResBean=(HotelBookingDetailsRespBean) abstractResponseBean;

			String reqXMLFileName="TBOBookingDetailsReq_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName="TBOBookingDetailsResp_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{	
				String reqXML = tboUtil.prepareHotelBookingDetailsRequest(tboCredentials, hotelReqBean);
				CallLog.createXmlFiles(reqXML,PROD_NAME,"Booking_Details",reqXMLFileName);	

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Booking_Details",respXMLFileName);

				if(!responseXML.isEmpty()){
					tboUtil.parseHotelBookingDetailsResponse(responseXML,hotelResBean);
				}

			}
		}
		catch(Exception e){
			CallLog.printStackTrace(1,e);
		}

	}

	/**
	 * Requests the supplier's country list. The XMLs are logged instead of saved, and TBOUtil
	 * parses the reply into the country response bean.
	 */
	@Override
	public void getHotelCountryResult() {

		logStr=logStr+"[getHotelCountryResult]";
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String responseXML = null;
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelCountryRequestBean hotelReqBean=(HotelCountryRequestBean) abstractRequestBean;
			HotelCountryResponseBean hotelResBean=(HotelCountryResponseBean) abstractResponseBean;

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				if(tboCredentials.get(CURRENCY_CODE)!=null)
				{
					currencyCode = tboCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}	
				String reqXML = tboUtil.prepareHotelCountryListRequest(tboCredentials, hotelReqBean);
				CallLog.info(17,logStr + " HotelCountryResult Request XML for TBO =::"+reqXML);

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();			
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.info(17,logStr + " HotelCountryResult Response XML for TBO =::"+responseXML);

				if(!responseXML.isEmpty()){
					tboUtil.parseHotelCountryListResponse(responseXML,hotelResBean);
				}
			}
		}
		catch(Exception e){
			CallLog.printStackTrace(1,e);
		}

	}

	/**
	 * Requests the city list for the country set on the request bean, with the same logging and
	 * parsing pattern as the country call.
	 */
	@Override
	public void getHotelCityResult() {

		logStr=logStr+"[getHotelCityResult]";
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String responseXML = null;
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());
			HotelCityRequestBean hotelReqBean=(HotelCityRequestBean) abstractRequestBean;
			HotelCityResponseBean hotelResBean=(HotelCityResponseBean) abstractResponseBean;


			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				if(tboCredentials.get(CURRENCY_CODE)!=null)
				{
					currencyCode = tboCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}	
				String reqXML = tboUtil.prepareHotelCityListRequest(tboCredentials, hotelReqBean);
				CallLog.info(17,logStr + " HotelCityResult Request XML for TBO =::"+reqXML);

				SOAPCommunicator communicator = new SOAPCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
				endTime = System.currentTimeMillis();			
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(17,logStr+ "[TBOHolidays] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||   total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");
				CallLog.info(17,logStr + " HotelCityResult Response XML for TBO =::"+responseXML);

				if(!responseXML.isEmpty()){
					tboUtil.parseHotelCityListResponse(responseXML,hotelResBean);
				}
			}
		}
		catch(Exception e){
			CallLog.printStackTrace(1,e);
		}

	}

	/**
	 * Builds a COUNTRY_CITY document from a country-list SOAP reply passed in as resp. For each
	 * Country it issues one city-list request, one after another, and nests the returned CITY
	 * entries under that country. The result is saved as TBOCountryCity.xml. An exception
	 * anywhere, including during one country's request, ends the whole build before the file is
	 * written.
	 */
	@Override
	public void getCountryCityXml(String resp) {
		logStr=logStr+"[getCountryCityXml]";
		FileWriter fw = null;
		String countryCityXML = null; 
		HotelCityRequestBean hotelReqBean;
		List<Element> hotelCountryRespDataList;
		List<Element> hotelCityRespDataList;
		StringBuilder builder = null;
		String errorCode = "";
		try{
			CallLog.info(17,logStr +SP_NAME+supplierConfigModal.getSupplierName());

			populateAllCredentials(supplierConfigModal);
			if(tboCredentials != null && !tboCredentials.isEmpty())
			{
				builder = new StringBuilder();
				Document document = ParamMappingUtil.parseXML(resp);
				Element rootEle = document.getRootElement();
				// The SOAP Body is found in the root element's own namespace, while the payload
				// elements below use the fixed namespace.
				Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
				Namespace ns = Namespace.getNamespace("http://TekTravel/HotelBookingApi");
				List<Element> hotelBookingDetailRespDataList =subEle.getChildren("CountryListResponse",ns);
				if(hotelBookingDetailRespDataList!=null && !hotelBookingDetailRespDataList.isEmpty())
				{
					// Takes the status from the first CountryListResponse only. A missing Status
					// element makes getChild return null, and the catch below handles the
					// resulting exception.
					errorCode = hotelBookingDetailRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
					// The null and empty tests add nothing beyond the last one: the list is only
					// processed when the code equals "01", ignoring case.
					if (errorCode != null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {

						hotelCountryRespDataList =hotelBookingDetailRespDataList.get(0).getChild("CountryList", ns).getChildren("Country",ns);
						if(hotelCountryRespDataList!=null && !hotelCountryRespDataList.isEmpty())
						{
							builder.append("<COUNTRY_CITY>");
							for(int i=0;i<hotelCountryRespDataList.size();i++)
							{
								Element countryDataElem = hotelCountryRespDataList.get(i);
								// A new bean is made for each country, so only the country code is
								// set when the city-list request is built.
								hotelReqBean=new HotelCityRequestBean();

								String countryName = countryDataElem.getAttributeValue("CountryName");
								String countryCode = countryDataElem.getAttributeValue("CountryCode");

								// Attribute values are inserted exactly as read. A country whose
								// attributes are missing is written with the text "null".
								builder.append("<COUNTRY CODE=\""+countryCode+"\" NAME=\""+countryName+"\">");

								hotelReqBean.setCountryCode(countryCode);

								String reqXML = tboUtil.prepareHotelCityListRequest(tboCredentials, hotelReqBean);

								SOAPCommunicator communicator = new SOAPCommunicator();
								countryCityXML = communicator.httpSoapConnection(tboCredentials.get(REQ_URL_STR),reqXML);
								// A null or empty city reply still produces the country element,
								// closed at the end of the loop, with no CITY children.
								if (countryCityXML != null && !"".equalsIgnoreCase(countryCityXML)) {
									Document cityDocument = ParamMappingUtil.parseXML(countryCityXML);
									Element cityRootEle = cityDocument.getRootElement();
									Element citySubEle = cityRootEle.getChild("Body", cityRootEle.getNamespace());
									Namespace cityNs = Namespace.getNamespace("http://TekTravel/HotelBookingApi");
									hotelCityRespDataList =citySubEle.getChildren("DestinationCityListResponse",cityNs);
									if(hotelCityRespDataList!=null && !hotelCityRespDataList.isEmpty())
									{
										// ns and cityNs have the same URI, so JDOM treats them as
										// equal and either one matches here. errorCode is reused
										// from the country check and overwritten.
										errorCode = hotelCityRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", cityNs);
										if (errorCode != null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {

											// The city elements come only from the first
											// DestinationCityListResponse; any later ones are
											// ignored.
											List<Element> hotelCityRespElemList = hotelCityRespDataList.get(0).getChild("CityList", ns).getChildren("City",cityNs);
											if(hotelCityRespElemList!=null && !hotelCityRespElemList.isEmpty())
											{
												for(int j=0;j<hotelCityRespElemList.size();j++)
												{
													Element cityDataElem=hotelCityRespElemList.get(j);
													String cityName = cityDataElem.getAttributeValue("CityName");
													String cityCode = cityDataElem.getAttributeValue("CityCode");
													builder.append("<CITY CODE=\""+cityCode+"\" NAME=\""+cityName+"\">"+"</CITY>");
												}
											}
										}
									}
								}	

								builder.append("</COUNTRY>");
							}
							builder.append("</COUNTRY_CITY>");
							// The file is written only when at least one country was found;
							// otherwise nothing is saved.
							CallLog.createXmlFiles(builder.toString(),PROD_NAME,"Country_City","TBOCountryCity.xml");
						}
					}
				}
			}

		}
		catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
		finally{
			try{
				if(fw != null){
					fw.close();
				}
			}
			catch(IOException e){
				CallLog.printStackTrace(1,e);
			}
		}
	}

}
