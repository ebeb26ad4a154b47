/*
 * Wraps a PriceItineraryResponse as the single child of an XML root element. No name is given, so
 * JAXB derives the root name from the class, giving body. The response is bound as a child element
 * named PriceItineraryResponse.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Body {

	 @XmlElement
	    private PriceItineraryResponse PriceItineraryResponse;

	    public PriceItineraryResponse getPriceItineraryResponse ()
	    {
	        return PriceItineraryResponse;
	    }

	    public void setPriceItineraryResponse (PriceItineraryResponse PriceItineraryResponse)
	    {
	        this.PriceItineraryResponse = PriceItineraryResponse;
	    }

	    @Override
	    public String toString()
	    {
	        return "ClassPojo [PriceItineraryResponse = "+PriceItineraryResponse+"]";
	    }
}
