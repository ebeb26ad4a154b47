/*
 * Exercises the flight service layer end to end against the Amadeus endpoint named in the
 * credential lists, using fixtures built in code. Static builders produce credential lists, deal
 * codes, commission data, a two-supplier ServiceConfigModel and passengers. Each flow wraps a
 * request bean in a ServiceRequestBean that names the product and service, hands it to a
 * ServiceResolverFactory and casts the returned bean to the type that step expects. Multi-step
 * flows reuse one wrapper and change its service name and request bean between calls. The static
 * lastPNR and lastTicket carry a booking's results into later PNR, ancillary and cancel flows
 * within one run.
 */
package com.ws;

import com.ws.client.AgencyProfileInfo;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bsp.bean.BspAirportModel;
import com.ws.payment.bsp.bean.BspCityModel;
import com.ws.payment.bsp.bean.BspCommissionModel;
import com.ws.payment.bsp.bean.BspCountryModel;
import com.ws.payment.bsp.bean.BspMarginModel;
import com.ws.payment.bsp.bean.BspMarginRbdModal;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmResponseBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleRequestBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseLabelBean;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.ContactInfo;
import com.ws.services.flight.bean.booking.FlightBookAncillaryServiceRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.FlightCancelRequestBean;
import com.ws.services.flight.bean.booking.FlightCancelResponseBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.GDSDealCodeModel;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.AmadeusResponseUtil;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Every member is static, and no instance of this class is created here. The only state shared
 * between flows is lastPNR and lastTicket. Both start as null, so a flow that reads them uses its
 * own literal PNR or ticket number until a booking flow has run earlier in the same JVM.
 */
public class TestAmadeusFlight {

	final static Logger logger = Logger.getLogger(TestFlight1.class);

	/** The PNR and first ticket number of the last booking these flows made; the PNR flows use them when set. */
	static String lastPNR, lastTicket;
	
	
	/**
	 * Returns the credential set used by the TICKETING supplier entry in setServiceConfigModel.
	 * Each element is a name/value pair: connection values first (endpoint_URL, WSAP, office_id),
	 * then two queue numbers, then one action URI per operation key, with userId and password
	 * last. A new list is built on every call, so a flow that edits the result cannot change the
	 * configuration another flow builds.
	 */
	public static List<CredentialConfigModel> getTicketingCredentialsList(){
		List<CredentialConfigModel> credentialsL=new ArrayList<>();
		CredentialConfigModel credentialsC=new CredentialConfigModel();
		
		// The first pair fills the model created just above. Every later pair begins with a new
		// CredentialConfigModel, so the setters never touch an element that is already in the
		// list.
		credentialsC.setCredentialName("endpoint_URL");
		credentialsC.setCredentialValue("https://nodeD1.test.webservices.amadeus.com");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("WSAP");
		credentialsC.setCredentialValue("WSAP_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("office_id");
		credentialsC.setCredentialValue("OFFICE_ID_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		
		// Queue numbers are stored as strings like every other credential value, so any reader
		// that needs them as integers has to parse them.
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_HOLD_OR_TKT_FAILED_QUEUE");
		credentialsC.setCredentialValue("49");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_POST_TKT_QUEUE");
		credentialsC.setCredentialValue("48");
		credentialsL.add(credentialsC);
		
		
		// From here on, each key names an operation and its value is the action URI kept for it.
		// The keys are plain strings, so the compiler does not check their spelling.
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("master_pricer_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FMPTBQ_14_3_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("master_pricer_calender_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FMPCAQ_14_3_1A");
		credentialsL.add(credentialsC);
		
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("air_multiavailability_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/SATRQT_13_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_InformativePricingWithoutPNR_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TIPNRQ_15_1_1A");
		credentialsL.add(credentialsC);
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_InformativeBestPricingWithoutPNR_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TIBNRQ_14_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_SellFromRecomendation_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/ITAREQ_05_2_IA");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_AddMultiElements_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRADD_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_PricePNRWithBookingClass_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TPCBRQ_16_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("CreateTSTFromPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TAUTCQ_04_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_Retrieve_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRRET_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Security_Signout_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/VLSSOQ_04_1_1A");
		credentialsL.add(credentialsC);
		
		
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("DocIssuance_IssueTicket_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTKTIQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Ticket_ProcessEDoc_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TATREQ_15_2_1A");
		credentialsL.add(credentialsC);
		
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Queue_PlacePNR_action");
		credentialsC.setCredentialValue("http://xml.amadeus.com/QUQPCQ_03_1_1A");
		credentialsL.add(credentialsC);
		
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Service_IntegratedCatalogue_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TPICGQ_16_1_1A");
		credentialsL.add(credentialsC);
		
		
			
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Ticket_cancel_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TRCANQ_11_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_cancel_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRXCL_14_2_1A");
		credentialsL.add(credentialsC);
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("MiniRule_GetFromPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TMRCRQ_11_1_1A");
		credentialsL.add(credentialsC);
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_CheckRules_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FARQNQ_07_1_1A");
		credentialsL.add(credentialsC);
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_RetrieveSeatMap_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/SMPREQ_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_CheckRules_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FARQNQ_07_1_1A");
		credentialsL.add(credentialsC);
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_ServiceIntegratedPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TPISGQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_TicketCreateTSMFromPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TAUSCQ_09_1_1A");
		credentialsL.add(credentialsC);
		
	
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_TicketDisplayTSMP_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTSMRQ_13_1_1A");
		credentialsL.add(credentialsC);
	
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_DocIssuance_IssueMiscellaneousDocuments_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TMDSIQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Ticket_Display_TST_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTSTRQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Ticket_Delete_TST_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTSTDQ_04_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("cryptic_command_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/HSFREQ_07_3_1A");
		credentialsL.add(credentialsC);
		
		
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("userId");
		credentialsC.setCredentialValue("USER_ID_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("password");
		credentialsC.setCredentialValue("PASSWORD_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		
		return credentialsL;
	}
	
	
	/**
	 * Returns the credential set for the SEARCH supplier entry. It has the same connection values,
	 * queue numbers, user and password as the ticketing list. It also has the same operation keys,
	 * except Ticket_cancel_action and Air_RetrieveSeatMap_action, which appear only in the
	 * ticketing list.
	 */
	public static List<CredentialConfigModel> getSearchCredentialsList(){
		
		List<CredentialConfigModel> credentialsL=new ArrayList<>();
		CredentialConfigModel credentialsC=new CredentialConfigModel();
		
		credentialsC.setCredentialName("endpoint_URL");
		credentialsC.setCredentialValue("https://nodeD1.test.webservices.amadeus.com");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("WSAP");
		credentialsC.setCredentialValue("WSAP_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("office_id");
		credentialsC.setCredentialValue("OFFICE_ID_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("master_pricer_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FMPTBQ_14_3_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("master_pricer_calender_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FMPCAQ_14_3_1A");
		credentialsL.add(credentialsC);
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_HOLD_OR_TKT_FAILED_QUEUE");
		credentialsC.setCredentialValue("49");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_POST_TKT_QUEUE");
		credentialsC.setCredentialValue("48");
		credentialsL.add(credentialsC);


		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("air_multiavailability_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/SATRQT_13_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_InformativePricingWithoutPNR_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TIPNRQ_15_1_1A");
		credentialsL.add(credentialsC);


		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_InformativeBestPricingWithoutPNR_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TIBNRQ_14_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_SellFromRecomendation_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/ITAREQ_05_2_IA");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_AddMultiElements_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRADD_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_PricePNRWithBookingClass_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TPCBRQ_16_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("CreateTSTFromPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TAUTCQ_04_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_Retrieve_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRRET_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_cancel_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRXCL_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Security_Signout_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/VLSSOQ_04_1_1A");
		credentialsL.add(credentialsC);
		
		
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("DocIssuance_IssueTicket_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTKTIQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Ticket_ProcessEDoc_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TATREQ_15_2_1A");
		credentialsL.add(credentialsC);
		
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Queue_PlacePNR_action");
		credentialsC.setCredentialValue("http://xml.amadeus.com/QUQPCQ_03_1_1A");
		credentialsL.add(credentialsC);
		
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Service_IntegratedCatalogue_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TPICGQ_16_1_1A");
		credentialsL.add(credentialsC);
		
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("MiniRule_GetFromPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TMRCRQ_11_1_1A");
		credentialsL.add(credentialsC);
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_CheckRules_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FARQNQ_07_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_CheckRules_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FARQNQ_07_1_1A");
		credentialsL.add(credentialsC);
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_CheckRules_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FARQNQ_07_1_1A");
		credentialsL.add(credentialsC);
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_ServiceIntegratedPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TPISGQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_TicketCreateTSMFromPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TAUSCQ_09_1_1A");
		credentialsL.add(credentialsC);
		
	
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_TicketDisplayTSMP_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTSMRQ_13_1_1A");
		credentialsL.add(credentialsC);
	
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_DocIssuance_IssueMiscellaneousDocuments_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TMDSIQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Ticket_Display_TST_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTSTRQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Ticket_Delete_TST_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTSTDQ_04_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("cryptic_command_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/HSFREQ_07_3_1A");
		credentialsL.add(credentialsC);
		
		
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("userId");
		credentialsC.setCredentialValue("USER_ID_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("password");
		credentialsC.setCredentialValue("PASSWORD_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		
		return credentialsL;
	}
	
	/**
	 * Returns the credential set attached to each organization ticket PCC entry. It keeps the same
	 * connection, queue and sign-in values as the other two lists. Its operation keys cover only
	 * master pricer search, informative pricing, sell, PNR add, retrieve and cancel, booking-class
	 * pricing, TST creation, sign-out, ticket issuance, e-document processing, queue placement and
	 * the integrated catalogue.
	 */
	public static List<CredentialConfigModel> getOrganizationCredentialsList(){
		
		List<CredentialConfigModel> credentialsL=new ArrayList<>();
		CredentialConfigModel credentialsC=new CredentialConfigModel();
		
		credentialsC.setCredentialName("endpoint_URL");
		credentialsC.setCredentialValue("https://nodeD1.test.webservices.amadeus.com");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("WSAP");
		credentialsC.setCredentialValue("WSAP_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("office_id");
		credentialsC.setCredentialValue("OFFICE_ID_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_HOLD_OR_TKT_FAILED_QUEUE");
		credentialsC.setCredentialValue("49");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_POST_TKT_QUEUE");
		credentialsC.setCredentialValue("48");
		credentialsL.add(credentialsC);


		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("master_pricer_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/FMPTBQ_14_3_1A");
		credentialsL.add(credentialsC);
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_InformativePricingWithoutPNR_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TIPNRQ_15_1_1A");
		credentialsL.add(credentialsC);


		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_InformativeBestPricingWithoutPNR_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TIBNRQ_14_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Air_SellFromRecomendation_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/ITAREQ_05_2_IA");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_AddMultiElements_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRADD_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Fare_PricePNRWithBookingClass_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TPCBRQ_16_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("CreateTSTFromPricing_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TAUTCQ_04_1_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_Retrieve_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRRET_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("PNR_cancel_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/PNRXCL_14_2_1A");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Security_Signout_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/VLSSOQ_04_1_1A");
		credentialsL.add(credentialsC);
		
		
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("DocIssuance_IssueTicket_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TTKTIQ_15_1_1A");
		credentialsL.add(credentialsC);
		
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Ticket_ProcessEDoc_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TATREQ_15_2_1A");
		credentialsL.add(credentialsC);
		
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Queue_PlacePNR_action");
		credentialsC.setCredentialValue("http://xml.amadeus.com/QUQPCQ_03_1_1A");
		credentialsL.add(credentialsC);
		

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Service_IntegratedCatalogue_action");
		credentialsC.setCredentialValue("http://webservices.amadeus.com/TPICGQ_16_1_1A");
		credentialsL.add(credentialsC);
		
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("userId");
		credentialsC.setCredentialValue("USER_ID_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("password");
		credentialsC.setCredentialValue("PASSWORD_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		
		return credentialsL;
	}
	
	
	
	
	/**
	 * Builds the organization ticket PCC entries that are placed on the TICKETING supplier. There
	 * are two, both for airline AI from DXB, differing only in destination (DEL and BOM) and
	 * sharing credential id 1 and the same name. Each entry calls getOrganizationCredentialsList
	 * separately, so the two hold distinct credential lists rather than one shared instance.
	 */
	public static List<OrganizationTicketPccModal> getOrganizationTicketPccModalList(){
		List<OrganizationTicketPccModal> organizationTicketPccModalList=new ArrayList<>();
		OrganizationTicketPccModal orgTicketPccModal=new OrganizationTicketPccModal();
		
		orgTicketPccModal.setAirlineCode("AI");
		orgTicketPccModal.setCredentialId(1);
		orgTicketPccModal.setCredentialName("credentialName");
		orgTicketPccModal.setDestination("DEL");
		orgTicketPccModal.setOrigin("DXB");
		orgTicketPccModal.setCredentialModal(getOrganizationCredentialsList());
		
		organizationTicketPccModalList.add(orgTicketPccModal);
		// Reassigning the variable to a new object keeps the first entry, already in the list,
		// untouched by the setters that follow.
		orgTicketPccModal=new OrganizationTicketPccModal();
		
		orgTicketPccModal.setAirlineCode("AI");
		orgTicketPccModal.setCredentialId(1);
		orgTicketPccModal.setCredentialName("credentialName");
		orgTicketPccModal.setDestination("BOM");
		orgTicketPccModal.setOrigin("DXB");
		orgTicketPccModal.setCredentialModal(getOrganizationCredentialsList());
		
		organizationTicketPccModalList.add(orgTicketPccModal);
		
		return organizationTicketPccModalList;
	}
	
	
	
/**
 * Returns the deal codes given to the search request in testOneWay and to both supplier entries.
 * One Calendar is reused for every validity window, and getTime returns a new Date each time, so
 * moving the calendar later leaves earlier dates intact. Only year, month and day are set, so each
 * Date keeps the time of day from getInstance. Month arguments are zero-based: 0 is January and 11
 * is December.
 */
public static List<GDSDealCodeModel> getDealCodeList() {
		
		List<GDSDealCodeModel> dealCodes=new ArrayList<>();
		
		java.util.Calendar cal= Calendar.getInstance();
		cal.set(2018, 0, 15);
		Date fromdate=cal.getTime();
		cal.set(2018, 6, 30);
		Date todate=cal.getTime();
		
		// The first two entries are identical except for credential id, 22 and then 18, so the
		// same WY route deal exists under both ids. The value 22 is also the pccId given to both
		// supplier entries in setServiceConfigModel.
		GDSDealCodeModel dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("755430");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCode.setOrigin("DXB");
		dealCode.setDestination("MCT");
		dealCode.setAirlineCode("WY");
		
		dealCodes.add(dealCode);
		
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("755430");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setCredentialId(18);
		dealCode.setIsCountrySelected(0);
		dealCode.setOrigin("DXB");
		dealCode.setDestination("MCT");
		dealCode.setAirlineCode("WY");
		
		dealCodes.add(dealCode);
		
		
		cal.set(2017, 9, 15);
		fromdate=cal.getTime();
		cal.set(2017, 11, 20);
		todate=cal.getTime();
		
		 // Entries from here on use the reassigned fromdate and todate variables. The two earlier
		 // entries still hold the Date objects captured before the reassignment.
		 dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("TGF02");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("DXB");
		dealCode.setDestination("BKK");
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCode.setAirlineCode("TG");
		
		dealCodes.add(dealCode);
		
		
		// Every SQ entry below shares this one pair of Date instances, because fromdate and todate
		// are not reassigned again.
		cal.set(2017, 4, 15);
		fromdate=cal.getTime();
		cal.set(2017, 7, 29);
		todate=cal.getTime();
		
		 dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("DXB");
		dealCode.setDestination("SIN");
		dealCode.setAirlineCode("SQ");
		// Adding the entry before the two setters still works. ArrayList keeps the reference, so
		// setCredentialId and setIsCountrySelected reach this element afterwards.
		dealCodes.add(dealCode);
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		
		// The remaining SQ entries repeat code 26W with origin CMN and differ only in destination,
		// one entry per destination airport.
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("ADD");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("CPT");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("JNB");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("KGL");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("ZNZ");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("SSH");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("TNR");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("JIB");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		dealCode=new GDSDealCodeModel();
		dealCode.setDealCode("26W");
		dealCode.setValidFrom(fromdate);
		dealCode.setValidTo(todate);
		dealCode.setOrigin("CMN");
		dealCode.setDestination("MRU");
		dealCode.setAirlineCode("SQ");
		
		dealCode.setCredentialId(22);
		dealCode.setIsCountrySelected(0);
		dealCodes.add(dealCode);
		
		return dealCodes;
	}

/**
 * Returns a one-element commission list for airline AI on ticket PCC 23, which testOneWay attaches
 * to its booking request. Its dates are parsed from day-first strings by
 * AmadeusResponseUtil.getDateObject. Its margin list holds one BspMarginModel that covers economy
 * and business, with six booking classes at the same amount.
 */
public static List<BspCommissionModel> populateBspCommissionMasterData(){
	List<BspCommissionModel> bspCommissionListData;
	
		bspCommissionListData=new ArrayList<>();
		
		BspCommissionModel bspModel1=new BspCommissionModel();
		bspModel1.setAirlineName("AI");
		bspModel1.setTicketPccId(23);
		bspModel1.setCommissionName("Agency Commission");
		bspModel1.setExcludeMulCarr(true);
		bspModel1.setHasAdult(true);
		bspModel1.setJourneyType(1);
		// The pattern must match each literal's layout. With dd-MM-yyyy, the first field is the
		// day and the second is the month.
		bspModel1.setTktFrmDate(AmadeusResponseUtil.getDateObject("dd-MM-yyyy", "20-08-2017"));
		bspModel1.setTktToDate(AmadeusResponseUtil.getDateObject("dd-MM-yyyy", "28-10-2017"));
		bspModel1.setOutBFrmDate(AmadeusResponseUtil.getDateObject("dd-MM-yyyy", "12-09-2017"));
		bspModel1.setOutBToDate(AmadeusResponseUtil.getDateObject("dd-MM-yyyy", "25-12-2017"));
		
		
		List<BspCityModel> cityModelList=new ArrayList<>();
			BspCityModel cityModel=new BspCityModel();
			
			cityModel.setCityId(38);
			cityModel.setIsSource(false);
			cityModelList.add(cityModel);
			
			cityModel=new BspCityModel();
			cityModel.setCityId(20);
			cityModel.setIsSource(true);
			cityModelList.add(cityModel);
			
			cityModel=new BspCityModel();
			cityModel.setCityId(22);
			cityModel.setIsSource(false);
			cityModelList.add(cityModel);
			
			cityModel=new BspCityModel();
			cityModel.setCityId(24);
			cityModel.setIsSource(true);
			cityModelList.add(cityModel);
		
		
		List<BspCountryModel> countryModelList=new ArrayList<>();
			BspCountryModel countryModel=new BspCountryModel();
			
			countryModel.setCountryId(20);
			countryModel.setIsSource(false);
			countryModelList.add(countryModel);
			
			countryModel=new BspCountryModel();
			countryModel.setCountryId(2);
			countryModel.setIsSource(true);
			countryModelList.add(countryModel);
			
			countryModel=new BspCountryModel();
			countryModel.setCountryId(4);
			countryModel.setIsSource(false);
			countryModelList.add(countryModel);
			
			countryModel=new BspCountryModel();
			countryModel.setCountryId(6);
			countryModel.setIsSource(true);
			countryModelList.add(countryModel);
		
		
List<BspAirportModel> airportModelList=new ArrayList<>();
BspAirportModel airportModel=new BspAirportModel();

airportModel.setAirportName("DEL");
airportModel.setIsSource(false);
airportModelList.add(airportModel);

airportModel=new BspAirportModel();
airportModel.setAirportName("DXB");
airportModel.setIsSource(false);
airportModelList.add(airportModel);

airportModel=new BspAirportModel();
airportModel.setAirportName("LHR");
airportModel.setIsSource(true);
airportModelList.add(airportModel);

airportModel=new BspAirportModel();
airportModel.setAirportName("BOM");
airportModel.setIsSource(true);
airportModelList.add(airportModel);

airportModel=new BspAirportModel();
airportModel.setAirportName("BLR");
airportModel.setIsSource(true);
airportModelList.add(airportModel);
		
		
		List<BspMarginModel> rbdMarginModelList=new ArrayList<>();
		
			// The margin model goes into rbdMarginModelList before its booking-class list is
			// built. The list keeps a reference, so the setBspMarginRbdModalList call further down
			// still reaches this element.
			BspMarginModel bspMarginModel=new BspMarginModel();
			bspMarginModel.setIsEconomy(true);
			bspMarginModel.setIsBusiness(true);
			bspMarginModel.setAmountType(0);
			bspMarginModel.setFareType(0);
			
			rbdMarginModelList.add(bspMarginModel);
		
			List<BspMarginRbdModal> bspMarginRbdModalList=new ArrayList<>();
			// Six booking classes, N, W, T, S, L and U, each get amount 6.28, and each class gets
			// its own BspMarginRbdModal object.
			BspMarginRbdModal bspMarginRbdModal=new BspMarginRbdModal();
			bspMarginRbdModal.setRbdClass("N");
			bspMarginRbdModal.setAmount(6.28d);
			bspMarginRbdModalList.add(bspMarginRbdModal);
			
			bspMarginRbdModal=new BspMarginRbdModal();
			bspMarginRbdModal.setRbdClass("W");
			bspMarginRbdModal.setAmount(6.28d);
			bspMarginRbdModalList.add(bspMarginRbdModal);
			
			bspMarginRbdModal=new BspMarginRbdModal();
			bspMarginRbdModal.setRbdClass("T");
			bspMarginRbdModal.setAmount(6.28d);
			bspMarginRbdModalList.add(bspMarginRbdModal);
			
			bspMarginRbdModal=new BspMarginRbdModal();
			bspMarginRbdModal.setRbdClass("S");
			bspMarginRbdModal.setAmount(6.28d);
			bspMarginRbdModalList.add(bspMarginRbdModal);
			
			bspMarginRbdModal=new BspMarginRbdModal();
			bspMarginRbdModal.setRbdClass("L");
			bspMarginRbdModal.setAmount(6.28d);
			bspMarginRbdModalList.add(bspMarginRbdModal);
			
			bspMarginRbdModal=new BspMarginRbdModal();
			bspMarginRbdModal.setRbdClass("U");
			bspMarginRbdModal.setAmount(6.28d);
			bspMarginRbdModalList.add(bspMarginRbdModal);
			
			bspMarginModel.setBspMarginRbdModalList(bspMarginRbdModalList);
		
		// Attaching the one-element margin list is what links the booking-class amounts to the
		// commission model returned below.
		bspModel1.setBspMarginList(rbdMarginModelList);
		
		bspCommissionListData.add(bspModel1);
		
		
		return bspCommissionListData;
}

	
	/**
	 * Builds the configuration that every flow passes with its request: product Flight, currency
	 * code INR, an empty company name, and two supplier entries, both named Amadeus with pccId 22.
	 * The SEARCH entry uses getSearchCredentialsList. The TICKETING entry uses
	 * getTicketingCredentialsList and is the only one with organization ticket PCC entries. Every
	 * call rebuilds all lists from scratch, so separate flows do not share configuration objects.
	 */
	public static ServiceConfigModel setServiceConfigModel(){
		
		ServiceConfigModel serviceConfigModel=new ServiceConfigModel();
		List<SupplierConfigModal> supplierConfigModelL=new ArrayList<>();
		SupplierConfigModal supplierConfigModel=new SupplierConfigModal();
		supplierConfigModel.setSupplierName("Amadeus");
		supplierConfigModel.setCredential(TestAmadeusFlight.getSearchCredentialsList());
		supplierConfigModel.setPccType("SEARCH");
		supplierConfigModel.setPccId(22);
		supplierConfigModel.setDealCodes(getDealCodeList());
		// Both entries declare supplier currency AED with the same conversion rate and mark the
		// rate as found, while the model-level currency code set below is INR.
		supplierConfigModel.setSupplierCurrency("AED");
		supplierConfigModel.setCurrencyConversionRate(18.30);
		supplierConfigModel.setCurrencyRateFound(true);
		supplierConfigModel.setSearchAllowed(true);
		
		supplierConfigModelL.add(supplierConfigModel);
		
		// The supplier name and pccId are the same as the SEARCH entry, so pccType is the only
		// field here that tells the two entries apart.
		SupplierConfigModal supplierConfigModelTicketing = new SupplierConfigModal();
		supplierConfigModelTicketing.setSupplierName("Amadeus");
		supplierConfigModelTicketing.setPccType("TICKETING");
		supplierConfigModelTicketing.setPccId(22);
		
		supplierConfigModelTicketing.setCredential(TestAmadeusFlight.getTicketingCredentialsList());
		supplierConfigModelTicketing.setOrganizationTicketPccModels(TestAmadeusFlight.getOrganizationTicketPccModalList());
		supplierConfigModelTicketing.setDealCodes(getDealCodeList());
		supplierConfigModelTicketing.setSupplierCurrency("AED");
		supplierConfigModelTicketing.setCurrencyConversionRate(18.30);
		supplierConfigModelTicketing.setCurrencyRateFound(true);
		supplierConfigModelTicketing.setSearchAllowed(true);
		
		supplierConfigModelL.add(supplierConfigModelTicketing);
		
		serviceConfigModel.setProductName("Flight");
		serviceConfigModel.setCurrencyCode("INR");
		serviceConfigModel.setCompanyName("");
		serviceConfigModel.setSupplier(supplierConfigModelL);
		return serviceConfigModel;
	}
	
	
	/**
	 * Returns a new Address on each call, so passengers built by different helpers never share one
	 * instance.
	 */
	public static Address getAddress(){

		Address address=new Address();
		
		address.setAddress1("FZ HQ");
		address.setAddress2("FZ HQ");
		address.setAreaCode("4");
		address.setCity("DUBAI");
		address.setCountry("AE");
		address.setCountryCode("00971");
		address.setDisplay("na");
		address.setPhoneNumber("60337954");
		address.setPostal("66677");
		address.setState("DUBAI");
		
		return address;
	}
	
	/**
	 * Builds a one-element contact list around a fresh ContactInfo on each call. The contact id
	 * and person id are negative literals.
	 */
	public static List<ContactInfo> getContactInfoList(){
		
		ContactInfo contactInfo=new ContactInfo();
		contactInfo.setAreaCode("4");
		contactInfo.setContactField("0097146033954");
		contactInfo.setContactID(-2141);
		contactInfo.setContactType("HomePhone");
		contactInfo.setCountryCode("00971");
		contactInfo.setDisplay("na");
		contactInfo.setExtension("");
		contactInfo.setPersonOrgID(-214);
		contactInfo.setPhoneNumber("6033954");
		contactInfo.setPreferredContactMethod(false);
		
		List<ContactInfo> contactInfos =new ArrayList<>();
		contactInfos.add(contactInfo);
		
		return contactInfos;
	}
	
	
	
	/**
	 * Builds the first adult, the only passenger helper that sets leadPassenger to true. Type ADT
	 * marks an adult. The frequent flyer map is keyed by airline code, here AI and SQ.
	 */
	public static Passenger addAdultOnePassenger() {

		Passenger passenger=new Passenger();
		
		passenger.setAge(26);			
		
		passenger.setDob("1989-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("JOHN");
		passenger.setLastName("DOE");
		passenger.setMiddleName("");
		
		passenger.setGender("Male");
		passenger.setType("ADT");
		passenger.setEmail("john.doe@example.com");
		passenger.setLeadPassenger(true);
		
		passenger.setContactNumber("+910000000001");
		passenger.setPassportNumber("A1234567");   
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		passenger.setContactInfos(getContactInfoList());
		
		 passenger.setAddress(getAddress());
		 
		 // A new HashMap per call keeps each passenger's frequent flyer numbers separate. Keys are
		 // airline codes, so a second put for the same code would replace the first.
		 HashMap<String, String> ffnMap =new HashMap<>();
		 ffnMap.put("AI", "ADT1111223");
		 ffnMap.put("SQ", "1234");
		 
		 passenger.setFrequentFlyerNumberMap(ffnMap);
		
		return passenger;
	}
	
/**
 * Builds a second adult with the same age and date of birth as the first, but with leadPassenger
 * false. bookSeat uses this passenger alone, so its seat request carries no lead passenger.
 */
public static Passenger addAdultTwoPassenger() {
		
		Passenger passenger=new Passenger();
		
		passenger.setAge(26);			
		
		passenger.setDob("1989-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("ALEX");
		passenger.setLastName("SMITH");
		
		passenger.setMiddleName("");
		
		passenger.setGender("Male");
		passenger.setType("ADT");
		passenger.setLeadPassenger(false);
		passenger.setEmail("alex.smith@example.com");
		passenger.setContactNumber("+910000000002");
		
		passenger.setPassportNumber("A2234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		HashMap<String, String> ffnMap =new HashMap<>();
		 ffnMap.put("AI", "ADT2117000");
		 ffnMap.put("SQ", "223124");
		 
		 passenger.setFrequentFlyerNumberMap(ffnMap);
		 
		 passenger.setContactInfos(getContactInfoList());
		 passenger.setAddress(getAddress());
		return passenger;
	}
	
	/**
	 * Builds the first child, type CHD with title Master. The empty passport number set before the
	 * type is replaced by C1234567 a few lines later, because only the last setter call counts.
	 */
	public static Passenger addChildOnePassenger() {
		
		Passenger passenger=new Passenger();

		passenger.setAge(10);
		passenger.setDob("2010-09-16");
		passenger.setTitle("Master");
		
		
		passenger.setFirstName("LEO");
		passenger.setLastName("ROE");
		passenger.setEmail("leo.roe@example.com");
		passenger.setContactNumber("+910000000003");
		
		passenger.setMiddleName("");
		
		HashMap<String, String> ffnMap =new HashMap<>();
		 ffnMap.put("AI", "CHD114434");
		 ffnMap.put("SQ", "223333");
		 
		 passenger.setFrequentFlyerNumberMap(ffnMap);
		 
		
		
		
		passenger.setGender("Male");
		passenger.setPassportNumber("");
		passenger.setType("CHD");
		passenger.setLeadPassenger(false);
		
		passenger.setPassportNumber("C1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		
		return passenger;
	}

	/**
	 * Builds a second child, type CHD with title Miss. Its contact number is written without the
	 * plus sign that the adults' numbers carry.
	 */
	public static Passenger addChildTwoPassenger() {
		
		Passenger passenger=new Passenger();
		passenger.setAge(9);
		passenger.setDob("2010-09-16");
		passenger.setTitle("Miss");
		
		
		passenger.setEmail("mia.roe@example.com");
		
		passenger.setFirstName("MIA");
		passenger.setLastName("ROE");
		passenger.setMiddleName("");
		
		HashMap<String, String> ffnMap =new HashMap<>();
		 ffnMap.put("AI", "CHD214434");
		 ffnMap.put("SQ", "223333");
		 
		 passenger.setFrequentFlyerNumberMap(ffnMap);
		 
		
		passenger.setGender("Female");
		passenger.setPassportNumber("");
		passenger.setType("CHD");
		passenger.setLeadPassenger(false);
		
		passenger.setPassportNumber("C1234567");
		passenger.setContactNumber("09100000004");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		
		
		
		return passenger;
	}
	
	
/**
 * Builds the first infant, type INF. The frequent flyer map is set to null explicitly, while the
 * adult and child helpers always supply a map, so code that reads the map for an infant must allow
 * for null.
 */
public static Passenger addInfantOnePassenger() {
		
		Passenger passenger=new Passenger();
		
		passenger.setAge(1);
		passenger.setDob("2016-09-16");
		passenger.setTitle("Infant");
		passenger.setFirstName("MAX");
		passenger.setLastName("ROE");
		passenger.setMiddleName("");
		passenger.setFrequentFlyerNumberMap(null);
		
		passenger.setEmail("leo.roe.family@example.com");
		passenger.setGender("Male");
		passenger.setPassportNumber("");
		passenger.setType("INF");
		passenger.setLeadPassenger(false);
		
		passenger.setPassportNumber("I1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		passenger.setContactNumber("09100000005");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		
		return passenger;
	}

/**
 * Builds a second infant, type INF, with a null frequent flyer map. No email or contact number is
 * set, so those fields keep whatever defaults Passenger gives them.
 */
public static Passenger addInfantTwoPassenger() {
	
	Passenger passenger=new Passenger();
	
	passenger.setAge(1);
	passenger.setDob("2017-01-16");
	passenger.setTitle("Infant");
	passenger.setFirstName("EVA");
	passenger.setLastName("ROE");
	passenger.setMiddleName("");
	passenger.setFrequentFlyerNumberMap(null);
	
	passenger.setGender("Female");
	passenger.setPassportNumber("");
	passenger.setType("INF");
	passenger.setLeadPassenger(false);
	
	passenger.setPassportNumber("I1234567");
	passenger.setPassportIssuingCountry("IN");
	passenger.setNationality("IN");
	passenger.setPassportDateOfIssue("2010-09-16");
	passenger.setPassportDateOfExpiry("2020-09-16");
	
	passenger.setContactInfos(getContactInfoList());
	passenger.setAddress(getAddress());
	
	return passenger;
}

	/**
	 * Requests full fare rules for a one-way search result. It searches DEL to BOM for one adult
	 * with AI preferred and picks an Amadeus option. It then wraps a booking request for that
	 * option in a FareRuleRequestBean with rule type FULL, sends it under the fareRule service,
	 * and prints every heading with its rule text.
	 */
	public static void testFlightRule(){
				
		FlightSearchRequestBean requestBean=new FlightSearchRequestBean();
		/////// SEARCH REQUEST INPUT
		List<String> prefAirLineList=new ArrayList<>();
		prefAirLineList.add("AI");
		requestBean.setOrigin("DEL");
		requestBean.setDestination("BOM");
		requestBean.setCabinClass("ECONOMY");
		requestBean.setOnwardDate("2018-03-24");
		
		requestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());
		requestBean.setDomOrInt("Domestic");
		requestBean.setNoOfAdults(1);
		requestBean.setNoOfChilds(0);
		requestBean.setNoOfInfants(0);
		requestBean.setPrefAirlines(prefAirLineList);
		requestBean.setClientTxnId("26W");
		
		
			// Logs only the service enum value; the request itself is assembled in the lines that
			// follow.
			CallLog.info(0, ProductEnum.Flight.search); /////// SEARCH
			ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
			serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
			serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
			serviceRequestBean.setRequestBean(requestBean);
			serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
			
			// The factory receives the wrapper at construction. Later steps change that same
			// wrapper and pass it again through setServiceRequestBean before asking for another
			// response.
			ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
						
			// The elapsed time covers only the search call, measured on the wall clock in
			// milliseconds.
			long startTime=System.currentTimeMillis();
			ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
			long endTime=System.currentTimeMillis();
			
			CallLog.info(0, "\nTime taken by [TestFlight] getServiceResponse() "+(endTime-startTime)+" MiliSeconds");
			
			CallLog.info(0, ">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
			CallLog.info(0, ">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
			
			FlightSearchResponseBean flightSearchResponseBean=(FlightSearchResponseBean)serviceResponseBean.getResponseBean();
			
			if(flightSearchResponseBean!=null){
				
				List<FlightOption> onwardFlightOptionList=flightSearchResponseBean.getOnwardFlightOptions();
				// Sorts the response list in place with FlightOption.sortedFlightOptions before
				// the vendor scan. The option chosen is therefore the first Amadeus one in that
				// comparator's order, and the response's own list is reordered too.
				Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
				
				FlightOption amadeusOnwardFlightOption=null;
						
				if(onwardFlightOptionList!=null && !onwardFlightOptionList.isEmpty()){
				// The loop assigns each option before testing it. When no option has vendor
				// Amadeus, the variable ends on the final element. When the list is empty it stays
				// null, and that null is what goes into the booking request.
				for (int i = 0; i < onwardFlightOptionList.size(); i++) {
					amadeusOnwardFlightOption = onwardFlightOptionList.get(i);
					
					if ("Amadeus".equalsIgnoreCase(amadeusOnwardFlightOption.getServiceVendor())) 
					{
						break;
						
					}
					
				}
				
				CallLog.info(0, "vendor name from search result onward option = "+amadeusOnwardFlightOption.getServiceVendor());
				}
				
				
				////////// FB BOOKING REQUEST INPUT
				FlightBookingRequestBean bookingRequestBean=new FlightBookingRequestBean();
				
				// The booking request copies route, cabin, dates, trip type and passenger counts
				// from the search request, so they agree with what was searched.
				bookingRequestBean.setOrigin(requestBean.getOrigin());
				bookingRequestBean.setDestination(requestBean.getDestination());
				bookingRequestBean.setCabinClass(requestBean.getCabinClass());
				bookingRequestBean.setOnwardDate(requestBean.getOnwardDate());
				bookingRequestBean.setReturnDate(requestBean.getReturnDate());
				bookingRequestBean.setTripType(requestBean.getTripType());
				bookingRequestBean.setDomOrInt(requestBean.getDomOrInt());			
				bookingRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
				bookingRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
				bookingRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
					
					bookingRequestBean.setOnwardFlightOption(amadeusOnwardFlightOption);
				
					bookingRequestBean.setBookAndHoldFlag(true);
				
					List<Passenger> passengerList=new ArrayList<>();
					
					
					// One adult passenger matches setNoOfAdults(1), with no children or infants in
					// the search.
					passengerList.add(addAdultOnePassenger());
					
					CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
					bookingRequestBean.setPassengerList(passengerList);
					
					
					bookingRequestBean.setPayLaterBooking(false);
					
					// Only the service name and request bean change on the shared wrapper. The
					// product type and the configuration built for the search stay in place for
					// the fare rule call.
					serviceRequestBean.setServiceName(ProductEnum.Flight.fareRule.toString());
					
					FareRuleRequestBean fareRuleRequestBean=new FareRuleRequestBean();
					fareRuleRequestBean.setFlightBookingRequestBean(bookingRequestBean);
					// The response is read through getHeadingWiseList, which gives one
					// FareRuleResponseLabelBean per heading, each printed with its rule
					// description.
					fareRuleRequestBean.setRuleType("FULL");
					
					serviceRequestBean.setRequestBean(fareRuleRequestBean);
					
					/////// FARE RULE
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					serviceResponseBean=serviceResolverFactory.getServiceResponse();
					FareRuleResponseBean fareRuleResponseBean=(FareRuleResponseBean) serviceResponseBean.getResponseBean();
					System.out.println("fareRuleResponseBean::>"+fareRuleResponseBean);
					for (FareRuleResponseLabelBean rule : fareRuleResponseBean.getHeadingWiseList())
						System.out.println(rule.getHeading() + "\n" + rule.getRuleDescription());
					
				}

			
	}
	
/**
 * Round-trip counterpart of testFlightRule. It searches DXB to LHR and back with two adults, one
 * child and one infant in AED, and takes the onward and return options from one round-trip pair.
 * It then requests FULL fare rules for the four passengers.
 */
public static void testFlightRuleRoundTrip(){
	
	FlightSearchRequestBean requestBean=new FlightSearchRequestBean();
	/////// SEARCH REQUEST INPUT
	List<String> prefAirLineList=new ArrayList<>();
	requestBean.setOrigin("DXB");
	requestBean.setDestination("LHR");
	requestBean.setCabinClass("ECONOMY");
	requestBean.setOnwardDate("2017-07-17");
	requestBean.setReturnDate("2017-07-19");
	
	requestBean.setTripType(ParamMappingUtil.TripType.RoundTrip.toString());
	requestBean.setDomOrInt("Domestic");
	requestBean.setNoOfAdults(2);
	requestBean.setNoOfChilds(1);
	requestBean.setNoOfInfants(1);
	// The preferred airline list is left empty here, unlike the one-way flows.
	requestBean.setPrefAirlines(prefAirLineList);
	requestBean.setPreferedCurrency("AED");
	
	
		CallLog.info(0, ProductEnum.Flight.search); /////// SEARCH
		ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		
		ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
					
		long startTime=System.currentTimeMillis();
		ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
		long endTime=System.currentTimeMillis();
		
		CallLog.info(0, "\nTime taken by [TestFlight] getServiceResponse() "+(endTime-startTime)+" MiliSeconds");
		
		CallLog.info(0, ">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		CallLog.info(0, ">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		FlightSearchResponseBean flightSearchResponseBean=(FlightSearchResponseBean)serviceResponseBean.getResponseBean();
		
		if(flightSearchResponseBean!=null){
			
			List<RoundTripFlightOption> roundTripFlightOptions=flightSearchResponseBean.getRoundTripFlightOptions();
			
			
			List<FlightOption> onwardFlightOptionList=null;
			List<FlightOption> returnFlightOptionList=null;
			
			
			FlightOption amadeusOnwardFlightOption=null;
			FlightOption amadeusRetrunFlightOption=null;
			
			// The trip type was set to RoundTrip above, so the null and size checks are what keep
			// the scan off a missing or empty pair list.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()) && roundTripFlightOptions!=null && roundTripFlightOptions.size()>0){
			
				// Onward and return options are taken from the same pair on each pass, so they
				// belong together when the loop stops. The stop test looks only at the onward
				// option's vendor.
				for (int i = 0; i < roundTripFlightOptions.size(); i++){
					amadeusOnwardFlightOption= roundTripFlightOptions.get(i).getOnwardFlightOption();
					amadeusRetrunFlightOption= roundTripFlightOptions.get(i).getReturnFlightOption();
					
					if ("Amadeus".equalsIgnoreCase(amadeusOnwardFlightOption.getServiceVendor())) {
						break;
					}
				}
				
				CallLog.info(0, "amadeusOnwardFlightOption= "+amadeusOnwardFlightOption);
				CallLog.info(0, "amadeusRetrunFlightOption= "+amadeusRetrunFlightOption);
			}
			
			
			////////// FB BOOKING REQUEST INPUT
			FlightBookingRequestBean bookingRequestBean=new FlightBookingRequestBean();
			
			bookingRequestBean.setOrigin(requestBean.getOrigin());
			bookingRequestBean.setDestination(requestBean.getDestination());
			bookingRequestBean.setCabinClass(requestBean.getCabinClass());
			bookingRequestBean.setOnwardDate(requestBean.getOnwardDate());
			bookingRequestBean.setReturnDate(requestBean.getReturnDate());
			bookingRequestBean.setTripType(requestBean.getTripType());
			bookingRequestBean.setDomOrInt(requestBean.getDomOrInt());			
			bookingRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
			bookingRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
			bookingRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
			
			bookingRequestBean.setOnwardFlightOption(amadeusOnwardFlightOption);
			bookingRequestBean.setReturnFlightOption(amadeusRetrunFlightOption);
			
			// The four passengers, two adults, one child and one infant, match the counts copied
			// from the search request.
			List<Passenger> passengerList=new ArrayList<>();
			
			passengerList.add(addAdultOnePassenger());
			passengerList.add(addAdultTwoPassenger());
			passengerList.add(addChildOnePassenger());
			passengerList.add(addInfantOnePassenger());
			CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
			bookingRequestBean.setPassengerList(passengerList);
			
			bookingRequestBean.setPayLaterBooking(false);
				
				///// FARE RULE
				
				serviceRequestBean.setServiceName(ProductEnum.Flight.fareRule.toString());
				
				FareRuleRequestBean fareRuleRequestBean=new FareRuleRequestBean();
				fareRuleRequestBean.setFlightBookingRequestBean(bookingRequestBean);
				fareRuleRequestBean.setRuleType("FULL");
				
				serviceRequestBean.setRequestBean(fareRuleRequestBean);
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean=serviceResolverFactory.getServiceResponse();
				FareRuleResponseBean fareRuleResponceBean=(FareRuleResponseBean)serviceResponseBean.getResponseBean();
				
				System.out.println("fareRuleResponceBean::>"+fareRuleResponceBean);
				for (FareRuleResponseLabelBean rule : fareRuleResponceBean.getHeadingWiseList())
					System.out.println(rule.getHeading() + "\n" + rule.getRuleDescription());
				}
	}	
	
/**
 * Books a seat on an existing PNR in two calls. First, a SEAT service quote for a fixed one-leg
 * flight returns seat maps, and the walk below picks a vacant seat. The code then rewrites the
 * chosen matrix to hold just that seat and attaches it to one passenger with seat map opted.
 * Finally it sends a bookAncillary request for lastPNR, or the literal PNR when none is saved.
 */
public static void bookSeat(){
		
		//------------ Get Seat Availability ----------------
		
		RetrieveServiceQuotesRequestBean requestBean = new RetrieveServiceQuotesRequestBean();
		requestBean.setServiceVendor("Amadeus");
		requestBean.setSecurityGUID("VWNH4U");
		 requestBean.setServiceType(ParamMappingUtil.ACC_SERVICE_TYPE.SEAT.toString());
		requestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());

        // The quote is requested for a hand-built one-way option with a single leg: carrier EK,
        // flight 500, booking class L.
        FlightOption flightOption = new FlightOption();
        flightOption.setOnwardJourneyDate("2017-04-10");
        flightOption.setOrigin("DXB");
        flightOption.setDestination("BOM");
        flightOption.setMarketingCarrier("EK");

        FlightLegs flightLeg = new FlightLegs();
        flightLeg.setFlightNumber("500");
        flightLeg.setBookingClass("L");
        ArrayList<FlightLegs> flightLegs = new ArrayList<>();
        flightLegs.add(flightLeg);
        flightOption.setFlightlegs(flightLegs);

        requestBean.setOnwardFlightOption(flightOption);
        	      
        ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
        serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
        serviceRequestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
        serviceRequestBean.setRequestBean(requestBean);
        serviceRequestBean.setServiceConfigModel(setServiceConfigModel());

        // The quote call gets its own factory, and the booking call later builds another one
        // around a new wrapper.
        ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
        serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
        ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
        RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean = (RetrieveServiceQuotesResponseBean) serviceResponseBean.getResponseBean();
        
        
        SeatAvailabilityMatrix seatAvailabilityMatrix = null;
        SeatRows bookSeatRow=null;
        List<SpecialServiceOption> onwardSeatAvailList = retrieveServiceQuotesResponseBean.getOnwardSeatServiceList();

        if (onwardSeatAvailList != null && !onwardSeatAvailList.isEmpty())
        {
        CallLog.info(0, "onwardSeatAvailList.size()>>" + onwardSeatAvailList.size());
        
        for(SpecialServiceOption specialServiceOption:onwardSeatAvailList){
        
        List<SeatAvailabilityMatrix> seatAvailabilityMatrixList = specialServiceOption.getSeatMatrixList();

        if (seatAvailabilityMatrixList != null && !seatAvailabilityMatrixList.isEmpty()) {
            CallLog.info(0, "seatAvailabilityMatrixList.size()>>" + seatAvailabilityMatrixList.size());

            // seatAvailabilityMatrix is overwritten on every pass. After all loops it holds the
            // last matrix of the last service that had any, whether or not a vacant seat was found
            // in it.
            for (SeatAvailabilityMatrix seatAvilMatrix : seatAvailabilityMatrixList) {


                seatAvailabilityMatrix = seatAvilMatrix;

                List<Map<String, List<SeatRows>>> seatRowsList = seatAvilMatrix.getSeatRowsList();

                if (seatRowsList != null && !seatRowsList.isEmpty()) {

                    CallLog.info(0, "seatRowsList.size()>>" + seatRowsList.size());
                    // Each map in the list is read with its position as a string key: the map at
                    // index 2 is asked for key "2". A map keyed any other way yields null, and its
                    // rows are skipped.
                    for (int i = 0; i < seatRowsList.size(); i++) {

                        Map<String, List<SeatRows>> rowSeatMap = seatRowsList.get(i);

                        CallLog.info(0, "rowSeatMap.size()>>" + rowSeatMap.size());

                        List<SeatRows> seatRows = rowSeatMap.get(String.valueOf(i));
                        if (seatRows != null && !seatRows.isEmpty()) {
                            CallLog.info(0, "seatRows.size()>>" + seatRows.size());

                            CallLog.info(0, "seatRows>>" + seatRows);

                            // A seat qualifies only when its availability type is exactly VAC. The
                            // break ends only this innermost loop, so later row lists keep
                            // replacing bookSeatRow. It ends as the first VAC seat in the last
                            // list that had one.
                            for (SeatRows seatRow : seatRows) {
                                CallLog.info(0, "seatRow.getSeatAvailabiltyType()>>" + seatRow.getSeatAvailabiltyType());
                                if (seatRow.getSeatAvailabiltyType() != null && seatRow.getSeatAvailabiltyType().equals("VAC")) {
                                    bookSeatRow = seatRow;
                                    break;
                                }
                            }

                            CallLog.info(0, "bookSeatRow>>" + bookSeatRow);
                        }
                    }
                }
            }
        }
        
        }
        
        }
        
        CallLog.info(0, "seatAvailabilityMatrix>>" + seatAvailabilityMatrix);
        
        // The row list on the matrix picked above is replaced with one map, key "0" mapped to a
        // one-seat list, so the request carries only the selected seat.
        List<SeatAvailabilityMatrix> seatAvailabilityMatrixs=new ArrayList<>();

        List<SeatRows> seatRowsList=new ArrayList<>();
        seatRowsList.add(bookSeatRow);
        
        List<Map<String, List<SeatRows>>> seatRowMapList=new ArrayList<>();
        Map<String, List<SeatRows>> seatRowMap=new HashMap<>();
        seatRowMap.put("0", seatRowsList);
        
        seatRowMapList.add(seatRowMap);
        
        seatAvailabilityMatrix.setSeatRowsList(seatRowMapList);
        
        seatAvailabilityMatrixs.add(seatAvailabilityMatrix);
        
        SpecialServiceOption specialServiceOption=new SpecialServiceOption();
        specialServiceOption.setSeatMatrixList(seatAvailabilityMatrixs);
        
        CallLog.info(0, "SpecialServiceOption:: >>>>>>"+specialServiceOption);
        
        List<SpecialServiceOption> specialServiceList=new ArrayList<>();
        specialServiceList.add(specialServiceOption);
        
        
        // Seat map is opted in while baggage and meal are switched off explicitly, so the
        // ancillary request asks for the seat alone.
        Passenger passenger=addAdultTwoPassenger();
        passenger.setSpecialServiceOption(specialServiceList);
        passenger.setBaggageServiceOpted(false);
        passenger.setMealServiceOpted(false);
        passenger.setSeatMapOpted(true);
        
        List<Passenger> passengerList=new ArrayList<>();
        passengerList.add(passenger);
        
        
        CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
        
        FlightBookAncillaryServiceRequestBean anccRequestBean=new FlightBookAncillaryServiceRequestBean();
		anccRequestBean.setPassengerList(passengerList);
		anccRequestBean.setServiceProvider("Amadeus");
		// Uses the PNR saved by the last booking flow in this run when there is one, otherwise the
		// literal PNR.
		anccRequestBean.setSpPNR(lastPNR != null ? lastPNR : "VWNH4U");
		anccRequestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());
		
		// A fresh wrapper and factory are built for the booking call instead of reusing the
		// quote's, and the configuration is rebuilt by setServiceConfigModel.
		serviceRequestBean=new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.bookAncillary.toString());
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		serviceRequestBean.setRequestBean(anccRequestBean);
		
		 serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
			serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
			serviceResponseBean = serviceResolverFactory.getServiceResponse();
			
			FlightBookingResponseBean  flightBookResponseBean = (FlightBookingResponseBean) serviceResponseBean.getResponseBean();
			// Prints the row and seat number of the chosen seat, the flight number from the
			// matrix, the PNR that was sent, and the booking response.
			System.out.println("Seat " + bookSeatRow.getRowNumber() + bookSeatRow.getSeatNumber() + " (" + bookSeatRow.getSeatDescription() + ") of flight "
					+ seatAvailabilityMatrix.getFlightNumber() + " on " + anccRequestBean.getSpPNR() + ": " + flightBookResponseBean);
	}
	
	/**
	 * Delegates to bookSeat only; baggage and meal booking is handled in bookAncillaryService.
	 */
	public static void testAncillaryService(){
		
		bookSeat();
		
	}
	
	
/**
 * Runs the full paid one-way flow. It searches DXB to MCT with WY preferred and deal codes
 * attached, and picks an Amadeus option whose first leg is WY. It then runs fare confirm, seat
 * availability and fare confirm after pay click, and finally books and issues tickets. The booking
 * request is not book and hold, so ticketing follows booking. The resulting PNR and first ticket
 * number are saved in lastPNR and lastTicket.
 */
public static void testOneWay(){
	
		List<String> prefAirLineList=new ArrayList<>();
		prefAirLineList.add("WY");
				FlightSearchRequestBean requestBean=new FlightSearchRequestBean();
				
				requestBean.setOrigin("DXB");
				requestBean.setDestination("MCT");
				requestBean.setCabinClass("ECONOMY");
				requestBean.setOnwardDate("2018-01-31");
				
				requestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());
				requestBean.setDomOrInt("Domestic");
				requestBean.setNoOfAdults(1);
				requestBean.setNoOfChilds(1);
				requestBean.setNoOfInfants(1);
				// The booking request later takes its deal codes from requestBean.getDealCodes(),
				// so search and booking use the same codes.
				requestBean.setDealCodes(getDealCodeList());
				requestBean.setPrefAirlines(prefAirLineList);
		
				
				CallLog.info(0, ProductEnum.Flight.search); /////// SEARCH
				
				ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
				serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
				
				
				serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
				serviceRequestBean.setRequestBean(requestBean);
				serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
				
				ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
				 
				long startTime=System.currentTimeMillis();
				ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
				long endTime=System.currentTimeMillis();
				
				CallLog.info(0, "\nTime taken by [TestFlight] getServiceResponse() "+(endTime-startTime)+" MiliSeconds");
				
				CallLog.info(0, ">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
				CallLog.info(0, ">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
				
				FlightSearchResponseBean flightSearchResponseBean=(FlightSearchResponseBean)serviceResponseBean.getResponseBean();
				CallLog.info(0, ">>>>>>>>>>>> flightSearchResponseBean = "+flightSearchResponseBean);
		if(flightSearchResponseBean!=null){
							
							List<FlightOption> onwardFlightOptionList=flightSearchResponseBean.getOnwardFlightOptions();
							Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
							FlightOption amadeusOnwardFlightOption=null;
							
							
							CallLog.info(0, "onwardFlightOptionList size = "+onwardFlightOptionList.size());
								
								if(onwardFlightOptionList!=null && onwardFlightOptionList.size()>0){
								for (int i = 0; i < onwardFlightOptionList.size(); i++) {
									amadeusOnwardFlightOption = onwardFlightOptionList.get(i);
									
									// Selection needs both the Amadeus vendor and a WY carrier on
									// the first leg. If nothing matches, the last option stays
									// selected.
									if ("Amadeus".equalsIgnoreCase(amadeusOnwardFlightOption.getServiceVendor())  
											&& amadeusOnwardFlightOption.getFlightlegs().get(0).getCarrier().equalsIgnoreCase("WY")
										) 
									
									{
										System.out.println("sjcjscj");
										break;
										
									}
									
								}
								
								CallLog.info(0, "vendor name from search result onward option = "+amadeusOnwardFlightOption.getServiceVendor());
								}
					
				////////// FB BOOKING REQUEST INPUT
				FlightBookingRequestBean bookingRequestBean=new FlightBookingRequestBean();
				
				// The agency profile travels only on the booking request; the search request
				// carries none.
				AgencyProfileInfo agencyProfileInfo = new AgencyProfileInfo();
		    	agencyProfileInfo.setAgencyCode("AGN110");
		    	agencyProfileInfo.setAgencyName("Example Travel Systems");
		    	agencyProfileInfo.setAgencyContactNo("000-000000000");
		    	agencyProfileInfo.setAgencyAddress("1 Example Street, Example City - 000000");
		    	agencyProfileInfo.setAgencyEmailId("SUPPORT@AGENCY.EXAMPLE");
		    	
		    	bookingRequestBean.setAgencyProfileInfo(agencyProfileInfo);
		    	
              
                // This reference is overwritten by the second setFbBookingReference call further
                // down, so only that later value is set when the request is sent.
                bookingRequestBean.setFbBookingReference("FB35678890");
				
				bookingRequestBean.setDealCodes(requestBean.getDealCodes());
				
				bookingRequestBean.setOrigin(requestBean.getOrigin());
				bookingRequestBean.setDestination(requestBean.getDestination());
				bookingRequestBean.setCabinClass(requestBean.getCabinClass());
				bookingRequestBean.setOnwardDate(requestBean.getOnwardDate());
				bookingRequestBean.setReturnDate(requestBean.getReturnDate());
				
				bookingRequestBean.setTripType(requestBean.getTripType());
				bookingRequestBean.setDomOrInt(requestBean.getDomOrInt());			
				bookingRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
				bookingRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
				bookingRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
					
					bookingRequestBean.setOnwardFlightOption(amadeusOnwardFlightOption);
					// These setters give the booking request's onward option city and country ids
					// as strings, separate from the airport codes in origin and destination.
					bookingRequestBean.getOnwardFlightOption().setOriginCity("38");
					bookingRequestBean.getOnwardFlightOption().setOriginCountry("4");
					bookingRequestBean.getOnwardFlightOption().setDestinationCity("20");
					bookingRequestBean.getOnwardFlightOption().setDestinationCountry("2");
					// Added Transaction & Booking Reference Number Here
					bookingRequestBean.setFbBookingReference("FB_AMA1002156");
					
					// The payment request carries a transaction id and its own booking reference,
					// separate from the FB booking reference on the booking request.
					PaymentRequest paymentRequest=new PaymentRequest();
					paymentRequest.setTransactionId("AMADEUS10001");
					paymentRequest.setBookingReference("FB_AMA10233");
					
					bookingRequestBean.setPaymentRequest(paymentRequest);
					
					List<Passenger> passengerList=new ArrayList<>();
					passengerList.add(addAdultOnePassenger());
					passengerList.add(addChildOnePassenger());
					passengerList.add(addInfantOnePassenger());
					// Setting the flag to false is what lets the ticketing branch run after
					// booking.
					bookingRequestBean.setBookAndHoldFlag(false);
					CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
					bookingRequestBean.setPassengerList(passengerList);
					
					// The commission list from populateBspCommissionMasterData rides on the
					// booking request and is built fresh for this call.
					bookingRequestBean.setBspCommissionModelList(populateBspCommissionMasterData());
				
				CallLog.info(0, ProductEnum.Flight.book);
				// Sets the product type to the value it already holds; the wrapper keeps the
				// configuration set for the search.
				serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
				
				// Fare confirm runs first, with the booking request wrapped in a
				// FareConfirmRequestBean. Its response carries a booking request that the seat and
				// pay-click steps use next.
				serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
				
				FareConfirmRequestBean fareConfirmRequestBean = new FareConfirmRequestBean();
				fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
				
				serviceRequestBean.setRequestBean(fareConfirmRequestBean);
								
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean = serviceResolverFactory.getServiceResponse();
				FareConfirmResponseBean fareConfirmResponseBean = (FareConfirmResponseBean) serviceResponseBean.getResponseBean();
				System.out.println("fareConfirmResponseBean::>"+fareConfirmResponseBean);
				
				//********************** ********* Get Seat Info ******* ********************
				
				SeatConfirmRequestBean seatConfirmRequestBean = new SeatConfirmRequestBean();
				// Seat availability is asked with the booking request returned by fare confirm,
				// not the local one.
				seatConfirmRequestBean.setFlightBookingRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
				
				serviceRequestBean.setServiceName(ProductEnum.Flight.seatAvailability.toString());
				serviceRequestBean.setRequestBean(seatConfirmRequestBean);
				
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				
				serviceResponseBean = serviceResolverFactory.getServiceResponse();
				SeatConfirmResponseBean seatConfirmResponseBean = (SeatConfirmResponseBean) serviceResponseBean.getResponseBean();
				
				System.out.println("seatConfirmResponseBean::>"+seatConfirmResponseBean);
				
				//********************** ********* Get Seat Info End ******* ********************
				fareConfirmRequestBean.setFlightBookingRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
				
				serviceRequestBean.setRequestBean(fareConfirmRequestBean);
				// The wrapper is registered before its service name changes to
				// fareConfirmAfterPayClick. The response that follows is read as the result of
				// that pay-click step.
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				
				serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirmAfterPayClick.toString());
				
				////////// ********************* Fare Confirm After Pay Click *****************************
				
				serviceResponseBean = serviceResolverFactory.getServiceResponse();
				
				fareConfirmResponseBean = (FareConfirmResponseBean) serviceResponseBean.getResponseBean();
				
				System.out.println("fareConfirmAfterPayClick fareConfirmResponseBean::>"+fareConfirmResponseBean);
				
				// Booking proceeds only when the fare status is exactly EQUAL, compared
				// case-sensitively. Any other status, or a null response, ends the flow after the
				// pay-click confirm.
				if(fareConfirmResponseBean!=null && fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
				
				//--------------------------- Book Here -------------------------
				serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
				// Booking sends the locally built bookingRequestBean, whereas testRoundTrip and
				// testMulticity book with the request returned by fare confirm.
				serviceRequestBean.setRequestBean(bookingRequestBean);
				
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean=serviceResolverFactory.getServiceResponse();
				FlightBookingResponseBean flightBookingResponseBean=(FlightBookingResponseBean)serviceResponseBean.getResponseBean();
				System.out.println("PNR generated before ticketing flightBookingResponseBean::>"+flightBookingResponseBean);
				//----------------------- ------ Ticketing Here -------------------------------
				if(!bookingRequestBean.isBookAndHoldFlag()){
					// Ticketing runs only because the request's book-and-hold flag was set to
					// false above. Setting it to true would stop the flow after booking, with a
					// PNR but no tickets.
					serviceRequestBean.setServiceName(ProductEnum.Flight.issueTicket.toString());
					
					serviceRequestBean.setRequestBean(bookingRequestBean);				
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);					
					if(flightBookingResponseBean!=null){
					// The ticketing call uses the overload that also takes the booking response.
					// When booking returned null, the call is skipped and serviceResponseBean
					// still holds the booking step's response, which is then cast as the ticketing
					// result.
					serviceResponseBean=serviceResolverFactory.getServiceResponse(flightBookingResponseBean);
					
					}
					
					flightBookingResponseBean=(FlightBookingResponseBean)serviceResponseBean.getResponseBean();
							System.out.println("After final ticketing flightBookingResponseBean::>"+flightBookingResponseBean);
							for (Passenger passenger : flightBookingResponseBean.getOnwardFlightBooking().getPassengerList())
								System.out.println(passenger.getFirstName() + " " + passenger.getLastName() + " ticket " + passenger.getTicketNumber());
							// Saving the PNR and the first passenger's ticket number lets
							// testCancelTicket, testImportPNR, testSycPNR, releasePNR,
							// testPayAndTicketHoldPNR and bookSeat act on this booking when they
							// run later in the same JVM.
							lastPNR = flightBookingResponseBean.getServiceProviderPNR();
							lastTicket = flightBookingResponseBean.getOnwardFlightBooking().getPassengerList().get(0).getTicketNumber();
				}
				}
}
}

/**
 * Books and holds a round trip without ticketing. It searches LHR to DXB and back for one adult
 * and one child with an economy return cabin. It keeps the first pair whose onward option is from
 * Amadeus, together with its RoundTripFlightOption, and runs fare confirm. On an EQUAL status it
 * books with the request returned by fare confirm and saves the PNR in lastPNR.
 */
public static void testRoundTrip(){
	
	
	FlightSearchRequestBean requestBean=new FlightSearchRequestBean();
	/////// SEARCH REQUEST INPUT
	List<String> prefAirLineList=new ArrayList<>();
	requestBean.setOrigin("LHR");
	requestBean.setDestination("DXB");
	requestBean.setCabinClass("ECONOMY");
	requestBean.setReturnCabinClass("ECONOMY");
	requestBean.setOnwardDate("2018-08-10");
	requestBean.setReturnDate("2018-08-12");
	
	requestBean.setTripType(ParamMappingUtil.TripType.RoundTrip.toString());
	requestBean.setDomOrInt("Domestic");
	requestBean.setNoOfAdults(1);
	requestBean.setNoOfChilds(1);
	// No infant count is set on the search, so the booking copies whatever getNoOfInfants returns
	// by default, and no infant is added to the passenger list.
	requestBean.setPrefAirlines(prefAirLineList);
	requestBean.setPreferedCurrency("AED");
	
	
		CallLog.info(0, ProductEnum.Flight.search); /////// SEARCH
		ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		
		ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
					
		long startTime=System.currentTimeMillis();
		ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
		long endTime=System.currentTimeMillis();
		
		CallLog.info(0, "\nTime taken by [TestFlight] getServiceResponse() "+(endTime-startTime)+" MiliSeconds");
		
		CallLog.info(0, ">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		CallLog.info(0, ">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		FlightSearchResponseBean flightSearchResponseBean=(FlightSearchResponseBean)serviceResponseBean.getResponseBean();
		
		if(flightSearchResponseBean!=null){
			
			
			List<RoundTripFlightOption> roundTripFlightOptions=flightSearchResponseBean.getRoundTripFlightOptions();
			
			
			List<FlightOption> onwardFlightOptionList=null;
			List<FlightOption> returnFlightOptionList=null;
			
			
			FlightOption amadeusOnwardFlightOption=null;
			FlightOption amadeusRetrunFlightOption=null;
			
			// The pair object is kept as well as its onward and return options, because the
			// booking request is given all three.
			RoundTripFlightOption roundTripFlightOption=null;
			
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()) && roundTripFlightOptions!=null && roundTripFlightOptions.size()>0){
			
				for (int i = 0; i < roundTripFlightOptions.size(); i++){
					roundTripFlightOption=roundTripFlightOptions.get(i);
					amadeusOnwardFlightOption= roundTripFlightOptions.get(i).getOnwardFlightOption();
					amadeusRetrunFlightOption= roundTripFlightOptions.get(i).getReturnFlightOption();
					
					if ("Amadeus".equalsIgnoreCase(amadeusOnwardFlightOption.getServiceVendor())) {
						break;
					}
				}
				
				CallLog.info(0, "amadeusOnwardFlightOption= "+amadeusOnwardFlightOption);
				CallLog.info(0, "amadeusRetrunFlightOption= "+amadeusRetrunFlightOption);
			}
					
			
				////////// FB BOOKING REQUEST INPUT
				FlightBookingRequestBean bookingRequestBean=new FlightBookingRequestBean();
                
				bookingRequestBean.setOrigin(requestBean.getOrigin());
				bookingRequestBean.setDestination(requestBean.getDestination());
				bookingRequestBean.setCabinClass(requestBean.getCabinClass());
				bookingRequestBean.setReturnCabinClass(requestBean.getReturnCabinClass());
				bookingRequestBean.setOnwardDate(requestBean.getOnwardDate());
				bookingRequestBean.setReturnDate(requestBean.getReturnDate());
				
				bookingRequestBean.setTripType(requestBean.getTripType());
				bookingRequestBean.setDomOrInt(requestBean.getDomOrInt());			
				bookingRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
				bookingRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
				bookingRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
					
					bookingRequestBean.setRoundTripFlightOption(roundTripFlightOption);
					bookingRequestBean.setOnwardFlightOption(amadeusOnwardFlightOption);
					bookingRequestBean.setReturnFlightOption(amadeusRetrunFlightOption);
					
					List<Passenger> passengerList=new ArrayList<>();
					
					passengerList.add(addAdultOnePassenger());
					passengerList.add(addChildOnePassenger());
					
					PaymentRequest paymentRequest=new PaymentRequest();
					paymentRequest.setTransactionId("AMADEUS10001");
					paymentRequest.setBookingReference("FB_AMA100022");
					
					bookingRequestBean.setPaymentRequest(paymentRequest);
					CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
					bookingRequestBean.setPassengerList(passengerList);
					
					// Book and hold is on, and no ticketing step follows in this flow.
					bookingRequestBean.setBookAndHoldFlag(true);
					
					CallLog.info(0, ProductEnum.Flight.book);
					serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
					
					serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
					FareConfirmRequestBean fareConfirmRequestBean=new FareConfirmRequestBean();
					fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
					serviceRequestBean.setRequestBean(fareConfirmRequestBean);
					
					// A new factory replaces the search one, built on the same wrapper, which now
					// names the fareConfirm service.
					serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
					
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					
					serviceRequestBean.setRequestBean(fareConfirmRequestBean);
					
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					serviceResponseBean = serviceResolverFactory.getServiceResponse();
					FareConfirmResponseBean fareConfirmResponseBean = (FareConfirmResponseBean) serviceResponseBean.getResponseBean();
					System.out.println("fareConfirmResponseBean::>"+fareConfirmResponseBean);
					
					
					
					
					if(fareConfirmResponseBean!=null && fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
						
						//////  BOOK AND HOLD
						serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
						// Books with the request returned inside the fare confirm response rather
						// than the local bookingRequestBean.
						serviceRequestBean.setRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
						
						serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
						serviceResponseBean=serviceResolverFactory.getServiceResponse();
						
						
					System.out.println("flightBookingResponseBean::>"+serviceResponseBean.getResponseBean());
					FlightBookingResponseBean flightBookingResponseBean1=(FlightBookingResponseBean)serviceResponseBean.getResponseBean();
					System.out.println("flightBookingResponseBean1::>"+flightBookingResponseBean1);
					// Only the PNR is saved; lastTicket keeps its earlier value because no ticket
					// is issued here.
					lastPNR = flightBookingResponseBean1.getServiceProviderPNR();
					}
					
}
}
	
/**
 * Searches a multi-city itinerary assembled from leg requests and picks an Amadeus onward option.
 * It runs fare confirm for one adult, one child and one infant, and on an EQUAL status books with
 * the request returned by fare confirm. Book and hold is off, but no ticketing call follows, and
 * the booking result is only printed.
 */
public static void testMulticity(){

	FlightSearchRequestBean requestBean=new FlightSearchRequestBean();
    // SEARCH REQUEST INPUT
	List<String> prefAirLineList=new ArrayList<>();
	requestBean.setOrigin("DEL");
	requestBean.setDestination("LHR");
	requestBean.setCabinClass("ECONOMY");
		requestBean.setOnwardDate("2018-05-03");
		
		// The outer request sets trip type MultiCity and carries the legs in
		// flightSearchRequestList. Its own origin, destination and date are copied onto the
		// booking request later.
		requestBean.setTripType(ParamMappingUtil.TripType.MultiCity.toString());
		requestBean.setDomOrInt("Domestic");
		requestBean.setNoOfAdults(1);
		requestBean.setNoOfChilds(1);
		requestBean.setNoOfInfants(1);
		requestBean.setPreferedCurrency("AED");
		
		// Legs go into this list in the order they are added. Each is a OneWay request that copies
		// the outer passenger counts, so leg counts match the outer ones.
		List<FlightSearchRequestBean> flightSearchRequestList=new ArrayList<>();
		
		if(requestBean.getTripType().equalsIgnoreCase("MultiCity")){
		
		FlightSearchRequestBean requestBean1=new FlightSearchRequestBean();
		
		FlightSearchRequestBean requestBean2=new FlightSearchRequestBean();
		
		FlightSearchRequestBean requestBean3=new FlightSearchRequestBean();
		
		FlightSearchRequestBean requestBean4=new FlightSearchRequestBean();
		
		FlightSearchRequestBean requestBean5=new FlightSearchRequestBean();
		
		requestBean1.setOrigin("DEL");
		requestBean1.setDestination("DXB");
		requestBean1.setCabinClass("ECONOMY");
		requestBean1.setOnwardDate("2018-05-03");
		
		requestBean1.setTripType("OneWay");
		requestBean1.setDomOrInt("Domestic");
		requestBean1.setNoOfAdults(requestBean.getNoOfAdults());
		requestBean1.setNoOfChilds(requestBean.getNoOfChilds());
		requestBean1.setNoOfInfants(requestBean.getNoOfInfants());
		requestBean1.setPrefAirlines(prefAirLineList);
		// Only the first leg sets its own preferred currency, INR, while the outer request asks
		// for AED.
		requestBean1.setPreferedCurrency("INR");
		   
		
		requestBean2.setOrigin("DXB");
		requestBean2.setDestination("LHR");
		requestBean2.setCabinClass("ECONOMY");
		requestBean2.setOnwardDate("2018-05-05");
		
		requestBean2.setTripType("OneWay");
		requestBean2.setDomOrInt("Domestic");
		requestBean2.setNoOfAdults(requestBean.getNoOfAdults());
		requestBean2.setNoOfChilds(requestBean.getNoOfChilds());
		requestBean2.setNoOfInfants(requestBean.getNoOfInfants());
		requestBean2.setPrefAirlines(prefAirLineList);
		
		requestBean3.setOrigin("MAA");
		requestBean3.setDestination("KWI");
		requestBean3.setCabinClass("ECONOMY");
		requestBean3.setOnwardDate("2018-05-11");
		
		requestBean3.setTripType("OneWay");
		requestBean3.setDomOrInt("Domestic");
		requestBean3.setNoOfAdults(requestBean.getNoOfAdults());
		requestBean3.setNoOfChilds(requestBean.getNoOfChilds());
		requestBean3.setNoOfInfants(requestBean.getNoOfInfants());
		requestBean3.setPrefAirlines(prefAirLineList);
		
		requestBean4.setOrigin("MAA");
		requestBean4.setDestination("DEL");
		requestBean4.setCabinClass("ECONOMY");
		requestBean4.setOnwardDate("2017-10-10");
		
		requestBean4.setTripType("OneWay");
		requestBean4.setDomOrInt("Domestic");
		requestBean4.setNoOfAdults(requestBean.getNoOfAdults());
		requestBean4.setNoOfChilds(requestBean.getNoOfChilds());
		requestBean4.setNoOfInfants(requestBean.getNoOfInfants());
		requestBean4.setPrefAirlines(prefAirLineList);
		
		requestBean5.setOrigin("DEL");
		requestBean5.setDestination("MAA");
		requestBean5.setCabinClass("ECONOMY");
		requestBean5.setOnwardDate("2017-10-20");
		
		requestBean5.setTripType("OneWay");
		requestBean5.setDomOrInt("Domestic");
		requestBean5.setNoOfAdults(requestBean.getNoOfAdults());
		requestBean5.setNoOfChilds(requestBean.getNoOfChilds());
		requestBean5.setNoOfInfants(requestBean.getNoOfInfants());
		requestBean5.setPrefAirlines(prefAirLineList);
		
		
		
		if(requestBean1!=null){
		flightSearchRequestList.add(requestBean1);
		}
		if(requestBean2!=null){
		flightSearchRequestList.add(requestBean2);
		}
		if(requestBean3!=null){
		flightSearchRequestList.add(requestBean3);
		}
		
		}

				requestBean.setFlightSearchRequestList(flightSearchRequestList);
		
		CallLog.info(0, ProductEnum.Flight.search); ///// SEARCH
		ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		
		ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
					
		long startTime=System.currentTimeMillis();
		ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
		long endTime=System.currentTimeMillis();
		
		CallLog.info(0, "\nTime taken by [TestFlight] getServiceResponse() "+(endTime-startTime)+" MiliSeconds");
		
		CallLog.info(0, ">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		CallLog.info(0, ">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		FlightSearchResponseBean flightSearchResponseBean=(FlightSearchResponseBean)serviceResponseBean.getResponseBean();
		
		if(flightSearchResponseBean!=null){
			
			List<FlightOption> onwardFlightOptionList=flightSearchResponseBean.getOnwardFlightOptions();
			// As in the one-way flows, the list is sorted in place before the first Amadeus option
			// is picked, and the multi-city result is read from the onward options list.
			Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
			FlightOption amadeusOnwardFlightOption=null;
			
			if(onwardFlightOptionList!=null && onwardFlightOptionList.size()>0){
				
			for (int i = 0; i < onwardFlightOptionList.size(); i++) {
				amadeusOnwardFlightOption = onwardFlightOptionList.get(i);
				
				if ("Amadeus".equalsIgnoreCase(amadeusOnwardFlightOption.getServiceVendor())) 
				{
					break;
					
				}
				
			}
			
			CallLog.info(0, "vendor name from search result onward option = "+amadeusOnwardFlightOption.getServiceVendor());
			}
			
			
			FlightBookingRequestBean bookingRequestBean=new FlightBookingRequestBean();
			bookingRequestBean.setOrigin(requestBean.getOrigin());
			bookingRequestBean.setDestination(requestBean.getDestination());
			bookingRequestBean.setCabinClass(requestBean.getCabinClass());
			bookingRequestBean.setOnwardDate(requestBean.getOnwardDate());
			bookingRequestBean.setReturnDate(requestBean.getReturnDate());
			
			bookingRequestBean.setTripType(requestBean.getTripType());
			bookingRequestBean.setDomOrInt(requestBean.getDomOrInt());
			
			
			bookingRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
			bookingRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
			bookingRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
			bookingRequestBean.setOnwardFlightOption(amadeusOnwardFlightOption);
			
			PaymentRequest paymentRequest=new PaymentRequest();
			paymentRequest.setTransactionId("AMADEUS10001");
			paymentRequest.setBookingReference("FB_AMA100017");
			
			bookingRequestBean.setPaymentRequest(paymentRequest);
			
			
			Address address=new Address();
			
			address.setAddress1("FZ HQ");
			address.setAddress2("FZ HQ");
			address.setAreaCode("4");
			address.setCity("DUBAI");
			address.setCountry("AE");
			address.setCountryCode("00971");
			address.setDisplay("na");
			address.setPhoneNumber("60337954");
			address.setPostal("66677");
			address.setState("DUBAI");
			
			ContactInfo contactInfo=new ContactInfo();
			
			contactInfo.setAreaCode("4");
			contactInfo.setContactField("0097146033954");
			contactInfo.setContactID(-2141);
			contactInfo.setContactType("HomePhone");
			contactInfo.setCountryCode("00971");
			contactInfo.setDisplay("na");
			contactInfo.setExtension("");
			contactInfo.setPersonOrgID(-214);
			contactInfo.setPhoneNumber("6033954");
			contactInfo.setPreferredContactMethod(false);
			
			List<ContactInfo> contactInfos =new ArrayList<>();
			
			List<Passenger> passengerList=new ArrayList<>();
			passengerList.add(addAdultOnePassenger());
			passengerList.add(addChildOnePassenger());
			passengerList.add(addInfantOnePassenger());
			CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
			bookingRequestBean.setPassengerList(passengerList);
			// Pay-later and book-and-hold are both off on the request, but only the fare confirm
			// and book calls are made.
			bookingRequestBean.setPayLaterBooking(false);
			bookingRequestBean.setBookAndHoldFlag(false);
			
			serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
			
			serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
			
			FareConfirmRequestBean fareConfirmRequestBean = new FareConfirmRequestBean();
			fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
			
			serviceRequestBean.setRequestBean(fareConfirmRequestBean);
			
			serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
			serviceResponseBean = serviceResolverFactory.getServiceResponse();
			FareConfirmResponseBean fareConfirmResponseBean = (FareConfirmResponseBean) serviceResponseBean.getResponseBean();
			System.out.println("fareConfirmResponseBean::>"+fareConfirmResponseBean);
			
			if(fareConfirmResponseBean!=null && fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
			
			//---------------------------- ****** Book and Hold Here **** ---------------------
				
				serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
				// Books with the request returned inside the fare confirm response.
				serviceRequestBean.setRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
				
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean=serviceResolverFactory.getServiceResponse();
			System.out.println("flightBookingResponseBean::>"+serviceResponseBean.getResponseBean());
			FlightBookingResponseBean flightBookingResponseBean1=(FlightBookingResponseBean)serviceResponseBean.getResponseBean();
			System.out.println("flightBookingResponseBean1::>"+flightBookingResponseBean1);
			
			}
			
		}
		
		}




/**
 * Cancels a ticket through the cancelTicket service. It sends the ticket from lastTicket, or a
 * literal number when none was saved, with the PNR from lastPNR or a literal. It then prints the
 * response's error code, description and ticket list.
 */
public static void testCancelTicket(){
	
	FlightCancelRequestBean  cancelRequestBean=new FlightCancelRequestBean();
	
	List<String> ticketList=new ArrayList<>();
	ticketList.add(lastTicket != null ? lastTicket : "0985955526161");
	
	cancelRequestBean.setTicketNumberList(ticketList);
	
	cancelRequestBean.setServiceProvider("Amadeus");
    
    cancelRequestBean.setFbBookingReference("FB234234234");
    
	// Ticket PCC "22" and the in-house identification match the pccId and the office_id value
	// built into the supplier configuration.
	cancelRequestBean.setTicketPCCId("22");
	cancelRequestBean.setInHouseIdentification("OFFICE_ID_PLACEHOLDER");
	cancelRequestBean.setMarketIATACode("AE");
	cancelRequestBean.setSpPNR(lastPNR != null ? lastPNR : "RZBQCS");
	
	
	
	ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
	
	serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
	serviceRequestBean.setServiceName(ProductEnum.Flight.cancelTicket.toString());
	serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
	serviceRequestBean.setRequestBean(cancelRequestBean);
	
	
	ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
	serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
	ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
	FlightCancelResponseBean ticketCancelResponseBean=(FlightCancelResponseBean)serviceResponseBean.getResponseBean();
	
	System.out.println("FlightCancelResponseBean::>"+ticketCancelResponseBean);
	// Prints the error code, error description and ticket numbers of the cancel response on one
	// line.
	System.out.println("Cancel status " + ticketCancelResponseBean.getErrorCode() + " " + ticketCancelResponseBean.getErrorDesc() + " tickets " + ticketCancelResponseBean.getTicketNumberList());
}


// Picks the first meal option of each onward meal service; the last service wins.
public static MealOption getMealOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean)
{
// Returns null when the quote has no onward meal services, or when every service's meal list is
// null or empty.
MealOption mealOption = null;
List<SpecialServiceOption> onwardMealServiceList = retrieveServiceQuotesResponseBean.getOnwardMealServiceList();

if (onwardMealServiceList != null && !onwardMealServiceList.isEmpty()) {

    for(SpecialServiceOption serviceOption:onwardMealServiceList){
    
    List<MealOption> mealOptions = serviceOption.getMealOptionList();

    if (mealOptions != null && !mealOptions.isEmpty()) {

        // The loop body breaks on its first pass, so only index 0 of each list is read. A later
        // service with meals replaces the earlier pick; an empty one leaves it unchanged.
        for (int i=0;i<mealOptions.size();i++) {

             mealOption = mealOptions.get(i);
             break;
        
        }
    }
    
    }
}

CallLog.info(0, "getMealOption::mealOption>>" + mealOption);

return mealOption;
}

// Picks the first option of the last onward baggage and keeps only that option on it.
public static Baggage getBaggageOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean) {
// bkgBaggage follows every Baggage visited, while baggageOption changes only when a Baggage has
// options. At the end, baggageOption is the first option of the last Baggage that had any.
Baggage bkgBaggage = null;
BaggageOptions baggageOption = null;
List<SpecialServiceOption> onwardBagServiceList = retrieveServiceQuotesResponseBean.getOnwardBaggageServiceList();

if (onwardBagServiceList != null && !onwardBagServiceList.isEmpty()) {

    for(SpecialServiceOption serviceOption:onwardBagServiceList){

    List<Baggage> baggageList = serviceOption.getBaggageList();

    if (baggageList != null && !baggageList.isEmpty()) {

        for (Baggage baggage : baggageList) {

            bkgBaggage = baggage;

            List<BaggageOptions> baggageOptionsList = baggage.getBaggageOptionsList();

            if(baggageOptionsList!=null && !baggageOptionsList.isEmpty()){

                // The break on the first pass means only the first option of each options list is
                // read.
                for(int i=0;i<baggageOptionsList.size();i++){

                    baggageOption=baggageOptionsList.get(i);
                    break;

                }

            }
        }
    }
    
    }
    
}

// Replaces the option list of the Baggage picked above with a one-element list. Nothing changes
// when either value is null, and a Baggage with no option picked is returned as is.
if (bkgBaggage != null && baggageOption != null) {

    List<BaggageOptions> baggageOptionsList = new ArrayList<>();
    baggageOptionsList.add(baggageOption);

    bkgBaggage.setBaggageOptionsList(baggageOptionsList);
}


CallLog.info(0, "getBaggageOption::bkgBaggage>>" + bkgBaggage);

return bkgBaggage;
}

/**
 * Fetches a BAG_AND_MEAL service quote for a one-way trip and builds a one-passenger ancillary
 * request from the first baggage and meal picks, tagged with segment type Onward.
 */
public static void bookAncillaryService() {
	
	// Unlike bookSeat, no flight option is set on this quote request; only vendor, service type
	// and trip type go in.
	RetrieveServiceQuotesRequestBean rsqRequestBean = new RetrieveServiceQuotesRequestBean();
	rsqRequestBean.setServiceVendor("Amadeus");
	rsqRequestBean.setServiceType(ParamMappingUtil.ACC_SERVICE_TYPE.BAG_AND_MEAL.toString());
	rsqRequestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());

	ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
	serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
	serviceRequestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
	serviceRequestBean.setRequestBean(rsqRequestBean);
	serviceRequestBean.setServiceConfigModel(setServiceConfigModel());

	ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
	serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
	ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
	RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean = (RetrieveServiceQuotesResponseBean) serviceResponseBean.getResponseBean();

	List<Baggage> baggageList = new ArrayList<>();
	// getBaggageOption and getMealOption can return null, and that null is added to the list as
	// is, so the service option can carry a null element.
	baggageList.add(getBaggageOption(retrieveServiceQuotesResponseBean));
	
	List<MealOption> mealOptionList = new ArrayList<>();
	mealOptionList.add(getMealOption(retrieveServiceQuotesResponseBean));

	List<SpecialServiceOption> specialServiceOptions = new ArrayList<>();
	SpecialServiceOption specialServiceOption = new SpecialServiceOption();
	specialServiceOption.setSegmentType("Onward");
	specialServiceOption.setMealOptionList(mealOptionList);
	specialServiceOption.setBaggageList(baggageList);
	
	specialServiceOptions.add(specialServiceOption);
	
	
	// Baggage and meal are marked as opted on the same passenger that carries the service option.
	Passenger passenger = addAdultOnePassenger();
	passenger.setSpecialServiceOption(specialServiceOptions);
	passenger.setBaggageServiceOpted(true);
	passenger.setMealServiceOpted(true);
	
	List<Passenger> passengerList = new ArrayList<>();
	passengerList.add(passenger);

	CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>" + passengerList.size());
	FlightBookAncillaryServiceRequestBean requestBean = new FlightBookAncillaryServiceRequestBean();
	requestBean.setPassengerList(passengerList);
	requestBean.setServiceProvider("Amadeus");
	requestBean.setSpPNR("VFRHED");
	requestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());

	serviceRequestBean = new ServiceRequestBean();

}



/**
 * Imports a PNR and tickets it in four calls through one wrapper and factory. importPNR returns
 * passengers and segments, and importPNRPricing prices the first segment.
 * importPNRPricingAfterPayClick then reprices it, and issueTicketImportPNR receives a booking
 * request rebuilt from the pricing data. A summary is printed at the end.
 */
public static void testImportPNR(){
	
	ImportPNRServiceRequestBean requestBean=new ImportPNRServiceRequestBean();
	requestBean.setServiceProvider("Amadeus");
	
	// Reuses the PNR saved by a booking flow in this run, otherwise a literal PNR.
	requestBean.setSpPNR(lastPNR != null ? lastPNR : "QGWQIW");
	
	ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
	serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
	serviceRequestBean.setServiceName(ProductEnum.Flight.importPNR.toString());
	serviceRequestBean.setRequestBean(requestBean);
	serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
	
	
	ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
	serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
	ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
	ImportPNRResponseBean importPNRResponseBean=(ImportPNRResponseBean)serviceResponseBean.getResponseBean();
	
ImportPNRPricingRequestBean importPNRPricingRequestBean=new ImportPNRPricingRequestBean();

CallLog.info(0, "Passenger List Size >>>>>> "+importPNRResponseBean.getPassengerList().size());
CallLog.info(0, "Segment List Size >>>>>> "+importPNRResponseBean.getOptionSegmentBean().size());

// The cast to ArrayList requires getOptionSegmentBean to return an ArrayList instance; any other
// List type throws ClassCastException here.
ArrayList<OptionSegmentBean> optionSegmentBeanList=(ArrayList<OptionSegmentBean>) importPNRResponseBean.getOptionSegmentBean();
ArrayList<OptionSegmentBean> optionSegmentBeanListTest=new ArrayList<>();
// Only the first imported segment goes into pricing, so getOptionSegmentBeanList below has size 1
// and the OneWay branch is the one taken.
optionSegmentBeanListTest.add(optionSegmentBeanList.get(0));

if(optionSegmentBeanList.size()>0){
	importPNRPricingRequestBean.setOptionSegmentBeanList(optionSegmentBeanListTest);
}

importPNRPricingRequestBean.setPassengerList(importPNRResponseBean.getPassengerList());
importPNRPricingRequestBean.setSpPNR(importPNRResponseBean.getServiceProviderPNR());

importPNRPricingRequestBean.setNoOfAdult(importPNRResponseBean.getNoOfAdult());
importPNRPricingRequestBean.setNoOfChild(importPNRResponseBean.getNoOfChild());
importPNRPricingRequestBean.setNoOfInfant(importPNRResponseBean.getNoOfInfant());

//////////// ****** ************* Show Pricing Screen After Import PNR ****** ********** ***************

				
				serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
				serviceRequestBean.setServiceName(ProductEnum.Flight.importPNRPricing.toString());
				serviceRequestBean.setRequestBean(importPNRPricingRequestBean);
				
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);

				serviceResponseBean = serviceResolverFactory.getServiceResponse();

				ImportPNRPricingResponseBean importPNRPricingResponseBean = (ImportPNRPricingResponseBean) serviceResponseBean.getResponseBean();

				CallLog.info(5, "importPNRPricingResponseBean >>>>>> " + importPNRPricingResponseBean);


				// The fare and the ticketing PCC choice from the first pricing call are copied
				// onto the request before the after-pay-click pricing call.
				importPNRPricingRequestBean.setFlightFare(importPNRPricingResponseBean.getFlightFare());
				
				importPNRPricingRequestBean.setTicketUsingSearchPCC(importPNRPricingResponseBean.isTicketUsingSearchPCC());
				importPNRPricingRequestBean.setTicketingPCCId(importPNRPricingResponseBean.getTicketingPCCId());

				
					// No setServiceRequestBean call follows here; the factory is asked again after
					// the wrapper's service name and request bean have been changed.
					serviceRequestBean.setServiceName(ProductEnum.Flight.importPNRPricingAfterPayClick.toString());
					serviceRequestBean.setRequestBean(importPNRPricingRequestBean);
					serviceResponseBean = serviceResolverFactory.getServiceResponse();
					importPNRPricingResponseBean = (ImportPNRPricingResponseBean) serviceResponseBean.getResponseBean();

					CallLog.info(5, "importPNRPricingAfterPayClick importPNRPricingResponseBean >>>>>> " + importPNRPricingResponseBean);
					
					//******************  **************** Issue Ticket ****************
					
					FlightBookingRequestBean bookingRequestBean = new FlightBookingRequestBean();
					bookingRequestBean.setPassengerList(importPNRPricingRequestBean.getPassengerList());
					
					// A single segment gives OneWay with that segment's origin and destination.
					// Otherwise the trip is MultiCity, from the first segment's origin to the last
					// segment's destination. With segments A-B and B-C, for example, origin is A
					// and destination is C.
					if(importPNRPricingRequestBean.getOptionSegmentBeanList().size()==1){
						bookingRequestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());
						bookingRequestBean.setOrigin(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getOrigin());
						bookingRequestBean.setDestination(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getDestination());
						bookingRequestBean.setOriginCode("");
						bookingRequestBean.setDestinationCode("");
						bookingRequestBean.setOnwardDate(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getOnwardJourneyDate());
					}else{
						bookingRequestBean.setTripType(ParamMappingUtil.TripType.MultiCity.toString());
						bookingRequestBean.setOrigin(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getOrigin());
						bookingRequestBean.setDestination(importPNRPricingRequestBean.getOptionSegmentBeanList().get(importPNRPricingRequestBean.getOptionSegmentBeanList().size()-1).getDestination());
						bookingRequestBean.setOriginCode("");
						bookingRequestBean.setDestinationCode("");
						bookingRequestBean.setOnwardDate(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getOnwardJourneyDate());
					}
					
					bookingRequestBean.setDomOrInt("Domestic");
					// Cabin class here, and later legs, duration, marketing carrier and stop
					// counts, all come from the first segment only.
					bookingRequestBean.setCabinClass(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getCabinClass());
					bookingRequestBean.setNoOfAdults(importPNRPricingRequestBean.getNoOfAdult());
					bookingRequestBean.setNoOfChilds(importPNRPricingRequestBean.getNoOfChild());
					bookingRequestBean.setNoOfInfants(importPNRPricingRequestBean.getNoOfInfant());
					
					bookingRequestBean.setServiceProviderPNR(importPNRPricingRequestBean.getSpPNR());
					// The ticketing PCC details come from the after-pay-click response, not from
					// the values copied after the first pricing call.
					bookingRequestBean.setTicketUsingSearchPCC(importPNRPricingResponseBean.isTicketUsingSearchPCC());
					bookingRequestBean.setTicketingPCCId(importPNRPricingResponseBean.getTicketingPCCId());
					
					FlightOption onwardFlightOption = new FlightOption();
					onwardFlightOption.setOrigin(bookingRequestBean.getOrigin());
					onwardFlightOption.setDestination(bookingRequestBean.getDestination());
					onwardFlightOption.setOriginCity("");
					onwardFlightOption.setDestinationCity("");
					onwardFlightOption.setOriginCountry("");
					onwardFlightOption.setDestinationCountry("");
					onwardFlightOption.setServiceVendor("Amadeus");
					onwardFlightOption.setLCCFlight(false);
					onwardFlightOption.setFlightFare(importPNRPricingResponseBean.getFlightFare());
					onwardFlightOption.setFlightlegs(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getFlightlegs());
					onwardFlightOption.setTotalJourneyDuration(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getTotalJourneyDuration());
					// Total fare is the total net of the pricing response's fare, and that fare is
					// also set as the option's FlightFare.
					onwardFlightOption.setTotalFare(importPNRPricingResponseBean.getFlightFare().getTotalNet());
					onwardFlightOption.setOnwardJourneyDate(bookingRequestBean.getOnwardDate());
					onwardFlightOption.setMarketingCarrier(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getMarketingCarrier());
					onwardFlightOption.setPlatingCarrier(importPNRPricingResponseBean.getPlatingCarrier());
					
					onwardFlightOption.setPlatingCarrierName("");
					onwardFlightOption.setNoOfConnectingPoints(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getNoOfConnectingPoints());
					onwardFlightOption.setNoOfTotalStops(importPNRPricingRequestBean.getOptionSegmentBeanList().get(0).getNoOfTotalStops());
					onwardFlightOption.setPassengerList(bookingRequestBean.getPassengerList());

					onwardFlightOption.setOptionSegmentBean(importPNRPricingRequestBean.getOptionSegmentBeanList());
					
					bookingRequestBean.setOnwardFlightOption(onwardFlightOption);
					
					
					serviceRequestBean.setRequestBean(bookingRequestBean);
					
					serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
					serviceRequestBean.setServiceName(ProductEnum.Flight.issueTicketImportPNR.toString());
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					
					 serviceResponseBean = serviceResolverFactory.getServiceResponse();
					// The currency label INR is a fixed string in the message; the amount is
					// whatever getCurrentPrice returns.
					System.out.println("Imported " + importPNRResponseBean.getServiceProviderPNR() + " fare " + importPNRPricingResponseBean.getFareStatus() + " " + importPNRPricingResponseBean.getCurrentPrice()
							+ " INR, ticketing: " + serviceResponseBean.getResponseBean());
	
}

/**
 * Sends the syncPNR service for lastPNR, or a literal PNR, with ticket PCC "22" and an FB booking
 * reference. It then logs and prints the passenger and segment counts of the returned
 * ImportPNRResponseBean.
 */
public static void testSycPNR(){
	
	ImportPNRServiceRequestBean requestBean=new ImportPNRServiceRequestBean();
	requestBean.setServiceProvider("Amadeus");
	
	requestBean.setSpPNR(lastPNR != null ? lastPNR : "LBKSRX");
	requestBean.setTicketPccId("22");
	requestBean.setFbBookingRefId("FB1000044");
	
	ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
	serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
	serviceRequestBean.setServiceName(ProductEnum.Flight.syncPNR.toString());
	serviceRequestBean.setRequestBean(requestBean);
	serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
	
	
	ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
	serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
	ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
	ImportPNRResponseBean importPNRResponseBean=(ImportPNRResponseBean)serviceResponseBean.getResponseBean();
	
	CallLog.info(0, "Passenger List Size >>>>>> "+importPNRResponseBean.getPassengerList().size());
	CallLog.info(0, "Segment List Size >>>>>> "+importPNRResponseBean.getOptionSegmentBean().size());
	System.out.println("PNR " + importPNRResponseBean.getServiceProviderPNR() + " " + importPNRResponseBean.getErrorCode() + ": " + importPNRResponseBean.getPassengerList().size() + " passengers, " + importPNRResponseBean.getOptionSegmentBean().size() + " segments");
}

/**
 * Sends the same request shape as testSycPNR, but under the releasePNR service, and prints only
 * the PNR and error message of the response.
 */
public static void releasePNR(){
	
	ImportPNRServiceRequestBean requestBean=new ImportPNRServiceRequestBean();
	requestBean.setServiceProvider("Amadeus");
	
	requestBean.setSpPNR(lastPNR != null ? lastPNR : "LBKSRX");
	requestBean.setTicketPccId("22");
	requestBean.setFbBookingRefId("FB1000044");
	
	ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
	serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
	serviceRequestBean.setServiceName(ProductEnum.Flight.releasePNR.toString());
	serviceRequestBean.setRequestBean(requestBean);
	serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
	
	
	ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
	serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
	ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
	ImportPNRResponseBean importPNRResponseBean=(ImportPNRResponseBean)serviceResponseBean.getResponseBean();
	
	System.out.println("PNR " + importPNRResponseBean.getServiceProviderPNR() + ": " + importPNRResponseBean.getErrorMessage());
}


/**
 * Pays for and tickets a held PNR through payAndTicketHoldPNR. The request names lastPNR or a
 * literal PNR, ticketing PCC "22", a one-way trip and three passengers. Its onward option is
 * minimal, carrying only vendor, total fare, and a FlightFare with T3 price and currency.
 */
public static void testPayAndTicketHoldPNR(){
	
	FlightBookingRequestBean bookingRequestBean = new FlightBookingRequestBean();
	
	bookingRequestBean.setServiceProviderPNR(lastPNR != null ? lastPNR : "UHUUF7");
	
	bookingRequestBean.setDomOrInt("Domestic");
	bookingRequestBean.setTicketingPCCId("22");
	bookingRequestBean.setFbBookingReference("FB00434434");
	bookingRequestBean.setTripType("OneWay");
	// The counts of one adult, one child and one infant match the three passengers added below.
	bookingRequestBean.setNoOfAdults(1);
	bookingRequestBean.setNoOfChilds(1);
	bookingRequestBean.setNoOfInfants(1);
	
	List<Passenger> passengerList=new ArrayList<>();
	
	passengerList.add(addAdultOnePassenger());
	passengerList.add(addChildOnePassenger());
	passengerList.add(addInfantOnePassenger());
	
	
	
	CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
	bookingRequestBean.setPassengerList(passengerList);
	
	FlightOption onwardFlightOption = new FlightOption();
	onwardFlightOption.setServiceVendor("Amadeus");
	
	onwardFlightOption.setTotalFare(8003.0d);
	
	FlightFare flightFare=new FlightFare();
	flightFare.setT3Price(4000.0d);
	
	onwardFlightOption.setFlightFare(flightFare);
	flightFare.setCurrency("AED");
	
	
	bookingRequestBean.setOnwardFlightOption(onwardFlightOption);
	
	ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
	serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
	serviceRequestBean.setServiceName(ProductEnum.Flight.payAndTicketHoldPNR.toString());
	serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
	
	// The factory is built before the request bean is attached; setServiceRequestBean below passes
	// the completed wrapper in before the call.
	ServiceResolverFactory serviceResolverFactory=new ServiceResolverFactory(serviceRequestBean);
	
	serviceRequestBean.setRequestBean(bookingRequestBean);
	
	serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
	
	System.out.println("Pay and ticket: " + serviceResolverFactory.getServiceResponse().getResponseBean());
	
}



/**
 * Runs only the cancel flow. In a fresh JVM, lastTicket and lastPNR are still null, so the literal
 * ticket number and PNR are used.
 */
public static void main(String[] args) {
	
	testCancelTicket();
	
}

// Expands a conjunction ticket number such as 098-1162140201-02 into the individual ticket numbers.
public static void main2(String[] args) {
	
	// Worked example: 098-1162140201-02 splits into 098, 1162140201 and 02, and the first number
	// is 0981162140201. The suffix 02 is compared with the last two digits, 01, and the loop adds
	// one number ending in 02. The result is 0981162140201 and 0981162140202.
	String ticketNumber = "098-1162140201-02";
	List<String> ticketNumberList =  new ArrayList<>();
	System.out.println("ticketNumber : " + ticketNumber);
	// With exactly two parts the result is just the joined number. With one part, meaning no
	// hyphen, neither branch runs and the list stays empty.
	String[] tickNoArr = ticketNumber.split("-");
	if(tickNoArr!=null && tickNoArr.length==2){
		
		ticketNumberList.add(tickNoArr[0] + tickNoArr[1]);
	}
	else if(tickNoArr!=null && tickNoArr.length>2){
		
		ticketNumberList.add(tickNoArr[0] + tickNoArr[1]);
		
		
		// The sequence width equals the suffix length. The last suffix-length digits of the middle
		// part are the first sequence value, and everything before them is the fixed prefix.
		String firstTicketSeq = tickNoArr[1].substring((tickNoArr[1].length()- tickNoArr[2].length()),tickNoArr[1].length());
		String lastTicketSeq = tickNoArr[2];
		String fixedTicketSeq = tickNoArr[1].substring(0,(tickNoArr[1].length()- tickNoArr[2].length()));
		System.out.println("firstTicketSeq="+firstTicketSeq+"|"+"lastTicketSeq : "+lastTicketSeq+"|"+"fixedTicketSeq-"+fixedTicketSeq);
		fixedTicketSeq = tickNoArr[0]+fixedTicketSeq;
		if(Integer.parseInt(lastTicketSeq)>Integer.parseInt(firstTicketSeq)){
			
			// Adds one number per step, from first plus one up to the suffix, zero-padded to the
			// sequence width so leading zeros survive; for example, sequence 2 at width 2 prints
			// as 02.
			for (int i=0;i<(Integer.parseInt(lastTicketSeq)-Integer.parseInt(firstTicketSeq));i++){
				
				ticketNumberList.add(fixedTicketSeq + String.format("%0" + firstTicketSeq.length() + "d", Integer.parseInt(firstTicketSeq)+(i+1)));
			}
		}
		else{
			// The range wraps past the suffix length, so widen the sequence by one digit.
			firstTicketSeq = tickNoArr[1].substring((tickNoArr[1].length()- tickNoArr[2].length())-1,tickNoArr[1].length());
			// Example 098-1162140209-0: the one-digit sequence 9 is not below the suffix 0, so the
			// sequence widens to 09. The end becomes 1 followed by 0, that is 10, and the prefix
			// shrinks to 11621402. The loop then adds 0981162140210 after 0981162140209.
			lastTicketSeq = String.valueOf(Integer.parseInt(firstTicketSeq.substring(0, 1)) +1)+tickNoArr[2];
			fixedTicketSeq = tickNoArr[1].substring(0,(tickNoArr[1].length()- tickNoArr[2].length()-1));
			System.out.println("firstTicketSeq="+firstTicketSeq+"|"+"lastTicketSeq : "+lastTicketSeq+"|"+"fixedTicketSeq-"+fixedTicketSeq);
			fixedTicketSeq = tickNoArr[0]+fixedTicketSeq;
			if(Integer.parseInt(lastTicketSeq)>Integer.parseInt(firstTicketSeq)){
				
				for (int i=0;i<(Integer.parseInt(lastTicketSeq)-Integer.parseInt(firstTicketSeq));i++){
					
					ticketNumberList.add(fixedTicketSeq + String.format("%0" + firstTicketSeq.length() + "d", Integer.parseInt(firstTicketSeq)+(i+1)));
				}
				
			}
			
		}
		
		
		
	}
	
	System.out.println(ticketNumberList);
	
	
}



	// Increments the ticket number until its trailing digits match the range end.
	public static void test(String ticketNumber) {
	
		// Worked example: 098-1162140201-03 starts with 0981162140201. The trailing 01 differs
		// from 03, so the loop adds 0981162140202 and then 0981162140203, where the trailing
		// digits match and it stops. With no hyphen at all, this index 1 throws
		// ArrayIndexOutOfBoundsException.
		String ticketNumber1 = ticketNumber.split("-")[1];
		
		String[] tickNoArr = ticketNumber.split("-");
		
		ArrayList numbers = new ArrayList();
		// With fewer than three parts the method prints only the joined number.
		if(tickNoArr!=null && tickNoArr.length<3){
			numbers.add(tickNoArr[0]+tickNoArr[1]);
		}
		else{
			
			String lastDgt = tickNoArr[2];
			
			String endL = ticketNumber1.substring(ticketNumber1.length() - lastDgt.length());
			
			numbers.add(tickNoArr[0]+tickNoArr[1]);
	
			while (!endL.equalsIgnoreCase(lastDgt)) {
			    // The middle part is parsed as an int, so it must not exceed 2147483647; a larger
			    // value makes parseInt throw NumberFormatException. Leading zeros in the middle
			    // part are dropped from the generated numbers.
			    int tckt1 = Integer.parseInt(ticketNumber1);
			    tckt1++;
			    numbers.add(tickNoArr[0]+tckt1);
			    endL = String.valueOf(tckt1).substring(String.valueOf(tckt1).length() - lastDgt.length());
			    ticketNumber1 = String.valueOf(tckt1);
			}
		}
		
		

		System.out.println(numbers.toString());
	    }



	/**
	 * Writes a small file into a timestamped folder under the user's home. The folder path is
	 * user.home followed by the ws.log.file.path value from the Logging bundle and a date-and-time
	 * name. The file A.xml inside it receives the bytes of the string hello.
	 */
	public static void mytest() {
		
		// The one-argument Locale constructor treats the whole string as a language code rather
		// than language plus country, so bundle lookup can fall back through the default locale to
		// the base Logging bundle.
		ResourceBundle bundle = ResourceBundle.getBundle("Logging", new Locale("en_US"));
		
		// getString throws MissingResourceException when the key is absent, so the bundle must
		// define ws.log.file.path.
		String bundleLogPath = bundle.getString("ws.log.file.path");
		
		String logFilePath=System.getProperty("user.home")+bundleLogPath;
		
		System.out.println("value of logFilePath =>>>>>>>>>>> "+logFilePath);
		
		Calendar cal = Calendar.getInstance();
		cal.setTime( new Date() );
		
		// The month gets plus one because Calendar.MONTH is zero-based. Hour, minute and second
		// are joined without padding, and Calendar.HOUR is the 12-hour field. So 3:05:09 in the
		// afternoon gives 359, and a morning run at the same clock time gives the same suffix.
		logFilePath+="/"+cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+ cal.get(Calendar.DAY_OF_MONTH)+"_"+
				cal.get(Calendar.HOUR)+
				cal.get(Calendar.MINUTE)+cal.get(Calendar.SECOND);
		
		System.out.println("value of logFilePath =>>>>>>>>>>> "+logFilePath);
		
		File fileDir=new File(logFilePath);
        
		// mkdir creates only the last folder. If a parent is missing it creates nothing, the write
		// below fails, and the catch prints the message.
		if(!fileDir.isDirectory()){
			fileDir.mkdir();
		}
		
		logFilePath =logFilePath+"/A.xml";
		 
	    String msg = "hello";
	    try {
			// Files.write with default options creates A.xml or truncates an existing one, and any
			// failure is printed rather than thrown.
			Files.write(Paths.get(logFilePath), msg.getBytes());
		} catch (Exception e) {
			System.out.println("Exception E:"+e.getMessage());
		}
	   
	}


	
}
