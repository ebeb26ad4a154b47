/*
 * Exercises the activity services (content lookups, search, detail, pickups, and the booking
 * lifecycle) through FactoryCall. Every request goes through call, which builds a fresh config
 * from ActivitiesTest and returns the untyped response bean for a cast at the call site. act and
 * book assemble booking requests; bookingLifecycle chains them in order, because each step after
 * bookingConfirm reuses its returned reference and expects the total left by the step before.
 * StandinServer starts once for the class.
 */
package com.ws.activities;

import static org.junit.Assert.assertEquals;

import com.ws.FactoryCall;
import com.ws.activities.Test.ActivitiesTest;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.activities.bean.*;
import com.ws.stubs.StandinServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The activity services through the factory with ActivitiesTest's config. */
public class ActivitiesJobsTest {

	@BeforeClass
	public static void standins() throws Exception {
		StandinServer.start();
	}

	/**
	 * A cast at the caller that does not match the returned bean fails with ClassCastException,
	 * not with an assertion.
	 */
	static Object call(String service, AbstractRequestBean bean) {
		return FactoryCall.call(ActivitiesTest.setServiceConfigModel(), service, bean).getResponseBean();
	}

	@Test
	public void contentLookups() {
		ActivitiesRequestBean es = new ActivitiesRequestBean();
		es.setCountryCode("ES");
		// get(1) is the second destination map for country "ES"; its "code" entry is compared.
		assertEquals("ESD2", ((ActivitiesDestinationRespBean) call("destination", es)).getDestinations().get(1).get("code"));
		ActivitiesRequestBean multi = new ActivitiesRequestBean();
		// Activity codes are sent as a list of maps from activity code to a list of further codes;
		// here one map, "E-A" to ["M1"], and the first content entry of the reply must echo "E-A".
		HashMap<String, List<String>> codes = new HashMap<String, List<String>>();
		codes.put("E-A", Arrays.asList("M1"));
		multi.setActivityCodes(Arrays.asList(codes));
		assertEquals("E-A", ((ActivitiesSearchResponseBean) call("searchMulti", multi)).getActivitiesContentResp().get(0).getActivityCode());
		assertEquals("Euro", ((ActivitiesCurrenciesRespBean) call("currency", new ActivitiesRequestBean())).getCurrencies().get(0).get("name"));
	}

	@Test
	public void searchDetailAndPickups() {
		ActivitiesSearchRequestBean search = new ActivitiesSearchRequestBean();
		search.setFromDate("25/10/2017");
		search.setToDate("28/10/2017");
		ActivitiesFilterBean filter = new ActivitiesFilterBean();
		filter.setFilterType("destination");
		filter.setFilterValue("MCO");
		search.setFilter(Arrays.asList(filter));
		ActivitiesBean found = ((ActivitiesSearchResponseBean) call("searchActivities", search)).getActivitiesList().get(0);
		assertEquals("E-MCO-01", found.getActivityCode());
		// The activity's price must equal the amount on its second pax entry, both parsed as
		// floats and compared with zero tolerance.
		assertEquals(Float.parseFloat(found.getPaxDetail().get(1).getAmount()), Float.parseFloat(found.getPrice()), 0);
		ActivitiesSearchRequestBean detail = new ActivitiesSearchRequestBean();
		detail.setFromDate("28/06/2017");
		detail.setToDate("30/06/2017");
		detail.setActivityCode("E-U10-DSCVCOVE");
		detail.setPaxAges(Arrays.asList("20", "20"));
		ActivitiesDetailResponseBean d = (ActivitiesDetailResponseBean) call("activityDetail", detail);
		assertEquals("E-U10-DSCVCOVE", d.getActivityCode());
		ActivityPickupReqBean pickup = new ActivityPickupReqBean();
		pickup.setPickupRetrievalKey("k1");
		pickup.setFromDate("28/06/2017");
		pickup.setToDate("30/06/2017");
		pickup.setHotelCode("183273");
		ActivityPickUpDetails p = ((ActivityPickupRespBean) call("activityPickups", pickup)).getPickUpDetails().get(0);
		assertEquals("183273", p.getHotelCode());
		assertEquals(2, p.getPaxDetails().size());
	}

	/**
	 * Builds an activity with one adult pax per given age, all with the same name; the rate key
	 * joins the code, fixed dates and 40 with '~', e.g. act("A1", "30") gives
	 * "A1~2017-06-28~2017-06-30~40"; no ages gives an empty pax list.
	 */
	static ActivitiesBean act(String code, String... ages) {
		ActivitiesBean a = new ActivitiesBean();
		a.setActivityCode(code);
		a.setRateKey(code + "~2017-06-28~2017-06-30~40");
		a.setFromDate("2017-06-28");
		a.setToDate("2017-06-30");
		List<ActivitiesPaxDetailsBean> paxes = new ArrayList<ActivitiesPaxDetailsBean>();
		for (String age : ages) {
			ActivitiesPaxDetailsBean pax = new ActivitiesPaxDetailsBean();
			pax.setPaxAge(age);
			pax.setPaxName("Ann");
			pax.setPaxSurname("Lee");
			pax.setPaxType("ADULT");
			paxes.add(pax);
		}
		a.setPaxDetail(paxes);
		return a;
	}

	/**
	 * Wraps the activities into a booking under the given reference (null for a new booking) and
	 * sends it to the named service; the varargs go into a mutable ArrayList copy.
	 */
	static ActivitiesBookingConfirmResponseBean book(String service, String ref, ActivitiesBean... acts) {
		ActivitiesBookingRequestBean b = new ActivitiesBookingRequestBean();
		b.setBookingReference(ref);
		b.setHoldername("Ann");
		b.setHoldersurname("Lee");
		b.setClientReference("C1");
		b.setActivities(new ArrayList<ActivitiesBean>(Arrays.asList(acts)));
		return (ActivitiesBookingConfirmResponseBean) call(service, b);
	}

	@Test
	public void bookingLifecycle() {
		// Totals move by 40 per pax: three pax over A1 and A2 give 120.0, adding A3 with two pax
		// gives 200.0, cutting A3 to one pax gives 160.0, and removing A3 returns to 120.0.
		ActivitiesBookingConfirmResponseBean c = book("bookingConfirm", null, act("A1", "30", "31"), act("A2", "40"));
		assertEquals("120.0", c.getTotal());
		assertEquals(2, c.getActivitiesContentResp().size());
		String ref = c.getReference();
		assertEquals("200.0", book("addBooking", ref, act("A3", "20", "21")).getTotal());
		assertEquals("160.0", book("modifyBooking", ref, act("A3", "20")).getTotal());
		assertEquals("120.0", book("removeBooking", ref, act("A3")).getTotal());
		// Reconfirm sends the reference with no activities.
		assertEquals("CONFIRMED", book("bookingReConfirm", ref).getStatus());
		ActivityBookingDetailReqBean byRef = new ActivityBookingDetailReqBean();
		byRef.setBookingReference(ref);
		assertEquals("120.0", ((ActivityBookingDetailRespBean) call("bookingDetail", byRef)).getTotal());
		byRef = new ActivityBookingDetailReqBean();
		byRef.setBookingReference(ref);
		// Cancelling by reference reports the booking cancelled and the payment code.
		ActivityCancellationRespBean x = (ActivityCancellationRespBean) call("cancellation", byRef);
		assertEquals("CANCELLED", x.getStatus());
		assertEquals("AT_WEB", x.getPaymentCode());
	}

	@Test
	public void unknownReferenceGetsSupplierError() {
		ActivityBookingDetailReqBean byRef = new ActivityBookingDetailReqBean();
		byRef.setBookingReference("235-3900213");
		assertEquals("BOOKING_NOT_FOUND", ((ActivityBookingDetailRespBean) call("bookingDetail", byRef)).getErrorCode());
		// For an unknown reference the errors map holds that code as its only key, so the key set
		// prints exactly "[BOOKING_NOT_FOUND]".
		assertEquals("[BOOKING_NOT_FOUND]", book("bookingReConfirm", "235-0").getErrors().keySet().toString());
	}
}
