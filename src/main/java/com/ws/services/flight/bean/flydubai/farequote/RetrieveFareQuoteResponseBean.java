/*
 * Adds nothing to the shared response base type; every member comes from it.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import com.ws.interaction.base.AbstractResponseBean;

public class RetrieveFareQuoteResponseBean extends AbstractResponseBean {
}
