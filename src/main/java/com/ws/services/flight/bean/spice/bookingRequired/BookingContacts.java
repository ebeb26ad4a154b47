/*
 * Stores one booking contact in flat form: phones, fax, email, address lines, city, region and
 * country codes as Strings, a nested Names object, and settings such as culture, distribution
 * option and notification preference. Every getter returns the stored reference and every setter
 * overwrites it with no checks, so nothing here validates an email or phone format or fills in
 * defaults. toString lists all fields in declaration order and nests the Names output.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class BookingContacts {

	/**
	 * The three phone fields and Fax are independent, and no field copies from or falls back to
	 * another.
	 */
	private String WorkPhone;

	private String Fax;

	private String CultureCode;

	private String CompanyName;

	private String City;

	/**
	 * Names is the only nested bean here; the contact's name fields live in that type, not in this
	 * class.
	 */
	private Names Names;

	private String HomePhone;

	private String OtherPhone;

	private String CustomerNumber;

	private String PostalCode;

	/**
	 * State and ProvinceState are separate fields, so a caller may set either or both and must
	 * read the one it filled.
	 */
	private String State;

	private String TypeCode;

	/**
	 * The value is kept as given; an address without "@" is stored just the same, since the setter
	 * does no checking.
	 */
	private String EmailAddress;

	private String ProvinceState;

	private String SourceOrganization;

	private String CountryCode;

	private String DistributionOption;

	/**
	 * AddressLine1, AddressLine2 and AddressLine3 are separate Strings declared apart, with
	 * NotificationPreference between the first two, and toString follows that declaration order.
	 */
	private String AddressLine1;

	private String NotificationPreference;

	private String AddressLine2;

	private String AddressLine3;

	public String getWorkPhone() {
		return WorkPhone;
	}

	/**
	 * Like every setter here, it needs this. because the parameter shares the field's name.
	 */
	public void setWorkPhone(String WorkPhone) {
		this.WorkPhone = WorkPhone;
	}

	public String getFax() {
		return Fax;
	}

	public void setFax(String Fax) {
		this.Fax = Fax;
	}

	public String getCultureCode() {
		return CultureCode;
	}

	public void setCultureCode(String CultureCode) {
		this.CultureCode = CultureCode;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String CompanyName) {
		this.CompanyName = CompanyName;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String City) {
		this.City = City;
	}

	public Names getNames() {
		return Names;
	}

	/**
	 * The Names object is shared, not copied, so changing it after setNames also changes what this
	 * contact returns.
	 */
	public void setNames(Names Names) {
		this.Names = Names;
	}

	public String getHomePhone() {
		return HomePhone;
	}

	public void setHomePhone(String HomePhone) {
		this.HomePhone = HomePhone;
	}

	public String getOtherPhone() {
		return OtherPhone;
	}

	public void setOtherPhone(String OtherPhone) {
		this.OtherPhone = OtherPhone;
	}

	public String getCustomerNumber() {
		return CustomerNumber;
	}

	public void setCustomerNumber(String CustomerNumber) {
		this.CustomerNumber = CustomerNumber;
	}

	public String getPostalCode() {
		return PostalCode;
	}

	public void setPostalCode(String PostalCode) {
		this.PostalCode = PostalCode;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getTypeCode() {
		return TypeCode;
	}

	public void setTypeCode(String TypeCode) {
		this.TypeCode = TypeCode;
	}

	public String getEmailAddress() {
		return EmailAddress;
	}

	public void setEmailAddress(String EmailAddress) {
		this.EmailAddress = EmailAddress;
	}

	public String getProvinceState() {
		return ProvinceState;
	}

	public void setProvinceState(String ProvinceState) {
		this.ProvinceState = ProvinceState;
	}

	public String getSourceOrganization() {
		return SourceOrganization;
	}

	public void setSourceOrganization(String SourceOrganization) {
		this.SourceOrganization = SourceOrganization;
	}

	public String getCountryCode() {
		return CountryCode;
	}

	public void setCountryCode(String CountryCode) {
		this.CountryCode = CountryCode;
	}

	public String getDistributionOption() {
		return DistributionOption;
	}

	public void setDistributionOption(String DistributionOption) {
		this.DistributionOption = DistributionOption;
	}

	public String getAddressLine1() {
		return AddressLine1;
	}

	public void setAddressLine1(String AddressLine1) {
		this.AddressLine1 = AddressLine1;
	}

	public String getNotificationPreference() {
		return NotificationPreference;
	}

	public void setNotificationPreference(String NotificationPreference) {
		this.NotificationPreference = NotificationPreference;
	}

	public String getAddressLine2() {
		return AddressLine2;
	}

	public void setAddressLine2(String AddressLine2) {
		this.AddressLine2 = AddressLine2;
	}

	public String getAddressLine3() {
		return AddressLine3;
	}

	public void setAddressLine3(String AddressLine3) {
		this.AddressLine3 = AddressLine3;
	}

	@Override
	public String toString() {
		// Each value is concatenated as it is, and unset fields appear as the word null.
		return "ClassPojo [WorkPhone = " + WorkPhone + ", Fax = " + Fax + ", CultureCode = " + CultureCode
				+ ", CompanyName = " + CompanyName + ", City = " + City + ", Names = " + Names + ", HomePhone = "
				+ HomePhone + ", OtherPhone = " + OtherPhone + ", CustomerNumber = " + CustomerNumber
				+ ", PostalCode = " + PostalCode + ", State = " + State + ", TypeCode = " + TypeCode
				+ ", EmailAddress = " + EmailAddress + ", ProvinceState = " + ProvinceState + ", SourceOrganization = "
				+ SourceOrganization + ", CountryCode = " + CountryCode + ", DistributionOption = " + DistributionOption
				+ ", AddressLine1 = " + AddressLine1 + ", NotificationPreference = " + NotificationPreference
				+ ", AddressLine2 = " + AddressLine2 + ", AddressLine3 = " + AddressLine3 + "]";
	}
}
