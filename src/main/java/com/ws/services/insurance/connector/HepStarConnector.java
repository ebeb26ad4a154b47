/*
 * Connects the insurance service operations to a supplier over REST. Most operations follow the
 * same steps: refresh a credentials map from the supplier configuration, continue only when the
 * service_type credential is Rest, build a request through HepStarUtil, send it with
 * RESTCommunicator to the URL credential for that operation, and let HepStarUtil parse the reply
 * into the response bean. The request and response beans come from the three-argument constructor
 * and are cast to the types each operation needs, so the caller must pair the bean types with the
 * method it calls. Each operation catches and logs any exception instead of throwing it. Policy
 * issue has the most steps: a travel request goes first, and when more than one product id is
 * requested a gadget request follows and its result is merged with the travel one.
 */
package com.ws.services.insurance.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.insurance.base.InsuranceService;
import com.ws.services.insurance.bean.policy.PolicyAmendRequestBean;
import com.ws.services.insurance.bean.policy.PolicyAmendResponseBean;
import com.ws.services.insurance.bean.policy.PolicyCancelRequestBean;
import com.ws.services.insurance.bean.policy.PolicyCancelResponseBean;
import com.ws.services.insurance.bean.policy.PolicyIssueRequestBean;
import com.ws.services.insurance.bean.policy.PolicyIssueResponseBean;
import com.ws.services.insurance.bean.policy.PolicyResendRequestBean;
import com.ws.services.insurance.bean.policy.PolicyResendResponseBean;
import com.ws.services.insurance.bean.product.ProductDeatilsRequestBean;
import com.ws.services.insurance.bean.product.ProductDetailsResponseBean;
import com.ws.services.insurance.bean.product.ProductFamilyPriceResponseBean;
import com.ws.services.insurance.bean.product.ProductPriceRequestBean;
import com.ws.services.insurance.bean.product.ProductResponseBean;
import com.ws.services.insurance.connector.util.HepStarUtil;
import com.ws.services.util.CallLog;

import java.util.HashMap;
import java.util.List;

import org.dom4j.Element;

/**
 * One instance serves one supplier configuration; the credentials map, helper and bean fields are
 * shared by every call made on it.
 */
public class HepStarConnector implements InsuranceService
		{
	
		/**
		 * Prefix for every log line; each method appends its own bracketed name to it.
		 */
		public String className = "[HepStarConnector]";
		
		/** The abstract request bean. */
		protected AbstractRequestBean abstractRequestBean;
		/** The abstract response bean. */
		protected AbstractResponseBean abstractResponseBean;
		Element insuranceElement;
		private SupplierConfigModal supplierConfigModal;
		/**
		 * One helper per connector builds every request and parses every reply.
		 */
		HepStarUtil hepStarUtil = new HepStarUtil();
		
		/**
		 * Read only by getPolicyScheduleDownloadOld, as the policy number appended to download_URL
		 * and as the save location.
		 */
		private String policy;
		private String location;

		/**
		 * Keyed by credential name. The methods read service_type, Products_URL, Priced_URL,
		 * PolicyIssue_URL, PolicyCancel_URL, PolicyAmend_URL, PolicyResend_URL, download_URL and
		 * Currency, plus the two currency entries added after the loop. Each refill overwrites
		 * entries but never removes any.
		 */
		private HashMap<String, String> hepStarCredentials = new HashMap<String, String>();
		/**
		 * Compared case-insensitively against service_type, so "rest" and "REST" both match; any
		 * other value makes an operation send nothing.
		 */
		private final static String REST = "Rest";
		private static final String SERVICE_TYPE = "service_type";
		private static final String PRICED_URL = "Priced_URL";

		/**
		 * Leaves the credentials map empty. The operations fill it themselves, except
		 * getPolicyScheduleDownload(String, String), which reads it as it stands.
		 */
		public HepStarConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {
			this.supplierConfigModal = supplierConfigModal;
			this.abstractRequestBean = abstractRequestBean;
			this.abstractResponseBean = abstractResponseBean;
		}
		
		/**
		 * Loads the credentials at once but leaves both beans null. The two schedule download
		 * methods use neither bean.
		 */
		public HepStarConnector(SupplierConfigModal supplierConfigModal){
			this.supplierConfigModal = supplierConfigModal;
			populateAllCredentials(supplierConfigModal);
		}
		
		/**
		 * Puts all credentials of the supplier configuration, plus its currency conversion settings, into the credentials map.
		 *
		 * @param supplierConfigModal
		 */
		public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
			// When two credentials share a name, the last one in the list wins.
			List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
			for (int i = 0; i < credentialsL.size(); i++) {
				CredentialConfigModel credModel = credentialsL.get(i);
				hepStarCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
			}
			// These two entries are written after the loop, so they replace any credential of the
			// same name. Both are stored as text: true becomes "true" and a rate of 1.25 becomes
			// "1.25". The pricing methods parse them back.
			hepStarCredentials.put("currencyRateFound", String.valueOf(supplierConfigModal.isCurrencyRateFound()));
			hepStarCredentials.put("currencyConversionRate", String.valueOf(supplierConfigModal.getCurrencyConversionRate()));
			// Only the credential names reach the log, not their values.
			CallLog.info(12, "hepStarCredentials :" + hepStarCredentials.keySet());
		}
	
	
		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getProductSearchResult()
		 */
		@Override
		public void getProductSearchResult() {
			String logStr = className + "[getProductSearchResult]";
			try {

				// The map is refilled on every call, so a changed supplier configuration is picked
				// up. If service_type is absent, the check below throws a NullPointerException,
				// the catch logs it, and nothing is sent.
				populateAllCredentials(supplierConfigModal);
				// This cast throws ClassCastException if the connector was built with another
				// response type; that also ends in the catch.
				ProductResponseBean productResponseBean = (ProductResponseBean) abstractResponseBean;

				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get("Products_URL");
					// The search request is built from the credentials alone; no request bean is
					// read.
					String requestXML = hepStarUtil.requestData(hepStarCredentials);
					RESTCommunicator restCommunicator = new RESTCommunicator();
					// The request is logged before it is sent; the search reply is not logged.
					CallLog.info(12,logStr + "Request xml--(getProductSearchResult)-->>>>>>>>>\n" + requestXML);
					String productSearchResponse = restCommunicator.handleRequestHttp(endpointUrl, requestXML);

					// A null or empty reply leaves the response bean as the caller gave it.
					if (productSearchResponse != null && (!"".equals(productSearchResponse))) {

						// Only the local variable is reassigned. The caller's bean holds the
						// result only through what the parser does to the object it is passed.
						productResponseBean = hepStarUtil.parseProductSearchResponse(productSearchResponse, productResponseBean);
					}

				}

			} catch (Exception e) {
				// Only the exception's text is logged here; the other operations also print the
				// stack trace.
				CallLog.info(12,logStr + "Error while parsing insurance response :(getProductSearchResult): error cause = :" + e);

			}
		}

		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getProductsPricedResult()
		 */
		@Override
		public void getProductsPricedResult() {
			String logStr = className + "[getProductsPricedResult]";
			try {

				populateAllCredentials(supplierConfigModal);
				CallLog.info(12,logStr+"===============================================" +hepStarCredentials.get(SERVICE_TYPE));
				ProductPriceRequestBean requestBean = (ProductPriceRequestBean) abstractRequestBean;
				ProductFamilyPriceResponseBean responseBean = (ProductFamilyPriceResponseBean) abstractResponseBean;
				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					// Pricing, family pricing, cross-sell pricing and product details all send to
					// the Priced_URL credential.
					String endpointUrl = hepStarCredentials.get(PRICED_URL);
					String requestXML = null,responseXML=null;
					requestXML = hepStarUtil.prepareInsurancePriceRequest(hepStarCredentials, requestBean);
				
					CallLog.info(12,logStr+ "============================================================================================");
					CallLog.logXml(12,"Search_Request ", requestXML,"");
					CallLog.info(12,logStr+ "============================================================================================");
					
					RESTCommunicator restCommunicator = new RESTCommunicator();
					responseXML = restCommunicator.handleRequestHttp(endpointUrl, requestXML);
			
					// These values are read only after the reply arrives. A missing Currency
					// credential throws here, which skips both parsing and the response logging
					// below.
					int pccId = supplierConfigModal.getPccId();					
					boolean currencyRateFound = Boolean.parseBoolean(hepStarCredentials.get("currencyRateFound").toString());
					double currencyConversionRate = Double.parseDouble(hepStarCredentials.get("currencyConversionRate").toString());
					String supplierCurrency = hepStarCredentials.get("Currency").toString();
					String agencyCurrency = requestBean.getCurrency();
				
						if (responseXML != null && (!"".equals(responseXML))) {
							// 1: error response, 2: timeout, otherwise a priced response
							if(hepStarUtil.isTimeOutErrorResponseCode(responseXML)==1){
								responseBean = hepStarUtil.parseProductPriceErrorResponse(responseXML, responseBean);							}
							else if(hepStarUtil.isTimeOutErrorResponseCode(responseXML)==2){
								responseBean = hepStarUtil.parseTimeOutErrorMsgProductPrice( responseBean);
							}
							else
							responseBean = hepStarUtil.parseFamilyProductPriceResponse(responseXML, responseBean, pccId, currencyRateFound, currencyConversionRate, supplierCurrency, agencyCurrency);

						}
		
					CallLog.info(12,logStr + "Response xml--------=========================================================================================================");
					CallLog.info(12,logStr +"=========================================================================================================");
					CallLog.info(12,logStr + "Response xml---------(getProductsPricedResult getfProduct size)---");
					// The parsed bean is logged here, not the raw reply, so the log shows what the
					// parser produced.
					CallLog.logXml(12, "Search_Response ", responseBean, "");
					
					CallLog.info(12,logStr +"Response xml--------(getProductsPricedResult Error Msg)---");
					CallLog.info(12,logStr +responseBean.getErrorResponseMsg() );
			
					CallLog.info(12,logStr +"=========================================================================================================");
				}
			} catch (Exception e) {
				CallLog.info(12, "Error while parsing insurance getProductsPricedResult :: error cause = :" + e);
				CallLog.printStackTrace(12, e);
			}
		}

		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getFamilyProductsPricedResult()
		 */
		@Override
		public void getFamilyProductsPricedResult() {
			String logStr = className + "[getFamilyProductsPricedResult]";
			try {

				populateAllCredentials(supplierConfigModal);
				ProductPriceRequestBean requestBean = (ProductPriceRequestBean) abstractRequestBean;
				ProductFamilyPriceResponseBean responseBean = (ProductFamilyPriceResponseBean) abstractResponseBean;
				int pccId = supplierConfigModal.getPccId();
				
				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get(PRICED_URL);
					String requestXML = null,responseXML=null;
					requestXML = hepStarUtil.prepareInsurancePriceRequest(hepStarCredentials, requestBean);
					
					CallLog.info(12,logStr + "=====....=======================================================================================");
					CallLog.logXml(12,"Search_Request ", requestXML,"");
					CallLog.info(12,logStr + "============================================================================================");
				
					RESTCommunicator restCommunicator = new RESTCommunicator();
				
					responseXML = restCommunicator.handleRequestHttp(endpointUrl, requestXML);
					
					// A missing map entry throws NullPointerException here, before the reply is
					// looked at, and the caller's bean stays untouched.
					boolean currencyRateFound = Boolean.parseBoolean(hepStarCredentials.get("currencyRateFound").toString());
					double currencyConversionRate = Double.parseDouble(hepStarCredentials.get("currencyConversionRate").toString());
					String supplierCurrency = hepStarCredentials.get("Currency").toString();
					String agencyCurrency = requestBean.getCurrency();
					
					// Unlike getProductsPricedResult, the reply is not tested for null or empty
					// first. Whatever handleRequestHttp returns goes straight to
					// isErrorResponseCode, and a reply that is not flagged is parsed as a priced
					// result.
					if (!hepStarUtil.isErrorResponseCode(responseXML)) {					
						responseBean = hepStarUtil.parseFamilyProductPriceResponse(responseXML, responseBean, pccId, currencyRateFound, currencyConversionRate, supplierCurrency, agencyCurrency);
					}
					else {
						responseBean = hepStarUtil.parseProductPriceErrorResponse(responseXML, responseBean);
					}
	
					CallLog.info(12,logStr + "============================================================================================");
					CallLog.logXml(12,"Search_Response ", responseBean,"");
					CallLog.info(12,logStr +"============================================================================================");
				}
			} catch (Exception e) {
				CallLog.info(12,logStr + "Error while parsing insurance response :: error cause = :" + e);
				CallLog.printStackTrace(12, e);
			}
		}	

		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getProductPricedCrosseSellResult()
		 */
		@Override
		public void getProductPricedCrosseSellResult() {
			String logStr = className + "[getProductPricedCrosseSellResult]";
			try {

				populateAllCredentials(supplierConfigModal);
				ProductPriceRequestBean requestBean = (ProductPriceRequestBean) abstractRequestBean;
				ProductFamilyPriceResponseBean responseBean = (ProductFamilyPriceResponseBean) abstractResponseBean;
				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get(PRICED_URL);
					// This builds the same request as ordinary pricing. The cross-sell method
					// differs only in how it logs and handles the reply.
					String requestXML = hepStarUtil.prepareInsurancePriceRequest(hepStarCredentials, requestBean);
					CallLog.info(12,logStr + "============================================================================================");
					CallLog.info(12,logStr + "Request xml---(getProductPricedCrosseSellResult)--\n" + requestXML);
					CallLog.info(12,logStr + "============================================================================================");
					RESTCommunicator restCommunicator = new RESTCommunicator();
					String responseXML = restCommunicator.handleRequestHttp(endpointUrl, requestXML);
			
					int pccId = supplierConfigModal.getPccId();
					 boolean currencyRateFound = Boolean.parseBoolean(hepStarCredentials.get("currencyRateFound").toString());
						double currencyConversionRate = Double.parseDouble(hepStarCredentials.get("currencyConversionRate").toString());
						String supplierCurrency = hepStarCredentials.get("Currency").toString();
						String agencyCurrency = requestBean.getCurrency();
					
					if (!hepStarUtil.isErrorResponseCode(responseXML)) {					
						responseBean = hepStarUtil.parseFamilyProductPriceResponse(responseXML, responseBean, pccId, currencyRateFound, currencyConversionRate, supplierCurrency, agencyCurrency);					}
					else {
						responseBean = hepStarUtil.parseProductPriceErrorResponse(responseXML, responseBean);
					}
					CallLog.info(12,logStr+ "============================================================================================");
			
					// Logs the product count from the parsed package, or 0 when there is no
					// package or it holds no products.
					CallLog.info(12,logStr +"Response xml-----(getProductPricedCrosseSellResult getfProduct size)---\n" + (responseBean.getFfackage()!= null && responseBean.getFfackage().getfProduct().size()>0 ? responseBean.getFfackage().getfProduct().size():0));
					CallLog.info(12,logStr +"Response xml-----(getProductPricedCrosseSellResult Error Msg)---\n" +responseBean.getErrorResponseMsg() );
					CallLog.info(12, "Response xml---()--\n" + responseXML);
					CallLog.info(12,logStr +"============================================================================================");
				}
			} catch (Exception e) {
				CallLog.info(12,logStr + "Error while parsing insurance response :: error cause = :" + e);
				CallLog.printStackTrace(12, e);
			}
		}

		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getProductResult()
		 */
		@Override
		public void getProductResult() {
			String logStr = className + "[getProductResult]";
			try {

				populateAllCredentials(supplierConfigModal);
				ProductDeatilsRequestBean requestBean = (ProductDeatilsRequestBean) abstractRequestBean;
				ProductDetailsResponseBean responseBean = (ProductDetailsResponseBean) abstractResponseBean;
				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get(PRICED_URL);
					// Product details build their request from the details request bean, unlike
					// the pricing methods.
					String requestXML = hepStarUtil.prepareInsuranceProductRequest(hepStarCredentials, requestBean);
					
					CallLog.info(12,logStr + "Request xml---(getProductResult)--\n" + requestXML);
					RESTCommunicator restCommunicator = new RESTCommunicator();
					String responseXML = restCommunicator.handleRequestHttp(endpointUrl, requestXML);
				
					if (responseXML != null && (!"".equals(responseXML))) {
						// The reply is parsed with no error-code check, unlike pricing, cancel and
						// amend.
						responseBean = hepStarUtil.parseProductDetails(responseXML, responseBean);
					}
				}
			} catch (Exception e) {
				CallLog.info(12,logStr + "Error while parsing insurance response :: error cause = :" + e);
				CallLog.printStackTrace(12, e);
			}
		}
		
		/**
		 * ==========================================================================================================================================
		 * Policy Issue
		 * ==========================================================================================================================================
		 */

		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getPolicyIssueResult()
		 */
		@Override
		public void getPolicyIssueResult() {
			String logStr = className + "[getPolicyIssueResult]";
			try {

				populateAllCredentials(supplierConfigModal);

				PolicyIssueRequestBean requestBean = (PolicyIssueRequestBean) abstractRequestBean;
				PolicyIssueResponseBean responseBean = (PolicyIssueResponseBean) abstractResponseBean;

				// Separate beans take the travel and gadget replies, so neither parse overwrites
				// the other before both are merged into the caller's bean.
				PolicyIssueResponseBean responseBeanGadget = new PolicyIssueResponseBean();
				PolicyIssueResponseBean responseBeanTravel = new PolicyIssueResponseBean();
				String requestXMLGadget="";
				String responseXMLGadget="";
				
				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get("PolicyIssue_URL");

					// 0 issues the travel policy, 1 the gadget policy
					String requestXML = hepStarUtil.preparePolicyIssueRequest1(hepStarCredentials, requestBean, 0);

					CallLog.logXml(12,"Issue Request_Travel Insurance ", requestXML,"");
					RESTCommunicator restCommunicator = new RESTCommunicator();
					String responseXML = restCommunicator.handleRequestHttp(endpointUrl, requestXML);
			
					// A null or empty travel reply skips all issue handling: the caller's bean is
					// unchanged and no gadget request is sent.
					if (responseXML != null && (!"".equals(responseXML))) {
						responseBeanTravel = hepStarUtil.parseProductIssueResponse(responseXML, responseBeanTravel);
						CallLog.logXml(12,"Issue Response_Travel Insurance ", responseXML,"");
						// The issued travel policies reach the caller's bean even if the gadget
						// request below fails.
						responseBean.setErrorResponseMsg(responseBeanTravel.getErrorResponseMsg());
						responseBean.setPolicies(responseBeanTravel.getPolicies());
						
						CallLog.info(12,"Travel Policy Size:::: ");
						// Logs the number of travel policies, or 0 when the list is null.
						if (responseBeanTravel.getPolicies()!= null) 
							CallLog.info(12,responseBeanTravel.getPolicies().size());
						else
							CallLog.info(12,0);

						// Full success path: the travel reply has no error message, lists at least
						// one policy, and the request holds more than one product id. For example,
						// two product ids and a travel reply with three policies and no error take
						// this branch. A single product id falls to the final else whatever the
						// reply holds.
						if(responseBeanTravel!=null && responseBeanTravel.getErrorResponseMsg()==null&& responseBeanTravel.getPolicies()!= null && !responseBeanTravel.getPolicies().isEmpty() && requestBean.getProductId().size()>1){

							CallLog.info(12,logStr + "============================================================================================");
							CallLog.info(12,logStr+" Travel Policy for all the passengers have been issued successfully.");
							CallLog.info(12,logStr + "============================================================================================");

							// The gadget request is built from the same request bean and sent to
							// the same PolicyIssue_URL.
							requestXMLGadget = hepStarUtil.preparePolicyIssueRequest1(hepStarCredentials, requestBean, 1);
							CallLog.logXml(12,"Issue Request_Gadget Insurance ",requestXMLGadget,"");
							 responseXMLGadget = restCommunicator.handleRequestHttp(endpointUrl, requestXMLGadget);

							if (responseXMLGadget != null && (!"".equals(responseXMLGadget))) {
								responseBeanGadget = hepStarUtil.parseProductIssueResponse(responseXMLGadget, responseBeanGadget);
								
								// The bean returned by mergeIssueResponse from the travel and
								// gadget results becomes the local response bean.
								responseBean = hepStarUtil.mergeIssueResponse(responseBeanTravel, responseBeanGadget, responseBean);
							}
							else {
								// With no gadget reply, the caller's bean keeps the travel
								// policies and the travel error message set above.
								responseBean.setPolicies(responseBeanTravel.getPolicies());
							}

						}
						else if(responseBeanTravel!=null && responseBeanTravel.getErrorResponseMsg()!=null && responseBeanTravel.getPolicies()!= null && !responseBeanTravel.getPolicies().isEmpty() && requestBean.getProductId().size()>1){

							// Partial path: the travel reply carries an error message but still
							// lists policies. The request bean is rebuilt from the travel result
							// before the gadget request is built, and requestBean now refers to
							// the rebuilt bean.
							CallLog.info(12,logStr+ " Travel Policy partially issued."); 
							requestBean = hepStarUtil.prepareCustomizedIssueRequestForGadget(responseBeanTravel, requestBean);
							CallLog.logXml(12,"Issue Request_Gadget Insurance_Partial Passenger",requestXMLGadget,"");
							requestXMLGadget = hepStarUtil.preparePolicyIssueRequest1(hepStarCredentials, requestBean, 1);
							 responseXMLGadget = restCommunicator.handleRequestHttp(endpointUrl, requestXMLGadget);

							if (responseXMLGadget != null && (!"".equals(responseXMLGadget))) {
								responseBeanGadget = hepStarUtil.parseProductIssueResponse(responseXMLGadget, responseBeanGadget);
								
								responseBean = hepStarUtil.mergeIssueResponse(responseBeanTravel, responseBeanGadget, responseBean);
							}
							else {
								responseBean.setPolicies(responseBeanTravel.getPolicies());
							}

						}
						
						else {
							// Reached with a single product id, or when the travel reply holds no
							// policies. The caller gets the travel result alone and no gadget
							// request is sent.
							responseBean.setErrorResponseMsg(responseBeanTravel.getErrorResponseMsg());
							responseBean.setPolicies(responseBeanTravel.getPolicies());
						}
					}

					CallLog.info(12,logStr +"============================================================================================");
					CallLog.logXml(12, "Issue Response_Gadget Insurance ",responseXML,"");
					CallLog.info(12,logStr +"Response xml-----(getPolicyIssueResult Error Msg)---"+responseBeanTravel.getErrorResponseMsg() );
					CallLog.info(12,logStr +"============================================================================================");					
				}
			} catch (Exception e) {
				CallLog.info(12,logStr+ "Error while parsing policy----(getPolicyIssueResult)--error cause =" + e);
				CallLog.printStackTrace(12, e);
			}
		}

		/**
		 * ==========================================================================================================================================
		 * Policy Cancel
		 * ==========================================================================================================================================
		 */

		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getPolicyCancelResult()
		 */
		@Override
		public void getPolicyCancelResult() {
			String logStr = className + "[getPolicyCancelResult]";
			try {

				populateAllCredentials(supplierConfigModal);
				PolicyCancelRequestBean requestBean = (PolicyCancelRequestBean) abstractRequestBean;
				PolicyCancelResponseBean responseBean = (PolicyCancelResponseBean) abstractResponseBean;
				
				// As in every operation here, a service type other than Rest leaves the cancel
				// response bean untouched.
				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get("PolicyCancel_URL");

					String requestXML = hepStarUtil.preparePolicyCancelRequest(hepStarCredentials, requestBean);
					CallLog.info(12,logStr +"Request xml---()--\n" + requestXML);
					RESTCommunicator restCommunicator = new RESTCommunicator();
				
					String responseXML = restCommunicator.handleRequestHttp(endpointUrl, requestXML);
					CallLog.info(12,logStr +"Response xml==---()--\n" + responseXML);
					 
					if (responseXML != null && (!"".equals(responseXML))) {
						// isErrorResponseCode decides which parser fills the bean: the cancel
						// result parser or the cancel error parser.
						if (!hepStarUtil.isErrorResponseCode(responseXML))
							responseBean = hepStarUtil.parseProductCancelResponse(responseXML, responseBean);
						else
							responseBean = hepStarUtil.parseProductCancelErrorResponse(responseXML, responseBean);
					}

				}
			} catch (Exception e) {
				CallLog.info(12,logStr +"Error while parsing Insurance cancel response :: error cause =-\n" + e);
				CallLog.printStackTrace(12, e);
			}
		}

		/**
		 * ==========================================================================================================================================
		 * Policy Amend
		 * ==========================================================================================================================================
		 */

		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getPolicyAmendResult()
		 */
		@Override
		public void getPolicyAmendResult() {
			String logStr = className + "[getPolicyAmendResult]";
			try {

				populateAllCredentials(supplierConfigModal);
				
				PolicyAmendRequestBean requestBean = (PolicyAmendRequestBean) abstractRequestBean;
				PolicyAmendResponseBean responseBean = (PolicyAmendResponseBean) abstractResponseBean;

				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get("PolicyAmend_URL");
					
					String requestXML = hepStarUtil.preparePolicyAmendRequest(hepStarCredentials, requestBean);
					RESTCommunicator restCommunicator = new RESTCommunicator();
					String responseXML = restCommunicator.handleRequestHttp(endpointUrl, requestXML);
					
					// Logged after sending, with card data masked. The regex keeps the opening tag
					// and replaces the text up to the next '<', so
					// <CardNumber>4111111111111111</CardNumber> is logged as
					// <CardNumber>****</CardNumber>. The unmasked text is what was sent.
					CallLog.info(12,logStr +"requestXML xml---()--\n" + requestXML.replaceAll("(<CardNumber>|<CardVerificationCode>)[^<]*", "$1****"));
					
					if (responseXML != null && (!"".equals(responseXML))) {
						// Same split as cancel: a reply flagged by isErrorResponseCode goes to the
						// amend error parser.
						if (!hepStarUtil.isErrorResponseCode(responseXML))
							responseBean = hepStarUtil.parseProductAmendResponse(responseXML, responseBean);
						else
							responseBean = hepStarUtil.parseProductAmendErrorResponse(responseXML, responseBean);
					}
					
				}
			} catch (Exception e) {
				CallLog.info(12,logStr +"Error while parsing flight response :: error cause = " + e);
				CallLog.printStackTrace(12, e);
			}

		}
		/**
		 * ==========================================================================================================================================
		 * Policy Resend
		 * ==========================================================================================================================================
		 */

		/*
		 * (non-Javadoc)
		 * @see com.ws.services.insurance.base.InsuranceService#getPolicyResendResult()
		 */
		@Override
		public void getPolicyResendResult() {
			String logStr = className + "[getPolicyResendResult]";
			try {

				populateAllCredentials(supplierConfigModal);
			
				PolicyResendRequestBean requestBean = (PolicyResendRequestBean) abstractRequestBean;
				
				PolicyResendResponseBean responseBean = (PolicyResendResponseBean) abstractResponseBean;

				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get("PolicyResend_URL");
					String requestXML = hepStarUtil.preparePolicyResendRequest(hepStarCredentials,requestBean);
					// The policy number is appended to PolicyResend_URL with no separator, so the
					// credential must end exactly where the number begins. An endpoint ending in
					// resend/ with number P1 gives resend/P1.
					String policyNumber = hepStarUtil.getPolicyNumberResendRequest(requestBean);
					String policyUrl = endpointUrl + policyNumber;
					
					CallLog.info(12,logStr + "Policy Amend endpoint url----" + policyUrl + "Request xml-------\n"+ requestXML);
					RESTCommunicator restCommunicator = new RESTCommunicator();
					// The request body is still sent, together with the policy-specific URL.
					String responseXML = restCommunicator.handleRequestHttp(policyUrl, requestXML);

					CallLog.info(12,logStr +"-----------Response xml--------\n" + responseXML);

					if (responseXML != null && (!"".equals(responseXML))) {
						// The reply goes to convertJSONIntoObject with no error-code check first.
						responseBean = hepStarUtil.convertJSONIntoObject(responseXML, responseBean);
					}					
				}
			} catch (Exception e) {
				CallLog.info(12,logStr +"Error while parsing flight response :: error cause = " + e);
				CallLog.printStackTrace(12, e);
			}

		}		

		/**
		 * ==========================================================================================================================================
		 * Policy schedule download
		 * ==========================================================================================================================================
		 */

		/*
		 * Downloads the schedule of the stored policy into the stored location.
		 */
		public void getPolicyScheduleDownloadOld() {
			String logStr = className + "[getPolicyScheduleDownload]";
			try {

				populateAllCredentials(supplierConfigModal);
			
				boolean pdfSaved = false;

				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get("download_URL");
			
					// The download sends the same credentials-only request body as the product
					// search.
					String requestXML = hepStarUtil.requestData(hepStarCredentials);
					RESTCommunicator restCommunicator = new RESTCommunicator();
					// This variable holds the full URL: download_URL followed by the policy field.
					String policyNumber = endpointUrl + policy;
				
					CallLog.info(12,logStr + "Policy getPolicyScheduleDownload endpoint url----" + policyNumber);

					// The outcome stays in this local flag, and the void return passes nothing
					// back to the caller.
					pdfSaved = restCommunicator.handleDownloadPdfFromResponse(policyNumber, requestXML, location, policy);
				}

			} catch (Exception e) {
				CallLog.info(12,logStr + "Error while getPolicyScheduleDownload Insurance:: error cause = " + e);
				CallLog.printStackTrace(12, e);
			}
		}

		/**
		 * Does not refill the credentials map, so the single-argument constructor or an earlier
		 * operation on this instance must have filled it. On an empty map, the service type lookup
		 * throws, the catch logs it, and false is returned.
		 */
		@Override
		public boolean getPolicyScheduleDownload(String policyNumber, String fileLocation) {
			String logStr = className + "[getPolicyScheduleDownload]";
			boolean pdfSaved = false;
			try {
				if (hepStarCredentials.get(SERVICE_TYPE).equalsIgnoreCase(REST)) {

					String endpointUrl = hepStarCredentials.get("download_URL");
					String requestXML = hepStarUtil.requestData(hepStarCredentials);
					RESTCommunicator restCommunicator = new RESTCommunicator();
					// The URL is download_URL with the policy number appended. The file goes to
					// fileLocation, and the policy number is passed to the download as well.
					String url = endpointUrl + policyNumber;
					CallLog.info(12,logStr + "Policy getPolicyScheduleDownload endpoint url----" + policyNumber);
					pdfSaved = restCommunicator.handleDownloadPdfFromResponse(url, requestXML, fileLocation, policyNumber);
				}
			} catch (Exception e) {
				CallLog.info(12,logStr + "Error while getPolicyScheduleDownload Insurance:: error cause = " + e);
				CallLog.printStackTrace(12, e);
			}
			// False when the service type is not Rest, when any step throws, or when the download
			// reports that nothing was saved.
			return pdfSaved;
		}

	}
