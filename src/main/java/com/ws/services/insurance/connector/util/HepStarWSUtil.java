/*
 * Declares an empty public class with no fields or methods.
 */
package com.ws.services.insurance.connector.util;

public class HepStarWSUtil {
}
