/*
 * An empty type that declares no fields or methods of its own.
 */
package com.ws.services.flight.bean.flydubai.farequote;

public class LegDetail {
}
