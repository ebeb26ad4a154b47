package com.ws.services.activities.factory;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.activities.base.ActivitiesService;
import com.ws.services.activities.connector.ActivitiesHBDContentConnector;
import com.ws.services.flight.config.SupplierConfigModal;

public abstract class ActivitiesConnectorFactory {

	/**
	 * Returns the ActivitiesService connector for the configured supplier, or null if none matches.
	 * @param supplier
	 * @param requestBean
	 * @param responseBean
	 * @return
	 */
	public static ActivitiesService getActivitiesConnectorObj(SupplierConfigModal supplier, AbstractRequestBean requestBean, AbstractResponseBean responseBean){
		ActivitiesService activitiesService = null;

		// Empty or null supplier names fall through to null. The supplier itself must be non-null,
		// because its name is read before any check.
		if(supplier.getSupplierName() != null && !"".equalsIgnoreCase(supplier.getSupplierName())){
			// The match ignores case, so "hbdactivities" also selects the HBD connector. Any other
			// name leaves the result null.
			if(supplier.getSupplierName().equalsIgnoreCase("HBDActivities")){
				activitiesService = new ActivitiesHBDContentConnector(supplier,requestBean,responseBean);
			}
		}
		return activitiesService;
	}
}
