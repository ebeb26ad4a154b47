package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.Iterator;
import java.util.List;

public class FlightUtil implements ServiceInterface {
    
	String className = "[FlightUtil]";

	/**
	 * One response bean is created per FlightUtil instance and shared by every method, so results
	 * and failure status from one call remain visible to later calls on the same instance.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
	
	@Override
	public void getFlightTicketIssueResult(ServiceRequestBean requestBean,AbstractResponseBean abstractResponseBean) {

		String logStr = className + "[getFlightTicketIssueResult]";

		CallLog.info(5, "Inside Flight Ticketing Case");
		// The caller's response bean is passed through to the connector factory, unlike the other
		// methods which make a fresh one.
		AbstractResponseBean flightBookingResponseBean = abstractResponseBean;
		
		FlightBookingRequestBean flightBookingRequestBean = 
				(FlightBookingRequestBean) (requestBean.getRequestBean());
		CallLog.info(5, logStr + "getFlightTicketingResult FlightBookingRequestBean => "+flightBookingRequestBean);

		String serviceVendor ="";
		List<SupplierConfigModal> serviceProviderList  = requestBean.getServiceConfigModel().getSupplier();
		CallLog.info(0, logStr + "getFlightTicketIssueResult serviceProviderList Size==>"
				+ serviceProviderList.size());

		if (flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())
				|| flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
		    // The vendor is always read from the onward flight option, so for every trip type the
		    // onward leg decides the supplier.
		    serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();
			try {
				
				if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
					
					boolean isTicketingPCCFound = false;
					boolean isGDSCase = false;
					SupplierConfigModal ticketingConfig = null;
					// The loop does not stop at the first match: a later matching supplier entry
					// overwrites ticketingConfig, so with several matching entries the last one
					// wins.
					for (SupplierConfigModal eachConfig : serviceProviderList) {
							
							CallLog.info(0, logStr+" getFlightTicketIssueResult eachConfig SupplierName = "+eachConfig.getSupplierName()
							+" || eachConfig PccType==>"+eachConfig.getPccType());
				            if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
				            
				            	// The vendor name is tested as a substring of the literal
				            	// "Amadeus_Galileo", not for equality, so any supplier name that
				            	// is a piece of that text (including "Amadeus", "Galileo" or an
				            	// empty name) counts as a GDS supplier here.
				            	boolean isContains = "Amadeus_Galileo".contains(eachConfig.getSupplierName());
				            	CallLog.info(0, logStr+"inside oneway|multicity ticketing case contains value = "+isContains);
								if(isContains) {
									isGDSCase = true;
									
									// With search-PCC ticketing only an entry whose PCC type is
									// SEARCH is accepted; TICKETING entries for the same vendor
									// are ignored in that mode.
									if(flightBookingRequestBean.isTicketUsingSearchPCC()) {
										CallLog.info(5, logStr+"Amadeus oneway|multicity issue ticket with search PCC reference = "
												+flightBookingRequestBean.getFbBookingReference());
										if(eachConfig.getPccType() != null  && eachConfig.getPccType().equalsIgnoreCase("SEARCH")) {
											isTicketingPCCFound = true;
											ticketingConfig = eachConfig;
										}
									}else {
										
										if(eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")) {
											
											List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
											if(organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
												
												CallLog.info(5, logStr+" oneway|multicity size of organizationTicketPccModalList = "
												+organizationTicketPccModalList.size());
												
												String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
												CallLog.info(5, logStr+" getFlightTicketIssueResult oneway|multicity Plating Carrier = "+airline);
												for (Iterator iterator = organizationTicketPccModalList.iterator(); iterator.hasNext();) {
													
													OrganizationTicketPccModal organizationTicketPccModal = (OrganizationTicketPccModal) iterator
															.next();
													
													// The requested ticketing PCC id is compared as a
													// string against the credential id, so both must
													// render identically; a null requested id throws and
													// lands in the catch block below.
													if(flightBookingRequestBean.getTicketingPCCId().equals(
															String.valueOf(organizationTicketPccModal.getCredentialId()))) {
														
														CallLog.info(5, logStr+"Amadeus oneway|multicity issue ticket booking reference = "+flightBookingRequestBean.getFbBookingReference()
														+" plating carrier ticketing PCC = "+organizationTicketPccModal.getCredentialId());
														
														// A fresh config is built from the matched
														// organization PCC so the shared supplier entry in
														// the service config is not modified; the PCC type
														// is still taken from the enclosing TICKETING entry.
														ticketingConfig = new SupplierConfigModal();
														ticketingConfig.setSupplierName(organizationTicketPccModal.getSupplierName());
														ticketingConfig.setCredential(organizationTicketPccModal.getCredentialModal());
														ticketingConfig.setPccId(organizationTicketPccModal.getCredentialId());
														ticketingConfig.setSupplierCurrency(organizationTicketPccModal.getSupplierCurrency());
														ticketingConfig.setCurrencyConversionRate(organizationTicketPccModal.getCurrencyConversionRate());
														ticketingConfig.setCurrencyRateFound(organizationTicketPccModal.isCurrencyRateFound());
														ticketingConfig.setDealCodes(organizationTicketPccModal.getDealCodes());
														ticketingConfig.setPccType(eachConfig.getPccType());
														ticketingConfig.setCredentialName(organizationTicketPccModal.getCredentialName());
														isTicketingPCCFound = true;
														break;
													}
												}
												// Fallback: when no organization ticketing PCC
												// matches the requested ticketing PCC id, ticketing
												// uses this TICKETING supplier config itself rather
												// than giving up.
												if(!isTicketingPCCFound || ticketingConfig == null) {
													CallLog.info(5, logStr+"Amadeus oneway|multicity issue ticket with ticketing PCC reference = "+flightBookingRequestBean.getFbBookingReference());
													isTicketingPCCFound = true;
													ticketingConfig = eachConfig;
												}
											}else {
												CallLog.info(5, logStr+"Amadeus oneway|multicity issue ticket with ticketing PCC reference = "+flightBookingRequestBean.getFbBookingReference());
												isTicketingPCCFound = true;
												ticketingConfig = eachConfig;
											}
										}
									}
								}
				            }
					}
					
					CallLog.info(5, logStr+"getFlightTicketIssueResult oneway|multicity isGDSCase = "+isGDSCase+" || isTicketingPCCFound = "+isTicketingPCCFound
							+" || booking reference = "+flightBookingRequestBean.getFbBookingReference());
								
					// The connector is called only for a GDS vendor with a resolved config; for
					// any other vendor nothing is done and serviceResponseBean is left as it was.
					if(isGDSCase && isTicketingPCCFound && ticketingConfig != null) {
						
								FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(
										ticketingConfig, flightBookingRequestBean, flightBookingResponseBean);
		
								// getClass() is called before the null check below, so a null
								// connector from the factory throws here and is reported as a
								// failure by the catch block.
								CallLog.info(0, logStr + "TICKETING Flight Connector Obj Created for oneway|multicity ticketing: "
										+ flightConnectorObj.getClass()
										+ " for booking reference = " + flightBookingRequestBean.getFbBookingReference());
		
								// The ticketing call runs only when the request's service name is
								// issueTicket, even though the connector has already been built.
								if (flightConnectorObj != null && flightBookingRequestBean.getServiceName()
										.equals(ProductEnum.Flight.issueTicket.toString())) {
		
									flightConnectorObj.getFlightTicketingResult(serviceResponseBean);
								}
					}
				}
			} catch (Exception e) {
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
				CallLog.error(0, logStr + "getFlightTicketIssueResult Excetion :" + e.getMessage());
				CallLog.printStackTrace(0, e);
			}
		} else if (flightBookingRequestBean.getTripType()
				.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
			// Round trip uses the same selection rules as one-way and multi-city; only the log
			// text differs.
			serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();
			try {

				if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
					
					boolean isTicketingPCCFound = false;
					boolean isGDSCase = false;
					SupplierConfigModal ticketingConfig = null;
					for (SupplierConfigModal eachConfig : serviceProviderList) {
							
							
				            if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
				            
				            	boolean isContains = "Amadeus_Galileo".contains(eachConfig.getSupplierName());
				            	CallLog.info(0, logStr+"inside roundtrip book case contains value = "+isContains);
								if(isContains) {
									
									isGDSCase = true;
									
										if(flightBookingRequestBean.isTicketUsingSearchPCC()) {
											CallLog.info(5, logStr+"Amadeus roundtrip issue ticket with search PCC reference = "
													+flightBookingRequestBean.getFbBookingReference());
											if(eachConfig.getPccType() != null  && eachConfig.getPccType().equalsIgnoreCase("SEARCH")) {
												isTicketingPCCFound = true;
												ticketingConfig = eachConfig;
											}
										}else {
											if(eachConfig.getPccType() != null  && eachConfig.getPccType().equalsIgnoreCase("TICKETING")) {
												CallLog.info(5, logStr+"Amadeus roundtrip issue ticket with ticketing PCC reference = "+flightBookingRequestBean.getFbBookingReference());
												
												List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
												if(organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
													
													CallLog.info(5, logStr+" roundtrip size of organizationTicketPccModalList = "
															+organizationTicketPccModalList.size());
													
													String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
													CallLog.info(5, logStr+" getFlightTicketIssueResult roundtrip Plating Carrier = "+airline);
													for (Iterator iterator = organizationTicketPccModalList.iterator(); iterator.hasNext();) {
														
														OrganizationTicketPccModal organizationTicketPccModal = (OrganizationTicketPccModal) iterator
																.next();
														
														if(flightBookingRequestBean.getTicketingPCCId().equals(
																String.valueOf(organizationTicketPccModal.getCredentialId()))) {
															
															CallLog.info(5, logStr+"Amadeus roundtrip for booking reference = "+flightBookingRequestBean.getFbBookingReference()
															+" plating carrier ticketing PCC = "
															+organizationTicketPccModal.getCredentialId());
															
															ticketingConfig = new SupplierConfigModal();
															ticketingConfig.setSupplierName(organizationTicketPccModal.getSupplierName());
															ticketingConfig.setCredential(organizationTicketPccModal.getCredentialModal());
															ticketingConfig.setPccId(organizationTicketPccModal.getCredentialId());
															ticketingConfig.setSupplierCurrency(organizationTicketPccModal.getSupplierCurrency());
															ticketingConfig.setCurrencyConversionRate(organizationTicketPccModal.getCurrencyConversionRate());
															ticketingConfig.setCurrencyRateFound(organizationTicketPccModal.isCurrencyRateFound());
															ticketingConfig.setDealCodes(organizationTicketPccModal.getDealCodes());
															ticketingConfig.setPccType(eachConfig.getPccType());
															ticketingConfig.setCredentialName(organizationTicketPccModal.getCredentialName());
															isTicketingPCCFound = true;
															break;
														}
													}
													
													// Same fallback as one-way: with no matching
													// organization PCC the TICKETING entry itself is
													// used.
													if(!isTicketingPCCFound || ticketingConfig == null) {
														
														isTicketingPCCFound = true;
														ticketingConfig = eachConfig;
													}
												}else {
													isTicketingPCCFound = true;
													ticketingConfig = eachConfig;
												}
											}
										}
								}
				            }
					}
					
					CallLog.info(5, logStr+"getFlightTicketIssueResult roundtrip isGDSCase = "+isGDSCase+" || isTicketingPCCFound = "+isTicketingPCCFound+" || booking reference = "
							+flightBookingRequestBean.getFbBookingReference());
					if(isGDSCase && isTicketingPCCFound && ticketingConfig != null) {
						
								FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(
										ticketingConfig, flightBookingRequestBean, flightBookingResponseBean);
		
								CallLog.info(0, logStr + "TICKETING Flight Connector Obj Created for roundtrip ticketing: "
										+ flightConnectorObj.getClass()
										+ " for booking reference = " + flightBookingRequestBean.getFbBookingReference());
		
								if (flightConnectorObj != null && flightBookingRequestBean.getServiceName()
										.equals(ProductEnum.Flight.issueTicket.toString())) {
		
										flightConnectorObj.getFlightTicketingResult(serviceResponseBean);
									}
					}
				}
			} catch (Exception e) {
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
				CallLog.error(0, logStr + "getFlightTicketIssueResult Excetion :" + e.getMessage());
				CallLog.printStackTrace(0, e);
			}
		}
	}
	
	/**
	 * Retrieves a PNR through every supplier entry whose name matches the onward vendor; each
	 * match calls the connector, so duplicate entries cause repeated retrievals.
	 */
	private void getPnrRetrieve(ServiceRequestBean requestBean) {

		String logStr = className + "[getPnrRetrieve]";

		CallLog.info(0, "Inside Flight PnrRetrieve Case");
		AbstractResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		FlightBookingRequestBean flightBookingRequestBean = (FlightBookingRequestBean) (requestBean.getRequestBean());
		List<SupplierConfigModal>  serviceProviderList  = requestBean.getServiceConfigModel().getSupplier();
		String  serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();

		try {

			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				CallLog.info(0, logStr + "serviceProviderList Size==>" + serviceProviderList.size());
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					
		            if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
		            							
						FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig,
								flightBookingRequestBean, flightBookingResponseBean);

						CallLog.info(0, logStr + "Flight Connector Obj Created for Oneway booking: "
								+ flightConnectorObj.getClass() + " for service :"
								+ flightBookingRequestBean.getServiceName());

						// Acts only when the service name is pnrretrieve.
						if (flightConnectorObj != null && flightBookingRequestBean.getServiceName()
								.equals(ProductEnum.Flight.pnrretrieve.toString())) {

							flightConnectorObj.getFlightPnrRetrieve(serviceResponseBean);
						}
		            }
				}
			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}
	
	/**
	 * Pay-later booking for one-way or round trip; other trip types, including multi-city, are
	 * ignored. Unlike ticketing, there is no GDS or PCC filtering: each matching supplier entry is
	 * used as is.
	 */
	@Override
	public void getFlightPayLaterBookingResult(ServiceRequestBean requestBean) {
		
		String logStr = className + "[getFlightPayLaterBookingResult]";

		CallLog.info(0, "Inside Flight Pay Later Booking Case");
		AbstractResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		FlightBookingRequestBean flightBookingRequestBean = (FlightBookingRequestBean) (requestBean.getRequestBean());
		List<SupplierConfigModal>  serviceProviderList  = requestBean.getServiceConfigModel().getSupplier();
		// Read before the try block, so a missing onward option or request bean throws to the
		// caller rather than setting a failed status.
		String  serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();

		if (flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
			
			try {

				if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
					CallLog.info(0, logStr + "serviceProviderList Size==>" + serviceProviderList.size());
					for (SupplierConfigModal eachConfig : serviceProviderList) {
						
			            if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
			            							
							FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig,
									flightBookingRequestBean, flightBookingResponseBean);

							CallLog.info(0, logStr + " Flight Connector Obj Created for Oneway booking:"
									+ flightConnectorObj.getClass() + " for service :"
									+ flightBookingRequestBean.getServiceName());

							// Acts only when the service name is paylaterbooking.
							if (flightConnectorObj != null && flightBookingRequestBean.getServiceName()
									.equals(ProductEnum.Flight.paylaterbooking.toString())) {

								flightConnectorObj.getFlightPayLaterBookingResult(serviceResponseBean,flightBookingRequestBean);
							}
			            }
					}
				}
			} catch (Exception e) {
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
				CallLog.error(0, logStr + "Excetion :" + e.getMessage());
				CallLog.printStackTrace(0, e);
			}

		} else if (flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {

			// Re-reads the same value already taken above; both trip-type branches book through
			// the onward vendor.
			serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();
			
			try {

				if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
					CallLog.info(0, logStr + "serviceProviderList Size==>" + serviceProviderList.size());
					for (SupplierConfigModal eachConfig : serviceProviderList) {
						
			            
			            if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
			           	            
							FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig,
									flightBookingRequestBean, flightBookingResponseBean);
									
							CallLog.info(0, logStr + " Flight Connector Obj Created for Oneway booking:"
									+ flightConnectorObj.getClass() + " for service :"
									+ flightBookingRequestBean.getServiceName());
									
							if (flightConnectorObj != null && flightBookingRequestBean.getServiceName()
									.equals(ProductEnum.Flight.paylaterbooking.toString())) {
									
								flightConnectorObj.getFlightPayLaterBookingResult(serviceResponseBean,flightBookingRequestBean);
							}
			            }
					}
				}
			} catch (Exception e) {
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			       
					CallLog.error(0, logStr + "Excetion :" + e.getMessage());
					CallLog.printStackTrace(0, e);
		        }
			}
	}

}
