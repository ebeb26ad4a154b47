/*
 * Declares a public class with no fields or methods of its own.
 */
package com.ws.services.hotel.bean.travco;

public class HOTEL_ADDRESS {
}
