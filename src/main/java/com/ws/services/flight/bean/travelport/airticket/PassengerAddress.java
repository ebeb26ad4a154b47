/*
 * Type in the air-ticket package, declaring no fields or methods.
 */
package com.ws.services.flight.bean.travelport.airticket;

public class PassengerAddress {
}
