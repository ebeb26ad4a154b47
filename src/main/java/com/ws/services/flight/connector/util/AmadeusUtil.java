package com.ws.services.flight.connector.util;

import com.ws.payment.bsp.bean.BspCommissionModel;
import com.ws.payment.bsp.bean.BspMarginModel;
import com.ws.payment.bsp.bean.BspMarginRbdModal;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.ws.payment.bsp.bean.BspFareBasisModel;
import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;
import com.ws.services.flight.bean.booking.UpgradeFlightBookingRequestBean;
import org.apache.commons.jxpath.Pointer;

// Date and time conversion helpers and the BSP commission check that applies to one-way,
// round-trip and multi-city bookings.
public class AmadeusUtil {

	/**
	 * Converts datestr from the "from" pattern to the "to" pattern, for example from "yyyy-MM-dd"
	 * to "dd-MM-yyyy", which reorders the three fields. An unparsable string, an invalid pattern
	 * or a null argument yields an empty string, and the error is only logged.
	 */
	public static String changeDateFormat(String from, String to, String datestr) {
		String newdate = "";
		try {
			// A new SimpleDateFormat is made on each call because instances are not thread-safe.
			// Parsing is lenient by default, so an out-of-range day rolls into the next month
			// instead of failing. Trailing text after a matching prefix is ignored.
			SimpleDateFormat dateformat = new SimpleDateFormat(from);
			Date date = dateformat.parse(datestr);
			dateformat = new SimpleDateFormat(to);
			newdate = dateformat.format(date);
		} catch (Exception ex) {
			CallLog.error(5,
					"Error in date parsing while getting availability in Amadeus = :" + ex);
			CallLog.printStackTrace(5, ex);
		}
		return newdate;
	}

	/**
	 * Returns null when datestr cannot be parsed with the given pattern, so callers must test for
	 * null before comparing the date.
	 */
	public static Date getDateObject(String from, String datestr) {
		Date date = null;
		try {
			SimpleDateFormat dateformat = new SimpleDateFormat(from);
			date = dateformat.parse(datestr);
		} catch (Exception ex) {
			CallLog.error(5,
					"Error in date parsing while getDateObject Amadeus = :" + ex);
			CallLog.printStackTrace(5, ex);
		}
		return date;
	}

	/**
	 * Turns a time such as "0920" into "09:20" when both format arguments are empty.
	 */
	public static String changeTimeFormatAmadeus(String from, String to, String timestr) {
		// Returns "" unless both format arguments are empty. Any other pattern pair is not
		// handled.
		String newtime = "";
		try {
			if (from.length() == 0 && to.length() == 0) {
				// Only the first four characters are read: "1435" and "14359" both give "14:35". A
				// string shorter than four characters throws before the assignment, so the method
				// returns "".
				newtime = timestr.substring(0, 2) + ":" + timestr.substring(2, 4);
			}
		} catch (Exception ex) {
			CallLog.error(5,
					"Error in date parsing while changeTimeFormatAmadeus Amadeus = :" + ex);
			CallLog.printStackTrace(5, ex);
		}
		return newtime;
	}

	/**
	 * Checks whether BSP commission is applicable on the flight booking. The check is
	 * based on the minimum RBD percentage or amount: among the booking classes of the
	 * flight that qualify, only the one with the lowest RBD percentage or amount is
	 * stored in the payment request, which applies the margin as commission for the
	 * travel agency.
	 *
	 * @param requestBookingBean
	 * @param amadeusCredentials
	 */
	public void checkBSPCommissionApplicable(FlightBookingRequestBean requestBookingBean,
			Map<String, String> amadeusCredentials) {
		// This log line runs outside the try block, so a null booking bean or credentials map
		// throws to the caller instead of being logged.
		CallLog.error(5,
				"checkBSPCommissionApplicable Booking Reference Id -" + requestBookingBean.getFbBookingReference()
						+ " Ticketing PCC ID = " + amadeusCredentials.get("PCC_ID"));
		// Any exception further down is logged and swallowed. Payment request fields written
		// before the failure stay set, and the caller receives no signal.
		try {
			List<BspCommissionModel> bspCommissionList = requestBookingBean.getBspCommissionModelList();
			if (bspCommissionList != null) {
				CallLog.info(5, "bspCommissionList size -> " + bspCommissionList.size());
			}
			// Commissions computed from a percentage pass through this two-decimal pattern. Flat
			// amounts are written as configured, without rounding.
			NumberFormat numberFormat = new DecimalFormat("0.00");
			// Nothing is computed unless PCC_ID is present and non-empty and the booking carries a
			// commission list. An empty list runs the loops without filling any slot.
			if (amadeusCredentials.get("PCC_ID") != null && !amadeusCredentials.get("PCC_ID").equals("")
					&& bspCommissionList != null) {
				// The trip type is matched ignoring case against the toString of
				// ParamMappingUtil.TripType values. Any other trip type leaves the payment request
				// untouched, and a null trip type throws into the catch below.
				if (requestBookingBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
					CallLog.info(5, "inside checkBSPCommissionApplicable oneway case");
					// There are nine slots, one for each scope (airport, city, country) and
					// passenger group (adult, child, both). Each slot has a found flag here, plus
					// the qualifying model, its RBD value and its RBD class declared below.
					boolean isAdultAirportBSPFound = false;
					boolean isAdultCityBSPFound = false;
					boolean isAdultCountryBSPFound = false;
					boolean isChildAirportBSPFound = false;
					boolean isChildCityBSPFound = false;
					boolean isChildCountryBSPFound = false;
					boolean isBothAirportBSPFound = false;
					boolean isBothCityBSPFound = false;
					boolean isBothCountryBSPFound = false;
					BspCommissionModel adultAirportBSPModel = null;
					BspCommissionModel adultCityBSPModel = null;
					BspCommissionModel adultCountryBSPModel = null;
					BspCommissionModel childAirportBSPModel = null;
					BspCommissionModel childCityBSPModel = null;
					BspCommissionModel childCountryBSPModel = null;
					BspCommissionModel bothAirportBSPModel = null;
					BspCommissionModel bothCityBSPModel = null;
					BspCommissionModel bothCountryBSPModel = null;
					// isAdultBSPFound, isChildBSPFound and isBothBSPFound summarise their group
					// across all three scopes. The apply step below tests both the summary and the
					// per-scope flags.
					boolean isAdultExist = false;
					boolean isChildExist = false;
					boolean isAdultBSPFound = false;
					boolean isChildBSPFound = false;
					boolean isBothBSPFound = false;
					// A slot's value stays 0 until the slot is filled, and it is read only when
					// the slot's found flag is true.
					double validRBDPerORAmountForAdultAirport = 0;
					double validRBDPerORAmountForChildAirport = 0;
					double validRBDPerORAmountForBothAirport = 0;
					double validRBDPerORAmountForAdultCity = 0;
					double validRBDPerORAmountForChildCity = 0;
					double validRBDPerORAmountForBothCity = 0;
					double validRBDPerORAmountForAdultCountry = 0;
					double validRBDPerORAmountForChildCountry = 0;
					double validRBDPerORAmountForBothCountry = 0;
					String validRBDAdultAirport = null;
					String validRBDChildAirport = null;
					String validRBDBothAirport = null;
					String validRBDAdultCity = null;
					String validRBDChildCity = null;
					String validRBDBothCity = null;
					String validRBDAdultCountry = null;
					String validRBDChildCountry = null;
					String validRBDBothCountry = null;

					// Only adults and children are counted. A booking with neither makes every
					// model fail the passenger test, and nothing is written to the payment
					// request.
					if (requestBookingBean.getNoOfAdults() > 0) {
						isAdultExist = true;
					}
					if (requestBookingBean.getNoOfChilds() > 0) {
						isChildExist = true;
					}
					boolean isMultiCarrier = false;
					Set<String> airlineSet = new HashSet<String>();
					String platingCarrier = requestBookingBean.getOnwardFlightOption().getPlatingCarrier();
					List<FlightLegs> flightLegs = requestBookingBean.getOnwardFlightOption().getFlightlegs();
					if (flightLegs != null && flightLegs.size() > 0) {
						for (FlightLegs leg : flightLegs) {
							// A leg makes the itinerary multi-carrier when its marketing carrier
							// differs, ignoring case, from its operating airline or from the
							// plating carrier. The scan stops at the first such leg. A null or
							// empty leg list leaves the itinerary single-carrier.
							if (leg.getCarrier().equalsIgnoreCase(leg.getOperatedByAirline())
									&& leg.getCarrier().equalsIgnoreCase(platingCarrier)) {
								airlineSet.add(leg.getCarrier());
							} else {
								isMultiCarrier = true;
								airlineSet.add(leg.getCarrier());
								break;
							}
						}
					}
					CallLog.info(5,
							"Oneway Before isMultiCarrier = " + isMultiCarrier + " || airlineSet = " + airlineSet);
					if (isMultiCarrier == false) {
						if (airlineSet.size() > 1) {
							isMultiCarrier = true;
						}
					}
					CallLog.info(5,
							"Oneway After PlatingCarrier = " + requestBookingBean.getOnwardFlightOption()
									.getPlatingCarrier() + " || isMultiCarrier = " + isMultiCarrier);
					// Journey types are shared between trip types. 1 is accepted only for one-way,
					// 4 also for round trips, 5 also for multi-city, and 7 for all three. Changing
					// one of these lists changes which rules a shared type reaches.
					for (BspCommissionModel eachBSPModel : bspCommissionList) {
						CallLog.info(5, "TicketPccId = " + eachBSPModel.getTicketPccId());
						CallLog.info(5,
								"BSP Airline = " + eachBSPModel.getAirlineName() + " || PlatingCarrier = "
										+ requestBookingBean.getOnwardFlightOption().getPlatingCarrier());
						// The first filter below is the result of isMultipleCarrierAllowed, given
						// this itinerary's multi-carrier result and the model. A model it rejects
						// is skipped before any date or RBD check.
						boolean isMultiCarrierAllowed = isMultipleCarrierAllowed(isMultiCarrier, eachBSPModel);
						CallLog.info(5, "isMultiCarrierAllowed = " + isMultiCarrierAllowed);
						// The amount declared below starts at 1000000.00, so the first configured
						// positive RBD amount replaces it. Because the comparison is strict, an
						// amount of 1000000.00 or more never replaces it and never counts as
						// found, which leaves the model unqualified unless another leg matches a
						// lower row.
						String qualifiedRBD = "";// stores qualified rbd on which BSP is applicable
						// stores the rbd per or amount of the qualified rbd on which the BSP is applicable
						Double applicableRBDPerORAmount = 1000000.00;
						// These flags are reset for every model, so one model's rejection does not
						// carry over to the next. They are not reset between the scopes of the
						// same model.
						boolean breakLoop = false;// to control looping of RBD
						// true if RBD amount is not defined and rbdPerORAmount will be zero
						boolean isRBDPerAmountNotDefined = false;
						// false means no RBD is applicable to qualify the BSP case
						boolean isRBDPerAmountFound = false;
						// Holds the first margin entry for the scope being checked. Its RBD rows
						// are read only after the cabin check has found the entry.
						BspMarginModel bspMarginModel = null;
						// A model is examined only when every test holds. isMultipleCarrierAllowed
						// must accept it for this itinerary, and its PCC must equal the ticketing
						// PCC ignoring case. Its journey type must be 1, 4, 5 or 7, and its
						// airline must equal the plating carrier ignoring case. It must also cover
						// at least one passenger type present in the booking. The tests
						// short-circuit left to right, so a model failing an early one is not read
						// further.
						if (isMultiCarrierAllowed
								&& String.valueOf(eachBSPModel.getTicketPccId()).equalsIgnoreCase(amadeusCredentials.get("PCC_ID"))
								&& ((eachBSPModel.getJourneyType().intValue() == 1)
										|| (eachBSPModel.getJourneyType().intValue() == 4)
										|| (eachBSPModel.getJourneyType().intValue() == 5)
										|| (eachBSPModel.getJourneyType().intValue() == 7))
								&& eachBSPModel.getAirlineName()
										.equalsIgnoreCase(requestBookingBean.getOnwardFlightOption().getPlatingCarrier())
								&& (((eachBSPModel.isHasAdult()) && (isAdultExist))
										|| ((eachBSPModel.isHasChild()) && (isChildExist)))) {
							// The dd-MM-yyyy string holds only the day, so the date parsed back
							// from it has no time of day. The ticketing window is therefore
							// compared by calendar day, not by the current hour.
							Date ticketingDate = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
							String ticketingDateStr = sdf.format(ticketingDate);
							CallLog.info(5, "ticketingDateStr = " + ticketingDateStr);
							ticketingDate = AmadeusResponseUtil.getDateObject("dd-MM-yyyy", ticketingDateStr);
							CallLog.info(5, "ticketing Date without Time Part = " + ticketingDate);
							// date from which this case is valid for ticketing
							Date ticketingValidFrom = eachBSPModel.getTktFrmDate();
							// date to which this case is valid for ticketing
							Date ticketingValidTo = eachBSPModel.getTktToDate();
							CallLog.info(5, "ticketingValidFrom = " + ticketingValidFrom);
							CallLog.info(5, "ticketingValidTo = " + ticketingValidTo);
							// The ticketing result must hold together with the journey date result
							// before any scope is examined. A failed ticketing window still runs
							// the journey date checks, but their result is not used.
							boolean isTicketDateValid = compareDateValidity(ticketingValidFrom, ticketingValidTo,
									ticketingDate);
							CallLog.info(5, "isTicketDateValid = " + isTicketDateValid);

							String journeyDateStr = "";// has journey date in string format
							Date journeyDate;// journey date of type date from journeyDateStr
							Date outBoundFromDate;
							Date outBoundToDate;
							Date outBoundBlackoutFromDate;
							Date outBoundBlackoutToDate;
							// This starts true so that a model with no outbound range and no
							// blackout accepts any onward date.
							boolean isJourneyDateValid = true;
							// The outbound range is applied only when both of its ends are set. A
							// model with either end missing accepts any onward date.
							if (eachBSPModel.getOutBFrmDate() != null && eachBSPModel.getOutBToDate() != null) {
								journeyDateStr = requestBookingBean.getOnwardDate();
								CallLog.info(5, "journeyDateStr = " + journeyDateStr);
								// The onward date is expected as yyyy-MM-dd, while the ticketing
								// date above uses dd-MM-yyyy.
								journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
								CallLog.info(5, "journeyDate = " + journeyDate);
								outBoundFromDate = eachBSPModel.getOutBFrmDate();
								outBoundToDate = eachBSPModel.getOutBToDate();
								CallLog.info(5, "outBoundFromDate = " + outBoundFromDate);
								CallLog.info(5, "outBoundToDate = " + outBoundToDate);
								isJourneyDateValid = compareDateValidity(outBoundFromDate, outBoundToDate,
										journeyDate);
								CallLog.info(5,
										"Outbound Range isJourneyDateValid = " + isJourneyDateValid);
							}
							// The blackout runs after the range and can only turn a valid date
							// invalid. The same call whose true result makes the date valid for
							// the range above makes it invalid here. A date inside the blackout
							// therefore rejects the model even when it also lies inside the
							// outbound range.
							if (eachBSPModel.getBlackOutBStartDate() != null
									&& eachBSPModel.getBlackOutBEndDate() != null) {
								journeyDateStr = requestBookingBean.getOnwardDate();
								CallLog.info(5, "journeyDateStr = " + journeyDateStr);
								journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
								CallLog.info(5, "journeyDate = " + journeyDate);
								outBoundBlackoutFromDate = eachBSPModel.getBlackOutBStartDate();
								outBoundBlackoutToDate = eachBSPModel.getBlackOutBEndDate();
								CallLog.info(5,
										"outBound Blackout FromDate = " + outBoundBlackoutFromDate);
								CallLog.info(5,
										"outBound Blackout ToDate = " + outBoundBlackoutToDate);
								if (compareDateValidity(outBoundBlackoutFromDate, outBoundBlackoutToDate,
										journeyDate)) {
									isJourneyDateValid = false;
								}
								CallLog.info(5,
										"Outbound BlackOut Range isJourneyDateValid = " + isJourneyDateValid);
							}
							CallLog.info(5, "finally isJourneyDateValid = " + isJourneyDateValid);
							CallLog.info(5,
									"origin airport = " + requestBookingBean.getOnwardFlightOption().getOrigin());
							CallLog.info(5,
									"destination airport = " + requestBookingBean.getOnwardFlightOption().getDestination());
							if (isTicketDateValid && isJourneyDateValid) {
								// Airport, city and country BSP are each checked for the cabin class, the fare
								// basis codes and the lowest RBD per or amount of the booked classes.
								CallLog.info(5, "isAirportBSPFound = " + eachBSPModel.isAirportBspModal());
								CallLog.info(5, "isCityBSPFound = " + eachBSPModel.isCityBspModal());
								CallLog.info(5,
										"isCourntyBSPFound = " + eachBSPModel.isCountryBspModal());
								// A model can be flagged for more than one scope. Each flagged
								// scope is evaluated in turn and may fill its own slot.
								if (eachBSPModel.isAirportBspModal()) {
									// true means current cabin is mastered under this airport
									boolean isCabinClassMastered = false;
									// Only the first margin entry of the model is read, both for
									// the cabin check and for the RBD rows, and later entries are
									// ignored. A null or empty margin list leaves the cabin
									// unmatched, so this scope cannot qualify.
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5, "cabinClass = " + cabinClass);
										// The cabin name from the onward fare must equal ECONOMY,
										// BUSINESS, FIRST CLASS or PREMIUM ECONOMY ignoring case,
										// and the margin entry's flag for that cabin must be set.
										// Any other cabin name never matches.
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5, "Airport isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(
											requestBookingBean.getOnwardFlightOption().getFlightlegs(), eachBSPModel,requestBookingBean.getFbBookingReference());
									CallLog.info(5,
											"Airport isAllFareBasisFound = " + isAllFareBasisFound);
									// The model must also pass isAllFareBasisCodeFound for the
									// onward legs. Only when the cabin and the fare basis both
									// hold are the RBD rows scanned. Otherwise the scan flags keep
									// their values and this scope stays unqualified unless an
									// earlier scope of the same model already set them.
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : requestBookingBean.getOnwardFlightOption()
												.getFlightlegs()) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												// The leg's booking class is trimmed and compared
												// with the row's class ignoring case. A leg whose
												// class has no row is skipped and does not block the
												// model. A class listed in several rows is compared
												// against each of them, so the lowest positive one
												// is kept unless one of those rows is null or zero.
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													// A matching row with a null or zero amount rejects
													// the whole model for this scope, even when other
													// legs carry positive amounts. It sets the amount to
													// zero, marks it as not defined and stops the scan.
													// Example: legs booked in Y and M with rows Y = 5
													// and M = 0 give no BSP in either leg order. Rows Y
													// = 5 and M = 3 give 3 on class M.
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															// The stored class is the leg's booking class as
															// received, without the trim used for matching. On a
															// tie the strict comparison above keeps the class of
															// the earlier leg.
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											// The leg loop needs its own test of the flag because
											// the break above leaves only the row loop.
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"Airport Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									// The amount, the qualified class and the three scan flags are
									// declared once per commission model, so they carry over from
									// the airport block into the city and country blocks of the
									// same model. A later block can only lower the value an
									// earlier block found, and it may report the value and class
									// found there. A null or zero amount met in an earlier block
									// also stops the later blocks from qualifying. A negative
									// amount passes the null and zero test in the scan but fails
									// the final greater-than-zero test here, so it never
									// qualifies.
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										CallLog.info(5, "Airport BSP Qualified");
										// The shared slot is checked first. It is filled only when
										// the model covers both passenger types and both travel. A
										// model covering both with only adults on board fills the
										// adult slot, and with only children on board the child
										// slot. A later model in the list that qualifies for the
										// same slot overwrites this one, so across models the last
										// qualifying entry wins, not the lowest. The lowest-value
										// rule holds only among the booking classes of one model.
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothAirportBSPFound = true;
											isBothBSPFound = true;
											bothAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForBothAirport = applicableRBDPerORAmount;
											validRBDBothAirport = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultAirportBSPFound = true;
											isAdultBSPFound = true;
											adultAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultAirport = applicableRBDPerORAmount;
											validRBDAdultAirport = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildAirportBSPFound = true;
											isChildBSPFound = true;
											childAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForChildAirport = applicableRBDPerORAmount;
											validRBDChildAirport = qualifiedRBD;
										}
									}
								}
								if (eachBSPModel.isCityBspModal()) {
									// true means current cabin is mastered under this city
									boolean isCabinClassMastered = false;
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5, "cabinClass = " + cabinClass);
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5, "City isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(
											requestBookingBean.getOnwardFlightOption().getFlightlegs(), eachBSPModel,requestBookingBean.getFbBookingReference());
									CallLog.info(5, "City isAllFareBasisFound = " + isAllFareBasisFound);
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : requestBookingBean.getOnwardFlightOption()
												.getFlightlegs()) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"City Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										CallLog.info(5, "City BSP Qualified");
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothCityBSPFound = true;
											isBothBSPFound = true;
											bothCityBSPModel = eachBSPModel;
											validRBDPerORAmountForBothCity = applicableRBDPerORAmount;
											validRBDBothCity = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultCityBSPFound = true;
											isAdultBSPFound = true;
											adultCityBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultCity = applicableRBDPerORAmount;
											validRBDAdultCity = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildCityBSPFound = true;
											isChildBSPFound = true;
											childCityBSPModel = eachBSPModel;
											validRBDPerORAmountForChildCity = applicableRBDPerORAmount;
											validRBDChildCity = qualifiedRBD;
										}
									}
								}
								if (eachBSPModel.isCountryBspModal()) {
									// true means current cabin is mastered under this country
									boolean isCabinClassMastered = false;
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5, "cabinClass = " + cabinClass);
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5,
											"Country isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(
											requestBookingBean.getOnwardFlightOption().getFlightlegs(), eachBSPModel,requestBookingBean.getFbBookingReference());
									CallLog.info(5,
											"Country isAllFareBasisFound = " + isAllFareBasisFound);
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : requestBookingBean.getOnwardFlightOption()
												.getFlightlegs()) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"Country Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothCountryBSPFound = true;
											isBothBSPFound = true;
											bothCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForBothCountry = applicableRBDPerORAmount;
											validRBDBothCountry = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultCountryBSPFound = true;
											isAdultBSPFound = true;
											adultCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultCountry = applicableRBDPerORAmount;
											validRBDAdultCountry = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildCountryBSPFound = true;
											isChildBSPFound = true;
											childCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForChildCountry = applicableRBDPerORAmount;
											validRBDChildCountry = qualifiedRBD;
										}
									}
								}
							}
						}
					}
					CallLog.info(5, "finally isAdultBSPFound = " + isAdultBSPFound);
					CallLog.info(5, "finally isAdultAirportBSPFound = " + isAdultAirportBSPFound);
					CallLog.info(5, "finally isAdultCityBSPFound = " + isAdultCityBSPFound);
					CallLog.info(5,
							"finally isAdultCountryBSPFound = " + isAdultCountryBSPFound);
					CallLog.info(5, "finally isChildBSPFound = " + isChildBSPFound);
					CallLog.info(5, "finally isChildAirportBSPFound = " + isChildAirportBSPFound);
					CallLog.info(5, "finally isChildCityBSPFound = " + isChildCityBSPFound);
					CallLog.info(5,
							"finally isChildCountryBSPFound = " + isChildCountryBSPFound);
					CallLog.info(5, "finally isBothBSPFound = " + isBothBSPFound);
					CallLog.info(5, "finally isBothAirportBSPFound = " + isBothAirportBSPFound);
					CallLog.info(5, "finally isBothCityBSPFound = " + isBothCityBSPFound);
					CallLog.info(5, "finally isBothCountryBSPFound = " + isBothCountryBSPFound);

					// Both flags start false and are set only when adults and children travel
					// together. isForBothBSPApplied then decides whether the adult-only and
					// child-only sections below are skipped.
					boolean isAdultChildBothInJourney = false;
					boolean isForBothBSPApplied = false;
					if (isAdultExist && isChildExist) {
						isAdultChildBothInJourney = true;
						// When both types travel and a shared model qualified, one rate, one
						// commission basis and one ticket designator are applied to adults and
						// children alike.
						if (isBothBSPFound) {
							isForBothBSPApplied = true;
							// Only one shared case is written. The scope order is airport, then
							// city, then country, and a lower value in a later scope does not
							// change that choice.
							if (isBothAirportBSPFound || isBothCityBSPFound || isBothCountryBSPFound) {
								// BSP applied for both adult and child
								if (isBothAirportBSPFound && bothAirportBSPModel != null) {
									CallLog.info(5,
											"Oneway isBothAirportBSPFound Valid RBD = " + validRBDBothAirport);
									CallLog.info(5, "Oneway isBothAirportBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothAirport);
									// This reads the first margin entry of the chosen model, the
									// same position the qualification step used, so the amount
									// type and fare type belong to the value stored for this slot.
									List<BspMarginModel> bspMarginModelList = bothAirportBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Oneway isBothAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Oneway isBothAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									// Amount type 0 means the stored RBD value is a percentage of
									// a fare. Any other amount type means the value itself is
									// written as the commission amount.
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothAirport);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothAirport);
										// Fare type 0 takes the percentage of base fare plus tax
										// and records commission-on 0. Any other fare type takes
										// base fare alone and records 1. The flat-amount branch
										// below records 2.
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											// Example: an adult base fare of 1000 with tax of 250
											// at 5 percent gives (1250 × 5) / 100 = 62.5, which
											// stays 62.5 after rounding to two places.
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothAirport) / 100;
											// DecimalFormat rounds half-even by default, so a raw
											// commission of 0.125 is stored as 0.12, not 0.13.
											// parseDouble reads the text back only when the
											// default locale writes a dot as the decimal
											// separator. A comma makes it throw, and the outer
											// catch then ends the check with the fields written so
											// far left in place.
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											// The ticket designator comes from the chosen
											// commission model, not from its margin entry, and the
											// child side receives the same value.
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											// Example: a child base fare of 600 with tax of 150 at
											// 5 percent gives (750 × 5) / 100 = 37.5.
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothAirport) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											// Example: an adult base fare of 1000 at 5 percent
											// gives 50.0. Tax is left out on this branch.
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothAirport) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothAirport) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothAirport);
										// The RBD value is written as the commission without
										// rounding and without any fare lookup. Percentage is set
										// to 0.0 and commission-on to 2 to mark a flat amount.
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothAirport);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
												bothAirportBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest().setChildTicketDesignator(
												bothAirportBSPModel.getTicketDesignator());
									}
								} else if (isBothCityBSPFound && bothCityBSPModel != null) {
									CallLog.info(5,
											"Oneway isBothCityBSPFound Valid RBD = " + validRBDBothCity);
									CallLog.info(5, "Oneway isBothCityBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothCity);
									List<BspMarginModel> bspMarginModelList = bothCityBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Oneway isBothCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Oneway isBothCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothCity);
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothCity) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothCity) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothCity) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothCity) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest()
												.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
									}
								} else if (isBothCountryBSPFound && bothCountryBSPModel != null) {
									CallLog.info(5,
											"Oneway isBothCountryBSPFound Valid RBD = " + validRBDBothCountry);
									CallLog.info(5, "Oneway isBothCountryBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothCountry);
									List<BspMarginModel> bspMarginModelList = bothCountryBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Oneway isBothCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Oneway isBothCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothCountry);
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothCountry) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothCountry) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothCountry) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothCountry) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
												bothCountryBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest().setChildTicketDesignator(
												bothCountryBSPModel.getTicketDesignator());
									}
								}
							}
						}
					}

					CallLog.info(5, "Oneway isAdultExist = " + isAdultExist);
					CallLog.info(5, "Oneway isAdultChildBothInJourney = " + isAdultChildBothInJourney);
					CallLog.info(5, "Oneway isForBothBSPApplied = " + isForBothBSPApplied);
					// The adult-only case applies when adults travel, no shared case was applied,
					// and an adult slot was filled in any scope. Shared cases are absent when
					// there are no children, or when children travel but no model covering both
					// qualified. Once a shared case has been applied, filled adult slots are
					// ignored.
					if ((((isAdultExist) && (isAdultChildBothInJourney) && (!isForBothBSPApplied))
							|| ((isAdultExist) && (!isAdultChildBothInJourney)))
							&& (isAdultBSPFound)
							&& ((isAdultAirportBSPFound) || (isAdultCityBSPFound) || (isAdultCountryBSPFound))) {
						// Scope priority is airport, then city, then country. The first filled
						// slot is applied and the other two are ignored, whatever their values.
						if (isAdultAirportBSPFound && adultAirportBSPModel != null) {
							CallLog.info(5, "Oneway isAdultAirportBSPFound Valid RBD = " + validRBDAdultAirport);
							CallLog.info(5, "Oneway isAdultAirportBSPFound AmountORPer = "
									+ validRBDPerORAmountForAdultAirport);
							List<BspMarginModel> bspMarginModelList = adultAirportBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Oneway isAdultAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Oneway isAdultAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							// The amount type of the adult slot's first margin entry decides
							// between a percentage and a flat amount, as in the shared case.
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultAirport);
								// Fare type 0 uses the adult base fare plus tax, and any other
								// fare type uses the base fare alone.
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultAirport) / 100;
									// The same two-decimal half-even rounding applies, for example
									// 0.125 becomes 0.12.
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultAirport) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultAirport);
								// The flat adult amount is written unrounded, with the percentage
								// set to 0.0 and commission-on set to 2.
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
							}
						} else if (isAdultCityBSPFound && adultCityBSPModel != null) {
							CallLog.info(5, "Oneway isAdultCityBSPFound Valid RBD = " + validRBDAdultCity);
							CallLog.info(5,
									"Oneway isAdultCityBSPFound AmountORPer = " + validRBDPerORAmountForAdultCity);
							List<BspMarginModel> bspMarginModelList = adultCityBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Oneway isAdultCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Oneway isAdultCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultCity);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultCity) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultCity) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultCity);
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
							}
						} else if (isAdultCountryBSPFound && adultCountryBSPModel != null) {
							CallLog.info(5,
									"Oneway isAdultCountryBSPFound Valid RBD = " + validRBDAdultCountry);
							CallLog.info(5,
									"Oneway isAdultCountryBSPFound AmountORPer = " + validRBDPerORAmountForAdultCountry);
							List<BspMarginModel> bspMarginModelList = adultCountryBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Oneway isAdultCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Oneway isAdultCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultCountry);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultCountry) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultCountry) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultCountry);
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
							}
						}
					}
					CallLog.info(5, "Oneway isChildExist = " + isChildExist);
					CallLog.info(5, "Oneway isAdultChildBothInJourney = " + isAdultChildBothInJourney);
					CallLog.info(5, "Oneway isForBothBSPApplied = " + isForBothBSPApplied);
					// The child-only case mirrors the adult rule. Children must travel, no shared
					// case may have been applied, and a child slot must be filled in some scope.
					// Filled child slots are ignored once a shared case has been applied.
					if ((((isChildExist) && (isAdultChildBothInJourney) && (!isForBothBSPApplied))
							|| ((isChildExist) && (!isAdultChildBothInJourney)))
							&& (isChildBSPFound)
							&& ((isChildAirportBSPFound) || (isChildCityBSPFound) || (isChildCountryBSPFound))) {
						// Child slots follow the same scope priority as adults: airport, then
						// city, then country.
						if (isChildAirportBSPFound && childAirportBSPModel != null) {
							CallLog.info(5, "Oneway isChildAirportBSPFound Valid RBD = " + validRBDChildAirport);
							CallLog.info(5, "Oneway isChildAirportBSPFound AmountORPer = "
									+ validRBDPerORAmountForChildAirport);
							List<BspMarginModel> bspMarginModelList = childAirportBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Oneway isChildAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Oneway isChildAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							// The amount type of the child slot's first margin entry decides
							// between a percentage and a flat amount.
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildAirport);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									// Example: a child total fare of 750 at 4 percent gives (750 ×
									// 4) / 100 = 30.0.
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildAirport) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildAirport) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildAirport);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
							}
						} else if (isChildCityBSPFound && childCityBSPModel != null) {
							CallLog.info(5, "Oneway isChildCityBSPFound Valid RBD = " + validRBDChildCity);
							CallLog.info(5,
									"Oneway isChildCityBSPFound AmountORPer = " + validRBDPerORAmountForChildCity);
							List<BspMarginModel> bspMarginModelList = childCityBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Oneway isChildCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Oneway isChildCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildCity);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildCity) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildCity) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildCity);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
							}
						} else if (isChildCountryBSPFound && childCountryBSPModel != null) {
							CallLog.info(5,
									"Oneway isChildCountryBSPFound Valid RBD = " + validRBDChildCountry);
							CallLog.info(5,
									"Oneway isChildCountryBSPFound AmountORPer = " + validRBDPerORAmountForChildCountry);
							List<BspMarginModel> bspMarginModelList = childCountryBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Oneway isChildCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Oneway isChildCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildCountry);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildCountry) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildCountry) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildCountry);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
							}
						}
					}
				} else if (requestBookingBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
					CallLog.info(5, "inside checkBSPCommissionApplicable RoundTrip case");
					boolean isAdultAirportBSPFound = false;
					boolean isAdultCityBSPFound = false;
					boolean isAdultCountryBSPFound = false;
					boolean isChildAirportBSPFound = false;
					boolean isChildCityBSPFound = false;
					boolean isChildCountryBSPFound = false;
					boolean isBothAirportBSPFound = false;
					boolean isBothCityBSPFound = false;
					boolean isBothCountryBSPFound = false;
					BspCommissionModel adultAirportBSPModel = null;
					BspCommissionModel adultCityBSPModel = null;
					BspCommissionModel adultCountryBSPModel = null;
					BspCommissionModel childAirportBSPModel = null;
					BspCommissionModel childCityBSPModel = null;
					BspCommissionModel childCountryBSPModel = null;
					BspCommissionModel bothAirportBSPModel = null;
					BspCommissionModel bothCityBSPModel = null;
					BspCommissionModel bothCountryBSPModel = null;
					boolean isAdultExist = false;
					boolean isChildExist = false;
					boolean isAdultBSPFound = false;
					boolean isChildBSPFound = false;
					boolean isBothBSPFound = false;
					double validRBDPerORAmountForAdultAirport = 0;
					double validRBDPerORAmountForChildAirport = 0;
					double validRBDPerORAmountForBothAirport = 0;
					double validRBDPerORAmountForAdultCity = 0;
					double validRBDPerORAmountForChildCity = 0;
					double validRBDPerORAmountForBothCity = 0;
					double validRBDPerORAmountForAdultCountry = 0;
					double validRBDPerORAmountForChildCountry = 0;
					double validRBDPerORAmountForBothCountry = 0;
					String validRBDAdultAirport = null;
					String validRBDChildAirport = null;
					String validRBDBothAirport = null;
					String validRBDAdultCity = null;
					String validRBDChildCity = null;
					String validRBDBothCity = null;
					String validRBDAdultCountry = null;
					String validRBDChildCountry = null;
					String validRBDBothCountry = null;

					if (requestBookingBean.getNoOfAdults() > 0) {
						isAdultExist = true;
					}
					if (requestBookingBean.getNoOfChilds() > 0) {
						isChildExist = true;
					}
					boolean isMultiCarrier = false;
					Set<String> airlineSet = new HashSet<String>();
					// The onward option's plating carrier stands for the whole round trip, both in
					// the carrier test below and when matching the model's airline.
					String platingCarrier = requestBookingBean.getOnwardFlightOption().getPlatingCarrier();
					List<FlightLegs> combinedFlightLegs = new ArrayList<>();
					// Both the onward and the return option must carry a leg list.
					// ArrayList.addAll throws on a null collection, and the outer catch then ends
					// the check before anything is written.
					combinedFlightLegs.addAll(requestBookingBean.getOnwardFlightOption().getFlightlegs());
					combinedFlightLegs.addAll(requestBookingBean.getReturnFlightOption().getFlightlegs());
					CallLog.info(5,
							"RoundTrip Airport combinedFlightLegs size = " + combinedFlightLegs.size());
					if (combinedFlightLegs != null && combinedFlightLegs.size() > 0) {
						// Return legs are tested against the onward option's plating carrier. The
						// return option's own plating carrier is not read anywhere in this check.
						for (FlightLegs leg : combinedFlightLegs) {
							if (leg.getCarrier().equalsIgnoreCase(leg.getOperatedByAirline())
									&& leg.getCarrier().equalsIgnoreCase(platingCarrier)) {
								airlineSet.add(leg.getCarrier());
							} else {
								isMultiCarrier = true;
								airlineSet.add(leg.getCarrier());
								break;
							}
						}
					}
					CallLog.info(5,
							"RoundTrip Before isMultiCarrier = " + isMultiCarrier + " || airlineSet = " + airlineSet);
					if (isMultiCarrier == false) {
						if (airlineSet.size() > 1) {
							isMultiCarrier = true;
						}
					}
					CallLog.info(5,
							"RoundTrip After PlatingCarrier = " + requestBookingBean.getOnwardFlightOption()
									.getPlatingCarrier() + " || isMultiCarrier = " + isMultiCarrier);
					// Each model passes the same tests as for one-way, with the round-trip journey
					// types and the extra return-date checks.
					for (BspCommissionModel eachBSPModel : bspCommissionList) {
						CallLog.info(5, "TicketPccId = " + eachBSPModel.getTicketPccId());
						CallLog.info(5,
								"RoundTrip BSP Airline = " + eachBSPModel.getAirlineName() + " || PlatingCarrier = "
										+ requestBookingBean.getOnwardFlightOption().getPlatingCarrier());
						boolean isMultiCarrierAllowed = isMultipleCarrierAllowed(isMultiCarrier, eachBSPModel);
						CallLog.info(5, "RoundTrip isMultiCarrierAllowed = " + isMultiCarrierAllowed);
						String qualifiedRBD = "";// stores qualified rbd on which BSP is applicable
						// stores the rbd per or amount of the qualified rbd on which the BSP is applicable
						Double applicableRBDPerORAmount = 1000000.00;
						boolean breakLoop = false;// to control looping of RBD
						// true if RBD amount is not defined and rbdPerORAmount will be zero
						boolean isRBDPerAmountNotDefined = false;
						// false means no RBD is applicable to qualify the BSP case
						boolean isRBDPerAmountFound = false;
						BspMarginModel bspMarginModel = null;
						// Round trips accept journey types 2, 4, 6 and 7. 2 is round-trip only, 4
						// is shared with one-way, 6 with multi-city, and 7 with both.
						if (isMultiCarrierAllowed
								&& String.valueOf(eachBSPModel.getTicketPccId()).equalsIgnoreCase(amadeusCredentials.get("PCC_ID"))
								&& ((eachBSPModel.getJourneyType().intValue() == 2)
										|| (eachBSPModel.getJourneyType().intValue() == 4)
										|| (eachBSPModel.getJourneyType().intValue() == 6)
										|| (eachBSPModel.getJourneyType().intValue() == 7))
								&& eachBSPModel.getAirlineName()
										.equalsIgnoreCase(requestBookingBean.getOnwardFlightOption().getPlatingCarrier())
								&& (((eachBSPModel.isHasAdult()) && (isAdultExist))
										|| ((eachBSPModel.isHasChild()) && (isChildExist)))) {
							// As for one-way, the date-only string drops the time of day, so the
							// ticketing window is compared by calendar day.
							Date ticketingDate = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
							String ticketingDateStr = sdf.format(ticketingDate);
							CallLog.info(5, "RoundTrip ticketingDateStr = " + ticketingDateStr);
							ticketingDate = AmadeusResponseUtil.getDateObject("dd-MM-yyyy", ticketingDateStr);
							CallLog.info(5,
									"RoundTrip ticketing Date without Time Part = " + ticketingDate);
							// date from which this case is valid for ticketing
							Date ticketingValidFrom = eachBSPModel.getTktFrmDate();
							// date to which this case is valid for ticketing
							Date ticketingValidTo = eachBSPModel.getTktToDate();
							CallLog.info(5, "RoundTrip ticketingValidFrom = " + ticketingValidFrom);
							CallLog.info(5, "RoundTrip ticketingValidTo = " + ticketingValidTo);
							boolean isTicketDateValid = compareDateValidity(ticketingValidFrom, ticketingValidTo,
									ticketingDate);
							CallLog.info(5, "RoundTrip isTicketDateValid = " + isTicketDateValid);
							String journeyDateStr = "";// has journey date in string format
							Date journeyDate;// journey date of type date from journeyDateStr
							Date outBoundFromDate;
							Date outBoundToDate;
							Date outBoundBlackoutFromDate;
							Date outBoundBlackoutToDate;
							boolean isJourneyDateValid = true;
							// This starts true so that a model with no inbound range and no
							// inbound blackout accepts any return date.
							boolean isReturnJourneyDateValid = true;
							// The outbound range and outbound blackout use the onward date. The
							// inbound range and inbound blackout further down use the return date.
							// Both directions must pass.
							if (eachBSPModel.getOutBFrmDate() != null && eachBSPModel.getOutBToDate() != null) {
								journeyDateStr = requestBookingBean.getOnwardDate();
								CallLog.info(5, "onward journeyDateStr = " + journeyDateStr);
								journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
								CallLog.info(5, "onward journeyDate = " + journeyDate);
								outBoundFromDate = eachBSPModel.getOutBFrmDate();
								outBoundToDate = eachBSPModel.getOutBToDate();
								CallLog.info(5, "outBoundFromDate = " + outBoundFromDate);
								CallLog.info(5, "outBoundToDate = " + outBoundToDate);
								isJourneyDateValid = compareDateValidity(outBoundFromDate, outBoundToDate,
										journeyDate);
								CallLog.info(5,
										"Outbound Range isJourneyDateValid = " + isJourneyDateValid);
							}
							if (eachBSPModel.getBlackOutBStartDate() != null
									&& eachBSPModel.getBlackOutBEndDate() != null) {
								journeyDateStr = requestBookingBean.getOnwardDate();
								CallLog.info(5, "onward journeyDateStr = " + journeyDateStr);
								journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
								CallLog.info(5, "onward journeyDate = " + journeyDate);
								outBoundBlackoutFromDate = eachBSPModel.getBlackOutBStartDate();
								outBoundBlackoutToDate = eachBSPModel.getBlackOutBEndDate();
								CallLog.info(5,
										"outBound Blackout FromDate = " + outBoundBlackoutFromDate);
								CallLog.info(5,
										"outBound Blackout ToDate = " + outBoundBlackoutToDate);
								if (compareDateValidity(outBoundBlackoutFromDate, outBoundBlackoutToDate,
										journeyDate)) {
									isJourneyDateValid = false;
								}
								CallLog.info(5,
										"Outbound Range isJourneyDateValid = " + isJourneyDateValid);
							}
							CallLog.info(5,
									"finally isJourneyDateValid = " + isJourneyDateValid);

							// Each inbound test runs only when both of its dates are set on the
							// model. A missing end accepts any return date.
							if (eachBSPModel.getInBFrmDate() != null && eachBSPModel.getInBToDate() != null) {
								journeyDateStr = requestBookingBean.getReturnDate();
								CallLog.info(5, "return journeyDateStr = " + journeyDateStr);
								// The return date is expected as yyyy-MM-dd, like the onward date.
								journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
								CallLog.info(5, "return journeyDate = " + journeyDate);
								Date inBoundFromDate = eachBSPModel.getInBFrmDate();
								Date inBoundToDate = eachBSPModel.getInBToDate();
								CallLog.info(5, "inBoundFromDate = " + inBoundFromDate);
								CallLog.info(5, "inBoundToDate = " + inBoundToDate);
								isReturnJourneyDateValid = compareDateValidity(inBoundFromDate, inBoundToDate,
										journeyDate);
								CallLog.info(5,
										"Inbound Range isReturnJourneyDateValid = " + isReturnJourneyDateValid);
							}
							// As for the outbound side, a true result for the inbound blackout
							// rejects the return date even when it lies inside the inbound range.
							if (eachBSPModel.getBlackInBStartDate() != null && eachBSPModel.getBlackInBEndDate() != null) {
								journeyDateStr = requestBookingBean.getReturnDate();
								CallLog.info(5, "return journeyDateStr = " + journeyDateStr);
								journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
								CallLog.info(5, "return journeyDate = " + journeyDate);
								Date inBoundBlackoutFromDate = eachBSPModel.getBlackInBStartDate();
								Date inBoundBlackoutToDate = eachBSPModel.getBlackInBEndDate();
								CallLog.info(5,
										"inBoundBlackoutFromDate = " + inBoundBlackoutFromDate);
								CallLog.info(5,
										"inBoundBlackoutToDate = " + inBoundBlackoutToDate);
								if (compareDateValidity(inBoundBlackoutFromDate, inBoundBlackoutToDate, journeyDate)) {
									isReturnJourneyDateValid = false;
								}
								CallLog.info(5,
										"Inbound BlackOut Range isReturnJourneyDateValid = " + isReturnJourneyDateValid);
							}
							CallLog.info(5,
									"finally isReturnJourneyDateValid = " + isReturnJourneyDateValid);
							CallLog.info(5,
									"origin airport = " + requestBookingBean.getOnwardFlightOption().getOrigin());
							CallLog.info(5,
									"destination airport = " + requestBookingBean.getOnwardFlightOption().getDestination());

							// The ticketing window, the onward date and the return date must all
							// hold before any scope is examined.
							if (isTicketDateValid && isJourneyDateValid && isReturnJourneyDateValid) {
								// Airport, city and country BSP are each checked for the cabin class, the fare
								// basis codes and the lowest RBD per or amount over onward and return legs.
								CallLog.info(5,
										"RoundTrip isAirportBSPFound = " + eachBSPModel.isAirportBspModal());
								CallLog.info(5, "RoundTrip isCityBSPFound = " + eachBSPModel.isCityBspModal());
								CallLog.info(5,
										"RoundTrip isCourntyBSPFound = " + eachBSPModel.isCountryBspModal());
								if (eachBSPModel.isAirportBspModal()) {
									// true means current cabin is mastered under this airport
									boolean isCabinClassMastered = false;
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5, "cabinClass = " + cabinClass);
										// The cabin is read from the onward fare only, even though
										// the fare-basis check and the RBD scan cover the return
										// legs too.
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5,
											"RoundTrip Airport isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(combinedFlightLegs,
											eachBSPModel, requestBookingBean.getFbBookingReference());
									CallLog.info(5,
											"RoundTrip Airport isAllFareBasisFound = " + isAllFareBasisFound);
									// isAllFareBasisCodeFound receives onward and return legs
									// together. The RBD scan below also covers both directions, so
									// the lowest value may come from a return leg.
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : combinedFlightLegs) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													// A null or zero amount on a return leg's class
													// rejects the model just as one on an onward leg
													// would.
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											// This break stops the scan over the combined legs;
											// the break above leaves only the row loop.
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"Airport Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									// The amount, class and scan flags still carry over between
									// the airport, city and country blocks of this model, as in
									// the one-way case.
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										CallLog.info(5, "Airport BSP Qualified");
										// Across models the last qualifying one fills the slot, as
										// in the one-way case.
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothAirportBSPFound = true;
											isBothBSPFound = true;
											bothAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForBothAirport = applicableRBDPerORAmount;
											validRBDBothAirport = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultAirportBSPFound = true;
											isAdultBSPFound = true;
											adultAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultAirport = applicableRBDPerORAmount;
											validRBDAdultAirport = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildAirportBSPFound = true;
											isChildBSPFound = true;
											childAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForChildAirport = applicableRBDPerORAmount;
											validRBDChildAirport = qualifiedRBD;
										}
									}
								}
								if (eachBSPModel.isCityBspModal()) {
									// true means current cabin is mastered under this city
									boolean isCabinClassMastered = false;
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5, "cabinClass = " + cabinClass);
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5,
											"City isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(combinedFlightLegs,
											eachBSPModel, requestBookingBean.getFbBookingReference());
									CallLog.info(5,
											"RoundTrip City isAllFareBasisFound = " + isAllFareBasisFound);
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : combinedFlightLegs) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"City Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										CallLog.info(5, "City BSP Qualified");
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothCityBSPFound = true;
											isBothBSPFound = true;
											bothCityBSPModel = eachBSPModel;
											validRBDPerORAmountForBothCity = applicableRBDPerORAmount;
											validRBDBothCity = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultCityBSPFound = true;
											isAdultBSPFound = true;
											adultCityBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultCity = applicableRBDPerORAmount;
											validRBDAdultCity = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildCityBSPFound = true;
											isChildBSPFound = true;
											childCityBSPModel = eachBSPModel;
											validRBDPerORAmountForChildCity = applicableRBDPerORAmount;
											validRBDChildCity = qualifiedRBD;
										}
									}
								}
								if (eachBSPModel.isCountryBspModal()) {
									// true means current cabin is mastered under this country
									boolean isCabinClassMastered = false;
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5, "cabinClass = " + cabinClass);
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5,
											"Country isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(combinedFlightLegs,
											eachBSPModel, requestBookingBean.getFbBookingReference());
									CallLog.info(5,
											"RoundTrip Country isAllFareBasisFound = " + isAllFareBasisFound);
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : combinedFlightLegs) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"Country Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothCountryBSPFound = true;
											isBothBSPFound = true;
											bothCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForBothCountry = applicableRBDPerORAmount;
											validRBDBothCountry = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultCountryBSPFound = true;
											isAdultBSPFound = true;
											adultCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultCountry = applicableRBDPerORAmount;
											validRBDAdultCountry = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildCountryBSPFound = true;
											isChildBSPFound = true;
											childCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForChildCountry = applicableRBDPerORAmount;
											validRBDChildCountry = qualifiedRBD;
										}
									}
								}
							}
						}
					}
					CallLog.info(5, "roundtrip finally isAdultBSPFound = " + isAdultBSPFound);
					CallLog.info(5,
							"roundtrip finally isAdultAirportBSPFound = " + isAdultAirportBSPFound);
					CallLog.info(5, "roundtrip finally isAdultCityBSPFound = " + isAdultCityBSPFound);
					CallLog.info(5,
							"roundtrip finally isAdultCountryBSPFound = " + isAdultCountryBSPFound);
					CallLog.info(5, "roundtrip finally isChildBSPFound = " + isChildBSPFound);
					CallLog.info(5,
							"roundtrip finally isChildAirportBSPFound = " + isChildAirportBSPFound);
					CallLog.info(5, "roundtrip finally isChildCityBSPFound = " + isChildCityBSPFound);
					CallLog.info(5,
							"roundtrip finally isChildCountryBSPFound = " + isChildCountryBSPFound);
					CallLog.info(5, "roundtrip finally isBothBSPFound = " + isBothBSPFound);
					CallLog.info(5,
							"roundtrip finally isBothAirportBSPFound = " + isBothAirportBSPFound);
					CallLog.info(5, "roundtrip finally isBothCityBSPFound = " + isBothCityBSPFound);
					CallLog.info(5,
							"roundtrip finally isBothCountryBSPFound = " + isBothCountryBSPFound);

					boolean isAdultChildBothInJourney = false;
					boolean isForBothBSPApplied = false;
					// Shared cases apply only when adults and children travel together. Airport
					// takes priority over city, and city over country.
					if (isAdultExist && isChildExist) {
						isAdultChildBothInJourney = true;
						if (isBothBSPFound) {
							isForBothBSPApplied = true;
							if (isBothAirportBSPFound || isBothCityBSPFound || isBothCountryBSPFound) {
								// BSP applied for both adult and child
								if (isBothAirportBSPFound && bothAirportBSPModel != null) {
									CallLog.info(5,
											"Roundtrip isBothAirportBSPFound Valid RBD = " + validRBDBothAirport);
									CallLog.info(5, "Roundtrip isBothAirportBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothAirport);
									List<BspMarginModel> bspMarginModelList = bothAirportBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Roundtrip isBothAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Roundtrip isBothAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothAirport);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothAirport);
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											// Fares come from the onward option's fare in every
											// trip type, including round trips whose RBD and date
											// checks cover the return legs.
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											// Example: an adult total fare of 2000 at 3 percent
											// gives (2000 × 3) / 100 = 60.0.
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothAirport) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothAirport) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothAirport) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothAirport) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothAirport);
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothAirport);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
												bothAirportBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest().setChildTicketDesignator(
												bothAirportBSPModel.getTicketDesignator());
									}
								} else if (isBothCityBSPFound && bothCityBSPModel != null) {
									CallLog.info(5,
											"Roundtrip isBothCityBSPFound Valid RBD = " + validRBDBothCity);
									CallLog.info(5, "Roundtrip isBothCityBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothCity);
									List<BspMarginModel> bspMarginModelList = bothCityBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Roundtrip isBothCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Roundtrip isBothCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothCity);
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothCity) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothCity) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothCity) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothCity) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest()
												.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
									}
								} else if (isBothCountryBSPFound && bothCountryBSPModel != null) {
									CallLog.info(5,
											"Roundtrip isBothCountryBSPFound Valid RBD = " + validRBDBothCountry);
									CallLog.info(5, "Roundtrip isBothCountryBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothCountry);
									List<BspMarginModel> bspMarginModelList = bothCountryBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Roundtrip isBothCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Roundtrip isBothCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothCountry);
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothCountry) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothCountry) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothCountry) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothCountry) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
												bothCountryBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest().setChildTicketDesignator(
												bothCountryBSPModel.getTicketDesignator());
									}
								}
							}
						}
					}
					CallLog.info(5, "Roundtrip isAdultExist = " + isAdultExist);
					CallLog.info(5, "Roundtrip isAdultChildBothInJourney = " + isAdultChildBothInJourney);
					CallLog.info(5, "Roundtrip isForBothBSPApplied = " + isForBothBSPApplied);
					// The adult-only case is skipped when a shared case was applied, as for
					// one-way.
					if ((((isAdultExist) && (isAdultChildBothInJourney) && (!isForBothBSPApplied))
							|| ((isAdultExist) && (!isAdultChildBothInJourney)))
							&& (isAdultBSPFound)
							&& ((isAdultAirportBSPFound) || (isAdultCityBSPFound) || (isAdultCountryBSPFound))) {
						if (isAdultAirportBSPFound && adultAirportBSPModel != null) {
							CallLog.info(5,
									"Roundtrip isAdultAirportBSPFound Valid RBD = " + validRBDAdultAirport);
							CallLog.info(5, "Roundtrip isAdultAirportBSPFound AmountORPer = "
									+ validRBDPerORAmountForAdultAirport);
							List<BspMarginModel> bspMarginModelList = adultAirportBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Roundtrip isAdultAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Roundtrip isAdultAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultAirport);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultAirport) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultAirport) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultAirport);
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
							}
						} else if (isAdultCityBSPFound && adultCityBSPModel != null) {
							CallLog.info(5,
									"Roundtrip isAdultCityBSPFound Valid RBD = " + validRBDAdultCity);
							CallLog.info(5,
									"Roundtrip isAdultCityBSPFound AmountORPer = " + validRBDPerORAmountForAdultCity);
							List<BspMarginModel> bspMarginModelList = adultCityBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Roundtrip isAdultCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Roundtrip isAdultCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultCity);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultCity) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultCity) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultCity);
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
							}
						} else if (isAdultCountryBSPFound && adultCountryBSPModel != null) {
							CallLog.info(5,
									"Roundtrip isAdultCountryBSPFound Valid RBD = " + validRBDAdultCountry);
							CallLog.info(5,
									"Roundtrip isAdultCountryBSPFound AmountORPer = " + validRBDPerORAmountForAdultCountry);
							List<BspMarginModel> bspMarginModelList = adultCountryBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Roundtrip isAdultCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Roundtrip isAdultCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultCountry);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultCountry) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultCountry) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultCountry);
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
							}
						}
					}

					CallLog.info(5, "Roundtrip isChildExist = " + isChildExist);
					CallLog.info(5, "Roundtrip isAdultChildBothInJourney = " + isAdultChildBothInJourney);
					CallLog.info(5, "Roundtrip isForBothBSPApplied = " + isForBothBSPApplied);
					// The child-only case is skipped when a shared case was applied, as for
					// one-way.
					if ((((isChildExist) && (isAdultChildBothInJourney) && (!isForBothBSPApplied))
							|| ((isChildExist) && (!isAdultChildBothInJourney)))
							&& (isChildBSPFound)
							&& ((isChildAirportBSPFound) || (isChildCityBSPFound) || (isChildCountryBSPFound))) {
						if (isChildAirportBSPFound && childAirportBSPModel != null) {
							CallLog.info(5,
									"Roundtrip isChildAirportBSPFound Valid RBD = " + validRBDChildAirport);
							CallLog.info(5, "Roundtrip isChildAirportBSPFound AmountORPer = "
									+ validRBDPerORAmountForChildAirport);
							List<BspMarginModel> bspMarginModelList = childAirportBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Roundtrip isChildAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Roundtrip isChildAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildAirport);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildAirport) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildAirport) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildAirport);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
							}
						} else if (isChildCityBSPFound && childCityBSPModel != null) {
							CallLog.info(5,
									"Roundtrip isChildCityBSPFound Valid RBD = " + validRBDChildCity);
							CallLog.info(5,
									"Roundtrip isChildCityBSPFound AmountORPer = " + validRBDPerORAmountForChildCity);
							List<BspMarginModel> bspMarginModelList = childCityBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Roundtrip isChildCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Roundtrip isChildCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildCity);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildCity) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildCity) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildCity);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
							}
						} else if (isChildCountryBSPFound && childCountryBSPModel != null) {
							CallLog.info(5,
									"Roundtrip isChildCountryBSPFound Valid RBD = " + validRBDChildCountry);
							CallLog.info(5,
									"Roundtrip isChildCountryBSPFound AmountORPer = " + validRBDPerORAmountForChildCountry);
							List<BspMarginModel> bspMarginModelList = childCountryBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Roundtrip isChildCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Roundtrip isChildCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildCountry);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildCountry) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildCountry) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildCountry);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
							}
						}
					}
				} else if (requestBookingBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
					CallLog.info(5, "inside checkBSPCommissionApplicable Multicity case");
					boolean isAdultAirportBSPFound = false;
					boolean isAdultCityBSPFound = false;
					boolean isAdultCountryBSPFound = false;
					boolean isChildAirportBSPFound = false;
					boolean isChildCityBSPFound = false;
					boolean isChildCountryBSPFound = false;
					boolean isBothAirportBSPFound = false;
					boolean isBothCityBSPFound = false;
					boolean isBothCountryBSPFound = false;
					BspCommissionModel adultAirportBSPModel = null;
					BspCommissionModel adultCityBSPModel = null;
					BspCommissionModel adultCountryBSPModel = null;
					BspCommissionModel childAirportBSPModel = null;
					BspCommissionModel childCityBSPModel = null;
					BspCommissionModel childCountryBSPModel = null;
					BspCommissionModel bothAirportBSPModel = null;
					BspCommissionModel bothCityBSPModel = null;
					BspCommissionModel bothCountryBSPModel = null;
					boolean isAdultExist = false;
					boolean isChildExist = false;
					boolean isAdultBSPFound = false;
					boolean isChildBSPFound = false;
					boolean isBothBSPFound = false;
					double validRBDPerORAmountForAdultAirport = 0;
					double validRBDPerORAmountForChildAirport = 0;
					double validRBDPerORAmountForBothAirport = 0;
					double validRBDPerORAmountForAdultCity = 0;
					double validRBDPerORAmountForChildCity = 0;
					double validRBDPerORAmountForBothCity = 0;
					double validRBDPerORAmountForAdultCountry = 0;
					double validRBDPerORAmountForChildCountry = 0;
					double validRBDPerORAmountForBothCountry = 0;
					String validRBDAdultAirport = null;
					String validRBDChildAirport = null;
					String validRBDBothAirport = null;
					String validRBDAdultCity = null;
					String validRBDChildCity = null;
					String validRBDBothCity = null;
					String validRBDAdultCountry = null;
					String validRBDChildCountry = null;
					String validRBDBothCountry = null;

					if (requestBookingBean.getNoOfAdults() > 0) {
						isAdultExist = true;
					}
					if (requestBookingBean.getNoOfChilds() > 0) {
						isChildExist = true;
					}
					// The segments of the onward option provide both the pooled legs and the
					// per-segment journey dates checked below.
					List<OptionSegmentBean> optionSegmentList = requestBookingBean.getOnwardFlightOption()
							.getOptionSegmentBean();
					boolean isMultiCarrier = false;
					Set<String> airlineSet = new HashSet<String>();
					// The onward option's plating carrier stands for every segment, both in the
					// carrier test below and when matching the model's airline.
					String platingCarrier = requestBookingBean.getOnwardFlightOption().getPlatingCarrier();
					List<FlightLegs> combinedFlightLegs = new ArrayList<>();
					// Legs of all segments are pooled in segment order, so the carrier, fare-basis
					// and RBD checks treat the multi-city trip as one list of legs. A null segment
					// list throws here and ends the check before anything is written.
					for (OptionSegmentBean eachOptionSegment : optionSegmentList) {
						combinedFlightLegs.addAll(eachOptionSegment.getFlightlegs());
					}
					CallLog.info(5,
							"Multicity Airport combinedFlightLegs size = " + combinedFlightLegs.size());
					if (combinedFlightLegs != null && combinedFlightLegs.size() > 0) {
						for (FlightLegs leg : combinedFlightLegs) {
							if (leg.getCarrier().equalsIgnoreCase(leg.getOperatedByAirline())
									&& leg.getCarrier().equalsIgnoreCase(platingCarrier)) {
								airlineSet.add(leg.getCarrier());
							} else {
								isMultiCarrier = true;
								airlineSet.add(leg.getCarrier());
								break;
							}
						}
					}
					CallLog.info(5,
							"Multicity Before isMultiCarrier = " + isMultiCarrier + " || airlineSet = " + airlineSet);
					if (isMultiCarrier == false) {
						if (airlineSet.size() > 1) {
							isMultiCarrier = true;
						}
					}
					CallLog.info(5,
							"Multicity After PlatingCarrier = " + requestBookingBean.getOnwardFlightOption()
									.getPlatingCarrier() + " || isMultiCarrier = " + isMultiCarrier);
					// Each model passes the same tests as for one-way, with the multi-city journey
					// types and a date check on every segment.
					for (BspCommissionModel eachBSPModel : bspCommissionList) {
						CallLog.info(5, "Multicity TicketPccId = " + eachBSPModel.getTicketPccId());
						CallLog.info(5,
								"Multicity BSP Airline = " + eachBSPModel.getAirlineName() + " || PlatingCarrier = "
										+ requestBookingBean.getOnwardFlightOption().getPlatingCarrier());
						boolean isMultiCarrierAllowed = isMultipleCarrierAllowed(isMultiCarrier, eachBSPModel);
						CallLog.info(5, "Multicity isMultiCarrierAllowed = " + isMultiCarrierAllowed);
						String qualifiedRBD = "";// stores qualified rbd on which BSP is applicable
						// stores the rbd per or amount of the qualified rbd on which the BSP is applicable
						Double applicableRBDPerORAmount = 1000000.00;
						boolean breakLoop = false;// to control looping of RBD
						// true if RBD amount is not defined and rbdPerORAmount will be zero
						boolean isRBDPerAmountNotDefined = false;
						// false means no RBD is applicable to qualify the BSP case
						boolean isRBDPerAmountFound = false;
						BspMarginModel bspMarginModel = null;
						// Multi-city accepts journey types 3, 5, 6 and 7. 3 is multi-city only, 5
						// is shared with one-way, 6 with round trips, and 7 with both.
						if (isMultiCarrierAllowed
								&& String.valueOf(eachBSPModel.getTicketPccId()).equalsIgnoreCase(amadeusCredentials.get("PCC_ID"))
								&& ((eachBSPModel.getJourneyType().intValue() == 3)
										|| (eachBSPModel.getJourneyType().intValue() == 5)
										|| (eachBSPModel.getJourneyType().intValue() == 6)
										|| (eachBSPModel.getJourneyType().intValue() == 7))
								&& eachBSPModel.getAirlineName()
										.equalsIgnoreCase(requestBookingBean.getOnwardFlightOption().getPlatingCarrier())
								&& (((eachBSPModel.isHasAdult()) && (isAdultExist))
										|| ((eachBSPModel.isHasChild()) && (isChildExist)))) {
							// As in the other trip types, the date-only string drops the time of
							// day before the ticketing window is checked.
							Date ticketingDate = new Date();
							SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
							String ticketingDateStr = sdf.format(ticketingDate);
							CallLog.info(5, "Multicity ticketingDateStr = " + ticketingDateStr);
							ticketingDate = AmadeusResponseUtil.getDateObject("dd-MM-yyyy", ticketingDateStr);
							CallLog.info(5,
									"Multicity ticketing Date without Time Part = " + ticketingDate);
							// date from which this case is valid for ticketing
							Date ticketingValidFrom = eachBSPModel.getTktFrmDate();
							// date to which this case is valid for ticketing
							Date ticketingValidTo = eachBSPModel.getTktToDate();
							CallLog.info(5, "Multicity ticketingValidFrom = " + ticketingValidFrom);
							CallLog.info(5, "Multicity ticketingValidTo = " + ticketingValidTo);
							boolean isTicketDateValid = compareDateValidity(ticketingValidFrom, ticketingValidTo,
									ticketingDate);
							CallLog.info(5, "Multicity isTicketDateValid = " + isTicketDateValid);
							String journeyDateStr = "";// has journey date in string format
							Date journeyDate = null;// journey date of type date from journeyDateStr
							Date outBoundFromDate;
							Date outBoundToDate;
							Date outBoundBlackoutFromDate;
							Date outBoundBlackoutToDate;
							// This starts true so that a model without an outbound range or
							// blackout accepts every segment date.
							boolean isJourneyDateValid = true;
							// The outbound range applies only when both of its ends are set, and
							// then every segment date must pass it.
							if (eachBSPModel.getOutBFrmDate() != null && eachBSPModel.getOutBToDate() != null) {
								outBoundFromDate = eachBSPModel.getOutBFrmDate();
								outBoundToDate = eachBSPModel.getOutBToDate();
								CallLog.info(5, "outBoundFromDate = " + outBoundFromDate);
								CallLog.info(5, "outBoundToDate = " + outBoundToDate);
								// every segment date has to fall in the outbound range
								Iterator<OptionSegmentBean> segmentIterator = optionSegmentList.iterator();
								while (segmentIterator.hasNext()) {
									OptionSegmentBean eachOptionSegment = segmentIterator.next();
									// Each segment is checked by its own onward journey date. The
									// model's inbound range and inbound blackout are not read for
									// multi-city trips.
									journeyDateStr = eachOptionSegment.getOnwardJourneyDate();
									CallLog.info(5, "journeyDateStr = " + journeyDateStr);
									// Each segment's onward journey date is expected as
									// yyyy-MM-dd.
									journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
									CallLog.info(5, "journeyDate = " + journeyDate);
									isJourneyDateValid = compareDateValidity(outBoundFromDate,
											outBoundToDate, journeyDate);
									CallLog.info(5,
											"Outbound Range isJourneyDateValid = " + isJourneyDateValid);
									// The first segment outside the outbound range rejects the
									// model, and the remaining segments are not read.
									if (!isJourneyDateValid) {
										break;
									}
								}
							}
							// Blackout dates are checked only when every segment passed the
							// outbound range. An empty segment list passes both date checks, but
							// it also leaves no legs for the RBD scan, so no scope can qualify.
							if (isJourneyDateValid) {
								if (eachBSPModel.getBlackOutBStartDate() != null
										&& eachBSPModel.getBlackOutBEndDate() != null) {
									outBoundBlackoutFromDate = eachBSPModel.getBlackOutBStartDate();
									outBoundBlackoutToDate = eachBSPModel.getBlackOutBEndDate();
									CallLog.info(5,
											"outBoundBlackoutFromDate = " + outBoundBlackoutFromDate);
									CallLog.info(5,
											"outBoundBlackoutToDate = " + outBoundBlackoutToDate);
									// no segment date may fall in the blackout range
									Iterator<OptionSegmentBean> segmentIterator = optionSegmentList.iterator();
									while (segmentIterator.hasNext()) {
										OptionSegmentBean eachOptionSegment = segmentIterator.next();
										journeyDateStr = eachOptionSegment.getOnwardJourneyDate();
										CallLog.info(5, "journeyDateStr = " + journeyDateStr);
										journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
										CallLog.info(5, "journeyDate = " + journeyDate);
										if (compareDateValidity(outBoundBlackoutFromDate,
												outBoundBlackoutToDate, journeyDate)) {
											isJourneyDateValid = false;
										}
										CallLog.info(5,
												"Outbound BlackOut Range isJourneyDateValid = " + isJourneyDateValid);
										// One segment inside the blackout is enough to reject the
										// model, so the scan stops there.
										if (isJourneyDateValid == false) {
											break;
										}
									}
								}
							}
							CallLog.info(5,
									"finally Multicity isJourneyDateValid = " + isJourneyDateValid);

							// The ticketing window and every segment date must hold before any
							// scope is examined.
							if (isTicketDateValid && isJourneyDateValid) {
								// Airport, city and country BSP are each checked for the cabin class, the fare
								// basis codes and the lowest RBD per or amount over all segment legs.
								CallLog.info(5,
										"Multicity isAirportBSPFound = " + eachBSPModel.isAirportBspModal());
								CallLog.info(5, "Multicity isCityBSPFound = " + eachBSPModel.isCityBspModal());
								CallLog.info(5,
										"Multicity isCourntyBSPFound = " + eachBSPModel.isCountryBspModal());
								if (eachBSPModel.isAirportBspModal()) {
									// true means current cabin is mastered under this airport
									boolean isCabinClassMastered = false;
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										// The cabin is read from the onward option's fare, the
										// same single fare that the commission step uses.
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5, "cabinClass = " + cabinClass);
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5,
											"Multicity Airport isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(combinedFlightLegs,
											eachBSPModel, requestBookingBean.getFbBookingReference());
									CallLog.info(5,
											"Multicity Airport isAllFareBasisFound = " + isAllFareBasisFound);
									// The fare-basis check and the RBD scan both run over the legs
									// of all segments, so the lowest value may come from any
									// segment.
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : combinedFlightLegs) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													// A null or zero amount on any segment leg's class
													// rejects the model for this scope.
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											// This break stops the scan over all segment legs; the
											// break above leaves only the row loop.
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"Multicity Airport Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									// The amount, class and scan flags carry over between the
									// airport, city and country blocks of this model, as in the
									// other trip types.
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										CallLog.info(5, "Multicity Airport BSP Qualified");
										// Across models the last qualifying one fills the slot.
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothAirportBSPFound = true;
											isBothBSPFound = true;
											bothAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForBothAirport = applicableRBDPerORAmount;
											validRBDBothAirport = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultAirportBSPFound = true;
											isAdultBSPFound = true;
											adultAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultAirport = applicableRBDPerORAmount;
											validRBDAdultAirport = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildAirportBSPFound = true;
											isChildBSPFound = true;
											childAirportBSPModel = eachBSPModel;
											validRBDPerORAmountForChildAirport = applicableRBDPerORAmount;
											validRBDChildAirport = qualifiedRBD;
										}
									}
								}
								if (eachBSPModel.isCityBspModal()) {
									// true means current cabin is mastered under this city
									boolean isCabinClassMastered = false;
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5, "cabinClass = " + cabinClass);
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5,
											"Multicity City isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(combinedFlightLegs,
											eachBSPModel, requestBookingBean.getFbBookingReference());
									CallLog.info(5,
											"Multicity City isAllFareBasisFound = " + isAllFareBasisFound);
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : combinedFlightLegs) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"Multicity City Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										CallLog.info(5, "Multicity City BSP Qualified");
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothCityBSPFound = true;
											isBothBSPFound = true;
											bothCityBSPModel = eachBSPModel;
											validRBDPerORAmountForBothCity = applicableRBDPerORAmount;
											validRBDBothCity = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultCityBSPFound = true;
											isAdultBSPFound = true;
											adultCityBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultCity = applicableRBDPerORAmount;
											validRBDAdultCity = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildCityBSPFound = true;
											isChildBSPFound = true;
											childCityBSPModel = eachBSPModel;
											validRBDPerORAmountForChildCity = applicableRBDPerORAmount;
											validRBDChildCity = qualifiedRBD;
										}
									}
								}
								if (eachBSPModel.isCountryBspModal()) {
									// true means current cabin is mastered under this country
									boolean isCabinClassMastered = false;
									List<BspMarginModel> bspMarginModelList = eachBSPModel.getBspMarginList();
									if (bspMarginModelList != null && bspMarginModelList.size() > 0) {
										bspMarginModel = bspMarginModelList.get(0);
										String cabinClass = requestBookingBean.getOnwardFlightOption().getFlightFare()
												.getCabinClass();
										CallLog.info(5,
												"Multicity cabinClass = " + cabinClass);
										if ((bspMarginModel.getIsEconomy()) && cabinClass.equalsIgnoreCase("ECONOMY")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsBusiness())
												&& cabinClass.equalsIgnoreCase("BUSINESS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsFirst())
												&& cabinClass.equalsIgnoreCase("FIRST CLASS")) {
											isCabinClassMastered = true;
										} else if ((bspMarginModel.getIsPremiumEconomy())
												&& cabinClass.equalsIgnoreCase("PREMIUM ECONOMY")) {
											isCabinClassMastered = true;
										}
									}
									CallLog.info(5,
											"Multicity Country isCabinClassMastered = " + isCabinClassMastered);
									// true means all fare basis is found
									boolean isAllFareBasisFound = isAllFareBasisCodeFound(combinedFlightLegs,
											eachBSPModel, requestBookingBean.getFbBookingReference());
									CallLog.info(5,
											"Multicity Country isAllFareBasisFound = " + isAllFareBasisFound);
									if ((isCabinClassMastered) && (isAllFareBasisFound)) {
										List<BspMarginRbdModal> bspMarginRbdModalList = bspMarginModel
												.getBspMarginRbdModalList();
										for (FlightLegs eachLeg : combinedFlightLegs) {
											for (BspMarginRbdModal bspMarginRbdModal : bspMarginRbdModalList) {
												if (bspMarginRbdModal.getRbdClass()
														.equalsIgnoreCase(eachLeg.getBookingClass().trim())) {
													if (((bspMarginRbdModal.getAmount()) != null)
															&& (bspMarginRbdModal.getAmount() != 0)) {
														if (bspMarginRbdModal
																.getAmount() < applicableRBDPerORAmount) {
															applicableRBDPerORAmount = bspMarginRbdModal.getAmount();
															qualifiedRBD = eachLeg.getBookingClass();
															isRBDPerAmountFound = true;
														}
													} else {
														qualifiedRBD = eachLeg.getBookingClass();
														applicableRBDPerORAmount = 0.0;
														breakLoop = true;
														// rbd amount is not defined so breaking the loop
														isRBDPerAmountNotDefined = true;
													}
												}
												if (breakLoop) {
													// an amount that is null or zero has been found
													break;
												}
											}
											if (breakLoop) {
												// an amount that is null or zero has been found
												break;
											}
										}
									}
									CallLog.info(5,
											"Multicity Country Case isRBDPerAmountNotDefined = " + isRBDPerAmountNotDefined
													+ " || isRBDPerAmountFound = " + isRBDPerAmountFound);
									if (isRBDPerAmountNotDefined == false && isRBDPerAmountFound == true
											&& applicableRBDPerORAmount > 0.0) {
										// check for both first, then adult only, then child only, and keep the
										// RBD per or amount of the passing case
										if (((eachBSPModel.isHasAdult()) && (isAdultExist))
												&& ((eachBSPModel.isHasChild()) && (isChildExist))) {
											isBothCountryBSPFound = true;
											isBothBSPFound = true;
											bothCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForBothCountry = applicableRBDPerORAmount;
											validRBDBothCountry = qualifiedRBD;
										} else if ((eachBSPModel.isHasAdult()) && (isAdultExist)) {
											isAdultCountryBSPFound = true;
											isAdultBSPFound = true;
											adultCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForAdultCountry = applicableRBDPerORAmount;
											validRBDAdultCountry = qualifiedRBD;
										} else if ((eachBSPModel.isHasChild()) && (isChildExist)) {
											isChildCountryBSPFound = true;
											isChildBSPFound = true;
											childCountryBSPModel = eachBSPModel;
											validRBDPerORAmountForChildCountry = applicableRBDPerORAmount;
											validRBDChildCountry = qualifiedRBD;
										}
									}
								}
							}
						}
					}
					CallLog.info(5, "Multicity finally isAdultBSPFound = " + isAdultBSPFound);
					CallLog.info(5,
							"Multicity finally isAdultAirportBSPFound = " + isAdultAirportBSPFound);
					CallLog.info(5, "Multicity finally isAdultCityBSPFound = " + isAdultCityBSPFound);
					CallLog.info(5,
							"Multicity finally isAdultCountryBSPFound = " + isAdultCountryBSPFound);
					CallLog.info(5, "Multicity finally isChildBSPFound = " + isChildBSPFound);
					CallLog.info(5,
							"Multicity finally isChildAirportBSPFound = " + isChildAirportBSPFound);
					CallLog.info(5, "Multicity finally isChildCityBSPFound = " + isChildCityBSPFound);
					CallLog.info(5,
							"Multicity finally isChildCountryBSPFound = " + isChildCountryBSPFound);
					CallLog.info(5, "Multicity finally isBothBSPFound = " + isBothBSPFound);
					CallLog.info(5,
							"Multicity finally isBothAirportBSPFound = " + isBothAirportBSPFound);
					CallLog.info(5, "Multicity finally isBothCityBSPFound = " + isBothCityBSPFound);
					CallLog.info(5,
							"Multicity finally isBothCountryBSPFound = " + isBothCountryBSPFound);

					boolean isAdultChildBothInJourney = false;
					boolean isForBothBSPApplied = false;
					// Shared cases apply only when adults and children travel together, chosen in
					// the order airport, city, country.
					if (isAdultExist && isChildExist) {
						isAdultChildBothInJourney = true;
						if (isBothBSPFound) {
							isForBothBSPApplied = true;
							if (isBothAirportBSPFound || isBothCityBSPFound || isBothCountryBSPFound) {
								// BSP applied for both adult and child
								if (isBothAirportBSPFound && bothAirportBSPModel != null) {
									CallLog.info(5,
											"Multicity isBothAirportBSPFound Valid RBD = " + validRBDBothAirport);
									CallLog.info(5, "Multicity isBothAirportBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothAirport);
									List<BspMarginModel> bspMarginModelList = bothAirportBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Multicity isBothAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Multicity isBothAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothAirport);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothAirport);
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											// Fares come from the onward option's fare, as in the
											// other trip types.
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothAirport) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothAirport) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothAirport) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothAirport) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothAirportBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothAirport);
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothAirport);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
												bothAirportBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest().setChildTicketDesignator(
												bothAirportBSPModel.getTicketDesignator());
									}
								} else if (isBothCityBSPFound && bothCityBSPModel != null) {
									CallLog.info(5,
											"Multicity isBothCityBSPFound Valid RBD = " + validRBDBothCity);
									CallLog.info(5, "Multicity isBothCityBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothCity);
									List<BspMarginModel> bspMarginModelList = bothCityBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Multicity isBothCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Multicity isBothCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothCity);
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothCity) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothCity) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothCity) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothCity) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothCity);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setAdultTicketDesignator(bothCityBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest()
												.setChildTicketDesignator(bothCityBSPModel.getTicketDesignator());
									}
								} else if (isBothCountryBSPFound && bothCountryBSPModel != null) {
									CallLog.info(5,
											"Multicity isBothCountryBSPFound Valid RBD = " + validRBDBothCountry);
									CallLog.info(5, "Multicity isBothCountryBSPFound AmountORPer = "
											+ validRBDPerORAmountForBothCountry);
									List<BspMarginModel> bspMarginModelList = bothCountryBSPModel.getBspMarginList();
									BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
									requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
									requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
									CallLog.info(5, "Multicity isBothCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
									CallLog.info(5, "Multicity isBothCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
									if (bspFinalMarginModel.getAmountType().intValue() == 0) {
										// in percentage case
										requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
										requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionPercentage(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionPercentage(validRBDPerORAmountForBothCountry);
										if (bspFinalMarginModel.getFareType().intValue() == 0) {
											// in case of total fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
											double totalAdultFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getAdultTax();
											CallLog.info(5,
													"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
											double adultBspCommission = (totalAdultFare
													* validRBDPerORAmountForBothCountry) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
											double totalChildFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare()
													+ requestBookingBean.getOnwardFlightOption().getFlightFare()
															.getChildTax();
											CallLog.info(5,
													"totalChildFare >>>>>>>>>> = " + totalChildFare);
											double childBspCommission = (totalChildFare
													* validRBDPerORAmountForBothCountry) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
										} else {
											// in case of base fare
											requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
											requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
											double adultBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getAdultBaseFare();
											CallLog.info(5,
													"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
											double adultBspCommission = (adultBaseFare
													* validRBDPerORAmountForBothCountry) / 100;
											adultBspCommission = Double
													.parseDouble(numberFormat.format(adultBspCommission));
											CallLog.info(5,
													"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspAdultComssionAmount(adultBspCommission);
											requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
											double childBaseFare = requestBookingBean.getOnwardFlightOption()
													.getFlightFare().getChildBaseFare();
											CallLog.info(5,
													"childBaseFare >>>>>>>>>> = " + childBaseFare);
											double childBspCommission = (childBaseFare
													* validRBDPerORAmountForBothCountry) / 100;
											childBspCommission = Double
													.parseDouble(numberFormat.format(childBspCommission));
											CallLog.info(5,
													"childBspCommission >>>>>>>>>> = " + childBspCommission);
											requestBookingBean.getPaymentRequest()
													.setBspChildComssionAmount(childBspCommission);
											requestBookingBean.getPaymentRequest().setChildTicketDesignator(
													bothCountryBSPModel.getTicketDesignator());
										}
									} else {
										// in case of amount
										requestBookingBean.getPaymentRequest()
												.setBspAdultComssionAmount(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
										requestBookingBean.getPaymentRequest()
												.setBspChildComssionAmount(validRBDPerORAmountForBothCountry);
										requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
										requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
										requestBookingBean.getPaymentRequest().setAdultTicketDesignator(
												bothCountryBSPModel.getTicketDesignator());
										requestBookingBean.getPaymentRequest().setChildTicketDesignator(
												bothCountryBSPModel.getTicketDesignator());
									}
								}
							}
						}
					}
					CallLog.info(5, "Multicity isAdultExist = " + isAdultExist);
					CallLog.info(5, "Multicity isAdultChildBothInJourney = " + isAdultChildBothInJourney);
					CallLog.info(5, "Multicity isForBothBSPApplied = " + isForBothBSPApplied);
					// The adult-only case is skipped when a shared case was applied.
					if ((((isAdultExist) && (isAdultChildBothInJourney) && (!isForBothBSPApplied))
							|| ((isAdultExist) && (!isAdultChildBothInJourney)))
							&& (isAdultBSPFound)
							&& ((isAdultAirportBSPFound) || (isAdultCityBSPFound) || (isAdultCountryBSPFound))) {
						if (isAdultAirportBSPFound && adultAirportBSPModel != null) {
							CallLog.info(5,
									"Multicity isAdultAirportBSPFound Valid RBD = " + validRBDAdultAirport);
							CallLog.info(5, "Multicity isAdultAirportBSPFound AmountORPer = "
									+ validRBDPerORAmountForAdultAirport);
							List<BspMarginModel> bspMarginModelList = adultAirportBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Multicity isAdultAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Multicity isAdultAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultAirport);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultAirport) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultAirport) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultAirport);
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultAirportBSPModel.getTicketDesignator());
							}
						} else if (isAdultCityBSPFound && adultCityBSPModel != null) {
							CallLog.info(5,
									"Multicity isAdultCityBSPFound Valid RBD = " + validRBDAdultCity);
							CallLog.info(5,
									"Multicity isAdultCityBSPFound AmountORPer = " + validRBDPerORAmountForAdultCity);
							List<BspMarginModel> bspMarginModelList = adultCityBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Multicity isAdultCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Multicity isAdultCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultCity);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultCity) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultCity) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultCity);
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultCityBSPModel.getTicketDesignator());
							}
						} else if (isAdultCountryBSPFound && adultCountryBSPModel != null) {
							CallLog.info(5,
									"Multicity isAdultCountryBSPFound Valid RBD = " + validRBDAdultCountry);
							CallLog.info(5,
									"Multicity isAdultCountryBSPFound AmountORPer = " + validRBDPerORAmountForAdultCountry);
							List<BspMarginModel> bspMarginModelList = adultCountryBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setAdultBSPApplicable(true);
							CallLog.info(5, "Multicity isAdultCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Multicity isAdultCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setAdultBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionPercentage(validRBDPerORAmountForAdultCountry);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(0);
									double totalAdultFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getAdultTax();
									CallLog.info(5,
											"totalAdultFare >>>>>>>>>> = " + totalAdultFare);
									double adultBspCommission = (totalAdultFare
											* validRBDPerORAmountForAdultCountry) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspAdultComssionOn(1);
									double adultBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getAdultBaseFare();
									CallLog.info(5,
											"adultBaseFare >>>>>>>>>> = " + adultBaseFare);
									double adultBspCommission = (adultBaseFare
											* validRBDPerORAmountForAdultCountry) / 100;
									adultBspCommission = Double.parseDouble(numberFormat.format(adultBspCommission));
									CallLog.info(5,
											"adultBspCommission >>>>>>>>>> = " + adultBspCommission);
									requestBookingBean.getPaymentRequest().setBspAdultComssionAmount(adultBspCommission);
									requestBookingBean.getPaymentRequest()
											.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspAdultComssionAmount(validRBDPerORAmountForAdultCountry);
								requestBookingBean.getPaymentRequest().setBspAdultComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspAdultComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setAdultTicketDesignator(adultCountryBSPModel.getTicketDesignator());
							}
						}
					}

					CallLog.info(5, "Multicity isChildExist = " + isChildExist);
					CallLog.info(5, "Multicity isAdultChildBothInJourney = " + isAdultChildBothInJourney);
					CallLog.info(5, "Multicity isForBothBSPApplied = " + isForBothBSPApplied);
					// The child-only case is skipped when a shared case was applied.
					if ((((isChildExist) && (isAdultChildBothInJourney) && (!isForBothBSPApplied))
							|| ((isChildExist) && (!isAdultChildBothInJourney)))
							&& (isChildBSPFound)
							&& ((isChildAirportBSPFound) || (isChildCityBSPFound) || (isChildCountryBSPFound))) {
						if (isChildAirportBSPFound && childAirportBSPModel != null) {
							CallLog.info(5,
									"Multicity isChildAirportBSPFound Valid RBD = " + validRBDChildAirport);
							CallLog.info(5, "Multicity isChildAirportBSPFound AmountORPer = "
									+ validRBDPerORAmountForChildAirport);
							List<BspMarginModel> bspMarginModelList = childAirportBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Multicity isChildAirportBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Multicity isChildAirportBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildAirport);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildAirport) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildAirport) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildAirport);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childAirportBSPModel.getTicketDesignator());
							}
						} else if (isChildCityBSPFound && childCityBSPModel != null) {
							CallLog.info(5,
									"Multicity isChildCityBSPFound Valid RBD = " + validRBDChildCity);
							CallLog.info(5,
									"Multicity isChildCityBSPFound AmountORPer = " + validRBDPerORAmountForChildCity);
							List<BspMarginModel> bspMarginModelList = childCityBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Multicity isChildCityBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Multicity isChildCityBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildCity);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildCity) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildCity) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildCity);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childCityBSPModel.getTicketDesignator());
							}
						} else if (isChildCountryBSPFound && childCountryBSPModel != null) {
							CallLog.info(5,
									"Multicity isChildCountryBSPFound Valid RBD = " + validRBDChildCountry);
							CallLog.info(5,
									"Multicity isChildCountryBSPFound AmountORPer = " + validRBDPerORAmountForChildCountry);
							List<BspMarginModel> bspMarginModelList = childCountryBSPModel.getBspMarginList();
							BspMarginModel bspFinalMarginModel = bspMarginModelList.get(0);
							requestBookingBean.getPaymentRequest().setChildBSPApplicable(true);
							CallLog.info(5, "Multicity isChildCountryBSPFound AmountType >>>>>>>>>> = " + bspFinalMarginModel.getAmountType());
							CallLog.info(5, "Multicity isChildCountryBSPFound FareType >>>>>>>>>> = " + bspFinalMarginModel.getFareType());
							if (bspFinalMarginModel.getAmountType().intValue() == 0) {
								// in percentage case
								requestBookingBean.getPaymentRequest().setChildBSPInPercentage(true);
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionPercentage(validRBDPerORAmountForChildCountry);
								if (bspFinalMarginModel.getFareType().intValue() == 0) {
									// in case of total fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(0);
									double totalChildFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare()
											+ requestBookingBean.getOnwardFlightOption().getFlightFare().getChildTax();
									CallLog.info(5,
											"totalChildFare >>>>>>>>>> = " + totalChildFare);
									double childBspCommission = (totalChildFare
											* validRBDPerORAmountForChildCountry) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
								} else {
									// in case of base fare
									requestBookingBean.getPaymentRequest().setBspChildComssionOn(1);
									double childBaseFare = requestBookingBean.getOnwardFlightOption().getFlightFare()
											.getChildBaseFare();
									CallLog.info(5,
											"childBaseFare >>>>>>>>>> = " + childBaseFare);
									double childBspCommission = (childBaseFare
											* validRBDPerORAmountForChildCountry) / 100;
									childBspCommission = Double.parseDouble(numberFormat.format(childBspCommission));
									CallLog.info(5,
											"childBspCommission >>>>>>>>>> = " + childBspCommission);
									requestBookingBean.getPaymentRequest().setBspChildComssionAmount(childBspCommission);
									requestBookingBean.getPaymentRequest()
											.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
								}
							} else {
								// in case of amount
								requestBookingBean.getPaymentRequest()
										.setBspChildComssionAmount(validRBDPerORAmountForChildCountry);
								requestBookingBean.getPaymentRequest().setBspChildComssionPercentage(0.0);
								requestBookingBean.getPaymentRequest().setBspChildComssionOn(2);
								requestBookingBean.getPaymentRequest()
										.setChildTicketDesignator(childCountryBSPModel.getTicketDesignator());
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// This is reached for any runtime failure in the whole check, such as a null field on
			// the booking, a model, a margin entry or a leg. The payment request keeps whatever
			// was written before the failure.
			CallLog.error(5,
					"Exception inside checkBSPCommissionApplicable :: error cause = " + ex);
			CallLog.printStackTrace(5, ex);
		}
	}


    /**
     * Inclusive at both ends, to the millisecond; a null date is caught and yields false.
     */
    public boolean compareDateValidity(Date fromDate, Date toDate, Date dateTocheck) {
        boolean isDateValid = false;

        try {
            if (dateTocheck.after(fromDate) && dateTocheck.before(toDate)) {
                isDateValid = true;
            } else if (dateTocheck.equals(fromDate)) {
                isDateValid = true;
            } else if (dateTocheck.equals(toDate)) {
                isDateValid = true;
            }
        } catch (Exception e) {
            CallLog.error(5, "Exception AmadeusUtil compareDateValidity while comparing dates :: error cause = " + e);
            CallLog.printStackTrace(5, e);
        }

        return isDateValid;

    }

    /**
     * False only when the option is on and the model excludes multiple carriers; a null model is
     * caught and leaves true.
     */
    public boolean isMultipleCarrierAllowed(boolean isMultiCarrierOption, BspCommissionModel bSPModel) {
        boolean isMultipleCarrierAllowed = true;
        try {
            if (isMultiCarrierOption) {
                //Have Multiple Carrier Option scenari...Check if Multiple is allowed here...
                if (bSPModel.isExcludeMulCarr()) {
                    isMultipleCarrierAllowed = false;
                }
            }
        } catch (Exception e) {
            CallLog.info(5, "AmadeusUtil isMultipleCarrierExcluded Error Cause : " + e);
            CallLog.printStackTrace(5, e);
        }
        return isMultipleCarrierAllowed;
    }

    public boolean isAllFareBasisCodeFound(List<FlightLegs> flightLegsList, BspCommissionModel bSPModel, String fbBookingRef) {
        boolean isAllFareBasisCodeFound = false;
        try {
            // A null or empty fare list means no restriction, so every code counts as found.
            if (bSPModel.getBspFareList() != null && bSPModel.getBspFareList().size() > 0) {
                for (FlightLegs eachLeg : flightLegsList) {
                    CallLog.info(5, "AmadeusUtil For Booking Reference = " + fbBookingRef + " || FB Code = " + eachLeg.getFareBasisCode().trim());
                    // Reset for each leg so every leg needs its own match, trimmed and
                    // case-insensitive.
                    isAllFareBasisCodeFound = false;
                    for (BspFareBasisModel eachFareBasisModel : bSPModel.getBspFareList()) {
                        if (eachFareBasisModel.getFareBasisCode().trim().equalsIgnoreCase(eachLeg.getFareBasisCode().trim())) {
                            isAllFareBasisCodeFound = true;
                        }
                    }
                    // The first unmatched leg ends the search with false; an empty leg list also
                    // gives false.
                    if (!isAllFareBasisCodeFound) {
                        break;
                    }
                }
            } else {
                isAllFareBasisCodeFound = true;
            }
            CallLog.info(5, "AmadeusUtil Final For Booking Reference = " + fbBookingRef + " || isAllFareBasisCodeFound = " + isAllFareBasisCodeFound);
        } catch (Exception e) {
            CallLog.info(5, "AmadeusUtil isAllFareBasisCodeFound Error Cause : " + e);
            CallLog.printStackTrace(5, e);
        }
        return isAllFareBasisCodeFound;
    }

	// Reads a fare informative pricing reply and records per-passenger checked baggage
	// allowances on the booking's one-way, round-trip or multi-city flight options.
	public void parseSegmentAndPassengerWiseBaggageDetails(String amadeusFareInformativePricingWithoutPNRResponseXml, FlightBookingRequestBean flightBookRequestBean) {
		String logStr = "[AmadeusUtil]parseSegmentAndPassengerWiseBaggageDetails>>";
		// Parsing and context creation happen before the try, so any exception they throw reaches
		// the caller instead of being logged here.
		Document amadeusFareInformativePricingWithoutPNRRespDocument  = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		try {
			Element fareAdultE = null;
			Element fareChildE = null;
			Element fareInfantE = null;
			String errorCode = this.getErrorCodeFromFareInformativePricingResponse(addEleRoot, logStr);        
			String errorText = this.getErrorTextFromFareInformativePricingResponse(addEleRoot, logStr);
			CallLog.error(5, "parseSegmentAndPassengerWiseBaggageDetails errorCode = " + errorCode);
			CallLog.error(5, "parseSegmentAndPassengerWiseBaggageDetails errorText = " + errorText);
			// Baggage parsing runs only when both lookups return an empty string; a null from
			// either, or any error text, skips everything below and leaves the booking bean
			// untouched.
			if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {
				// Each pricingGroupLevelGroup holds the fare for one passenger type. An empty
				// result simply leaves all three type groups null.
				List pricingGroupList =  addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");				
				for(int i=0;i<pricingGroupList.size();i++) {
					Element pricingGroupEle = (Element) pricingGroupList.get(i);
					// The passenger type is taken from the first segmentLevelGroup of the pricing
					// group. A group without fareInfoGroup or segments throws here, and the outer
					// catch then ends the method before any bean is updated.
					Element segmentLevelGroupEle = (Element)pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
					String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");					
					// Only the first pricing group of each passenger type is kept; later groups
					// with the same type are ignored. Types other than ADT, CH and IN are skipped
					// entirely.
					if (pxnType.equals("ADT")) {
						// ADULT Pax type
						if (fareAdultE == null)
							fareAdultE = pricingGroupEle;
					} else if (pxnType.equals("CH")) {
						// CHILD Pax type
						if (fareChildE == null)
							fareChildE = pricingGroupEle;
					} else if (pxnType.equals("INF")) {
						// INFANT Pax type
						if (fareInfantE == null)
							fareInfantE = pricingGroupEle;
					}
				}
				List<Element> segmentLevelGroupEleList = null;
				Element segmentLevelElement = null;
				Element returnSegmentLevelElement = null;
				Element baggageDetailsEle = null;				
				String baggageDetails="";				
				// The trip type is compared case-insensitively with the enum's toString. A type
				// that matches none of the three branches leaves the bean unchanged, and a null
				// trip type ends the method through the outer catch.
				if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {					
					// Onward Adult Baggage Details Start
					if(fareAdultE != null) {
						// Reset so that a segment without baggageAllowance stores an empty string
						// rather than the text built for the previous passenger type.
						baggageDetails="";
						segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						// One-way reads only the first segmentLevelGroup of the pricing group, so
						// later legs of a connecting one-way journey never contribute baggage
						// text.
						segmentLevelElement = segmentLevelGroupEleList.get(0);
						if(segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    // This read sits outside the inner try. If baggageAllowance has no
						    // baggageDetails child, the exception reaches the outer catch and ends
						    // the whole method, so passenger types and legs not yet processed get
						    // no baggage text.
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	// Codes 700 and 701 carry the unit in the code itself:
						    	// quantityCode 700 with freeAllowance 23 gives "Weight 23
						    	// Kilograms Allowed.", and 701 gives Pounds. Code W reads the unit
						    	// from unitQualifier, where L means Pounds and any other value
						    	// means Kilograms; W, 20, L gives "Weight 20  Pounds Allowed."
						    	// with two spaces. Code N with 2 gives "Number 2 Piece Allowed.".
						    	// Any other code is echoed, so X with 1 gives "X 1 Piece
						    	// Allowed.".
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	// A missing quantityCode, or a W code without unitQualifier,
						    	// throws inside the try and is stored as "No Info" rather than
						    	// aborting the other passenger types.
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
						}
						CallLog.error(5, "Oneway Adult Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
						flightBookRequestBean.getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
					}
					// Onward Adult Baggage Details ENd
					// Onward Child Baggage Details Start
					if(flightBookRequestBean.getNoOfChilds() > 0 && fareChildE != null) {
						baggageDetails="";
						segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						segmentLevelElement = segmentLevelGroupEleList.get(0);
						if(segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
						}
						CallLog.error(5, "Oneway Child Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
						flightBookRequestBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
					}
					// Onward Child Baggage Details ENd
					// Onward Infant Baggage Details Start
					if(flightBookRequestBean.getNoOfInfants() > 0 && fareInfantE != null) {
						baggageDetails="";
						segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						segmentLevelElement = segmentLevelGroupEleList.get(0);
						if(segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
						}
						CallLog.error(5, "Oneway Infant Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
						flightBookRequestBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
					}
					// Onward Infant Baggage Details End
				} else if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {					
					// RoundTrip Adult Baggage Details Start
					if(fareAdultE != null) {
						segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						// An empty segment list leaves both onward and return elements null, so
						// neither setter below runs.
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "RoundTrip parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
									.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								// A segment is taken as onward when it boards at the onward
								// origin, otherwise as return when it boards at the return origin.
								// Intermediate legs match neither and are skipped. If several
								// segments board at the same origin, the last one wins.
								if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())) {
									segmentLevelElement = eachSegment;
								} else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())) {
									returnSegmentLevelElement = eachSegment;
								}
							}							
						}
						// Onward Adult RoundTrip Baggage Details Start
						if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Onward Adult Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
						}
						// Onward Adult RoundTrip Baggage Details End
						// Return Adult RoundTrip Baggage Details Start
						if(returnSegmentLevelElement != null && returnSegmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Return Adult Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getReturnFlightOption().setAdultCheckinBaggage(baggageDetails);							
						}
						// Return Adult RoundTrip Baggage Details End						
					}
					// RoundTrip Adult Baggage Details END
					// RoundTrip Child Baggage Details Start
					if(flightBookRequestBean.getNoOfChilds() > 0 && fareChildE != null) {
						segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						// Cleared so segments matched for the adult pass cannot be reused when the
						// child pricing group has no segment boarding at either origin. The adult
						// pass relies on the nulls from the declarations instead.
						segmentLevelElement = null;
						returnSegmentLevelElement = null;					
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "RoundTrip parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())) {
									segmentLevelElement = eachSegment;
								} else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())) {
									returnSegmentLevelElement = eachSegment;
								}
							}							
						}
						// Onward Child RoundTrip Baggage Details Start
						if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Onward Child Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
						}
						// Onward Child RoundTrip Baggage Details End
						// Return Child RoundTrip Baggage Details Start
						if(returnSegmentLevelElement != null && returnSegmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Return Child Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getReturnFlightOption().setChildCheckinBaggage(baggageDetails);
						}					
						// Return Child RoundTrip Baggage Details End
					}
					// RoundTrip Child Baggage Details END					
					// RoundTrip Infant Baggage Details Start
					if(flightBookRequestBean.getNoOfInfants() > 0 && fareInfantE != null) {
						segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						segmentLevelElement = null;
						returnSegmentLevelElement = null;					
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "RoundTrip parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())) {
									segmentLevelElement = eachSegment;
								} else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())) {
									returnSegmentLevelElement = eachSegment;
								}
							}							
						}
						// Onward Infant RoundTrip Baggage Details Start
						if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Onward Infant Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
						}
						// Onward Infant RoundTrip Baggage Details End
						// Return Infant RoundTrip Baggage Details Start
						if(returnSegmentLevelElement != null && returnSegmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Return Infant Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getReturnFlightOption().setInfantCheckinBaggage(baggageDetails);
						}										
						// Return Infant RoundTrip Baggage Details End
					}
					// RoundTrip Infant Baggage Details End
				} else if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
					// Multicity Adult Baggage Start
					if(fareAdultE != null) {
						segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						// Counts booked segments already filled for this passenger type. It
						// restarts at zero for each type, so child and infant are matched from the
						// first booked segment again.
						int segmentCount = 0;
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "Multicity parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								// Cleared each pass so a previous iteration's match cannot be
								// written into the current booked segment.
								segmentLevelElement = null;
								// Guards the get(segmentCount) calls: once every booked segment
								// has been filled, remaining response segments are ignored instead
								// of indexing past the end of the list.
								if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size() > segmentCount) {
									// Multi-city segments are paired by position and origin
									// together: response segment k must board at the origin of
									// booked segment segmentCount. Results go into the onward
									// option's segment list, never into the return option.
									if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									// Onward Adult Multicity Baggage Details Start
									if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
										baggageDetails="";
										baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
									    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									    try {
									    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
									    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
									    	else
									    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
									    } catch(Exception bx) {
									    	baggageDetails="No Info";
									    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
									    }						
										CallLog.error(5, "Multicity Adult Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
										flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).setAdultCheckinBaggage(baggageDetails);
										// The index into the booked segments advances only after a
										// response segment both matched the expected origin and
										// carried a baggageAllowance. An unmatched segment, or a
										// matched one without allowance, is passed over, and the
										// next response segment is compared against the same
										// booked segment.
										segmentCount++;
									}
									// Onward Adult Multicity Baggage Details End
								}
							}							
						}										
					}
					// Multicity Adult Baggage End
					// Multicity Child Baggage Start
					if(flightBookRequestBean.getNoOfChilds() > 0 && fareChildE != null) {
						segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						int segmentCount = 0;
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "Multicity parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								segmentLevelElement = null;
								if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size() > segmentCount) {
									if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									// Onward Child Multicity Baggage Details Start
									if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
										baggageDetails="";
										baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
									    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									    try {
									    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
									    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
									    	else
									    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
									    } catch(Exception bx) {
									    	baggageDetails="No Info";
									    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
									    }						
										CallLog.error(5, "Multicity Child Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
										flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).setChildCheckinBaggage(baggageDetails);
										segmentCount++;
									}
									// Onward Child Multicity Baggage Details End
								}								
							}							
						}
					}
					// Multicity Child Baggage End
					// Multicity Infant Baggage Start
					if(flightBookRequestBean.getNoOfInfants() > 0 && fareInfantE != null) {
						segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						int segmentCount = 0;
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "Multicity parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								segmentLevelElement = null;
								if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size() > segmentCount) {
									if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									// Onward Infant Multicity Baggage Details Start
									if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
										baggageDetails="";
										baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
									    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									    try {
									    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
									    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
									    	else
									    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
									    } catch(Exception bx) {
									    	baggageDetails="No Info";
									    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
									    }						
										CallLog.error(5, "Multicity Infant Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
										flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).setInfantCheckinBaggage(baggageDetails);
										segmentCount++;
									}
									// Onward Infant Multicity Baggage Details End
								}								
							}							
						}
					}
					// Multicity Infant Baggage End
				}				
			}
		} catch(Exception ex) {
			// Swallows every failure, so the caller cannot tell success from failure. Setters
			// already called before the exception keep their values, which can leave the bean
			// partly updated.
			CallLog.error(5, logStr + "Exception inside parseSegmentAndPassengerWiseBaggageDetails - " + ex.getMessage() );
			CallLog.printStackTrace(5, ex);
		}
	}


	/*
	 * Reads the adult, child and infant baggage allowances from a fare best-pricing
	 * response and stores them on the booking request for the request's trip type.
	 */
	public void parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing(String amadeusFareInformativePricingWithoutPNRResponseXml, 
			FlightBookingRequestBean flightBookRequestBean){
		String logStr = "[AmadeusUtil]parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing>>";
		// Parsing and context creation sit outside the try. Anything they throw reaches the caller
		// instead of being logged here.
		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		try{
			Element fareAdultE = null;
			Element fareChildE = null;
			Element fareInfantE = null;
			List <Element> segmentLevelGroupEleList = null;
			Element segmentLevelElement = null;
			Element returnSegmentLevelElement = null;
			Element baggageDetailsEle = null;
			String baggageDetails = "";
			String pxnType = "";
			// Both error values are read before any field of the bean is changed, so an error
			// reply leaves the bean as it was.
			String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			String errorText = getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			CallLog.error(5,"parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing errorCode = "+errorCode);
			CallLog.error(5,"parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing errorText = "+errorText);
			// Parsing proceeds only when both the error code and the error text are non-null and
			// empty. A null from either getter skips the response just as a reported error does.
			if(errorCode!=null && errorCode.length()<=0){
				if(errorText!=null && errorText.length()<=0){
					// If no pricing groups are found, all three fare elements stay null and
					// nothing is stored on the bean.
					List pricingGroupList = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
					for (int i = 0; i < pricingGroupList.size(); i++) {
						Element pricingGroupEle = (Element) pricingGroupList.get(i); 
						// The passenger type comes from the first segmentLevelGroup of each
						// pricing group. A group with none throws to the outer catch before
						// anything is stored.
						Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
						pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
						// Matching is case-sensitive here, unlike the quantity codes below. Any
						// type other than ADT, CH or IN is ignored.
						if(pxnType.equals("ADT")){
							// Only the first pricing group of each passenger type is kept; later
							// groups of the same type are ignored.
							if(fareAdultE==null){
								fareAdultE=pricingGroupEle;
							}
						}else if(pxnType.equals("CH")){
							if(fareChildE==null){
								fareChildE=pricingGroupEle;
							}
						}else if(pxnType.equals("INF")){
							if(fareInfantE==null){
								fareInfantE=pricingGroupEle;
							}
						}
	                }
					// The trip type is compared ignoring case. A value matching none of the three
					// types stores nothing.
					if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
						if(fareAdultE!=null){
							//find the baggage allowance details of onward segment
							baggageDetails = "";
			                // One-way reads only the first segmentLevelGroup, however many
			                // segments the fare holds.
			                segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            segmentLevelElement = segmentLevelGroupEleList.get(0);
				            // Without a baggageAllowance the one-way branch still stores the empty
				            // string. The round-trip and multi-city branches store nothing and
				            // keep the bean's earlier value.
				            if(segmentLevelElement.getChild("baggageAllowance")!=null){
	                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
	                    		// The code is read outside the inner try. A baggageAllowance
	                    		// without baggageDetails therefore throws to the outer catch,
	                    		// which skips every later passenger type. A missing quantityCode
	                    		// instead throws inside the try and gives "No Info".
	                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
	                    		try{
		                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
		                    			// Example: code 700 with freeAllowance 20 gives "Weight 20
		                    			// Kilograms Allowed.", and code 701 with 44 gives "Weight
		                    			// 44 Pounds Allowed."
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("W")){
		                    			// Any unitQualifier other than L, in either case, is shown
		                    			// as kilograms; a missing one gives "No Info". Example:
		                    			// freeAllowance 23 with qualifier K gives "Weight 23
		                    			// Kilograms Allowed.", with two spaces before the unit.
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("N")){
		                    			// Example: freeAllowance 2 gives "Number 2 Piece Allowed."
		                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
		                    		}else{
		                    			// Any other code is shown as received. Code X with
		                    			// freeAllowance 1 gives "X 1 Piece Allowed.", and a
		                    			// missing freeAllowance is printed as "null".
		                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
		                    		}
	                    		}catch(Exception bx){
	                    			// A failure inside the formatting stores "No Info" for this
	                    			// passenger and the method carries on with the next one.
	                    			baggageDetails = "No Info";
	                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
	                    		}
	                    	}
				            CallLog.error(5,"Oneway Adult Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
				            flightBookRequestBean.getOnwardFlightOption().setAdultCheckinBaggage( baggageDetails);
						}
						// Child and infant allowances are read only when the request has such
						// passengers and the response priced that passenger type.
						if(flightBookRequestBean.getNoOfChilds()>0 && fareChildE!=null){
			        		baggageDetails = "";
			                segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            segmentLevelElement = segmentLevelGroupEleList.get(0);
				            if(segmentLevelElement.getChild("baggageAllowance")!=null){
	                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
	                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
	                    		try{
		                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("W")){
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("N")){
		                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
		                    		}else{
		                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
		                    		}
	                    		}catch(Exception bx){
	                    			baggageDetails = "No Info";
	                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
	                    		}
	                    	}
				            CallLog.error(5,"Oneway Child Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
				            flightBookRequestBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
						}
						if(flightBookRequestBean.getNoOfInfants()>0 && fareInfantE!=null){
			        		baggageDetails = "";
			                segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            segmentLevelElement = segmentLevelGroupEleList.get(0);
				            if(segmentLevelElement.getChild("baggageAllowance")!=null){
	                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
	                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
	                    		try{
		                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("W")){
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("N")){
		                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
		                    		}else{
		                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
		                    		}
	                    		}catch(Exception bx){
	                    			baggageDetails = "No Info";
	                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
	                    		}
	                    	}
				            CallLog.error(5,"Oneway Infant Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
				            flightBookRequestBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
						}
					}else if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
						// Both segment elements are still null here because the one-way branch did
						// not run, so no reset is needed for adults.
						if(fareAdultE!=null){
			                //find the onward and return segments by their board points
			                segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
			                if(segmentLevelGroupEleList.size()>0){
			                	// A fare with no segments skips the matching loop, and both
			                	// elements stay null.
			                	CallLog.error(5,"RoundTrip parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
			                	for(Element eachSegment:segmentLevelGroupEleList){
			                		// Segments are told apart by comparing the trimmed board point
			                		// with each option's origin, ignoring case. Onward is tested
			                		// first, so if both origins are equal every matching segment
			                		// counts as onward. Of several segments boarding at the same
			                		// point, the last one wins. A segment lacking trueLocationId
			                		// throws to the outer catch.
			                		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())){
						            	segmentLevelElement = eachSegment;
						            }else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())){
						            	returnSegmentLevelElement = eachSegment;
						            }
			                	}
			                }
			                // If no segment boarded at the onward origin, the onward allowance for
			                // this passenger type is left untouched.
			                if(segmentLevelElement!=null){
			                	// The setter runs only when an allowance exists, so a missing
			                	// allowance keeps whatever the bean already held.
			                	if(segmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Onward Adult Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
		                    	}
			                }
			                // Return allowances go to the return option, and onward allowances go
			                // to the onward option.
			                if(returnSegmentLevelElement!=null){
			                	if(returnSegmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Return Adult Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getReturnFlightOption().setAdultCheckinBaggage(baggageDetails);
		                    	}
			                }
						}
						if(flightBookRequestBean.getNoOfChilds()>0 && fareChildE!=null){
			        		
			                //find the onward and return segments by their board points
							segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            // Reset before matching so that a child fare lacking an onward or
				            // return segment cannot reuse the element found for adults. Otherwise
				            // the adult allowance would be copied onto the child.
				            segmentLevelElement = null;
				            returnSegmentLevelElement = null;
			                if(segmentLevelGroupEleList.size()>0){
			                	CallLog.error(5,"RoundTrip parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
			                	for(Element eachSegment:segmentLevelGroupEleList){
			                		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())){
						            	segmentLevelElement = eachSegment;
						            }else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())){
						            	returnSegmentLevelElement = eachSegment;
						            }
			                	}
			                }
			                if(segmentLevelElement!=null){
			                	if(segmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
		                    				baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
		                    			}else if(quantityCode.equalsIgnoreCase("W")){
		                    				baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
		                    			}else if(quantityCode.equalsIgnoreCase("N")){
		                    				baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
		                    			}else{
		                    				baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
		                    			}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Onward Child Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
					            	flightBookRequestBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
		                    	}
			                }
			                if(returnSegmentLevelElement!=null){
			                	if(returnSegmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Return Child Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getReturnFlightOption().setChildCheckinBaggage(baggageDetails);
		                    	}
			                }
						}
			        	
						if(flightBookRequestBean.getNoOfInfants()>0 && fareInfantE!=null){
			        		
			                //find the onward and return segments by their board points
							segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            // Reset for the same reason as for children, so infants never inherit
				            // the child's segments.
				            segmentLevelElement = null;
				            returnSegmentLevelElement = null;
			                if(segmentLevelGroupEleList.size()>0){
			                	CallLog.error(5,"RoundTrip parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
			                	for(Element eachSegment:segmentLevelGroupEleList){
			                		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())){
						            	segmentLevelElement = eachSegment;
						            }else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())){
						            	returnSegmentLevelElement = eachSegment;
						            }
			                	}
			                }
			                if(segmentLevelElement!=null){
			                	if(segmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Onward Infant Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
		                    	}
			                }
			                if(returnSegmentLevelElement!=null){
			                	if(returnSegmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Return Infant Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getReturnFlightOption().setInfantCheckinBaggage(baggageDetails);
		                    	}
			                }
						}
			        	

					}else if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
						if(fareAdultE!=null){
							// Each passenger type restarts from the first request segment. All
							// multi-city results go onto the onward option's segment list.
							int segmentCount = 0;
			                //find the baggage allowance details of each segment
			                segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            if(segmentLevelGroupEleList.size()>0){
				            	CallLog.error(5,"Multicity parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
				                for(Element eachSegment:segmentLevelGroupEleList){
					            	segmentLevelElement = null;
					            	// Response segments are matched in order against the request's
					            	// segments. segmentCount moves on only after a match that
					            	// carried an allowance, so a response segment that does not
					            	// match is skipped without advancing. Example: request origins
					            	// A, B and response segments boarding at A, C, B. A fills
					            	// index 0. C is compared with B and skipped. B fills index 1.
					            	// Once every request segment is filled, this check makes the
					            	// remaining response segments no-ops.
					            	if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size()>segmentCount){
					            		// Only the board point of the response segment is compared
					            		// with the request segment's origin; arrival points are
					            		// not checked.
					            		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).getOrigin())){
							            	segmentLevelElement = eachSegment;
							            }
					            		if(segmentLevelElement!=null){
							                if(segmentLevelElement.getChild("baggageAllowance")!=null){
							                	baggageDetails = "";
							                	baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
							                	String quantityCode = baggageDetailsEle.getChildText("quantityCode");
							                	try{
								                	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
								                		baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
								                	}else if(quantityCode.equalsIgnoreCase("W")){
								                		baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
								                	}else if(quantityCode.equalsIgnoreCase("N")){
								                		baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
								                	}else{
								                		baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
								                	}
							                	}catch(Exception bx){
							                		baggageDetails = "No Info";
							                		CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
							                	}
							                	CallLog.error(5,"Multicity Adult Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
							                	flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).setAdultCheckinBaggage( baggageDetails);
							                	// A matched segment with no baggageAllowance leaves
							                	// segmentCount unchanged. The next response segment
							                	// is then tested against the same request segment,
							                	// and later request segments may stay unset.
							                	segmentCount++;
							                }
					            		}
					            	}
				                }
				            }
						}
						
						if(flightBookRequestBean.getNoOfChilds()>0 && fareChildE!=null){
							int segmentCount = 0;
			                //find the baggage allowance details of each segment
							segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            if(segmentLevelGroupEleList.size()>0){
				            	CallLog.error(5,"Multicity parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
				                for(Element eachSegment:segmentLevelGroupEleList){
					            	segmentLevelElement = null;
					            	if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size()>segmentCount){
					            		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).getOrigin())){
							            	segmentLevelElement = eachSegment;
							            }
					            		if(segmentLevelElement!=null){
							                if(segmentLevelElement.getChild("baggageAllowance")!=null){
							                	baggageDetails = "";
							                	baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
							                	String quantityCode = baggageDetailsEle.getChildText("quantityCode");
							                	try{
								                	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
								                		baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
								                	}else if(quantityCode.equalsIgnoreCase("W")){
								                		baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
								                	}else if(quantityCode.equalsIgnoreCase("N")){
								                		baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
								                	}else{
								                		baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
								                	}
							                	}catch(Exception bx){
							                		baggageDetails = "No Info";
							                		CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
							                	}
						                		CallLog.error(5,"Multicity Child Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
							                	flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).setChildCheckinBaggage(baggageDetails);
							                	segmentCount++;
							                }
					            		}
					            	}
				                }
				            }
						}
						
						if(flightBookRequestBean.getNoOfInfants()>0 && fareInfantE!=null){
							int segmentCount = 0;
			                //find the baggage allowance details of each segment
							segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            if(segmentLevelGroupEleList.size()>0){
				            	// Infants follow the same in-order matching as adults and
				            	// children, with their own counter.
				            	CallLog.error(5,"Multicity parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
				                for(Element eachSegment:segmentLevelGroupEleList){
					            	segmentLevelElement = null;
					            	if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size()>segmentCount){
					            		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).getOrigin())){
							            	segmentLevelElement = eachSegment;
							            }
					            		if(segmentLevelElement!=null){
							                if(segmentLevelElement.getChild("baggageAllowance")!=null){
							                	baggageDetails = "";
							                	baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
							                	String quantityCode = baggageDetailsEle.getChildText("quantityCode");
							                	try{
								        			if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
								        				baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
								        			}else if(quantityCode.equalsIgnoreCase("W")){
								        				baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
								        			}else if(quantityCode.equalsIgnoreCase("N")){
								        				baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
								        			}else{
								        				baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
								        			}
							                	}catch(Exception bx){
							                		baggageDetails = "No Info";
							                		CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
							                	}
						                		CallLog.error(5,"Multicity Infant Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
							                	flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount).setInfantCheckinBaggage( baggageDetails);
							                	segmentCount++;
							                }
					            		}
					            	}
				                }
				            }
						}
					}
			}
			}
		}catch(Exception ex){
			// Any failure during the walk lands here and is only logged. This includes a missing
			// element, null text or a null trip type. Values already written to the bean stay,
			// later ones are not written, and the caller is not told.
			CallLog.error(5,logStr+"Exception inside parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing - "+ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
	}


	/**
	 * Fills the check-in baggage text on the given bean from a
	 * Fare_InformativeBestPricingWithoutPNRReply. Nothing is returned; the bean is changed in
	 * place. Any exception after parsing is logged and swallowed, so the bean can be left partly
	 * filled.
	 */
	public void parseUpgradeSegmentAndPassengerWiseBaggageDetails(String amadeusFareInformativePricingWithoutPNRResponseXml, UpgradeFlightBookingRequestBean upgradeFlightBookingBean){
		String logStr = "[AmadeusUtil]parseUpgradeSegmentAndPassengerWiseBaggageDetails>>";
		
		// Parsing and context creation sit outside the try, so a failure here reaches the caller
		// instead of the catch below.
		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		
		try{
			String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			String errorText = getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			CallLog.error(5,"parseUpgradeSegmentAndPassengerWiseBaggageDetails errorCode = "+errorCode);
			CallLog.error(5,"parseUpgradeSegmentAndPassengerWiseBaggageDetails errorText = "+errorText);
			// Parsing goes ahead only when both the error code and the error text are non-null and
			// empty. A null from either helper skips parsing just as a real error does, and no
			// baggage field is touched.
			if(errorCode!=null && errorCode.length()<=0 && (errorText!=null && errorText.length()<=0)){
				Element fareAdultE = null;
				Element fareChildE = null;
				Element fareInfantE = null;

				// Get pricingGroupLevelGroup details from the Fare_InformativeBestPricingWithoutPNRReply
				List pricingGroupList = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");

				// Only the first pricing group of each passenger type is kept; later groups of the
				// same type are ignored. Types other than ADT, CH and IN are dropped.
				for (int i = 0; i < pricingGroupList.size(); i++) {
					Element pricingGroupEle = (Element) pricingGroupList.get(i);

					// get(0) needs at least one segmentLevelGroup. An empty list, a missing child,
					// or a missing unitQualifier text throws here, and the outer catch stops the
					// whole method.
					Element segmentLevelGroupEle = (Element) pricingGroupEle
							.getChild("fareInfoGroup")
							.getChildren("segmentLevelGroup").get(0);
					String pxnType = segmentLevelGroupEle
							.getChild("ptcSegment")
							.getChild("quantityDetails")
							.getChildText("unitQualifier");
					// ADT
					if (pxnType.equals("ADT")) {
						if (fareAdultE == null) {
							fareAdultE = pricingGroupEle;
						}

					}
					// CH
					else if (pxnType.equals("CH")) {
						if (fareChildE == null) {
							fareChildE = pricingGroupEle;
						}
					}
					// IN
					else if (pxnType.equals("INF")) {
						if (fareInfantE == null) {
							fareInfantE = pricingGroupEle;
						}
					}

				}
				List<Element> segmentLevelGroupEleList = null;
				Element segmentLevelElement = null;
				Element returnSegmentLevelElement = null;
				Element baggageDetailsEle = null;
				String baggageDetails = "";
				CallLog.error(5,"parseUpgradeSegmentAndPassengerWiseBaggageDetails TripType = "+upgradeFlightBookingBean.getTripType());
				// A trip type that is neither OneWay nor RoundTrip writes nothing. The match
				// ignores case.
				if (upgradeFlightBookingBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

					// Adult baggage depends only on an adult group being present. Child and infant
					// baggage also need a passenger count above zero.
					if(fareAdultE!=null){
							// Reset so one passenger type's text does not carry into the next.
							baggageDetails = "";
							segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							segmentLevelElement = segmentLevelGroupEleList.get(0);
							
							// With no baggageAllowance the one-way setter still runs, with an
							// empty string. The round-trip blocks skip the setter instead.
							if (segmentLevelElement.getChild("baggageAllowance") != null ) {
								baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
								// This read is outside the inner try. A missing baggageDetails
								// element throws to the outer catch and skips the remaining
								// passenger types. A null quantityCode fails inside the inner try
								// and gives "No Info".
								String quantityCode = baggageDetailsEle.getChildText("quantityCode");
								try{
									// 700 reads as kilograms and 701 as pounds, for example 700
									// with freeAllowance 20 gives "Weight 20 Kilograms Allowed.".
									if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("W") ){
										// For W, unitQualifier L means pounds and any other value
										// means kilograms. The extra space gives two blanks, as in
										// "Weight 23  Kilograms Allowed.". A missing unitQualifier
										// ends in "No Info".
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("N") ){
										// For N the allowance is a piece count, as in "Number 2
										// Piece Allowed.".
										baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
									else{
										// Any other code is put in front as it is, as in "X 1
										// Piece Allowed.".
										baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
								}
								catch(Exception bx){
									baggageDetails = "No Info";
									CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
								}
							}
							CallLog.error(5,"Oneway Adult Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
							upgradeFlightBookingBean.getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
					}
					
					// A child group without any children counted, or children without a child
					// group, leaves the child field untouched.
					if(upgradeFlightBookingBean.getNoOfChilds() > 0 && fareChildE!=null){

							baggageDetails = "";
							segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							segmentLevelElement = segmentLevelGroupEleList.get(0);
							
							if (segmentLevelElement.getChild("baggageAllowance") != null ) {
								baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
								String quantityCode = baggageDetailsEle.getChildText("quantityCode");
								try{
									if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("W") ){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("N") ){
										baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
									else{
										baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
								}
								catch(Exception bx){
									baggageDetails = "No Info";
									CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
								}
							}
							CallLog.error(5,"Oneway Child Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
							upgradeFlightBookingBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
					}
					
					if(upgradeFlightBookingBean.getNoOfInfants() > 0 && fareInfantE!=null){

							baggageDetails = "";
							segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							segmentLevelElement = segmentLevelGroupEleList.get(0);
							
							if (segmentLevelElement.getChild("baggageAllowance") != null ) {
								baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
								String quantityCode = baggageDetailsEle.getChildText("quantityCode");
								try{
									if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("W") ){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("N") ){
										baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
									else{
										baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
								}
								catch(Exception bx){
									baggageDetails = "No Info";
									CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
								}
							} 
							CallLog.error(5,"Oneway Infant Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
							upgradeFlightBookingBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
					}
				}
				//Round Trip Baggage Details.
				else if (upgradeFlightBookingBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
					// Round trip fills getRoundTripFlightOption(), not the top-level onward option
					// that one-way uses.
					if(fareAdultE!=null){
							segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							if(segmentLevelGroupEleList.size()>0){
								CallLog.error(5,"RoundTrip parseUpgradeSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
								for(Element eachSegment : segmentLevelGroupEleList){
									// A segment is matched by its board point against each leg's
									// origin, ignoring case. Only the board point is trimmed. If
									// several segments board at the same origin, the last one
									// wins. If both legs share an origin, the onward match is
									// tried first and takes the segment. A segment matching
									// neither origin is ignored. A missing segmentInformation,
									// boardPointDetails or trueLocationId throws to the outer
									// catch.
									if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									else if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().getOrigin())) {
										returnSegmentLevelElement = eachSegment;
									}
								}//For Ends
							}
							// When no segment matched the onward origin, or it has no
							// baggageAllowance, the onward field is left as it was.
							if (segmentLevelElement!=null && segmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Onward Adult Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
							}
							
							// Same rule for the return leg. The onward and return legs are filled
							// independently, so one can be set while the other is not.
							if (returnSegmentLevelElement!=null && returnSegmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Return Adult Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().setAdultCheckinBaggage(baggageDetails);
							}
					}
					
					if(upgradeFlightBookingBean.getNoOfChilds() > 0 && fareChildE!=null){		

							segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							// Cleared so the matches found for adults do not stand in for a child
							// leg that has no matching segment.
							segmentLevelElement = null;
							returnSegmentLevelElement = null;
							if(segmentLevelGroupEleList.size()>0){
								CallLog.error(5,"RoundTrip parseUpgradeSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
								for(Element eachSegment : segmentLevelGroupEleList){
									if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									else if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().getOrigin())) {
										returnSegmentLevelElement = eachSegment;
									}
								}//For Ends
							}
							if (segmentLevelElement!=null && segmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Onward Child Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
							}
							
							if (returnSegmentLevelElement!=null && returnSegmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Return Child Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().setChildCheckinBaggage(baggageDetails);
							}
					}
					if(upgradeFlightBookingBean.getNoOfInfants() > 0 && fareInfantE!=null){

							segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							// Cleared for the same reason, so earlier adult or child matches are
							// not reused for infants.
							segmentLevelElement = null;
							returnSegmentLevelElement = null;
							if(segmentLevelGroupEleList.size()>0){
								CallLog.error(5,"RoundTrip parseUpgradeSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
								for(Element eachSegment : segmentLevelGroupEleList){
									if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									else if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().getOrigin())) {
										returnSegmentLevelElement = eachSegment;
									}
								}//For Ends
							}
							if (segmentLevelElement!=null && segmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Onward Infant Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
							}
							
							if (returnSegmentLevelElement!=null && returnSegmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Return Infant Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().setInfantCheckinBaggage(baggageDetails);
							}
					}										
				}
			}
		}
		catch(Exception ex){
			// Reached on any failure after parsing. Fields already set stay set, and the passenger
			// types not yet processed are left untouched.
			CallLog.error(5,logStr+"Exception inside parseUpgradeSegmentAndPassengerWiseBaggageDetails - "+ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
	}

    public String getErrorTextFromFareInformativePricingResponse(JXPathContext xpRoot, String logStr) {
        StringBuilder errorText = new StringBuilder();
        try {
            // Only Fare_InformativePricingWithoutPNRReply is matched; a Best pricing reply yields
            // "" here and is read by the Best variants below.
            Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");
            while (errorItr.hasNext()) {
                Pointer errorItrPtr = (Pointer) errorItr.next();
                errorText.append(errorItrPtr.getValue()).append(",");
                CallLog.info(5, logStr + "errorText:" + errorItrPtr.getValue());
            }
        } catch (Exception e) {
            // Any failure mid-walk is logged and swallowed, so the caller gets the values gathered
            // before it and never an exception.
            CallLog.info(5, logStr + "getErrorTextFromFareInformativePricingResponse in Error Handling Block " + e.getMessage());
            CallLog.printStackTrace(5, e);
        }
        return errorText.toString();
    }

    public String getErrorCodeFromFareInformativePricingResponse(JXPathContext xpRoot, String logStr) {
        StringBuilder errorCodes = new StringBuilder();
        try {
            Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
            while (errorItr.hasNext()) {
                Pointer errorItrPtr = (Pointer) errorItr.next();
                // The cast assumes the context wraps a JDOM tree; any other node type throws and
                // ends the walk in the catch below.
                Element errorItrPtrE = (Element) errorItrPtr.getNode();
                // getChildText returns null when errorCode is absent, and StringBuilder writes
                // that as the text "null".
                errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
                CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
            }
        } catch (Exception e) {
            CallLog.info(5, logStr + "getErrorCodeFromFareInformativePricingResponse in Error Handling Block " + e.getMessage());
            CallLog.printStackTrace(5, e);
        }
        return errorCodes.toString();
    }

    public String getErrorCodeFromFareInformativeBestPricingResponse(JXPathContext xpRoot, String logStr) {
        StringBuilder errorCodes = new StringBuilder();
        try {
            // Same walk as above, but over the Best pricing reply.
            Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
            while (errorItr.hasNext()) {
                Pointer errorItrPtr = (Pointer) errorItr.next();
                Element errorItrPtrE = (Element) errorItrPtr.getNode();
                errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
                CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
            }
        } catch (Exception e) {
            CallLog.info(5, logStr + "getErrorCodeFromFareInformativeBestPricingResponse in Error Handling Block " + e.getMessage());
            CallLog.printStackTrace(5, e);
        }
        return errorCodes.toString();
    }

    public String getErrorTextFromFareInformativeBestPricingResponse(JXPathContext xpRoot, String logStr) {
        StringBuilder errorText = new StringBuilder();
        try {
            Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");
            while (errorItr.hasNext()) {
                Pointer errorItrPtr = (Pointer) errorItr.next();
                errorText.append(errorItrPtr.getValue()).append(",");
                CallLog.info(5, logStr + "errorText:" + errorItrPtr.getValue());
            }
        } catch (Exception e) {
            CallLog.info(5, logStr + "getErrorTextFromFareInformativeBestPricingResponse in Error Handling Block " + e.getMessage());
            CallLog.printStackTrace(5, e);
        }
        return errorText.toString();
    }
}
