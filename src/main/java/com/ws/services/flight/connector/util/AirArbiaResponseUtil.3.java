package com.ws.services.flight.connector.util;
import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.BundledServiceOptionBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.xml.sax.SAXException;

/**
 * Parses an Air Arabia availability response, requests prices for each itinerary
 * (optionally with bundled services), and fills the response bean.
 */
public class AirArbiaResponseUtil {
	public String className = "[AirArbiaResponseUtil]";
	

	/**
	 * Builds flight options from an OTA_AirAvailRS SOAP response: every itinerary is priced with
	 * its own getPrice call, and each onward option also gets one extra option per bundled
	 * service. Onward results go into responseBean only after all itineraries succeed. Any
	 * exception is logged and swallowed, so the caller may get back a partly filled bean.
	 */
	@SuppressWarnings("unchecked")
	public FlightSearchResponseBean parseFlightAvailabilityResponse_new(
			String responseXML,
			RetrieveFareQuoteRequestBean requestBean,
			FlightSearchRequestBean searchRequestBean,
			FlightSearchResponseBean responseBean,int trip,HashMap<String, String> airArabiaCredentials,String jSessionId) throws JDOMException,
			SAXException, IOException {
		List<FlightOption> onwardFlightOptions = null;
		List<FlightOption> returnFlightOptions = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		SOAPCommunicator soapCommunicator1=null;
		soapCommunicator1= new SOAPCommunicator();
		String tripType = searchRequestBean.getTripType();
		
		
		
		int noOfAdt=searchRequestBean.getNoOfAdults();
		int noOfChd=searchRequestBean.getNoOfChilds();
		int noOfInf=searchRequestBean.getNoOfInfants();
		String agencyCurrency =searchRequestBean.getPreferedCurrency();
		List<FlightLegs> flightLegList = null;
		
		
		try {
			List<String> priceResponseXmls = new ArrayList<String>();
			String priceResponseXml="";
			DecimalFormat decimalFormat = new DecimalFormat("#.00");

			Document airArbiaDocument = ParamMappingUtil
					.parseXML(responseXML);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace
					.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns2 = Namespace
					.getNamespace("http://www.opentravel.org/OTA/2003/05");

			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirAvailRS", ns2);

			
			FlightOption flightOption = null;
			FlightOption flightOptionNew = null;
			double totalFareOf = 0.0;
			double totalBaseFareOf = 0.0;
			
			List<Element> originDestinationInformationList = new ArrayList<Element>();
			Element errorEle = null;
			Element errorsEle = subEle.getChild("Errors", ns2);
			String errorCode = null;
			String errorMsg = null;
			// Throws a NullPointerException when the response has no Errors element; the outer
			// catch swallows it and the bean comes back unchanged.
			errorEle = errorsEle.getChild("Error", ns2);
			if (errorEle != null) {

				errorCode = errorEle.getAttributeValue("Code");
				errorMsg = errorEle.getAttributeValue("ShortText");
				FlightUtil.createErrorCodeList(errorCode, errorMsg,
						"AvailabilityService", "AirArabia");

				CallLog.info(9, " inside  Availability with responseBean "
						+ responseBean.toString());

				// An availability error returns the bean with no options, and the error is only
				// recorded through createErrorCodeList.
				return responseBean;
			} else {

				FlightUtil.createErrorCodeList("200", "OK",
						"AvailabilityService", "AirArabia");
			
			List<Element> aAAirAvailRSExtList = subEle.getChildren("AAAirAvailRSExt", ns2);

			// Only the first AAAirAvailRSExt / PricedItineraries / PricedItinerary is read here,
			// just to learn the supplier currency. The fares themselves come from the separate
			// price calls below.
			Element airavailExt = aAAirAvailRSExtList.get(0);

			List<Element> priceItinariesList = airavailExt.getChildren("PricedItineraries",ns2);
			Element priceItinEle = priceItinariesList.get(0);
			
			List<Element> itnList=priceItinEle.getChildren("PricedItinerary", ns2);
			Element itinElement=itnList.get(0);
			
			List<Element> airItinList=itinElement.getChildren("AirItineraryPricingInfo", ns2);
			
			Element priceEle = airItinList.get(0);
			List <Element> prList=priceEle.getChildren("ItinTotalFare",ns2);
			
			priceEle = prList.get(0);
			
			Element itinTotalFareEle = prList.get(0);
			Element baseFare = itinTotalFareEle.getChild("BaseFare", ns2);
			String responseCurruency = baseFare.getAttributeValue("CurrencyCode");
			
			CallLog.info(9,"@@@Supplier Curruency = "+responseCurruency+"@@@And Configured Curruency@@@==="+airArabiaCredentials.get("currency"));
			// Results are kept only when the supplier currency equals the configured one
			// (case-insensitive). Otherwise the currency is reported through
			// getSuppSearchResultCurrencyMap and no options are added, since currencyRate converts
			// from the configured currency.
			if(airArabiaCredentials.get("currency") != null && responseCurruency.equalsIgnoreCase(airArabiaCredentials.get("currency")))
			{
			
			originDestinationInformationList = subEle.getChildren("OriginDestinationInformation", ns2);
			
			Set<String> flightNumberSet=new HashSet<String>();
			String fareBasisCode="";
			List<FlightOption> onwardFlightOptionsAll = new ArrayList<FlightOption>();
			
			for (int i = 0; i < originDestinationInformationList.size(); i++) {
				
				// Both lists are recreated for each OriginDestinationInformation. What was
				// collected for earlier elements survives only through onwardFlightOptionsAll or
				// the return options already added to responseBean.
				onwardFlightOptions = new ArrayList<FlightOption>();
				returnFlightOptions = new ArrayList<FlightOption>();

				Element flightEle = originDestinationInformationList.get(i);
				String departureDate = flightEle.getChildText("DepartureDateTime", ns2);

				flightOption = new FlightOption();
				airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();

				airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
				airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));

				if(jSessionId != null && !jSessionId.isEmpty())
					airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);

				flightOption.setOrigin(flightEle.getChild("OriginLocation",ns2).getAttributeValue("LocationCode"));
				flightOption.setDestination(flightEle.getChild("DestinationLocation", ns2).getAttributeValue("LocationCode"));
				flightOption.setServiceVendor("AirArbia");
				flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
				flightOption.setMarketingCarrier("G9");
				flightOption.setPlatingCarrier("G9");

				
						
				List<Element> originDestinationOptionList = flightEle.getChildren("OriginDestinationOptions", ns2);
				FlightFare flightFare = null;
					
					flightLegList = new ArrayList<FlightLegs>();
					
					for (int j = 0; j < originDestinationOptionList.size(); j++)
					{

						Element originDestinationInformation = originDestinationOptionList.get(j);
						List<Element> originDestinationOption =originDestinationInformation.getChildren("OriginDestinationOption", ns2);
						double totalNet = 0;
						
						
						// flightLegList is replaced for each OriginDestinationOptions element.
						// flightOption is created once per OriginDestinationInformation, though,
						// so the fields set below overwrite whatever an earlier j set.
						flightLegList=addFlightLegs(originDestinationOption);
						
						String priceRequestXml=null;
						AirArbiaRequestUtil airArbiaRequestUtil =new AirArbiaRequestUtil();
						priceRequestXml=airArbiaRequestUtil.preparePriceRequestXmlByFlight(searchRequestBean,flightLegList,subEle.getAttributeValue("EchoToken"),subEle.getAttributeValue("TransactionIdentifier"),originDestinationOption,airArabiaCredentials,"","");
						CallLog.logXml(9, "AirPriceRQ", priceRequestXml, "");
						
						// The caller's session id goes on each price call. A reply may carry a new
						// id in element 0, which is kept on the option details for later booking
						// steps; when element 0 is empty the incoming id is used instead.
						soapCommunicator1.setjSessionId(jSessionId);
						CallLog.info(6,className+"==next price call==setting jesession:::==>"+jSessionId);

						long startTime = System.currentTimeMillis();
						priceResponseXmls =soapCommunicator1.invokeHTTPWebService2(airArabiaCredentials.get("request_url").trim(),"getPrice",priceRequestXml);
					
						String jsession = null;
						if(priceResponseXmls != null && priceResponseXmls.size() > 0)
						{
							jsession = priceResponseXmls.get(0) != null && !priceResponseXmls.get(0).isEmpty() ? priceResponseXmls.get(0) : jSessionId ;
							// Element 0 of the returned list is the session id and element 1 is
							// the response body. When the list is null or empty, priceResponseXml
							// keeps the body from the previous iteration, which starts as an empty
							// string.
							priceResponseXml = priceResponseXmls.get(1);
						}
						
						airAirarabiaFlightOptionDetails.setjSessionId(jsession);

						long endTime = System.currentTimeMillis();
						long timeTaken = endTime - startTime;
								
						CallLog.info(100,"[AirArabia][PriseItinerary]["+searchRequestBean.getOrigin()
								+" To "+ searchRequestBean	.getDestination()
								+"]["+ searchRequestBean.getTripType()+"]Service>>"
									+ timeTaken);
							
						CallLog.logXml(9, "AirPriceRS", priceResponseXml, "");
							
						Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXml);
						Element rootFairEle = airArbiaFairDocument.getRootElement();
						Namespace nsPrice = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
						Namespace nsPrice2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

						Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
						subElePrice = subElePrice.getChild("OTA_AirPriceRS", nsPrice2);

						errorEle = null;
						// Same Errors-element rule as for availability: if the element is absent
						// this throws and is swallowed by the outer catch.
						errorsEle = subElePrice.getChild("Errors", ns2);
						errorCode = null;
						errorMsg = null;
						errorEle = errorsEle.getChild("Error", ns2);

						if (errorEle != null) 
						{
							errorCode = errorEle.getAttributeValue("Code");
							errorMsg = errorEle.getAttributeValue("ShortText");
							FlightUtil.createErrorCodeList(errorCode, errorMsg,
									"Air Price Service", "AirArabia");
							CallLog.info(9," inside  Air Arabia Price errorEle with responseBean "
											+ responseBean.toString());
								
							// A price error for any single itinerary ends the whole parse. Onward
							// options collected so far are never added, but return options already
							// added to responseBean stay there.
							return responseBean;
            			 
						}			
						else
						{
							
						errorCode = "200";
						errorMsg = "OK";
						
						double quantity = 0.0;
						FlightUtil.createErrorCodeList(errorCode, errorMsg,
								"Air Price Service", "AirArabia");
						// Fare parsing failures are only logged, so the option is still built. In
						// that case flightFare is left null, or keeps the value from an earlier j,
						// and the legKey loop below then fails on getFareTypeCode.
						try {
							
							flightFare=parseFlightFare_new(priceResponseXml,airArabiaCredentials.get("currencyRate"),noOfAdt,noOfChd,noOfInf,agencyCurrency);
							
							

							// The stop count is the number of legs minus one: one leg means 0
							// stops, two legs mean 1 stop.
							flightOption.setNoOfTotalStops(flightLegList.size()-1);
							flightOption.setNoOfConnectingPoints(flightLegList.size()-1);
							
							flightFare.setFareType("Basic");
							
							flightOption.setFlightFare(flightFare);
							flightOption.setTotalFare(flightFare.getTotalNet());
							flightOption.setSupplierCurrency(airArabiaCredentials.get("currency"));
							
							flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
							flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
							flightOption.setInfantCheckinBaggage(flightFare.getInfantAllowedCheckinBaggage());
							flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
							flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
							flightOption.setInfantHandBaggage(flightFare.getInfantAllowedHandBaggage());
							
						} catch (Exception e) {

							CallLog.info(9, e);

						}
						
						flightOption.setLCCFlight(true);

						flightOption.setFlightlegs(flightLegList);

						IndigoUtil indigoUtil = new IndigoUtil();
							
						int totalJourneyDurations=0;
						flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
						
						String appendStr = "";
						
						String legKey = "";
					

						FlightLegs lgFirst = null;
						FlightLegs lgSecond = null;
						
						
						
						
						for (int k1 = 0; k1 < flightLegList.size(); k1++) {
			
							if (k1 > 0) {
								appendStr = "_";
							}

							// Each leg adds
							// origin|depDate|carrier|flightNumber|fareTypeCode|arrDate|destination,
							// and legs are joined with "_". For example, a two-leg trip gives
							// "A|d1|G9|101|Y|d1|B_B|d2|G9|202|Y|d2|C".
							legKey += appendStr+flightLegList.get(k1).getOrigin() + "|"
									+ flightLegList.get(k1).getDepDate()
									 + "|"+ flightLegList.get(k1).getCarrier()+ "|"
									+ flightLegList.get(k1).getFlightNumber()+ "|"  
									+ flightFare.getFareTypeCode() + "|"
									+ flightLegList.get(k1).getArrDate() + "|"
									+ flightLegList.get(k1).getDestination();
							
							// Every leg in the itinerary gets the same booking class, taken from
							// the priced fare.
							flightLegList.get(k1).setBookingClass(flightFare.getFareClass());
							
							flightNumberSet.add(flightLegList.get(k1).getFlightNumber());

							String arrivalDateTime = flightLegList.get(k1)
									.getArrDate()
									+ "T"
									+ flightLegList.get(k1)
											.getArrTime();
							
							int flightTime=flightLegList.get(k1).getFlightTime();
							String stayTime="0";

							// The stay time is measured from this leg's arrival to the next leg's
							// departure. The last leg has no next leg, so it adds 0.
							if (k1 + 1 < flightLegList.size()) {

								String departDateTime = flightLegList
										.get(k1 + 1).getDepDate()
										+ "T"
										+ flightLegList.get(k1 + 1)
												.getDepTime();

								stayTime = indigoUtil
										.calculateTimeDifferenceNew(
												arrivalDateTime,
												departDateTime,
												"yyyy-MM-dd HH:mm:ss");
							}
							
							

							
							// lgFirst and lgSecond step along as a sliding pair, so the waiting
							// time is stored on the later leg of each connection. The first leg
							// gets none.
							if (k1 == 0) {
								lgFirst = flightLegList.get(k1);
								lgSecond = flightLegList.get(k1);

							} else {
								lgFirst = lgSecond;
								lgSecond = flightLegList.get(k1);
								String waitTime = indigoUtil
										.calculateTimeDifferenceTwoDates(
												lgFirst.getArrDate() + " "
														+ lgFirst.getArrTime(),
												lgSecond.getDepDate() + " "
														+ lgSecond.getDepTime(),
												"yyyy-MM-dd HH:mm:ss",
												"Air Arabia");
								flightLegList
										.get(k1)
										.setFlightSwitchingWaitingTime(
												waitTime);

							}
							
							
							// Total duration is the sum of flight times plus the layovers.
							// Integer.parseInt throws if calculateTimeDifferenceNew returns
							// something that is not an integer, and that aborts the whole parse
							// through the outer catch.
							totalJourneyDurations=totalJourneyDurations+flightTime+Integer.parseInt(stayTime);
						}

						flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
						// The basic option's key starts with the trip type and ends in "|BS".
						// Bundled keys below leave out the trip type, so they always differ from
						// the basic key.
						flightOption.setFlightOptionKey(searchRequestBean.getTripType() + "|" + legKey
								+ "|BS");

						flightOption.setNoOfTotalStops(flightLegList.size()-1);
						flightOption.setTotalJourneyDuration(totalJourneyDurations+"");
						flightOption.setCurrencyRate(Double.parseDouble(airArabiaCredentials.get("currencyRate")));
						flightOption.setSupplierCurrency(airArabiaCredentials.get("currency"));
						
						flightOption.setDestinationCountryCode(searchRequestBean.getDestinationCountryCode());
						flightOption.setOriginCountryCode(searchRequestBean.getOriginCountryCode());
						
							
						 List<BundledServiceOptionBean> includedServiesBeanList=new ArrayList<BundledServiceOptionBean>();
							
						includedServiesBeanList =parseBundledFare( priceResponseXml, airArabiaCredentials,searchRequestBean);
							
						// trip 0 is the onward direction: one basic option plus one option per
						// bundle. trip 1 adds only the basic option, straight into the return
						// list. Any other value builds the option and then drops it.
						if (trip == 0) {
							flightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
							onwardFlightOptions.add(flightOption);
							flightOptionNew=null;
							
							// one extra option per bundled service, priced with its own call
							for(int b=0;b<includedServiesBeanList.size();b++)
							{
								flightOptionNew=new FlightOption();
								 BundledServiceOptionBean bundledServiceOptionBean=includedServiesBeanList.get(b);
								 String bundleServiceId = bundledServiceOptionBean.getBunldedServiceId();
								 String bundleServiceName = bundledServiceOptionBean.getBundledServiceName();
								// Each bundle is priced with its own call, so the bundled fare
								// replaces the basic fare instead of being derived from it.
								String priceReqBundleResp=priceItinararyCallWithBundle(searchRequestBean, flightLegList,
										subEle, originDestinationOption, airArabiaCredentials,
										 jSessionId, airAirarabiaFlightOptionDetails,
										bundleServiceId,bundleServiceName);
								 
								FlightFare clonedFlightFare=parseFlightFare_new(priceReqBundleResp,airArabiaCredentials.get("currencyRate"),noOfAdt,noOfChd,noOfInf,agencyCurrency);
								
								flightOptionNew.setFlightFare(clonedFlightFare);
								flightOptionNew.getFlightFare().setFareType(bundledServiceOptionBean.getBundledServiceName());
								flightOptionNew.getFlightFare().setFareTypeCode(bundledServiceOptionBean.getBundledServiceName());
								flightOptionNew.getFlightFare().setRefundableInfo(bundledServiceOptionBean.getBundledServiceName());
								flightOptionNew.setFlightlegs(flightLegList);
								
								//Bundle set    
								flightOptionNew.setBundledServiceId(bundledServiceOptionBean.getBunldedServiceId());
									
								flightOptionNew.setOrigin(flightOption.getOrigin());
								flightOptionNew.setDestination(flightOption.getDestination());
								flightOptionNew.setServiceVendor(flightOption.getServiceVendor());
								// The bundled option shares the same details object, and so the
								// same session id, as the basic option. A change through either
								// one shows in both.
								flightOptionNew.setAirAirarabiaFlightOptionDetails(flightOption.getAirAirarabiaFlightOptionDetails());
								flightOptionNew.setMarketingCarrier("G9");
								flightOptionNew.setPlatingCarrier("G9");
								
								flightOptionNew.setNoOfTotalStops(flightOption.getNoOfTotalStops());
								flightOptionNew.setNoOfConnectingPoints(flightOption.getNoOfConnectingPoints());
								flightOptionNew.setTotalFare(flightOption.getTotalFare());
								
								flightOptionNew.setSupplierCurrency(airArabiaCredentials.get("currency"));
								
								// "Extra" and "Value" bundles get fixed check-in allowance text.
								// Any other bundle name falls back to the basic fare's adult
								// allowance, and that is used for child and infant too.
								flightOptionNew.getFlightFare().setAdultAllowedCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kgs":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.getFlightFare().setChildAllowedCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kgs":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.getFlightFare().setInfantAllowedCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kgs":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());

								
								
								flightOptionNew.setAdultCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kg":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.setChildCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kg":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.setInfantCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kg":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.setAdultHandBaggage("10 Kg");
								flightOptionNew.setChildHandBaggage("10 Kg");
								flightOptionNew.setInfantHandBaggage("10 Kg");
								
								flightOptionNew.setLCCFlight(true);
										
								flightOptionNew.setNoOfConnectingPoints(flightLegList.size() - 1);
									
									
								flightOptionNew.setNoOfTotalStops(flightLegList.size()-1);
								flightOptionNew.setTotalJourneyDuration(flightOption.getTotalJourneyDuration());
								flightOptionNew.setCurrencyRate(Double.parseDouble(airArabiaCredentials.get("currencyRate")));
								flightOptionNew.setSupplierCurrency(airArabiaCredentials.get("currency"));
								
								flightOptionNew.setDestinationCountryCode(searchRequestBean.getDestinationCountryCode());
								flightOptionNew.setOriginCountryCode(searchRequestBean.getOriginCountryCode());
								
								
								flightOptionNew.setSearchPCCId(airArabiaCredentials.get("PccID"));
								
								// The bundle fee is charged per adult and child; infants are not
								// counted. For example, a per-pax fee of 25.00 with 2 adults and 1
								// child gives 75.00. That amount is stored as the actual charge,
								// and the converted charge is 75.00 times currencyRate.
								double bundleFee = Double.parseDouble(bundledServiceOptionBean.getPerPaxBundledFee())*(noOfAdt+noOfChd);
								flightOptionNew.getFlightFare().setBundledServiceCharge(bundleFee*Double.parseDouble(airArabiaCredentials.get("currencyRate")));
								flightOptionNew.getFlightFare().setActualBundledServiceCharge(bundleFee);
								flightOptionNew.getFlightFare().setActualTotalTaxFare(flightOptionNew.getFlightFare().getActualTotalTaxFare());
								flightOptionNew.getFlightFare().setTotalTax(flightOptionNew.getFlightFare().getTotalTax());
								// The total is reset from the bundled fare's net, which overrides
								// the copy of the basic total made above.
								flightOptionNew.setTotalFare(flightOptionNew.getFlightFare().getTotalNet());
								flightOptionNew.setIncludedServies(bundledServiceOptionBean.getIncludedServies());
								flightOptionNew.setBundledServiceName(bundledServiceOptionBean.getBundledServiceName());
								
								// The key suffix is EX for Extra, VL for Value, and BS for any
								// other bundle name. Two unrecognised bundles on the same legs
								// would therefore share one key.
								String key = bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"EX":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"VL":"BS";

								flightOptionNew.setFlightOptionKey(legKey
										+ "|"+key);

								
								onwardFlightOptions.add(flightOptionNew);
								
							}
							
							
							 // These run once per priced itinerary, so onwardFlightOptionsAll
							 // gathers the options from every OriginDestinationInformation.
							 onwardFlightOptionsAll.addAll(onwardFlightOptions);

						}

						else if (trip == 1) {
							flightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
							returnFlightOptions.add(flightOption);
							responseBean.getReturnFlightOptions().addAll(
									returnFlightOptions);
						}
						}
				  }

				}
			
				CallLog.info(0, "Before Adding AirArabia Response Onward Flight Option size:"+responseBean.getOnwardFlightOptions().size());
				CallLog.info(0, "AirArabia Response Onward Flight Option size:"+onwardFlightOptionsAll.size());
				// Onward options are appended to whatever the bean already holds, so results from
				// other suppliers or earlier calls stay in place.
				responseBean.getOnwardFlightOptions().addAll(onwardFlightOptionsAll);
			return responseBean;
			
			}
			   else 
			   {
				   	CallLog.info(9,"@@@@@@@@RECEIVED SUPPLIER CURRENCY ["+responseCurruency+"] AND @@@@CONFIGURED SUPPLIER CURRENCY ["+airArabiaCredentials.get("currency")+"] NOT MATCHED.");
				   
					responseBean.getSuppSearchResultCurrencyMap().put("Air Arabia", responseCurruency);
					return responseBean;
				}
			}
				
		} catch (Exception e) {
			
			CallLog.info(9,className + "=======parseFlightAvailabilityResponse_new==========in exception==>" + e);
			CallLog.info(9,className + "=======parseFlightAvailabilityResponse_new==========in exception==>" + e.getMessage());
			
		}

		
		return responseBean;
	}

}
