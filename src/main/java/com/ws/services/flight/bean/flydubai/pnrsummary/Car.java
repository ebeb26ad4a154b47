/*
 * Type in the summary package that declares no fields or methods.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

public class Car {
}
