/*
 * Declares an empty bean for which Jackson 2 ignores unknown JSON properties.
 */
package com.ws.payment.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VEResProof {
}
