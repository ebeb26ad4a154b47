package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.BundledServiceOptionBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.IncludedServiesBean;
import com.ws.services.util.CallLog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

public class AirArbiaResponseUtil {


	public String className = "[AirArbiaResponseUtil]"; 

	/**
	 * Parses the bundled service options of an Air Arabia price response,
	 * taking the ond sequence from the AABundledServiceExt element.
	 * 
	 * @param airArbiaFairResponce
	 * @param airArabiaCredentials
	 * @return
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public List<BundledServiceOptionBean> parseBundledFareFareConfirmation(
			String airArbiaFairResponce,
			Map<String,String> airArabiaCredentials
			) {

		// Parsing and finding the Body and OTA_AirPriceRS elements happen outside the try block. A
		// missing response or element there is thrown to the caller rather than logged.
		Document airArbiaFairDocument = ParamMappingUtil
				.parseXML(airArbiaFairResponce);
		Element rootFairEle = airArbiaFairDocument.getRootElement();

		Namespace envelopeNamespace = Namespace
				.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace nsFlight = Namespace
				.getNamespace("http://www.opentravel.org/OTA/2003/05");
		// The Body child is looked up in the root element's own namespace, so any SOAP envelope
		// prefix or URI works. The envelope namespace declared above is not used for this lookup.
		Element subElePrice = rootFairEle.getChild("Body",
				rootFairEle.getNamespace());
		subElePrice = subElePrice.getChild("OTA_AirPriceRS", nsFlight);



		FlightFare flightFare = null;
		double totalFareOf = 0.0, totalBaseFareOf = 0.0;
		DecimalFormat df = new DecimalFormat("#.00");

		// Currency rate and supplier currency from the supplier credentials.
		String currencyRate = airArabiaCredentials.get("currencyRate");
		String supplierCurrency = airArabiaCredentials.get("currency");

		List<Element> pricedItinerariesList = subElePrice.getChildren(
				"PricedItineraries", nsFlight);
		List<BundledServiceOptionBean> includedServiesBeanList=new ArrayList<BundledServiceOptionBean>();

		// Any failure inside this block is logged and stops parsing. The options collected so far
		// are still returned, so the caller may get a partial list.
		try {

			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				List<Element> pricedItineraryList = airItineraryEle
						.getChildren("PricedItinerary", nsFlight);
				Element airItineraryPriceEle = null;
				for (int i = 0; i < pricedItineraryList.size(); i++) {
					airItineraryPriceEle = pricedItineraryList.get(i);
					
				}
				// Only the last PricedItinerary of each PricedItineraries reaches this point,
				// because the loop above overwrites the element on every pass. If the list is
				// empty, the element stays null and the NullPointerException is caught below.
				List<Element> airItineraryList = airItineraryPriceEle
						.getChildren("AirItinerary", nsFlight);
				
				for (int i = 0; i < airItineraryList.size(); i++) {
					Element airItineraryElem = airItineraryList.get(i);
					List<Element> originDestinationOptionsList = airItineraryElem
							.getChildren("OriginDestinationOptions", nsFlight);
					for (int j = 0; j < originDestinationOptionsList.size(); j++) {
						// Uses only the first AABundledServiceExt under each
						// OriginDestinationOptions. If it is absent, getChild returns null and the
						// next line throws, which ends parsing through the catch.
						Element aABundledServiceExtEle = originDestinationOptionsList.get(j).getChild("AABundledServiceExt", nsFlight);
						List<Element> bundledServiceList=aABundledServiceExtEle.getChildren("bundledService", nsFlight);
						BundledServiceOptionBean bundledServiceOptionBean=null;
						for (int k = 0; k < bundledServiceList.size(); k++) {
							bundledServiceOptionBean=new BundledServiceOptionBean();
							// The ond sequence is copied as text from the extension element's
							// attribute. It is null when the attribute is missing.
							bundledServiceOptionBean.setApplicableOndSequence(aABundledServiceExtEle.getAttributeValue("applicableOndSequence"));
							bundledServiceOptionBean.setBunldedServiceId(bundledServiceList.get(k).getChildText("bunldedServiceId", nsFlight));
							bundledServiceOptionBean.setBundledServiceName(bundledServiceList.get(k).getChildText("bundledServiceName", nsFlight));
							bundledServiceOptionBean.setPerPaxBundledFee(bundledServiceList.get(k).getChildText("perPaxBundledFee", nsFlight));
							bundledServiceOptionBean.setBookingClasses(bundledServiceList.get(k).getChildText("bookingClasses", nsFlight));
							bundledServiceOptionBean.setDescription(bundledServiceList.get(k).getChildText("description", nsFlight));
							List<Element> includedServiesList=bundledServiceList.get(k).getChildren("includedServies", nsFlight);
							IncludedServiesBean includedServiesBean=null;
							// Each included service becomes its own bean, in document order. An
							// option with no includedServies elements gets an empty list, not
							// null.
							List<IncludedServiesBean> includedList=new ArrayList<IncludedServiesBean>();
							for(int l=0;l<includedServiesList.size();l++){
								includedServiesBean=new IncludedServiesBean();
								includedServiesBean.setIncludedServies(includedServiesList.get(l).getValue());
								includedList.add(includedServiesBean);
							}
							bundledServiceOptionBean.setIncludedServies(includedList);
							includedServiesBeanList.add(bundledServiceOptionBean);
						}
					}
			
				}
			}
		}catch (Exception e) {

			// The exception is logged twice, once by its toString and once by its message, before
			// the stack trace. Both entries use the same parseBundledFare tag in every method of
			// this class.
			CallLog.info(
					9,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e);
			CallLog.info(
					9,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e.getMessage());

			CallLog.printStackTrace(9, e);
		}

		// Never null. The list is empty when no PricedItineraries are present or when the first
		// option fails to parse.
		return includedServiesBeanList;
	}
	
	
	
	/**
	 * Parses the onward (first AABundledServiceExt) and return (second
	 * AABundledServiceExt) bundled service options of a round trip price
	 * response.
	 * 
	 * @param airArbiaFairResponce
	 * @param airArabiaCredentials
	 * @return
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public List<BundledServiceOptionBean> parseBundledFareRound(
			String airArbiaFairResponce,
			Map<String,String> airArabiaCredentials
			) {

		Document airArbiaFairDocument = ParamMappingUtil
				.parseXML(airArbiaFairResponce);
		Element rootFairEle = airArbiaFairDocument.getRootElement();

		Namespace envelopeNamespace = Namespace
				.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace nsFlight = Namespace
				.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subElePrice = rootFairEle.getChild("Body",
				rootFairEle.getNamespace());
		subElePrice = subElePrice.getChild("OTA_AirPriceRS", nsFlight);



		DecimalFormat df = new DecimalFormat("#.00");

	

		List<Element> pricedItinerariesList = subElePrice.getChildren(
				"PricedItineraries", nsFlight);
		List<BundledServiceOptionBean> includedServiesBeanList=new ArrayList<BundledServiceOptionBean>();

		try {

			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				List<Element> pricedItineraryList = airItineraryEle
						.getChildren("PricedItinerary", nsFlight);
				Element airItineraryPriceEle = null;
				for (int i = 0; i < pricedItineraryList.size(); i++) {
					airItineraryPriceEle = pricedItineraryList.get(i);
					
				}
				List<Element> airItineraryList = airItineraryPriceEle
						.getChildren("AirItinerary", nsFlight);
				
				for (int i = 0; i < airItineraryList.size(); i++) {
					Element airItineraryElem = airItineraryList.get(i);
					List<Element> originDestinationOptionsList = airItineraryElem
							.getChildren("OriginDestinationOptions", nsFlight);
					for (int j = 0; j < originDestinationOptionsList.size(); j++) {
						// Round trips carry one AABundledServiceExt per direction. Index 0 is
						// treated as onward and index 1 as return, so document order decides
						// direction.
						List<Element> aABundledServiceExtEle = originDestinationOptionsList.get(j).getChildren("AABundledServiceExt", nsFlight);
						List<Element> bundledServiceList=null;
						List<Element> bundledServiceReturnList=null;
						if(aABundledServiceExtEle!=null){
						
							// getChildren returns a list, possibly empty. With no extension
							// element, get(0) throws IndexOutOfBoundsException, which is caught
							// below and ends parsing.
							if(aABundledServiceExtEle.get(0)!=null)
								bundledServiceList=aABundledServiceExtEle.get(0).getChildren("bundledService", nsFlight);
								
						
							// The size check lets a one way response yield onward options only,
							// leaving the return list null.
							if(aABundledServiceExtEle.size()>1)
								if(aABundledServiceExtEle.get(1)!=null)
									bundledServiceReturnList=aABundledServiceExtEle.get(1).getChildren("bundledService", nsFlight);
						
					
						BundledServiceOptionBean bundledServiceOptionBean=null;
							//For Onward
							if(bundledServiceList!=null){
								if(bundledServiceList.size()>0){
									for (int k = 0; k < bundledServiceList.size(); k++) {
										bundledServiceOptionBean=new BundledServiceOptionBean();
										// The ond sequence is fixed by position here ("0" onward,
										// "1" return) rather than read from the response as in
										// parseBundledFareFareConfirmation.
										bundledServiceOptionBean.setApplicableOndSequence("0");
										// Onward id and name are trimmed, so a missing
										// bunldedServiceId or bundledServiceName throws a
										// NullPointerException and stops parsing. The return
										// branch does not trim them.
										bundledServiceOptionBean.setBunldedServiceId(bundledServiceList.get(k).getChildText("bunldedServiceId", nsFlight).trim());
										bundledServiceOptionBean.setBundledServiceName(bundledServiceList.get(k).getChildText("bundledServiceName", nsFlight).trim());
										bundledServiceOptionBean.setPerPaxBundledFee(bundledServiceList.get(k).getChildText("perPaxBundledFee", nsFlight));
										bundledServiceOptionBean.setBookingClasses(bundledServiceList.get(k).getChildText("bookingClasses", nsFlight));
										bundledServiceOptionBean.setDescription(bundledServiceList.get(k).getChildText("description", nsFlight));
										List<Element> includedServiesList=bundledServiceList.get(k).getChildren("includedServies", nsFlight);
										IncludedServiesBean includedServiesBean=null;
										List<IncludedServiesBean> includedList=new ArrayList<IncludedServiesBean>();
										for(int l=0;l<includedServiesList.size();l++){
											includedServiesBean=new IncludedServiesBean();
											includedServiesBean.setIncludedServies(includedServiesList.get(l).getValue());
											// Only the last included service bean of an option
											// carries the option description. Earlier beans leave
											// it unset, and with no included services no bean
											// carries it.
											if((l+1)==includedServiesList.size())
												includedServiesBean.setIncludeServiceDesc(bundledServiceList.get(k).getChildText("description", nsFlight));
											includedList.add(includedServiesBean);
										}
										bundledServiceOptionBean.setIncludedServies(includedList);
										includedServiesBeanList.add(bundledServiceOptionBean);
									}
								}
							}
							
							BundledServiceOptionBean bundledServiceOptionBeanRet=null;
							
							//For Return
							if(bundledServiceReturnList!=null){ 
								
								if(bundledServiceReturnList.size()>0){
									for (int k = 0; k < bundledServiceReturnList.size(); k++) {
										bundledServiceOptionBeanRet=new BundledServiceOptionBean();
										// Return options are appended after all onward options of
										// the same OriginDestinationOptions. Callers must use the
										// ond sequence, not list position, to tell the two
										// directions apart.
										bundledServiceOptionBeanRet.setApplicableOndSequence("1");
										bundledServiceOptionBeanRet.setBunldedServiceId(bundledServiceReturnList.get(k).getChildText("bunldedServiceId", nsFlight));
										bundledServiceOptionBeanRet.setBundledServiceName(bundledServiceReturnList.get(k).getChildText("bundledServiceName", nsFlight));
										bundledServiceOptionBeanRet.setPerPaxBundledFee(bundledServiceReturnList.get(k).getChildText("perPaxBundledFee", nsFlight));
										bundledServiceOptionBeanRet.setBookingClasses(bundledServiceReturnList.get(k).getChildText("bookingClasses", nsFlight));
										bundledServiceOptionBeanRet.setDescription(bundledServiceReturnList.get(k).getChildText("description", nsFlight));
										List<Element> includedServiesList=bundledServiceReturnList.get(k).getChildren("includedServies", nsFlight);
										IncludedServiesBean includedServiesBean=null;
										List<IncludedServiesBean> includedList=new ArrayList<IncludedServiesBean>();
										for(int l=0;l<includedServiesList.size();l++){
											includedServiesBean=new IncludedServiesBean();
											includedServiesBean.setIncludedServies(includedServiesList.get(l).getValue());
											if((l+1)==includedServiesList.size())
												includedServiesBean.setIncludeServiceDesc(bundledServiceReturnList.get(k).getChildText("description", nsFlight));
											includedList.add(includedServiesBean);
										}
										bundledServiceOptionBeanRet.setIncludedServies(includedList);
										includedServiesBeanList.add(bundledServiceOptionBeanRet);
										
										
									}
								}
							}
					}
					}
				}
			}
		}catch (Exception e) {

			CallLog.info(
					9,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e);
			CallLog.info(
					9,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e.getMessage());

			CallLog.printStackTrace(9, e);
		}

		return includedServiesBeanList;
	}

	/**
	 * Parses the bundled service options of a price response, joining the
	 * included services of each option into one comma separated entry.
	 * 
	 * @param airArbiaFairResponce
	 * @param airArabiaCredentials
	 * @param flightSearchRequestBean
	 * @return
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public List<BundledServiceOptionBean> parseBundledFare(
			String airArbiaFairResponce,
			HashMap<String, String> airArabiaCredentials,
			FlightSearchRequestBean flightSearchRequestBean) {

		Document airArbiaFairDocument = ParamMappingUtil
				.parseXML(airArbiaFairResponce);
		Element rootFairEle = airArbiaFairDocument.getRootElement();

		Namespace envelopeNamespace = Namespace
				.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace nsFlight = Namespace
				.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subElePrice = rootFairEle.getChild("Body",
				rootFairEle.getNamespace());
		subElePrice = subElePrice.getChild("OTA_AirPriceRS", nsFlight);



		FlightFare flightFare = null;
		double totalTimeIn = 0.0;
		double totalFareOf = 0.0, totalBaseFareOf = 0.0;
		DecimalFormat df = new DecimalFormat("#.00");

		// Currency rate and supplier currency from the supplier credentials.
		String currencyRate = airArabiaCredentials.get("currencyRate");
		String supplierCurrency = airArabiaCredentials.get("currency");

		// Preferred currency set by the user for the search request.
		String preferredCurrency = flightSearchRequestBean
				.getPreferedCurrency();

		List<Element> pricedItinerariesList = subElePrice.getChildren(
				"PricedItineraries", nsFlight);
		List<BundledServiceOptionBean> includedServiesBeanList=new ArrayList<BundledServiceOptionBean>();

		try {

			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				List<Element> pricedItineraryList = airItineraryEle
						.getChildren("PricedItinerary", nsFlight);
				Element airItineraryPriceEle = null;
				for (int i = 0; i < pricedItineraryList.size(); i++) {
					airItineraryPriceEle = pricedItineraryList.get(i);
					
				}
				List<Element> airItineraryList = airItineraryPriceEle
						.getChildren("AirItinerary", nsFlight);
				
				for (int i = 0; i < airItineraryList.size(); i++) {
					Element airItineraryElem = airItineraryList.get(i);
					List<Element> originDestinationOptionsList = airItineraryElem
							.getChildren("OriginDestinationOptions", nsFlight);
					for (int j = 0; j < originDestinationOptionsList.size(); j++) {
						Element aABundledServiceExtEle = originDestinationOptionsList.get(j).getChild("AABundledServiceExt", nsFlight);
						List<Element> bundledServiceList=aABundledServiceExtEle.getChildren("bundledService", nsFlight);
						BundledServiceOptionBean bundledServiceOptionBean=null;
						for (int k = 0; k < bundledServiceList.size(); k++) {
							bundledServiceOptionBean=new BundledServiceOptionBean();
							// Unlike the other two parsers, no ond sequence is set on these beans.
							bundledServiceOptionBean.setBunldedServiceId(bundledServiceList.get(k).getChildText("bunldedServiceId", nsFlight));
							bundledServiceOptionBean.setBundledServiceName(bundledServiceList.get(k).getChildText("bundledServiceName", nsFlight));
							bundledServiceOptionBean.setPerPaxBundledFee(bundledServiceList.get(k).getChildText("perPaxBundledFee", nsFlight));
							bundledServiceOptionBean.setBookingClasses(bundledServiceList.get(k).getChildText("bookingClasses", nsFlight));
							bundledServiceOptionBean.setDescription(bundledServiceList.get(k).getChildText("description", nsFlight));
							List<Element> includedServiesList=bundledServiceList.get(k).getChildren("includedServies", nsFlight);
							// One bean per option holds all included services. For example, values
							// A, B and C give the single string "A,B,C", and no values give an
							// empty string.
							IncludedServiesBean includedServiesBean=new IncludedServiesBean();
							StringBuilder includedServices = new StringBuilder();
							for(int l=0;l<includedServiesList.size();l++){
								// A comma goes before every value except the first, so there is
								// neither a leading nor a trailing separator.
								if(l > 0)
									includedServices.append(",");
								includedServices.append(includedServiesList.get(l).getValue());
							}
							List<IncludedServiesBean> includedList=new ArrayList<IncludedServiesBean>();
							// The option description is set on the single joined bean, so it is
							// present even when the option lists no included services.
							includedServiesBean.setIncludeServiceDesc(bundledServiceList.get(k).getChildText("description", nsFlight));
							includedServiesBean.setIncludedServies(includedServices.toString());
							includedList.add(includedServiesBean);
							bundledServiceOptionBean.setIncludedServies(includedList);
							includedServiesBeanList.add(bundledServiceOptionBean);
						}
					}
			
				}
			}
		}catch (Exception e) {

			CallLog.info(
					9,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e);
			CallLog.info(
					9,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e.getMessage());

			CallLog.printStackTrace(9, e);
		}

		return includedServiesBeanList;
	}

}
