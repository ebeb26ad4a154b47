/*
 * Declares no members; every field and method comes from AbstractRequestBean, giving language
 * requests a type of their own.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class ActivitiesLanguageReqBean extends AbstractRequestBean {

}
