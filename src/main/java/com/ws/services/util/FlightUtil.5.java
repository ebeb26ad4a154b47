package com.ws.services.util;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.flight.factory.FlightConnectorFactory;
import java.util.Date;
import java.util.List;

import org.dom4j.Element;

/**
 * Flight service helper, including the service quote lookup and the vendor,
 * trip type, cabin class and date checks used when choosing the suppliers
 * that take part in a search.
 */
public class FlightUtil implements ServiceInterface
{
	String className = "[FlightUtil]";
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean(); 

	/**
	 * Calls the quote lookup on every configured supplier whose name equals the requested vendor,
	 * ignoring case. Results and failures are written to the shared serviceResponseBean field, so
	 * every matching supplier writes into the same bean.
	 */
	public void getFlightServiceQuoteResult(ServiceRequestBean requestBean)
	{
		String logStr = className+"[getFlightServiceQuoteResult]";

		CallLog.info(0, " >>>>>>>>>>>> Inside getFlightServiceQuoteResult Case");
		
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		
		AbstractResponseBean retrieveServiceQuotesResponseBean = new RetrieveServiceQuotesResponseBean();		
		RetrieveServiceQuotesRequestBean retrieveServiceQuotesRequestBean = (RetrieveServiceQuotesRequestBean)requestBean.getRequestBean();
				
		String serviceVendor = retrieveServiceQuotesRequestBean.getServiceVendor();	
		
		CallLog.info(0, "Inside getFlightServiceQuoteResult Case serviceVendor = "+serviceVendor);
				
		try
        {
			// A null or empty vendor, or no configured suppliers, makes no call and leaves the
			// response bean untouched.
			if(serviceVendor != null && (!serviceVendor.isEmpty()) && serviceProviderList != null && (! serviceProviderList.isEmpty()))
			{
				CallLog.info(0, logStr +"ServiceProviderList Size==>"+ serviceProviderList.size());
				
				for (SupplierConfigModal supplierConfigModel : serviceProviderList)
				{
					if (supplierConfigModel.getSupplierName().equalsIgnoreCase(serviceVendor))
					{
						// do this call only if pccType is TICKETING for Amadeus and GALILEO
						if("Amadeus_Galileo".contains(supplierConfigModel.getSupplierName()))
						{
							// Amadeus and Galileo suppliers whose pcc is not TICKETING are skipped
							// without changing the response.
							if(supplierConfigModel.getPccType() != null && supplierConfigModel.getPccType().equalsIgnoreCase("TICKETING"))
							{
								FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(supplierConfigModel,
										retrieveServiceQuotesRequestBean, retrieveServiceQuotesResponseBean);
								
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
			// Any exception from the connector marks the whole response as Failed, even when an
			// earlier supplier already answered.
			this.serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			this.serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");				
			CallLog.error(0, logStr + "Excetion :" + e.getMessage());
			CallLog.printStackTrace(0, e);
		}
	}

	/**
	 * Multi-city searches are refused for the LCC suppliers. All other suppliers and trip types
	 * are allowed. A null trip type throws NullPointerException here.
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
	 * Both ends are inclusive: with fromDate 1 Mar and toDate 10 Mar, 1 Mar, 5 Mar and 10 Mar all
	 * return true, and 11 Mar returns false.
	 */
	public boolean checkDateValidity(Date fromDate, Date toDate, Date dateTocheck) 
	{
		boolean isDateValid = false;
		
		// A null date throws inside the try, so it is logged and the method returns false instead
		// of propagating.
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
			CallLog.error(0, "Exception checkDateValidity while comparing dates :: error cause = " + ex);
			CallLog.printStackTrace(0, ex);
		}

		return isDateValid;
	}


	/**
	 * Only one-way and round-trip searches are filtered; every other trip type is allowed. First
	 * class and premium economy are refused for all LCCs. Business is refused for all LCCs except
	 * FlyDubai, because FlyDubai is absent from the business list.
	 */
	public boolean isSearchIsAllowedForCabinClass(AbstractRequestBean reqBean, SupplierConfigModal supplierConfigModalEle)
	{

		boolean flag=false;
		FlightSearchRequestBean flightSearchRequestBean = (FlightSearchRequestBean)reqBean;
		CallLog.info(100, "isSearchIsAllowedForCabinClass Vendor =" +supplierConfigModalEle);
		CallLog.info(100, "isSearchIsAllowedForCabinClass for Vendor ="+flightSearchRequestBean.getCabinClass());


		if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()))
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
			else if(("Spice_Indigo_AirArabia_AirArbia_").contains(supplierConfigModalEle.getSupplierName()) 
					&& flightSearchRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS"))
			{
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
	 * Decides whether this supplier takes part in a normal search. LCC suppliers are dropped for
	 * excluded-LCC, nearby-airport, multi-origin and multi-destination searches. Amadeus and
	 * Galileo take part only with a SEARCH pcc. Any other supplier name is refused.
	 */
	public boolean isSearchIsAllowedForVendor(AbstractRequestBean reqBean, SupplierConfigModal supplierConfigModalEle) 
	{
		boolean isAllowed = true;

		CallLog.info(0, "isSearchIsAllowedForVendor Vendor Value=" + supplierConfigModalEle.getSupplierName() + ":" + supplierConfigModalEle.isSearchAllowed());

		try 
		{
			// A supplier with search switched off in its configuration is refused before any
			// request fields are read.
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

				// The supplier name matches if it appears anywhere in this list, so part of a name
				// such as "Indigo" or "Arabia" also matches.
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

					// With preferred airlines given, an LCC supplier stays in only if one of its
					// own carrier codes is listed. For example, ["6E","AI"] keeps Indigo and drops
					// Spice. With no preferred airlines, the result stays true.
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
					// getPccType() is read without a null check, so a null pcc here ends in the
					// catch block.
					if (supplierConfigModalEle.getPccType().equalsIgnoreCase("SEARCH")) 
					{
						// check if preferred airline is only LCCs
						if (prefAirline != null && prefAirline.size() > 0) 
						{
							boolean isPreferredAirlineContainsGDS = false;
							for (String airlineCode : prefAirline) 
							{
								// FZ is not in this LCC code list, so a preference for FZ alone
								// still counts as a GDS carrier.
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
	 * Calendar-search variant of the vendor check. It has the same LCC filters but no air multi
	 * availability check.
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

				// The same preferred-airline rule as the normal search: an LCC stays in only for
				// its own carrier codes.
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
			
			// Only Amadeus or Galileo with a SEARCH pcc reach the preferred-airline check below.
			// Every other supplier returns true from the else branch.
			if("Amadeus_Galileo".contains(supplierConfigModalEle.getSupplierName()) && supplierConfigModalEle.getPccType().equalsIgnoreCase("SEARCH"))
			{
				// check if preferred airline is only LCCs
				if (prefAirline != null && prefAirline.size() > 0) 
				{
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
	 * Starts from false. Only Amadeus or Galileo with a SEARCH pcc, or a name found in
	 * "_FlyDubai_", end as true. The exact order of the assignments below means the later checks
	 * win over the earlier LCC check.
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

	public ServiceResponseBean resolveProduct_Method(Element informationElement, ServiceRequestBean serviceRequestBean)
	{		
		return null;
	}
}
