/*
 * Runs one PNR synchronisation request by hand against a flight supplier and prints what comes
 * back. main calls synPNR. synPNR fills an ImportPNRServiceRequestBean with fixed booking data and
 * wraps it in a ServiceRequestBean tagged with the Flight product and the syncPNR service. It
 * attaches the configuration from setServiceConfigModel and hands everything to
 * ServiceResolverFactory. Three static builders assemble ServiceConfigModel objects from ordered
 * lists of name/value CredentialConfigModel pairs: getSearchCredentialsList supplies the list for
 * the first builder, while the other two build their own lists inline with different endpoint sets
 * and supplier settings. getBaggageServiceOption is a standalone helper that picks the first
 * baggage option from a service-quote response, and each builder returns newly created objects on
 * every call.
 */
package com.ws;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Manual test runner for the FlyDubai PNR sync service.
 */
public class TestFlight1 {
	
	/**
	 * Class-wide log4j logger bound to this class; being static and final, it is created once when
	 * the class loads and shared by every static method in it.
	 */
	static final Logger logger = Logger.getLogger(TestFlight1.class);
	/**
     * This method would be used to get the SpecialServiceOption for 
     * the updated service quotes for onward and return
     * baggage services
     * 
     * @param retrieveServiceQuotesResponseBean
     * @param isReturn
     * @return bkgServiceOption
     */
    public static  SpecialServiceOption getBaggageServiceOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean, boolean isReturn) {
          
          // Stays null unless the chosen list has at least one element, so callers get null both
          // when the list is null and when it is empty.
          SpecialServiceOption bkgServiceOption = null;
          // isReturn false reads the onward baggage list and true reads the return list; the
          // response bean itself must be non-null, since both branches call its getters without
          // checking it first.
          if (!isReturn) {
                // The null test must come before isEmpty, because the && short-circuits and stops
                // a null list from being dereferenced.
                if (retrieveServiceQuotesResponseBean.getOnwardBaggageServiceList() != null && !retrieveServiceQuotesResponseBean.getOnwardBaggageServiceList().isEmpty()) {
                      // The loop breaks on its first pass, so it only reads the first element; for
                      // an onward list [A, B] with isReturn false the result is A, and B is never
                      // examined.
                      for (SpecialServiceOption serviceOption : retrieveServiceQuotesResponseBean.getOnwardBaggageServiceList()) {
                          // takes the first available baggage option
                            bkgServiceOption = serviceOption;
                            break;
                      }
                }
          } else {
                // Same rule as the onward branch: a null or empty return list leaves the result
                // null, otherwise its first element wins regardless of what the later elements
                // hold.
                if (retrieveServiceQuotesResponseBean.getReturnBaggageServiceList() != null && !retrieveServiceQuotesResponseBean.getReturnBaggageServiceList().isEmpty()) {
                      for (SpecialServiceOption serviceOption : retrieveServiceQuotesResponseBean.getReturnBaggageServiceList()) {
                          // takes the first available baggage option
                            bkgServiceOption = serviceOption;
                            break;
                      }
                }
          }
          // Logged through CallLog rather than the class logger; string concatenation turns a null
          // result into the text null, so a direction with no quoted baggage shows up in the log
          // ending in >>null.
          CallLog.info(0,"getBaggageServiceOption::bkgServiceOption>>"+bkgServiceOption);
          // Callers must handle a null return, which here means the requested direction had no
          // baggage option in the response.
          return bkgServiceOption;
    }
	/**
	 * Builds the FlyDubai search credentials locally for testing.
	 * 
	 * @return List<CredentialConfigModel>
	 */
	public static List<CredentialConfigModel> getSearchCredentialsList(){
		// Built in a fixed insertion order of 30 name/value pairs: supplier code and service type,
		// seven endpoint URLs, ten operation identifiers and eleven account and session values.
		// Every call returns a new list, so a caller can modify it without affecting later calls.
		List<CredentialConfigModel> credentialsL = new ArrayList<>();
		// The first pair uses this instance; every later pair gets its own new
		// CredentialConfigModel before its setters run.
		CredentialConfigModel credentialsC = new CredentialConfigModel();
		/*
		 * It is used to set search credential for 
		 * supplier code
		 */
		credentialsC.setCredentialName("code");
		credentialsC.setCredentialValue("FZ");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for service type
		 */
		credentialsC = new CredentialConfigModel();
		// A new object is needed before each pair because the list stores references: reusing the
		// previous instance would overwrite the entry already added, leaving every slot pointing
		// at one object that holds only the last name and value.
		credentialsC.setCredentialName("service_type");
		credentialsC.setCredentialValue("Soap");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Security URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SecurityURL");
		// Most URL entries in this list use a v2 path, while FlightURL below stays on a v1 path;
		// the builders differ on exactly this, so changing one list does not change the others.
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v2/security");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Travel Agent URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("TravelAgentURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v2/travelagents");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Flight URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("FlightURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v1/pricing/flights");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Special Service URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SpecialServiceURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v2/pricing/specialservices");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Reservation URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("ReservationURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v2/reservation");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Process PNR URL
		 */
		credentialsC = new CredentialConfigModel();
		// The name is written ProceessPNRURL here and in both other builders; any reader looking
		// it up by name must use this exact spelling, which differs from the ProcessPNRURI entry
		// further down.
		credentialsC.setCredentialName("ProceessPNRURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v2/fulfillment");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Fees URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AssessAgencyTransactionFeesURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v2/fees");
		credentialsL.add(credentialsC);
		
		/*Security URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SecurityTokenURI");
		// From here on the values are operation identifiers in SOAP action form, one per
		// operation, kept as separate entries from the endpoint URLs above, so an operation is
		// described by a URL entry paired with a URI entry.
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Security/RetrieveSecurityToken");
		credentialsL.add(credentialsC);
		/*Travel Agent URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("TravelAgentURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_TravelAgents/LoginTravelAgent");
		credentialsL.add(credentialsC);
		/*Agent Commission URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentCommissionURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_TravelAgents/RetrieveAgencyCommission");
		credentialsL.add(credentialsC);
		/*Fare quote URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("FareQuoteURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Pricing/RetrieveFareQuote");
		credentialsL.add(credentialsC);
		/*Special Service URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SpecialServiceURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Pricing/RetrieveServiceQuotes");
		credentialsL.add(credentialsC);
		/*Summary PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("PNRSummaryURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/SummaryPNR");
		credentialsL.add(credentialsC);
		/*Process PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("ProcessPNRURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Fulfillment/ProcessPNRPayment");
		credentialsL.add(credentialsC);
		/*Retrive PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("RetrievePNRURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/RetrievePNR");
		credentialsL.add(credentialsC);
		/*Access Agency URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AccessAgencyURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Fees/AssessAgencyTransactionFees");
		credentialsL.add(credentialsC);
		/*PNR commit URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("PNRCommitURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/CreatePNR");
		credentialsL.add(credentialsC);
		/*Is authentication required*/
		credentialsC = new CredentialConfigModel();
		// The flag name is spelled is_authentication_requried and its value is the string Yes, not
		// a boolean; a reader must match both strings exactly for the flag to take effect.
		credentialsC.setCredentialName("is_authentication_requried");
		credentialsC.setCredentialValue("Yes");
		credentialsL.add(credentialsC);
		/*User Id*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("UserID");
		credentialsC.setCredentialValue("<USER_ID>");
		credentialsL.add(credentialsC);
		/*Password*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Password");
		credentialsC.setCredentialValue("<PASSWORD>");
		credentialsL.add(credentialsC);
		/*IATA Number*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("IATANumber");
		credentialsC.setCredentialValue("<IATA_NUMBER>");
		credentialsL.add(credentialsC);
		/*HistoricUserName*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("HistoricUserName");
		// HistoricUserName and AgentID carry the same value in this list; the other two builders
		// also keep those two entries equal to each other.
		credentialsC.setCredentialValue("demoagent1");
		credentialsL.add(credentialsC);
		/*Agent Id*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentID");
		credentialsC.setCredentialValue("demoagent1");
		credentialsL.add(credentialsC);
		/*Agent Password*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentPwd");
		credentialsC.setCredentialValue("<AGENT_PASSWORD>");
		credentialsL.add(credentialsC);
		/*Series Number*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SeriesNumber");
		// Numeric settings such as SeriesNumber and LFID are stored as strings like every other
		// value, for example LFID holds the text -214, so any numeric use needs parsing by whoever
		// reads the list.
		credentialsC.setCredentialValue("299");
		credentialsL.add(credentialsC);
		/*IP Address*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("IPAddress");
		credentialsC.setCredentialValue("192.168.1.79");
		credentialsL.add(credentialsC);
		/*Currency Code*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("CurrencyCode");
		// This AED currency entry lives inside the supplier credentials and is separate from the
		// product currency set on ServiceConfigModel, which this first builder sets to INR.
		credentialsC.setCredentialValue("AED");
		credentialsL.add(credentialsC);
		/* LFID */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("LFID");
		credentialsC.setCredentialValue("-214");
		credentialsL.add(credentialsC);
		// The returned list keeps insertion order, so a reader that scans it by name meets entries
		// in the order they were added above.
		return credentialsL;
	}
	
	/**
	 * Builds the configuration that synPNR sends: a Flight product in INR holding one supplier
	 * entry that carries the credential list from getSearchCredentialsList.
	 */
	public static ServiceConfigModel setServiceConfigModel() {
		ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
		// The supplier list ends with exactly one element, so any consumer iterating suppliers
		// sees only this one.
		List<SupplierConfigModal> supplierConfigModelL = new ArrayList<SupplierConfigModal>();
		SupplierConfigModal supplierConfigModel = new SupplierConfigModal();
		supplierConfigModel.setSupplierName("FlyDubai");
		// getSearchCredentialsList is called afresh here, so each configuration built by this
		// method owns its own 30-entry list.
		supplierConfigModel.setCredential(getSearchCredentialsList());
		// Only this builder sets a PCC type; the other two set a PCC id of 101 instead and leave
		// the type unset.
		supplierConfigModel.setPccType("SEARCH");
		// Passed as given; of the three builders only this one and setServiceConfiigModel1 set a
		// conversion rate, 0.057 here and 2 there, while the middle builder leaves it unset.
		supplierConfigModel.setCurrencyConversionRate(0.057);
		supplierConfigModelL.add(supplierConfigModel);
		serviceConfigModel.setProductName("Flight");
		serviceConfigModel.setCurrencyCode("INR");
		// Company name is set to an empty string rather than left unset; setServiceConfiigModel1
		// does not set it at all.
		serviceConfigModel.setCompanyName("");
		serviceConfigModel.setSupplier(supplierConfigModelL);
		return serviceConfigModel;
	}
	/**
	 * Builds a USD Flight configuration whose credential list is built inline rather than through
	 * getSearchCredentialsList. Its URL entries name .svc service endpoints and it has no fees
	 * URL, so the list holds 30 entries: code, type and six URLs, ten operation identifiers and
	 * twelve account values.
	 */
	public static ServiceConfigModel setServiceConfiigModel() {
		ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
		SupplierConfigModal supplierConfigModel = new SupplierConfigModal();
		List<SupplierConfigModal> supplierConfigModelL = new ArrayList<SupplierConfigModal>();
		// As in getSearchCredentialsList, this first instance serves the first pair and a new
		// instance is created before every later pair, so no list entry is shared with another.
		CredentialConfigModel credentialsC = new CredentialConfigModel();
		List<CredentialConfigModel> credentialsL = new ArrayList<>();
		/*
		 * It is used to set search credential for 
		 * supplier code
		 */
		credentialsC.setCredentialName("code");
		credentialsC.setCredentialValue("FZ");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for service type
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("service_type");
		credentialsC.setCredentialValue("Soap");
		credentialsL.add(credentialsC);
		
		/*Security URL*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SecurityURL");
		credentialsC.setCredentialValue("http://uat.ops.connectpoint.flydubai.com/ConnectPoint.Security.svc");
		credentialsL.add(credentialsC);
		/*Travel Agent URL*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("TravelAgentURL");
		credentialsC.setCredentialValue("http://uat.ops.connectpoint.flydubai.com/ConnectPoint.TravelAgents.svc");
		credentialsL.add(credentialsC);
		/*Flight URL*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("FlightURL");
		credentialsC.setCredentialValue("http://uat.ops.connectpoint.flydubai.com/ConnectPoint.Pricing.svc");
		credentialsL.add(credentialsC);
		/*Special Service URL*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SpecialServiceURL");
		credentialsC.setCredentialValue("http://uat.ops.connectpoint.flydubai.com/ConnectPoint.Fees.svc");
		credentialsL.add(credentialsC);
		/*Reservation URL*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("ReservationURL");
		credentialsC.setCredentialValue("http://uat.ops.connectpoint.flydubai.com/ConnectPoint.Reservation.svc");
		credentialsL.add(credentialsC);
		/*Process PNR URL*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("ProceessPNRURL");
		credentialsC.setCredentialValue("http://uat.ops.connectpoint.flydubai.com/ConnectPoint.Fulfillment.svc");
		credentialsL.add(credentialsC);
		/*Security URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SecurityTokenURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Security/RetrieveSecurityToken");
		credentialsL.add(credentialsC);
		/*Travel Agent URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("TravelAgentURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_TravelAgents/LoginTravelAgent");
		credentialsL.add(credentialsC);
		/*Agent Commission URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentCommissionURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_TravelAgents/RetrieveAgencyCommission");
		credentialsL.add(credentialsC);
		/*Fare quote URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("FareQuoteURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Pricing/RetrieveFareQuote");
		credentialsL.add(credentialsC);
		/*Special Service URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SpecialServiceURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Pricing/RetrieveServiceQuotes");
		credentialsL.add(credentialsC);
		/*Summary PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("PNRSummaryURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/SummaryPNR");
		credentialsL.add(credentialsC);
		/*Process PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("ProcessPNRURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Fulfillment/ProcessPNRPayment");
		credentialsL.add(credentialsC);
		/*Retrive PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("RetrievePNRURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/RetrievePNR");
		credentialsL.add(credentialsC);
		/*Access Agency URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AccessAgencyURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Fees/AssessAgencyTransactionFees");
		credentialsL.add(credentialsC);
		/*PNR commit URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("PNRCommitURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/CreatePNR");
		credentialsL.add(credentialsC);
		/*Is authentication required*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("is_authentication_requried");
		credentialsC.setCredentialValue("Yes");
		credentialsL.add(credentialsC);
		/*User Id*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("UserID");
		credentialsC.setCredentialValue("<USER_ID>");
		credentialsL.add(credentialsC);
		/*Password*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Password");
		credentialsC.setCredentialValue("<PASSWORD>");
		credentialsL.add(credentialsC);
		/*IATA Number*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("IATANumber");
		credentialsC.setCredentialValue("<IATA_NUMBER>");
		credentialsL.add(credentialsC);
		/*HistoricUserName*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("HistoricUserName");
		credentialsC.setCredentialValue("demoagent2");
		credentialsL.add(credentialsC);
		/*Agent Id*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentID");
		credentialsC.setCredentialValue("demoagent2");
		credentialsL.add(credentialsC);
		/*Agent Password*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentPwd");
		credentialsC.setCredentialValue("<AGENT_PASSWORD>");
		credentialsL.add(credentialsC);
		/*Series Number*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SeriesNumber");
		credentialsC.setCredentialValue("299");
		credentialsL.add(credentialsC);
		/*IP Address*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("IPAddress");
		credentialsC.setCredentialValue("192.168.1.79");
		credentialsL.add(credentialsC);
		/*Currency Code*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("CurrencyCode");
		credentialsC.setCredentialValue("AED");
		credentialsL.add(credentialsC);
		/* LFID */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("LFID");
		credentialsC.setCredentialValue("-214");
		credentialsL.add(credentialsC);
		/* LFID */
		credentialsC = new CredentialConfigModel();
		// A second LFID entry with the same value follows the first, so the list carries that name
		// twice; a reader taking either the first or the last match still gets -214.
		credentialsC.setCredentialName("LFID");
		credentialsC.setCredentialValue("-214");
		credentialsL.add(credentialsC);
		supplierConfigModel.setSupplierName("FlyDubai");
		// A PCC id of 101 is set in place of the PCC type used by setServiceConfigModel.
		supplierConfigModel.setPccId(101);
		supplierConfigModel.setCredential(credentialsL);
		supplierConfigModelL.add(supplierConfigModel);
		
		// A second supplier model with its own eight-entry credential list under code G9, using a
		// single request_url endpoint instead of separate per-operation URLs and identifiers.
		SupplierConfigModal supplierAirArabiaConfigModel = new SupplierConfigModal();
		List<CredentialConfigModel> airArabiaCredentialsL = new ArrayList<>();
		CredentialConfigModel airArabiaCredentialsC = new CredentialConfigModel();
		
		//Setting air arabia credentials (built but not added to the supplier list)
		
		airArabiaCredentialsC.setCredentialName("code");
		airArabiaCredentialsC.setCredentialValue("G9");
		airArabiaCredentialsL.add(airArabiaCredentialsC);
		airArabiaCredentialsC = new CredentialConfigModel();
		
		airArabiaCredentialsC.setCredentialName("service_type");
		airArabiaCredentialsC.setCredentialValue("Soap");
		airArabiaCredentialsL.add(airArabiaCredentialsC);

		airArabiaCredentialsC = new CredentialConfigModel();
		airArabiaCredentialsC.setCredentialName("request_url");
		airArabiaCredentialsC.setCredentialValue("http://airarabia.isaaviations.com/webservices/services/AAResWebServices");
		airArabiaCredentialsL.add(airArabiaCredentialsC);
		airArabiaCredentialsC = new CredentialConfigModel();
		
		// CarrierType with value LCC appears only in this second list; the first supplier's list
		// has no such entry.
		airArabiaCredentialsC.setCredentialName("CarrierType");
		airArabiaCredentialsC.setCredentialValue("LCC");
		airArabiaCredentialsL.add(airArabiaCredentialsC);
		
		airArabiaCredentialsC = new CredentialConfigModel();
		airArabiaCredentialsC.setCredentialName("Username");
		airArabiaCredentialsC.setCredentialValue("<USERNAME>");
		airArabiaCredentialsL.add(airArabiaCredentialsC);
		
		airArabiaCredentialsC = new CredentialConfigModel();
		airArabiaCredentialsC.setCredentialName("Password");
		airArabiaCredentialsC.setCredentialValue("<PASSWORD>");
		airArabiaCredentialsL.add(airArabiaCredentialsC);
		
		airArabiaCredentialsC = new CredentialConfigModel();
		airArabiaCredentialsC.setCredentialName("AgentCode");
		airArabiaCredentialsC.setCredentialValue("<AGENT_CODE>");
		airArabiaCredentialsL.add(airArabiaCredentialsC);
		
		airArabiaCredentialsC = new CredentialConfigModel();
		airArabiaCredentialsC.setCredentialName("AgentName");
		airArabiaCredentialsC.setCredentialValue("Sample Travels");
		airArabiaCredentialsL.add(airArabiaCredentialsC);
		
		supplierAirArabiaConfigModel.setSupplierName("AirArbia");
		
		supplierAirArabiaConfigModel.setCredential(airArabiaCredentialsL);
		
	
		// The USD product currency here is a separate setting from the AED CurrencyCode credential
		// inside the supplier list; the two live on different objects.
		serviceConfigModel.setProductName("Flight");
		serviceConfigModel.setCurrencyCode("USD");
		
		serviceConfigModel.setCompanyName("");
		// Setting the product name a second time writes the same value, so the order of these two
		// calls has no effect on the result.
		serviceConfigModel.setProductName("Flight");
		// Only supplierConfigModelL is attached, and at this point it holds the single supplier
		// added earlier.
		serviceConfigModel.setSupplier(supplierConfigModelL);
		return serviceConfigModel;
	}
	
	/**
	 * Builds an AED configuration whose credential list uses v1 paths for every URL, including a
	 * fees URL, giving 31 entries. Unlike the other builders it also fills supplier currency, a
	 * rate-found flag and a search-allowed flag on the supplier.
	 */
	public static ServiceConfigModel setServiceConfiigModel1() {
		ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
		SupplierConfigModal supplierConfigModel = new SupplierConfigModal();
		List<SupplierConfigModal> supplierConfigModelL = new ArrayList<SupplierConfigModal>();
		CredentialConfigModel credentialsC = new CredentialConfigModel();
		List<CredentialConfigModel> credentialsL = new ArrayList<>();
		/*
		 * It is used to set search credential for 
		 * supplier code
		 */
		credentialsC.setCredentialName("code");
		credentialsC.setCredentialValue("FZ");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for service type
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("service_type");
		credentialsC.setCredentialValue("Soap");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Security URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SecurityURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v1/security");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Travel Agent URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("TravelAgentURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v1/travelagents");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Flight URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("FlightURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v1/pricing/flights");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Special Service URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SpecialServiceURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v1/pricing/specialservices");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Reservation URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("ReservationURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v1/reservation");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Process PNR URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("ProceessPNRURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v1/fulfillment");
		credentialsL.add(credentialsC);
		/*
		 * It is used to set search credential for Fees URL
		 */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AssessAgencyTransactionFeesURL");
		credentialsC.setCredentialValue("https://devapi.flydubai.com/res/v1/fees");
		credentialsL.add(credentialsC);
		
		/*Security URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SecurityTokenURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Security/RetrieveSecurityToken");
		credentialsL.add(credentialsC);
		/*Travel Agent URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("TravelAgentURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_TravelAgents/LoginTravelAgent");
		credentialsL.add(credentialsC);
		/*Agent Commission URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentCommissionURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_TravelAgents/RetrieveAgencyCommission");
		credentialsL.add(credentialsC);
		/*Fare quote URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("FareQuoteURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Pricing/RetrieveFareQuote");
		credentialsL.add(credentialsC);
		/*Special Service URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SpecialServiceURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Pricing/RetrieveServiceQuotes");
		credentialsL.add(credentialsC);
		/*Summary PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("PNRSummaryURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/SummaryPNR");
		credentialsL.add(credentialsC);
		/*Process PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("ProcessPNRURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Fulfillment/ProcessPNRPayment");
		credentialsL.add(credentialsC);
		/*Retrive PNR URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("RetrievePNRURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/RetrievePNR");
		credentialsL.add(credentialsC);
		/*Access Agency URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AccessAgencyURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Fees/AssessAgencyTransactionFees");
		credentialsL.add(credentialsC);
		/*PNR commit URI*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("PNRCommitURI");
		credentialsC.setCredentialValue("http://tempuri.org/IConnectPoint_Reservation/CreatePNR");
		credentialsL.add(credentialsC);
		/*Is authentication required*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("is_authentication_requried");
		credentialsC.setCredentialValue("Yes");
		credentialsL.add(credentialsC);
		/*User Id*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("UserID");
		credentialsC.setCredentialValue("<USER_ID>");
		credentialsL.add(credentialsC);
		/*Password*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Password");
		credentialsC.setCredentialValue("<PASSWORD>");
		credentialsL.add(credentialsC);
		/*IATA Number*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("IATANumber");
		credentialsC.setCredentialValue("<IATA_NUMBER>");
		credentialsL.add(credentialsC);
		/*HistoricUserName*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("HistoricUserName");
		credentialsC.setCredentialValue("demoagent2");
		credentialsL.add(credentialsC);
		/*Agent Id*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentID");
		credentialsC.setCredentialValue("demoagent2");
		credentialsL.add(credentialsC);
		/*Agent Password*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentPwd");
		credentialsC.setCredentialValue("<AGENT_PASSWORD>");
		credentialsL.add(credentialsC);
		/*Series Number*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("SeriesNumber");
		credentialsC.setCredentialValue("299");
		credentialsL.add(credentialsC);
		/*IP Address*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("IPAddress");
		credentialsC.setCredentialValue("192.168.1.79");
		credentialsL.add(credentialsC);
		/*Currency Code*/
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("CurrencyCode");
		credentialsC.setCredentialValue("AED");
		credentialsL.add(credentialsC);
		/* LFID */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("LFID");
		credentialsC.setCredentialValue("-214");
		credentialsL.add(credentialsC);
		/* LFID */
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("LFID");
		credentialsC.setCredentialValue("-214");
		credentialsL.add(credentialsC);
		supplierConfigModel.setSupplierName("FlyDubai");
		supplierConfigModel.setPccId(101);
		// Supplier currency AED matches the product currency set below, and the rate-found and
		// search-allowed flags are both set to true explicitly.
		supplierConfigModel.setSupplierCurrency("AED");
		supplierConfigModel.setCurrencyConversionRate(2);
		supplierConfigModel.setCurrencyRateFound(true);
		supplierConfigModel.setSearchAllowed(true);
		supplierConfigModel.setCredential(credentialsL);
		supplierConfigModelL.add(supplierConfigModel);
		// No company name is set on this model, unlike the other two builders.
		serviceConfigModel.setCurrencyCode("AED");
		serviceConfigModel.setSupplier(supplierConfigModelL);
		serviceConfigModel.setProductName("Flight");
		

		return serviceConfigModel;
	}
	
	/**
	 * Builds a fixed import request, resolves it through ServiceResolverFactory and prints the
	 * response bean twice: once as JSON through Jackson and once through its toString.
	 */
	public static void synPNR() {
		ImportPNRServiceRequestBean requestBean = new ImportPNRServiceRequestBean();
		
		// Booking fields are fixed values: a round trip with the PNR, origin, destination and
		// booking reference given literally; the ticket PCC id is an empty string rather than
		// null.
		requestBean.setTripType("Round");
		requestBean.setSpPNR("28BIXP");
		requestBean.setSegmentOrigin("DEL");
		requestBean.setSegmentDestination("BLR");
		requestBean.setTicketPccId("");
		requestBean.setFbBookingRefId("ICUB7Z");
		requestBean.setCurrency("AED");
		// The provider text matches the supplier name set in setServiceConfigModel, the
		// configuration attached to this request below.
		requestBean.setServiceProvider("FlyDubai");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		// Product type and service name come from enum toString values, so the resolver receives
		// strings rather than enum constants; renaming those constants would change the strings it
		// receives.
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.syncPNR.toString());
		serviceRequestBean.setRequestBean(requestBean);
		// setServiceConfigModel builds a new configuration on each call, so this request gets its
		// own copy of the 30 credentials.
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		// The factory takes the whole request at construction and the next call obtains the
		// response; the request must be fully populated before this line, since nothing is set on
		// it afterwards.
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		try{
			// Jackson's writeValueAsString declares a checked JsonProcessingException, which is
			// why serialization sits in a try block; a fresh ObjectMapper with default settings is
			// used for this one call.
			ObjectMapper obj = new ObjectMapper();
			
			System.out.println("Respone = "+obj.writeValueAsString(serviceResponseBean.getResponseBean()));
		}catch(Exception ex){
			// On failure the message and stack trace are printed and execution continues to the
			// toString print below instead of leaving the method.
			System.out.println("Exception occured = "+ex.getMessage());
			ex.printStackTrace();
		}
		// This calls toString directly on the returned response bean outside the try block, so an
		// exception raised here propagates out of synPNR and main.
		System.out.println(""+serviceResponseBean.getResponseBean().toString());
	}
	
	
	
	/**
	 * Entry point that ignores its arguments; it runs the single sync scenario and the program
	 * ends when synPNR returns or throws.
	 */
	public static void main(String[] args) {

		synPNR();
	}
}
