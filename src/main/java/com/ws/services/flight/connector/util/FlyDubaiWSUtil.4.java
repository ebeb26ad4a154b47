package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionRequestBean;
import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteDetail;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteRequestInfo;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentResponseBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCode;
import com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCodes;
import com.ws.services.flight.bean.flydubai.retrievetoken.Envelope;
import com.ws.services.flight.bean.flydubai.retrievetoken.Exceptions;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenRequestBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenResponseBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlyDubaiWSUtil implements Runnable {
	

	/**
		 * Fare confirmation: obtains a security token, logs in the travel agent,
		 * retrieves the agency commission and fare quotes, then compares the fare
		 * shown with the current fare.
		 */
		public FareConfirmResponseBean getFareConfirm(HashMap<String, String> flyDubaiCredentials, FareConfirmRequestBean requestBean, FareConfirmResponseBean responseBean) {	

			try {
					
				// This is copied first so that every return path, including early failures, hands
				// back the caller's booking bean.
				responseBean.setFlightBookingRequestBean(requestBean.getFlightBookingRequestBean());
				RetrieveSecurityTokenRequestBean retrieveSecurityTokenRequestBean = new RetrieveSecurityTokenRequestBean();
				
				
				// This guard covers only the two credential reads. The carrier code read below
				// dereferences the map unconditionally, so a null map ends in the outer catch.
				if(flyDubaiCredentials != null){
					retrieveSecurityTokenRequestBean.setLogonID(flyDubaiCredentials.get("UserID"));
					retrieveSecurityTokenRequestBean.setPassword(flyDubaiCredentials.get("Password"));
				}						
				
				CallLog.info(4, "** Before:::::" + requestBean.toString());

				CarrierCodes carrierCodes = new CarrierCodes();
				CarrierCode carrierCode = new CarrierCode();
				
				carrierCode.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
				carrierCodes.setCarrierCode(carrierCode);
				
				retrieveSecurityTokenRequestBean.setCarrierCodes(carrierCodes);
				CallLog.info(4,"Fare Confirmation::::: Login ID = "+ retrieveSecurityTokenRequestBean.getLogonID());
				CallLog.info(4,"Fare Confirmation::::: Password = ****");
				
				RetrieveSecurityTokenResponseBean securityTokenResponseBean = new RetrieveSecurityTokenResponseBean();
				
				// When service_type is anything other than "Soap" (case ignored), the token bean
				// stays the empty one created above, so the envelope read below finds no token.
				// That map entry must be present, because equalsIgnoreCase is called on it
				// directly.
				if(flyDubaiCredentials.get("service_type").equalsIgnoreCase("Soap")) {
				securityTokenResponseBean = this.getFlightSecurityTokenResult(flyDubaiCredentials, retrieveSecurityTokenRequestBean, securityTokenResponseBean);
				}
				
				
				if(securityTokenResponseBean != null){
					String securityToken = null;
					Exceptions exception = null;
					Envelope resEnvelope = securityTokenResponseBean.getEnvelope();
					
					// Failures while walking the token envelope are caught and logged, so
					// processing continues with whatever values were assigned before the failure.
					try {	
						securityToken  = resEnvelope.getBody().getRetrieveSecurityTokenResponse().getRetrieveSecurityTokenResult().getSecurityToken();
						 exception = resEnvelope.getBody().getRetrieveSecurityTokenResponse().getRetrieveSecurityTokenResult().getExceptions();
						 CallLog.info(4,"Fare Confirmation::::: securityToken = "+ securityToken);
						 CallLog.info(4,"Fare Confirmation::::: exception = "+ exception.getExceptionInformation().getExceptionCode());					 
					} catch (Exception e) {
						CallLog.error(4,"Fare Confirmation:::::Error while gettting Flight RetrieveSecurityTokenResponse response :: error cause = "+ e);
						CallLog.printStackTrace(4, e);
					}					
					// This check runs even when the inner try caught an error, so exception may
					// still be null here. The agent login only proceeds when the token result
					// reports code "0" and the token is non-empty.
					if(exception.getExceptionInformation().getExceptionCode().equals("0") && securityToken != null && securityToken.length()>0){					
						LoginTravelAgentRequestBean loginTravelAgentRequestBean = new LoginTravelAgentRequestBean();
						LoginTravelAgentResponseBean loginTravelAgentResponseBean = new LoginTravelAgentResponseBean();
						
						loginTravelAgentRequestBean.setSecurityToken(securityToken);
						loginTravelAgentRequestBean.setIATANumber(flyDubaiCredentials.get("IATANumber"));
						loginTravelAgentRequestBean.setUserName(flyDubaiCredentials.get("AgentID"));
						loginTravelAgentRequestBean.setPassword(flyDubaiCredentials.get("AgentPwd"));
						CallLog.info(4,"Fare Confirmation::::: inside next = ");
						
						loginTravelAgentResponseBean = this.getFlightAgentLoginResult(flyDubaiCredentials, loginTravelAgentRequestBean, loginTravelAgentResponseBean);
						// The envelope is read before the null check on the next line, so that
						// check never protects this call.
						com.ws.services.flight.bean.flydubai.loginagent.Envelope loginResEnvelope = loginTravelAgentResponseBean.getEnvelope();
						
						if(loginTravelAgentResponseBean!= null){							
							com.ws.services.flight.bean.flydubai.loginagent.Exceptions loginexception = loginResEnvelope.getBody().getLoginTravelAgentResponse().getLoginTravelAgentResult().getExceptions();
								if(loginexception.getExceptionInformation().getExceptionCode().equals("0")){
									
									RetrieveAgencyCommissionRequestBean retrieveAgencyCommissionRequestBean = new RetrieveAgencyCommissionRequestBean();
									RetrieveAgencyCommissionResponseBean retrieveAgencyCommissionResponseBean = new RetrieveAgencyCommissionResponseBean();
									
									retrieveAgencyCommissionRequestBean.setSecurityGUID(securityToken);
									retrieveAgencyCommissionRequestBean.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
									retrieveAgencyCommissionRequestBean.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
									retrieveAgencyCommissionRequestBean.setCurrencyCode(flyDubaiCredentials.get("supplierCurrency"));
									
									retrieveAgencyCommissionResponseBean = this.getFlightAgencyCommissionResult(flyDubaiCredentials, retrieveAgencyCommissionRequestBean, retrieveAgencyCommissionResponseBean);
									com.ws.services.flight.bean.flydubai.agencycommission.Exceptions  retriveAgencyCommissionExpection = retrieveAgencyCommissionResponseBean.getEnvelope().getBody().getRetrieveAgencyCommissionResponse().getRetrieveAgencyCommissionResult().getExceptions();	
									CallLog.info(4,"Fare Confirmation::::: retrieveAgencyCommissionResponseBean = "+ retrieveAgencyCommissionResponseBean.toString());
									if(retriveAgencyCommissionExpection.getExceptionInformation().getExceptionCode().equals("0")){
									
									
									
									//RetrieveFareQuoteRequestBean
									
									RetrieveFareQuoteRequestBean retrieveFareQuoteRequestBean = new RetrieveFareQuoteRequestBean();
									
									retrieveFareQuoteRequestBean.setSecurityGUID(securityToken);
									retrieveFareQuoteRequestBean.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
									retrieveFareQuoteRequestBean.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
									retrieveFareQuoteRequestBean.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
									// Corporation id 0, the promotional code "" and the filter and
									// group method names are sent exactly as written. The supplier
									// must accept these literal values.
									retrieveFareQuoteRequestBean.setCorporationID(0);
									retrieveFareQuoteRequestBean.setCurrencyOfFareQuote(flyDubaiCredentials.get("supplierCurrency"));
									retrieveFareQuoteRequestBean.setFareFilterMethod("NoCombinabilityRoundtripLowestFarePerFareType");
									retrieveFareQuoteRequestBean.setFareGroupMethod("WebFareTypes");
									retrieveFareQuoteRequestBean.setIataNumberOfRequestor(flyDubaiCredentials.get("IATANumber"));
									retrieveFareQuoteRequestBean.setInventoryFilterMethod("Available");
									retrieveFareQuoteRequestBean.setPromotionalCode("");
									
									//Forming FareQuoteDetails
									FareQuoteDetail fareQuoteDetails = new FareQuoteDetail();
									fareQuoteDetails.setCabin(requestBean.getFlightBookingRequestBean().getCabinClass());
									fareQuoteDetails.setOrigin(requestBean.getFlightBookingRequestBean().getOrigin());
									fareQuoteDetails.setDestination(requestBean.getFlightBookingRequestBean().getDestination());
									ParamMappingUtil paramMappingUtil = new ParamMappingUtil();
									// The departure date goes through the vendor-specific
									// formatter for "FlyDubai". The return leg below uses the same
									// formatter with the return date.
									fareQuoteDetails.setDateOfDeparture(paramMappingUtil.getVendorWiseDateFormat("FlyDubai", requestBean.getFlightBookingRequestBean().getOnwardDate()));
									fareQuoteDetails.setFareBasisCode("");
									fareQuoteDetails.setFareClass("");
									fareQuoteDetails.setFareTypeCategory(1);
									fareQuoteDetails.setLanguageCode("en");
									// LFID is parsed from the credentials on every call. A missing
									// or non-numeric value throws and ends in the outer catch.
									fareQuoteDetails.setLFID(Integer.parseInt(flyDubaiCredentials.get("LFID")));
									fareQuoteDetails.setMarketingCarrierCode(flyDubaiCredentials.get("code"));
									fareQuoteDetails.setNumberOfDaysAfter(0);
									fareQuoteDetails.setNumberOfDaysBefore(0);
									fareQuoteDetails.setOperatingCarrierCode(flyDubaiCredentials.get("code"));
									// The override effective date is a fixed literal. The return
									// leg uses a different fixed literal.
									fareQuoteDetails.setOverrideEffectiveDate("2019-12-18T00:00:00");
									fareQuoteDetails.setTicketPackageID("1");
									fareQuoteDetails.setUseAirportsNotMetroGroups(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsAsRule(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsForFrom(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsForTo(false);
									
									FareQuoteRequestInfo fareQuoteInfo = new FareQuoteRequestInfo();
									// The adult entry is always added, even when the adult count
									// is 0. The child and infant entries are added only for
									// nonzero counts, so the list holds one to three entries in
									// the order adult, child, infant.
									fareQuoteInfo.setPassengerTypeID(1);
									fareQuoteInfo.setTotalSeatsRequired(requestBean.getFlightBookingRequestBean().getNoOfAdults());
									FareQuoteRequestInfo fareQuoteInfoForChild=new FareQuoteRequestInfo();
									FareQuoteRequestInfo fareQuoteInfoForinfant=new FareQuoteRequestInfo();
									// This condition is repeated below for the add. Both checks
									// must stay in step, or an entry with no type set would be
									// sent.
									if(requestBean.getFlightBookingRequestBean().getNoOfChilds()!=0) {
										fareQuoteInfoForChild.setPassengerTypeID(6);
										fareQuoteInfoForChild.setTotalSeatsRequired(requestBean.getFlightBookingRequestBean().getNoOfChilds());
									}if(requestBean.getFlightBookingRequestBean().getNoOfInfants()!=0) {
										fareQuoteInfoForinfant.setPassengerTypeID(5);
										fareQuoteInfoForinfant.setTotalSeatsRequired(requestBean.getFlightBookingRequestBean().getNoOfInfants());
									}
									
									List<FareQuoteRequestInfo> fareQuoteRequestInfos = new ArrayList<>();
									fareQuoteRequestInfos.add(fareQuoteInfo);
									if(requestBean.getFlightBookingRequestBean().getNoOfChilds()!=0) {
										fareQuoteRequestInfos.add(fareQuoteInfoForChild);
									}if(requestBean.getFlightBookingRequestBean().getNoOfInfants()!=0) {
										fareQuoteRequestInfos.add(fareQuoteInfoForinfant);
									}
									fareQuoteDetails.setFareQuoteRequestInfos(fareQuoteRequestInfos);									
									
									List<FareQuoteDetail> fareQuoteDetailList = new ArrayList<>();
									fareQuoteDetailList.add(fareQuoteDetails);
									
									// The return leg is built only for "RoundTrip", compared
									// case-insensitively. It reuses the same passenger list object
									// as the onward leg, so both legs ask for identical seat
									// counts.
									if(requestBean.getFlightBookingRequestBean().getTripType().equalsIgnoreCase("RoundTrip")){
										
										//Forming FareQuoteDetailsReturn
										
										FareQuoteDetail fareQuoteDetailsReturn = new FareQuoteDetail();
										fareQuoteDetailsReturn.setCabin("");
										fareQuoteDetailsReturn.setOrigin(requestBean.getFlightBookingRequestBean().getDestination());
										fareQuoteDetailsReturn.setDestination(requestBean.getFlightBookingRequestBean().getOrigin());
										fareQuoteDetailsReturn.setDateOfDeparture(paramMappingUtil.getVendorWiseDateFormat("FlyDubai", requestBean.getFlightBookingRequestBean().getReturnDate()));
										fareQuoteDetailsReturn.setFareBasisCode("");
										fareQuoteDetailsReturn.setFareClass("");
										fareQuoteDetailsReturn.setFareTypeCategory(1);
										fareQuoteDetailsReturn.setLanguageCode("EN");
										fareQuoteDetailsReturn.setLFID(Integer.parseInt(flyDubaiCredentials.get("LFID")));
										fareQuoteDetailsReturn.setMarketingCarrierCode(flyDubaiCredentials.get("code"));
										fareQuoteDetailsReturn.setNumberOfDaysAfter(0);
										fareQuoteDetailsReturn.setNumberOfDaysBefore(0);
										fareQuoteDetailsReturn.setOperatingCarrierCode(flyDubaiCredentials.get("code"));
										fareQuoteDetailsReturn.setOverrideEffectiveDate("2019-12-20T00:00:00");
										fareQuoteDetailsReturn.setTicketPackageID("1");
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroups(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsAsRule(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsForFrom(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsForTo(false);
										// Both FareQuoteDetail entries share this one list
										// instance, so changing it afterwards affects both legs.
										fareQuoteDetailsReturn.setFareQuoteRequestInfos(fareQuoteRequestInfos);
										
										fareQuoteDetailList.add(fareQuoteDetailsReturn);
									}
									
									//Forming FLightFareQuote
									
									retrieveFareQuoteRequestBean.setFareQuoteDetails(fareQuoteDetailList);
									// The last argument is passed as 0. The returned bean's onward
									// and return option lists are walked below without a null
									// check, so the fare quote call must return lists, even empty
									// ones.
									FlightSearchResponseBean flightSearchResBean = this.getFlightFareQuoteResultNew(flyDubaiCredentials, retrieveFareQuoteRequestBean, requestBean.getFlightBookingRequestBean(), 0);
									CallLog.info(4,"Fare Confirmation::::FlightFareQuote in error code ==> "+ flightSearchResBean.getErrorCode());
									
									double priceDifference=0.0;
									// Trip type is compared case-insensitively with the enum
									// names. A trip type that is neither OneWay nor RoundTrip
									// falls through every branch and returns responseBean
									// untouched, with no error code set.
									if (requestBean.getFlightBookingRequestBean().getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
										FlightOption flightOption=null;						
										boolean flightFound=false;						  
										int i=0;				
										// The loop stops at the first option whose key matches the
										// booked onward key, ignoring case. After the loop,
										// flightOption holds the last option examined, which is
										// why flightFound, not a null check, decides availability.
										for (i = 0; i < flightSearchResBean.getOnwardFlightOptions().size(); i++) {				  					
											flightOption = flightSearchResBean.getOnwardFlightOptions().get(i);				  				
											
											if (flightOption.getFlightOptionKey().equalsIgnoreCase(requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getFlightOptionKey())) {
												flightFound = true;
												break;
											}
										}	
											
										// When no onward key matches, including when the option
										// list is empty, the method returns with ERR_FARECHECK and
										// leaves the fare status unset.
										if(!flightFound) {
											responseBean.setErrorCode("ERR_FARECHECK");
											responseBean.setErrorMessage("Selectd Flight is not available");
											return responseBean;
										}
											
										CallLog.info(4,"After Fare Confirmation::::flightOption>>>> "+flightOption.toString());																							
										double fareShown = requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getTotalFare();//Old Fare Shown												
										double totalFare = flightOption.getTotalFare();
										// A positive difference means the fare went up. For
										// example, a shown fare of 500.0 and a current fare of
										// 520.0 give 20.0, which is reported as UP.
										priceDifference =totalFare - fareShown ;//Difference , between Shown and Current Fare									
										CallLog.info(4, "fareShown:"+fareShown+"       totalFare:"+totalFare+"      priceDifference:"+priceDifference);									
										
										
										// The three checks are exact double comparisons, so any
										// difference, however small, counts as a change. The three
										// ranges do not overlap, so exactly one branch runs for a
										// finite difference.
										if(priceDifference == 0){
											CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>***************************** Fare is OK........");
											responseBean.setErrorCode("OK");
											responseBean.setErrorMessage("");
											responseBean.setFareStatus("EQUAL");
											responseBean.setPriceDiffernce(priceDifference);											
											// When the fare is equal, only the supplier-specific
											// option details are refreshed. The fare amounts on
											// the booking bean are left as shown.
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlyDubaiFlightOptionDetails(flightOption.getFlyDubaiFlightOptionDetails());											
										}
										if (priceDifference > 0) {		
											CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>***************************** Fare(UP) is not OK*****************************");
											responseBean.setErrorCode("ERRFARE_MISMATCH01");
											responseBean.setErrorMessage("Selectd Fare has been changed from ["+fareShown+"] to ["+totalFare+"]");
											
											responseBean.setPriceDiffernce(priceDifference);
											responseBean.setFareStatus("UP");
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlyDubaiFlightOptionDetails(flightOption.getFlyDubaiFlightOptionDetails());
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlightFare(flightOption.getFlightFare());
											// The stored total is taken from the fare's total net,
											// not from the option's total fare used in the
											// comparison above. The request bean is updated as
											// well, so a caller holding it sees the same value.
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(flightOption.getFlightFare().getTotalNet());
											requestBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(flightOption.getFlightFare().getTotalNet());
										}	
										
										if (priceDifference < 0) {
											CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>\n***************************** Fare(DOWN) is not OK........");
											responseBean.setErrorCode("ERRFARE_MISMATCH02");
											responseBean.setErrorMessage("Selectd Fare has been changed from ["+fareShown+"] to ["+totalFare+"]");
											
											responseBean.setFareStatus("DOWN");
											responseBean.setPriceDiffernce(priceDifference);		
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlyDubaiFlightOptionDetails(flightOption.getFlyDubaiFlightOptionDetails());
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlightFare(flightOption.getFlightFare());
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(flightOption.getFlightFare().getTotalNet());
											requestBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(flightOption.getFlightFare().getTotalNet());
										}										
										CallLog.info(4,"***After Fare Confirmation::::flightOption>>>> "+responseBean.toString());												
										return responseBean;
									}
									
									if (requestBean.getFlightBookingRequestBean().getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
										
										
										
										List<FlightOption> onwardFlightOptionList = flightSearchResBean.getOnwardFlightOptions();
										List<FlightOption> returnFlightOptionList = flightSearchResBean.getReturnFlightOptions();	
										
										                
										boolean flightFoundOnw=false;
                                        boolean flightFoundRet=false;
                                        FlightOption onwflightOption= null;
                                        FlightOption retflightOption = null;
                                                                                    
                                        int i=0,j=0;
                                        // The onward and return keys are searched independently,
                                        // each stopping at its first case-insensitive match.
                                        for(i=0;i<onwardFlightOptionList.size();i++){                                                                        
	                                        onwflightOption = onwardFlightOptionList.get(i);
		                                      if(onwflightOption.getFlightOptionKey().equalsIgnoreCase(requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getFlightOptionKey())){
		                                                    flightFoundOnw = true;
		                                                    break;
			                                  }
        
                                          }
                                        
                                        for(j=0;j<returnFlightOptionList.size();j++){
	                                            retflightOption = returnFlightOptionList.get(j);
	                                            if(retflightOption.getFlightOptionKey().equalsIgnoreCase(requestBean.getFlightBookingRequestBean().getReturnFlightOption().getFlightOptionKey())){
	                                                                    flightFoundRet = true;
	                                                                    break;
	                                            }
                                         }
                                        
                                        if(flightFoundOnw && flightFoundRet){
                                        	                                                                                                                                 
                                            // This check is a second guard. Both found flags
                                            // already guarantee that the loops assigned matching
                                            // options.
                                            if(onwflightOption != null && retflightOption != null){
                                                                           // The shown fare and the new fare are each the sum
                                                                           // of the onward and return option totals. For
                                                                           // example, 300 + 250 shown against 310 + 250 current
                                                                           // gives a difference of 10, reported as UP.
                                                                           double fareShown = (requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getTotalFare())+ requestBean.getFlightBookingRequestBean().getReturnFlightOption().getTotalFare();	//Old Fare Shown											
	                                                                       double totalFare = (onwflightOption.getTotalFare())+(retflightOption.getTotalFare());//New Fare Fetched
	                                                                       priceDifference = totalFare - fareShown;//Difference , between Shown and Current Fare			
	                                                                       if (priceDifference == 0.0) {
                                                                                CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>***************************** Fare is OK........");
                                                                                responseBean.setErrorCode("OK");
                                                                                responseBean.setErrorMessage("");
                                                                                responseBean.setFareStatus("EQUAL");
                                                                                responseBean.setPriceDiffernce(priceDifference);
                                                                                responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlyDubaiFlightOptionDetails(onwflightOption.getFlyDubaiFlightOptionDetails());
                                                                                responseBean.getFlightBookingRequestBean().getReturnFlightOption().setFlyDubaiFlightOptionDetails(retflightOption.getFlyDubaiFlightOptionDetails());
                                                                                
 	                                                                        }
	                                                                        
	                                                                        if (priceDifference > 0.0) {
                                                                                CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>***************************** Fare(UP) is not OK*****************************");
                                                                                responseBean.setErrorCode("ERRFARE_MISMATCH01");
                                                                                responseBean.setErrorMessage("Selectd Fare has been changed from ["+fareShown+"] to ["+totalFare+"]");										
                                                                                responseBean.setPriceDiffernce(priceDifference);
                                                                                responseBean.setFareStatus("UP");
                                                                                responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlightFare(onwflightOption.getFlightFare());
                                                                                responseBean.getFlightBookingRequestBean().getReturnFlightOption().setFlightFare(retflightOption.getFlightFare());
                                                                                // On a fare change, the whole onward and return
                                                                                // options on the response's booking bean are
                                                                                // replaced by the newly fetched ones. The
                                                                                // setFlightFare calls just above apply to the old
                                                                                // option objects before they are swapped out.
                                                                                responseBean.getFlightBookingRequestBean().setOnwardFlightOption(onwflightOption);
                                                                                responseBean.getFlightBookingRequestBean().setReturnFlightOption(retflightOption);
                                                                                // The object built here is thrown away and replaced
                                                                                // by the helper's result on the next line.
                                                                                RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
                                                                                roundTripFlightOption = this.getRoundTripFlightOption(onwflightOption, retflightOption);
                                                                                responseBean.getFlightBookingRequestBean().setRoundTripFlightOption(roundTripFlightOption);
                                                                                                                                 				
                                                                                
	                                                                        }
	                                                                        
	                                                                        if (priceDifference < 0.0) {
                                                                                CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>\n***************************** Fare(DOWN) is not OK........");
                                                                                responseBean.setErrorCode("ERRFARE_MISMATCH02");
                                                                                responseBean.setErrorMessage("Selectd Fare has been changed from ["+fareShown+"] to ["+totalFare+"]");
                                                                                responseBean.setFareStatus("DOWN");
                                                                                                        							                        		
                                                                                responseBean.setPriceDiffernce(priceDifference);
                                                                                responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlightFare(onwflightOption.getFlightFare());
                                                                                responseBean.getFlightBookingRequestBean().getReturnFlightOption().setFlightFare(retflightOption.getFlightFare());
                                                                                responseBean.getFlightBookingRequestBean().setOnwardFlightOption(onwflightOption);
                                                                                responseBean.getFlightBookingRequestBean().setReturnFlightOption(retflightOption);

                                                                                RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
                                                                                roundTripFlightOption = this.getRoundTripFlightOption(onwflightOption, retflightOption);
                                                                                
                                                                                responseBean.getFlightBookingRequestBean().setRoundTripFlightOption(roundTripFlightOption);                                                         		
                                                                        												
												}
												// Only this path returns once both legs were found.
												// If the difference is NaN, no branch sets a status,
												// and the bean is returned with whatever it held
												// before.
												return responseBean;
                                            }else{
	                                                                        responseBean.setErrorCode("ERR_FARECHECK");
	                                                                        responseBean.setErrorMessage("Flight not Available");
	                                                                        responseBean.setFareStatus("NA");
	                                                                        return responseBean;
                                                  }
                                        }else{
	                                                                        // This path is taken when either leg's key is
	                                                                        // missing from the quote results. Unlike the other
	                                                                        // not-found path, it leaves the fare status unset.
	                                                                        responseBean.setErrorCode("ERR_FARECHECK");
	                                                                        responseBean.setErrorMessage("Selectd Flight is not available");
	                                                                        return responseBean;
                                        }                                                     										
								}								
							}							
							// This is reached when the login or agency commission result reports a
							// nonzero code. The bean is returned carrying only the booking bean
							// copied at the start.
							return responseBean;
						}
					}
					return responseBean;
				}
				}
				return responseBean;
				
			} catch (Exception e) {
				CallLog.info(4, "Fare Confirmation:::: in Exception ==> "+e);
			}
			return responseBean;
		}	
		

}
