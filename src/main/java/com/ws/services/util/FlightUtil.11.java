package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.Iterator;
import java.util.List;

public class FlightUtil implements ServiceInterface {

	String className = "[FlightUtil]";

	/**
	 * One response bean per FlightUtil instance; every call writes into it, so an instance reused
	 * across requests carries state from earlier calls.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();

	public void importPNRGetSegmentPricingAfterPayClick(ServiceRequestBean requestBean) {
		String logStr = className + "[importPNRGetSegmentPricingAfterPayClick]";
		CallLog.info(0, "Inside importPNRGetSegmentPricingAfterPayClick Case");

		AbstractResponseBean importPNRPricingResponseBean = new ImportPNRPricingResponseBean();
		ImportPNRPricingRequestBean importPNRPricingRequestBean = (ImportPNRPricingRequestBean) requestBean
				.getRequestBean();
		importPNRPricingRequestBean.setCurrency(requestBean.getServiceConfigModel().getCurrencyCode());

		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		String serviceVendor = importPNRPricingRequestBean.getServiceProvider();

		try {
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {

				SupplierConfigModal ticketingConfig = null;
				boolean proceedForPricingCallTicketingPCC = false;
				boolean isGDSCase = false;
				boolean isTicketingPCCFound = false;
				CallLog.info(
						0, new StringBuilder(String.valueOf(logStr))
								.append("importPNRGetSegmentPricingAfterPayClick importPNRTicketRequestBean serviceProviderList Size==>")
								.append(serviceProviderList.size()).toString());

				// The loop does not stop at a match, so when several entries qualify, the last one
				// wins, except that a later entry that does not qualify leaves the earlier choice
				// untouched.
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					CallLog.info(0, new StringBuilder(String.valueOf(logStr)).append("------------>")
							.append(eachConfig.getSupplierName()).append(serviceVendor).toString());
					if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {

						// Substring test, not equality: a supplier name such as "Amadeus",
						// "Galileo", "Amadeus_Galileo" or any other piece of that string,
						// including an empty name, marks the GDS path.
						if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {

							CallLog.info(
									0, new StringBuilder(String.valueOf(logStr)).append("eachConfig.getPccType():")
											.append(eachConfig.getPccType()).toString());

							isGDSCase = true;

							// The flag picks which pccType qualifies: SEARCH when set, TICKETING
							// otherwise. An entry of the other type is skipped, and if none
							// qualifies, nothing is priced and no error response is set.
							if (importPNRPricingRequestBean.isTicketUsingSearchPCC()) {
								if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")) {
									CallLog.info(5, new StringBuilder(String.valueOf(logStr)).append(
											"Amadeus importPNRGetSegmentPricingAfterPayClick With SEARCH PCC Import PNR")
											.toString());
									ticketingConfig = eachConfig;
									isTicketingPCCFound = true;
								}
							} else {

								if (eachConfig.getPccType() != null
										&& eachConfig.getPccType().equalsIgnoreCase("TICKETING")) {

									CallLog.info(5, new StringBuilder(String.valueOf(logStr)).append(
											"Amadeus importPNRGetSegmentPricingAfterPayClick With TICKETING PCC Import PNR")
											.toString());

									List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig
											.getOrganizationTicketPccModels();
									if (organizationTicketPccModalList != null
											&& organizationTicketPccModalList.size() > 0) {
										CallLog.info(5,
												new StringBuilder(String.valueOf(logStr)).append(
														" importPNRGetSegmentPricingAfterPayClick size of organizationTicketPccModalList = ")
														.append(organizationTicketPccModalList.size()).toString());
										// Only the first segment's marketing carrier is read; it
										// is logged but does not take part in matching. An empty
										// segment list throws here and ends in the catch block.
										String airline = ((OptionSegmentBean) importPNRPricingRequestBean
												.getOptionSegmentBeanList().get(0)).getMarketingCarrier();
										CallLog.info(5, new StringBuilder(String.valueOf(logStr))
												.append(" importPNRGetSegmentPricingAfterPayClick Marketing Carrier = ")
												.append(airline).toString());
										for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {

											// getTicketingPCCId() is compared as a string against
											// the numeric credential id, so a credential id of 12
											// matches only the exact text "12". A null ticketing
											// id throws and lands in the catch block.
											if (importPNRPricingRequestBean.getTicketingPCCId()
													.equals(String.valueOf(orgTicketPccModal.getCredentialId()))) {
												CallLog.info(5, new StringBuilder(String.valueOf(logStr)).append(
														"Amadeus importPNRGetSegmentPricingAfterPayClick plating carrier ticketing PCC = ")
														.append(orgTicketPccModal.getCredentialId()).toString());
												// A new config is built from the organization entry
												// so the shared supplier list is never mutated;
												// pccType is carried over from the supplier entry
												// being iterated.
												ticketingConfig = new SupplierConfigModal();
												ticketingConfig.setSupplierName(orgTicketPccModal.getSupplierName());
												ticketingConfig.setCredential(orgTicketPccModal.getCredentialModal());
												ticketingConfig.setPccId(orgTicketPccModal.getCredentialId());
												ticketingConfig.setDealCodes(orgTicketPccModal.getDealCodes());
												ticketingConfig
														.setSupplierCurrency(orgTicketPccModal.getSupplierCurrency());
												ticketingConfig.setCurrencyConversionRate(
														orgTicketPccModal.getCurrencyConversionRate());
												ticketingConfig
														.setCurrencyRateFound(orgTicketPccModal.isCurrencyRateFound());
												ticketingConfig.setPccType(eachConfig.getPccType());
												ticketingConfig.setCredentialName(orgTicketPccModal.getCredentialName());
												isTicketingPCCFound = true;
												break;
											}

										}

										// When no organization entry matches the requested PCC id,
										// the TICKETING supplier entry itself is used, so a
										// TICKETING config always yields a ticketing config.
										if (!isTicketingPCCFound || ticketingConfig == null) {

											ticketingConfig = eachConfig;
											isTicketingPCCFound = true;
										}
									} else {
										ticketingConfig = eachConfig;
										isTicketingPCCFound = true;
									}

								}
							}

						}
					}
				}

				CallLog.info(5,
						new StringBuilder(String.valueOf(logStr))
								.append("importPNRGetSegmentPricingAfterPayClick isGDSCase = ").append(isGDSCase)
								.append(" || isTicketingPCCFound = ").append(isTicketingPCCFound).toString());

				// All three conditions must hold; a non-GDS vendor or no matching PCC leaves
				// serviceResponseBean unchanged, with no status or error set.
				if (isGDSCase && isTicketingPCCFound && ticketingConfig != null) {

					// Pricing goes ahead only when a conversion from the supplier currency to the
					// request currency is available; the request currency was overwritten from the
					// service config above.
					proceedForPricingCallTicketingPCC = isCurrencyFoundForSupplier(ticketingConfig,
							importPNRPricingRequestBean.getCurrency());
					CallLog.info(0,
							new StringBuilder(String.valueOf(logStr))
									.append("For importPNRGetSegmentPricingAfterPayClick serviceVendor = ")
									.append(serviceVendor).append(" || proceedForPricingCallTicketPCC ==> ")
									.append(proceedForPricingCallTicketingPCC).toString());
					if (proceedForPricingCallTicketingPCC) {
						// Deal codes come from the chosen ticketing config so the connector prices
						// under that PCC's deals.
						importPNRPricingRequestBean.setDealCodes(ticketingConfig.getDealCodes());
						FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig,
								importPNRPricingRequestBean, importPNRPricingResponseBean);
						CallLog.info(0,
								new StringBuilder(String.valueOf(logStr))
										.append("importPNRGetSegmentPricingAfterPayClick Flight Connector Obj Created Pricing : ")
										.append(flightConnectorObj.getClass()).append(" for service:")
										.append(requestBean.getServiceName()).toString());
						if (flightConnectorObj != null && requestBean.getServiceName()
								.equals(ProductEnum.Flight.importPNRPricingAfterPayClick.toString())) {
							flightConnectorObj.getPricingOfSelectedSegmentAfterImportPNRAfterPayClick(serviceResponseBean);
						}
					} else {
						// A fresh response bean replaces the one handed to the connector factory,
						// so the error response carries only the currency error.
						importPNRPricingResponseBean = new ImportPNRPricingResponseBean();
						((ImportPNRPricingResponseBean) importPNRPricingResponseBean)
								.setErrorCode("ERR_CURR_NOT_FOUND_01");
						((ImportPNRPricingResponseBean) importPNRPricingResponseBean)
								.setErrorMessage("Not able to price due to conversion rate not found From ("
										+ ticketingConfig.getSupplierCurrency() + ") To ("
										+ importPNRPricingRequestBean.getCurrency() + ") for credential - "
										+ ticketingConfig.getCredentialName());
						((ImportPNRPricingResponseBean) importPNRPricingResponseBean).getErrorList()
								.addAll(createErrorCodeList(
										((ImportPNRPricingResponseBean) importPNRPricingResponseBean)
												.getErrorCode(),
										((ImportPNRPricingResponseBean) importPNRPricingResponseBean)
												.getErrorMessage(),
										"Pricing", serviceVendor));
						serviceResponseBean.setResponseBean(importPNRPricingResponseBean);
					}
				}

			}
		} catch (Exception e) {
			// Any exception anywhere in supplier matching or connector calls is reported as this
			// one generic failure; the cause is only in the log.
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"importPNRGetSegmentPricingAfterPayClick Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0,
					new StringBuilder(String.valueOf(logStr)).append("Excetion :").append(e.getMessage()).toString());
			CallLog.printStackTrace(0, e);
		}

	}

	public void issueTicketForHoldPNR(ServiceRequestBean requestBean) {

		String logStr = className + "[issueTicketForHoldPNR]";
		CallLog.info(0, "Inside issueTicketForHoldPNR Case");

		AbstractResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		FlightBookingRequestBean flightBookingRequestBean = (FlightBookingRequestBean) requestBean.getRequestBean();

		String serviceVendor = "";

		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();

		// The list size is logged before the null check below, so a null supplier list throws
		// here, outside the try block, rather than reaching the catch.
		CallLog.info(
				0, new StringBuilder(String.valueOf(logStr)).append("issueTicketForHoldPNR serviceProviderList Size==>")
						.append(serviceProviderList.size()).toString());
		CallLog.info(0, new StringBuilder(String.valueOf(logStr)).append("issueTicketForHoldPNR ticketingPCC ID ==>")
				.append(flightBookingRequestBean.getTicketingPCCId()).toString());
		// Runs outside the try; a missing onward flight option throws to the caller.
		serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();

		try {
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {

				SupplierConfigModal ticketingConfig = null;
				boolean isGDSCase = false;
				boolean isTicketingPCCFound = false;

				// search or ticketing based on plating carrier starts
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					CallLog.info(0, new StringBuilder(String.valueOf(logStr))
							.append("issueTicketForHoldPNR eachConfig SupplierName = ")
							.append(eachConfig.getSupplierName()).append(" || eachConfig PccType==>")
							.append(eachConfig.getPccType()).toString());

					if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						// Same substring test as the pricing flow; an empty or partial supplier
						// name counts as contained and routes to the GDS branch.
						boolean isContains = "Amadeus_Galileo".contains(eachConfig.getSupplierName());
						CallLog.info(0, new StringBuilder(String.valueOf(logStr))
								.append("inside issueTicketForHoldPNR case contains value = ").append(isContains)
								.toString());

						if (isContains) {

							isGDSCase = true;

							// A SEARCH entry is chosen only when its own PCC id equals the
							// requested ticketing PCC id.
							if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")
									&& flightBookingRequestBean.getTicketingPCCId()
											.equals(String.valueOf(eachConfig.getPccId()))) {

								CallLog.info(5,
										new StringBuilder(String.valueOf(logStr)).append(
												"Amadeus issueTicketForHoldPNR issue ticket with search PCC For Booking Ref = ")
												.append(flightBookingRequestBean.getFbBookingReference()).toString());
								ticketingConfig = eachConfig;
								isTicketingPCCFound = true;

							} else {
								if (eachConfig.getPccType() != null
										&& eachConfig.getPccType().equalsIgnoreCase("TICKETING")) {

									// A TICKETING entry whose own PCC id matches is used directly;
									// otherwise the organization-level ticketing PCCs are
									// searched.
									if (flightBookingRequestBean.getTicketingPCCId()
											.equals(String.valueOf(eachConfig.getPccId()))) {

										CallLog.info(5,
												new StringBuilder(String.valueOf(logStr)).append(
														"Amadeus issueTicketForHoldPNR issue ticket with ticketing PCC For Booking Ref = ")
														.append(flightBookingRequestBean.getFbBookingReference())
														.toString());

										isTicketingPCCFound = true;
										ticketingConfig = eachConfig;
									} else {

										List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig
												.getOrganizationTicketPccModels();
										if (organizationTicketPccModalList != null
												&& organizationTicketPccModalList.size() > 0) {
											CallLog.info(5, new StringBuilder(String.valueOf(logStr))
													.append(" issueTicketForHoldPNR size of organizationTicketPccModalList = ")
													.append(organizationTicketPccModalList.size()).toString());
											String airline = flightBookingRequestBean.getOnwardFlightOption()
													.getPlatingCarrier();
											CallLog.info(
													5, new StringBuilder(String.valueOf(logStr))
															.append(" getFlightBookingResult issueTicketForHoldPNR Plating Carrier = ")
															.append(airline).toString());
											Iterator<OrganizationTicketPccModal> iterator = organizationTicketPccModalList
													.iterator();
											while (iterator.hasNext()) {
												OrganizationTicketPccModal orgTicketPccModal = iterator.next();

												// An organization entry must match both the
												// origin/destination sector and the plating carrier
												// before its credential id is compared; the first
												// entry passing both checks is used.
												if (isAirline_SectorWiseTicketingPCCFound(
														flightBookingRequestBean.getOrigin(),
														flightBookingRequestBean.getDestination(), airline,
														orgTicketPccModal)) {
													if (flightBookingRequestBean.getTicketingPCCId().equals(
															String.valueOf(orgTicketPccModal.getCredentialId()))) {

														CallLog.info(5,
																new StringBuilder(String.valueOf(logStr)).append(
																		"Amadeus issueTicketForHoldPNR issue ticket with orgTicketPccModal for booking reference = ")
																		.append(flightBookingRequestBean
																				.getFbBookingReference())
																		.append(" plating carrier ticketing PCC = ")
																		.append(orgTicketPccModal.getCredentialId())
																		.toString());
														// Built as a new config so the iterated supplier
														// entry stays unmodified; the supplier's pccType is
														// copied in.
														ticketingConfig = new SupplierConfigModal();
														ticketingConfig
																.setSupplierName(orgTicketPccModal.getSupplierName());
														ticketingConfig
																.setCredential(orgTicketPccModal.getCredentialModal());
														ticketingConfig.setPccId(orgTicketPccModal.getCredentialId());
														ticketingConfig.setDealCodes(orgTicketPccModal.getDealCodes());
														ticketingConfig.setSupplierCurrency(
																orgTicketPccModal.getSupplierCurrency());
														ticketingConfig.setCurrencyConversionRate(
																orgTicketPccModal.getCurrencyConversionRate());
														ticketingConfig
																.setCurrencyRateFound(orgTicketPccModal.isCurrencyRateFound());
														ticketingConfig.setPccType(eachConfig.getPccType());
														ticketingConfig.setCredentialName(orgTicketPccModal.getCredentialName());
														isTicketingPCCFound = true;
														break;
													}
												}

											}
										}

									}
								}
							}
						} else {
							// Non-GDS suppliers are booked right inside the loop, once for each
							// matching supplier entry, and never reach the ticketing step below.
							FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig,
									flightBookingRequestBean, flightBookingResponseBean);
							CallLog.info(
									0, new StringBuilder(String.valueOf(logStr))
											.append(" Flight Connector Obj Created for issueTicketForHoldPNR : ")
											.append(flightConnectorObj.getClass()).append(" for service:")
											.append(flightBookingRequestBean.getServiceName()).toString());

							if (flightConnectorObj != null && requestBean.getServiceName()
									.equals(ProductEnum.Flight.payAndTicketHoldPNR.toString())) {
								flightConnectorObj.getFlightBookingResult(serviceResponseBean);
							}
						}

					}
				} // search or ticketing based on plating carrier ends

				CallLog.info(5,
						new StringBuilder(String.valueOf(logStr))
								.append("issueTicketForHoldPNR isGDSCase = ").append(isGDSCase)
								.append(" || isTicketingPCCFound = ").append(isTicketingPCCFound)
								.append(" || booking reference = ")
								.append(flightBookingRequestBean.getFbBookingReference()).toString());

				// If no SEARCH, TICKETING or organization PCC matched the requested id, no ticket
				// is issued and the response is left unchanged.
				if (isGDSCase && isTicketingPCCFound && ticketingConfig != null) {
					FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig,
							flightBookingRequestBean, flightBookingResponseBean);
					CallLog.info(0,
							new StringBuilder(String.valueOf(logStr))
									.append("TICKETING Flight Connector Obj Created issueTicketForHoldPNR : ")
									.append(flightConnectorObj.getClass()).append(" for service:")
									.append(flightBookingRequestBean.getServiceName()).toString());
					if (flightConnectorObj != null && requestBean.getServiceName()
							.equals(ProductEnum.Flight.payAndTicketHoldPNR.toString())) {
						flightConnectorObj.issueTicketForBookAndHoldPNR(serviceResponseBean);
					}
				}

			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"issueTicketForHoldPNR Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, new StringBuilder(String.valueOf(logStr)).append("issueTicketForHoldPNR Excetion :")
					.append(e.getMessage()).toString());
			CallLog.printStackTrace(0, e);
		}
	}

}
