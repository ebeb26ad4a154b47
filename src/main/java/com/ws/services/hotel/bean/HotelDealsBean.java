/*
 * Describes one hotel promotion as plain fields: identifiers, a description, type and value, date
 * windows, and advance-purchase and stay-length limits in days. It also holds night-of-stay rules,
 * string arrays of restrictions and sales points, and a list of RatePlanBean entries. Unlike the
 * response beans beside it, it extends no base class and has no toString. Every method only stores
 * or returns a field. Dates and the promo value are kept as strings and never parsed or checked
 * here, so any format rule belongs to the code that fills or reads the bean.
 */
package com.ws.services.hotel.bean;

import java.util.List;

public class HotelDealsBean 
{
   /**
    * promoId and every int count below default to 0, and the booleans default to false, so a limit
    * that was never set reads the same as a limit of zero.
    */
   private int promoId;
   /**
    * Dates are held as raw strings, and no comparison or ordering is done here; for example, an
    * end date earlier than the start date is stored as given.
    */
   private String travelStartDate;
   private String travelEndDate;
   private String createDate;
   private String promoDescription;
   private String promoType;
   private String promoValue;
   private String fenced;
   /**
    * The String[] fields start null and are stored and returned by reference. Writing
    * excludedDates[0] through the getter changes this bean, and a caller that keeps the array it
    * passed to a setter can still change it later.
    */
   private String[] excludedDates;
   private String excludedDatesStartDate;
   private String excludedDatesEndDate;
   /**
    * Both advance-purchase bounds are plain ints, and nothing here keeps the minimum at or below
    * the maximum; a minimum of 30 with a maximum of 7 is stored exactly as given.
    */
   private int advancePurchaseMaximumDays;
   private int advancePurchaseMinimumDays;
   private String[] promoApplies;
   private String[] stayStartRestriction;
   private String[] stayEndRestriction;
   private String[] stayIncludeEachOf;
   private String[] stayIncludeOneOf;
   /**
    * The night counts and nightOfStayApply accept any int, including 0 and negatives, with no
    * range check.
    */
   private int numberNightsLastApply;
   private int numberNightsFirstApply;
   private int nightOfStayApply;
   private boolean nightOfStayApplyRecurring;
   /**
    * The same holds for stay length: stayMinimumDurationDays is not kept at or below
    * stayMaximumDurationDays.
    */
   private int stayMaximumDurationDays;
   private int stayMinimumDurationDays;
   private boolean partialApply;
   private String[] pointsOfSale;
   private String siteType;
   private String rateType;
   private String hotelId;
   private String expediaHotelId;
   private boolean partialExcludedDates;
   /**
    * Starts null, so getRatePlans returns null until setRatePlans runs; check it before iterating.
    */
   private List<RatePlanBean> ratePlans;
   public int getPromoId ()
   {
      return promoId;
   }
   public void setPromoId (int promoId)
   {
      this.promoId = promoId;
   }
   public String getTravelStartDate ()
   {
      return travelStartDate;
   }
   public void setTravelStartDate (String travelStartDate)
   {
      this.travelStartDate = travelStartDate;
   }
   public String getTravelEndDate ()
   {
      return travelEndDate;
   }
   public void setTravelEndDate (String travelEndDate)
   {
      this.travelEndDate = travelEndDate;
   }
   public String getCreateDate ()
   {
      return createDate;
   }
   public void setCreateDate (String createDate)
   {
      this.createDate = createDate;
   }
   public String getPromoDescription ()
   {
      return promoDescription;
   }
   public void setPromoDescription (String promoDescription)
   {
      this.promoDescription = promoDescription;
   }
   public String getPromoType ()
   {
      return promoType;
   }
   public void setPromoType (String promoType)
   {
      this.promoType = promoType;
   }
   public String getPromoValue ()
   {
      return promoValue;
   }
   public void setPromoValue (String promoValue)
   {
      this.promoValue = promoValue;
   }
   public String getFenced ()
   {
      return fenced;
   }
   public void setFenced (String fenced)
   {
      this.fenced = fenced;
   }
   public String[] getExcludedDates ()
   {
      return excludedDates;
   }
   /**
    * Stores the caller's array without copying it, and passing null clears the field. The other
    * array setters work the same way.
    */
   public void setExcludedDates (String[] excludedDates)
   {
      this.excludedDates = excludedDates;
   }
   public String getExcludedDatesStartDate ()
   {
      return excludedDatesStartDate;
   }
   public void setExcludedDatesStartDate (String excludedDatesStartDate)
   {
      this.excludedDatesStartDate = excludedDatesStartDate;
   }
   public String getExcludedDatesEndDate ()
   {
      return excludedDatesEndDate;
   }
   public void setExcludedDatesEndDate (String excludedDatesEndDate)
   {
      this.excludedDatesEndDate = excludedDatesEndDate;
   }
   public int getAdvancePurchaseMaximumDays ()
   {
      return advancePurchaseMaximumDays;
   }
   public void setAdvancePurchaseMaximumDays (int advancePurchaseMaximumDays)
   {
      this.advancePurchaseMaximumDays = advancePurchaseMaximumDays;
   }
   public int getAdvancePurchaseMinimumDays ()
   {
      return advancePurchaseMinimumDays;
   }
   public void setAdvancePurchaseMinimumDays (int advancePurchaseMinimumDays)
   {
      this.advancePurchaseMinimumDays = advancePurchaseMinimumDays;
   }
   public String[] getPromoApplies ()
   {
      return promoApplies;
   }
   public void setPromoApplies (String[] promoApplies)
   {
      this.promoApplies = promoApplies;
   }
   public String[] getStayStartRestriction ()
   {
      return stayStartRestriction;
   }
   public void setStayStartRestriction (String[] stayStartRestriction)
   {
      this.stayStartRestriction = stayStartRestriction;
   }
   public String[] getStayEndRestriction ()
   {
      return stayEndRestriction;
   }
   public void setStayEndRestriction (String[] stayEndRestriction)
   {
      this.stayEndRestriction = stayEndRestriction;
   }
   public String[] getStayIncludeEachOf ()
   {
      return stayIncludeEachOf;
   }
   public void setStayIncludeEachOf (String[] stayIncludeEachOf)
   {
      this.stayIncludeEachOf = stayIncludeEachOf;
   }
   public String[] getStayIncludeOneOf ()
   {
      return stayIncludeOneOf;
   }
   public void setStayIncludeOneOf (String[] stayIncludeOneOf)
   {
      this.stayIncludeOneOf = stayIncludeOneOf;
   }
   public int getNumberNightsLastApply ()
   {
      return numberNightsLastApply;
   }
   public void setNumberNightsLastApply (int numberNightsLastApply)
   {
      this.numberNightsLastApply = numberNightsLastApply;
   }
   public int getNumberNightsFirstApply ()
   {
      return numberNightsFirstApply;
   }
   public void setNumberNightsFirstApply (int numberNightsFirstApply)
   {
      this.numberNightsFirstApply = numberNightsFirstApply;
   }
   public int getNightOfStayApply ()
   {
      return nightOfStayApply;
   }
   public void setNightOfStayApply (int nightOfStayApply)
   {
      this.nightOfStayApply = nightOfStayApply;
   }
   public boolean isNightOfStayApplyRecurring ()
   {
      return nightOfStayApplyRecurring;
   }
   public void setNightOfStayApplyRecurring (boolean nightOfStayApplyRecurring)
   {
      this.nightOfStayApplyRecurring = nightOfStayApplyRecurring;
   }
   public int getStayMaximumDurationDays ()
   {
      return stayMaximumDurationDays;
   }
   public void setStayMaximumDurationDays (int stayMaximumDurationDays)
   {
      this.stayMaximumDurationDays = stayMaximumDurationDays;
   }
   public int getStayMinimumDurationDays ()
   {
      return stayMinimumDurationDays;
   }
   public void setStayMinimumDurationDays (int stayMinimumDurationDays)
   {
      this.stayMinimumDurationDays = stayMinimumDurationDays;
   }
   public boolean isPartialApply ()
   {
      return partialApply;
   }
   public void setPartialApply (boolean partialApply)
   {
      this.partialApply = partialApply;
   }
   public String[] getPointsOfSale ()
   {
      return pointsOfSale;
   }
   public void setPointsOfSale (String[] pointsOfSale)
   {
      this.pointsOfSale = pointsOfSale;
   }
   public String getSiteType ()
   {
      return siteType;
   }
   public void setSiteType (String siteType)
   {
      this.siteType = siteType;
   }
   public String getRateType ()
   {
      return rateType;
   }
   public void setRateType (String rateType)
   {
      this.rateType = rateType;
   }
   public String getHotelId ()
   {
      return hotelId;
   }
   public void setHotelId (String hotelId)
   {
      this.hotelId = hotelId;
   }
   public String getExpediaHotelId ()
   {
      return expediaHotelId;
   }
   public void setExpediaHotelId (String expediaHotelId)
   {
      this.expediaHotelId = expediaHotelId;
   }
   public boolean isPartialExcludedDates ()
   {
      return partialExcludedDates;
   }
   public void setPartialExcludedDates (boolean partialExcludedDates)
   {
      this.partialExcludedDates = partialExcludedDates;
   }
   public List<RatePlanBean> getRatePlans ()
   {
      return ratePlans;
   }
   /**
    * Keeps the caller's list by reference, so entries added to it afterwards appear in this bean.
    */
   public void setRatePlans (List<RatePlanBean> ratePlans)
   {
      this.ratePlans = ratePlans;
   }
}
