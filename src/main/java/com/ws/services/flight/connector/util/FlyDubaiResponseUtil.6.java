package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.ServiceQuote;
import com.ws.services.util.CallLog;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * Turns FlyDubai service-quote XML into the onward and return baggage option lists. It also builds
 * a cache key from a search map.
 */
public class FlyDubaiResponseUtil {

    /**
     * Joins fixed "B2C" and seven search values with "_", e.g.
     * "B2C_Dubai_UAE_<checkIn>_<checkOut>_1_2_0". Every key must be present with the cast type, or
     * a cast or null error is thrown.
     */
    public String generateMemCacheKey(Map htlDestinationSearch) {
           
        StringBuffer cacheKey = new StringBuffer();
        
        cacheKey.append("B2C"); //user type
        cacheKey.append("_");
        // Whitespace is stripped from city and country, so "New York" and "NewYork" give the same
        // key. Dates are appended as given.
        cacheKey.append(((String)htlDestinationSearch.get("destinationCityValue")).replaceAll("\\s",""));
        cacheKey.append("_");
        cacheKey.append(((String)htlDestinationSearch.get("destinationCountry")).replaceAll("\\s",""));
        cacheKey.append("_");
        cacheKey.append(((String)htlDestinationSearch.get("checkInDate")));
        cacheKey.append("_");
        cacheKey.append(((String)htlDestinationSearch.get("checkOutDate")));
        cacheKey.append("_");
        // Rooms, adults and children must be Integer values. A Long or String here throws
        // ClassCastException.
        cacheKey.append(((Integer) htlDestinationSearch.get("noOfRooms")));
        cacheKey.append("_");
        cacheKey.append(((Integer) htlDestinationSearch.get("noOfAdult")));
        cacheKey.append("_");
        cacheKey.append(((Integer) htlDestinationSearch.get("noOfChild")));
        CallLog.info(4, "Inside HotelUtils.java ####=== "
                + "Method = generateMemCacheKey ####==== CacheKey Generated ::::" + cacheKey.toString());
        return cacheKey.toString();
    }
    
    /**
     * Always returns a bean, never null. If parsing fails at any step, the exception is logged and
     * the bean is returned without either baggage list set. Each list that is set starts with one
     * zero-amount default entry, followed by the priced options in XML order.
     */
    public RetrieveServiceQuotesResponseBean parseServiceQuoteResponse(String responseXml, RetrieveServiceQuotesRequestBean requestBean, HashMap<String, String> flyDubaiCredentials) throws JDOMException {
        CallLog.info(4,"inside parseServiceQuoteResponse method>>>");
        // The rate is read before the try block. A missing or non-numeric "currencyRate" therefore
        // throws to the caller instead of being logged below.
        double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
        RetrieveServiceQuotesResponseBean retrieveServiceQuotesBean = new RetrieveServiceQuotesResponseBean();
        FlightOption onwardFlightOption = null;
        FlightOption returnFlightOption = null;
        Document flyDubaiServiceDocument = null;
        // Shown amounts always carry two decimals, e.g. 10 becomes "10.00". DecimalFormat rounds
        // half-even by default.
        NumberFormat nf = new DecimalFormat("0.00");

        try {
            flyDubaiServiceDocument = ParamMappingUtil.parseXML(responseXml);
            
            if(flyDubaiServiceDocument != null) {
                boolean isOnwardBaggageIncluded = false;
                boolean isReturnBaggageIncluded = false;
                // "0" is the ID used when a leg or its FlyDubai details are absent. It must stay
                // numeric, because the default entries parse it with Integer.parseInt.
                String onwardLogicalFlightID = "0";
                String returnLogicalFlightID = "0";
                
                onwardFlightOption = requestBean.getOnwardFlightOption();
                returnFlightOption = requestBean.getReturnFlightOption();
                
                List<SpecialServiceOption> onwardBaggageServiceList = new ArrayList<SpecialServiceOption>();
                List<SpecialServiceOption> returnBaggageServiceList = new ArrayList<SpecialServiceOption>();
                
                if(onwardFlightOption != null) {
                    if(onwardFlightOption.getFlyDubaiFlightOptionDetails() != null) {
                        // Whether baggage is already in the fare decides which codes are offered.
                        // With baggage, only BUP* upgrades are offered; without it, only BAG*
                        // purchases.
                        isOnwardBaggageIncluded = onwardFlightOption.getFlightFare().isBaggageIncluded();
                        onwardLogicalFlightID = onwardFlightOption.getFlyDubaiFlightOptionDetails().getLfid();
                    }
                }
                
                if(returnFlightOption != null) {
                    if(returnFlightOption.getFlyDubaiFlightOptionDetails() != null) {
                        isReturnBaggageIncluded = returnFlightOption.getFlightFare().isBaggageIncluded();
                        returnLogicalFlightID = returnFlightOption.getFlyDubaiFlightOptionDetails().getLfid();
                    }
                }
                
                CallLog.info(4,"FlyDubai parseServiceQuoteResponse isOnwardBaggageIncluded = "+isOnwardBaggageIncluded);
                CallLog.info(4,"FlyDubai parseServiceQuoteResponse isReturnBaggageIncluded = "+isReturnBaggageIncluded);
                CallLog.info(4,"FlyDubai parseServiceQuoteResponse onwardLogicalFlightID = "+onwardLogicalFlightID);
                CallLog.info(4,"FlyDubai parseServiceQuoteResponse returnLogicalFlightID = "+returnLogicalFlightID);

                // Path steps carry no namespace prefix, so they match only elements without a
                // namespace in the parsed document.
                String expression = "/Envelope/Body/RetrieveServiceQuotesResponse/RetrieveServiceQuotesResult/"
                                    +"ServiceQuotes/ViewServiceQuote";
                Element serviceElement = null;
                XPath xPath = XPath.newInstance(expression);
                // An empty result is not an error. Each list then holds just its default entry.
                List<Element> availableAddonServiceList = (List<Element>) xPath.selectNodes(flyDubaiServiceDocument);
                CallLog.info(4,"inside parseServiceQuoteResponse size of availableAddonServiceList = "+availableAddonServiceList.size());
                SpecialServiceOption eachServiceQuote = null;

                // each list starts with a zero-amount default option
                if(isOnwardBaggageIncluded) {
                	retrieveServiceQuotesBean.setOnwardBaggageUpgrade(true);
                    eachServiceQuote = new SpecialServiceOption();
                    // A non-numeric LFID throws NumberFormatException here, and the catch below
                    // drops both lists.
                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(onwardLogicalFlightID));
                    eachServiceQuote.setSsrCode("");
                    // The currency always comes from the first requested quote, for every entry on
                    // both legs. An empty request quote list throws and ends parsing.
                    eachServiceQuote.setCurrencyCode(((ServiceQuote) requestBean.getRetrieveServiceQuotes().get(0)).getCurrency());
                    eachServiceQuote.setCodeType("");
                    eachServiceQuote.setDescription("No Upgrade");
                    eachServiceQuote.setServiceValue("No Upgrade");
                    eachServiceQuote.setAmount("0");
                    onwardBaggageServiceList.add(eachServiceQuote);
                } else {
                    eachServiceQuote = new SpecialServiceOption();
                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(onwardLogicalFlightID));
                    eachServiceQuote.setSsrCode("");
                    eachServiceQuote.setCurrencyCode(((ServiceQuote) requestBean.getRetrieveServiceQuotes().get(0)).getCurrency());
                    eachServiceQuote.setCodeType("");
                    eachServiceQuote.setDescription("No Baggage");
                    eachServiceQuote.setServiceValue("No Baggage");
                    eachServiceQuote.setAmount("0");
                    onwardBaggageServiceList.add(eachServiceQuote);
                }

				if(isReturnBaggageIncluded) {
				    // baggage already included: only upgrades are offered
				    retrieveServiceQuotesBean.setReturnBaggageUpgrade(true);
				    retrieveServiceQuotesBean.setOnwardBaggageUpgrade(true);
				    eachServiceQuote = new SpecialServiceOption();
				    eachServiceQuote.setLogicalFlightID(Integer.parseInt(returnLogicalFlightID));
				    eachServiceQuote.setSsrCode("");
				    eachServiceQuote.setCurrencyCode(((ServiceQuote) requestBean.getRetrieveServiceQuotes().get(0)).getCurrency());
				    eachServiceQuote.setCodeType("");
				    eachServiceQuote.setDescription("No Upgrade");
				    eachServiceQuote.setServiceValue("No Upgrade");
				    eachServiceQuote.setAmount("0");
				    returnBaggageServiceList.add(eachServiceQuote);
				} else {
					eachServiceQuote = new SpecialServiceOption();
                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(returnLogicalFlightID));
                    eachServiceQuote.setSsrCode("");
                    eachServiceQuote.setCurrencyCode(((ServiceQuote) requestBean.getRetrieveServiceQuotes().get(0)).getCurrency());
                    eachServiceQuote.setCodeType("");
                    eachServiceQuote.setDescription("No Baggage");
                    eachServiceQuote.setServiceValue("No Baggage");
                    eachServiceQuote.setAmount("0");
                    returnBaggageServiceList.add(eachServiceQuote);
				}
                
                // This variable is reused for every element and is overwritten before each use.
                int quantityAvailable = 0;
                
                for(int i = 0; i < availableAddonServiceList.size(); i++) {
                    serviceElement = (Element) availableAddonServiceList.get(i);
                    CallLog.info(4,"LogicalFlightID = "+serviceElement.getChildText("LogicalFlightID").trim());
                    // The onward and return checks are separate ifs, not else-if. An element whose
                    // LogicalFlightID equals both leg IDs is added to both lists. The ID
                    // comparison ignores case and surrounding whitespace.
                    if(serviceElement.getChildText("LogicalFlightID").trim().equalsIgnoreCase(onwardLogicalFlightID) && !onwardLogicalFlightID.equals("")) {
                        if(isOnwardBaggageIncluded) {
                            // Only these three upgrade codes are kept. Any other CodeType for this
                            // leg is skipped silently.
                            if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPL") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPX") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPZ")) {
                                // Options with zero or negative quantity are dropped. A missing or
                                // non-numeric QuantityAvailable aborts the whole parse, because
                                // getChildText returns null for an absent child.
                                quantityAvailable = Integer.parseInt(serviceElement.getChildText("QuantityAvailable").trim());
                                if(quantityAvailable > 0) {
                                    eachServiceQuote = new SpecialServiceOption();
                                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(onwardLogicalFlightID));
                                    eachServiceQuote.setCurrencyCode(((ServiceQuote) requestBean.getRetrieveServiceQuotes().get(0)).getCurrency());
                                    eachServiceQuote.setDepartureDate(serviceElement.getChildText("DepartureDate").trim());
                                    eachServiceQuote.setDescription(serviceElement.getChildText("Description").trim());
                                    // The display amount is the supplier amount times the
                                    // configured rate. For example, an Amount of 12.5 at rate 3.5
                                    // gives "43.75".
                                    eachServiceQuote.setAmount(nf.format(Double.parseDouble(serviceElement.getChildText("Amount").trim()) * currencyRate)+"");
                                    // The unconverted supplier amount is kept beside the display
                                    // amount, so later steps can use the original figure.
                                    eachServiceQuote.setActualAmount(Double.parseDouble(serviceElement.getChildText("Amount").trim()));
                                    eachServiceQuote.setServiceID(serviceElement.getChildText("ServiceID").trim());
                                    eachServiceQuote.setCodeType(serviceElement.getChildText("CodeType").trim());
                                    eachServiceQuote.setSsrCode(serviceElement.getChildText("SSRCode").trim());
                                    eachServiceQuote.setRefundable(Boolean.valueOf(serviceElement.getChildText("Refundable").trim()));
                                    eachServiceQuote.setQuantityAvailable(quantityAvailable);
                                	// The service value is set only when the fare allowance string
                                	// matches exactly, ignoring case, e.g. "20 Kg". For any other
                                	// allowance the entry is still added, but with no service
                                	// value.
                                	if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPL")) {
                                		CallLog.info(4,"AdultAllowedCheckinBaggage = "+onwardFlightOption.getFlightFare().getAdultAllowedCheckinBaggage());
                                		// Allowance rules: 20 Kg gives BUPL +10 Kg and BUPX +20
                                		// Kg, and 30 Kg gives BUPZ +10 Kg.
                                		if(onwardFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("20 Kg")) {
                                			eachServiceQuote.setServiceValue("+10 Kg");	
                                		}
                                	} else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPX")) {
                                		if(onwardFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("20 Kg")) {
                                			eachServiceQuote.setServiceValue("+20 Kg");	
                                		}
                                	} else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPZ")) {
                                		if(onwardFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("30 Kg")) {
                                			eachServiceQuote.setServiceValue("+10 Kg");	
                                		}
                                	}
                                    onwardBaggageServiceList.add(eachServiceQuote);
                                }
                            }
                        } else {
                            // Without included baggage, only these three purchase codes are kept.
                            if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGX") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGB") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGL")) {
                                quantityAvailable = Integer.parseInt(serviceElement.getChildText("QuantityAvailable").trim());
                                if(quantityAvailable > 0) {
                                    eachServiceQuote = new SpecialServiceOption();
                                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(onwardLogicalFlightID));
                                    eachServiceQuote.setCurrencyCode(((ServiceQuote) requestBean.getRetrieveServiceQuotes().get(0)).getCurrency());
                                    eachServiceQuote.setDepartureDate(serviceElement.getChildText("DepartureDate").trim());
                                    eachServiceQuote.setDescription(serviceElement.getChildText("Description").trim());
                                    eachServiceQuote.setAmount(nf.format(Double.parseDouble(serviceElement.getChildText("Amount").trim()) * currencyRate)+"");
                                    eachServiceQuote.setActualAmount(Double.parseDouble(serviceElement.getChildText("Amount").trim()));
                                    eachServiceQuote.setServiceID(serviceElement.getChildText("ServiceID").trim());
                                    eachServiceQuote.setCodeType(serviceElement.getChildText("CodeType").trim());
                                    eachServiceQuote.setSsrCode(serviceElement.getChildText("SSRCode").trim());
                                    eachServiceQuote.setRefundable(Boolean.valueOf(serviceElement.getChildText("Refundable").trim()));
                                    eachServiceQuote.setQuantityAvailable(quantityAvailable);
                                    // Fixed weights per code: BAGB 20 Kg, BAGL 30 Kg, BAGX 40 Kg.
                                    // The value does not depend on the fare allowance.
                                    if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGB")) {
                                    	eachServiceQuote.setServiceValue("20 Kg");
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGL")) {
                                    	eachServiceQuote.setServiceValue("30 Kg");
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGX")) {
                                    	eachServiceQuote.setServiceValue("40 Kg");
                                    }
                                    onwardBaggageServiceList.add(eachServiceQuote);
                                }
                            }
                        }
                    }
                    // The return leg is checked the same way. When there is no return leg, the ID
                    // stays "0" and matches only elements whose LogicalFlightID is "0".
                    if(serviceElement.getChildText("LogicalFlightID").trim().equalsIgnoreCase(returnLogicalFlightID) && !returnLogicalFlightID.equals("")) {
                        if(isReturnBaggageIncluded) {
                            if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPL") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPX") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPZ")) {
                                quantityAvailable = Integer.parseInt(serviceElement.getChildText("QuantityAvailable").trim());
                                if(quantityAvailable > 0) {
                                    eachServiceQuote = new SpecialServiceOption();
                                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(returnLogicalFlightID));
                                    eachServiceQuote.setCurrencyCode(((ServiceQuote) requestBean.getRetrieveServiceQuotes().get(0)).getCurrency());
                                    eachServiceQuote.setDepartureDate(serviceElement.getChildText("DepartureDate").trim());
                                    eachServiceQuote.setDescription(serviceElement.getChildText("Description").trim());
                                    eachServiceQuote.setAmount(nf.format(Double.parseDouble(serviceElement.getChildText("Amount").trim()) * currencyRate)+"");
                                    eachServiceQuote.setActualAmount(Double.parseDouble(serviceElement.getChildText("Amount").trim()));
                                    eachServiceQuote.setServiceID(serviceElement.getChildText("ServiceID").trim());
                                    eachServiceQuote.setCodeType(serviceElement.getChildText("CodeType").trim());
                                    eachServiceQuote.setSsrCode(serviceElement.getChildText("SSRCode").trim());
                                    eachServiceQuote.setRefundable(Boolean.valueOf(serviceElement.getChildText("Refundable").trim()));
                                    if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPL")) {
                                    	if(returnFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("20 kg")) {
                                			eachServiceQuote.setServiceValue("+10 Kg");	
                                		}
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPX")) {
                                    	if(returnFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("20 kg")) {
                                			eachServiceQuote.setServiceValue("+20 Kg");	
                                		}
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPZ")) {
                                    	if(returnFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("30 kg")) {
                                			eachServiceQuote.setServiceValue("+10 Kg");	
                                		}
                                    }
                                    returnBaggageServiceList.add(eachServiceQuote);
                                }
                            }
                        } else {
                            if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGX") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGB") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGL")) {
                                quantityAvailable = Integer.parseInt(serviceElement.getChildText("QuantityAvailable").trim());
                                if(quantityAvailable > 0) {
                                    eachServiceQuote = new SpecialServiceOption();
                                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(returnLogicalFlightID));
                                    eachServiceQuote.setCurrencyCode(((ServiceQuote) requestBean.getRetrieveServiceQuotes().get(0)).getCurrency());
                                    eachServiceQuote.setDepartureDate(serviceElement.getChildText("DepartureDate").trim());
                                    eachServiceQuote.setDescription(serviceElement.getChildText("Description").trim());
                                    eachServiceQuote.setAmount(nf.format(Double.parseDouble(serviceElement.getChildText("Amount").trim()) * currencyRate)+"");
                                    eachServiceQuote.setActualAmount(Double.parseDouble(serviceElement.getChildText("Amount").trim()));
                                    eachServiceQuote.setServiceID(serviceElement.getChildText("ServiceID").trim());
                                    eachServiceQuote.setCodeType(serviceElement.getChildText("CodeType").trim());
                                    eachServiceQuote.setSsrCode(serviceElement.getChildText("SSRCode").trim());
                                    eachServiceQuote.setRefundable(Boolean.valueOf(serviceElement.getChildText("Refundable").trim()));
                                    if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGB")) {
                                    	eachServiceQuote.setServiceValue("20 Kg");
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGL")) {
                                    	eachServiceQuote.setServiceValue("30 Kg");
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGX")) {
                                    	eachServiceQuote.setServiceValue("40 Kg");
                                    }
                                    returnBaggageServiceList.add(eachServiceQuote);
                                }
                            }
                        }
                    }
                }
                
                // The lists are set only after the loop finishes. A failure partway leaves neither
                // list on the bean, so callers never see a partial list.
                retrieveServiceQuotesBean.setOnwardBaggageServiceList(onwardBaggageServiceList);
                retrieveServiceQuotesBean.setReturnBaggageServiceList(returnBaggageServiceList);
            }
            
        }
        catch(Exception ex) {
            // Exceptions are logged and swallowed, so the caller cannot tell a failed parse from a
            // response with no options except by the unset lists.
            CallLog.error(4,"inside parseServiceQuoteResponse Error while parsing service quote response :: error cause = "+ex);
            CallLog.printStackTrace(4, ex);
        }
        finally {
            onwardFlightOption = null;
            returnFlightOption = null;
            flyDubaiServiceDocument = null;
        }

        // If parseXML returned null, the bean is returned with no lists and no upgrade flags set.
        return retrieveServiceQuotesBean;
    }
}
