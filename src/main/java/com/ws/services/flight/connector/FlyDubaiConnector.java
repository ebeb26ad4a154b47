/*
 * Connects the flight service interface to one carrier's SOAP operations. Each non-empty method
 * casts the request and response beans given to the constructor to the types its operation needs,
 * fills the shared credential map from the supplier configuration, and passes both to
 * FlyDubaiWSUtil or a related helper. Availability, calendar and pay-later booking chain several
 * calls: security token, agent login and agency commission, then either a fare quote or PNR,
 * transaction, payment and save calls. Each step runs only after the previous one returns
 * exception code "0", and every later step reuses the token. Results reach callers through the
 * constructor's response bean or a ServiceResponseBean.
 */
package com.ws.services.flight.connector;

import com.ws.client.RESTCommunicator;
import com.ws.client.SOAPCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionRequestBean;
import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteDetail;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteRequestInfo;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentResponseBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCode;
import com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCodes;
import com.ws.services.flight.bean.flydubai.retrievetoken.Envelope;
import com.ws.services.flight.bean.flydubai.retrievetoken.Exceptions;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenRequestBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenResponseBean;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRRequestBean;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRResponseBean;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.FlyDubaiRequestUtil;
import com.ws.services.flight.connector.util.FlyDubaiResponseUtil;
import com.ws.services.flight.connector.util.FlyDubaiWSUtil;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import com.ws.services.util.ResponseStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves one request, and the caller must pair each operation with matching bean
 * types. For example, getFlightAvailabilityResult needs a FlightSearchRequestBean and a
 * FlightSearchResponseBean. A mismatch throws ClassCastException. Where the cast sits inside a try
 * block, the exception is logged and swallowed. Where it sits before the try, as in the
 * availability and calendar searches, it reaches the caller.
 */
public class FlyDubaiConnector implements FlightService {
	/**
	 * Prefix for every log line written here; each method appends its own bracketed method name to
	 * it in logStr.
	 */
	public String className = "[FlyDubaiConnector]";
	/**
	 * Shared helper that makes the remote calls for most operations; the pay-later booking and PNR
	 * sync methods also create their own local instances for some calls.
	 */
	FlyDubaiWSUtil flyDubaiWSUtil = new FlyDubaiWSUtil();

	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean flightRequestBean;
	private AbstractResponseBean flightResponseBean;
	/**
	 * Converts the search's onward and return dates into the format the fare quote request
	 * expects, choosing the format by the vendor key passed with each call.
	 */
	ParamMappingUtil paramMappingUtil=new ParamMappingUtil();

	/**
	 * Credential and setting lookup shared by all operations. It is keyed by the credential names
	 * from the supplier configuration plus PccID, currencyRate, supplierCurrency and
	 * isCurrencyRateFound. It is never cleared: each populateAllCredentials call overwrites the
	 * same keys. Absent keys return null. A missing service_type makes equalsIgnoreCase throw
	 * NullPointerException, and a missing LFID makes Integer.parseInt throw NumberFormatException.
	 */
	private HashMap<String, String> flyDubaiCredentials = new HashMap<String, String>();

	/**
	 * Only stores references and reads no credentials. Each operation must call
	 * populateAllCredentials, directly or through providerElement, before it reads
	 * flyDubaiCredentials.
	 */
	public FlyDubaiConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean flightRequestBean,
			AbstractResponseBean flightResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.flightRequestBean = flightRequestBean;
		this.flightResponseBean = flightResponseBean;
	}

	// Set all credentials data
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		// Copies every configured credential name and value into the map in list order; when two
		// entries share a name, HashMap.put keeps the later one.
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		CallLog.info(4, "credentialsL size: = " + credentialsL.size());
		for (int i = 0; i < credentialsL.size(); i++) {
			CredentialConfigModel credModel = credentialsL.get(i);

			flyDubaiCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}

		// These four derived entries are written after the loop, so they replace any configured
		// credential that uses the same name. Concatenation stores each value as text: a
		// conversion rate of 3.67 becomes "3.67" and a true rate-found flag becomes "true".
		// Readers that need numbers or booleans must parse them back.
		flyDubaiCredentials.put("PccID", supplierConfigModal.getPccId() + "");
		flyDubaiCredentials.put("currencyRate", supplierConfigModal.getCurrencyConversionRate() + "");
		flyDubaiCredentials.put("supplierCurrency", supplierConfigModal.getSupplierCurrency());
		flyDubaiCredentials.put("isCurrencyRateFound", supplierConfigModal.isCurrencyRateFound()+"");

		// Logs only the key names, never the values.
		CallLog.info(4, "In FlyDubai credentials:" + flyDubaiCredentials.keySet());

	}

	/**
	 * Confirms a fare with one remote call. It casts the beans to the fare-confirm types, loads
	 * credentials, lets getFareConfirm fill or replace the response bean, and hands that bean to
	 * serviceResponseBean. Any exception, including a wrong bean type, is logged and swallowed, so
	 * an exception thrown before the hand-over leaves serviceResponseBean as it was.
	 */
	@Override
	public void getConfirmFlightFareResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getConfirmFlightFareResult]";
		CallLog.info(4, logStr + "<-------Inside Menthod ------------>");
		try {
			FareConfirmRequestBean requestBean = (FareConfirmRequestBean) flightRequestBean;
			FareConfirmResponseBean responseBean = (FareConfirmResponseBean) flightResponseBean;
			populateAllCredentials(supplierConfigModal);
			CallLog.info(4, logStr + "FareConfirmRequestBean =>" + requestBean.toString());
			if (flyDubaiCredentials != null) {
				responseBean = flyDubaiWSUtil.getFareConfirm(flyDubaiCredentials, requestBean, responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}
			// Logs whether the error code is OK and the fare status is EQUAL, both compared
			// ignoring case; the result is only logged and decides nothing. A null code or status
			// throws here, after the bean has already been handed over, and the catch below only
			// logs it.
			CallLog.info(4, logStr + "responseBean.getErrorCode():" + responseBean.getErrorCode()
					+ "   responseBean.getFareStatus():" + responseBean.getFareStatus() + "    condition:"
					+ (responseBean.getErrorCode().equalsIgnoreCase("OK")
							&& responseBean.getFareStatus().equalsIgnoreCase("EQUAL")));
		} catch (Exception e) {
			CallLog.error(4, logStr + "Error while gettting Fare Confrimed response :: error cause = " + e);
			CallLog.printStackTrace(4, e);
		}
	}

	/**
	 * Calendar fare search. It obtains a security token, logs in the agent, checks the agency
	 * commission, then requests a fare quote for the onward date and, on round trips, the return
	 * date, all with the same token. Each step runs only when the previous one reports exception
	 * code "0". A failed step adds nothing to the response bean. An exception anywhere sets status
	 * code "1000" on it.
	 */
	@Override
	public void getFlightCalendarFareResult() {

		String logStr = className + "[getFlightCalendarFareResult]";
		CallLog.info(5, logStr + "<-------Inside Menthod for Fly Dubai------------>");

		// Both casts run before the try block, so a bean of the wrong type throws
		// ClassCastException to the caller instead of being turned into status "1000".
		FlightCalendarFareSearchResponseBean flightCalenderSearchResBean  = (FlightCalendarFareSearchResponseBean) this.flightResponseBean;
		FlightSearchRequestBean flightSearchReqBean = (FlightSearchRequestBean) this.flightRequestBean;
		CallLog.info(4, logStr + " serviceProvider=" + this.supplierConfigModal.getSupplierName());

		try {
			// The token request carries the API login (UserID, Password) and the carrier code from
			// the credentials; the agent login later uses a separate pair, AgentID and AgentPwd.
			RetrieveSecurityTokenRequestBean securityTokenRequestBean = new RetrieveSecurityTokenRequestBean();
			populateAllCredentials(supplierConfigModal);
			if (flyDubaiCredentials != null) {
				securityTokenRequestBean.setLogonID(flyDubaiCredentials.get("UserID"));
				securityTokenRequestBean.setPassword(flyDubaiCredentials.get("Password"));
			}
			CarrierCodes carrierCodes = new CarrierCodes();
			CarrierCode carrierCode = new CarrierCode();
			carrierCode.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
			carrierCodes.setCarrierCode(carrierCode);

			securityTokenRequestBean.setCarrierCodes(carrierCodes);

			CallLog.info(4, logStr + " Login ID = " + securityTokenRequestBean.getLogonID());
			CallLog.info(4, logStr + " Password = ******");

			RetrieveSecurityTokenResponseBean securityTokenResponseBean = new RetrieveSecurityTokenResponseBean();
			// Start of the interval that is logged once the fare quote request is built; it covers
			// the token, login and commission calls.
			long starTime=System.currentTimeMillis();
		
				// Only a service_type of "Soap", in any case, runs the chain; any other value
				// skips it, and the method returns without touching the response bean.
				if (flyDubaiCredentials.get("service_type").equalsIgnoreCase("Soap")) {
					securityTokenResponseBean = flyDubaiWSUtil.getFlightSecurityTokenResult(flyDubaiCredentials,
							securityTokenRequestBean, securityTokenResponseBean);
					if(securityTokenResponseBean != null) {
					String securityToken = null;
					Exceptions exception = null;
					Envelope resEnvelope = securityTokenResponseBean.getEnvelope();
					// Reading the token and the exception block has its own try. A missing part of
					// the envelope is logged here, leaves securityToken or exception null, and
					// execution continues to the gate below.
					try {
					securityToken = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getSecurityToken();
					exception = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getExceptions();
					CallLog.info(4, logStr + " securityToken = " + securityToken);
					CallLog.info(4,
							logStr + " exception = " + exception.getExceptionInformation().getExceptionCode());
					}
					catch(Exception e) {
						CallLog.error(4,logStr+"Error while gettting Flight RetrieveSecurityTokenResponse response :: error cause = "+e);
						CallLog.printStackTrace(4,e);
					}
					
					// Proceeds only when the service reports code "0" and returned a non-empty
					// token. For example, code "0" with an empty token string stops here just as a
					// non-zero code does.
					if (exception.getExceptionInformation().getExceptionCode().equals("0") && securityToken != null
							&& securityToken.length() > 0) {
						// The agent login binds the token to the agency's IATA number and agent
						// account; the commission and fare quote requests below reuse the same
						// token as their security GUID.
						LoginTravelAgentRequestBean loginTravelAgentRequestBean = new LoginTravelAgentRequestBean();
						LoginTravelAgentResponseBean loginTravelAgentResponseBean = new LoginTravelAgentResponseBean();

						loginTravelAgentRequestBean.setSecurityToken(securityToken);
						loginTravelAgentRequestBean.setIATANumber(flyDubaiCredentials.get("IATANumber"));
						loginTravelAgentRequestBean.setUserName(flyDubaiCredentials.get("AgentID"));
						loginTravelAgentRequestBean.setPassword(flyDubaiCredentials.get("AgentPwd"));
						CallLog.info(4, logStr + " inside next = ");
						loginTravelAgentResponseBean = flyDubaiWSUtil.getFlightAgentLoginResult(flyDubaiCredentials,
								loginTravelAgentRequestBean, loginTravelAgentResponseBean);

						com.ws.services.flight.bean.flydubai.loginagent.Envelope loginResEnvelope = loginTravelAgentResponseBean
								.getEnvelope();

						if (loginTravelAgentResponseBean != null) {
							com.ws.services.flight.bean.flydubai.loginagent.Exceptions loginexception = loginResEnvelope
									.getBody().getLoginTravelAgentResponse().getLoginTravelAgentResult()
									.getExceptions();

							// Only a login code of "0" continues; any other code ends the search
							// with nothing added to the response.
							if (loginexception.getExceptionInformation().getExceptionCode().equals("0")) {
								RetrieveAgencyCommissionRequestBean retrieveAgencyCommissionRequestBean = new RetrieveAgencyCommissionRequestBean();
								RetrieveAgencyCommissionResponseBean retrieveAgencyCommissionResponseBean = new RetrieveAgencyCommissionResponseBean();

								// The commission request uses the supplier currency from the
								// configuration, the same currency the fare quote is requested in.
								retrieveAgencyCommissionRequestBean.setSecurityGUID(securityToken);
								retrieveAgencyCommissionRequestBean.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
								retrieveAgencyCommissionRequestBean
										.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
								retrieveAgencyCommissionRequestBean
										.setCurrencyCode(flyDubaiCredentials.get("supplierCurrency"));

								retrieveAgencyCommissionResponseBean = flyDubaiWSUtil.getFlightAgencyCommissionResult(
										flyDubaiCredentials, retrieveAgencyCommissionRequestBean,
										retrieveAgencyCommissionResponseBean);
								com.ws.services.flight.bean.flydubai.agencycommission.Exceptions retriveAgencyCommissionExpection = retrieveAgencyCommissionResponseBean
										.getEnvelope().getBody().getRetrieveAgencyCommissionResponse()
										.getRetrieveAgencyCommissionResult().getExceptions();
								if (retriveAgencyCommissionExpection.getExceptionInformation().getExceptionCode()
										.equals("0")) {
									// The fare quote request fixes the corporation ID, the fare
									// filter, grouping and inventory filter methods, and an empty
									// promotional code. Only the token, client address, user name,
									// carrier code, currency and IATA number come from the
									// credentials.
									RetrieveFareQuoteRequestBean retrieveFareQuoteRequestBean = new RetrieveFareQuoteRequestBean();

									retrieveFareQuoteRequestBean.setSecurityGUID(securityToken);
									retrieveFareQuoteRequestBean
											.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
									retrieveFareQuoteRequestBean
											.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
									retrieveFareQuoteRequestBean
											.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
									retrieveFareQuoteRequestBean.setCorporationID(0);
									retrieveFareQuoteRequestBean
											.setCurrencyOfFareQuote(flyDubaiCredentials.get("supplierCurrency"));
									retrieveFareQuoteRequestBean
											.setFareFilterMethod("NoCombinabilityRoundtripLowestFarePerFareType");
									retrieveFareQuoteRequestBean.setFareGroupMethod("WebFareTypes");
									retrieveFareQuoteRequestBean
											.setIataNumberOfRequestor(flyDubaiCredentials.get("IATANumber"));
									retrieveFareQuoteRequestBean.setInventoryFilterMethod("Available");
									retrieveFareQuoteRequestBean.setPromotionalCode("");

									// Onward leg built from the search request. It matches the
									// onward leg built by getFlightAvailabilityResult except that
									// days before and after are 3 here and 0 there.
									FareQuoteDetail fareQuoteDetails = new FareQuoteDetail();
									fareQuoteDetails.setCabin(flightSearchReqBean.getCabinClass());
									fareQuoteDetails.setOrigin(flightSearchReqBean.getOrigin());
									fareQuoteDetails.setDestination(flightSearchReqBean.getDestination());
									fareQuoteDetails.setDateOfDeparture(paramMappingUtil.getVendorWiseDateFormat("FlyDubai",flightSearchReqBean.getOnwardDate()));
									fareQuoteDetails.setFareBasisCode("");
									fareQuoteDetails.setFareClass("");
									fareQuoteDetails.setFareTypeCategory(1);
									fareQuoteDetails.setLanguageCode("en");
									// LFID is stored as text; a missing or non-numeric value
									// throws NumberFormatException, which the outer catch turns
									// into status "1000".
									fareQuoteDetails.setLFID(Integer.parseInt(flyDubaiCredentials.get("LFID")));
									fareQuoteDetails.setMarketingCarrierCode(flyDubaiCredentials.get("code"));
									fareQuoteDetails.setNumberOfDaysAfter(3);
									fareQuoteDetails.setNumberOfDaysBefore(3);
									fareQuoteDetails.setOperatingCarrierCode(flyDubaiCredentials.get("code"));
									fareQuoteDetails.setOverrideEffectiveDate(
											"2019-12-18" + "T00:00:00");
									fareQuoteDetails.setTicketPackageID("1");
									fareQuoteDetails.setUseAirportsNotMetroGroups(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsAsRule(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsForFrom(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsForTo(false);

									FareQuoteRequestInfo fareQuoteInfo = new FareQuoteRequestInfo();
									// The adult entry, passenger type ID 1, is always sent, even
									// when the search asks for zero adults.
									fareQuoteInfo.setPassengerTypeID(1);
									fareQuoteInfo.setTotalSeatsRequired(flightSearchReqBean.getNoOfAdults());

									// The child (ID 6) and infant (ID 5) entries are always
									// created but are filled and added to the list only for
									// non-zero counts. For example, 2 adults, 1 child and 0
									// infants yield two entries: ID 1 with 2 seats and ID 6 with 1
									// seat.
									FareQuoteRequestInfo fareQuoteInfoForChild = new FareQuoteRequestInfo();
									FareQuoteRequestInfo fareQuoteInfoForinfant = new FareQuoteRequestInfo();
									if (flightSearchReqBean.getNoOfChilds() != 0) {
										fareQuoteInfoForChild.setPassengerTypeID(6);
										fareQuoteInfoForChild.setTotalSeatsRequired(flightSearchReqBean.getNoOfChilds());
									}

									if (flightSearchReqBean.getNoOfInfants() != 0) {
										fareQuoteInfoForinfant.setPassengerTypeID(5);
										fareQuoteInfoForinfant
												.setTotalSeatsRequired(flightSearchReqBean.getNoOfInfants());
									}

									List<FareQuoteRequestInfo> fareQuoteRequestInfos = new ArrayList<FareQuoteRequestInfo>();
									fareQuoteRequestInfos.add(fareQuoteInfo);
									if (flightSearchReqBean.getNoOfChilds() != 0) {
										fareQuoteRequestInfos.add(fareQuoteInfoForChild);
									}
									if (flightSearchReqBean.getNoOfInfants() != 0) {
										fareQuoteRequestInfos.add(fareQuoteInfoForinfant);
									}

									fareQuoteDetails.setFareQuoteRequestInfos(fareQuoteRequestInfos);
									List<FareQuoteDetail> fareQuoteDetailList = new ArrayList<FareQuoteDetail>();
									fareQuoteDetailList.add(fareQuoteDetails);

									// A trip type of "RoundTrip", compared ignoring case, adds a
									// return leg with origin and destination swapped and the
									// return date. It sends an empty cabin, upper-case "EN" and 0
									// days before and after. It shares the onward leg's passenger
									// list object, so both legs request the same seats.
									if (flightSearchReqBean.getTripType().equalsIgnoreCase("RoundTrip")) {
										FareQuoteDetail fareQuoteDetailsReturn = new FareQuoteDetail();
										fareQuoteDetailsReturn.setCabin("");
										fareQuoteDetailsReturn.setOrigin(flightSearchReqBean.getDestination());
										fareQuoteDetailsReturn.setDestination(flightSearchReqBean.getOrigin());
										fareQuoteDetailsReturn.setDateOfDeparture(paramMappingUtil.getVendorWiseDateFormat("FlyDubai",flightSearchReqBean.getReturnDate()));
										fareQuoteDetailsReturn.setFareBasisCode("");
										fareQuoteDetailsReturn.setFareClass("");
										fareQuoteDetailsReturn.setFareTypeCategory(1);
										fareQuoteDetailsReturn.setLanguageCode("EN");
										fareQuoteDetailsReturn.setLFID(Integer.parseInt(flyDubaiCredentials.get("LFID")));
										fareQuoteDetailsReturn.setMarketingCarrierCode(flyDubaiCredentials.get("code"));
										fareQuoteDetailsReturn.setNumberOfDaysAfter(0);
										fareQuoteDetailsReturn.setNumberOfDaysBefore(0);
										fareQuoteDetailsReturn.setOperatingCarrierCode(flyDubaiCredentials.get("code"));
										fareQuoteDetailsReturn.setOverrideEffectiveDate(
												"2019-12-20" + "T00:00:00");
										fareQuoteDetailsReturn.setTicketPackageID("1");
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroups(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsAsRule(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsForFrom(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsForTo(false);
										fareQuoteDetailsReturn.setFareQuoteRequestInfos(fareQuoteRequestInfos);
										fareQuoteDetailList.add(fareQuoteDetailsReturn);
									}
									// A fresh plain search bean is passed to the helper along with
									// the calendar bean; nothing in this method reads it
									// afterwards.
									FlightSearchResponseBean withoutCalresponseBean = new FlightSearchResponseBean();
									retrieveFareQuoteRequestBean.setFareQuoteDetails(fareQuoteDetailList);
									long endTime=System.currentTimeMillis();
									CallLog.info(100, logStr+"totaltime till commission service:"+(endTime-starTime));
									// The helper's return value replaces only the local variable.
									// The caller reads the bean it gave the constructor, so it
									// sees results only if they are written into that object.
									flightCalenderSearchResBean = flyDubaiWSUtil.getFlightCalenderFareQuoteResult(flyDubaiCredentials,
											retrieveFareQuoteRequestBean, flightSearchReqBean, flightCalenderSearchResBean,withoutCalresponseBean);
								}
							}
						
						} else {
							// Sets the current thread's interrupt status instead of throwing, so
							// the method returns normally with no result and whatever runs it can
							// check the flag.
							try {
								// given response is null
								CallLog.info(4, logStr
										+ "333333333 Either service not available OR null response ::: ");

								Thread.currentThread().interrupt();
							} catch (Exception ex) {
								CallLog.info(4, logStr
										+ "333333333333 inside Flight Availability thread Interuppted");
								Thread.currentThread().interrupt();
							}

						} // soap response null condition for Authentication
				} else {
					// The token step failed its gate; this branch only logs and adds no error
					// entry to the calendar bean.
					CallLog.info(4, logStr + " inside else of RetrieveSecurityTokenResponse= ");

					CallLog.info(4,
							logStr + "RetrieveSecurityTokenResponse code in==> " + flightCalenderSearchResBean.toString());
				}
				}
				else {
					// Null token response: logs, sets the current thread's interrupt status and
					// returns without a result.
					try {
						// given response is null
						CallLog.info(4,
								logStr + "222222222 Either service not available OR null response ::: ");

						Thread.currentThread().interrupt();
					} catch (Exception ex) {
						CallLog.info(4, logStr + "222222222 inside Flight Availability thread Interuppted");
						Thread.currentThread().interrupt();
					}

				} // soap response null condition for Security Token
			}

		
		} catch (Exception e) {
			// Any runtime failure, such as a missing envelope part, a missing service_type or an
			// unparsable LFID, ends with status code "1000" and a fixed message on the calendar
			// bean.
			CallLog.info(4, logStr + " Exception in Calender  call  ::: " + e);
			flightCalenderSearchResBean.setStatusCode("1000");
			flightCalenderSearchResBean.setStatusMessage("FlightCalendar Fare Result ");

		}

	}

	/**
	 * Plain availability search using the same token, login, commission and fare quote chain as
	 * the calendar search, but with 0 days before and after. It times each step and records
	 * failures on the search bean as error-list entries labelled with the failing step. The total
	 * elapsed time is appended to the bean's time log after the fare quote call, on the
	 * null-response paths and on the exception path.
	 */
	@Override
	public void getFlightAvailabilityResult() {

		String logStr = className + "[getFlightAvailabilityResult]";

		CallLog.info(4, logStr + " serviceProvider=" + this.supplierConfigModal.getSupplierName());
		// Start of the whole search; the time from here to each exit point is what goes into the
		// time log.
		long startTime = System.currentTimeMillis();
		FlightSearchRequestBean flightSearchReqBean = (FlightSearchRequestBean) this.flightRequestBean;
		FlightSearchResponseBean flightSearchResBean = (FlightSearchResponseBean) this.flightResponseBean;
		RetrieveSecurityTokenRequestBean securityTokenRequestBean = new RetrieveSecurityTokenRequestBean();
		// Loaded outside the try block, so a failure while reading the configuration reaches the
		// caller instead of becoming an error entry.
		populateAllCredentials(supplierConfigModal);
		try {
			if (flyDubaiCredentials != null) {
				securityTokenRequestBean.setLogonID(flyDubaiCredentials.get("UserID"));
				securityTokenRequestBean.setPassword(flyDubaiCredentials.get("Password"));
			}
			CarrierCodes carrierCodes = new CarrierCodes();
			CarrierCode carrierCode = new CarrierCode();
			carrierCode.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
			carrierCodes.setCarrierCode(carrierCode);

			securityTokenRequestBean.setCarrierCodes(carrierCodes);

			CallLog.info(4, logStr + " Login ID = " + securityTokenRequestBean.getLogonID());
			CallLog.info(4, logStr + " Password = ******");

			RetrieveSecurityTokenResponseBean securityTokenResponseBean = new RetrieveSecurityTokenResponseBean();
	
				if (flyDubaiCredentials.get("service_type").equalsIgnoreCase("Soap")) {
                   // startTime1, endTime and timeTaken are reused for each remote step. Each step
                   // logs at level 100 a tag of vendor, step name, route and trip type followed by
                   // its milliseconds; a token call from 1000 ms to 1240 ms logs 240.
                   Long startTime1=System.currentTimeMillis();
					securityTokenResponseBean = flyDubaiWSUtil.getFlightSecurityTokenResult(flyDubaiCredentials,
							securityTokenRequestBean, securityTokenResponseBean);
					Long endTime=System.currentTimeMillis();
					Long timeTaken=endTime-startTime1;
					CallLog.info(100, "[" + "FlyDubai" + "][" + "SecurityToken" + "][" + flightSearchReqBean.getOrigin() + " To "
							+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType()
							+ "]" + "Service" + ">>" + timeTaken);
					if(securityTokenResponseBean != null) {
					String securityToken = null;
					Exceptions exception = null;
					Envelope resEnvelope = securityTokenResponseBean.getEnvelope();
					try {
					securityToken = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getSecurityToken();
					exception = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getExceptions();
					CallLog.info(4, logStr + " securityToken = " + securityToken);
					CallLog.info(4,
							logStr + " exception = " + exception.getExceptionInformation().getExceptionCode());
					}
					catch(Exception e) {
						CallLog.error(4,logStr+"Error while gettting Flight RetrieveSecurityTokenResponse response :: error cause = "+e);
						CallLog.printStackTrace(4,e);
					}
					
					if (exception.getExceptionInformation().getExceptionCode().equals("0") && securityToken != null
							&& securityToken.length() > 0) {
						LoginTravelAgentRequestBean loginTravelAgentRequestBean = new LoginTravelAgentRequestBean();
						LoginTravelAgentResponseBean loginTravelAgentResponseBean = new LoginTravelAgentResponseBean();

						loginTravelAgentRequestBean.setSecurityToken(securityToken);
						loginTravelAgentRequestBean.setIATANumber(flyDubaiCredentials.get("IATANumber"));
						loginTravelAgentRequestBean.setUserName(flyDubaiCredentials.get("AgentID"));
						loginTravelAgentRequestBean.setPassword(flyDubaiCredentials.get("AgentPwd"));
						startTime1=System.currentTimeMillis();
						loginTravelAgentResponseBean = flyDubaiWSUtil.getFlightAgentLoginResult(flyDubaiCredentials,
								loginTravelAgentRequestBean, loginTravelAgentResponseBean);
						endTime=System.currentTimeMillis();
						timeTaken=endTime-startTime1;
						CallLog.info(100, "[" + "FlyDubai" + "][" + "LoginAgency" + "][" + flightSearchReqBean.getOrigin() + " To "
								+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType()
								+ "]" + "Service" + ">>" + timeTaken);

						com.ws.services.flight.bean.flydubai.loginagent.Envelope loginResEnvelope = loginTravelAgentResponseBean
								.getEnvelope();

						if (loginTravelAgentResponseBean != null) {
							com.ws.services.flight.bean.flydubai.loginagent.Exceptions loginexception = loginResEnvelope
									.getBody().getLoginTravelAgentResponse().getLoginTravelAgentResult()
									.getExceptions();

							// A non-zero login code skips the rest and records that code and its
							// description under the TravelAgentLogin step.
							if (loginexception.getExceptionInformation().getExceptionCode().equals("0")) {
								RetrieveAgencyCommissionRequestBean retrieveAgencyCommissionRequestBean = new RetrieveAgencyCommissionRequestBean();
								RetrieveAgencyCommissionResponseBean retrieveAgencyCommissionResponseBean = new RetrieveAgencyCommissionResponseBean();

								retrieveAgencyCommissionRequestBean.setSecurityGUID(securityToken);
								retrieveAgencyCommissionRequestBean.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
								retrieveAgencyCommissionRequestBean
										.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
								retrieveAgencyCommissionRequestBean
										.setCurrencyCode(flyDubaiCredentials.get("supplierCurrency"));
								startTime1=System.currentTimeMillis();
								retrieveAgencyCommissionResponseBean = flyDubaiWSUtil.getFlightAgencyCommissionResult(
										flyDubaiCredentials, retrieveAgencyCommissionRequestBean,
										retrieveAgencyCommissionResponseBean);
								endTime=System.currentTimeMillis();
								timeTaken=endTime-startTime1;
								CallLog.info(100, "[" + "FlyDubai" + "][" + "AgencyCommission" + "][" + flightSearchReqBean.getOrigin() + " To "
										+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType()
										+ "]" + "Service" + ">>" + timeTaken);
								com.ws.services.flight.bean.flydubai.agencycommission.Exceptions retriveAgencyCommissionExpection = retrieveAgencyCommissionResponseBean
										.getEnvelope().getBody().getRetrieveAgencyCommissionResponse()
										.getRetrieveAgencyCommissionResult().getExceptions();
								// A non-zero commission code records the commission's code and
								// description under RetrieveAgencyCommission and skips the fare
								// quote.
								if (retriveAgencyCommissionExpection.getExceptionInformation().getExceptionCode()
										.equals("0")) {
									RetrieveFareQuoteRequestBean retrieveFareQuoteRequestBean = new RetrieveFareQuoteRequestBean();

									retrieveFareQuoteRequestBean.setSecurityGUID(securityToken);
									retrieveFareQuoteRequestBean
											.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
									retrieveFareQuoteRequestBean
											.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
									retrieveFareQuoteRequestBean
											.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
									retrieveFareQuoteRequestBean.setCorporationID(0);
									retrieveFareQuoteRequestBean
											.setCurrencyOfFareQuote(flyDubaiCredentials.get("supplierCurrency"));
									retrieveFareQuoteRequestBean
											.setFareFilterMethod("NoCombinabilityRoundtripLowestFarePerFareType");
									retrieveFareQuoteRequestBean.setFareGroupMethod("WebFareTypes");
									retrieveFareQuoteRequestBean
											.setIataNumberOfRequestor(flyDubaiCredentials.get("IATANumber"));
									retrieveFareQuoteRequestBean.setInventoryFilterMethod("Available");
									retrieveFareQuoteRequestBean.setPromotionalCode("");

									FareQuoteDetail fareQuoteDetails = new FareQuoteDetail();
									fareQuoteDetails.setCabin(flightSearchReqBean.getCabinClass());
									fareQuoteDetails.setOrigin(flightSearchReqBean.getOrigin());
									fareQuoteDetails.setDestination(flightSearchReqBean.getDestination());
									fareQuoteDetails.setDateOfDeparture(paramMappingUtil.getVendorWiseDateFormat("FlyDubai",flightSearchReqBean.getOnwardDate()));
									fareQuoteDetails.setFareBasisCode("");
									fareQuoteDetails.setFareClass("");
									fareQuoteDetails.setFareTypeCategory(1);
									fareQuoteDetails.setLanguageCode("en");
									fareQuoteDetails.setLFID(Integer.parseInt(flyDubaiCredentials.get("LFID")));
									fareQuoteDetails.setMarketingCarrierCode(flyDubaiCredentials.get("code"));
									// 0 days before and after, where the calendar search sends 3.
									fareQuoteDetails.setNumberOfDaysAfter(0);
									fareQuoteDetails.setNumberOfDaysBefore(0);
									fareQuoteDetails.setOperatingCarrierCode(flyDubaiCredentials.get("code"));
									fareQuoteDetails.setOverrideEffectiveDate(
											"2019-12-18" + "T00:00:00");
									fareQuoteDetails.setTicketPackageID("1");
									fareQuoteDetails.setUseAirportsNotMetroGroups(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsAsRule(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsForFrom(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsForTo(false);

									FareQuoteRequestInfo fareQuoteInfo = new FareQuoteRequestInfo();
									fareQuoteInfo.setPassengerTypeID(1);
									fareQuoteInfo.setTotalSeatsRequired(flightSearchReqBean.getNoOfAdults());

									FareQuoteRequestInfo fareQuoteInfoForChild = new FareQuoteRequestInfo();
									FareQuoteRequestInfo fareQuoteInfoForinfant = new FareQuoteRequestInfo();
									if (flightSearchReqBean.getNoOfChilds() != 0) {
										fareQuoteInfoForChild.setPassengerTypeID(6);
										fareQuoteInfoForChild.setTotalSeatsRequired(flightSearchReqBean.getNoOfChilds());
									}

									if (flightSearchReqBean.getNoOfInfants() != 0) {
										fareQuoteInfoForinfant.setPassengerTypeID(5);
										fareQuoteInfoForinfant
												.setTotalSeatsRequired(flightSearchReqBean.getNoOfInfants());
									}

									List<FareQuoteRequestInfo> fareQuoteRequestInfos = new ArrayList<FareQuoteRequestInfo>();
									fareQuoteRequestInfos.add(fareQuoteInfo);
									if (flightSearchReqBean.getNoOfChilds() != 0) {
										fareQuoteRequestInfos.add(fareQuoteInfoForChild);
									}
									if (flightSearchReqBean.getNoOfInfants() != 0) {
										fareQuoteRequestInfos.add(fareQuoteInfoForinfant);
									}

									fareQuoteDetails.setFareQuoteRequestInfos(fareQuoteRequestInfos);
									List<FareQuoteDetail> fareQuoteDetailList = new ArrayList<FareQuoteDetail>();
									fareQuoteDetailList.add(fareQuoteDetails);

									if (flightSearchReqBean.getTripType().equalsIgnoreCase("RoundTrip")) {
										FareQuoteDetail fareQuoteDetailsReturn = new FareQuoteDetail();
										fareQuoteDetailsReturn.setCabin("");
										fareQuoteDetailsReturn.setOrigin(flightSearchReqBean.getDestination());
										fareQuoteDetailsReturn.setDestination(flightSearchReqBean.getOrigin());
										fareQuoteDetailsReturn.setDateOfDeparture(paramMappingUtil.getVendorWiseDateFormat("FlyDubai",flightSearchReqBean.getReturnDate()));
										fareQuoteDetailsReturn.setFareBasisCode("");
										fareQuoteDetailsReturn.setFareClass("");
										fareQuoteDetailsReturn.setFareTypeCategory(1);
										fareQuoteDetailsReturn.setLanguageCode("EN");
										fareQuoteDetailsReturn.setLFID(Integer.parseInt(flyDubaiCredentials.get("LFID")));
										fareQuoteDetailsReturn.setMarketingCarrierCode(flyDubaiCredentials.get("code"));
										fareQuoteDetailsReturn.setNumberOfDaysAfter(0);
										fareQuoteDetailsReturn.setNumberOfDaysBefore(0);
										fareQuoteDetailsReturn.setOperatingCarrierCode(flyDubaiCredentials.get("code"));
										fareQuoteDetailsReturn.setOverrideEffectiveDate(
												"2019-12-20" + "T00:00:00");
										fareQuoteDetailsReturn.setTicketPackageID("1");
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroups(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsAsRule(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsForFrom(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsForTo(false);
										fareQuoteDetailsReturn.setFareQuoteRequestInfos(fareQuoteRequestInfos);
										fareQuoteDetailList.add(fareQuoteDetailsReturn);
									}

									retrieveFareQuoteRequestBean.setFareQuoteDetails(fareQuoteDetailList);
									// The helper fills and returns the search bean. Unlike the
									// calendar search, the result is reassigned here and then read
									// below for the error code and the option lists.
									flightSearchResBean = flyDubaiWSUtil.getFlightFareQuoteResult(flyDubaiCredentials,
											retrieveFareQuoteRequestBean, flightSearchReqBean, flightSearchResBean,0);
									endTime=System.currentTimeMillis();
									// Measures the whole search from startTime, not just the fare
									// quote step. The result is appended to the existing time log,
									// so 1520 ms adds a bracketed entry ending in "#1520]". If the
									// log is still null, concatenation starts it with the text
									// "null".
									timeTaken=endTime-startTime;
									CallLog.info(0, "[" + "FlyDubai" + "][" + flightSearchReqBean.getOrigin() + " To "
											+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType()
											+ "]" + "Complete" + ">>" + timeTaken);
									flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[FlyDubai"+"#"+(endTime-startTime)+"]");

									CallLog.info(4,
											logStr + "FlightFareQuote in error code ==> "+flightSearchResBean.getErrorCode() );
									// An error code of exactly "0" records a 200/OK entry for
									// RetrieveFareQuote and logs the onward and round-trip option
									// counts. A null or any other code records that code with the
									// bean's error message.
									if(null!=flightSearchResBean.getErrorCode() && flightSearchResBean.getErrorCode().equals("0")) {

										flightSearchResBean.getErrorList().addAll(FlightUtil.createErrorCodeList("200","OK","RetrieveFareQuote","FlyDubai"));
										CallLog.info(4,
												logStr + "FlightFareQuote in with out error getOnwardFlightOptions code ==> "+flightSearchResBean.getOnwardFlightOptions().size() );
										CallLog.info(4,
												logStr + "FlightFareQuote in with out error getRoundFlightOptions code ==> "+flightSearchResBean.getRoundTripFlightOptions().size() );
									}
									else {
										CallLog.info(4, logStr + " inside else of Retrieve Fare Quote Service= ");
										flightSearchResBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightSearchResBean.getErrorCode(),flightSearchResBean.getErrorMsg(),"RetrieveFareQuote","FlyDubai"));
									}
								} else {
									CallLog.info(4, logStr + " inside else of Retrieve Agency Commission= ");
									flightSearchResBean.getErrorList().addAll(FlightUtil.createErrorCodeList(retriveAgencyCommissionExpection.getExceptionInformation().getExceptionCode(), retriveAgencyCommissionExpection.getExceptionInformation().getExceptionDescription(), "RetrieveAgencyCommission", "FlyDubai"));
				
									CallLog.info(4,
											logStr + "Retrieve Agency Commission Response code in==> " + flightSearchResBean.toString());	
								}
							}
							
							else {
								CallLog.info(4, logStr + " inside else of TravelAgentLogin= ");
								flightSearchResBean.getErrorList().addAll(FlightUtil.createErrorCodeList(loginexception.getExceptionInformation().getExceptionCode(), loginexception.getExceptionInformation().getExceptionDescription(), "TravelAgentLogin", "FlyDubai"));
							}
						
						} else {
							// This path appends timing from the agent login step's endTime and
							// timeTaken, since no later step ran, then sets the thread's interrupt
							// status.
							try {
								// given response is null
								CallLog.info(4, logStr
										+ "333333333 Either service not available OR null response ::: ");
                                CallLog.info(0, "[" + "FlyDubai" + "][" + flightSearchReqBean.getOrigin() + " To "
										+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType()
										+ "]" + "Complete" + ">>" + timeTaken);
								flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[FlyDubai"+"#"+(endTime-startTime)+"]");
                                
								Thread.currentThread().interrupt();
							} catch (Exception ex) {
								CallLog.info(4, logStr
										+ "333333333333 inside Flight Availability thread Interuppted");
								 CallLog.info(0, "[" + "FlyDubai" + "][" + flightSearchReqBean.getOrigin() + " To "
											+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType()
											+ "]" + "Complete" + ">>" + timeTaken);
								flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[FlyDubai"+"#"+(endTime-startTime)+"]");
								Thread.currentThread().interrupt();
							}

						} // soap response null condition for Authentication
				} else {
					// The token gate failed; records the token step's code and description under
					// RetrieveSecurityToken and adds no time log entry on this path.
					CallLog.info(4, logStr + " inside else of RetrieveSecurityTokenResponse= ");
					flightSearchResBean.getErrorList().addAll(FlightUtil.createErrorCodeList(exception.getExceptionInformation().getExceptionCode(), exception.getExceptionInformation().getExceptionDescription(), "RetrieveSecurityToken", "FlyDubai"));
					CallLog.info(4,
							logStr + "RetrieveSecurityTokenResponse code in==> " + flightSearchResBean.toString());
				}
			}
				else {
					// Null token response: the logged duration is that of the token call, and the
					// appended duration covers the whole search up to the token call.
					try {
						// given response is null
						CallLog.info(4,
								logStr + "222222222 Either service not available OR null response ::: ");
						 CallLog.info(0, "[" + "FlyDubai" + "][" + flightSearchReqBean.getOrigin() + " To "
									+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType()
									+ "]" + "Complete" + ">>" + timeTaken);
							flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[FlyDubai"+"#"+(endTime-startTime)+"]");

						Thread.currentThread().interrupt();
					} catch (Exception ex) {
						CallLog.info(4, logStr + "222222222 inside Flight Availability thread Interuppted");
						CallLog.info(0, "[" + "FlyDubai" + "][" + flightSearchReqBean.getOrigin() + " To "
								+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType()
								+ "]" + "Complete" + ">>" + timeTaken);
					flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[FlyDubai"+"#"+(endTime-startTime)+"]");

						Thread.currentThread().interrupt();
					}

				} // soap response null condition for Security Token
			}
	
		} catch (Exception e) {
			
			// Any exception inside the try records a fixed code "1000" entry and still appends the
			// elapsed time.
			CallLog.info(4, logStr + " Exception in search call  ::: " + e);
			flightSearchResBean.getErrorList().addAll(FlightUtil.createErrorCodeList("1000", "B", "Code Exception", "FlyDubai"));
            long endTime=System.currentTimeMillis();
			flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[FlyDubai"+"#"+(endTime-startTime)+"]");

		}

	}

	/**
	 * This and the eight overrides after it have empty bodies; calling them leaves both beans
	 * untouched.
	 */
	@Override
	public void getFlightLoginResult() {

	}

	@Override
	public void getFlightPriceItinararyResult() {

	}

	@Override
	public void getFlightSeatSellResult() {

	}

	@Override
	public void getFlightUpdatePassengerResult() {

	}

	@Override
	public void getFlightPaymentBookingResult() {

	}

	@Override
	public void getFlightBookingCommitResult() {

	}

	@Override
	public void getFlightBookingReqResult() {

	}

	@Override
	public void getFlightRecordLocatorResult() {

	}

	@Override
	public void getFlightLogoutResult() {

	}

	/**
	 * Single-step pass-through: the beans must already be the token request and response types. No
	 * exception is caught, and the helper's return value is dropped, so the caller sees only what
	 * the helper writes into flightResponseBean.
	 */
	@Override
	public void getFlightSecurityTokenResult() {
		populateAllCredentials(supplierConfigModal);
		flyDubaiWSUtil.getFlightSecurityTokenResult(flyDubaiCredentials, (RetrieveSecurityTokenRequestBean) flightRequestBean,
				(RetrieveSecurityTokenResponseBean) flightResponseBean);
	}

	/**
	 * Same pass-through pattern for the agent login step; this method does not obtain a token, so
	 * the request bean must already carry one.
	 */
	@Override
	public void getFlightAgentLoginResult() {
		populateAllCredentials(supplierConfigModal);
		flyDubaiWSUtil.getFlightAgentLoginResult(flyDubaiCredentials, (LoginTravelAgentRequestBean) flightRequestBean,
				(LoginTravelAgentResponseBean) flightResponseBean);
	}

	/**
	 * Same pass-through pattern for the commission step; the request bean must already carry its
	 * security GUID.
	 */
	@Override
	public void getFlightAgencyCommissionResult() {
		populateAllCredentials(supplierConfigModal);
		flyDubaiWSUtil.getFlightAgencyCommissionResult(flyDubaiCredentials, (RetrieveAgencyCommissionRequestBean) flightRequestBean,
				(RetrieveAgencyCommissionResponseBean) flightResponseBean);
	}

	/**
	 * Runs a fare quote from a prepared RetrieveFareQuoteRequestBean, rebuilding the
	 * FlightSearchRequestBean the helper also needs. Everything is read from the first fare quote
	 * detail, so an empty detail list throws IndexOutOfBoundsException.
	 */
	@Override
	public void getFlightFareQuoteResult() {
		populateAllCredentials(supplierConfigModal);
		RetrieveFareQuoteRequestBean requestBean = (RetrieveFareQuoteRequestBean) flightRequestBean;
		FareQuoteDetail detail = requestBean.getFareQuoteDetails().get(0);
		FlightSearchRequestBean searchBean = new FlightSearchRequestBean();
		searchBean.setOrigin(detail.getOrigin());
		searchBean.setDestination(detail.getDestination());
		// A null or empty cabin becomes "ECONOMY". More than one detail means a round trip: two
		// details give "RoundTrip" and one gives "OneWay".
		searchBean.setCabinClass(detail.getCabin() == null || detail.getCabin().isEmpty() ? "ECONOMY" : detail.getCabin());
		searchBean.setTripType(requestBean.getFareQuoteDetails().size() > 1 ? "RoundTrip" : "OneWay");
		searchBean.setPreferedCurrency(requestBean.getCurrencyOfFareQuote());
		// Passenger counts are read back by type ID, the same IDs the searches use: 1 for adults,
		// 6 for children, 5 for infants. For example, infos with ID 1 at 2 seats and ID 5 at 1
		// seat give 2 adults and 1 infant, leaving children at the new bean's default. A repeated
		// ID keeps the last count.
		for (FareQuoteRequestInfo info : detail.getFareQuoteRequestInfos()) {
			if (info.getPassengerTypeID() == 1) searchBean.setNoOfAdults(info.getTotalSeatsRequired());
			if (info.getPassengerTypeID() == 6) searchBean.setNoOfChilds(info.getTotalSeatsRequired());
			if (info.getPassengerTypeID() == 5) searchBean.setNoOfInfants(info.getTotalSeatsRequired());
		}
		// The helper's return value is discarded; results reach the caller only through the
		// constructor's response bean, which must be a FlightSearchResponseBean.
		flyDubaiWSUtil.getFlightFareQuoteResult(flyDubaiCredentials, requestBean, searchBean,
				(FlightSearchResponseBean) flightResponseBean, 0);
	}

	/**
	 * Service quote lookup. With a "Soap" service type, the helper's result is handed to
	 * serviceResponseBean. With "Rest", a RESTCommunicator is called with null arguments and
	 * nothing is set. Any exception is logged and leaves serviceResponseBean unchanged.
	 */
	@Override
	public void getFlightServiceQuoteResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getFlightServiceQuoteResult]";

		try {
			CallLog.error(4, logStr + " serviceProvider = FlyDubai");
			RetrieveServiceQuotesRequestBean requestBean = (RetrieveServiceQuotesRequestBean) this.flightRequestBean;
			RetrieveServiceQuotesResponseBean responseBean = (RetrieveServiceQuotesResponseBean) this.flightResponseBean;
			CallLog.error(4,
					logStr + "********* requestBean:" + requestBean.toString());

			populateAllCredentials(supplierConfigModal);

			if (flyDubaiCredentials != null) {
				if (flyDubaiCredentials.get("service_type").equalsIgnoreCase("Soap")) {
					responseBean = flyDubaiWSUtil.getFlightServiceQuoteResult(flyDubaiCredentials, requestBean,
							responseBean);
					serviceResponseBean.setResponseBean(responseBean);
				}

				else if (flyDubaiCredentials.get("service_type").equalsIgnoreCase("Rest")) {
					RESTCommunicator restClient = new RESTCommunicator();
					restClient.handleRequestHttp(null, null);
				}
			}

		} catch (Exception e) {

			CallLog.error(4,logStr+"Error while getting FlightServiceQuoteResult response :: error cause = "+e);
			CallLog.printStackTrace(4,e);
		}

	}

	/**
	 * These four PNR steps pass the credentials as the XML element built by providerElement rather
	 * than as the map. Each casts the beans to its step's fully qualified types and catches
	 * nothing.
	 */
	@Override
	public void getFlightPnrSummaryResult() {
		flyDubaiWSUtil.getFlightPnrSummaryResult(providerElement(), (com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryRequestBean) flightRequestBean,
				(com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryResponseBean) flightResponseBean);
	}

	@Override
	public void getFlightPnrPaymentResult() {
		flyDubaiWSUtil.getFlightPnrPaymentResult(providerElement(), (com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentRequestBean) flightRequestBean,
				(com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentResponseBean) flightResponseBean);
	}

	@Override
	public void getFlightPnrCommitResult() {
		flyDubaiWSUtil.getFlightPnrCommitResult(providerElement(), (com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryRequestBean) flightRequestBean,
				(com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryResponseBean) flightResponseBean);
	}

	@Override
	public void getFlightaAgencyTransactionResult() {
		flyDubaiWSUtil.getFlightaAgencyTransactionResult(providerElement(), (com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransationRequestBean) flightRequestBean,
				(com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransactionReponseBean) flightResponseBean);
	}

	// The step methods read the endpoints from a provider element: name plus endpoint_URL holding every credential.
	org.dom4j.Element providerElement() {
		populateAllCredentials(supplierConfigModal);
		// Builds a serviceProvider element holding a name child and an endpoint_URL child.
		// endpoint_URL has one child element per credential, named by its key and holding its
		// value as text; key code with value X gives a code element containing X.
		org.dom4j.Element provider = org.dom4j.DocumentHelper.createElement("serviceProvider");
		provider.addElement("name").setText(supplierConfigModal.getSupplierName());
		org.dom4j.Element endpoints = provider.addElement("endpoint_URL");
		// Child order follows HashMap iteration, which is unspecified, so readers must look
		// children up by name; String.valueOf turns a null value into the text "null".
		flyDubaiCredentials.forEach((name, value) -> endpoints.addElement(name).setText(String.valueOf(value)));
		return provider;
	}

	/**
	 * Completes a pay-later booking by chaining token, agent login, agency commission, PNR
	 * retrieval, agency transaction, PNR payment and save-pay-later calls, each gated on exception
	 * code "0". The result is a new FlightBookingResponseBean, not the constructor's bean. It is
	 * handed to serviceResponseBean after a "Soap" run, whether the chain succeeded or stopped
	 * early. Any exception instead marks serviceResponseBean Failed with a retry message.
	 */
	@Override
	public void getFlightPayLaterBookingResult(ServiceResponseBean serviceResponseBean,FlightBookingRequestBean requestBean) {
		String logStr = className + "[getFlightPayLaterBookingResult]";
		boolean isSpecialServices = true;
		// Created here, not taken from flightResponseBean; the caller receives it only through
		// serviceResponseBean.
		FlightBookingResponseBean responseBean = new FlightBookingResponseBean();
		try {
			RetrieveSecurityTokenRequestBean securityTokenRequestBean = new RetrieveSecurityTokenRequestBean();
			populateAllCredentials(supplierConfigModal);
			if (flyDubaiCredentials != null) {
				securityTokenRequestBean.setLogonID(flyDubaiCredentials.get("UserID"));
				securityTokenRequestBean.setPassword(flyDubaiCredentials.get("Password"));
			}
			CarrierCodes carrierCodes = new CarrierCodes();
			CarrierCode carrierCode = new CarrierCode();
			carrierCode.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
			carrierCodes.setCarrierCode(carrierCode);

			securityTokenRequestBean.setCarrierCodes(carrierCodes);

			CallLog.info(4, logStr + " Login ID = " + securityTokenRequestBean.getLogonID());
			CallLog.info(4, logStr + " Password = ******");

			RetrieveSecurityTokenResponseBean securityTokenResponseBean = new RetrieveSecurityTokenResponseBean();
		
				if (flyDubaiCredentials.get("service_type").equalsIgnoreCase("Soap")) {

					securityTokenResponseBean = flyDubaiWSUtil.getFlightSecurityTokenResult(flyDubaiCredentials,
							securityTokenRequestBean, securityTokenResponseBean);
					if(securityTokenResponseBean != null) {
					Envelope resEnvelope = securityTokenResponseBean.getEnvelope();
					// Unlike the searches, the envelope is read without its own try, so any
					// missing part goes straight to the outer catch and marks the booking Failed.
					String securityToken = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getSecurityToken();
					String exceptionCode = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getExceptions().getExceptionInformation()
							.getExceptionCode();
					String exceptionInformation = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getExceptions().getExceptionInformation()
							.getExceptionDescription();

					CallLog.info(4, logStr + " securityToken PayLaterBooking ===> " + securityToken);
					CallLog.info(4,
							logStr + " securityToken PayLaterBooking exceptionCode===> " + exceptionCode);
					CallLog.info(4,
							logStr + " securityToken PayLaterBooking exceptionInformation===> " + exceptionInformation);

					// Code "0" with an empty or null token, or a null login response, adds no
					// error entry; the empty response bean is still handed over.
					if (exceptionCode.equals("0")) {
						if (securityToken != null && securityToken.length() > 0) {
							LoginTravelAgentRequestBean loginTravelAgentRequestBean = new LoginTravelAgentRequestBean();
							LoginTravelAgentResponseBean loginTravelAgentResponseBean = new LoginTravelAgentResponseBean();

							loginTravelAgentRequestBean.setSecurityToken(securityToken);
							loginTravelAgentRequestBean.setIATANumber(flyDubaiCredentials.get("IATANumber"));
							loginTravelAgentRequestBean.setUserName(flyDubaiCredentials.get("AgentID"));
							loginTravelAgentRequestBean.setPassword(flyDubaiCredentials.get("AgentPwd"));
							CallLog.info(4, logStr + " inside next = ");
							loginTravelAgentResponseBean = flyDubaiWSUtil.getFlightAgentLoginResult(

							flyDubaiCredentials, loginTravelAgentRequestBean, loginTravelAgentResponseBean);
							if (loginTravelAgentResponseBean != null) {

								com.ws.services.flight.bean.flydubai.loginagent.Envelope loginTravelAgentresEnvelope = loginTravelAgentResponseBean
										.getEnvelope();
								// exceptionCode and exceptionInformation are reused for every
								// step, so each failure branch reports the most recent step's
								// values.
								exceptionCode = loginTravelAgentresEnvelope.getBody().getLoginTravelAgentResponse()
										.getLoginTravelAgentResult().getExceptions().getExceptionInformation()
										.getExceptionCode();
								exceptionInformation = loginTravelAgentresEnvelope.getBody()
										.getLoginTravelAgentResponse().getLoginTravelAgentResult().getExceptions()
										.getExceptionInformation().getExceptionDescription();
								CallLog.info(4,
										logStr + " loginTravelAgentResponseBean = " + loginTravelAgentResponseBean.toString());
								if (exceptionCode.equals("0")) {

									RetrieveAgencyCommissionRequestBean retrieveAgencyCommissionRequestBean = new RetrieveAgencyCommissionRequestBean();
									RetrieveAgencyCommissionResponseBean retrieveAgencyCommissionResponseBean = new RetrieveAgencyCommissionResponseBean();

									retrieveAgencyCommissionRequestBean.setSecurityGUID(securityToken);
									retrieveAgencyCommissionRequestBean.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
									retrieveAgencyCommissionRequestBean.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
									retrieveAgencyCommissionRequestBean.setCurrencyCode(flyDubaiCredentials.get("supplierCurrency"));

									retrieveAgencyCommissionResponseBean = flyDubaiWSUtil.getFlightAgencyCommissionResult(

									flyDubaiCredentials, retrieveAgencyCommissionRequestBean, retrieveAgencyCommissionResponseBean);
									CallLog.info(4,
											logStr + " retrieveAgencyCommissionResponseBean = "
													+ retrieveAgencyCommissionResponseBean.toString());

									com.ws.services.flight.bean.flydubai.agencycommission.Envelope agencycommissionEnvelope = retrieveAgencyCommissionResponseBean
											.getEnvelope();
									exceptionCode = agencycommissionEnvelope.getBody()
											.getRetrieveAgencyCommissionResponse().getRetrieveAgencyCommissionResult()
											.getExceptions().getExceptionInformation().getExceptionCode();
									exceptionInformation = agencycommissionEnvelope.getBody()
											.getRetrieveAgencyCommissionResponse().getRetrieveAgencyCommissionResult()
											.getExceptions().getExceptionInformation().getExceptionDescription();

									// Each later step runs only if the previous code is "0".
									if (exceptionCode.equals("0")) {
										RetrivePNRRequestBean retrivePNRRequestBean = new RetrivePNRRequestBean();
										RetrivePNRResponseBean retrivePNRResponseBean = new RetrivePNRResponseBean();

										retrivePNRRequestBean.setSecurityGUID(securityToken);
										retrivePNRRequestBean.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));

										retrivePNRRequestBean.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
										retrivePNRRequestBean.setSecurityGUID(securityToken);

										// The PNR to retrieve is the airline PNR already stored on
										// the onward flight option of the booking request.
										retrivePNRRequestBean.setConfirmationNumber(requestBean.getOnwardFlightOption().getAirlinePNR());

										retrivePNRResponseBean = flyDubaiWSUtil.getFlightRetrievePNRResult(

										flyDubaiCredentials, retrivePNRRequestBean, retrivePNRResponseBean);
										retrivePNRResponseBean.getEnvelope();

										FlyDubaiWSUtil wsUtil = new FlyDubaiWSUtil();

										// The later transaction, payment and save calls receive no
										// token argument; the token reaches them only through this
										// object, which is set on the caller's onward flight
										// option and so changes the request bean.
										FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails = new FlyDubaiFlightOptionDetails();
										flyDubaiFlightOptionDetails.setSecurityToken(securityToken);
										
										requestBean.getOnwardFlightOption().setFlyDubaiFlightOptionDetails(flyDubaiFlightOptionDetails);
										FlyDubaiResponseUtil flyDubaiResponseUtil = new FlyDubaiResponseUtil();

										String responseXml = "";

										responseXml = wsUtil.getFlightAgencyTransactionResult(flyDubaiCredentials, requestBean);
										// Each parse returns a "code:description" string split at
										// the colon, so "0:Done" gives code "0" and description
										// "Done". Only the text up to a second colon is kept:
										// "5:Bad:Input" gives "Bad". A string with no colon, or
										// one ending in a colon such as "0:", has no second
										// element, so split(":")[1] throws and the booking is
										// marked Failed.
										exceptionInformation = flyDubaiResponseUtil.parseFlyDubaiFlightAgencyTransactionResponse(responseXml);
										exceptionCode = exceptionInformation.split(":")[0];
										exceptionInformation = exceptionInformation.split(":")[1];
										CallLog.info(4,
												logStr + " responseXml getFlightAgencyTransactionResult ===> "
														+ responseXml);
										if (responseXml != null) {

											if (exceptionCode.equals("0")) {

												// The reservation balance is parsed from the same
												// transaction response and passed to the payment
												// call together with the retrieved PNR response.
												double reservationBal = flyDubaiResponseUtil.parseAccessAgencyTransactionResponse(responseXml);

												CallLog.info(4,
														logStr + " responseXml reservationBal ===> " + reservationBal);

												responseXml = "";
												responseXml = wsUtil.getFlightPnrPaymentResult(flyDubaiCredentials, requestBean, reservationBal, retrivePNRResponseBean);
												exceptionInformation = flyDubaiResponseUtil.parseFlyDubaiFlightPnrPaymentResponse(responseXml);
												exceptionCode = exceptionInformation.split(":")[0];
												exceptionInformation = exceptionInformation.split(":")[1];

												if (exceptionCode.equals("0")) {
													responseXml = "";
													// Saves the PNR for later payment; its response XML
													// is also what parsePNRCommitResponse reads to build
													// the booking result.
													responseXml = wsUtil.getFlightPnrSavePayLaterResult(flyDubaiCredentials, requestBean);
													exceptionInformation = flyDubaiResponseUtil.parseFlyDubaiPnrSavePayLaterResponse(responseXml);
													exceptionCode = exceptionInformation.split(":")[0];
													exceptionInformation = exceptionInformation.split(":")[1];
													CallLog.info(4,
															logStr + " getFlightPnrSavePayLaterResult PNRSavePayLater responseXml  ===> " + responseXml);
													if (exceptionCode.equals("0")) {

														FlyDubaiResponseUtil responseUtil = new FlyDubaiResponseUtil();
														// The parsed bean replaces the empty bean created at
														// the start, so later entries go to the error list
														// the parsed bean carries.
														responseBean = responseUtil.parsePNRCommitResponse(requestBean, responseXml);
														responseBean.setServiceVendor("FlyDubai");
														
														responseBean.setTicketingDone(true);
														
														// The payment response copies the transaction and
														// order IDs from the request's payment request; a
														// null payment request throws and marks the booking
														// Failed.
														PaymentResponse paymentResponse = new PaymentResponse();
														PaymentRequest paymentRequest = requestBean.getPaymentRequest();
														
														paymentResponse.setTransactionID(paymentRequest.getTransactionId());
														paymentResponse.setOrderId(paymentRequest.getOrderId());
														responseBean.setTransactionResponse(paymentResponse);
														// Stamps the PCC id, stored as text by
														// populateAllCredentials, on the onward booking.
														if (flyDubaiCredentials.get("PccID") != null) {
															responseBean.getOnwardFlightBooking()
																	.setBookingPCCId(flyDubaiCredentials.get("PccID"));															
															CallLog.info(4, logStr + " fly dubai in Booking PCC ID==>" + flyDubaiCredentials.get("PccID"));
														}														
														if (responseBean.getOnwardFlightBooking().getAirlinePNR() != null) {															
															responseBean.setTicketingDone(true);
														}														
														// Success is recorded as a 200/OK entry under the
														// PnrPayment step label.
														responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("200","OK","PnrPayment","FlyDubai"));

													} else {
														// A failed save is also labelled PnrPayment, the
														// same label as a failed payment below, so the label
														// alone does not show which of the two calls failed.
														responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(exceptionCode,exceptionInformation,"PnrPayment", "FlyDubai"));
														CallLog.info(4,
																logStr + "booking PnrPayment = " + responseBean.toString());
														CallLog.info(4,
																logStr + "booking getFlightPnrSavePayLaterResult responseBean = " + responseBean.toString());
													}

												} else {
													responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(exceptionCode, exceptionInformation,"PnrPayment", "FlyDubai"));
												}

											} else {
												// Agency transaction failure: records that step's
												// code and description, and the payment and save
												// calls are skipped.
												CallLog.info(4, " inside else Flight Agency Transaction= ");
												responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(exceptionCode,exceptionInformation,"FlightAgencyTransaction", "FlyDubai"));
												CallLog.info(4,
														logStr + "booking FlightAgencyTransaction = " + responseBean.toString());
											}
										}

									} else {
										CallLog.info(4, " inside else Retrieve Agency Commission= ");
										responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(exceptionCode,exceptionInformation,"RetrieveAgencyCommission", "FlyDubai"));
										CallLog.info(4,
												logStr + "booking RetrieveAgencyCommission = " + responseBean.toString());
									}

								} else {
									CallLog.info(4, " inside else Login Travel Agent= ");
									responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(exceptionCode,exceptionInformation,"LoginTravelAgent", "FlyDubai"));
									CallLog.info(4,
											logStr + "booking LoginTravelAgent = " + responseBean.toString());
								}

							}

						}
					} else {
						CallLog.info(4, " inside else RetrieveSecurityToken= ");
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(exceptionCode,exceptionInformation,"RetrieveSecurityToken", "FlyDubai"));
						CallLog.info(4,
								logStr + "booking RetrieveSecurityToken = " + responseBean.toString());
					}

				}
					// Handed over only inside the "Soap" branch; for any other service type,
					// serviceResponseBean is left unchanged.
					serviceResponseBean.setResponseBean(responseBean);
			}
		
		}
		catch (Exception e) {

			// Any exception sets a fixed retry message and Failed status, and the partly filled
			// response bean is not handed over.
			CallLog.error(4,logStr+"Error while gettting Flight Booking response :: error cause = "+e);
			serviceResponseBean.setErrorMsg("Error while booking flight, Please try again..!!");
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			CallLog.printStackTrace(4,e);
		}

	}

	/**
	 * Standard booking in one helper call. The payment transaction ID is copied onto the
	 * constructor's response bean first, so it is set even if the booking call fails. With "Soap",
	 * getFlyDubaiBookingResult fills the bean, the vendor is set on it, and the bean is handed to
	 * serviceResponseBean.
	 */
	@Override
	public void getFlightBookingResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getFlightBookingResult]";
		try {
			CallLog.info(4, logStr + " serviceProvider FlyDubai");
			FlightBookingRequestBean requestBean = (FlightBookingRequestBean) flightRequestBean;
			FlightBookingResponseBean responseBean = (FlightBookingResponseBean) flightResponseBean;
			// A null payment request throws here, before credentials load, and the catch marks
			// serviceResponseBean Failed.
			responseBean.setTransactionId(requestBean.getPaymentRequest().getTransactionId());

			populateAllCredentials(supplierConfigModal);
			
			CallLog.info(4, logStr + " requestBean===>" + requestBean.getTripType());

			if (flyDubaiCredentials != null) {
				if (flyDubaiCredentials.get("service_type").equalsIgnoreCase("Soap")) {
					responseBean = flyDubaiWSUtil.getFlyDubaiBookingResult(flyDubaiCredentials, requestBean,
							responseBean);
					responseBean.setServiceVendor("FlyDubai");
					serviceResponseBean.setResponseBean(responseBean);
				} 
				
				else if (flyDubaiCredentials.get("service_type").equalsIgnoreCase("Rest")) {
					RESTCommunicator restClient = new RESTCommunicator();
					restClient.handleRequestHttp(null, null);
				}
			}
	
		} catch (Exception e) {

			CallLog.error(4,logStr+"Error while gettting Flight Booking response :: error cause = "+e);
			serviceResponseBean.setErrorMsg("Error while booking flight, Please try again..!!");
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			CallLog.printStackTrace(4,e);
		}

	}

	/**
	 * Imports a PNR. It obtains a security token, builds a PNR retrieve request with it, and posts
	 * that request to the configured reservation endpoint. synPNRDetails then turns the reply into
	 * an ImportPNRResponseBean for serviceResponseBean. The token step's exception code is logged
	 * but not checked, so the request is built with whatever token came back.
	 */
	@Override
	public void getSyncPNRRetrieveResult(ServiceResponseBean serviceResponseBean) {
		

		String logStr = className + "[getFlightAvailabilityResult]";

		CallLog.info(4, logStr + " serviceProvider=" + this.supplierConfigModal.getSupplierName());
		long startTime = System.currentTimeMillis();
		// This method sends the PNR request itself through SOAPCommunicator instead of through a
		// helper method.
		SOAPCommunicator soapCommunicator=new SOAPCommunicator();
		String responseXml="";
		ImportPNRServiceRequestBean requestBean=(ImportPNRServiceRequestBean) this.flightRequestBean;
		ImportPNRResponseBean responseBean=(ImportPNRResponseBean) this.flightResponseBean;
		RetrieveSecurityTokenRequestBean securityTokenRequestBean = new RetrieveSecurityTokenRequestBean();
		// Loaded before the try, so a configuration failure reaches the caller.
		populateAllCredentials(supplierConfigModal);
		try {
			if (flyDubaiCredentials != null) {
				securityTokenRequestBean.setLogonID(flyDubaiCredentials.get("UserID"));
				securityTokenRequestBean.setPassword(flyDubaiCredentials.get("Password"));
			}
			CarrierCodes carrierCodes = new CarrierCodes();
			CarrierCode carrierCode = new CarrierCode();
			carrierCode.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
			carrierCodes.setCarrierCode(carrierCode);

			securityTokenRequestBean.setCarrierCodes(carrierCodes);

			CallLog.info(4, logStr + " Login ID = " + securityTokenRequestBean.getLogonID());
			CallLog.info(4, logStr + " Password = ******");

			RetrieveSecurityTokenResponseBean securityTokenResponseBean = new RetrieveSecurityTokenResponseBean();
			FlyDubaiRequestUtil flyDubaiRequestUtil=new FlyDubaiRequestUtil();
	
				if (flyDubaiCredentials.get("service_type").equalsIgnoreCase("Soap")) {
                   Long startTime1=System.currentTimeMillis();
					securityTokenResponseBean = flyDubaiWSUtil.getFlightSecurityTokenResult(flyDubaiCredentials,
							securityTokenRequestBean, securityTokenResponseBean);
					Long endTime=System.currentTimeMillis();
					Long timeTaken=endTime-startTime1;
				
					if(securityTokenResponseBean != null) {
					Envelope resEnvelope = securityTokenResponseBean.getEnvelope();
					String securityToken = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getSecurityToken();
					String exceptionCode = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getExceptions().getExceptionInformation()
							.getExceptionCode();
					String exceptionInformation = resEnvelope.getBody().getRetrieveSecurityTokenResponse()
							.getRetrieveSecurityTokenResult().getExceptions().getExceptionInformation()
							.getExceptionDescription();

					CallLog.info(4, logStr + " securityToken PayLaterBooking ===> " + securityToken);
					CallLog.info(4,
							logStr + " securityToken PayLaterBooking exceptionCode===> " + exceptionCode);
					CallLog.info(4,
							logStr + " securityToken PayLaterBooking exceptionInformation===> " + exceptionInformation);
					
					String requestXML=flyDubaiRequestUtil.pnrRetrieveRequestXml(flyDubaiCredentials, requestBean,securityToken);
					CallLog.logXml(4, "PNR_Request", requestXML, "");
				
					// Only a non-empty request XML is sent; a null or empty one ends the method
					// with serviceResponseBean unchanged.
					if (requestXML != null && !requestXML.isEmpty() 
							  ) {
						String endpointUrl = flyDubaiCredentials.get("ReservationURL");
						String soapActionUri = flyDubaiCredentials.get("RetrievePNRURI");

						// The endpoint (ReservationURL) and the SOAP action (RetrievePNRURI) must
						// both be configured and non-empty, or nothing is sent.
						if (endpointUrl != null && !endpointUrl.isEmpty()
								&& soapActionUri != null && !soapActionUri.isEmpty()) {

							try {

								// Posts the XML to the endpoint with the given action; request and
								// reply are logged under the PNR_Request and PNR_Response labels.
								responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri,
										requestXML);
								CallLog.logXml(4, "PNR_Response", responseXml, "");
								// A local FlyDubaiWSUtil shadows the field for this call.
								// synPNRDetails also receives serviceResponseBean, so it can
								// update that bean as well as return the one set below.
								FlyDubaiWSUtil flyDubaiWSUtil=new FlyDubaiWSUtil();
								ImportPNRResponseBean importPNRResponseBean = flyDubaiWSUtil.synPNRDetails(responseXml,flyDubaiCredentials,serviceResponseBean);

								serviceResponseBean.setResponseBean(importPNRResponseBean);
								System.out.println(""+importPNRResponseBean);
								
							} catch (Exception e) {
								// Send or parse failures are logged here and leave
								// serviceResponseBean as it was; the outer catch handles failures
								// before sending, such as a missing envelope part.
								CallLog.info(4,
										logStr + "Error while getting PNR summary commit response in booking" + e);
								CallLog.printStackTrace(4, e);
							}
						}
					}
					}
			}
					
		}catch (Exception e) {
			CallLog.error(4, logStr + "Error while getting PNR sync response :: error cause = " + e);
			CallLog.printStackTrace(4, e);
			
		}
		
	}

}
