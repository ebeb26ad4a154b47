package com.ws.hotel.tbo;

import static com.ws.hotel.travco.HotelCall.bean;
import static com.ws.hotel.travco.HotelCall.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.hotel.test.HotelSearchTest;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.bean.*;
import com.ws.services.hotel.connector.TBOConnector;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** The TBO (THO) services through the factory against the stand-in. */
public class TboJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	@Test
	public void searchRoomsPolicyPricingBookDetailsInvoiceAmendCancel() throws Exception {
		HotelSearchRequestBean rq = new HotelSearchRequestBean();
		rq.setCheckInDate("20/09/2017");
		rq.setCheckOutDate("22/09/2017");
		rq.setNoOfRooms(1);
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'2','children':'0'}")));
		rq.setTboValidReq(true);
		rq.setThoCitiesList(Arrays.asList("130443"));
		rq.setTboCurCode("USD");
		rq.setTboCurrConRate(1);
		HotelCommonSearchRespBean found = call("THO", "search", rq);
		HotelsFareRuleRespBean hotel = found.getFareRuleRespList().get(0);
		assertEquals("130443TBO1", hotel.getHotelCode());
		// ids is a JSON fragment reused in the next four request beans, so they all name the same
		// search session and result.
		String ids = "'sessionId':'" + hotel.getSessionId() + "','resultIndex':'" + hotel.getResultIndex() + "'";

		HotelRoomAvailResponseBean rooms = call("THO", "roomavail", bean(HotelRoomAvailRequestBean.class, "{" + ids + ",'hotelID':'130443TBO1'}"));
		// The combined room fare from roomavail must equal the search's supplier price and must be
		// an even number.
		double fare = Double.parseDouble(rooms.getTboCombinedRoomFare());
		assertEquals(hotel.getSupplierPrice(), fare, 0.001);
		assertEquals(0, fare % 2, 0);
		// Room index 1 is the one selected, and it is the roomIndex used in the policy, pricing
		// and booking requests.
		assertEquals("1", rooms.getFinalSelectedRoomIndex());
		assertEquals(hotel.getResultIndex(), rooms.getHotelResultIndex());

		HotelCancellationDetailsResponsetBean policy = call("THO", "hotelcanceldetails", bean(HotelCancellationDetailsRequestBean.class,
				"{" + ids + ",'fixedFormat':'true','selectedRoomIndex':'1','roomBean':[{'roomIndex':'1'}]}"));
		// The policy starts on 2017-09-17, three days before check-in; the pricing call reports
		// the same date formatted as 17 Sep, 2017.
		assertEquals("2017-09-17", policy.getCancelPolicyList().get(0).getCancellationChargesDetailsList().get(0).getFromDate());
		HotelAvailAndPricingRespBean priced = call("THO", "hotelAvailAndPricing", bean(HotelAvailAndPricingReqBean.class,
				"{" + ids + ",'fixedFormat':'true','roomCombinationIndex':'1'}"));
		assertEquals("true", priced.getAvailableForBook());
		assertEquals(hotel.getResultIndex(), priced.getResultIndex());
		assertEquals("1", priced.getCancellationChargesDetailsList().get(0).getRoomIndex());
		assertEquals("17 Sep, 2017", priced.getCancellationChargesDetailsList().get(0).getFromDate());

		// The fare from roomavail is booked as both roomFare and totalFare, with zero tax and
		// markup.
		HotelBookResponseBean booked = call("THO", "bookhotel", bean(HotelBookRequestBean.class, "{" + ids + ",'clientReferenceNumber':'C1',"
				+ "'noOfRooms':'1','hotelCode':'130443TBO1','guestDetailsList':[{'isLeadGuest':'true','tboGuestType':'Adult','guestInRoom':'1',"
				+ "'guestTitle':'Mr','guestFirstName':'Raj','guestLastName':'Rao'}],'roomList':[{'roomIndex':'1','currency':'USD','roomFare':'" + fare
				+ "','totalFare':'" + fare + "','roomTax':'0','agentMarkup':'0'}]}"));
		assertEquals("Confirmed", booked.getBookingStatus());
		// The booking id feeds details, invoice and amendment; the confirmation number feeds the
		// cancel.
		String id = "'bookingId':'" + booked.getBookingId() + "'";

		HotelBookingDetailsRespBean details = call("THO", "hotelBookingDetails", bean(HotelBookingDetailsReqBean.class, "{" + id + "}"));
		assertEquals("2017-09-20", details.getCheckInDate());
		assertEquals(booked.getConfirmationNo(), details.getConfirmationNo());
		HotelGenerateInvoiceRespBean invoice = call("THO", "hotelGenerateInvoice", bean(HotelGenerateInvoiceReqBean.class, "{" + id + "}"));
		// The invoice number is INV followed by the booking id.
		assertEquals("INV" + booked.getBookingId(), invoice.getInvoiceNo());
		HotelAmendResponseBean amended = call("THO", "amendhotel", bean(HotelAmendRequestBean.class, "{" + id
				+ ",'requestType':'OfflineAmendment','checkInDate':'2017-09-20','checkOutDate':'2017-09-23'}"));
		assertEquals("AgentApprovalPending", amended.getRequestStatus());
		// Extending from two nights to three, 20 to 23 September, prices the stay at fare × 3 / 2,
		// the two-night fare scaled by the number of nights.
		assertEquals(fare * 3 / 2, Double.parseDouble(amended.getPriceAfterAmend()), 0.001);

		String cancel = "{'hotelBookRefId':'" + booked.getConfirmationNo() + "','requestType':'HotelCancel'}";
		HotelCancelConfirmResponseBean cancelled = call("THO", "hotelcancelconfrim", bean(HotelCancelConfirmRequestBean.class, cancel));
		assertEquals("Processed", cancelled.getCancelReqStatus());
		assertEquals(booked.getBookingId(), cancelled.getBookingId());
		// A second cancel of the same booking returns error code 02, the same code the next test
		// expects for an unknown booking id.
		cancelled = call("THO", "hotelcancelconfrim", bean(HotelCancelConfirmRequestBean.class, cancel));
		assertEquals("02", cancelled.getErrorCode());
	}

	@Test
	public void unknownBookingAndCountryGetTboErrors() throws Exception {
		HotelGenerateInvoiceRespBean invoice = call("THO", "hotelGenerateInvoice", bean(HotelGenerateInvoiceReqBean.class, "{'bookingId':'1728'}"));
		assertEquals("02", invoice.getErrorCode());
		assertEquals("Booking 1728 not found", invoice.getErrorMsg());
		HotelCityResponseBean cities = call("THO", "hotelcity", bean(HotelCityRequestBean.class, "{'countryCode':'ZZ'}"));
		// The error message must name the unknown country code ZZ.
		assertTrue(cities.getErrorMsg().contains("ZZ"));
	}

	@Test
	public void countryAndCityLists() throws Exception {
		HotelCountryResponseBean countries = call("THO", "hotelcountry", new HotelCountryRequestBean());
		assertEquals("IN", countries.getCountryDetailsList().get(0).getCountryCode());
		HotelCityResponseBean cities = call("THO", "hotelcity", bean(HotelCityRequestBean.class, "{'countryCode':'IN'}"));
		assertEquals("India", cities.getCountryName());
		// The second city in the IN list has code 144306.
		assertEquals("144306", cities.getCityDetailsList().get(1).getCityCode());

		// The THO supplier config comes from HotelSearchTest; Optional.get throws if no such
		// supplier is present.
		SupplierConfigModal tbo = HotelSearchTest.setServiceConfigModel().getSupplier().stream().filter(s -> "THO".equals(s.getSupplierName())).findFirst().get();
		// The file path is built from the jboss.home.dir system property, and deleting the file
		// first means the check sees only what this call writes.
		Path file = Paths.get(System.getProperty("jboss.home.dir"), "logs", "Hotels", "Country_City", "TBOCountryCity.xml");
		Files.deleteIfExists(file);
		// TBOConnector is built with the supplier config and two nulls, and is given a SOAP 1.2
		// country-list reply that holds only the country IN.
		new TBOConnector(tbo, null, null).getCountryCityXml("<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body><CountryListResponse xmlns=\"http://TekTravel/HotelBookingApi\">"
				+ "<Status><StatusCode>01</StatusCode></Status><CountryList><Country CountryCode=\"IN\" CountryName=\"India\"/></CountryList></CountryListResponse></s:Body></s:Envelope>");
		// The reply holds no cities, yet the written file must start with a COUNTRY_CITY root
		// whose IN country element already contains a CITY element.
		assertTrue(new String(Files.readAllBytes(file), "UTF-8").startsWith("<COUNTRY_CITY><COUNTRY CODE=\"IN\" NAME=\"India\"><CITY CODE="));
	}
}
