/*
 * Describes one booked room: the guest's first and last name, adult and child counts, a rate key,
 * and nightly charges reused from the search package. Counts are Strings, so arithmetic on
 * occupancy needs parsing first, and any field never set reads as null.
 */
package com.ws.services.hotel.bean.expedia.bookhotel;

import com.ws.services.hotel.bean.expedia.hotelSearch.ChargeableNightlyRates;

public class Room
{
    private String lastName;
    private ChargeableNightlyRates chargeableNightlyRates;
    private String numberOfChildren;
    /**
     * Carried as an opaque string; nothing here reads or validates its content.
     */
    private String rateKey;
    private String firstName;
    private String numberOfAdults;

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public ChargeableNightlyRates getChargeableNightlyRates()
    {
        return chargeableNightlyRates;
    }

    public void setChargeableNightlyRates(ChargeableNightlyRates chargeableNightlyRates)
    {
        this.chargeableNightlyRates = chargeableNightlyRates;
    }

    public String getNumberOfChildren()
    {
        return numberOfChildren;
    }

    public void setNumberOfChildren(String numberOfChildren)
    {
        this.numberOfChildren = numberOfChildren;
    }

    public String getRateKey()
    {
        return rateKey;
    }

    public void setRateKey(String rateKey)
    {
        this.rateKey = rateKey;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getNumberOfAdults()
    {
        return numberOfAdults;
    }

    public void setNumberOfAdults(String numberOfAdults)
    {
        this.numberOfAdults = numberOfAdults;
    }

    /**
     * Leaves out chargeableNightlyRates, so the printed form shows only guest, occupancy and
     * rate-key fields, even when nightly charges are set.
     */
    @Override
	public String toString() {
		return "Room [lastName=" + lastName + ", numberOfChildren=" + numberOfChildren + ", rateKey=" + rateKey
				+ ", firstName=" + firstName + ", numberOfAdults=" + numberOfAdults + "]";
	}
}
