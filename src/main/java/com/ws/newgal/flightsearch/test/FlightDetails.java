/*
 * Declares an empty type in this package, with no fields or methods.
 */
package com.ws.newgal.flightsearch.test;

public class FlightDetails {
}
