package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with a fixed serialVersionUID of 1L, so adding or removing fields does not change
 * the stream version and older serialized forms still load with missing fields left null.
 */
public class HotelCancelPolicyBean implements Serializable
{
 private static final long serialVersionUID = 1L;
  private String roomIndex;
 private String lastCancellationDate;
 private String defaultPolicy;
 /**
  * The list is stored and returned as the same reference, so callers that change it change this
  * bean's state; it stays null until a setter is called.
  */
 private List<CancellationChargesDetailsBean> cancellationChargesDetailsList;

 /**
  * @return the roomIndex
  */
 public String getRoomIndex()
 {
  return roomIndex;
 }

 /**
  * @param roomIndex
  *         the roomIndex to set
  */
 public void setRoomIndex(String roomIndex)
 {
  this.roomIndex = roomIndex;
 }

 /**
  * @return the cancellationChargesDetailsList
  */
 public List<CancellationChargesDetailsBean> getCancellationChargesDetailsList()
 {
  return cancellationChargesDetailsList;
 }

 /**
  * @param cancellationChargesDetailsList
  *         the cancellationChargesDetailsList to set
  */
 public void setCancellationChargesDetailsList(List<CancellationChargesDetailsBean> cancellationChargesDetailsList)
 {
  this.cancellationChargesDetailsList = cancellationChargesDetailsList;
 }

 /**
  * @return the lastCancellationDate
  */
 public String getLastCancellationDate()
 {
  return lastCancellationDate;
 }

 /**
  * @param lastCancellationDate
  *         the lastCancellationDate to set
  */
 public void setLastCancellationDate(String lastCancellationDate)
 {
  this.lastCancellationDate = lastCancellationDate;
 }

 /**
  * @return the defaultPolicy
  */
 public String getDefaultPolicy()
 {
  return defaultPolicy;
 }

 /**
  * @param defaultPolicy
  *         the defaultPolicy to set
  */
 public void setDefaultPolicy(String defaultPolicy)
 {
  this.defaultPolicy = defaultPolicy;
 }

 

}
