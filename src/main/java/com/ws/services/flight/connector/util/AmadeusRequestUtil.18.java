package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.config.GDSDealCodeModel;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each method builds a list of deal codes that apply to one request. The list holds no duplicates
 * and keeps the order in which codes first qualify. A trip type matching none of the branches
 * gives an empty list.
 */
public class AmadeusRequestUtil {

	public List<String> getApplicableCorporateCodeListImportPNR(ImportPNRPricingRequestBean requestBean, String pccID, List<GDSDealCodeModel> dealCodes) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		// pccID must not be null, since equals is called on it directly. A null or empty deal code
		// list or an empty pccID yields an empty list without reading the request.
		if(dealCodes!=null && dealCodes.size() >0 && !pccID.equals("") ){

			List<OptionSegmentBean> optionSegmentList = requestBean.getOptionSegmentBeanList();
			CallLog.info(5, "getApplicableCorporateCodeListImportPNR optionSegmentList size = " + optionSegmentList.size());

			// Every segment is checked against every deal code. A code only has to fit one segment
			// to be added, so a code valid on the first segment's date is kept even if later
			// segments fall outside its window.
			for (OptionSegmentBean eachSegmentBean : optionSegmentList) {
				String journeyDateStr = eachSegmentBean.getOnwardJourneyDate();
				CallLog.info(5, "getApplicableCorporateCodeListImportPNR journeyDateStr = " + journeyDateStr);
				// Segment dates are parsed as yyyy-MM-dd, for example "2024-03-15".
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListImportPNR journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : dealCodes){
					// The credential id is turned into text so it can be compared with the PCC
					// string. For example, 1234 becomes "1234" and matches a pccID of "1234".
					String credentialId = String.valueOf(dealCode.getCredentialId());

						// These are overwritten for each deal code, so they only hold the dates of
						// the code being tested.
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(dealCode.isImportPNR() && checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(pccID) && eachSegmentBean.getMarketingCarrier().equals(dealCode.getAirlineCode())
								&& !corporateCodes.contains(dealCode.getDealCode())){
							corporateCodes.add(dealCode.getDealCode());
						}
					}
				}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	/**
	 * This works like the import PNR method, but the segments come from the booking request's
	 * onward option.
	 */
	public List<String> getApplicableCorporateCodeListImportPNRForTicketing(FlightBookingRequestBean requestBean, String pccID, List<GDSDealCodeModel> dealCodes) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		CallLog.info(5, "getApplicableCorporateCodeListImportPNRForTicketing dealCodes = " + dealCodes);

		// pccID must not be null. A null or empty deal list or an empty pccID gives an empty list.
		if(dealCodes!=null && dealCodes.size() >0 && !pccID.equals("")){

			List<OptionSegmentBean> optionSegmentList = requestBean.getOnwardFlightOption().getOptionSegmentBean();
			CallLog.info(5, "getApplicableCorporateCodeListImportPNRForTicketing optionSegmentList size = " + optionSegmentList.size());
			for (OptionSegmentBean eachSegmentBean : optionSegmentList) {
				String journeyDateStr = eachSegmentBean.getOnwardJourneyDate();
				CallLog.info(5, "getApplicableCorporateCodeListImportPNRForTicketing journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListImportPNRForTicketing journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : dealCodes){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(dealCode.isImportPNR() && checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(pccID) && eachSegmentBean.getMarketingCarrier().equals(dealCode.getAirlineCode())
								&& !corporateCodes.contains(dealCode.getDealCode()) ){
							corporateCodes.add(dealCode.getDealCode());
						}
					}
				}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	public List<String> getApplicableCorporateCodeList(FlightSearchRequestBean flightSearchRequestBean, String pccID) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		CallLog.info(5, "getApplicableCorporateCodeList pccID = " + pccID);

		// This path does not check pccID for empty. An empty pccID only matches a credential id
		// whose text is empty.
		if(flightSearchRequestBean.getDealCodes()!=null && flightSearchRequestBean.getDealCodes().size() >0){
			// oneway
			if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

				String journeyDateStr = flightSearchRequestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeList journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeList journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : flightSearchRequestBean.getDealCodes()){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(pccID)
								&& !corporateCodes.contains(dealCode.getDealCode())){
							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) { // roundtrip

				String journeyDateStr = flightSearchRequestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeList journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeList journeyDate = " + journeyDate);

				String journeyRetDateStr = flightSearchRequestBean.getReturnDate();
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeList journeyRetDateStr = " + journeyRetDateStr);
				Date journeyReturnDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyRetDateStr);
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeList journeyReturnDate = " + journeyReturnDate);

				for(GDSDealCodeModel dealCode : flightSearchRequestBean.getDealCodes()){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) &&
								checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyReturnDate) && credentialId.equalsIgnoreCase(pccID)
								&& !corporateCodes.contains(dealCode.getDealCode())){
							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) { // multicity

				// Each sub-request supplies its own onward date, but the deal codes always come
				// from the outer request.
				List<FlightSearchRequestBean> flightSearchRequestList = flightSearchRequestBean.getFlightSearchRequestList();
				CallLog.info(5, "flightSearchRequestList size = " + flightSearchRequestList.size());
				for (FlightSearchRequestBean eachSearchRequest : flightSearchRequestList) {
					String journeyDateStr = eachSearchRequest.getOnwardDate();
					CallLog.info(5, "getApplicableCorporateCodeList journeyDateStr = " + journeyDateStr);
					Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
					CallLog.info(5, "getApplicableCorporateCodeList journeyDate = " + journeyDate);

					// A code valid on any one leg's date is added, and it stays in the list even
					// when other legs fall outside its window.
					for(GDSDealCodeModel dealCode : flightSearchRequestBean.getDealCodes()){
						String credentialId = String.valueOf(dealCode.getCredentialId());

							dealCodeFromDate = dealCode.getValidFrom();
							dealCodeToDate = dealCode.getValidTo();

							//check if the deal code is valid on the journeydate and if valid add it to the list
							if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(pccID)
									&& !corporateCodes.contains(dealCode.getDealCode())){
								corporateCodes.add(dealCode.getDealCode());
							}
						}
				}
			}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	public List<String> getApplicableCorporateCodeListForBooking(FlightBookingRequestBean requestBean, String ticketPccId) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		// ticketPccId must not be null. With no deal codes or an empty ticketPccId, an empty list
		// comes back.
		if(requestBean.getDealCodes()!=null && requestBean.getDealCodes().size() >0 && !ticketPccId.equals("")){
			// oneway
			if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

				String journeyDateStr = requestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeListForBooking journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListForBooking journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : requestBean.getDealCodes()){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(ticketPccId)
								&& (requestBean.getOnwardFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode()))
								&& !corporateCodes.contains(dealCode.getDealCode())){

							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) { // roundtrip

				String journeyDateStr = requestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeListForBooking journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListForBooking journeyDate = " + journeyDate);

				String journeyRetDateStr = requestBean.getReturnDate();
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeListForBooking journeyRetDateStr = " + journeyRetDateStr);
				Date journeyReturnDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyRetDateStr);
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeListForBooking journeyReturnDate = " + journeyReturnDate);
				for(GDSDealCodeModel dealCode : requestBean.getDealCodes()){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) &&
								checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyReturnDate)
								&& credentialId.equalsIgnoreCase(ticketPccId)
								&& ((requestBean.getOnwardFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())) ||
									requestBean.getReturnFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())) &&
								!corporateCodes.contains(dealCode.getDealCode())){

							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) { // multicity
				// In multi-city, all legs are read from the onward option's segment list, and each
				// segment is matched using its own date and carrier.
				List<OptionSegmentBean> optionSegmentList = requestBean.getOnwardFlightOption().getOptionSegmentBean();
				CallLog.info(5, "optionSegmentList size = " + optionSegmentList.size());
				for (OptionSegmentBean eachSegmentBean : optionSegmentList) {
					String journeyDateStr = eachSegmentBean.getOnwardJourneyDate();
					CallLog.info(5, "getApplicableCorporateCodeList journeyDateStr = " + journeyDateStr);
					Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
					CallLog.info(5, "getApplicableCorporateCodeList journeyDate = " + journeyDate);
					for(GDSDealCodeModel dealCode : requestBean.getDealCodes()){
						String credentialId = String.valueOf(dealCode.getCredentialId());
							dealCodeFromDate = dealCode.getValidFrom();
							dealCodeToDate = dealCode.getValidTo();

							//check if the deal code is valid on the journeydate and if valid add it to the list
							if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(ticketPccId)
									&& eachSegmentBean.getMarketingCarrier().equals(dealCode.getAirlineCode())
									&& !corporateCodes.contains(dealCode.getDealCode())){

								corporateCodes.add(dealCode.getDealCode());
							}
						}
				}
			}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	public List<String> getApplicableCorporateCodeListForPricing(FlightBookingRequestBean requestBean, String ticketPccId, List<GDSDealCodeModel> dealCodes) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		// The deal codes come in as a parameter rather than from the request. ticketPccId must not
		// be null.
		if(dealCodes!=null && dealCodes.size() >0 && !ticketPccId.equals("")){
			// oneway
			if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

				String journeyDateStr = requestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : dealCodes){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();
						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(ticketPccId)
								&& requestBean.getOnwardFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())
								&& !corporateCodes.contains(dealCode.getDealCode())){

							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) { // roundtrip

				String journeyDateStr = requestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDate = " + journeyDate);

				String journeyRetDateStr = requestBean.getReturnDate();
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeListForPricing journeyRetDateStr = " + journeyRetDateStr);
				Date journeyReturnDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyRetDateStr);
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeListForPricing journeyReturnDate = " + journeyReturnDate);
				for(GDSDealCodeModel dealCode : dealCodes){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();
						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) &&
								checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyReturnDate)
								&& credentialId.equalsIgnoreCase(ticketPccId)
								&& ((requestBean.getOnwardFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())) ||
										requestBean.getReturnFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())) &&
								!corporateCodes.contains(dealCode.getDealCode())){

							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) { // multicity
				// In multi-city, each segment of the onward option is matched using its own date
				// and its own marketing carrier.
				List<OptionSegmentBean> optionSegmentList = requestBean.getOnwardFlightOption().getOptionSegmentBean();
				CallLog.info(5, "getApplicableCorporateCodeListForPricing optionSegmentList size = " + optionSegmentList.size());
				for (OptionSegmentBean eachSegmentBean : optionSegmentList) {
					String journeyDateStr = eachSegmentBean.getOnwardJourneyDate();
					CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDateStr = " + journeyDateStr);
					Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
					CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDate = " + journeyDate);
					for(GDSDealCodeModel dealCode : dealCodes){
						String credentialId = String.valueOf(dealCode.getCredentialId());
							dealCodeFromDate = dealCode.getValidFrom();
							dealCodeToDate = dealCode.getValidTo();
							//check if the deal code is valid on the journeydate and if valid add it to the list
							if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(ticketPccId)
									&& eachSegmentBean.getMarketingCarrier().equals(dealCode.getAirlineCode())
									&& !corporateCodes.contains(dealCode.getDealCode())){

								corporateCodes.add(dealCode.getDealCode());
							}
						}
				}
			}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}
}
