/*
 * Connects the hotel service interface to one supplier over SOAP. Each operation casts the stored
 * request and response beans to its own types and loads the supplier's named credentials into a
 * shared map. It then has LOHUtil build a SOAP message, posts it to an endpoint built from the
 * configured base URL, records the request and response XML, and lets LOHUtil parse the reply into
 * the response bean. Hotel search instead builds one message per city code and runs the calls in
 * parallel as CitiesThread tasks on a thread pool. The credential map and currency code are
 * instance state, so every operation first runs populateAllCredentials.
 */
package com.ws.services.hotel.connector;

import com.ws.client.RESTCommunicator;
import com.ws.client.SOAPCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.base.HotelService;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingRulesReqBean;
import com.ws.services.hotel.bean.HotelBookingRulesRespBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelDetailsRequestBean;
import com.ws.services.hotel.bean.HotelDetailsResponseBean;
import com.ws.services.hotel.bean.HotelRoomAvailRequestBean;
import com.ws.services.hotel.bean.HotelRoomAvailResponseBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.connector.util.CitiesThread;
import com.ws.services.hotel.connector.util.LOHUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.HotelUtil;

import java.io.ByteArrayOutputStream;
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

import javax.xml.soap.SOAPMessage;

/**
 * Each operation reads its beans from fields set at construction, not from parameters, so one
 * connector instance serves the single request/response pair it was built with.
 */
public class LOHConnector implements HotelService {
    /**
     * Log prefix; every operation appends its own method tag to this field, so the tag stays in
     * the prefix for any later call on the same instance.
     */
    String logStr = "[LOHConnector]";
    private SupplierConfigModal supplierConfigModal;
    private AbstractRequestBean abstractRequestBean;
    private AbstractResponseBean abstractResponseBean;
    LOHUtil lohUtil = new LOHUtil();
    static final String PROD_NAME = "Hotels";
    /**
     * Credential name whose value is the base URL; endpoint names such as booktransactions.asmx
     * are appended to it with no separator, so the configured value must carry the trailing slash.
     */
    static final String LOH_REQ_URL = "LohRequestUrl";
    static final String SUPP_NAME = "Service Provider Name :: ";

    /**
     * Last currency code taken from the credentials; it starts empty and keeps its value across
     * operations on this instance, so a call whose credentials lack currencyCode reuses an earlier
     * one. Search passes this field straight to the request builder.
     */
    private String currencyCode = "";
    /**
     * Credential name to value, filled by populateAllCredentials; entries are only added or
     * overwritten, never removed, so repeated calls merge into the same map.
     */
    private Map<String, String> lohCredentials = new HashMap<String, String>();
    /**
     * Key looked up in lohCredentials for the currency applied to request beans.
     */
    private static final String CURRENCY_CODE = "currencyCode";

    /**
     * Only stores the references; the casts happen later in each operation, so beans of the wrong
     * type surface there as a ClassCastException that the operation's catch block handles.
     */
    public LOHConnector(SupplierConfigModal supplierConfigModal,
            AbstractRequestBean abstractRequestBean,
            AbstractResponseBean abstractResponseBean) {
        this.supplierConfigModal = supplierConfigModal;
        this.abstractRequestBean = abstractRequestBean;
        this.abstractResponseBean = abstractResponseBean;
    }

    /**
     * Left empty: calling it sends nothing and leaves the response bean untouched.
     */
    @Override
    public void getHotelInformationResult() {
    }

    /**
     * This method is used to call SOAP call with parallel thread for all LOH
     * cities to search Hotels
     */
    @Override
    public void getHotelSearchResult() {
        logStr += "[getHotelSearchResult]";
        String strMsg = null;

        long startTime = 0;
        long endTime = 0;
        long totalTimeInMillis = 0;
        try {
            // get start time for log
            long startReqResTime = System.currentTimeMillis();
            CallLog.info(
                    21,
                    logStr + SUPP_NAME + supplierConfigModal.getSupplierName());
            // A bean of another type throws ClassCastException here; the outer catch only logs it,
            // so the response bean keeps whatever it held.
            HotelSearchRequestBean hotelSearchReqBean = (HotelSearchRequestBean) abstractRequestBean;
            HotelCommonSearchRespBean hotelCommonRespBean = (HotelCommonSearchRespBean) abstractResponseBean;

            // Must run before any lookup in lohCredentials below, since the map is filled only by
            // this call.
            populateAllCredentials(supplierConfigModal);

            // Set before the validity check, so the response carries the supplier's credential id
            // even when no search is sent.
            hotelCommonRespBean
                    .setCredentialId(supplierConfigModal.getPccId());

            // Search proceeds only with loaded credentials and when the request bean flags itself
            // as valid for this supplier; otherwise the method ends with only the credential id
            // set.
            if (lohCredentials != null && !lohCredentials.isEmpty()
                    && hotelSearchReqBean.isLohValidReq()) {
                // A missing currencyCode credential leaves both the field and the request bean's
                // currency as they were.
                if (lohCredentials.get(CURRENCY_CODE) != null) {
                    currencyCode = lohCredentials.get(CURRENCY_CODE);
                    hotelSearchReqBean.setCurrencyCode(currencyCode);
                }
                String cityName = hotelSearchReqBean.getCityName();
                CallLog.info(21, "[LOH] ### Destination City:: "
                        + cityName + " || Destination Country :: "
                        + hotelSearchReqBean.getCountryName());
                // Each entry is a supplier city code; one SOAP request and one task are built per
                // code, and a null or empty list skips straight to the response-time summary.
                List<String> citiesList = hotelSearchReqBean
                        .getLohCitiesList();

                if (citiesList != null && !citiesList.isEmpty()) {
                    // Core size equals the number of cities, so each task submitted by invokeAll
                    // starts its own thread. Example: 3 cities on a 4-processor host give core 3
                    // and maximum 7.
                    int poolSize = citiesList.size();
                    int maxPoolSize = citiesList.size()
                            + Runtime.getRuntime().availableProcessors();
                    RESTCommunicator restCommunicator = new RESTCommunicator();
                    List<Callable<String>> callableTasks = new ArrayList<>();
                    // The property is parsed as an int, so a non-numeric value throws
                    // NumberFormatException, which the outer catch logs and no search is sent. The
                    // same number is both the idle keep-alive and the overall wait for invokeAll
                    // below.
                    long keepAliveTime = Integer.parseInt(HotelUtil.getProperty("hotel.cities.thread.timeout"));
                    // Queue capacity matches the maximum pool size, 7 in the example above.
                    ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(
                            maxPoolSize);

                    ThreadPoolExecutor executor = new ThreadPoolExecutor(
                            poolSize, maxPoolSize, keepAliveTime,
                            TimeUnit.MILLISECONDS, queue);

                    // Task index; k * 100 gives each CitiesThread 0, 100, 200 and so on.
                    int k = 0;
                    for (String cityCode : citiesList) {
                        // Taken per city so each city's request and response file names differ
                        // even for the same agency and city name.
                        String timeStamp = HotelUtil.getCurrentTimeStamp();
                        // These file names will be used for XML log file
                        // creation
                        String xmlReqFileName = "LOHSrchRq_"
                                + hotelSearchReqBean.getAgencyCode() + "_"
                                + cityCode + "_" + cityName + "_" + timeStamp
                                + ".xml";

                        String xmlRespFileName = "LOHSrchRs_"
                                + hotelSearchReqBean.getAgencyCode() + "_"
                                + cityCode + "_" + cityName + "_" + timeStamp
                                + ".xml";

                        // The shared request bean is changed to the current city before the
                        // message is built; the message is built right after, so each SOAPMessage
                        // carries its own city code.
                        hotelSearchReqBean.setDestinationZone(cityCode);
                        // Passes the currencyCode field, which is still empty if no credential
                        // ever supplied one.
                        SOAPMessage soapMessage = lohUtil
                                .prepareHotelSearchRequest(lohCredentials,
                                        hotelSearchReqBean, currencyCode);

                        // Serialises the message for the XML log file and for the task; new String
                        // without a charset decodes with the platform default.
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        soapMessage.writeTo(out);
                        strMsg = new String(out.toByteArray());

                        // Create Search Request XML file
                        CallLog.createXmlFiles(strMsg, "Hotels", "Hotel_Search",
                                xmlReqFileName);
                        startTime = System.currentTimeMillis();
                        // All tasks share one RESTCommunicator, the same request and response
                        // beans, and the credential map. The prebuilt SOAPMessage and its string
                        // form are both handed over.
                        Callable<String> cityCallableThread = new CitiesThread(
                                strMsg, restCommunicator, null,
                                hotelSearchReqBean, hotelCommonRespBean,
                                lohCredentials, xmlRespFileName, "LOH",
                                "LOH", soapMessage, k * 100);
                        callableTasks.add(cityCallableThread);
                        endTime = System.currentTimeMillis();
                        totalTimeInMillis += endTime - startTime;
                        k++;
                    }

                    try {
                        // Blocks until every task finishes or the timeout runs out; tasks still
                        // running then are cancelled. Example: a property of 30000 gives all
                        // cities together at most 30 seconds.
                        List<Future<String>> results = executor.invokeAll(
                                callableTasks, keepAliveTime,
                                TimeUnit.MILLISECONDS);
                        // invokeAll has already returned, so shutdown only stops the pool from
                        // taking new work and lets its threads exit.
                        executor.shutdown();
                        for (Future<String> result : results) {
                            CallLog.info(103,
                                    "LOH city future::" + result);
                            // After a timed invokeAll every future is done, so cancelled ones are
                            // those that ran past the timeout. A task that threw makes get raise
                            // ExecutionException, which leaves this loop, so later futures are not
                            // logged.
                            if (result != null && result.isCancelled()) {
                                CallLog.info(103,
                                        "LOH city Fail To execute:");
                            } else if (result != null && result.isDone()) {
                                CallLog.info(103, result.get());
                            }
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        CallLog.printStackTrace(103, e);
                    }
                    // Set Currency Conversion Rate from success response to
                    // common bean
                    hotelCommonRespBean.setLohCurrConRate(hotelSearchReqBean
                            .getLohCurrConRate());

                }
                // Only the slowest city's time is reported. Example: per-thread times [120, 340,
                // 95] append "[LOH#340]" to the existing supplier response time text.
                if (!hotelCommonRespBean.getSuppLohThrRespTime().isEmpty()) {
                    hotelCommonRespBean.setSupplierRespTime(hotelCommonRespBean
                            .getSupplierRespTime().append(
                                    "[LOH#"
                                            + Collections.max(hotelCommonRespBean
                                                    .getSuppLohThrRespTime())
                                            + "]"));

                    CallLog.info(
                            103,
                            "[LOH] ### Total Req - Res Time(millisecs) for all threads::: "
                                    + hotelCommonRespBean
                                            .getSuppLohThrRespTime()
                                            .toString());
                }
                // Measured from before credential loading, so it covers building, all threads and
                // summarising.
                CallLog.info(103,
                        "[LOH] ### Total Req - Res Time(millisecs) ::: "
                                + (System.currentTimeMillis() - startReqResTime));
            }
        } catch (Exception e) {
            CallLog.printStackTrace(21, e);
        }
    }

    /**
     * This method is used to call SOAP call to book Hotels
     */
    @Override
    public void getHotelBookingResult() {
        logStr += "[getHotelBookingResult]";
        String strMsg = null;
        String responseXML = null;
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        // One timestamp for both file names pairs the booking request and response logs.
        String timeStamp = HotelUtil.getCurrentTimeStamp();
        try {
            CallLog.info(
                    21,
                    logStr + SUPP_NAME + supplierConfigModal.getSupplierName());
            HotelBookRequestBean hotelBookReqBean = (HotelBookRequestBean) abstractRequestBean;
            HotelBookResponseBean hotelBookResBean = (HotelBookResponseBean) abstractResponseBean;

            // These file names will be used for XML log file creation
            String xmlReqFileName = "LOHBookingReq_"
                    + hotelBookReqBean.getAgencyCode() + "_" + timeStamp
                    + ".xml";
            String xmlRespFileName = "LOHBookingResp_"
                    + hotelBookReqBean.getAgencyCode() + "_" + timeStamp
                    + ".xml";

            populateAllCredentials(supplierConfigModal);
            // Unlike search, the currency is set even when the credential is absent, which puts
            // null on the bean.
            hotelBookReqBean.setCurrencyCode(lohCredentials.get(CURRENCY_CODE));

            // An empty map means no credentials were configured; the method then sends nothing and
            // leaves the response bean untouched.
            if (lohCredentials != null && !lohCredentials.isEmpty()) {
                SOAPMessage soapMessage = lohUtil.prepareHotelBookRequest(
                        lohCredentials, hotelBookReqBean);

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                soapMessage.writeTo(out);
                strMsg = new String(out.toByteArray());

                // Create Booking Request XML file
                CallLog.createXmlFiles(strMsg, "Hotels", "Booking",
                        xmlReqFileName);

                SOAPCommunicator communicator = new SOAPCommunicator();
                startTime = System.currentTimeMillis();
                // Booking and cancellation both post to booktransactions.asmx under the configured
                // base URL.
                responseXML = communicator
                        .createSOAPConnection(lohCredentials
                                .get(LOH_REQ_URL) + "booktransactions.asmx",
                                soapMessage);
                endTime = System.currentTimeMillis();
                // Integer division truncates, so 2750 ms logs as 2 seconds next to the exact 2750
                // milliseconds.
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(
                        21,
                        logStr + "[LotsOfHotel] ### Supplier::: "
                                + "Request Sending Time(millisecs) :::"
                                + startTime
                                + " || Response Receiving Time(millisecs):::"
                                + endTime + " ||   total response time(secs) ::: "
                                + totalTime + " seconds || time(millisecs)::"
                                + totalTimeInMillis + " milliseconds");

                // Create Booking Response XML file
                CallLog.createXmlFiles(responseXML, "Hotels", "Booking",
                        xmlRespFileName);
                // A null response would throw NullPointerException here. The outer catch logs it
                // and sets an error message on the response bean.
                if (!responseXML.isEmpty()) {
                    // LOHUtil fills the booking response bean from the reply; an empty reply skips
                    // parsing and leaves the bean unchanged with no error message.
                    lohUtil.parseHotelBookingResponse(responseXML,
                            hotelBookResBean);
                }
            }
        } catch (Exception e) {
            // Casts abstractResponseBean again because hotelBookResBean is scoped to the try
            // block. Booking is the only operation here that sets an error message on failure; the
            // others only log.
            CallLog.printStackTrace(21, e);
            ((HotelBookResponseBean) abstractResponseBean).setErrorMsg("Error while booking hotel, Please try again..!!");
        }
    }

    @Override
    public void getHotelRoomAvailbility() {
        logStr += "[getHotelRoomAvailResult]";
        String strMsg = null;
        String responseXML = null;

        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String timeStamp = HotelUtil.getCurrentTimeStamp();
        try {
            CallLog.info(
                    21,
                    logStr + SUPP_NAME + supplierConfigModal.getSupplierName());
            // Named like search beans but typed for room availability.
            HotelRoomAvailRequestBean hotelSearchReqBean = (HotelRoomAvailRequestBean) abstractRequestBean;
            HotelRoomAvailResponseBean hotelSearchResBean = (HotelRoomAvailResponseBean) abstractResponseBean;

            // These file names will be used for XML log file creation
            String xmlReqFileName = "LOHRoomAvailReq_"
                    + hotelSearchReqBean.getAgencyCode() + "_" + timeStamp
                    + ".xml";
            String xmlRespFileName = "LOHRoomAvailResp_"
                    + hotelSearchReqBean.getAgencyCode() + "_" + timeStamp
                    + ".xml";

            // Credentials must be loaded before the currency lookup and request building below.
            populateAllCredentials(supplierConfigModal);

            if (lohCredentials != null && !lohCredentials.isEmpty()) {
                if (lohCredentials.get(CURRENCY_CODE) != null) {
                    currencyCode = lohCredentials.get(CURRENCY_CODE);
                    hotelSearchReqBean.setCurrencyCode(currencyCode);
                }
                SOAPMessage soapMessage = lohUtil.prepareHotelAvailRequest(
                        lohCredentials, hotelSearchReqBean);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                soapMessage.writeTo(out);
                strMsg = new String(out.toByteArray());

                // Create Room Avail Request XML file
                CallLog.createXmlFiles(strMsg, "Hotels", "Room_Avail",
                        xmlReqFileName);

                SOAPCommunicator communicator = new SOAPCommunicator();
                startTime = System.currentTimeMillis();
                // Room availability and booking rules share checktransactions.asmx.
                responseXML = communicator
                        .createSOAPConnection(lohCredentials
                                .get(LOH_REQ_URL)
                                + "checktransactions.asmx", soapMessage);
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(
                        21,
                        logStr + "[LotsOfHotel] ### Supplier::: "
                                + "Request Sending Time(millisecs) :::"
                                + startTime
                                + " || Response Receiving Time(millisecs):::"
                                + endTime + " ||   total response time(secs) ::: "
                                + totalTime + " seconds || time(millisecs)::"
                                + totalTimeInMillis + " milliseconds");
                // Create Room Avail Response XML file
                CallLog.createXmlFiles(responseXML, "Hotels", "Room_Avail",
                        xmlRespFileName);
                // A null reply throws here and reaches the catch, which only logs, so the response
                // bean stays empty.
                if (!responseXML.isEmpty()) {
                    lohUtil.parseHotelAvailResponse(responseXML,
                            hotelSearchResBean);
                }
            }
        } catch (Exception e) {
            CallLog.printStackTrace(21, e);
        }
    }

    @Override
    public void getHotelBookingRules() {
        logStr += "[getHotelBookingRules]";
        String strMsg = null;
        String responseXML = null;
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String timeStamp = HotelUtil.getCurrentTimeStamp();
        try {
            CallLog.info(
                    21,
                    logStr + SUPP_NAME + supplierConfigModal.getSupplierName());
            HotelBookingRulesReqBean hotelBookingRulesReqBean = (HotelBookingRulesReqBean) abstractRequestBean;
            HotelBookingRulesRespBean hotelBookingRulesRespBean = (HotelBookingRulesRespBean) abstractResponseBean;

            // These file names will be used for XML log file creation
            String xmlReqFileName = "LOHBookingRulesReq_"
                    + hotelBookingRulesReqBean.getAgencyCode() + "_"
                    + timeStamp + ".xml";
            String xmlRespFileName = "LOHBookingRulesResp_"
                    + hotelBookingRulesReqBean.getAgencyCode() + "_"
                    + timeStamp + ".xml";

            populateAllCredentials(supplierConfigModal);
            // As in booking, set unconditionally, so a missing currency credential puts null on
            // the bean.
            hotelBookingRulesReqBean.setCurrencyCode(lohCredentials.get(CURRENCY_CODE));

            if (lohCredentials != null && !lohCredentials.isEmpty()) {
                SOAPMessage soapMessage = lohUtil
                        .prepareHotelBookingRulesRequest(lohCredentials,
                                hotelBookingRulesReqBean);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                soapMessage.writeTo(out);
                strMsg = new String(out.toByteArray());

                // Create Booking Rules Request XML file
                CallLog.createXmlFiles(strMsg, "Hotels", "Booking_Rules",
                        xmlReqFileName);

                SOAPCommunicator communicator = new SOAPCommunicator();
                startTime = System.currentTimeMillis();
                // Same endpoint as room availability; the request built by
                // prepareHotelBookingRulesRequest selects the operation.
                responseXML = communicator
                        .createSOAPConnection(lohCredentials
                                .get(LOH_REQ_URL) + "checktransactions.asmx",
                                soapMessage);
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(
                        21,
                        logStr + "[LotsOfHotel] ### Supplier::: "
                                + "Request Sending Time(millisecs) :::"
                                + startTime
                                + " || Response Receiving Time(millisecs):::"
                                + endTime + " ||   total response time(secs) ::: "
                                + totalTime + " seconds || time(millisecs)::"
                                + totalTimeInMillis + " milliseconds");

                // Create Booking Rules Response XML file
                CallLog.createXmlFiles(responseXML, "Hotels", "Booking_Rules",
                        xmlRespFileName);

                // A null reply throws here and the catch only logs it.
                if (!responseXML.isEmpty()) {
                    lohUtil.parseHotelBookingRulesResponse(responseXML,
                            hotelBookingRulesRespBean);
                }
            }
        } catch (Exception e) {
            CallLog.printStackTrace(21, e);
        }
    }

    @Override
    public void getHotelCancelResult() {
        logStr += "[getHotelCancelConfirmResult]";
        String strMsg = null;
        String responseXML = null;

        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String timeStamp = HotelUtil.getCurrentTimeStamp();
        try {
            CallLog.info(
                    21,
                    logStr + SUPP_NAME + supplierConfigModal.getSupplierName());
            HotelCancelRequestBean hotelReqBean = (HotelCancelRequestBean) abstractRequestBean;
            HotelCancelResponseBean hotelResBean = (HotelCancelResponseBean) abstractResponseBean;
            // These file names will be used for XML log file creation
            String xmlReqFileName = "LOHCancelConfirmReq_"
                    + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";
            // Cancellation file names share one timestamp so a request and its response can be
            // matched.
            String xmlRespFileName = "LOHBCancelConfirmResp_"
                    + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

            populateAllCredentials(supplierConfigModal);
            if (lohCredentials != null && !lohCredentials.isEmpty()) {

                if (lohCredentials.get(CURRENCY_CODE) != null) {
                    currencyCode = lohCredentials.get(CURRENCY_CODE);
                    hotelReqBean.setCurrencyCode(currencyCode);
                }
                SOAPMessage soapMessage = lohUtil
                        .prepareHotelCancellationRequest(lohCredentials,
                                hotelReqBean);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                soapMessage.writeTo(out);
                String requestXml = new String(out.toByteArray());
                // Create Cancel Request XML file
                CallLog.createXmlFiles(requestXml, "Hotels", "Cancel",
                        xmlReqFileName);
                SOAPCommunicator communicator = new SOAPCommunicator();
                startTime = System.currentTimeMillis();
                // Cancellation goes to the same booktransactions.asmx endpoint as booking.
                responseXML = communicator
                        .createSOAPConnection(lohCredentials
                                .get(LOH_REQ_URL) + "booktransactions.asmx",
                                soapMessage);
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(
                        21,
                        logStr + "[LotsOfHotel] ### Supplier::: "
                                + "Request Sending Time(millisecs) :::"
                                + startTime
                                + " || Response Receiving Time(millisecs):::"
                                + endTime + " ||   total response time(secs) ::: "
                                + totalTime + " seconds || time(millisecs)::"
                                + totalTimeInMillis + " milliseconds");

                // Create Cancel Response XML file
                CallLog.createXmlFiles(responseXML, "Hotels", "Cancel",
                        xmlRespFileName);
                // Parsing fills the cancel response bean; an empty reply leaves it untouched.
                if (!responseXML.isEmpty()) {
                    lohUtil.parseHotelCancelBookingResponse(responseXML,
                            hotelResBean);
                }
            }
        } catch (Exception e) {
            CallLog.printStackTrace(21, e);
        }
    }

    @Override
    public void getHotelCityResult() {
        logStr += "[getHotelCityResult]";
        String strMsg = null;
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String responseXML = null;
        try {
            CallLog.info(
                    21,
                    logStr + SUPP_NAME + supplierConfigModal.getSupplierName());
            HotelCityRequestBean hotelReqBean = (HotelCityRequestBean) abstractRequestBean;
            HotelCityResponseBean hotelResBean = (HotelCityResponseBean) abstractResponseBean;
            populateAllCredentials(supplierConfigModal);
            if (lohCredentials != null && !lohCredentials.isEmpty()) {
                if (lohCredentials.get(CURRENCY_CODE) != null) {
                    currencyCode = lohCredentials.get(CURRENCY_CODE);
                    hotelReqBean.setCurrencyCode(currencyCode);
                }
                // No XML log files are written for this lookup; both request and response go to
                // the text log instead.
                SOAPMessage soapMessage = lohUtil.prepareHotelCityListRequest(
                        lohCredentials, hotelReqBean);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                soapMessage.writeTo(out);
                strMsg = new String(out.toByteArray());
                CallLog.info(21, logStr
                        + " Request XML for LOH getHotelCityResult:==::"
                        + strMsg);

                SOAPCommunicator communicator = new SOAPCommunicator();
                startTime = System.currentTimeMillis();
                // City, country and hotel detail lookups all use staticdatatransactions.asmx.
                responseXML = communicator
                        .createSOAPConnection(lohCredentials
                                .get(LOH_REQ_URL)
                                + "staticdatatransactions.asmx", soapMessage);
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(
                        21,
                        logStr + "[LotsOfHotel] ### Supplier::: "
                                + "Request Sending Time(millisecs) :::"
                                + startTime
                                + " || Response Receiving Time(millisecs):::"
                                + endTime + " ||   total response time(secs) ::: "
                                + totalTime + " seconds || time(millisecs)::"
                                + totalTimeInMillis + " milliseconds");
                CallLog.info(21, logStr
                        + " Response XML for LOH getHotelCityResult:==::"
                        + responseXML);

                // A null reply throws here and is only logged by the catch.
                if (!responseXML.isEmpty()) {
                    lohUtil.parseHotelCityListResponse(responseXML, hotelResBean);
                }
            }

        } catch (Exception e) {
            CallLog.printStackTrace(21, e);
        }
    }

    @Override
    public void getHotelCountryResult() {
        logStr += "[getHotelCountryResult]";
        String strMsg = null;
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String responseXML = null;
        try {
            CallLog.info(
                    21,
                    logStr + SUPP_NAME + supplierConfigModal.getSupplierName());
            HotelCountryRequestBean hotelReqBean = (HotelCountryRequestBean) abstractRequestBean;
            HotelCountryResponseBean hotelResBean = (HotelCountryResponseBean) abstractResponseBean;
            populateAllCredentials(supplierConfigModal);
            if (lohCredentials != null && !lohCredentials.isEmpty()) {
                if (lohCredentials.get(CURRENCY_CODE) != null) {
                    currencyCode = lohCredentials.get(CURRENCY_CODE);
                    hotelReqBean.setCurrencyCode(currencyCode);
                }
                // Country lookup builds a zone list request and parses a zone list reply into the
                // country response bean.
                SOAPMessage soapMessage = lohUtil.prepareHotelZoneListRequest(
                        lohCredentials, hotelReqBean);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                soapMessage.writeTo(out);
                strMsg = new String(out.toByteArray());
                CallLog.info(21, logStr
                        + " Request XML for LOH getHotelCityResult:==::"
                        + strMsg);
                SOAPCommunicator communicator = new SOAPCommunicator();
                startTime = System.currentTimeMillis();
                // Posts to the same static data endpoint as the city lookup.
                responseXML = communicator
                        .createSOAPConnection(lohCredentials
                                .get(LOH_REQ_URL)
                                + "staticdatatransactions.asmx", soapMessage);
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(
                        21,
                        logStr + "[LotsOfHotel] ### Supplier::: "
                                + "Request Sending Time(millisecs) :::"
                                + startTime
                                + " || Response Receiving Time(millisecs):::"
                                + endTime + " ||   total response time(secs) ::: "
                                + totalTime + " seconds || time(millisecs)::"
                                + totalTimeInMillis + " milliseconds");
                CallLog.info(21, logStr
                        + " Response XML for LOH getHotelCityResult:==::"
                        + responseXML);
                // A null reply throws here and is only logged by the catch.
                if (!responseXML.isEmpty()) {
                    lohUtil.parseHotelZoneListResponse(responseXML, hotelResBean);
                }
            }
        } catch (Exception e) {
            CallLog.printStackTrace(21, e);
        }
    }

    /**
     * Left empty: calling it sends nothing and leaves the response bean untouched.
     */
    @Override
    public void getHotelEmergencyNumberResult() {
    }

    /**
     * Left empty: calling it sends nothing and leaves the response bean untouched.
     */
    @Override
    public void getHotelPriceBreakDownResult() {
    }

    /**
     * Left empty: calling it sends nothing and leaves the response bean untouched.
     */
    @Override
    public void getHotelAmendResult() {
    }

    /**
     * Left empty: calling it sends nothing and leaves the response bean untouched.
     */
    @Override
    public void getHotelChargeConditionResult() {
    }

    @Override
    public void getHotelDetails() {
        logStr += "[getHotelDetails]";
        String strMsg = null;
        String responseXML = null;
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String timeStamp = HotelUtil.getCurrentTimeStamp();
        try {
            CallLog.info(
                    20,
                    logStr + SUPP_NAME + supplierConfigModal.getSupplierName());
            HotelDetailsRequestBean hotelDetailsReqBean = (HotelDetailsRequestBean) abstractRequestBean;
            HotelDetailsResponseBean hotelDetailsResBean = (HotelDetailsResponseBean) abstractResponseBean;
            // These file names will be used for XML log file creation
            String xmlReqFileName = "LOHHotelInfoReq_"
                    + hotelDetailsReqBean.getAgencyCode() + "_" + timeStamp
                    + ".xml";
            String xmlRespFileName = "LOHHotelInfoResp_"
                    + hotelDetailsReqBean.getAgencyCode() + "_" + timeStamp
                    + ".xml";
            populateAllCredentials(supplierConfigModal);
            // No currency is copied onto the details request, unlike the other lookups.
            if (lohCredentials != null && !lohCredentials.isEmpty()) {
                SOAPMessage soapMessage = lohUtil.prepareHotelContentRequest(
                        lohCredentials, hotelDetailsReqBean);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                soapMessage.writeTo(out);
                String requestXml = new String(out.toByteArray());
                // Create Hotel Info Request XML file
                CallLog.createXmlFiles(requestXml, "Hotels", "Hotel_Info",
                        xmlReqFileName);

                SOAPCommunicator communicator = new SOAPCommunicator();
                startTime = System.currentTimeMillis();
                responseXML = communicator
                        .createSOAPConnection(lohCredentials
                                .get(LOH_REQ_URL)
                                + "staticdatatransactions.asmx", soapMessage);
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(
                        21,
                        logStr + "[LotsOfHotel] ### Supplier::: "
                                + "Request Sending Time(millisecs) :::"
                                + startTime
                                + " || Response Receiving Time(millisecs):::"
                                + endTime + " ||   total response time(secs) ::: "
                                + totalTime + " seconds || time(millisecs)::"
                                + totalTimeInMillis + " milliseconds");

                // Create Hotel Info Response XML file
                CallLog.createXmlFiles(responseXML, "Hotels", "Hotel_Info",
                        xmlRespFileName);

                // The only operation that checks for null before parsing, so here a null reply
                // skips parsing without raising an exception.
                if (responseXML != null && !responseXML.isEmpty()) {
                    lohUtil.parseHotelContentResponse(responseXML,
                            hotelDetailsResBean);
                }
            }
        } catch (Exception e) {
            CallLog.printStackTrace(20, e);
        }
    }

    /**
     * Public, so callers may preload credentials; each operation in this class also calls it
     * itself before using the map.
     */
    public void populateAllCredentials(
            SupplierConfigModal supplierConfigModal) {
        CredentialConfigModel credModel = null;
        // Each entry holds one named credential value, such as the base URL or currency code.
        List<CredentialConfigModel> credentialsL = supplierConfigModal
                .getCredential();
        CallLog.info(21, "credentialsL size: = "
                + credentialsL.size());
        for (int i = 0; i < credentialsL.size(); i++) {
            credModel = credentialsL.get(i);
            // credential values are not written to the log
            CallLog.info(21, "i = " + i + "||"
                    + credModel.getCredentialName() + "||"
                    + "****");
            // A later entry with the same name replaces an earlier one, and names already in the
            // map from a previous call are overwritten rather than duplicated.
            lohCredentials.put(credModel.getCredentialName(),
                    credModel.getCredentialValue());
        }
        // Logs only the names, keeping credential values out of the log.
        CallLog.info(21, "credentials:" + lohCredentials.keySet());

    }
}
