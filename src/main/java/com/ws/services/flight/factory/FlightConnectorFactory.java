/*
 * Picks a flight supplier connector by comparing the supplier name in a configuration model,
 * ignoring case, and returns it as a FlightService built from that config and the given request
 * and response beans. The three-argument overload walks a chain of name checks, and only the first
 * match builds anything. Names that reach no constructor call, including those listed with empty
 * branches, produce null, so callers must handle a null result. The four-argument overload builds
 * a connector from separate search and ticketing configs, but only when both names equal the
 * single supplier it accepts.
 */
package com.ws.services.flight.factory;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.AirArbiaConnector;
import com.ws.services.flight.connector.AmadeusConnector;
import com.ws.services.flight.connector.FlyDubaiConnector;
import com.ws.services.flight.connector.IndigoConnector;
import com.ws.services.flight.connector.SpiceConnector;

public abstract class FlightConnectorFactory 
{
	public static FlightService getFlightConnectorObj(final SupplierConfigModal configModel,final AbstractRequestBean requestBean,final AbstractResponseBean responseBean)
	{
		FlightService flightConnector = null;
		// A null supplier name fails every null-guarded test, so the method returns null rather
		// than throwing.
		if(configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("Amadeus"))
		{
			flightConnector =  new AmadeusConnector(configModel,requestBean,responseBean);
		}
		else if(configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("Spice"))
		{
			flightConnector =  new SpiceConnector(configModel,requestBean,responseBean);
		}
		else if((configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("BalmerLawrie")) ||
				(configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("Galileo")))
		{
			// no connector is created for these suppliers
		}
		else if(configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("FlyDubai"))
		{
			flightConnector =  new FlyDubaiConnector(configModel,requestBean,responseBean);
		}
		else if((configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("TravelPort")))
		{
			// no connector is created for this supplier
		}
		else if((configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("AirArbia")) 
				|| (configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("AirArabia")))
		{
			// Two spellings are accepted, and both map to the same connector class.
			flightConnector =  new AirArbiaConnector(configModel,requestBean,responseBean);
		}
		else if(configModel.getSupplierName() != null && configModel.getSupplierName().equalsIgnoreCase("Indigo"))
		{
			flightConnector =  new IndigoConnector(configModel,requestBean,responseBean);
		}

		return flightConnector;
	}
	
	/**
	 * Unlike the overload above, this one has no null guard, so a null supplier name on either
	 * model throws NullPointerException.
	 */
	public static FlightService getFlightConnectorObj(final SupplierConfigModal searchConfigModel,final SupplierConfigModal ticketingConfigModel ,final AbstractRequestBean requestBean,final AbstractResponseBean responseBean)
	{
		FlightService flightConnector = null;
		// Both models must name the same supplier; a mismatch, such as matching search but
		// different ticketing, returns null.
		if((searchConfigModel.getSupplierName().equalsIgnoreCase("Amadeus")) && (ticketingConfigModel.getSupplierName().equalsIgnoreCase("Amadeus")))
		{
			flightConnector =  new AmadeusConnector(searchConfigModel,ticketingConfigModel,requestBean,responseBean);
		}
		return flightConnector;
	}
}
