/*
 * Abstract base for request beans; Jackson ignores JSON properties the bean does not declare.
 */
package com.ws.interaction.base;

import com.ws.interaction.beans.ServiceRequestBean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractRequestBean extends ServiceRequestBean {
	
}
