package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookAncillaryServiceRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.FlightCancelRequestBean;
import com.ws.services.flight.bean.booking.FlightCancelResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.List;

/**
 * Routes flight operations to a supplier connector chosen from the request's supplier
 * configuration. Results and failures go into the shared serviceResponseBean field, so every
 * method here writes into the same instance.
 */
public class FlightUtil implements ServiceInterface {
	String className = "[FlightUtil]";
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();

	/**
	 * Picks one PCC config for a GDS vendor and runs the seat confirmation through it. Non-GDS
	 * vendors fall through without any call and without setting a status on serviceResponseBean.
	 */
	public void confirmSeatAvailability(ServiceRequestBean requestBean) {
		String logStr = className + "[confirmSeatAvailability]";
		CallLog.info(0, "Inside confirmSeatAvailability Case");
		AbstractResponseBean responseBean = new SeatConfirmResponseBean();
		SeatConfirmRequestBean seatConfirmRequestBean = (SeatConfirmRequestBean) requestBean.getRequestBean();
		FlightBookingRequestBean flightBookingRequestBean = seatConfirmRequestBean.getFlightBookingRequestBean();
		flightBookingRequestBean.setAgencyCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
		String serviceVendor = "";
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		boolean isTicketingPCCFound= false, isGDSVendor= false;
		SupplierConfigModal ticketingConfig = null;
		
		// This is read before the try, so an exception here is not turned into a Failed status by
		// the catch below.
		serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();

		try {
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {

				CallLog.info(0, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
				
				// The loop never breaks, so when several configs qualify, the last one assigned to
				// ticketingConfig is the one used.
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						// only GDS suppliers go through PCC selection
						if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {
							isGDSVendor = true;
							// With search-PCC ticketing, any SEARCH config of this vendor
							// qualifies and the requested ticketing PCC id is not compared.
							if(flightBookingRequestBean.isTicketUsingSearchPCC()) {
								CallLog.info(5, logStr + "Amadeus SEARCH PCC confirmSeatAvailability");
								if(eachConfig.getPccType() != null && eachConfig.getPccType()
										.equalsIgnoreCase("SEARCH")) {
									isTicketingPCCFound= true;
									ticketingConfig = eachConfig;
								}	
							}
							else {
								if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")) {
									// The request carries the PCC id as a string, so the numeric
									// config id is converted before comparing, e.g. pccId 1234
									// matches "1234".
									if (flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(eachConfig.getPccId()))) {
										isTicketingPCCFound= true;
										ticketingConfig = eachConfig;
									}
								}
								else if(eachConfig.getPccType() != null && eachConfig.getPccType()
										.equalsIgnoreCase("TICKETING")) {
									CallLog.info(5, logStr + "Amadeus TICKETING PCC confirmSeatAvailability");
									List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
									if (organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
										CallLog.info(5, logStr + " TICKETING PCC size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
										String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
										CallLog.info(5, logStr + " confirmSeatAvailability TICKETING PCC size of organizationTicketPccModalList = Plating Carrier = " + airline);
										// An organisation-level ticketing credential whose id
										// equals the requested ticketing PCC takes priority over
										// the TICKETING config itself.
										for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {
											if (flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))) {
												CallLog.info(5, logStr + "TICKETING PCC size of organizationTicketPccModalList plating carrier ticketing PCC = "+ orgTicketPccModal.getCredentialId());
												// Builds a fresh config from the organisation entry
												// so the shared supplier config is not modified. The
												// PCC type is taken from the parent, so it stays
												// TICKETING.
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
												break;
											}
										}
										// Skips the fallback below only when an organisation
										// credential matched. Otherwise the parent TICKETING
										// config is used as the ticketing config.
										if(isTicketingPCCFound && ticketingConfig != null) continue;
									}
									// Reached when the organisation list is null or empty, or when
									// no entry matched. Any TICKETING config of the vendor then
									// qualifies regardless of the requested PCC id.
									isTicketingPCCFound = true;
									ticketingConfig = eachConfig;
								}
							}
						}
					}
				}
				
				CallLog.info(5,
						logStr+"confirmSeatAvailability isGDSVendor = "+isGDSVendor + " || isTicketingPCCFound = "+isTicketingPCCFound);
				if(isGDSVendor) {
					if(isTicketingPCCFound && ticketingConfig != null) {
						// Deal codes must come from the chosen config and be set before the
						// connector is built, because the connector receives this request bean.
						seatConfirmRequestBean.getFlightBookingRequestBean().setDealCodes(ticketingConfig.getDealCodes());
						FlightService flightConnectorObj = FlightConnectorFactory
								.getFlightConnectorObj(ticketingConfig,seatConfirmRequestBean, responseBean);
						CallLog.info(0, logStr + "confirmSeatAvailability Flight Connector Obj Created for SEARCH confirmFlightFare: "
								+ flightConnectorObj.getClass() + " for service :" + flightBookingRequestBean.getServiceName());
						if (flightConnectorObj != null) {
							flightConnectorObj.getConfirmSeatAvailability(serviceResponseBean);
						}
					}
					else {
						// A GDS vendor was matched, but none of its configs passed the PCC rules
						// above.
						serviceResponseBean.setErrorMsg("Seatch PCC not found for the selected itinerary, Please try again..!!");
						serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
					}
				}
			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("confirmSeatAvailability Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}

	/**
	 * Cancels through the supplier matching the request's service provider. Non-GDS suppliers are
	 * called inside the loop for each matching config. GDS suppliers are deferred until after the
	 * loop, so that exactly one selected PCC config is used.
	 */
	public void cancelFlightTicket(ServiceRequestBean requestBean) {
		String logStr = className + "[cancelFlightTicket]";
		CallLog.info(0, "Inside cancelFlightTicket Case");
		AbstractResponseBean responseBean = new FlightCancelResponseBean();
		FlightCancelRequestBean flightCancelRequestBean = (FlightCancelRequestBean) requestBean.getRequestBean();
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		String serviceVendor = flightCancelRequestBean.getServiceProvider();
		CallLog.info(0, logStr+" cancelFlightTicket = "+flightCancelRequestBean.getFbBookingReference()+" serviceVendor ==> "+serviceVendor);

		try {
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {

				CallLog.info(0, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
				CallLog.info(0, logStr + "cancelFlightTicket ticketingPCC ID ==>" + flightCancelRequestBean.getTicketPCCId());
				boolean isTicketingPCCFound= false;
				boolean isGDSCase= false;
				SupplierConfigModal ticketingConfig = null;
				
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					CallLog.info(0, logStr +"cancelFlightTicket eachConfig SupplierName = "+eachConfig.getSupplierName()+" || eachConfig PccType==>"+eachConfig.getPccType());
					if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						boolean isContains = "Amadeus_Galileo".contains(eachConfig.getSupplierName());
						CallLog.info(0, logStr + "inside cancelFlightTicket case contains value = "	+ isContains);
						if (isContains) {
							isGDSCase = true;
							// A SEARCH config is used only when its PCC id equals the ticket's PCC
							// id. Unlike seat confirmation, there is no search-PCC shortcut here.
							if(eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")
									&& flightCancelRequestBean.getTicketPCCId().equals(String.valueOf(eachConfig.getPccId()))) {
								CallLog.info(5, logStr + "Amadeus cancelFlightTicket cancel ticket with search PCC For Booking Ref = " + flightCancelRequestBean.getFbBookingReference());
								isTicketingPCCFound= true;
								ticketingConfig = eachConfig;	
							}
							else if (((eachConfig.getPccType() != null && eachConfig.getPccType()
									.equalsIgnoreCase("TICKETING")))) {
								// A TICKETING config whose own id matches is used directly. The
								// organisation credentials are consulted only when it does not
								// match.
								if(flightCancelRequestBean.getTicketPCCId().equals(String.valueOf(eachConfig.getPccId()))){
									CallLog.info(5, logStr + "Amadeus cancelFlightTicket cancel ticket with  ticketing PCC For Booking Ref = " + flightCancelRequestBean.getFbBookingReference());
									isTicketingPCCFound= true;
									ticketingConfig = eachConfig;	
								}
								else {
									List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
									if (organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
										CallLog.info(5, logStr + " cancelFlightTicket size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
										for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {
											if (flightCancelRequestBean.getTicketPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))) {
												CallLog.info(5, logStr + "Amadeus cancelFlightTicket issue ticket with orgTicketPccModal for booking reference = "+flightCancelRequestBean.getFbBookingReference()+" ticketing PCC = " + orgTicketPccModal.getCredentialId());
												// Built the same way as in confirmSeatAvailability:
												// organisation credential fields with the parent's
												// TICKETING type.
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
												isTicketingPCCFound= true;
												break;
											}
										}
									}
								}
							}
						} 
						else {
							// Non-GDS path: the connector is created and called right away, once
							// per matching config.
							FlightService flightConnectorObj = FlightConnectorFactory
									.getFlightConnectorObj(eachConfig,flightCancelRequestBean, responseBean);
							CallLog.info(0, logStr + " Flight Connector Obj Created for cancelFlightTicket : "
									+ flightConnectorObj.getClass() + " for service:"
									+ requestBean.getServiceName());

							// The cancellation runs only when the request's service name is the
							// cancelTicket operation. Otherwise the connector is created but not
							// invoked.
							if (flightConnectorObj != null && requestBean.getServiceName().equals(ProductEnum.Flight.cancelTicket.toString())) {
								flightConnectorObj.getCancelTicketResult(serviceResponseBean);
							}
						}
					}
				}
				
				CallLog.info(5, logStr+"cancelFlightTicket isGDSCase = "+isGDSCase + " || isTicketingPCCFound = "+isTicketingPCCFound + " || booking reference = "+flightCancelRequestBean.getFbBookingReference());
				// When no GDS PCC matched, nothing is called and serviceResponseBean is left
				// untouched, with no failure status set.
				if(isGDSCase && isTicketingPCCFound && ticketingConfig != null) {
					FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig,flightCancelRequestBean, responseBean);
					CallLog.info(0, logStr + "TICKETING Flight Connector Obj Created cancelFlightTicket : "
							+ flightConnectorObj.getClass() + " for service:"
							+ requestBean.getServiceName());
					if (flightConnectorObj != null && requestBean.getServiceName().equals(ProductEnum.Flight.cancelTicket.toString())) {
						flightConnectorObj.getCancelTicketResult(serviceResponseBean);
					}
				}
			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean
			.setErrorMsg("cancelFlightTicket Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "cancelFlightTicket Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}

	/**
	 * Books ancillary services only for GDS suppliers, and only through TICKETING configs. Every
	 * matching TICKETING config triggers its own call.
	 */
	public void bookAncillaryService(ServiceRequestBean requestBean) {
		String logStr = className + "[bookAncillaryService]";
		CallLog.info(0, "Inside bookAncillaryService Case");
		AbstractResponseBean responseBean = new FlightBookingResponseBean();
		FlightBookAncillaryServiceRequestBean flightAncillaryServiceRequestBean = (FlightBookAncillaryServiceRequestBean) requestBean.getRequestBean();
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		String serviceVendor = flightAncillaryServiceRequestBean.getServiceProvider();

		try {
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {

				CallLog.info(0, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					CallLog.info(0, logStr +"------------>"+eachConfig.getSupplierName() + 
							serviceVendor);
					if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {
							CallLog.info(0, logStr +"eachConfig.getPccType():"+eachConfig.getPccType());
							if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")) {
								FlightService flightConnectorObj = FlightConnectorFactory
										.getFlightConnectorObj(eachConfig,flightAncillaryServiceRequestBean, responseBean);
								CallLog.info(0, logStr + " Flight Connector Obj Created for Oneway booking: "
										+ flightConnectorObj.getClass() + " for service :"
										+ flightAncillaryServiceRequestBean.getServiceName());

								// The service name is read from the inner request bean here, not
								// from requestBean as in cancelFlightTicket.
								if (flightConnectorObj != null && flightAncillaryServiceRequestBean.getServiceName().equals(ProductEnum.Flight.bookAncillary.toString())) {
									flightConnectorObj.getAncillaryServiceBookResult(serviceResponseBean);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean
			.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}//end of bookAncillaryService

	/**
	 * Retrieves a PNR only through GDS SEARCH configs. Each matching SEARCH config triggers its
	 * own retrieval into the same serviceResponseBean.
	 */
	public void importPNRRetrieveResponse(ServiceRequestBean requestBean) {
		String logStr = className + "[importPNRRetrieveResponse]";
		CallLog.info(0, "Inside importPNRRetrieveResponse Case");
		AbstractResponseBean responseBean = new ImportPNRResponseBean();
		ImportPNRServiceRequestBean importPNRRequestBean = (ImportPNRServiceRequestBean) requestBean.getRequestBean();
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		String serviceVendor = importPNRRequestBean.getServiceProvider();

		try {
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				
				CallLog.info(0, logStr + " importPNRRequestBean serviceProviderList Size==>" + 
						serviceProviderList.size());
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					CallLog.info(0, logStr +"------------>"+eachConfig.getSupplierName() + 
							serviceVendor);
					if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {
							CallLog.info(0, logStr +"eachConfig.getPccType():"+eachConfig.getPccType());
							if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")) {
								FlightService flightConnectorObj = FlightConnectorFactory
										.getFlightConnectorObj(eachConfig,importPNRRequestBean, responseBean);
								CallLog.info(0, logStr + " Flight Connector Obj Created to Retrieve PNR : "
										+ flightConnectorObj.getClass() + " for service :"
										+ importPNRRequestBean.getServiceName());

								// The retrieval runs only when the service name is the importPNR
								// operation.
								if (flightConnectorObj != null && importPNRRequestBean.getServiceName().equals(ProductEnum.Flight.importPNR.toString())) {
									flightConnectorObj.getImportPNRRetrieveResult(serviceResponseBean);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean
			.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}//end of importPNRRetrieveResponse
}
