package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.spice.login.FlightLoginResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

public class SpiceWSUtil implements Runnable{

	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();

	SOAPCommunicator soapCommunicator = new SOAPCommunicator();


	/**
	 * Fare confirmation flow for Spice flights: re-prices the itinerary, sends the sell
	 * and SSR sell requests, and records the resulting fare status on the response bean.
	 */
	public FareConfirmResponseBean getFareConfirm(Map<String, String> spiceCredentials,FareConfirmRequestBean reqBean ,FareConfirmResponseBean responseBean) {
		String logStr ="[SpiceWSUtil][getFareConfirm][Spice]";
		JXPathContext commXPRoot = null;
		NumberFormat nf = new DecimalFormat("0.00");
		try {

			double currencyRate = Double.parseDouble(spiceCredentials.get("currencyRate"));
			responseBean.setFlightBookingRequestBean(reqBean.getFlightBookingRequestBean());
			CallLog.info(2,logStr+"Old responseBean:"+reqBean.getFlightBookingRequestBean());
			FlightBookingRequestBean requestBean = null;
			double totalBaseFareOld =  reqBean.getFlightBookingRequestBean().getOnwardFlightOption().getFlightFare().getTotalBaseFare();
			double totalBaseFare = 0;

			// When the stored base fare is 0, every pricing and sell step is skipped and the
			// response keeps the request bean set above with no status set.
			if(totalBaseFareOld != 0){
			 requestBean = reqBean.getFlightBookingRequestBean();

			// A missing or empty signature triggers a fresh login; the same check repeats below so
			// a session is still attempted before the sell even if this re-price produced none.
			if(requestBean.getSignature() == null || requestBean.getSignature().length()==0){
				FlightLoginResponseBean flightLoginResponseBean =  loginResponse(spiceCredentials,new FlightLoginResponseBean(),4);
				requestBean.setSignature(flightLoginResponseBean.getSignature());
			}
			// the session signature is a credential, so only its presence is logged
			CallLog.info(2,logStr+"Signature:"+(requestBean.getSignature() != null && !requestBean.getSignature().isEmpty() ? "[set]" : "[missing]"));

			if(requestBean.getSignature() != null && !requestBean.getSignature().isEmpty()){

				String priceItineraryFareConfirmResponseXmlNew = "";

				String priceItineraryReqFareConfirmNew = getItineraryTaxDataFareConfirmOnewayNew(requestBean, requestBean.getSignature(),spiceCredentials);

				CallLog.info(2,logStr+"<------------------------------------------------------------>");
				CallLog.info(2,logStr+"<----------7.5_priceItineraryReqFareConfirm REQ New---------->");
				CallLog.info(2,logStr+"<------------------------------------------------------------>");
				CallLog.info(2,logStr+"\n"+priceItineraryReqFareConfirmNew);
				CallLog.info(2,logStr+"------------------------------------------------------------");

				CallLog.logXml(2,"7.5_priceItineraryReqFareConfirm" ,priceItineraryReqFareConfirmNew,"");
				String sessionEndpointURL =  spiceCredentials.get("Booking_URL");
				String soapActionUri = spiceCredentials.get("Iternary_URI");
				soapCommunicator = new SOAPCommunicator();

				if(priceItineraryReqFareConfirmNew != null && !priceItineraryReqFareConfirmNew.isEmpty()){
					CallLog.info(2,logStr+"sessionEndpointURL = "+sessionEndpointURL + "  uri = "+soapActionUri);
					try{
						priceItineraryFareConfirmResponseXmlNew = soapCommunicator.invokeHTTPWebService(sessionEndpointURL, soapActionUri, priceItineraryReqFareConfirmNew);
						CallLog.info(2,logStr+"<------------------------------------------------------------>");
						CallLog.info(2,logStr+"<----------7.5_priceItineraryReqFareConfirm RES---------->");
						CallLog.info(2,logStr+"<------------------------------------------------------------>");
						CallLog.info(2,logStr+"\n"+priceItineraryFareConfirmResponseXmlNew);
						CallLog.info(2,logStr+"------------------------------------------------------------");

						CallLog.logXml(2,"7.5_priceItineraryReqFareConfirmReply New",priceItineraryFareConfirmResponseXmlNew,"");

					}catch (Exception e) {
						CallLog.error(10,logStr+"Exception in priceItineraryReqFareConfirm New: = "+e);
						CallLog.printStackTrace(10, e);
					}
				}
				FlightBookingRequestBean flightBookingRequestBean = null;
					flightBookingRequestBean = parseFlightFare_FareConfirmNew(priceItineraryFareConfirmResponseXmlNew,requestBean,currencyRate);
					CallLog.info(2,logStr+"@@@@@@@@New FlightRequestBean:@@@@@@@@@@="+flightBookingRequestBean.toString());

					if(flightBookingRequestBean != null){
							totalBaseFare = flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getTotalBaseFare();
							   // The request bean is reset onto the response only when the base
							   // fare is unchanged; otherwise the response keeps the bean set at
							   // entry, so the re-priced bean is not stored here.
							   if(totalBaseFareOld == totalBaseFare){
								responseBean.setFlightBookingRequestBean(reqBean.getFlightBookingRequestBean());
							  }
						   // The signature is copied because later calls and the caller reuse the
						   // same session.
						   responseBean.getFlightBookingRequestBean().setSignature(requestBean.getSignature());
						   CallLog.info(2,logStr+"New responseBean:"+responseBean.toString());
						}
					}
			if(requestBean.getSignature() == null || requestBean.getSignature().length()==0){
				FlightLoginResponseBean flightLoginResponseBean =  loginResponse(spiceCredentials,new FlightLoginResponseBean(),4);
				requestBean.setSignature(flightLoginResponseBean.getSignature());
			}
			// the session signature is a credential, so only its presence is logged
			CallLog.info(2,logStr+"Signature:"+(requestBean.getSignature() != null && !requestBean.getSignature().isEmpty() ? "[set]" : "[missing]"));

			if(requestBean.getSignature() != null && !requestBean.getSignature().isEmpty()){

				String sellRequestXML = spiceRequestUtil.getSellRequestData(spiceCredentials, requestBean.getSignature(), requestBean);

				CallLog.info(2,logStr+"<------------------------------------->");
				CallLog.info(2,logStr+"<----------4.SellRequest REQ---------->");
				CallLog.info(2,logStr+"<------------------------------------->");
				CallLog.info(2,logStr+"---------------------------------------");

				CallLog.logXml(2,"4.SellRequest" ,sellRequestXML,"");

				String endpointUrl =  spiceCredentials.get("Booking_URL");
				String soapActionUri = spiceCredentials.get("SellRequest_URI");
				String sellResponseXML = "";
				soapCommunicator = new SOAPCommunicator();
				CallLog.info(2,logStr+"endpointUrl = "+endpointUrl + "  soapActionUri = "+soapActionUri);
				try{
					sellResponseXML = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, soapActionUri, sellRequestXML,2);
					CallLog.info(2,logStr+"<------------------------------------->");
					CallLog.info(2,logStr+"<----------4.SellRequest RES---------->");
					CallLog.info(2,logStr+"<------------------------------------->");
					CallLog.info(2,logStr+"---------------------------------------");

					CallLog.logXml(2,"4.SellRequestReply",sellResponseXML,"");
				}catch (Exception e) {
					CallLog.error(2,logStr+"Exception in indigoSellResponseXml: = "+e);
					CallLog.printStackTrace(2, e);
				}
				double priceDifference = 0.0;
				double actualPriceDifference = 0.0;
				// This tests the sell request, not the reply; an empty reply reaches parseXML and
				// any failure lands in the outer catch.
				if(sellRequestXML != null && !sellRequestXML.isEmpty()){
				double totalFarePricing = 0.0;
				double totalFareShown = 0.0;
				double actualTotalFareShown = 0.0;
				Document seatSellResponseDocument  = ParamMappingUtil.parseXML(sellResponseXML);

				JXPathContext sellXPRoot =JXPathContext.newContext(seatSellResponseDocument);
				commXPRoot = sellXPRoot; 

				// TotalCost is parsed with no default, so a sell reply without that node throws
				// here and falls to the outer catch, where commXPRoot (set just above) is used to
				// read the SOAP fault string as the error message.
				totalFarePricing = Double.parseDouble(nf.format(Double.parseDouble((String)sellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost"))));
				totalFareShown = Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getTotalFare()));
				// The actual total is base plus tax in supplier currency, rounded to two places
				// via the "0.00" format before it is compared with TotalCost.
				actualTotalFareShown = Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare()+requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare()));
				// For a round trip both legs are summed, because the sell reply's TotalCost covers
				// the whole booking.
				if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
					totalFareShown = totalFareShown+Double.parseDouble(nf.format(requestBean.getReturnFlightOption().getTotalFare()));
					actualTotalFareShown = actualTotalFareShown+ Double.parseDouble(nf.format(requestBean.getReturnFlightOption().getFlightFare().getActualTotalBaseFare()+requestBean.getReturnFlightOption().getFlightFare().getActualTotalTaxFare()));
				}

				CallLog.info(2,logStr+"totalFarePricing="+totalFarePricing+"  totalFareShown:"+totalFareShown+"        ActualTotalFareShown:"+actualTotalFareShown);

				CallLog.info(2,logStr+"requestBean.getNoOfInfants()="+requestBean.getNoOfInfants());

				// The SSR sell runs only for bookings with infants, and its TotalCost replaces the
				// sell TotalCost since it includes the infant charges.
				if(requestBean.getNoOfInfants() > 0){
					String ssrSellRequestXml = spiceRequestUtil.getSSRSellRequestDataNew(spiceCredentials, requestBean.getSignature(), requestBean);

					CallLog.info(2,logStr+"<------------------------------------------>");
					CallLog.info(2,logStr+"<----------4.1.SSRSellRequest REQ---------->");
					CallLog.info(2,logStr+"<------------------------------------------>");
					CallLog.info(2,logStr+"<---------------------------------------->");

					CallLog.logXml(2,"4.1.SSRSellRequest" ,ssrSellRequestXml,"");

					endpointUrl =  spiceCredentials.get("Booking_URL");
					soapActionUri = spiceCredentials.get("SellRequest_URI");
					String ssrSellResponseXml = "";
					CallLog.info(2,logStr+"endpointUrl = "+endpointUrl + "  soapActionUri = "+soapActionUri);
					// Unlike the sell call, this call is not wrapped locally, so a failure ends
					// the whole flow in the outer catch.
					ssrSellResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, soapActionUri, ssrSellRequestXml,2);
					CallLog.info(2,logStr+"<------------------------------------------>");
					CallLog.info(2,logStr+"<----------4.1.SSRSellRequest RES---------->");
					CallLog.info(2,logStr+"<------------------------------------------>");
					CallLog.info(2,logStr+"<---------------------------------------->");

					CallLog.logXml(2,"4.1.SSRSellRequestReply",ssrSellResponseXml,"");
					if(ssrSellResponseXml != null && !ssrSellResponseXml.isEmpty()){
						Document spiceSSRSellResponseDocument  = ParamMappingUtil.parseXML(ssrSellResponseXml);
						JXPathContext ssrSellXPRoot =JXPathContext.newContext(spiceSSRSellResponseDocument);
						commXPRoot = ssrSellXPRoot;

						// Unlike the sell reply, a missing TotalCost after the SSR sell defaults
						// to "0", which makes totalFarePricing 0 and drives the comparison below
						// with a zero current price.
						totalFarePricing = Double.parseDouble(nf.format(Double.parseDouble(ParamMappingUtil.getStringParameter((String)ssrSellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost"), "0"))));

						CallLog.info(2,logStr+"After SSR Sell "+"totalFarePricing="+totalFarePricing+"  totalFareShown:"+totalFareShown+"      actualTotalFareShown:"+actualTotalFareShown);
					}else{
						// On an empty SSR reply the error is recorded but the code carries on with
						// the sell TotalCost, and a later branch may overwrite the error code.
						responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						responseBean.setErrorMessage("SSRSell  Response Is Empty OR Not Received, Please Try Again.");
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),responseBean.getErrorMessage(),"SSRSell","SPICE"));
					}
				}

				if(requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())){
					// The current price is the supplier TotalCost converted by currencyRate and
					// rounded to two decimals, so priceDifference compares converted values while
					// actualPriceDifference compares unconverted ones. Example: 4200.00 at rate
					// 1.5 gives 6300.00.
					responseBean.setCurrentPrice(Double.parseDouble(nf.format(totalFarePricing*currencyRate)));
					responseBean.setOldPrice(totalFareShown);

					priceDifference = responseBean.getCurrentPrice()- responseBean.getOldPrice();
					actualPriceDifference = totalFarePricing - actualTotalFareShown;
					CallLog.info(2,logStr+"Oneway priceDifference="+priceDifference+"          actualPriceDifference="+actualPriceDifference);
				}else if(requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())){
					responseBean.setCurrentPrice(Double.parseDouble(nf.format(totalFarePricing*currencyRate)));
					responseBean.setOldPrice(totalFareShown);

					priceDifference = responseBean.getCurrentPrice()-  responseBean.getOldPrice();
					actualPriceDifference = totalFarePricing - actualTotalFareShown;
					CallLog.info(2,logStr+"Roundtrip priceDifference="+priceDifference+"          actualPriceDifference="+actualPriceDifference);
				}
				// A fare change is reported only when both differences are non-zero and the
				// supplier-currency difference is at least 1; any drop in actualPriceDifference,
				// or a rise below 1, is treated as EQUAL. Example: shown 5000.00, priced 5000.60
				// gives actualPriceDifference 0.60, so the fare is accepted.
				if((priceDifference  !=0 && actualPriceDifference !=0) && (!(actualPriceDifference<1))){
					if(priceDifference  > 0 && actualPriceDifference!=0){
						CallLog.info(2,logStr+"***************************** Fare(UP) is not OK........");

						responseBean.setErrorCode("ERRFARE_MISMATCH01");
						responseBean.setErrorMessage("Selectd Fare has been changed from ["+Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getTotalFare()))+"] to ["+totalFarePricing+"]");
						responseBean.setPriceDiffernce(priceDifference);
						responseBean.setFareStatus("UP");
					}else if(priceDifference  < 0 && actualPriceDifference!=0){
						CallLog.info(2,logStr+"\n***************************** Fare(DOWN) is not OK........");
						responseBean.setErrorCode("ERRFARE_MISMATCH02");
						responseBean.setErrorMessage("Selectd Fare has been changed from ["+Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getTotalFare()))+"] to ["+totalFarePricing+"]");
						responseBean.setFareStatus("DOWN");
						responseBean.setPriceDiffernce(priceDifference);
					}

				}else{
					CallLog.info(2,logStr+"***************************** Fare is OK........");
					responseBean.setErrorCode("OK");
					responseBean.setErrorMessage("");
					responseBean.setFareStatus("EQUAL");
					responseBean.setPriceDiffernce(priceDifference);
					responseBean.getFlightBookingRequestBean().setSignature(requestBean.getSignature());
				}
				}else{
					CallLog.info(2,logStr+"Problem in SellRequestData");
					responseBean.setErrorCode("ERROR_SEAT_FARENOTAVL_000");
					responseBean.setErrorMessage("SellRequestData  SEAT or FARE may not be available, Please Try Again.");
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),responseBean.getErrorMessage(),"SellRequestData","SpiceJet"));
					// Two error entries are appended; the code and message left on the bean are
					// the second pair.
					responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
					responseBean.setErrorMessage("SellRequestData  Response Is Empty OR Not Received, Please Try Again.");
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),responseBean.getErrorMessage(),"SellRequestData","SpiceJet"));

				}
				CallLog.info(2,logStr+"responseBean=in spice==>"+responseBean);
			// A second re-price runs only when the fare moved and no OK status was set; when it
			// succeeds the re-priced bean replaces the one on the response so the caller sees the
			// new fares.
			if((priceDifference!= 0) && (!responseBean.getErrorCode().equalsIgnoreCase("OK"))){
				CallLog.info(2,logStr+"In the  fare confirmation call ");
				CallLog.info(2,logStr+"<----------7.5_priceItineraryReqFareConfirm REQ---------->");
				boolean fareConfRespDone = true;
				String priceItineraryFareConfirmResponseXml = "";

				String priceItineraryReqFareConfirm = getItineraryTaxDataFareConfirmOnewayNew(requestBean, requestBean.getSignature(),spiceCredentials);

				CallLog.info(2,logStr+"<------------------------------------------------------------>");
				CallLog.info(2,logStr+"<----------7.5_priceItineraryReqFareConfirm REQ---------->");
				CallLog.info(2,logStr+"<------------------------------------------------------------>");
				CallLog.info(2,logStr+"\n"+priceItineraryReqFareConfirm);
				CallLog.info(2,logStr+"------------------------------------------------------------");

				CallLog.logXml(2,"7.5_priceItineraryReqFareConfirm" ,priceItineraryReqFareConfirm,"");
				String sessionEndpointURL =  spiceCredentials.get("Booking_URL");
				soapActionUri = spiceCredentials.get("Iternary_URI");
				soapCommunicator = new SOAPCommunicator();

				if(priceItineraryReqFareConfirm != null && !priceItineraryReqFareConfirm.isEmpty()){
					CallLog.info(2,logStr+"sessionEndpointURL = "+sessionEndpointURL + "  uri = "+soapActionUri);
					try{
						priceItineraryFareConfirmResponseXml = soapCommunicator.invokeHTTPWebService(sessionEndpointURL, soapActionUri, priceItineraryReqFareConfirm);
						CallLog.info(2,logStr+"<------------------------------------------------------------>");
						CallLog.info(2,logStr+"<----------7.5_priceItineraryReqFareConfirm RES---------->");
						CallLog.info(2,logStr+"<------------------------------------------------------------>");
						CallLog.info(2,logStr+"\n"+priceItineraryFareConfirmResponseXml);
						CallLog.info(2,logStr+"------------------------------------------------------------");

						CallLog.logXml(2,"7.5_priceItineraryReqFareConfirmReply",priceItineraryFareConfirmResponseXml,"");

					}catch (Exception e) {
						CallLog.error(10,logStr+"Exception in priceItineraryReqFareConfirm: = "+e);
						CallLog.printStackTrace(10, e);
						// A failed call clears this flag so an empty reply is never parsed into a
						// bean.
						fareConfRespDone = false;
					}
				}
				FlightBookingRequestBean flightBookingRequestBean = null;
				if(fareConfRespDone){
					flightBookingRequestBean = parseFlightFare_FareConfirmNew(priceItineraryFareConfirmResponseXml,requestBean,currencyRate);
					if(flightBookingRequestBean != null){
						responseBean.setFlightBookingRequestBean(flightBookingRequestBean);
						responseBean.getFlightBookingRequestBean().setSignature(requestBean.getSignature());
						CallLog.info(2,logStr+"New responseBean:"+responseBean.toString());
					}
				}
			}
			}
			}
		}catch (Exception e) {
			String errorMsg ="";
			if (commXPRoot != null) {
				try {
					// The fault string is read from the last parsed reply, sell or SSR sell, and a
					// lookup failure falls back to a fixed message.
					errorMsg = (String)commXPRoot.getValue("/Envelope/Body/Fault/faultstring");
				}catch (Exception e2) {errorMsg ="Response Not Available";}
			}	
			CallLog.error(2,logStr+"Exception in getFareConfirm: = "+errorMsg);
			CallLog.printStackTrace(2, e);
			// The error code is left empty on exceptions and the fault text is the only detail the
			// caller gets.
			responseBean.setErrorCode("");
			responseBean.setErrorMessage(errorMsg);
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),responseBean.getErrorMessage(),"getFareConfirm","SpiceJet"));

		}

		return responseBean;
	}
}
