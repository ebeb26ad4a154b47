/*
 * Carries the detailed attributes of a leg as thirty-three independent String properties, each
 * with a getter and setter and no logic between them. Nothing is parsed or checked: counts, day
 * values, terminals and status values are all kept exactly as set, and a field that is never set
 * stays null. toString concatenates every field in declaration order, so a null field prints as
 * the text null.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

/**
 * Has no constructor and no equals or hashCode override. A new instance therefore has every field
 * null, and two instances with identical values compare unequal by equals and hash by identity.
 */
public class LegInfo {
	/**
	 * Separate from the STA field on Leg. Nothing copies one into the other, so a caller that
	 * needs both must read each object.
	 */
	private String PaxSTA;

	private String PaxSTD;

	private String ChangeOfDirection;

	private String Lid;

	private String LegNests;

	private String OperatedByText;

	private String ArrivalTerminal;

	private String OperatingFlightNumber;

	/**
	 * Stored as text rather than a number, so any arithmetic needs the caller to parse it first. A
	 * value such as "2" stays the string "2", and an unparsable value only fails at that later
	 * parse.
	 */
	private String BackMoveDays;

	private String IROP;

	private String DeptLTV;

	private String FlifoUpdated;

	private String ScheduleServiceType;

	private String EquipmentType;

	private String ETicket;

	/**
	 * Held as a single String, not a list; whatever the value contains arrives and leaves as one
	 * unparsed string.
	 */
	private String LegSSRs;

	private String OnTime;

	private String PRBCCode;

	/**
	 * Status and State are two separate fields here; setting one leaves the other untouched.
	 */
	private String Status;

	private String MarketingCode;

	private String SubjectToGovtApproval;

	private String DepartureTerminal;

	/**
	 * Leg, POS, Passenger and the other classes here each declare their own State field, and none
	 * of them is linked to this one.
	 */
	private String State;

	/**
	 * Like Capacity and Sold, this is kept as a String, so comparing two values compares text. For
	 * example, "9" sorts after "10" under String.compareTo unless the caller parses them first.
	 */
	private String AdjustedCapacity;

	private String CodeShareIndicator;

	private String OperatingOpSuffix;

	private String MarketingOverride;

	private String ArrvLTV;

	private String OperatingCarrier;

	/**
	 * No relation between Capacity, AdjustedCapacity and Sold is enforced; any combination of
	 * values, including Sold greater than Capacity, is stored as given.
	 */
	private String Capacity;

	private String Sold;

	private String EquipmentTypeSuffix;

	/**
	 * Paired by name with BackMoveDays but stored independently; either may be set without the
	 * other.
	 */
	private String OutMoveDays;

	public String getPaxSTA() {
		return PaxSTA;
	}

	/**
	 * This setter, like the others, accepts null and empty strings alike. Nothing later
	 * distinguishes a field that was never set from one explicitly set to null.
	 */
	public void setPaxSTA(String PaxSTA) {
		this.PaxSTA = PaxSTA;
	}

	public String getPaxSTD() {
		return PaxSTD;
	}

	public void setPaxSTD(String PaxSTD) {
		this.PaxSTD = PaxSTD;
	}

	public String getChangeOfDirection() {
		return ChangeOfDirection;
	}

	public void setChangeOfDirection(String ChangeOfDirection) {
		this.ChangeOfDirection = ChangeOfDirection;
	}

	public String getLid() {
		return Lid;
	}

	public void setLid(String Lid) {
		this.Lid = Lid;
	}

	public String getLegNests() {
		return LegNests;
	}

	public void setLegNests(String LegNests) {
		this.LegNests = LegNests;
	}

	public String getOperatedByText() {
		return OperatedByText;
	}

	public void setOperatedByText(String OperatedByText) {
		this.OperatedByText = OperatedByText;
	}

	public String getArrivalTerminal() {
		return ArrivalTerminal;
	}

	public void setArrivalTerminal(String ArrivalTerminal) {
		this.ArrivalTerminal = ArrivalTerminal;
	}

	public String getOperatingFlightNumber() {
		return OperatingFlightNumber;
	}

	public void setOperatingFlightNumber(String OperatingFlightNumber) {
		this.OperatingFlightNumber = OperatingFlightNumber;
	}

	public String getBackMoveDays() {
		return BackMoveDays;
	}

	public void setBackMoveDays(String BackMoveDays) {
		this.BackMoveDays = BackMoveDays;
	}

	public String getIROP() {
		return IROP;
	}

	public void setIROP(String IROP) {
		this.IROP = IROP;
	}

	public String getDeptLTV() {
		return DeptLTV;
	}

	public void setDeptLTV(String DeptLTV) {
		this.DeptLTV = DeptLTV;
	}

	public String getFlifoUpdated() {
		return FlifoUpdated;
	}

	public void setFlifoUpdated(String FlifoUpdated) {
		this.FlifoUpdated = FlifoUpdated;
	}

	public String getScheduleServiceType() {
		return ScheduleServiceType;
	}

	public void setScheduleServiceType(String ScheduleServiceType) {
		this.ScheduleServiceType = ScheduleServiceType;
	}

	public String getEquipmentType() {
		return EquipmentType;
	}

	public void setEquipmentType(String EquipmentType) {
		this.EquipmentType = EquipmentType;
	}

	public String getETicket() {
		return ETicket;
	}

	public void setETicket(String ETicket) {
		this.ETicket = ETicket;
	}

	public String getLegSSRs() {
		return LegSSRs;
	}

	public void setLegSSRs(String LegSSRs) {
		this.LegSSRs = LegSSRs;
	}

	public String getOnTime() {
		return OnTime;
	}

	public void setOnTime(String OnTime) {
		this.OnTime = OnTime;
	}

	public String getPRBCCode() {
		return PRBCCode;
	}

	public void setPRBCCode(String PRBCCode) {
		this.PRBCCode = PRBCCode;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public String getMarketingCode() {
		return MarketingCode;
	}

	public void setMarketingCode(String MarketingCode) {
		this.MarketingCode = MarketingCode;
	}

	public String getSubjectToGovtApproval() {
		return SubjectToGovtApproval;
	}

	public void setSubjectToGovtApproval(String SubjectToGovtApproval) {
		this.SubjectToGovtApproval = SubjectToGovtApproval;
	}

	public String getDepartureTerminal() {
		return DepartureTerminal;
	}

	public void setDepartureTerminal(String DepartureTerminal) {
		this.DepartureTerminal = DepartureTerminal;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getAdjustedCapacity() {
		return AdjustedCapacity;
	}

	public void setAdjustedCapacity(String AdjustedCapacity) {
		this.AdjustedCapacity = AdjustedCapacity;
	}

	public String getCodeShareIndicator() {
		return CodeShareIndicator;
	}

	public void setCodeShareIndicator(String CodeShareIndicator) {
		this.CodeShareIndicator = CodeShareIndicator;
	}

	public String getOperatingOpSuffix() {
		return OperatingOpSuffix;
	}

	public void setOperatingOpSuffix(String OperatingOpSuffix) {
		this.OperatingOpSuffix = OperatingOpSuffix;
	}

	public String getMarketingOverride() {
		return MarketingOverride;
	}

	public void setMarketingOverride(String MarketingOverride) {
		this.MarketingOverride = MarketingOverride;
	}

	public String getArrvLTV() {
		return ArrvLTV;
	}

	public void setArrvLTV(String ArrvLTV) {
		this.ArrvLTV = ArrvLTV;
	}

	public String getOperatingCarrier() {
		return OperatingCarrier;
	}

	public void setOperatingCarrier(String OperatingCarrier) {
		this.OperatingCarrier = OperatingCarrier;
	}

	public String getCapacity() {
		return Capacity;
	}

	public void setCapacity(String Capacity) {
		this.Capacity = Capacity;
	}

	public String getSold() {
		return Sold;
	}

	public void setSold(String Sold) {
		this.Sold = Sold;
	}

	public String getEquipmentTypeSuffix() {
		return EquipmentTypeSuffix;
	}

	public void setEquipmentTypeSuffix(String EquipmentTypeSuffix) {
		this.EquipmentTypeSuffix = EquipmentTypeSuffix;
	}

	public String getOutMoveDays() {
		return OutMoveDays;
	}

	public void setOutMoveDays(String OutMoveDays) {
		this.OutMoveDays = OutMoveDays;
	}

	@Override
	public String toString() {
		// Labels the output ClassPojo rather than LegInfo, the same label the other classes here
		// use, so a log line alone does not show which class produced it.
		return "ClassPojo [PaxSTA = " + PaxSTA + ", PaxSTD = " + PaxSTD
				+ ", ChangeOfDirection = " + ChangeOfDirection + ", Lid = "
				+ Lid + ", LegNests = " + LegNests + ", OperatedByText = "
				+ OperatedByText + ", ArrivalTerminal = " + ArrivalTerminal
				+ ", OperatingFlightNumber = " + OperatingFlightNumber
				+ ", BackMoveDays = " + BackMoveDays + ", IROP = " + IROP
				+ ", DeptLTV = " + DeptLTV + ", FlifoUpdated = " + FlifoUpdated
				+ ", ScheduleServiceType = " + ScheduleServiceType
				+ ", EquipmentType = " + EquipmentType + ", ETicket = "
				+ ETicket + ", LegSSRs = " + LegSSRs + ", OnTime = " + OnTime
				+ ", PRBCCode = " + PRBCCode + ", Status = " + Status
				+ ", MarketingCode = " + MarketingCode
				+ ", SubjectToGovtApproval = " + SubjectToGovtApproval
				+ ", DepartureTerminal = " + DepartureTerminal + ", State = "
				+ State + ", AdjustedCapacity = " + AdjustedCapacity
				+ ", CodeShareIndicator = " + CodeShareIndicator
				+ ", OperatingOpSuffix = " + OperatingOpSuffix
				+ ", MarketingOverride = " + MarketingOverride + ", ArrvLTV = "
				+ ArrvLTV + ", OperatingCarrier = " + OperatingCarrier
				+ ", Capacity = " + Capacity + ", Sold = " + Sold
				+ ", EquipmentTypeSuffix = " + EquipmentTypeSuffix
				+ ", OutMoveDays = " + OutMoveDays + "]";
	}
}
