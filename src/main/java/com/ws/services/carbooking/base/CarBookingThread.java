/*
 * Runs one car-booking request for one supplier as a Callable task. call delegates to
 * processRequest, which asks CarBookingConnectorFactory for the supplier's connector and then
 * invokes the one CarBookingService method whose ProductEnum.CarBooking name equals the request's
 * service name. The supplier, request and response beans are fixed at construction and handed to
 * the connector, and the connector methods return nothing here, so any outcome is carried by those
 * beans. Errors are logged rather than propagated, so the task's String result only names the
 * supplier.
 */
package com.ws.services.carbooking.base;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.carbooking.factory.CarBookingConnectorFactory;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.concurrent.Callable;

public class CarBookingThread implements Callable<String>{
	/**
	 * Prefix for this class's log lines; it is public and non-final, so other code can change it.
	 */
	public String className = "[CarThread]";
	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;
	/**
	 * Stores the three beans as given, with no copying or null checks; they are first used when
	 * call runs.
	 */
	public CarBookingThread(SupplierConfigModal supplierConfigModal,AbstractRequestBean abstractRequestBean,AbstractResponseBean abstractResponseBean){
		this.supplierConfigModal=supplierConfigModal;
		this.abstractRequestBean=abstractRequestBean;
		this.abstractResponseBean=abstractResponseBean;

	}

	@Override
	public String call() throws Exception {
		try{
			this.processRequest();
			CallLog.info(122, "Car processRequest completed isAlive = "+(Thread.currentThread().isAlive()) + " || " + supplierConfigModal.getSupplierName());
		}catch (Exception e) {
			CallLog.error(1,"Car Exception occurs inside run method :: error cause = "+e);
			CallLog.printStackTrace(1, e);
		}	
		return "CarResult For - "+supplierConfigModal.getSupplierName();
	}

	public void processRequest(){
		// Built before the try, so a null supplier configuration fails here and the exception
		// reaches call's catch instead of this method's.
		String logStr = className +"[processRequest]SP["+supplierConfigModal.getSupplierName()+"]";
		try{
			CallLog.info(122,logStr +" Inside Thread Method ");
			// With no request bean nothing is dispatched, and the method returns after the first
			// log line.
			if(abstractRequestBean != null){
				CarBookingService carBookingService;
				// A null connector is logged as null, and the check below then skips dispatch.
				carBookingService = CarBookingConnectorFactory.getCarBookingConnectorObj(supplierConfigModal,abstractRequestBean,abstractResponseBean);

				CallLog.info(122,logStr+" CarBooking Connector Obj Created : "+ (carBookingService != null ? carBookingService.getClass() : null));
				CallLog.info(122,logStr +" CarBooking Connector for service :"+abstractRequestBean.getServiceName());
				if(carBookingService != null){
					// Each comparison is exact and case-sensitive against a constant's toString.
					// For example, a service name equal to
					// ProductEnum.CarBooking.cancelFees.toString() runs only getCancelFeesResult,
					// and an unmatched name runs nothing. A null service name throws
					// NullPointerException here, which the catch below logs.
					if (abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.pickUpCountryList.toString())) {
						carBookingService.getPickUpCountryList();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.pickUpCityList.toString())){
						carBookingService.getPickUpCityList();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.pickUpLocationList.toString())){
						carBookingService.getPickUpLocationList();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.dropOffCountryList.toString())){
						carBookingService.getDropOffCountryList();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.dropOffCityList.toString())){
						carBookingService.getDropOffCityList();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.dropOffLocationList.toString())){
						carBookingService.getDropOffLocationList();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.pickUpOpenTime.toString())){
						carBookingService.getPickUpOpenTime();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.dropOffOpenTime.toString())){
						carBookingService.getDropOffOpenTime();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.paymentMethodList.toString())){
						carBookingService.getPaymentMethodList();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.rentalTerms.toString())){
						carBookingService.getRentalTerms();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.extrasList.toString())){
						carBookingService.getExtrasList();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.search.toString())){
						carBookingService.getCRSearchResult();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.makeBooking.toString())){
						carBookingService.getMakeBookingResult();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.saveQuote.toString())){
						carBookingService.getSaveQuoteResult();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.convertQuote.toString())){
						carBookingService.getConvertQuoteResult();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.bookingInfo.toString())){
						carBookingService.getBookingInfo();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.bookingStatus.toString())){
						carBookingService.getBookingStatus();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.bookingAmend.toString())){
						carBookingService.getBookingAmend();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.cancelFees.toString())){
						carBookingService.getCancelFeesResult();
					}else if(abstractRequestBean.getServiceName().equals(ProductEnum.CarBooking.cancelBooking.toString())){
						carBookingService.getCancelBookingResult();
					}
				}
			}
		}catch (Exception e) {
			// Any exception from the factory or the connector call ends here; it is logged with a
			// stack trace under code 122 and not rethrown.
			CallLog.error(122,logStr+"Error while initializing flight connector object :: error cause = "+e);
			CallLog.printStackTrace(122, e);
		}
	}
}
