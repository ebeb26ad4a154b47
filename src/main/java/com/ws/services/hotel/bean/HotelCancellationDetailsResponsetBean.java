/*
 * Carries the result of a hotel cancellation-details call as plain fields with matching accessors,
 * on top of AbstractResponseBean. Callers fill it through the setters and read it back through the
 * getters. No method checks or transforms a value, and toString joins every field into one line.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.ArrayList;
import java.util.List;

public class HotelCancellationDetailsResponsetBean extends AbstractResponseBean
{
   /**
    * Every field except cancellationChargesDetailsList starts at the Java default: null for
    * references and false for success. isSuccess therefore returns false, and the string and list
    * getters return null, until their setters have run.
    */
   private String			returnDataType;
   private String			message;
   private HotelRoomCategoryBean	roomData;
   private boolean			success;
   private String			errorMsg;
   private String			errorCode;
   private List<HotelCancelPolicyBean>	cancelPolicyList;
   private Hotel				hotel;
   private String				hotelNorms;
   private String				policyFormat;
   private String				lastCancelDeadline;
   private String				defaultPolicy;

   
   public String getDefaultPolicy ()
   {
      return defaultPolicy;
   }

   
   public void setDefaultPolicy (String defaultPolicy)
   {
      this.defaultPolicy = defaultPolicy;
   }


   public String getPolicyFormat ()
   {
      return policyFormat;
   }


   public void setPolicyFormat (String policyFormat)
   {
      this.policyFormat = policyFormat;
   }


   public String getHotelNorms ()
   {
      return hotelNorms;
   }


   public void setHotelNorms (String hotelNorms)
   {
      this.hotelNorms = hotelNorms;
   }


   public String getReturnDataType ()
   {
      return returnDataType;
   }


   public void setReturnDataType (String returnDataType)
   {
      this.returnDataType = returnDataType;
   }


   public String getMessage ()
   {
      return message;
   }


   public void setMessage (String message)
   {
      this.message = message;
   }


   public HotelRoomCategoryBean getRoomData ()
   {
      return roomData;
   }


   public void setRoomData (HotelRoomCategoryBean roomData)
   {
      this.roomData = roomData;
   }


   public boolean isSuccess ()
   {
      return success;
   }


   public void setSuccess (boolean success)
   {
      this.success = success;
   }


   public String getErrorMsg ()
   {
      return errorMsg;
   }


   public void setErrorMsg (String errorMsg)
   {
      this.errorMsg = errorMsg;
   }


   public String getErrorCode ()
   {
      return errorCode;
   }


   public void setErrorCode (String errorCode)
   {
      this.errorCode = errorCode;
   }


   /**
    * Returns the stored list itself, not a copy, so entries a caller adds or removes through it
    * change this bean and what toString prints.
    */
   public List<HotelCancelPolicyBean> getCancelPolicyList ()
   {
      return cancelPolicyList;
   }


   /**
    * Keeps the caller's list by reference, so later edits the caller makes to that list show up
    * here too.
    */
   public void setCancelPolicyList (List<HotelCancelPolicyBean> cancelPolicyList)
   {
      this.cancelPolicyList = cancelPolicyList;
   }


   public Hotel getHotel ()
   {
      return hotel;
   }


   public void setHotel (Hotel hotel)
   {
      this.hotel = hotel;
   }


   public String getLastCancelDeadline ()
   {
      return lastCancelDeadline;
   }


   public void setLastCancelDeadline (String lastCancelDeadline)
   {
      this.lastCancelDeadline = lastCancelDeadline;
   }


   /**
    * Concatenates every field in declaration order, including cancellationChargesDetailsList,
    * which is declared below. Nested beans and lists print through their own toString, and null
    * fields print as the word null.
    */
   @Override
   public String toString ()
   {
      return "HotelCancellationDetailsResponsetBean [returnDataType=" + returnDataType + ", message=" + message + ", roomData=" + roomData + ", success=" + success + ", errorMsg=" + errorMsg + ", errorCode=" + errorCode + ", cancelPolicyList=" + cancelPolicyList + ", hotel=" + hotel + ", hotelNorms=" + hotelNorms + ", policyFormat=" + policyFormat + ", lastCancelDeadline=" + lastCancelDeadline + ", defaultPolicy=" + defaultPolicy + ", cancellationChargesDetailsList=" + cancellationChargesDetailsList + "]";
   }


   /**
    * The only field with a starting value. It begins as an empty ArrayList, so
    * getCancellationChargesDetailsList returns a list a caller can add to before any setter runs,
    * unlike cancelPolicyList, which stays null until set.
    */
   private List<CancellationChargesDetailsBean>		cancellationChargesDetailsList	= new ArrayList<CancellationChargesDetailsBean>();


   public List<CancellationChargesDetailsBean> getCancellationChargesDetailsList ()
   {
      return cancellationChargesDetailsList;
   }


   /**
    * Replaces the list reference outright. Passing null discards the empty starting list, and the
    * getter then returns null.
    */
   public void setCancellationChargesDetailsList (List<CancellationChargesDetailsBean> cancellationChargesDetailsList)
   {
      this.cancellationChargesDetailsList = cancellationChargesDetailsList;
   }
}
