/*
 * A mutable, serializable bean for one priced flight option from a search. It holds route,
 * carrier, fare, baggage and booking keys, plus one detail object per supplier type. It can be
 * filled through the no-argument constructor and setters, or through the all-arguments
 * constructor, which stores each parameter straight into its field. clone makes a shallow copy, so
 * the copy and the original share their lists, fare, passengers, supplier details and moreOptions.
 * Three static comparators order lists of options: by truncated totalFare, by onward journey Date,
 * and by totalFare adjusted with markup, service charge and discount from FlightFare.
 */
package com.ws.services.flight.bean.flightsearch;

import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.flight.bean.spice.searchresoption.SpiceFlightOptionDetails;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, Jackson skips JSON keys that match no property instead of failing, so
 * payloads carrying extra fields still map onto this bean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightOption implements Serializable, Cloneable{

	/**
	 * The id is fixed at 1, so Java serialization treats any stream carrying id 1 as compatible.
	 * Fields that were added or removed are defaulted or skipped on read, while a changed field
	 * type fails at read time.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Held exactly as given; nothing in this class derives, checks or compares this key.
	 */
	protected String flightDetKey;
	
	/**
	 * Leaves every field initializer in effect: isLCCFlight and isDomestic true, quantity 1,
	 * totalJourneyDuration "0", and baggage strings "". This lets reflective creators such as
	 * Jackson build the object before calling setters.
	 */
	public FlightOption(){
	}

	/**
	 * Object.clone copies each field value as is. Primitives and Strings are effectively
	 * independent, but every list and nested object is shared. Adding to getFlightlegs() on the
	 * clone also changes the original; give the clone a new list to separate them.
	 */
	@Override
	public FlightOption clone() throws CloneNotSupportedException {
		// super.clone returns an instance of the runtime class, so this cast also holds when a
		// subclass is cloned. Because the class implements Cloneable, the declared exception is
		// not raised here, but callers must still handle it.
		return (FlightOption) super.clone();
	}

	/**
	 * Assigns every parameter to the field of the same name, with one exception:
	 * isMultiCarrierForApplyRule has no parameter and stays false until its setter is called.
	 * Lists and nested objects are stored by reference, not copied.
	 */
	public FlightOption(String flightDetKey, String flightOptionKey,
			String serviceVendor, boolean isLCCFlight, boolean isDomestic,
			boolean isMultiCarrier, String totalJourneyDuration,
			FlightFare flightFare, List<FlightLegs> flightlegs,
			List<OptionSegmentBean> optionSegmentBean, double totalFare,
			String tagFlight, String tagFlightDesc, int quantity,
			String origin, String destination, String originId, String destinationId,
			String originCity, String destinationCity, String originCountry,
			String originCountryCode, String destinationCountryCode,
			String destinationCountry, String airlinePNR,
			String onwardJourneyDate, String marketingCarrier,
			String platingCarrier, String platingCarrierName,
			Date onwardJourneyDateFormat, boolean airMultiAvailabilityResp,
			int noOfConnectingPoints, int noOfTotalStops,
			String journeySellKey, boolean isConnecting,
			List<Passenger> passengerList,
			FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails,
			SpiceFlightOptionDetails spiceFlightOptionDetails,
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails,
			AmadeusFlightOptionDetails amadeusFlightOptionDetails,
			boolean isViaFlight, String searchPCCId, String ticketingPCCId,
			boolean ticketUsingSearchPCC, List<FlightOption> moreOptions,
			boolean isHazUmarhJed, String gdsOfficeId, String supplierCurrency,
			double currencyRate, boolean baggageAllowed,
			String adultCheckinBaggage, String adultHandBaggage,
			String childCheckinBaggage, String childHandBaggage,
			String infantCheckinBaggage, String infantHandBaggage,
			boolean isImportPnr, List<IncludedServiesBean> includedServies,
			String bundledServiceName, String bundledServiceId,
			int platingAirlineType, Integer discountIdAdult, Integer discountIdChild,
			Integer discountIdInfant, Integer offerId, String offerImgPath, String offerDesc) {
		// Instance field initializers run right after this call, before the assignments below.
		// Every passed value therefore replaces the declared default: passing quantity 0 yields 0,
		// not 1, and passing null for a baggage string replaces the "" default with null.
		super();
		this.flightDetKey = flightDetKey;
		this.flightOptionKey = flightOptionKey;
		this.serviceVendor = serviceVendor;
		this.isLCCFlight = isLCCFlight;
		this.isDomestic = isDomestic;
		this.isMultiCarrier = isMultiCarrier;
		this.totalJourneyDuration = totalJourneyDuration;
		this.flightFare = flightFare;
		this.flightlegs = flightlegs;
		// The field has the same name as its element type. In an expression Java resolves the bare
		// name to the field, so this stores the list even without "this.".
		OptionSegmentBean = optionSegmentBean;
		this.totalFare = totalFare;
		this.tagFlight = tagFlight;
		this.tagFlightDesc = tagFlightDesc;
		this.quantity = quantity;
		this.origin = origin;
		this.destination = destination;
		this.originId = originId;
		this.destinationId = destinationId;
		this.originCity = originCity;
		this.destinationCity = destinationCity;
		this.originCountry = originCountry;
		this.originCountryCode = originCountryCode;
		this.destinationCountryCode = destinationCountryCode;
		this.destinationCountry = destinationCountry;
		this.airlinePNR = airlinePNR;
		this.onwardJourneyDate = onwardJourneyDate;
		this.marketingCarrier = marketingCarrier;
		this.platingCarrier = platingCarrier;
		this.platingCarrierName = platingCarrierName;
		// platingAirlineType comes near the end of the parameter list but is assigned here.
		// Positional callers must follow the parameter order, not the field order.
		this.platingAirlineType = platingAirlineType;
		this.onwardJourneyDateFormat = onwardJourneyDateFormat;
		this.airMultiAvailabilityResp = airMultiAvailabilityResp;
		this.noOfConnectingPoints = noOfConnectingPoints;
		this.noOfTotalStops = noOfTotalStops;
		this.journeySellKey = journeySellKey;
		this.isConnecting = isConnecting;
		this.passengerList = passengerList;
		this.flyDubaiFlightOptionDetails = flyDubaiFlightOptionDetails;
		this.spiceFlightOptionDetails = spiceFlightOptionDetails;
		this.airAirarabiaFlightOptionDetails = airAirarabiaFlightOptionDetails;
		this.amadeusFlightOptionDetails = amadeusFlightOptionDetails;
		this.isViaFlight = isViaFlight;
		this.searchPCCId = searchPCCId;
		this.ticketingPCCId = ticketingPCCId;
		this.ticketUsingSearchPCC = ticketUsingSearchPCC;
		this.moreOptions = moreOptions;
		this.isHazUmarhJed = isHazUmarhJed;
		this.gdsOfficeId = gdsOfficeId;
		this.supplierCurrency = supplierCurrency;
		this.currencyRate = currencyRate;
		this.baggageAllowed = baggageAllowed;
		this.adultCheckinBaggage = adultCheckinBaggage;
		this.adultHandBaggage = adultHandBaggage;
		this.childCheckinBaggage = childCheckinBaggage;
		this.childHandBaggage = childHandBaggage;
		this.infantCheckinBaggage = infantCheckinBaggage;
		this.infantHandBaggage = infantHandBaggage;
		this.isImportPnr = isImportPnr;
		this.includedServies = includedServies;
		this.bundledServiceName = bundledServiceName;
		this.bundledServiceId = bundledServiceId;
		this.discountIdAdult = discountIdAdult;
		this.discountIdChild = discountIdChild;
		this.discountIdInfant = discountIdInfant;
		this.offerId = offerId;
		this.offerImgPath = offerImgPath;
		this.offerDesc = offerDesc;
	}

	/**
	 * Protected fields such as this one are readable by subclasses directly. The private ones
	 * further down can only be reached through their accessors.
	 */
	protected String flightOptionKey;
	protected String serviceVendor;
	/**
	 * Both flags default to true, so an option built with the no-argument constructor and never
	 * updated reports itself as low-cost and domestic.
	 */
	protected boolean isLCCFlight = true;
	protected boolean isDomestic = true;
	protected boolean isMultiCarrier = false;
	/**
	 * A flag separate from isMultiCarrier. Only its setter changes it; the all-arguments
	 * constructor leaves it false.
	 */
	protected boolean isMultiCarrierForApplyRule = false;
	/**
	 * Kept as text with a default of "0"; this class never parses it or checks it against the
	 * legs.
	 */
	protected String totalJourneyDuration = "0";
	protected FlightFare flightFare;
	protected List<FlightLegs> flightlegs;
	/**
	 * Named with a capital letter, like its element type; the accessors for it are
	 * getOptionSegmentBean and setOptionSegmentBean.
	 */
	protected List<OptionSegmentBean> OptionSegmentBean;
	/**
	 * The base amount for all three comparators. sortedFlightOptions truncates it to a whole
	 * number, while sortedFlightOptionsWithPrice adds FlightFare amounts to it.
	 */
	protected double totalFare;
	private String tagFlight;
	private String tagFlightDesc;
	/**
	 * Defaults to 1 for options created through the no-argument constructor.
	 */
	protected int quantity = 1;
	protected String origin;
	protected String destination;
	private String originId;
	private String destinationId;
	protected String originCity; 
	protected String destinationCity; 
	protected String originCountry; 
	protected String originCountryCode; 
	protected String destinationCountryCode; 
	protected String destinationCountry; 
	protected String airlinePNR;
	protected String onwardJourneyDate;
	protected String marketingCarrier;
	protected String platingCarrier;
	protected String platingCarrierName;
	protected int platingAirlineType;
	/**
	 * The Date form of the onward journey, kept apart from the onwardJourneyDate string; neither
	 * is derived from the other here. Only this Date is read by sortedFlightOptionsWithDate, which
	 * needs it non-null.
	 */
	protected Date onwardJourneyDateFormat;
	protected boolean airMultiAvailabilityResp = false;
	/**
	 * Both counts default to 0 and are stored as given. They are not computed from flightlegs or
	 * from isConnecting.
	 */
	protected int noOfConnectingPoints = 0;	
	protected int noOfTotalStops = 0;
	private String journeySellKey;
	private boolean isConnecting;
	
	/**
	 * Stored by reference; clone and the all-arguments constructor share the caller's list rather
	 * than copying it.
	 */
	private List<Passenger> passengerList;

	/**
	 * One slot per supplier type. This class neither requires nor enforces that only one of them
	 * is filled.
	 */
	private FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails;
	private SpiceFlightOptionDetails spiceFlightOptionDetails;
	private AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails;
	private AmadeusFlightOptionDetails amadeusFlightOptionDetails;
	private boolean isViaFlight;
	private String searchPCCId;
	private String ticketingPCCId;
	private boolean ticketUsingSearchPCC;
	/**
	 * A nested list of the same type. toString prints each entry through its own toString, so
	 * nested options expand inside the parent's text, and clone shares the list.
	 */
	private List<FlightOption> moreOptions;
	protected boolean isHazUmarhJed;
	private String gdsOfficeId;
	private String supplierCurrency;
	/**
	 * Defaults to 0.0. The class never applies it to totalFare or FlightFare amounts.
	 */
	private double currencyRate;
	private boolean baggageAllowed=false;
	/**
	 * Baggage texts default to "" rather than null, so their getters return an empty string unless
	 * a null is set explicitly, for example through the all-arguments constructor.
	 */
	protected String adultCheckinBaggage="";		
	protected String adultHandBaggage="";
	protected String childCheckinBaggage="";		
	protected String childHandBaggage="";
	protected String infantCheckinBaggage="";		
	protected String infantHandBaggage="";
	private boolean isImportPnr=false;
	private List<IncludedServiesBean> includedServies;
	private String bundledServiceName;
	private String bundledServiceId;
	/**
	 * Wrapper types, so an unset value is null. Unboxing one of these into an int throws
	 * NullPointerException.
	 */
	private Integer discountIdAdult;
	private Integer discountIdChild;
	private Integer discountIdInfant;
	private Integer offerId;
	private String offerImgPath;
	private String offerDesc;
	
	public Integer getOfferId() {
		return offerId;
	}

	public void setOfferId(Integer offerId) {
		this.offerId = offerId;
	}

	public String getOfferImgPath() {
		return offerImgPath;
	}

	public void setOfferImgPath(String offerImgPath) {
		this.offerImgPath = offerImgPath;
	}

	public String getOfferDesc() {
		return offerDesc;
	}

	public void setOfferDesc(String offerDesc) {
		this.offerDesc = offerDesc;
	}

	public Integer getDiscountIdAdult() {
		return discountIdAdult;
	}

	public void setDiscountIdAdult(Integer discountIdAdult) {
		this.discountIdAdult = discountIdAdult;
	}

	public Integer getDiscountIdChild() {
		return discountIdChild;
	}

	public void setDiscountIdChild(Integer discountIdChild) {
		this.discountIdChild = discountIdChild;
	}

	public Integer getDiscountIdInfant() {
		return discountIdInfant;
	}

	public void setDiscountIdInfant(Integer discountIdInfant) {
		this.discountIdInfant = discountIdInfant;
	}

	/**
	 * @return the isMultiCarrierForApplyRule
	 */
	public boolean isMultiCarrierForApplyRule() {
		// For boolean fields named with an "is" prefix, the accessors drop the prefix (isX/setX).
		// JavaBeans-based tools therefore see a property named without "is", for example
		// multiCarrierForApplyRule.
		return isMultiCarrierForApplyRule;
	}

	/**
	 * @param isMultiCarrierForApplyRule the isMultiCarrierForApplyRule to set
	 */
	public void setMultiCarrierForApplyRule(boolean isMultiCarrierForApplyRule) {
		this.isMultiCarrierForApplyRule = isMultiCarrierForApplyRule;
	}

	/**
	 * @return the platingAirlineType
	 */
	public int getPlatingAirlineType() {
		return platingAirlineType;
	}

	/**
	 * @param platingAirlineType the platingAirlineType to set
	 */
	public void setPlatingAirlineType(int platingAirlineType) {
		this.platingAirlineType = platingAirlineType;
	}

	public String getBundledServiceId() {
		return bundledServiceId;
	}

	public void setBundledServiceId(String bundledServiceId) {
		this.bundledServiceId = bundledServiceId;
	}

	public String getBundledServiceName() {
		return bundledServiceName;
	}

	public void setBundledServiceName(String bundledServiceName) {
		this.bundledServiceName = bundledServiceName;
	}

	/**
	 * Returns the stored list itself; changes made by the caller are visible in this option.
	 */
	public List<IncludedServiesBean> getIncludedServies() {
		return includedServies;
	}

	public void setIncludedServies(List<IncludedServiesBean> includedServies) {
		this.includedServies = includedServies;
	}

	/**
	 * Following the same pattern, the exposed property is importPnr, not isImportPnr.
	 */
	public boolean isImportPnr() {
		return isImportPnr;
	}

	public void setImportPnr(boolean isImportPnr) {
		this.isImportPnr = isImportPnr;
	}
	public boolean isBaggageAllowed() {
		return baggageAllowed;
	}

	public void setBaggageAllowed(boolean baggageAllowed) {
		this.baggageAllowed = baggageAllowed;
	}

	public String getAdultCheckinBaggage() {
		return adultCheckinBaggage;
	}

	public void setAdultCheckinBaggage(String adultCheckinBaggage) {
		this.adultCheckinBaggage = adultCheckinBaggage;
	}

	public String getAdultHandBaggage() {
		return adultHandBaggage;
	}

	public void setAdultHandBaggage(String adultHandBaggage) {
		this.adultHandBaggage = adultHandBaggage;
	}

	public String getChildCheckinBaggage() {
		return childCheckinBaggage;
	}

	public void setChildCheckinBaggage(String childCheckinBaggage) {
		this.childCheckinBaggage = childCheckinBaggage;
	}

	public String getChildHandBaggage() {
		return childHandBaggage;
	}

	public void setChildHandBaggage(String childHandBaggage) {
		this.childHandBaggage = childHandBaggage;
	}

	public String getInfantCheckinBaggage() {
		return infantCheckinBaggage;
	}

	public void setInfantCheckinBaggage(String infantCheckinBaggage) {
		this.infantCheckinBaggage = infantCheckinBaggage;
	}

	public String getInfantHandBaggage() {
		return infantHandBaggage;
	}

	public void setInfantHandBaggage(String infantHandBaggage) {
		this.infantHandBaggage = infantHandBaggage;
	}

	public String getPlatingCarrierName() {
		return platingCarrierName;
	}

	public void setPlatingCarrierName(String platingCarrierName) {
		this.platingCarrierName = platingCarrierName;
	}

	public String getSupplierCurrency() {
		return supplierCurrency;
	}
	
	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}
	
	/**
	 * Returns the stored rate as is; 0.0 when it was never set.
	 */
	public double getCurrencyRate() {
		return currencyRate;
	}
	
	public void setCurrencyRate(double currencyRate) {
		this.currencyRate = currencyRate;
	}
	
	public String getMarketingCarrier() {
		return marketingCarrier;
	}

	public void setMarketingCarrier(String marketingCarrier) {
		this.marketingCarrier = marketingCarrier;
	}

	
	
	public String getPlatingCarrier() {
		return platingCarrier;
	}

	public void setPlatingCarrier(String platingCarrier) {
		this.platingCarrier = platingCarrier;
	}

	public String getTagFlightDesc() {
		return tagFlightDesc;
	}

	public void setTagFlightDesc(String tagFlightDesc) {
		this.tagFlightDesc = tagFlightDesc;
	}

	public String getGdsOfficeId() {
		return gdsOfficeId;
	}
	
	public void setGdsOfficeId(String gdsOfficeId) {
		this.gdsOfficeId = gdsOfficeId;
	}
	
	public String getFlightOptionKey() {
		return flightOptionKey;
	}
	public void setFlightOptionKey(String flightOptionKey) {
		this.flightOptionKey = flightOptionKey;
	}
	
	public boolean isHazUmarhJed() {
		return isHazUmarhJed;
	}

	public void setHazUmarhJed(boolean isHazUmarhJed) {
		this.isHazUmarhJed = isHazUmarhJed;
	}
	
	public boolean isMultiCarrier() {
		return isMultiCarrier;
	}

	public void setMultiCarrier(boolean isMultiCarrier) {
		this.isMultiCarrier = isMultiCarrier;
	}

	public String getOriginCountry() {
		return originCountry;
	}

	public void setOriginCountry(String originCountry) {
		this.originCountry = originCountry;
	}

	public String getDestinationCountry() {
		return destinationCountry;
	}

	public void setDestinationCountry(String destinationCountry) {
		this.destinationCountry = destinationCountry;
	}

	public String getOriginCity() {
		return originCity;
	}

	public void setOriginCity(String originCity) {
		this.originCity = originCity;
	}

	public String getDestinationCity() {
		return destinationCity;
	}

	public void setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
	}

	public String getSearchPCCId() {
		return searchPCCId;
	}

	public void setSearchPCCId(String searchPCCId) {
		this.searchPCCId = searchPCCId;
	}

	public boolean isViaFlight() {
		return isViaFlight;
	}

	public void setViaFlight(boolean isViaFlight) {
		this.isViaFlight = isViaFlight;
	}

	public int getNoOfTotalStops() {
		return noOfTotalStops;
	}

	public void setNoOfTotalStops(int noOfTotalStops) {
		this.noOfTotalStops = noOfTotalStops;
	}

	public boolean isConnecting() {
		return isConnecting;
	}

	public void setConnecting(boolean isConnecting) {
		this.isConnecting = isConnecting;
	}

	public int getNoOfConnectingPoints() {
		return noOfConnectingPoints;
	}

	public void setNoOfConnectingPoints(int noOfConnectingPoints) {
		this.noOfConnectingPoints = noOfConnectingPoints;
	}

	public String getJourneySellKey() {
		return journeySellKey;
	}

	public void setJourneySellKey(String journeySellKey) {
		this.journeySellKey = journeySellKey;
	}

	/**
	 * Returns the live list; any change made by the caller also affects clones that share it.
	 */
	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}

	public boolean isAirMultiAvailabilityResp() {
		return airMultiAvailabilityResp;
	}

	public void setAirMultiAvailabilityResp(boolean airMultiAvailabilityResp) {
		this.airMultiAvailabilityResp = airMultiAvailabilityResp;
	}

	public String getFlightDetKey() {
		return flightDetKey;
	}

	public void setFlightDetKey(String flightDetKey) {
		this.flightDetKey = flightDetKey;
	}

	public Date getOnwardJourneyDateFormat() {
		return onwardJourneyDateFormat;
	}

	public void setOnwardJourneyDateFormat(Date onwardJourneyDateFormat) {
		this.onwardJourneyDateFormat = onwardJourneyDateFormat;
	}
	
	public String getOnwardJourneyDate() {
		return onwardJourneyDate;
	}

	public void setOnwardJourneyDate(String onwardJourneyDate) {
		this.onwardJourneyDate = onwardJourneyDate;
	}

	/**
	 * Returns the field's list itself, not a copy.
	 */
	public List<OptionSegmentBean> getOptionSegmentBean() {
		return OptionSegmentBean;
	}

	public void setOptionSegmentBean(List<OptionSegmentBean> optionSegmentBean) {
		OptionSegmentBean = optionSegmentBean;
	}

	public String getAirlinePNR() {
		return airlinePNR;
	}

	public void setAirlinePNR(String airlinePNR) {
		this.airlinePNR = airlinePNR;
	}

	public String getTagFlight() {
		return tagFlight;
	}

	public void setTagFlight(String tagFlight) {
		this.tagFlight = tagFlight;
	}

	public FlyDubaiFlightOptionDetails getFlyDubaiFlightOptionDetails() {
		return flyDubaiFlightOptionDetails;
	}

	public void setFlyDubaiFlightOptionDetails(
			FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails) {
		this.flyDubaiFlightOptionDetails = flyDubaiFlightOptionDetails;
	}

	public SpiceFlightOptionDetails getSpiceFlightOptionDetails() {
		return spiceFlightOptionDetails;
	}

	public void setSpiceFlightOptionDetails(
			SpiceFlightOptionDetails spiceFlightOptionDetails) {
		this.spiceFlightOptionDetails = spiceFlightOptionDetails;
	}

	public AirAirarabiaFlightOptionDetails getAirAirarabiaFlightOptionDetails() {
		return airAirarabiaFlightOptionDetails;
	}

	public void setAirAirarabiaFlightOptionDetails(
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails) {
		this.airAirarabiaFlightOptionDetails = airAirarabiaFlightOptionDetails;
	}

	public String getServiceVendor() {
		return serviceVendor;
	}
	
	public void setServiceVendor(String serviceVendor) {
		this.serviceVendor = serviceVendor;
	}
	
	public boolean isLCCFlight() {
		return isLCCFlight;
	}
	
	public void setLCCFlight(boolean isLCCFlight) {
		this.isLCCFlight = isLCCFlight;
	}

	public boolean isDomestic() {
		return isDomestic;
	}

	public void setDomestic(boolean isDomestic) {
		this.isDomestic = isDomestic;
	}

	public String getTotalJourneyDuration() {
		return totalJourneyDuration;
	}

	public void setTotalJourneyDuration(String totalJourneyDuration) {
		this.totalJourneyDuration = totalJourneyDuration;
	}

	public FlightFare getFlightFare() {
		return flightFare;
	}

	public void setFlightFare(FlightFare flightFare) {
		this.flightFare = flightFare;
	}

	/**
	 * Returns the stored leg list without copying it, so edits through it reach every clone that
	 * shares it.
	 */
	public List<FlightLegs> getFlightlegs() {
		return flightlegs;
	}

	public void setFlightlegs(List<FlightLegs> flightlegs) {
		this.flightlegs = flightlegs;
	}

	/**
	 * The value every comparator below starts from; changing it after sorting does not re-sort any
	 * list.
	 */
	public double getTotalFare() {
		return totalFare;
	}

	public void setTotalFare(double totalFare) {
		this.totalFare = totalFare;
	}
	
	public int getQuantity() {
		return quantity;
	}

	/**
	 * No range check: zero or negative quantities are stored as given.
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public AmadeusFlightOptionDetails getAmadeusFlightOptionDetails() {
		return amadeusFlightOptionDetails;
	}


	public void setAmadeusFlightOptionDetails(
			AmadeusFlightOptionDetails amadeusFlightOptionDetails) {
		this.amadeusFlightOptionDetails = amadeusFlightOptionDetails;
	}

	/**
	 * Returns the nested options list by reference; it may be null when never set.
	 */
	public List<FlightOption> getMoreOptions() {
		return moreOptions;
	}

	public void setMoreOptions(List<FlightOption> moreOptions) {
		this.moreOptions = moreOptions;
	}
	
	/**
	 * Ascending order on totalFare, with each value truncated toward zero to an int before
	 * subtracting. For example, 100.9 and 100.2 both become 100 and compare as equal, while 150.5
	 * against 99.9 gives 150 - 99 = 51, so the first sorts after the second.
	 */
	public static Comparator<FlightOption> sortedFlightOptions = new Comparator<FlightOption>() {

		@Override
		public int compare(final FlightOption s1, final FlightOption s2) {
			double totalFare1 = s1.getTotalFare();
			double totalFare2 = s2.getTotalFare();
			// Differences smaller than one whole unit are lost here. With a stable sort such as
			// Collections.sort, such options keep their input order.
			return ((Double) totalFare1).intValue() - ((Double) totalFare2).intValue();
		}
	};

	public boolean isTicketUsingSearchPCC() {
		return ticketUsingSearchPCC;
	}

	public void setTicketUsingSearchPCC(boolean ticketUsingSearchPCC) {
		this.ticketUsingSearchPCC = ticketUsingSearchPCC;
	}

	public String getTicketingPCCId() {
		return ticketingPCCId;
	}

	public void setTicketingPCCId(String ticketingPCCId) {
		this.ticketingPCCId = ticketingPCCId;
	}
	
	/**
	 * Ascending order on onwardJourneyDateFormat using Date.compareTo. If either option's Date is
	 * null, the call throws NullPointerException, so every option sorted with this must have the
	 * Date set.
	 */
	public static Comparator<FlightOption> sortedFlightOptionsWithDate = new Comparator<FlightOption>() {

		@Override
		public int compare(final FlightOption s1, final FlightOption s2) {
			Date date1 = s1.getOnwardJourneyDateFormat();
			Date date2 = s2.getOnwardJourneyDateFormat();
			return date1.compareTo(date2);
		}
	};
	
	public String getOriginCountryCode() {
		return originCountryCode;
	}

	public void setOriginCountryCode(String originCountryCode) {
		this.originCountryCode = originCountryCode;
	}

	public String getDestinationCountryCode() {
		return destinationCountryCode;
	}

	public void setDestinationCountryCode(String destinationCountryCode) {
		this.destinationCountryCode = destinationCountryCode;
	}

	/**
	 * Ascending order on an adjusted price. When flightFare is present, the price is totalFare +
	 * markup + service charge - discount; otherwise it is totalFare alone.
	 */
	public static Comparator<FlightOption> sortedFlightOptionsWithPrice = new Comparator<FlightOption>() {

		@Override
		public int compare(final FlightOption s1, final FlightOption s2) {
			// Example: totalFare 200 with markup 15, service charge 5 and discount 10 gives 210.
			// An option with no FlightFare and totalFare 205 gives 205, so that option sorts
			// first.
			Double price1 = s1.getFlightFare() != null ? s1.getTotalFare() + s1.getFlightFare().getMarkupPrice() + s1.getFlightFare().getServiceChargePrice() - s1.getFlightFare().getDiscountPrice() : s1.getTotalFare();
			Double price2 = s2.getFlightFare() != null ? s2.getTotalFare() + s2.getFlightFare().getMarkupPrice() + s2.getFlightFare().getServiceChargePrice() - s2.getFlightFare().getDiscountPrice() : s2.getTotalFare();
			// Double.compareTo keeps fractional differences, unlike the truncating comparator
			// above: 100.2 sorts before 100.9.
			return price1.compareTo(price2);
		}
	};

	/**
	 * Concatenates most fields in roughly declaration order. Nested objects and lists are printed
	 * through their own toString, so moreOptions and passengerList expand fully. originId and
	 * destinationId are not included.
	 */
	@Override
	public String toString() {
		return "FlightOption [flightDetKey=" + flightDetKey + ", flightOptionKey=" + flightOptionKey
				+ ", serviceVendor=" + serviceVendor + ", isLCCFlight=" + isLCCFlight + ", isDomestic=" + isDomestic
				+ ", isMultiCarrier=" + isMultiCarrier + ", isMultiCarrierForApplyRule=" + isMultiCarrierForApplyRule
				+ ", totalJourneyDuration=" + totalJourneyDuration + ", flightFare=" + flightFare + ", flightlegs="
				+ flightlegs + ", OptionSegmentBean=" + OptionSegmentBean + ", totalFare=" + totalFare + ", tagFlight="
				+ tagFlight + ", tagFlightDesc=" + tagFlightDesc + ", quantity=" + quantity + ", origin=" + origin
				+ ", destination=" + destination + ", originCity=" + originCity + ", destinationCity="
				+ destinationCity + ", originCountry=" + originCountry + ", originCountryCode=" + originCountryCode
				+ ", destinationCountryCode=" + destinationCountryCode + ", destinationCountry=" + destinationCountry
				+ ", airlinePNR=" + airlinePNR + ", onwardJourneyDate=" + onwardJourneyDate + ", marketingCarrier="
				+ marketingCarrier + ", platingCarrier=" + platingCarrier + ", platingCarrierName=" + platingCarrierName
				+ ", platingAirlineType=" + platingAirlineType + ", onwardJourneyDateFormat=" + onwardJourneyDateFormat
				+ ", airMultiAvailabilityResp=" + airMultiAvailabilityResp + ", noOfConnectingPoints="
				+ noOfConnectingPoints + ", noOfTotalStops=" + noOfTotalStops + ", journeySellKey=" + journeySellKey
				+ ", isConnecting=" + isConnecting + ", passengerList=" + passengerList
				+ ", flyDubaiFlightOptionDetails=" + flyDubaiFlightOptionDetails + ", spiceFlightOptionDetails="
				+ spiceFlightOptionDetails + ", airAirarabiaFlightOptionDetails=" + airAirarabiaFlightOptionDetails
				+ ", amadeusFlightOptionDetails=" + amadeusFlightOptionDetails + ", isViaFlight=" + isViaFlight
				+ ", searchPCCId=" + searchPCCId + ", ticketingPCCId=" + ticketingPCCId + ", ticketUsingSearchPCC="
				+ ticketUsingSearchPCC + ", moreOptions=" + moreOptions + ", isHazUmarhJed=" + isHazUmarhJed
				+ ", gdsOfficeId=" + gdsOfficeId + ", supplierCurrency=" + supplierCurrency + ", currencyRate="
				+ currencyRate + ", baggageAllowed=" + baggageAllowed + ", adultCheckinBaggage=" + adultCheckinBaggage
				+ ", adultHandBaggage=" + adultHandBaggage + ", childCheckinBaggage=" + childCheckinBaggage
				+ ", childHandBaggage=" + childHandBaggage + ", infantCheckinBaggage=" + infantCheckinBaggage
				+ ", infantHandBaggage=" + infantHandBaggage + ", isImportPnr=" + isImportPnr + ", includedServies="
				+ includedServies + ", bundledServiceName=" + bundledServiceName + ", bundledServiceId="
				+ bundledServiceId + ", discountIdAdult=" + discountIdAdult + ", discountIdChild=" + discountIdChild
				+ ", discountIdInfant=" + discountIdInfant + ", offerId=" + offerId + ", offerImgPath=" + offerImgPath
				+ ", offerDesc=" + offerDesc + "]";
	}

	/**
	 * originId and destinationId are private, unlike the protected origin and destination, so
	 * subclasses must use these accessors.
	 */
	public String getOriginId() {
		return originId;
	}

	public void setOriginId(String originId) {
		this.originId = originId;
	}

	public String getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}
}
