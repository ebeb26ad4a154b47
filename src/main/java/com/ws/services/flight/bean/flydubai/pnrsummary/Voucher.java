/*
 * Holds one voucher record as a JAXB-bindable bean, with the XML element names placed on the
 * public getters rather than on the private fields. JAXB builds an instance through the implicit
 * no-argument constructor, fills it through the setters, and reads it back through the getters
 * when writing XML. Each getter and setter touches only its own field, so the properties share no
 * state and can be set in any order. toString joins every field, in declaration order, into one
 * bracketed line.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.math.BigDecimal;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name lets a standalone Voucher element map straight to this class. Because no
 * constructor is declared, Java supplies the public no-argument one that JAXB needs; adding a
 * constructor with parameters would remove it unless a no-argument one is written as well.
 */
@XmlRootElement(name = "Voucher")
public class Voucher {

    /**
     * Every property uses a boxed or reference type, so an element missing from the XML leaves its
     * field null rather than a default such as 0. Callers that unbox an Integer here, for example
     * into an int, get a NullPointerException when the element was absent.
     */
    private String key;
    private Integer voucherNumber;
    private String currencyCode;
    private String reasonCode;
    private Integer personOrgID;
    private String seriesNum;
    private String confirmationNumber;
    private Integer recordNumber;
    private Integer chargeNumber;
    private String sponsor;
    /**
     * JAXB maps Calendar to xs:dateTime by default, so these values keep both a date and a time of
     * day with their time-zone offset.
     */
    private Calendar createDate;
    private Calendar effectiveDate;
    private Calendar expirationDate;
    /**
     * These two amounts are BigDecimal, so their scale is kept as parsed. That means 10.0 and
     * 10.00 are not equal under equals, and callers comparing amounts should use compareTo.
     */
    private BigDecimal originalAmount;
    private BigDecimal balanceAmount;
    private String userId;
    /**
     * These Integer flags and codes are passed through as received; nothing in this class checks
     * their range or turns them into booleans.
     */
    private Integer nonTransferable;
    private Calendar batchProcessStart;
    private Integer batchProcessExtracted;
    private Integer voucherType;
    private Integer tripType;
    private Integer includeTaxes;
    private Integer includePenalty;
    private Integer includeSSR;
    private Integer includeAuto;
    private Integer includeHotel;
    /**
     * This field and ETimeRestrict start with a capital letter, so their setters can assign them
     * without a this. prefix; the parameter names differ from them only in case. The XML names
     * come from the explicit annotations, so renaming either field would not change the XML.
     */
    private Calendar STimeRestrict;
    private Calendar ETimeRestrict;
    /**
     * Each weekday has its own Integer, and no check in this class ties these seven values
     * together.
     */
    private Integer sundayRestrict;
    private Integer mondayRestrict;
    private Integer tuesdayRestrict;
    private Integer wednesdayRestrict;
    private Integer thursdayRestrict;
    private Integer fridayRestrict;
    private Integer saturdayRestrict;
    private String voucherNumFull;
    private String voucherPW;
    private String firstName;
    private String lastName;
    private Calendar travelEffectiveDate;
    private Calendar travelExpirationDate;
    private String logicalFlightsKey;

    /**
     * The XmlElement sits on the getter, so JAXB binds the public getter/setter pair and ignores
     * the private field. Removing or renaming the matching setter would stop that element from
     * being filled when XML is read.
     */
    @XmlElement(name = "Key")
    public String getKey() {
        return key;
    }

    /**
     * Setters store the given reference as is, with no trimming, validation or null check.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @XmlElement(name = "VoucherNumber")
    public Integer getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(Integer voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    @XmlElement(name = "CurrencyCode")
    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @XmlElement(name = "ReasonCode")
    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    @XmlElement(name = "PersonOrgID")
    public Integer getPersonOrgID() {
        return personOrgID;
    }

    public void setPersonOrgID(Integer personOrgID) {
        this.personOrgID = personOrgID;
    }

    @XmlElement(name = "SeriesNum")
    public String getSeriesNum() {
        return seriesNum;
    }

    public void setSeriesNum(String seriesNum) {
        this.seriesNum = seriesNum;
    }

    @XmlElement(name = "ConfirmationNumber")
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    @XmlElement(name = "RecordNumber")
    public Integer getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(Integer recordNumber) {
        this.recordNumber = recordNumber;
    }

    @XmlElement(name = "ChargeNumber")
    public Integer getChargeNumber() {
        return chargeNumber;
    }

    public void setChargeNumber(Integer chargeNumber) {
        this.chargeNumber = chargeNumber;
    }

    @XmlElement(name = "Sponsor")
    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    /**
     * The getter returns the stored Calendar object itself, not a copy, so a caller that changes
     * it also changes this voucher's create date. The same holds for the other Calendar getters.
     */
    @XmlElement(name = "CreateDate")
    public Calendar getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Calendar createDate) {
        this.createDate = createDate;
    }

    @XmlElement(name = "EffectiveDate")
    public Calendar getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Calendar effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    @XmlElement(name = "ExpirationDate")
    public Calendar getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Calendar expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Returns the stored BigDecimal; because BigDecimal is immutable, sharing this reference
     * cannot change the voucher.
     */
    @XmlElement(name = "OriginalAmount")
    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * The balance is stored separately from the original amount, and this class does not derive it
     * from or compare it with the original amount.
     */
    @XmlElement(name = "BalanceAmount")
    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    @XmlElement(name = "UserId")
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the raw Integer exactly as received. Callers must decide which values count as set
     * and must handle null.
     */
    @XmlElement(name = "NonTransferable")
    public Integer getNonTransferable() {
        return nonTransferable;
    }

    public void setNonTransferable(Integer nonTransferable) {
        this.nonTransferable = nonTransferable;
    }

    @XmlElement(name = "BatchProcessStart")
    public Calendar getBatchProcessStart() {
        return batchProcessStart;
    }

    public void setBatchProcessStart(Calendar batchProcessStart) {
        this.batchProcessStart = batchProcessStart;
    }

    @XmlElement(name = "BatchProcessExtracted")
    public Integer getBatchProcessExtracted() {
        return batchProcessExtracted;
    }

    public void setBatchProcessExtracted(Integer batchProcessExtracted) {
        this.batchProcessExtracted = batchProcessExtracted;
    }

    @XmlElement(name = "VoucherType")
    public Integer getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(Integer voucherType) {
        this.voucherType = voucherType;
    }

    @XmlElement(name = "TripType")
    public Integer getTripType() {
        return tripType;
    }

    public void setTripType(Integer tripType) {
        this.tripType = tripType;
    }

    @XmlElement(name = "IncludeTaxes")
    public Integer getIncludeTaxes() {
        return includeTaxes;
    }

    public void setIncludeTaxes(Integer includeTaxes) {
        this.includeTaxes = includeTaxes;
    }

    @XmlElement(name = "IncludePenalty")
    public Integer getIncludePenalty() {
        return includePenalty;
    }

    public void setIncludePenalty(Integer includePenalty) {
        this.includePenalty = includePenalty;
    }

    @XmlElement(name = "IncludeSSR")
    public Integer getIncludeSSR() {
        return includeSSR;
    }

    public void setIncludeSSR(Integer includeSSR) {
        this.includeSSR = includeSSR;
    }

    @XmlElement(name = "IncludeAuto")
    public Integer getIncludeAuto() {
        return includeAuto;
    }

    public void setIncludeAuto(Integer includeAuto) {
        this.includeAuto = includeAuto;
    }

    @XmlElement(name = "IncludeHotel")
    public Integer getIncludeHotel() {
        return includeHotel;
    }

    public void setIncludeHotel(Integer includeHotel) {
        this.includeHotel = includeHotel;
    }

    /**
     * The explicit element name keeps the XML tag as STimeRestrict, whatever property name JAXB
     * would derive from the getter on its own.
     */
    @XmlElement(name = "STimeRestrict")
    public Calendar getSTimeRestrict() {
        return STimeRestrict;
    }

    /**
     * Assigns the field without this. because the parameter sTimeRestrict differs from the field
     * STimeRestrict in case, so nothing shadows the field.
     */
    public void setSTimeRestrict(Calendar sTimeRestrict) {
        STimeRestrict = sTimeRestrict;
    }

    @XmlElement(name = "ETimeRestrict")
    public Calendar getETimeRestrict() {
        return ETimeRestrict;
    }

    /**
     * The same case difference as in setSTimeRestrict lets this line assign the field directly.
     */
    public void setETimeRestrict(Calendar eTimeRestrict) {
        ETimeRestrict = eTimeRestrict;
    }

    /**
     * The day flags are separate properties, each bound to its own element, so XML that carries
     * only some days leaves the others null.
     */
    @XmlElement(name = "SundayRestrict")
    public Integer getSundayRestrict() {
        return sundayRestrict;
    }

    public void setSundayRestrict(Integer sundayRestrict) {
        this.sundayRestrict = sundayRestrict;
    }

    @XmlElement(name = "MondayRestrict")
    public Integer getMondayRestrict() {
        return mondayRestrict;
    }

    public void setMondayRestrict(Integer mondayRestrict) {
        this.mondayRestrict = mondayRestrict;
    }

    @XmlElement(name = "TuesdayRestrict")
    public Integer getTuesdayRestrict() {
        return tuesdayRestrict;
    }

    public void setTuesdayRestrict(Integer tuesdayRestrict) {
        this.tuesdayRestrict = tuesdayRestrict;
    }

    @XmlElement(name = "WednesdayRestrict")
    public Integer getWednesdayRestrict() {
        return wednesdayRestrict;
    }

    public void setWednesdayRestrict(Integer wednesdayRestrict) {
        this.wednesdayRestrict = wednesdayRestrict;
    }

    @XmlElement(name = "ThursdayRestrict")
    public Integer getThursdayRestrict() {
        return thursdayRestrict;
    }

    public void setThursdayRestrict(Integer thursdayRestrict) {
        this.thursdayRestrict = thursdayRestrict;
    }

    @XmlElement(name = "FridayRestrict")
    public Integer getFridayRestrict() {
        return fridayRestrict;
    }

    public void setFridayRestrict(Integer fridayRestrict) {
        this.fridayRestrict = fridayRestrict;
    }

    @XmlElement(name = "SaturdayRestrict")
    public Integer getSaturdayRestrict() {
        return saturdayRestrict;
    }

    public void setSaturdayRestrict(Integer saturdayRestrict) {
        this.saturdayRestrict = saturdayRestrict;
    }

    @XmlElement(name = "VoucherNumFull")
    public String getVoucherNumFull() {
        return voucherNumFull;
    }

    public void setVoucherNumFull(String voucherNumFull) {
        this.voucherNumFull = voucherNumFull;
    }

    /**
     * The value is stored and returned as the plain String received, with no transformation
     * applied in this class.
     */
    @XmlElement(name = "VoucherPW")
    public String getVoucherPW() {
        return voucherPW;
    }

    public void setVoucherPW(String voucherPW) {
        this.voucherPW = voucherPW;
    }

    @XmlElement(name = "FirstName")
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @XmlElement(name = "LastName")
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * This pair of travel dates is separate from effectiveDate and expirationDate, and this class
     * enforces no ordering between any of these dates.
     */
    @XmlElement(name = "TravelEffectiveDate")
    public Calendar getTravelEffectiveDate() {
        return travelEffectiveDate;
    }

    public void setTravelEffectiveDate(Calendar travelEffectiveDate) {
        this.travelEffectiveDate = travelEffectiveDate;
    }

    @XmlElement(name = "TravelExpirationDate")
    public Calendar getTravelExpirationDate() {
        return travelExpirationDate;
    }

    public void setTravelExpirationDate(Calendar travelExpirationDate) {
        this.travelExpirationDate = travelExpirationDate;
    }

    /**
     * The last bound property. A new property needs a field, an annotated getter and a setter to
     * take part in XML binding, and a matching entry in toString if it should appear there.
     */
    @XmlElement(name = "LogicalFlightsKey")
    public String getLogicalFlightsKey() {
        return logicalFlightsKey;
    }

    public void setLogicalFlightsKey(String logicalFlightsKey) {
        this.logicalFlightsKey = logicalFlightsKey;
    }

    @Override
    public String toString() {
        // Plain string concatenation prints null fields as null. Calendar fields appear in
        // Calendar's own toString form, a long dump of its internal fields rather than a formatted
        // date. Every field, voucherPW included, is written in declaration order, so new fields
        // must be added here by hand.
        return "Voucher [key=" + key + ", voucherNumber=" + voucherNumber + ", currencyCode=" + currencyCode
                + ", reasonCode=" + reasonCode + ", personOrgID=" + personOrgID + ", seriesNum=" + seriesNum
                + ", confirmationNumber=" + confirmationNumber + ", recordNumber=" + recordNumber + ", chargeNumber="
                + chargeNumber + ", sponsor=" + sponsor + ", createDate=" + createDate + ", effectiveDate="
                + effectiveDate + ", expirationDate=" + expirationDate + ", originalAmount=" + originalAmount
                + ", balanceAmount=" + balanceAmount + ", userId=" + userId + ", nonTransferable=" + nonTransferable
                + ", batchProcessStart=" + batchProcessStart + ", batchProcessExtracted=" + batchProcessExtracted
                + ", voucherType=" + voucherType + ", tripType=" + tripType + ", includeTaxes=" + includeTaxes
                + ", includePenalty=" + includePenalty + ", includeSSR=" + includeSSR + ", includeAuto=" + includeAuto
                + ", includeHotel=" + includeHotel + ", STimeRestrict=" + STimeRestrict + ", ETimeRestrict="
                + ETimeRestrict + ", sundayRestrict=" + sundayRestrict + ", mondayRestrict=" + mondayRestrict
                + ", tuesdayRestrict=" + tuesdayRestrict + ", wednesdayRestrict=" + wednesdayRestrict
                + ", thursdayRestrict=" + thursdayRestrict + ", fridayRestrict=" + fridayRestrict
                + ", saturdayRestrict=" + saturdayRestrict + ", voucherNumFull=" + voucherNumFull + ", voucherPW="
                + voucherPW + ", firstName=" + firstName + ", lastName=" + lastName + ", travelEffectiveDate="
                + travelEffectiveDate + ", travelExpirationDate=" + travelExpirationDate + ", logicalFlightsKey="
                + logicalFlightsKey + "]";
    }

}
