/*
 * Resolves a service request by loading a per-product utility class by reflection, named from the
 * request's product name, and delegating to it through ServiceInterface. The request is kept in a
 * field that must be set, through the constructor or the setter, before any resolve method runs.
 * Each resolve method checks that the product name and service name are non-empty, creates a fresh
 * utility, and returns the utility's response. A missing utility, missing names or any exception
 * becomes a Failed response with an error message. Flight search requests also get a log line with
 * the elapsed time.
 */
package com.ws.interaction.factory;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ResponseStatus;

/**
 * ServiceResolverFactory :this factory class creates the product utility from the Product Name and resolves the Service Request through it
 *
 */

public class ServiceResolverFactory {

	/**
	 * Prefix for log lines; each method appends its own bracketed method name.
	 */
	String className							= "[ServiceResolverFactory]";
	/**
	 * The request read by every resolve method. It stays as set between calls, so one factory can
	 * resolve the same request more than once.
	 */
	ServiceRequestBean serviceRequestBean		= null;
	
	public ServiceRequestBean getServiceRequestBean() {
		return serviceRequestBean;
	}

	public void setServiceRequestBean(ServiceRequestBean serviceRequestBean) {
		this.serviceRequestBean = serviceRequestBean;
	}

	/**
	 * With this constructor, setServiceRequestBean must be called before resolving.
	 */
	public ServiceResolverFactory() {
		
	}
	public ServiceResolverFactory(ServiceRequestBean serviceRequestBean) {
		this.serviceRequestBean=serviceRequestBean;
	}
	
	/**
	 * this method use to get the response of Service Request
	 * @return ServiceResponseBean
	 */
	public ServiceResponseBean getServiceResponse(){
		String logStr					= className+"[getServiceResponse]";
		// Start time in milliseconds; with endTime it gives the duration for the flight log, e.g.
		// a start of 1000 and an end of 1250 give 250.
		Long startTime					= System.currentTimeMillis();
		// Default result, Success with no inner bean. It is returned only when validation fails or
		// an exception occurs, because the success path replaces it.
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		CallLog.info(6,logStr+"<-------- Inside Method --------->");
		try{
			String productType = null;
            // A missing config model leaves productType null, so the request fails as "Product
            // Type OR Service Name Not Found". A null request instead throws at the next log call
            // and ends in the catch block.
            if (serviceRequestBean != null && serviceRequestBean.getServiceConfigModel() != null) {
            	productType		= serviceRequestBean.getServiceConfigModel().getProductName();
			}
			CallLog.info(6,logStr+"value of productType = "+productType+
					"|ServiceName="+serviceRequestBean.getServiceName());
			 // Both names must be non-null and non-empty. For example, product "Flight" with
			 // service name "" fails with "Product Type OR Service Name Not Found".
			 if( productType != null && productType.length() > 0 && serviceRequestBean.getServiceName() != null &&
					 serviceRequestBean.getServiceName().length() > 0){
				 CallLog.info(6,logStr+"reading the configuration file and fetching the element of required product type");
				 {
				         // Set true here, so control always goes on to the utility lookup.
				         boolean isProductConfigurationFound 		= true;
				        if(isProductConfigurationFound){
				        	 // A new utility instance is created on each call; product "Flight"
				        	 // loads com.ws.services.util.FlightUtil. Null means the class could
				        	 // not be loaded or created.
				        	 Object serviceUtil			= getServiceUtility(productType);
								if(serviceUtil != null) {
									// If the loaded class does not implement ServiceInterface,
									// this cast throws ClassCastException, which the catch below
									// turns into a Failed response.
									ServiceInterface serviceInterface					= (ServiceInterface)serviceUtil;
									CallLog.info(6,logStr+"Service Interface Object is created for productType :: "+productType+ " serviceUtil Class="+serviceUtil.getClass());
									// The utility's returned bean replaces the default one, so the
									// caller gets whatever status and message the utility set, or
									// null if it returns null.
									serviceResponseBean			= serviceInterface.resolveProduct_MethodUsingModel(serviceRequestBean);
								}else{
									serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
									serviceResponseBean.setErrorMsg("No utility is available for "+productType);
								}
				        }else{
							serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
							serviceResponseBean.setErrorMsg("No configuration is available for "+productType);
				        	}
				 }
			 }else{
					serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
					serviceResponseBean.setErrorMsg("Product Type OR Service Name Not Found");
			}
		}catch(Exception e){
			// Every exception in the try, including one thrown inside the utility, gets this same
			// fixed message; the real cause appears only in the log.
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Error in parsing service configuration");
			CallLog.error(6, logStr + " Error while parsing config xml = "+e);
			CallLog.printStackTrace(6, e);
		}
		Long endTime					= System.currentTimeMillis();
		Long timeTaken					= endTime - startTime;
		 // The elapsed-time line is written only when the service name matches
		 // ProductEnum.Flight.search case-insensitively and the product name is "Flight". The null
		 // checks keep this step from throwing after the try block.
		 if(serviceRequestBean!=null && serviceRequestBean.getServiceConfigModel()!=null && 
					ProductEnum.Flight.search.toString().equalsIgnoreCase(serviceRequestBean.getServiceName())
					&& "Flight".equalsIgnoreCase(serviceRequestBean.getServiceConfigModel().getProductName())){
			 // For a flight search, the inner request must be a FlightSearchRequestBean so that
			 // origin, destination and trip type can be logged.
			 CallLog.info(100,"[All Thread Complete]["+((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getOrigin()+" To "+
					 ((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getDestination()+
								"]["+((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getTripType()+"]Complete>>"+timeTaken);
		 }
		return serviceResponseBean;	
	}
	
	
	
	/**
	 * Follows the same steps as getServiceResponse and delegates to the same
	 * resolveProduct_MethodUsingModel call; only its log tag and its handling of a missing request
	 * or model differ.
	 */
	public ServiceResponseBean getRefundServiceResponse(){
		String logStr					= className+"[getRefundServiceResponse]";
		Long startTime					= System.currentTimeMillis();
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		CallLog.info(6,logStr+"<-------- Inside Method --------->");
		try{
			 
            // Here the product name is read directly, so a null request or config model throws at
            // this line and the catch below returns "Error in parsing service configuration".
            String productType			= serviceRequestBean.getServiceConfigModel().getProductName();
			CallLog.info(6,logStr+"value of productType = "+productType+
					"|ServiceName="+serviceRequestBean.getServiceName());
			 if( productType != null && productType.length() > 0 && serviceRequestBean.getServiceName() != null &&
					 serviceRequestBean.getServiceName().length() > 0){
				 CallLog.info(6,logStr+"reading the configuration file and fetching the element of required product type");
				 {
				         boolean isProductConfigurationFound 		= true;
				        if(isProductConfigurationFound){
								Object serviceUtil			= getServiceUtility(productType); 
								if(serviceUtil != null) {
									ServiceInterface serviceInterface					= (ServiceInterface)serviceUtil;
									CallLog.info(6,logStr+"Service Interface Object is created for productType :: "+productType+ " serviceUtil Class="+serviceUtil.getClass());
									serviceResponseBean			= serviceInterface.resolveProduct_MethodUsingModel(serviceRequestBean);
						
								}else{
									serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
									serviceResponseBean.setErrorMsg("No utility is available for "+productType);
								}
				        }else{
							serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
							serviceResponseBean.setErrorMsg("No configuration is available for "+productType);
				        	}
				 }
			 }else{
					serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
					serviceResponseBean.setErrorMsg("Product Type OR Service Name Not Found");
			}
		}catch(Exception e){
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Error in parsing service configuration");
			CallLog.error(6, logStr + " Error while parsing config xml = "+e);
			CallLog.printStackTrace(6, e);
		}
		Long endTime					= System.currentTimeMillis();
		Long timeTaken					= endTime - startTime;
		if(ProductEnum.Flight.search.toString().equalsIgnoreCase(serviceRequestBean.getServiceName())
			&& "Flight".equalsIgnoreCase(serviceRequestBean.getServiceConfigModel().getProductName())){
			CallLog.info(100,"[All Thread Complete]["+((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getOrigin()+" To "+
					((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getDestination()+
							"]["+((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getTripType()+"]Complete>>"+timeTaken);
				}
		return serviceResponseBean;	
	}
	
	public void initServiceProviderDetails(){
		
	}
	/**
	 * Passes the earlier step's response bean to the utility through
	 * resolveProduct_MethodUsingModelPreviousResponse, so that a chained service can build on it.
	 * Validation, failure messages and flight timing work as in the no-argument version.
	 */
	public ServiceResponseBean getServiceResponse(AbstractResponseBean previousServiceResponseBean){
		String logStr					= className+"[overloaded getServiceResponse]";
		Long startTime					= System.currentTimeMillis();
		ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
		CallLog.info(6,logStr+"<-------- overloaded getServiceResponse Inside Method --------->");
		try{
			
            String productType				= serviceRequestBean.getServiceConfigModel().getProductName();
			CallLog.info(6,logStr+"overloaded getServiceResponse value of productType = "+productType+
					"|ServiceName="+serviceRequestBean.getServiceName());
			 if( productType != null && productType.length() > 0 && serviceRequestBean.getServiceName() != null &&
					 serviceRequestBean.getServiceName().length() > 0){
				 CallLog.info(6,logStr+"overloaded getServiceResponse reading the configuration file and fetching the element of required product type");
				 {
				         boolean isProductConfigurationFound 		= true;
				        if(isProductConfigurationFound){
								Object serviceUtil					= getServiceUtility(productType);
								if(serviceUtil != null) {
									ServiceInterface serviceInterface				= (ServiceInterface)serviceUtil;
									CallLog.info(6,logStr+"overloaded getServiceResponse Service Interface Object is created for productType :: "+productType+ " serviceUtil Class="+serviceUtil.getClass());
									// The previous response is passed on unchanged; the utility
									// decides how to use it.
									serviceResponseBean		= serviceInterface.resolveProduct_MethodUsingModelPreviousResponse(serviceRequestBean,previousServiceResponseBean);
								}else{
									serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
									serviceResponseBean.setErrorMsg("No utility is available for "+productType);
								}
				        }else{
							serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
							serviceResponseBean.setErrorMsg("No configuration is available for "+productType);
				        	}
				 }
			 }else{
					serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
					serviceResponseBean.setErrorMsg("Product Type OR Service Name Not Found");
			}
		}catch(Exception e){
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			serviceResponseBean.setErrorMsg("Error in parsing service configuration");
			CallLog.error(6, logStr + "overloaded getServiceResponse Error while parsing config xml = "+e);
			CallLog.printStackTrace(6, e);
		}
		Long endTime					= System.currentTimeMillis();
		Long timeTaken					= endTime - startTime;
		if(ProductEnum.Flight.search.toString().equalsIgnoreCase(serviceRequestBean.getServiceName())
			&& "Flight".equalsIgnoreCase(serviceRequestBean.getServiceConfigModel().getProductName())){
			CallLog.info(100,"overloaded getServiceResponse [All Thread Complete]["+((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getOrigin()+" To "+
					((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getDestination()+
							"]["+((FlightSearchRequestBean)serviceRequestBean.getRequestBean()).getTripType()+"]Complete>>"+timeTaken);
				}
		return serviceResponseBean;	
	}
	
	
	/**
	 * Instantiates the utility class com.ws.services.util.&lt;productType&gt;Util by reflection.
	 * @return the utility instance, or null if it cannot be created
	 */
	public Object getServiceUtility(String productType){
		try{
			String productName = productType;
			// The class name is built from productType exactly as given, and class names are
			// case-sensitive. The class needs an accessible no-argument constructor for
			// newInstance.
			return Class.forName("com.ws.services.util."+productName+"Util").newInstance();
		}catch(ClassNotFoundException e){
			// Each failure, including any other Exception below, is logged and turned into null.
			// Callers then report "No utility is available for" followed by the product type.
			CallLog.error(6, "ClassNotFoundException :: Error cause = "+e);
			CallLog.printStackTrace(6, e);
			return null;
		}catch(InstantiationException e){
			CallLog.error(6, "InstantiationException :: Error cause = "+e);
			CallLog.printStackTrace(6, e);
			return null;
		}catch(IllegalAccessException e){
			CallLog.error(6, "IllegalAccessException :: Error cause = "+e);
			CallLog.printStackTrace(6, e);
			return null;
		}catch (Exception e) {
			CallLog.error(6, "Exception :: Error cause = "+e);
			CallLog.printStackTrace(6, e);
			return null;
		}
	}
}
