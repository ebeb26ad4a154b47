/*
 * Builds the activity service config in memory: one supplier, HBDActivities, whose credentials are
 * read as name-value pairs from a two-column table and wrapped in a single-supplier list under
 * product Activities.
 */
package com.ws.activities.Test;

import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;

import java.util.ArrayList;
import java.util.List;

/**
 * The config the activity drivers share: product "Activities" with one supplier, HotelBeds
 * activities ("HBDActivities"), its content and booking API endpoints, key, secret and language.
 */
public class ActivitiesTest {

	/**
	 * Builds a fresh model on each call, so a caller may change the one it gets without affecting
	 * any other.
	 */
	public static ServiceConfigModel setServiceConfigModel() {
		// The names match the keys RESTCommunicator's activity calls read; Activities_URL has no
		// trailing slash because httpsReqForActivities appends "/activities" to it directly.
		String[][] creds = { { "Activities_URL", "https://api.test.hotelbeds.com/activity-content-api/3.0" },
				{ "ActivitiesBooking_URL", "https://api.test.hotelbeds.com/activity-api/3.0" },
				{ "Api-key", "testActivitiesKey" }, { "Secret", "testSecret" }, { "LanguageCode", "en" } };
		List<CredentialConfigModel> credentialsL = new ArrayList<CredentialConfigModel>();
		for (String[] c : creds) {
			CredentialConfigModel credential = new CredentialConfigModel();
			credential.setCredentialName(c[0]);
			credential.setCredentialValue(c[1]);
			credentialsL.add(credential);
		}
		SupplierConfigModal supplier = new SupplierConfigModal();
		supplier.setSupplierName("HBDActivities");
		supplier.setCredential(credentialsL);
		List<SupplierConfigModal> suppliers = new ArrayList<SupplierConfigModal>();
		suppliers.add(supplier);
		ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
		serviceConfigModel.setProductName("Activities");
		serviceConfigModel.setSupplier(suppliers);
		return serviceConfigModel;
	}
}
