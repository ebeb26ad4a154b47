package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Turns Amadeus pricing replies into fare beans for the booking flow.
 */
public class AmadeusResponseUtil {
	
	/**
	 * Prices the onward multicity option from a Fare_InformativePricingWithoutPNR reply, writes
	 * the fares, cabin and per-leg booking classes back into requestBean, and returns responseBean
	 * carrying it; on a supplier error it fills the error fields instead.
	 */
	public FareConfirmResponseBean parsingFareInformativePricingForUpDownFareMulticity(String amadeusFareInformativePricingWithoutPNRResponseXml,
    		FlightBookingRequestBean requestBean,FareConfirmResponseBean responseBean,Map<String, String> credentials) {

		String logStr ="[AmadeusResponseUtil][bookTicket][Amadeus]parsingFareInformativePricingForUpDownFareMulticity>>";
		
		Document amadeusFareInformativePricingWithoutPNRRespDocument =ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		
		// CURRENCY_RATE must be present and numeric; a missing key makes Double.valueOf throw
		// before any parsing.
		double conversionRate=Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency= credentials.get("SUPPLIER_CURRENCY");
		
		boolean isConversionRequired=false;
		// Conversion is applied only when the agency currency is set and differs from the
		// configured supplier currency, compared without case.
		if(requestBean.getAgencyCurrency()!=null && !configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency()))
			isConversionRequired=true;
		
		double abf=0.0, adt=0.0;
		FlightFare flightFare=new FlightFare();
		
		String fareType=requestBean.getOnwardFlightOption().getFlightFare().getFareType();
  		String fareTypeCode=requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
  		String fareTypeRefNonRef=requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo();
  		
  		Element fareAmountAdultE=null, fareAmountChildE=null, fareAmountInfantE=null;
  		
		String errorCode=getErrorCodeFromFareInformativePricingResponse(addEleRoot, logStr);
		String errorText=getErrorTextFromFareInformativePricingResponse(addEleRoot, logStr);
		
		CallLog.error(5,"parsingFareInformativePricingForUpDownFareMulticity errorCode = "+errorCode);
		CallLog.error(5,"parsingFareInformativePricingForUpDownFareMulticity errorText = "+errorText);
		
		// Success is taken only when both error code and text are non-null and empty; a null from
		// either getter sends the reply down the error branch.
		if (errorCode!=null && errorCode.length()<=0 && errorText!=null && errorText.length()<=0) {
			
			List pricingGroupList = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
			
			// Keep the first pricing group found for each passenger type
			for(int i=0;i<pricingGroupList.size();i++){

				Element pricingGroupEle=(Element) pricingGroupList.get(i);
				// Passenger type is read from the first segment group of each pricing group; a
				// group without fareInfoGroup or segments throws here.
				Element segmentLevelGroupEle=(Element) pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
				String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
				
				// Only ADT, CH and IN are recognised; any other qualifier is ignored and
				// contributes no fare.
				if(pxnType.equals("ADT")){
					if(fareAmountAdultE==null)
						fareAmountAdultE=pricingGroupEle;
				}else if(pxnType.equals("CH")){
					if(fareAmountChildE==null)
						fareAmountChildE=pricingGroupEle;
				}else if(pxnType.equals("IN")){
					if(fareAmountInfantE==null)
						fareAmountInfantE=pricingGroupEle;
				}
	  		}
			
			// Booking classes, cabin and RBD are read only from the first pricing group, so every
			// passenger type is assumed to fly the same classes as that group.
			List segmentLevelGroup=addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");
			
			CallLog.info(5,logStr+"segmentLevelGroup size:"+segmentLevelGroup.size());
			
			Map<String,String> bookingClassFlMap= getBookingClassFlightMap(segmentLevelGroup,logStr);
			// Cabin and RBD come from the first segment only; an empty segment list makes get(0)
			// throw.
			String cabin=((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment").getChild("bookingClassDetails").getChildText("option");
			String rbd=((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment").getChild("bookingClassDetails").getChildText("designator");
			
			CallLog.info(5,logStr+"cabin="+cabin+"    rbd:"+rbd+"     bookingClassFlMap:"+bookingClassFlMap);
			
			String base="",total="",currency="";
			
			List fareAmount=null,taxDetailsL=null;
			Element fareAmountE=null;
			Map<String,String> fareAndCurrencyMap=null;
			
			/* Adult Fare */
			
			List<FlightTaxBreakup> adultFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			
			// Without an adult pricing group the adult amounts stay 0.0 and the adult breakup
			// stays empty rather than failing.
			if(fareAmountAdultE!=null) {
				fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"fareAmount size:"+fareAmount.size());
				
				// Only the first fareAmount element is used for each passenger type.
				fareAmountE=(Element) fareAmount.get(0);
				
				fareAndCurrencyMap=getFareAndCurrencyMap(fareAmountE);
				base=fareAndCurrencyMap.get("base");
				total=fareAndCurrencyMap.get("total");
				currency=fareAndCurrencyMap.get("currency");
				
				// The reply gives per-passenger amounts, so they are multiplied by the head count,
				// e.g. base 100.0 and total 130.0 for 2 adults give abf 200.0 and adt 60.0.
				abf=Double.parseDouble(base)*requestBean.getNoOfAdults();
				// Tax is derived as total minus base rather than summed from taxDetails, so the
				// breakup list and this figure can differ.
				adt= (Double.parseDouble(total)-Double.parseDouble(base))*requestBean.getNoOfAdults();
				
				CallLog.info(5,logStr+"currency="+currency+" abf="+abf+"  adt:"+adt);
				
				taxDetailsL=fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"taxDetailsL size:"+taxDetailsL.size());
				
				adultFlightTaxBreakup= getTaxBrakeupList(taxDetailsL,conversionRate,isConversionRequired);
				CallLog.info(5,logStr+"adultFlightTaxBreakup:"+adultFlightTaxBreakup.toString());
				
			}
			
			/* *************** Child Fare ***************** */
			double cbf=0.0,cdt=0.0;
			List<FlightTaxBreakup> childFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			// Child fares are counted only when children were requested and the reply priced them;
			// otherwise they stay zero.
			if(requestBean.getNoOfChilds()>0 && fareAmountChildE!=null){
				fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"Child fareAmount size:"+fareAmount.size());
				
				fareAmountE=(Element) fareAmount.get(0);
				
				fareAndCurrencyMap=getFareAndCurrencyMap(fareAmountE);
				base=fareAndCurrencyMap.get("base");
				total=fareAndCurrencyMap.get("total");
				currency=fareAndCurrencyMap.get("currency");
				
				cbf=Double.parseDouble(base)*requestBean.getNoOfChilds();
				cdt= (Double.parseDouble(total)-Double.parseDouble(base))*requestBean.getNoOfChilds();
				
				CallLog.info(5,logStr+"Child currency="+currency+" cbf="+cbf+"  cdt:"+cdt);
				
				taxDetailsL=fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"Child taxDetailsL size:"+taxDetailsL.size());
				
				childFlightTaxBreakup= getTaxBrakeupList(taxDetailsL,conversionRate,isConversionRequired);
				CallLog.info(5,logStr+"childFlightTaxBreakup:"+childFlightTaxBreakup.toString());
				
			}
			
			/* ******************** Infant Fare *********************** */
			
			double ibf=0.0,idt=0.0;
			List<FlightTaxBreakup> infantFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			// Same rule as for children, applied to infants.
			if(requestBean.getNoOfInfants()>0 && fareAmountInfantE!=null){
				fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"Child fareAmount size:"+fareAmount.size());
				
				fareAmountE=(Element) fareAmount.get(0);
				
				fareAndCurrencyMap=getFareAndCurrencyMap(fareAmountE);
				base=fareAndCurrencyMap.get("base");
				total=fareAndCurrencyMap.get("total");
				currency=fareAndCurrencyMap.get("currency");
				
				ibf=Double.parseDouble(base)*requestBean.getNoOfInfants();
				idt= (Double.parseDouble(total)-Double.parseDouble(base))*requestBean.getNoOfInfants();
				
				CallLog.info(5,logStr+"Infants currency="+currency+" ibf="+ibf+"  idt:"+idt);
				
				taxDetailsL=fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"Infant taxDetailsL size:"+taxDetailsL.size());
				
				infantFlightTaxBreakup= getTaxBrakeupList(taxDetailsL,conversionRate,isConversionRequired);
				CallLog.info(5,logStr+"infantFlightTaxBreakup:"+infantFlightTaxBreakup.toString());
			}
  		    
  		    // These sums stay in supplier currency; the actual totals below keep them unconverted
  		    // while the display totals are converted.
  		    double tt=adt+cdt+idt;
  		    double bp=abf+cbf+ibf;
  		    double totalD=abf+cbf+ibf+adt+cdt+idt;
  		  
  		    flightFare.setFareType(fareType);
  		    flightFare.setFareTypeCode(fareTypeCode);
  		    flightFare.setCorporateDealCode(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode());
  		    // The fare is labelled in agency currency even when no conversion happened, so the two
  		    // currencies must match in that case.
  		    flightFare.setCurrency(requestBean.getAgencyCurrency());
  		    flightFare.setAdultBaseFare(getConvertedValue(abf,conversionRate,isConversionRequired));
  		    flightFare.setAdultTax(getConvertedValue(adt,conversionRate,isConversionRequired));
  		    
  		    // The raw code is kept because the request bean later needs a differently spelt label
  		    // than the fare bean.
  		    String cabinCode=cabin;
  		    // Any code other than M, F or C, including an unknown one, maps to premium economy; a
  		    // null cabin throws here.
  		    cabin =cabin.equalsIgnoreCase("M")?"ECONOMY"
                    :cabin.equalsIgnoreCase("F")?"FIRST CLASS"
                            :cabin.equalsIgnoreCase("C")?"BUSINESS":"PREMIUM ECONOMY";
  		    CallLog.info(5,logStr+"cabin str = :"+cabin);
  		    flightFare.setCabinClass(cabin);
  		    flightFare.setFareClass(rbd);
  		    flightFare.setRefundableInfo(fareTypeRefNonRef);
  		    flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
  		    flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
  		    flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
  		  
  		    flightFare.setActualTotalBaseFare(bp);
  		    flightFare.setActualTotalTaxFare(tt);
  		    flightFare.setTotalBaseFare(getConvertedValue(bp,conversionRate,isConversionRequired));
  		    flightFare.setTotalTax(getConvertedValue(tt,conversionRate,isConversionRequired));
  		    flightFare.setActualTotalFare(totalD);
  		    
  		    flightFare.setChildBaseFare(getConvertedValue(cbf,conversionRate,isConversionRequired));
  		    flightFare.setChildTax(getConvertedValue(cdt,conversionRate,isConversionRequired));
  		    flightFare.setInfantBaseFare(getConvertedValue(ibf,conversionRate,isConversionRequired));
  		    flightFare.setInfantTax(getConvertedValue(idt,conversionRate,isConversionRequired));
  		    flightFare.setT3Price(requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
  		    flightFare.setMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getMarkupPrice());
  		    flightFare.setDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getDiscountPrice());
  		    flightFare.setServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getServiceChargePrice());
  		    flightFare.setAgencyMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgencyMarkup());
  		    flightFare.setAgentMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgentMarkup());
  		    flightFare.setAdultDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultDiscountPrice());
  		    flightFare.setChildDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildDiscountPrice());
  		    flightFare.setInfantDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantDiscountPrice());
  		    flightFare.setAdultMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultMarkupPrice());
  		    flightFare.setChildMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildMarkupPrice());
  		    flightFare.setInfantMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantMarkupPrice());
  		    flightFare.setAdultServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultServiceChargePrice());
  		    flightFare.setChildServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getChildServiceChargePrice());
  		    flightFare.setInfantServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantServiceChargePrice());
  		  
  		    // This null check comes after the same fare object has already been dereferenced many
  		    // times above, so it never changes the outcome.
  		    if(requestBean.getOnwardFlightOption().getFlightFare()!=null){
  		    	flightFare.setBranchMarkup(requestBean.getOnwardFlightOption().getFlightFare().getBranchMarkup());
  		    	flightFare.setMarkup(requestBean.getOnwardFlightOption().getFlightFare().isMarkup());
  		    	flightFare.setMarkdown(requestBean.getOnwardFlightOption().getFlightFare().isMarkdown());
  		    }
  		    
  		    CallLog.info(5,logStr+"flightFare:::>>"+flightFare.toString());
  		    List<OptionSegmentBean> optionSegmentList= requestBean.getOnwardFlightOption().getOptionSegmentBean();
		 
  		    List<FlightLegs> flightLegT=null;
  		    List<FlightLegs> flightLegOnwNew=null;
		 
		    // Update each leg with the booking class and fare basis returned by the pricing reply
		    for(OptionSegmentBean eachOptionSegment:optionSegmentList){
		    	
		    	flightLegT=eachOptionSegment.getFlightlegs();
		    	flightLegOnwNew=new ArrayList<FlightLegs>();
				
				CallLog.info(5,logStr+"multicity flightLegT size:"+flightLegT.size());
				
				for(int f=0;f<flightLegT.size();f++){
					FlightLegs flightLegs=flightLegT.get(f);
					CallLog.info(5,logStr+flightLegs.getOrigin()+flightLegs.getDestination()+""+flightLegs.getCarrier()+flightLegs.getFlightNumber());
					
					// The key is origin, destination, carrier and flight number concatenated, and
					// must be built exactly as in getBookingClassFlightMap for the lookup to hit.
					String key=""+flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getCarrier()+flightLegs.getFlightNumber();
					CallLog.info(5,logStr+"multicity old booking class:"+flightLegs.getBookingClass());
					CallLog.info(5,logStr+"multicity new booking class:"+bookingClassFlMap.get(key));
					CallLog.info(5,logStr+"multicity old fare basis code : "+flightLegs.getFareBasisCode());
					
					String bookingClassFareBasis=key+"FareBasis";
					// The fare basis is replaced only when the reply supplied one for this leg,
					// keeping the old value otherwise.
					if(bookingClassFlMap.get(bookingClassFareBasis)!=null) {
						CallLog.info(5,logStr+"multicity new fare basis code : "+bookingClassFlMap.get(bookingClassFareBasis));
						flightLegs.setFareBasisCode(bookingClassFlMap.get(bookingClassFareBasis));
					}
					// The booking class is overwritten unconditionally, so a leg missing from the
					// map ends up with a null booking class.
					flightLegs.setBookingClass(bookingClassFlMap.get(key));
					flightLegOnwNew.add(flightLegs);
				}
				// The legs list is rebuilt with the same leg objects, so the changes are also
				// visible through the request's original option.
				eachOptionSegment.setFlightlegs(flightLegOnwNew);
		   }
  		    
  		    // A fresh option is built from the request's onward option so that only the listed
  		    // fields carry over, along with the updated segments and new fare.
  		    FlightOption onwardFlightOption=new FlightOption();
	    	onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
	    	onwardFlightOption.setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails());
    		onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
    		onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());
    		onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
    		onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
    		onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
    		onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
    		onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
    		onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
    		onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
    		onwardFlightOption.setMultiCarrier(requestBean.getOnwardFlightOption().isMultiCarrier());
    		onwardFlightOption.setMultiCarrierForApplyRule(requestBean.getOnwardFlightOption().isMultiCarrierForApplyRule());
    		// Options priced here are always marked as non-LCC and served by Amadeus.
    		onwardFlightOption.setLCCFlight(false);
    		onwardFlightOption.setServiceVendor("Amadeus");
    		onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
    		onwardFlightOption.setOptionSegmentBean(optionSegmentList);
    		// The option total is the converted sum of all base and tax amounts, matching the
    		// actual total before conversion.
    		onwardFlightOption.setTotalFare(getConvertedValue(totalD,conversionRate,isConversionRequired));
    		
    		onwardFlightOption.setFlightFare(flightFare);
    		
    		onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
    		onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
    		onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
    		onwardFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
    		
    		onwardFlightOption.setBaggageAllowed(requestBean.getOnwardFlightOption().isBaggageAllowed());
    		onwardFlightOption.setAdultCheckinBaggage(requestBean.getOnwardFlightOption().getAdultCheckinBaggage());
    		onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
			// Supplier currency and rate are stored so later steps can convert back from the
			// displayed amounts.
			onwardFlightOption.setCurrencyRate(conversionRate);
    		
			// The request bean takes mixed-case cabin names, unlike the upper-case names set on
			// the fare bean.
			cabin=cabinCode.equalsIgnoreCase("M")?"Economy"
                    :cabinCode.equalsIgnoreCase("F")?"First"
                            :cabinCode.equalsIgnoreCase("C")?"Business":"Premium Economy";
			
			requestBean.setCabinClass(cabin);
  		    requestBean.setOnwardFlightOption(onwardFlightOption);
			responseBean.setFlightBookingRequestBean(requestBean);
			return responseBean;
			
		} else {
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMessage(errorText);
			// The supplier error is also appended to the response's error list, tagged with the
			// reply name and supplier, so it must already hold a list.
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Fare_InformativePricingWithoutPNRReply", "Amadeus"));
			return responseBean;
		}
  }

}
