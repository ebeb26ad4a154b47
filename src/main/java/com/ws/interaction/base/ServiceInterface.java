package com.ws.interaction.base;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;

/**
 * Each product utility loaded by ServiceResolverFactory must implement this, since the factory
 * casts the created instance to it.
 */
public interface ServiceInterface {
	/**
	 * Responsible for Resolving the Product Service Request.
	 * @param	serviceRequestBean	ServiceRequestBean :This bean has Service's Request Data
	 */
	ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean serviceRequestBean);
	/**
	 * Same resolution, but also given an earlier response for services that build on a previous
	 * step.
	 */
	ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(ServiceRequestBean serviceRequestBean,AbstractResponseBean abstractResponseBean);
}
