/*
 * Summary-side Person: it inherits every traveller field and adds a separate contactInfos list
 * typed to the summary ContactInfo.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.List;

public class Person extends com.ws.services.flight.bean.flydubai.pnrpayment.Person {

	private List<ContactInfo> contactInfos;

	public void setContactInfos(List<ContactInfo> contactInfos) {
		this.contactInfos = contactInfos;
	}
}
