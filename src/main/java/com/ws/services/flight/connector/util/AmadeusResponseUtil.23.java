package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Turns Amadeus reply XML into the beans used by the import-PNR pricing flow.
 */
public class AmadeusResponseUtil {

	/**
	 * Parses a Fare_InformativePricingWithoutPNRReply into a fare, per-segment baggage, per-leg
	 * booking classes and a flight option key. It writes baggage, booking class, fare basis and
	 * cabin into the option segments of requestBean, and fills and returns the given responseBean.
	 * On an error reply only the error fields and error list are filled.
	 */
	public ImportPNRPricingResponseBean parseFareInformativePricingForImportPNR(String amadeusFareInformativePricingWithoutPNRResponseXml,
			ImportPNRPricingRequestBean requestBean,ImportPNRPricingResponseBean responseBean,Map<String,String> credentials) {
		
		String logStr = "[AmadeusResponseUtil][bookTicket][Amadeus]parseFareInformativePricingForImportPNR>>";
		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		
		String pccIId=credentials.get("PCC_ID");
		
		AmadeusRequestUtil amadeusRequestUtil=new AmadeusRequestUtil();
		// The corporate codes found later in the reply are matched against this list. A null list
		// is replaced with an empty one so that contains() can be called.
		List<String>	corporateCodes=amadeusRequestUtil.getApplicableCorporateCodeListImportPNR(requestBean,pccIId,requestBean.getDealCodes());
		if (corporateCodes==null)
			corporateCodes=new ArrayList<String>();
		
		// The rate is applied only when conversion is required. The unconverted "actual" totals
		// are kept alongside the converted ones.
		double conversionRate=Double.valueOf(credentials.get("CURRENCY_RATE")); 
		String configuredSupplierCurrency=credentials.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired=false;
		
		// Conversion happens only when the request names a currency that differs from the
		// configured supplier currency. The comparison ignores case. With no request currency,
		// amounts stay in supplier currency.
		if(requestBean.getCurrency()!=null && (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getCurrency())) ){
			isConversionRequired=true;
		}  
		
		double abf = 0;//Adult Base Fare
		double adt = 0;//Adult Tax
		FlightFare flightFare = new FlightFare();			
		
		// Published fare by default. It switches to "RB" only when a corporate code in the reply
		// is one of the applicable codes.
		String fareTypeCode = "RP";
		String fareTypeRefNonRef = "";
		
		Element fareAmountAdultE = null;
		Element fareAmountChildE = null;
		Element fareAmountInfantE = null;
				
		String platingCarrier = "";
		String errorCode = getErrorCodeFromFareInformativePricingResponse(addEleRoot,logStr);
		String errorText = getErrorTextFromFareInformativePricingResponse(addEleRoot,logStr);
		
		
		CallLog.error(5,
				"parseFareInformativePricingForImportPNR errorCode = "
						+ errorCode);
		CallLog.error(5,
				"parseFareInformativePricingForImportPNR errorText = "
						+ errorText);

		// Fares are parsed only when the reply carries neither an error code nor an error text
		if (errorCode != null && errorCode.length() <= 0 && errorText != null
				&& errorText.length() <= 0) {

			List pricingGroupList = addEleRoot
			.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
			
			// Only the first pricing group of each passenger type is kept. Later groups of the
			// same type, and any other type, are ignored. The plating carrier is taken from the
			// first group read.
			for(int i=0;i < pricingGroupList.size();i++){
				
				Element pricingGroupEle = (Element)pricingGroupList.get(i);		
				Element segmentLevelGroupEle = (Element)pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
				if(pricingGroupEle != null && platingCarrier.equals(""))
					platingCarrier = pricingGroupEle.getChild("fareInfoGroup").getChild("pricingIndicators").getChild("companyDetails").getChildText("otherCompany");
				
				String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
				
				if(pxnType.equals("ADT")){
					if(fareAmountAdultE == null)
						fareAmountAdultE = pricingGroupEle;
				}else if(pxnType.equals("CH")){
					if(fareAmountChildE == null)
						fareAmountChildE = pricingGroupEle;
				}else if(pxnType.equals("IN")){
					if(fareAmountInfantE == null)
						fareAmountInfantE = pricingGroupEle;
				}
			}
			
			// Booking classes, fare basis, cabin and rbd all come from the first pricing group
			// only. They are applied to every leg, whatever passenger type that group holds.
			List segmentLevelGroup = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");
			
			CallLog.info(5, logStr + "segmentLevelGroup size:"+segmentLevelGroup.size());
		
			Map<String, String> bookingClassFlMap=getBookingClassFlightMapImportPNR(segmentLevelGroup,logStr);
			// Cabin and rbd of the whole fare are those of the first segment group.
			String cabin   =((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment").getChild("bookingClassDetails").getChildText("option");
			String rbd   =((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment").getChild("bookingClassDetails").getChildText("designator");
			
			
			
			CallLog.info(5, logStr + "cabin="+cabin+"    rbd:"+rbd+"     bookingClassFlMap:"+bookingClassFlMap);
		
			
			List fareAmount = null;
			List taxDetailsL = null;
			
			Element fareAmountE = null;
			Map<String, String> fareAndCurrencyMap = null;
			String base = null;
			String total = null;
			String currency = "";
			
			List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			
			// With no adult group in the reply, the adult amounts stay 0 and the adult tax list
			// stays empty.
			if(fareAmountAdultE != null){
			
				fareAmount  = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "fareAmount size:"+fareAmount.size());
				fareAmountE  =(Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				base =fareAndCurrencyMap.get("base");
				total =fareAndCurrencyMap.get("total");
				currency =fareAndCurrencyMap.get("currency");
				
				// Per-passenger amounts times passenger count. With base 100, total 130 and 2
				// adults: abf = 200 and adt = (130 - 100) * 2 = 60. The tax is derived as total
				// minus base, not summed from taxDetails.
				abf = (Double.parseDouble(base))* requestBean.getNoOfAdult();
				adt = (Double.parseDouble(total)-Double.parseDouble(base))*requestBean.getNoOfAdult();
				CallLog.info(5, logStr + "currency="+currency+" abf="+abf+"  adt:"+adt);
				
				taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "taxDetailsL size:"+taxDetailsL.size());
				// The tax breakup list is per passenger and converted here. The abf and adt sums
				// are converted later, when set on the fare.
				adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "adultFlightTaxBreakup:"+adultFlightTaxBreakup.toString());
			}
			
			double cbf = 0;//Child Base Fare
			double cdt = 0;//Child Tax
			List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
			// Child amounts are read only when children were requested and the reply has a child
			// group. Otherwise they stay 0.
			if(requestBean.getNoOfChild() > 0 && fareAmountChildE != null){
				
				fareAmount  = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "Child fareAmount size:"+fareAmount.size());
				
				fareAmountE  =(Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				base =fareAndCurrencyMap.get("base");
				total =fareAndCurrencyMap.get("total");
				currency =fareAndCurrencyMap.get("currency");
				
				cbf = (Double.parseDouble(base))*requestBean.getNoOfChild();
				cdt = (Double.parseDouble(total) - Double.parseDouble(base))*requestBean.getNoOfChild();
				CallLog.info(5, logStr + "Child currency="+currency+" cbf="+cbf+"  cdt:"+cdt);
				taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "Child taxDetailsL size:"+taxDetailsL.size());
				childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "childFlightTaxBreakup:"+childFlightTaxBreakup.toString());
			}
			
			double ibf = 0;//Infant Base Fare
			double idt = 0;//Infant Tax
			List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
			// Same rule for infants: they need a requested count and an infant group in the reply.
			if(requestBean.getNoOfInfant() > 0 && fareAmountInfantE != null){
				
				fareAmount  = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "Child fareAmount size:"+fareAmount.size());
				
				fareAmountE  =(Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				base =fareAndCurrencyMap.get("base");
				total =fareAndCurrencyMap.get("total");
				currency =fareAndCurrencyMap.get("currency");
				
				ibf = (Double.parseDouble(base))*requestBean.getNoOfInfant();
				idt = (Double.parseDouble(total) - Double.parseDouble(base))*requestBean.getNoOfInfant();
				CallLog.info(5, logStr + "Infants currency="+currency+" ibf="+ibf+"  idt:"+idt);
				taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "Infant taxDetailsL size:"+taxDetailsL.size());
				infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "infantFlightTaxBreakup:"+infantFlightTaxBreakup.toString());
			}
			//Adult ,Child, Infant Baggage Details code Start Here
			List<Element> segmentLevelGroupEleList = null;
			int segmentCount = 0;
			Element segmentLevelElement = null;
			String baggageDetails = "";
			Element baggageDetailsEle = null;
			String quantityCode	= "";
		// Baggage is best effort. Any exception here ends the remaining baggage parsing, but fare
		// building below still runs.
		try {
			if(fareAmountAdultE != null){
			
				
				segmentLevelGroupEleList = fareAmountAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				segmentCount = 0;
				if(segmentLevelGroupEleList.size()>0){
					CallLog.error(5, "parseFareInformativePricingForImportPNR segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
					for(Element eachSegment :segmentLevelGroupEleList){
						
						segmentLevelElement = null;
						// Segment groups are paired with option segments in order. segmentCount
						// advances only when a group's board point matches the origin of the
						// current option segment and the group has a baggage allowance. A
						// non-matching group is skipped and the same option segment is tried
						// against the next group.
						if(requestBean.getOptionSegmentBeanList().size() > segmentCount){
							if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim()
									.equalsIgnoreCase(requestBean.getOptionSegmentBeanList().get(segmentCount).getOrigin())){
								segmentLevelElement = eachSegment; 
							}
							if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance") != null){
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									quantityCode	= baggageDetailsEle.getChildText("quantityCode");
									
									try{
										// Code 700 is read as kilograms and 701 as pounds. "W"
										// uses unitQualifier, "L" meaning pounds and anything else
										// kilograms. "N" is a piece count. Any other code is
										// printed as-is in front of the allowance.
										if(quantityCode.equalsIgnoreCase("700")||quantityCode.equalsIgnoreCase("701") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+
													(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("W")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+
													(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+
													" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("N")){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5, "Exception parseFareInformativePricingForImportPNR in finding Baggage Details:"+bx);
									}
									
									CallLog.error(5, "parseFareInformativePricingForImportPNR Adult Baggage = "+baggageDetails);
									requestBean.getOptionSegmentBeanList().get(segmentCount).setAdultCheckinBaggage(baggageDetails);
									segmentCount++;
							}
							
						}
					}
				}
			}
												
			// Child baggage follows the same pairing rules, with its own counter starting at 0.
			if(requestBean.getNoOfChild() > 0 && fareAmountChildE != null){
				
				segmentLevelGroupEleList = fareAmountChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				segmentCount = 0;
				if(segmentLevelGroupEleList.size()>0){
					CallLog.error(5, "parseFareInformativePricingForImportPNR segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
					for(Element eachSegment :segmentLevelGroupEleList){
						
						segmentLevelElement = null;
						if(requestBean.getOptionSegmentBeanList().size() > segmentCount){
							if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim()
									.equalsIgnoreCase(requestBean.getOptionSegmentBeanList().get(segmentCount).getOrigin())){
								segmentLevelElement = eachSegment; 
							}
							if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance") != null){
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									quantityCode	= baggageDetailsEle.getChildText("quantityCode");
									
									try{
										if(quantityCode.equalsIgnoreCase("700")||quantityCode.equalsIgnoreCase("701") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+
													(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("W")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+
													(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+
													" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("N")){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5, "Exception parseFareInformativePricingForImportPNR in finding Baggage Details:"+bx);
									}
									
									CallLog.error(5, "parseFareInformativePricingForImportPNR Child Baggage = "+baggageDetails);
									requestBean.getOptionSegmentBeanList().get(segmentCount).setChildCheckinBaggage(baggageDetails);
									segmentCount++;
							}
							
						}
					}
				}
			}
																
			// Infant baggage follows the same pairing rules, with its own counter starting at 0.
			if(requestBean.getNoOfInfant() > 0 && fareAmountInfantE != null){
				
				segmentLevelGroupEleList = fareAmountInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				segmentCount = 0;
				if(segmentLevelGroupEleList.size()>0){
					CallLog.error(5, "parseFareInformativePricingForImportPNR segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
					for(Element eachSegment :segmentLevelGroupEleList){
						
						segmentLevelElement = null;
						if(requestBean.getOptionSegmentBeanList().size() > segmentCount){
							if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim()
									.equalsIgnoreCase(requestBean.getOptionSegmentBeanList().get(segmentCount).getOrigin())){
								segmentLevelElement = eachSegment; 
							}
							if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance") != null){
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									quantityCode	= baggageDetailsEle.getChildText("quantityCode");
									
									try{
										if(quantityCode.equalsIgnoreCase("700")||quantityCode.equalsIgnoreCase("701") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+
													(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("W")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+
													(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+
													" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("N")){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5, "Exception parseFareInformativePricingForImportPNR in finding Baggage Details:"+bx);
									}
									
									CallLog.error(5, "parseFareInformativePricingForImportPNR Infant Baggage = "+baggageDetails);
									requestBean.getOptionSegmentBeanList().get(segmentCount).setInfantCheckinBaggage(baggageDetails);
									segmentCount++;
							}
							
						}
					}
				}
			}
		}catch(Exception bx){
			CallLog.error(5, logStr + "Exception parseFareInformativePricingForImportPNR in finding Baggage Details -"+bx.getMessage());
			CallLog.printStackTrace(5, bx);
		}
			//Adult ,Child, Infant Baggage Details code End Here					
			double tt=( adt+cdt+idt);
			double bp=( abf+cbf+ibf);
			double totalD =(abf+cbf+ibf+adt+cdt+idt);
			
			
			List freeTextDataGroup = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/textData");
			
			Element freeTextEle = null;
			Element corpGroupEle=null;
			boolean ifNonRefFlagFound = false;
			
			// The fare is non-refundable if any free text of the first pricing group contains
			// either spelling. The match is case-sensitive. Without such text the fare is marked
			// refundable.
			if(freeTextDataGroup != null){
				for(int i=0; i < freeTextDataGroup.size(); i++){					
					freeTextEle=(Element) freeTextDataGroup.get(i);
					if(freeTextEle.getChildText("freeText").contains("NON-REFUNDABLE")){
						ifNonRefFlagFound=true;
						break;
					}else if(freeTextEle.getChildText("freeText").contains("NON REFUNDABLE")){
						ifNonRefFlagFound=true;
						break;
					}
				}
			}
			
			if(ifNonRefFlagFound){
				fareTypeRefNonRef = "NON-REFUNDABLE";				
			}else{
				fareTypeRefNonRef = "REFUNDABLE";
			}
			CallLog.info(5, logStr + "fareTypeRefNonRef: "+fareTypeRefNonRef);
			
			// Every corporate code in the reply is checked. When several are applicable, the last
			// one wins as the deal code. A failure here leaves the fare type as it was set before
			// the failure.
			try{
				List corporateGroupElement = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/corporateGroup");
				if(corporateGroupElement != null){
					for(int j=0; j < corporateGroupElement.size(); j++)
					{				
						corpGroupEle=(Element) corporateGroupElement.get(j);						
						if(corpGroupEle!=null)
						{
							if(corpGroupEle.getChild("corporateData") != null)
							{
								String corpCode=corpGroupEle.getChild("corporateData").getChildText("locationCode");
								CallLog.info(5, logStr + "parseFareInformativePricingForImportPNR corpCode: "+corpCode);
								if(corporateCodes.contains(corpCode))
								{
									fareTypeCode = "RB";					
									flightFare.setCorporateDealCode(corpCode);
								}
							}
						}
					}
				}
			}
			catch(Exception ex)
			{
				CallLog.error(5, "Exception parseFareInformativePricingForImportPNR error while getting corporate code :"+ex);
				CallLog.printStackTrace(5, ex);
			}
			
			String fareTypeValue=ParamMappingUtil.getFareTypeValue(fareTypeCode);
			
			flightFare.setFareType(fareTypeValue);
			flightFare.setFareTypeCode(fareTypeCode);			
			// The fare is labelled with the request currency, which can be null when no conversion
			// took place.
			flightFare.setCurrency(requestBean.getCurrency());
			flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
			flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
			// M, F and C map to named cabins. Any other value, including an empty one, is shown as
			// premium economy.
			flightFare.setCabinClass(cabin.equalsIgnoreCase("M")?"ECONOMY":cabin.equalsIgnoreCase("F")?"FIRST CLASS":cabin.equalsIgnoreCase("C")?"BUSINESS":"PREMIUM ECONOMY");	
			flightFare.setFareClass(rbd);
			flightFare.setRefundableInfo(fareTypeRefNonRef);
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setActualTotalFare(totalD);
			flightFare.setActualTotalBaseFare(bp);
			flightFare.setActualTotalTaxFare(tt);
			flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
			flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
			flightFare.setTotalNet(getConvertedValue(totalD, conversionRate, isConversionRequired));
			flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
			flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
			flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
			flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));
			
			// Markup settings carry over from the request fare so that they are applied after
			// repricing.
			if(requestBean.getFlightFare() != null){
				flightFare.setBranchMarkup(requestBean.getFlightFare().getBranchMarkup());
				flightFare.setMarkup(requestBean.getFlightFare().isMarkup());
				flightFare.setMarkdown(requestBean.getFlightFare().isMarkdown());
			}
			
			CallLog.info(5, logStr + "flightFare:::>>" + flightFare.toString());  
			
			List<OptionSegmentBean> optionSegmentBeanList =  requestBean.getOptionSegmentBeanList();
			segmentCount = 0;
			int legCount = 0;
			String legKey = "";
			String segmentLegKey = "";
			FlightLegs flightLegs = null;
			boolean  isMultiCarrierForApplyRule=false;
			Set<String>  airlineSet =  new HashSet<String>();
			
			// Each option segment's legs are looked up in the booking-class map by origin +
			// destination + carrier + flight number. A leg absent from that map gets null values,
			// and the cabin lookup then fails.
			for(OptionSegmentBean eachOptionSegment : optionSegmentBeanList){
				
				List<FlightLegs> flightLegT = eachOptionSegment.getFlightlegs();
				CallLog.info(5, logStr + "flightLegT size:"+flightLegT.size());
				
				String legCabin = "";
				legKey = "";
				legCount = 0;
				for(int f=0; f < flightLegT.size(); f++)
				{
					flightLegs = flightLegT.get(f);
					CallLog.info(5, logStr+flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getCarrier()+
						flightLegs.getFlightNumber());
					String key = flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getCarrier()+flightLegs.getFlightNumber();
					String fareBasisKey = key+"FareBasis";
					String cabinClassKey = key+"CabinClass";
					
					CallLog.info(5, logStr + "previous booking class :"+flightLegs.getBookingClass());
					CallLog.info(5, logStr + "final booking class :"+bookingClassFlMap.get(key));
					CallLog.info(5, logStr + "final fare basis code :"+bookingClassFlMap.get(fareBasisKey));
					CallLog.info(5, logStr + "bookingClassFlMap cabin: "+bookingClassFlMap.get(cabinClassKey));
					

					legCabin = bookingClassFlMap.get(cabinClassKey);
					legCabin = legCabin.equalsIgnoreCase("M")?"ECONOMY":legCabin.equalsIgnoreCase("F")?"FIRST CLASS":legCabin.equalsIgnoreCase("C")?"BUSINESS":"PREMIUM ECONOMY";
					
					flightLegs.setBookingClass(bookingClassFlMap.get(key));
					flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
					flightLegs.setCabinClass(legCabin);
					
					// The fare counts as multi-carrier as soon as any leg is marketed by a carrier
					// other than its operating carrier, or by one other than the plating carrier.
					if(flightLegs.getCarrier().equalsIgnoreCase(flightLegs.getOperatedByAirline()) && flightLegs.getCarrier().equalsIgnoreCase(platingCarrier)){						
						airlineSet.add(flightLegs.getCarrier());						
					} else{						
						isMultiCarrierForApplyRule=true;
						airlineSet.add(flightLegs.getCarrier());							
					}
					
					// Legs of one segment are joined with "_", segments with "||"
					if(legCount == 0)
					{
						legKey = flightLegs.getOrigin() + "|" + flightLegs.getDepDate() + "|" +
						flightLegs.getCarrier() + "|"	+ flightLegs.getFlightNumber() + "|" + flightLegs.getBookingClass() +
						"|" + flightLegs.getArrDate() + "|" + flightLegs.getDestination();
					}
					else
					{
						legKey += "_" + flightLegs.getOrigin() + "|" + flightLegs.getDepDate() + "|" + flightLegs.getCarrier() + 
						"|" + flightLegs.getFlightNumber() + "|" + flightLegs.getBookingClass() + "|" + flightLegs.getArrDate()+
						"|" + flightLegs.getDestination();
					}
					legCount++;
				}

				if(segmentCount == 0)
					segmentLegKey = legKey;
				else
					segmentLegKey += "||" + legKey;
				
				// The segment cabin is the cabin of its last leg. It stays empty if the segment
				// has no legs.
				eachOptionSegment.setCabinClass(legCabin);
				
				
				segmentCount++;
			}
			
			// A set of more than one marketing carrier also marks the fare as multi-carrier, even
			// when each leg passed the check above.
			if(!isMultiCarrierForApplyRule && airlineSet.size() > 1){
				isMultiCarrierForApplyRule=true;				
			}
			
			CallLog.info(5, logStr + "Plating Carrier = "+platingCarrier);
			CallLog.info(5, logStr + "parseFareInformativePricingForImportPNR segmentLegKey :"+segmentLegKey);
			
			responseBean.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);
			responseBean.setFlightOptionKey(segmentLegKey);
			
			responseBean.setPlatingCarrier(platingCarrier);
			// The plating carrier name holds the carrier code; no name lookup is done here.
			responseBean.setPlatingCarrierName(platingCarrier);
			responseBean.setOptionSegmentBeanList(optionSegmentBeanList);
			responseBean.setFlightFare(flightFare);
			responseBean.setSupplierCurrency(configuredSupplierCurrency);
			responseBean.setCurrencyRate(conversionRate);
			
		}else {			
			
			// An error code or error text from the reply skips all parsing. The error is recorded
			// on the response together with an error list entry tagged with the reply name and
			// supplier.
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMessage(errorText);			
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
					"Fare_InformativePricingWithoutPNRReply","Amadeus"));			
		}
				
		return responseBean;			
		
	}	
	
}
