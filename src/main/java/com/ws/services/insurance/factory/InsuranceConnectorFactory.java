/*
 * Maps a supplier configuration to an insurance service. Only a supplier name equal to HEPSTAR,
 * ignoring case, yields a HepStarConnector built from the configuration and the request and
 * response beans.
 */
package com.ws.services.insurance.factory;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.insurance.base.InsuranceService;
import com.ws.services.insurance.connector.HepStarConnector;
import com.ws.services.util.CallLog;

public abstract class InsuranceConnectorFactory{

public static InsuranceService getInsuranceConnectorObj(SupplierConfigModal configModel, AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {
		
		InsuranceService insuranceServiceImpl=null;
		// The null check runs first so that a missing name skips the branch. A missing name or any
		// other name leaves the result null, which callers must handle.
		if(configModel.getSupplierName()!=null &&(configModel.getSupplierName().equalsIgnoreCase("HEPSTAR")))
		{
		  CallLog.info(12, "[InsuranceConnectorFactory >>>> getInsuranceConnectorObj]"+"Inside if condition when insurance obj going to create");
		     insuranceServiceImpl=new HepStarConnector(configModel,abstractRequestBean,abstractResponseBean);
		}
				
		return insuranceServiceImpl;
	}
}
