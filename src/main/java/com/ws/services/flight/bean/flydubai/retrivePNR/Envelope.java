/*
 * Envelope type for the PNR retrieval package, declaring no members.
 */
package com.ws.services.flight.bean.flydubai.retrivePNR;

public class Envelope {
}
