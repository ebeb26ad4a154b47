/*
 * Routes flight service requests, chosen by service name, to handlers that match the request's
 * vendor against the configured suppliers, get a connector from FlightConnectorFactory and make a
 * supplier call. For Amadeus and Galileo, several handlers first choose a search or ticketing PCC
 * configuration, sometimes building one from an organization ticketing PCC entry, and call the
 * connector only after scanning every config. Availability and calendar searches instead run
 * FlightThread tasks on a thread pool, and all tasks write into one shared search response.
 * Handlers record their outcome in the serviceResponseBean field, which both entry points return.
 * Static helpers build error lists and pair one-way results into round trips.
 */
package com.ws.services.util;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightThread;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.Iterator;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import java.util.Date;
import org.dom4j.Element;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookAncillaryServiceRequestBean;
import com.ws.services.flight.bean.booking.FlightCancelRequestBean;
import com.ws.services.flight.bean.booking.FlightCancelResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleRequestBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.connector.util.IndigoUtil;

/**
 * Implements the ServiceInterface entry points. The response is kept in an instance field, so the
 * results of several calls on one FlightUtil all land in the same response object.
 */
public class FlightUtil implements ServiceInterface{
	/**
	 * Prefix for this class's log lines; each method appends its own bracketed name to it.
	 */
	String className="[FlightUtil]";
	/**
	 * The one response object that the handlers fill and both resolve methods return. Handlers
	 * only set fields on it. A status, message or response bean left by an earlier call on the
	 * same instance stays until a later handler overwrites it.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
	
	/**
	 * Dispatches on the request's service name, compared case-insensitively with the
	 * ProductEnum.Flight constants in a fixed order, then exactly with the FlyDubai step names.
	 * Only the first match runs. An unmatched name runs nothing and returns the field as it is.
	 * Exceptions raised inside a handler but before its own try block, such as a failed cast of
	 * the request bean, reach the catch here.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean)
	{
		String logStr = className+"[resolveProduct_Method]";
		CallLog.info(0,logStr+" Inside Method ");
		CallLog.info(0,logStr+"ServiceName= "+serviceRequestBean.getServiceName());
		try
			{
				
				// Flight Search result New
				if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.search.toString())){

					// getServiceName is read again for each test in the chain. A null name
					// therefore throws on the first test and is reported by the catch below as an
					// unavailable service.
					getFlightSearchResultNew(serviceRequestBean);
			 	}
				// Service Quick Quote case.
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.srvicequote.toString())){
					getFlightServiceQuoteResult(serviceRequestBean);
				}
				
				// Booking case.
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.book.toString())){
					getFlightBookingResult(serviceRequestBean);
				}
				
				// Pnr retrieve case.
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.pnrretrieve.toString())){
					getPnrRetrieve(serviceRequestBean);
				}
				
				// Fare Confirmation or final price check case.
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.fareConfirm.toString())){
					// fareConfirm prices before payment, using a search PCC and a ticketing PCC
					// for GDS vendors. fareConfirmAfterPayClick, tested next, prices again with
					// one ticketing-side config and a different connector method.
					confirmFlightFare(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.fareConfirmAfterPayClick.toString())){
					confirmFlightFareAfterPayClick(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.calenderfare.toString())){
					// calenderfare is matched as spelled in ProductEnum. Its handler fans out to
					// suppliers like the availability search, but with its own allowance rule, a
					// fixed two-thread pool and longer timeouts.
					getFlightCalendarFareSearchResult(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.paylaterbooking.toString())){
					getFlightPayLaterBookingResult(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.fareRule.toString())){
					getFlightFareRule(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.cancelTicket.toString())){
					cancelFlightTicket(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.bookAncillary.toString())){
					bookAncillaryService(serviceRequestBean);
				}
				// PNR import case.
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.importPNR.toString())){
					// The import, sync and release PNR services cast the request to
					// ImportPNRServiceRequestBean, and the import pricing services cast it to
					// ImportPNRPricingRequestBean. A request bean of the wrong type fails in that
					// cast and ends in the catch below.
					importPNRRetrieveResponse(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.syncPNR.toString())){
					syncPNRRetrieveResponse(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.releasePNR.toString())){
					releaseHoldPNR(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.issueTicketImportPNR.toString())){
					issueTicketAfterImportPNR(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.importPNRPricing.toString())){
					importPNRGetSegmentPricing(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.importPNRPricingAfterPayClick.toString())){
					importPNRGetSegmentPricingAfterPayClick(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.payAndTicketHoldPNR.toString())){
					issueTicketForHoldPNR(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.checkGDSTicketPCCHoldPNR.toString())){
					// checkGDSTicketPCCHoldPNR only reports whether a ticketing PCC exists for the
					// held PNR. payAndTicketHoldPNR, tested just before, runs the same selection
					// and then issues the ticket.
					checkTicketPCCExistForHoldPNR(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.seatAvailability.toString())){
					confirmSeatAvailability(serviceRequestBean);
				}
				else if(FLYDUBAI_STEPS.contains(serviceRequestBean.getServiceName())){
					// Reached only when no ProductEnum name matched. FLYDUBAI_STEPS.contains
					// compares with equals, so unlike the tests above, a step name written in a
					// different case is not dispatched.
					getFlyDubaiStepResult(serviceRequestBean);
				}
		}catch (Exception e)
		{
			// Only exceptions that escape a handler are handled here. The message names the
			// requested service and the product type, and any response bean a handler had already
			// set stays on the shared response.
			CallLog.printStackTrace(0, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for " +serviceRequestBean.getProductType()+" Module");
		}
		// Returns the shared field, not a new object, so the caller sees whatever the chosen
		// handler wrote into it.
		return serviceResponseBean;
	}
	
	/**
	 * Used with String.contains against supplier names, so any name that is a substring of this
	 * text, such as Amadeus or Galileo, is treated as a GDS supplier and sent through the PCC
	 * rules.
	 */
	private static final String AMADEUS_GALILEO = "Amadeus_Galileo";  

	/**
	 * Order matters. getFlyDubaiStepResult uses each name's index to pick both the response bean
	 * type and the connector method, so inserting or reordering entries changes which call a step
	 * name makes.
	 */
	private static final List<String> FLYDUBAI_STEPS = java.util.Arrays.asList("securityToken", "agentlogin", "retrieveagency",
			"farequote", "pnrsummary", "pnrpayment", "pnrcommit", "agencytransaction");

	// One FlyDubai step (the flight/flydubai/test drivers) through the FlyDubai supplier's connector hook.
	public void getFlyDubaiStepResult(ServiceRequestBean requestBean) {
		// The index is between 0 and 7, because the dispatcher only calls this method for names in
		// the list. Index 7, agencytransaction, falls to the final else of both the bean chain and
		// the call chain.
		String name = requestBean.getServiceName();
		int step = FLYDUBAI_STEPS.indexOf(name);
		// One response bean is created per call and handed to every FlyDubai connector built
		// below, so several FlyDubai configs all fill the same bean. Example: retrieveagency has
		// index 2, which gives a RetrieveAgencyCommissionResponseBean and
		// getFlightAgencyCommissionResult.
		AbstractResponseBean responseBean = step == 0 ? new com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenResponseBean()
				: step == 1 ? new com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentResponseBean()
				: step == 2 ? new com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionResponseBean()
				: step == 3 ? new FlightSearchResponseBean()
				: step == 4 ? new com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryResponseBean()
				: step == 5 ? new com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentResponseBean()
				: step == 6 ? new com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryResponseBean()
				: new com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransactionReponseBean();
		// Supplier names are compared ignoring case, and configs for other suppliers are skipped.
		// With no FlyDubai config the loop does nothing and the shared response keeps its previous
		// state.
		for (SupplierConfigModal supplier : requestBean.getServiceConfigModel().getSupplier()) {
			if (!"FlyDubai".equalsIgnoreCase(supplier.getSupplierName()))
				continue;
			// The connector gets the request's own bean and this step's response bean. The step
			// call below fills the response bean, which is then attached to the shared response.
			FlightService connector = FlightConnectorFactory.getFlightConnectorObj(supplier, requestBean.getRequestBean(), responseBean);
			if (step == 0) connector.getFlightSecurityTokenResult();
			else if (step == 1) connector.getFlightAgentLoginResult();
			else if (step == 2) connector.getFlightAgencyCommissionResult();
			else if (step == 3) connector.getFlightFareQuoteResult();
			else if (step == 4) connector.getFlightPnrSummaryResult();
			else if (step == 5) connector.getFlightPnrPaymentResult();
			else if (step == 6) connector.getFlightPnrCommitResult();
			else connector.getFlightaAgencyTransactionResult();
			// Success is set after each connector returns, without reading anything the connector
			// put into responseBean. If the connector throws, the dispatcher's catch sets Failed
			// instead.
			serviceResponseBean.setResponseBean(responseBean);
			serviceResponseBean.setResponseStatus(ResponseStatus.Success);
		}
	}
	
	
	// Flight Search Call
	public void getFlightSearchResultNew(ServiceRequestBean requestBean) {
		 
		// Runs an availability search across every eligible supplier at once. Each eligible
		// supplier becomes a FlightThread task, and all tasks share one FlightSearchResponseBean.
		// Once all tasks have finished or timed out, that bean, the trip type and a timing line
		// are placed on the shared response.
		String logStr = className+"[getFlightSearchResultNew 1arg]";
		
		 
		CallLog.info(0,logStr);
		CallLog.info(100,logStr+"calling getFlightSearchResultNew method");

		// The single result bean passed to every FlightThread task. All suppliers write their
		// options and time logs into this one object.
		FlightSearchResponseBean flightSearchResponseBean=new FlightSearchResponseBean();
		FlightSearchRequestBean flightSearchRequestBean= null;
		
		try
			{
				
				// Assigning Executor Start
				ThreadPoolExecutor executor=null;
				// Assigning Executor Ends
		
				List< SupplierConfigModal> serviceProviderList=requestBean.getServiceConfigModel().getSupplier();

				
				// The cast requires a FlightSearchRequestBean. The agency currency from the
				// service config becomes the preferred currency, and every currency check below
				// compares against it.
				flightSearchRequestBean=(FlightSearchRequestBean)requestBean.getRequestBean();
				flightSearchRequestBean.setPreferedCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
				CallLog.info(0,logStr+"Agency Currency==="+">"+flightSearchRequestBean.getPreferedCurrency());
				CallLog.info(0,logStr+"serviceProviderList Size==>"+serviceProviderList.size());
				

				// Checking the basic validations for a normal flight search call
				if(serviceProviderList==null || serviceProviderList.isEmpty())
				{
					serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
					serviceResponseBean.setErrorMsg("No Service Provider Is Configured For Flight Product");
					// Returning here leaves the shared response Failed, with the configuration
					// message and no response bean.
					return ;
				}
				// Checking the basic validations for a normal flight search call Ends
				
				long keepAliveTime = 30;
				// This one value is both the pool's idle keep-alive and the overall invokeAll
				// timeout: 40 seconds when the trip type is Oneway, ignoring case, and 60 for any
				// other trip type.
				if(flightSearchRequestBean.getTripType().equalsIgnoreCase("Oneway")){
					keepAliveTime = 40;
				}else{
					keepAliveTime = 60;;
				}
				ArrayBlockingQueue<Runnable> queue=null;
				// The loop only collects tasks; none of them runs until invokeAll after the loop.
				// The start and end times logged for each supplier therefore measure building the
				// task, not the supplier call.
				List<Callable<String>> callableTasks = new ArrayList<Callable<String>>();
				int executorPoolSize=0;
				CallLog.info(100,logStr+"After Creating ThreadPoolExecutor For New Request");
				// For each supplier these flags are reassigned before they are read. The GDS
				// branch reads only the two it assigns, so values from the previous supplier never
				// decide the current one.
				boolean isCabinSearchAllowed=false,isTripTypeSearchAllowed=false,isSearchAllowed=false,proceedForCall=false;
				long timeStart = System.currentTimeMillis();
				// Used only for the log lines. Whether a task is added is decided by the nested
				// conditions below.
				boolean isFinallySearchAllowedForVendor = false;
				for (SupplierConfigModal eachElement : serviceProviderList) {
					
					isFinallySearchAllowedForVendor = false;
					
					CallLog.info(0,logStr+" SupplierName = "+eachElement.getSupplierName()+"||PccType==>"+eachElement.getPccType());
					// Substring test against AMADEUS_GALILEO. GDS suppliers take this branch,
					// where only their SEARCH PCC configs are considered and cabin class and trip
					// type are not checked.
					boolean isContains = AMADEUS_GALILEO.contains(eachElement.getSupplierName());
					if(isContains){
						// A GDS config with a TICKETING or null PCC type is skipped entirely, so
						// ticketing PCCs never run an availability search.
						if(eachElement.getPccType()!=null && eachElement.getPccType().equalsIgnoreCase("SEARCH")){
							
							CallLog.info(0,logStr+" Inside Search Check SupplierName = "+eachElement.getSupplierName()+" ||  PccType==>"+eachElement.getPccType());
							
							// Both the vendor rule (search flag, multi-availability, preferred
							// airlines) and the currency rule are evaluated, even when the first
							// already fails, so that both results can be logged.
							isSearchAllowed=isSearchIsAllowedForVendor(requestBean.getRequestBean(), eachElement);
							proceedForCall=isCurrencyFoundForSupplier(eachElement,flightSearchRequestBean.getPreferedCurrency());
							
							CallLog.info(0,logStr+"Supplier "+eachElement.getSupplierName()+" || isSearchAllowed => "+isSearchAllowed
												+" || proceedForCall => "+proceedForCall);
							
							if(isSearchAllowed && proceedForCall){
								isFinallySearchAllowedForVendor = true;
							}
							
							CallLog.info(0,logStr+"Supplier "+eachElement.getSupplierName()+" || isFinallySearchAllowedForVendor => "+isFinallySearchAllowedForVendor);
							
							if(isSearchAllowed){
								if(proceedForCall){
									if(eachElement!=null){
									
										CallLog.info(0,logStr+" Method is invoked for service provider=" + eachElement.getSupplierName());
									
										long startTime = System.currentTimeMillis();
										// Counts the queued tasks. The pool and its queue are
										// sized from this count after the loop.
										executorPoolSize++;
										FlightThread flightThread=new FlightThread(eachElement, requestBean.getRequestBean(),flightSearchResponseBean);
										// Every search task is given a sleep time of 1000; what
										// FlightThread does with it is decided inside that class.
										flightThread.setSleepTime(1000l);
										callableTasks.add(flightThread);
										CallLog.info(0, "Callable Task List Size =  "+callableTasks.size());
										long endTime = System.currentTimeMillis();	
										CallLog.error(0,logStr+"GDS completed time for vendor:"+ eachElement.getSupplierName()+" time:"+(endTime-startTime));
									}
								}else{
									// Amadeus currency not found.
									if(eachElement.getSupplierName().equalsIgnoreCase("Amadeus")){
										// Set only when the vendor rules allow an Amadeus search
										// but no usable conversion rate exists. The flag lets the
										// caller tell a currency problem from an empty result.
										// Galileo has no such flag.
										flightSearchResponseBean.setAmadeusCurrConversionFound(false);
									}
								}
							}
						}
					}else if(!isContains){
						
						// Non-GDS suppliers must pass four checks: cabin class, trip type, vendor
						// rules and currency. Example: Indigo on a MultiCity request fails the
						// trip-type check and gets no task.
						isCabinSearchAllowed			=	isSearchIsAllowedForCabinClass(requestBean.getRequestBean(), eachElement);
						isTripTypeSearchAllowed			=	isSearchIsAllowedForTripType(requestBean.getRequestBean(), eachElement);
						isSearchAllowed					=	isSearchIsAllowedForVendor(requestBean.getRequestBean(), eachElement);
						proceedForCall					=	isCurrencyFoundForSupplier(eachElement,flightSearchRequestBean.getPreferedCurrency());
						
						CallLog.info(0,logStr+"Supplier "+eachElement.getSupplierName()+" || isCabinSearchAllowed => "+isCabinSearchAllowed 
								+" || isTripTypeSearchAllowed => "+isTripTypeSearchAllowed
								+" || isSearchAllowed => "+isSearchAllowed
								+" || proceedForCall => "+proceedForCall);
						
						if(isCabinSearchAllowed && isTripTypeSearchAllowed && isSearchAllowed && proceedForCall){
							isFinallySearchAllowedForVendor = true;
						}
						
						CallLog.info(0,logStr+"Supplier "+eachElement.getSupplierName()+" || isFinallySearchAllowedForVendor => "+isFinallySearchAllowedForVendor);
						
						if(isCabinSearchAllowed && isTripTypeSearchAllowed && isSearchAllowed){
							if(proceedForCall){
								if(eachElement!=null){
								
									CallLog.info(0,logStr+" Method is invoked for service provider=" + eachElement.getSupplierName());
								
									long startTime = System.currentTimeMillis();
									executorPoolSize++;
									FlightThread flightThread=new FlightThread(eachElement, requestBean.getRequestBean(),flightSearchResponseBean);
									flightThread.setSleepTime(1000l);
									callableTasks.add(flightThread);
									CallLog.info(0, "Callable Task List Size =  "+callableTasks.size());
									long endTime = System.currentTimeMillis();	
									CallLog.error(0,logStr+"LCC future completed time for vendor:"+ eachElement.getSupplierName()+" time:"+(endTime-startTime));
								}
							}else{
								// Set for suppliers that pass the other three checks but have no
								// usable conversion rate. AirArabia is matched under both
								// spellings, AirArabia and AirArbia. Any other supplier name sets
								// no flag.
								if(eachElement.getSupplierName().equalsIgnoreCase("Indigo")){
									flightSearchResponseBean.setIndigoCurrConversionFound(false);
								}else if(eachElement.getSupplierName().equalsIgnoreCase("Spice")){
									flightSearchResponseBean.setSpiceCurrConversionFound(false);
								}else if(eachElement.getSupplierName().equalsIgnoreCase("FlyDubai")){
									flightSearchResponseBean.setFlyDubaiCurrConversionFound(false);
								}else if(eachElement.getSupplierName().equalsIgnoreCase("AirArabia") || eachElement.getSupplierName().equalsIgnoreCase("AirArbia")){
									flightSearchResponseBean.setAirArabiaCurrConversionFound(false);
								}
							}
						}
					}
				}

				
				// Stays empty if the trip type is none of the three known ones, or if the executor
				// block throws before building it. It is stored on the result in either case.
				String timeLogs="";
				
				try {	

					CallLog.info(0, "Executor Pool Size =>>>>>  " + executorPoolSize);
					// The queue capacity and the fixed pool size both equal the task count (at
					// least one), so each task gets its own thread immediately and nothing waits
					// in the queue.
					queue=new ArrayBlockingQueue<Runnable>(Math.max(1, executorPoolSize));
					// Math.max(1, ...) keeps the sizes valid when no supplier qualified, because
					// ThreadPoolExecutor and ArrayBlockingQueue reject zero. invokeAll on the
					// empty task list then returns at once.
					executor = new ThreadPoolExecutor(Math.max(1, executorPoolSize),Math.max(1, executorPoolSize),
							keepAliveTime,TimeUnit.SECONDS,queue);
					 
					// Blocks until every task completes or the timeout passes. Tasks still running
					// at the deadline are cancelled, and the returned futures are discarded. A
					// late supplier therefore contributes only what it had already written into
					// the shared bean.
					executor.invokeAll(
							callableTasks, keepAliveTime,TimeUnit.SECONDS);
					
					// shutdown only stops new submissions and interrupts nothing. The finally
					// block below calls shutdownNow whatever happens here.
					executor.shutdown();
					CallLog.info(0, "Search Availability Case Trip Type = " + flightSearchRequestBean.getTripType());
					CallLog.info(0, "Finally Callable Task List Size =>>>>>>>>  " + callableTasks.size());
					// Trip types are compared with the ParamMappingUtil names, ignoring case. Each
					// timing line holds the route, the dates, the adults-children-infants counts,
					// the suppliers' own time logs and the total milliseconds since the supplier
					// loop started.
					if(flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
						
						long timeEnd= System.currentTimeMillis(); 
						// Example: a Oneway search from DEL to DXB with 2 adults, 1 child and 0
						// infants starts with [Oneway || DEL~DXB~onward date~N/A~2-1-0], followed
						// by the supplier logs and [Complete#elapsed ms].
						timeLogs="[Oneway || "+flightSearchRequestBean.getOrigin()+"~"+flightSearchRequestBean.getDestination()+"~"+flightSearchRequestBean.getOnwardDate()+"~N/A"+"~"+
								flightSearchRequestBean.getNoOfAdults()+"-"+flightSearchRequestBean.getNoOfChilds()+"-"+
								flightSearchRequestBean.getNoOfInfants()+"]"+
								flightSearchResponseBean.getTimeLogs()+
						"[Complete#"+(timeEnd-timeStart)+"]";
						 
						CallLog.info(0, timeLogs);
						// Each timing line is logged twice, once under code 0 and once under code
						// 106.
						CallLog.info(106, timeLogs);
						
						
					}else if(flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
						
						long timeEnd= System.currentTimeMillis(); 
						// Round-trip lines include the return date, and the suppliers' logs sit
						// inside their own brackets, which the one-way form does not add.
						timeLogs= "[RoundTrip || "+flightSearchRequestBean.getOrigin()+"~"+flightSearchRequestBean.getDestination()+"~"+flightSearchRequestBean.getOnwardDate()+"~"+flightSearchRequestBean.getReturnDate()+"~"+
								flightSearchRequestBean.getNoOfAdults()+"-"+flightSearchRequestBean.getNoOfChilds()+"-"+
								flightSearchRequestBean.getNoOfInfants()+"]["+flightSearchResponseBean.getTimeLogs()+
						"][Complete#"+(timeEnd-timeStart)+"]";
						 
						CallLog.info(0, timeLogs);
						CallLog.info(106, timeLogs);
						
						
					}else if(flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
						
						long timeEnd= System.currentTimeMillis(); 
						// Multicity lines reuse the request's single origin, destination, onward
						// and return date fields, so they show those fields rather than each leg.
						timeLogs="[Multicity || "+flightSearchRequestBean.getOrigin()+"~"+flightSearchRequestBean.getDestination()+"~"+flightSearchRequestBean.getOnwardDate()+"~"+flightSearchRequestBean.getReturnDate()+"~"+
								flightSearchRequestBean.getNoOfAdults()+"-"+flightSearchRequestBean.getNoOfChilds()+"-"+
								flightSearchRequestBean.getNoOfInfants()+"]["+flightSearchResponseBean.getTimeLogs()+
						"][Complete#"+(timeEnd-timeStart)+"]";
						 
						CallLog.info(0, timeLogs);
						CallLog.info(106, timeLogs);
						
					}
					if (flightSearchRequestBean.getTripType().equalsIgnoreCase("Oneway")) {
						 
						
					} else {
						 
						 
					}
					
				} catch (Exception ex) {
					// An exception during task execution or the timing log is logged and
					// swallowed. The method then still attaches whatever results the tasks had
					// gathered.
					CallLog.error(100, "Inside Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);					 
				} finally {
					// Runs whether or not invokeAll succeeded, and shutdownNow interrupts any
					// worker still running. isTerminated can still be false right after the call
					// because termination is asynchronous. The retry below only interrupts again
					// and does not wait.
					executor.shutdownNow();
					CallLog.info(0, "executor.isTerminated() ==== " + executor.isTerminated());
					CallLog.info(0, "executor.isShutdown() ===== " + executor.isShutdown());
					if (!executor.isTerminated()) {
						CallLog.info(0, "Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(0, "after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
				  
				// The trip type and the timing line are written only after the pool has been shut
				// down, so no supplier task writes these two fields at the same time.
				flightSearchResponseBean.setTripType(((FlightSearchRequestBean)requestBean.getRequestBean()).getTripType());
				flightSearchResponseBean.setTimeLogs(timeLogs);
				// Only the response bean is set here. This method sets no status on success, so
				// the status keeps whatever value it already had.
				serviceResponseBean.setResponseBean(flightSearchResponseBean);
				
				
		}catch (Exception e){
			// Any exception outside the executor block, such as a failed cast or a null trip type,
			// is reported with this generic provider-list message.
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr+"Excetion :" +e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}
	
	
	



	/**
	 * Runs a fare calendar search. Each supplier that passes
	 * isCalendarSearchIsAllowedForVendor_New and has a usable conversion rate becomes a
	 * FlightThread task on a two-thread pool. All tasks write into one
	 * FlightCalendarFareSearchResponseBean, which is then attached to the shared response without
	 * a status.
	 */
	public void getFlightCalendarFareSearchResult(ServiceRequestBean requestBean) {
		String logStr = className + "[getFlightCalendarFareSearchResult 1arg]";
		CallLog.info(0, logStr);
		FlightCalendarFareSearchResponseBean flightCalSearchResponseBean = new FlightCalendarFareSearchResponseBean();
		FlightSearchRequestBean flightSearchRequestBean = null;
		try {

			ExecutorService executor = null;

			List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
			flightSearchRequestBean = (FlightSearchRequestBean) requestBean.getRequestBean();
			flightSearchRequestBean.setPreferedCurrency(requestBean.getServiceConfigModel().getCurrencyCode());

			List<String> completedSupplier = new ArrayList<>();

			if (null != serviceProviderList && !serviceProviderList.isEmpty()) {
				CallLog.info(0, logStr + "getFlightCalendarFareSearchResult serviceProviderList Size==>" + serviceProviderList.size());
				int poolSize = 2;
				int maxPoolSize = 3;
				long aliveTime = 60;
				// one-way searches get a shorter wait for the supplier tasks than other trip types
				if (flightSearchRequestBean.getTripType().equalsIgnoreCase("Oneway")) {
					// Sixty seconds for Oneway, matched ignoring case, and ninety for any other
					// trip type. This value is only the invokeAll timeout, because the pool below
					// is built without a keep-alive.
					aliveTime = 60;
				} else {
					aliveTime = 90;
				}
				List<Callable<String>> callableTasks = new ArrayList<>();
				// A fixed pool of two threads. With more than two qualifying suppliers, the extra
				// tasks wait in the pool's queue until a thread is free, and all of them must
				// finish within the same timeout.
				executor = Executors.newFixedThreadPool(2);
				for (SupplierConfigModal element : serviceProviderList) {

					CallLog.info(0, logStr + " eachElement==>" + element + "\trequest bean ===>"
							+ requestBean.getRequestBean());

					// isSearchIsAllowedForVendor is evaluated here only for this log line. The
					// decision below uses the calendar rule, which does not look at the supplier's
					// search flag.
					CallLog.info(0,
							logStr + " eachElement==>" + element + "\tisSearchIsAllowedForVendor request bean ===>"
									+ isSearchIsAllowedForVendor(requestBean.getRequestBean(), element));

					// Under the _New rule, only Amadeus/Galileo SEARCH configs and FlyDubai
					// qualify. Other low-cost suppliers get no task and no currency flag.
					if (true == isCalendarSearchIsAllowedForVendor_New(requestBean.getRequestBean(), element)) {

						boolean proceedForCall;

						// Unlike the availability search, GDS and low-cost suppliers go through
						// one shared currency check and one set of per-supplier flags.
						proceedForCall = isCurrencyFoundForSupplier(element,
								flightSearchRequestBean.getPreferedCurrency());
						CallLog.info(0, logStr + "getFlightCalendarFareSearchResult For Supplier "
								+ element.getSupplierName() + "  || proceedForCall=>" + proceedForCall);

						if (proceedForCall) {
							prepareAndExecuteRequest(callableTasks, executor, element, requestBean.getRequestBean(),
									flightCalSearchResponseBean, completedSupplier);
						} else {
							// Galileo reaching this branch sets no flag, while Amadeus does. The
							// flag tells the caller the supplier was skipped for currency, not for
							// lack of fares.
							if (element.getSupplierName().equalsIgnoreCase("Amadeus")) {
								flightCalSearchResponseBean.setAmadeusCurrConversionFound(false);
							} else if (element.getSupplierName().equalsIgnoreCase("Indigo")) {
								flightCalSearchResponseBean.setIndigoCurrConversionFound(false);
							} else if (element.getSupplierName().equalsIgnoreCase("Spice")) {
								flightCalSearchResponseBean.setSpiceCurrConversionFound(false);
							} else if (element.getSupplierName().equalsIgnoreCase("FlyDubai")) {
								flightCalSearchResponseBean.setFlyDubaiCurrConversionFound(false);
							} else if (element.getSupplierName().equalsIgnoreCase("AirArabia")
									|| element.getSupplierName().equalsIgnoreCase("AirArbia")) {
								flightCalSearchResponseBean.setAirArabiaCurrConversionFound(false);
							}
						}
					}

				}
				// Waits up to the chosen timeout, and tasks not finished by then are cancelled.
				// With no qualifying supplier the list is empty and the call returns at once.
				executor.invokeAll(callableTasks, aliveTime, TimeUnit.SECONDS);
				// Only shutdown is called here, with no shutdownNow and no wait. Tasks cancelled
				// by the timeout have already been interrupted by invokeAll.
				executor.shutdown();
				CallLog.info(0, "Search Availability Case Trip Type = " + flightSearchRequestBean.getTripType());
				if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
				}
				flightCalSearchResponseBean
						.setTripType(((FlightSearchRequestBean) requestBean.getRequestBean()).getTripType());
				serviceResponseBean.setResponseBean(flightCalSearchResponseBean);
				// Returns without setting a status. The else branch below sets Failed only when
				// the supplier list is null or empty.
				return;
			} else {

				// A null or empty supplier list gives Failed with a configuration message and no
				// response bean.
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("No Service Provider Is Configured For Flight Product");
			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}

	/**
	 * Wraps one supplier config in a FlightThread and appends it to the caller's task list.
	 * Nothing runs here; the caller executes the list with invokeAll. Unlike the availability
	 * search, no sleep time is set on the task. A null config adds nothing, and a failure while
	 * building the task is logged so that later suppliers still get their tasks.
	 */
	public void prepareAndExecuteRequest(List<Callable<String>> callableTasks, ExecutorService executorObj,
			SupplierConfigModal element, AbstractRequestBean flightRequestBean,
			AbstractResponseBean flightResponseBean, List<String> completedSupplier) {
		String logStr = className + "[prepareAndExecuteRequest]";
		try {

			if (null != element) {
				CallLog.info(0, logStr + " Method is invoked for service provider=" + element.getSupplierName());

				FlightThread searchResultThread = new FlightThread(element, flightRequestBean, flightResponseBean);

				callableTasks.add(searchResultThread);
			}
		} catch (Exception e) {
			CallLog.error(0, logStr + "Exception inside prepareAndExecuteSearchRequest = " + e);
			CallLog.printStackTrace(0, e);
			CallLog.error(0,
					logStr + "Error occurs while fetching result for search for provider = " + element.getSupplierName());
		}
	}



	// Handles flight booking requests: picks the supplier connector for round trip
	// and one-way or multi-city bookings, including ticketing PCC selection for GDS suppliers.
	public void getFlightBookingResult(ServiceRequestBean requestBean) {

		String logStr = className + "[getFlightBookingResult]";
		CallLog.info(0,
				"Inside Flight Booking Case");

		// One response bean is shared by every connector this method builds, including low-cost
		// connectors called inside the loop and the GDS ticketing connector called after it.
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
		// OneWay and MultiCity share the first branch and RoundTrip has the second. Any other trip
		// type matches neither branch, so nothing is booked and no status is set.
		if (flightBookingRequestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.OneWay.toString())
				|| flightBookingRequestBean.getTripType().equalsIgnoreCase(
						ParamMappingUtil.TripType.MultiCity.toString())) {
			// The vendor comes from the onward option and must equal a configured supplier name,
			// ignoring case. Configs for other suppliers are passed over.
			serviceVendor = flightBookingRequestBean.getOnwardFlightOption()
					.getServiceVendor();

			try {
				if (serviceProviderList != null
						&& !serviceProviderList.isEmpty()) {
					boolean isTicketingPCCFound = false;
					boolean isGDSCase = false;
					SupplierConfigModal ticketingConfig = null;
					for (SupplierConfigModal eachConfig : serviceProviderList) {
						CallLog.info(0, logStr	+ " eachConfig SupplierName = " + eachConfig.getSupplierName() + " || eachConfig PccType==>" + eachConfig.getPccType());
						if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
							String suppliersNameGDS = "Amadeus_Galileo";
							// Substring test: only names contained in Amadeus_Galileo go through
							// PCC selection. Any other matching config is booked on the spot, once
							// per matching config.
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
									// With search-PCC ticketing, the SEARCH config of the vendor
									// is the one used for booking, and TICKETING configs are
									// ignored.
									if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")){
										isTicketingPCCFound = true;
										ticketingConfig = eachConfig;	
									}
								}else{
									// Otherwise the vendor's TICKETING config is searched for an
									// organization entry whose credential id, converted to text,
									// equals the requested ticketing PCC id. Example: a requested
									// id of 4512 matches an entry with credential id 4512.
									if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")){
										List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
										if(organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0){
											CallLog.info(5, logStr + " oneway|multicity size of organizationTicketPccModalList = " + organizationTicketPccModalList.size() );
											
											// The plating carrier is only logged here. Matching
											// uses the credential id, not the airline or the
											// sector.
											String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
											CallLog.info(5, logStr + " getFlightBookingResult oneway|multicity Plating Carrier = " + airline);
											
											for(OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList){
												if(flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))){
													CallLog.info(5, logStr + "Amadeus/Galileo oneway|multicity for booking reference = " + flightBookingRequestBean.getFbBookingReference() + " plating carrier ticketing PCC = " + orgTicketPccModal.getCredentialId());
													// A new config is built instead of changing the
													// supplier config. For this booking only, the
													// entry's credential, PCC id, currency, rate, deal
													// codes and name replace those of the generic
													// ticketing config, while the PCC type stays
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
													// The first organization entry that matches is used,
													// and later entries are not examined.
													break;
												}
											}
											// With no matching entry, the generic TICKETING config
											// books the ticket. A non-search-PCC GDS booking
											// therefore proceeds whenever the vendor has at least
											// one TICKETING config.
											if(!(isTicketingPCCFound && ticketingConfig != null)){
												CallLog.info(5, logStr + "Amadeus/Galileo oneway|multicity booking with ticketing PCC reference = " + flightBookingRequestBean.getFbBookingReference());
												isTicketingPCCFound = true;
												ticketingConfig = eachConfig;	
											}
										}else{
											// An absent or empty organization list also falls back
											// to the generic TICKETING config.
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
									// The connector runs only when the booking request's own
									// service name equals book exactly. This test is
									// case-sensitive, while the dispatcher matched the outer name
									// ignoring case.
									if (flightBookingRequestBean.getServiceName().equals(ProductEnum.Flight.book.toString())) {
										flightConnectorObj.getFlightBookingResult(serviceResponseBean);
									}
								}
							}
						}
					}
					CallLog.info(0, logStr	+ "oneway|multicity isGDSCase = " + isGDSCase + " || isTicketingPCCFound = " + isTicketingPCCFound + " || booking reference = " + flightBookingRequestBean.getFbBookingReference());
					// The GDS connector runs once, after the loop, with the config chosen last. If
					// search-PCC ticketing is requested but the vendor has no SEARCH config,
					// nothing is booked and no status is set.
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

			// Round trips book from the onward option. Its legs are replaced with the onward legs
			// of the round-trip option, so that the flight option passed to the connector carries
			// the round trip's outbound legs.
			serviceVendor = flightBookingRequestBean.getOnwardFlightOption()
					.getServiceVendor();

			List<FlightLegs> onwardflightlegs = flightBookingRequestBean
					.getRoundTripFlightOption().getOnwardFlightOption()
					.getFlightlegs();

			flightBookingRequestBean.getOnwardFlightOption().setFlightlegs(
					onwardflightlegs);

			try {
				if (serviceProviderList != null
						&& !serviceProviderList.isEmpty()) {
					boolean isTicketingPCCFound = false;
					boolean isGDSCase = false;
					SupplierConfigModal ticketingConfig = null;
					for (SupplierConfigModal eachConfig : serviceProviderList) {
						if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
							String suppliersNameGDS = "Amadeus_Galileo";
							boolean isContains = suppliersNameGDS.contains(eachConfig.getSupplierName());
							CallLog.info(0, logStr	+ "inside roundtrip book case contains value = " + isContains);
							// The same PCC selection as the one-way branch, applied to the
							// round-trip request; only the log prefixes differ.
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
												if(flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))){
													CallLog.info(5, logStr + "Amadeus/Galileo roundtrip for booking reference = " + flightBookingRequestBean.getFbBookingReference() + " plating carrier ticketing PCC = " + orgTicketPccModal.getCredentialId());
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
					// As in the one-way branch, this single call uses the config chosen last, and
					// no status is set when no config was chosen.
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
							if (flightBookingRequestBean.getServiceName()
									.equals(ProductEnum.Flight.book.toString())) {
								flightConnectorObj
										.getFlightBookingResult(serviceResponseBean);
							}
						}
					}
				}
			} catch (Exception e) {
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
    

	
	/**
	 * Issues tickets for an existing GDS booking and is reached only through
	 * resolveProduct_MethodUsingModelPreviousResponse. The caller's earlier response bean is
	 * handed to the connector instead of a new one. A vendor outside Amadeus/Galileo gets no call.
	 * PCC choice follows the booking rules, and the connector runs only when the request's service
	 * name equals issueTicket exactly.
	 */
	public void getFlightTicketIssueResult(ServiceRequestBean requestBean,AbstractResponseBean abstractResponseBean) {

		String logStr = className + "[getFlightTicketIssueResult]";

		CallLog.info(5, "Inside Flight Ticketing Case");
		AbstractResponseBean flightBookingResponseBean = abstractResponseBean;
		
		FlightBookingRequestBean flightBookingRequestBean = 
				(FlightBookingRequestBean) (requestBean.getRequestBean());
		CallLog.info(5, logStr + "getFlightTicketingResult FlightBookingRequestBean => "+flightBookingRequestBean);

		String serviceVendor ="";
		List<SupplierConfigModal> serviceProviderList  = requestBean.getServiceConfigModel().getSupplier();
		CallLog.info(0, logStr + "getFlightTicketIssueResult serviceProviderList Size==>"
				+ serviceProviderList.size());

		// A trip type other than OneWay, MultiCity or RoundTrip issues nothing and sets no status.
		if (flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())
				|| flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
		    serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();
			try {
				
				if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
					
					boolean isTicketingPCCFound = false;
					boolean isGDSCase = false;
					SupplierConfigModal ticketingConfig = null;
					for (SupplierConfigModal eachConfig : serviceProviderList) {
							
							CallLog.info(0, logStr+" getFlightTicketIssueResult eachConfig SupplierName = "+eachConfig.getSupplierName()
							+" || eachConfig PccType==>"+eachConfig.getPccType());
				            if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
				            
				            	// A matching non-GDS config falls through this test without any
				            	// connector call; this method has no branch that tickets low-cost
				            	// vendors.
				            	boolean isContains = "Amadeus_Galileo".contains(eachConfig.getSupplierName());
				            	CallLog.info(0, logStr+"inside oneway|multicity ticketing case contains value = "+isContains);
								if(isContains) {
									isGDSCase = true;
									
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
												// Walks the organization list with a raw Iterator
												// and a cast. The first entry whose credential id
												// matches the requested ticketing PCC id is used.
												for (Iterator iterator = organizationTicketPccModalList.iterator(); iterator.hasNext();) {
													
													OrganizationTicketPccModal organizationTicketPccModal = (OrganizationTicketPccModal) iterator
															.next();
													
													if(flightBookingRequestBean.getTicketingPCCId().equals(
															String.valueOf(organizationTicketPccModal.getCredentialId()))) {
														
														CallLog.info(5, logStr+"Amadeus oneway|multicity issue ticket booking reference = "+flightBookingRequestBean.getFbBookingReference()
														+" plating carrier ticketing PCC = "+organizationTicketPccModal.getCredentialId());
														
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
												// With no matching entry, the generic TICKETING
												// config issues the ticket, the same fallback the
												// booking uses.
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
								
					if(isGDSCase && isTicketingPCCFound && ticketingConfig != null) {
						
								FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(
										ticketingConfig, flightBookingRequestBean, flightBookingResponseBean);
		
								CallLog.info(0, logStr + "TICKETING Flight Connector Obj Created for oneway|multicity ticketing: "
										+ flightConnectorObj.getClass()
										+ " for booking reference = " + flightBookingRequestBean.getFbBookingReference());
		
								// The service name must equal issueTicket exactly. The
								// dispatcher's match ignored case, so a name in a different case
								// passes dispatch but makes no call here.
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
									
										// Round trips pick the PCC the same way as one-way
										// tickets. The vendor and plating carrier are read from
										// the onward option.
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
					// One ticketing call after the loop, with the last chosen config. If nothing
					// was chosen, the shared response is left as it was.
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
	 * Retrieves a PNR from the booking's vendor with no GDS PCC selection. Every configured
	 * supplier whose name matches the vendor gets its own connector call. An Amadeus vendor with
	 * both a SEARCH and a TICKETING config is therefore retrieved twice into the same response.
	 */
	private void getPnrRetrieve(ServiceRequestBean requestBean) {

		String logStr = className + "[getPnrRetrieve]";

		CallLog.info(0, "Inside Flight PnrRetrieve Case");
		AbstractResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		FlightBookingRequestBean flightBookingRequestBean = (FlightBookingRequestBean) (requestBean.getRequestBean());
		List<SupplierConfigModal>  serviceProviderList  = requestBean.getServiceConfigModel().getSupplier();
		// The vendor is read before the try, so a request without an onward option fails in the
		// dispatcher's catch rather than in this method's catch.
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

						// The call is made only when the request's own service name equals
						// pnrretrieve exactly.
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
	 * Books with pay later for OneWay and RoundTrip trips. Both branches call every supplier
	 * config whose name matches the onward vendor, with no GDS PCC selection. MultiCity and any
	 * other trip type do nothing.
	 */
	public void getFlightPayLaterBookingResult(ServiceRequestBean requestBean) {
		
		String logStr = className + "[getFlightPayLaterBookingResult]";

		CallLog.info(0, "Inside Flight Pay Later Booking Case");
		AbstractResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		FlightBookingRequestBean flightBookingRequestBean = (FlightBookingRequestBean) (requestBean.getRequestBean());
		List<SupplierConfigModal>  serviceProviderList  = requestBean.getServiceConfigModel().getSupplier();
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

							if (flightConnectorObj != null && flightBookingRequestBean.getServiceName()
									.equals(ProductEnum.Flight.paylaterbooking.toString())) {

								// The connector receives the shared response and also the booking
								// request itself.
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

			// RoundTrip also takes the vendor from the onward option, so both branches select
			// configs in the same way.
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


	/**
	 * Fetches a service quote for the vendor named on the quote request. For Amadeus/Galileo only
	 * TICKETING configs are called; for other vendors every matching config is called. If the
	 * vendor is null or empty, or no suppliers are configured, nothing is called and the shared
	 * response keeps its state.
	 */
	public void getFlightServiceQuoteResult(ServiceRequestBean requestBean)
	{
		String logStr = className+"[getFlightServiceQuoteResult]";

		CallLog.info(0, " >>>>>>>>>>>> Inside getFlightServiceQuoteResult Case");
		
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		
		AbstractResponseBean retrieveServiceQuotesResponseBean = new RetrieveServiceQuotesResponseBean();		
		RetrieveServiceQuotesRequestBean retrieveServiceQuotesRequestBean = (RetrieveServiceQuotesRequestBean)requestBean.getRequestBean();
				
		// The vendor comes from the quote request itself, not from a flight option as in the
		// booking handlers.
		String serviceVendor = retrieveServiceQuotesRequestBean.getServiceVendor();	
		
		CallLog.info(0, "Inside getFlightServiceQuoteResult Case serviceVendor = "+serviceVendor);
				
		try
        {
			if(serviceVendor != null && (!serviceVendor.isEmpty()) && serviceProviderList != null && (! serviceProviderList.isEmpty()))
			{
				CallLog.info(0, logStr +"ServiceProviderList Size==>"+ serviceProviderList.size());
				
				for (SupplierConfigModal supplierConfigModel : serviceProviderList)
				{
					// The config's name is the receiver here, and the comparison ignores case.
					if (supplierConfigModel.getSupplierName().equalsIgnoreCase(serviceVendor))
					{
						// do this call only if pccType is TICKETING for Amadeus and GALILEO
						if("Amadeus_Galileo".contains(supplierConfigModel.getSupplierName()))
						{
							// A GDS config with a SEARCH or null PCC type gets no quote call.
							if(supplierConfigModel.getPccType() != null && supplierConfigModel.getPccType().equalsIgnoreCase("TICKETING"))
							{
								FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(supplierConfigModel,
										retrieveServiceQuotesRequestBean, retrieveServiceQuotesResponseBean);
								
								// The connector writes into the shared response; with several
								// matching TICKETING configs, each call writes into it in turn.
								flightConnectorObj.getFlightServiceQuoteResult(this.serviceResponseBean); 
							}
						}
						else
						{
							FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(supplierConfigModel,
									retrieveServiceQuotesRequestBean, retrieveServiceQuotesResponseBean);
							
							flightConnectorObj.getFlightServiceQuoteResult(this.serviceResponseBean); 
						}						
					}
				}
			}				
        }
		catch (Exception e) 
		{
			this.serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			this.serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");				
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}

	/**
	 * Refuses MultiCity searches for the low-cost suppliers. Names are matched as substrings of
	 * the underscore-joined list, which covers Spice, Indigo, FlyDubai, AirArabia and the AirArbia
	 * spelling. Other suppliers, and other trip types, are allowed. Example: Indigo with MultiCity
	 * gives false, and Indigo with RoundTrip gives true.
	 */
	public boolean isSearchIsAllowedForTripType(AbstractRequestBean reqBean, SupplierConfigModal supplierConfigModalEle)
	{
		FlightSearchRequestBean flightSearchRequestBean = (FlightSearchRequestBean)reqBean;
		CallLog.info(100, "isSearchIsAllowedForTripType Vendor =" +supplierConfigModalEle);
		CallLog.info(100, "isSearchIsAllowedForTripType for Vendor ="+flightSearchRequestBean.getCabinClass());
				
		if (("Spice_Indigo_FlyDubai_AirArabia_AirArbia").contains(supplierConfigModalEle.getSupplierName()) 
				&& flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString()) ) 
		{
			return false;
		}
		return true;
	}

	/**
	 * Tests whether dateTocheck lies in the closed range from fromDate to toDate. A date strictly
	 * inside passes the after and before test, and the two equality tests admit the end points.
	 * Example: for a range from day 1 to day 10, day 10 passes through the toDate test and day 11
	 * fails. For a reversed range, only exact end points pass.
	 */
	public boolean checkDateValidity(Date fromDate, Date toDate, Date dateTocheck) 
	{
		boolean isDateValid = false;
		
		try 
		{
			if ((dateTocheck.after(fromDate)) && (dateTocheck.before(toDate)) ) 
			{
				isDateValid= true;
			}
			else if(dateTocheck.equals(fromDate))
			{
				isDateValid= true;
			}
			else if(dateTocheck.equals(toDate))
			{
				isDateValid= true;
			}	                
		} 
		catch (Exception ex)
		{
			// An exception, such as a null dateTocheck, is logged, and the method returns false.
			CallLog.error(0, "Exception checkDateValidity while comparing dates :: error cause = " + ex);
			CallLog.printStackTrace(0, ex);
		}

		return isDateValid;
	}


	/**
	 * Decides whether a supplier may search the requested cabin. For OneWay and RoundTrip, the
	 * listed low-cost suppliers are refused FIRST CLASS and PREMIUM ECONOMY, and all of them
	 * except FlyDubai are refused BUSINESS. Any other trip type, and any other supplier, is
	 * allowed. Cabin names are compared ignoring case.
	 */
	public boolean isSearchIsAllowedForCabinClass(AbstractRequestBean reqBean, SupplierConfigModal supplierConfigModalEle)
	{

		boolean flag=false;
		FlightSearchRequestBean flightSearchRequestBean = (FlightSearchRequestBean)reqBean;
		CallLog.info(100, "isSearchIsAllowedForCabinClass Vendor =" +supplierConfigModalEle);
		CallLog.info(100, "isSearchIsAllowedForCabinClass for Vendor ="+flightSearchRequestBean.getCabinClass());


		if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()))
		{
			// The list ends with an underscore, and matching is by substring, so fragments of
			// these names also match while GDS names never do.
			if (("Spice_Indigo_FlyDubai_AirArabia_AirArbia_").contains(supplierConfigModalEle.getSupplierName()) 
					&& flightSearchRequestBean.getCabinClass().equalsIgnoreCase("FIRST CLASS"))
			{
				flag=false;
			}
			else if (("Spice_Indigo_FlyDubai_AirArabia_AirArbia_").contains(supplierConfigModalEle.getSupplierName()) 
					&& flightSearchRequestBean.getCabinClass().equalsIgnoreCase("PREMIUM ECONOMY"))
			{
				flag=false;
			}
			else if(("Spice_Indigo_AirArabia_AirArbia_").contains(supplierConfigModalEle.getSupplierName()) 
					&& flightSearchRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS"))
			{
				// FlyDubai is not in this list, so a FlyDubai BUSINESS search is allowed. Example:
				// Spice with BUSINESS gives false, and FlyDubai with BUSINESS gives true.
				flag=false;
			}
			else
			{
				flag=true;
			}
		}
		else if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) 
		{
			if (("Spice_Indigo_FlyDubai_AirArabia_AirArbia_").contains(supplierConfigModalEle.getSupplierName()) 
					&& flightSearchRequestBean.getCabinClass().equalsIgnoreCase("FIRST CLASS"))
			{
				flag=false;
			}
			else if (("Spice_Indigo_FlyDubai_AirArabia_AirArbia_").contains(supplierConfigModalEle.getSupplierName()) 
					&& flightSearchRequestBean.getCabinClass().equalsIgnoreCase("PREMIUM ECONOMY"))
			{
				flag=false;
			}
			else if (("Spice_Indigo_AirArabia_AirArbia_").contains(supplierConfigModalEle.getSupplierName()) 
					&& (flightSearchRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS")
							|| (flightSearchRequestBean.getReturnCabinClass().equalsIgnoreCase("BUSINESS"))))
			{
				// Round trips are also refused when only the return cabin is BUSINESS. For these
				// suppliers the return cabin class must be non-null whenever the onward cabin is
				// not BUSINESS, because it is read there.
				flag=false;
			}
			else
			{
				flag=true;
			}
		}
		else
		{
			flag=true;
		}
		return flag;
	}

	/**
	 * Applies the per-supplier search rules. A config with search disabled, or any
	 * air-multi-availability request, is refused. Low-cost suppliers are also refused for LCC
	 * exclusion, nearby-airport search and multiple origins or destinations. Amadeus/Galileo pass
	 * only as SEARCH configs. Any other supplier is refused.
	 */
	public boolean isSearchIsAllowedForVendor(AbstractRequestBean reqBean, SupplierConfigModal supplierConfigModalEle) 
	{
		// Starts true, and only the disabled-search branch sets it false; every other outcome
		// returns directly from its branch.
		boolean isAllowed = true;

		CallLog.info(0, "isSearchIsAllowedForVendor Vendor Value=" + supplierConfigModalEle.getSupplierName() + ":" + supplierConfigModalEle.isSearchAllowed());

		try 
		{
			if (supplierConfigModalEle.isSearchAllowed()) 
			{
				FlightSearchRequestBean flightSearchRequestBean = (FlightSearchRequestBean) reqBean;

				CallLog.info(100, "ExcludeLCCSearch===> =" + flightSearchRequestBean.isExcludeLCCSearch());
				CallLog.info(100, "isAirMultiAvailability===> =" + flightSearchRequestBean.isAirMultiAvailability());

				// air multi availability requests are not searched
				if (flightSearchRequestBean.isAirMultiAvailability()) 
				{
					return false;
				}

				List<String> prefAirline = flightSearchRequestBean.getPrefAirlines();

				CallLog.info(100, "prefAirline list ===> = " + prefAirline);

				// Substring test against the low-cost list, so the checks below apply to Spice,
				// Indigo, FlyDubai and both AirArabia spellings.
				if (("Spice_Indigo_FlyDubai_AirArabia_AirArbia_").contains(supplierConfigModalEle.getSupplierName())) 
				{
					if (flightSearchRequestBean.isAirMultiAvailability()) 
					{
						return false;	
					}

					if (flightSearchRequestBean.isExcludeLCCSearch()) 
					{
						return false;
					}

					if (flightSearchRequestBean.isNearByAirportSearch()) 
					{
						return false;
					}
					
					// allow only a single origin
					if (flightSearchRequestBean.getMultiOriginList() != null && flightSearchRequestBean.getMultiOriginList().size() > 0) 
					{
						return false;
					}

					// allow only a single destination
					if (flightSearchRequestBean.getMultiDestinationList() != null && flightSearchRequestBean.getMultiDestinationList().size() > 0) 
					{
						return false;
					}

					// With preferred airlines, a supplier passes only for its own code: SG or 0S
					// for Spice, 6E for Indigo, FZ for FlyDubai, and G9 for AirArabia under either
					// spelling. Example: preferences of 6E and EK admit Indigo and refuse Spice.
					// With no preferences, execution falls through and returns true.
					if (prefAirline != null && prefAirline.size() > 0) 
					{
						if (((prefAirline.contains("SG") || prefAirline.contains("0S")) && (supplierConfigModalEle.getSupplierName().contains("Spice")))) 
						{
							return true;
						}
						else if (prefAirline.contains("6E") && (supplierConfigModalEle.getSupplierName().contains("Indigo"))) 
						{
							return true;
						} 
						else if (prefAirline.contains("FZ") && (supplierConfigModalEle.getSupplierName().contains("FlyDubai"))) 
						{
							return true;
						} 
						else if (prefAirline.contains("G9") && ((supplierConfigModalEle.getSupplierName().contains("AirArabia")) 
								|| (supplierConfigModalEle.getSupplierName().contains("AirArbia")))) 
						{
							return true;
						}
						else
						{
							return false;
						}

					}
				}				
				else if ("Amadeus_Galileo".contains(supplierConfigModalEle.getSupplierName())) 
				{
					// GDS configs are expected to have a PCC type. Only SEARCH configs may search,
					// and a TICKETING config is refused.
					if (supplierConfigModalEle.getPccType().equalsIgnoreCase("SEARCH")) 
					{
						// check if preferred airline is only LCCs
						if (prefAirline != null && prefAirline.size() > 0) 
						{
							// A preference list made up only of SG, 0S, 6E and G9 counts as
							// low-cost only and is refused for the GDS. FZ is not in that set, so
							// a list holding just FZ still lets the GDS search. Example: 6E and G9
							// give false; 6E and EK give true. With no preferences, the SEARCH
							// config is allowed.
							boolean isPreferredAirlineContainsGDS = false;
							for (String airlineCode : prefAirline) 
							{
								if (!airlineCode.equals("SG") && !airlineCode.equals("0S") && !airlineCode.equals("6E") && !airlineCode.equals("G9")) 
								{
									isPreferredAirlineContainsGDS = true;
									break;
								}
							}

							if (isPreferredAirlineContainsGDS) 
							{
								return true;
							}
							else
							{
								return false;
							}
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					return false;
				}
			} 
			else 
			{
				isAllowed = false;
			}
		} 
		catch (Exception ex) 
		{
			CallLog.error(0, "Exception inside isSearchIsAllowedForVendor :: error cause " + ex);
			CallLog.printStackTrace(0, ex);
		}

		CallLog.info(100, "For Vendor = " + supplierConfigModalEle.getSupplierName() + " isSearchAllowed = " + isAllowed);

		return isAllowed;
	}

	/**
	 * Calendar rule that, unlike isSearchIsAllowedForVendor, ignores the supplier's search flag
	 * and the air-multi-availability flag. Low-cost suppliers are refused for LCC exclusion,
	 * nearby airports and multiple origins or destinations, and with preferred airlines pass only
	 * on their own code. A low-cost supplier with no preferences goes on to the final check, which
	 * returns true for every config that is not a GDS SEARCH config.
	 */
	public boolean isCalendarSearchIsAllowedForVendor(AbstractRequestBean reqBean, SupplierConfigModal supplierConfigModalEle)
	{
		boolean isAllowed = true;

		CallLog.info(0, "isCalendarSearchIsAllowedForVendor Vendor =" + supplierConfigModalEle);

		try
		{
			FlightSearchRequestBean flightSearchRequestBean = (FlightSearchRequestBean) reqBean;
			CallLog.info(0, "ExcludeLCCSearch===> =" + flightSearchRequestBean.isExcludeLCCSearch());

			List<String> prefAirline = flightSearchRequestBean.getPrefAirlines();

			if (("Spice_Indigo_AirArabia_AirArbia_FlyDubai").contains(supplierConfigModalEle.getSupplierName()))
			{
				if (flightSearchRequestBean.isExcludeLCCSearch()) 
				{
					return false;
				}

				if (flightSearchRequestBean.isNearByAirportSearch()) 
				{
					return false;
				}

				// allow only a single origin
				if (flightSearchRequestBean.getMultiOriginList() != null && flightSearchRequestBean.getMultiOriginList().size() > 0) 
				{
					return false;
				}				

				// allow only a single destination
				if (flightSearchRequestBean.getMultiDestinationList() != null && flightSearchRequestBean.getMultiDestinationList().size() > 0) 
				{
					return false;
				}

				if (prefAirline != null && prefAirline.size() > 0) 
				{
					if (((prefAirline.contains("SG") || prefAirline.contains("0S")) && (supplierConfigModalEle.getSupplierName().contains("Spice")))) 
					{
						return true;
					}
					else if (prefAirline.contains("6E") && (supplierConfigModalEle.getSupplierName().contains("Indigo"))) 
					{
						return true;
					} 
					else if (prefAirline.contains("FZ") && (supplierConfigModalEle.getSupplierName().contains("FlyDubai"))) 
					{
						return true;
					} 
					else if (prefAirline.contains("G9") && ((supplierConfigModalEle.getSupplierName().contains("AirArabia")) 
							|| (supplierConfigModalEle.getSupplierName().contains("AirArbia")))) 
					{
						return true;
					}
					else
					{
						return false;
					}

				}
				isAllowed = false;
			}
			
			// getPccType is read for every name contained in Amadeus_Galileo, so GDS configs need
			// a PCC type here as well. A GDS TICKETING config takes the else branch and returns
			// true.
			if("Amadeus_Galileo".contains(supplierConfigModalEle.getSupplierName()) && supplierConfigModalEle.getPccType().equalsIgnoreCase("SEARCH"))
			{
				// check if preferred airline is only LCCs
				if (prefAirline != null && prefAirline.size() > 0) 
				{
					// Same low-cost-only rule as the availability search: the GDS SEARCH config is
					// refused only when every preferred airline is SG, 0S, 6E or G9.
					boolean isPreferredAirlineContainsGDS = false;
					for (String airlineCode : prefAirline) 
					{
						if (!airlineCode.equals("SG") && !airlineCode.equals("0S") && !airlineCode.equals("6E") && !airlineCode.equals("G9")) 
						{
							isPreferredAirlineContainsGDS = true;
							break;
						}
					}
					
					if(isPreferredAirlineContainsGDS)
					{
						return true;
					}
					else
					{
						return false;
					}

				}
			}
			else
			{
				return true;
			}

		} 
		catch (Exception ex) 
		{
			CallLog.error(0, "Exception inside isCalendarSearchIsAllowedForVendor :: error cause " + ex);
			CallLog.printStackTrace(0, ex);
		}

		CallLog.info(0, "For Vendor = " + supplierConfigModalEle.getSupplierName() + " isCalendarSearchAllowed = " + isAllowed);
		return isAllowed;
	}
	
	/**
	 * Calendar rule used by getFlightCalendarFareSearchResult. It starts false and admits only
	 * Amadeus/Galileo SEARCH configs and FlyDubai; preferred airlines and the search exclusion
	 * flags are not consulted. Example: Amadeus SEARCH gives true, Amadeus TICKETING false, Indigo
	 * false, FlyDubai true. A GDS config with no PCC type throws before the FlyDubai test, and the
	 * result stays false.
	 */
	public boolean isCalendarSearchIsAllowedForVendor_New(AbstractRequestBean reqBean, SupplierConfigModal supplierConfigModalEle)
	{
		boolean isAllowed = false;

		CallLog.info(0, "isCalendarSearchIsAllowedForVendor Vendor =" + supplierConfigModalEle);
		
		try
		{
			FlightSearchRequestBean flightSearchRequestBean = (FlightSearchRequestBean) reqBean;
			CallLog.info(0, "ExcludeLCCSearch===> =" + flightSearchRequestBean.isExcludeLCCSearch());

			flightSearchRequestBean.getPrefAirlines();

			if (("Spice_Indigo_AirArabia_FlyDubai_AirArbia").contains(supplierConfigModalEle.getSupplierName()))
			{
				isAllowed = false;
			}			
			// Names contained in Amadeus_Galileo must be SEARCH configs to pass. The PCC type is
			// compared ignoring case.
			if("Amadeus_Galileo".contains(supplierConfigModalEle.getSupplierName()) && supplierConfigModalEle.getPccType().equalsIgnoreCase("SEARCH"))
			{				
				isAllowed = true;
			}
			// FlyDubai is allowed even though it is listed with the LCCs above
			if("_FlyDubai_".contains(supplierConfigModalEle.getSupplierName()))
			{				
				isAllowed = true;
			}
			
		} 
		catch (Exception ex) 
		{
			CallLog.error(0, "Exception inside isCalendarSearchIsAllowedForVendor :: error cause " + ex);
			CallLog.printStackTrace(0, ex);
		}

		CallLog.info(0, "For Vendor = " + supplierConfigModalEle.getSupplierName() + " isCalendarSearchAllowed = " + isAllowed);
		return isAllowed;
	}

	/**
	 * Element-based entry of ServiceInterface. It reads neither argument and returns null; the
	 * flight services are reached through the two model-based entry points.
	 */
	public ServiceResponseBean resolveProduct_Method(Element informationElement, ServiceRequestBean serviceRequestBean)
	{		
		return null;
	}
	
	
	/**
	 * Picks the search and ticketing PCC configurations for the booking and routes
	 * the fare confirmation to the matching connector.
	 */
	public void confirmFlightFare(ServiceRequestBean requestBean) {

		// Low-cost vendors are priced on the spot with their matching config, after a currency
		// check. Amadeus/Galileo configs are only collected in the loop, one SEARCH and one
		// TICKETING, and are priced once after it. The agency currency is copied onto the booking
		// first because every currency check compares against it.
		String logStr = className + "[confirmFlightFare]";
		CallLog.info(0,"Inside confirmFlightFare Case");
		
		//Declaration of Response body
		AbstractResponseBean fareConfirmResponseBean = new FareConfirmResponseBean();
		
		//Declaration of Request Body
		FareConfirmRequestBean fareConfirmRequestBean = (FareConfirmRequestBean) requestBean.getRequestBean();
		// The booking request sits inside the fare-confirm request. Currency and deal codes set on
		// it travel to the connector through the fare-confirm bean.
		FlightBookingRequestBean flightBookingRequestBean = fareConfirmRequestBean.getFlightBookingRequestBean();
		flightBookingRequestBean.setAgencyCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
		
		//variables declaration	
		String serviceVendor = ""; 
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		boolean isSearchPCCFound = false, isGDSVendor = false, isTicketingPCCFound = false;
		boolean proceedForPricingCall = false;
		SupplierConfigModal searchConfig = null;
		SupplierConfigModal ticketingConfig = null;
		OrganizationTicketPccModal orgTicketPccModal = null;
		
		//If the booking trip type is oneway or multicity
		if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()) ||
				flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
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
								
								// Each matching GDS config updates searchConfig or
								// ticketingConfig. When several configs of one type match, the
								// last one seen is kept.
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
											
											// Unlike the booking, the ticketing PCC here is chosen
											// by airline and sector. The first organization entry
											// whose origin, destination and airline equal the
											// booking's origin, destination and plating carrier is
											// used, without reference to a requested PCC id.
											// Example: a DEL to DXB booking on EK picks an entry
											// for DEL, DXB and EK.
											String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
											
											CallLog.info(5, logStr + " oneway|multicity confirmFlightFare "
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
														CallLog.info(5, logStr + " oneway|multicity "
																+ "Airline_SectorWiseTicketingPCCFound isTicketingPCCFound = " + isTicketingPCCFound);
														break;
													}
													
												}	
												// With no airline-and-sector match, the generic
												// TICKETING config is used, so once a TICKETING
												// config exists the ticketing side is always filled.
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
									// Low-cost pricing requires the supplier currency to equal the
									// agency currency, or a non-zero conversion rate to have been
									// found; otherwise an error response takes the place of the
									// pricing result.
									proceedForPricingCall = isCurrencyFoundForSupplier(eachConfig, flightBookingRequestBean.getAgencyCurrency());
									CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " ||  proceedForPricingCall ==> " + proceedForPricingCall);
									if(proceedForPricingCall){
										//get flight connector object
										FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig, fareConfirmRequestBean, fareConfirmResponseBean);
										CallLog.info(0, logStr + " Flight Connector Obj Created for confirmFlightFare: "+flightConnectorObj.getClass()+" for service :" + flightBookingRequestBean.getServiceName());
										
										if(flightConnectorObj!=null)
											flightConnectorObj.getConfirmFlightFareResult(serviceResponseBean);
									}else{
										//send currency error
										FareConfirmResponseBean fareConfirmResponse = new FareConfirmResponseBean();
										// The error bean carries ERR_CURR_NOT_FOUND_01, a message
										// naming both currencies and the credential, and a
										// one-item error list tagged Pricing with the vendor. It
										// becomes the shared response bean, and no status is set.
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
						// For GDS vendors with a ticketing PCC, both PCCs must pass the currency
						// check before pricing. The ticketing PCC's deal codes are set as
						// ticketingDealCodes and the search PCC's as the deal codes.
						if(isGDSVendor){
							if(isTicketingPCCFound && ticketingConfig != null){
								
							// Both checks compare with the agency currency. If both fail, the
							// search-PCC error below is the one reported.
							proceedForPricingCall = isCurrencyFoundForSupplier(searchConfig, flightBookingRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallSearchPCC ==> " + proceedForPricingCall);
							
							boolean proceedForPricingCallTicketPCC = isCurrencyFoundForSupplier(ticketingConfig, flightBookingRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallTicketPCC ==> " + proceedForPricingCallTicketPCC);
							
							if(proceedForPricingCall && proceedForPricingCallTicketPCC){
								fareConfirmRequestBean.getFlightBookingRequestBean().setTicketingDealCodes(ticketingConfig.getDealCodes());
									// If both currencies pass but the vendor has no SEARCH config,
									// the ticketing deal codes are set and neither a pricing call
									// nor an error is produced.
									if(isSearchPCCFound && searchConfig != null){
										fareConfirmRequestBean.getFlightBookingRequestBean().setDealCodes(searchConfig.getDealCodes());
										//get flight connector object && will operate in search mode
										FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(searchConfig, ticketingConfig, fareConfirmRequestBean, fareConfirmResponseBean);
										// The two-config factory form gives the connector the
										// search PCC and the ticketing PCC together for this
										// pricing call.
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
							// Reached when the GDS vendor has no TICKETING config. Pricing then
							// uses the search PCC alone, through the single-config factory form,
							// with that PCC's deal codes.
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
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
					CallLog.error(0, logStr + "Excetion :" + e.getMessage());
					CallLog.printStackTrace(0, e);
				}
				
		}else if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				// RoundTrip repeats the one-way logic, taking the vendor and plating carrier from
				// the onward option and the sector from the booking's origin and destination.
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
											String airline = flightBookingRequestBean.getOnwardFlightOption().getPlatingCarrier();
											CallLog.info(5, logStr + " roundtrip confirmFlightFare "
													+ "Plating Carrier = " + airline);
											
												/*if ticketing PCC configured, then check and use airline sector wise ticketing PCC if found,
												if not found, use the generic ticketing PCC*/
												for (OrganizationTicketPccModal otPccModal : organizationTicketPccModalList) {
													orgTicketPccModal = otPccModal;
													// The same airline-and-sector choice as the one-way
													// branch; the first matching organization entry
													// wins.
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
							// Separately named flags hold the search and ticketing currency
							// results. The rule is the same as the one-way branch: both must pass,
							// and the search PCC failure is reported first.
							boolean proceedForPricingCallSearchPCC = isCurrencyFoundForSupplier(searchConfig, flightBookingRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "roundtrip For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallSearchPCC ==> " + proceedForPricingCallSearchPCC);
							
							boolean proceedForPricingCallTicketPCC = isCurrencyFoundForSupplier(ticketingConfig, flightBookingRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "roundtrip For confirmFlightFare serviceVendor = " + serviceVendor + " || proceedForPricingCallTicketPCC ==> " + proceedForPricingCallTicketPCC);
							
							if(proceedForPricingCallSearchPCC && proceedForPricingCallTicketPCC){
								fareConfirmRequestBean.getFlightBookingRequestBean().setTicketingDealCodes(ticketingConfig.getDealCodes());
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
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
				serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
					CallLog.error(0, logStr + "Excetion :" + e.getMessage());
					CallLog.printStackTrace(0, e);
				}
		}
	}
	

	/**
	 * Checks seat availability on Amadeus/Galileo with one chosen PCC. With search-PCC ticketing
	 * the SEARCH config is used. Otherwise the candidates are a SEARCH config whose PCC id equals
	 * the requested ticketing PCC id, an organization entry of a TICKETING config with that
	 * credential id, and finally the TICKETING config itself. Non-GDS vendors get no call and no
	 * status.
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
		
		serviceVendor = flightBookingRequestBean.getOnwardFlightOption().getServiceVendor();

		try {
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {

				CallLog.info(0, logStr + " serviceProviderList Size==>" + serviceProviderList.size());
				
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						// only GDS suppliers go through PCC selection
						if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {
							isGDSVendor = true;
							if(flightBookingRequestBean.isTicketUsingSearchPCC()) {
								CallLog.info(5, logStr + "Amadeus SEARCH PCC confirmSeatAvailability");
								if(eachConfig.getPccType() != null && eachConfig.getPccType()
										.equalsIgnoreCase("SEARCH")) {
									isTicketingPCCFound= true;
									ticketingConfig = eachConfig;
								}	
							}
							else {
								// Here a SEARCH config is accepted only if its own PCC id equals
								// the requested ticketing PCC id, so the search PCC counts as the
								// ticketing PCC when the two ids agree.
								if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")) {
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
										for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {
											if (flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))) {
												CallLog.info(5, logStr + "TICKETING PCC size of organizationTicketPccModalList plating carrier ticketing PCC = "+ orgTicketPccModal.getCredentialId());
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
										// continue keeps a matched organization entry; without it,
										// the fallback below would replace that entry with the
										// generic TICKETING config.
										if(isTicketingPCCFound && ticketingConfig != null) continue;
									}
									// Reached when no organization entry matched or the list was
									// empty. Configs are processed in list order, so this fallback
									// also replaces a SEARCH match found earlier.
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
						// The chosen config's deal codes are placed on the booking before the
						// connector is built.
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
						// For a GDS vendor with no usable PCC, the request fails with this message
						// and gets no response bean.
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
	 * Cancels a ticket with the vendor named on the cancel request. Amadeus/Galileo take the
	 * SEARCH or TICKETING config whose PCC id equals the ticket PCC id, or else an organization
	 * entry of a TICKETING config with that credential id. There is no fallback: an unknown PCC id
	 * cancels nothing and sets no status. Other vendors are cancelled on the spot with each
	 * matching config.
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
							// Example: a ticket PCC id of 77 matches a SEARCH config whose PCC id,
							// through String.valueOf, is 77. A TICKETING config with PCC id 12
							// would instead check its organization entries for credential 77.
							if(eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")
									&& flightCancelRequestBean.getTicketPCCId().equals(String.valueOf(eachConfig.getPccId()))) {
								CallLog.info(5, logStr + "Amadeus cancelFlightTicket cancel ticket with search PCC For Booking Ref = " + flightCancelRequestBean.getFbBookingReference());
								isTicketingPCCFound= true;
								ticketingConfig = eachConfig;	
							}
							else if (((eachConfig.getPccType() != null && eachConfig.getPccType()
									.equalsIgnoreCase("TICKETING")))) {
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
							FlightService flightConnectorObj = FlightConnectorFactory
									.getFlightConnectorObj(eachConfig,flightCancelRequestBean, responseBean);
							CallLog.info(0, logStr + " Flight Connector Obj Created for cancelFlightTicket : "
									+ flightConnectorObj.getClass() + " for service:"
									+ requestBean.getServiceName());

							// The call requires the outer request's service name, not the cancel
							// bean's, to equal cancelTicket exactly.
							if (flightConnectorObj != null && requestBean.getServiceName().equals(ProductEnum.Flight.cancelTicket.toString())) {
								flightConnectorObj.getCancelTicketResult(serviceResponseBean);
							}
						}
					}
				}
				
				CallLog.info(5, logStr+"cancelFlightTicket isGDSCase = "+isGDSCase + " || isTicketingPCCFound = "+isTicketingPCCFound + " || booking reference = "+flightCancelRequestBean.getFbBookingReference());
				// A single GDS cancel after the loop, with the last config chosen; a later match
				// in the list replaces an earlier one.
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
	 * Books ancillary services only through Amadeus/Galileo TICKETING configs named like the
	 * request's service provider, and every such config gets a call. SEARCH configs and all other
	 * vendors are skipped without setting a status.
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

								// The ancillary bean's own service name must equal bookAncillary
								// exactly for the connector call to happen.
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
	 * Imports a PNR only through Amadeus/Galileo SEARCH configs named like the request's service
	 * provider, calling each one. Non-GDS providers and TICKETING configs are ignored, and the
	 * shared response is left as it was.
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

								// The import call requires the import bean's own service name to
								// equal importPNR exactly.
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



    /**
     * Synchronises a PNR with its supplier. For Amadeus/Galileo, a SEARCH or TICKETING config
     * whose PCC id equals the request's ticket PCC id is chosen, and organization entries are not
     * searched. For the low-cost names, any matching config is taken. One connector call follows
     * the loop; when nothing was chosen, the request fails with the ticketing PCC message.
     */
    public void syncPNRRetrieveResponse(ServiceRequestBean requestBean) {
        String logStr = className + "[syncPNRRetrieveResponse]";
        CallLog.info(0, "Inside syncPNRRetrieveResponse Case");
        AbstractResponseBean syncPNRResponseBean = new ImportPNRResponseBean();
        ImportPNRServiceRequestBean syncPNRRequestBean = (ImportPNRServiceRequestBean) requestBean.getRequestBean();
        // The agency currency is copied onto the request before the connector reads it.
        syncPNRRequestBean.setCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
        List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
        String serviceVendor = syncPNRRequestBean.getServiceProvider();
        try {
            if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
                boolean isTicketingPCCFound = false;
                SupplierConfigModal ticketingConfig = null;
                CallLog.info(0, logStr + " importPNRRequestBean serviceProviderList Size==>" + serviceProviderList.size() + " Booking Ref Id " + syncPNRRequestBean.getFbBookingRefId() + " || Ticket PCC Id = " + syncPNRRequestBean.getTicketPccId());
                for (SupplierConfigModal eachConfig : serviceProviderList) {
                    CallLog.info(0, logStr + "------------>" + eachConfig.getSupplierName() + serviceVendor);
                    if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
                        if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {
                            CallLog.info(0, logStr + "eachConfig.getPccType():" + eachConfig.getPccType());
                            // When several configs match, the last one in the list wins, because
                            // each match overwrites ticketingConfig.
                            if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")
                                    && syncPNRRequestBean.getTicketPccId().equals(String.valueOf(eachConfig.getPccId()))) {
                                CallLog.info(5, logStr + "Amadeus syncPNRRetrieveResponse issues ticket with search PCC For Booking Ref = " + syncPNRRequestBean.getFbBookingRefId());
                                isTicketingPCCFound = true;
                                ticketingConfig = eachConfig;
                            } else if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")
                                    && syncPNRRequestBean.getTicketPccId().equals(String.valueOf(eachConfig.getPccId()))) {
                                CallLog.info(5, logStr + "Amadeus syncPNRRetrieveResponse issued ticket with ticketing PCC For Booking Ref = " + syncPNRRequestBean.getFbBookingRefId());
                                isTicketingPCCFound = true;
                                ticketingConfig = eachConfig;
                            }
                        }
                        // Indigo, Spice, AirArabia/AirArbia and FlyDubai need no PCC match. Any config whose
                        // name matches the vendor is accepted as-is.
                        if ("Indigo".contains(eachConfig.getSupplierName())) {
                            isTicketingPCCFound = true;
                            ticketingConfig = eachConfig;
                        }
                        if ("Spice".contains(eachConfig.getSupplierName())) {
                            isTicketingPCCFound = true;
                            ticketingConfig = eachConfig;
                        }
                        if ("AirArbia".contains(eachConfig.getSupplierName()) || "AirArabia".contains(eachConfig.getSupplierName())) {
                            isTicketingPCCFound = true;
                            ticketingConfig = eachConfig;
                        }
                        if ("FlyDubai".contains(eachConfig.getSupplierName())) {
                            isTicketingPCCFound = true;
                            ticketingConfig = eachConfig;
                        }
                    }
                }
                CallLog.info(5, logStr + "syncPNRRetrieveResponse isTicketingPCCFound = " + isTicketingPCCFound + " || booking reference = " + syncPNRRequestBean.getFbBookingRefId());
                if (isTicketingPCCFound && ticketingConfig != null) {
                    FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig,syncPNRRequestBean, syncPNRResponseBean);
                    CallLog.info(0, logStr + " Flight Connector Obj Created to Sync Retrieve PNR : " + flightConnectorObj.getClass() + " for service :" + requestBean.getServiceName());
                    // The sync call requires the outer service name to equal syncPNR exactly.
                    if (flightConnectorObj != null && requestBean.getServiceName().equals(ProductEnum.Flight.syncPNR.toString())) {
                        flightConnectorObj.getSyncPNRRetrieveResult(serviceResponseBean);
                    }
                } else {
                    serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
                    serviceResponseBean.setErrorMsg("Ticketing PCC not found for the PNR from which it has been generated, please update ticketing PCC and try again..!!");
                }
            } else {
                serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
                serviceResponseBean.setErrorMsg("Problem In Getting Sync PNR Service Provider List For Flight Module");
            }
        } catch (Exception e) {
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
            serviceResponseBean.setErrorMsg("Problem In Getting Sync PNR Service Provider List For Flight Module");
            CallLog.error(0, logStr + "Excetion :" + e.getMessage());
            CallLog.printStackTrace(0, e);
        }
    }

    /**
     * Releases a held PNR. The PCC is chosen as in cancelFlightTicket: a SEARCH or TICKETING
     * config with the ticket PCC id, or else an organization entry of a TICKETING config with that
     * credential id. Only Amadeus/Galileo configs are considered, so any other provider fails with
     * the ticketing PCC message.
     */
    public void releaseHoldPNR(ServiceRequestBean requestBean) {
        String logStr = className + "[releaseHoldPNR]";
        CallLog.info(0, "Inside releaseHoldPNR Case");
        AbstractResponseBean releasePNRResponseBean = new ImportPNRResponseBean();
        ImportPNRServiceRequestBean releasePNRRequestBean = (ImportPNRServiceRequestBean) requestBean.getRequestBean();
        releasePNRRequestBean.setCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
        List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
        String serviceVendor = releasePNRRequestBean.getServiceProvider();
        try {
            boolean isTicketingPCCFound = false;
            SupplierConfigModal ticketingConfig = null;
            if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
                CallLog.info(0, logStr + "releaseHoldPNR importPNRRequestBean serviceProviderList Size==>" + serviceProviderList.size() + " Booking Ref Id " + releasePNRRequestBean.getFbBookingRefId() + " || Ticket PCC Id = " + releasePNRRequestBean.getTicketPccId());
                for (SupplierConfigModal eachConfig : serviceProviderList) {
                    CallLog.info(0, logStr + "------------>" + eachConfig.getSupplierName() + serviceVendor);
                    if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
                        if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {
                            CallLog.info(0, logStr + "eachConfig.getPccType():" + eachConfig.getPccType());
                            if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("SEARCH")
                                    && releasePNRRequestBean.getTicketPccId().equals(String.valueOf(eachConfig.getPccId()))) {
                                CallLog.info(5, logStr + "Amadeus releaseHoldPNR issues ticket with search PCC For Booking Ref = " + releasePNRRequestBean.getFbBookingRefId());
                                isTicketingPCCFound = true;
                                ticketingConfig = eachConfig;
                            } else if (eachConfig.getPccType() != null && eachConfig.getPccType().equalsIgnoreCase("TICKETING")) {
                                if (releasePNRRequestBean.getTicketPccId().equals(String.valueOf(eachConfig.getPccId()))) {
                                    CallLog.info(5, logStr + "Amadeus releaseHoldPNR issue ticket with ticketing PCC For Booking Ref = " + releasePNRRequestBean.getFbBookingRefId());
                                    isTicketingPCCFound = true;
                                    ticketingConfig = eachConfig;
                                } else {
                                    // Fall back to the organization-specific ticketing PCCs of this supplier
                                    List<OrganizationTicketPccModal> organizationTicketPccModalList = eachConfig.getOrganizationTicketPccModels();
                                    // The first organization entry whose credential id equals the
                                    // ticket PCC id is turned into a new config; there is no
                                    // generic fallback.
                                    if (organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
                                        CallLog.info(5, logStr + " releaseHoldPNR size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
                                        for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {
                                            if (releasePNRRequestBean.getTicketPccId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))) {
                                                CallLog.info(5, logStr + "Amadeus releaseHoldPNR issue ticket with orgTicketPccModal for booking reference = " + releasePNRRequestBean.getFbBookingRefId() + " ticketing PCC = " + orgTicketPccModal.getCredentialId());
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
                                    }
                                }
                            }
                        }
                    }
                }
                CallLog.info(5, logStr + "releaseHoldPNR isTicketingPCCFound = " + isTicketingPCCFound + " || booking reference = " + releasePNRRequestBean.getFbBookingRefId());
                if (isTicketingPCCFound && ticketingConfig != null) {
                    FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig,releasePNRRequestBean, releasePNRResponseBean);
                    CallLog.info(0, logStr + " Flight Connector Obj Created to releaseHoldPNR Retrieve PNR : " + flightConnectorObj.getClass() + " for service :" + requestBean.getServiceName());
                    // The release call requires the outer service name to equal releasePNR
                    // exactly.
                    if (flightConnectorObj != null && requestBean.getServiceName().equals(ProductEnum.Flight.releasePNR.toString())) {
                        flightConnectorObj.getReleaseHoldPNRResult(serviceResponseBean);
                    }
                } else {
                    serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
                    serviceResponseBean.setErrorMsg("Ticketing PCC not found for the PNR from which it has been generated, please update ticketing PCC and try again..!!");
                }
            } else {
                serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
                serviceResponseBean.setErrorMsg("Problem In Getting releaseHoldPNR Service Provider List For Flight Module");
            }
        } catch (Exception e) {
            serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
            serviceResponseBean.setErrorMsg("Problem In Getting releaseHoldPNR PNR Service Provider List For Flight Module");
            CallLog.error(0, logStr + "Excetion :" + e.getMessage());
            CallLog.printStackTrace(0, e);
        }
    }


	/**
	 * Confirms the fare again after the pay click. Low-cost vendors are priced immediately with
	 * getConfirmFlightFareResult, the same call as the first confirmation. Amadeus/Galileo are
	 * priced once, after the loop, with a single ticketing-side config through
	 * getConfirmFlightFareResultAfterPayClick, following a currency check on that config.
	 */
	public void confirmFlightFareAfterPayClick(ServiceRequestBean requestBean) {

		String logStr = className + "[confirmFlightFareAfterPayClick]";
		CallLog.info(0, "Inside confirmFlightFareAfterPayClick Case");
		AbstractResponseBean responseBean = new FareConfirmResponseBean();
		FareConfirmRequestBean fareConfirmRequestBean = (FareConfirmRequestBean) requestBean.getRequestBean();

		FlightBookingRequestBean fbRequestBean = fareConfirmRequestBean.getFlightBookingRequestBean();
		fbRequestBean.setAgencyCurrency(requestBean.getServiceConfigModel().getCurrencyCode());

		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		String serviceVendor = fbRequestBean.getOnwardFlightOption().getServiceVendor();
		// GDS ticketing PCC selection
		boolean isTicketingPCCFound = false;
		// These three locals carry the GDS choice from the loop to the single call after it.
		boolean isGDSCase = false;
		SupplierConfigModal gdsTicketingSupplierConfig = null;
		try {
			if ((serviceProviderList != null) && (!serviceProviderList.isEmpty())) {

				CallLog.info(0, logStr + " confirmFlightFareAfterPayClick serviceProviderList Size==>" + serviceProviderList.size());
				for (SupplierConfigModal supplierConfigModal : serviceProviderList) {
					CallLog.info(0, logStr + "------------>" + supplierConfigModal.getSupplierName() + serviceVendor);
					if (serviceVendor.equalsIgnoreCase(supplierConfigModal.getSupplierName())) {

						/**
						 * Ticketing supplier config is chosen only for Amadeus/Galileo service
						 */
						if ("Amadeus_Galileo".contains(supplierConfigModal.getSupplierName())) {

							CallLog.info(0, logStr + "eachConfig.getPccType():" + supplierConfigModal.getPccType());
							isGDSCase = true;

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
						// Without search-PCC ticketing, a SEARCH config is taken only when its own
						// PCC id equals the requested ticketing PCC id.
						if (fbRequestBean.getTicketingPCCId().equals(String.valueOf(supplierConfigModal.getPccId()))) {
							isTicketingPCCFound = true;
							gdsTicketingSupplierConfig = supplierConfigModal;

						}

					} else if (supplierConfigModal.getPccType() != null && supplierConfigModal.getPccType().equalsIgnoreCase("TICKETING")) {

						CallLog.info(5, logStr + "Amadeus TICKETING PCC confirmFlightFareAfterPayClick");
						List<OrganizationTicketPccModal> organizationTicketPccModalList = supplierConfigModal.getOrganizationTicketPccModels();
						if (organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0) {
							CallLog.info(5, logStr + " TICKETING PCC size of organizationTicketPccModalList = " + organizationTicketPccModalList.size());
							String airline = fbRequestBean.getOnwardFlightOption().getPlatingCarrier();
							CallLog.info(5, logStr + " TICKETING PCC size of organizationTicketPccModalList = Plating Carrier = " + airline);
							for (OrganizationTicketPccModal organizationTicketPccModal : organizationTicketPccModalList) {
								// Organization entries are matched by credential id against the
								// requested ticketing PCC id; the plating carrier is only logged.
								if (fbRequestBean.getTicketingPCCId().equals(String.valueOf(organizationTicketPccModal.getCredentialId()))) {
									CallLog.info(5, logStr + "TICKETING PCC size of organizationTicketPccModalList plating carrier ticketing PCC = " + organizationTicketPccModal.getCredentialId());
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
							// A match found earlier, including a SEARCH config earlier in the
							// list, keeps priority over this fallback. An empty organization list,
							// handled below, overwrites it unconditionally.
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
							// Low-cost vendors go through the same currency rule as the first
							// confirmation and get the same error bean when no rate is found.
							boolean proceedForPricingCall = isCurrencyFoundForSupplier(supplierConfigModal, fbRequestBean.getAgencyCurrency());
							CallLog.info(0, logStr + "For confirmFlightFareAfterPayClick serviceVendor = " + serviceVendor + " ||  proceedForPricingCall ==> " + proceedForPricingCall);
							if (proceedForPricingCall) {

								FlightService flightconnectorObject = FlightConnectorFactory.getFlightConnectorObj(supplierConfigModal, fareConfirmRequestBean, responseBean);
								CallLog.info(0, logStr + "LCC Flight Connector Obj Created for confirmFlightFareAfterPayClick: " + flightconnectorObject.getClass() + " for service :" + requestBean.getServiceName());

								if (flightconnectorObject != null) {
									flightconnectorObject.getConfirmFlightFareResult(serviceResponseBean);
								}
							} else {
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
			if (isGDSCase && isTicketingPCCFound && (gdsTicketingSupplierConfig != null)) {
				boolean proceedForPricingCall = isCurrencyFoundForSupplier(gdsTicketingSupplierConfig, fbRequestBean.getAgencyCurrency());
				CallLog.info(0, logStr + "For confirmFlightFareAfterPayClick serviceVendor = " + serviceVendor + " ||  proceedForPricingCall ==> " + proceedForPricingCall);
				if (proceedForPricingCall) {
					// The chosen config's deal codes become the booking's deal codes. Unlike
					// fareConfirm, no ticketingDealCodes are set.
					fareConfirmRequestBean.getFlightBookingRequestBean().setDealCodes(gdsTicketingSupplierConfig.getDealCodes());
					FlightService flightconnectorObject = FlightConnectorFactory.getFlightConnectorObj(gdsTicketingSupplierConfig, fareConfirmRequestBean, responseBean);
					CallLog.info(0, logStr + "confirmFlightFareAfterPayClick Connector Obj Created " + flightconnectorObject.getClass() + " for service:" + requestBean.getServiceName());

					// The after-pay-click call requires the outer service name to equal
					// fareConfirmAfterPayClick exactly.
					if ((flightconnectorObject != null) && (requestBean.getServiceName().equals(ProductEnum.Flight.fareConfirmAfterPayClick.toString()))) {
						flightconnectorObject.getConfirmFlightFareResultAfterPayClick(serviceResponseBean);
					}
				} else {
					FareConfirmResponseBean error_fareConfirmResponseBean = new FareConfirmResponseBean();
					error_fareConfirmResponseBean.setErrorCode("ERR_CURR_NOT_FOUND_01");
					error_fareConfirmResponseBean.setErrorMessage("Not able to price due to conversion rate not found From (" + gdsTicketingSupplierConfig.getSupplierCurrency() + ") To (" + fbRequestBean.getAgencyCurrency() + ") for credential - " + gdsTicketingSupplierConfig.getCredentialName());
					error_fareConfirmResponseBean.getErrorList().addAll(createErrorCodeList(error_fareConfirmResponseBean.getErrorCode(), error_fareConfirmResponseBean.getErrorMessage(), "Pricing", serviceVendor));
					serviceResponseBean.setResponseBean(error_fareConfirmResponseBean);
				}

			}
		} catch (Exception e) {
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("confirmFlightFareAfterPayClick Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}

	}

	/**
	 * Issues tickets for segments of an imported PNR, through Amadeus/Galileo only. Under
	 * search-PCC ticketing the SEARCH config is used; otherwise an organization entry of a
	 * TICKETING config matching the requested ticketing PCC id, falling back to that TICKETING
	 * config. No currency check is made before the call, and non-GDS vendors are not handled.
	 */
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
				if (isGDSCase && isTicketingPCCFound && (gdsTicketingSupplierConfig != null)) {

					FlightService flightconnectorObject = FlightConnectorFactory.getFlightConnectorObj(gdsTicketingSupplierConfig, importPnrTicketRequestBean, responseBean);
					CallLog.info(0, logStr + "TICKETING Flight Connector Obj Created for Oneway|Multicity booking: " + flightconnectorObject.getClass() + " for service:" + requestBean.getServiceName());

					// The call requires the outer service name to equal issueTicketImportPNR
					// exactly.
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



	/**
	 * Prices selected segments of an imported PNR through Amadeus/Galileo, with the same two-PCC
	 * rule as confirmFlightFare: the SEARCH config prices, and the TICKETING choice supplies
	 * ticketing deal codes. The agency currency is copied onto the request and used in every
	 * currency check. Non-GDS providers, or an empty supplier list, leave the shared response
	 * untouched.
	 */
	public void importPNRGetSegmentPricing(ServiceRequestBean serviceRequestBean){
		String method=this.className+"[importPNRGetSegmentPricing]";
		
		CallLog.info(0,"Inside importPNRGetSegmentPricing Case");
		AbstractResponseBean responseBean=new ImportPNRPricingResponseBean();
		ImportPNRPricingRequestBean segmentPricingReq=(ImportPNRPricingRequestBean)serviceRequestBean.getRequestBean();
		segmentPricingReq.setCurrency(serviceRequestBean.getServiceConfigModel().getCurrencyCode());	
		List<SupplierConfigModal> supplierList = serviceRequestBean.getServiceConfigModel().getSupplier();
		String flightVendor = segmentPricingReq.getServiceProvider();
		//check if search supplier config list is not empty then do below code.
		if(supplierList != null && !supplierList.isEmpty()){
		boolean isSearchPCCFound = false,isTicketingPCCFound=false,isGDSVendorFound=false;
		SupplierConfigModal searchPCCInfo = null,ticketingPCCInfo=null;
		try {
				CallLog.info(0,method+" importPNRPricingRequestBean serviceProviderList Size==>"+supplierList.size());
				for(SupplierConfigModal supplierConfigModal : supplierList){
					CallLog.info(0,method+"------------>"+supplierConfigModal.getSupplierName()+flightVendor);
						// The vendor match and the GDS test are combined, so non-GDS configs are
						// passed over without any call.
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
									// The sector runs from the first segment's origin to the last
									// segment's destination, with the first segment's marketing
									// carrier as the airline. Example: segments DEL-DXB and
									// DXB-LHR on EK look for an entry with DEL, LHR and EK. An
									// empty segment list throws into the catch.
									String marketingCarrier=segmentPricingReq.getOptionSegmentBeanList().get(0).getMarketingCarrier();
									CallLog.info(5, method+" importPNRGetSegmentPricing Marketing Carrier = "+ marketingCarrier);
									for(OrganizationTicketPccModal organizationTicketPccModal : organizationTicketPccModals){
										if(isAirline_SectorWiseTicketingPCCFound(segmentPricingReq.getOptionSegmentBeanList().get(0).getOrigin(), 
												segmentPricingReq.getOptionSegmentBeanList().get(segmentPricingReq.getOptionSegmentBeanList().size()-1).getDestination(),
												marketingCarrier, organizationTicketPccModal)){
											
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
											
											break;
										}
									}
									
									// no airline/sector specific PCC matched: fall back to the supplier's own ticketing config
									if(!isTicketingPCCFound || ticketingPCCInfo == null){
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

							// Both currency checks must pass. The ticketing deal codes are set
							// even when no SEARCH config exists, in which case no pricing call is
							// made.
							if (proceedToPriceSearchPCC && proceedToPriceTicketPCC) {
								segmentPricingReq.setTicketingDealCodes(ticketingPCCInfo.getDealCodes());
								if (isSearchPCCFound && searchPCCInfo != null) {
									segmentPricingReq.setDealCodes(searchPCCInfo.getDealCodes());
									FlightService flightService = FlightConnectorFactory
											.getFlightConnectorObj(searchPCCInfo, ticketingPCCInfo, segmentPricingReq, responseBean);
									CallLog.info(0, method
											+ " Flight Connector Obj Created to Get Segment Pricing After Import PNR : "
											+ flightService.getClass() + " for service :"
											+ serviceRequestBean.getServiceName());
									if (flightService != null)
										flightService.getPricingOfSelectedSegmentAfterImportPNR(serviceResponseBean);
								}
							} else {
								if (!proceedToPriceSearchPCC) {
									// A new bean replaces the one handed to the factory, only on
									// this error path; it carries the currency error for the
									// search PCC.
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
							// Reached when the GDS vendor has no TICKETING config; pricing then
							// uses the search PCC alone.
							CallLog.info(0, method + "oneway|multicity inside case ticketing PCC not configured..");
							if (isSearchPCCFound && searchPCCInfo != null) {
								boolean proceedToPriceSearchPCC = isCurrencyFoundForSupplier(searchPCCInfo,
										segmentPricingReq.getCurrency());
								CallLog.info(0, method + "For importPNRGetSegmentPricing serviceVendor = "
										+ flightVendor + " || proceedForPricingCallSearchPCC ==> "
										+ proceedToPriceSearchPCC);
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
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, method+"importPNRGetSegmentPricing Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
		}
	}




	/**
	 * Prices imported PNR segments again after the pay click, using one ticketing-side config: the
	 * SEARCH config under search-PCC ticketing, otherwise an organization entry matching the
	 * requested ticketing PCC id, or the generic TICKETING config. A currency check on that config
	 * comes first, and its deal codes become the request's deal codes. Non-GDS providers are not
	 * handled.
	 */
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

				for (SupplierConfigModal eachConfig : serviceProviderList) {
					CallLog.info(0, new StringBuilder(String.valueOf(logStr)).append("------------>")
							.append(eachConfig.getSupplierName()).append(serviceVendor).toString());
					if (serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {

						if ("Amadeus_Galileo".contains(eachConfig.getSupplierName())) {

							CallLog.info(
									0, new StringBuilder(String.valueOf(logStr)).append("eachConfig.getPccType():")
											.append(eachConfig.getPccType()).toString());

							isGDSCase = true;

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
										// The first segment's marketing carrier is only logged.
										// Selection here uses the credential id, not the sector.
										String airline = importPNRPricingRequestBean
												.getOptionSegmentBeanList().get(0).getMarketingCarrier();
										CallLog.info(5, new StringBuilder(String.valueOf(logStr))
												.append(" importPNRGetSegmentPricingAfterPayClick Marketing Carrier = ")
												.append(airline).toString());
										for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {

											if (importPNRPricingRequestBean.getTicketingPCCId()
													.equals(String.valueOf(orgTicketPccModal.getCredentialId()))) {
												CallLog.info(5, new StringBuilder(String.valueOf(logStr)).append(
														"Amadeus importPNRGetSegmentPricingAfterPayClick plating carrier ticketing PCC = ")
														.append(orgTicketPccModal.getCredentialId()).toString());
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

				// One pricing call after the loop, only for a GDS vendor with a chosen config;
				// otherwise nothing is written.
				if (isGDSCase && isTicketingPCCFound && ticketingConfig != null) {

					proceedForPricingCallTicketingPCC = isCurrencyFoundForSupplier(ticketingConfig,
							importPNRPricingRequestBean.getCurrency());
					CallLog.info(0,
							new StringBuilder(String.valueOf(logStr))
									.append("For importPNRGetSegmentPricingAfterPayClick serviceVendor = ")
									.append(serviceVendor).append(" || proceedForPricingCallTicketPCC ==> ")
									.append(proceedForPricingCallTicketingPCC).toString());
					if (proceedForPricingCallTicketingPCC) {
						importPNRPricingRequestBean.setDealCodes(ticketingConfig.getDealCodes());
						FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(ticketingConfig,
								importPNRPricingRequestBean, importPNRPricingResponseBean);
						CallLog.info(0,
								new StringBuilder(String.valueOf(logStr))
										.append("importPNRGetSegmentPricingAfterPayClick Flight Connector Obj Created Pricing : ")
										.append(flightConnectorObj.getClass()).append(" for service:")
										.append(requestBean.getServiceName()).toString());
						// The call requires the outer service name to equal
						// importPNRPricingAfterPayClick exactly.
						if (flightConnectorObj != null && requestBean.getServiceName()
								.equals(ProductEnum.Flight.importPNRPricingAfterPayClick.toString())) {
							flightConnectorObj.getPricingOfSelectedSegmentAfterImportPNRAfterPayClick(serviceResponseBean);
						}
					} else {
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
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg(
					"importPNRGetSegmentPricingAfterPayClick Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0,
					new StringBuilder(String.valueOf(logStr)).append("Excetion :").append(e.getMessage()).toString());
			CallLog.printStackTrace(0, e);
		}

	}

	/**
	 * Pays for and tickets a held booking. Amadeus/Galileo use the SEARCH or TICKETING config
	 * whose PCC id equals the requested ticketing PCC id, or else an organization entry that
	 * matches both the booking's sector and plating carrier and that PCC id; there is no generic
	 * fallback. Other vendors get getFlightBookingResult with each matching config.
	 */
	public void issueTicketForHoldPNR(ServiceRequestBean requestBean) {

		String logStr = className + "[issueTicketForHoldPNR]";
		CallLog.info(0, "Inside issueTicketForHoldPNR Case");

		AbstractResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		FlightBookingRequestBean flightBookingRequestBean = (FlightBookingRequestBean) requestBean.getRequestBean();

		String serviceVendor = "";

		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();

		CallLog.info(
				0, new StringBuilder(String.valueOf(logStr)).append("issueTicketForHoldPNR serviceProviderList Size==>")
						.append(serviceProviderList.size()).toString());
		CallLog.info(0, new StringBuilder(String.valueOf(logStr)).append("issueTicketForHoldPNR ticketingPCC ID ==>")
				.append(flightBookingRequestBean.getTicketingPCCId()).toString());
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
						boolean isContains = "Amadeus_Galileo".contains(eachConfig.getSupplierName());
						CallLog.info(0, new StringBuilder(String.valueOf(logStr))
								.append("inside issueTicketForHoldPNR case contains value = ").append(isContains)
								.toString());

						if (isContains) {

							isGDSCase = true;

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

												// Both tests must pass, sector and airline first and
												// then credential id. Example: a BOM to DXB booking
												// on EK with ticketing PCC id 301 needs an entry for
												// BOM, DXB and EK whose credential id is 301.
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
							FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(eachConfig,
									flightBookingRequestBean, flightBookingResponseBean);
							CallLog.info(
									0, new StringBuilder(String.valueOf(logStr))
											.append(" Flight Connector Obj Created for issueTicketForHoldPNR : ")
											.append(flightConnectorObj.getClass()).append(" for service:")
											.append(flightBookingRequestBean.getServiceName()).toString());

							// Non-GDS vendors are sent the booking call, not a ticketing call, and
							// only when the outer service name equals payAndTicketHoldPNR exactly.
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
						// For GDS vendors the chosen PCC issues the ticket through
						// issueTicketForBookAndHoldPNR.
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

	
	/**
	 * Reports whether the held PNR's ticketing PCC is configured, without calling a connector. It
	 * uses the same selection as issueTicketForHoldPNR, then sets Success when a config was found
	 * and Failed with the ticketing PCC message otherwise, including for any vendor outside
	 * Amadeus/Galileo. No response bean is set.
	 */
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
			if(serviceProviderList!=null && !serviceProviderList.isEmpty()){
				boolean isTicketingPCCFound=false;
				boolean isGDSCase=false;
				
				for (SupplierConfigModal eachConfig : serviceProviderList) {
					CallLog.info(0, logStr + "checkTicketPCCExistForHoldPNR eachConfig SupplierName = "+eachConfig.getSupplierName()+" || eachConfig PccType==>"+eachConfig.getPccType());
				
					if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName())) {
						boolean isContains="Amadeus_Galileo".contains(eachConfig.getSupplierName());
						CallLog.info(0, logStr+"inside checkTicketPCCExistForHoldPNR case contains value = "+isContains);
						
						if(isContains){
							isGDSCase=true;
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
											// An entry must match the booking's origin,
											// destination and plating carrier, and also have the
											// requested PCC id as its credential id.
											if(isAirline_SectorWiseTicketingPCCFound(flightBookingRequestBean.getOrigin(), flightBookingRequestBean.getDestination(), airline, orgTicketPccModal)){
												if(flightBookingRequestBean.getTicketingPCCId().equals(String.valueOf(orgTicketPccModal.getCredentialId()))){
													CallLog.info(5, logStr+"Amadeus checkTicketPCCExistForHoldPNR issue ticket with orgTicketPccModal for booking reference = "+flightBookingRequestBean.getFbBookingReference()+" plating carrier ticketing PCC = "+orgTicketPccModal.getCredentialId());
													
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
	/**
	 * Fetches fare rules only through the Amadeus/Galileo SEARCH configs of the booking's vendor,
	 * and each such config writes into the shared response. Other vendors and TICKETING configs
	 * are skipped without a status.
	 */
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
	 * Builds a new list holding a single WsErrorBean with the given code, description, service
	 * name and vendor; callers append it to a response's error list. Example: the code
	 * ERR_CURR_NOT_FOUND_01, service Pricing and vendor Indigo give one entry carrying those
	 * values.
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
	
	/**
	 * Second entry point, for services that continue from an earlier response. Only issueTicket,
	 * matched ignoring case, is handled, and the earlier response bean is passed on to
	 * getFlightTicketIssueResult. Any other name returns the shared response unchanged.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,
			AbstractResponseBean earlierResponseBean) {
		String logStr=className+"[resolveProduct_MethodUsingModelPreviousResponse]";
		CallLog.info(0, logStr+" Inside Method ");
		CallLog.info(0, logStr+"ServiceName= "+serviceRequestBean.getServiceName());
		
		try {
			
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
	 * Case-insensitive match of origin, destination and airline against one organization ticketing
	 * PCC entry; all three must agree. Example: DEL, DXB and EK match an entry for del, dxb and
	 * ek, but not one for DXB to DEL. A null argument throws inside the try and gives false.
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
	 * Decides whether a supplier's prices can be shown in the agency currency. Both currencies
	 * must be present. Equal codes, ignoring case, pass directly; different codes pass only when a
	 * rate was found and is not zero. Example: supplier USD, agency INR, rate found at 83.1 gives
	 * true; with a rate of 0.0 it gives false.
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
			// A null config throws when it is read; the error is logged and the result stays
			// false.
			CallLog.error(100,"Error inside isCurrencyFoundForSupplier :: error cause = "+e);
			CallLog.printStackTrace(5, e);
		}
		
		return proceedForCall;
	}
	
	/**
	 * Builds round-trip options from one supplier's separate onward and return results. An onward
	 * and a return option are paired when they have the same plating carrier and bundled service
	 * name and IndigoUtil.getHour of the return departure and the onward arrival exceeds 2. Each
	 * pair's fares, taxes, durations and actual totals are summed, and the new options are
	 * appended to the bean's existing round-trip list.
	 */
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
			// The nested loops try every pair, so 3 onward and 4 return options that all qualify
			// give 12 round-trip options. The results are neither deduplicated nor sorted.
			for (int i=0;i<onwardFlightOptions.size();i++) {
				for (int j=0;j<returnFlightOptions.size();j++) {
					if((onwardFlightOptions.get(i).getPlatingCarrier().equalsIgnoreCase(returnFlightOptions.get(j).getPlatingCarrier())) && (onwardFlightOptions.get(i).getBundledServiceName().equalsIgnoreCase(returnFlightOptions.get(j).getBundledServiceName()))) {
						// Each timestamp is the date, the letter T, then the time: the last onward
						// leg's arrival and the first return leg's departure. An option with no
						// legs throws, and because the method declares throws Exception the
						// exception reaches the caller.
						onwardArrDate=onwardFlightOptions.get(i).getFlightlegs().get(onwardFlightOptions.get(i).getFlightlegs().size()-1).getArrDate();
						onwardArrTime=onwardFlightOptions.get(i).getFlightlegs().get(onwardFlightOptions.get(i).getFlightlegs().size()-1).getArrTime();
						onwardArrDate=onwardArrDate +"T"+onwardArrTime;
						returnDeptDate=returnFlightOptions.get(j).getFlightlegs().get(0).getDepDate();
						returnDeptTime=returnFlightOptions.get(j).getFlightlegs().get(0).getDepTime();
						returnDeptDate=returnDeptDate +"T"+returnDeptTime;
						if (IndigoUtil.getHour(returnDeptDate, onwardArrDate)>2) {
							roundTripFlightOption= new RoundTripFlightOption();
							roundTripFlightOption.setOnwardFlightOption(onwardFlightOptions.get(i));
							roundTripFlightOption.setReturnFlightOption(returnFlightOptions.get(j));
							// Example: onward key A1 and return key B2 give the key
							// RoundTrip|A1|B2.
							roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOptions.get(i).getFlightOptionKey()+"|"+returnFlightOptions.get(j).getFlightOptionKey());
							roundTripFlightOption.setTotalJourneyFare(onwardFlightOptions.get(i).getTotalFare()+returnFlightOptions.get(j).getTotalFare());
							// The cabin is set to ECONOMY for every combined option whatever the
							// legs carry, and the plating carrier below is the supplier argument,
							// not an airline code.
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
							// The currency is taken from the onward fare only, and the sums above
							// add the two fares as they are.
							roundTripFlightOption.setCurrency(onwardFlightOptions.get(i).getFlightFare().getCurrency());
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
		
		// getRoundTripFlightOptions must return a non-null list, because it is sized and appended
		// to even when no pair qualified.
		CallLog.info(0, "Before Adding "+supplier+"  Response RoundTrip Flight Option size:"+flightSearchResBean.getRoundTripFlightOptions().size());
		CallLog.info(0, supplier+" Response Round Flight Option size:"+roundTripFlightOptions.size());

		flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);
		
		return flightSearchResBean;

	}
}
