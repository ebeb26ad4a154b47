/*
 * Service-quote subtype of the token package's CarrierCode, adding no members.
 */
package com.ws.services.flight.bean.flydubai.servicequote;

public class CarrierCode extends com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCode {
}
