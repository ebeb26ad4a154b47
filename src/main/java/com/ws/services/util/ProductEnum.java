/*
 * Groups the operation names that each product module accepts as nested enums. PaymentUtil
 * compares the toString() of the Payment constants with a request's service name, so renaming a
 * constant changes the name callers must send. The outer enum holds only DummyProduct. Names such
 * as search repeat across Flight, CarBooking, Hotel, Activities and Insurance without clashing,
 * because each nested enum is a separate type.
 */
package com.ws.services.util;

public enum ProductEnum {
	DummyProduct;
	
	public enum Flight {
		agencytransaction,pnrpayment,paylaterbooking,pnrcommit,pnrsummary,srvicequote,farequote,retrieveagency,agentlogin,securityToken,pnrretrieve,seatblock,
		fareConfirm,seatAvailability,search, book, login, calenderfare, cancelTicket, fareRule, bookAncillary, importPNR, syncPNR,releasePNR,importPNRPricing,issueTicketImportPNR,issueTicket,payAndTicketHoldPNR,checkGDSTicketPCCHoldPNR,fareConfirmAfterPayClick,importPNRPricingAfterPayClick
	}
	
	public enum CarBooking {
		pickUpCountryList,pickUpCityList,pickUpLocationList,dropOffCountryList,dropOffCityList,dropOffLocationList,pickUpOpenTime,dropOffOpenTime,paymentMethodList,rentalTerms,extrasList,search,makeBooking,saveQuote,convertQuote,bookingAmend,bookingInfo,bookingStatus,cancelFees,cancelBooking
	}
	
	public enum Hotel {
		hotelallocationenquiry,hotelcanceldetails,hotelcancelconfrim,hotelstar,hotelsinglecity,hotelcity,hotelcountry,roomavail,amendhotel,amendhotelConfirm,cancelhotel,bookhotel,emergencynumber,
		pricebreakdown,information,search,facility,service,location,charge,remark,hotelAvailAndPricing,hotelGenerateInvoice,hotelBookingDetails,hotelDetails,deals,bookingRules,cancelCost,modifyCost,rateComment
	}
	
	public enum Activities {
		search,countries,searchMulti,hotels,segmentation,languages,currency,destination,searchActivities,activityDetail,activityPickups,bookingDetail,cancellation,
		bookingConfirm,bookingReConfirm,bookingPreConfirm,modifyBooking,addBooking,removeBooking
}
	
	public enum Currency {
		currencyConversion
	}
	
	public enum Insurance {
		search, price,product,policyissue,policycancel,policyamend,policyresend,familyprice,pricecrosssell,schedule
	}
	
	/**
	 * Each constant selects one PaymentUtil handler: card payment, card authentication or refund.
	 */
	public enum Payment {
		doCardPayment,authenticateCard,doRefund
	}
	
	public enum Social {
		userDetail,accessToken,wallPosts
	}
	
}
