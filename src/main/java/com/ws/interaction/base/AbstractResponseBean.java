/*
 * Abstract base type for the inner response beans that ServiceResponseBean carries.
 */
package com.ws.interaction.base;

public abstract class AbstractResponseBean {

}
