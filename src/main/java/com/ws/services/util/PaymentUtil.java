/*
 * Routes payment service requests to a gateway connector, and builds the gateway configuration
 * that those requests are matched against. setPaymentServiceConfigModel turns a PaymentRequest's
 * pg name into a ServiceConfigModel. That model holds one supplier with a gateway id and a
 * credential list read from the resource bundle. resolveProduct_MethodUsingModel picks the card
 * payment, authentication or refund handler by service name. Each handler finds the suppliers
 * whose gateway id equals the request's, asks PaymentConnectorFactory for a connector and stores a
 * PaymentResponse in the ServiceResponseBean. The property reads use the static rbProperty, so an
 * instance must be built with the environment constructor before the static builder is called, and
 * failures are reported through a Failed status and message rather than thrown.
 */
package com.ws.services.util;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.base.ServiceInterface;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.payment.util.ResourceBundleProperty;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.payment.base.PaymentService;
import com.ws.services.payment.factory.PaymentConnectorFactory;

import java.util.ArrayList;
import java.util.List;

public class PaymentUtil implements ServiceInterface{
		/**
		 * Shared by every instance and by the static methods. Only the PaymentUtil(String)
		 * constructor assigns it, so getProperty reads the most recently constructed environment,
		 * and the field stays null until such a constructor has run.
		 */
		private static ResourceBundleProperty rbProperty;
	 
    /**
     * Leaves rbProperty as it is: the dispatch methods do not need it, but getProperty still
     * depends on an earlier PaymentUtil(String) call.
     */
    public PaymentUtil()
    {
    	
    }
    
	public PaymentUtil(String env)
    {
    	rbProperty = new ResourceBundleProperty(env);
    }
	
	
	
    /**
     * Dispatches on the service name, compared ignoring case with the Payment constants. A name
     * matching none of the three returns a fresh response with no status, error or inner bean set.
     * The handlers catch their own exceptions, so this catch sees failures raised before a
     * handler's try, such as a null service name at the first comparison or a failed cast. The
     * error text then names the service and the product type.
     */
    @SuppressWarnings("unchecked")
	public ServiceResponseBean resolveProduct_MethodUsingModel(ServiceRequestBean  requestBeanPayment) {
    	String logStr = "[PaymentUtil resolveProduct_MethodUsingModel]";
    	CallLog.info(15, logStr +" Inside Method ");
    	CallLog.info(15, logStr + "ServiceName= "+requestBeanPayment.getServiceName());
    	ServiceResponseBean serviceResponseBean = new ServiceResponseBean();
    	try {
    		
    		if(requestBeanPayment.getServiceName().equalsIgnoreCase(ProductEnum.Payment.doCardPayment.toString()))
    		{
    			doCardPaymentProcess(requestBeanPayment,serviceResponseBean);
    		}
    		else if(requestBeanPayment.getServiceName().equalsIgnoreCase(ProductEnum.Payment.authenticateCard.toString()))
    		{
    			doCardAuthenticationProcess(requestBeanPayment,serviceResponseBean);
    		}
    		else if(requestBeanPayment.getServiceName().equalsIgnoreCase(ProductEnum.Payment.doRefund.toString()))
    		{
    			doCardRefundPaymentProcess(requestBeanPayment,serviceResponseBean);
    		}
    		
    	}
    	 catch (Exception ex) {
 			CallLog.printStackTrace(15, ex);
 			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
 			serviceResponseBean.setErrorMsg("Exception Required service "+ requestBeanPayment.getServiceName() +" is not available for "+ requestBeanPayment.getProductType() +" Module");
 		}
    	return serviceResponseBean;
	}
    
    
    /**
     * Reads the PaymentRequest, the supplier list and the requested gateway id outside the try. A
     * request bean that is not a PaymentRequest, or a missing service config model, therefore
     * throws back to resolveProduct_MethodUsingModel's catch. One PaymentResponse is created here
     * and handed to every connector built, so all matching suppliers write into the same object.
     */
    @SuppressWarnings("unchecked")
	private void doCardPaymentProcess(ServiceRequestBean  requestBeanPayment ,ServiceResponseBean responseBean) {
    	
    	String logStr = "[doCardPaymentProcess]";
    	CallLog.info(15, "Inside Payment doCardPaymentProcess Case");
    	AbstractResponseBean paymentResponseBean = new PaymentResponse();
    	PaymentRequest paymentRequestBean = (PaymentRequest)requestBeanPayment.getRequestBean();
    	List<SupplierConfigModal> serviceProviderList = requestBeanPayment.getServiceConfigModel().getSupplier();
    	int paymentGatewayId = paymentRequestBean.getPaymentGatewayId();
    	CallLog.info(15, logStr +"paymentGatewayId ==>" + paymentGatewayId);
		try {
			
			// A null or empty supplier list leaves the response unchanged, with no inner bean and
			// no status.
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				
				CallLog.info(15, logStr +"serviceProviderList Size==>" + serviceProviderList.size());
			for (SupplierConfigModal eachConfig : serviceProviderList)
			{
				CallLog.info(15, logStr +"eachConfig PaymentGatewayId==>" + eachConfig.getPaymentGatewayId());
				// Matching is by numeric gateway id. For example, a request with id 2 selects the
				// CyberSource supplier that setPaymentServiceConfigModel builds with id 2. When no
				// supplier id matches, nothing is set on the response.
				if(paymentGatewayId == eachConfig.getPaymentGatewayId())
				{
					PaymentService paymentConnectorObj = PaymentConnectorFactory.getPaymentConnectorObj(eachConfig,paymentRequestBean,paymentResponseBean);
					
					CallLog.info(15, logStr +"Payment Connector Obj Created : "+paymentConnectorObj.getClass()+" for service :"+paymentRequestBean.getServiceName());
					
					if(paymentConnectorObj != null && requestBeanPayment.getServiceName().equals(ProductEnum.Payment.doCardPayment.toString()))
					{
						paymentConnectorObj.doCardPaymentProcess();
					}
					
					// Set after the connector runs, so the caller receives whatever the connector
					// wrote into paymentResponseBean. With several matching suppliers it is set
					// again to the same object.
					responseBean.setResponseBean(paymentResponseBean);
				}
			}
			
		} }catch (Exception e) {
			// An exception from the factory or the connector marks the whole call Failed. A
			// PaymentResponse that an earlier match already set on responseBean stays in place.
			responseBean.setResponseStatus(ResponseStatus.Failed);
			responseBean.setErrorMsg("Problem In Getting Service Provider List For Payment Module");
			CallLog.error(15, logStr +"Excetion :"+e.getMessage());
			CallLog.printStackTrace(15, e);
		}
    	
	}
    
    
    /**
     * Same lookup and error handling as doCardPaymentProcess. It differs in requiring the doRefund
     * service name and in calling the connector's refund operation.
     */
    @SuppressWarnings("unchecked")
	private void doCardRefundPaymentProcess(ServiceRequestBean  requestBeanPayment ,ServiceResponseBean responseBean) {
    	
    	String logStr = "[doCardRefundPaymentProcess]";
    	CallLog.info(15, "Inside Payment doCardRefundPaymentProcess Case");
    	AbstractResponseBean paymentResponseBean = new PaymentResponse();
    	PaymentRequest paymentRequestBean = (PaymentRequest)requestBeanPayment.getRequestBean();
    	List<SupplierConfigModal> serviceProviderList = requestBeanPayment.getServiceConfigModel().getSupplier();
    	int paymentGatewayId = paymentRequestBean.getPaymentGatewayId();
    	CallLog.info(15, logStr +"paymentGatewayId ==>" + paymentGatewayId);
		try {
			
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				
				CallLog.info(15, logStr +"serviceProviderList Size==>" + serviceProviderList.size());
			for (SupplierConfigModal eachConfig : serviceProviderList)
			{
				CallLog.info(15, logStr +"eachConfig PaymentGatewayId==>" + eachConfig.getPaymentGatewayId());
				if(paymentGatewayId == eachConfig.getPaymentGatewayId())
				{
					PaymentService paymentConnectorObj = PaymentConnectorFactory.getPaymentConnectorObj(eachConfig,paymentRequestBean,paymentResponseBean);
					
					CallLog.info(15, logStr +"Payment Connector Obj Created : "+paymentConnectorObj.getClass()+" for service :"+paymentRequestBean.getServiceName());
					
					if(paymentConnectorObj != null && requestBeanPayment.getServiceName().equals(ProductEnum.Payment.doRefund.toString()))
					{
						paymentConnectorObj.doCardRefundPaymentProcess();
					}
					
					responseBean.setResponseBean(paymentResponseBean);
				}
			}
			
		} }catch (Exception e) {
			responseBean.setResponseStatus(ResponseStatus.Failed);
			responseBean.setErrorMsg("Problem In Getting Service Provider List For Payment Module");
			CallLog.error(15, logStr +"Excetion :"+e.getMessage());
			CallLog.printStackTrace(15, e);
		}
    	
	}
    
    /**
     * Same lookup and error handling as doCardPaymentProcess, but the connector runs only when the
     * service name is authenticateCard.
     */
    @SuppressWarnings("unchecked")
	private void doCardAuthenticationProcess(ServiceRequestBean  requestBeanPayment ,ServiceResponseBean responseBean) {
    	
    	String logStr = "[doCardAuthenticationProcess]";
    	CallLog.info(15, "Inside Payment doCardAuthenticationProcess Case");
    	AbstractResponseBean paymentResponseBean = new PaymentResponse();
    	PaymentRequest paymentRequestBean = (PaymentRequest)requestBeanPayment.getRequestBean();
    	List<SupplierConfigModal> serviceProviderList = requestBeanPayment.getServiceConfigModel().getSupplier();
    	int paymentGatewayId = paymentRequestBean.getPaymentGatewayId();
    	CallLog.info(15, logStr +"paymentGatewayId ==>" + paymentGatewayId);
		try {
			
			if (serviceProviderList != null && !serviceProviderList.isEmpty()) {
				
				CallLog.info(15, logStr +"serviceProviderList Size==>" + serviceProviderList.size());
			for (SupplierConfigModal eachConfig : serviceProviderList)
			{
				if(paymentGatewayId == eachConfig.getPaymentGatewayId())
				{
					PaymentService paymentConnectorObj = PaymentConnectorFactory.getPaymentConnectorObj(eachConfig,paymentRequestBean,paymentResponseBean);
					
					CallLog.info(15, logStr +"Payment Connector Obj Created : "+paymentConnectorObj.getClass()+" for service :"+paymentRequestBean.getServiceName());
					
					if(paymentConnectorObj != null && requestBeanPayment.getServiceName().equals(ProductEnum.Payment.authenticateCard.toString()))
					{
						paymentConnectorObj.doCardPaymentProcess();
					}
					
					responseBean.setResponseBean(paymentResponseBean);
				}
			}
			
		} }catch (Exception e) {
			responseBean.setResponseStatus(ResponseStatus.Failed);
			responseBean.setErrorMsg("Problem In Getting Service Provider List For Payment Module");
			CallLog.error(15, logStr +"Excetion :"+e.getMessage());
			CallLog.printStackTrace(15, e);
		}
    	
	}
    

	/**
	 * Builds a ServiceConfigModel named Payment holding one supplier, whose gateway name, id and
	 * credentials depend on pgName compared ignoring case. Any other pgName still yields that one
	 * supplier, but with no name, id or credentials. Example: pgName "3GPaymobile" enters the
	 * first branch, gets six credentials and id 1, then the inner check renames it 3GPaymobile
	 * with id 3. A missing property, or a null pgName, throws inside the try. The catch logs it
	 * and returns the model without product name or supplier list, since those are set only after
	 * both branches.
	 */
	public static ServiceConfigModel setPaymentServiceConfigModel(PaymentRequest paymentBean) 
	{
		  ServiceConfigModel      serviceConfigModel = new ServiceConfigModel();
		  
		  
		  CallLog.info(15, " - PaymentUtil - : 31 : - setPaymentServiceConfigModel() STARTS :");
		  CallLog.info(15, " - PaymentUtil PgName - : :" + paymentBean.getPgName());
		  CallLog.info(15, " - PaymentUtil PgType - : :" + paymentBean.getPgType());
		  
		  try
		  {
			   List<SupplierConfigModal>  paymentConfigModelL = new ArrayList<SupplierConfigModal>();
			   List<CredentialConfigModel> credentialsL  = new ArrayList<CredentialConfigModel>();
			   // This first object becomes the 3GPay branch's first entry; every later entry gets
			   // a new object, because adding one instance repeatedly would leave all entries
			   // sharing its last name and value.
			   CredentialConfigModel 	   credentialsC  = new CredentialConfigModel();
			   SupplierConfigModal         supplierConfigModel = new SupplierConfigModal();
			   
			   if(paymentBean.getPgName().equalsIgnoreCase("3GPay") || paymentBean.getPgName().equalsIgnoreCase("3GPaymobile"))
				{
				  
				    // Every read goes through getProperty, so a missing or empty property aborts
				    // the whole method through its catch.
				    String merchantId          = getProperty("PayAfrica.merchantId");
				    String endPoint_URL        = getProperty("PayAfrica.PayURLCCARD");
				    String redirectURL         = getProperty("PayAfrica.redirectURL");
				    String service_type_flight = getProperty("PayAfrica.serviceType.flight");
				    String mobilePayment_URL   = getProperty("PayAfrica.PayURLMobilePayment");
					String payment_URL   	   = getProperty("PayAfrica.PaymentURLCCARD");
				    
				    CallLog.error(15, " - : merchantId = "+merchantId);
				    CallLog.error(15, " - : endPoint_URL = "+endPoint_URL);
				    CallLog.error(15, " - : redirectURL = "+redirectURL);
				    
					// Entries go in a fixed order: endpoint URL, mobile payment URL, companyId
					// (taken from the merchantId property), redirect URL, flight service type,
					// then payment URL.
					credentialsC.setCredentialName("endpoint_URL");
					credentialsC.setCredentialValue(endPoint_URL);
					credentialsL.add(credentialsC);

					credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("mobilePayment_URL");
					credentialsC.setCredentialValue(mobilePayment_URL);
					credentialsL.add(credentialsC);
					
				    credentialsC= new CredentialConfigModel();
				    credentialsC.setCredentialName("companyId");
				    credentialsC.setCredentialValue(merchantId);
					credentialsL.add(credentialsC);
					
					credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("redirectURL");
					credentialsC.setCredentialValue(redirectURL);
					credentialsL.add(credentialsC);

					credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("service_type_flight");
					credentialsC.setCredentialValue(service_type_flight);
					credentialsL.add(credentialsC);
				
					credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("payment_URL");
					credentialsC.setCredentialValue(payment_URL);
					credentialsL.add(credentialsC);
					
					supplierConfigModel.setPaymentGatewayName("3GPay");
					// Id 1 is the default for this branch; the check below overwrites both name
					// and id for the mobile variant, so it must stay after these two assignments.
					supplierConfigModel.setPaymentGatewayId(1);
				    
					if(paymentBean.getPgName().equalsIgnoreCase("3GPaymobile"))
					{
						supplierConfigModel.setPaymentGatewayName("3GPaymobile");
						supplierConfigModel.setPaymentGatewayId(3);
					}
					
				
				    supplierConfigModel.setCredential(credentialsL);
				}
			   
			   // A separate if rather than an else-if; pgName cannot equal both names, so at most
			   // one branch fills the supplier.
			   if(paymentBean.getPgName().equalsIgnoreCase("cybersource"))
				{
				  
				    String cybersource_wsdl         = getProperty("CyberSource.payment.WSDL");
				    CallLog.error(15, " - : cybersource_wsdl = "+cybersource_wsdl);
				    
				    String cybersource_api_userid    = getProperty("CyberSource.api.userId");
				    CallLog.error(15, " - : cybersource_api_userid = "+cybersource_api_userid);
				    
				    String cybersource_api_pwd    = getProperty("CyberSource.api.password");
				    String cybersource_merchantId    = getProperty("CyberSource.merchantId");
				    String cybersource_merchant_ref    = getProperty("CyberSource.merchant.reference.code");
				    
				    credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("cybersource_wsdl");
					credentialsC.setCredentialValue(cybersource_wsdl);
					credentialsL.add(credentialsC);
					
					credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("cybersource_api_userid");
					credentialsC.setCredentialValue(cybersource_api_userid);
					credentialsL.add(credentialsC);
					
					credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("cybersource_api_pwd");
					credentialsC.setCredentialValue(cybersource_api_pwd);
					credentialsL.add(credentialsC);

					credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("cybersource_merchantId");
					credentialsC.setCredentialValue(cybersource_merchantId);
					credentialsL.add(credentialsC);
					
					credentialsC= new CredentialConfigModel();
					credentialsC.setCredentialName("cybersource_merchant_ref");
					credentialsC.setCredentialValue(cybersource_merchant_ref);
					credentialsL.add(credentialsC);

					supplierConfigModel.setPaymentGatewayName("CyberSource");
					supplierConfigModel.setPaymentGatewayId(2);
				    supplierConfigModel.setCredential(credentialsL);
				}
			   
			    // Runs whatever pgName is, so when no exception occurred the returned model holds
			    // exactly one supplier.
			    paymentConfigModelL.add(supplierConfigModel);
		        serviceConfigModel.setProductName("Payment");
		        serviceConfigModel.setSupplier(paymentConfigModelL);
		        
		        CallLog.info(15, " - PaymentUtil - : 32 : - setPaymentServiceConfigModel() ENDS :");
			
		  }catch(Exception ex)
		  {
			  CallLog.error(15, " - : Exception inside setPaymentServiceConfigModel :: error cause : = "+ex);
			  CallLog.printStackTrace(15,ex);
		  }
		 
		  return serviceConfigModel;
	}
	
	// Reads a required resource bundle property; a missing or empty value is an error
	private static String getProperty(String propertyName) throws Exception
	{
		String propertyValue = null;
		// Throws NullPointerException when no PaymentUtil(String) instance exists yet, since
		// rbProperty is then null; setPaymentServiceConfigModel's catch absorbs this just as it
		// does a missing property.
		propertyValue = rbProperty.getProperty(propertyName);
		if(propertyValue == null || propertyValue.equals(""))
		{
			String errorMessage = "IN ResourceBundle.properties FILE  PARAM NAME " + propertyName + " NOT AVAILABLE OR EMPTY";
			throw new Exception(errorMessage);
		}
		return propertyValue;
	}

	/**
	 * Payment handling takes no earlier response into account; this entry point returns null on
	 * every call.
	 */
	@Override
	public ServiceResponseBean resolveProduct_MethodUsingModelPreviousResponse(
			ServiceRequestBean serviceRequestBean,
			AbstractResponseBean earlierResponseBean) {
		return null;
	}
}
