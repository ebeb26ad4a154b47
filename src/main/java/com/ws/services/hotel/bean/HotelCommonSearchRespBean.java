/*
 * Gathers the combined result of a hotel search: a list of per-search HotelSearchResponseBean
 * results and a list of fare-rule responses. Alongside these it holds request metadata,
 * per-supplier conversion rates, per-supplier lists of Long timings and a list of failed currency
 * strings. The collections and the two StringBuilders are created empty with the bean, and their
 * getters hand out the live objects, so callers can fill them by adding or appending in place
 * instead of calling setters. Each rate starts at 1.0. Apart from toString, every method only
 * stores or returns a field.
 */
package com.ws.services.hotel.bean;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.interaction.base.AbstractResponseBean;

import java.util.ArrayList;
import java.util.List;

public class HotelCommonSearchRespBean extends AbstractResponseBean
{
   /**
    * Starts as an empty ArrayList, and the getter returns this same list, so entries added through
    * it stay in the bean. setCommonSearchResp swaps in the caller's list, after which the caller's
    * own edits to that list show here too.
    */
   private List<HotelSearchResponseBean>	commonSearchResp					= new ArrayList<HotelSearchResponseBean>();
   /**
    * These string fields and credentialId have no starting value, so they read as null and 0 until
    * set.
    */
   private String									agentCode;
   private String									responseId;
   private String									transactionId;
   private String									totalAvailable;
   private String									totalOnRequest;
   private String									requestDateTime;
   private String									processTime;
   private String									timestamp;
   private String									requestHost;
   private String									serverId;
   private String									environment;
   private String									release;
   private String									token;
   private String									internal;
   /**
    * Both builders start empty and are handed out by reference, so appending through
    * getSupplierRespTime or getHotelCodes changes this bean's content directly. StringBuilder is
    * not synchronized, so appends from several threads at once need outside locking.
    */
   private StringBuilder						supplierRespTime					= new StringBuilder("");
   private StringBuilder						hotelCodes							= new StringBuilder("");
   private int										credentialId;
   /**
    * Each rate starts at 1.0 instead of the double default 0.0, so a getter called before its
    * setter returns 1.0. For example, multiplying 250.0 by an unset rate leaves 250.0, where a 0.0
    * start would give 0.0.
    */
   private double									expCurrConRate						= 1.0;
   private double									tboCurrConRate						= 1.0;
   private double									gtaCurrConRate						= 1.0;
   private double									tvcCurrConRate						= 1.0;
   private double									lohCurrConRate						= 1.0;
   private double									mikCurrConRate						= 1.0;
   private double									dotCurrConRate						= 1.0;
   private double									hbdCurrConRate						= 1.0;
   /**
    * Each supplier key gets its own empty ArrayList, all separate instances, so a value added to
    * one list never appears in another. ArrayList is not synchronized, so concurrent adds to the
    * same list need outside locking.
    */
   private List<Long>							suppTboThrRespTime				= new ArrayList<Long>();
   private List<Long>							suppGtaThrRespTime				= new ArrayList<Long>();
   private List<Long>							suppTvcThrRespTime				= new ArrayList<Long>();
   private List<Long>							suppLohThrRespTime				= new ArrayList<Long>();
   private List<Long>							suppMikThrRespTime				= new ArrayList<Long>();
   private List<Long>							suppDotThrRespTime				= new ArrayList<Long>();
   private List<Long>							suppHbdThrRespTime				= new ArrayList<Long>();
   /**
    * Begins empty so that callers can add strings through the getter without creating a list
    * first.
    */
   private List<String>							suppCurrencyFail					= new ArrayList<String>();
   
   public List<HotelSearchResponseBean> getCommonSearchResp ()
   {
      return commonSearchResp;
   }
   
   public void setCommonSearchResp (List<HotelSearchResponseBean> commonSearchResp)
   {
      this.commonSearchResp = commonSearchResp;
   }
   
   /**
    * Prints only commonSearchResp. The metadata, rates, timing lists, builders and
    * fareRuleRespList do not appear, so a string built from this bean shows only the per-search
    * results.
    */
   @Override
   public String toString ()
   {
      return "HotelCommonSearchRespBean [commonSearchResp=" + commonSearchResp + "]";
   }
   
   public String getAgentCode ()
   {
      return agentCode;
   }
   
   public void setAgentCode (String agentCode)
   {
      this.agentCode = agentCode;
   }
   
   public String getResponseId ()
   {
      return responseId;
   }
   
   public void setResponseId (String responseId)
   {
      this.responseId = responseId;
   }
   
   public String getTransactionId ()
   {
      return transactionId;
   }
   
   public void setTransactionId (String transactionId)
   {
      this.transactionId = transactionId;
   }
   
   public String getTotalAvailable ()
   {
      return totalAvailable;
   }
   
   public void setTotalAvailable (String totalAvailable)
   {
      this.totalAvailable = totalAvailable;
   }
   
   public String getTotalOnRequest ()
   {
      return totalOnRequest;
   }
   
   public void setTotalOnRequest (String totalOnRequest)
   {
      this.totalOnRequest = totalOnRequest;
   }
   
   public String getRequestDateTime ()
   {
      return requestDateTime;
   }
   
   public void setRequestDateTime (String requestDateTime)
   {
      this.requestDateTime = requestDateTime;
   }
   
   public String getProcessTime ()
   {
      return processTime;
   }
   
   public void setProcessTime (String processTime)
   {
      this.processTime = processTime;
   }
   
   public String getTimestamp ()
   {
      return timestamp;
   }
   
   public void setTimestamp (String timestamp)
   {
      this.timestamp = timestamp;
   }
   
   public String getRequestHost ()
   {
      return requestHost;
   }
   
   public void setRequestHost (String requestHost)
   {
      this.requestHost = requestHost;
   }
   
   public String getServerId ()
   {
      return serverId;
   }
   
   public void setServerId (String serverId)
   {
      this.serverId = serverId;
   }
   
   public String getEnvironment ()
   {
      return environment;
   }
   
   public void setEnvironment (String environment)
   {
      this.environment = environment;
   }
   
   public String getRelease ()
   {
      return release;
   }
   
   public void setRelease (String release)
   {
      this.release = release;
   }
   
   public String getToken ()
   {
      return token;
   }
   
   public void setToken (String token)
   {
      this.token = token;
   }
   
   public String getInternal ()
   {
      return internal;
   }
   
   public void setInternal (String internal)
   {
      this.internal = internal;
   }
   
   public StringBuilder getSupplierRespTime ()
   {
      return supplierRespTime;
   }
   
   /**
    * Replaces the builder itself. Text appended to the old builder stays with that object, and the
    * bean then reads only the new one; passing null makes the getter return null.
    */
   public void setSupplierRespTime (StringBuilder supplierRespTime)
   {
      this.supplierRespTime = supplierRespTime;
   }
   
   public int getCredentialId ()
   {
      return credentialId;
   }
   
   public void setCredentialId (int credentialId)
   {
      this.credentialId = credentialId;
   }
   
   public double getExpCurrConRate ()
   {
      return expCurrConRate;
   }
   
   /**
    * Stores any double as given; nothing here rejects 0.0, negative or NaN values, and the other
    * rate setters behave the same way.
    */
   public void setExpCurrConRate (double expCurrConRate)
   {
      this.expCurrConRate = expCurrConRate;
   }
   
   public double getTboCurrConRate ()
   {
      return tboCurrConRate;
   }
   
   public void setTboCurrConRate (double tboCurrConRate)
   {
      this.tboCurrConRate = tboCurrConRate;
   }
   
   public double getGtaCurrConRate ()
   {
      return gtaCurrConRate;
   }
   
   public void setGtaCurrConRate (double gtaCurrConRate)
   {
      this.gtaCurrConRate = gtaCurrConRate;
   }
   
   public double getTvcCurrConRate ()
   {
      return tvcCurrConRate;
   }
   
   public void setTvcCurrConRate (double tvcCurrConRate)
   {
      this.tvcCurrConRate = tvcCurrConRate;
   }
   
   public double getLohCurrConRate ()
   {
      return lohCurrConRate;
   }
   
   public void setLohCurrConRate (double lohCurrConRate)
   {
      this.lohCurrConRate = lohCurrConRate;
   }
   
   public double getMikCurrConRate ()
   {
      return mikCurrConRate;
   }
   
   public void setMikCurrConRate (double mikCurrConRate)
   {
      this.mikCurrConRate = mikCurrConRate;
   }
   
   public double getDotCurrConRate ()
   {
      return dotCurrConRate;
   }
   
   public void setDotCurrConRate (double dotCurrConRate)
   {
      this.dotCurrConRate = dotCurrConRate;
   }
   
   public double getHbdCurrConRate ()
   {
      return hbdCurrConRate;
   }
   
   public void setHbdCurrConRate (double hbdCurrConRate)
   {
      this.hbdCurrConRate = hbdCurrConRate;
   }
   
   public List<Long> getSuppTboThrRespTime ()
   {
      return suppTboThrRespTime;
   }
   
   /**
    * Swaps the whole list. A caller still holding the old list from the getter keeps adding to a
    * list this bean no longer references.
    */
   public void setSuppTboThrRespTime (List<Long> suppTboThrRespTime)
   {
      this.suppTboThrRespTime = suppTboThrRespTime;
   }
   
   public List<Long> getSuppGtaThrRespTime ()
   {
      return suppGtaThrRespTime;
   }
   
   public void setSuppGtaThrRespTime (List<Long> suppGtaThrRespTime)
   {
      this.suppGtaThrRespTime = suppGtaThrRespTime;
   }
   
   public List<Long> getSuppTvcThrRespTime ()
   {
      return suppTvcThrRespTime;
   }
   
   public void setSuppTvcThrRespTime (List<Long> suppTvcThrRespTime)
   {
      this.suppTvcThrRespTime = suppTvcThrRespTime;
   }
   
   public List<Long> getSuppLohThrRespTime ()
   {
      return suppLohThrRespTime;
   }
   
   public void setSuppLohThrRespTime (List<Long> suppLohThrRespTime)
   {
      this.suppLohThrRespTime = suppLohThrRespTime;
   }
   
   public List<Long> getSuppMikThrRespTime ()
   {
      return suppMikThrRespTime;
   }
   
   public void setSuppMikThrRespTime (List<Long> suppMikThrRespTime)
   {
      this.suppMikThrRespTime = suppMikThrRespTime;
   }
   
   public List<Long> getSuppDotThrRespTime ()
   {
      return suppDotThrRespTime;
   }
   
   public void setSuppDotThrRespTime (List<Long> suppDotThrRespTime)
   {
      this.suppDotThrRespTime = suppDotThrRespTime;
   }
   
   public List<Long> getSuppHbdThrRespTime ()
   {
      return suppHbdThrRespTime;
   }
   
   public void setSuppHbdThrRespTime (List<Long> suppHbdThrRespTime)
   {
      this.suppHbdThrRespTime = suppHbdThrRespTime;
   }
   
   
   /**
    * Declared among the methods but initialised like the other lists: it is an empty ArrayList on
    * construction and is returned by reference from getFareRuleRespList.
    */
   private List<HotelsFareRuleRespBean> fareRuleRespList				= new ArrayList<HotelsFareRuleRespBean>();
   
   public List<HotelsFareRuleRespBean> getFareRuleRespList ()
   {
      return fareRuleRespList;
   }
   
   public void setFareRuleRespList (List<HotelsFareRuleRespBean> fareRuleRespList)
   {
      this.fareRuleRespList = fareRuleRespList;
   }
   public StringBuilder getHotelCodes ()
   {
      return hotelCodes;
   }
   /**
    * Like setSupplierRespTime, this swaps the builder reference; passing null makes getHotelCodes
    * return null instead of an empty builder.
    */
   public void setHotelCodes (StringBuilder hotelCodes)
   {
      this.hotelCodes = hotelCodes;
   }
   public List<String> getSuppCurrencyFail ()
   {
      return suppCurrencyFail;
   }
   /**
    * Replaces the starting empty list. After a null is passed, a caller that adds through the
    * getter gets a NullPointerException.
    */
   public void setSuppCurrencyFail (List<String> suppCurrencyFail)
   {
      this.suppCurrencyFail = suppCurrencyFail;
   }
	
	
}
