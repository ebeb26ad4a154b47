package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.Map;

public class AmadeusWSUtil {

	/**
	 * These helpers are created once per instance and shared by all three flows.
	 */
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();
	
	/**
	 * Retrieves a PNR for import and fills the response bean. Errors are put on the bean and never
	 * thrown to the caller.
	 */
	public ImportPNRResponseBean importPNRRetrieveResponse(Map<String, String> credentials, ImportPNRServiceRequestBean requestImportPNRBean, ImportPNRResponseBean responseBean) {
	
		String logStr = "[AmadeusWSUtil][importPNRRetrieveResponse]"+ "[Amadeus]";	
	
		String endpointURL = credentials.get("endpoint_URL") +"/"+ credentials.get("WSAP");
		
		SOAPCommunicator soapCommunicator  = new SOAPCommunicator();
		
		CallLog.info(5, logStr + "<----------------------------------------------->");
		CallLog.info(5, logStr + "<----------1:PNR_Retrieve REQ------------------->");
		CallLog.info(5, logStr + "<----------------------------------------------->");
		
		String amadeusPNRRetreiveXml = "";
		String spPNR = requestImportPNRBean.getSpPNR();
		String pccId = credentials.get("PCC_ID");
		CallLog.info(5, logStr + "spPNR->" + spPNR);
		CallLog.info(5, logStr + "Import PNR pccId-> "+pccId);
		// The PCC id is recorded on the bean up front so it is present even when an error path
		// returns this same bean.
		responseBean.setImportPCCId(pccId);
		
		amadeusPNRRetreiveXml = amadeusRequestUtil.preparePNRRetrieveAfterTicketingRequest(credentials,spPNR);
		
		
		CallLog.info(5, logStr + "---------------------------------------------------");
		// The log name carries the PNR, e.g. PNR ABC123 gives "1_ImportPNR_PNR_Retrieve_ABC123".
		String request_file_Name = "1_ImportPNR_PNR_Retrieve_" + spPNR;
		// The request is logged before the empty check, so a null or empty request is still logged
		// under this name.
		CallLog.logXml(request_file_Name, amadeusPNRRetreiveXml, "");				
		
		String amadeusPNRRetreiveResponseXml = "";
		// If no request XML was built, no call is made and the response stays "". The
		// empty-response branch below then reports the error.
		if(amadeusPNRRetreiveXml == null || amadeusPNRRetreiveXml.isEmpty() ){
			//do nothing
		}else{
			String soapActionUri = credentials.get("PNR_Retrieve_action");
			try{			
				amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri, amadeusPNRRetreiveXml);
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "<----------1:PNR_Retrieve RES------------------->");
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "---------------------------------------------------");
				String request_file_Name_reply = "1_ImportPNR_PNR_RetrieveReply_" + spPNR;
				CallLog.logXml(request_file_Name_reply, amadeusPNRRetreiveResponseXml, "");	
			}catch(Exception e){
				CallLog.error(5, logStr + "Exception in importPNRRetrieveResponse: = " + e); 
				CallLog.printStackTrace(5, e);
				responseBean.setServiceProviderPNR(spPNR);
				responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean.setErrorMessage(" SECURED PNR - Please Queue The PNR And Try Again.!");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
			}
		}
		
		// Both a missing reply and a call that was never made end here. The caller's bean is
		// returned with the PNR and an error set, not a parsed result.
		if(amadeusPNRRetreiveResponseXml == null || amadeusPNRRetreiveResponseXml.isEmpty()){
			responseBean.setServiceProviderPNR(spPNR);
			responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			responseBean.setErrorMessage(" SECURED PNR - Please Queue The PNR And Try Again.!");
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
		}else{
			// The parser returns a new bean, so the PCC id set earlier is lost and has to be set
			// again on the parsed result.
			responseBean = amadeusResponseUtil.parseAmadeusPNR_RetreiveImportPNR(amadeusPNRRetreiveResponseXml);
			// The PCC id comes from the credentials, not from the reply, so the parsed bean keeps
			// the office that made the call.
			responseBean.setImportPCCId(pccId);
		}
		
		return responseBean;
	}
	
	/**
	 * Retrieves a PNR for sync. A failed call returns at once with "NO MATCH FOR RECORD LOCATOR";
	 * an empty reply gets its own message.
	 */
	public ImportPNRResponseBean syncPNRRetrieveResponse(Map<String, String> credentials, ImportPNRServiceRequestBean requestImportPNRBean, ImportPNRResponseBean responseBean) {
	
		String logStr = "[AmadeusWSUtil][syncPNRRetrieveResponse]"+ "[Amadeus]";	
	
		// Same endpoint rule as the import flow: endpoint_URL + "/" + WSAP.
		String endpointURL = credentials.get("endpoint_URL") +"/"+ credentials.get("WSAP");
		
		SOAPCommunicator soapCommunicator  = new SOAPCommunicator();
		
		CallLog.info(5, logStr + "<----------------------------------------------->");
		CallLog.info(5, logStr + "<----------1:PNR_Retrieve REQ------------------->");
		CallLog.info(5, logStr + "<----------------------------------------------->");
		
		String amadeusPNRRetreiveXml = "";
		String spPNR = requestImportPNRBean.getSpPNR();
		String pccId = credentials.get("PCC_ID");
		// Null is turned into "" because the booking ref is passed to every logXml call as its
		// third argument.
		String bookingRef = requestImportPNRBean.getFbBookingRefId()== null ? "" : requestImportPNRBean.getFbBookingRefId();
		CallLog.info(5, logStr + "spPNR->" + spPNR);
		CallLog.info(5, logStr + "Import PNR pccId-> "+pccId);
		responseBean.setImportPCCId(pccId);
		
		amadeusPNRRetreiveXml = amadeusRequestUtil.preparePNRRetrieveAfterTicketingRequest(credentials,spPNR);
	
		CallLog.info(5, logStr + "---------------------------------------------------");
		// The "SyncPNR" prefix keeps these logs apart from the import flow's logs for the same
		// PNR.
		String request_file_Name = "1_SyncPNR_PNR_Retrieve_" + spPNR;
		CallLog.logXml(request_file_Name, amadeusPNRRetreiveXml, bookingRef);				
		
		String amadeusPNRRetreiveResponseXml = "";
		// If no request XML was built, no call is made and the response stays "". The
		// empty-response branch below then reports the error.
		if(amadeusPNRRetreiveXml == null || amadeusPNRRetreiveXml.isEmpty() ){
			//do nothing
		}else{
			String soapActionUri = credentials.get("PNR_Retrieve_action");
			try{			
				amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri, amadeusPNRRetreiveXml);
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "<----------1:PNR_Retrieve RES------------------->");
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "---------------------------------------------------");
				String request_file_Name_reply = "1_SyncPNR_PNR_RetrieveReply_" + spPNR;
				CallLog.logXml(request_file_Name_reply, amadeusPNRRetreiveResponseXml, bookingRef);	
			}catch(Exception e){
				CallLog.error(5, logStr + "Exception in importPNRRetrieveResponse: = " + e); 
				CallLog.printStackTrace(5, e);
				responseBean.setServiceProviderPNR(spPNR);
				responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "PNR_Retrieve", "Amadeus"));
				// Return early so the empty-response branch below does not add a second error or
				// replace the message on this path.
				return responseBean;
				
			}
		}
		
		// The message here differs from the exception path, so callers can tell an empty reply
		// from a failed call.
		if(amadeusPNRRetreiveResponseXml == null || amadeusPNRRetreiveResponseXml.isEmpty()){
			responseBean.setServiceProviderPNR(spPNR);
			responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			responseBean.setErrorMessage(" Response Is Empty OR Not Received, Please Try Again.");
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "PNR_Retrieve", "Amadeus"));
		}else{
			// The parsed bean replaces the caller's bean, and the PCC id set above stays only if
			// the parser copies it. The credentials, request and booking ref are passed so the
			// parser can build the sync result itself.
			responseBean = amadeusResponseUtil.parseAmadeusPNR_RetreiveSyncPNR(credentials,requestImportPNRBean,amadeusPNRRetreiveResponseXml, bookingRef);
		}
		
		return responseBean;
	}
	
	/**
	 * Cancels the given PNR to release a hold. Both a failed call and an empty reply report "NO
	 * MATCH FOR RECORD LOCATOR".
	 */
	public ImportPNRResponseBean releaseHoldPNRResponse(Map<String, String> credentials, ImportPNRServiceRequestBean releaseHoldPNRBean, ImportPNRResponseBean releaseHoldPNRResBean){

		String logStr = "[AmadeusWSUtil][releaseHoldPNRResponse]"+ "[Amadeus]";	
	
		// Same endpoint rule as the import flow: endpoint_URL + "/" + WSAP.
		String endpointURL = credentials.get("endpoint_URL") +"/"+ credentials.get("WSAP");
		
		SOAPCommunicator soapCommunicator  = new SOAPCommunicator();
		
		CallLog.info(5, logStr + "<----------------------------------------------->");
		CallLog.info(5, logStr + "<----------1:PNR_Cancel REQ------------------->");
		CallLog.info(5, logStr + "<----------------------------------------------->");
	
		String amadeusPNRCancelRequestXml = "";
		String spPNR = releaseHoldPNRBean.getSpPNR();
		String pccId = credentials.get("PCC_ID");
		// Null is turned into "" because the booking ref is passed to every logXml call as its
		// third argument.
		String bookingRef = releaseHoldPNRBean.getFbBookingRefId() == null ? "" : releaseHoldPNRBean.getFbBookingRefId();
		CallLog.info(5, logStr + "spPNR->" + spPNR);
		CallLog.info(5, logStr + "Import PNR pccId-> "+pccId);
		releaseHoldPNRResBean.setImportPCCId(pccId);
		
		// Cancelling needs only the credentials and the PNR; the booking ref is used only for
		// logging.
		amadeusPNRCancelRequestXml = amadeusRequestUtil.preparePNRCancelRequest(credentials,spPNR);
	
		CallLog.info(5, logStr + "---------------------------------------------------");
		String request_file_Name = "1_PNRCancelRequest_" + spPNR;
		CallLog.logXml(request_file_Name, amadeusPNRCancelRequestXml, bookingRef);				
	
		String amadeusPNRCancelResponseXml = "";
		// If no cancel XML was built, no call is made and the response stays "". The
		// empty-response branch below then reports the error.
		if(amadeusPNRCancelRequestXml == null || amadeusPNRCancelRequestXml.isEmpty() ){
			//do nothing
		}else{
			// The SOAP action key here is "PNR_cancel_action", with a lower-case "cancel", unlike
			// "PNR_Retrieve_action".
			String soapActionUri = credentials.get("PNR_cancel_action");
			try{			
				amadeusPNRCancelResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri, amadeusPNRCancelRequestXml);
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "<----------1:PNR_Cancel RES------------------->");
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "---------------------------------------------------");
				String request_file_Name_reply = "1_PNRCancelReply_" + spPNR;
				CallLog.logXml(request_file_Name_reply, amadeusPNRCancelResponseXml, bookingRef);	
			}catch(Exception e){
				CallLog.error(5, logStr + "Exception in releaseHoldPNRResponse: = " + e); 
				CallLog.printStackTrace(5, e);
				releaseHoldPNRResBean.setServiceProviderPNR(spPNR);
				releaseHoldPNRResBean.setErrorCode("ERROR_BLANK_EPTY_000");
				releaseHoldPNRResBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
				releaseHoldPNRResBean.getErrorList().addAll(FlightUtil.createErrorCodeList(releaseHoldPNRResBean.getErrorCode(), releaseHoldPNRResBean.getErrorMessage(), "PNR_Cancel", "Amadeus"));
				// Return early so a failed call records only this one error entry and does not
				// fall into the empty-response check.
				return releaseHoldPNRResBean;
			}
		}
		if(amadeusPNRCancelResponseXml == null || amadeusPNRCancelResponseXml.isEmpty()){
			releaseHoldPNRResBean.setServiceProviderPNR(spPNR);
			releaseHoldPNRResBean.setErrorCode("ERROR_BLANK_EPTY_000");
			releaseHoldPNRResBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
			releaseHoldPNRResBean.getErrorList().addAll(FlightUtil.createErrorCodeList(releaseHoldPNRResBean.getErrorCode(), releaseHoldPNRResBean.getErrorMessage(), "PNR_Cancel", "Amadeus"));
		}else{
			releaseHoldPNRResBean = amadeusResponseUtil.parseReleaseHoldPNRResponse(amadeusPNRCancelResponseXml);
		}
		
		return releaseHoldPNRResBean;
	}
}
