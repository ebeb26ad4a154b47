/*
 * Checks that HotelConnectorFactory.getHotelConnectorObj maps supplier codes to connector classes
 * whatever their letter case, and that it returns null for a null, empty or unknown code.
 * connectorFor builds a supplier with only a name set and passes null for the two other arguments.
 */
package com.ws.services.hotel.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import org.junit.Test;

public class HotelConnectorFactoryTest {

	private static HotelService connectorFor(String code) {
		SupplierConfigModal supplier = new SupplierConfigModal();
		supplier.setSupplierName(code);
		return HotelConnectorFactory.getHotelConnectorObj(supplier, null, null);
	}

	@Test
	public void picksTheConnectorByCodeIgnoringCase() {
		// "GDI" and "gdi" give the same class, and the mixed-case codes below must match as well.
		assertEquals(GTAConnector.class, connectorFor("GDI").getClass());
		assertEquals(GTAConnector.class, connectorFor("gdi").getClass());
		assertEquals(ExpediaConnector.class, connectorFor("HCM").getClass());
		assertEquals(TravcoConnector.class, connectorFor("tvc").getClass());
		assertEquals(TBOConnector.class, connectorFor("THO").getClass());
		assertEquals(HotelBedsConnector.class, connectorFor("Hbd").getClass());
		assertEquals(LOHConnector.class, connectorFor("LOH").getClass());
		assertEquals(MikiConnector.class, connectorFor("mik").getClass());
		assertEquals(DOTWConnector.class, connectorFor("DOT").getClass());
	}

	@Test
	public void givesNoneForAnEmptyOrUnknownCode() {
		// A null supplier name gives null, not an exception.
		assertNull(connectorFor(null));
		assertNull(connectorFor(""));
		assertNull(connectorFor("XYZ"));
	}
}
