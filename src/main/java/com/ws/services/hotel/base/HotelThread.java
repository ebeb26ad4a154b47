/*
 * Runs one hotel supplier request as a Callable task. After a configurable delay, it obtains a
 * HotelService from HotelConnectorFactory for the supplier config and calls the connector method
 * whose service matches the request's service name. No result is returned as data: the connector
 * works on the request and response beans passed at construction, and call() yields only a label
 * naming the supplier. Exceptions inside the dispatch are logged instead of thrown, so a
 * submitting executor usually sees the task complete normally.
 */
package com.ws.services.hotel.base;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.factory.HotelConnectorFactory;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * <p><h1>HotelThread </h1></p>
 */
public class HotelThread implements Callable<String>
{

	/**
	 * delay in milliseconds before the request is processed
	 */
	private long sleepTime = 100;

	/**
	 * abstractRequestBean Object
	 */
	private AbstractRequestBean abstractRequestBean;

	/**
	 * supplierConfigModal Object
	 */
	private SupplierConfigModal supplierConfigModal;

	/**
	 * abstractResponseBean Object
	 */
	private AbstractResponseBean abstractResponseBean;
	
	/**
	 * Prefix for log lines; processRequest combines it with the supplier name.
	 */
	public String className="[HotelThread]";
	
	/**
	 * Stores the beans by reference, so the connector built later writes into the same response
	 * bean the caller holds; sleepTime is in milliseconds.
	 */
	public HotelThread(final SupplierConfigModal supplierConfigModal,final AbstractRequestBean abstractRequestBean,
			final AbstractResponseBean abstractResponseBean,final long sleepTime) 
	{

		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean=abstractRequestBean;
		this.abstractResponseBean=abstractResponseBean;
		this.sleepTime=sleepTime;
	}

	@Override
	public String call()
	{

		long startTime = 0;
		long endTime = 0;

		// Catching here means an Exception escaping processRequest does not surface as an
		// ExecutionException from the Future.
		try
		{
			startTime=System.currentTimeMillis();
			processRequest();
			endTime=System.currentTimeMillis();
		}
		catch(Exception e)
		{
			CallLog.error(1,"Exception occurs inside run method :: error cause = "+e);
			CallLog.printStackTrace(1, e);
		}
		
		// The same label is returned on success and on failure, so callers cannot infer the
		// outcome from it.
		return "HotelThread=>"+supplierConfigModal.getSupplierName();

	}

	/**
	 * Public, so it can also be run synchronously without going through call().
	 */
	public void processRequest()
	{

		// Built outside any try, so a null supplierConfigModal throws here and is caught by
		// call().
		String logStr=className+"[processRequest]SP["+supplierConfigModal.getSupplierName()+"]";

		try 
		{
			// If the delay is interrupted, the trace is printed and processing continues without
			// the full wait.
			TimeUnit.MILLISECONDS.sleep(sleepTime);
		} 
		catch (InterruptedException e1)
		{
			e1.printStackTrace();
		}


		HotelService hotelConnectorObj=null;

		try
		{

			CallLog.info(1,logStr+" Inside Thread Method ");

			// With a null request bean nothing is dispatched, and only the entry line is logged.
			if(abstractRequestBean!=null)
			{
				hotelConnectorObj= HotelConnectorFactory.getHotelConnectorObj(supplierConfigModal,abstractRequestBean,abstractResponseBean);

				// A null connector from the factory makes getClass() throw NullPointerException
				// here, which the catch below logs, so no dispatch happens.
				CallLog.info(1,logStr+" Hotel Connector Obj Created : "+hotelConnectorObj.getClass());
				CallLog.info(1,logStr+" Hotel Connector for service :"+abstractRequestBean.getServiceName());

				if(hotelConnectorObj != null)
				{
					// A null service name throws here. Each test compares the service name with an
					// enum constant's string, and a name that matches none leaves the connector
					// untouched.
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.search.toString()))
					{
						hotelConnectorObj.getHotelSearchResult(); 
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelDetails.toString()))
					{
						hotelConnectorObj.getHotelDetails();
					}
					// These three services are recognised but trigger no connector call.
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.service.toString()))
					{
						// no handler for this service
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.facility.toString()))
					{
						// no handler for this service
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.location.toString()))
					{
						// no handler for this service
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.information.toString()))
					{
						hotelConnectorObj.getHotelInformationResult();
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.pricebreakdown.toString()))
					{
						hotelConnectorObj.getHotelPriceBreakDownResult();
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.emergencynumber.toString()))
					{
						hotelConnectorObj.getHotelEmergencyNumberResult();	
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.bookhotel.toString()))
					{
						hotelConnectorObj.getHotelBookingResult();	
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.cancelhotel.toString()))
					{
						hotelConnectorObj.getHotelCancelResult();	
					}
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.amendhotel.toString()))
					{
						hotelConnectorObj.getHotelAmendResult();	
					}
					// From here on, the tests form one else-if chain, unlike the independent ifs
					// above, so at most one branch in the chain runs.
					if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.amendhotelConfirm.toString()))
					{
						hotelConnectorObj.getAmendConfirmResult();	
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.charge.toString()))
					{
						hotelConnectorObj.getHotelChargeConditionResult();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.roomavail.toString()))
					{
						// This and the later calls use default methods, which do nothing unless
						// the connector overrides them.
						hotelConnectorObj.getHotelRoomAvailbility();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelAvailAndPricing.toString()))
					{
						hotelConnectorObj.getAvailabilityAndPricing();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelcountry.toString()))
					{
						hotelConnectorObj.getHotelCountryResult();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelcity.toString()))
					{
						hotelConnectorObj.getHotelCityResult();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelsinglecity.toString()))
					{
						hotelConnectorObj.getHotelSingleCityResult();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelstar.toString()))
					{
						hotelConnectorObj.getHotelStarResult();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelcancelconfrim.toString()))
					{
						hotelConnectorObj.getHotelCancelConfirmResult();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelcanceldetails.toString()))
					{
						hotelConnectorObj.getHotelCancellationDetailsResult();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelallocationenquiry.toString()))
					{
						hotelConnectorObj.getHotelAllocationEnquiryResult();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelGenerateInvoice.toString()))
					{
						hotelConnectorObj.getHotelGenerateInvoice();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.hotelBookingDetails.toString()))
					{
						hotelConnectorObj.getHotelBookingDetails();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.deals.toString()))
					{
						hotelConnectorObj.getHotelDealsDetails();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.bookingRules.toString()))
					{
						hotelConnectorObj.getHotelBookingRules();
					}
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.cancelCost.toString()))
					{
						hotelConnectorObj.getHotelCostCancellationResult();
					}
					
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.modifyCost.toString()))
					{
						hotelConnectorObj.getModifyBookingCostResult();
					}
					
					else if(abstractRequestBean.getServiceName().equals(ProductEnum.Hotel.rateComment.toString()))
					{
						hotelConnectorObj.getHotelRateComments();
					}
					
					
				}


			}

		}
		catch (Exception e) 
		{
			// Any exception from the factory or a connector call is logged at level 0 here, so
			// processRequest returns normally.
			CallLog.error(0,logStr+"Error while initializing flight connector object :: error cause = "+e);
			CallLog.printStackTrace(0, e);
		}

	}

}
