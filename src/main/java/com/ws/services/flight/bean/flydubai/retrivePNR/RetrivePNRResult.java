/*
 * Has no fields, so unmarshalling keeps none of this element's child content.
 */
package com.ws.services.flight.bean.flydubai.retrivePNR;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RetrivePNRResult")
public class RetrivePNRResult {

}
