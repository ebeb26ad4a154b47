/*
 * Gathers what an amendment request for an existing hotel booking carries: booking identifiers,
 * stay dates, room requests, occupancy, guests, special requests, pricing flags and currency. Each
 * field has a plain getter and setter with no checks, conversion or cross-field rules, and the
 * lists and the map are stored exactly as the caller passed them. toString renders every field, so
 * one call shows the full request state.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;
import java.util.Map;

public class HotelAmendRequestBean extends AbstractRequestBean
{
	private String cityCode;
	private String hotelCode;
	private String checkInDate;
	private String checkOutDate;
	/**
	 * Maps a room code string to an Integer; the bean does not check for null values or impose an
	 * order, which depends on the Map implementation the caller passes.
	 */
	private Map<String, Integer> roomCodesMap;
	private String gtaDynamicProperty;
	/**
	 * An int, so it reads 0 when never set, unlike the string fields, which read null; noOfNights,
	 * by contrast, is kept as text.
	 */
	private int noOfRooms;
	private String requestType;
	private String priceChangeType;
	private String remarks;
	private String bookingId;
	private List<RoomRequest> roomReqList;
	private String requestID;
	private String requestDateTime;
	private String noOfNights;
	private String immediateConfirmationReq;
	private String tourReference;
	private String bookingType;
	/**
	 * noOfAdults and actualNoOfAdults are independent ints that both default to 0; nothing here
	 * keeps them equal or ordered, so callers must set each.
	 */
	private int noOfAdults;
	private int actualNoOfAdults;
	/**
	 * childrenList and actualChildrenList are separate lists of strings; the bean never copies or
	 * compares them.
	 */
	private List<String> childrenList;
	private List<String> actualChildrenList;
	/**
	 * Holds GuestDetails entries by reference; editing a guest object after setting the list
	 * changes what this request holds.
	 */
	private List<GuestDetails> guestDetails;
	private List<String> specialRequestList;
	private String beddingPreference;
	private String refNo;
	private String testPrice;
	/**
	 * Kept as text, so the bean accepts any value; what counts as applied is decided by callers.
	 */
	private String penaltyApplied;
	private String currencyCode;
	private String allocationDetails;
	private String confirmAmend;
		
	public String getCityCode()
	{
		return cityCode;
	}

	public void setCityCode(String cityCode)
	{
		this.cityCode = cityCode;
	}

	public String getHotelCode()
	{
		return hotelCode;
	}

	public void setHotelCode(String hotelCode)
	{
		this.hotelCode = hotelCode;
	}

	public String getCheckInDate()
	{
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate)
	{
		this.checkInDate = checkInDate;
	}

	public String getCheckOutDate()
	{
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate)
	{
		this.checkOutDate = checkOutDate;
	}

	public Map<String, Integer> getRoomCodesMap()
	{
		return roomCodesMap;
	}

	/**
	 * The map reference is stored, not copied, so a caller that later puts or removes room codes
	 * changes this request too.
	 */
	public void setRoomCodesMap(Map<String, Integer> roomCodesMap)
	{
		this.roomCodesMap = roomCodesMap;
	}

	public String getGtaDynamicProperty()
	{
		return gtaDynamicProperty;
	}

	public void setGtaDynamicProperty(String gtaDynamicProperty)
	{
		this.gtaDynamicProperty = gtaDynamicProperty;
	}

	public int getNoOfRooms()
	{
		return noOfRooms;
	}

	public void setNoOfRooms(int noOfRooms)
	{
		this.noOfRooms = noOfRooms;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public String getPriceChangeType()
	{
		return priceChangeType;
	}

	public void setPriceChangeType(String priceChangeType)
	{
		this.priceChangeType = priceChangeType;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public String getBookingId()
	{
		return bookingId;
	}

	public void setBookingId(String bookingId)
	{
		this.bookingId = bookingId;
	}

	public List<RoomRequest> getRoomReqList()
	{
		return roomReqList;
	}

	/**
	 * Stores the list reference; passing null clears it, and later edits by the caller show
	 * through getRoomReqList.
	 */
	public void setRoomReqList(List<RoomRequest> roomReqList)
	{
		this.roomReqList = roomReqList;
	}

	public String getRequestID()
	{
		return requestID;
	}

	public void setRequestID(String requestID)
	{
		this.requestID = requestID;
	}

	public String getRequestDateTime()
	{
		return requestDateTime;
	}

	public void setRequestDateTime(String requestDateTime)
	{
		this.requestDateTime = requestDateTime;
	}

	public String getNoOfNights()
	{
		return noOfNights;
	}

	public void setNoOfNights(String noOfNights)
	{
		this.noOfNights = noOfNights;
	}

	public String getImmediateConfirmationReq()
	{
		return immediateConfirmationReq;
	}

	public void setImmediateConfirmationReq(String immediateConfirmationReq)
	{
		this.immediateConfirmationReq = immediateConfirmationReq;
	}

	public String getTourReference()
	{
		return tourReference;
	}

	public void setTourReference(String tourReference)
	{
		this.tourReference = tourReference;
	}

	public String getBookingType()
	{
		return bookingType;
	}

	public void setBookingType(String bookingType)
	{
		this.bookingType = bookingType;
	}

	public int getNoOfAdults()
	{
		return noOfAdults;
	}

	/**
	 * No lower bound is enforced, so a negative count is stored as given.
	 */
	public void setNoOfAdults(int noOfAdults)
	{
		this.noOfAdults = noOfAdults;
	}

	public int getActualNoOfAdults()
	{
		return actualNoOfAdults;
	}

	public void setActualNoOfAdults(int actualNoOfAdults)
	{
		this.actualNoOfAdults = actualNoOfAdults;
	}

	public List<String> getChildrenList()
	{
		return childrenList;
	}

	public void setChildrenList(List<String> childrenList)
	{
		this.childrenList = childrenList;
	}

	public List<String> getActualChildrenList()
	{
		return actualChildrenList;
	}

	public void setActualChildrenList(List<String> actualChildrenList)
	{
		this.actualChildrenList = actualChildrenList;
	}

	public List<GuestDetails> getGuestDetails()
	{
		return guestDetails;
	}

	public void setGuestDetails(List<GuestDetails> guestDetails)
	{
		this.guestDetails = guestDetails;
	}

	public List<String> getSpecialRequestList()
	{
		return specialRequestList;
	}

	public void setSpecialRequestList(List<String> specialRequestList)
	{
		this.specialRequestList = specialRequestList;
	}

	public String getBeddingPreference()
	{
		return beddingPreference;
	}

	public void setBeddingPreference(String beddingPreference)
	{
		this.beddingPreference = beddingPreference;
	}

	public String getRefNo()
	{
		return refNo;
	}

	public void setRefNo(String refNo)
	{
		this.refNo = refNo;
	}

	public String getTestPrice()
	{
		return testPrice;
	}

	public void setTestPrice(String testPrice)
	{
		this.testPrice = testPrice;
	}

	public String getPenaltyApplied()
	{
		return penaltyApplied;
	}

	public void setPenaltyApplied(String penaltyApplied)
	{
		this.penaltyApplied = penaltyApplied;
	}

	public String getAllocationDetails()
	{
		return allocationDetails;
	}

	public void setAllocationDetails(String allocationDetails)
	{
		this.allocationDetails = allocationDetails;
	}

	public String getConfirmAmend()
	{
		return confirmAmend;
	}

	public void setConfirmAmend(String confirmAmend)
	{
		this.confirmAmend = confirmAmend;
	}
	
	/**
	 * These accessors sit after the others, but toString still lists currencyCode before
	 * allocationDetails, following field declaration order.
	 */
	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	/**
	 * Concatenates every field in declaration order; null fields appear as "null", and lists and
	 * the map print through their own toString. GuestDetails defines no toString, so guest entries
	 * show as class name and hash code rather than their fields. A field added to the class
	 * appears here only if it is also added to this string.
	 */
	@Override
	public String toString()
	{
		return "HotelAmendRequestBean [cityCode=" + cityCode + ", hotelCode=" + hotelCode + ", checkInDate=" + checkInDate + ", checkOutDate=" + checkOutDate + ", roomCodesMap=" + roomCodesMap + ", gtaDynamicProperty=" + gtaDynamicProperty + ", noOfRooms=" + noOfRooms + ", requestType=" + requestType + ", priceChangeType=" + priceChangeType + ", remarks=" + remarks + ", bookingId=" + bookingId + ", roomReqList=" + roomReqList + ", requestID=" + requestID + ", requestDateTime=" + requestDateTime + ", noOfNights=" + noOfNights + ", immediateConfirmationReq=" + immediateConfirmationReq + ", tourReference=" + tourReference + ", bookingType=" + bookingType + ", noOfAdults=" + noOfAdults + ", actualNoOfAdults=" + actualNoOfAdults + ", childrenList=" + childrenList + ", actualChildrenList=" + actualChildrenList + ", guestDetails=" + guestDetails + ", specialRequestList=" + specialRequestList + ", beddingPreference=" + beddingPreference + ", refNo=" + refNo + ", testPrice=" + testPrice + ", penaltyApplied=" + penaltyApplied + ", currencyCode=" + currencyCode + ", allocationDetails=" + allocationDetails + ", confirmAmend=" + confirmAmend + "]";
	}
	
	

}
