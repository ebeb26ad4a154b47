package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.List;

/**
 * Handles fare confirmation and ticket issue after import PNR by picking the supplier config (PCC)
 * that matches the request's service vendor, then calling the connector built for it.
 */
public class FlightUtil implements ServiceInterface {

	/**
	 * Instance field, so every call on the same FlightUtil writes its result or error into this
	 * one response bean instead of a per-call one.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
	String className = "[" + FlightUtil.class.getSimpleName() + "]";

	@Override
	public void confirmFlightFareAfterPayClick(ServiceRequestBean requestBean) {

		String logStr = className + "[confirmFlightFareAfterPayClick]";
		CallLog.info(0, "Inside confirmFlightFareAfterPayClick Case");
		AbstractResponseBean responseBean = new FareConfirmResponseBean();
		FareConfirmRequestBean fareConfirmRequestBean = (FareConfirmRequestBean) requestBean.getRequestBean();

		FlightBookingRequestBean fbRequestBean = fareConfirmRequestBean.getFlightBookingRequestBean();
		// Must run before the currency checks below, which read the agency currency back from this
		// request bean.
		fbRequestBean.setAgencyCurrency(requestBean.getServiceConfigModel().getCurrencyCode());

		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		String serviceVendor = fbRequestBean.getOnwardFlightOption().getServiceVendor();
		// GDS ticketing PCC selection
		boolean isTicketingPCCFound = false;
		boolean isGDSCase = false;
		SupplierConfigModal gdsTicketingSupplierConfig = null;
		try {
			if ((serviceProviderList != null) && (!serviceProviderList.isEmpty())) {

				CallLog.info(0, logStr + " confirmFlightFareAfterPayClick serviceProviderList Size==>" + serviceProviderList.size());
				for (SupplierConfigModal supplierConfigModal : serviceProviderList) {
					CallLog.info(0, logStr + "------------>" + supplierConfigModal.getSupplierName() + serviceVendor);
					// The loop never breaks on a match, so when several configs share the vendor
					// name, a later matching config overwrites the selection made by an earlier
					// one.
					if (serviceVendor.equalsIgnoreCase(supplierConfigModal.getSupplierName())) {

						/**
						 * Ticketing supplier config is chosen only for Amadeus/Galileo service
						 */
						if ("Amadeus_Galileo".contains(supplierConfigModal.getSupplierName())) {

							CallLog.info(0, logStr + "eachConfig.getPccType():" + supplierConfigModal.getPccType());
							isGDSCase = true;

				// With search-PCC ticketing, only a config typed SEARCH is selected; configs of
				// any other type are passed over.
				if (fbRequestBean.isTicketUsingSearchPCC()) {
					CallLog.info(5, logStr + "Amadeus SEARCH PCC confirmFlightFareAfterPayClick");
					/**
					 * Only the SEARCH PCC supplier config is used
					 */
					if ((supplierConfigModal.getPccType() != null) && supplierConfigModal.getPccType().equalsIgnoreCase("SEARCH")) {
						isTicketingPCCFound = true;
						gdsTicketingSupplierConfig = supplierConfigModal;
					}
				} else {
					/**
					 * Pick the supplier config matching the ticketing PCC
					 */
					if (supplierConfigModal.getPccType().equalsIgnoreCase("SEARCH")) {
						// The request's ticketing PCC id is text and the config's id is turned
						// into text, so an id of 42 matches only the exact string "42".
						if (fbRequestBean.getTicketingPCCId().equals(String.valueOf(supplierConfigModal.getPccId()))) {
							isTicketingPCCFound = true;
							gdsTicketingSupplierConfig = supplierConfigModal;

						}

					} else if (supplierConfigModal.getPccType() != null && supplierConfigModal.getPccType().equalsIgnoreCase("TICKETING")) {

						CallLog.info(5, logStr + "Amadeus TICKETING PCC confirmFlightFareAfterPayClick");
						List<OrganizationTicketPccModal> organizationTicketPccModalList = supplierConfigModal.getOrganizationTicketPccModels();
						// A TICKETING config with no organization PCC entries is used as it
						// stands.
						if (organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
							CallLog.info(5, logStr + " TICKETING PCC size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
							// The plating carrier is only logged; the match below is by credential
							// id alone.
							String airline = fbRequestBean.getOnwardFlightOption().getPlatingCarrier();
							CallLog.info(5, logStr + " TICKETING PCC size of organizationTicketPccModalList = Plating Carrier = " + airline);
							for (OrganizationTicketPccModal organizationTicketPccModal : organizationTicketPccModalList) {
								if (fbRequestBean.getTicketingPCCId().equals(String.valueOf(organizationTicketPccModal.getCredentialId()))) {
									CallLog.info(5, logStr + "TICKETING PCC size of organizationTicketPccModalList plating carrier ticketing PCC = " + organizationTicketPccModal.getCredentialId());
									// Builds a new config from the matching organization entry, so
									// the connector uses that entry's credential, deal codes and
									// currency data. The PCC type is taken from the parent config.
									gdsTicketingSupplierConfig = new SupplierConfigModal();
									gdsTicketingSupplierConfig.setSupplierName(organizationTicketPccModal.getSupplierName());
									gdsTicketingSupplierConfig.setCredential(organizationTicketPccModal.getCredentialModal());
									gdsTicketingSupplierConfig.setPccId(organizationTicketPccModal.getCredentialId());
									gdsTicketingSupplierConfig.setDealCodes(organizationTicketPccModal.getDealCodes());
									gdsTicketingSupplierConfig.setSupplierCurrency(organizationTicketPccModal.getSupplierCurrency());
									gdsTicketingSupplierConfig.setCurrencyConversionRate(organizationTicketPccModal.getCurrencyConversionRate());
									gdsTicketingSupplierConfig.setCurrencyRateFound(organizationTicketPccModal.isCurrencyRateFound());
									gdsTicketingSupplierConfig.setPccType(supplierConfigModal.getPccType());
									gdsTicketingSupplierConfig.setCredentialName(organizationTicketPccModal.getCredentialName());
									isTicketingPCCFound = true;
									break;
								}
							}
							// If no organization entry matched, the TICKETING config itself is
							// used. isTicketingPCCFound carries over between suppliers, so once an
							// earlier supplier set it, this fallback is skipped and the selection
							// made so far stays in place.
							if (!isTicketingPCCFound || (gdsTicketingSupplierConfig == null)) {
								isTicketingPCCFound = true;
								gdsTicketingSupplierConfig = supplierConfigModal;
							}

						} else {
							isTicketingPCCFound = true;
							gdsTicketingSupplierConfig = supplierConfigModal;
						}
					}
				}
						} else {
							// Non-GDS suppliers are priced right away inside the loop, once for
							// each matching config, provided a conversion rate to the agency
							// currency is available.
							boolean proceedForPricingCall = isCurrencyFoundForSupplier(supplierConfigModal, fbRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "For confirmFlightFareAfterPayClick serviceVendor = " + serviceVendor + " ||  proceedForPricingCall ==> " + proceedForPricingCall);
							if (proceedForPricingCall) {

								FlightService flightconnectorObject = FlightConnectorFactory.getFlightConnectorObj(supplierConfigModal, fareConfirmRequestBean, responseBean);
								CallLog.info(0, logStr + "LCC Flight Connector Obj Created for confirmFlightFareAfterPayClick: " + flightconnectorObject.getClass() + " for service :" + requestBean.getServiceName());

								if (flightconnectorObject != null) {
									flightconnectorObject.getConfirmFlightFareResult(serviceResponseBean);
								}
							} else {
								// When no rate is found, an error response with code
								// ERR_CURR_NOT_FOUND_01 is put in place of a priced result. A
								// later matching supplier can still overwrite it.
								FareConfirmResponseBean error_fareConfirmResponseBean = new FareConfirmResponseBean();
								error_fareConfirmResponseBean.setErrorCode("ERR_CURR_NOT_FOUND_01");
								error_fareConfirmResponseBean.setErrorMessage("Not able to price due to conversion rate not found From (" + supplierConfigModal.getSupplierCurrency() + ") To (" + fbRequestBean.getAgencyCurrency() + ") for credential - " + supplierConfigModal.getCredentialName());
								error_fareConfirmResponseBean.getErrorList().addAll(createErrorCodeList(error_fareConfirmResponseBean.getErrorCode(), error_fareConfirmResponseBean.getErrorMessage(), "Pricing", serviceVendor));
								serviceResponseBean.setResponseBean(error_fareConfirmResponseBean);
							}
						}
					}
				}
			}

			/**
			 * GDS fare confirm after pay click case start
			 */
			CallLog.info(5, logStr + "confirmFlightFareAfterPayClick" + " isGDSCase = " + isGDSCase + " || isTicketingPCCFound = " + isTicketingPCCFound);
			// GDS pricing runs only after the whole list has been scanned, using whichever config
			// was selected last.
			if (isGDSCase && isTicketingPCCFound && (gdsTicketingSupplierConfig != null)) {
				boolean proceedForPricingCall = isCurrencyFoundForSupplier(gdsTicketingSupplierConfig, fbRequestBean.getAgencyCurrency());
				CallLog.info(0, logStr + "For confirmFlightFareAfterPayClick serviceVendor = " + serviceVendor + " ||  proceedForPricingCall ==> " + proceedForPricingCall);
				if (proceedForPricingCall) {
					// Deal codes are copied from the chosen PCC onto the request before the
					// connector is built, so the connector prices with that PCC's deal codes.
					fareConfirmRequestBean.getFlightBookingRequestBean().setDealCodes(gdsTicketingSupplierConfig.getDealCodes());
					FlightService flightconnectorObject = FlightConnectorFactory.getFlightConnectorObj(gdsTicketingSupplierConfig, fareConfirmRequestBean, responseBean);
					CallLog.info(0, logStr + "confirmFlightFareAfterPayClick Connector Obj Created " + flightconnectorObject.getClass() + " for service:" + requestBean.getServiceName());

					// The connector is called only when the service name is
					// fareConfirmAfterPayClick; any other service name leaves the response
					// unchanged.
					if ((flightconnectorObject != null) && (requestBean.getServiceName().equals(ProductEnum.Flight.fareConfirmAfterPayClick.toString()))) {
						flightconnectorObject.getConfirmFlightFareResultAfterPayClick(serviceResponseBean);
					}
				} else {
					// Same currency error as in the non-GDS case, but naming the selected GDS
					// config's currency and credential.
					FareConfirmResponseBean error_fareConfirmResponseBean = new FareConfirmResponseBean();
					error_fareConfirmResponseBean.setErrorCode("ERR_CURR_NOT_FOUND_01");
					error_fareConfirmResponseBean.setErrorMessage("Not able to price due to conversion rate not found From (" + gdsTicketingSupplierConfig.getSupplierCurrency() + ") To (" + fbRequestBean.getAgencyCurrency() + ") for credential - " + gdsTicketingSupplierConfig.getCredentialName());
					error_fareConfirmResponseBean.getErrorList().addAll(createErrorCodeList(error_fareConfirmResponseBean.getErrorCode(), error_fareConfirmResponseBean.getErrorMessage(), "Pricing", serviceVendor));
					serviceResponseBean.setResponseBean(error_fareConfirmResponseBean);
				}

			}
		} catch (Exception e) {
			// Any exception thrown during selection or the connector call ends here, marking the
			// response Failed with a fixed message.
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("confirmFlightFareAfterPayClick Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}

	}

	/**
	 * Same PCC selection as fare confirmation, but only the GDS path is handled. Matching
	 * suppliers of other names are skipped, and no currency check runs before the connector call.
	 */
	@Override
	public void issueTicketAfterImportPNR(ServiceRequestBean requestBean) {
		String logStr = className + "[issueTicketAfterImportPNR]";
		CallLog.info(0, "Inside issueTicketAfterImportPNR Case");
		AbstractResponseBean responseBean = new FlightBookingResponseBean();
		FlightBookingRequestBean importPnrTicketRequestBean = (FlightBookingRequestBean) requestBean.getRequestBean();
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		String serviceVendor = importPnrTicketRequestBean.getOnwardFlightOption().getServiceVendor();
		try {
			if ((serviceProviderList != null) && (!serviceProviderList.isEmpty())) {
				boolean isTicketingPCCFound = false;
				boolean isGDSCase = false;
				SupplierConfigModal gdsTicketingSupplierConfig = null;
				CallLog.info(0, logStr + " importPNRTicketRequestBean serviceProviderList Size==>" + serviceProviderList.size());
				for (SupplierConfigModal supplierConfigModal : serviceProviderList) {
					CallLog.info(0, logStr + "------------>" + supplierConfigModal.getSupplierName() + serviceVendor);
					if (serviceVendor.equalsIgnoreCase(supplierConfigModal.getSupplierName())) {

						/**
						 * Ticketing supplier config is chosen only for Amadeus/Galileo service
						 */
						if ("Amadeus_Galileo".contains(supplierConfigModal.getSupplierName())) {

							CallLog.info(0, logStr + "eachConfig.getPccType():" + supplierConfigModal.getPccType());
							isGDSCase = true;

							// With search-PCC ticketing, only a SEARCH config is selected.
							if (importPnrTicketRequestBean.isTicketUsingSearchPCC()) {
								CallLog.info(5, logStr + "Amadeus Created to Issue Ticket After Import PNR : Booking reference = " + importPnrTicketRequestBean.getFbBookingReference());
								/**
								 * Only the SEARCH PCC supplier config is used
								 */
								if ((supplierConfigModal.getPccType() != null) && supplierConfigModal.getPccType().equalsIgnoreCase("SEARCH")) {
									isTicketingPCCFound = true;
									gdsTicketingSupplierConfig = supplierConfigModal;

								}
							} else {
								/**
								 * Only the TICKETING PCC supplier config is used
								 */
								if (supplierConfigModal.getPccType() != null && supplierConfigModal.getPccType().equalsIgnoreCase("TICKETING")) {
									CallLog.info(5, logStr + "Amadeus Issue Ticket After Import PNR : Booking reference = " + importPnrTicketRequestBean.getFbBookingReference());

									List<OrganizationTicketPccModal> organizationTicketPccModalList = supplierConfigModal.getOrganizationTicketPccModels();
									if (organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
										CallLog.info(5, logStr + " Ticket After Import PNR size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
										String airline = importPnrTicketRequestBean.getOnwardFlightOption().getPlatingCarrier();
										CallLog.info(5, logStr + " Ticket After Import PNR Plating Carrier = " + airline);
										for (OrganizationTicketPccModal organizationTicketPccModal : organizationTicketPccModalList) {
											// The match is by the text form of the credential id,
											// as in the fare-confirm case.
											if (importPnrTicketRequestBean.getTicketingPCCId().equals(String.valueOf(organizationTicketPccModal.getCredentialId()))) {

												CallLog.info(5, logStr + "Amadeus Ticket After Import PNR for booking reference = " + importPnrTicketRequestBean.getFbBookingReference() + " plating carrier ticketing PCC = " + organizationTicketPccModal.getCredentialId());
												gdsTicketingSupplierConfig = new SupplierConfigModal();
												gdsTicketingSupplierConfig.setSupplierName(organizationTicketPccModal.getSupplierName());
												gdsTicketingSupplierConfig.setCredential(organizationTicketPccModal.getCredentialModal());
												gdsTicketingSupplierConfig.setPccId(organizationTicketPccModal.getCredentialId());
												gdsTicketingSupplierConfig.setDealCodes(organizationTicketPccModal.getDealCodes());
												gdsTicketingSupplierConfig.setSupplierCurrency(organizationTicketPccModal.getSupplierCurrency());
												gdsTicketingSupplierConfig.setCurrencyConversionRate(organizationTicketPccModal.getCurrencyConversionRate());
												gdsTicketingSupplierConfig.setCurrencyRateFound(organizationTicketPccModal.isCurrencyRateFound());
												gdsTicketingSupplierConfig.setPccType(supplierConfigModal.getPccType());
												gdsTicketingSupplierConfig.setCredentialName(organizationTicketPccModal.getCredentialName());
												isTicketingPCCFound = true;
												break;
											}
										}
										// If no organization entry matched, the TICKETING config
										// itself is used. A flag already set by an earlier
										// supplier keeps the earlier selection.
										if (!isTicketingPCCFound || (gdsTicketingSupplierConfig == null)) {
											isTicketingPCCFound = true;
											gdsTicketingSupplierConfig = supplierConfigModal;
										}

									} else {
										isTicketingPCCFound = true;
										gdsTicketingSupplierConfig = supplierConfigModal;
									}
								}
							}
						}
					}
				}

				/**
				 * GDS issue ticket after import PNR case start
				 */

				CallLog.info(5, logStr + "Ticket After Import PNR isGDSCase = " + isGDSCase + " || isTicketingPCCFound = " + isTicketingPCCFound + " || booking reference = " + importPnrTicketRequestBean.getFbBookingReference());
				// Nothing is written to the response when no GDS config was selected or the
				// supplier list is empty or null.
				if (isGDSCase && isTicketingPCCFound && (gdsTicketingSupplierConfig != null)) {

					FlightService flightconnectorObject = FlightConnectorFactory.getFlightConnectorObj(gdsTicketingSupplierConfig, importPnrTicketRequestBean, responseBean);
					CallLog.info(0, logStr + "TICKETING Flight Connector Obj Created for Oneway|Multicity booking: " + flightconnectorObject.getClass() + " for service:" + requestBean.getServiceName());

					// The ticket is issued only when the service name is issueTicketImportPNR.
					if ((flightconnectorObject != null) && (requestBean.getServiceName().equals(ProductEnum.Flight.issueTicketImportPNR.toString()))) {
						flightconnectorObject.issueTicketForSelectedSegmentAfterImportPNR(serviceResponseBean);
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
