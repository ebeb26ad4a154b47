/*
 * Carries the result of a hotel booking: hotel identity and location, stay dates, itinerary and
 * confirmation identifiers, reservation status, check-in text, and the booked rate through a
 * nested RateInfos. Each scalar is kept as an unparsed String, so whoever reads a date, count or
 * code must parse it, and any field never set reads as null. The structured parts are RateInfos,
 * which leads on to RateInfo and its cancel policies, and ValueAdds, taken from the search
 * package.
 */
package com.ws.services.hotel.bean.expedia.bookhotel;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.hotel.bean.expedia.hotelSearch.ValueAdds;

/**
 * Extends AbstractResponseBean, so members declared there belong to this bean too; the toString
 * below lists only the fields declared in this class.
 */
public class HotelBookResponseBean extends AbstractResponseBean
{
    private String hotelPostalCode;
    private String rateOccupancyPerRoom;
    private String itineraryId;
    private String departureDate;
    /**
     * The field has exactly the same name as its type, RateInfos; inside this class a bare
     * RateInfos in an expression resolves to the field, so the getter and setter below read and
     * write the instance value.
     */
    private RateInfos RateInfos;
    /**
     * A raw code string; no set of allowed values is checked here, so callers compare the text
     * themselves.
     */
    private String reservationStatusCode;
    private String existingItinerary;
    private String hotelCity;
    private String specialCheckInInstructions;
    private String supplierType;
    private String hotelAddress;
    private String drivingDirections;
    private String hotelName;
    /**
     * A single String despite the plural name; splitting it into separate numbers is left to
     * whoever reads it.
     */
    private String confirmationNumbers;
    private String customerSessionId;
    /**
     * ValueAdds comes from the hotelSearch package, so the booking result reuses the search-time
     * type; as with RateInfos, the field is named exactly like its type.
     */
    private ValueAdds ValueAdds;
    /**
     * Kept as text, so numeric use such as summing rooms needs Integer.parseInt first, which
     * throws NumberFormatException on a null or non-numeric value.
     */
    private String numberOfRoomsBooked;
    private String processedWithConfirmation;
    /**
     * Arrival and departure dates are strings in no enforced format, so a check such as departure
     * falling after arrival requires parsing both with a known pattern first.
     */
    private String arrivalDate;
    private String checkInInstructions;
    private String hotelCountryCode;
    private String roomDescription;

    public String getHotelPostalCode()
    {
        return hotelPostalCode;
    }

    public void setHotelPostalCode(String hotelPostalCode)
    {
        this.hotelPostalCode = hotelPostalCode;
    }

    public String getRateOccupancyPerRoom()
    {
        return rateOccupancyPerRoom;
    }

    public void setRateOccupancyPerRoom(String rateOccupancyPerRoom)
    {
        this.rateOccupancyPerRoom = rateOccupancyPerRoom;
    }

    public String getItineraryId()
    {
        return itineraryId;
    }

    public void setItineraryId(String itineraryId)
    {
        this.itineraryId = itineraryId;
    }

    public String getDepartureDate()
    {
        return departureDate;
    }

    public void setDepartureDate(String departureDate)
    {
        this.departureDate = departureDate;
    }

    public RateInfos getRateInfos()
    {
        return RateInfos;
    }

    /**
     * Replaces the nested rate reference; null is accepted, so callers of getRateInfos must guard
     * against it before descending to RateInfo.
     */
    public void setRateInfos(RateInfos RateInfos)
    {
        this.RateInfos = RateInfos;
    }

    public String getReservationStatusCode()
    {
        return reservationStatusCode;
    }

    public void setReservationStatusCode(String reservationStatusCode)
    {
        this.reservationStatusCode = reservationStatusCode;
    }

    public String getExistingItinerary()
    {
        return existingItinerary;
    }

    public void setExistingItinerary(String existingItinerary)
    {
        this.existingItinerary = existingItinerary;
    }

    public String getHotelCity()
    {
        return hotelCity;
    }

    public void setHotelCity(String hotelCity)
    {
        this.hotelCity = hotelCity;
    }

    public String getSpecialCheckInInstructions()
    {
        return specialCheckInInstructions;
    }

    public void setSpecialCheckInInstructions(String specialCheckInInstructions)
    {
        this.specialCheckInInstructions = specialCheckInInstructions;
    }

    public String getSupplierType()
    {
        return supplierType;
    }

    public void setSupplierType(String supplierType)
    {
        this.supplierType = supplierType;
    }

    public String getHotelAddress()
    {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress)
    {
        this.hotelAddress = hotelAddress;
    }

    public String getDrivingDirections()
    {
        return drivingDirections;
    }

    public void setDrivingDirections(String drivingDirections)
    {
        this.drivingDirections = drivingDirections;
    }

    public String getHotelName()
    {
        return hotelName;
    }

    public void setHotelName(String hotelName)
    {
        this.hotelName = hotelName;
    }

    public String getConfirmationNumbers()
    {
        return confirmationNumbers;
    }

    public void setConfirmationNumbers(String confirmationNumbers)
    {
        this.confirmationNumbers = confirmationNumbers;
    }

    public String getCustomerSessionId()
    {
        return customerSessionId;
    }

    public void setCustomerSessionId(String customerSessionId)
    {
        this.customerSessionId = customerSessionId;
    }

    public ValueAdds getValueAdds()
    {
        return ValueAdds;
    }

    public void setValueAdds(ValueAdds ValueAdds)
    {
        this.ValueAdds = ValueAdds;
    }

    public String getNumberOfRoomsBooked()
    {
        return numberOfRoomsBooked;
    }

    public void setNumberOfRoomsBooked(String numberOfRoomsBooked)
    {
        this.numberOfRoomsBooked = numberOfRoomsBooked;
    }

    public String getProcessedWithConfirmation()
    {
        return processedWithConfirmation;
    }

    public void setProcessedWithConfirmation(String processedWithConfirmation)
    {
        this.processedWithConfirmation = processedWithConfirmation;
    }

    public String getArrivalDate()
    {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate)
    {
        this.arrivalDate = arrivalDate;
    }

    public String getCheckInInstructions()
    {
        return checkInInstructions;
    }

    public void setCheckInInstructions(String checkInInstructions)
    {
        this.checkInInstructions = checkInInstructions;
    }

    public String getHotelCountryCode()
    {
        return hotelCountryCode;
    }

    public void setHotelCountryCode(String hotelCountryCode)
    {
        this.hotelCountryCode = hotelCountryCode;
    }

    public String getRoomDescription()
    {
        return roomDescription;
    }

    public void setRoomDescription(String roomDescription)
    {
        this.roomDescription = roomDescription;
    }

    /**
     * Builds a one-line dump in field declaration order; RateInfos and ValueAdds are expanded
     * through their own toString, so the nested rate detail appears inline, and null members print
     * as null.
     */
    @Override
	public String toString() {
		return "HotelBookResponseBean [hotelPostalCode=" + hotelPostalCode + ", rateOccupancyPerRoom="
				+ rateOccupancyPerRoom + ", itineraryId=" + itineraryId + ", departureDate=" + departureDate
				+ ", RateInfos=" + RateInfos + ", reservationStatusCode=" + reservationStatusCode
				+ ", existingItinerary=" + existingItinerary + ", hotelCity=" + hotelCity
				+ ", specialCheckInInstructions=" + specialCheckInInstructions + ", supplierType=" + supplierType
				+ ", hotelAddress=" + hotelAddress + ", drivingDirections=" + drivingDirections + ", hotelName="
				+ hotelName + ", confirmationNumbers=" + confirmationNumbers + ", customerSessionId="
				+ customerSessionId + ", ValueAdds=" + ValueAdds + ", numberOfRoomsBooked=" + numberOfRoomsBooked
				+ ", processedWithConfirmation=" + processedWithConfirmation + ", arrivalDate=" + arrivalDate
				+ ", checkInInstructions=" + checkInInstructions + ", hotelCountryCode=" + hotelCountryCode
				+ ", roomDescription=" + roomDescription + "]";
	}
}
