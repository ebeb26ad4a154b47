package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.List;

public class FlightUtil implements ServiceInterface {
	
	String className = "[FlightUtil]";
	/**
	 * A single response holder per FlightUtil instance. Every connector call and error path writes
	 * into it, so an instance reused across requests keeps the previous outcome when a path sets
	 * nothing.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
	
	/**
	 * Picks the search and ticketing PCC configurations for the booking and routes
	 * the fare confirmation to the matching connector.
	 */
	public void confirmFlightFare(ServiceRequestBean requestBean) {

		String logStr = className + "[confirmFlightFare]";
		CallLog.info(0,"Inside confirmFlightFare Case");
		
		//Declaration of Response body
		AbstractResponseBean fareConfirmResponseBean = new FareConfirmResponseBean();
		
		//Declaration of Request Body
		FareConfirmRequestBean fareConfirmRequestBean = (FareConfirmRequestBean) requestBean.getRequestBean();
		FlightBookingRequestBean flightBookingRequestBean = fareConfirmRequestBean.getFlightBookingRequestBean();
		// The agency currency comes from the service configuration and is written onto the booking
		// before any supplier check. Every currency check below compares against it.
		flightBookingRequestBean.setAgencyCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
		
		//variables declaration	
		String serviceVendor = ""; 
		// A null or empty supplier list skips all work, with no error and no response bean set.
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		boolean isSearchPCCFound = false, isGDSVendor = false, isTicketingPCCFound = false;
		boolean proceedForPricingCall = false;
		SupplierConfigModal searchConfig = null;
		SupplierConfigModal ticketingConfig = null;
		OrganizationTicketPccModal orgTicketPccModal = null;
		
		//If the booking trip type is oneway or multicity
		if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()) ||
				flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
				// The vendor always comes from the onward option, for round trips too. A null
				// vendor throws inside the try and is reported as the generic failure.
				serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();
				try{
					if(serviceProviderList!=null && !serviceProviderList.isEmpty()){
						CallLog.info(0, logStr + " serviceProviderList Size==>" 
						+ serviceProviderList.size());
						CallLog.info(0, logStr + " serviceVendor==>" 
						+ serviceVendor);
						for (SupplierConfigModal eachConfig : serviceProviderList) {
							if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())){
								
								CallLog.info(0, logStr + "confirmFlightFare SupplierName = " 
								+ eachConfig.getSupplierName() +" ||  PccType==> " + eachConfig.getPccType());
								
								// Substring test, not equality: a supplier named "Amadeus",
								// "Galileo" or "Amadeus_Galileo" is treated as GDS, and so is any
								// name that occurs inside this string, including an empty name.
								if("Amadeus_Galileo".contains(eachConfig.getSupplierName())){
									isGDSVendor = true;
									if(eachConfig.getPccType() != null && 
											eachConfig.getPccType().equalsIgnoreCase("SEARCH")){

										CallLog.info(5, logStr + " oneway|multicity confirmFlightFare inside "
										+ "isSearchPCCFound || PccType==> " + eachConfig.getPccType());
										isSearchPCCFound = true;
										searchConfig = eachConfig;
									}else if(eachConfig.getPccType() != null && 
											eachConfig.getPccType().equalsIgnoreCase("TICKETING")){

										CallLog.info(5, logStr + " oneway|multicity confirmFlightFare inside "
										+ "isTicketingPCCFound || PccType==> " + eachConfig.getPccType());
										
										List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
										
										if(organizationTicketPccModalList!=null && organizationTicketPccModalList.size() > 0){
											
											CallLog.info(5, logStr + " oneway|multicity "
													+ "size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
											
											// Airline and sector matching uses only the onward
											// plating carrier and the booking's overall origin and
											// destination.
											String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
											
											CallLog.info(5, logStr + " oneway|multicity confirmFlightFare "
													+ "Plating Carrier = " + airline);
											
												/*if ticketing PCC configured, then check and use airline sector wise ticketing PCC if found,
												if not found, use the generic ticketing PCC*/
												for (OrganizationTicketPccModal otPccModal : organizationTicketPccModalList) {
													// The loop variable is copied into a method-level
													// variable, so after the loop it holds the last
													// entry tried even when nothing matched; it is only
													// read inside the matching branch.
													orgTicketPccModal = otPccModal;
													
													if(isAirline_SectorWiseTicketingPCCFound(flightBookingRequestBean.getOrigin(), 
															flightBookingRequestBean.getDestination(), airline, orgTicketPccModal)){
														// Builds a fresh config from the matched
														// organization entry and takes only the PCC type
														// from the generic config, so the shared supplier
														// config itself is never changed.
														ticketingConfig = new SupplierConfigModal();
														ticketingConfig.setSupplierName(orgTicketPccModal.getSupplierName());
														ticketingConfig.setCredential(orgTicketPccModal.getCredentialModal());
														ticketingConfig.setPccId(orgTicketPccModal.getCredentialId());
														ticketingConfig.setDealCodes(orgTicketPccModal.getDealCodes());
														ticketingConfig.setSupplierCurrency(orgTicketPccModal.getSupplierCurrency());
														ticketingConfig.setCurrencyConversionRate(orgTicketPccModal.getCurrencyConversionRate());
														ticketingConfig.setCurrencyRateFound(orgTicketPccModal.isCurrencyRateFound());
														ticketingConfig.setPccType(eachConfig.getPccType());
														ticketingConfig.setCredentialName(orgTicketPccModal.getCredentialName());
														isTicketingPCCFound = true;
														CallLog.info(5, logStr + " oneway|multicity "
																+ "Airline_SectorWiseTicketingPCCFound isTicketingPCCFound = " + isTicketingPCCFound);
														break;
													}
													
												}	
												// Falls back to the generic ticketing config when no
												// airline or sector entry matched. If several
												// TICKETING configs match the vendor, the last one
												// in the list overwrites the earlier ones.
												if(!(isTicketingPCCFound && ticketingConfig != null)){
													isTicketingPCCFound = true;
													ticketingConfig = eachConfig;
												}
										}else{
											isTicketingPCCFound = true;
											ticketingConfig = eachConfig;
										}
									}
									// Only redundant; the GDS branch is the last statement of the
									// loop body. GDS configs are only collected here, and pricing
									// is decided once after the loop so that the search and
									// ticketing PCCs can be paired.
									continue;
								}else{
									// Non-GDS suppliers are priced straight away, once for each
									// matching config, so several matches each call a connector
									// and the last one to write wins on serviceResponseBean.
									proceedForPricingCall = isCurrencyFoundForSupplier(eachConfig, flightBookingRequestBean.getAgencyCurrency());
									CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " ||  proceedForPricingCall ==> " + proceedForPricingCall);
									if(proceedForPricingCall){
										//get flight connector object
										FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig, fareConfirmRequestBean, fareConfirmResponseBean);
										// getClass() is called before the null check on the next
										// line, so a null connector throws here and is caught
										// below as a general failure.
										CallLog.info(0, logStr + " Flight Connector Obj Created for confirmFlightFare: "+flightConnectorObj.getClass()+" for service :" + flightBookingRequestBean.getServiceName());
										
										if(flightConnectorObj!=null)
											flightConnectorObj.getConfirmFlightFareResult(serviceResponseBean);
									}else{
										//send currency error
										FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
										fareConfirmResponse.setErrorCode("ERR_CURR_NOT_FOUND_01");
										fareConfirmResponse.setErrorMessage("Not able to price due to conversion rate not found From (" 
										+ eachConfig.getSupplierCurrency() +") To (" + flightBookingRequestBean.getAgencyCurrency() +") for credential - "+eachConfig.getCredentialName());
										fareConfirmResponse.getErrorList().addAll(createErrorCodeList(fareConfirmResponse.getErrorCode(),
												fareConfirmResponse.getErrorMessage(),"Pricing", serviceVendor));
										serviceResponseBean.setResponseBean(fareConfirmResponse);
									}
								}
							}
						}
						
						CallLog.info(0, logStr + "oneway|multicity isGDSVendor = " 
						+ isGDSVendor + " || isSearchPCCFound = " + isSearchPCCFound 
						+ " || isTicketingPCCFound = " + isTicketingPCCFound);
						// isGDSVendor is set by any matching GDS config, even one whose PCC type
						// is neither SEARCH nor TICKETING. So this branch can be entered with
						// neither config found, and then only the outer check fails silently.
						if(isGDSVendor){
							if(isTicketingPCCFound && ticketingConfig != null){
								
							// searchConfig can still be null when only a ticketing PCC was
							// configured; whether that is allowed depends on
							// isCurrencyFoundForSupplier. In the error branch below, searchConfig
							// is dereferenced when this check fails.
							proceedForPricingCall = isCurrencyFoundForSupplier(searchConfig, flightBookingRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallSearchPCC ==> " + proceedForPricingCall);
							
							boolean proceedForPricingCallTicketPCC = isCurrencyFoundForSupplier(ticketingConfig, flightBookingRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallTicketPCC ==> " + proceedForPricingCallTicketPCC);
							
							// Both PCCs must have a usable currency conversion before any call is
							// made. The first failing one, search before ticketing, sets the error
							// reply.
							if(proceedForPricingCall && proceedForPricingCallTicketPCC){
								// Ticketing deal codes are set on the shared booking bean before
								// the search-PCC check, so they stay on the request even when no
								// connector is called.
								fareConfirmRequestBean.getFlightBookingRequestBean().setTicketingDealCodes(ticketingConfig.getDealCodes());
									// With a ticketing PCC but no search PCC, nothing is called
									// and no response bean is set, so the caller gets whatever
									// serviceResponseBean already holds.
									if(isSearchPCCFound && searchConfig != null){
										fareConfirmRequestBean.getFlightBookingRequestBean().setDealCodes(searchConfig.getDealCodes());
										//get flight connector object && will operate in search mode
										FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(searchConfig, ticketingConfig, fareConfirmRequestBean, fareConfirmResponseBean);
										CallLog.info(0, logStr + " Flight Connector Obj Created for SEARCH confirmFlightFare: "+flightConnectorObj.getClass()+" for service :" + flightBookingRequestBean.getServiceName());
										
										if(flightConnectorObj!=null)
											flightConnectorObj.getConfirmFlightFareResult(serviceResponseBean);
									}
							}else{
								if(!proceedForPricingCall){
									FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
									fareConfirmResponse.setErrorCode("ERR_CURR_NOT_FOUND_01");
									fareConfirmResponse.setErrorMessage("Not able to price due to conversion rate not found From (" 
									+ searchConfig.getSupplierCurrency() +") To (" + flightBookingRequestBean.getAgencyCurrency() +") for credential - "+searchConfig.getCredentialName());
									fareConfirmResponse.getErrorList().addAll(createErrorCodeList(fareConfirmResponse.getErrorCode(),
											fareConfirmResponse.getErrorMessage(),"Pricing", serviceVendor));
									serviceResponseBean.setResponseBean(fareConfirmResponse);
								}else{
									FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
									fareConfirmResponse.setErrorCode("ERR_CURR_NOT_FOUND_01");
									fareConfirmResponse.setErrorMessage("Not able to price due to conversion rate not found From (" 
									+ ticketingConfig.getSupplierCurrency() +") To (" + flightBookingRequestBean.getAgencyCurrency() +") for credential - "+ticketingConfig.getCredentialName());
									fareConfirmResponse.getErrorList().addAll(createErrorCodeList(fareConfirmResponse.getErrorCode(),
											fareConfirmResponse.getErrorMessage(),"Pricing", serviceVendor));
									serviceResponseBean.setResponseBean(fareConfirmResponse);
								}
							}
						}else{
							// Reached only for non-GDS vendors, which were already handled inside
							// the loop, and searchConfig is only ever set for GDS vendors. This
							// block therefore never calls a connector, despite what the log text
							// says.
							CallLog.info(0, logStr + "oneway|multicity inside case ticketing PCC not configured..");
							if(isSearchPCCFound && searchConfig != null){
								proceedForPricingCall = isCurrencyFoundForSupplier(searchConfig, flightBookingRequestBean.getAgencyCurrency());
								CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallSearchPCC ==> " + proceedForPricingCall);
								
								if(proceedForPricingCall){
									fareConfirmRequestBean.getFlightBookingRequestBean().setDealCodes(searchConfig.getDealCodes());
									//get flight connector object && will operate in search mode
									FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(searchConfig, fareConfirmRequestBean, fareConfirmResponseBean);
									CallLog.info(0, logStr + " Flight Connector Obj Created for SEARCH confirmFlightFare: "+flightConnectorObj.getClass()+" for service :" + flightBookingRequestBean.getServiceName());
									
									if(flightConnectorObj!=null)
										flightConnectorObj.getConfirmFlightFareResult(serviceResponseBean);
								}else{
									FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
									fareConfirmResponse.setErrorCode("ERR_CURR_NOT_FOUND_01");
									fareConfirmResponse.setErrorMessage("Not able to price due to conversion rate not found From (" 
									+ searchConfig.getSupplierCurrency() +") To (" + flightBookingRequestBean.getAgencyCurrency() +") for credential - "+searchConfig.getCredentialName());
									fareConfirmResponse.getErrorList().addAll(createErrorCodeList(fareConfirmResponse.getErrorCode(),
											fareConfirmResponse.getErrorMessage(),"Pricing", serviceVendor));
									serviceResponseBean.setResponseBean(fareConfirmResponse);
								}
							}
						}
				}
				}
			}catch(Exception e){
				// Any runtime failure in this branch, including a null dereference, is reported as
				// a provider-list problem with Failed status. A response bean set earlier is not
				// cleared.
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
					CallLog.error(0, logStr + "Excetion :" + e.getMessage());
					CallLog.printStackTrace(0, e);
				}
				
		}else if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();
				try{
					if(serviceProviderList!=null && !serviceProviderList.isEmpty()){
						CallLog.info(0, logStr + " serviceProviderList Size==>" 
						+ serviceProviderList.size());
						for (SupplierConfigModal eachConfig : serviceProviderList) {
							if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())){
								if("Amadeus_Galileo".contains(eachConfig.getSupplierName())){
									isGDSVendor = true;
									if(eachConfig.getPccType() != null && 
											eachConfig.getPccType().equalsIgnoreCase("SEARCH")){
										CallLog.info(0, logStr + " roundtrip confirmFlightFare inside "
										+ "isSearchPCCFound || PccType==> " + eachConfig.getPccType());
										CallLog.info(5, logStr + " roundtrip confirmFlightFare inside "
										+ "isSearchPCCFound || PccType==> " + eachConfig.getPccType());
										isSearchPCCFound = true;
										searchConfig = eachConfig;
									}else if(eachConfig.getPccType() != null && 
											eachConfig.getPccType().equalsIgnoreCase("TICKETING")){

										CallLog.info(0, logStr + " roundtrip confirmFlightFare inside "
										+ "isTicketingPCCFound || PccType==> " + eachConfig.getPccType());
										CallLog.info(5, logStr + " roundtrip confirmFlightFare inside "
										+ "isTicketingPCCFound || PccType==> " + eachConfig.getPccType());
										List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
										if(organizationTicketPccModalList!=null && organizationTicketPccModalList.size() > 0){
											
											CallLog.info(5, logStr + " roundtrip "
													+ "size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
											// Round trips also pick the ticketing PCC from the
											// onward plating carrier alone.
											String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
											CallLog.info(5, logStr + " roundtrip confirmFlightFare "
													+ "Plating Carrier = " + airline);
											
												/*if ticketing PCC configured, then check and use airline sector wise ticketing PCC if found,
												if not found, use the generic ticketing PCC*/
												for (OrganizationTicketPccModal otPccModal : organizationTicketPccModalList) {
													orgTicketPccModal = otPccModal;
													if(isAirline_SectorWiseTicketingPCCFound(flightBookingRequestBean.getOrigin(), 
															flightBookingRequestBean.getDestination(), airline, orgTicketPccModal)){
														ticketingConfig = new SupplierConfigModal();
														ticketingConfig.setSupplierName(orgTicketPccModal.getSupplierName());
														ticketingConfig.setCredential(orgTicketPccModal.getCredentialModal());
														ticketingConfig.setPccId(orgTicketPccModal.getCredentialId());
														ticketingConfig.setDealCodes(orgTicketPccModal.getDealCodes());
														ticketingConfig.setSupplierCurrency(orgTicketPccModal.getSupplierCurrency());
														ticketingConfig.setCurrencyConversionRate(orgTicketPccModal.getCurrencyConversionRate());
														ticketingConfig.setCurrencyRateFound(orgTicketPccModal.isCurrencyRateFound());
														ticketingConfig.setPccType(eachConfig.getPccType());
														ticketingConfig.setCredentialName(orgTicketPccModal.getCredentialName());
														isTicketingPCCFound = true;
														CallLog.info(5, logStr + " roundtrip "
																+ "Airline_SectorWiseTicketingPCCFound isTicketingPCCFound = " + isTicketingPCCFound);
														break;
													}
													
												}	
												// Same fallback as the one-way branch: when no
												// airline or sector entry matches, the generic
												// ticketing config is used.
												if(!(isTicketingPCCFound && ticketingConfig != null)){
													isTicketingPCCFound = true;
													ticketingConfig = eachConfig;
												}
										}else{
											isTicketingPCCFound = true;
											ticketingConfig = eachConfig;
										}
									}
									continue;
								}else{
									proceedForPricingCall = isCurrencyFoundForSupplier(eachConfig, flightBookingRequestBean.getAgencyCurrency());
									CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " ||  proceedForPricingCall ==> " + proceedForPricingCall);
									if(proceedForPricingCall){
										//get flight connector object
										FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig, fareConfirmRequestBean, fareConfirmResponseBean);
										// As in the one-way branch, getClass() runs before the
										// null check.
										CallLog.info(0, logStr + " Flight Connector Obj Created for Roundtrip booking: "+flightConnectorObj.getClass()+" for service :" + flightBookingRequestBean.getServiceName());
										
										if(flightConnectorObj!=null)
											flightConnectorObj.getConfirmFlightFareResult(serviceResponseBean);
									}else{
										//send currency error
										FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
										fareConfirmResponse.setErrorCode("ERR_CURR_NOT_FOUND_01");
										fareConfirmResponse.setErrorMessage("Not able to price due to conversion rate not found From (" 
										+ eachConfig.getSupplierCurrency() +") To (" + flightBookingRequestBean.getAgencyCurrency() +") for credential - "+eachConfig.getCredentialName());
										fareConfirmResponse.getErrorList().addAll(createErrorCodeList(fareConfirmResponse.getErrorCode(),
												fareConfirmResponse.getErrorMessage(),"Pricing", serviceVendor));
										serviceResponseBean.setResponseBean(fareConfirmResponse);
									}
								}
							}
						}
						CallLog.info(0, logStr + "roundtrip isGDSVendor = " 
						+ isGDSVendor + " || isSearchPCCFound = " + isSearchPCCFound 
						+ " || isTicketingPCCFound = " + isTicketingPCCFound);
						CallLog.info(5, logStr + "roundtrip isGDSVendor = " 
						+ isGDSVendor + " || isSearchPCCFound = " + isSearchPCCFound 
						+ " || isTicketingPCCFound = " + isTicketingPCCFound);
						if(isGDSVendor){
							if(isTicketingPCCFound && ticketingConfig != null){	
							boolean proceedForPricingCallSearchPCC = isCurrencyFoundForSupplier(searchConfig, flightBookingRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "roundtrip For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallSearchPCC ==> " + proceedForPricingCallSearchPCC);
							
							boolean proceedForPricingCallTicketPCC = isCurrencyFoundForSupplier(ticketingConfig, flightBookingRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "roundtrip For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallTicketPCC ==> " + proceedForPricingCallTicketPCC);
							
							// Both the search and ticketing currency checks must pass; the search
							// failure takes priority in the error reply.
							if(proceedForPricingCallSearchPCC && proceedForPricingCallTicketPCC){
								fareConfirmRequestBean.getFlightBookingRequestBean().setTicketingDealCodes(ticketingConfig.getDealCodes());
										// Without a search PCC, the ticketing deal codes are set
										// but no connector runs and no reply is produced.
										if(isSearchPCCFound && searchConfig != null){
											fareConfirmRequestBean.getFlightBookingRequestBean().setDealCodes(searchConfig.getDealCodes());
											//get flight connector object && will operate in search mode
											FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(searchConfig, ticketingConfig, fareConfirmRequestBean, fareConfirmResponseBean);
											CallLog.info(0, logStr + "roundtrip Flight Connector Obj Created for SEARCH confirmFlightFare: "+flightConnectorObj.getClass()+" for service :" + flightBookingRequestBean.getServiceName());
											
											if(flightConnectorObj!=null)
												flightConnectorObj.getConfirmFlightFareResult(serviceResponseBean);
										}
							}else{
								if(!proceedForPricingCallSearchPCC){
									FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
									fareConfirmResponse.setErrorCode("ERR_CURR_NOT_FOUND_01");
									fareConfirmResponse.setErrorMessage("Not able to price due to conversion rate not found From (" 
									+ searchConfig.getSupplierCurrency() +") To (" + flightBookingRequestBean.getAgencyCurrency() +") for credential - "+searchConfig.getCredentialName());
									fareConfirmResponse.getErrorList().addAll(createErrorCodeList(fareConfirmResponse.getErrorCode(),
											fareConfirmResponse.getErrorMessage(),"Pricing", serviceVendor));
									serviceResponseBean.setResponseBean(fareConfirmResponse);
								}else{
									FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
									fareConfirmResponse.setErrorCode("ERR_CURR_NOT_FOUND_01");
									fareConfirmResponse.setErrorMessage("Not able to price due to conversion rate not found From (" 
									+ ticketingConfig.getSupplierCurrency() +") To (" + flightBookingRequestBean.getAgencyCurrency() +") for credential - "+ticketingConfig.getCredentialName());
									fareConfirmResponse.getErrorList().addAll(createErrorCodeList(fareConfirmResponse.getErrorCode(),
											fareConfirmResponse.getErrorMessage(),"Pricing", serviceVendor));
									serviceResponseBean.setResponseBean(fareConfirmResponse);
								}
							}
						}else{
							// The log text says oneway|multicity but this is the round-trip
							// branch. As there, searchConfig is only set for GDS vendors, so this
							// block does not reach a connector.
							CallLog.info(0, logStr + "oneway|multicity inside case ticketing PCC not configured..");
							if(isSearchPCCFound && searchConfig != null){
								boolean proceedForPricingCallSearchPCC = isCurrencyFoundForSupplier(searchConfig, flightBookingRequestBean.getAgencyCurrency());
								CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallSearchPCC ==> " + proceedForPricingCallSearchPCC);
								if(proceedForPricingCallSearchPCC){
									fareConfirmRequestBean.getFlightBookingRequestBean().setDealCodes(searchConfig.getDealCodes());
									//get flight connector object && will operate in search mode
									FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(searchConfig, fareConfirmRequestBean, fareConfirmResponseBean);
									CallLog.info(0, logStr + " Flight Connector Obj Created for SEARCH confirmFlightFare: "+flightConnectorObj.getClass()+" for service :" + flightBookingRequestBean.getServiceName());
									
									if(flightConnectorObj!=null)
										flightConnectorObj.getConfirmFlightFareResult(serviceResponseBean);
								}else{
									FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
									fareConfirmResponse.setErrorCode("ERR_CURR_NOT_FOUND_01");
									fareConfirmResponse.setErrorMessage("Not able to price due to conversion rate not found From (" 
									+ searchConfig.getSupplierCurrency() +") To (" + flightBookingRequestBean.getAgencyCurrency() +") for credential - "+searchConfig.getCredentialName());
									fareConfirmResponse.getErrorList().addAll(createErrorCodeList(fareConfirmResponse.getErrorCode(),
											fareConfirmResponse.getErrorMessage(),"Pricing", serviceVendor));
									serviceResponseBean.setResponseBean(fareConfirmResponse);
								}
							}
						}
				}
				}
			}catch(Exception e){
				// Same catch-all handling as the one-way branch.
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
					CallLog.error(0, logStr + "Excetion :" + e.getMessage());
					CallLog.printStackTrace(0, e);
				}
		}
	}
	
}
