package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightCancelRequestBean;
import com.ws.services.flight.bean.booking.FlightCancelResponseBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusWSUtil {
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

	/**
	 * Cancels tickets or a whole PNR. When the request is not a PNR cancel,
	 * each ticket in the ticket number list is cancelled and its reply parsed
	 * into the response bean. Otherwise the PNR is retrieved, every ticket
	 * number found in its 'P06' freetext elements is cancelled, and then the
	 * PNR itself is cancelled.
	 * 
	 * @param credentialMap
	 *            Credentials MAP
	 * @param flightCancelTicketRequestBean
	 *            GDS PNR, ticket number list and booking reference
	 * @param cancelTicketResponseBean
	 *            bean that receives the parsed ticket cancel results
	 * 
	 * @return the given response bean
	 */

	public FlightCancelResponseBean cancelTicket(
			Map<String, String> credentialMap,
			FlightCancelRequestBean flightCancelTicketRequestBean,
			FlightCancelResponseBean cancelTicketResponseBean) {

		String logStrAmd = "[AmadeusWSUtil][cancelTicket][Amadeus]";

		SOAPCommunicator soapCommunicator =null;
		String endpointURL;
		String soapActionURI;

		Document amadeusTicketCancelRespDocument;
		Document amadeusPNRCancelRespDocument;

		String amadeusTicketCancelXml;
		String amadeusTicketCancelResponseXml;

		List<Element> ticketItr;

		Document amadeusPNRRetreiveCancelRespDocument;

		String amadeusPNRRetreiveCancelXml;
		String amadeusPNRRetreiveCancelResponseXml;


		String amadeusPNRCancelXml;
		String amadeusPNRCancelResponseXml;

		// Every call in this method, whether ticket cancel, PNR retrieve or PNR cancel, goes to
		// this one endpoint. Only the SOAP action taken from credentialMap changes.
		endpointURL = credentialMap.get("endpoint_URL") + "/" + credentialMap.get("WSAP");
		soapCommunicator = new SOAPCommunicator();

		String spPNR = flightCancelTicketRequestBean.getSpPNR();
		CallLog.info(
				5,
				logStrAmd + "<----------cancelTicket GDS PNR ------------------->"
						+ spPNR);
		List<String> ticketNumberList = flightCancelTicketRequestBean.getTicketNumberList();
		// In this branch a null or empty ticket list means no call is made, and the bean is
		// returned as given.
		if(!flightCancelTicketRequestBean.isPnrCancel() ) {
			if (ticketNumberList != null && ticketNumberList.size() > 0) {
				CallLog.info(5,logStrAmd + "<-----ticketNumberList size------>" +ticketNumberList.size());
				for(String ticketNumber : ticketNumberList) {
					try {
						CallLog.info(
								5,
								logStrAmd
								+ "<---------------------------------------------->");
						CallLog.info(5, logStrAmd
								+ "<----------Ticket_Cancel REQ---------------->");
						CallLog.info(
								5,
								logStrAmd
								+ "<---------------------------------------------->");
						amadeusTicketCancelXml = amadeusRequestUtil.getCancelTicket(
								credentialMap, ticketNumber,
								flightCancelTicketRequestBean);
						CallLog.info(
								5,
								logStrAmd
								+ "------------------------------------------------");
						CallLog.logXml("Ticket_Cancel", amadeusTicketCancelXml,
								flightCancelTicketRequestBean.getFbBookingReference());


						amadeusTicketCancelResponseXml = "";

						// An empty or null request XML skips the call for this ticket, and nothing
						// is recorded in the response bean.
						if (amadeusTicketCancelXml != null
								&& !amadeusTicketCancelXml.isEmpty()) {
							soapActionURI = credentialMap.get("Ticket_cancel_action");
							try{
								CallLog.info(
										5,
										logStrAmd
										+ "<---SLEEPING FOR 5 SC BEFORE Cancelling Ticket for ticketNumber["+ticketNumber+"]  ----------------->"); 
								// Waits five seconds before each ticket cancel, so a list of n
								// tickets blocks the caller for at least 5*n seconds.
								Thread.sleep(5000);

								amadeusTicketCancelResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionURI, amadeusTicketCancelXml);

								CallLog.info(5,
										logStrAmd
										+ "<------------------------------------------------------------>");
								CallLog.info(5,
										logStrAmd
										+ "<----------Ticket_Cancel RES------------------->");
								CallLog.info(5,
										logStrAmd
										+ "<------------------------------------------------------------>");
								CallLog.info(5,
										logStrAmd
										+ "------------------------------------------------------------");
								CallLog.logXml("Ticket_CancelReply",
										amadeusTicketCancelResponseXml,
										flightCancelTicketRequestBean.getFbBookingReference());
							}
							catch(Exception e){
								CallLog.error(5,logStrAmd+"Exception in amadeusTicketCancelResponseXml: = "+e);
								CallLog.printStackTrace(5, e);
							}

							// The reply stays "" when the call throws, so a failed call leaves the
							// bean unchanged for this ticket.
							if (amadeusTicketCancelResponseXml != null
									&& !amadeusTicketCancelResponseXml.equals("")) {
								CallLog.info(5, "inside amadeusTicketCancelResponseXml not empty");
								
								amadeusTicketCancelRespDocument = ParamMappingUtil
										.parseXML(amadeusTicketCancelResponseXml);
								// Response parser
								amadeusResponseUtil
								.parseTicketDocumentCancelResponseXml(amadeusTicketCancelRespDocument,cancelTicketResponseBean,ticketNumber);

							}
						}

					}
					catch (Exception ex) {
						CallLog.error(5,logStrAmd+"Exception in cancelTicket for ticket = "+ticketNumber+" Error Cause = " + ex);
						CallLog.printStackTrace(5, ex);
					}
				}
			}

		}
		else {
			// PNR Retrieve Session Less

			amadeusPNRRetreiveCancelXml = amadeusRequestUtil.getPNRRetrieveSessionLess(credentialMap, spPNR);
			CallLog.info(
					5,
					logStrAmd
					+ "------------------------------------------------------------");
			CallLog.logXml("25_PNR_RetrieveCancel", amadeusPNRRetreiveCancelXml,
					flightCancelTicketRequestBean.getFbBookingReference());

			amadeusPNRRetreiveCancelResponseXml = "";

			if (amadeusPNRRetreiveCancelXml != null
					&& !amadeusPNRRetreiveCancelXml.isEmpty()) {
				soapActionURI = credentialMap.get("PNR_Retrieve_action");
				try {

					amadeusPNRRetreiveCancelResponseXml = soapCommunicator
							.invokeHTTPWebService(endpointURL, soapActionURI,
									amadeusPNRRetreiveCancelXml);

					CallLog.info(
							5,
							logStrAmd
							+ "<------------------------------------------------------------>");
					CallLog.info(5, logStrAmd
							+ "<----------25:PNR_RetrieveCancel RES------------------->");
					CallLog.info(
							5,
							logStrAmd
							+ "<------------------------------------------------------------>");

					CallLog.info(
							5,
							logStrAmd
							+ "------------------------------------------------------------");
					CallLog.logXml("25_PNR_RetrieveCancelReply",
							amadeusPNRRetreiveCancelResponseXml,
							flightCancelTicketRequestBean.getFbBookingReference());

				}catch(Exception e){
					CallLog.error(5,logStrAmd+"Exception in amadeusPNRRetreiveResponseXml: = "+e);
					CallLog.printStackTrace(5, e);
				}
			}

			// If the retrieve fails or returns nothing, no ticket and no PNR cancel is sent.
			if (amadeusPNRRetreiveCancelResponseXml != null
					&& !amadeusPNRRetreiveCancelResponseXml.isEmpty()) {
				amadeusPNRRetreiveCancelRespDocument = ParamMappingUtil
						.parseXML(amadeusPNRRetreiveCancelResponseXml);
				JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveCancelRespDocument);

				
	          // fetch ticket number freetext where type equals 'P06'
				ticketItr = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/dataElementsMaster/dataElementsIndiv/otherDataFreetext[freetextDetail[type='P06']]");

				CallLog.info(5, logStrAmd + "ticketItr size:"+ ticketItr.size());

				HashMap<String, String> ticketNumberMap = new HashMap<String,String>();
				Element ticketNEle = null;
				for(int t = 0; t < ticketItr.size();t++){
					ticketNEle = (Element) ticketItr.get(t);
					// Key and value are the same string, so the map only drops duplicate ticket
					// numbers. The number is the second space-separated token before the first
					// '/', with hyphens removed; for "PAX 123-4567890123/ETAI" that gives
					// "1234567890123". Text with no space before the '/' throws
					// ArrayIndexOutOfBoundsException, and nothing inside the PNR branch catches
					// it.
					ticketNumberMap.put(ticketNEle.getChildText("longFreetext").split("/")[0].split(" ")[1].replaceAll("-", ""),
							ticketNEle.getChildText("longFreetext").split("/")[0].split(" ")[1].replaceAll("-", ""));
				}
				CallLog.info(5, logStrAmd + "ticketNumberMap:"+ ticketNumberMap);
				CallLog.info(5, logStrAmd + "ticketNumberMap.isEmpty():"+ ticketNumberMap.isEmpty());
				if(!ticketNumberMap.isEmpty()) {
			          String ticketNumber = null;
					  // HashMap gives no order, so the ticket cancels, and the 26_<count> log
					  // labels, need not follow the order the elements had in the PNR.
					  Set keySet = ticketNumberMap.keySet();
			          Iterator it = keySet.iterator();
			          int count = -1;
			          while (it.hasNext()) {
			            count++;
			            ticketNumber = it.next().toString();

			            try
			            {
			              CallLog.info(5, logStrAmd + "<---SLEEPING FOR 10 SC BEFORE Cancelling Ticket for ticketNumber[" + ticketNumber + "]  ----------------->");

			              // Waits ten seconds before each ticket cancel. With n tickets, the PNR
			              // branch blocks for at least 10*(n+1) seconds, counting the wait before
			              // the PNR cancel.
			              Thread.sleep(10000L);
			            }
			            catch (Exception e)
			            {
			              // An interrupt is only logged. The thread's interrupt flag is not
			              // restored, and the cancel goes ahead without the wait.
			              CallLog.error(5, logStrAmd + "InterruptedException Exception: = " + e);
			              CallLog.printStackTrace(5, e);
			            }

			            CallLog.info(5, logStrAmd + "<------------------------------------------------------------>");
			            CallLog.info(5, logStrAmd + "<----------26_" + count + ":Ticket_Cancel REQ-------------------->");
			            CallLog.info(5, logStrAmd + "<------------------------------------------------------------>");
						amadeusTicketCancelXml = amadeusRequestUtil.getCancelTicket(
								credentialMap, ticketNumber,
								flightCancelTicketRequestBean);

						CallLog.info(
								5,
								logStrAmd
								+ "------------------------------------------------------------");
						CallLog.logXml("26_" + count + "_Ticket_Cancel",
								amadeusTicketCancelXml,
								flightCancelTicketRequestBean.getFbBookingReference());

						amadeusTicketCancelResponseXml = "";

						if (amadeusTicketCancelXml != null
								&& !amadeusTicketCancelXml.isEmpty()) {
							soapActionURI = credentialMap.get("Ticket_cancel_action");
							try{
								// Replies to ticket cancels in the PNR branch are only logged.
								// They are never parsed into cancelTicketResponseBean, so a PNR
								// cancel returns the bean with no ticket results added.
								amadeusTicketCancelResponseXml = soapCommunicator
										.invokeHTTPWebService(endpointURL, soapActionURI,
												amadeusTicketCancelXml);

								CallLog.info(
										5,
										logStrAmd
										+ "<------------------------------------------------------------>");
								CallLog.info(5, logStrAmd
										+ "<----------26_" + count + ":Ticket_Cancel RES------------------->");
								CallLog.info(
										5,
										logStrAmd
										+ "<------------------------------------------------------------>");

								CallLog.info(
										5,
										logStrAmd
										+ "------------------------------------------------------------");
								CallLog.logXml("26_" + count + "_Ticket_CancelReply",
										amadeusTicketCancelResponseXml,
										flightCancelTicketRequestBean.getFbBookingReference());
							}catch(Exception e){
								CallLog.error(5, logStrAmd+"Exception in amadeusTicketCancelResponseXml: = "+e);
								CallLog.printStackTrace(5, e);
							}
						}


					}
				}
				// The PNR cancel runs whether or not any ticket was found or any ticket cancel
				// succeeded. It is skipped only when the retrieve gave no response.
				try
				{
					CallLog.info(5, logStrAmd + "<---SLEEPING FOR 10 SC BEFORE Cancelling PNR for PNR[" + spPNR + "]  ----------------->");

					Thread.sleep(10000L);
				}
				catch (Exception e)
				{
					CallLog.error(5, logStrAmd + "InterruptedException Exception: = " + e);
					CallLog.printStackTrace(5, e);
				}



				CallLog.info(5, logStrAmd + "<---------------------------------------------->");
				CallLog.info(5, logStrAmd + "<----------26:PNR_Cancel REQ------------------->");
				CallLog.info(5, logStrAmd + "<---------------------------------------------->");
				amadeusPNRCancelXml = amadeusRequestUtil.getPNRCancelTicket(
						credentialMap, flightCancelTicketRequestBean);

				CallLog.info(5, logStrAmd + "------------------------------------------------");
				CallLog.logXml("26_PNR_Cancel", amadeusPNRCancelXml,
						flightCancelTicketRequestBean.getFbBookingReference());

				amadeusPNRCancelResponseXml = "";

				if (amadeusPNRCancelXml != null && !amadeusPNRCancelXml.isEmpty()) {
					soapActionURI = credentialMap.get("PNR_cancel_action");
					try{
						amadeusPNRCancelResponseXml = soapCommunicator
								.invokeHTTPWebService(endpointURL, soapActionURI,
										amadeusPNRCancelXml);

						CallLog.info(5, logStrAmd
								+ "<------------------------------------------------------------>");
						CallLog.info(5, logStrAmd
								+ "<----------27:PNR_Cancel RES------------------->");
						CallLog.info(5, logStrAmd
								+ "<------------------------------------------------------------>");

						CallLog.info(5, logStrAmd
								+ "------------------------------------------------------------");
						CallLog.logXml("27_PNR_CancelReply",
								amadeusPNRCancelResponseXml,
								flightCancelTicketRequestBean.getFbBookingReference());
					}catch(Exception e){
						CallLog.error(5,logStrAmd+"Exception in amadeusPNRCancelResponseXml: = "+e);
						CallLog.printStackTrace(5, e);
					}

					// If the cancel call threw, the response is still the empty string set above,
					// and it is parsed anyway. The parsed document only seeds xpRoot, which is not
					// read again.
					amadeusPNRCancelRespDocument = ParamMappingUtil
							.parseXML(amadeusPNRCancelResponseXml);
					xpRoot = JXPathContext.newContext(amadeusPNRCancelRespDocument);

				}
			}

		}
		// The bean is returned even when every step failed. Errors show only in the log, never to
		// the caller.
		CallLog.info(5, logStrAmd
				+ "For GDS PNR = "
				+ spPNR
				+ "  cancelTicketResponseBean == "
				+ cancelTicketResponseBean);

		return cancelTicketResponseBean;

	}
}
