/*
 * Connects the hotel service interface to one supplier's XML-over-HTTPS API. The constructor takes
 * a supplier config plus one request bean and one response bean. Each implemented operation
 * follows the same steps. It casts those beans to its own concrete types and loads the config's
 * credentials into a shared map. It then asks mikiUtil to build the request XML, posts it to the
 * URL stored under the request-URL credential, and hands the reply back to mikiUtil to fill the
 * response bean. Failures are caught and logged, so callers only ever see a response bean that may
 * be unfilled.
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
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingDetailsReqBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.hotel.bean.HotelCancelCostReqBean;
import com.ws.services.hotel.bean.HotelCancelCostRespBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelDetailsRequestBean;
import com.ws.services.hotel.bean.HotelDetailsResponseBean;
import com.ws.services.hotel.bean.HotelModifyBookingCostReqBean;
import com.ws.services.hotel.bean.HotelModifyBookingCostRespBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.connector.util.MikiUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.HotelUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The request and response beans are fixed at construction, so one instance serves one kind of
 * call. Calling an operation whose bean types don't match fails at the cast, and that operation's
 * catch block swallows the error.
 */
public class MikiConnector implements HotelService{
	
	/**
	 * Each operation appends its own method tag to this prefix before its first log line.
	 */
	String logStr = "[MikiConnector]";
	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;
	/**
	 * Builds every request body and parses every reply; the connector itself only handles
	 * transport, file logging and timing.
	 */
	MikiUtil mikiUtil = new MikiUtil();
	
	static final String SP_NAME = " Service Provider Name=";
	static final String REQ_URL_STR="mikiRequestUrl";
	static final String DOWNLOAD_DATA_REQ_URL="mikiDataDownloadReqUrl";
	/**
	 * Passed as the first argument of every CallLog.createXmlFiles call, grouping all saved
	 * request and reply files under one product category.
	 */
	static final String PROD_NAME="Hotels";
	/**
	 * Folder name shared by both request/reply pairs of getHotelDetails: the hotel data call and
	 * the download call.
	 */
	static final String HTL_INFO="Hotel_Info";
	/**
	 * Holds the last currency read from credentials. It stays "" when that credential is absent,
	 * and the request beans then keep whatever currency they already carry.
	 */
	private String currencyCode = "";
	/**
	 * Maps credential name to value and is filled by populateAllCredentials. It is never cleared,
	 * so on a reused instance earlier entries remain, and a repeated name is overwritten by the
	 * latest value.
	 */
	private Map<String,String> mikiCredentials = new HashMap<String,String>();
	private static final String CURRENCY_CODE="currencyCode";
	/**
	 * Key of the credential whose value is the endpoint for every operation in this class,
	 * including the second, download call in getHotelDetails.
	 */
	private static final String MIK_REQ_URL = "mikiRequestUrl";
	/**
	 * Only stores references; credentials are not read here but loaded at the start of each
	 * operation.
	 */
	public MikiConnector(SupplierConfigModal supplierConfigModal,AbstractRequestBean abstractRequestBean,AbstractResponseBean abstractResponseBean){
		this.supplierConfigModal=supplierConfigModal;
		this.abstractRequestBean=abstractRequestBean;
		this.abstractResponseBean=abstractResponseBean;
	}
	
	/**
	 * Runs a hotel search, or an availability-and-pricing check when the request carries a
	 * non-empty product code. The supplier is contacted only if credentials were loaded and the
	 * request bean's isMikValidReq flag is true. Otherwise only the credential id is set on the
	 * response.
	 */
	@Override
	public void getHotelSearchResult() {
		logStr= logStr+"[getHotelSearchResult]";
		String requestXML = null;
		String responseXML = null;

		try {
			long startReqResTime = System.currentTimeMillis();
			CallLog.info(20, logStr+SP_NAME+supplierConfigModal.getSupplierName());
			
			HotelSearchRequestBean hotelSearchReqBean = (HotelSearchRequestBean)abstractRequestBean;
			HotelCommonSearchRespBean hotelCommonRespBean=(HotelCommonSearchRespBean) abstractResponseBean;
			
			populateAllCredentials(supplierConfigModal);
			// Set before the validity check, so the response carries the credential id even when
			// no request is sent.
			hotelCommonRespBean.setCredentialId(supplierConfigModal.getPccId());
			if(mikiCredentials!=null && !mikiCredentials.isEmpty() && hotelSearchReqBean.isMikValidReq()){
			RESTCommunicator restCommunicator = new RESTCommunicator();
			// A configured currency overrides the request bean's currency. This must happen before
			// the request XML is built so the XML uses it.
			if(mikiCredentials.get(CURRENCY_CODE)!=null){
				currencyCode = mikiCredentials.get(CURRENCY_CODE);
				hotelSearchReqBean.setCurrencyCode(currencyCode);
			}
			String cityName = hotelSearchReqBean.getCityName();
			String cityCode = hotelSearchReqBean.getMikiCityCode();
			// cityCode is used only in the file names below, so this fallback just keeps them
			// non-empty. For example, city name Paris with no supplier code gives
			// MIKSrchRq_<agency>_Paris_Paris_<timestamp>.xml.
			if(cityCode==null || cityCode.isEmpty())
				cityCode = cityName;
			CallLog.info(20, "[MIK] ### Destination City:: "+cityName+ " || Destination Country :: "+hotelSearchReqBean.getCountryName());
			String timeStamp = HotelUtil.getCurrentTimeStamp();
			String reqXMLFileName="";
			String respXMLFileName="";
			// The product-code test picks both the file prefix here and, further down, the log
			// folder (Avail_Pricing or Hotel_Search). The same test appears three times and the
			// branches must agree.
			if(hotelSearchReqBean.getProductCode()!=null && !hotelSearchReqBean.getProductCode().isEmpty()){
				  reqXMLFileName = "MIKAvailAndPricingRq_"+hotelSearchReqBean.getAgencyCode()+"_"+cityCode+"_"+cityName+"_"+timeStamp+".xml";
			 	  respXMLFileName = "MIKAvailAndPricingRs_"+hotelSearchReqBean.getAgencyCode()+"_"+cityCode+"_"+cityName+"_"+timeStamp+".xml";
			}else{
				  reqXMLFileName = "MIKSrchRq_"+hotelSearchReqBean.getAgencyCode()+"_"+cityCode+"_"+cityName+"_"+timeStamp+".xml";
				  respXMLFileName = "MIKSrchRs_"+hotelSearchReqBean.getAgencyCode()+"_"+cityCode+"_"+cityName+"_"+timeStamp+".xml";
			}
			requestXML = mikiUtil.prepareMikiSearchListReq(mikiCredentials, hotelSearchReqBean);
			if(hotelSearchReqBean.getProductCode()!=null && !hotelSearchReqBean.getProductCode().isEmpty()){
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Avail_Pricing", reqXMLFileName);
			}else{
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Hotel_Search", reqXMLFileName);
			}
			// Logged with the same agency-and-city pattern as the matching line after the reply,
			// so the two can be paired in the log.
			CallLog.info(109,hotelSearchReqBean.getAgencyCode()+"=>MIKI search req sent to supplier for city="+cityName);
			long startTime = System.currentTimeMillis();
			// Only this call falls between startTime and endTime. The supplier time recorded below
			// therefore excludes XML building, file writing and parsing.
			responseXML = restCommunicator.handleRequestHttps(
					mikiCredentials.get(MIK_REQ_URL), requestXML,
					"Miki","hotelSearch");
			long endTime = System.currentTimeMillis();
			if(hotelSearchReqBean.getProductCode()!=null && !hotelSearchReqBean.getProductCode().isEmpty()){
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Avail_Pricing", respXMLFileName);
			}else{
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Hotel_Search", respXMLFileName);
			}
			CallLog.info(109,hotelSearchReqBean.getAgencyCode()+"=>MIKI search resp recieved from supplier for city="+cityName);
			
            // Parsing is skipped for a null or empty reply and for any reply containing the text
            // errorCode anywhere. In those cases the response bean gets nothing from this
            // supplier, though the supplier time is still appended below.
            if (responseXML != null && !"".equalsIgnoreCase(responseXML) && !responseXML.contains("errorCode")){
            	long parsingStartTime = System.currentTimeMillis();
            	mikiUtil.parseSearchListResponse(responseXML,hotelCommonRespBean, hotelSearchReqBean);
            	long parsingEndTime = System.currentTimeMillis();
            	CallLog.info(109,hotelSearchReqBean.getAgencyCode()+"=>[Miki] ### resp parsing total time for city ::: "+cityName+" || "+(parsingEndTime - parsingStartTime));
            }
			// Appends to the existing time text instead of replacing it, so times from several
			// calls build up in one value. For example, a call taking 1250 ms adds "[MIKI#1250]".
			hotelCommonRespBean.setSupplierRespTime(hotelCommonRespBean.getSupplierRespTime().append("[MIKI#"+(endTime - startTime)+"]"));
			
			// Measured from the method's start, so this total includes request building, file
			// writing, the supplier call and parsing.
			long timeMinusParsingTime = System.currentTimeMillis() - startReqResTime;
			CallLog.info(109, "[Miki] ### Total Req - Res Time(millisecs) ::: " + (timeMinusParsingTime));
			}
		} catch (Exception e) {
			// Any failure, including a ClassCastException from wrong bean types, is only logged,
			// and the method returns normally.
			CallLog.printStackTrace(20,e);
		}
	}

	/**
	 * Sends a booking request and parses the confirmation into the booking response bean. The
	 * timestamp is taken once at method entry, so the request and reply files share it and can be
	 * matched.
	 */
	@Override
	public void getHotelBookingResult() {
		logStr=logStr+"[getHotelBookingResult]";
		String responseXML = null;
		String requestXML=null;
		long startTime = 0L;
		long endTime = 0L;
		long totalTime = 0L;
		long totalTimeInMillis = 0L;
		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(20, logStr+SP_NAME+supplierConfigModal.getSupplierName());
			HotelBookRequestBean hotelReqBean = (HotelBookRequestBean)abstractRequestBean;
			HotelBookResponseBean hotelResBean=(HotelBookResponseBean) abstractResponseBean;
			String reqXMLFileName = "MIKIBookingReq_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "MIKIBookingResp_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			populateAllCredentials(supplierConfigModal);
			if(mikiCredentials!=null && !mikiCredentials.isEmpty()){
				// As in the search, a configured currency replaces the request's currency before
				// the XML is built.
				if(mikiCredentials.get(CURRENCY_CODE)!=null){
					currencyCode = mikiCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				requestXML = mikiUtil.prepareMikiHotelBookingRequest(mikiCredentials, hotelReqBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Booking", reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(mikiCredentials.get(MIK_REQ_URL),
						requestXML,"Miki","hotelBooking");
				endTime = System.currentTimeMillis();
				// Integer division drops the remainder, so 2750 ms logs as 2 seconds.
				// totalTimeInMillis keeps the exact figure.
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = endTime - startTime;
				CallLog.info(20, logStr + "[MIKI] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
					+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
							+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
				// Written before the emptiness check, so even a null or empty reply is handed to
				// the file logger.
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking", respXMLFileName);
				// Unlike the search, there is no errorCode screen here. Any non-empty reply,
				// including an error reply, goes to the parser.
				if(responseXML!=null && !responseXML.isEmpty()){
					mikiUtil.parseMikiHotelBookingResponse(responseXML,hotelResBean);
				}
				
			}
		}catch (Exception e) {
			CallLog.printStackTrace(20,e);
		}
	}

	/**
	 * Fetches the details of an existing booking. It follows the booking flow but applies no
	 * currency override, so the request bean's own currency is left untouched.
	 */
	@Override
	public void getHotelBookingDetails() {
		logStr=logStr+"[getHotelBookingDetails]";
		String requestXML = null;
		String responseXML = null;
		long startTime = 0L;
		long endTime = 0L;
		long totalTime = 0L;
		long totalTimeInMillis = 0L;
		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(20, logStr+SP_NAME+supplierConfigModal.getSupplierName());
			HotelBookingDetailsReqBean hotelReqBean = (HotelBookingDetailsReqBean)abstractRequestBean;
			HotelBookingDetailsRespBean hotelResBean=(HotelBookingDetailsRespBean) abstractResponseBean;
			String reqXMLFileName = "MIKIBookingDetailsReq_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "MIKIBookingDetailsResp_"+hotelReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			populateAllCredentials(supplierConfigModal);
			if(mikiCredentials!=null && !mikiCredentials.isEmpty()){
				// Built straight from the credentials and request bean; the reply is saved under
				// Booking_Details next to the request file with the same timestamp.
				requestXML = mikiUtil.prepareHotelBookingDetailsRequest(mikiCredentials, hotelReqBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Booking_Details", reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(mikiCredentials.get(MIK_REQ_URL),
						requestXML, "Miki","bookingSearch");
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = endTime - startTime;
				CallLog.info(20, logStr + "[MIKI] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
					+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
							+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking_Details", respXMLFileName);
				if(responseXML!=null && !responseXML.isEmpty()){
					mikiUtil.parseHotelBookingDetailsResponse(responseXML,hotelResBean);
				}
			}
		}catch (Exception e) {
			CallLog.printStackTrace(20,e);
		}
	}

	/**
	 * Asks the supplier what cancelling a booking would cost, before any cancellation is made. No
	 * currency override is applied.
	 */
	@Override
	public void getHotelCostCancellationResult() {
		logStr=logStr+"[getHotelCostCancellationResult]";
		String requestXML = null;
		String responseXML = null;
		long startTime = 0L;
		long endTime = 0L;
		long totalTime = 0L;
		long totalTimeInMillis = 0L;
		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(20, logStr+SP_NAME+supplierConfigModal.getSupplierName());
			HotelCancelCostReqBean requestBean = (HotelCancelCostReqBean)abstractRequestBean;
			HotelCancelCostRespBean hotelResBean=(HotelCancelCostRespBean) abstractResponseBean;
			String reqXMLFileName = "MIKICancelCostReq_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "MIKICancelCostResp_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			populateAllCredentials(supplierConfigModal);
			if(mikiCredentials!=null && !mikiCredentials.isEmpty()){
				requestXML = mikiUtil.prepareHotelCancelCostRequest(mikiCredentials, requestBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Cancel_Cost", reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(mikiCredentials.get(MIK_REQ_URL),
						requestXML, "Miki","cancellationCost");
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = endTime - startTime;
				CallLog.info(20, logStr + "[MIKI] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
					+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
							+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Cancel_Cost", respXMLFileName);
				if(responseXML!=null && !responseXML.isEmpty()){
					// The parsed cost lands in the cancel-cost response bean. The actual
					// cancellation is the separate getHotelCancelResult operation.
					mikiUtil.parseHotelCancelCostResponse(responseXML, hotelResBean);
				}
			}
		}catch (Exception e) {
			CallLog.printStackTrace(20,e);
		}
	}

	/**
	 * Confirms a cancellation and parses the supplier's reply into the cancel response bean. The
	 * configured currency is applied first, as in booking.
	 */
	@Override
	public void getHotelCancelResult() {
		logStr=logStr+"[getHotelCancelResult]";
		String responseXML = null;
		String requestXML=null;
		long startTime = 0L;
		long endTime = 0L;
		long totalTime = 0L;
		long totalTimeInMillis = 0L;
		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(20, logStr+SP_NAME+supplierConfigModal.getSupplierName());
			HotelCancelRequestBean requestBean = (HotelCancelRequestBean)abstractRequestBean;
			HotelCancelResponseBean responseBean=(HotelCancelResponseBean) abstractResponseBean;
			String reqXMLFileName = "MIKICancelConfirmReq_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "MIKICancelConfirmResp_"+requestBean.getAgencyCode()+"_"+timeStamp+".xml";
			populateAllCredentials(supplierConfigModal);
			if(mikiCredentials!=null && !mikiCredentials.isEmpty()){
				if(mikiCredentials.get(CURRENCY_CODE)!=null){
					currencyCode = mikiCredentials.get(CURRENCY_CODE);
					requestBean.setCurrencyCode(currencyCode);
				}
				requestXML = mikiUtil.prepareMikiHotelCancelRequest(mikiCredentials, requestBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Cancel", reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				// The operation name passed to the communicator differs per method: cancellation
				// here, cancellationCost in the cost quote.
				responseXML = restCommunicator.handleRequestHttps(mikiCredentials.get(MIK_REQ_URL),
						requestXML,"Miki","cancellation");
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = endTime - startTime;
				CallLog.info(20, logStr + "[MIKI] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
					+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
							+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Cancel", respXMLFileName);
				if(responseXML!=null && !responseXML.isEmpty()){
					mikiUtil.parseMikiHotelCancelResponse(responseXML, responseBean);
				}
			}
		}catch (Exception e) {
			CallLog.printStackTrace(20,e);
		}
	}

	/**
	 * Requests a change to an existing booking. Unlike the operations above, the request and reply
	 * XML are written into the info log instead of saved as files, so no timestamped file names
	 * are built.
	 */
	@Override
	public void getHotelAmendResult() {
		logStr=logStr+"[getHotelAmendResult]";
		String responseXML = null;
		long startTime = 0L;
		long endTime = 0L;
		long totalTime = 0L;
		long totalTimeInMillis = 0L;
		try{
			CallLog.info(20, logStr+SP_NAME+supplierConfigModal.getSupplierName());
			HotelAmendRequestBean hotelReqBean = (HotelAmendRequestBean)abstractRequestBean;
			HotelAmendResponseBean hotelResBean=(HotelAmendResponseBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			if(mikiCredentials!=null && !mikiCredentials.isEmpty()){
				// The configured currency is applied before the modify request is built, as in
				// booking and cancel.
				if(mikiCredentials.get(CURRENCY_CODE)!=null){
					currencyCode = mikiCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				String reqXML = mikiUtil.prepareModifyBookingReq(mikiCredentials, hotelReqBean);
				CallLog.info(20, logStr+" Miki HotelAmendResult Request XML =::"+reqXML);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(mikiCredentials.get(MIK_REQ_URL),
						reqXML, "Miki","hotelModification");
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = endTime - startTime;
				CallLog.info(20, logStr + "[MIKI] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
					+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
							+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.info(20, logStr+" Miki HotelAmendResult Response XML=::"+responseXML);
				if(!responseXML.isEmpty()){
					mikiUtil.parseModifyBookingResponse(responseXML, hotelResBean);
				}
			}
		}catch (Exception e) {
			CallLog.printStackTrace(20,e);
		}
	}

	/**
	 * Asks the supplier what a booking change would cost. It follows the amend pattern of inline
	 * XML logging but applies no currency override.
	 */
	@Override
	public void getModifyBookingCostResult() {
		logStr=logStr+"[getModifyBookingCostResult]";
		String responseXML = null;
		long startTime = 0L;
		long endTime = 0L;
		long totalTime = 0L;
		long totalTimeInMillis = 0L;
		try{
			CallLog.info(20, logStr+SP_NAME+supplierConfigModal.getSupplierName());
			HotelModifyBookingCostReqBean hotelReqBean = (HotelModifyBookingCostReqBean)abstractRequestBean;
			HotelModifyBookingCostRespBean hotelResBean=(HotelModifyBookingCostRespBean) abstractResponseBean;
			populateAllCredentials(supplierConfigModal);
			if(mikiCredentials!=null && !mikiCredentials.isEmpty()){
				// The request URL and credentials come from the same map as every other operation;
				// only the builder and the operation name differ.
				String reqXML = mikiUtil.prepareModifyBookingCostReq(mikiCredentials, hotelReqBean);
				CallLog.info(20, logStr+" Miki ModifyBookingCostResult Request XML=::"+reqXML);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(mikiCredentials.get(MIK_REQ_URL),
						reqXML, "Miki","hotelModificationCost");
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = endTime - startTime;
				CallLog.info(20, logStr + "[MIKI] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
					+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
							+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.info(20, logStr+" Miki ModifyBookingCostResult Response XML=::"+responseXML);
				if(!responseXML.isEmpty()){
					mikiUtil.parseModifyBookingCostResponse(responseXML, hotelResBean);
				}
			}
		}catch (Exception e) {
			CallLog.printStackTrace(20,e);
		}
	}

	/**
	 * Fetches hotel information in two supplier calls. First it sends a hotel data request and
	 * parses the reply into the details response bean. Then it sends a download request built from
	 * that parsed bean and the request ID.
	 */
	@Override
	public void getHotelDetails() {
		logStr=logStr+"[getHotelDetails]";
		String responseXML = null;
		long startTime = 0L;
		long endTime = 0L;
		long totalTime = 0L;
		long totalTimeInMillis = 0L;
		String timeStamp=HotelUtil.getCurrentTimeStamp();
		try{
			CallLog.info(20, logStr+SP_NAME+supplierConfigModal.getSupplierName());
			HotelDetailsRequestBean hotelDetailsReqBean = (HotelDetailsRequestBean)abstractRequestBean;
			HotelDetailsResponseBean hotelDetailsResBean=(HotelDetailsResponseBean) abstractResponseBean;
			// Only the first call uses these timestamped names. The download pair below uses fixed
			// names.
			String reqXMLFileName = "MIKIHotelInfoReq_"+hotelDetailsReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			String respXMLFileName = "MIKIHotelInfoResp_"+hotelDetailsReqBean.getAgencyCode()+"_"+timeStamp+".xml";
			populateAllCredentials(supplierConfigModal);
			if(mikiCredentials!=null && !mikiCredentials.isEmpty()){
				String reqXML = mikiUtil.prepareHotelDataReq(mikiCredentials, hotelDetailsReqBean);
				CallLog.createXmlFiles(reqXML, PROD_NAME, HTL_INFO, reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(mikiCredentials.get(MIK_REQ_URL),
						reqXML, "Miki","hotelData");
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = endTime - startTime;
				CallLog.info(20, logStr + "[MIKI] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
					+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
							+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.createXmlFiles(responseXML, PROD_NAME, HTL_INFO, respXMLFileName);
				if(responseXML!=null && !responseXML.isEmpty()){
					mikiUtil.parseHotelDataResp(responseXML, hotelDetailsResBean);
					// Depends on parseHotelDataResp having already filled hotelDetailsResBean, so
					// these two steps cannot be swapped.
					String hotelDataDownloadReqXML = mikiUtil.prepareHotelDataDownloadReq(mikiCredentials, hotelDetailsResBean,hotelDetailsReqBean.getRequestID());
					// Fixed file names mean each call's download request and reply replace the
					// previous call's files in the Hotel_Info folder.
					CallLog.createXmlFiles(hotelDataDownloadReqXML, PROD_NAME, HTL_INFO, "mikiHotelDataDownloadReq.xml");
					// Reuses the communicator from the first call. This second call is not covered
					// by the timing logged above.
					String hotelDataDownloadRespXML = restCommunicator.handleRequestHttps(mikiCredentials.get(MIK_REQ_URL),
                            hotelDataDownloadReqXML, "Miki","hotelDataDownload");
					CallLog.createXmlFiles(hotelDataDownloadRespXML, PROD_NAME, HTL_INFO, "mikiHotelDataDownloadResp.xml");
				}
			}
		}catch (Exception e) {
			CallLog.printStackTrace(20,e);
		}
	}
	
	/**
	 * Copies every credential in the config into mikiCredentials, keyed by credential name. An
	 * empty list leaves the map unchanged, so on a fresh instance the calling operation skips the
	 * supplier call. Every operation calls this with the supplier config it was constructed with.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal){
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		// size() is called on the list directly, so a null credential list throws here; the
		// calling operation's catch block logs it.
		CallLog.info(20,"Miki credentialsL size: = "+credentialsL.size());
		for(int i=0;i<credentialsL.size();i++){
			CredentialConfigModel credModel = credentialsL.get(i);
			CallLog.info(20,"i = "+i+"||"+credModel.getCredentialName());
			// A duplicate credential name keeps the value of the later entry in the list.
			mikiCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
		// Logs only the credential names, not their values.
		CallLog.info(20, "Miki credentials:"+mikiCredentials.keySet());
		
	}

	/**
	 * This and each override below does nothing: no supplier call is made, and the response bean
	 * stays as it was supplied.
	 */
	@Override
	public void getHotelRoomAvailbility() {
		

	}

	@Override
	public void getHotelInformationResult() {
		

	}

	@Override
	public void getHotelPriceBreakDownResult() {
		

	}

	@Override
	public void getHotelEmergencyNumberResult() {
		

	}

	@Override
	public void getHotelChargeConditionResult() {
		

	}

	@Override
	public void getHotelCityResult() {
		

	}

	@Override
	public void getHotelCountryResult() {
		

	}

}
