package com.ws.services.flight.connector.util;

import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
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

public class IndigoUtil {

    /*
     * Reads an Indigo get-booking XML reply and copies its passengers, journey legs,
     * fares and payment references into the response bean.
     */
    public FlightBookingResponseBean parseGetBookingResponse(FlightBookingRequestBean requestBean,
            FlightBookingResponseBean responseBean, String indigoGetBookingRespXml, double currencyRate) {
        String log = "[IndigoUtil]parseGetBookingResponse>>";
        CallLog.info(10, log);
        Document indigoGetBookingResponseDocument = ParamMappingUtil.parseXML(indigoGetBookingRespXml);
        JXPathContext getBookingRespXPRoot = JXPathContext.newContext(indigoGetBookingResponseDocument);
        String errorCode = ((String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus")).equalsIgnoreCase("Confirmed") ? "OK" : "ERROR";
        String errorMessage = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus");

        String recordLocator = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
        CallLog.info(10, log + "errorCode:" + errorCode + "   errorMessage:" + errorMessage + "      recordLocator:" + recordLocator);
        //passenger detail
        List passengerL = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");
        List segmentL = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");
        CallLog.info(10, log + "passenger List size:" + passengerL.size() + "      segment size:" + segmentL.size());
        OnwardFlightBooking onwardFlightBooking = null;
        if (responseBean.getOnwardFlightBooking() == null) {
            onwardFlightBooking = new OnwardFlightBooking();
        } else {
            onwardFlightBooking = responseBean.getOnwardFlightBooking();
        }
        onwardFlightBooking.setAirlinePNR(recordLocator);
        onwardFlightBooking.setOperatingCarrier("6E");
        boolean infantFareAvl = false;
        ArrayList<Passenger> passList = new ArrayList<Passenger>();
        for (int p = 0; p < passengerL.size(); p++) {
            Passenger passenger = new Passenger();
            Element passengerE = (Element) passengerL.get(p);
            String firstName = passengerE.getChild("Names").getChild("BookingName").getChildText("FirstName");
            String lastName = passengerE.getChild("Names").getChild("BookingName").getChildText("LastName");
            String title = passengerE.getChild("Names").getChild("BookingName").getChildText("Title");
            String gender = passengerE.getChild("PassengerInfo").getChildText("Gender");
            String nationality = passengerE.getChild("PassengerInfo").getChildText("Nationality");
            String paxType = passengerE.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
            String dob = passengerE.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
            passenger.setFirstName(firstName);
            passenger.setLastName(lastName);
            passenger.setTitle(title);
            passenger.setGender(gender);
            passenger.setNationality(nationality);
            passenger.setType(paxType);
            passenger.setDob(dob);
            passList.add(passenger);

            if (passengerE.getChild("Infant").getChildren("Names").size() > 0) { // Infant is available.
                passenger = new Passenger();
                passenger.setFirstName(passengerE.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
                passenger.setLastName(passengerE.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
                passenger.setTitle("");
                passenger.setGender(passengerE.getChild("Infant").getChildText("Gender"));
                passenger.setNationality(passengerE.getChild("Infant").getChildText("Nationality"));
                passenger.setType("INF");
                passenger.setDob(passengerE.getChild("Infant").getChildText("DOB"));
                passList.add(passenger);
                infantFareAvl = true;
            }
        }
        CallLog.info(10, log + "       After pass");

        /* ----------Fare detail------------*/
        Element paxFareE;
        Element bookingServiceChargeEle;
        Element infBookingServiceChargeE;
        Double baseFareAdtD = 0.0;
        Double baseFareChdD = 0.0;
        Double baseFareInfD = 0.0;
        String currencyCode = "";
        List<FlightTaxBreakup> adultFlightTaxBreakup = null;
        List<FlightTaxBreakup> childFlightTaxBreakup = null;
        List<FlightTaxBreakup> infantFlightTaxBreakup = null;
        double tATax = 0;
        double tCTax = 0;
        double tITax = 0;
        FlightFare flightFare = new FlightFare();
        double totalAmount = 0;
        double totalBaseAmount = 0;
        double totalTax = 0;

        /*leg detail*/
        List legL = null;

        List<FlightLegs> legDetails = new ArrayList<FlightLegs>();
        for (int s = 0; s < segmentL.size(); s++) {
            Element segmentE = (Element) segmentL.get(s);
            List paxFareL = segmentE.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
            String fareBasisCode = segmentE.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
            String fareClassOfService = segmentE.getChild("Fares").getChild("Fare").getChildText("FareClassOfService");
            String fareSellKey = segmentE.getChild("Fares").getChild("Fare").getChildText("FareSellKey");

            String orig = segmentE.getChildText("DepartureStation");
            String dest = segmentE.getChildText("ArrivalStation");
            String std = segmentE.getChildText("STD");
            String stA = segmentE.getChildText("STA");
            onwardFlightBooking.setOrigin(orig);
            onwardFlightBooking.setDestination(dest);
            onwardFlightBooking.setDepartureDate(std.split("T")[0]);
            onwardFlightBooking.setDepartureTime(std.split("T")[1]);
            onwardFlightBooking.setArrivalDate(stA.split("T")[0]);
            onwardFlightBooking.setArrivaltime(stA.split("T")[1]);

            //Leg info
            legL = segmentE.getChild("Legs").getChildren("Leg");
            for (int l = 0; l < legL.size(); l++) {
                FlightLegs flightLegs = new FlightLegs();
                Element legE = (Element) legL.get(l);
                flightLegs.setOrigin(legE.getChildText("DepartureStation"));
                flightLegs.setDestination(legE.getChildText("ArrivalStation"));
                flightLegs.setDepDate(legE.getChildText("STD").toString().split("T")[0]);
                flightLegs.setDepTime(legE.getChildText("STD").toString().split("T")[1]);
                flightLegs.setArrDate(legE.getChildText("STA").toString().split("T")[0]);
                flightLegs.setArrTime(legE.getChildText("STA").toString().split("T")[1]);
                flightLegs.setFlightNumber(legE.getChild("FlightDesignator").getChildText("FlightNumber").trim());
                flightLegs.setCarrier(legE.getChild("FlightDesignator").getChildText("CarrierCode"));
                legDetails.add(flightLegs);
            }
            // Pax Fare info
            flightFare = new FlightFare();
            adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            List bookingServiceChargeL;

            for (int p = 0; p < paxFareL.size(); p++) {
                paxFareE = (Element) paxFareL.get(p);
                bookingServiceChargeL = paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                for (int b = 0; b < bookingServiceChargeL.size(); b++) {
                    bookingServiceChargeEle = (Element) bookingServiceChargeL.get(b);
                    FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
                    if (bookingServiceChargeEle != null) {
                        if (paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")) {
                            if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) {
                                String baseFare = bookingServiceChargeEle.getChildText("Amount");
                                currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
                                baseFareAdtD += Double.parseDouble(baseFare);
                            } else {
                                flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
                                flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")) * currencyRate);
                                adultFlightTaxBreakup.add(flightTaxBreakup);
                                tATax += Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
                            }
                        }
                        if (paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")) {
                            if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) {
                                String baseFare = bookingServiceChargeEle.getChildText("Amount");
                                currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
                                baseFareChdD += Double.parseDouble(baseFare);
                            } else {
                                flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
                                flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")) * currencyRate);
                                childFlightTaxBreakup.add(flightTaxBreakup);
                                tCTax += Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
                            }
                        }
                    }
                }
            }

            if (infantFareAvl) {
                paxFareE = (Element) passengerL.get(0);
                List infBookingServiceChargeL = paxFareE.getChild("PassengerFees").getChild("PassengerFee").getChild("ServiceCharges").getChildren("BookingServiceCharge");
                FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
                for (int b = 0; b < infBookingServiceChargeL.size(); b++) {
                    flightTaxBreakup = new FlightTaxBreakup();
                    infBookingServiceChargeE = (Element) infBookingServiceChargeL.get(b);
                    if (infBookingServiceChargeE.getChildText("ChargeCode").equalsIgnoreCase("INFT")) {
                        String baseFare = infBookingServiceChargeE.getChildText("Amount");
                        currencyCode = infBookingServiceChargeE.getChildText("CurrencyCode");
                        baseFareInfD += Double.parseDouble(baseFare);
                    } else {
                        flightTaxBreakup.setTaxCode(infBookingServiceChargeE.getChildText("ChargeCode"));
                        flightTaxBreakup.setTaxAmount(Double.parseDouble(infBookingServiceChargeE.getChildText("Amount")) * currencyRate);
                        infantFlightTaxBreakup.add(flightTaxBreakup);
                        // the INFT charge includes the infant taxes; take them off in the unconverted currency
                        baseFareInfD = baseFareInfD - Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
                        tITax += Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
                    }
                }
            }
            NumberFormat nf = new DecimalFormat("0.00");
            double adultTax = Double.parseDouble(nf.format(tATax));
            double childTax = Double.parseDouble(nf.format(tCTax));
            double infantTax = Double.parseDouble(nf.format(tITax));
            double bp = (baseFareAdtD * requestBean.getNoOfAdults()) + (baseFareChdD * requestBean.getNoOfChilds()) + (baseFareInfD * requestBean.getNoOfInfants());
            double tt = (adultTax * requestBean.getNoOfAdults()) + (childTax * requestBean.getNoOfChilds()) + (infantTax * requestBean.getNoOfInfants());
            flightFare.setFareType("");
            flightFare.setFareTypeCode("");
            flightFare.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
            flightFare.setAdultBaseFare(baseFareAdtD * requestBean.getNoOfAdults() * currencyRate);
            flightFare.setAdultTax(adultTax * requestBean.getNoOfAdults() * currencyRate);
            flightFare.setChildBaseFare(baseFareChdD * requestBean.getNoOfChilds() * currencyRate);
            flightFare.setChildTax(childTax * requestBean.getNoOfChilds() * currencyRate);
            flightFare.setInfantBaseFare(baseFareInfD * requestBean.getNoOfInfants() * currencyRate);
            flightFare.setInfantTax(infantTax * requestBean.getNoOfInfants() * currencyRate);
            flightFare.setCabinClass("ECONOMY");
            flightFare.setFareClass(fareClassOfService);
            flightFare.setRefundableInfo("");
            flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
            flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
            flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
            flightFare.setTotalBaseFare(bp * currencyRate);
            flightFare.setTotalTax(tt * currencyRate);
            flightFare.setFareSellKey(fareSellKey);

            totalAmount = bp + tt;
            totalBaseAmount = bp;
            totalTax = tt;
        }
        CallLog.info(10, log + "       After fare");

        onwardFlightBooking.setPassengerList(passList);
        onwardFlightBooking.setFlightFare(flightFare);
        onwardFlightBooking.setTotalAmount(totalAmount * currencyRate);
        onwardFlightBooking.setTotalBaseAmount(totalBaseAmount * currencyRate);
        onwardFlightBooking.setTotalTax(totalTax * currencyRate);
        onwardFlightBooking.setNoOfAdults(requestBean.getNoOfAdults());
        onwardFlightBooking.setNoOfChilds(requestBean.getNoOfChilds());
        onwardFlightBooking.setNoOfInfants(requestBean.getNoOfInfants());
        onwardFlightBooking.setLegDetails(legDetails);
        responseBean.setOnwardFlightBooking(onwardFlightBooking);

        responseBean.setErrorCode(errorCode);
        responseBean.setErrorMessage(errorMessage);
        PaymentResponse paymentResponse = new PaymentResponse();
        PaymentRequest paymentRequest = requestBean.getPaymentRequest();
        paymentResponse.setTransactionID(paymentRequest.getTransactionId());
        paymentResponse.setOrderId(paymentRequest.getOrderId());
        responseBean.setTransactionResponse(paymentResponse);
        return responseBean;
    }
}
