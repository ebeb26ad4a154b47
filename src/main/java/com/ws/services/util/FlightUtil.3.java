package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.List;

/**
 * Routes flight booking requests to supplier connectors. Connectors write their results into this
 * instance's shared serviceResponseBean.
 */
public class FlightUtil implements ServiceInterface{

	String className = "[FlightUtil]";
	/**
	 * Created once per FlightUtil and reused by every call on the instance. The catch blocks mark
	 * this same bean as Failed.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();

	// Handles flight booking requests: picks the supplier connector for round trip
	// and one-way or multi-city bookings, including ticketing PCC selection for GDS suppliers.
	public void getFlightBookingResult(ServiceRequestBean requestBean) {

		String logStr = className + "[getFlightBookingResult]";
		CallLog.info(0,
				"Inside Flight Booking Case");

		AbstractResponseBean flightBookingResponseBean = new FlightBookingResponseBean();

		FlightBookingRequestBean flightBookingRequestBean = (FlightBookingRequestBean) requestBean
				.getRequestBean();
		
		CallLog.info(0,logStr+"FlghtUtil FlightBookingRequestBean => "+flightBookingRequestBean);
		
		String serviceVendor = "";

		// supplier configs for this request
		List<SupplierConfigModal> serviceProviderList = requestBean
				.getServiceConfigModel().getSupplier();
		CallLog.info(0,
				logStr + "serviceProviderList Size==>"
						+ serviceProviderList.size());
		// Trip type is compared case-insensitively. OneWay and MultiCity share this path. A trip
		// type that is neither these nor RoundTrip leaves the response untouched.
		if (flightBookingRequestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.OneWay.toString())
				|| flightBookingRequestBean.getTripType().equalsIgnoreCase(
						ParamMappingUtil.TripType.MultiCity.toString())) {
			// For OneWay and MultiCity, the vendor comes only from the onward flight option.
			serviceVendor = flightBookingRequestBean.getOnwardFlightOption()
					.getServiceVendor();

			try {
				// With no supplier configs, no connector is called and the response is left as it
				// was.
				if (serviceProviderList != null
						&& !serviceProviderList.isEmpty()) {
					boolean isTicketingPCCFound = false;
					boolean isGDSCase = false;
					SupplierConfigModal ticketingConfig = null;
					// Every config whose supplier name matches the vendor is visited. Non-GDS
					// matches book immediately, once per matching config. GDS matches only choose
					// ticketingConfig, and a later matching config overwrites an earlier choice.
					for (SupplierConfigModal eachConfig : serviceProviderList) {
						CallLog.info(0, logStr	+ " eachConfig SupplierName = " + eachConfig.getSupplierName() + " || eachConfig PccType==>" + eachConfig.getPccType());
						if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
							String suppliersNameGDS = "Amadeus_Galileo";
							// This is a substring test against the literal, not an exact match.
							// Any supplier name that occurs inside "Amadeus_Galileo" takes the GDS
							// path, and the GDS path defers the booking until after the loop.
							boolean isContains = suppliersNameGDS.contains(eachConfig.getSupplierName());
							CallLog.info(0, logStr + "inside oneway|multicity book case contains value = " + isContains);
							if (isContains) {
								isGDSCase = true;
								/*
								 * If user wants to ticket through search PCC for Amadeus or Galileo then the search PCC config is used.
								 * Otherwise the ticketing PCC matching the requested ticketing PCC id is used, and if none matches
								 * the ticketing PCC config itself is used.
								 */
								if(flightBookingRequestBean.isTicketUsingSearchPCC()){
									CallLog.info(5, logStr + "Amadeus/Galileo oneway|multicity booking with search PCC reference = " + flightBookingRequestBean.getFbBookingReference());
									// Only a config of type SEARCH is chosen here. A null pccType
									// is skipped instead of being compared.
									if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")){
										isTicketingPCCFound = true;
										ticketingConfig = eachConfig;	
									}
								}else{
									if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")){
										List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
										if(organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0){
											CallLog.info(5, logStr + " oneway|multicity size of organizationTicketPccModalList = " + organizationTicketPccModalList.size() );
											
											String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
											CallLog.info(5, logStr + " getFlightBookingResult oneway|multicity Plating Carrier = " + airline);
											
											for(OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList){
												// The requested id is a String and the credential id
												// is turned into text for the comparison. For
												// example, credential id 42 matches only the exact
												// text "42".
												if(flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))){
													CallLog.info(5, logStr + "Amadeus/Galileo oneway|multicity for booking reference = " + flightBookingRequestBean.getFbBookingReference() + " plating carrier ticketing PCC = " + orgTicketPccModal.getCredentialId());
													// A new config is built from the organization ticket
													// PCC rather than reused. This keeps the shared
													// supplier config list unchanged. The pccType is
													// copied from the parent config, so it stays
													// TICKETING.
													ticketingConfig = new SupplierConfigModal();
													ticketingConfig.setSupplierName(orgTicketPccModal.getSupplierName());
													ticketingConfig.setCredential(orgTicketPccModal.getCredentialModal());
													ticketingConfig.setPccId(orgTicketPccModal.getCredentialId());
													ticketingConfig.setSupplierCurrency(orgTicketPccModal.getSupplierCurrency());
													ticketingConfig.setCurrencyConversionRate(orgTicketPccModal.getCurrencyConversionRate());
													ticketingConfig.setCurrencyRateFound(orgTicketPccModal.isCurrencyRateFound());
													ticketingConfig.setDealCodes(orgTicketPccModal.getDealCodes());
													ticketingConfig.setPccType(eachConfig.getPccType());
													ticketingConfig.setCredentialName(orgTicketPccModal.getCredentialName());
													isTicketingPCCFound = true;
													break;
												}
											}
											// If no organization ticket PCC matched the requested
											// id, the TICKETING config itself is used for
											// ticketing.
											if(!(isTicketingPCCFound && ticketingConfig != null)){
												CallLog.info(5, logStr + "Amadeus/Galileo oneway|multicity booking with ticketing PCC reference = " + flightBookingRequestBean.getFbBookingReference());
												isTicketingPCCFound = true;
												ticketingConfig = eachConfig;	
											}
										}else{
											// A TICKETING config with no organization ticket PCCs
											// is used as is.
											CallLog.info(5, logStr + "Amadeus/Galileo oneway|multicity booking with ticketing PCC reference = " + flightBookingRequestBean.getFbBookingReference());
											isTicketingPCCFound = true;
											ticketingConfig = eachConfig;
										}
									}
								}
							}else{
								// 	Provide all the info related to service
								// vendor and credentials to flight service
								// provider
								FlightService flightConnectorObj = FlightConnectorFactory
										.getFlightConnectorObj(eachConfig,
												flightBookingRequestBean,
												flightBookingResponseBean);
								CallLog.info(0,
										logStr + " Flight Connector Obj Created for Oneway booking:"
												+ flightConnectorObj.getClass()
												+ " for service:"
												+ flightBookingRequestBean
														.getServiceName());
									
								if (flightConnectorObj != null) {
									// A connector performs a booking only when the service name
									// equals the book value. Any other service name creates the
									// connector and does nothing.
									if (flightBookingRequestBean.getServiceName().equals(ProductEnum.Flight.book.toString())) {
										flightConnectorObj.getFlightBookingResult(serviceResponseBean);
									}
								}
							}
						}
					}
					CallLog.info(0, logStr	+ "oneway|multicity isGDSCase = " + isGDSCase + " || isTicketingPCCFound = " + isTicketingPCCFound + " || booking reference = " + flightBookingRequestBean.getFbBookingReference());
					// The GDS booking runs at most once, after all configs are scanned. It uses
					// whichever ticketingConfig was chosen last. If search-PCC ticketing was
					// requested and no SEARCH config matched, no GDS booking is made.
					if(isGDSCase && isTicketingPCCFound && ticketingConfig != null){
						FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig, flightBookingRequestBean, flightBookingResponseBean);
						CallLog.info(0,
								logStr + "TICKETING Flight Connector Obj Created for Oneway|Multicity booking: "
										+ flightConnectorObj.getClass()
										+ " for service:"
										+ flightBookingRequestBean.getServiceName());
							
						if (flightConnectorObj != null) {
							if (flightBookingRequestBean.getServiceName().equals(ProductEnum.Flight.book.toString())) {
								flightConnectorObj.getFlightBookingResult(serviceResponseBean);
							}
						}
					}
				}
			} catch (Exception e) {
				// Any exception during selection or booking marks the shared response as Failed
				// with a fixed message. The exception itself only goes to the log.
				serviceResponseBean
						.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean
						.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
				CallLog.error(0,
						logStr + "Excetion :" + e.getMessage());
				CallLog.printStackTrace(0, e);
			}
		}

		else if (flightBookingRequestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {

			// Round trips also take the vendor from the onward flight option. This is why that
			// option must be present even for a round trip.
			serviceVendor = flightBookingRequestBean.getOnwardFlightOption()
					.getServiceVendor();

			List<FlightLegs> onwardflightlegs = flightBookingRequestBean
					.getRoundTripFlightOption().getOnwardFlightOption()
					.getFlightlegs();

			// The round-trip onward legs are copied onto the onward flight option before any
			// connector is created. Connectors that read the onward option then see the legs of
			// the round-trip selection.
			flightBookingRequestBean.getOnwardFlightOption().setFlightlegs(
					onwardflightlegs);

			try {
				if (serviceProviderList != null
						&& !serviceProviderList.isEmpty()) {
					boolean isTicketingPCCFound = false;
					boolean isGDSCase = false;
					SupplierConfigModal ticketingConfig = null;
					for (SupplierConfigModal eachConfig : serviceProviderList) {
						// Same selection rules as the one-way branch: non-GDS configs book inside
						// the loop, and GDS configs only choose a ticketing config.
						if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
							String suppliersNameGDS = "Amadeus_Galileo";
							boolean isContains = suppliersNameGDS.contains(eachConfig.getSupplierName());
							CallLog.info(0, logStr	+ "inside roundtrip book case contains value = " + isContains);
							if (isContains) {
								isGDSCase = true;
								/*
								 * If user wants to ticket through search PCC for Amadeus or Galileo then the search PCC config is used.
								 * Otherwise the ticketing PCC matching the requested ticketing PCC id is used, and if none matches
								 * the ticketing PCC config itself is used.
								 */
								if(flightBookingRequestBean.isTicketUsingSearchPCC()){
									CallLog.info(5, logStr + "Amadeus/Galileo roundtrip booking with search PCC reference = " + flightBookingRequestBean.getFbBookingReference());
									if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")){
										isTicketingPCCFound = true;
										ticketingConfig = eachConfig;	
									}
								}else{
									if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")){
										List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
										if(organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0){
											CallLog.info(5, logStr + " roundtrip size of organizationTicketPccModalList = " + organizationTicketPccModalList.size() );
											
											String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
											CallLog.info(5, logStr + " getFlightBookingResult roundtrip Plating Carrier = " + airline);
											
											for(OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList){
												// As in the one-way branch, the requested ticketing
												// PCC id must equal the credential id as text.
												if(flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))){
													CallLog.info(5, logStr + "Amadeus/Galileo roundtrip for booking reference = " + flightBookingRequestBean.getFbBookingReference() + " plating carrier ticketing PCC = " + orgTicketPccModal.getCredentialId());
													// A fresh config is built here, so the shared
													// supplier config list is not modified. The
													// TICKETING type is carried over from the parent
													// config.
													ticketingConfig = new SupplierConfigModal();
													ticketingConfig.setSupplierName(orgTicketPccModal.getSupplierName());
													ticketingConfig.setCredential(orgTicketPccModal.getCredentialModal());
													ticketingConfig.setPccId(orgTicketPccModal.getCredentialId());
													ticketingConfig.setSupplierCurrency(orgTicketPccModal.getSupplierCurrency());
													ticketingConfig.setCurrencyConversionRate(orgTicketPccModal.getCurrencyConversionRate());
													ticketingConfig.setCurrencyRateFound(orgTicketPccModal.isCurrencyRateFound());
													ticketingConfig.setDealCodes(orgTicketPccModal.getDealCodes());
													ticketingConfig.setPccType(eachConfig.getPccType());
													ticketingConfig.setCredentialName(orgTicketPccModal.getCredentialName());
													isTicketingPCCFound = true;
													break;
												}
											}
											// If no organization PCC id matched, fall back to the
											// TICKETING config itself.
											if(!(isTicketingPCCFound && ticketingConfig != null)){
												CallLog.info(5, logStr + "Amadeus/Galileo roundtrip booking with ticketing PCC reference = " + flightBookingRequestBean.getFbBookingReference());
												isTicketingPCCFound = true;
												ticketingConfig = eachConfig;
											}
										}else{
											CallLog.info(5, logStr + "Amadeus/Galileo roundtrip booking with ticketing PCC reference = " + flightBookingRequestBean.getFbBookingReference());
											isTicketingPCCFound = true;
											ticketingConfig = eachConfig;
										}
									}						
								}
							}else{
								FlightService flightConnectorObj = FlightConnectorFactory
										.getFlightConnectorObj(eachConfig,
												flightBookingRequestBean,
												flightBookingResponseBean);
								CallLog.info(0,
										logStr + " Flight Connector Obj Created for Roundtrip booking:"
												+ flightConnectorObj.getClass()
												+ " for service:"
												+ flightBookingRequestBean
														.getServiceName());	
								if (flightConnectorObj != null) {
									if (flightBookingRequestBean.getServiceName().equals(ProductEnum.Flight.book.toString())) {
										flightConnectorObj.getFlightBookingResult(serviceResponseBean);
									}
								}
							}
						}
					}
					CallLog.info(0, logStr	+ "Roundtrip isGDSCase = " + isGDSCase + " || isTicketingPCCFound = " + isTicketingPCCFound + " || booking reference = " + flightBookingRequestBean.getFbBookingReference());
					// The GDS round-trip booking runs once, after the scan, using the last chosen
					// ticketing config.
					if(isGDSCase && isTicketingPCCFound && ticketingConfig != null){
						FlightService flightConnectorObj = FlightConnectorFactory
								.getFlightConnectorObj(ticketingConfig,
										flightBookingRequestBean,
										flightBookingResponseBean);
						CallLog.info(0,
								logStr + "TICKETING Flight Connector Obj Created for RoundTrip booking: "
										+ flightConnectorObj.getClass()
										+ " for service:"
										+ flightBookingRequestBean
												.getServiceName());
						
						if (flightConnectorObj != null) {
							// Only the book service triggers the connector call.
							if (flightBookingRequestBean.getServiceName()
									.equals(ProductEnum.Flight.book.toString())) {
								flightConnectorObj
										.getFlightBookingResult(serviceResponseBean);
							}
						}
					}
				}
			} catch (Exception e) {
				// Failures in the round-trip path are reported the same way as in the one-way
				// path, on the shared response bean.
				serviceResponseBean
						.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean
						.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
				CallLog.error(0,
						logStr + "Excetion :" + e.getMessage());
				CallLog.printStackTrace(0, e);
			}
		}
	}
}
