package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.Map;

/**
 * Builds Amadeus SOAP request strings by appending XML fragments in the order the message expects.
 */
public class AmadeusRequestUtil{
	
	
	

	/*
	 * Fare upgrade request
	 */
	
	
	public String getFareInformativeBestPricingWithoutPNRUpgradeFare(Map<String,String> credentials, FlightBookingRequestBean requestBean) {

		StringBuilder soapMessage = new StringBuilder();

		int i, count;

		// actionURI, the message id it relates to and the unique transaction id all feed the
		// stateless header; the two ids come from the onward option's Amadeus details, so that
		// object must be present.
		String actionURI = credentials.get("Fare_InformativeBestPricingWithoutPNR_action");
		
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		
		// count numbers each passengersGroup that is written, in adult, child, infant order, and
		// it only advances when a group is emitted. With no children, the infant group gets
		// quantity 2, not 3.
		count = 1;

		String relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();

		String uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		
		String selectedCabinClass = requestBean.getOnwardFlightOption().getFlightFare().getCabinClass();
		
		CallLog.info(5, " FareInformativeBestPricingWithoutPNRUpgradeFare REQ selectedCabinClass --> "+selectedCabinClass);
		
		// The cabin sent in the CAB pricing option is the mapped upgrade of the selected cabin,
		// not the selected cabin itself; whatever this returns, including null, is appended as
		// text.
		String cabinTypeUpgrade = ParamMappingUtil.getCabinClassUpgrade("Amadeus", selectedCabinClass);

		// The parts must go in this order: envelope, header, body start, passenger groups, segment
		// groups, pricing options, then the footer that closes the envelope.
		soapMessage.append(getSoapEnvelope(true));

		soapMessage.append(getStatelessRequestHeader4_0(credentials, true,actionURI,relateesToMsgID,uniqueID));

		soapMessage.append("<soapenv:Body>");

		soapMessage.append("<Fare_InformativeBestPricingWithoutPNR>");

		int passValue = 1;

		/*
		 * Adults passengerGroup
		 */
		if (requestBean.getNoOfAdults() > 0) {
			// A passenger group is written only when its count is above zero, so a request with
			// zero adults has no adult group at all.
			soapMessage
					.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			
				soapMessage.append("<quantity>");
				soapMessage.append(count);
				soapMessage.append("</quantity>");
				
				soapMessage.append("<numberOfUnits>");
				soapMessage.append(requestBean.getNoOfAdults());
				soapMessage.append("</numberOfUnits>");
			
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// passValue is shared by the adult and child loops, so traveller references run on
			// without gaps across both groups. With 2 adults and 1 child the adults get 1 and 2
			// and the child gets 3.
			for (i = 1; i <= requestBean.getNoOfAdults(); i++, passValue++) {
				soapMessage
						.append("<travellerDetails>  <measurementValue>"
								+ passValue
								+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		/*
		 * Child passengerGroup
		 */
		if (requestBean.getNoOfChilds() > 0) {
			soapMessage
					.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			
				soapMessage.append("<quantity>");
				soapMessage.append(count);
				soapMessage.append("</quantity>");
				
				soapMessage.append("<numberOfUnits>");
				soapMessage.append(requestBean.getNoOfChilds());
				soapMessage.append("</numberOfUnits>");
			
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (i=1; i <= requestBean.getNoOfChilds(); i++, passValue++) {
				soapMessage
						.append("<travellerDetails>  <measurementValue>"
								+ passValue
								+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			// The child group is marked with the CH discount qualifier; the adult group has no
			// discountPtc.
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		/*
		 * Infants passengerGroup
		 */
		if (requestBean.getNoOfInfants() >0) {
			soapMessage
					.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			
				soapMessage.append("<quantity>");
				soapMessage.append(count);
				soapMessage.append("</quantity>");
				
				soapMessage.append("<numberOfUnits>");
				soapMessage.append(requestBean.getNoOfInfants());
				soapMessage.append("</numberOfUnits>");
			
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// Infant traveller references restart at 1 instead of continuing from passValue, so
			// the first infant gets the same measurementValue as the first adult. With 2 adults, 1
			// child and 2 infants the references are 1, 2 for adults, 3 for the child and 1, 2 for
			// the infants.
			for (i = 1; i <= requestBean.getNoOfInfants(); i++) {
				soapMessage
						.append("<travellerDetails>  <measurementValue>"
								+ i
								+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			// The infant group carries the INF qualifier together with fare detail qualifier 766.
			soapMessage.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;

		}

		/*
		 * Onward flight Details
		 */
		/*
		 * Onward Flight segmentGroup start
		 */
		int itemNumber = 1;
		

			// Every onward leg is written unconditionally, so an onward flight option and its leg
			// list must be non-null. An empty list writes no onward segment groups.
			for (i = 0; i < requestBean.getOnwardFlightOption()
					.getFlightlegs().size(); i++) {

				soapMessage.append("<segmentGroup> <segmentInformation>");
				/*
				 * Flight date start
				 */
				soapMessage.append("<flightDate> ");

				soapMessage.append("<departureDate>");
				// Leg dates come in as yyyy-MM-dd and are rewritten as ddMMyy, so 2024-03-05
				// becomes 050324.
				soapMessage
						.append(AmadeusRequestUtil.changeDateFormat(
								"yyyy-MM-dd",
								"ddMMyy",
								((FlightLegs) requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i)).getDepDate()));
				soapMessage.append("</departureDate>");

				soapMessage.append("<departureTime>");
				soapMessage
						.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("",
								"",((FlightLegs) requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i)).getDepTime()));
				soapMessage.append("</departureTime>");

				soapMessage.append("<arrivalDate>");
				soapMessage
						.append(AmadeusRequestUtil.changeDateFormat(
								"yyyy-MM-dd",
								"ddMMyy",
								((FlightLegs) requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i)).getArrDate()));
				soapMessage.append("</arrivalDate>");

				soapMessage.append("<arrivalTime>");
				soapMessage
						.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("",
								"",((FlightLegs) requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i)).getArrTime()));
				soapMessage.append("</arrivalTime>");

				soapMessage.append("</flightDate>");

				/*
				 * Flight date end
				 */

				/*
				 * Boardpoint details start
				 */
				soapMessage.append("<boardPointDetails>");

				soapMessage.append("<trueLocationId>");
				// Origin, destination, carriers, flight number and booking class are appended as
				// raw strings, and a null getter result is written as the text null.
				soapMessage.append(((FlightLegs) requestBean.getOnwardFlightOption()
						.getFlightlegs().get(i)).getOrigin());
				soapMessage.append("</trueLocationId>");

				soapMessage.append("</boardPointDetails>");

				/*
				 * Boardpoint details end
				 */

				/*
				 * offpoint details start
				 */
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(((FlightLegs) requestBean.getOnwardFlightOption()
						.getFlightlegs().get(i)).getDestination());
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				/*
				 * offpoint details end
				 */

				/*
				 * companyDetails details start
				 */
				soapMessage.append("<companyDetails>");
				soapMessage
						.append("<marketingCompany>"
								+ ((FlightLegs) requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i))
										.getCarrier()
								+ "</marketingCompany>");
				soapMessage
						.append("<operatingCompany>"
								+ ((FlightLegs) requestBean
										.getOnwardFlightOption()
										.getFlightlegs().get(i))
										.getOperatedByAirline()
								+ "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				/*
				 * companyDetails details end
				 */

				/*
				 * flightIdentification details start
				 */
				soapMessage.append("<flightIdentification>");
				soapMessage
						.append("<flightNumber>"
								+ ((FlightLegs) requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i)).getFlightNumber()
								+ "</flightNumber>");
				soapMessage
						.append("<bookingClass>"
								+ ((FlightLegs) requestBean
										.getOnwardFlightOption()
										.getFlightlegs().get(i)).getBookingClass()
								+ "</bookingClass>");
				soapMessage.append("</flightIdentification>");
				/*
				 * Flight Identification details end
				 */

				soapMessage.append("<flightTypeDetails>");
				// Onward legs are tagged with flight indicator 1 and return legs with 2; a leg is
				// told apart only by this tag, since both lists share one item numbering.
				soapMessage.append("<flightIndicator>1</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");

				soapMessage.append("<itemNumber>" + itemNumber
						+ "</itemNumber>");

				soapMessage.append("</segmentInformation>");
				soapMessage.append("</segmentGroup>");
				/*
				 * Onward flight leg segmentGroup end
				 */
				itemNumber++;
			}

		

		
		/*
		 * Return Flight Details
		 */
		if (requestBean.getReturnFlightOption()!=null && requestBean.getReturnFlightOption()!= null) {
			
			// Return legs are written only when the list is present and non-empty. A one-way
			// booking adds nothing here and goes straight on to the pricing options.
			if(requestBean.getReturnFlightOption().getFlightlegs()!=null && requestBean.getReturnFlightOption().getFlightlegs().size()>0){
			
				for (i = 0; i < requestBean.getReturnFlightOption()
						.getFlightlegs().size(); i++) {

					soapMessage.append("<segmentGroup> <segmentInformation>");
					/*
					 * Flight date start
					 */
					soapMessage.append("<flightDate> ");

					soapMessage.append("<departureDate>");
					soapMessage
							.append(AmadeusRequestUtil.changeDateFormat(
									"yyyy-MM-dd",
									"ddMMyy",
									((FlightLegs) requestBean.getReturnFlightOption()
											.getFlightlegs().get(i))
											.getDepDate()));
					soapMessage.append("</departureDate>");

					soapMessage.append("<departureTime>");
					soapMessage
							.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("",
									"",((FlightLegs) requestBean.getReturnFlightOption()
											.getFlightlegs().get(i))
											.getDepTime()));
					soapMessage.append("</departureTime>");

					soapMessage.append("<arrivalDate>");
					soapMessage
							.append(AmadeusRequestUtil.changeDateFormat(
									"yyyy-MM-dd",
									"ddMMyy",
									((FlightLegs) requestBean.getReturnFlightOption()
											.getFlightlegs().get(i))
											.getArrDate()));
					soapMessage.append("</arrivalDate>");

					soapMessage.append("<arrivalTime>");
					soapMessage
							.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("",
									"",((FlightLegs) requestBean.getReturnFlightOption()
											.getFlightlegs().get(i))
											.getArrTime()));
					soapMessage.append("</arrivalTime>");

					soapMessage.append("</flightDate>");

					/*
					 * Flight date end
					 */

					/*
					 * Boardpoint details start
					 */
					soapMessage.append("<boardPointDetails>");

					soapMessage.append("<trueLocationId>");
					soapMessage.append(((FlightLegs) requestBean.getReturnFlightOption()
							.getFlightlegs().get(i)).getOrigin());
					soapMessage.append("</trueLocationId>");

					soapMessage.append("</boardPointDetails>");

					/*
					 * Boardpoint details end
					 */

					/*
					 * offpoint details start
					 */
					soapMessage.append("<offpointDetails>");
					soapMessage.append("<trueLocationId>");
					soapMessage
							.append(((FlightLegs) requestBean
									.getReturnFlightOption().getFlightlegs()
									.get(i)).getDestination());
					soapMessage.append("</trueLocationId>");
					soapMessage.append("</offpointDetails>");
					/*
					 * offpoint details end
					 */

					/*
					 * companyDetails details start
					 */
					soapMessage.append("<companyDetails>");
					soapMessage
							.append("<marketingCompany>"
									+ ((FlightLegs) requestBean.getReturnFlightOption()
											.getFlightlegs().get(i))
											.getCarrier() + "</marketingCompany>");
					soapMessage
							.append("<operatingCompany>"
									+ ((FlightLegs) requestBean
											.getReturnFlightOption()
											.getFlightlegs().get(i))
											.getOperatedByAirline()
									+ "</operatingCompany>");
					soapMessage.append("</companyDetails>");
					/*
					 * companyDetails details end
					 */

					/*
					 * flightIdentification details start
					 */
					soapMessage.append("<flightIdentification>");
					soapMessage
							.append("<flightNumber>"
									+ ((FlightLegs) requestBean.getReturnFlightOption()
											.getFlightlegs().get(i))
											.getFlightNumber()
									+ "</flightNumber>");
					soapMessage
							.append("<bookingClass>"
									+ ((FlightLegs) requestBean
											.getReturnFlightOption()
											.getFlightlegs().get(i))
											.getBookingClass()
									+ "</bookingClass>");
					soapMessage.append("</flightIdentification>");
					/*
					 * Flight Identification details end
					 */

					soapMessage.append("<flightTypeDetails>");
					// Return legs carry flight indicator 2, while onward legs carry 1.
					soapMessage.append("<flightIndicator>2</flightIndicator>");
					soapMessage.append("</flightTypeDetails>");

					soapMessage.append("<itemNumber>" + itemNumber
							+ "</itemNumber>");

					soapMessage.append("</segmentInformation>");
					soapMessage.append("</segmentGroup>");
					/*
					 * Return flight leg segmentGroup end
					 */
					itemNumber++;
				}

			}
		}
		/*
		 * Return Flight Details End
		 */

		
		soapMessage.append("<pricingOptionGroup>");
		soapMessage.append("<pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		// cabinTypeUpgrade is appended into the XML without escaping, so its mapped value must
		// already be valid element content.
		soapMessage.append("<optionDetail>  <criteriaDetails>   <attributeType>FC</attributeType>  <attributeDescription>"+cabinTypeUpgrade+"</attributeDescription> </criteriaDetails>  </optionDetail>");
		soapMessage.append("</pricingOptionGroup>");
		
		// The FCO currency option is added only when SUPPLIER_CURRENCY is set and non-empty.
		// Otherwise the request carries no currency override.
		if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")){
			soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>"+configuredSupplierCurrency+"</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		
		soapMessage.append("</Fare_InformativeBestPricingWithoutPNR>");

		soapMessage.append(getFooterRequest());

		return soapMessage.toString();
	}
}
