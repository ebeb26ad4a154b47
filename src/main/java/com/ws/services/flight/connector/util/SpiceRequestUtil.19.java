package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.ReturnFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class SpiceRequestUtil
{
	
	/**
	 * Used as the prefix of every log line written by this class.
	 */
	String className = "[SpiceRequestUtil]";
	
	/**
	 * Reads a booking-retrieval XML reply and copies its passengers, journeys, segments,
	 * legs and fares into the onward and return flight booking beans.
	 */
	public FlightBookingResponseBean parseGetBookingResponse(FlightBookingRequestBean flightBookingRequestBean,FlightBookingResponseBean flightBookingResponseBean,String spiceBookingRespXml)
	{
		String methodName         = "parseGetBookingResponse>>";
		String logPrefix          = className + methodName;
		CallLog.info(2, logPrefix);
		
		Document spiceBookingResponseDocument= ParamMappingUtil.parseXML(spiceBookingRespXml);
		JXPathContext getBookingRespXPRoot = JXPathContext.newContext(spiceBookingResponseDocument);
		
		// A confirmed booking status maps to OK, anything else to ERROR
		String errorCode = ((String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus")).equalsIgnoreCase("Confirmed") ? "OK":"ERROR"; 
		// The raw status text is reported as the message for both outcomes, so a confirmed booking
		// carries "Confirmed" here.
		String errorMessage=(String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus"); 
		String recordLocator=(String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
		CallLog.info(2, logPrefix + "errorCode:"+errorCode+"   errorMessage:"+errorMessage+"      recordLocator:"+recordLocator );
		
		List passengers=getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");
		// Retrieve passenger Journey List
		List Journeys=getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey");

		
		// With no Journey nodes the response bean is returned unchanged, without any error code
		// being set.
		if(Journeys!=null && Journeys.isEmpty()==false){
			// Retrieve Journey object
			for(int i=0;i<Journeys.size();i++){
				Element 	journeyElement				= (Element)Journeys.get(i);
				Element 	childElement				= journeyElement.getChild("Segments");
				// Every Journey must contain Segments. A missing Segments element makes
				// childElement null and the next call throws.
				List 		segments					= childElement.getChildren("Segment");

				// passengers is assumed non-null here and in the infant lookup, which also needs
				// at least one passenger.
				CallLog.info(2, logPrefix + "passenger List size:"+ passengers.size()+ "      segment size:"+segments.size());

				// First journey is the onward one, second the return one
				if(i==0){
					// Adding Onward Flight Booking object
					OnwardFlightBooking onwardFlightBooking		= null;
					// Creating OnwardFlightBooking object if null
					if( flightBookingResponseBean.getOnwardFlightBooking()==null ){
						CallLog.info(2, logPrefix + " :OnwardFlightBooking object is null");
						onwardFlightBooking						= new OnwardFlightBooking();
					}else{
						CallLog.info(2, logPrefix + ":OnwardFlightBooking object is not null");
						onwardFlightBooking 					= flightBookingResponseBean.getOnwardFlightBooking();
					}
					onwardFlightBooking.setAirlinePNR(recordLocator);
					// The operating carrier is always set to SG, whatever CarrierCode the legs
					// carry. The per-leg carrier is kept separately in FlightLegs.
					onwardFlightBooking.setOperatingCarrier("SG");
					// Retrieve Passenger List object
					Passenger passenger 						= null;
					boolean infantFareAvl						= false;

					ArrayList<Passenger> passList				= new ArrayList<Passenger>();
					for( int p=0;p<passengers.size();p++){
						passenger								= new Passenger();
						Element passengerElement				= (Element)passengers.get(p); 
						String  firstName						= passengerElement.getChild("Names").getChild("BookingName").getChildText("FirstName");
						String 	lastName						= passengerElement.getChild("Names").getChild("BookingName").getChildText("LastName");
						String 	title							= passengerElement.getChild("Names").getChild("BookingName").getChildText("Title");
						String 	gender							= passengerElement.getChild("PassengerInfo").getChildText("Gender");
						String 	nationality						= passengerElement.getChild("PassengerInfo").getChildText("Nationality");
						String 	paxType							= passengerElement.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
						String 	dob								= passengerElement.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
						passenger.setFirstName(firstName);
						passenger.setLastName(lastName);
						passenger.setTitle(title);
						passenger.setGender(gender);
						passenger.setNationality(nationality);
						passenger.setType(paxType);
						passenger.setDob(dob);
						passList.add(passenger);
						// Retrieve Infant object List of Passenger
						if(passengerElement.getChild("Infant").getChildren("Names").size()>0){							 
							passenger								= new Passenger();						
							passenger.setFirstName(passengerElement.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
							passenger.setLastName(passengerElement.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
							passenger.setTitle("");
							passenger.setGender(passengerElement.getChild("Infant").getChildText("Gender"));
							passenger.setNationality(passengerElement.getChild("Infant").getChildText("Nationality"));
							passenger.setType("INF");
							passenger.setDob(passengerElement.getChild("Infant").getChildText("DOB"));
							passList.add(passenger);
							infantFareAvl = true;
						}						       
					}

					CallLog.info(2, logPrefix + "       After pass");
					// These sums are declared outside the segment loop, so they add up over every
					// segment of the journey. The FlightFare and the breakup lists are rebuilt for
					// each segment, so after the loop the fare has cumulative amounts but only the
					// last segment's breakup.
					Double baseFareAdtD						= 0.0;
					Double baseFareChdD						= 0.0;
					Double baseFareInfD						= 0.0;
					String currencyCode						= "";
					List<FlightTaxBreakup> adultFlightTaxBreakup 	= null;
					List<FlightTaxBreakup> childFlightTaxBreakup 	= null;
					List<FlightTaxBreakup> infantFlightTaxBreakup 	= null;
					double tATax							= 0.0;
					double tCTax							= 0.0;
					double tITax							= 0.0;
					FlightFare flightFare					= new FlightFare();
					double totalAmount						= 0.0;
					double totalBaseAmount					= 0.0;
					double totalTax							= 0.0;
					//Adding FlightLegs object
					List<FlightLegs> legDetails				= new ArrayList<FlightLegs>();			
					for (int s = 0; s < segments.size(); s++) 
					{
						Element segmentE 					= (Element)segments.get(s);
						// Each segment must have Fares/Fare/PaxFares, or the chained getChild
						// calls throw NullPointerException.
						List paxFares 						= segmentE.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
						segmentE.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
						String fareClassOfService 			= segmentE.getChild("Fares").getChild("Fare").getChildText("FareClassOfService");
						String fareSellKey 					= segmentE.getChild("Fares").getChild("Fare").getChildText("FareSellKey");
						String orig 						= segmentE.getChildText("DepartureStation");
						String dest 						= segmentE.getChildText("ArrivalStation");
						
						String std 							= segmentE.getChildText("STD");
						String stA 							= segmentE.getChildText("STA");
						
						// Each segment overwrites these fields. For a multi-segment journey the
						// booking keeps the last segment's origin, destination and times, not the
						// first departure and the final arrival together.
						onwardFlightBooking.setOrigin(orig);
						onwardFlightBooking.setDestination(dest);
						// STD and STA are expected as date and time joined by "T". The part before
						// T becomes the date and the part after becomes the time. A value without
						// T throws ArrayIndexOutOfBoundsException.
						onwardFlightBooking.setDepartureDate(std.split("T")[0]);
						onwardFlightBooking.setDepartureTime(std.split("T")[1]);
						onwardFlightBooking.setArrivalDate(stA.split("T")[0]);
						onwardFlightBooking.setArrivaltime(stA.split("T")[1]);
						
						// Retrieve the Leg list
						List<Element> legL 		 			= segmentE.getChild("Legs").getChildren("Leg") ;
						for(int l=0;l<legL.size();l++){
							FlightLegs legs 				=  new FlightLegs();
							Element legE 					= legL.get(l);
							legs.setOrigin(legE.getChildText("DepartureStation"));
							legs.setDestination(legE.getChildText("ArrivalStation"));
							// The same T split applies to each leg's STD and STA. Every leg in
							// every segment is appended in document order.
							legs.setDepDate(legE.getChildText("STD").split("T")[0]);
							legs.setDepTime(legE.getChildText("STD").split("T")[1]);
							legs.setArrDate(legE.getChildText("STA").split("T")[0]);
							legs.setArrTime(legE.getChildText("STA").split("T")[1]);
							legs.setFlightNumber(legE.getChild("FlightDesignator").getChildText("FlightNumber"));
							legs.setCarrier(legE.getChild("FlightDesignator").getChildText("CarrierCode"));
							legDetails.add(legs);
						}

						flightFare = new FlightFare();
						adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						
						
						for (int p = 0; p < paxFares.size(); p++) 
						{
							//Each PaxType eg: ADT,CHD
							Element paxFareE		=(Element)paxFares.get(p);
							List bookingServiceChargeL 	=paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

							for (int b = 0; b < bookingServiceChargeL.size(); b++) 
							{
								// Each service charge: an empty charge code is the base fare, any other is a tax
								Element bookingServiceChargeEle   =(Element)bookingServiceChargeL.get(b);
								FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
								if (bookingServiceChargeEle != null)
								{
									// Only ADT and CHD fares are collected here. Other PaxFare
									// types are skipped, and infants are priced from passenger
									// fees below.
									if (paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT"))
									{
										// An empty ChargeCode marks the base fare and any other
										// code is a tax. An absent ChargeCode element gives null
										// and throws, so the element must be present even when it
										// is empty.
										if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) 
										{
											String baseFare = bookingServiceChargeEle.getChildText("Amount");
											// currencyCode ends up as the currency of the last
											// base-fare or infant charge read. The code assumes
											// all charges share one currency.
											currencyCode     = bookingServiceChargeEle.getChildText("CurrencyCode");
											baseFareAdtD = baseFareAdtD + Double.parseDouble(baseFare);
										}
										else 
										{
											flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
											flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")));
											adultFlightTaxBreakup.add(flightTaxBreakup);
											tATax = tATax + Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
										}
									} 
									if (paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD"))
									{
										if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) 
										{
											String baseFare = bookingServiceChargeEle.getChildText("Amount");
											currencyCode  = bookingServiceChargeEle.getChildText("CurrencyCode");
											baseFareChdD = baseFareChdD  +Double.parseDouble(baseFare);
										} 
										else 
										{
											flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
											flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")));
											childFlightTaxBreakup.add(flightTaxBreakup);
											tCTax = tCTax + Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
										}
									}
								}
							}
						}

						// Infant charges are taken from the first passenger's fees
						if (infantFareAvl) 
						{
							// Infant charges are read only from the first passenger's first
							// PassengerFee, whichever passenger carries the infant. The INFT
							// charge is treated as the infant fare and every other code as an
							// infant tax.
							Element passengerE				 = (Element)passengers.get(0);
							List infBookingServiceChargeL 	 = passengerE.getChild("PassengerFees").getChild("PassengerFee").getChild("ServiceCharges").getChildren("BookingServiceCharge");
							FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();

							for (int b = 0; b < infBookingServiceChargeL.size(); b++)
							{
								flightTaxBreakup =   new FlightTaxBreakup();
								Element infBookingServiceChargeE =(Element)infBookingServiceChargeL.get(b);

								// ChargeCode must be present. A missing element gives null here
								// and throws.
								if (infBookingServiceChargeE.getChildText("ChargeCode").equalsIgnoreCase( "INFT"))
								{
									String babseFare = infBookingServiceChargeE.getChildText("Amount");
									currencyCode     = infBookingServiceChargeE.getChildText("CurrencyCode");
									baseFareInfD = baseFareInfD +Double.parseDouble(babseFare);
								} 
								else 
								{
									flightTaxBreakup.setTaxCode(infBookingServiceChargeE.getChildText("ChargeCode"));
									flightTaxBreakup.setTaxAmount(Double.parseDouble(infBookingServiceChargeE.getChildText("Amount")));
									infantFlightTaxBreakup.add(flightTaxBreakup);
									// A non-INFT infant charge is taken out of the infant base and
									// added to the infant tax, so base plus tax still equals the
									// INFT charge. For example, INFT 1500 with a 200 fee gives
									// base 1300, tax 200 and total 1500. This relies on INFT being
									// at least the sum of the other charges; otherwise the base
									// goes negative.
									baseFareInfD = baseFareInfD - flightTaxBreakup.getTaxAmount();
									tITax = tITax + Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
								}
							}
						}

						NumberFormat nf = new DecimalFormat("0.00");
						// Only the tax sums are rounded to two decimals before multiplying; the
						// base fares are not. For example, 123.456 becomes 123.46.
						double adultTax 	= Double.parseDouble(nf.format(tATax));
						double childTax 	= Double.parseDouble(nf.format(tCTax));
						double infantTax 	= Double.parseDouble(nf.format(tITax));
						// Amounts in the reply are per passenger and are multiplied by the counts
						// in the request bean, not by counts from the reply. For example, an adult
						// base of 3000 with 2 adults plus a child base of 2500 with 1 child gives
						// 8500.
						double bp           = baseFareAdtD*flightBookingRequestBean.getNoOfAdults() + baseFareChdD*flightBookingRequestBean.getNoOfChilds() + baseFareInfD*flightBookingRequestBean.getNoOfInfants();
						double tt           = adultTax*flightBookingRequestBean.getNoOfAdults() + childTax*flightBookingRequestBean.getNoOfChilds() + infantTax*flightBookingRequestBean.getNoOfInfants();
						flightFare.setFareType("");
						flightFare.setFareTypeCode("");
						flightFare.setCurrency(currencyCode);
						flightFare.setAdultBaseFare(baseFareAdtD*flightBookingRequestBean.getNoOfAdults());
						flightFare.setAdultTax(adultTax*flightBookingRequestBean.getNoOfAdults());
						flightFare.setChildBaseFare(baseFareChdD*flightBookingRequestBean.getNoOfChilds());
						flightFare.setChildTax(childTax*flightBookingRequestBean.getNoOfChilds());
						flightFare.setInfantBaseFare(baseFareInfD*flightBookingRequestBean.getNoOfInfants());
						flightFare.setInfantTax(infantTax*flightBookingRequestBean.getNoOfInfants());
						// The cabin is always reported as Economy and the fare type fields as
						// empty, whatever the reply holds.
						flightFare.setCabinClass("Economy");
						flightFare.setFareClass(fareClassOfService);
						flightFare.setRefundableInfo("");
						flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
						flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
						flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
						flightFare.setTotalBaseFare(bp);
						flightFare.setTotalTax(tt);
						flightFare.setFareSellKey(fareSellKey);
						// These are plain assignments, not additions. Because bp and tt are
						// already cumulative, the final values cover the whole journey.
						totalAmount=bp+tt;
						totalBaseAmount=bp;
						totalTax=tt;
					}  // Bound Ends
					CallLog.info(2, logPrefix + "  OnwardFlightBooking     After fare");
					onwardFlightBooking.setPassengerList(passList);
					onwardFlightBooking.setFlightFare(flightFare);
					onwardFlightBooking.setTotalAmount(totalAmount);
					onwardFlightBooking.setTotalBaseAmount(totalBaseAmount);
					onwardFlightBooking.setTotalTax(totalTax);
					onwardFlightBooking.setNoOfAdults(flightBookingRequestBean.getNoOfAdults());
					onwardFlightBooking.setNoOfChilds(flightBookingRequestBean.getNoOfChilds());
					onwardFlightBooking.setNoOfInfants(flightBookingRequestBean.getNoOfInfants());
					onwardFlightBooking.setLegDetails(legDetails);
					CallLog.info(2, logPrefix + "  OnwardFlightBooking     " + onwardFlightBooking);
					flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
					// The error code and message are set only when an onward or return journey is
					// stored, and both journeys write the same values.
					flightBookingResponseBean.setErrorCode(errorCode);
					flightBookingResponseBean.setErrorMessage(errorMessage);
				} else if (i==1) {
					// Adding Return Flight Booking object
					ReturnFlightBooking returnFlightBooking		= null;
					// Creating Return FlightBooking object if null
					if( flightBookingResponseBean.getReturnFlightBooking()==null ){
						CallLog.info(2, logPrefix + " :ReturnFlightBooking object is null");
						returnFlightBooking						= new ReturnFlightBooking();
					}else{
						CallLog.info(2, logPrefix + ":ReturnFlightBooking object is not null");
						returnFlightBooking 					= flightBookingResponseBean.getReturnFlightBooking();
					}
					returnFlightBooking.setAirlinePNR(recordLocator);
					returnFlightBooking.setOperatingCarrier("SG");
					// Retrieve Passenger List object
					Passenger passenger 						= null;
					boolean infantFareAvl						= false;
					
					// The passenger list is rebuilt from the same Passenger nodes for each
					// journey, so onward and return get equal but separate lists.
					ArrayList<Passenger> passList				= new ArrayList<Passenger>();
					for( int p=0;p<passengers.size();p++){
						passenger								= new Passenger();
						Element passengerElement				= (Element)passengers.get(p); 
						String  firstName						= passengerElement.getChild("Names").getChild("BookingName").getChildText("FirstName");
						String 	lastName						= passengerElement.getChild("Names").getChild("BookingName").getChildText("LastName");
						String 	title							= passengerElement.getChild("Names").getChild("BookingName").getChildText("Title");
						String 	gender							= passengerElement.getChild("PassengerInfo").getChildText("Gender");
						String 	nationality						= passengerElement.getChild("PassengerInfo").getChildText("Nationality");
						String 	paxType							= passengerElement.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
						String 	dob								= passengerElement.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
						passenger.setFirstName(firstName);
						passenger.setLastName(lastName);
						passenger.setTitle(title);
						passenger.setGender(gender);
						passenger.setNationality(nationality);
						passenger.setType(paxType);
						passenger.setDob(dob);
						passList.add(passenger);
						// Retrieve Infant object List of Passenger
						if(passengerElement.getChild("Infant").getChildren("Names").size()>0){							 
							passenger								= new Passenger();						
							passenger.setFirstName(passengerElement.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
							passenger.setLastName(passengerElement.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
							passenger.setTitle("");
							passenger.setGender(passengerElement.getChild("Infant").getChildText("Gender"));
							passenger.setNationality(passengerElement.getChild("Infant").getChildText("Nationality"));
							passenger.setType("INF");
							passenger.setDob(passengerElement.getChild("Infant").getChildText("DOB"));
							passList.add(passenger);
							infantFareAvl = true;
						}						       
					}
					
					CallLog.info(2, logPrefix + "       After pass");
					// As on the onward side, the base and tax sums run across all segments, while
					// the FlightFare and its breakup lists only reflect the last segment.
					Double baseFareAdtD						= 0.0;
					Double baseFareChdD						= 0.0;
					Double baseFareInfD						= 0.0;					
					String currencyCode						= "";
					List<FlightTaxBreakup> adultFlightTaxBreakup 	= null;
					List<FlightTaxBreakup> childFlightTaxBreakup 	= null;
					List<FlightTaxBreakup> infantFlightTaxBreakup 	= null;
					double tATax							= 0.0;
					double tCTax							= 0.0;
					double tITax							= 0.0;
					FlightFare flightFare					= new FlightFare();
					double totalAmount						= 0.0;
					double totalBaseAmount					= 0.0;
					double totalTax							= 0.0;
					//Adding FlightLegs object
					List<FlightLegs> legDetails				= new ArrayList<FlightLegs>();			
					for (int s = 0; s < segments.size(); s++) 
					{
						Element segmentE 					= (Element)segments.get(s);
						List paxFares 						= segmentE.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
						segmentE.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
						String fareClassOfService 			= segmentE.getChild("Fares").getChild("Fare").getChildText("FareClassOfService");
						String fareSellKey 					= segmentE.getChild("Fares").getChild("Fare").getChildText("FareSellKey");
						String orig 						= segmentE.getChildText("DepartureStation");
						String dest 						= segmentE.getChildText("ArrivalStation");
						
						String std 							= segmentE.getChildText("STD");
						String stA 							= segmentE.getChildText("STA");
						
						// Overwritten for each segment, so the last segment's stations and times
						// are kept.
						returnFlightBooking.setOrigin(orig);
						returnFlightBooking.setDestination(dest);
						returnFlightBooking.setDepartureDate(std.split("T")[0]);
						returnFlightBooking.setDepartureTime(std.split("T")[1]);
						returnFlightBooking.setArrivalDate(stA.split("T")[0]);
						returnFlightBooking.setArrivaltime(stA.split("T")[1]);
						
						// Retrieve the Leg list
						List legL 		 					= segmentE.getChild("Legs").getChildren("Leg") ;
						for(int l=0;l<legL.size();l++){
							FlightLegs legs 				=  new FlightLegs();
							Element legE 					= (Element)legL.get(l);
							legs.setOrigin(legE.getChildText("DepartureStation"));
							legs.setDestination(legE.getChildText("ArrivalStation"));
							legs.setDepDate(legE.getChildText("STD").toString().split("T")[0]);
							legs.setDepTime(legE.getChildText("STD").toString().split("T")[1]);
							legs.setArrDate(legE.getChildText("STA").toString().split("T")[0]);
							legs.setArrTime(legE.getChildText("STA").toString().split("T")[1]);
							legs.setFlightNumber(legE.getChild("FlightDesignator").getChildText("FlightNumber"));
							legs.setCarrier(legE.getChild("FlightDesignator").getChildText("CarrierCode"));
							legDetails.add(legs);
						}

						flightFare = new FlightFare();
						adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						
						
						for (int p = 0; p < paxFares.size(); p++) 
						{
							//Each PaxType eg: ADT,CHD
							Element paxFareE		=(Element)paxFares.get(p);
							List bookingServiceChargeL 	=paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

							for (int b = 0; b < bookingServiceChargeL.size(); b++) 
							{
								// Each service charge: an empty charge code is the base fare, any other is a tax
								Element bookingServiceChargeEle   =(Element)bookingServiceChargeL.get(b);
								FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
								if (bookingServiceChargeEle != null)
								{
									if (paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT"))
									{
										if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) 
										{
											String baseFare = bookingServiceChargeEle.getChildText("Amount");
											currencyCode     = bookingServiceChargeEle.getChildText("CurrencyCode");
											baseFareAdtD = baseFareAdtD + Double.parseDouble(baseFare);
										}
										else 
										{
											flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
											flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")));
											adultFlightTaxBreakup.add(flightTaxBreakup);
											tATax = tATax + Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
										}
									} 
									if (paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD"))
									{
										if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) 
										{
											String baseFare = bookingServiceChargeEle.getChildText("Amount");
											currencyCode  = bookingServiceChargeEle.getChildText("CurrencyCode");
											baseFareChdD = baseFareChdD  +Double.parseDouble(baseFare);
										} 
										else 
										{
											flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
											flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")));
											childFlightTaxBreakup.add(flightTaxBreakup);
											tCTax = tCTax + Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
										}
									}
								}
							}
						}

						// Infant charges are taken from the first passenger's fees
						if (infantFareAvl) 
						{
							Element passengerE				 = (Element)passengers.get(0);
							List infBookingServiceChargeL 	 = passengerE.getChild("PassengerFees").getChild("PassengerFee").getChild("ServiceCharges").getChildren("BookingServiceCharge");
							FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();

							for (int b = 0; b < infBookingServiceChargeL.size(); b++)
							{
								flightTaxBreakup =   new FlightTaxBreakup();
								Element infBookingServiceChargeE =(Element)infBookingServiceChargeL.get(b);

								if (infBookingServiceChargeE.getChildText("ChargeCode").equalsIgnoreCase( "INFT"))
								{
									String babseFare = infBookingServiceChargeE.getChildText("Amount");
									currencyCode     = infBookingServiceChargeE.getChildText("CurrencyCode");
									baseFareInfD = baseFareInfD +Double.parseDouble(babseFare);
								} 
								else 
								{
									flightTaxBreakup.setTaxCode(infBookingServiceChargeE.getChildText("ChargeCode"));
									flightTaxBreakup.setTaxAmount(Double.parseDouble(infBookingServiceChargeE.getChildText("Amount")));
									infantFlightTaxBreakup.add(flightTaxBreakup);
									// Same split as the onward journey. Each non-INFT charge moves
									// from the infant base to the infant tax, so base plus tax
									// stays equal to the INFT amount.
									baseFareInfD = baseFareInfD - flightTaxBreakup.getTaxAmount();
									tITax = tITax + Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
								}
							}
						}

						NumberFormat nf = new DecimalFormat("0.00");
						double adultTax 	= Double.parseDouble(nf.format(tATax));
						double childTax 	= Double.parseDouble(nf.format(tCTax));
						double infantTax 	= Double.parseDouble(nf.format(tITax));
						// Per-passenger amounts times the request bean's counts. For example, a
						// tax of 450.50 with 2 adults adds 901.00 to tt.
						double bp           = baseFareAdtD*flightBookingRequestBean.getNoOfAdults() + baseFareChdD*flightBookingRequestBean.getNoOfChilds() + baseFareInfD*flightBookingRequestBean.getNoOfInfants();
						double tt           = adultTax*flightBookingRequestBean.getNoOfAdults() + childTax*flightBookingRequestBean.getNoOfChilds() + infantTax*flightBookingRequestBean.getNoOfInfants();
						flightFare.setFareType("");
						flightFare.setFareTypeCode("");
						flightFare.setCurrency(currencyCode);
						flightFare.setAdultBaseFare(baseFareAdtD*flightBookingRequestBean.getNoOfAdults());
						flightFare.setAdultTax(adultTax*flightBookingRequestBean.getNoOfAdults());
						flightFare.setChildBaseFare(baseFareChdD*flightBookingRequestBean.getNoOfChilds());
						flightFare.setChildTax(childTax*flightBookingRequestBean.getNoOfChilds());
						flightFare.setInfantBaseFare(baseFareInfD*flightBookingRequestBean.getNoOfInfants());
						flightFare.setInfantTax(infantTax*flightBookingRequestBean.getNoOfInfants());
						flightFare.setCabinClass("Economy");
						flightFare.setFareClass(fareClassOfService);
						flightFare.setRefundableInfo("");
						flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
						flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
						flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
						flightFare.setTotalBaseFare(bp);
						flightFare.setTotalTax(tt);
						flightFare.setFareSellKey(fareSellKey);
						totalAmount=bp+tt;
						totalBaseAmount=bp;
						totalTax=tt;
					}  // Bound Ends
					CallLog.info(2, logPrefix + "       After fare");
					returnFlightBooking.setPassengerList(passList);
					returnFlightBooking.setFlightFare(flightFare);
					returnFlightBooking.setTotalAmount(totalAmount);
					returnFlightBooking.setTotalBaseAmount(totalBaseAmount);
					returnFlightBooking.setTotalTax(totalTax);
					returnFlightBooking.setNoOfAdults(flightBookingRequestBean.getNoOfAdults());
					returnFlightBooking.setNoOfChilds(flightBookingRequestBean.getNoOfChilds());
					returnFlightBooking.setNoOfInfants(flightBookingRequestBean.getNoOfInfants());
					returnFlightBooking.setLegDetails(legDetails);
					flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
					flightBookingResponseBean.setErrorCode(errorCode);
					flightBookingResponseBean.setErrorMessage(errorMessage);
				}
					
			}
		}
		
		return flightBookingResponseBean;
		}
}
