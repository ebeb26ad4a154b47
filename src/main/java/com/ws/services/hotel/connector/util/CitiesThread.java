/*
 * Runs one supplier's hotel search as a task: call picks a handler by supplier code, and each
 * handler waits the set delay, sends the prepared request, records how long the supplier took,
 * passes the raw reply to the XML file log and, if the reply looks usable, parses it into the
 * response bean. Nothing useful is returned; timings and parsed results are written into the
 * HotelCommonSearchRespBean given at construction. The parser class is loaded by name from
 * suppType, so the type and the supplier code must match the cast each handler makes.
 */
package com.ws.services.hotel.connector.util;

import com.ws.client.RESTCommunicator;
import com.ws.client.SOAPCommunicator;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.util.CallLog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.xml.soap.SOAPMessage;

import org.jdom.JDOMException;

public class CitiesThread implements Callable<String> {
    private String requestXML;
    private RESTCommunicator restCommunicator;
    private SOAPCommunicator soapCommunicator;
    /**
     * The task's only real output: handlers add timings and parsed results to this bean in place,
     * since call returns a fixed string.
     */
    private HotelCommonSearchRespBean searchRespBean;
    private HotelSearchRequestBean searchReqBean;
    /**
     * Supplier settings keyed by name; most handlers read one URL from it under the key constants
     * below, while the Hotelbeds handler passes the whole map on.
     */
    private Map<String, String> suppCedentials;
    private static final String PROD_NAME = "Hotels";
    private static final String OPERATION_SEARCH = "Hotel_Search";
    /**
     * Keys looked up in suppCedentials; Map.get returns null for a key that is absent, and that
     * null is passed on as the URL.
     */
    private static final String DOT_REQ_URL = "dotwRequestUrl";
    private static final String TBO_REQ_URL = "TboRequestUrl";
    private static final String TVC_REQ_URL = "travcoRequestUrl";
    private static final String LOH_REQ_URL = "LohRequestUrl";
    private  String respXMLFileName;
	private  String supplierCode;
	private  String suppType;
	private SOAPMessage soapMessage;
	/**
	 * Pause in milliseconds before each request; the constructor always overwrites this default of
	 * 100.
	 */
	private long sleepTime = 100L;
	
	/**
	 * Only stores its arguments; nothing is checked, so a null request bean fails with an
	 * exception at the first log line of whichever handler runs.
	 */
	public CitiesThread(String requestXML, RESTCommunicator restCommunicator, SOAPCommunicator soapCommunicator, 
            HotelSearchRequestBean searchReqBean, HotelCommonSearchRespBean searchRespBean, 
            Map<String, String> suppCedentials, String respXMLFileName, 
            String supplierCode, String suppType, SOAPMessage soapMessage, long sleepTime) {
		this.requestXML = requestXML;
        this.restCommunicator = restCommunicator;
        this.soapCommunicator = soapCommunicator;
        this.searchRespBean = searchRespBean;
        this.searchReqBean = searchReqBean;
        this.suppCedentials = suppCedentials;
        this.respXMLFileName = respXMLFileName;
        this.supplierCode = supplierCode;
        this.suppType = suppType;
        this.soapMessage = soapMessage;
        this.sleepTime = sleepTime;
	}

	@Override
	public String call() {
		 // Codes are matched ignoring case, so "dot" and "DOT" both reach the DOTW handler; "THO"
		 // runs the TBO handler, and a null or unknown code runs no handler at all.
		 if ("DOT".equalsIgnoreCase(supplierCode)) {
	            processDotwSearch();
	        }else if ("LOH".equalsIgnoreCase(supplierCode) ) {
	            processLohSearch();
	        } else if ("HBD".equalsIgnoreCase(supplierCode)) {
	            processHbdSearch();
	        } else if("TVC".equalsIgnoreCase(supplierCode)) {
	            processTvcSearch();
	        } else if("THO".equalsIgnoreCase(supplierCode)) {
	            processThoSearch();
	        }
		 // The same string is returned whether the search worked, failed or was skipped, so
		 // callers must read searchRespBean for the outcome.
		 return "CityThread";
	}
	/**
	 * Description - This method is for DOTW search operation
	 * This method is to process the requests from DOTW suppliers
	 */
	public void processDotwSearch() {
	    CallLog.info(109, "DOTW city thread call for ::::" + supplierCode);
	    try {
	        // If interrupted, the pause ends early, the exception is logged and the request is
	        // still sent.
	        TimeUnit.MILLISECONDS.sleep(sleepTime);
        } catch (InterruptedException e1) {
            CallLog.printStackTrace(22, e1);
        }
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String responseXML = null;
        startTime = System.currentTimeMillis();
        CallLog.info(109, "sending "+supplierCode +" req " + 
                searchReqBean.getDotwCityCode());
        // Blocks this task until the endpoint stored under dotwRequestUrl answers.
        responseXML = restCommunicator.handleRequestHttps(suppCedentials.get(DOT_REQ_URL), 
                requestXML, "DOT", null);
        CallLog.info(109, "recieved "+supplierCode +" res " + 
                searchReqBean.getDotwCityCode());
        endTime = System.currentTimeMillis();
        // Whole seconds by integer division: 2500 ms logs as 2 seconds and anything under 1000 ms
        // as 0; the exact milliseconds are what get stored.
        totalTime = (endTime - startTime) / 1000;
        totalTimeInMillis = endTime - startTime;
        // Adds this call's elapsed milliseconds to the DOTW timing list on the response bean, one
        // entry per task.
        searchRespBean.getSuppDotThrRespTime().add(totalTimeInMillis);
        CallLog.info(22, "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
                + " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
                + totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
        // Logging happens before any check, so null, empty and error replies are passed to this
        // call too.
        CallLog.createXmlFiles(responseXML, PROD_NAME, OPERATION_SEARCH, respXMLFileName);
        // Parsing runs only for a non-null, non-empty reply with no "errorCode" text anywhere in
        // it; a reply containing errorCode is timed and logged but adds no hotels.
        if (responseXML != null && !"".equalsIgnoreCase(responseXML) && !responseXML.contains("errorCode")) {
            // suppType must name the DOTW parser, e.g. "DOTW" loads DOTWUtil; a type that loads a
            // different class makes the cast below throw ClassCastException, and a failed load
            // returns null and skips parsing.
            Object obj = getHotelServiceUtility(suppType);
            if (obj != null) {
                DOTWUtil dotWUtil = (DOTWUtil) obj;
                startTime = System.currentTimeMillis();
                try {
                    // Only JDOM and IO errors are caught here, so any other exception from the
                    // parser propagates out of call().
                    dotWUtil.parseHotelSearchResponse(responseXML, searchReqBean, searchRespBean);
                } catch (JDOMException | IOException e) {
                	CallLog.printStackTrace(22, e);
                }
                // The clock was restarted before parsing, so this figure excludes the network
                // wait; it is logged even when parsing threw.
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(22, "[DOTW] ### Total parsing Time(secs) ::: " + totalTime
                        + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
            }
        }
    }
	
	/**
     * Description - This method is for TBO search operation
     * This method is to process the requests from TBO suppliers
     */
	public void processThoSearch() {
	    CallLog.info(109, "TBO city thread call for ::::" + supplierCode);
	    try {
            TimeUnit.MILLISECONDS.sleep(sleepTime);
        } catch (InterruptedException e1) {
        	CallLog.printStackTrace(22, e1);
        }
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String responseXML = null;
        startTime = System.currentTimeMillis();
        CallLog.info(109, "sending "+supplierCode +" req " + 
                searchReqBean.getTboCityCode());
        // THO requests go through the SOAP communicator to the URL stored under TboRequestUrl.
        responseXML = soapCommunicator.httpSoapConnection(suppCedentials.get(TBO_REQ_URL), requestXML);
        CallLog.info(109, "recieved "+supplierCode +" res " +
                searchReqBean.getTboCityCode());
        endTime = System.currentTimeMillis();
        totalTime = (endTime - startTime) / 1000;
        totalTimeInMillis = endTime - startTime;
        // The elapsed milliseconds go into the TBO list, not the DOTW one.
        searchRespBean.getSuppTboThrRespTime().add(totalTimeInMillis);
        CallLog.info(17, "[TBO] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
                + " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
                + totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
        CallLog.createXmlFiles(responseXML, PROD_NAME, OPERATION_SEARCH, respXMLFileName);
        if (responseXML != null && !"".equalsIgnoreCase(responseXML) && !responseXML.contains("errorCode")) {
            Object obj = getHotelServiceUtility(suppType);
            if (obj != null) {
                TBOUtil tboUtil = (TBOUtil) obj;
                startTime = System.currentTimeMillis();
                try {
                    // This parser takes the response bean before the request bean, the opposite
                    // order from DOTW; any exception is caught, so parse failures never leave
                    // call().
                    tboUtil.parseHotelSearchResp(responseXML, searchRespBean, searchReqBean);
                } catch (Exception e) {
                	CallLog.printStackTrace(17, e);
                }
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(17, "[TBO] ### Total parsing Time(secs) ::: " + totalTime
                        + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
            }
        }
	}
	
	/**
     * Description - This method is for Travco search operation
     * This method is to process the requests from Travco suppliers
     */
	public void processTvcSearch() {
	    CallLog.info(109, "TVC city thread call for ::::" + supplierCode);
	    try {
            TimeUnit.MILLISECONDS.sleep(sleepTime);
        } catch (InterruptedException e1) {
        	CallLog.printStackTrace(22, e1);
        }
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String responseXML = null;
        startTime = System.currentTimeMillis();
        CallLog.info(109, "sending "+supplierCode +" req " + 
                searchReqBean.getTvcCityCode());
        // Travco requests go to the URL stored under travcoRequestUrl.
        responseXML = restCommunicator.handleTVCRequestHttp(suppCedentials.get(TVC_REQ_URL), requestXML);
        CallLog.info(109, "recieved "+supplierCode +" res " +
                searchReqBean.getTvcCityCode());
        endTime = System.currentTimeMillis();
        totalTime = (endTime - startTime) / 1000;
        totalTimeInMillis = endTime - startTime;
        // The elapsed milliseconds go into the Travco timing list.
        searchRespBean.getSuppTvcThrRespTime().add(totalTimeInMillis);
        CallLog.info(18, "[TVC] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
                + " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
                + totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
        CallLog.createXmlFiles(responseXML, PROD_NAME, OPERATION_SEARCH, respXMLFileName);
        if (responseXML != null && !"".equalsIgnoreCase(responseXML) && !responseXML.contains("errorCode")) {
            Object obj = getHotelServiceUtility(suppType);
            if (obj != null) {
            	// suppType must load TravcoUtil for this cast to succeed.
            	TravcoUtil travcoUtil = (TravcoUtil) obj;
                startTime = System.currentTimeMillis();
                try {
                	travcoUtil.parseSearchListResponse(responseXML, searchRespBean, searchReqBean);
                } catch (Exception e) {
                	CallLog.printStackTrace(18, e);
                }
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(18, "[TVC] ### Total parsing Time(secs) ::: " + totalTime
                        + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
            }
        }
    }
	
	/**
     * Description - This method is for LOH search operation
     * This method is to process the requests from LOH suppliers
     */
	public void processLohSearch() {
	    CallLog.info(109, "LOH city thread call for ::::" + supplierCode);
	    try {
            TimeUnit.MILLISECONDS.sleep(sleepTime);
        } catch (InterruptedException e1) {
        	CallLog.printStackTrace(22, e1);
        }
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String responseXML = null;
        startTime = System.currentTimeMillis();
        // LOH requests are logged with the destination zone, not a supplier city code.
        CallLog.info(109, "sending "+supplierCode +" req " + 
                searchReqBean.getDestinationZone());
        // The request comes first and the URL second here; "availtransactions.asmx" is appended
        // straight to the stored base with no separator, so the base must already end with one.
        responseXML = restCommunicator.getLOHHttpConnection(requestXML,
                suppCedentials.get(LOH_REQ_URL) + "availtransactions.asmx");
        CallLog.info(109, "recieved "+supplierCode +" res " +
                searchReqBean.getDestinationZone());
        endTime = System.currentTimeMillis();
        totalTime = (endTime - startTime) / 1000;
        totalTimeInMillis = endTime - startTime;
        // The elapsed milliseconds go into the LOH timing list.
        searchRespBean.getSuppLohThrRespTime().add(totalTimeInMillis);
        CallLog.info(21, "[LOH] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
                + " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
                + totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
        CallLog.createXmlFiles(responseXML, PROD_NAME, OPERATION_SEARCH, respXMLFileName);
        if (responseXML != null && !"".equalsIgnoreCase(responseXML) && !responseXML.contains("errorCode")) {
            Object obj = getHotelServiceUtility(suppType);
            if (obj != null) {
                // suppType must load LOHUtil for this cast to succeed.
                LOHUtil lohUtil = (LOHUtil) obj ;
                startTime = System.currentTimeMillis();
                try {
                    lohUtil.parseHotelSearchResponse(responseXML, searchRespBean, searchReqBean);
                } catch (Exception e) {
                	CallLog.printStackTrace(21, e);
                }
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(21, "[LOH] ### Total parsing Time(secs) ::: " + totalTime
                        + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
            }
        }
    }
	
	/**
     * Description - This method is for Hotelbeds search operation
     * This method is to process the requests from Hotelbeds suppliers
     */
	public void processHbdSearch() {
	    CallLog.info(109, "HBD city thread call for ::::" + supplierCode);
	    try {
            TimeUnit.MILLISECONDS.sleep(sleepTime);
        } catch (InterruptedException e1) {
        	CallLog.printStackTrace(22, e1);
        }
        long startTime = 0;
        long endTime = 0;
        long totalTime = 0;
        long totalTimeInMillis = 0;
        String responseXML = null;
        startTime = System.currentTimeMillis();
        CallLog.info(109, "sending "+supplierCode +" req " + 
                searchReqBean.getHbCityCode());
        // Receives the whole credentials map plus "hotels" rather than one URL, so no URL key
        // constant from this class is used for Hotelbeds.
        responseXML = restCommunicator.httpsReqForHotelBeds(suppCedentials, requestXML, "hotels");
        CallLog.info(109, "recieved "+supplierCode +" res " +
                searchReqBean.getHbCityCode());
        endTime = System.currentTimeMillis();
        totalTime = (endTime - startTime) / 1000;
        totalTimeInMillis = endTime - startTime;
        // The elapsed milliseconds go into the Hotelbeds timing list.
        searchRespBean.getSuppHbdThrRespTime().add(totalTimeInMillis);
        CallLog.info(19, "[HBD] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
                + " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
                + totalTime + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
        CallLog.createXmlFiles(responseXML, PROD_NAME, OPERATION_SEARCH, respXMLFileName);
        if (responseXML != null && !"".equalsIgnoreCase(responseXML) && !responseXML.contains("errorCode")) {
            Object obj = getHotelServiceUtility(suppType);
            if (obj != null) {
            	// suppType must load HotelBedsUtil for this cast to succeed; any parse exception
            	// is caught below and logged under code 19.
            	HotelBedsUtil hotelBedsUtil = (HotelBedsUtil) obj;
                startTime = System.currentTimeMillis();
                try {
                	hotelBedsUtil.parseHotelSearchListResponse(responseXML, searchRespBean, searchReqBean);
                } catch (Exception e) {
                	CallLog.printStackTrace(19, e);
                }
                endTime = System.currentTimeMillis();
                totalTime = (endTime - startTime) / 1000;
                totalTimeInMillis = endTime - startTime;
                CallLog.info(19, "[HBD] ### Total parsing Time(secs) ::: " + totalTime
                        + " seconds || time(millisecs)::" + totalTimeInMillis + " milliseconds");
            }
        }
    }
	
	/**
	 * Builds the name as this package plus productType plus "Util", so "LOH" gives
	 * com.ws.services.hotel.connector.util.LOHUtil, and makes a new instance through its
	 * no-argument constructor on every call. Any failure, including a null type that yields
	 * "nullUtil", is logged under code 6 and null is returned, which makes the calling handler
	 * skip parsing.
	 */
	public Object getHotelServiceUtility(String productType) {
        Object serviceUtility = null;
        try {
            serviceUtility = Class.forName("com.ws.services.hotel.connector.util." + productType + "Util").newInstance();
        } catch (ClassNotFoundException e) {
            CallLog.error(6, "ClassNotFoundException :: Error cause = " + e);
            CallLog.printStackTrace(6, e);
        } catch (InstantiationException e) {
            CallLog.error(6, "InstantiationException :: Error cause = " + e);
            CallLog.printStackTrace(6, e);
        } catch (IllegalAccessException e) {
            CallLog.error(6, "IllegalAccessException :: Error cause = " + e);
            CallLog.printStackTrace(6, e);
        } catch (Exception e) {
            CallLog.error(6, "Exception :: Error cause = " + e);
            CallLog.printStackTrace(6, e);
        }
        return serviceUtility;
    }

}
