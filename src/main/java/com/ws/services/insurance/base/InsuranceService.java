/*
 * Defines the operations an insurance supplier connector offers. Each operation except the
 * schedule download returns void, so results must go back through state the connector holds.
 */
package com.ws.services.insurance.base;

public interface InsuranceService {
	
	void getProductSearchResult();
	
	void getProductsPricedResult();
	
	void getProductResult();
	
	void getPolicyIssueResult();
	
	void getPolicyCancelResult();
	
	void getPolicyAmendResult();
	
	void getPolicyResendResult();
	
	void getFamilyProductsPricedResult();
	
	void getProductPricedCrosseSellResult();
	
	/**
	 * The only operation that returns its outcome directly, as true when the schedule for the
	 * policy was downloaded to the given location.
	 */
	boolean getPolicyScheduleDownload(String policy, String location);
	
}
