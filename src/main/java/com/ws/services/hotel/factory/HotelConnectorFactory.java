/*
 * Picks the hotel connector for a supplier by comparing the configured supplier name, ignoring
 * case, against eight fixed codes. Each code maps to one connector class, and each connector is
 * built from the same config, request bean and response bean. If no code matches, the caller gets
 * null instead of an exception.
 */
package com.ws.services.hotel.factory;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.base.HotelService;
import com.ws.services.hotel.connector.DOTWConnector;
import com.ws.services.hotel.connector.ExpediaConnector;
import com.ws.services.hotel.connector.GTAConnector;
import com.ws.services.hotel.connector.HotelBedsConnector;
import com.ws.services.hotel.connector.LOHConnector;
import com.ws.services.hotel.connector.MikiConnector;
import com.ws.services.hotel.connector.TBOConnector;
import com.ws.services.hotel.connector.TravcoConnector;

public abstract class HotelConnectorFactory {

	/**
	 * Returns a new connector on each call, so callers never share connector state. For example, a
	 * name of "hbd" matches "HBD" and yields a HotelBedsConnector. A null name, an empty name or
	 * an unknown code returns null, so callers must check for null before use.
	 */
	public static HotelService getHotelConnectorObj(SupplierConfigModal supplierConfigModal,AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean)
	{
		HotelService hotelServiceImpl = null;
		// The null check must run before any equalsIgnoreCase call on the name, or a missing name
		// would throw. The empty-string test only skips the chain below, since an empty name would
		// match no code anyway.
		if(supplierConfigModal.getSupplierName()!=null && !"".equalsIgnoreCase(supplierConfigModal.getSupplierName()))		{
			if (supplierConfigModal.getSupplierName().equalsIgnoreCase("GDI")) {
				hotelServiceImpl = new GTAConnector(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			}else if (supplierConfigModal.getSupplierName().equalsIgnoreCase("HCM")) {
				hotelServiceImpl = new ExpediaConnector(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			} else if (supplierConfigModal.getSupplierName().equalsIgnoreCase("TVC")) {
				hotelServiceImpl = new TravcoConnector(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			} else if (supplierConfigModal.getSupplierName().equalsIgnoreCase("THO")) {
				hotelServiceImpl = new TBOConnector(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			} else if (supplierConfigModal.getSupplierName().equalsIgnoreCase("HBD")) {
				hotelServiceImpl = new HotelBedsConnector(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			} else if (supplierConfigModal.getSupplierName().equalsIgnoreCase("LOH")) {
				hotelServiceImpl = new LOHConnector(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			} else if (supplierConfigModal.getSupplierName().equalsIgnoreCase("MIK")) {
				hotelServiceImpl = new MikiConnector(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			} else if (supplierConfigModal.getSupplierName().equalsIgnoreCase("DOT")) {
				hotelServiceImpl = new DOTWConnector(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			}
		}
		// Still null when no branch above matched.
		return hotelServiceImpl;
	}
}
