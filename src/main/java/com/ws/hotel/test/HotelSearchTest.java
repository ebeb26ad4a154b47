/*
 * Sends one London hotel search, for two adults in one room over two nights, through
 * ServiceResolverFactory and prints the response bean as JSON. The request bean carries the same
 * trip in several supplier-specific shapes, with a city list, validity flag, currency code and
 * conversion rate per supplier. setServiceConfigModel supplies credentials for each supplier code,
 * and supplier turns a comma-separated name=value string into those credentials, prefixed by
 * currencyCode=USD.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelWidget;
import com.ws.services.hotel.bean.HotelWidgetElement;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.ProductEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Driver for the hotel search, one request to all eight suppliers; setServiceConfigModel() is the
 * config the other hotel drivers share.
 */
public class HotelSearchTest {

	public static void main(String[] args) throws IOException {
		// One list instance is shared by five city-list setters, so a change made to it through
		// any of them shows in all five.
		List<String> city = Arrays.asList("LON");
		RoomRequestBean room = new RoomRequestBean();
		room.setAdults("2");
		room.setChildren("0");
		// A total pax of 2 equals 2 adults plus 0 children, and the same count is repeated in the
		// widget, in paxAges and in the request total.
		room.setTotalPax(2);

		HotelSearchRequestBean requestBean = new HotelSearchRequestBean();
		requestBean.setCityCode("LON");
		requestBean.setDestType("C");
		requestBean.setLanguageCode("en");
		requestBean.setPaxAges(Arrays.asList("30", "30"));
		requestBean.setCityName("London");
		requestBean.setCountryCode("GB");
		requestBean.setCountryName("United Kingdom");
		requestBean.setCheckInDate("20/09/2017");
		requestBean.setCheckOutDate("22/09/2017");
		// A duration of 2 matches the dates: 20/09 to 22/09 is two nights.
		requestBean.setDuration(2);
		requestBean.setNoOfRooms(1);
		requestBean.setTotalPax(2);
		requestBean.setNumberOfAdults("2");
		requestBean.setRoomList(new ArrayList<RoomRequestBean>(Arrays.asList(room)));
		HotelWidgetElement roomWidget = new HotelWidgetElement();
		roomWidget.setNoOfAdults(2);
		roomWidget.setNoOfChilds(0);
		HotelWidget widget = new HotelWidget();
		widget.setHotelWidgetElement(Arrays.asList(roomWidget));
		requestBean.setHotelWidget(widget);
		requestBean.setGuestNationality("GB");
		requestBean.setPaxNationality("GB");
		requestBean.setDotNationality("GB");
		requestBean.setDotCountryOfResidence("GB");
		requestBean.setCountryOfResidence("GB");
		requestBean.setCurrencyCode("USD");
		requestBean.setAgencyCurrCode("USD");
		requestBean.setDotwCurrencyCode("366");
		requestBean.setDotwCountryCode("GB");
		requestBean.setTboCityName("London");
		requestBean.setTboCountryName("United Kingdom");
		requestBean.setGtaCityCode("LON");
		requestBean.setMikiCityCode("LON");
		requestBean.setGdiCitiesList(city);
		requestBean.setThoCitiesList(city);
		requestBean.setHbdCitiesList(city);
		requestBean.setLohCitiesList(city);
		requestBean.setMikCitiesList(city);
		// The DOT and TVC city lists use their own shapes, code_code and code,country, unlike the
		// plain code the other lists take.
		requestBean.setDotCitiesList(Arrays.asList("LON_LON"));
		requestBean.setTvcCitiesList(Arrays.asList("LON,GB"));
		// The validity flag, currency code and rate are each set for all eight supplier
		// abbreviations.
		requestBean.setGtaValidReq(true);
		requestBean.setExpValidReq(true);
		requestBean.setTvcValidReq(true);
		requestBean.setTboValidReq(true);
		requestBean.setHbdValidReq(true);
		requestBean.setLohValidReq(true);
		requestBean.setMikValidReq(true);
		requestBean.setDotValidReq(true);
		requestBean.setGtaCurCode("USD");
		requestBean.setExpCurCode("USD");
		requestBean.setTvcCurCode("USD");
		requestBean.setTboCurCode("USD");
		requestBean.setHbdCurCode("USD");
		requestBean.setLohCurCode("USD");
		requestBean.setMikCurCode("USD");
		requestBean.setDotCurCode("USD");
		// A rate of 1 for every supplier, consistent with every supplier currency and the agency
		// currency being USD.
		requestBean.setGtaCurrConRate(1);
		requestBean.setExpCurrConRate(1);
		requestBean.setTvcCurrConRate(1);
		requestBean.setTboCurrConRate(1);
		requestBean.setHbdCurrConRate(1);
		requestBean.setLohCurrConRate(1);
		requestBean.setMikCurrConRate(1);
		requestBean.setDotCurrConRate(1);

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		// Unlike the car and currency drivers, only the service name is set here, taken from
		// ProductEnum.Hotel.search, with no product type.
		serviceRequestBean.setServiceName(ProductEnum.Hotel.search.toString());
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		ServiceResponseBean serviceResponseBean = new ServiceResolverFactory(serviceRequestBean).getServiceResponse();
		System.out.println("searchResponse bean values are ## :: "
				+ new ObjectMapper().writeValueAsString(serviceResponseBean.getResponseBean()));
	}

	public static ServiceConfigModel setServiceConfigModel() {
		// Card-holder pairs are appended only to the HCM supplier. They go through the same comma
		// split, so no value may contain a comma.
		String cards = "cardHolderEmail=guest@example.com,cardHolderFirstName=John,cardHolderLastName=Smith,"
				+ "cardHolderHomePhone=2025550100,creditCardType=VI,creditCardNumber=4111111111111111,"
				+ "creditCardIdentifier=123,creditCardExpirationMonth=12,creditCardExpirationYear=2030,"
				+ "creditCardHolderAddress=1 High Street,creditCardHolderCity=London,creditCardHolderState=LND,"
				+ "creditCardHolderCountry=GB,creditCardHolderPostalCode=EC1A1BB";
		List<SupplierConfigModal> suppliers = new ArrayList<SupplierConfigModal>();
		// pccId runs from 1 to 8 in the order the suppliers are added.
		suppliers.add(supplier("GDI", 1, "gtaRequestUrl=https://interface.demo.gta-travel.com/wbsapi/RequestListenerServlet,"
				+ "clientId=1234,emailId=xml@example.com,gtaPassword=PASSWORD,language=en,country=GB,requestMode=SYNCHRONOUS"));
		suppliers.add(supplier("HCM", 2, "endpoint_URL=https://v3.hotel.wsapi.ean.com/ean-services/rs/hotel/v3/,cid=55505,"
				+ "apiKey=APIKEY," + cards));
		// Several Travco pairs have nothing after '=', so they are stored with empty values rather
		// than left out.
		suppliers.add(supplier("TVC", 3, "travcoRequestUrl=http://xmlv5test.travco.co.uk/trlink/link1/trlink,agentCode=AGENT,"
				+ "agentPassword=PASSWORD,availabilityRequest=,hotelDetailsRequest=,allocationEnquery=,hotelCancelDetails=,"
				+ "hotelBooking=,hotelBookCancel=,countryRequest=,hotelStarRequest=,hotelCityRequest="));
		suppliers.add(supplier("THO", 4, "TboRequestUrl=http://api.tbotechnology.in/HotelAPI_V7/HotelService.svc,"
				+ "TboUserName=USER,TboPassword=PASSWORD"));
		// Both HotelBeds URLs end with a slash: httpsReqForHotelBeds appends operations such as
		// "hotels" to HotelBeds_URL, and strips a trailing "hotels/" from the content URL to reach
		// its base.
		suppliers.add(supplier("HBD", 5, "HotelBeds_URL=https://api.test.hotelbeds.com/hotel-api/1.0/,"
				+ "HotelBedsContentAPIReqUrl=https://api.test.hotelbeds.com/hotel-content-api/1.0/hotels/,"
				+ "Api-key=APIKEY,Secret=SECRET"));
		suppliers.add(supplier("LOH", 6, "LohRequestUrl=http://xml-uh.lotsofhotels.com/webservice/jp/operations/,"
				+ "LohUserName=USER,LohPassword=PASSWORD,LohVersion=1.1"));
		suppliers.add(supplier("MIK", 7, "mikiRequestUrl=https://xml.mikinet.co.uk/ws/services,mikiAgentCode=AGENT,"
				+ "mikiPassword=PASSWORD,mikiLangCode=en"));
		suppliers.add(supplier("DOT", 8, "dotwRequestUrl=https://xmldev.dotwconnect.com/gatewayV4.dotw,dotwUserName=USER,"
				+ "dotwPassword=PASSWORD,dotwId=1234,dotwSource=1,dotwProduct=hotel"));
		ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
		serviceConfigModel.setProductName("Hotel");
		// The product-level currency is USD, as is each supplier's currencyCode credential.
		serviceConfigModel.setCurrencyCode("USD");
		serviceConfigModel.setSupplier(suppliers);
		return serviceConfigModel;
	}

	/** One supplier; every one also gets currencyCode USD. pairs: "name=value,...". */
	private static SupplierConfigModal supplier(String code, int pccId, String pairs) {
		List<CredentialConfigModel> credentials = new ArrayList<CredentialConfigModel>();
		// Prepending currencyCode=USD makes it each supplier's first credential. Splitting on
		// commas, "a=1,b=x=y" gives a=1 and b=x=y, since only the first '=' separates name from
		// value; a pair without '=' makes substring(0, -1) throw StringIndexOutOfBoundsException.
		for (String pair : ("currencyCode=USD," + pairs).split(",")) {
			CredentialConfigModel credential = new CredentialConfigModel();
			credential.setCredentialName(pair.substring(0, pair.indexOf('=')));
			credential.setCredentialValue(pair.substring(pair.indexOf('=') + 1));
			credentials.add(credential);
		}
		SupplierConfigModal supplierConfigModel = new SupplierConfigModal();
		supplierConfigModel.setSupplierName(code);
		// Each call sets the pccId and a new credential list on a new model, so no two suppliers
		// share a credential list.
		supplierConfigModel.setPccId(pccId);
		supplierConfigModel.setCredential(credentials);
		return supplierConfigModel;
	}
}
