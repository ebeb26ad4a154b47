/*
 * Reuses the retrievetoken CarrierCode unchanged under this package's name, adding no members.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

public class CarrierCode extends com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCode {
}
