/*
 * Declares two activity operations that take no arguments and return nothing.
 */
package com.ws.services.hotel.base;

/**
 * <p><h1>ActivitiesService Service Interface</h1></p>
 */
public interface ActivitiesService 
{
	public void getActivityDetailSimple();

	public void getActivitySegmentationList();
}
