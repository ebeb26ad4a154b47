/*
 * Maps generic travel search values onto the codes and date formats each named provider expects,
 * and gathers small parsing helpers used around those calls. Provider-aware methods switch on the
 * exact provider string held in the private constants, so case matters there even where the value
 * checks ignore case. An unknown or unsupported provider yields an empty string rather than an
 * error. The enums carry display labels through overridden toString methods, and getFareTypeValue
 * returns those labels for a fare code. The XML helpers turn a response string into either a JDOM
 * Document or a JAXB object, with external entity processing disabled.
 */
package com.ws.services.flight.connector.util;

import com.ws.services.util.CallLog;

import java.io.Reader;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.dom4j.Element;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;

public class ParamMappingUtil {

	/**
	 * Cabin names that getCabinClass and getCabinClassUpgrade compare against caller input,
	 * case-insensitively in most branches.
	 */
	public static final String FIRST_CLASS="FIRST CLASS";
	public static final String BUSINESS="BUSINESS";
	public static final String ECONOMY="ECONOMY";
	public static final String PREMIUM_ECONOMY="PREMIUM ECONOMY";
	
	/**
	 * Provider keys matched exactly by the string switches below; a name that differs only in case
	 * falls through to the empty result.
	 */
	private static final String GALILEO = "Galileo";
	private static final String BALMER_LAWRIE = "BalmerLawrie";
	private static final String FLY_DUBAI = "FlyDubai";
	private static final String SPICE = "Spice";
	private static final String AMADEUS = "Amadeus";
	
	public enum ACC_SERVICE_TYPE {
		SEAT,
		MEAL,
		BAG,
		BAG_AND_MEAL
	}
	
	/**
	 * Each constant overrides toString with its label, and several share "Corporate Fare"; the int
	 * passed to the constructor is not stored, so it cannot be read back.
	 */
	public enum FareType {
		
	    RU(1)
	    {
	        public String toString() 
	        {
	            return "UniFare";
	        }
	    },

	    RP(2) 
	    {
	        public String toString() 
	        {
	            return "Published Fare";
	        }
	    },
	    RW(3)
	    {
	        public String toString() 
	        {
	            return "Corporate Fare";
	        }
	    },
	    RB(4)
	    {
	        public String toString() 
	        {
	            return "Corporate Fare";
	        }
	    },
	    RC(5)
	    {
	        public String toString() 
	        {
	            return "Corporate Fare";
	        }
	    },
	    RD(6)
	    {
	        public String toString() 
	        {
	            return "Corporate Fare";
	        }
	    },

	    
	    RV(7)
	    {
	        public String toString() 
	        {
	            return "Private Fare";
	        }
	    },
	    
	     RA(8)
	     {
	        public String toString() 
	        {
	            return "Negotiated Fare";
	        }
	    };

	    
		private static final String PUBLISHED_FARE = "Published Fare";
	    private static final String PRIAVATE_FARE = "Private Fare";
	    private static final String CORPORATE_FARE = "Corporate Fare";

	    FareType(int value) {}
	 }
	
	/**
	 * The constructor discards its int, and ordinal() follows declaration order, so
	 * SpecialRoundtrip has ordinal 2 although it is declared with 4.
	 */
	public enum TripType {
		
		OneWay(1)
		{
			public String toString()
			{
				return "OneWay";
			}
		},
		RoundTrip(2)
		{
			public String toString()
			{
				return "RoundTrip";
			}
		},
		SpecialRoundtrip(4)
		{
			public String toString()
			{
				return "SpecialRoundtrip";
			}
		},
		MultiCity(3)
		{
			public String toString()
			{
				return "MultiCity";
			}
		};

		TripType(int value) {}
	}
	
	/*RP = Published fare
	RU = Unifare
	RV = Private fare
	RW, RB, RC, RD = Corporate fare
	RA = Negotiated Fare 
	*/
	
	public static String getFareTypeValue(String fareType) {
		// Matching ignores case, so "rp" gives "Published Fare"; any unlisted code gives "Uni
		// Fare", which differs from RU's "UniFare". fareType must not be null, because
		// equalsIgnoreCase is called on it.
		if (fareType.equalsIgnoreCase("RA")) {
			return FareType.RA.toString();
		}
		else if (fareType.equalsIgnoreCase("RB")) {
			return FareType.RB.toString();
		}
		else if (fareType.equalsIgnoreCase("RC")) {
			return FareType.RC.toString();
		}
		else if (fareType.equalsIgnoreCase("RD")) {
			return FareType.RD.toString();
		}
		else if (fareType.equalsIgnoreCase("RP")) {
			return FareType.RP.toString();
		}
		else if (fareType.equalsIgnoreCase("RU")) {
			return FareType.RU.toString();
		}
		else if (fareType.equalsIgnoreCase("RW")) {
			return FareType.RW.toString();
		}
		else if (fareType.equalsIgnoreCase("RV")) {
			return FareType.RV.toString();
		} else {
			return "Uni Fare";
		}
	}
	
	public static void main(String a[]){
		// Prints the toString label of each listed constant to standard output.
		System.out.println("FareType1RU: "+FareType.RU);
		System.out.println("FareType2RP: "+FareType.RP);
		System.out.println("FareType3RW: "+FareType.RW);
		System.out.println("FareType4RB: "+FareType.RB);
		System.out.println("FareType5RC: "+FareType.RC);
		System.out.println("FareType6RD: "+FareType.RD);
		System.out.println("FareType7RA: "+FareType.RA);
	}
	
	 public static Date covertToDate(String dateString, String dateFormat) {
	        try {
	            // Returns null after logging the message and stack trace when the pattern is
	            // invalid or the text does not parse, so callers must check for null.
	            SimpleDateFormat dateformat = new SimpleDateFormat(dateFormat);
	            return dateformat.parse(dateString);
	        } catch (Exception ex) {
	            CallLog.error(5, "Error in parsing"+ ex.getMessage());
	            CallLog.printStackTrace(5,ex);
	            return null;
	        }
	    }
	 
	 public static String getDate(String serviceProviderName, String inputDate) {
	        String outputDate = "";
	        // The input must be in yyyy-MM-dd form; it is re-emitted in the provider's pattern,
	        // for example yyyyMMdd for Galileo or ddMMyy for Amadeus.
	        SimpleDateFormat inputDateFormat = new SimpleDateFormat(
	            "yyyy-MM-dd");
	        String requiredDateFormat = "";
	        String suffix = "";
	        Date inDate = null;
	        try {
	            inDate = inputDateFormat.parse(inputDate);
	        } catch (ParseException e) {
	            e.printStackTrace();
	        }
	        if (serviceProviderName != null) {
	            switch (serviceProviderName) {
	                case GALILEO:
	                    requiredDateFormat = "yyyyMMdd";
	                    break;
	                case AMADEUS:
	                    requiredDateFormat = "ddMMyy";
	                    suffix = "";
	                    break;
	                // BalmerLawrie, unknown names and a null provider leave the pattern empty, so
	                // the result is "".
	                case BALMER_LAWRIE:
	                    break;
	                case SPICE:
	                    requiredDateFormat = "yyyy-MM-dd";
	                    // Spice and FlyDubai get the same yyyy-MM-dd text with a midnight time
	                    // suffix appended, which gives an ISO-style date-time.
	                    suffix = "T00:00:00";
	                   
	                    break;
	                case FLY_DUBAI:
	                    requiredDateFormat = "yyyy-MM-dd";
	                    suffix = "T00:00:00";
	                    break;
	                default:
	                    break;
	            }
	        }
	        if (requiredDateFormat.length() > 0) {
	            SimpleDateFormat outputDateFormat = new SimpleDateFormat(
	                requiredDateFormat);
	            // Parsing and formatting both use the default time zone, so the parsed midnight
	            // formats back to the same calendar day.
	            outputDate = outputDateFormat.format(inDate);
	        }
	        if (suffix.length() > 0) {
	            outputDate = outputDate + suffix;
	        }
	        return outputDate;
	    }
	 
	 public static String getCabinClassUpgrade(String serviceProviderName,String input) {
	        String output = "";
	        // Both arguments must be non-null; otherwise the empty string is returned.
	        if (serviceProviderName != null && input != null) {
	            // FlyDubai has no case here, so it gets "" like an unknown provider.
	            switch (serviceProviderName) {
	                case GALILEO:
	                    // These are two separate ifs rather than else-if; at most one can match,
	                    // so their order does not change the result.
	                    if (input.equalsIgnoreCase(ECONOMY)) {
	                        output = "C";
	                    }
	                    if (input.equalsIgnoreCase(BUSINESS)) {
	                        output = "F";
	                    }
	                    
	                    break;
	                case AMADEUS:
	                {
	                	// This switch compares exact case, so "economy" gives "" here while the
	                	// other branches accept it; ECONOMY and PREMIUM ECONOMY both give "C".
	                	switch(input){
	                        case ECONOMY:
	                            output = "C";
	                            break;
	                        case BUSINESS:
	                            output = "F";
	                            break;
	                        case PREMIUM_ECONOMY:
	                            output = "C";
	                            break;
	                }
	                }
	                break;
	                case BALMER_LAWRIE:
	                    if (input.equalsIgnoreCase(ECONOMY)) {
	                        output = "B";
	                    }
	                    break;
	                case SPICE:
	                    if (input.equalsIgnoreCase(ECONOMY)) {
	                        output = "B";
	                    }
	                    break;
	                
	            }
	        }
	        return output;
	    }
	 
	 public static String getCabinClass(String serviceProviderName,String input) {
	        String output = "";
	        if (serviceProviderName != null && input != null) {
	            switch (serviceProviderName) {
	                case GALILEO:
	                    if (input.equalsIgnoreCase(ECONOMY)) {
	                        output = "Y";
	                    }
	                    if (input.equalsIgnoreCase(BUSINESS)) {
	                        output = "C";
	                    }
	                    if (input.equalsIgnoreCase(FIRST_CLASS)) {
	                        output = "F";
	                    }
	                    break;
	                case AMADEUS:
	                {
	                	// Amadeus is the only provider with a fallback: any unlisted cabin name
	                	// gives "Y" instead of "".
	                	if (input.equalsIgnoreCase(ECONOMY)) {
	                        output = "M";
	                    }
	                	else if (input.equalsIgnoreCase(PREMIUM_ECONOMY)) {
	                        output = "W";
	                    }
	                    else if (input.equalsIgnoreCase(BUSINESS)) {
	                        output = "C";
	                    }
	                    else if (input.equalsIgnoreCase(FIRST_CLASS)) {
	                        output = "F";
	                    } else {
	                        output = "Y";
	                    }
	                }
	                break;
	                // The same code letter means different cabins per provider: for example, "B"
	                // is business here and for Spice, while "C" is business for Galileo and
	                // Amadeus.
	                case BALMER_LAWRIE:
	                    if (input.equalsIgnoreCase(ECONOMY)) {
	                        output = "E";
	                    }
	                    
	                    if (input.equalsIgnoreCase(BUSINESS)) {
	                        output = "B";
	                    }
	                    
	                    break;
	                case SPICE:
	                    if (input.equalsIgnoreCase(ECONOMY)) {
	                        output = "Y";
	                    }
	                    if (input.equalsIgnoreCase(BUSINESS)) {
	                        output = "B";
	                    }
	                  break;
	                
	            }
	        }
	        return output;
	    }
	 
	 
	 /**
	  * Follows the same steps as getDate, except that Amadeus sets no pattern and so returns "";
	  * this one is an instance method.
	  */
	 public String getVendorWiseDateFormat(String vendorName, String inputDate) {
			 String outputDate = "";
		        SimpleDateFormat inputDateFormat = new SimpleDateFormat(
		            "yyyy-MM-dd");
		        String requiredDateFormat = "";
		        String suffix = "";
		        Date inDate = null;
		        try {
		            inDate = inputDateFormat.parse(inputDate);
		        } catch (ParseException e) {
		            e.printStackTrace();
		        }
		        if (vendorName != null) {
		            switch (vendorName) {
		                case GALILEO:
		                    requiredDateFormat = "yyyyMMdd";
		                    break;
		                case AMADEUS:
		                    
		                    break;
		                case BALMER_LAWRIE:
		                    break;
		                case SPICE:
		                    requiredDateFormat = "yyyy-MM-dd";
		                    suffix = "T00:00:00";
		                   
		                    break;
		                case FLY_DUBAI:
		                    requiredDateFormat = "yyyy-MM-dd";
		                    suffix = "T00:00:00";
		                    break;
		                default:
		                    break;
		            }
		        }
		        if (requiredDateFormat.length() > 0) {
		            SimpleDateFormat outputDateFormat = new SimpleDateFormat(
		                requiredDateFormat);
		            outputDate = outputDateFormat.format(inDate);
		        }
		        if (suffix.length() > 0) {
		            outputDate = outputDate + suffix;
		        }
		        return outputDate;
	    
	 }
	 
	 /*Maps the vendor name of the flight element to an airline code*/
	 public String  getAirlineCode(Element flightEle,String input) {
		 String output  = "";
		 // Reads the trimmed text of the element's name child; a missing child skips the switch
		 // and returns "". Amadeus and unlisted names also give "".
		 if(flightEle.elementTextTrim("name")!=null){
             switch (flightEle.elementTextTrim("name")){
                 case AMADEUS:
                     break;
                     
                 case BALMER_LAWRIE:
                     output = "BL";
                     break;
                 case "Indigo":
                	 output = "6E";
                     break;
                 case SPICE:
                      output = "0S";
                     break;
         
		 }
		 }
		return output;        	
	}
	 
	 public String getAirPortName(String airportCode){
		 String airPortName="";
		 try{
			 // Returns a fixed prefix joined to the code with a comma, for example "DEL" gives
			 // "AirportName,DEL"; no lookup is done.
			 airPortName = "AirportName,"+airportCode;
		 }catch(Exception e){
			 
		 }
		 return airPortName;
	 }
	 
	 public String getCarrierName(String carrierCode){
		 String carrierName="";
		 try{
			 // Uses the same prefix-and-comma form as getAirPortName, for example "AI" gives
			 // "CarrierName,AI".
			 carrierName = "CarrierName,"+carrierCode;
		 }catch(Exception e){
			 
		 }
		 return carrierName;
	 }
	 
	 public static Document parseXML(String stringToCovertDoc) {
	        SAXBuilder builder = new SAXBuilder();
	        // external entities are not resolved
	        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        Document document = null;
	        try {
	            Reader reader = new StringReader(stringToCovertDoc);
	            // On malformed XML the error message is printed and null is returned, so callers
	            // must check before use.
	            document = builder.build(reader);
	        } catch (Exception e) {
	            System.out.println("Error in parsing"+ e.getMessage());
	        }
	        return document;
	    }
	 
	 /**
	  * Rounds half-even via DecimalFormat, so 2.345 gives 2.34 and 2.355 gives 2.36. The formatted
	  * text always uses a dot decimal separator, so Double.valueOf can read it back.
	  */
	 public static double roundTwoDecimals(double d) {
	    	// The "#.##" pattern drops trailing zeros and uses no grouping, so 1234.5 formats as
	    	// "1234.5" before Double.valueOf reads it back.
	    	DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
	    	return Double.valueOf(twoDForm.format(d));
	}
	 
	 public static Object parseResponseXmlByJAXB(String responseXml,Object envelope, Class<?> rootClass)throws JAXBException {		 

			// A new JAXBContext is built on every call for the given root class.
			JAXBContext jaxbContext = JAXBContext.newInstance(rootClass);
	        Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
	        // external entities and DTDs are not processed
	        XMLInputFactory inputFactory = XMLInputFactory.newInstance();
	        // Unmarshalling goes through a StAX reader so that these factory settings apply to the
	        // parse.
	        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	        inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
	        try {
	            // The envelope argument is only a slot: its incoming value is replaced by the
	            // unmarshalled object, which is what the method returns.
	            envelope = jaxbUnmarshaller.unmarshal(inputFactory.createXMLStreamReader(new StringReader(responseXml)));
	        } catch (XMLStreamException e) {
	            // StAX errors are wrapped so callers handle a single JAXBException type.
	            throw new JAXBException(e);
	        }
	        return envelope;		
		}
	 public static String getStringParameter(String param, String defaultValue){
			// Blank but non-empty input is trimmed, not defaulted: "  " gives "", while null or ""
			// gives defaultValue.
			if(param!=null && !param.isEmpty()){
				return param.trim();
			}	
		return defaultValue;
	}
}
