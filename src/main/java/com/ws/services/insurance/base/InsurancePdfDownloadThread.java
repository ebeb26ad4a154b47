/*
 * Runs one policy-schedule download on an executor and reports whether it succeeded. It waits one
 * second, then calls the HepStar connector's download with the policy number and target location
 * given to the constructor. It returns the outcome as the string "true" or "false".
 */
package com.ws.services.insurance.base;

import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.insurance.connector.HepStarConnector;
import com.ws.services.util.CallLog;

import java.util.concurrent.Callable;

public class InsurancePdfDownloadThread implements Callable<String> {

	public String className = "[InsurancePdfDownloadThread]";
	private SupplierConfigModal supplierConfigModal;
	private String  location;
	private String policy;
	HepStarConnector connector;

	
	/**
	 * The connector passed in here is the one that does the download; this class only wraps that
	 * call so it can run as a Callable.
	 */
	public InsurancePdfDownloadThread(String _location, String _policy , HepStarConnector _connector) {
		this.location = _location;
		this.policy = _policy ;
		this.connector= _connector;
	}
	
	@Override
	public String call() throws Exception {
					
			boolean isPolicyDownloaded = false;
			try {
				// Pauses the worker thread for one second before the download starts.
				Thread.currentThread().sleep(1000);
				CallLog.info(12, "inside call method for policy number =>>> "+this.policy);
				isPolicyDownloaded = connector.getPolicyScheduleDownload(this.policy,this.location);
				CallLog.info(12, "inside call method for policy number = "+this.policy+" || isPolicyDownloaded = "+isPolicyDownloaded);
				
			} catch (Exception e) {
				CallLog.error(12,
						"Insurance Exception occurs inside run method :: error cause = "+e);
				CallLog.printStackTrace(12, e);
			}
		// Gives "true" only when the connector reported success; an exception or a false result
		// both give "false".
		return String.valueOf(isPolicyDownloaded);
	}
	
	
 	
}
