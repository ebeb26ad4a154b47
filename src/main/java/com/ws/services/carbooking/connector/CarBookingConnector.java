/*
 * Sends car rental supplier operations over HTTPS and fills the caller's response bean with the
 * parsed reply. Every operation follows the same path. It casts the request and response beans
 * given to the constructor to the types that operation needs, copies the supplier's credentials
 * into a map, and has CarBookingHelper build an XML request from that map and the request bean. It
 * then sends the XML through RESTCommunicator.httpsReqForCarBooking and hands a non-empty reply
 * back to the helper to parse into the response bean. Operations return nothing, so callers read
 * results from the bean they passed in. Each request and response body is written through
 * CallLog.createXmlFiles, and any exception is caught and logged, never rethrown.
 */
package com.ws.services.carbooking.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.carbooking.base.CarBookingService;
import com.ws.services.carbooking.bean.CBAmendRequestBean;
import com.ws.services.carbooking.bean.CBAmendResponseBean;
import com.ws.services.carbooking.bean.CBBookingInfoRespBean;
import com.ws.services.carbooking.bean.CBBookingStatusRespBean;
import com.ws.services.carbooking.bean.CBExtraInfoRespBean;
import com.ws.services.carbooking.bean.CBExtrasListRequestBean;
import com.ws.services.carbooking.bean.CBPaymentMethodRespBean;
import com.ws.services.carbooking.bean.CBRentalTermsRespBean;
import com.ws.services.carbooking.bean.CarBookingRequestBean;
import com.ws.services.carbooking.bean.CarBookingResponseBean;
import com.ws.services.carbooking.bean.CarRentalBookingReqBean;
import com.ws.services.carbooking.bean.CarRentalBookingRespBean;
import com.ws.services.carbooking.bean.CarRentalCancellationRespBean;
import com.ws.services.carbooking.bean.CarRentalSearchReqBean;
import com.ws.services.carbooking.bean.CarRentalSearchRespBean;
import com.ws.services.carbooking.connector.util.CarBookingHelper;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.util.CallLog;
import com.ws.services.util.CarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance is tied to a single request/response bean pair, and each operation expects
 * particular subclasses of those beans. Calling an operation whose casts do not match the
 * constructor arguments throws ClassCastException inside that operation's try block. The exception
 * is logged and the method returns with the response bean untouched, so a caller must pick the
 * operation that matches the beans it built.
 */
public class CarBookingConnector implements CarBookingService {

	/**
	 * Log prefix that each operation extends by reassigning it with its own bracketed tag. It is
	 * not reset afterwards, so on a reused instance the tags pile up. For example, a search
	 * followed by a booking logs the prefix
	 * "[CarBookingConnector][getCRSearchResult][getMakeBookingResult]".
	 */
	String logStr = "[CarBookingConnector]";
	
	/**
	 * Supplies the supplier name for the first log line of every operation and the credential list
	 * that populateAllCredentials copies into carBookingCredentials.
	 */
	private SupplierConfigModal supplierConfigModal;
	
	/**
	 * Generic request bean that each operation downcasts. Most operations use
	 * CarBookingRequestBean. Search, the booking and quote operations, extras and amend need their
	 * own subclasses. All of them must provide getAgencyCode, which every operation uses for its
	 * dump file names.
	 */
	private AbstractRequestBean abstractRequestBean;
	
	/**
	 * Generic response bean that each operation downcasts and that the helper's parse methods fill
	 * in place. It is the only channel through which results reach the caller.
	 */
	private AbstractResponseBean abstractResponseBean;
	
	/**
	 * Builds each operation's request XML from the credential map and the request bean, and parses
	 * the matching reply into the response bean. One helper instance serves every operation of
	 * this connector.
	 */
	CarBookingHelper carBookHelper = new CarBookingHelper();
	
	/**
	 * Sits between logStr and the supplier name in the first log line of each operation.
	 */
	static final String SP_NAME = " Service Provider Name=";
	
	static final String REQ_STR = " Car Rental Request XML=";
	
	static final String RESP_STR = "Car Rental Response XML=";
	
	static final String REQ_URL_STR="CarBookingRequestUrl";
	
	/**
	 * Maps credential name to value. populateAllCredentials fills it, and it is then passed to
	 * both the helper and RESTCommunicator. It is never cleared, so later operations on the same
	 * instance re-put the same names over the old values. If it stays empty, operations skip
	 * building and sending their request.
	 */
	private Map<String,String> carBookingCredentials=new HashMap<String, String>();
	
	/**
	 * Product argument given to every createXmlFiles call, so all car request and response dumps
	 * are filed under "Cars" with a per-operation category.
	 */
	static final String PROD_NAME="Cars";
	
	/**
	 * Stores the three references without validation. A null supplierConfigModal only shows up
	 * later, as a NullPointerException caught inside whichever operation runs first.
	 */
	public CarBookingConnector(SupplierConfigModal supplierConfigModal,AbstractRequestBean abstractRequestBean,AbstractResponseBean abstractResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean=abstractRequestBean;
		this.abstractResponseBean=abstractResponseBean;
	}
	
	/**
	 * Loads pick-up countries into a CarBookingResponseBean. The step order matters. Credentials
	 * are loaded before the helper builds the XML. The request is dumped before sending, so it is
	 * kept even if the HTTP call throws. The reply is dumped before parsing, so a reply that fails
	 * to parse is still on disk.
	 */
	@Override
	public void getPickUpCountryList() {
		logStr = logStr + "[getPickUpCountryList]";
		String responseXML = null;
		String searchRequestXML = "";
		// Read once per call, so the request and response dumps share the same suffix and can be
		// paired. With agency code "AG1" the names become PickUpCountrySrchRq_AG1_<ts>.xml and
		// PickUpCountryResp_AG1_<ts>.xml.
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			// searchRequest Bean
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean actCommonRespBean = (CarBookingResponseBean) abstractResponseBean;
			// Must run before the helper builds the request, because the helper reads credential
			// values from the map filled here.
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "PickUpCountrySrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "PickUpCountryResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			// When the supplier has no credentials, no XML is built, nothing is sent, no dump
			// files are written, and the response bean keeps whatever it held on entry.
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.preparePickUpCountryListReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "PickUpCountry", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				// A new communicator is created for each call. Every operation in this class calls
				// the same httpsReqForCarBooking method with the same map, so operations differ
				// only in the XML body the helper builds.
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "PickUpCountry", respXMLFileName);
				// A null or empty reply skips parsing, so the caller gets an unfilled bean rather
				// than an exception. The reply is still handed to createXmlFiles just above,
				// whatever its content.
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parsePickUpCountryListResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			// Errors from the casts, credential loading, XML building, the HTTP call or parsing
			// all end here. Because nothing is rethrown, a caller can only judge success from what
			// the response bean contains.
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Same flow as getPickUpCountryList, with the same bean types. It uses the pick-up location
	 * builder and parser and dumps under the "PickUpLocation" category.
	 */
	@Override
	public void getPickUpLocationList() {
		logStr = logStr + "[getPickUpLocationList]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			// searchRequest Bean
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean actCommonRespBean = (CarBookingResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "PickUpLocationSrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "PickUpLocationResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.preparePickUpLocationListReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "PickUpLocation", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "PickUpLocation", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parsePickUpLocationListResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Drop-off counterpart of getPickUpCountryList, also filling a CarBookingResponseBean. Files
	 * are named DropOffCountrySrchRq_ and DropOffCountryResp_ plus the agency code and timestamp.
	 */
	@Override
	public void getDropOffCountryList() {
		logStr = logStr + "[getDropOffCountryList]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			// searchRequest Bean
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean actCommonRespBean = (CarBookingResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "DropOffCountrySrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "DropOffCountryResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareDropOffCountryListReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "DropOffCountry", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "DropOffCountry", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseDropOffCountryListResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Fetches drop-off cities into a CarBookingResponseBean through prepareDropOffCityListReq and
	 * parseDropOffCityListResponse, dumping under "DropOffCity".
	 */
	@Override
	public void getDropOffCityList() {
		logStr = logStr + "[getDropOffCityList]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			// searchRequest Bean
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean actCommonRespBean = (CarBookingResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "DropOffCitySrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "DropOffCityResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareDropOffCityListReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "DropOffCity", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "DropOffCity", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseDropOffCityListResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Fetches drop-off locations into a CarBookingResponseBean. The flow and the order of
	 * credential loading, dumping and parsing match the other lookup operations.
	 */
	@Override
	public void getDropOffLocationList() {
		logStr = logStr + "[getDropOffLocationList]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean actCommonRespBean = (CarBookingResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "DropOffLocationSrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "DropOffLocationResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareDropOffLocationListReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "DropOffLocation", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "DropOffLocation", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseDropOffLocationListResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Fetches pick-up cities with the same bean pair as the country and location lookups, dumping
	 * under "PickUpCity".
	 */
	@Override
	public void getPickUpCityList() {
		logStr = logStr + "[getPickUpCityList]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean actCommonRespBean = (CarBookingResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "PickUpCitySrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "PickUpCityResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.preparePickUpCityListReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "PickUpCity", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "PickUpCity", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parsePickUpCityListResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Asks for pick-up opening times using a plain CarBookingRequestBean and fills a
	 * CarBookingResponseBean through parsePickUpOpenTimeResponse.
	 */
	@Override
	public void getPickUpOpenTime() {
		logStr = logStr + "[getPickUpOpenTime]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean actCommonRespBean = (CarBookingResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "PickUpOpenTimeSrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "PickUpOpenTimeResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.preparePickUpOpenTimeReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "PickUpOpenTime", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "PickUpOpenTime", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parsePickUpOpenTimeResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Drop-off twin of getPickUpOpenTime. It has the same bean types but its own builder, parser
	 * and "DropOffOpenTime" dump category.
	 */
	@Override
	public void getDropOffOpenTime() {
		logStr = logStr + "[getDropOffOpenTime]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean actCommonRespBean = (CarBookingResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "DropOffOpenTimeSrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "DropOffOpenTimeResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareDropOffOpenTimeReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "DropOffOpenTime", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "DropOffOpenTime", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseDropOffOpenTimeResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Unlike the lookup operations, this needs the response bean to be a CBPaymentMethodRespBean.
	 * With any other type the cast throws and the call is only logged. Dumps use the
	 * "Payment_Method" category.
	 */
	@Override
	public void getPaymentMethodList() {
		logStr = logStr + "[getPaymentMethodList]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CBPaymentMethodRespBean actCommonRespBean = (CBPaymentMethodRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "PaymentMethodSrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "PaymentMethodResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.preparePaymentMethodListReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Payment_Method", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Payment_Method", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parsePaymentMethodListResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Requires a CBRentalTermsRespBean as the response bean and a CarBookingRequestBean as the
	 * request. The reply is parsed by parseRentalTermsResponse and dumped under "Rental_Terms".
	 */
	@Override
	public void getRentalTerms() {
		logStr = logStr + "[getRentalTerms]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CBRentalTermsRespBean actCommonRespBean = (CBRentalTermsRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "RentalTermsSrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "RentalTermsResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareRentalTermsReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Rental_Terms", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Rental_Terms", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseRentalTermsResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Both beans are specific here. The request must be a CBExtrasListRequestBean, which also
	 * supplies the agency code for the file names, and the response must be a CBExtraInfoRespBean.
	 */
	@Override
	public void getExtrasList() {
		logStr = logStr + "[getExtrasList]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CBExtrasListRequestBean actSearchReqBean = (CBExtrasListRequestBean) abstractRequestBean;
			CBExtraInfoRespBean actCommonRespBean = (CBExtraInfoRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "ExtrasListSrchRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "ExtrasListResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareExtrasListReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Extras_List", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Extras_List", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseExtrasListResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}

	/**
	 * Copies each CredentialConfigModel name/value pair into carBookingCredentials in list order,
	 * so when a name appears twice the later value wins. Entries from earlier calls stay, because
	 * the map is never cleared. An empty list leaves the map unchanged, and on a fresh instance
	 * that makes every operation skip its request. A null list throws NullPointerException at
	 * size(), which the calling operation catches.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		CallLog.info(122, "CarBooking credentialsL size: = " + credentialsL.size());
		for (int i = 0; i < credentialsL.size(); i++) {
			CredentialConfigModel credModel = credentialsL.get(i);
			CallLog.info(1, "i = " + i +"||" +  credModel.getCredentialName());
			carBookingCredentials.put(credModel.getCredentialName(),credModel.getCredentialValue());
		}
		CallLog.info(122, "CarBooking credentials:" + carBookingCredentials.keySet());
	}
	
	/**
	 * Runs the car availability search. The request must be a CarRentalSearchReqBean and the
	 * response a CarRentalSearchRespBean, which parseCRSearchResponse fills. Files are named like
	 * CarSrchRq_AG1_<ts>.xml.
	 */
	@Override
	public void getCRSearchResult() {
		logStr = logStr + "[getCRSearchResult]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarRentalSearchReqBean requestBean = (CarRentalSearchReqBean) abstractRequestBean;
			CarRentalSearchRespBean responseBean = (CarRentalSearchRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "CarSrchRq_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "CarSrchResp_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareCRSearchReq(carBookingCredentials, requestBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Car_Search", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Car_Search", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseCRSearchResponse(responseXML, responseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Places a booking from a CarRentalBookingReqBean. The reply goes through
	 * parseBookingAndSaveQuoteResp, the same parser getSaveQuoteResult uses, so both fill a
	 * CarRentalBookingRespBean the same way.
	 */
	@Override
	public void getMakeBookingResult() {
		logStr = logStr + "[getMakeBookingResult]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarRentalBookingReqBean requestBean = (CarRentalBookingReqBean) abstractRequestBean;
			CarRentalBookingRespBean responseBean = (CarRentalBookingRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "BookingRq_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "BookingResp_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareBookingReq(carBookingCredentials, requestBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Booking", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseBookingAndSaveQuoteResp(responseXML, responseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Uses the same bean types and parser as getMakeBookingResult. Only the request builder
	 * (prepareSaveQuoteReq), the "Save_Quote" category and the SaveQuoteRq_ / SaveQuoteResp_ file
	 * prefixes differ.
	 */
	@Override
	public void getSaveQuoteResult() {
		logStr = logStr + "[getSaveQuoteResult]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarRentalBookingReqBean requestBean = (CarRentalBookingReqBean) abstractRequestBean;
			CarRentalBookingRespBean responseBean = (CarRentalBookingRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "SaveQuoteRq_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "SaveQuoteResp_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareSaveQuoteReq(carBookingCredentials, requestBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Save_Quote", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Save_Quote", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseBookingAndSaveQuoteResp(responseXML, responseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}

	/**
	 * Uses the same CarRentalBookingReqBean / CarRentalBookingRespBean pair as booking and save
	 * quote. The reply is read by the separate parseConvertQuoteResp rather than the shared
	 * booking parser.
	 */
	@Override
	public void getConvertQuoteResult() {
		logStr = logStr + "[getConvertQuoteResult]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarRentalBookingReqBean requestBean = (CarRentalBookingReqBean) abstractRequestBean;
			CarRentalBookingRespBean responseBean = (CarRentalBookingRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "ConvertQuoteRq_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "ConvertQuoteResp_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareConvertQuoteReq(carBookingCredentials, requestBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Convert_Quote", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Convert_Quote", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseConvertQuoteResp(responseXML, responseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Retrieves booking details into a CBBookingInfoRespBean, built from a plain
	 * CarBookingRequestBean. It dumps under "Booking_Info".
	 */
	@Override
	public void getBookingInfo() {
		logStr = logStr + "[getBookingInfo]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CBBookingInfoRespBean actCommonRespBean = (CBBookingInfoRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "BookingInfoRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "BookingInfoResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareBookingInfoReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Booking_Info", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking_Info", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseBookingInfoResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Retrieves a booking's status into a CBBookingStatusRespBean. The flow matches
	 * getBookingInfo, with its own builder, parser and "Booking_Status" category.
	 */
	@Override
	public void getBookingStatus() {
		logStr = logStr + "[getBookingStatus]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean actSearchReqBean = (CarBookingRequestBean) abstractRequestBean;
			CBBookingStatusRespBean actCommonRespBean = (CBBookingStatusRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "BookingStatusRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "BookingStatusResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareBookingStatusReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Booking_Status", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking_Status", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseBookingStatusResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			// Passes 1 as the first argument to printStackTrace, where the other operations pass
			// 122.
			CallLog.printStackTrace(1, e);
		}
	}
	
	/**
	 * Amends a booking. Both beans must be amend-specific, a CBAmendRequestBean and a
	 * CBAmendResponseBean, and the helper's prepareAmendReq and parseAmendResponse handle the XML.
	 */
	@Override
	public void getBookingAmend() {
		logStr = logStr + "[getBookingAmend]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CBAmendRequestBean actSearchReqBean = (CBAmendRequestBean) abstractRequestBean;
			CBAmendResponseBean actCommonRespBean = (CBAmendResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "BookingAmendRq_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "BookingAmendResp_" + actSearchReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareAmendReq(carBookingCredentials, actSearchReqBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Booking_Amend", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking_Amend", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseAmendResponse(responseXML,actCommonRespBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Fetches cancellation fees into a CarRentalCancellationRespBean. getCancelBookingResult
	 * expects a CarBookingResponseBean instead, so one instance cannot serve both cancel steps
	 * without a cast failure in one of them.
	 */
	@Override
	public void getCancelFeesResult() {
		logStr = logStr + "[getCancelFeesResult]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean requestBean = (CarBookingRequestBean) abstractRequestBean;
			CarRentalCancellationRespBean responseBean = (CarRentalCancellationRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "CancelFeesRq_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "CancelFeesResp_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareCancelFeesReq(carBookingCredentials, requestBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Cancel_Fees", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Cancel_Fees", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseCRCancelFeesResponse(responseXML, responseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
	
	/**
	 * Cancels a booking using a CarBookingRequestBean and a CarBookingResponseBean. The reply is
	 * parsed by parseCRCancelBookingResponse and dumped under "Cancel_Booking" as CancelBookingRq_
	 * / CancelBookingResp_ files.
	 */
	@Override
	public void getCancelBookingResult() {
		logStr = logStr + "[getCancelBookingResult]";
		String responseXML = null;
		String searchRequestXML = "";
		String timeStamp=CarUtil.getCurrentTimeStamp();
		try {
			CallLog.info(122, logStr + SP_NAME + supplierConfigModal.getSupplierName());
			CarBookingRequestBean requestBean = (CarBookingRequestBean) abstractRequestBean;
			CarBookingResponseBean responseBean = (CarBookingResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			String reqXMLFileName = "CancelBookingRq_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "CancelBookingResp_" + requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			
			if (carBookingCredentials != null && !carBookingCredentials.isEmpty()) {
				searchRequestXML = carBookHelper.prepareCancelBookingReq(carBookingCredentials, requestBean);
				CallLog.createXmlFiles(searchRequestXML,PROD_NAME, "Cancel_Booking", reqXMLFileName);
				RESTCommunicator restCommunicator=new RESTCommunicator();
				responseXML=restCommunicator.httpsReqForCarBooking(carBookingCredentials, searchRequestXML);
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Cancel_Booking", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					carBookHelper.parseCRCancelBookingResponse(responseXML,responseBean);
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
	}
}
