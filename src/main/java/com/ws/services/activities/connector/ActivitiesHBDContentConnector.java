package com.ws.services.activities.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.activities.base.ActivitiesService;
import com.ws.services.activities.bean.ActivitiesBookingConfirmResponseBean;
import com.ws.services.activities.bean.ActivitiesBookingRequestBean;
import com.ws.services.activities.bean.ActivitiesCountriesResponseBean;
import com.ws.services.activities.bean.ActivitiesCurrenciesRespBean;
import com.ws.services.activities.bean.ActivitiesDestinationRespBean;
import com.ws.services.activities.bean.ActivitiesDetailResponseBean;
import com.ws.services.activities.bean.ActivitiesHotelsResponseBean;
import com.ws.services.activities.bean.ActivitiesLanguagesRespBean;
import com.ws.services.activities.bean.ActivitiesRequestBean;
import com.ws.services.activities.bean.ActivitiesSearchRequestBean;
import com.ws.services.activities.bean.ActivitiesSearchResponseBean;
import com.ws.services.activities.bean.ActivitiesSegmentationRespBean;
import com.ws.services.activities.bean.ActivityBookingDetailReqBean;
import com.ws.services.activities.bean.ActivityBookingDetailRespBean;
import com.ws.services.activities.bean.ActivityCancellationRespBean;
import com.ws.services.activities.bean.ActivityPickupReqBean;
import com.ws.services.activities.bean.ActivityPickupRespBean;
import com.ws.services.activities.connector.util.ActivitiesHBDContentUtil;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.util.ActivitiesUtil;
import com.ws.services.util.CallLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesHBDContentConnector implements ActivitiesService {
	/**
	 * Prefix for every log line this class writes; each operation appends its own bracketed tag
	 * before logging.
	 */
	String logStr = "[ActivitiesHBDContentConnector]";
    /**
     * Holds the supplier name for logging and the credential list read by populateAllCredentials.
     */
    private SupplierConfigModal supplierConfigModal; 
    /**
     * Stored as the abstract type; each operation downcasts it to the concrete request bean it
     * expects.
     */
    private AbstractRequestBean abstractRequestBean;
    /**
     * Output target: operations return nothing and instead have the util parse the supplier reply
     * into this bean.
     */
    private AbstractResponseBean abstractResponseBean;
    /**
     * One util instance serves every operation on this connector; it both builds requests and
     * parses replies.
     */
    ActivitiesHBDContentUtil activitiesUtil = new ActivitiesHBDContentUtil();

    static final String SP_NAME = " Service Provider Name=";
    static final String REQ_STR = " HotelBeds Activities Request XML=";
    static final String RESP_STR = " HotelBeds Activities Response XML=";
	static final String REQ_URL_STR="TboRequestUrl";
	static final String PROD_NAME="Activities";
    /**
     * Filled only by populateAllCredentials and never cleared here, so names loaded by an earlier
     * call stay present. Booking operations read the "LanguageCode" entry from it directly.
     */
    private Map<String,String> activitiesCredentials = new HashMap<String,String>();

    /**
     * Stores the three references without validating them; type checks happen later, when an
     * operation casts the beans.
     */
    public ActivitiesHBDContentConnector(SupplierConfigModal supplierConfigModal,AbstractRequestBean abstractRequestBean,
    																					AbstractResponseBean abstractResponseBean){
    	this.supplierConfigModal = supplierConfigModal;
    	this.abstractRequestBean = abstractRequestBean;
    	this.abstractResponseBean = abstractResponseBean;
    }
    @Override
	public void getActivityDetailSimple() {
        logStr =logStr+"[getActivityDetailSimple]";
		String searchRequestXML = null;
		String responseXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 // Throws ClassCastException if the caller supplied another bean type; the catch below
			 // logs it and the response bean stays untouched.
			 ActivitiesRequestBean actSearchReqBean = (ActivitiesRequestBean)abstractRequestBean;
			 ActivitiesSearchResponseBean actCommonRespBean = (ActivitiesSearchResponseBean)abstractResponseBean;
			 // Must run before the emptiness check. On a fresh instance with no configured
			 // credentials, the map stays empty and no request is sent.
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()) {
				 // The same key is passed again to the communicator below, so the request shape
				 // and the endpoint it is sent to stay paired; change both together.
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,actSearchReqBean,"activitySimple");
				 CallLog.createXmlFiles(searchRequestXML,PROD_NAME,"Search","activityDetailSimple.xml");
				 CallLog.info(30,logStr+REQ_STR+searchRequestXML );
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 responseXML = restCommunicator.httpsReqForActivities(activitiesCredentials, searchRequestXML,"activitySimple");
				 CallLog.info(30,logStr+RESP_STR+responseXML );
				 // A null or empty reply skips parsing, leaving the response bean exactly as the
				 // caller built it.
				 if(responseXML != null && !responseXML.isEmpty()) {
					 activitiesUtil.parseActivityDetailResponse(responseXML, actCommonRespBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}

	@Override
	public void getActivityDetailMulti() {
        logStr =logStr+"[getActivityDetailMulti]";
		String searchRequestXML = null;
		String responseXML = null;
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesRequestBean requestBean = (ActivitiesRequestBean)abstractRequestBean;
			 ActivitiesSearchResponseBean responseBean = (ActivitiesSearchResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()) {
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,requestBean,"activityMulti");
				 CallLog.info(30,logStr+REQ_STR+searchRequestXML );
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 responseXML = restCommunicator.httpsReqForActivities(activitiesCredentials, searchRequestXML,"activityMulti");
				 CallLog.info(30,logStr+RESP_STR+responseXML );
				 if(responseXML != null && !responseXML.isEmpty()) {
					 // The response bean's static type is ActivitiesSearchResponseBean, which
					 // decides which parseActivityDetailResponse signature is bound here.
					 activitiesUtil.parseActivityDetailResponse(responseXML, responseBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}

	@Override
	public void getActivityCountries() {
        logStr =logStr+"[getActivityCountries]";
		String searchRequestXML = null;
		String responseXML = null;
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesRequestBean requestBean = (ActivitiesRequestBean)abstractRequestBean;
			 ActivitiesCountriesResponseBean responseBean = (ActivitiesCountriesResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()) {
				 // The request still goes through prepareActivityDetailReq; only the key
				 // distinguishes this request from the detail lookups.
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,requestBean,"activityCountries");
				 CallLog.info(30,logStr+REQ_STR+searchRequestXML );
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 responseXML = restCommunicator.httpsReqForActivities(activitiesCredentials, searchRequestXML,"activityCountries");
				 CallLog.info(30,logStr+RESP_STR+responseXML );
				 if(responseXML != null && !responseXML.isEmpty()) {
					 activitiesUtil.parseActivityCountriesResponse(responseXML, responseBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}

	@Override
	public void getActivityHotels() {
        logStr =logStr+"[getActivityHotels]";
		String searchRequestXML = null;
		String responseXML = null;
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesRequestBean requestBean = (ActivitiesRequestBean)abstractRequestBean;
			 ActivitiesHotelsResponseBean responseBean = (ActivitiesHotelsResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
	
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()) {
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,requestBean,"activityHotels");
				 CallLog.info(30,logStr+REQ_STR+searchRequestXML );
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 responseXML = restCommunicator.httpsReqForActivities(activitiesCredentials, searchRequestXML,"activityHotels");
				 CallLog.info(30,logStr+RESP_STR+responseXML );
				 if(responseXML != null && !responseXML.isEmpty()) {
					 activitiesUtil.parseActivityHotelResponse(responseXML, responseBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}

	@Override
	public void getActivityDestinations() {
        logStr =logStr+"[getActivityDestinations]";
		String searchRequestXML = null;
		String responseXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesRequestBean requestBean = (ActivitiesRequestBean)abstractRequestBean;
			 ActivitiesDestinationRespBean responseBean = (ActivitiesDestinationRespBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,requestBean,"destinations");
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 responseXML = restCommunicator.httpsReqForActivities(activitiesCredentials, searchRequestXML,"destinations");
				 CallLog.info(30,logStr+"HBD Destination Resp = "+responseXML);
				 CallLog.info(30,logStr+RESP_STR+responseXML );
				 if(responseXML != null && !responseXML.isEmpty()){
					 activitiesUtil.parseActivityDestinationResponse(responseXML, responseBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	
	/**
	 * Copies each configured credential into activitiesCredentials under its credential name. A
	 * later entry with a name already in the map overwrites the earlier value. Every operation
	 * calls this first, so values are refreshed on each call while names from earlier calls
	 * remain.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		// A null credential list makes size() throw NullPointerException; the calling operation's
		// catch then logs it and sends nothing.
		CallLog.info(30,"HotelBeds credentialsL size: = "+credentialsL.size());
	    for(int i = 0; i < credentialsL.size(); i++) {
	        CredentialConfigModel credModel = credentialsL.get(i);
	        // credential values are kept out of the log
	        CallLog.info(30,"i = " +i+"||"+credModel.getCredentialName());
	        activitiesCredentials.put(credModel.getCredentialName(),credModel.getCredentialValue());
	    }
	    // Only the key set is logged, consistent with the per-entry log above that prints names
	    // but not values.
	    CallLog.info(30,"HotelBeds credentials:"+activitiesCredentials.keySet());
	}
	@Override
	public void getActivitySegmentationList() {
        logStr =logStr+"[getActivitySegmentationList]";
		String searchRequestXML = null;
		String responseXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesRequestBean requestBean = (ActivitiesRequestBean)abstractRequestBean;
			 ActivitiesSegmentationRespBean segmentRespBean = (ActivitiesSegmentationRespBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,requestBean,"segments");
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 responseXML = restCommunicator.httpsReqForActivities(activitiesCredentials, searchRequestXML,"segments");
				 CallLog.info(30,logStr+"HBD Segmentation Resp = "+responseXML);
				 CallLog.info(30,logStr+RESP_STR+responseXML );
			     if(responseXML != null && !responseXML.isEmpty()){
				     activitiesUtil.parseActivitySegmentResponse(responseXML, segmentRespBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getActivityLanguages() {
        logStr =logStr+"[getActivityLanguages]";
		String searchRequestXML = null;
		String responseXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesRequestBean requestBean = (ActivitiesRequestBean)abstractRequestBean;
			 ActivitiesLanguagesRespBean responseBean = (ActivitiesLanguagesRespBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,requestBean,"languages");
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 responseXML = restCommunicator.httpsReqForActivities(activitiesCredentials, searchRequestXML,"languages");
				 CallLog.info(30,logStr+"HBD ActivityLanguages Resp = "+responseXML);
				 CallLog.info(30,logStr+RESP_STR+responseXML );
			     if(responseXML != null && !responseXML.isEmpty()){
				     activitiesUtil.parseActivityLanguagesResponse(responseXML, responseBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getActivityCurrencies() {
        logStr =logStr+"[getActivityCurrencies]";
		String searchRequestXML = null;
		String responseXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesRequestBean requestBean = (ActivitiesRequestBean)abstractRequestBean;
			 ActivitiesCurrenciesRespBean responseBean = (ActivitiesCurrenciesRespBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,requestBean,"currencies");
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 responseXML = restCommunicator.httpsReqForActivities(activitiesCredentials, searchRequestXML,"currencies");
				 CallLog.info(30,logStr+"HBD Currency Resp = "+responseXML);
				 CallLog.info(30,logStr+RESP_STR+responseXML );
			     if(responseXML != null && !responseXML.isEmpty()){
				     activitiesUtil.parseActivityCurrenciesResponse(responseXML, responseBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getActivitySearchResult() {
        logStr =logStr+"[getActivitySearchResult]";
		String searchRequestXML = null;
		String responseXML = null;
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesSearchRequestBean requestBean = (ActivitiesSearchRequestBean)abstractRequestBean;
			 ActivitiesSearchResponseBean responseBean = (ActivitiesSearchResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				 // One timestamp feeds both file names, so a request file and its reply file can
				 // be matched. For example, agency code "AG1" with timestamp T gives
				 // HBDSrchRQ_AG1_T.xml and HBDSrchRS_AG1_T.xml.
				 String timeStamp = ActivitiesUtil.getCurrentTimeStamp();
				 String reqXMLFileName = "HBDSrchRQ_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
		 	     String respXMLFileName = "HBDSrchRS_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
				 // The whole credential map is passed so the util can read whichever entries the
				 // search body needs.
				 searchRequestXML = activitiesUtil.prepareActivitySearchReq(activitiesCredentials,requestBean);
				 CallLog.createXmlFiles(searchRequestXML,PROD_NAME,"Search",reqXMLFileName);
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 // POST to "/activities"; the path and method are given here rather than selected
				 // by an operation key.
				 responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, searchRequestXML,"/activities","POST");
				 CallLog.createXmlFiles(responseXML,PROD_NAME,"Search",respXMLFileName);
			     if(responseXML != null && !responseXML.isEmpty()){
				     activitiesUtil.parseActivitySearchResponse(responseXML, responseBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getActivityDetails() {
        logStr =logStr+"[getActivityDetails]";
		String searchRequestXML = null;
		String responseXML = null;
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesSearchRequestBean requestBean = (ActivitiesSearchRequestBean)abstractRequestBean;
			 ActivitiesDetailResponseBean responseBean = (ActivitiesDetailResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);

			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				 String timeStamp = ActivitiesUtil.getCurrentTimeStamp();
				 String reqXMLFileName = "HBDDetailRQ_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
		 	     String respXMLFileName = "HBDDetailRS_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
				 // This two-argument prepareActivityDetailReq takes no operation key, unlike the
				 // three-argument form used by the lookups.
				 searchRequestXML = activitiesUtil.prepareActivityDetailReq(activitiesCredentials,requestBean);
				 CallLog.createXmlFiles(searchRequestXML,PROD_NAME,"Details",reqXMLFileName);
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 // POST to "/activities/details/full", logged to timestamped files like the
				 // search.
				 responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, searchRequestXML,"/activities/details/full","POST");
				 CallLog.createXmlFiles(responseXML,PROD_NAME,"Details",respXMLFileName);
			     if(responseXML != null && !responseXML.isEmpty()){
				     activitiesUtil.parseActivityDetailResponse(responseXML, responseBean);
				 }
			 }			 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getActivityPickups() {
        logStr =logStr+"[getActivityPickups]";
		String searchRequestXML = null;
		String responseXML = null;
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivityPickupReqBean requestBean = (ActivityPickupReqBean)abstractRequestBean;
			 ActivityPickupRespBean responseBean = (ActivityPickupRespBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
					 
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				 String timeStamp = ActivitiesUtil.getCurrentTimeStamp();
				 String reqXMLFileName = "HBDPickUpRQ_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
		 	     String respXMLFileName = "HBDPickUpRS_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
				 // The request body is logged as well as written to the "PickUp" file.
				 searchRequestXML = activitiesUtil.prepareActivityPickupReq(activitiesCredentials,requestBean);
				 CallLog.createXmlFiles(searchRequestXML,PROD_NAME,"PickUp",reqXMLFileName);
				 CallLog.info(30,logStr+REQ_STR+searchRequestXML+"     " );
				 RESTCommunicator restCommunicator = new RESTCommunicator();
				 // POST to "/activities/excursions/retrievePickups".
				 responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, searchRequestXML,"/activities/excursions/retrievePickups","POST");
				 CallLog.createXmlFiles(responseXML,PROD_NAME,"PickUp",respXMLFileName);
			     if(responseXML != null && !responseXML.isEmpty()){
				     activitiesUtil.parseActivityPickupsResponse(responseXML, responseBean);
				 }
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getActivityBookingConfirm() {
        logStr =logStr+"[getActivityList]";
		String responseXML = null;
		String requestXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesBookingRequestBean requestBean = (ActivitiesBookingRequestBean)abstractRequestBean;
			 ActivitiesBookingConfirmResponseBean responseBean = (ActivitiesBookingConfirmResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
			 	String timeStamp = ActivitiesUtil.getCurrentTimeStamp();
				String reqXMLFileName = "HBDBookRQ_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
		 	    String respXMLFileName = "HBDBookRS_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			 	// Only the "LanguageCode" value goes to the body builder, while the full map still
			 	// goes to the communicator. If that key is absent, the builder receives null.
			 	requestXML = activitiesUtil.prepareActivityBookingConfirmReq(activitiesCredentials.get("LanguageCode"),requestBean);
			 	CallLog.createXmlFiles(requestXML,PROD_NAME,"Booking",reqXMLFileName);
			 	RESTCommunicator restCommunicator = new RESTCommunicator();
			 	// PUT rather than POST; the body comes from prepareActivityBookingConfirmReq and
			 	// is saved to a "Booking" file first.
			 	responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, requestXML,"/bookings","PUT");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Booking",respXMLFileName);
				if(responseXML != null && !responseXML.isEmpty()){
				activitiesUtil.parseActivityBookingConfirmRes(responseXML, responseBean);
			 	}
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	
	@Override
	public void getActivityBookingReConfirm() {
        logStr =logStr+"[getActivityList]";
		String responseXML = null;
		String requestXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesBookingRequestBean requestBean = (ActivitiesBookingRequestBean)abstractRequestBean;
			 ActivitiesBookingConfirmResponseBean responseBean = (ActivitiesBookingConfirmResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
			 	String timeStamp = ActivitiesUtil.getCurrentTimeStamp();
				// The "HBDReConfim" prefix keeps these files apart from the confirm and preconfirm
				// files that share the "Booking" folder.
				String reqXMLFileName = "HBDReConfimRQ_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
		 	    String respXMLFileName = "HBDReConfimRS_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			 	requestXML = activitiesUtil.prepareActivityBookingReConfirmReq(activitiesCredentials.get("LanguageCode"),requestBean);
			 	CallLog.createXmlFiles(requestXML,PROD_NAME,"Booking",reqXMLFileName);
			 	RESTCommunicator restCommunicator = new RESTCommunicator();
			 	responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, requestXML,"/bookings/reconfirm","PUT");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Booking",respXMLFileName);
				if(responseXML != null && !responseXML.isEmpty()){
				activitiesUtil.parseActivityBookingConfirmRes(responseXML, responseBean);
			 	}
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	
	@Override
	public void getActivityBookingPreConfirm() {
        logStr =logStr+"[getActivityList]";
		String responseXML = null;
		String requestXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesBookingRequestBean requestBean = (ActivitiesBookingRequestBean)abstractRequestBean;
			 ActivitiesBookingConfirmResponseBean responseBean = (ActivitiesBookingConfirmResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
			 	String timeStamp = ActivitiesUtil.getCurrentTimeStamp();
				String reqXMLFileName = "HBDPreConfimRQ_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
		 	    String respXMLFileName = "HBDPreConfimRS_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			 	requestXML = activitiesUtil.prepareActivityBookingPreConfirmReq(activitiesCredentials.get("LanguageCode"),requestBean);
			 	CallLog.createXmlFiles(requestXML,PROD_NAME,"Booking",reqXMLFileName);
			 	RESTCommunicator restCommunicator = new RESTCommunicator();
			 	// The reply shares the confirm parser, so a caller reading the response bean
			 	// handles confirm, reconfirm and preconfirm results the same way.
			 	responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, requestXML,"/bookings/preconfirm","PUT");
				CallLog.createXmlFiles(responseXML,PROD_NAME,"Booking",respXMLFileName);
				if(responseXML != null && !responseXML.isEmpty()){
				activitiesUtil.parseActivityBookingConfirmRes(responseXML, responseBean);
			 	}
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getActivityBookingDetails(){
        logStr =logStr+"[getActivityBookingDetails]";
		String responseXML = null;
		String requestUrl = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivityBookingDetailReqBean requestBean = (ActivityBookingDetailReqBean)abstractRequestBean;
			 ActivityBookingDetailRespBean responseBean = (ActivityBookingDetailRespBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				// The returned string is the path passed to the communicator below, not an XML
				// body.
				requestUrl = activitiesUtil.prepareActivityBookingDetail(activitiesCredentials,requestBean,"/bookings/");
			 	RESTCommunicator restCommunicator = new RESTCommunicator();
			 	// The literal "bookingList" sits in the argument position the other booking calls
			 	// use for the body; no request file is written here.
			 	responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials,"bookingList",requestUrl,"GET");
				CallLog.info(30,logStr+RESP_STR+responseXML );
			 	if(responseXML != null && !responseXML.isEmpty()){
				activitiesUtil.parseActivityBookDetailResponse(responseXML, responseBean);
			 	}
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getActivityBookingCancellation(){
        logStr =logStr+"[getActivityBookingCancellation]";
		String responseXML = null;
		String requestUrl = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivityBookingDetailReqBean requestBean = (ActivityBookingDetailReqBean)abstractRequestBean;
			 ActivityCancellationRespBean responseBean = (ActivityCancellationRespBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
				// prepareActivityBookingCancellation receives the whole credential map and the
				// "/bookings/" base, and its result is used as the path.
				requestUrl = activitiesUtil.prepareActivityBookingCancellation(activitiesCredentials,requestBean,"/bookings/");
			 	RESTCommunicator restCommunicator = new RESTCommunicator();
			 	// DELETE carries the same "bookingList" literal in the body position as the detail
			 	// read.
			 	responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials,"bookingList",requestUrl,"DELETE");
				CallLog.info(30,logStr+RESP_STR+responseXML );
			 	if(responseXML != null && !responseXML.isEmpty()){
				activitiesUtil.parseActivityCancellationResponse(responseXML,responseBean);
				}
			 }				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getBookingRemoveActivities(){
        logStr =logStr+"[getBookingRemoveActivities]";
		String responseXML = null;
		String searchRequestXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesBookingRequestBean requestBean = (ActivitiesBookingRequestBean)abstractRequestBean;
			 ActivitiesBookingConfirmResponseBean responseBean = (ActivitiesBookingConfirmResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
			 	// The same "LanguageCode" value feeds both this body builder and the DELETE path
			 	// below. If the key is missing, Java string concatenation puts the text "null"
			 	// into that path.
			 	searchRequestXML = activitiesUtil.prepareBookingRemoveActivityReq(activitiesCredentials.get("LanguageCode"),requestBean);
				CallLog.info(30,logStr+REQ_STR+searchRequestXML );
				RESTCommunicator restCommunicator = new RESTCommunicator();
				// The path is built from the configured "LanguageCode" and the booking reference.
				responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, searchRequestXML,"/bookings/remove/"+activitiesCredentials.get("LanguageCode")+"/"+requestBean.getBookingReference(),"DELETE");
				CallLog.info(30,logStr+RESP_STR+responseXML );
				if(responseXML != null && !responseXML.isEmpty()){
				activitiesUtil.parseActivityBookingConfirmRes(responseXML, responseBean);
				}
			}				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getBookingAddActivities(){
        logStr =logStr+"[getBookingAddActivities]";
		String responseXML = null;
		String searchRequestXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesBookingRequestBean requestBean = (ActivitiesBookingRequestBean)abstractRequestBean;
			 ActivitiesBookingConfirmResponseBean responseBean = (ActivitiesBookingConfirmResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
			 	searchRequestXML = activitiesUtil.prepareBookingAddActivityReq(activitiesCredentials.get("LanguageCode"),requestBean);
				CallLog.info(30,logStr+REQ_STR+searchRequestXML );
				RESTCommunicator restCommunicator = new RESTCommunicator();
				// For example, LanguageCode "ENG" and booking reference "123-456" produce the path
				// "/bookings/add/ENG/123-456".
				responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, searchRequestXML,"/bookings/add/"+activitiesCredentials.get("LanguageCode")+"/"+requestBean.getBookingReference(),"POST");
				CallLog.info(30,logStr+RESP_STR+responseXML );
				if(responseXML != null && !responseXML.isEmpty()){
				// The reply is parsed with the confirm parser into the same
				// ActivitiesBookingConfirmResponseBean the caller supplied.
				activitiesUtil.parseActivityBookingConfirmRes(responseXML, responseBean);
				}
			}				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
	@Override
	public void getBookingModifyActivities(){
        logStr =logStr+"[getBookingModifyActivities]";
		String responseXML = null;
		String searchRequestXML = "";
		 try{
			 CallLog.info(30,logStr+SP_NAME+supplierConfigModal.getSupplierName());
			 ActivitiesBookingRequestBean requestBean = (ActivitiesBookingRequestBean)abstractRequestBean;
			 ActivitiesBookingConfirmResponseBean responseBean = (ActivitiesBookingConfirmResponseBean)abstractResponseBean;
			 populateAllCredentials(supplierConfigModal);
			 if(activitiesCredentials != null && !activitiesCredentials.isEmpty()){
			 	searchRequestXML = activitiesUtil.prepareBookingModActivityReq(activitiesCredentials.get("LanguageCode"),requestBean);
				CallLog.info(30,logStr+REQ_STR+searchRequestXML );
				RESTCommunicator restCommunicator = new RESTCommunicator();
				// Modifying a booking follows the add pattern: a POST to a path built from the
				// configured "LanguageCode" and the booking reference, with the result parsed as a
				// booking confirmation.
				responseXML = restCommunicator.httpsReqForActivitiesBooking(activitiesCredentials, searchRequestXML,"/bookings/modify/"+activitiesCredentials.get("LanguageCode")+"/"+requestBean.getBookingReference(),"POST");
				// The reply is logged in full before parsing, as in add and remove; none of these
				// three writes request or reply files.
				CallLog.info(30,logStr+RESP_STR+responseXML );
				if(responseXML != null && !responseXML.isEmpty()){
				activitiesUtil.parseActivityBookingConfirmRes(responseXML, responseBean);
				}
			}				 
		} catch (Exception e) {
			 CallLog.printStackTrace(30,e);
		} 
	}
}
