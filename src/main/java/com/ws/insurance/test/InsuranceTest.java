/*
 * Runs the four insurance services in a fixed order. Each one goes through call, which wraps the
 * bean in a ServiceRequestBean with a fresh supplier configuration. Data flows forward: the priced
 * product id feeds issueRequest, and the issued policy number feeds the cancel request, so no step
 * can be moved earlier. issueRequest rebuilds the trip and travellers from priceRequest so that
 * both requests describe the same journey.
 */
package com.ws.insurance.test;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.insurance.bean.policy.CoverCountry;
import com.ws.services.insurance.bean.policy.FlightInformation;
import com.ws.services.insurance.bean.policy.Insured;
import com.ws.services.insurance.bean.policy.PolicyCancelRequestBean;
import com.ws.services.insurance.bean.policy.PolicyIssueRequestBean;
import com.ws.services.insurance.bean.policy.PolicyIssueResponseBean;
import com.ws.services.insurance.bean.policy.TravelInformation;
import com.ws.services.insurance.bean.product.ProductDeatilsRequestBean;
import com.ws.services.insurance.bean.product.ProductFamilyPriceResponseBean;
import com.ws.services.insurance.bean.product.ProductPriceRequestBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Travel insurance through HepStar: lists the products, prices them for two travellers, issues
 * the first priced product and cancels the policy, printing each response bean as JSON.
 */
public class InsuranceTest {

	public static void main(String[] args) throws Exception {
		call("search", new ProductDeatilsRequestBean());
		// call returns Object, so this cast throws ClassCastException unless the factory answers
		// the price service with this bean type.
		ProductFamilyPriceResponseBean priced = (ProductFamilyPriceResponseBean) call("price", priceRequest());
		// Uses the first product of the priced package; an empty product list makes get(0) throw
		// before any policy is issued.
		PolicyIssueResponseBean issued = (PolicyIssueResponseBean) call("policyissue",
				issueRequest(priced.getFfackage().getfProduct().get(0).getId()));
		PolicyCancelRequestBean cancel = new PolicyCancelRequestBean();
		// Cancels the first policy of the issue response, which is the one the previous step just
		// issued.
		cancel.setPolicyNumber(issued.getPolicies().get(0).getPolicyInformation().getPolicyNumber());
		cancel.setCancellationReason("Trip cancelled");
		call("policycancel", cancel);
	}

	/** Two travellers, Dubai to London and Paris, 10 to 14 November 2017. */
	public static ProductPriceRequestBean priceRequest() {
		TravelInformation travel = new TravelInformation();
		travel.setStartDate("2017-11-10");
		travel.setEndDate("2017-11-14");
		travel.setDeparturecountry("AE");
		List<CoverCountry> countries = new ArrayList<CoverCountry>();
		for (String code : new String[] { "GB", "FR" }) {
			CoverCountry country = new CoverCountry();
			country.setCountryCode(code);
			countries.add(country);
		}
		travel.setCoverCountries(countries);
		FlightInformation flight = new FlightInformation();
		flight.setSegment("1");
		flight.setAirline("EK");
		flight.setSupplierReference("EK001");
		flight.setStartDate("2017-11-10");
		flight.setEndDate("2017-11-10");
		flight.setOriginCity("DXB");
		flight.setDestinationCity("LHR");
		// Arrays.asList gives a fixed-size list, so another segment has to be listed here rather
		// than added with add.
		travel.setFlightInformations(Arrays.asList(flight));
		ProductPriceRequestBean price = new ProductPriceRequestBean();
		price.setCurrency("AED");
		price.setTravelInformation(travel);
		price.setFlightInformation(travel.getFlightInformations());
		// Age is passed as given and is not worked out from the birth date, so the two must be
		// changed together.
		price.setInsured(Arrays.asList(insured("1", "Mr", "John", "Smith", "1983-05-02", 34), insured("2", "Mrs", "Mary", "Smith", "1950-03-09", 67)));
		return price;
	}

	public static PolicyIssueRequestBean issueRequest(String productId) {
		// A fresh price request supplies the same travellers, trip and currency that were priced.
		ProductPriceRequestBean price = priceRequest();
		PolicyIssueRequestBean issue = new PolicyIssueRequestBean();
		issue.setProductId(Arrays.asList(productId));
		issue.setInsured(price.getInsured());
		issue.setTravelInformation(price.getTravelInformation());
		issue.setCurrency(price.getCurrency());
		return issue;
	}

	static Insured insured(String id, String title, String firstname, String surname, String dob, int age) {
		Insured insured = new Insured();
		insured.setId(id);
		insured.setTitle(title);
		insured.setFirstname(firstname);
		insured.setSurname(surname);
		insured.setDob(dob);
		insured.setAge(age);
		insured.setResidency("AE");
		// P plus the birth date digits without dashes, so two travellers born on the same day
		// would share a passport number.
		insured.setPassportNumber("P" + dob.replace("-", ""));
		insured.setText("12 Palm Road");
		insured.setProvince("Dubai");
		insured.setCity("Dubai");
		insured.setCountry("AE");
		insured.setPhoneType("Mobile");
		insured.setNumber("971501234567");
		// A null first name makes toLowerCase throw NullPointerException.
		insured.setEmail(firstname.toLowerCase() + "@example.com");
		return insured;
	}

	/** Runs one Insurance service through the factory and prints its response bean. */
	public static Object call(String service, AbstractRequestBean bean) throws Exception {
		ServiceRequestBean request = new ServiceRequestBean();
		request.setProductType("Insurance");
		request.setServiceName(service);
		request.setServiceConfigModel(setServiceConfigModel());
		// Set last, setRequestBean copies the service name, the configuration and, when the bean
		// has none, the product type onto the inner bean.
		request.setRequestBean(bean);
		Object response = new ServiceResolverFactory(request).getServiceResponse().getResponseBean();
		// A response that Jackson cannot serialise makes writeValueAsString throw, ending the run.
		System.out.println(service + " Response JSON::" + new ObjectMapper().writeValueAsString(response));
		return response;
	}

	public static ServiceConfigModel setServiceConfigModel() {
		String api = "https://api.hepstar.com/";
		List<CredentialConfigModel> credentials = new ArrayList<CredentialConfigModel>();
		// Each row becomes one credential, with the first element as the name and the second as
		// the value, added in row order.
		for (String[] c : new String[][] { { "service_type", "Rest" }, { "Products_URL", api + "products" }, { "Priced_URL", api + "priced" },
				{ "PolicyIssue_URL", api + "policyissue" }, { "PolicyCancel_URL", api + "policycancel" }, { "PolicyAmend_URL", api + "policyamend" },
				{ "PolicyResend_URL", api + "policyresend/" }, { "download_URL", api + "schedule/" }, { "Username", "testuser" },
				{ "Password", "testpass" }, { "Channel", "B2C" }, { "Locale", "en" }, { "Currency", "AED" } }) {
			CredentialConfigModel credential = new CredentialConfigModel();
			credential.setCredentialName(c[0]);
			credential.setCredentialValue(c[1]);
			credentials.add(credential);
		}
		SupplierConfigModal supplier = new SupplierConfigModal();
		supplier.setSupplierName("HEPSTAR");
		supplier.setCredential(credentials);
		List<SupplierConfigModal> suppliers = new ArrayList<SupplierConfigModal>();
		suppliers.add(supplier);
		ServiceConfigModel config = new ServiceConfigModel();
		config.setProductName("Insurance");
		config.setSupplier(suppliers);
		return config;
	}
}
