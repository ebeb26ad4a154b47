/*
 * Builds a full booking-summary request by hand and sends it through the generic service layer
 * from a standalone main method. The request holds a security token, agent and currency settings,
 * an address, a request-level contact, two passengers, one invoice payment, reservation info and
 * two fare segments, each with a seat list. Several objects are handed to more than one owner
 * instead of being duplicated: one Address, one passenger contact list and one seat list. The
 * filled bean is wrapped in a ServiceRequestBean under the pnrsummary service name and given to
 * ServiceResolverFactory. The status and error message from getServiceResponse are printed, and
 * then the response bean if one came back.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.pnrsummary.Address;
import com.ws.services.flight.bean.flydubai.pnrsummary.ContactInfo;
import com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryResponseBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.Payment;
import com.ws.services.flight.bean.flydubai.pnrsummary.Person;
import com.ws.services.flight.bean.flydubai.pnrsummary.ReservationInfo;
import com.ws.services.flight.bean.flydubai.pnrsummary.Seat;
import com.ws.services.flight.bean.flydubai.pnrsummary.Segment;
import com.ws.services.flight.bean.flydubai.pnrsummary.SpecialService;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.List;

public class PNRSummaryTest {

	public static void main(String[] args) {
		// Both stay null until the resolver call; pnrSummaryResponse is assigned only when a
		// response bean is present.
		ServiceResponseBean serviceResponseBean = null;
		PNRSummaryResponseBean pnrSummaryResponse = null;
		
		PNRSummaryRequestBean pnrSummaryRequest = new PNRSummaryRequestBean();
		// The token is fetched before anything else and travels inside the request bean, as in the
		// other two tests here.
		pnrSummaryRequest.setSecurityToken(RetrieveTokenTest.token());
		// The action type is a plain string and nothing here checks it, so a wrong value would
		// only show up in the printed status or error message.
		pnrSummaryRequest.setActionType("GetSummary");
		pnrSummaryRequest.setAccessibleCarrierCode("FZ");
		pnrSummaryRequest.setClientIPAddress("192.168.1.79");
		pnrSummaryRequest.setHistoricUserName("apiuser");
		pnrSummaryRequest.setCarrierCurrency("AED");
		pnrSummaryRequest.setComment("");
		pnrSummaryRequest.setExternalBookingID("na");
		pnrSummaryRequest.setIATANum("YOUR_IATA_NUMBER");
		pnrSummaryRequest.setUser("apiuser");
		pnrSummaryRequest.setReceiptLanguageID("1");
		
		Address address = new Address();
		address.setAddress1("FZ HQ");
		address.setAddress2("FZ HQ");
		address.setAreaCode("4");
		address.setCity("DUBAI");
		address.setCountry("AE");
		address.setCountryCode("00971");
		address.setDisplay("na");
		address.setPhoneNumber("12345678");
		address.setPostal("66677");
		address.setState("DUBAI");
		// This same Address instance is passed again to both passengers below.
		pnrSummaryRequest.setAddress(address);
		pnrSummaryRequest.setDisplayCurrency("AED");
		
		// This is the booking-level contact: of the entries built here, only this one goes into
		// contactInfoList, which becomes the request's contacts.
		ContactInfo pnrContactInfo = new ContactInfo();
		pnrContactInfo.setAreaCode("4");
		pnrContactInfo.setContactField("0097141234567");
		pnrContactInfo.setContactID(-2141);
		pnrContactInfo.setContactType("HomePhone");
		pnrContactInfo.setCountryCode("00971");
		pnrContactInfo.setDisplay("na");
		pnrContactInfo.setExtension("");
		pnrContactInfo.setPersonOrgID(-214);
		pnrContactInfo.setPhoneNumber("1234567");
		pnrContactInfo.setPreferredContactMethod(false);
		
		// The email entry is the only one with preferredContactMethod set to true, and its phone
		// fields are empty strings.
		ContactInfo pnrContactInfo1 = new ContactInfo();
		pnrContactInfo1.setAreaCode("");
		pnrContactInfo1.setContactField("john.test@mail.example");
		pnrContactInfo1.setContactID(-2141);
		pnrContactInfo1.setContactType("Email");
		pnrContactInfo1.setCountryCode("");
		pnrContactInfo1.setDisplay("na");
		pnrContactInfo1.setExtension("");
		pnrContactInfo1.setPersonOrgID(-214);
		pnrContactInfo1.setPhoneNumber("");
		pnrContactInfo1.setPreferredContactMethod(true);
		
		// This entry repeats the home-phone data of pnrContactInfo but has its own contactID,
		// -2142 instead of -2141.
		ContactInfo personContactinfo1 = new ContactInfo();
		personContactinfo1.setAreaCode("4");
		personContactinfo1.setContactField("0097141234567");
		personContactinfo1.setContactID(-2142);
		personContactinfo1.setContactType("HomePhone");
		personContactinfo1.setCountryCode("00971");
		personContactinfo1.setDisplay("na");
		personContactinfo1.setExtension("");
		personContactinfo1.setPersonOrgID(-214);
		personContactinfo1.setPhoneNumber("1234567");
		personContactinfo1.setPreferredContactMethod(false);
		
		ContactInfo personContactinfo2 = new ContactInfo();
		personContactinfo2.setAreaCode("4");
		personContactinfo2.setContactField("0097141234567");
		personContactinfo2.setContactID(-2143);
		personContactinfo2.setContactType("WorkPhone");
		personContactinfo2.setCountryCode("00971");
		personContactinfo2.setDisplay("na");
		personContactinfo2.setExtension("");
		personContactinfo2.setPersonOrgID(-214);
		personContactinfo2.setPhoneNumber("1234567");
		personContactinfo2.setPreferredContactMethod(false);
		
		// contactInfoList holds the request-level contact, while personContactInfo collects the
		// email and home-phone entries that both passengers are given.
		List<ContactInfo> contactInfoList = new ArrayList<ContactInfo>();
		List<ContactInfo> personContactInfo = new ArrayList<ContactInfo>();
		contactInfoList.add(pnrContactInfo);
		pnrSummaryRequest.setContactInfos(contactInfoList);
		
		/*** Person Contacts  ***/
		personContactInfo.add(pnrContactInfo1);
		personContactInfo.add(personContactinfo1);
		
		Person person = new Person();
		person.setAddress(address);
		person.setAge(26);
		person.setComments("");
		person.setCompany("");
		// setContactInfos is called again at the end of this block with personContactInfo, so that
		// list is the last value given to this passenger.
		person.setContactInfos(contactInfoList);
		person.setDOB("1989-09-16");
		person.setFirstName("John");
		person.setFrequentFlyerNumber("");
		person.setGender("Male");
		person.setKnownTravelerNumber("");
		person.setLastName("TEST");
		person.setMarketingOptIn(true);
		person.setMiddleName("");
		person.setNationality("");
		person.setNationalityLaguageID(1);
		person.setPassport("");
		// The segments, seat and special services below carry this same personOrgID, -214, and
		// travelsWithPersonOrgID points back at -214 too.
		person.setPersonOrgID(-214);
		person.setPrimaryPassenger(true);
		person.setProfileId(Integer.MIN_VALUE);
		person.setPTC("1");
		person.setPTCID(1);
		person.setUseInventory(false);
		person.setTitle("MR");
		person.setRelationType("Self");
		person.setWBCID(1);
		person.setRedressNumber("na");
		person.setKnownTravelerNumber("na");
		person.setTravelsWithPersonOrgID(-214);
		person.setContactInfos(personContactInfo);
		
		/* This is the second passenger */
		
		Person person1 = new Person();
		// The second passenger is built field by field like the first, but with personOrgID and
		// travelsWithPersonOrgID both -215, and it is also flagged as primaryPassenger.
		person1.setAddress(address);
		person1.setAge(29);
		person1.setComments("");
		person1.setCompany("");
		person1.setContactInfos(contactInfoList);
		person1.setDOB("1987-02-28");
		person1.setFirstName("Peter");
		person1.setFrequentFlyerNumber("");
		person1.setGender("Male");
		person1.setKnownTravelerNumber("");
		person1.setLastName("Smith");
		person1.setMarketingOptIn(true);
		person1.setMiddleName("Paul");
		person1.setNationality("");
		person1.setNationalityLaguageID(1);
		person1.setPassport("");
		person1.setPersonOrgID(-215);
		person1.setPrimaryPassenger(true);
		person1.setProfileId(Integer.MIN_VALUE);
		person1.setPTC("1");
		person1.setPTCID(1);
		person1.setUseInventory(false);
		person1.setTitle("MR");
		person1.setRelationType("Self");
		person1.setWBCID(1);
		// This passenger gets the same personContactInfo list instance as the first passenger.
		person1.setContactInfos(personContactInfo);
		person1.setTravelsWithPersonOrgID(-215);
		person1.setRedressNumber("na");
		person1.setKnownTravelerNumber("na");
		
		List<Person> personList = new ArrayList<Person>();
		personList.add(person);
		personList.add(person1);
		// Passengers are kept in the order they are added: the -214 passenger first, then the -215
		// passenger.
		pnrSummaryRequest.setPassengers(personList);
		
		// One payment covers the booking: method INVC with all card fields empty, and 364 AED as
		// both the original and the payment amount, which agrees with an exchange rate of 1.
		Payment payment = new Payment();
		payment.setBillingCountry("");
		payment.setCardHolder("");
		payment.setCardNum("");
		payment.setCardType("");
		payment.setCompanyName("John TEST");
		payment.setCVCode("");
		payment.setExchangeRate("1");
		payment.setExchangeRateDate("2013-02-12");
		payment.setExpirationDate("2014-02-12");
		payment.setFirstName("John");
		payment.setGcxID("1");
		payment.setGcxOpt("1");
		payment.setISOCurrency(1);
		payment.setLastName("TEST");
		payment.setOriginalAmount("364");
		payment.setOriginalCurrency("AED");
		payment.setPaymentAmount("364");
		payment.setPaymentComment("");
		payment.setPaymentCurrency("AED");
		payment.setPaymentMethod("INVC");
		payment.setReservationPaymentID(Integer.MIN_VALUE);
		payment.setTACreditCard(false);
		payment.setVoucherNum(Integer.MIN_VALUE);
		
		List<Payment> paymentList = new ArrayList<Payment>();
		paymentList.add(payment);
		pnrSummaryRequest.setPayments(paymentList);
		pnrSummaryRequest.setPromoCode("na");
		
		// Only the series number is set here; the confirmation number is left as an empty string.
		ReservationInfo reservationInfo = new ReservationInfo();
		reservationInfo.setConfirmationNumber("");
		reservationInfo.setSeriesNumber("299");
		pnrSummaryRequest.setReservationInfo(reservationInfo);
		
		// Both segments name personOrgID -214 and differ only in fareInformationID, 4 here and 419
		// in segment1.
		Segment segment = new Segment();
		segment.setFareInformationID(4);
		segment.setMarketingCode("na");
		segment.setPersonOrgID(-214);
		segment.setRecordLocator("na");
		segment.setStoreFrontID("na");
		
		Segment segment1 = new Segment();
		segment1.setFareInformationID(419);
		segment1.setMarketingCode("na");
		segment1.setPersonOrgID(-214);
		segment1.setRecordLocator("na");
		segment1.setStoreFrontID("na");
		
		// The seat shares logicalFlightID 9570626 and personOrgID -214 with the first special
		// service below, and its row number and seat are empty strings.
		Seat seat = new Seat();
		seat.setDepartureDate("2016-11-16");
		seat.setLogicalFlightID(9570626);
		seat.setPersonOrgID(-214);
		seat.setPhysicalFlightID(7843687);
		seat.setRowNumber("");
		seat.setSeatSelected("");
		
		List<Seat> seatList = new ArrayList<Seat>();
		seatList.add(seat);
		segment.setSeats(seatList);
		// The same seatList instance is attached to both segments.
		segment1.setSeats(seatList);
		
		// A charge coded BAGB for 40 AED, with overrideAmount and refundable set to true, tied to
		// logical flight 9570626 and personOrgID -214.
		SpecialService specialServices = new SpecialService();
		specialServices.setAmount("40");
		specialServices.setChargeComment("BAGB");
		specialServices.setCodeType("BAGB");
		specialServices.setCommissionable(false);
		specialServices.setCurrencyCode("AED");
		specialServices.setDepartureDate("2016-11-16T00:00:00");
		specialServices.setExtIsRePriceFixed("");
		specialServices.setExtPenaltyRule("");
		specialServices.setExtRePriceSourceName("");
		specialServices.setExtRePriceValue("");
		specialServices.setExtRePriceValueReason("");
		specialServices.setLogicalFlightID(9570626);
		specialServices.setOverrideAmount(true);
		specialServices.setOverrideAmtReason("");
		specialServices.setPersonOrgID(-214);
		specialServices.setPhysicalFlightID(-214);
		specialServices.setRefundable(true);
		specialServices.setServiceID(0);
		specialServices.setSSRCategory(99);
	
		// This entry differs from the first special service only in logicalFlightID, 9570630.
		SpecialService specialServices2 = new SpecialService();
		specialServices2.setAmount("40");
		specialServices2.setChargeComment("BAGB");
		specialServices2.setCodeType("BAGB");
		specialServices2.setCommissionable(false);
		specialServices2.setCurrencyCode("AED");
		specialServices2.setDepartureDate("2016-11-16T00:00:00");
		specialServices2.setExtIsRePriceFixed("");
		specialServices2.setExtPenaltyRule("");
		specialServices2.setExtRePriceSourceName("");
		specialServices2.setExtRePriceValue("");
		specialServices2.setExtRePriceValueReason("");
		specialServices2.setLogicalFlightID(9570630);
		specialServices2.setOverrideAmount(true);
		specialServices2.setOverrideAmtReason("");
		specialServices2.setPersonOrgID(-214);
		specialServices2.setPhysicalFlightID(-214);
		specialServices2.setRefundable(true);
		specialServices2.setServiceID(0);
		specialServices2.setSSRCategory(99);
		
		List<SpecialService> specialServicesList = new ArrayList<SpecialService>();
		// Only the first special service is added to this list.
		specialServicesList.add(specialServices);

		List<Segment> segmentList = new ArrayList<Segment>();
		segmentList.add(segment);
		segmentList.add(segment1);
		// Segments keep their order of addition: fareInformationID 4, then 419.
		pnrSummaryRequest.setSegments(segmentList);
		
		/* Request Service now */
		ServiceRequestBean requestBean = new ServiceRequestBean();
		// Echoes the service constant before the call, so the console shows which service is being
		// invoked.
		System.out.println(">>>>>>>>>>>> "+ProductEnum.Flight.pnrsummary);
		// The product type and service name are sent as the toString() values of the enum
		// constants.
		requestBean.setProductType(ProductServiceEnum.Flight.toString());
		requestBean.setServiceName(ProductEnum.Flight.pnrsummary.toString());
		requestBean.setRequestBean(pnrSummaryRequest);           // Set Service Request Bean
		// The service configuration comes from TestFlight1.setServiceConfiigModel1(), the same
		// helper the other two tests use.
		requestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());
		
		// The factory takes the wrapped request, and getServiceResponse returns the wrapper whose
		// status, error message and response bean are read below.
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(
				requestBean);
		serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// The status and error message are printed on every run, before the response bean is
		// checked.
		System.out.println(">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		// The response bean is read only when it is present. The cast assumes that the resolver
		// returns a PNRSummaryResponseBean for this service name; any other type throws
		// ClassCastException.
		if (serviceResponseBean.getResponseBean() != null) {
			pnrSummaryResponse = (PNRSummaryResponseBean) serviceResponseBean
					.getResponseBean();
			if (pnrSummaryResponse != null) {
				System.out
						.println("Retrieve Service Quotes response bean value "
								+ pnrSummaryResponse.toString());
			}
		}
	}
}
