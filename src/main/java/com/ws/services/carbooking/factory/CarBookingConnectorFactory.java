/*
 * Picks the car booking implementation for one supplier. The static method returns a
 * CarBookingConnector built from the supplier config and the request and response beans when the
 * supplier name is "RentalCars", ignoring case. Otherwise it returns null, so callers must check
 * the result before use.
 */
package com.ws.services.carbooking.factory;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.carbooking.base.CarBookingService;
import com.ws.services.carbooking.connector.CarBookingConnector;
import com.ws.services.flight.config.SupplierConfigModal;

public abstract class CarBookingConnectorFactory {

	public static CarBookingService getCarBookingConnectorObj(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {

		CarBookingService activitiesServiceImpl = null;

		// The null test comes first, so a missing name gives null instead of an exception. An
		// empty name or any other name, such as "RentalCarsUK", also gives null.
		if (supplierConfigModal.getSupplierName() != null && !"".equalsIgnoreCase(supplierConfigModal.getSupplierName())
				&& supplierConfigModal.getSupplierName().equalsIgnoreCase("RentalCars")) {
			activitiesServiceImpl = new CarBookingConnector(supplierConfigModal, abstractRequestBean, abstractResponseBean);
		}
		return activitiesServiceImpl;

	}

}
