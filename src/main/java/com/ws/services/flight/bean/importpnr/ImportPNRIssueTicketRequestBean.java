/*
 * Carries the data for issuing tickets on an imported PNR: segments, spPNR, passengers, order id,
 * payment request, BSP commission models, agency details, fare and passenger counts. It declares
 * no methods, so code reaches these fields only through Jackson field binding or reflection.
 * serviceProvider starts as "Amadeus" and keeps that value when the JSON omits the key.
 */
package com.ws.services.flight.bean.importpnr;

import com.ws.client.AgencyProfileInfo;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bsp.bean.BspCommissionModel;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped rather than failing deserialization. No accessors are
 * declared here, so JSON binds the private fields directly.
 */
@JsonAutoDetect(fieldVisibility=Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown=true)
public class ImportPNRIssueTicketRequestBean extends AbstractRequestBean{

	/**
	 * With field detection the JSON key is the field name exactly, so this list must arrive as
	 * OptionSegmentBeanList with a capital O.
	 */
	private ArrayList<OptionSegmentBean> 	OptionSegmentBeanList;
	private String							spPNR;
	private List<Passenger>					passengerList;
	private String 							serviceProvider = "Amadeus";
	private String fbBookingReference;

	private String 							orderId;
	private PaymentRequest paymentRequest;
	private List<BspCommissionModel> 		bspCommissionModelList;

	private String						 agencyCountryId;
	private AgencyProfileInfo agencyProfileInfo;
	private FlightFare					flightFare;
	private int noOfAdults,noOfChilds,noOfInfants;
}
