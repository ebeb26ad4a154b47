/*
 * Sends one hotel supplier operation per call over HTTPS and fills a response bean that the caller
 * supplies from the XML reply. A caller builds the connector with the config and the two beans for
 * one operation, then calls the matching method. Each method reloads credentials into a shared
 * map, copies the configured currency onto the request bean, times the round trip and hands
 * parsing to GTAUtil. Search, information, availability, booking and cancel write the request and
 * response XML to files through CallLog, while the other operations write the full XML into the
 * log. The credential map, currency code and log prefix are instance fields that persist between
 * calls on the same instance.
 */
package com.ws.services.hotel.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.base.HotelService;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelChargeConditionRequestBean;
import com.ws.services.hotel.bean.HotelChargeConditionResponseBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelEmergencyNumberRequestBean;
import com.ws.services.hotel.bean.HotelEmergencyNumberResponseBean;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelPriceBreakDownRequestBean;
import com.ws.services.hotel.bean.HotelPriceBreakDownResponseBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.connector.util.GTAUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.HotelUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Connector for the GTA hotel supplier. Each public method casts the request and response beans
 * given to the constructor to the types for that operation, loads credentials, builds request XML
 * through GTAUtil, posts it to the URL stored under the "gtaRequestUrl" credential and parses the
 * reply into the response bean. Results reach the caller only through the response bean. Every
 * exception, including a ClassCastException from a bean of the wrong type, is caught and logged,
 * so the caller gets no signal apart from an unfilled bean, except that a booking with no reply or
 * an exception sets an error message on its bean.
 */
public class GTAConnector implements HotelService {
	
	/**
	 * Log prefix shared by every method. Each method appends its own bracketed tag with +=, so
	 * after getHotelCountryResult and then getHotelCityResult on one instance the prefix reads
	 * "[GTAConnector][getHotelCountryResult][getHotelCityResult]".
	 */
	String logStr = "[GTAConnector]";
	/**
	 * Supplier configuration that supplies the supplier name for logging, the PCC id copied onto
	 * search responses, and the credential list read on every call.
	 */
	private SupplierConfigModal supplierConfigModal;
	/**
	 * Request bean for the operation this instance serves. Each method downcasts it to its own
	 * request type, so a method whose type does not match throws at the cast and ends in its catch
	 * block.
	 */
	private AbstractRequestBean abstractRequestBean;
	/**
	 * Response bean that each method downcasts to its own response type and fills in place. The
	 * caller reads the results from this same object after the call returns.
	 */
	private AbstractResponseBean abstractResponseBean;
	
	/**
	 * One helper used by every method, both to build the request XML from the credential map and
	 * request bean and to parse the reply into the response bean.
	 */
	GTAUtil gtaUtil = new GTAUtil();
	
	/**
	 * Label placed before the supplier name in the first log line of the search method.
	 */
	static final String SP_NAME = " Service Provider Name=";
	/**
	 * Credential name whose value is the endpoint every request is posted to. If the entry is
	 * missing, null is passed to RESTCommunicator as the URL.
	 */
	static final String REQ_URL = "gtaRequestUrl";
	/**
	 * Product folder name passed to CallLog.createXmlFiles for the search, information and booking
	 * files. Availability and cancel pass the literal "Hotels" instead.
	 */
	static final String PROD_NAME = "Hotels";
	/**
	 * Supplier type passed to RESTCommunicator by the search, price breakdown, emergency number
	 * and cancel calls. The other methods pass the literal "GTA" or null.
	 */
	static final String SUPP_TYPE = "GTA";
	/**
	 * Credential name that holds the currency code. When present, its value overrides the currency
	 * on each request bean before the XML is built.
	 */
	static final String CURR_CODE = "currencyCode";
	
	/**
	 * Last currency code read from the credentials. It stays "" until a map containing
	 * currencyCode is seen, and it keeps its value across later calls.
	 */
	String currencyCode 		  = "";
	
	/**
	 * Map from credential name to value, filled by populateAllCredentials. It is never cleared, so
	 * entries from earlier calls remain, and a later credential with the same name replaces the
	 * earlier value.
	 */
	private Map<String, String> gtaCredentials = new HashMap<String, String>();
	private static final String GTA_REQ_URL = "gtaRequestUrl";

	
	/**
	 * Stores the three references as given, without checking them. Nothing is loaded or sent until
	 * one of the operation methods is called.
	 */
	public GTAConnector(SupplierConfigModal supplierConfigModal,AbstractRequestBean abstractRequestBean,
			AbstractResponseBean abstractResponseBean) {
		this.supplierConfigModal 	= supplierConfigModal;
		this.abstractRequestBean 	= abstractRequestBean; 
		this.abstractResponseBean 	= abstractResponseBean; 
	}
		
	/**
	 * Runs a hotel price search. It proceeds only when credentials exist and the request bean
	 * reports isGtaValidReq, and the send sits inside the branch for a non-empty extra city list.
	 * A search with a null or empty getGdiCitiesList therefore sends nothing and leaves the
	 * response bean unchanged apart from its credential id.
	 */
	@Override
	public void getHotelSearchResult() {
		logStr += "[getHotelSearchResult]";
		String requestXML = null;
		String responseXML = null;
		try {
			// Start of the whole method, used for the total-time log at the end. That total covers
			// file writing and parsing as well as the HTTP call.
			long startReqResTime = System.currentTimeMillis();
			CallLog.info(22, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			HotelSearchRequestBean hotelSearchReqBean = (HotelSearchRequestBean)abstractRequestBean;
			HotelCommonSearchRespBean hotelCommonRespBean =  (HotelCommonSearchRespBean)abstractResponseBean;	
			
			// Credentials are reloaded before any check. If getCredential returns null, size()
			// throws and the catch below logs it.
			populateAllCredentials(supplierConfigModal);
			
			// The PCC id is copied onto the response even when the checks below skip the request.
			hotelCommonRespBean.setCredentialId(supplierConfigModal.getPccId());
			
			// The search method is the only one with a request-level gate, isGtaValidReq, in
			// addition to the non-empty credential check.
			if(this.gtaCredentials != null && !this.gtaCredentials.isEmpty() && hotelSearchReqBean.isGtaValidReq()){
				
				RESTCommunicator restCommunicator = new RESTCommunicator();
				
				// Without a currencyCode credential, the request bean keeps whatever currency it
				// already had.
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelSearchReqBean.setCurrencyCode(currencyCode);
				}
				
				String cityName = hotelSearchReqBean.getCityName();
				CallLog.info(22,"[GTA] ### Destination City:: "+cityName+" || Destination Country :: "+hotelSearchReqBean.getCountryName());
				List<String> citiesList = hotelSearchReqBean.getGdiCitiesList(); 
				// The extra city codes decide whether anything is sent: the merge, file writing,
				// HTTP call and parsing all run only inside this branch.
				if(citiesList != null && !citiesList.isEmpty()){
					// Merge the extra city codes into the GTA city code list, skipping ones already present
					StringBuilder cityCodeBuilder = new StringBuilder("");
					// Worked example: a GTA city code of "AAA,BBB" with citiesList ["BBB","CCC"]
					// gives "AAA,BBB,CCC". The split is on bare commas with no trimming, so an
					// original "AAA, BBB" yields " BBB", which does not equal "BBB" and lets BBB
					// be appended again.
					cityCodeBuilder.append(hotelSearchReqBean.getGtaCityCode());
					Iterator<String> itr = citiesList.iterator();
					while(itr.hasNext()){
						String obj = itr.next();
						// Exact match per code against the original GTA city codes, so a code listed
						// twice in citiesList is appended twice. A null GTA city code throws here,
						// and the catch below logs it.
						if(!Arrays.asList(hotelSearchReqBean.getGtaCityCode().split(",")).contains(obj)){
							cityCodeBuilder.append(",")
										   .append(obj);
						}
					}
					// The merged list replaces the bean's GTA city code, so the bean passed to
					// prepareHotelSearchRequest below carries every merged code.
					hotelSearchReqBean.setGtaCityCode(String.valueOf(cityCodeBuilder));
					
					// One timestamp shared by both file names pairs each request file with its
					// response file. The names also embed the agency code, the merged city codes
					// and the city name, for example GTASrchRq_AG1_AAA,BBB_Paris_<timestamp>.xml.
					String timeStamp 	   = HotelUtil.getCurrentTimeStamp();
					String reqXMLFileName  = "GTASrchRq"+ "_" +hotelSearchReqBean.getAgencyCode()+"_"+String.valueOf(cityCodeBuilder)+"_"+cityName+"_"+timeStamp+".xml";
					String respXMLFileName = "GTASrchRs"+ "_" +hotelSearchReqBean.getAgencyCode()+"_"+String.valueOf(cityCodeBuilder)+"_"+cityName+"_"+timeStamp+".xml";
					
					// The conversion rate is copied from the request to the response before the
					// call, so it is set even if the reply is later skipped as an error.
					hotelCommonRespBean.setGtaCurrConRate(hotelSearchReqBean.getGtaCurrConRate());
					
					requestXML = gtaUtil.prepareHotelSearchRequest(gtaCredentials, hotelSearchReqBean);
					CallLog.createXmlFiles(requestXML, PROD_NAME, "Hotel_Search", reqXMLFileName);
					CallLog.info(109,hotelSearchReqBean.getAgencyCode()+"=>GTA search req sent to supplier for city="+cityName);
					
					// Only the HTTP call is timed here, and this interval is what goes into the
					// supplier response time below.
					long startTime = System.currentTimeMillis();
					// Posts with the request name SearchHotelPriceRequest. A URL missing from the
					// credentials is passed through as null.
					responseXML = restCommunicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML, SUPP_TYPE, "SearchHotelPriceRequest");
					long endTime = System.currentTimeMillis();
					
					
					CallLog.info(109,hotelSearchReqBean.getAgencyCode()+"=>GTA search resp recieved from supplier for city="+cityName);
					
					// The response file is written before the error check, so error replies are
					// kept on disk as well.
					CallLog.createXmlFiles(responseXML, PROD_NAME, "Hotel_Search", respXMLFileName);
					
					// Any occurrence of the text errorCode anywhere in the reply, even inside
					// hotel data, makes the whole reply be skipped rather than parsed.
					if(responseXML != null && !"".equalsIgnoreCase(responseXML) && !responseXML.contains("errorCode")){
						long parsingStartTime = System.currentTimeMillis();
						gtaUtil.parseHotelSearchResponse(responseXML, hotelSearchReqBean, hotelCommonRespBean);
						long parsingEndTime = System.currentTimeMillis();
						CallLog.info(109,hotelSearchReqBean.getAgencyCode()+"=>"+"[GTA] ### resp parsing total time for city ::: "+ cityName +" || "+(parsingEndTime-parsingStartTime));
					}

					// Appends this supplier's HTTP time to the response-time record on the bean. A
					// record holding "" and an 850 ms call becomes "[GTA#850]". This runs whether
					// or not the reply was parsed.
					hotelCommonRespBean.setSupplierRespTime(hotelCommonRespBean.getSupplierRespTime().append("[GTA#").append((endTime - startTime)).append("]"));
					CallLog.info(109,"[GTA] ### Total Req - Res Time(millisecs) ::: "+(System.currentTimeMillis() - startReqResTime));
				}				
			}
		} catch (Exception e) {
			// Failures from the casts, the merge, file writing or parsing all land here. Anything
			// already set on the response bean before the failure stays set.
			CallLog.printStackTrace(23, e);
		}	
	}

	/**
	 * Fetches the supplier's country list. Unlike search, it parses any non-null, non-empty reply
	 * with no errorCode check, and it writes both XML documents into the log rather than to files.
	 */
	@Override
	public void getHotelCountryResult() {
		logStr += "[getHotelCountryResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		try {
			CallLog.info(23, logStr+" Service Provider Name ::::="+supplierConfigModal.getSupplierName());
			HotelCountryRequestBean hotelCountryRequestBean = (HotelCountryRequestBean)abstractRequestBean;
			HotelCountryResponseBean hotelCountryResponseBean = (HotelCountryResponseBean)abstractResponseBean;
			
			populateAllCredentials(supplierConfigModal);
			
			if(this.gtaCredentials != null && !this.gtaCredentials.isEmpty()){
				
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelCountryRequestBean.setCurrencyCode(currencyCode);
				}
				
				requestXML = gtaUtil.prepareHotelCountryRequest(gtaCredentials , hotelCountryRequestBean);
				CallLog.info(23, logStr+" Request XML for getHotelCountryResult GTA:===::"+requestXML);		
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML, "GTA" ,"SearchCountryRequest");
				endTime = System.currentTimeMillis();
				// Whole seconds by integer division, so a 2750 ms call logs 2 seconds next to the
				// exact 2750 milliseconds.
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");		
				CallLog.info(23, logStr+" Response XML for getHotelCountryResult GTA====="+responseXML);			
				
				// Comparing with "" is a plain emptiness test. A null or empty reply skips parsing
				// and leaves the country bean unfilled, with no error set.
				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseHotelCountryListResponse(responseXML, hotelCountryResponseBean);
				}								
			}
		} catch (Exception e) {	
			CallLog.printStackTrace(23, e);
		}
	}
	
	/**
	 * Fetches cities for the request bean's criteria. It sends through
	 * handleCityRequestHttpForGta, which takes only the URL and XML, instead of handleRequestHttps
	 * with a supplier type and request name.
	 */
	@Override
	public void getHotelCityResult() {
		logStr += "[getHotelCityResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		try {
			CallLog.info(23, logStr+" Service Provider Name ::::="+supplierConfigModal.getSupplierName());
			HotelCityRequestBean hotelCityRequestBean = (HotelCityRequestBean)abstractRequestBean; 
			HotelCityResponseBean hotelCityResponseBean = (HotelCityResponseBean) abstractResponseBean;
			
			populateAllCredentials(supplierConfigModal);
			
			// An empty credential map skips the request entirely, and the city bean stays as the
			// caller created it.
			if(this.gtaCredentials != null && !this.gtaCredentials.isEmpty()){				
				
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelCityRequestBean.setCurrencyCode(currencyCode);
				}
				
				requestXML = gtaUtil.prepareHotelCityRequest(gtaCredentials , hotelCityRequestBean);
				CallLog.info(23, logStr+" Request XML for getHotelCityResult GTA:===::"+requestXML);
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				// This is the one call in the class that does not go through handleRequestHttps.
				responseXML = communicator.handleCityRequestHttpForGta(gtaCredentials.get(REQ_URL), requestXML);
				endTime = System.currentTimeMillis();
				
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");					
				
				CallLog.info(23,logStr+" Response XML for getHotelCityResult GTA====="+responseXML);			
				
				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseHotelCityListResponse(responseXML, hotelCityResponseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
	}

	/**
	 * Fetches item information for a hotel. The request and reply are written to Hotel_Info files
	 * whose names share a timestamp taken before the try.
	 */
	@Override
	public void getHotelInformationResult() {
		// A leading space makes this tag differ from the others in the accumulated prefix.
		logStr += " [getHotelInformationResult]";
		String responseXML = null;
		String requestXML = null;
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		try {
			CallLog.info(23, logStr+" Service Provider Name="+supplierConfigModal.getSupplierName());
			HotelInformationRequestBean hotelReqBean  = (HotelInformationRequestBean)abstractRequestBean; 
			HotelInformationResponseBean hotelResBean  = (HotelInformationResponseBean)abstractResponseBean;
			String reqXMLFileName = "GTAHtlInfoReq"+"_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "GTAHtlInfoResp"+"_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			// Credentials are loaded after the file names are built, and a null agency code
			// appears as the text null in both names.
			populateAllCredentials(supplierConfigModal);
			
			if(this.gtaCredentials != null && !this.gtaCredentials.isEmpty()){
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				requestXML = gtaUtil.prepareHotelInformationRequest(gtaCredentials , hotelReqBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Hotel_Info", reqXMLFileName);
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				// Posts with the request name SearchItemInformationRequest. The reply file below
				// is written whether or not the reply is empty.
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML, "GTA" ,"SearchItemInformationRequest");
				endTime = System.currentTimeMillis();
				
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");						
				
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Hotel_Info", respXMLFileName);
				
				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseHotelInformationResponse(responseXML, hotelResBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
	}

	/**
	 * Requests a price breakdown for the hotel in the request bean and parses a non-empty reply
	 * into the breakdown bean. The XML goes to the log, not to files.
	 */
	@Override
	public void getHotelPriceBreakDownResult() {
		logStr += "[getHotelPriceBreakDownResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		try {
			CallLog.info(23, logStr+" Service Provider Name="+supplierConfigModal.getSupplierName());
			HotelPriceBreakDownRequestBean hotelReqBean = (HotelPriceBreakDownRequestBean) abstractRequestBean; 
			HotelPriceBreakDownResponseBean hotelResBean = (HotelPriceBreakDownResponseBean)abstractResponseBean;
			
			populateAllCredentials(supplierConfigModal);
			
			if(this.gtaCredentials != null && !this.gtaCredentials.isEmpty()){	
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				requestXML = gtaUtil.prepareHotelPriceBreakDownRequest(gtaCredentials , hotelReqBean);
				CallLog.info(23, logStr+" Request XML for getHotelPriceBreakDownResult GTA:::"+requestXML);
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML, SUPP_TYPE, "HotelPriceBreakdownRequest");
				endTime = System.currentTimeMillis();
				
				// These two values feed only the log line below and are not stored on either bean.
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");						
				CallLog.info(23, logStr+" Response XML for getHotelPriceBreakDownResult GTA="+responseXML);			
				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseHotelPriceBreakDownResponse(responseXML, hotelResBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}		
	}

	/**
	 * Looks up emergency number data with the request name SearchAOTNumberRequest. A non-empty
	 * reply is parsed by parseEmergencyNumberResponse, and the XML goes to the log.
	 */
	@Override
	public void getHotelEmergencyNumberResult() {
		logStr += "[getHotelEmergencyNumberResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		try {
			CallLog.info(23, logStr+" Service Provider Name="+supplierConfigModal.getSupplierName());
			HotelEmergencyNumberRequestBean hotelReqBean = (HotelEmergencyNumberRequestBean)abstractRequestBean; 
			HotelEmergencyNumberResponseBean hotelResponseBean = (HotelEmergencyNumberResponseBean)abstractResponseBean; 
			
			populateAllCredentials(supplierConfigModal);
			
			if(this.gtaCredentials != null && !this.gtaCredentials.isEmpty()){	
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				requestXML = gtaUtil.prepareHotelEmergencyNumberRequest(gtaCredentials , hotelReqBean);				
				CallLog.info(23, logStr+" Request XML for getHotelEmergencyNumberResult GTA:::"+requestXML);
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML, SUPP_TYPE, "SearchAOTNumberRequest");
				endTime = System.currentTimeMillis();
				
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");						
				CallLog.info(23, logStr+" Response XML for getHotelEmergencyNumberResult GTA="+responseXML);			
					
				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseEmergencyNumberResponse(responseXML, hotelResponseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
	}
	/**
	 * Checks availability and pricing. Files go under the Avail_Pricing folder using the literal
	 * values "Hotels" and "GTA", which equal PROD_NAME and SUPP_TYPE.
	 */
	@Override
	public void getAvailabilityAndPricing() {
		logStr += "[getAvailabilityAndPricing]";
		String requestXML = null;
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		// Taken once before the try, so the request and response file names carry the same
		// timestamp.
		String timeStamp 	   = HotelUtil.getCurrentTimeStamp();
		 
		try {
			
			CallLog.info(23, logStr+" Service Provider Name="+supplierConfigModal.getSupplierName());
			
			HotelAvailAndPricingReqBean hotelReqBean = (HotelAvailAndPricingReqBean)abstractRequestBean;
			HotelAvailAndPricingRespBean hotelResBean = (HotelAvailAndPricingRespBean)abstractResponseBean;
			
			String reqXMLFileName  = "GTAAvailAndPricingReq"+"_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "GTAAvailAndPricingResp"+"_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			populateAllCredentials(supplierConfigModal);
			if(gtaCredentials != null && !gtaCredentials.isEmpty()){
				
				if(gtaCredentials.get(CURR_CODE) != null){
					// Writes the same instance field as the other methods, so the value persists
					// for later calls on this instance.
					this.currencyCode = gtaCredentials.get(CURR_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				
				requestXML   = gtaUtil.prepareAvailAndPricingReq(gtaCredentials, hotelReqBean);
				
				CallLog.createXmlFiles(requestXML, "Hotels", "Avail_Pricing", reqXMLFileName);
				
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML, "GTA", "AvailAndPricing");
				endTime = System.currentTimeMillis();
				
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");						
				
				CallLog.createXmlFiles(responseXML, "Hotels", "Avail_Pricing", respXMLFileName);
				
				// isEmpty tests the same condition as the comparisons with "" in the other
				// methods.
				if(responseXML != null && !(responseXML.isEmpty())){
					gtaUtil.parseAvailAndPricingResp(responseXML, hotelResBean);
				}
			}
			
		} catch (Exception e) {
			// Unlike the other methods, the exception is passed to CallLog.info rather than
			// printStackTrace.
			CallLog.info(23, e);
		}
	}
	
	/**
	 * Places a booking. Besides the error message set on an empty reply or an exception, an empty
	 * credential map skips the send and leaves no error message on the bean. The caller then
	 * cannot tell that case apart from a parse that set nothing.
	 */
	@Override
	public void getHotelBookingResult() {
		logStr += "[getHotelBookingResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		String timeStamp 	   = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(23, logStr+" Service Provider Name="+supplierConfigModal.getSupplierName());
			HotelBookRequestBean hotelReqBean = (HotelBookRequestBean)abstractRequestBean; 
			HotelBookResponseBean hotelResponseBean = (HotelBookResponseBean)abstractResponseBean; 
			
			String reqXMLFileName  = "GTABookingReq"+"_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "GTABookingResp"+"_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			populateAllCredentials(supplierConfigModal);
			if(this.gtaCredentials != null && !this.gtaCredentials.isEmpty()){
			
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				
				// The currency copied above is already on the bean when the booking XML is built
				// from it.
				requestXML = gtaUtil.prepareHotelBookRequest(gtaCredentials , hotelReqBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Booking", reqXMLFileName);
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				// A booking is sent at most once per call. On an exception or no reply the bean
				// carries an error message, and nothing is retried.
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML, "GTA" ,"AddBookingRequest");
				endTime = System.currentTimeMillis();
				
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");						
				
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking", respXMLFileName);
				
				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseHotelBookingResponse(responseXML, hotelResponseBean);
				} else {
					// Reached for a null or empty reply. A non-empty reply, including a supplier
					// error document, goes to the parser instead.
					hotelResponseBean.setErrorMsg("Error while booking hotel, Please try again..!!");
				}
			}
		} catch (Exception e) {
			((HotelBookResponseBean)abstractResponseBean).setErrorMsg("Error while booking hotel, Please try again..!!");
			// The error message is set before logging by casting the stored bean again, because
			// the local variable is scoped to the try block.
			CallLog.printStackTrace(23, e);
		}		
	}

	/**
	 * Sends an amendment and parses a non-empty reply into the amend bean. It is the only method
	 * that passes null for both the supplier type and the request name to handleRequestHttps.
	 */
	@Override
	public void getHotelAmendResult() {
		logStr += "[getHotelAmendResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		try {
			CallLog.info(23, logStr+" Service Provider Name="+supplierConfigModal.getSupplierName());
			HotelAmendRequestBean hotelReqBean = (HotelAmendRequestBean)abstractRequestBean; 
			HotelAmendResponseBean hotelResponseBean = (HotelAmendResponseBean)abstractResponseBean; 
			
			populateAllCredentials(supplierConfigModal);
			
			if(this.gtaCredentials != null && !this.gtaCredentials.isEmpty()){	
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				requestXML = gtaUtil.prepareHotelAmendRequest(gtaCredentials , hotelReqBean);				
				CallLog.info(23, logStr+" Request XML for getHotelAmendResultgetHotelAmendResult GTA:::"+requestXML);
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML,null, null);
				endTime = System.currentTimeMillis();
				
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");						
				
				CallLog.info(23, logStr+" Response XML for getHotelSearchResult GTA="+responseXML);			

				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseHotelAmendmentResponse(responseXML, hotelResponseBean);
				}
			}
			
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
	}

	/**
	 * Cancels a booking, writing the request and response to Cancel files. As in the other methods
	 * apart from booking, a missing reply leaves the cancel bean without any error message.
	 */
	@Override
	public void getHotelCancelResult() {		
		logStr += "[getHotelCancelResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		String timeStamp 	   = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(23, logStr+" Service Provider Name="+supplierConfigModal.getSupplierName());
			HotelCancelRequestBean hotelReqBean = (HotelCancelRequestBean)abstractRequestBean; 
			HotelCancelResponseBean hotelResponseBean = (HotelCancelResponseBean)abstractResponseBean; 
			
			String reqXMLFileName  = "GTACancelReq"+"_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "GTACancelResp"+"_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			populateAllCredentials(supplierConfigModal);
			
			if(gtaCredentials != null && !gtaCredentials.isEmpty()){	
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				requestXML = gtaUtil.prepareHotelCancelRequest(gtaCredentials, hotelReqBean);
				CallLog.createXmlFiles(requestXML, "Hotels", "Cancel", reqXMLFileName);
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				// Posts with the request name CancelBookingRequest. The reply file below is
				// written before the emptiness check.
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML,SUPP_TYPE , "CancelBookingRequest");
				endTime = System.currentTimeMillis();
				
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");						
				
				CallLog.createXmlFiles(responseXML, "Hotels", "Cancel", respXMLFileName);
				
				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseHotelCancelResponse(responseXML, hotelResponseBean);
				}
			}
			
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
		
	}

	/**
	 * Fetches charge conditions, passing a null supplier type with the request name
	 * SearchChargeConditionsRequest. A non-empty reply is parsed into the charge condition bean.
	 */
	@Override
	public void getHotelChargeConditionResult() {		
		logStr += "[getHotelChargeConditionResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		try {
			CallLog.info(23, logStr+" Service Provider Name="+supplierConfigModal.getSupplierName());
			HotelChargeConditionRequestBean hotelReqBean = (HotelChargeConditionRequestBean)abstractRequestBean; 
			HotelChargeConditionResponseBean hotelRespBean = (HotelChargeConditionResponseBean)abstractResponseBean; 
			
			populateAllCredentials(supplierConfigModal);
			
			if(gtaCredentials != null && !gtaCredentials.isEmpty()){				
				if (gtaCredentials.get(CURR_CODE) != null){
					currencyCode = gtaCredentials.get(CURR_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				
				requestXML = gtaUtil.prepareHotelChargeRequest(gtaCredentials, hotelReqBean);
				CallLog.info(23, logStr+" Request XML :::"+requestXML);

				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(gtaCredentials.get(REQ_URL), requestXML, null, "SearchChargeConditionsRequest");
				endTime = System.currentTimeMillis();
					
				totalTime = (endTime-startTime)/1000;
				totalTimeInMillis = (endTime-startTime);
				CallLog.info(23,logStr+"[GTADynamic] ### Supplier::: Request Sending Time(millisecs) :::"+startTime+" || Response Receiving Time(millisecs):::"+endTime+" ||  total response time(secs) ::: "+totalTime+" seconds || time(millisecs)::"+totalTimeInMillis+" milliseconds");						
					
				CallLog.info(23, logStr+" Response XML="+responseXML);
				
				if(responseXML != null && !"".equalsIgnoreCase(responseXML)){
					gtaUtil.parseHotelChargeConditionsResponse(responseXML, hotelRespBean); 
				}
			}			
		}  catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}		
	}

	/**
	 * Copies every credential from the config into gtaCredentials, keyed by credential name.
	 * Entries are added and never removed. If the list repeats a name, the later value wins, and
	 * an empty list leaves the map as it was, so on a first call every operation then skips its
	 * request. The method is public, so a direct call outside the operation methods lets its
	 * exceptions escape.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		// Throws NullPointerException if getCredential returns null. The operation methods catch
		// it.
		CallLog.info(23, "GTA credentialsL size: = "+credentialsL.size());
		CredentialConfigModel credModel;
		for(int i=0; i<credentialsL.size(); i++)
		{
			credModel = credentialsL.get(i);
			CallLog.info(23, "i = "+ i+"||"+ credModel.getCredentialName());
			// HashMap accepts a null credential name as its single null key, and a null value is
			// stored like any other.
			gtaCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
		// Only the key set is logged here, so credential values do not reach the log from this
		// method.
		CallLog.info(23, "GTA credentials:"+gtaCredentials.keySet());
	}
}
