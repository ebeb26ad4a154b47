/*
 * Two-valued outcome, Success or Failed, carrying no further data.
 */
package com.ws.services.enums;

public enum ResponseStatus {
	
	Success,
	Failed;
	
	

}
