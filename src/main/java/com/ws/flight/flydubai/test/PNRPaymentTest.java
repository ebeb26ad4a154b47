/*
 * Builds and sends one pnrpayment request from the console. A ProcessPNRPaymentRequestBean gets a
 * security GUID, a one-entry carrier list, client details and reservation info. Next, a
 * ProcessPNRPayment holding the amounts, currencies, method and card fields is filled, and a
 * Person with an Address and a contact list is attached to it. The request is then wrapped in a
 * ServiceRequestBean with the Flight product type, the pnrpayment service name and the TestFlight1
 * config model, and sent through ServiceResolverFactory. Finally the status, error message and any
 * response bean are printed.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.pnrpayment.Address;
import com.ws.services.flight.bean.flydubai.pnrpayment.CarrierCode;
import com.ws.services.flight.bean.flydubai.pnrpayment.ContactInfo;
import com.ws.services.flight.bean.flydubai.pnrpayment.Person;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPayment;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentRequestBean;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentResponseBean;
import com.ws.services.flight.bean.flydubai.pnrpayment.ReservationInfo;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PNRPaymentTest {

	public static void main(final String[] args) {
		ServiceResponseBean serviceResponseBean = null;
		ProcessPNRPaymentRequestBean requestBean = new ProcessPNRPaymentRequestBean();
		requestBean.setSecurityGUID(RetrieveTokenTest.token());

		CarrierCode carrierCode = new CarrierCode();
		carrierCode.setAccessibleCarrierCode("FZ");
		List<CarrierCode> carrierCodes = new ArrayList<CarrierCode>();
		carrierCodes.add(carrierCode);
		// Although this bean's setter is named setCarrierCode, it takes the whole list, which here
		// holds one accessible carrier code.
		requestBean.setCarrierCode(carrierCodes);
		requestBean.setClientIPAddress("192.168.1.79");
		requestBean.setHistoricUserName("apiuser");

		ReservationInfo reservationInfo = new ReservationInfo();
		reservationInfo.setConfirmationNumber("");
		reservationInfo.setSeriesNumber("299");
		requestBean.setReservationInfo(reservationInfo);

		// Many text fields below are set to empty strings rather than left unset, so none of them
		// is null on the payment object.
		ProcessPNRPayment processPNRPayment = new ProcessPNRPayment();
		processPNRPayment.setAncillaryData01("");
		processPNRPayment.setAncillaryData02("");
		processPNRPayment.setAncillaryData03("");
		processPNRPayment.setAncillaryData04("");
		processPNRPayment.setAncillaryData05("");
		processPNRPayment.setAuthorizationCode("");
		// BigDecimal(int) is exact, so the base, original and payment amounts are each exactly
		// 880. With every currency set to AED and an exchange rate of 1, 880 × 1 = 880, so the
		// three amounts agree.
		processPNRPayment.setBaseAmount(new BigDecimal(880));
		processPNRPayment.setBaseCurrency("AED");
		processPNRPayment.setBillingCountry("");
		processPNRPayment.setCardCurrency("AED");
		processPNRPayment.setCardHolder("");
		processPNRPayment.setCardNumber("");
		// The check number is a BigDecimal, like the amounts, built from an int.
		processPNRPayment.setCheckNumber(new BigDecimal(1234));
		processPNRPayment.setCurrencyPaid("AED");
		processPNRPayment.setCVCode("");
		processPNRPayment.setDatePaid("2016-11-16");
		processPNRPayment.setDocumentReceivedBy("ALEX TEST");
		processPNRPayment.setExchangeRate(new BigDecimal(1));
		processPNRPayment.setExchangeRateDate("2015-02-12");
		processPNRPayment.setExpirationDate("2015-02-12");
		processPNRPayment.setFFNumber("11");
		processPNRPayment.setFingerPrintingSessionID("");
		processPNRPayment.setGcxID("1");
		processPNRPayment.setGcxOptOption("1");
		processPNRPayment.setOriginalAmount(new BigDecimal(880));
		processPNRPayment.setOriginalCurrency("AED");
		processPNRPayment.setPaymentAmount(new BigDecimal(880));
		processPNRPayment.setPaymentComment("test comments");
		processPNRPayment.setPaymentMethod("INVC");
		processPNRPayment.setPaymentReference("na");
		processPNRPayment.setReference("Test");
		processPNRPayment.setUserData("");
		processPNRPayment.setUserID("apiuser");
		processPNRPayment.setValueCode("");
		processPNRPayment.setTransactionStatus("");
		processPNRPayment.setResponseCode("");
		processPNRPayment.setResponseMessage("na");
		processPNRPayment.setIataNumber("IATA_NUMBER_PLACEHOLDER");
		processPNRPayment.setTerminalID(1);
		processPNRPayment.setVoucherNumber(-2147483648L);
		processPNRPayment.setTACreditCard(false);
		processPNRPayment.setTransactionStatus("APPROVED");

		// The address is not set on the payment directly; it reaches the payment through the
		// Person built below.
		Address address = new Address();
		address.setAddress1("ALEX TEST");
		address.setAddress2("SAMPLE STREET");
		address.setAreaCode("6");
		address.setCity("SHARJAH");
		address.setCountry("UAE");
		address.setCountryCode("AE");
		address.setDisplay("na");
		address.setPhoneNumber("5550100");
		address.setPostal("00000");
		address.setState("SHARJAH");

		// Each ContactInfo carries a contact type and the combined contact field, the split area
		// code, country code and phone number, and a flag marking the preferred contact method.
		ContactInfo contactInfo = new ContactInfo();
		contactInfo.setAreaCode("4");
		contactInfo.setContactField("0097165550100");
		contactInfo.setContactID(-2141);
		contactInfo.setContactType("Email");
		contactInfo.setCountryCode("00971");
		contactInfo.setDisplay("na");
		contactInfo.setExtension("");
		contactInfo.setPersonOrgID(-214);
		contactInfo.setPhoneNumber("5550100");
		contactInfo.setPreferredContactMethod(true);

		ContactInfo contactInfo1 = new ContactInfo();
		contactInfo1.setAreaCode("4");
		contactInfo1.setContactField("0097145550101");
		contactInfo1.setContactID(-2141);
		contactInfo1.setContactType("HomePhone");
		contactInfo1.setCountryCode("00971");
		contactInfo1.setDisplay("na");
		contactInfo1.setExtension("");
		contactInfo1.setPersonOrgID(-214);
		contactInfo1.setPhoneNumber("5550101");
		contactInfo1.setPreferredContactMethod(false);
		// This list becomes the person's contact list and is filled with the entry flagged as the
		// preferred contact method.
		List<ContactInfo> contactInfos = new ArrayList<ContactInfo>();
		contactInfos.add(contactInfo);

		Person person = new Person();
		person.setAddress(address);
		person.setAge(-214);
		person.setComments("");
		person.setCompany("ALEX TEST");
		person.setContactInfors(contactInfos);
		person.setDOB("1989-09-16");
		person.setFirstName("ALEX");
		person.setFrequentFlyerNumber("");
		person.setGender("Male");
		person.setKnownTravelerNumber("");
		person.setLastName("Doe");
		person.setMarketingOptIn(false);
		person.setMiddleName("Sam");
		person.setNationality("");
		person.setNationalityLaguageID(-214);
		person.setLastName("TEST");
		person.setPassport("");
		person.setPersonOrgID(-2147483648);
		person.setPrimaryPassenger(true);
		person.setProfileId(-214L);
		person.setPTC("1");
		person.setPTCID(1);
		person.setUseInventory(false);
		person.setTitle("MR");
		person.setRelationType("Self");
		person.setRedressNumber("na");
		person.setWBCID(1);
		person.setPTCID(1);
		person.setPTC("1");
		person.setTravelsWithPersonOrgID(-214);
		person.setKnownTravelerNumber("NA");
		person.setUseInventory(false);
		person.setContactInfors(contactInfos);
		// The same Person instance is set as both payor and person, so the two references point to
		// one object and a change through either shows in both.
		processPNRPayment.setPayor(person);
		processPNRPayment.setPerson(person);
		processPNRPayment.setProcessorID("");
		// Once the payment is attached, the request bean is complete and is wrapped the same way
		// as in the other runners.
		requestBean.setProcessPNRPayment(processPNRPayment);
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		System.out.println(">>>>>>>>>>>> " + ProductEnum.Flight.pnrpayment);
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.pnrpayment
				.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());

		// The factory receives the fully built request. Its getServiceResponse returns a
		// ServiceResponseBean, whose status and error message are printed before the typed bean is
		// examined.
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(
				serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();

		System.out.println(">>>>>>>>>>>> Response Status = "
				+ serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = "
				+ serviceResponseBean.getErrorMsg());
		if (serviceResponseBean.getResponseBean() != null) {
			// The cast expects a ProcessPNRPaymentResponseBean; any other response type throws
			// ClassCastException.
			ProcessPNRPaymentResponseBean responseBean = (ProcessPNRPaymentResponseBean) serviceResponseBean
					.getResponseBean();
			if (responseBean != null) {
				System.out.println("Process PNR Payment response bean value "
						+ responseBean.toString());
			}
		}
	}
}
