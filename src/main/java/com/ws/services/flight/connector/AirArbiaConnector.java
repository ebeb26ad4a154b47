/*
 * Adapts the supplier-neutral FlightService calls to the AirArabia calls made through
 * AirArbiaWSUtil. The constructor stores one supplier config, one request bean and one response
 * bean. Each working operation casts those beans to the types it needs, refills the shared
 * credential map from the config, passes the map and beans to the util, and puts the util's result
 * on the given ServiceResponseBean. The credential map belongs to the instance and is refilled on
 * every call, so keys from earlier calls stay in it. The "service_type" credential decides whether
 * booking and service quote run the SOAP path; several interface methods are empty.
 */
package com.ws.services.flight.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.AirArbiaWSUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.ResponseStatus;

import java.util.HashMap;
import java.util.List;

public class AirArbiaConnector implements FlightService {
	
	 /**
	  * Prefix put in front of every log line built by the methods below.
	  */
	 public String className = "[AirArbiaConnector]";
	 /**
	  * Shared util used by fare confirm, pay later and service quote; availability, booking and
	  * PNR sync create their own instance.
	  */
	 AirArbiaWSUtil airArbiaWSUtil = new AirArbiaWSUtil();
	 private SupplierConfigModal supplierConfigModal;
	 /**
	  * The request and response beans must be the subtypes the called method casts to. Otherwise a
	  * ClassCastException is thrown, which is caught and logged in the methods with try blocks and
	  * reaches the caller in availability and pay later.
	  */
	 private  AbstractRequestBean flightRequestBean;
	 private AbstractResponseBean flightResponseBean;
	 /**
	  * Holds the credential names from the config plus the four derived keys added in
	  * populateAllCredentials. All values are strings.
	  */
	 private HashMap<String, String> airArabiaCredentials = new HashMap<>();
	 
	 public AirArbiaConnector(SupplierConfigModal supplierConfigModal,
				AbstractRequestBean flightRequestBean,
				AbstractResponseBean flightResponseBean) {
			this.supplierConfigModal=supplierConfigModal;
			this.flightRequestBean=flightRequestBean;
			this.flightResponseBean=flightResponseBean;
		}
	
	 /**
	  * Copies each configured credential into the map, so a repeated credential name keeps its
	  * last value. It then adds PccID, currency, currencyRate and isCurrencyRateFound as text; for
	  * example a conversion rate of 3.67 is stored as "3.67".
	  */
	 public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
			// A null credential list makes the size call throw before any entry is copied.
			List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
			CallLog.info(9, "credentialsL size: = " + credentialsL.size());
			
			for(int i=0; i<credentialsL.size(); i++) {
				CredentialConfigModel credModel = credentialsL.get(i);
				airArabiaCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
			}
			// Appending "" turns any value into a string, and a null value becomes the text
			// "null".
			airArabiaCredentials.put("PccID", (supplierConfigModal.getPccId())+"");
			airArabiaCredentials.put("currency", (supplierConfigModal.getSupplierCurrency())+"");
			airArabiaCredentials.put("currencyRate", (supplierConfigModal.getCurrencyConversionRate())+"");
			airArabiaCredentials.put("isCurrencyRateFound", (supplierConfigModal.isCurrencyRateFound())+"");
			
			// only the credential names are logged, never their values
			CallLog.info(9, "In airArabia credentials: "  +airArabiaCredentials.keySet());
		}

		/**
		 * No login step is performed for this supplier.
		 */
		@Override
		public void getFlightLoginResult() {
		}

		@Override
		public void getFlightAvailabilityResult() {
			String logStr = "" + className + "[getFlightAvailabilityResult]";
			CallLog.info(9, logStr+" serviceProvider AirArabia");
			
			FlightSearchRequestBean flightSearchReqBean = (FlightSearchRequestBean)flightRequestBean;
			FlightSearchResponseBean flightSearchResBean = (FlightSearchResponseBean)flightResponseBean;
			populateAllCredentials(supplierConfigModal);
		
			String userName = null, password = null;
			if(airArabiaCredentials != null) {
				userName = airArabiaCredentials.get("Username");
				password = airArabiaCredentials.get("Password");
				}
			AirArbiaWSUtil airArbiaWSUtil = new AirArbiaWSUtil();
		
			
			// A new request bean is handed to the util together with the search request and
			// response beans, which the util works on directly.
			RetrieveFareQuoteRequestBean requestBean = new RetrieveFareQuoteRequestBean();
			// Only the util call is timed.
			Long startTime=System.currentTimeMillis();
			airArbiaWSUtil.getFlightAvailabilityResult(airArabiaCredentials, requestBean,flightSearchReqBean,flightSearchResBean);
			Long endTime=System.currentTimeMillis();
			
			Long timeTaken = endTime-startTime;
			
			CallLog.info(100, "[AirArabia]["+flightSearchReqBean.getOrigin()+" To "+flightSearchReqBean.getDestination()+"]"+"[" 
					 +flightSearchReqBean.getTripType()+"]"+"Complete>>"+timeTaken+"");
			
			// Appends the elapsed milliseconds to the existing time log. For example, 1250 ms adds
			// "[AirArabia#1250]".
			flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[AirArabia"+"#"+(endTime-startTime)+"]");
			
		}

		
		/* ================ Air Arabia Book Flight Result ================ */
		@Override
		public void getFlightBookingResult(ServiceResponseBean serviceResponseBean) {
			String logStr = "" + className + "[getFlightBookingResult]";
			try {
				// Logs the service type as it is in the map when the method is entered.
				CallLog.info(0,logStr+" serviceProvider=AirArabia and call type = "+airArabiaCredentials.get("service_type"));
				FlightBookingRequestBean requestBean = (FlightBookingRequestBean)flightRequestBean;
				FlightBookingResponseBean responseBean = (FlightBookingResponseBean)flightResponseBean;
				// The transaction id is copied before the supplier call, so the response carries
				// it even if booking fails later.
				responseBean.setTransactionId(requestBean.getPaymentRequest().getTransactionId());
				populateAllCredentials(supplierConfigModal);
				
				// Only a "Soap" service type (in any case) reaches the util. Any other value
				// leaves the ServiceResponseBean without a response bean. A missing service type
				// throws, and the catch below marks the call as failed.
				if(airArabiaCredentials.get("service_type").equalsIgnoreCase("Soap")) {
	
					AirArbiaWSUtil airArbiaWSUtil = new AirArbiaWSUtil();
					// The util may return a different bean. A null result leaves the
					// ServiceResponseBean untouched.
					responseBean = airArbiaWSUtil.getAirArabiaBookingResult(airArabiaCredentials, requestBean, responseBean);
					if(responseBean != null)
						serviceResponseBean.setResponseBean(responseBean);
				}
				
			} catch (Exception e) {
				// Exceptions are logged and not rethrown; the caller sees a failed status.
				CallLog.error(9, logStr+"Error while getting getFlightBookingResult response :: error cause = "+e);
				// This method is the only one here that reports failure through the error message
				// and status.
				serviceResponseBean.setErrorMsg("Error while booking flight, Please try again..!!");
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				CallLog.printStackTrace(9, e);
			}
			
		}
		
		/* ================ Air Arabia Confirm Flight Result ================ */
		@Override
		public void getConfirmFlightFareResult(ServiceResponseBean serviceResponseBean) {
			String logStr = "" + className + "[getConfirmFlightFareResult]";
			CallLog.info(9, logStr);
				
			try {
				FareConfirmRequestBean requestBean = (FareConfirmRequestBean)flightRequestBean;
				FareConfirmResponseBean responseBean = (FareConfirmResponseBean)flightResponseBean;
				populateAllCredentials(supplierConfigModal);
	
				if(airArabiaCredentials != null) {
	
					// The util's result is set on the ServiceResponseBean even when it is null.
					responseBean = airArbiaWSUtil.getFareConfirm(airArabiaCredentials,requestBean, responseBean);
					serviceResponseBean.setResponseBean(responseBean);
						
				}
				
				// Diagnostic only: logs whether the error code is OK and the fare status is EQUAL,
				// and changes neither bean.
				CallLog.info(9, logStr + "responseBean.getErrorCode():"+ responseBean.getErrorCode() +"   responseBean.getFareStatus():"+ responseBean.getFareStatus() +"    condition:"+ (responseBean.getErrorCode().equalsIgnoreCase("OK") && responseBean.getFareStatus().equalsIgnoreCase("EQUAL")));
		
			} catch (Exception e) {
				// No failure status is set here, so the caller only sees what was already on the
				// ServiceResponseBean.
				CallLog.error(9, logStr+"Error while gettting Fare Confrimed response :: error cause = "+e);
				CallLog.printStackTrace(9, e);
			}
		}
		
		/* ================ Air Arabia Paylater Result ================ */
		@Override
		public void getFlightPayLaterBookingResult(ServiceResponseBean serviceresponseBean, FlightBookingRequestBean flightrequestBean) {
			String logStr = "" + className + "[getFlightPayLaterBookingResult]";
	
			// Pay later uses the booking request passed as a parameter rather than the stored
			// request bean. It has no try block, so exceptions go to the caller.
			populateAllCredentials(supplierConfigModal);
			FlightBookingResponseBean responseBean = (FlightBookingResponseBean)flightResponseBean;
			responseBean = airArbiaWSUtil.getFlightPnrSavePayLaterResult(airArabiaCredentials, flightrequestBean, responseBean);
			CallLog.error(9, logStr+"paylater response in bean===>"+responseBean);
			if(responseBean != null)
				serviceresponseBean.setResponseBean(responseBean);
		}
		
		@Override
		public void getFlightUpdatePassengerResult() {
		}

		@Override
		public void getFlightPaymentBookingResult() {
		}

		@Override
		public void getFlightBookingCommitResult() {
		}

		@Override
		public void getFlightBookingReqResult() {
		}

		@Override
		public void getFlightRecordLocatorResult() {
		}
		
		// *************************** Air Arabia Service Quote Result **********************************
		@Override
		public void getFlightServiceQuoteResult(ServiceResponseBean serviceResponseBean) {
			// Exceptions below are logged and swallowed, and no failure status is set.
			String logStr = "" + className + "[getFlightServiceQuoteResult]";
			try {
				CallLog.error(4,
						logStr + " serviceProvider = AirArabia");
				
				RetrieveServiceQuotesRequestBean requestBean = (RetrieveServiceQuotesRequestBean) flightRequestBean;
				RetrieveServiceQuotesResponseBean responseBean = (RetrieveServiceQuotesResponseBean) flightResponseBean;
				
				populateAllCredentials(supplierConfigModal);
				
				if(airArabiaCredentials != null) {
					
					// The SOAP path fills the response through the util. The "Rest" branch sets no
					// response bean.
					if(airArabiaCredentials.get("service_type").equalsIgnoreCase("Soap")) {
						
						responseBean = airArbiaWSUtil.getFlightServiceQuoteResult(airArabiaCredentials, requestBean, responseBean);
						serviceResponseBean.setResponseBean(responseBean);
						
					} else if(airArabiaCredentials.get("service_type").equalsIgnoreCase("Rest")) {
						
						RESTCommunicator restClient = new RESTCommunicator();
						restClient.handleRequestHttp(null, null);
					}
				}
					
				} catch (Exception e) {
					CallLog.error(9, logStr+"Error while getting FlightServiceQuoteResult response :: error cause = "+e);
					CallLog.printStackTrace(9, e);
				}
		}
		
		// *************************** Air Arabia Sync PNR Retrieve Result **********************************
		@Override
		public void getSyncPNRRetrieveResult(ServiceResponseBean serviceResponseBean) {
			String logStr = "" + className + "[getSyncPNRRetrieveResult]";
			CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
	
			try {
				// Logs the supplier name before the beans are cast.
				CallLog.info(5,logStr+"ServiceProviderName=" + supplierConfigModal.getSupplierName());
				ImportPNRServiceRequestBean requestBean = (ImportPNRServiceRequestBean) flightRequestBean;
				ImportPNRResponseBean responseBean = (ImportPNRResponseBean) flightResponseBean;
				populateAllCredentials(supplierConfigModal);
	
				CallLog.info(5, logStr + " getSyncPNRRetrieveResult="+ requestBean);
	
				AirArbiaWSUtil airArbiaWSUtil = new AirArbiaWSUtil();
				if (airArbiaWSUtil != null) {
	
					// This util call takes the request first and the credentials second, the
					// reverse of the other util calls.
					responseBean = airArbiaWSUtil.synPNRDetails(requestBean,airArabiaCredentials);
					serviceResponseBean.setResponseBean(responseBean);
				}
	
			} catch (Exception e) {
				// Errors are logged at level 10 and the ServiceResponseBean is left as it was.
				CallLog.error(10, logStr+ "Error while gettting response :: error cause = "+ e);
				CallLog.printStackTrace(10, e);
			}
		}
		
		/**
		 * Logout, price itinerary and seat sell do nothing for this supplier.
		 */
		@Override
		public void getFlightLogoutResult() {
		}

		@Override
		public void getFlightPriceItinararyResult() {
		}

		@Override
		public void getFlightSeatSellResult() {
		}
		
		
}
