package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractResponseBean;

/**
 * Response for a policy document download. Its only state is whether the mail was sent.
 */
public class DoenloadResponseSuccess extends AbstractResponseBean {

	/**
	 * Defaults to false until setMailSent is called.
	 */
	private boolean isMailSent;

	/**
	 * @return the isMailSent
	 */
	public boolean isMailSent() {
		return isMailSent;
	}

	/**
	 * @param isMailSent the isMailSent to set
	 */
	public void setMailSent(boolean isMailSent) {
		this.isMailSent = isMailSent;
	}
	
	
	
}
