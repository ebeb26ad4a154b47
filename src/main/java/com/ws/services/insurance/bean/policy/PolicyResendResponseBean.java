package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractResponseBean;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyResendResponseBean extends AbstractResponseBean {
}
