/*
 * Runs one supplier's flight request as a Callable task for an executor. call delegates to
 * processRequest. processRequest gets a connector from FlightConnectorFactory and dispatches on
 * the request's service name: a search calls getFlightAvailabilityResult and a calendar fare calls
 * getFlightCalendarFareResult, while any other name does nothing. Results land in the response
 * bean given at construction. The returned string only names the supplier.
 */
package com.ws.services.flight.base;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.factory.FlightConnectorFactory;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.concurrent.Callable;

public class FlightThread implements Callable<String> {

	public String className = "[FlightThread]";
	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean flightRequestBean;
	private AbstractResponseBean flightResponseBean;
	private long sleepTime = 500L;

	public long getSleepTime() {
		return sleepTime;
	}

	public void setSleepTime(long sleepTime) {
		this.sleepTime = sleepTime;
	}

	public FlightThread(SupplierConfigModal supplierConfigModal, AbstractRequestBean flightRequestBean, AbstractResponseBean flightResponseBean) {
		super();
		this.supplierConfigModal = supplierConfigModal;
		this.flightRequestBean = flightRequestBean;
		this.flightResponseBean = flightResponseBean;
	}

	@Override
	public String call() throws Exception {
		try {
			processRequest();
			CallLog.info(0, "flight processRequest completed isAlive = " + Thread.currentThread().isAlive() + " || " + supplierConfigModal.getSupplierName());

		} catch (Exception e) {
			CallLog.error(0, "Exception occurs inside run method :: error cause = " + e);
			CallLog.printStackTrace(0, e);
		}
		// The label is returned even when processing failed, because every exception is caught
		// above.
		return "FlightSearchResult For - " + supplierConfigModal.getSupplierName();
	}

	public void processRequest() {
		String logStr = className + "[processRequest]SP[" + supplierConfigModal.getSupplierName() + "]";
		try {
			CallLog.info(0, logStr + " Inside Thread Method ");
			// A null request bean skips all work without logging an error.
			if (flightRequestBean != null) {
				FlightService flightConnectorObj = FlightConnectorFactory.getFlightConnectorObj(supplierConfigModal, flightRequestBean, flightResponseBean);
				CallLog.info(0, logStr + " Flight Connector Obj Created : " + (flightConnectorObj != null ? flightConnectorObj.getClass() : null) + " for service :" + flightRequestBean.getServiceName());
				// The factory can return null for a supplier it does not handle; then no method is
				// called.
				if (flightConnectorObj != null) {
					// Start : Flight Search Process
					if (flightRequestBean.getServiceName().equals(ProductEnum.Flight.search.toString())) {
						// The cast assumes a search request is a FlightSearchRequestBean. A
						// mismatch throws and is logged by the catch below.
						FlightSearchRequestBean requestBean=(FlightSearchRequestBean)flightRequestBean;
						CallLog.info(0, " Start "+requestBean.getTripType()+" || "+requestBean.getOrigin()+" || "+requestBean.getDestination()+"");
						flightConnectorObj.getFlightAvailabilityResult();
						CallLog.info(0, " End "+requestBean.getTripType()+" || "+requestBean.getOrigin()+" || "+requestBean.getDestination()+"");
					} else if (flightRequestBean.getServiceName().equals(ProductEnum.Flight.calenderfare.toString())) {
						flightConnectorObj.getFlightCalendarFareResult();
					}
				}
			}
		} catch (Exception e) {
			// Logs and swallows every failure, including ones raised inside the connector calls,
			// not only during creation.
			CallLog.error(0, logStr + "Error while initializing flight connector object :: error cause = " + e);
			CallLog.printStackTrace(0, e);
		}

	}

}
