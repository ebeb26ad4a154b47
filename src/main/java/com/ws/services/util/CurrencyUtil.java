/*
 * Serves currency-conversion requests: resolveProduct_MethodUsingModel checks the service name and
 * calls getConvertCurrencyResult. That method walks the configured suppliers, picks those matching
 * the requested vendor, gets a connector from CurrencyConnectorFactory and lets it fill the
 * response. Results and failures go onto one ServiceResponseBean held by the instance, which both
 * methods return, so one instance carries state from call to call.
 */
package com.ws.services.util;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.currency.base.CurrencyService;
import com.ws.services.currency.bean.CurrencyRequestBean;
import com.ws.services.currency.bean.CurrencyResponseBean;
import com.ws.services.currency.factory.CurrencyConnectorFactory;
import com.ws.services.flight.config.SupplierConfigModal;

import java.util.List;

public class CurrencyUtil implements ServiceInterface{
	
	String className = "[CurrencyUtil]";
	private static final String FACTS = "FACTS";
	/**
	 * Shared by every call on this instance; a status or error set by an earlier call stays unless
	 * a later call overwrites it.
	 */
	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();

	

	public  ServiceResponseBean
		getConvertCurrencyResult
		(ServiceRequestBean requestBean)
			
	{
		String logStr =	className
		+	"[getConvertCurrencyResult 1arg]";
		// Passed to the factory only; the result the caller sees is written into
		// serviceResponseBean.
		CurrencyResponseBean abstractResponseBean= new CurrencyResponseBean();
		CurrencyRequestBean currencyRequestBean =(CurrencyRequestBean)	
				requestBean.getRequestBean();
		//holds the supplier name requested for the currency service
		String serviceVendor	="";
		List<SupplierConfigModal> serviceProviderList = requestBean.getServiceConfigModel().getSupplier();
		// Progress and failures here are logged to code 0, the Flight file.
		CallLog.info(0,logStr + "serviceProviderList Size==>"+serviceProviderList.size());
		serviceVendor = currencyRequestBean.getServiceVendor();
		try{
			if (serviceProviderList != null && !serviceProviderList.isEmpty())
			{			
				for (SupplierConfigModal eachConfig : serviceProviderList)
				{
					CallLog.info(0,logStr +" eachConfig SupplierName = "+eachConfig.getSupplierName());
					// The vendor match ignores case; a null vendor throws here and the catch below
					// records it as a failure.
					if(serviceVendor.equalsIgnoreCase(eachConfig.getSupplierName()))
					{
						// True when the supplier name is a substring of "FACTS", in any case.
						boolean isContains = FACTS.contains(eachConfig.getSupplierName().toUpperCase());
						if(isContains)
						{
							CurrencyService currencyConnectorObj = CurrencyConnectorFactory.getCurrencyConnectorObj(eachConfig, currencyRequestBean, abstractResponseBean);
							CallLog.info(0,logStr + "Connector Obj Created for currency: "+ currencyConnectorObj	+ " for service:"+ currencyRequestBean.getServiceName());
							if(currencyConnectorObj !=null)
							{	

								// Only the currencyConversion service calls the connector; other
								// names leave the response unchanged.
								if(currencyRequestBean.getServiceName().equals(ProductEnum.Currency.currencyConversion.toString()))
								{
									currencyConnectorObj.getConvertCurrencyResult(serviceResponseBean);
								}																	
							}
						}				
					}
				}
		}
			
		}
		catch (Exception e)
		{
			// Any exception while matching suppliers or calling the connector marks the shared
			// response Failed with a fixed message.
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Problem In Getting Service Provider List For Flight Module");	
			CallLog.error(0,logStr + "Excetion :"+ e.getMessage());	
			CallLog.printStackTrace(0, e);
		}
		return serviceResponseBean;
		
	}
	

	public static String getCurrencyCode(String currency_CODE) {
		
		return null;
	}

	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean)
	{
		String logStr				= className+"[resolveProduct_MethodUsingModel]";
		// Logged to code 1, the Hotel file.
		CallLog.info(1, logStr +" Inside Method ");
		CallLog.info(1, logStr +"ServiceName= "+serviceRequestBean.getServiceName());	
		
		
		try
		{
			// Only currencyConversion, in any case, dispatches; a null service name throws and is
			// caught below. The return value can be ignored because getConvertCurrencyResult fills
			// the same field this method returns.
			if(serviceRequestBean.getServiceName().equalsIgnoreCase("currencyConversion"))
			{
				getConvertCurrencyResult(serviceRequestBean);
			}
			
		}
		catch (Exception e)
		{
			CallLog.printStackTrace(1, e);
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg( "Exception" + " Required service " + serviceRequestBean.getServiceName()
			        + " is not available" + " for " + serviceRequestBean.getProductType() + " Module");
		}
		
		return serviceResponseBean;
		
	}
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,
			AbstractResponseBean earlierResponseBean) {
		return null;
	}
}
