/*
 * Carries one commission record between JSON and the program: Integer ids and codes, names,
 * boolean flags, pairs of java.util.Date bounds, and two child lists of BspMarginModel and
 * BspFareBasisModel entries. It holds no logic beyond accessors and a toString that renders the
 * whole tree. Binding uses the org.codehaus Jackson annotations, so ignoreUnknown takes effect
 * under that library's mapper.
 */
package com.ws.payment.bsp.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Incoming keys with no matching setter are skipped rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BspCommissionModel {

	/**
	 * Integer fields stay null when their key is absent. The primitive booleans below default to
	 * false instead, so a missing boolean cannot be told apart from an explicit false.
	 */
	private Integer commissionId;
	private Integer airlineId;
	private String commissionName;
	/**
	 * gdsType, journeyType and commLevel are stored as raw Integer codes, and no range or value
	 * check is made here.
	 */
	private Integer gdsType;
	private Integer ticketPccId;
	private Integer journeyType;
	private Integer commLevel;
	private boolean excludeMulCarr;
	private boolean hasAdult;
	private boolean hasChild;
	private boolean hasInfant;
	/**
	 * Each date getter hands back the stored Date object itself, which is mutable, so a caller
	 * that changes it changes this record.
	 */
	private Date tktFrmDate;
	private Date tktToDate;
	private Date inBFrmDate;
	private Date inBToDate;
	private Date outBFrmDate;
	private Date outBToDate;
	private String airlineName;
	private String ticketDesignator;
	private Date blackInBStartDate;
	private Date blackInBEndDate;
	private Date blackOutBStartDate;
	private Date blackOutBEndDate;
	/**
	 * These three flags are package-private and start false. Because their accessors are named
	 * isCityBspModal and setCityBspModal (and likewise for the other two), Jackson's bean naming
	 * maps them to the JSON keys cityBspModal, countryBspModal and airportBspModal, not to the
	 * field names.
	 */
	boolean isCityBspModal=false;
	boolean isCountryBspModal=false;
	boolean isAirportBspModal=false;

	/**
	 * Both lists start empty, so a fresh record returns an empty list rather than null. The
	 * setters replace the list reference outright, so passing null makes the getter return null.
	 */
	private List<BspMarginModel> bspMarginList = new ArrayList<>();
	private List<BspFareBasisModel> bspFareList = new ArrayList<>();

	public boolean isCityBspModal() {
		return isCityBspModal;
	}

	public void setCityBspModal(boolean isCityBspModal) {
		this.isCityBspModal = isCityBspModal;
	}

	public boolean isCountryBspModal() {
		return isCountryBspModal;
	}

	public void setCountryBspModal(boolean isCountryBspModal) {
		this.isCountryBspModal = isCountryBspModal;
	}

	public boolean isAirportBspModal() {
		return isAirportBspModal;
	}

	public void setAirportBspModal(boolean isAirportBspModal) {
		this.isAirportBspModal = isAirportBspModal;
	}

	public String getTicketDesignator() {
		return ticketDesignator;
	}

	public void setTicketDesignator(String ticketDesignator) {
		this.ticketDesignator = ticketDesignator;
	}

	public List<BspFareBasisModel> getBspFareList() {
		return bspFareList;
	}

	public void setBspFareList(List<BspFareBasisModel> bspFareList) {
		this.bspFareList = bspFareList;
	}

	public Integer getCommLevel() {
		return commLevel;
	}

	public void setCommLevel(Integer commLevel) {
		this.commLevel = commLevel;
	}

	public Integer getCommissionId() {
		return commissionId;
	}

	public void setCommissionId(Integer commissionId) {
		this.commissionId = commissionId;
	}

	public Integer getAirlineId() {
		return airlineId;
	}

	public void setAirlineId(Integer airlineId) {
		this.airlineId = airlineId;
	}

	public String getCommissionName() {
		return commissionName;
	}

	public void setCommissionName(String commissionName) {
		this.commissionName = commissionName;
	}

	public Integer getGdsType() {
		return gdsType;
	}

	public void setGdsType(Integer gdsType) {
		this.gdsType = gdsType;
	}

	public Integer getTicketPccId() {
		return ticketPccId;
	}

	public void setTicketPccId(Integer ticketPccId) {
		this.ticketPccId = ticketPccId;
	}

	public Integer getJourneyType() {
		return journeyType;
	}

	public void setJourneyType(Integer journeyType) {
		this.journeyType = journeyType;
	}

	public boolean isExcludeMulCarr() {
		return excludeMulCarr;
	}

	public void setExcludeMulCarr(boolean excludeMulCarr) {
		this.excludeMulCarr = excludeMulCarr;
	}

	/**
	 * Through the isHasAdult, isHasChild and isHasInfant getters, these flags bind to the keys
	 * hasAdult, hasChild and hasInfant.
	 */
	public boolean isHasAdult() {
		return hasAdult;
	}

	public void setHasAdult(boolean hasAdult) {
		this.hasAdult = hasAdult;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}

	public boolean isHasInfant() {
		return hasInfant;
	}

	public void setHasInfant(boolean hasInfant) {
		this.hasInfant = hasInfant;
	}

	public Date getTktFrmDate() {
		return tktFrmDate;
	}

	public void setTktFrmDate(Date tktFrmDate) {
		this.tktFrmDate = tktFrmDate;
	}

	public Date getTktToDate() {
		return tktToDate;
	}

	public void setTktToDate(Date tktToDate) {
		this.tktToDate = tktToDate;
	}

	public Date getInBFrmDate() {
		return inBFrmDate;
	}

	public void setInBFrmDate(Date inBFrmDate) {
		this.inBFrmDate = inBFrmDate;
	}

	public Date getInBToDate() {
		return inBToDate;
	}

	public void setInBToDate(Date inBToDate) {
		this.inBToDate = inBToDate;
	}

	public Date getOutBFrmDate() {
		return outBFrmDate;
	}

	public void setOutBFrmDate(Date outBFrmDate) {
		this.outBFrmDate = outBFrmDate;
	}

	public Date getOutBToDate() {
		return outBToDate;
	}

	public void setOutBToDate(Date outBToDate) {
		this.outBToDate = outBToDate;
	}

	public List<BspMarginModel> getBspMarginList() {
		return bspMarginList;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up in this record and in
	 * toString.
	 */
	public void setBspMarginList(List<BspMarginModel> bspMarginList) {
		this.bspMarginList = bspMarginList;
	}

	public String getAirlineName() {
		return airlineName;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	public Date getBlackInBStartDate() {
		return blackInBStartDate;
	}

	public void setBlackInBStartDate(Date blackInBStartDate) {
		this.blackInBStartDate = blackInBStartDate;
	}

	public Date getBlackInBEndDate() {
		return blackInBEndDate;
	}

	public void setBlackInBEndDate(Date blackInBEndDate) {
		this.blackInBEndDate = blackInBEndDate;
	}

	public Date getBlackOutBStartDate() {
		return blackOutBStartDate;
	}

	public void setBlackOutBStartDate(Date blackOutBStartDate) {
		this.blackOutBStartDate = blackOutBStartDate;
	}

	public Date getBlackOutBEndDate() {
		return blackOutBEndDate;
	}

	public void setBlackOutBEndDate(Date blackOutBEndDate) {
		this.blackOutBEndDate = blackOutBEndDate;
	}

	@Override
	public String toString() {
		// Builds the text by concatenation, so null fields print as null. Each list prints through
		// its elements' toString; for margins, that descends into BspMarginModel and then its
		// BspMarginRbdModal entries.
		return "BspCommissionModel [commissionId=" + commissionId + ", airlineId=" + airlineId + ", commissionName="
				+ commissionName + ", gdsType=" + gdsType + ", ticketPccId=" + ticketPccId + ", journeyType="
				+ journeyType + ", commLevel=" + commLevel + ", excludeMulCarr=" + excludeMulCarr + ", hasAdult="
				+ hasAdult + ", hasChild=" + hasChild + ", hasInfant=" + hasInfant + ", tktFrmDate=" + tktFrmDate
				+ ", tktToDate=" + tktToDate + ", inBFrmDate=" + inBFrmDate + ", inBToDate=" + inBToDate
				+ ", outBFrmDate=" + outBFrmDate + ", outBToDate=" + outBToDate + ", airlineName=" + airlineName
				+ ", ticketDesignator=" + ticketDesignator + ", blackInBStartDate=" + blackInBStartDate
				+ ", blackInBEndDate=" + blackInBEndDate + ", blackOutBStartDate=" + blackOutBStartDate
				+ ", blackOutBEndDate=" + blackOutBEndDate + ", isCityBspModal=" + isCityBspModal
				+ ", isCountryBspModal=" + isCountryBspModal + ", isAirportBspModal=" + isAirportBspModal
				+ ", bspMarginList=" + bspMarginList + ", bspFareList=" + bspFareList + "]";
	}

}
