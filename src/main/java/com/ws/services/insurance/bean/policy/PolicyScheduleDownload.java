/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.ws.services.insurance.bean.policy;

public class PolicyScheduleDownload {
}
