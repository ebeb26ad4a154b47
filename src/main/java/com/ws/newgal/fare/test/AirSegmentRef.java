/*
 * Declares an empty type in this package, with no fields or methods.
 */
package com.ws.newgal.fare.test;

public class AirSegmentRef {
}
