/*
 * Runs the RentalCars car-hire flow end to end against the test endpoint: a search, a booking
 * built from the first result, then a lookup and a cancel by booking id. Each step goes through
 * call, which wraps the request bean in a ServiceRequestBean with product CarBooking and a freshly
 * built config, resolves it through ServiceResolverFactory and prints the response as JSON. The
 * steps must run in this order, because the booking needs a search result and the last two steps
 * need the booking id.
 */
package com.ws.carbooking.test;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.carbooking.bean.CarBookingRequestBean;
import com.ws.services.carbooking.bean.CarRentalBookingReqBean;
import com.ws.services.carbooking.bean.CarRentalBookingRespBean;
import com.ws.services.carbooking.bean.CarRentalInfoBean;
import com.ws.services.carbooking.bean.CarRentalSearchReqBean;
import com.ws.services.carbooking.bean.CarRentalSearchRespBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Car hire through RentalCars: searches cars, books the first match, reads the booking and
 * cancels it, printing each response bean as JSON.
 */
public class CarBookingTest {

	public static void main(String[] args) throws Exception {
		CarRentalSearchReqBean search = new CarRentalSearchReqBean();
		search.setPickupLocationId("1234561");
		search.setDropOffLocationId("1234562");
		search.setPickupDate("10/11/2017");
		search.setDropOffDate("14/11/2017");
		search.setPickupHour("10");
		search.setPickupMinutes("00");
		search.setDropOffHour("10");
		search.setDropOffMinutes("00");
		search.setDriverAge("30");
		CarRentalSearchRespBean found = (CarRentalSearchRespBean) call("search", search);
		// Takes the first car. An empty result list makes get(0) throw IndexOutOfBoundsException,
		// and a null list throws NullPointerException, so the run ends before any booking is made.
		CarRentalInfoBean car = found.getCarRentalInfo().get(0);

		CarRentalBookingReqBean book = new CarRentalBookingReqBean();
		// Location and dates are copied from the search so the booking matches the priced offer;
		// the times are set again as the same literals.
		book.setPickupLocationId(search.getPickupLocationId());
		book.setDropOffLocationId(search.getDropOffLocationId());
		book.setPickupDate(search.getPickupDate());
		book.setDropOffDate(search.getDropOffDate());
		book.setPickupHour("10");
		book.setPickupMinutes("00");
		book.setDropOffHour("10");
		book.setDropOffMinutes("00");
		book.setIsExtraSelected("false");
		book.setVehicleId(car.getVehicleId());
		// Price and currency come from the chosen car, so the booking accepts exactly the quoted
		// amount.
		book.setAcceptedPrice(car.getBasePrice());
		book.setAcceptedCurrency(car.getPriceCurrency());
		book.setDriverTitle("Mr");
		book.setDriverFirstName("John");
		book.setDriverLastName("Smith");
		book.setDriverEmail("john@example.com");
		String bookingId = ((CarRentalBookingRespBean) call("makeBooking", book)).getBookingId();

		// bookingInfo runs before cancelBooking, so the lookup sees the booking before it is
		// cancelled; each step gets a new bean with the same id and driver email.
		for (String service : new String[] { "bookingInfo", "cancelBooking" }) {
			CarBookingRequestBean byId = new CarBookingRequestBean();
			byId.setBookingId(bookingId);
			byId.setEmail(book.getDriverEmail());
			call(service, byId);
		}
	}

	/** Runs one CarBooking service through the factory and prints its response bean. */
	public static Object call(String service, AbstractRequestBean bean) throws Exception {
		ServiceRequestBean request = new ServiceRequestBean();
		request.setProductType("CarBooking");
		request.setServiceName(service);
		request.setServiceConfigModel(setServiceConfigModel());
		request.setRequestBean(bean);
		// Any failure propagates out of main, since call declares Exception and nothing here
		// catches it.
		Object response = new ServiceResolverFactory(request).getServiceResponse().getResponseBean();
		System.out.println(service + " Response JSON::" + new ObjectMapper().writeValueAsString(response));
		return response;
	}

	public static ServiceConfigModel setServiceConfigModel() {
		List<CredentialConfigModel> credentials = new ArrayList<CredentialConfigModel>();
		// The credential names are CarBooking_URL, username and password;
		// RESTCommunicator.httpsReqForCarBooking reads CarBooking_URL as its POST target.
		for (String[] c : new String[][] { { "CarBooking_URL", "https://xml.rentalcars.com/service/ServiceRequest.do" },
				{ "username", "testuser" }, { "password", "testpass" } }) {
			CredentialConfigModel credential = new CredentialConfigModel();
			credential.setCredentialName(c[0]);
			credential.setCredentialValue(c[1]);
			credentials.add(credential);
		}
		SupplierConfigModal supplier = new SupplierConfigModal();
		supplier.setSupplierName("RentalCars");
		supplier.setCredential(credentials);
		List<SupplierConfigModal> suppliers = new ArrayList<SupplierConfigModal>();
		suppliers.add(supplier);
		ServiceConfigModel config = new ServiceConfigModel();
		config.setProductName("CarBooking");
		config.setSupplier(suppliers);
		return config;
	}
}
