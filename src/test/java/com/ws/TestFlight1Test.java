package com.ws;

import static org.junit.Assert.assertEquals;

import com.ws.flight.flydubai.test.RetrieveTokenTest;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteDetail;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteRequestInfo;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentResponseBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryResponseBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.Person;
import com.ws.services.flight.bean.flydubai.pnrsummary.Segment;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;

/** FlyDubai steps through the factory with TestFlight1's config: quote, summary, commit, then sync of the new PNR. */
public class TestFlight1Test {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	static AbstractResponseBean call(String service, AbstractRequestBean bean, ServiceConfigModel config) {
		ServiceRequestBean request = new ServiceRequestBean();
		request.setProductType("Flight");
		request.setServiceName(service);
		request.setRequestBean(bean);
		request.setServiceConfigModel(config);
		return new ServiceResolverFactory(request).getServiceResponse().getResponseBean();
	}

	@Test
	public void quoteBookAndSync() {
		String token = RetrieveTokenTest.token();
		RetrieveFareQuoteRequestBean quote = new RetrieveFareQuoteRequestBean();
		quote.setSecurityGUID(token);
		quote.setCurrencyOfFareQuote("AED");
		FareQuoteDetail detail = new FareQuoteDetail();
		detail.setOrigin("DXB");
		detail.setDestination("KWI");
		detail.setCabin("ECONOMY");
		detail.setDateOfDeparture("2030-03-10T00:00:00");
		FareQuoteRequestInfo adults = new FareQuoteRequestInfo();
		adults.setPassengerTypeID(1);
		adults.setTotalSeatsRequired(2);
		detail.setFareQuoteRequestInfos(Arrays.asList(adults));
		quote.setFareQuoteDetails(Arrays.asList(detail));
		FlightOption option = ((FlightSearchResponseBean) call("farequote", quote, TestFlight1.setServiceConfiigModel1())).getOnwardFlightOptions().get(0);
		// LITE fare: AED 55 tax per adult; two adults at the config's rate 2.0
		assertEquals("DXB", option.getOrigin());
		assertEquals(2 * 55 * 2.0, option.getFlightFare().getAdultTax(), 0.01);
		assertEquals(option.getFlightFare().getAdultBaseFare() + 220, option.getTotalFare(), 0.01);
		double adultBase = option.getFlightFare().getAdultBaseFare() / 2 / 2.0;

		PNRSummaryRequestBean summary = new PNRSummaryRequestBean();
		summary.setSecurityToken(token);
		summary.setActionType("GetSummary");
		summary.setAccessibleCarrierCode("FZ");
		Person person = new Person();
		person.setPersonOrgID(-214);
		person.setFirstName("John");
		person.setLastName("Test");
		person.setPTCID(1);
		summary.setPassengers(Arrays.asList(person));
		Segment segment = new Segment();
		segment.setPersonOrgID(-214);
		segment.setFareInformationID(Integer.parseInt(option.getFlyDubaiFlightOptionDetails().getFareID()));
		summary.setSegments(Arrays.asList(segment));
		call("pnrsummary", summary, TestFlight1.setServiceConfiigModel1());
		PNRCommitSummaryRequestBean commit = new PNRCommitSummaryRequestBean();
		commit.setSecurityGUID(token);
		commit.setActionType("CommitSummary");
		String pnr = ((PNRCommitSummaryResponseBean) call("pnrcommit", commit, TestFlight1.setServiceConfiigModel1())).getEnvelope()
				.getBody().getCreatePNRResponse().getCreatePNRResult().getConfirmationNumber();

		ImportPNRServiceRequestBean sync = new ImportPNRServiceRequestBean();
		sync.setSpPNR(pnr);
		sync.setServiceProvider("FlyDubai");
		sync.setTicketPccId("");
		ImportPNRResponseBean synced = (ImportPNRResponseBean) call("syncPNR", sync, TestFlight1.setServiceConfigModel());
		assertEquals("John", synced.getPassengerList().get(0).getFirstName());
		assertEquals(adultBase * 0.057, synced.getAdultBaseFare(), 0.01);
	}

	@Test
	public void unknownTokenGivesFlyDubaiExceptionCode() {
		LoginTravelAgentRequestBean login = new LoginTravelAgentRequestBean();
		login.setSecurityToken("EXPIRED");
		LoginTravelAgentResponseBean bean = (LoginTravelAgentResponseBean) call("agentlogin", login, TestFlight1.setServiceConfiigModel1());
		assertEquals("1001", bean.getEnvelope().getBody().getLoginTravelAgentResponse().getLoginTravelAgentResult().getExceptions()
				.getExceptionInformation().getExceptionCode());
	}
}
