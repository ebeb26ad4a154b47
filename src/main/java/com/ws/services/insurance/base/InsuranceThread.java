/*
 * Runs one insurance request against one supplier as a Callable task. The thread asks
 * InsuranceConnectorFactory for a connector built from the supplier config and the request and
 * response beans. It then matches the request's service name against the ProductEnum.Insurance
 * values and calls the matching connector operation. Results travel back through the response bean
 * the connector was given, not through the return value.
 */
package com.ws.services.insurance.base;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.insurance.factory.InsuranceConnectorFactory;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.concurrent.Callable;

public class InsuranceThread implements Callable<String> {

	public String className = "[InsuranceThread]";
	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;

	public InsuranceThread(SupplierConfigModal supplierConfigModal,
			AbstractRequestBean abstractRequestBean,
			AbstractResponseBean abstractResponseBean) {

		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean = abstractRequestBean;
		this.abstractResponseBean = abstractResponseBean;

	}

	/**
	 * Always returns a label with the supplier name, whether or not the request succeeded. Callers
	 * must read the shared response bean to learn the outcome.
	 */
	@Override
	public String call() throws Exception {

		try {
			processRequest();
			CallLog.info(12,"Insurance processRequest completed isAlive = "+Thread.currentThread().isAlive()+" || "+supplierConfigModal.getSupplierName());
		} catch (Exception e) {
			CallLog.error(12,
					"Insurance Exception occurs inside run method :: error cause = "+e);
			CallLog.printStackTrace(12, e);
		}
		return "InsuranceSearchResult For - " + supplierConfigModal.getSupplierName();
	}
	
	/**
	 * Each service name is tested in its own if, not an else-if chain. A name that equals none of
	 * the nine enum strings runs no operation and still counts as finished.
	 */
	public void processRequest() {

		String logStr = className + "[processRequest]" + "SP["+ supplierConfigModal.getSupplierName() + "]";
		try {
			CallLog.info(12,logStr+ " Inside Insurance Thread Method " );
			
			// The factory receives the same request and response beans held by this task, so the
			// connector writes into the response bean that the caller holds.
			InsuranceService connector = InsuranceConnectorFactory.getInsuranceConnectorObj(supplierConfigModal,abstractRequestBean, abstractResponseBean);
			
			CallLog.info(12,logStr + " Connector Obj Created : "+ connector.getClass() + " for service :"+abstractRequestBean.getServiceName());

			if (connector != null) {

				// Matching is exact and case-sensitive, because it uses equals on the enum
				// constant's toString value.
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.search.toString())) {
					connector.getProductSearchResult();
				} 
				
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.price.toString())) {
					connector.getProductsPricedResult();
				} 
				
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.product.toString())) {
					connector.getProductResult();
				} 
				
				
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.policyissue.toString())) {
					connector.getPolicyIssueResult();
				} 
				
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.policycancel.toString())) {
					connector.getPolicyCancelResult();
				} 
				
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.policyamend.toString())) {
					connector.getPolicyAmendResult();
				} 
				
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.policyresend.toString())) {
					connector.getPolicyResendResult();
				}
				
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.familyprice.toString())) {
					connector.getFamilyProductsPricedResult();
				} 
				if (abstractRequestBean.getServiceName().equals(ProductEnum.Insurance.pricecrosssell.toString())){
					connector.getProductPricedCrosseSellResult();
				}
				
			}
		} catch (Exception e) {
			CallLog.info(12,logStr + "Error while initializing connector object :: error cause = "+ e);
		}
	}
}
