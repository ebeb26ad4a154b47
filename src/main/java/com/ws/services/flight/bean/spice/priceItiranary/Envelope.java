/*
 * Envelope type in the itinerary pricing package, declaring no members.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class Envelope {
}
