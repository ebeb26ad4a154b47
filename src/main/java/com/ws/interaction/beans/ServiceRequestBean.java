package com.ws.interaction.beans;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The request handed to ServiceResolverFactory: the product, the service asked for, the
 * supplier configuration and the product's own request bean.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceRequestBean {
	/**
	 * These three values are copied into requestBean whenever either side is set.
	 */
	private String productType;
	private String serviceName;
	private ServiceConfigModel serviceConfigModel;
	private AbstractRequestBean requestBean;

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
		// Unlike the service name and config, a product type the inner bean already has is not
		// overwritten.
		if (requestBean != null && requestBean.getProductType() == null)
			requestBean.setProductType(productType);
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
		// A null name is not handed on, so the inner bean keeps the one it had.
		if (requestBean != null && serviceName != null)
			requestBean.setServiceName(serviceName);
	}

	public ServiceConfigModel getServiceConfigModel() {
		return serviceConfigModel;
	}

	public void setServiceConfigModel(ServiceConfigModel serviceConfigModel) {
		this.serviceConfigModel = serviceConfigModel;
		// A null config likewise leaves the inner bean's config unchanged.
		if (requestBean != null && serviceConfigModel != null)
			requestBean.setServiceConfigModel(serviceConfigModel);
	}

	public AbstractRequestBean getRequestBean() {
		return requestBean;
	}

	/**
	 * The product utilities read the service name, product type and config from the inner bean,
	 * so what is set on this outer bean is handed on to it. A product type the inner bean has
	 * already is kept: a payment request carries its own (the booked product's code).
	 */
	public void setRequestBean(AbstractRequestBean requestBean) {
		this.requestBean = requestBean;
		if (requestBean != null) {
			if (serviceName != null)
				requestBean.setServiceName(serviceName);
			if (requestBean.getProductType() == null)
				requestBean.setProductType(productType);
			if (serviceConfigModel != null)
				requestBean.setServiceConfigModel(serviceConfigModel);
		}
	}
}
