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

public class FlightUtil implements ServiceInterface{
	String className="[FlightUtil]";
	/**
	 * This response bean is a field, so one instance is shared by every call made on the same
	 * FlightUtil object. A status or error message set by an earlier call stays in place unless a
	 * later call overwrites it.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
	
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
					confirmFlightFare(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.fareConfirmAfterPayClick.toString())){
					confirmFlightFareAfterPayClick(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.calenderfare.toString())){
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
					checkTicketPCCExistForHoldPNR(serviceRequestBean);
				}
				else if(serviceRequestBean.getServiceName().equalsIgnoreCase(ProductEnum.Flight.seatAvailability.toString())){
					confirmSeatAvailability(serviceRequestBean);
				}
		}catch (Exception e)
		{
			CallLog.printStackTrace(0, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Exception Required service "+serviceRequestBean.getServiceName()+" is not available for " +serviceRequestBean.getProductType()+" Module");
		}
		return serviceResponseBean;
	}
	
	private static final String AMADEUS_GALILEO = "Amadeus_Galileo";  
	
	
	// Flight Search Call
	public void getFlightSearchResultNew(ServiceRequestBean requestBean) {
		 
		String logStr = className+"[getFlightSearchResultNew 1arg]";
		
		 
		CallLog.info(0,logStr);
		CallLog.info(100,logStr+"calling getFlightSearchResultNew method");

		FlightSearchResponseBean flightSearchResponseBean=new FlightSearchResponseBean();
		FlightSearchRequestBean flightSearchRequestBean= null;
		
		try
			{
				
				// Assigning Executor Start
				ThreadPoolExecutor executor=null;
				// Assigning Executor Ends
		
				List< SupplierConfigModal> serviceProviderList=requestBean.getServiceConfigModel().getSupplier();

				
				flightSearchRequestBean=(FlightSearchRequestBean)requestBean.getRequestBean();
				flightSearchRequestBean.setPreferedCurrency(requestBean.getServiceConfigModel().getCurrencyCode());
				CallLog.info(0,logStr+"Agency Currency==="+">"+flightSearchRequestBean.getPreferedCurrency());
				CallLog.info(0,logStr+"serviceProviderList Size==>"+serviceProviderList.size());
				

				// Checking the basic validations for a normal flight search call
				if(serviceProviderList==null || serviceProviderList.isEmpty())
				{
					serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
					serviceResponseBean.setErrorMsg("No Service Provider Is Configured For Flight Product");
					return ;
				}
				// Checking the basic validations for a normal flight search call Ends
				
				long keepAliveTime = 30;
				// The value serves two purposes: it is the idle keep-alive for the pool threads,
				// and it is the overall timeout passed to invokeAll. One-way searches get 40
				// seconds and every other trip type gets 60, so the initial 30 is always replaced.
				if(flightSearchRequestBean.getTripType().equalsIgnoreCase("Oneway")){
					keepAliveTime = 40;
				}else{
					keepAliveTime = 60;;
				}
				ArrayBlockingQueue<Runnable> queue=null;
				List<Callable<String>> callableTasks = new ArrayList<Callable<String>>();
				int executorPoolSize=0;
				CallLog.info(100,logStr+"After Creating ThreadPoolExecutor For New Request");
				boolean isCabinSearchAllowed=false,isTripTypeSearchAllowed=false,isSearchAllowed=false,proceedForCall=false;
				long timeStart = System.currentTimeMillis();
				boolean isFinallySearchAllowedForVendor = false;
				// Each supplier becomes at most one task, and only suppliers that pass every check
				// are queued.
				for (SupplierConfigModal eachElement : serviceProviderList) {
					
					// The flag is reset for each supplier so that one supplier's result does not
					// carry over to the next. It is only logged and does not decide whether a task
					// is queued.
					isFinallySearchAllowedForVendor = false;
					
					CallLog.info(0,logStr+" SupplierName = "+eachElement.getSupplierName()+"||PccType==>"+eachElement.getPccType());
					// This is a substring test against "Amadeus_Galileo", not an equality test.
					// Supplier names "Amadeus" and "Galileo" both take this branch.
					boolean isContains = AMADEUS_GALILEO.contains(eachElement.getSupplierName());
					if(isContains){
						// Suppliers on this branch are searched only when their PCC type is
						// SEARCH. Cabin class and trip type are not checked for them.
						if(eachElement.getPccType()!=null && eachElement.getPccType().equalsIgnoreCase("SEARCH")){
							
							CallLog.info(0,logStr+" Inside Search Check SupplierName = "+eachElement.getSupplierName()+" ||  PccType==>"+eachElement.getPccType());
							
							isSearchAllowed=isSearchIsAllowedForVendor(requestBean.getRequestBean(), eachElement);
							// Suppliers are skipped when they cannot serve the agency's preferred
							// currency, which was set from the service config above.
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
										// This counter is increased once per queued task, so it
										// always equals callableTasks.size(). It sizes both the
										// pool and the queue.
										executorPoolSize++;
										// Every task receives the same response bean, so all
										// suppliers write their results into that single shared
										// instance.
										FlightThread flightThread=new FlightThread(eachElement, requestBean.getRequestBean(),flightSearchResponseBean);
										flightThread.setSleepTime(1000l);
										callableTasks.add(flightThread);
										CallLog.info(0, "Callable Task List Size =  "+callableTasks.size());
										long endTime = System.currentTimeMillis();	
										CallLog.error(0,logStr+"GDS completed time for vendor:"+ eachElement.getSupplierName()+" time:"+(endTime-startTime));
									}
								}else{
									// Amadeus currency not found.
									if(eachElement.getSupplierName().equalsIgnoreCase("Amadeus")){
										flightSearchResponseBean.setAmadeusCurrConversionFound(false);
									}
								}
							}
						}
					}else if(!isContains){
						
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
								// Per-carrier flags are set only for these names. Other suppliers
								// that fail the currency check are skipped without any flag being
								// set.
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

				
				String timeLogs="";
				
				try {	

					CallLog.info(0, "Executor Pool Size =>>>>>  " + executorPoolSize);
					// The queue capacity and the fixed pool size both equal the task count, so
					// each task gets its own thread immediately and nothing waits in the queue.
					queue=new ArrayBlockingQueue<Runnable>(executorPoolSize);
					executor = new ThreadPoolExecutor(executorPoolSize,executorPoolSize,
							keepAliveTime,TimeUnit.SECONDS,queue);
					 
					// invokeAll blocks until every task has finished or the timeout has passed;
					// any task still running at the timeout is cancelled. Results are not read
					// from the returned futures. They come only from what the tasks wrote into the
					// shared response bean.
					executor.invokeAll(
							callableTasks, keepAliveTime,TimeUnit.SECONDS);
					
					executor.shutdown();
					CallLog.info(0, "Search Availability Case Trip Type = " + flightSearchRequestBean.getTripType());
					CallLog.info(0, "Finally Callable Task List Size =>>>>>>>>  " + callableTasks.size());
					// The time log has the format [trip type || origin~destination~onward
					// date~return date~adults-children-infants], followed by the per-supplier logs
					// and the total elapsed time. One-way searches print N/A for the return date.
					// For example, a one-way search with 2 adults, 1 child and no infants ends its
					// bracket with "~N/A~2-1-0]".
					if(flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
						
						long timeEnd= System.currentTimeMillis(); 
						timeLogs="[Oneway || "+flightSearchRequestBean.getOrigin()+"~"+flightSearchRequestBean.getDestination()+"~"+flightSearchRequestBean.getOnwardDate()+"~N/A"+"~"+
								flightSearchRequestBean.getNoOfAdults()+"-"+flightSearchRequestBean.getNoOfChilds()+"-"+
								flightSearchRequestBean.getNoOfInfants()+"]"+
								flightSearchResponseBean.getTimeLogs()+
						"[Complete#"+(timeEnd-timeStart)+"]";
						 
						CallLog.info(0, timeLogs);
						CallLog.info(106, timeLogs);
						
						
					}else if(flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
						
						long timeEnd= System.currentTimeMillis(); 
						// Unlike the one-way format, the supplier time logs here are wrapped in
						// their own brackets.
						timeLogs= "[RoundTrip || "+flightSearchRequestBean.getOrigin()+"~"+flightSearchRequestBean.getDestination()+"~"+flightSearchRequestBean.getOnwardDate()+"~"+flightSearchRequestBean.getReturnDate()+"~"+
								flightSearchRequestBean.getNoOfAdults()+"-"+flightSearchRequestBean.getNoOfChilds()+"-"+
								flightSearchRequestBean.getNoOfInfants()+"]["+flightSearchResponseBean.getTimeLogs()+
						"][Complete#"+(timeEnd-timeStart)+"]";
						 
						CallLog.info(0, timeLogs);
						CallLog.info(106, timeLogs);
						
						
					}else if(flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
						
						long timeEnd= System.currentTimeMillis(); 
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
					CallLog.error(100, "Inside Executor Processing Exception :: " + ex);
					CallLog.printStackTrace(100, ex);					 
				} finally {
					// shutdownNow interrupts any task threads still running, so no supplier call
					// outlives this request. It runs even when invokeAll throws.
					executor.shutdownNow();
					CallLog.info(0, "executor.isTerminated() ==== " + executor.isTerminated());
					CallLog.info(0, "executor.isShutdown() ===== " + executor.isShutdown());
					// isTerminated may still be false immediately after shutdownNow while
					// interrupted threads are unwinding. A second call only repeats the interrupt
					// and does not wait.
					if (!executor.isTerminated()) {
						CallLog.info(0, "Still thread not terminated calling shutdownnow again");
						executor.shutdownNow();
						CallLog.info(0, "after retrying executor.isTerminated() = " + executor.isTerminated());
					}
				}
				  
				// The trip type is copied from the request so the caller can tell which result
				// layout to expect.
				flightSearchResponseBean.setTripType(((FlightSearchRequestBean)requestBean.getRequestBean()).getTripType());
				// This overwrites any time log the tasks accumulated in the bean with the combined
				// line built above. The line is empty when the trip type matched none of the three
				// formats.
				flightSearchResponseBean.setTimeLogs(timeLogs);
				serviceResponseBean.setResponseBean(flightSearchResponseBean);
				
				
		}catch (Exception e){
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");
			CallLog.error(0, logStr+"Excetion :" +e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}
	
	
	
}
