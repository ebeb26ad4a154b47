/*
 * Adapts the generic flight service operations to the IndigoWSUtil and IndigoUtil helpers. The
 * constructor stores a supplier configuration plus one request bean and one response bean. Each
 * implemented operation casts those beans to the types it needs, calls populateAllCredentials to
 * fill the shared indigoCredentials map, and passes that map with the beans to a helper. It then
 * places the result on the caller's ServiceResponseBean. Exceptions are caught and logged, and
 * only the booking path also marks the ServiceResponseBean as failed.
 */
package com.ws.services.flight.connector;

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
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.IndigoUtil;
import com.ws.services.flight.connector.util.IndigoWSUtil;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.ResponseStatus;

import java.util.HashMap;
import java.util.List;

/**
 * Implements FlightService for one supplier request; the beans passed to the constructor decide
 * which operation can succeed.
 */
public class IndigoConnector implements  FlightService{
	/**
	 * Prefix that every method joins with its own name to tag log lines.
	 */
	private String className = "[IndigoConnector]";
	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean flightRequestBean;
	private AbstractResponseBean flightResponseBean;
	/**
	 * Created once per connector and reused by every operation.
	 */
	IndigoWSUtil indigoWSUtil=new IndigoWSUtil();
	/**
	 * Credential values keyed by name, built by populateAllCredentials and handed to each helper
	 * call; being a HashMap, a repeated name keeps only the last value put.
	 */
	private HashMap<String, String> indigoCredentials=new HashMap<String, String>();
	
	
	/**
	 * The request and response beans must be the concrete types the later operation casts to,
	 * otherwise that operation hits a ClassCastException.
	 */
	public IndigoConnector(SupplierConfigModal supplierConfigModal,AbstractRequestBean flightRequestBean,AbstractResponseBean flightResponseBean) {
		this.supplierConfigModal=supplierConfigModal;
		this.flightRequestBean=flightRequestBean;
		this.flightResponseBean=flightResponseBean;
	}
	
	/**
	 * Picks the credential list, copies it into indigoCredentials and adds fixed supplier keys.
	 * Route-specific credentials are considered only for a booking request with a non-empty PCC
	 * list, and the first PCC entry whose origin and destination both match, ignoring case, wins.
	 * Example: a booking DEL to BOM against entries BOM-DEL then del-bom selects the second entry.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal){
		List<CredentialConfigModel> credentialsL = null;
		boolean isPCCCredentialFound=false;
		List<OrganizationTicketPccModal> organizationTicketPccModalList=supplierConfigModal.getOrganizationTicketPccModels();
			if(organizationTicketPccModalList!=null && !organizationTicketPccModalList.isEmpty() && flightRequestBean instanceof FlightBookingRequestBean){
				FlightBookingRequestBean requestBean=(FlightBookingRequestBean) flightRequestBean;
				for(OrganizationTicketPccModal orgTicketPccModal:organizationTicketPccModalList){
					//Check origin and destination PCC
					
					/**
			         * Use the credentials of the first PCC modal matching origin and destination.
			        */
					if(requestBean.getOrigin().equalsIgnoreCase(orgTicketPccModal.getOrigin())
							&& requestBean.getDestination().equalsIgnoreCase(orgTicketPccModal.getDestination())){
						orgTicketPccModal.getAirlineCode();
						credentialsL = orgTicketPccModal.getCredentialModal();
						isPCCCredentialFound=true;
						break;
					}
				}
			}
			// The supplier's default credentials cover non-booking requests, a null or empty PCC
			// list, and a booking route with no matching entry.
			if(!isPCCCredentialFound){
				credentialsL = supplierConfigModal.getCredential();
			}
			CallLog.info(10, new StringBuilder().append("isPCCCredentialFound=").append(isPCCCredentialFound)
					.append("||credentialsL size: = ").append(credentialsL.size()).toString());
			// Copies each name/value pair in list order, so with duplicate names the later entry
			// wins.
			for (int i = 0; i < credentialsL.size(); i++){
				CredentialConfigModel credModel = credentialsL.get(i);
				indigoCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
			}

			// These keys are written after the credential loop, so they replace any credential
			// that uses the same name; string concatenation stores each value as text.
			indigoCredentials.put("PccID", supplierConfigModal.getPccId()+"");
			indigoCredentials.put("currencyRate", supplierConfigModal.getCurrencyConversionRate()+"");
			indigoCredentials.put("supplierCurrency", supplierConfigModal.getSupplierCurrency());
			indigoCredentials.put("isCurrencyRateFound", supplierConfigModal.isCurrencyRateFound()+"");
			// This connector always reports v4Upgrade as "false" to the helpers.
			indigoCredentials.put("v4Upgrade", "false");
			CallLog.info(10, "In Indigo credentials:"+indigoCredentials.keySet());
	}

	
	@Override
	public void getConfirmFlightFareResult(ServiceResponseBean serviceResponseBean) {
		String logStr=className+"[getConfirmFlightFareResult]";
		CallLog.info(10, logStr+"<-------Inside Menthod ------------>");
		try{
			FareConfirmRequestBean requestBean=(FareConfirmRequestBean)flightRequestBean;
			FareConfirmResponseBean responseBean=(FareConfirmResponseBean)flightResponseBean;
			populateAllCredentials(supplierConfigModal);
			if(indigoCredentials!=null){
				responseBean=indigoWSUtil.getFareConfirm(indigoCredentials, requestBean, responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}
			// The response is already set before this log line, so an exception here only reaches
			// the catch below and does not remove the result.
			CallLog.info(10, logStr+"responseBean.getErrorCode():"+responseBean.getErrorCode()+
					"   responseBean.getFareStatus():"+responseBean.getFareStatus()+"    condition:"+
					(responseBean.getErrorCode().equalsIgnoreCase("OK") && responseBean.getFareStatus().equalsIgnoreCase("EQUAL")));
		}catch(Exception e){
			// Failures are only logged; serviceResponseBean keeps whatever status and bean it
			// already had.
			CallLog.error(10, logStr+"Error while gettting Fare Confrimed response :: error cause = "+e);
			CallLog.printStackTrace(10, e);
		}

	}

	@Override
	public void getFlightBookingResult(ServiceResponseBean serviceResponseBean) {
		String logStr=className+"[getFlightBookingResult]";
		CallLog.info(10, logStr+"<-------Inside Menthod ------------>");
		try{
			FlightBookingRequestBean requestBean=(FlightBookingRequestBean)flightRequestBean;
			FlightBookingResponseBean responseBean=(FlightBookingResponseBean)flightResponseBean;
			// The payment transaction id is copied onto the response bean before bookTicket runs,
			// so the bean reaches the helper already carrying it.
			responseBean.setTransactionId(requestBean.getPaymentRequest().getTransactionId());
			populateAllCredentials(supplierConfigModal);
			CallLog.info(10, logStr+"FlightBookingRequestBean=>"+requestBean.toString());
			if(indigoCredentials!=null){
				responseBean=indigoWSUtil.bookTicket(indigoCredentials,requestBean,responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}
		} catch(Exception e){
			// Unlike the other operations, a booking failure is reported to the caller through an
			// error message and a Failed status.
			CallLog.error(5, logStr+"Error while gettting Flight Booking response :: error cause = "+e);
			serviceResponseBean.setErrorMsg("Error while booking flight, Please try again..!!");
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			CallLog.printStackTrace(5, e);
		}
	}

	@Override
	public void getFlightAvailabilityResult() {
		String logStr=className+"[getFlightAvailabilityResult]";
		CallLog.info(10, logStr+"<-------Inside Menthod ------------>");
		// This cast runs before the try block, so a response bean of the wrong type propagates out
		// of the method instead of being logged.
		FlightSearchResponseBean flightSearchResBean=(FlightSearchResponseBean)flightResponseBean;
		// The start time is taken before credential loading so the elapsed time covers the whole
		// search call.
		Long startTime=System.currentTimeMillis();
		try{
			CallLog.info(10, logStr+"ServiceProviderName="+supplierConfigModal.getSupplierName());
			populateAllCredentials(supplierConfigModal);
			FlightSearchRequestBean requestBean=(FlightSearchRequestBean)flightRequestBean;
			CallLog.info(10, logStr+"getCabinClass=>"+requestBean.getCabinClass());
			CallLog.info(10, logStr+"AirMultiAvailability=>"+requestBean.isAirMultiAvailability());
			CallLog.info(10, logStr+"Indigo Trip Type:"+requestBean.getTripType());
			flightSearchResBean=indigoWSUtil.getAvailabilityResponse(indigoCredentials,requestBean,flightSearchResBean);

			Long endTime=System.currentTimeMillis();
			Long timeTaken=endTime-startTime;
			CallLog.info(0,"[INDIGO]["+requestBean.getOrigin()+" To "+requestBean.getDestination()+"]["+requestBean.getTripType()+"]Complete>>"+timeTaken);
			// Appends the elapsed milliseconds to the existing time log, for example 1500 ms adds
			// "[Indigo#1500]".
			flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[Indigo"+"#"+(endTime-startTime)+"]");

			// Logs only the number of onward flight options, at a higher log level than the other
			// lines.
			CallLog.info(100, logStr+"FlightSearchResponseBean=>"+flightSearchResBean.getOnwardFlightOptions().size());

		}catch(Exception e){
			CallLog.error(10,"Error while parsing flight response :: error cause = "+e);
			CallLog.printStackTrace(5, e);
			Long endTime=System.currentTimeMillis();
			// The elapsed time is still appended on failure so the time log records the attempt.
			flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[Indigo"+"#"+(endTime-startTime)+"]");
		}
	}
	
	@Override
	public void getFlightServiceQuoteResult(
			ServiceResponseBean serviceResponseBean) {
		String logStr=className+"[getFlightServiceQuoteResult]";
		CallLog.info(10, logStr+"<-------Inside Menthod ------------>");
		try{
			CallLog.info(10, logStr+"ServiceProviderName="+supplierConfigModal.getSupplierName());
			populateAllCredentials(supplierConfigModal);
			RetrieveServiceQuotesRequestBean requestBean=(RetrieveServiceQuotesRequestBean)flightRequestBean;
		
			RetrieveServiceQuotesResponseBean responseBean = (RetrieveServiceQuotesResponseBean)flightResponseBean;
			// Loads SSR availability for the booking through the helper, using the populated
			// credentials.
			responseBean = indigoWSUtil.getSSRAvailabilityForBooking(indigoCredentials, requestBean, responseBean);
			requestBean.getServiceType().equals(ParamMappingUtil.ACC_SERVICE_TYPE.SEAT.toString());
			// A null helper result leaves serviceResponseBean untouched.
			if(responseBean!=null){
				serviceResponseBean.setResponseBean(responseBean);
			}
		}catch(Exception e){
			CallLog.info(10,logStr+"Error while getting FlightServiceQuoteResult response :: error cause = "+e);
			CallLog.printStackTrace(10, e);
		}
	}
	
	@Override
	public void getSyncPNRRetrieveResult(ServiceResponseBean serviceResponseBean){
		String logStr=className+"[getSyncPNRRetrieveResult]";
		CallLog.info(5, logStr+"<-------Inside Menthod ------------>");
		try{
			CallLog.info(5, logStr+"ServiceProviderName="+supplierConfigModal.getSupplierName());
			ImportPNRServiceRequestBean requestBean=(ImportPNRServiceRequestBean)flightRequestBean;
			// This cast only checks the bean type; the response returned to the caller is the new
			// bean built by synPNRDetails.
			ImportPNRResponseBean responseBean=(ImportPNRResponseBean)flightResponseBean;
			populateAllCredentials(supplierConfigModal);
			CallLog.info(5, logStr+" getSyncPNRRetrieveResult="+requestBean);
			// A new IndigoUtil is created on each call, unlike the shared indigoWSUtil.
			IndigoUtil indigoUtil=new IndigoUtil();
			if(indigoCredentials!=null){
				ImportPNRResponseBean synPNRDetailsResponse=indigoUtil.synPNRDetails(requestBean, indigoCredentials);
				serviceResponseBean.setResponseBean(synPNRDetailsResponse);
			}
		} catch(Exception e){
			CallLog.error(10, logStr+"Error while gettting response :: error cause = "+e);
			CallLog.printStackTrace(10, e);
		}
	}
	
	

	/**
	 * This and the operations below it have empty bodies, so calling them on this connector has no
	 * effect.
	 */
	@Override
	public void getFlightLoginResult() {}

	@Override
	public void getFlightPriceItinararyResult() {}

	@Override
	public void getFlightSeatSellResult() {}

	@Override
	public void getFlightUpdatePassengerResult() {}

	@Override
	public void getFlightPaymentBookingResult() {}

	@Override
	public void getFlightBookingCommitResult() {}

	@Override
	public void getFlightBookingReqResult() {}

	@Override
	public void getFlightRecordLocatorResult() {}

	@Override
	public void getFlightLogoutResult() {}

}
