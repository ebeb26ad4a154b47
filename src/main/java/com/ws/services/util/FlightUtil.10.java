package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.List;

public class FlightUtil implements ServiceInterface {

	/**
	 * One response bean per FlightUtil instance; every call on this instance writes into the same
	 * object.
	 */
	ServiceResponseBean serviceResponseBean=new ServiceResponseBean();
	String className="[FlightUtil]";

	/**
	 * Result is returned only through the serviceResponseBean field; a null or empty supplier list
	 * leaves it untouched, as does a vendor that matches no GDS supplier.
	 */
	public void importPNRGetSegmentPricing(ServiceRequestBean serviceRequestBean){
		String method=this.className+"[importPNRGetSegmentPricing]";
		
		CallLog.info(0,"Inside importPNRGetSegmentPricing Case");
		AbstractResponseBean responseBean=new ImportPNRPricingResponseBean();
		ImportPNRPricingRequestBean segmentPricingReq=(ImportPNRPricingRequestBean)serviceRequestBean.getRequestBean();
		// Currency is set before the checks below, because each PCC's currency test is made
		// against this value.
		segmentPricingReq.setCurrency(serviceRequestBean.getServiceConfigModel().getCurrencyCode());	
		List<SupplierConfigModal> supplierList = serviceRequestBean.getServiceConfigModel().getSupplier();
		String flightVendor = segmentPricingReq.getServiceProvider();
		//check if search supplier config list is not empty then do below code.
		if(supplierList != null && !supplierList.isEmpty()){
		// Flags are kept across the whole supplier loop; a later matching SEARCH or TICKETING
		// entry overwrites the info picked from an earlier one.
		boolean isSearchPCCFound = false,isTicketingPCCFound=false,isGDSVendorFound=false;
		SupplierConfigModal searchPCCInfo = null,ticketingPCCInfo=null;
		try {
				CallLog.info(0,method+" importPNRPricingRequestBean serviceProviderList Size==>"+supplierList.size());
				for(SupplierConfigModal supplierConfigModal : supplierList){
					CallLog.info(0,method+"------------>"+supplierConfigModal.getSupplierName()+flightVendor);
						// Substring test against the literal, so only supplier names contained in
						// "Amadeus_Galileo" count as GDS vendors, compared case-sensitively, while
						// the vendor match itself ignores case.
						if(	flightVendor.equalsIgnoreCase(supplierConfigModal.getSupplierName()) && "Amadeus_Galileo".contains(supplierConfigModal.getSupplierName())){
							isGDSVendorFound = true;
							CallLog.info(0, method+"supplierConfigModal.getPccType():"+supplierConfigModal.getPccType() );
							if(supplierConfigModal.getPccType() != null && supplierConfigModal.getPccType().equalsIgnoreCase("SEARCH")){ 
								CallLog.info(0, method+" importPNRGetSegmentPricing inside isSearchPCCFound || PccType==> "+ supplierConfigModal.getPccType());
								CallLog.info(5, method+" importPNRGetSegmentPricing inside isSearchPCCFound || PccType==> "+ supplierConfigModal.getPccType());
								isSearchPCCFound = true;
								searchPCCInfo = supplierConfigModal;
							}
							else if(supplierConfigModal.getPccType() != null && supplierConfigModal.getPccType().equalsIgnoreCase("TICKETING")){
								CallLog.info(0, method+" importPNRGetSegmentPricing inside isTicketingPCCFound || PccType==> "+ supplierConfigModal.getPccType());
								CallLog.info(5, method+" importPNRGetSegmentPricing inside isTicketingPCCFound || PccType==> "+ supplierConfigModal.getPccType());
								List<OrganizationTicketPccModal> organizationTicketPccModals  = supplierConfigModal.getOrganizationTicketPccModels();
								if(organizationTicketPccModals != null && organizationTicketPccModals.size() > 0){
									CallLog.info(5, method+" importPNRGetSegmentPricing organizationTicketPccModalList = "+ organizationTicketPccModals.size());
									// Carrier comes from the first segment only; the option
									// segment list must be non-empty here or get(0) throws and
									// ends in the catch block.
									String marketingCarrier=(((OptionSegmentBean)segmentPricingReq.getOptionSegmentBeanList().get(0))).getMarketingCarrier();
									CallLog.info(5, method+" importPNRGetSegmentPricing Marketing Carrier = "+ marketingCarrier);
									for(OrganizationTicketPccModal organizationTicketPccModal : organizationTicketPccModals){
										// Sector is taken as the first segment's origin to the
										// last segment's destination, e.g. segments A-B and B-C
										// are matched as A-C.
										if(isAirline_SectorWiseTicketingPCCFound(((OptionSegmentBean)segmentPricingReq.getOptionSegmentBeanList().get(0)).getOrigin(), 
												((OptionSegmentBean)segmentPricingReq.getOptionSegmentBeanList().get(segmentPricingReq.getOptionSegmentBeanList().size()-1)).getDestination(),
												marketingCarrier, organizationTicketPccModal)){
											
											// Built as a new config from the organization PCC, but
											// the PCC type is taken from the parent supplier so it
											// stays TICKETING.
											ticketingPCCInfo = new SupplierConfigModal();
											ticketingPCCInfo.setSupplierName(organizationTicketPccModal.getSupplierName());
											ticketingPCCInfo.setCredential(organizationTicketPccModal.getCredentialModal());
											ticketingPCCInfo.setPccId(organizationTicketPccModal.getCredentialId());
											ticketingPCCInfo.setDealCodes(organizationTicketPccModal.getDealCodes());
											ticketingPCCInfo.setSupplierCurrency(organizationTicketPccModal.getSupplierCurrency());
											ticketingPCCInfo.setCurrencyConversionRate(organizationTicketPccModal.getCurrencyConversionRate());
											ticketingPCCInfo.setCurrencyRateFound(organizationTicketPccModal.isCurrencyRateFound());
											ticketingPCCInfo.setPccType(supplierConfigModal.getPccType());
											ticketingPCCInfo.setCredentialName(organizationTicketPccModal.getCredentialName());
											isTicketingPCCFound = true;
											CallLog.info(5, method+" importPNRGetSegmentPricing Airline_SectorWiseTicketingPCCFound isTicketingPCCFound = "+ isTicketingPCCFound);
											
											// The first organization PCC that matches wins; later
											// entries are not examined.
											break;
										}
									}
									
									// no airline/sector specific PCC matched: fall back to the supplier's own ticketing config
									if(!isTicketingPCCFound || ticketingPCCInfo == null){
										// The supplier entry itself becomes the ticketing config
										// whenever no airline or sector entry matched.
										isTicketingPCCFound = true;
										ticketingPCCInfo = supplierConfigModal;
									}
								}
								else{
									isTicketingPCCFound = true;
									ticketingPCCInfo = supplierConfigModal;
								}
							}	
						}
					}
					
					CallLog.info(0,
							method + "importPNRGetSegmentPricing isGDSVendor = " + isGDSVendorFound+" || isSearchPCCFound = " + isSearchPCCFound+" || isTicketingPCCFound = " + isTicketingPCCFound);

					CallLog.info(5,
							method + "importPNRGetSegmentPricing isGDSVendor = " + isGDSVendorFound+" || isSearchPCCFound = " + isSearchPCCFound+" || isTicketingPCCFound = " + isTicketingPCCFound);
					if (isGDSVendorFound) {
						// With a ticketing PCC, pricing also needs a SEARCH PCC further down;
						// without one nothing is priced and no response bean is set.
						if (isTicketingPCCFound && ticketingPCCInfo != null) {
							boolean proceedToPriceSearchPCC = isCurrencyFoundForSupplier(searchPCCInfo,
									segmentPricingReq.getCurrency());
							CallLog.info(0,
									method + "For importPNRGetSegmentPricing serviceVendor = " + flightVendor
											+ " || proceedForPricingCallSearchPCC ==> " + proceedToPriceSearchPCC);
							boolean proceedToPriceTicketPCC = isCurrencyFoundForSupplier(ticketingPCCInfo,
									segmentPricingReq.getCurrency());
							CallLog.info(0,
									method + "For importPNRGetSegmentPricing serviceVendor = " + flightVendor
											+ " || proceedForPricingCallTicketPCC ==> " + proceedToPriceTicketPCC);

							// Both PCCs must convert to the request currency; if either fails, an
							// error is returned instead of a pricing call.
							if (proceedToPriceSearchPCC && proceedToPriceTicketPCC) {
								// Ticketing deal codes are set before the search ones so the
								// connector gets both sets on one request.
								segmentPricingReq.setTicketingDealCodes(ticketingPCCInfo.getDealCodes());
								if (isSearchPCCFound && searchPCCInfo != null) {
									segmentPricingReq.setDealCodes(searchPCCInfo.getDealCodes());
									FlightService flightService = FlightConnectorFactory
											.getFlightConnectorObj(searchPCCInfo, ticketingPCCInfo, segmentPricingReq, responseBean);
									CallLog.info(0, method
											+ " Flight Connector Obj Created to Get Segment Pricing After Import PNR : "
											+ flightService.getClass() + " for service :"
											+ serviceRequestBean.getServiceName());
									// The connector writes its pricing result into the shared
									// serviceResponseBean.
									if (flightService != null)
										flightService.getPricingOfSelectedSegmentAfterImportPNR(serviceResponseBean);
								}
							} else {
								// Search PCC failure is reported first; the ticketing PCC is named
								// only when the search PCC passed.
								if (!proceedToPriceSearchPCC) {
									responseBean = new ImportPNRPricingResponseBean();

									((ImportPNRPricingResponseBean) responseBean)
											.setErrorCode("ERR_CURR_NOT_FOUND_01");
									((ImportPNRPricingResponseBean) responseBean)
											.setErrorMessage("Not able to price due to conversion rate not found From ("
													+ searchPCCInfo.getSupplierCurrency() + ") To ("
													+ segmentPricingReq.getCurrency() + ") for credential - "
													+ searchPCCInfo.getCredentialName());
									((ImportPNRPricingResponseBean) responseBean)
											.getErrorList()
											.addAll(createErrorCodeList(((ImportPNRPricingResponseBean) responseBean)
													.getErrorCode(), ((ImportPNRPricingResponseBean) responseBean)
													.getErrorMessage(), "Pricing", flightVendor));
									serviceResponseBean.setResponseBean(responseBean);
								} else {
									responseBean = new ImportPNRPricingResponseBean();

									((ImportPNRPricingResponseBean) responseBean)
											.setErrorCode("ERR_CURR_NOT_FOUND_01");
									((ImportPNRPricingResponseBean) responseBean)
											.setErrorMessage("Not able to price due to conversion rate not found From ("
													+ ticketingPCCInfo.getSupplierCurrency() + ") To ("
													+ segmentPricingReq.getCurrency() + ") for credential - "
													+ ticketingPCCInfo.getCredentialName());
									((ImportPNRPricingResponseBean) responseBean)
											.getErrorList()
											.addAll(createErrorCodeList(((ImportPNRPricingResponseBean) responseBean)
													.getErrorCode(), ((ImportPNRPricingResponseBean) responseBean)
													.getErrorMessage(), "Pricing", flightVendor));
									serviceResponseBean.setResponseBean(responseBean);
								}

							}
						} else {
							// No ticketing PCC: price with the search PCC alone, and only if one
							// was found.
							CallLog.info(0, method + "oneway|multicity inside case ticketing PCC not configured..");
							if (isSearchPCCFound && searchPCCInfo != null) {
								boolean proceedToPriceSearchPCC = isCurrencyFoundForSupplier(searchPCCInfo,
										segmentPricingReq.getCurrency());
								CallLog.info(0, method + "For importPNRGetSegmentPricing serviceVendor = "
										+ flightVendor + " || proceedForPricingCallSearchPCC ==> "
										+ proceedToPriceSearchPCC);
								// Same currency rule as above, applied to the search PCC alone.
								if (proceedToPriceSearchPCC) {
									segmentPricingReq.setDealCodes(searchPCCInfo.getDealCodes());
									FlightService flightService = FlightConnectorFactory
											.getFlightConnectorObj(searchPCCInfo, segmentPricingReq, responseBean);
									CallLog.info(0, method
											+ " Flight Connector Obj Created to Get Segment Pricing After Import PNR : "
											+ flightService.getClass() + " for service :"
											+ serviceRequestBean.getServiceName());
									if (flightService != null)
										flightService.getPricingOfSelectedSegmentAfterImportPNR(serviceResponseBean);
								} else {
									// Same error code ERR_CURR_NOT_FOUND_01 as the two-PCC path,
									// naming the search credential.
									responseBean = new ImportPNRPricingResponseBean();

									((ImportPNRPricingResponseBean) responseBean)
											.setErrorCode("ERR_CURR_NOT_FOUND_01");
									((ImportPNRPricingResponseBean) responseBean)
											.setErrorMessage("Not able to price due to conversion rate not found From ("
													+ searchPCCInfo.getSupplierCurrency() + ") To ("
													+ segmentPricingReq.getCurrency() + ") for credential - "
													+ searchPCCInfo.getCredentialName());
									((ImportPNRPricingResponseBean) responseBean)
											.getErrorList()
											.addAll(createErrorCodeList(((ImportPNRPricingResponseBean) responseBean)
													.getErrorCode(), ((ImportPNRPricingResponseBean) responseBean)
													.getErrorMessage(), "Pricing", flightVendor));
									serviceResponseBean.setResponseBean(responseBean);
								}
							}
						}
					} 
		} catch (Exception e) {
			// Any exception in lookup or pricing is reduced to a Failed status with a fixed
			// message; the detail goes only to the log.
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, method+"importPNRGetSegmentPricing Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
		}
	}

}
