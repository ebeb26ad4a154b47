package com.ws.services.util;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleRequestBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.IndigoUtil;
import com.ws.services.flight.factory.FlightConnectorFactory;

import java.util.ArrayList;
import java.util.List;

public class FlightUtil implements ServiceInterface {
	String className = "[FlightUtil]";
	/**
	 * This one response bean is shared by every method of the instance, so results from one call
	 * remain visible to the next call on the same object.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
	
	public void checkTicketPCCExistForHoldPNR(ServiceRequestBean requestBean){
		String logStr=className+"[checkTicketPCCExistForHoldPNR]";
		List<SupplierConfigModal> serviceProviderList = null;
		String serviceVendor="";
		SupplierConfigModal ticketingSupplierConfigModal = null;

		CallLog.info(0, "Inside checkTicketPCCExistForHoldPNR Case");
		FlightBookingRequestBean flightBookingRequestBean=(FlightBookingRequestBean)requestBean.getRequestBean();
		serviceProviderList=requestBean.getServiceConfigModel().getSupplier();
		CallLog.info(0, logStr+"issueTicketForHoldPNR "+"serviceProviderList Size==>"+serviceProviderList.size());
		CallLog.info(0, logStr+"issueTicketForHoldPNR "+"ticketingPCC ID ==>"+flightBookingRequestBean.getTicketingPCCId());
		
		serviceVendor=flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();
		
		try{
			// With a null or empty supplier list, no status or message is set, and the shared
			// response bean keeps whatever it already held.
			if(serviceProviderList!=null && !serviceProviderList.isEmpty()){
				boolean isTicketingPCCFound=false;
				boolean isGDSCase=false;
				
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					CallLog.info(0, logStr + "checkTicketPCCExistForHoldPNR eachConfig SupplierName = "+eachConfig.getSupplierName()+" || eachConfig PccType==>"+eachConfig.getPccType());
				
					if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						// The check is a substring test against the literal, so a supplier name of
						// Amadeus, Galileo or the full Amadeus_Galileo all count as a GDS supplier
						// and take the ticketing PCC path.
						boolean isContains="Amadeus_Galileo".contains(eachConfig.getSupplierName());
						CallLog.info(0, logStr+"inside checkTicketPCCExistForHoldPNR case contains value = "+isContains);
						
						if(isContains){
							isGDSCase=true;
							// A SEARCH type PCC may also issue the ticket, provided its id equals
							// the requested ticketing PCC id. Both sides are compared as strings,
							// because the PCC id is converted with String.valueOf.
							if ((eachConfig.getPccType()!=null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")) && (flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(eachConfig.getPccId())))) {
								CallLog.info(5, logStr+"Amadeus checkTicketPCCExistForHoldPNR issue ticket with search PCC For Booking Ref = "+flightBookingRequestBean.getFbBookingReference());
								isTicketingPCCFound=true;
								ticketingSupplierConfigModal=eachConfig;
								
							} else if (eachConfig.getPccType()!=null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")) {
								if(flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(eachConfig.getPccId()))){
									CallLog.info(5, logStr+"Amadeus checkTicketPCCExistForHoldPNR issue ticket with ticketing PCC For Booking Ref = "+flightBookingRequestBean.getFbBookingReference());
									isTicketingPCCFound=true;
									ticketingSupplierConfigModal=eachConfig;
								}else{
									// Look for an airline and sector specific ticketing PCC of the organization
									List<OrganizationTicketPccModal> organizationTicketPccModalList=eachConfig.getOrganizationTicketPccModels();
									
									if(organizationTicketPccModalList!=null && organizationTicketPccModalList.size()>0){
										CallLog.info(5, logStr+" checkTicketPCCExistForHoldPNR size of organizationTicketPccModalList = "+organizationTicketPccModalList.size());
										
										String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
										CallLog.info(5, logStr+" checkTicketPCCExistForHoldPNR Plating Carrier = "+airline);
										for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {
											if(isAirline_SectorWiseTicketingPCCFound(flightBookingRequestBean.getOrigin(), flightBookingRequestBean.getDestination(), airline, orgTicketPccModal)){
												if(flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))){
													CallLog.info(5, logStr+"Amadeus checkTicketPCCExistForHoldPNR issue ticket with orgTicketPccModal for booking reference = "+flightBookingRequestBean.getFbBookingReference()+" plating carrier ticketing PCC = "+orgTicketPccModal.getCredentialId());
													
													// The matched override is turned into a new supplier
													// config that carries the override's credential,
													// deal codes and currency data, while keeping the
													// PCC type of the enclosing TICKETING config.
													ticketingSupplierConfigModal=new SupplierConfigModal();
													ticketingSupplierConfigModal.setSupplierName(orgTicketPccModal.getSupplierName());
													ticketingSupplierConfigModal.setCredential(orgTicketPccModal.getCredentialModal());
													ticketingSupplierConfigModal.setPccId(orgTicketPccModal.getCredentialId());
													ticketingSupplierConfigModal.setDealCodes(orgTicketPccModal.getDealCodes());
													ticketingSupplierConfigModal.setSupplierCurrency(orgTicketPccModal.getSupplierCurrency());
													ticketingSupplierConfigModal.setCurrencyConversionRate(orgTicketPccModal.getCurrencyConversionRate());
													ticketingSupplierConfigModal.setCurrencyRateFound(orgTicketPccModal.isCurrencyRateFound());
													ticketingSupplierConfigModal.setPccType(eachConfig.getPccType());
													ticketingSupplierConfigModal.setCredentialName(orgTicketPccModal.getCredentialName());
													isTicketingPCCFound=true;
													
													// Only the first matching override is taken. The
													// break leaves just the override loop, so later
													// suppliers in the outer loop can still replace the
													// chosen config.
													break;
												}
											}
										}
									}
								}
							}
						} 
					}
				}
				CallLog.info(5, logStr+"checkTicketPCCExistForHoldPNR isGDSCase = "+isGDSCase+" || isTicketingPCCFound = "+isTicketingPCCFound+" || booking reference = "+flightBookingRequestBean.getFbBookingReference());

				
				// Success requires that a GDS supplier matched the vendor and that a ticketing
				// config was resolved. A non-GDS vendor always ends in Failed with the same
				// message as a missing PCC.
				if (isGDSCase) {
					if (isTicketingPCCFound && ticketingSupplierConfigModal != null) {
						serviceResponseBean.setResponseStatus(ResponseStatus.Success);
					} else {
						serviceResponseBean.setErrorMsg("Ticketing PCC not found for the PNR from which it has been generated, please update ticketing PCC and try again..!!");
						serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
					}
				} else {
					serviceResponseBean.setErrorMsg("Ticketing PCC not found for the PNR from which it has been generated, please update ticketing PCC and try again..!!");
					serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				}
				
			}
		}catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("checkTicketPCCExistForHoldPNR Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr+"issueTicketForHoldPNR " + "Excetion :"+e.getMessage());
			CallLog.printStackTrace(0, e);
		}
		
	}
	public void getFlightFareRule(ServiceRequestBean requestBean) {
		String logStr=className+"[getFlightFareRule]";
		CallLog.info(5, logStr+"Inside getFlightFareRule Case");
		AbstractResponseBean fareRuleResponseBean = new FareRuleResponseBean();
		FareRuleRequestBean fareRuleRequestBean=(FareRuleRequestBean)requestBean.getRequestBean();
		FlightBookingRequestBean flightBookingRequestBean = fareRuleRequestBean.getFlightBookingRequestBean();
		String serviceVendor=flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();
		
		List<SupplierConfigModal> serviceProviderList=requestBean.getServiceConfigModel().getSupplier();
		
		try {
			if(serviceProviderList!=null && !serviceProviderList.isEmpty()){
				CallLog.info(0, logStr+" serviceProviderList Size==>"+serviceProviderList.size());
				
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						boolean isContains="Amadeus_Galileo".contains(eachConfig.getSupplierName());
						
						if(isContains){
							CallLog.info(0, logStr+" SupplierName = "+eachConfig.getSupplierName() +" ||  PccType ==> "+eachConfig.getPccType());
							// Fare rules are fetched only through SEARCH type configs of a GDS
							// supplier matching the vendor. Each such config writes into the same
							// shared response bean, so the last one wins.
							if(eachConfig.getPccType()!=null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")){
								FlightService flightConnectorObj = null;
								
								flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig, fareRuleRequestBean, fareRuleResponseBean);
								CallLog.info(0, logStr+" Flight Connector Obj Created for Oneway booking: "+ flightConnectorObj.getClass()+" for service :"+flightBookingRequestBean.getServiceName());
								if (flightConnectorObj != null) {
									flightConnectorObj.getFareRuleDetails(serviceResponseBean);
								}
							}
						}
					}
				}
			}
		}catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "Excetion :"+e.getMessage());
			CallLog.printStackTrace(0, e);
		}

	}
	
	/**
	 * Builds a single-entry list so that callers can attach one error in the list form the
	 * responses expect.
	 */
	public static List<WsErrorBean> createErrorCodeList(String errorCode, String errorMsg,String serviceName,String vendorName){
		WsErrorBean wsErrorBean = new WsErrorBean();
		List<WsErrorBean> wsErrorBeanList = new ArrayList<WsErrorBean>();
		
		wsErrorBean.setErrorCode(errorCode);
		wsErrorBean.setErrorDesc(errorMsg);
		wsErrorBean.setServiceName(serviceName);
		wsErrorBean.setVendorName(vendorName);
		wsErrorBeanList.add(wsErrorBean);
		
		return wsErrorBeanList;
	}
	
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,
			AbstractResponseBean earlierResponseBean) {
		String logStr=className+"[resolveProduct_MethodUsingModelPreviousResponse]";
		CallLog.info(0, logStr+" Inside Method ");
		CallLog.info(0, logStr+"ServiceName= "+serviceRequestBean.getServiceName());
		
		try {
			
			// Only the issueTicket service name is dispatched here. Any other name returns the
			// shared bean untouched.
			if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.issueTicket.toString())){
				getFlightTicketIssueResult(serviceRequestBean, earlierResponseBean);	
			}
		} catch (Exception e) {
			CallLog.printStackTrace(0, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName() +" is not available for "+serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}
	
	/**
	 * Returns true only when all three fields match the override, ignoring case. Any exception is
	 * logged and yields false.
	 */
	public boolean isAirline_SectorWiseTicketingPCCFound(String origin, String destination, String airlineCode,OrganizationTicketPccModal orgTicketPccModal){
		boolean isPCCFound=false;
		
		try {
			if(origin.equalsIgnoreCase(orgTicketPccModal.getOrigin()) && destination.equalsIgnoreCase(orgTicketPccModal.getDestination()) && airlineCode.equalsIgnoreCase(orgTicketPccModal.getAirlineCode())){
				isPCCFound=true;
			}
		} catch (Exception e) {
			CallLog.error(5, "Error inside isAirline_SectorWisePCCFound :: error cause = "+e);
			CallLog.printStackTrace(5, e);
		}
		
		return isPCCFound;
	}
	
	/**
	 * Returns true when the supplier and agency currencies are equal, ignoring case. When they
	 * differ, it returns true only if a conversion rate was found and that rate is non-zero. A
	 * null currency on either side gives false.
	 */
	public boolean isCurrencyFoundForSupplier(SupplierConfigModal supplierConfigModal,String agencyCurrecy){
		boolean proceedForCall=false;

		try {
			if(supplierConfigModal.getSupplierCurrency()!=null && agencyCurrecy!=null){
				if(supplierConfigModal.getSupplierCurrency().equalsIgnoreCase(agencyCurrecy)){
					proceedForCall=true;
				}else{
					if(supplierConfigModal.isCurrencyRateFound() && supplierConfigModal.getCurrencyConversionRate()!=0.00d){
						proceedForCall=true;
					}else{
						proceedForCall=false;
					}
				}
			}else{
				proceedForCall=false;
			}
		} catch (Exception e) {
			CallLog.error(100,"Error inside isCurrencyFoundForSupplier :: error cause = "+e);
			CallLog.printStackTrace(5, e);
		}
		
		return proceedForCall;
	}
	
	public static FlightSearchResponseBean getClubRoundTripJourney(FlightSearchResponseBean flightSearchResBean,String supplier,int FILE_NO)throws Exception  {
		RoundTripFlightOption roundTripFlightOption=null;
		List<RoundTripFlightOption> roundTripFlightOptions= new ArrayList<RoundTripFlightOption>();
		List<FlightOption> onwardFlightOptions =flightSearchResBean.getOnwardFlightOptions();
		List<FlightOption> returnFlightOptions =flightSearchResBean.getReturnFlightOptions();
		if (((onwardFlightOptions!=null)&&(onwardFlightOptions.size()>0)) &&((returnFlightOptions!=null)&&(returnFlightOptions.size()>0))) {
			CallLog.info(FILE_NO, "onwardFlightOptions.size()==="+onwardFlightOptions.size());
			CallLog.info(FILE_NO, "returnFlightOptions.size()==="+returnFlightOptions.size());
			String onwardArrDate="";
			String onwardArrTime="";
			String returnDeptDate="";
			String returnDeptTime="";
			for (int i=0;i<onwardFlightOptions.size();i++) {
				for (int j=0;j<returnFlightOptions.size();j++) {
					// An onward and a return option are paired only when both the plating carrier
					// and the bundled service name match, ignoring case. Every matching pair is
					// tried, so the result can hold up to onward size times return size entries.
					if((onwardFlightOptions.get(i).getPlatingCarrier().equalsIgnoreCase(returnFlightOptions.get(j).getPlatingCarrier())) && (onwardFlightOptions.get(i).getBundledServiceName().equalsIgnoreCase(returnFlightOptions.get(j).getBundledServiceName()))) {
						// The onward side is measured from the arrival of its last leg. The return
						// side is measured from the departure of its first leg. Each is joined as
						// date + "T" + time before the gap is computed.
						onwardArrDate=((FlightLegs) onwardFlightOptions.get(i).getFlightlegs().get(onwardFlightOptions.get(i).getFlightlegs().size()-1)).getArrDate();
						onwardArrTime=((FlightLegs) onwardFlightOptions.get(i).getFlightlegs().get(onwardFlightOptions.get(i).getFlightlegs().size()-1)).getArrTime();
						onwardArrDate=onwardArrDate +"T"+onwardArrTime;
						returnDeptDate=((FlightLegs) returnFlightOptions.get(j).getFlightlegs().get(0)).getDepDate();
						returnDeptTime=((FlightLegs) returnFlightOptions.get(j).getFlightlegs().get(0)).getDepTime();
						returnDeptDate=returnDeptDate +"T"+returnDeptTime;
						// Pairs are kept only when IndigoUtil.getHour reports more than 2 between
						// the onward arrival and the return departure. For example, arriving 10:00
						// and departing 12:00 gives 2 and the pair is dropped, while 12:30 would
						// be kept.
						if (IndigoUtil.getHour(returnDeptDate, onwardArrDate)>2) {
							roundTripFlightOption= new RoundTripFlightOption();
							roundTripFlightOption.setOnwardFlightOption(onwardFlightOptions.get(i));
							roundTripFlightOption.setReturnFlightOption(returnFlightOptions.get(j));
							roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOptions.get(i).getFlightOptionKey()+"|"+returnFlightOptions.get(j).getFlightOptionKey());
							// Every fare figure of the combined option is the sum of the onward
							// and return values. For example, totals of 4500 and 3200 give 7700.
							// The currency is taken from the onward fare alone.
							roundTripFlightOption.setTotalJourneyFare(onwardFlightOptions.get(i).getTotalFare()+returnFlightOptions.get(j).getTotalFare());
							roundTripFlightOption.setCabinClass("ECONOMY");
							roundTripFlightOption.setTotalBaseFare(onwardFlightOptions.get(i).getFlightFare().getTotalBaseFare() + returnFlightOptions.get(j).getFlightFare().getTotalBaseFare());
							roundTripFlightOption.setTotalJourneyDuration(onwardFlightOptions.get(i).getTotalJourneyDuration() +returnFlightOptions.get(j).getTotalJourneyDuration());
							roundTripFlightOption.setTotalTax(onwardFlightOptions.get(i).getFlightFare().getTotalTax() + returnFlightOptions.get(j).getFlightFare().getTotalTax());
							roundTripFlightOption.setAdultBaseFare(onwardFlightOptions.get(i).getFlightFare().getAdultBaseFare() + returnFlightOptions.get(j).getFlightFare().getAdultBaseFare());
							roundTripFlightOption.setChildBaseFare(onwardFlightOptions.get(i).getFlightFare().getChildBaseFare() + returnFlightOptions.get(j).getFlightFare().getChildBaseFare());
							roundTripFlightOption.setInfantBaseFare(onwardFlightOptions.get(i).getFlightFare().getInfantBaseFare() + returnFlightOptions.get(j).getFlightFare().getInfantBaseFare());
							roundTripFlightOption.setAdultTax(onwardFlightOptions.get(i).getFlightFare().getAdultTax() + returnFlightOptions.get(j).getFlightFare().getAdultTax());
							roundTripFlightOption.setChildTax(onwardFlightOptions.get(i).getFlightFare().getChildTax() + returnFlightOptions.get(j).getFlightFare().getChildTax());
							roundTripFlightOption.setInfantTax(onwardFlightOptions.get(i).getFlightFare().getInfantTax() + returnFlightOptions.get(j).getFlightFare().getInfantTax());
							roundTripFlightOption.setCurrency(onwardFlightOptions.get(i).getFlightFare().getCurrency());
							// The plating carrier of the combined option is set to the supplier
							// argument, not to the carrier of either leg.
							roundTripFlightOption.setPlatingCarrier(supplier);
							roundTripFlightOption.setActualTotalBaseFare(onwardFlightOptions.get(i).getFlightFare().getActualTotalBaseFare() + returnFlightOptions.get(j).getFlightFare().getActualTotalBaseFare());
							roundTripFlightOption.setActualTotalTaxFare(onwardFlightOptions.get(i).getFlightFare().getActualTotalTaxFare() + returnFlightOptions.get(j).getFlightFare().getActualTotalTaxFare());
							roundTripFlightOption.setActualTotalFare(onwardFlightOptions.get(i).getFlightFare().getActualTotalFare() + returnFlightOptions.get(j).getFlightFare().getActualTotalFare());
							roundTripFlightOptions.add(roundTripFlightOption);
						}
						
					}
				}
			}
			CallLog.info(FILE_NO, "roundTripFlightOptions.size()==="+roundTripFlightOptions.size());

		}
		
		CallLog.info(0, "Before Adding "+supplier+"  Response RoundTrip Flight Option size:"+flightSearchResBean.getRoundTripFlightOptions().size());
		CallLog.info(0, supplier+" Response Round Flight Option size:"+roundTripFlightOptions.size());

		// New pairs are appended to the response's existing round trip list rather than replacing
		// it, so repeated calls per supplier accumulate. When either input list is null or empty,
		// nothing is added and the bean is returned unchanged.
		flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);
		
		return flightSearchResBean;

	}
}
