/*
 * Declares no fields beyond its serialization id, so instances carry no data.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class ChildBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
