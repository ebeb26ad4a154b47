/*
 * Builds XML request strings for a travel insurance service and turns its XML responses into the
 * insurance beans. Request builders append tags to a StringBuilder and place an authentication
 * block from a credentials map first. They pass bean values through xmlEscape, and some of them
 * catch failures and return whatever text was built. The XML parsers load the response with
 * ParamMappingUtil.parseXML, select nodes by absolute XPath from the Response root, and copy
 * element text into new beans, which they set on the caller's bean and return. Status helpers read
 * Status/Code and treat anything above 201 as an error. getErrorMsg and getTimeOutErrorMsg build
 * the ErrorResponseMsg that the error parsers store, and the last helpers filter an issue request
 * and merge two issue responses.
 */
package com.ws.services.insurance.connector.util;

import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.insurance.bean.policy.AccountTransaction;
import com.ws.services.insurance.bean.policy.Billing;
import com.ws.services.insurance.bean.policy.ContactInformation;
import com.ws.services.insurance.bean.policy.ConvertedPricing;
import com.ws.services.insurance.bean.policy.CoverCountry;
import com.ws.services.insurance.bean.policy.CoverInformation;
import com.ws.services.insurance.bean.policy.DoenloadResponseSuccess;
import com.ws.services.insurance.bean.policy.ErrorResponseMsg;
import com.ws.services.insurance.bean.policy.FlightInformation;
import com.ws.services.insurance.bean.policy.Insured;
import com.ws.services.insurance.bean.policy.Payment;
import com.ws.services.insurance.bean.policy.Phone;
import com.ws.services.insurance.bean.policy.Policy;
import com.ws.services.insurance.bean.policy.PolicyAmendRequestBean;
import com.ws.services.insurance.bean.policy.PolicyAmendResponseBean;
import com.ws.services.insurance.bean.policy.PolicyCancelRequestBean;
import com.ws.services.insurance.bean.policy.PolicyCancelResponseBean;
import com.ws.services.insurance.bean.policy.PolicyInformation;
import com.ws.services.insurance.bean.policy.PolicyIssueRequestBean;
import com.ws.services.insurance.bean.policy.PolicyIssueResponseBean;
import com.ws.services.insurance.bean.policy.PolicyResendRequestBean;
import com.ws.services.insurance.bean.policy.PolicyResendResponseBean;
import com.ws.services.insurance.bean.policy.PolicyScheduleDownload;
import com.ws.services.insurance.bean.policy.TravelInformation;
import com.ws.services.insurance.bean.product.Address;
import com.ws.services.insurance.bean.product.Contact;
import com.ws.services.insurance.bean.product.Criteria;
import com.ws.services.insurance.bean.product.FBasePrice;
import com.ws.services.insurance.bean.product.FCriteriasConnectedInsured;
import com.ws.services.insurance.bean.product.FDetails;
import com.ws.services.insurance.bean.product.FInPathContent;
import com.ws.services.insurance.bean.product.FLinkedProducts;
import com.ws.services.insurance.bean.product.FPackage;
import com.ws.services.insurance.bean.product.FPriceDetailsBanded;
import com.ws.services.insurance.bean.product.FPriceDetailsConnectedInsured;
import com.ws.services.insurance.bean.product.FProduct;
import com.ws.services.insurance.bean.product.Insurance;
import com.ws.services.insurance.bean.product.InsuredPriceDetail;
import com.ws.services.insurance.bean.product.Insurer;
import com.ws.services.insurance.bean.product.Personalisation;
import com.ws.services.insurance.bean.product.PriceDetail;
import com.ws.services.insurance.bean.product.PriceDetailPaxWise;
import com.ws.services.insurance.bean.product.Product;
import com.ws.services.insurance.bean.product.ProductCover;
import com.ws.services.insurance.bean.product.ProductCoverCatergory;
import com.ws.services.insurance.bean.product.ProductDeatilsRequestBean;
import com.ws.services.insurance.bean.product.ProductDetailsResponseBean;
import com.ws.services.insurance.bean.product.ProductFamilyPriceResponseBean;
import com.ws.services.insurance.bean.product.ProductPriceRequestBean;
import com.ws.services.insurance.bean.product.ProductPriceResponseBean;
import com.ws.services.insurance.bean.product.ProductResponseBean;
import com.ws.services.insurance.bean.product.VehicleHireExcess;
import com.ws.services.util.CallLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * The only field is the log prefix, which is never changed after construction. Each method works
 * on its arguments and locals alone, so calls do not affect one another through the instance.
 */
public class HepStarUtil {
	/**
	 * Log prefix. Methods add their own bracketed name after it to form the start of their log
	 * lines.
	 */
	String className = "[HepStarUtil]";

	/**
	 * Turns any value into text with String.valueOf, so a null value becomes the four letters
	 * null. It then replaces the five XML special characters with entity references, so the result
	 * can sit inside element text or a double-quoted attribute. For example, A & "B" <C> becomes A
	 * &amp; &quot;B&quot; &lt;C&gt;. Numbers and other objects are escaped through their toString
	 * text.
	 */
	private static String xmlEscape(Object value) {
		String text = String.valueOf(value);
		// Sized to the input length as a starting capacity; the builder grows when entities make
		// the output longer.
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	/**
	 * Builds a bare Request holding only Username and Password from the map, without a declaration
	 * or request parameters. HashMap.get gives null for a missing key, and StringBuilder writes
	 * that as the text null. If the map itself is null, the exception is logged through CallLog
	 * and the text built before the failure is returned, which is an unclosed fragment.
	 */
	public String requestData(HashMap<String,String> hepStarCredentials){
		String logStr = className+"[requestData]";
		StringBuilder request = new StringBuilder("");
		try {
			request.append("<Request>");
			   request.append("<Authentication>");
			   request.append("<Username>").append(hepStarCredentials.get("Username"));
			   request.append("</Username>");
			   request.append("<Password>").append(hepStarCredentials.get("Password"));
			   request.append("</Password>");
			   request.append("</Authentication>");
			   request.append("</Request>");
			
		} catch (Exception e) {
			CallLog.info(12,logStr+"Error while creating request data :: error cause =  :"+e);
		}
		
		return request.toString();
	}
	
	/**
	 * Writes Username, Password, Channel and Locale from the map and omits Currency. It returns a
	 * fragment, not a document. The price request builders and preparePolicyIssueRequest1 use this
	 * variant. A failure is printed to standard output and the partial fragment is returned.
	 */
	public String prepareAuthenticationXML1(HashMap<String, String> hepStarCredentials,String currency) {
		String logStr = className+"[prepareAuthenticationXML]";
		StringBuilder authRequest = new StringBuilder("");
		try {
			authRequest.append("<Authentication>");
			authRequest.append("<Username>").append(hepStarCredentials.get("Username"));
			authRequest.append("</Username>");
			authRequest.append("<Password>").append(hepStarCredentials.get("Password"));
			authRequest.append("</Password>");
			authRequest.append("<Channel>").append(hepStarCredentials.get("Channel"));
			authRequest.append("</Channel>");
			authRequest.append("<Locale>").append(hepStarCredentials.get("Locale"));
			authRequest.append("</Locale>");
			authRequest.append("</Authentication>");
		} catch (Exception e) {
			System.out.println(logStr+"Error while creating authentication data :: error cause = "+e);
		}
		return authRequest.toString();
	}
	/**
	 * Writes Username, Password, Channel, Currency and Locale in that order, each read from the
	 * map under the same key name. Callers splice the returned fragment directly after their
	 * opening Request tag. The product detail, cancel, amend, resend and single-product issue
	 * builders use this variant.
	 */
	public String prepareAuthenticationXML(HashMap<String, String> hepStarCredentials) {
		String logStr = className+"[prepareAuthenticationXML]";
		StringBuilder authRequest = new StringBuilder("");
		try {
			authRequest.append("<Authentication>");
			authRequest.append("<Username>").append(hepStarCredentials.get("Username"));
			authRequest.append("</Username>");
			authRequest.append("<Password>").append(hepStarCredentials.get("Password"));
			authRequest.append("</Password>");
			authRequest.append("<Channel>").append(hepStarCredentials.get("Channel"));
			authRequest.append("</Channel>");
			authRequest.append("<Currency>").append(hepStarCredentials.get("Currency"));
			authRequest.append("</Currency>");
			authRequest.append("<Locale>").append(hepStarCredentials.get("Locale"));
			authRequest.append("</Locale>");
			authRequest.append("</Authentication>");
		} catch (Exception e) {
			System.out.println(logStr+"Error while creating authentication data :: error cause = "+e);
		}
		return authRequest.toString();
	}
	/**
	 * Each matched ProductDetailedInformation yields one Product with ID, Type, Scope, Name and
	 * Country copied from its ProductInformation child. A missing child makes getChild return
	 * null, and the next call throws. The whole parse then fails instead of skipping one product.
	 * With no matches the bean receives an empty list.
	 */
	public ProductResponseBean parseProductSearchResponse(String productsRes,ProductResponseBean responseBean) throws Exception {
		Document hepstarDocument = ParamMappingUtil.parseXML(productsRes);
		String expression = "/Response/ResponseParameters/ProductDetailedInformations/ProductDetailedInformation";
		XPath xPath = XPath.newInstance(expression);
		// selectNodes returns a raw list of the matched elements in document order, so products
		// keep the response order.
		List productList = xPath.selectNodes(hepstarDocument);
		List<Product> products = new ArrayList<Product>();
		Product product=null;
		for(int i=0;i<productList.size();i++) 
		{
			Element productDtlInfoElement = (Element) productList.get(i);
			Element productInfoElement = productDtlInfoElement.getChild("ProductInformation");
			product = new Product();
			product.setId(productInfoElement.getChild("ID").getText());
			product.setType(productInfoElement.getChild("Type").getText());
			product.setScope(productInfoElement.getChild("Scope").getText());
			product.setName(productInfoElement.getChild("Name").getText());
			product.setCountry(productInfoElement.getChild("Country").getText());
	
			products.add(product);
		}
		responseBean.setProduct(products);
		return responseBean;
	}
	/**
	 * Builds the same price request as prepareInsurancePriceRequest, but writes two fixed, empty
	 * FlightInformation segments instead of the bean's flights. It has no try block, so exceptions
	 * reach the caller. A null bean returns an empty string.
	 */
	public String prepareInsurancePriceRequestTest(HashMap<String, String> hepStarCredentials,
			ProductPriceRequestBean productPriceRequestBean) {
		StringBuilder productPriceReq = new StringBuilder("");
		if (productPriceRequestBean != null) {
			TravelInformation travelInformation = productPriceRequestBean.getTravelInformation();
			List<Insured> insured = productPriceRequestBean.getInsured();
			// The travel information must be non-null, since getCoverCountries is called on it
			// before any text is written.
			List<CoverCountry> coverCountries = travelInformation.getCoverCountries();
			List<Personalisation> personalisation = productPriceRequestBean.getPersonalisation();
			List<FlightInformation> flightInformation = productPriceRequestBean.getFlightInformation();
			
			productPriceReq.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
				productPriceReq.append("<Request>");
				productPriceReq.append(prepareAuthenticationXML1(hepStarCredentials,productPriceRequestBean.getCurrency()));
					productPriceReq.append("<RequestParameters>");
						productPriceReq.append("<Insureds>");
							// The insured list must be non-null. An empty list leaves an empty
							// Insureds element.
							if(!insured.isEmpty()){
								for(Insured insure:insured){
										productPriceReq.append("<Insured ID=\"").append(xmlEscape(insure.getId())).append("\">");
											productPriceReq.append("<Age>").append(xmlEscape(insure.getAge())).append("</Age>");
											productPriceReq.append("<Residency>").append(xmlEscape(insure.getResidency())).append("</Residency>");
									// The request-level personalisation list is repeated inside
									// every Insured. For example, two insureds and three items
									// produce six PersonalisationItem elements.
									if(personalisation!=null){
											productPriceReq.append("<Personalisation>");
											for (Personalisation p : personalisation) {
												productPriceReq.append("<PersonalisationItem Type=\"").append(xmlEscape(p.getType())).append("\">");
													productPriceReq.append(xmlEscape(p.getValue())).append("</PersonalisationItem>");
											}
											productPriceReq.append("</Personalisation>");
									}			
										productPriceReq.append("</Insured>");
								}
							}
						productPriceReq.append("</Insureds>");
						productPriceReq.append("<TravelInformation>");
							productPriceReq.append("<StartDate>").append(xmlEscape(travelInformation.getStartDate())).append("</StartDate>");
							productPriceReq.append("<EndDate>").append(xmlEscape(travelInformation.getEndDate())).append("</EndDate>");
							productPriceReq.append("<DepartureCountry>").append(xmlEscape(travelInformation.getDeparturecountry())).append("</DepartureCountry>");
							productPriceReq.append("<CoverCountries>");
								for (CoverCountry coverCountry : coverCountries) {
									productPriceReq.append("<CoverCountry>").append(xmlEscape(coverCountry.getCountryCode())).append("</CoverCountry>");
								}
							productPriceReq.append("</CoverCountries>");
							productPriceReq.append("<FlightInformations>");
								// The Segment attribute is the loop index followed by the digit 1,
								// so the two segments are numbered 01 and 11. Each segment has
								// empty child elements.
								for(int i=0;i<2;i++){
									productPriceReq.append("<FlightInformation Segment=\"").append(i).append(1)
									.append("\">");
									productPriceReq.append("<Airline>").append("").append("</Airline>");
									productPriceReq.append("<SupplierReference>").append("").append("</SupplierReference>");
									productPriceReq.append("<StartDate>").append("").append("</StartDate>");
									productPriceReq.append("<EndDate>").append("").append("</EndDate>");
									productPriceReq.append("<OriginCity>").append("").append("</OriginCity>");
									productPriceReq.append("<DestinationCity>").append("").append("</DestinationCity>");
									productPriceReq.append("</FlightInformation>");
							}
							productPriceReq.append("</FlightInformations>");
						productPriceReq.append("</TravelInformation>");
					productPriceReq.append("</RequestParameters>");
				productPriceReq.append("</Request>");
			
		}
		return productPriceReq.toString();
	}
	
	
	
	/**
	 * Writes the XML declaration and the authentication block without currency. It then writes
	 * Insureds, then TravelInformation with dates, departure country, cover countries and the
	 * bean's flight segments. Any exception is printed through CallLog, and the text built so far
	 * is returned, which can be an unclosed fragment. A null bean gives an empty string.
	 */
	public String prepareInsurancePriceRequest(HashMap<String, String> hepStarCredentials,ProductPriceRequestBean productPriceRequestBean) {
		StringBuilder productPriceReq = new StringBuilder("");
		try {
			if (productPriceRequestBean != null) {
				TravelInformation travelInformation = productPriceRequestBean.getTravelInformation();
				List<Insured> insured = productPriceRequestBean.getInsured();
				List<CoverCountry> coverCountries = travelInformation.getCoverCountries();
				List<Personalisation> personalisation = productPriceRequestBean.getPersonalisation();
				List<FlightInformation> flightInformation = productPriceRequestBean.getFlightInformation();
				productPriceReq.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
				productPriceReq.append("<Request>");
				productPriceReq.append(prepareAuthenticationXML1(hepStarCredentials,productPriceRequestBean.getCurrency()));
				productPriceReq.append("<RequestParameters>");
				productPriceReq.append("<Insureds>");
				// A null insured list throws here and ends the build in the catch. An empty list
				// leaves an empty Insureds element.
				if (!insured.isEmpty()) {
						for (Insured insure : insured) {
									productPriceReq.append("<Insured ID=\"").append(xmlEscape(insure.getId())).append("\">");
									productPriceReq.append("<Age>").append(xmlEscape(insure.getAge())).append("</Age>");
									productPriceReq.append("<Residency>").append(xmlEscape(insure.getResidency())).append("</Residency>");
									// As in the test builder, the request-level personalisation is
									// written into each insured rather than being attached to one
									// of them.
									if(personalisation!=null){
										productPriceReq.append("<Personalisation>");
										for (Personalisation p : personalisation) {
												productPriceReq.append("<PersonalisationItem Type=\"").append(xmlEscape(p.getType())).append("\">");
												productPriceReq.append(xmlEscape(p.getValue())).append("</PersonalisationItem>");
										}
										productPriceReq.append("</Personalisation>");
									}		
									productPriceReq.append("</Insured>");
						}
				}
				productPriceReq.append("</Insureds>");
				productPriceReq.append("<TravelInformation>");
				productPriceReq.append("<StartDate>").append(xmlEscape(travelInformation.getStartDate())).append("</StartDate>");
				productPriceReq.append("<EndDate>").append(xmlEscape(travelInformation.getEndDate())).append("</EndDate>");
				productPriceReq.append("<DepartureCountry>").append(xmlEscape(travelInformation.getDeparturecountry())).append("</DepartureCountry>");
				productPriceReq.append("<CoverCountries>");
						// A null cover country list throws here and ends the build in the catch,
						// returning a partial request.
						for (CoverCountry coverCountry : coverCountries) {
										productPriceReq.append("<CoverCountry>").append(xmlEscape(coverCountry.getCountryCode())).append("</CoverCountry>");
						}
				productPriceReq.append("</CoverCountries>");
				productPriceReq.append("<FlightInformations>");
					// A null flight list leaves FlightInformations empty. Otherwise each flight
					// keeps its own Segment value and all six child fields.
					if(flightInformation!=null){
						for (FlightInformation flightInfo : flightInformation) {
										productPriceReq.append("<FlightInformation Segment=\"").append(xmlEscape(flightInfo.getSegment())).append("\">");
										productPriceReq.append("<Airline>").append(xmlEscape(flightInfo.getAirline())).append("</Airline>");
										productPriceReq.append("<SupplierReference>").append(xmlEscape(flightInfo.getSupplierReference())).append("</SupplierReference>");
										productPriceReq.append("<StartDate>").append(xmlEscape(flightInfo.getStartDate())).append("</StartDate>");
										productPriceReq.append("<EndDate>").append(xmlEscape(flightInfo.getEndDate())).append("</EndDate>");
										productPriceReq.append("<OriginCity>").append(xmlEscape(flightInfo.getOriginCity())).append("</OriginCity>");
										productPriceReq.append("<DestinationCity>").append(xmlEscape(flightInfo.getDestinationCity())).append("</DestinationCity>");
										productPriceReq.append("</FlightInformation>");
						}
					}
				productPriceReq.append("</FlightInformations>");
				productPriceReq.append("</TravelInformation>");
				productPriceReq.append("</RequestParameters>");
				productPriceReq.append("</Request>");
			}
		} catch (Exception e) {
			CallLog.printStackTrace(12, e);
		}
		return productPriceReq.toString();
	}
	
	/**
	 * Builds one Product per PricedProduct, taking its information, criteria and insurer contact.
	 * It also takes a base price from ProductInformation/PriceDetails, the first insured, travel
	 * data, and a total price from the PricedProduct's own PriceDetails. Nothing is guarded, so a
	 * missing element or an unparsable number throws and the caller gets no partial result. Covers
	 * are attached in a second pass after the main loop.
	 */
	public ProductPriceResponseBean parseProductPriceResponse(String productsRes,ProductPriceResponseBean responseBean) throws Exception {
		Document hepstarDocument = ParamMappingUtil.parseXML(productsRes);
		String expression = "/Response/ResponseParameters/PricedProducts/PricedProduct";
		// Covers are collected from every PricedProduct in the document into one list. Each cover
		// is attached to the product whose PricedProduct contains it.
		String productCoverExpression ="/Response/ResponseParameters/PricedProducts/PricedProduct/ProductInformation/productcovers/productcover";
		XPath productCoverxPath = XPath.newInstance(productCoverExpression);
		// These are matches from all PricedProduct elements, in document order. They are grouped
		// by owner later.
		List<Element> productCoverList = productCoverxPath.selectNodes(hepstarDocument);
		XPath xPath = XPath.newInstance(expression);
		List<Element> productList = xPath.selectNodes(hepstarDocument);
		List<Product> products = new ArrayList<Product>();
		List<ProductCover> productCovers=new ArrayList<ProductCover>();
		// This list runs parallel to products: position i holds the cover list of product i. Each
		// list is created empty at the end of that product's loop pass.
		List<List<ProductCover>> coversPerProduct = new ArrayList<List<ProductCover>>();
		// Reassigned for every product. After the loop it holds the last product's insured list,
		// which is what setInsurances receives. With no products it stays null.
		List<Insurance> insuredList = null;
		Element productDtlInfoElement = null;
		Element productInfoElement = null;
		Element insuredInfoElement =null;
		Element travelInfoElement = null;
		Product product=null;
		Insurance insured=null;
		ProductCover productCover=null;
		Element finalPriceInfoElement = null;
		for(int i=0;i<productList.size();i++) 
		{
			productDtlInfoElement = productList.get(i);
			productInfoElement = productDtlInfoElement.getChild("ProductInformation");
			insuredInfoElement = productDtlInfoElement.getChild("Insureds");
			travelInfoElement = productDtlInfoElement.getChild("TravelInformation");
			finalPriceInfoElement = productDtlInfoElement.getChild("PriceDetails");
			product = new Product();
			product.setId(productInfoElement.getChild("ID").getText());
			product.setType(productInfoElement.getChild("Type").getText());
			product.setScope(productInfoElement.getChild("Scope").getText());
			product.setName(productInfoElement.getChild("Name").getText());
			product.setCountry(productInfoElement.getChild("Country").getText());
			product.setDetail(productInfoElement.getChild("Details").getText());
			product.setPolicyWording(productInfoElement.getChild("ProductMedia").getChild("PolicyWording").getText());
			List<Criteria> criteriaList = new ArrayList<Criteria>();
			// Criterias must be present; an empty one gives an empty criteria list. getChildren is
			// evaluated again on every loop test.
			for(int cr=0;cr<productInfoElement.getChild("Criterias").getChildren("Criteria").size();cr++){
				Element criteriaInfoElement = (Element) productInfoElement.getChild("Criterias").getChildren("Criteria").get(cr);
				Criteria criteria = new Criteria();
				criteria.setName(criteriaInfoElement.getAttributeValue("Name"));
				criteria.setValue(criteriaInfoElement.getText());
				criteriaList.add(criteria);
			}
						
			Insurer insurer = new Insurer();
			insurer.setInsurerCode(productInfoElement.getChild("Insurer").getChild("InsurerCode").getText());
			insurer.setInsurerName(productInfoElement.getChild("Insurer").getChild("InsurerName").getText());
			insurer.setLogo(productInfoElement.getChild("Insurer").getChild("Logo").getText());
			Address address = new Address() ;
			address.setCity(productInfoElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("City").getText());
			address.setCountry(productInfoElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("Country").getText());
			address.setPostalCode(productInfoElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("PostalCode").getText());
			address.setProvince(productInfoElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("Province").getText());
			address.setText(productInfoElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("Text").getText());
			Contact contact = new Contact();
			contact.setAddress(address);
			contact.setEmail(productInfoElement.getChild("Insurer").getChild("Contact").getChild("Email").getText());
			// Phones is read as a single text value, not as a list of phone elements.
			contact.setPhones(productInfoElement.getChild("Insurer").getChild("Contact").getChild("Phones").getText());
			PriceDetail priceDetail = new PriceDetail();
			priceDetail.setCurrencyType(productInfoElement.getChild("PriceDetails").getChild("PriceDetail").getAttributeValue("Currency"));
			priceDetail.setBaseAmtType(productInfoElement.getChild("PriceDetails").getChild("PriceDetail").getChild("BaseAmount").getAttributeValue("Type"));
			// Limit and Lowerlimit must be numeric attributes. A missing attribute passes null to
			// parseFloat, which throws.
			priceDetail.setBaseAmtLimit(Float.parseFloat(productInfoElement.getChild("PriceDetails").getChild("PriceDetail").getChild("BaseAmount").getAttributeValue("Limit")));
			priceDetail.setBaseAmtLowerLimit(Float.parseFloat(productInfoElement.getChild("PriceDetails").getChild("PriceDetail").
								getChild("BaseAmount").getAttributeValue("Lowerlimit")));
			priceDetail.setBaseAmount(Double.parseDouble(productInfoElement.getChild("PriceDetails").getChild("PriceDetail")
					.getChild("BaseAmount").getText()));
			
			insuredList = new ArrayList<Insurance>();
			insured = new Insurance();
			// Only the first Insured child is read, so each product carries one Insurance even
			// when the response lists more. ID and Age must be integers.
			insured.setInsuranceId(Integer.parseInt(insuredInfoElement.getChild("Insured").getAttributeValue("ID")));
			insured.setDOB(insuredInfoElement.getChild("Insured").getChild("DOB").getText());
			insured.setAge(Integer.parseInt(insuredInfoElement.getChild("Insured").getChild("Age").getText()));
			insured.setResidency(insuredInfoElement.getChild("Insured").getChild("Residency").getText());
			List<Personalisation> personalisations = new ArrayList<Personalisation>();
			// This first instance is replaced inside the loop before it is used.
			Personalisation personalisation = new Personalisation();
			
				// The first insured must have a Personalisation element. Each PersonalisationItem
				// becomes a type and value pair.
				for(int p=0;p<insuredInfoElement.getChild("Insured").getChild("Personalisation").getChildren("PersonalisationItem").size();p++){
				Element item = (Element) insuredInfoElement.getChild("Insured").getChild("Personalisation").getChildren("PersonalisationItem").get(p);
				personalisation = new Personalisation();
				personalisation.setType(item.getAttributeValue("Type"));
				personalisation.setValue(item.getText());
					personalisations.add(personalisation);
			}
				insured.setPersonalisation(personalisations);
				insuredList.add(insured);
			 TravelInformation travelInformation = new TravelInformation();
			 List<FlightInformation> flightInformations = new ArrayList<FlightInformation>();
			 // FlightInformations must exist. For each flight only the segment, airline, supplier
			 // reference and the two cities are copied.
			 for(int f=0;f<travelInfoElement.getChild("FlightInformations").getChildren("FlightInformation").size();f++){
				Element flightInfoElement = (Element) travelInfoElement.getChild("FlightInformations").getChildren("FlightInformation").get(f);
				FlightInformation flightInformation = new FlightInformation();
				flightInformation.setSegment(flightInfoElement.getAttributeValue("Segment"));
				flightInformation.setAirline(flightInfoElement.getChild("Airline").getText());
				flightInformation.setSupplierReference(flightInfoElement.getChild("SupplierReference").getText());
				flightInformation.setOriginCity(flightInfoElement.getChild("OriginCity").getText());
				flightInformation.setDestinationCity(flightInfoElement.getChild("DestinationCity").getText());
				flightInformations.add(flightInformation);
			}
			 List<CoverCountry> cCountries = new ArrayList<CoverCountry>();
			 for(int c=0;c<travelInfoElement.getChild("CoverCountries").getChildren("CoverCountry").size();c++){
				CoverCountry cCountry = new CoverCountry();
				// Each CoverCountry element is read in turn.
				cCountry.setCountryCode(((Element) travelInfoElement.getChild("CoverCountries").getChildren("CoverCountry").get(c)).getText());
				cCountries.add(cCountry);
			}
			
			travelInformation.setCoverCountries(cCountries);
			
			// The Segments text is parsed as an int, so a blank or missing value throws.
			travelInformation.setSegmet(Integer.parseInt(travelInfoElement.getChild("Segments").getText()));
			travelInformation.setStartDate(travelInfoElement.getChild("StartDate").getText());
			travelInformation.setEndDate(travelInfoElement.getChild("EndDate").getText());
			travelInformation.setFlightInformations(flightInformations);
			// The product total comes from the PricedProduct's own PriceDetails, while priceDetail
			// above comes from ProductInformation. Days and Segments are read only for this total.
			PriceDetail finalPriceDetail = new PriceDetail();
			finalPriceDetail.setCurrencyType(finalPriceInfoElement.getChild("PriceDetail").getAttributeValue("Currency"));
			finalPriceDetail.setBaseAmtType(finalPriceInfoElement.getChild("PriceDetail").getChild("BaseAmount").getAttributeValue("Type"));
			finalPriceDetail.setBaseAmtLimit(Float.parseFloat(finalPriceInfoElement.getChild("PriceDetail").getChild("BaseAmount").getAttributeValue("Limit")));
			finalPriceDetail.setBaseAmtLowerLimit(Float.parseFloat(finalPriceInfoElement.getChild("PriceDetail").getChild("BaseAmount").getAttributeValue("Lowerlimit")));
			finalPriceDetail.setBaseAmount(Double.parseDouble(finalPriceInfoElement.getChild("PriceDetail").getChild("BaseAmount").getText()));
			finalPriceDetail.setDays(Integer.parseInt(finalPriceInfoElement.getChild("PriceDetail").getChild("Days").getText()));
			finalPriceDetail.setSegment(Integer.parseInt(finalPriceInfoElement.getChild("PriceDetail").getChild("Segments").getText()));
			
			insurer.setContact(contact);
			product.setCriteria(criteriaList);
			product.setInsurer(insurer);
			product.setPriceDetail(priceDetail);
			product.setInsurances(insuredList);
			product.setTravelInformation(travelInformation);
			product.setTotalPriceDetail(finalPriceDetail);
			products.add(product);
			// Added in step with products so the cover pass can use one index for both lists.
			coversPerProduct.add(new ArrayList<ProductCover>());
		}
		
		// Each cover is added to the list of the PricedProduct that contains it.
		for(int j=0;j<productCoverList.size();j++) {
			productCover = new ProductCover();
			Element productCoversElement = (Element) productCoverList.get(j);
			productCover.setHeader(productCoversElement.getChild("header").getText());
			productCover.setCurrency(productCoversElement.getChild("currency").getText());
			productCover.setAmount(productCoversElement.getChild("amount").getText());
			Element productCoverCatElement= productCoversElement.getChild("productcovercatergory");
			ProductCoverCatergory productcovercatergory = new ProductCoverCatergory();
			productcovercatergory.setHeader(productCoverCatElement.getChild("header").getText());
			productcovercatergory.setOverdue(productCoverCatElement.getChild("ordervalue").getText());
			productCover.setProductcovercatergory(productcovercatergory);
			// A productcover sits under productcovers, then ProductInformation, then
			// PricedProduct. Three parent steps therefore reach the PricedProduct, and indexOf
			// finds its position in productList. For example, a cover under the second
			// PricedProduct gives index 1 and joins coversPerProduct.get(1).
			int productIndex = productList.indexOf(productCoversElement.getParentElement().getParentElement().getParentElement());
			coversPerProduct.get(productIndex).add(productCover);
			// Each call sets the same list object, which later covers keep filling. A product with
			// no covers never has setProductCovers called here.
			products.get(productIndex).setProductCovers(coversPerProduct.get(productIndex));
		}
		responseBean.setProducts(products);
		responseBean.setInsurances(insuredList);
		return responseBean;
	}
	
	/**
	 * Turns each Package into an FProduct carrying prices, criteria, in-path content, covers and
	 * insurer. It also carries banded and per-insured prices, fees, travel data and the total
	 * price, plus the pcc id, rate and supplier currency passed in. When currencyRateFound is
	 * true, package prices are multiplied by currencyConversionRate and labelled with
	 * agencyCurrency. Otherwise the supplier's amount and currency are kept. Only packages whose
	 * PricedProduct PriceDetails holds a PriceDetail child reach the product list.
	 */
	public ProductFamilyPriceResponseBean parseFamilyProductPriceResponse(String productsRes,ProductFamilyPriceResponseBean responseBean, int pccId, boolean  currencyRateFound, double currencyConversionRate, String supplierCurrency, String agencyCurrency)throws Exception {
		Document hepstarDocument = ParamMappingUtil.parseXML(productsRes);
		String expression = "/Response/ResponseParameters/Packages/Package";
		XPath xPath = XPath.newInstance(expression);
		List<Element> productList = xPath.selectNodes(hepstarDocument);
		List<FProduct> fProductList = new ArrayList<FProduct>();
		// One FPackage serves the whole response; its product list and price list grow across all
		// loop passes.
		FPackage ffackage = new FPackage();
		ffackage.setPriceDetail(new ArrayList<PriceDetail>());
		FProduct fProduct = null;
		PriceDetail priceDetail = null;
		FInPathContent inPathContent = null;
		FCriteriasConnectedInsured fCriteriasConnectedInsured =null;
		List<FCriteriasConnectedInsured> fCriteriasConnectedInsuredList =  null;
		List<FDetails> fDetailList =null;
		
		ProductCover productCover =null;
		// Replaced only when a package has productcovers. A package without them is given the
		// previous package's cover list, or null if it is the first package.
		List<ProductCover> productCoverList = null;
		
		List<FPriceDetailsBanded> fPriceDetailsBandedList = null;
		List<AccountTransaction> accountTransactionList =null;
		List<FPriceDetailsConnectedInsured> priceDetailsConnectedInsuredList = null;
		List<InsuredPriceDetail> insuredPriceDetailList = null;
		List<Insurance> insureds = new ArrayList<Insurance>();
		List<Insurance> insuredList = null;
		Insurance insured = null;
		List<Personalisation> personalisations = null;
		List<FBasePrice> basePriceList = null; 
		List<PriceDetail> priceList = null;
		PriceDetail finalPriceDetail = null;
		FLinkedProducts linkedProducts=null;
		for(int i=0;i<productList.size();i++) 
		{
			Element productDtlInfoElement = productList.get(i);
			Element priceDetailsElement = productDtlInfoElement.getChild("PriceDetails");
			Element productInformationElement = productDtlInfoElement.getChild("PricedProduct").getChild("ProductInformation");
			Element insuredsElement = productDtlInfoElement.getChild("PricedProduct").getChild("Insureds");
			Element travelInformationElement = productDtlInfoElement.getChild("PricedProduct").getChild("TravelInformation");
			Element priceDetailInfoElement = productDtlInfoElement.getChild("PricedProduct").getChild("PriceDetails");
			Element linkedProductsElement = productDtlInfoElement.getChild("PricedProduct").getChild("LinkedProducts");
			priceList=new ArrayList<PriceDetail>();
			// This is the conversion branch. For example, a PriceDetail text of 20.0 with a rate
			// of 1.5 stores 20.0 as the supplier amount and 30.0 as the base amount, with
			// agencyCurrency as the currency type. The element's own Currency attribute is not
			// read in this branch.
			if(currencyRateFound){
				Double baseFare=0.0;
				for(int fd=0;fd<priceDetailsElement.getChildren("PriceDetail").size();fd++) {
					Element priceElement=(Element)priceDetailsElement.getChildren("PriceDetail").get(fd);
					priceDetail = new PriceDetail();
					priceDetail.setType(priceElement.getAttributeValue("Type"));
					baseFare=Double.parseDouble(priceElement.getText());
					priceDetail.setBaseAmountBySupplier(baseFare);
					baseFare = baseFare * currencyConversionRate; // Conversion
					priceDetail.setCurrencyType(agencyCurrency);
					priceDetail.setConvertedCurrency(currencyRateFound);
					priceDetail.setBaseAmount(baseFare);
					priceList.add(priceDetail);
				}
			}else{
				for(int fd=0;fd<priceDetailsElement.getChildren("PriceDetail").size();fd++) {
					Element priceElement=(Element)priceDetailsElement.getChildren("PriceDetail").get(fd);
					priceDetail = new PriceDetail();
					priceDetail.setCurrencyType(priceElement.getAttributeValue("Currency"));
					priceDetail.setType(priceElement.getAttributeValue("Type"));
					priceDetail.setBaseAmountBySupplier(Double.parseDouble(priceElement.getText()));
					priceDetail.setBaseAmount(Double.parseDouble(priceElement.getText()));
					priceDetail.setConvertedCurrency(currencyRateFound);
					priceList.add(priceDetail);
				}
			}
			// One FPackage instance is shared across all packages. Its price list gathers every
			// package's prices.
			ffackage.getPriceDetail().addAll(priceList);
			fProduct = new FProduct();
			// getChildText returns null for a missing child instead of throwing, so these product
			// fields may be null.
			fProduct.setId(productInformationElement.getChildText("ID"));
			fProduct.setType(productInformationElement.getChildText("Type"));
			fProduct.setScope(productInformationElement.getChildText("Scope"));
			fProduct.setCountry(productInformationElement.getChildText("Country"));
			fProduct.setName(productInformationElement.getChildText("Name"));
			fProduct.setDetail(productInformationElement.getChildText("Details"));
			List<Criteria> criteriaList = new ArrayList<Criteria>();
			if(productInformationElement.getChild("Criterias")!=null){
				for(int cr=0;cr<productInformationElement.getChild("Criterias").getChildren("Criteria").size();cr++){
					Element criteriaInfoElement = (Element) productInformationElement.getChild("Criterias").getChildren("Criteria").get(cr);
					Criteria criteria = new Criteria();
					criteria.setName(criteriaInfoElement.getAttributeValue("Name"));
					criteria.setValue(criteriaInfoElement.getText());
					criteriaList.add(criteria);
				}
			}
			
			fProduct.setConsolidatedPriceDetail(priceList);
			// CriteriasConnectedInsured must be present because getChildren is called on it
			// directly. Each CriteriaConnectedInsured child becomes one entry in a list built new
			// for this package.
			if(productInformationElement.getChild("CriteriasConnectedInsured").getChildren("CriteriaConnectedInsured")!=null){
				fCriteriasConnectedInsuredList = new ArrayList<FCriteriasConnectedInsured>();
				for(int ci=0;ci<productInformationElement.getChild("CriteriasConnectedInsured").getChildren("CriteriaConnectedInsured").size();ci++){
					Element criteriaConnInsuredElement = (Element) productInformationElement.getChild("CriteriasConnectedInsured").getChildren("CriteriaConnectedInsured").get(ci);
					fCriteriasConnectedInsured = new FCriteriasConnectedInsured();
					fCriteriasConnectedInsured.setName(criteriaConnInsuredElement.getAttributeValue("Name"));
					// MaxAge, MaxDuration, MaxLimit, MinDuration and MinLimit must be integers.
					// MinAge, SeparatePolicy and SurnameMatch are kept as text.
					fCriteriasConnectedInsured.setMaxAge(Integer.parseInt(criteriaConnInsuredElement.getChildText("MaxAge")));
					fCriteriasConnectedInsured.setMaxDuration(Integer.parseInt(criteriaConnInsuredElement.getChildText("MaxDuration")));
					fCriteriasConnectedInsured.setMaxLimit(Integer.parseInt(criteriaConnInsuredElement.getChildText("MaxLimit")));
					fCriteriasConnectedInsured.setMinAge(criteriaConnInsuredElement.getChildText("MinAge"));
					fCriteriasConnectedInsured.setMinDuration(Integer.parseInt(criteriaConnInsuredElement.getChildText("MinDuration")));
					fCriteriasConnectedInsured.setMinLimit(Integer.parseInt(criteriaConnInsuredElement.getChildText("MinLimit")));
					fCriteriasConnectedInsured.setSeparatePolicy(criteriaConnInsuredElement.getChildText("SeparatePolicy"));
					fCriteriasConnectedInsured.setSurnameMatch(criteriaConnInsuredElement.getChildText("SurnameMatch"));
					fCriteriasConnectedInsuredList.add(fCriteriasConnectedInsured);
				}
			}
			
			inPathContent = new FInPathContent();
			fDetailList = new ArrayList<FDetails>();
			// Children of details are read by generated names, one name per child, counting from
			// item0. For example, three children make it ask for item0, item1 and item2. A
			// generated name that is not present yields a null item.
			for(int fd=0;fd<productInformationElement.getChild("inpathcontent").getChild("details").getChildren().size();fd++) {
				FDetails fDetails = new FDetails();
				fDetails.setItem(productInformationElement.getChild("inpathcontent").getChild("details").getChildText("item"+fd));
				fDetailList.add(fDetails);
			}
			inPathContent.setDetail(fDetailList);
			inPathContent.setOptout(productInformationElement.getChild("inpathcontent").getChildText("optout"));
			// Only item1 of declaration is read. inpathcontent and declaration must both exist.
			inPathContent.setDeclaration(productInformationElement.getChild("inpathcontent").getChild("declaration").getChildText("item1"));
			inPathContent.setOptin(productInformationElement.getChild("inpathcontent").getChildText("optin"));
			inPathContent.setBenefitslink(productInformationElement.getChild("inpathcontent").getChildText("benefitslink"));
			inPathContent.setProductname(productInformationElement.getChild("inpathcontent").getChildText("productname"));
			
			// The policy wording is read only inside this branch, so a package without
			// productcovers leaves it unset.
			if(productInformationElement.getChild("productcovers")!=null){
				productCoverList = new ArrayList<ProductCover>();
				for(int j=0;j<productInformationElement.getChild("productcovers").getChildren().size();j++) {
					productCover = new ProductCover();
					Element productCoversElement = (Element) productInformationElement.getChild("productcovers").getChildren().get(j);
					productCover.setHeader(productCoversElement.getChild("header").getText());
					productCover.setCurrency(productCoversElement.getChild("currency").getText());
					productCover.setAmount(productCoversElement.getChild("amount").getText());
					Element productCoverCatElement= productCoversElement.getChild("productcovercatergory");
					ProductCoverCatergory productcovercatergory = new ProductCoverCatergory();
					productcovercatergory.setHeader(productCoverCatElement.getChild("header").getText());
					productcovercatergory.setOverdue(productCoverCatElement.getChild("ordervalue").getText());
					productCover.setProductcovercatergory(productcovercatergory);
					productCoverList.add(productCover);
				}
				fProduct.setPolicyWording(productInformationElement.getChild("ProductMedia").getChildText("PolicyWording"));
			}
						
			Insurer insurer = new Insurer();
			insurer.setInsurerCode(productInformationElement.getChild("Insurer").getChild("InsurerCode").getText());
			insurer.setInsurerName(productInformationElement.getChild("Insurer").getChild("InsurerName").getText());
			insurer.setLogo(productInformationElement.getChild("Insurer").getChild("Logo").getText());
			Address address = new Address() ;
			address.setCity(productInformationElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("City").getText());
			address.setCountry(productInformationElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("Country").getText());
			address.setPostalCode(productInformationElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("PostalCode").getText());
			address.setProvince(productInformationElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("Province").getText());
			address.setText(productInformationElement.getChild("Insurer").getChild("Contact").getChild("Address").getChild("Text").getText());
			Contact contact = new Contact();
			contact.setAddress(address);
			contact.setEmail(productInformationElement.getChild("Insurer").getChild("Contact").getChild("Email").getText());
			contact.setPhones(productInformationElement.getChild("Insurer").getChild("Contact").getChild("Phones").getText());
			insurer.setContact(contact);
		
			// Each child of PriceDetailsBanded is one band. Its currency comes from the band
			// element, and the day, age, reservation and segment limits are copied as text from
			// the BaseAmount attributes.
			Element priceDetailsBandedElement=productInformationElement.getChild("PriceDetailsBanded");
			if(priceDetailsBandedElement!=null){
				fPriceDetailsBandedList = new ArrayList<FPriceDetailsBanded>();
				for(int j=0;j<productInformationElement.getChild("PriceDetailsBanded").getChildren().size();j++) {
					Element priceBandElement = (Element) productInformationElement.getChild("PriceDetailsBanded").getChildren().get(j);
					FPriceDetailsBanded fPriceDetailsBanded = new FPriceDetailsBanded();
					fPriceDetailsBanded.setCurrencyFormat(priceBandElement.getAttributeValue("Currency"));
					fPriceDetailsBanded.settType(priceBandElement.getChild("BaseAmount").getAttributeValue("Type"));
					fPriceDetailsBanded.setMinDays(priceBandElement.getChild("BaseAmount").getAttributeValue("MinDays"));
					fPriceDetailsBanded.setMaxDays(priceBandElement.getChild("BaseAmount").getAttributeValue("MaxDays"));
					fPriceDetailsBanded.setMinAge(priceBandElement.getChild("BaseAmount").getAttributeValue("MinAge"));
					fPriceDetailsBanded.setMaxAge(priceBandElement.getChild("BaseAmount").getAttributeValue("MaxAge"));
					fPriceDetailsBanded.setMinReservation(priceBandElement.getChild("BaseAmount").getAttributeValue("MinReservation"));
					fPriceDetailsBanded.setMaxReservation(priceBandElement.getChild("BaseAmount").getAttributeValue("MaxReservation"));
					fPriceDetailsBanded.setMinSegment(priceBandElement.getChild("BaseAmount").getAttributeValue("MinSegment"));
					fPriceDetailsBanded.setMaxSegment(priceBandElement.getChild("BaseAmount").getAttributeValue("MaxSegment"));
					fPriceDetailsBanded.setBaseAmount(priceBandElement.getChildText("BaseAmount"));
					fPriceDetailsBandedList.add(fPriceDetailsBanded);
				}
				fProduct.setfPriceDetailsBanded(fPriceDetailsBandedList);
				
			}
			
			// Per-insured prices sit on the PricedProduct, not on ProductInformation. Each
			// InsuredPriceDetail carries an integer ID and its own list of prices.
			Element insuredPriceDetailsElements = productDtlInfoElement.getChild("PricedProduct").getChild("InsuredPriceDetails");
			if(insuredPriceDetailsElements!=null){
				insuredPriceDetailList= new ArrayList<InsuredPriceDetail>();
				for(int p=0;p<insuredPriceDetailsElements.getChildren("InsuredPriceDetail").size();p++){
					Element insuredPriceDetailsElement = (Element)insuredPriceDetailsElements.getChildren("InsuredPriceDetail").get(p);
					InsuredPriceDetail insuredPriceDetail = new InsuredPriceDetail();
					insuredPriceDetail.setId(Integer.parseInt(insuredPriceDetailsElement.getAttributeValue("ID")));
					List<PriceDetailPaxWise> priceDetailPaxWiseList = new ArrayList<PriceDetailPaxWise>();
					for(int l=0;l<insuredPriceDetailsElement.getChildren("PriceDetail").size();l++){
						Element priceDetailElement = (Element)insuredPriceDetailsElement.getChildren("PriceDetail").get(l);
						PriceDetailPaxWise priceDetailPaxWise = new PriceDetailPaxWise();
						// A missing BaseAmount counts as 0. Days, Segments and TotalAmount must be
						// present and numeric.
						priceDetailPaxWise.setBaseAmount(Float.parseFloat(priceDetailElement.getChild("BaseAmount")!=null?priceDetailElement.getChild("BaseAmount").getText():"0"));
						priceDetailPaxWise.setCurrencyType(priceDetailElement.getAttributeValue("Currency"));
						priceDetailPaxWise.setDays(Integer.parseInt(priceDetailElement.getChildText("Days")));
						priceDetailPaxWise.setSegment(Integer.parseInt(priceDetailElement.getChildText("Segments")));
						priceDetailPaxWise.setTotalAmount(Float.parseFloat(priceDetailElement.getChildText("TotalAmount").toString()));
						priceDetailPaxWise.setType(priceDetailElement.getAttributeValue("Type"));
						priceDetailPaxWiseList.add(priceDetailPaxWise);
					}
					insuredPriceDetail.setPaxWisePrice(priceDetailPaxWiseList);
					insuredPriceDetailList.add(insuredPriceDetail);
				}
				fProduct.setInsuredPriceDetailList(insuredPriceDetailList);
			}
			
			// The text of each AccountTransaction is its amount as a float. Currency and fee
			// fields come from its attributes.
			Element accountTransactionElement = productDtlInfoElement.getChild("PricedProduct").getChild("AccountTransactions");		
			if(accountTransactionElement!=null){
				accountTransactionList = new ArrayList<AccountTransaction>();
				for(int a=0;a<accountTransactionElement.getChildren("AccountTransaction").size();a++){
					Element accElement = (Element)accountTransactionElement.getChildren("AccountTransaction").get(a);
					AccountTransaction accountTransaction = new AccountTransaction();
					accountTransaction.setCurrencyType(accElement.getAttributeValue("Currency"));
					accountTransaction.setFeeDescription(accElement.getAttributeValue("FeeDescription"));
					accountTransaction.setFeeType(accElement.getAttributeValue("FeeType"));
					accountTransaction.setTransactionAmount(Float.parseFloat(accElement.getText()));
					accountTransactionList.add(accountTransaction);
				}
				fProduct.setAccountTransactions(accountTransactionList);
			}

			// This list is built new for every package, so a package without
			// PriceDetailsConnectedInsured gets an empty list rather than the previous one.
			priceDetailsConnectedInsuredList = new ArrayList<FPriceDetailsConnectedInsured>();
			if(productInformationElement.getChild("PriceDetailsConnectedInsured")!=null){
				for(int j=0;j<productInformationElement.getChild("PriceDetailsConnectedInsured").getChildren().size();j++) {
					Element priceConnInsuredElement = (Element) productInformationElement.getChild("PriceDetailsConnectedInsured").getChildren().get(j);
					FPriceDetailsConnectedInsured fPriceDetailsConnectedInsured = new FPriceDetailsConnectedInsured();
					fPriceDetailsConnectedInsured.setType(priceConnInsuredElement.getChild("BaseAmount").getAttributeValue("Type"));
					fPriceDetailsConnectedInsured.setConnectedInsuredType(priceConnInsuredElement.getChild("BaseAmount").getAttributeValue("ConnectedInsuredType"));
					fPriceDetailsConnectedInsured.setLowerlimit(priceConnInsuredElement.getChild("BaseAmount").getAttributeValue("Lowerlimit"));
					fPriceDetailsConnectedInsured.setLimit(priceConnInsuredElement.getChild("BaseAmount").getAttributeValue("Limit"));
					fPriceDetailsConnectedInsured.setValue(priceConnInsuredElement.getChildText("BaseAmount"));
					priceDetailsConnectedInsuredList.add(fPriceDetailsConnectedInsured);
				}
			}

			// The Insureds element must exist. The raw list of Insured elements is used for its
			// size, and each element is fetched again by index below.
			insureds = insuredsElement.getChildren("Insured") ;
			if(insureds!=null){
				insuredList = new ArrayList<Insurance>();
				for(int in=0;in<insureds.size();in++){
					Element insuredElement = (Element) insuredsElement.getChildren("Insured").get(in);
					 insured = new Insurance();
					 personalisations = null;
					insured.setInsuranceId(Integer.parseInt(insuredElement.getAttributeValue("ID")));
					insured.setDOB(insuredElement.getChild("DOB").getText());
					insured.setAge(Integer.parseInt(insuredElement.getChild("Age").getText()));
					insured.setResidency(insuredElement.getChild("Residency").getText());
					// Personalisation is optional here; without it the insured's list is null, not
					// empty.
					if(insuredElement.getChild("Personalisation")!=null){
					   personalisations = new ArrayList<Personalisation>();
					for(int p=0;p<insuredElement.getChild("Personalisation").getChildren("PersonalisationItem").size();p++){
						Element item = (Element) insuredElement.getChild("Personalisation").getChildren("PersonalisationItem").get(p);
						Personalisation personalisation = new Personalisation();
						personalisation.setType(item.getAttributeValue("Type"));
						personalisation.setValue(item.getText());
						personalisations.add(personalisation);
					}
				  }
			insured.setPersonalisation(personalisations);
			insuredList.add(insured);
				}
			}

			 TravelInformation travelInformation = new TravelInformation();
			 // FlightInformation elements are read directly under TravelInformation, not under a
			 // FlightInformations wrapper as in parseProductPriceResponse. With none, the flight
			 // list stays unset.
			 if(!travelInformationElement.getChildren("FlightInformation").isEmpty()){
				List<FlightInformation> flightInformations = new ArrayList<FlightInformation>();
			for(int f=0;f<travelInformationElement.getChildren("FlightInformation").size();f++){
				Element flightInfoElement = (Element) travelInformationElement.getChildren("FlightInformation").get(f);
				FlightInformation flightInformation = new FlightInformation();
				flightInformation.setSegment(flightInfoElement.getAttributeValue("Segment"));
				flightInformation.setAirline(flightInfoElement.getChildText("Airline"));
				flightInformation.setSupplierReference(flightInfoElement.getChildText("SupplierReference"));
				flightInformation.setOriginCity(flightInfoElement.getChildText("OriginCity"));
				flightInformation.setDestinationCity(flightInfoElement.getChildText("DestinationCity"));
				flightInformations.add(flightInformation);
				
			}
			travelInformation.setFlightInformations(flightInformations);
		  }
			
			 List<CoverCountry> cCountries = new ArrayList<CoverCountry>();
			 for(int c=0;c<travelInformationElement.getChild("CoverCountries").getChildren("CoverCountry").size();c++){
				CoverCountry cCountry = new CoverCountry();
				cCountry.setCountryCode(((Element) travelInformationElement.getChild("CoverCountries").getChildren("CoverCountry").get(c)).getText());
				cCountries.add(cCountry);
			}
			
			travelInformation.setCoverCountries(cCountries);
			travelInformation.setStartDate(travelInformationElement.getChildText("StartDate"));
			travelInformation.setEndDate(travelInformationElement.getChildText("EndDate"));
			
			// The total price is optional. The same test decides below whether the package is
			// kept.
			if(priceDetailInfoElement.getChild("PriceDetail")!=null){
				finalPriceDetail = new PriceDetail();
				finalPriceDetail.setCurrencyType(priceDetailInfoElement.getChild("PriceDetail").getAttributeValue("Currency"));
				finalPriceDetail.setType(priceDetailInfoElement.getChild("PriceDetail").getAttributeValue("Type"));
				
				basePriceList = new ArrayList<FBasePrice>();
				
				// Each BaseAmount child becomes one FBasePrice. Its text, Limit and Lowerlimit
				// must all parse as floats.
				for(int c=0;c<priceDetailInfoElement.getChild("PriceDetail").getChildren("BaseAmount").size();c++){
					Element finalPriceElement = (Element)priceDetailInfoElement.getChild("PriceDetail").getChildren("BaseAmount").get(c);
					FBasePrice fBasePrice = new FBasePrice();
					fBasePrice.setBaseAmount(Float.parseFloat(finalPriceElement.getText()));
					fBasePrice.setBaseAmtLimit(Float.parseFloat(finalPriceElement.getAttributeValue("Limit")));
					fBasePrice.setBaseAmtLowerLimit(Float.parseFloat(finalPriceElement.getAttributeValue("Lowerlimit")));
					fBasePrice.setBaseAmtType(finalPriceElement.getAttributeValue("Type"));
					basePriceList.add(fBasePrice);
				}
				finalPriceDetail.setfBasePrice(basePriceList);
			 }  
			  
			if(linkedProductsElement!=null){
				linkedProducts = new FLinkedProducts();
				// Only the first LinkedProduct is read.
				linkedProducts.setProductCode(linkedProductsElement.getChild("LinkedProduct").getChildText("ProductCode"));
				linkedProducts.setProductType(linkedProductsElement.getChild("LinkedProduct").getChildText("ProductType"));
				fProduct.setfLinkedProducts(linkedProducts);
			}
			
			// finalPriceDetail is replaced only when a PriceDetail exists. When none exists it
			// still holds the previous package's value, but such a package is not added to the
			// list below.
			fProduct.setTotalPriceDetail(finalPriceDetail);
			
			fProduct.setTravelInformation(travelInformation);
			fProduct.setInsurances(insuredList);
			fProduct.setfPriceDetailsConnectedInsured(priceDetailsConnectedInsuredList);
			fProduct.setInsurer(insurer);
			fProduct.setProductCovers(productCoverList);
			fProduct.setInPathContent(inPathContent);
			fProduct.setfCriteriasConnectedInsured(fCriteriasConnectedInsuredList);
			fProduct.setCriteria(criteriaList);	
			
			/* supplier wise currency information */
			fProduct.setPccId(pccId);
			fProduct.setExchangeRate(currencyConversionRate);
			fProduct.setSupplierCurrency(supplierCurrency);
			
			if(priceDetailInfoElement.getChild("PriceDetail")!=null){
				fProductList.add(fProduct);
			}
			// Sets the same list object on every pass, so the package ends up holding every kept
			// product.
			ffackage.setfProduct(fProductList);
		}
		responseBean.setFfackage(ffackage);
		// Counts every Package matched, including those left out for lacking a PriceDetail. For
		// example, five packages with one lacking PriceDetail give size 5 and four products.
		responseBean.setSize(productList.size());
		return responseBean;
	}
	/**
	 * Reads a product detail response into a single Product with basic fields, a price and the
	 * insurer contact. With several ProductDetailedInformation matches, each pass builds a new
	 * Product, so only the last is kept. Covers found anywhere in the response are attached to
	 * that product. Only the category header is read, not its ordervalue.
	 */
	public ProductDetailsResponseBean parseProductDetails(String productsRes,ProductDetailsResponseBean productDetailsResponseBean) throws JDOMException {
			
			Document hepstarDocument = ParamMappingUtil.parseXML(productsRes);
			String expression = "/Response/ResponseParameters/ProductDetailedInformation";
			String productCoverExpression ="/Response/ResponseParameters/ProductDetailedInformation/ProductInformation/productcovers/productcover";
			XPath productCoverxPath = XPath.newInstance(productCoverExpression);
			List productCoverList = productCoverxPath.selectNodes(hepstarDocument);
			XPath xPath = XPath.newInstance(expression);
			List productList = xPath.selectNodes(hepstarDocument);
			List<ProductCover> productCovers=new ArrayList<ProductCover>();
			Product product=null;
			ProductCover productCover=null;
			for(int i=0;i<productList.size();i++) 
			{
				product = new Product();
				Element productDtlInfoElement = (Element) productList.get(i);
				Element productInfoElement = productDtlInfoElement.getChild("ProductInformation");
				
				PriceDetail priceDetail = new PriceDetail();
				Element productPriceDtlElement = productInfoElement.getChild("PriceDetails");
				Element productPriceElement = productPriceDtlElement.getChild("PriceDetail");
				priceDetail.setCurrencyType(productPriceElement.getAttributeValue("Currency"));
				// The BaseAmount text must be numeric, or Double.valueOf throws. Limit and
				// Lowerlimit come from the same element's attributes.
				priceDetail.setBaseAmount(Double.valueOf(productPriceElement.getChildText("BaseAmount")));
				priceDetail.setBaseAmtLimit(Float.valueOf(productPriceElement.getChild("BaseAmount").getAttributeValue("Limit")));
				priceDetail.setBaseAmtLowerLimit(Float.valueOf(productPriceElement.getChild("BaseAmount").getAttributeValue("Lowerlimit")));
				priceDetail.setBaseAmtType(productPriceElement.getChild("BaseAmount").getAttributeValue("Type"));
				
				Element insurerElement = productInfoElement.getChild("Insurer");
				Insurer insurer = new Insurer();
				insurer.setInsurerCode(insurerElement.getChildText("InsurerCode"));
				insurer.setInsurerName(insurerElement.getChildText("InsurerName"));
				Element contactElement = insurerElement.getChild("Contact");
				Element addressElement = contactElement.getChild("Address");
				Contact contact = new Contact();
				Address address = new Address();
				address.setText(addressElement.getChildText("Text"));
				address.setProvince(addressElement.getChildText("Province"));
				address.setCity(addressElement.getChildText("City"));
				address.setCountry(addressElement.getChildText("Country"));
				address.setPostalCode(addressElement.getChildText("PostalCode"));
				contact.setAddress(address);
				contact.setEmail(contactElement.getChildText("Email"));
				contact.setPhones(contactElement.getChildText("Phones"));
				insurer.setLogo(insurerElement.getChildText("Logo"));
				insurer.setContact(contact);
				
				product.setId(productInfoElement.getChild("ID").getText());
				product.setType(productInfoElement.getChild("Type").getText());
				product.setScope(productInfoElement.getChild("Scope").getText());
				product.setName(productInfoElement.getChild("Name").getText());
				product.setCountry(productInfoElement.getChild("Country").getText());
				product.setPriceDetail(priceDetail);
				product.setInsurer(insurer);
		
			}
			
			// Covers are selected by absolute path, so covers from every matched product end up on
			// the last product built.
			for(int j=0;j<productCoverList.size();j++) {
				productCover = new ProductCover();
				Element productCoversElement = (Element) productCoverList.get(j);
				productCover.setHeader(productCoversElement.getChild("header").getText());
				productCover.setCurrency(productCoversElement.getChild("currency").getText());
				productCover.setAmount(productCoversElement.getChild("amount").getText());
				Element productCoverCatElement= productCoversElement.getChild("productcovercatergory");
				ProductCoverCatergory productcovercatergory = new ProductCoverCatergory();
				productcovercatergory.setHeader(productCoverCatElement.getChild("header").getText());
				productCover.setProductcovercatergory(productcovercatergory);
				productCovers.add(productCover);
				product.setProductCovers(productCovers);
			}
			// product is null when no ProductDetailedInformation matched.
			productDetailsResponseBean.setProduct(product);
			return productDetailsResponseBean;
		}
	/**
	 * Builds a detail request naming one product by ID, using the authentication block that
	 * includes currency. There is no try block, so a null bean throws to the caller.
	 */
	public String prepareInsuranceProductRequest(HashMap<String, String> hepStarCredentials,ProductDeatilsRequestBean productDeatilsRequestBean) {
		StringBuilder insuranceProductReq = new StringBuilder("");
		insuranceProductReq.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		insuranceProductReq.append("<Request>");
		insuranceProductReq.append(prepareAuthenticationXML(hepStarCredentials));
		insuranceProductReq.append("<RequestParameters>");
		insuranceProductReq.append("<ID>").append(xmlEscape(productDeatilsRequestBean.getProductId()))
				.append("</ID>");
		insuranceProductReq.append("</RequestParameters>");
		insuranceProductReq.append("</Request>");
		return insuranceProductReq.toString();
	}
	/**
	 * Narrows the request's insureds to those already present in the policies of the given issue
	 * response. Each person is keyed as firstname, surname and dob joined by single spaces.
	 * Request insureds whose key matches any key from the response are kept, in request order.
	 * When the response has no policies, the request is returned unchanged. The request bean is
	 * changed in place and also returned, and exceptions are only logged.
	 */
	public PolicyIssueRequestBean prepareCustomizedIssueRequestForGadget(PolicyIssueResponseBean travel,PolicyIssueRequestBean policyIssueRequestBean) {
		List<Policy> travelPolicyList = travel.getPolicies();
		List<Insured>  insuredList = null;
		List<String>  insuredSuccessName = new ArrayList<String>();
		String name= null;
		try {
			if(travelPolicyList!=null&&!travelPolicyList.isEmpty()){
				for(Policy p:travelPolicyList){
					insuredList = p.getInsured();
					for(Insured i:insuredList){
						insuredSuccessName.add(i.getFirstname()+" "+i.getSurname()+" "+i.getDob());
					}
				}
				List<Insured>  insuraedList= new ArrayList<Insured>();
				for(Insured i:policyIssueRequestBean.getInsured()){
					name = i.getFirstname()+" "+i.getSurname()+" "+i.getDob();
					// The comparison is exact text, so any difference in case or spacing excludes
					// the insured.
					if(insuredSuccessName.contains(name)){
						insuraedList.add(i);
					}
				}
				policyIssueRequestBean.setInsured(insuraedList);
			}
			CallLog.info(12," prepareCustomizedIssueRequestForGadget.");
		} catch (Exception e) {
			CallLog.info(12,"Error while prepareCustomizedIssueRequestForGadget ="+"\n"+e);
		}
		return policyIssueRequestBean;
	}
	/**
	 * Builds an issue request with one PolicyRequest per insured, all for product ID number p of
	 * the bean's list, using the authentication block without currency. Each PolicyRequest carries
	 * that insured's details, the request-level personalisation, the insured's contact data and
	 * the shared travel information. The text starts without an XML declaration. On any exception
	 * the error is logged and the text built so far is returned.
	 */
	public String preparePolicyIssueRequest1(HashMap<String, String> hepStarCredentials,PolicyIssueRequestBean policyIssueRequestBean, int p) {
		// These product codes make every insured after the first be sent as connected to insured
		// 1.
		List<String> familyProductCodeList=Arrays.asList("ALS0076", "ALS0077", "ALS0078", "ALS0079", "ALS0080","ALS0081");
		StringBuilder policyIssueReq = new StringBuilder("");
		try {
			if (policyIssueRequestBean != null) {
				List<Personalisation> personalisations = policyIssueRequestBean.getPersonalisation();
				List<Insured> insureds = policyIssueRequestBean.getInsured();
				TravelInformation travelInformation = policyIssueRequestBean.getTravelInformation();
				policyIssueReq.append("<Request>");
				policyIssueReq.append(prepareAuthenticationXML1(hepStarCredentials,policyIssueRequestBean.getCurrency()));
				policyIssueReq.append("<RequestParameters>");
				policyIssueReq.append("<PolicyRequests>");
					 // True whenever the list has two or more insureds. An empty list writes
					 // PolicyRequests with nothing inside, and a null list throws into the catch.
					 Boolean isMultiPax=false;
					if (insureds.size() > 1) {
						isMultiPax=true;
					}
					if (!insureds.isEmpty()) {
						for(int a=0;a<insureds.size();a++){
							Insured insured = insureds.get(a);
								policyIssueReq.append("<PolicyRequest>");
								policyIssueReq.append("<ProductID>").append(xmlEscape(policyIssueRequestBean.getProductId().get(p))).append("</ProductID>");
								policyIssueReq.append("<Insureds>");
								
								// Exactly one opening Insured tag is written per insured. The
								// insured at index 0 gets a plain tag. Later insureds get
								// ConnectedInsurant true with ConnectedInsurantId 1 when the
								// product code is in the list above, and ConnectedInsurant false
								// otherwise. For example, three insureds under a listed code give
								// one plain tag and two tags connected to 1.
								if(isMultiPax && a>0 && familyProductCodeList.contains(policyIssueRequestBean.getProductId().get(p))){
								policyIssueReq.append("<Insured ID=\"").append(xmlEscape(insured.getId())).append("\" ConnectedInsurant=\"true\" ConnectedInsurantId=\"1\">");
								}
								if(isMultiPax && a>0 && !familyProductCodeList.contains(policyIssueRequestBean.getProductId().get(p)))
									   policyIssueReq.append("<Insured ID=\"").append(xmlEscape(insured.getId())).append("\" ConnectedInsurant=\"false\">");
									  else if(a==0)
									  policyIssueReq.append("<Insured ID=\"").append(xmlEscape(insured.getId())).append("\">");
						         // The title is trimmed before escaping, so a null title throws
						         // and ends the build in the catch.
						         policyIssueReq.append("<Title>").append(xmlEscape(insured.getTitle().trim())).append("</Title>");
								policyIssueReq.append("<Firstname>").append(xmlEscape(insured.getFirstname())).append("</Firstname>");
								policyIssueReq.append("<Surname>").append(xmlEscape(insured.getSurname())).append("</Surname>");
								policyIssueReq.append("<DOB>").append(xmlEscape(insured.getDob())).append("</DOB>");
								policyIssueReq.append("<Residency>").append(xmlEscape(insured.getResidency())).append("</Residency>");
								policyIssueReq.append("<PassportNumber>").append(xmlEscape(insured.getPassportNumber())).append("</PassportNumber>");
							  // The request-level personalisation is written into every insured's
							  // PolicyRequest; an empty or null list leaves the element out.
							  if(personalisations!=null && !personalisations.isEmpty()){
									  policyIssueReq.append("<Personalisation>");
									  for(Personalisation per:personalisations){
										  policyIssueReq.append("<PersonalisationItem Type=\"").append(xmlEscape(per.getType())).append("\">").append(xmlEscape(per.getValue())).append("</PersonalisationItem>");
								
										}
									  policyIssueReq.append("</Personalisation>");
								   }
								policyIssueReq.append("</Insured>");
							policyIssueReq.append("</Insureds>");
							policyIssueReq.append("<ContactInformation>");
								policyIssueReq.append("<Address>");
								policyIssueReq.append("<Text>").append(xmlEscape(insured.getText())).append("</Text>");
									policyIssueReq.append("<Province>").append(xmlEscape(insured.getProvince())).append("</Province>");
									policyIssueReq.append("<City>").append(xmlEscape(insured.getCity())).append("</City>");
									policyIssueReq.append("<Country>").append(xmlEscape(insured.getCountry())).append("</Country>");
									// PostalCode is written empty here whatever the insured holds.
									policyIssueReq.append("<PostalCode></PostalCode>");
								policyIssueReq.append("</Address>");
								policyIssueReq.append("<Phones>");
									policyIssueReq.append("<Phone Type=\"").append(xmlEscape(insured.getPhoneType())).append("\">");
									policyIssueReq.append("<Number>").append(xmlEscape(insured.getNumber())).append("</Number>");
								policyIssueReq.append("</Phone>");
								policyIssueReq.append("</Phones>");
								policyIssueReq.append("<Email>").append(xmlEscape(insured.getEmail()))
								.append("</Email>");
							policyIssueReq.append("</ContactInformation>");		
							// Without travel information, the PolicyRequest closes straight after
							// the contact data.
							if(travelInformation!=null) {
							List<CoverCountry> coverCountries = travelInformation.getCoverCountries();
							policyIssueReq.append("<TravelInformation>");
							policyIssueReq.append("<StartDate>").append(xmlEscape(travelInformation.getStartDate())).append("</StartDate>");
							policyIssueReq.append("<EndDate>").append(xmlEscape(travelInformation.getEndDate())).append("</EndDate>");
							policyIssueReq.append("<DepartureCountry>").append(xmlEscape(travelInformation.getDeparturecountry()))
								.append("</DepartureCountry>");
							policyIssueReq.append("<CoverCountries>");
							// The cover country list must be non-null whenever travel information
							// is present.
							if(!coverCountries.isEmpty()){
							for (CoverCountry coverCountry : coverCountries) {
									policyIssueReq.append("<CoverCountry>")
									.append(xmlEscape(coverCountry.getCountryCode()))
									.append("</CoverCountry>");
							}
							}
							policyIssueReq.append("</CoverCountries>");
							List<FlightInformation> flightInformations = travelInformation.getFlightInformations();
							policyIssueReq.append("<FlightInformations>");
							if(flightInformations!=null)
								for (FlightInformation flightInfo : flightInformations) {
									policyIssueReq.append("<FlightInformation Segment=\"").append(xmlEscape(flightInfo.getSegment())).append("\">");
									policyIssueReq.append("<Airline>").append(xmlEscape(flightInfo.getAirline())).append("</Airline>");
									policyIssueReq.append("<SupplierReference>").append(xmlEscape(flightInfo.getSupplierReference())).append("</SupplierReference>");
									policyIssueReq.append("<OriginCity>").append(xmlEscape(flightInfo.getOriginCity())).append("</OriginCity>");
									policyIssueReq.append("<DestinationCity>").append(xmlEscape(flightInfo.getDestinationCity())).append("</DestinationCity>");
									policyIssueReq.append("</FlightInformation>");
								}
								    policyIssueReq.append("</FlightInformations>");
							
							policyIssueReq.append("</TravelInformation>");
							}   
							 policyIssueReq.append("</PolicyRequest>");
								
					 }
					}
				 policyIssueReq.append("</PolicyRequests>");
				policyIssueReq.append("</RequestParameters>");
				policyIssueReq.append("</Request>");
			}
		
		} catch (Exception e) {
			// The log line carries only the exception's text, not its stack trace.
			CallLog.info(12,"=Exception===Exceptionnn===Exception=====================================================================================" + e);   
		}
	 return policyIssueReq.toString();
	}
  
	
	
	
	/**
	 * Builds the same per-insured issue request as preparePolicyIssueRequest1, but uses the
	 * authentication block that includes currency. It writes no Title and no Personalisation, and
	 * FlightInformations is written as an empty element whatever the bean holds. Failures are
	 * logged and the partial text is returned.
	 */
	public String preparePolicyIssueRequest(HashMap<String, String> hepStarCredentials,PolicyIssueRequestBean policyIssueRequestBean) {
		List<String> familyProductCodeList=Arrays.asList("ALS0076", "ALS0077", "ALS0078", "ALS0079", "ALS0080","ALS0081");
		StringBuilder policyIssueReq = new StringBuilder("");
		try {
			if (policyIssueRequestBean != null) {

				List<Insured> insureds = policyIssueRequestBean.getInsured();
				TravelInformation travelInformation = policyIssueRequestBean.getTravelInformation();
				policyIssueReq.append("<Request>");
				policyIssueReq.append(prepareAuthenticationXML(hepStarCredentials));
				policyIssueReq.append("<RequestParameters>");
				policyIssueReq.append("<PolicyRequests>");
					 Boolean isMultiPax=false;
					if (insureds.size() > 1) {
						isMultiPax=true;
					}
					if (!insureds.isEmpty()) {
						for(int a=0;a<insureds.size();a++){
							Insured insured = insureds.get(a);
								policyIssueReq.append("<PolicyRequest>");
								policyIssueReq.append("<ProductID>").append(xmlEscape(policyIssueRequestBean.getProductId().get(0))).append("</ProductID>");
								policyIssueReq.append("<Insureds>");
								
								// Same connected-insured rules as preparePolicyIssueRequest1, but
								// the first product ID in the list is always used.
								if(isMultiPax && a>0 && familyProductCodeList.contains(policyIssueRequestBean.getProductId().get(0))){
								policyIssueReq.append("<Insured ID=\"").append(xmlEscape(insured.getId())).append("\" ConnectedInsurant=\"true\" ConnectedInsurantId=\"1\">");
								}
								if(isMultiPax && a>0 && !familyProductCodeList.contains(policyIssueRequestBean.getProductId().get(0)))
									   policyIssueReq.append("<Insured ID=\"").append(xmlEscape(insured.getId())).append("\" ConnectedInsurant=\"false\">");
									  else if(a==0)
									  policyIssueReq.append("<Insured ID=\"").append(xmlEscape(insured.getId())).append("\">");
								policyIssueReq.append("<Firstname>").append(xmlEscape(insured.getFirstname())).append("</Firstname>");
								policyIssueReq.append("<Surname>").append(xmlEscape(insured.getSurname())).append("</Surname>");
								policyIssueReq.append("<DOB>").append(xmlEscape(insured.getDob())).append("</DOB>");
								policyIssueReq.append("<Residency>").append(xmlEscape(insured.getResidency())).append("</Residency>");
								policyIssueReq.append("<PassportNumber>").append(xmlEscape(insured.getPassportNumber())).append("</PassportNumber>");
								policyIssueReq.append("</Insured>");
							policyIssueReq.append("</Insureds>");
							policyIssueReq.append("<ContactInformation>");
								policyIssueReq.append("<Address>");
								policyIssueReq.append("<Text>").append(xmlEscape(insured.getText())).append("</Text>");
									policyIssueReq.append("<Province>").append(xmlEscape(insured.getProvince())).append("</Province>");
									policyIssueReq.append("<City>").append(xmlEscape(insured.getCity())).append("</City>");
									policyIssueReq.append("<Country>").append(xmlEscape(insured.getCountry())).append("</Country>");
									policyIssueReq.append("<PostalCode></PostalCode>");
								policyIssueReq.append("</Address>");
								policyIssueReq.append("<Phones>");
									policyIssueReq.append("<Phone Type=\"").append(xmlEscape(insured.getPhoneType())).append("\">");
									policyIssueReq.append("<Number>").append(xmlEscape(insured.getNumber())).append("</Number>");
								policyIssueReq.append("</Phone>");
								policyIssueReq.append("</Phones>");
								policyIssueReq.append("<Email>").append(xmlEscape(insured.getEmail()))
								.append("</Email>");
							policyIssueReq.append("</ContactInformation>");		
							if(travelInformation!=null) {
							List<CoverCountry> coverCountries = travelInformation.getCoverCountries();
							policyIssueReq.append("<TravelInformation>");
							policyIssueReq.append("<StartDate>").append(xmlEscape(travelInformation.getStartDate())).append("</StartDate>");
							policyIssueReq.append("<EndDate>").append(xmlEscape(travelInformation.getEndDate())).append("</EndDate>");
							policyIssueReq.append("<DepartureCountry>").append(xmlEscape(travelInformation.getDeparturecountry()))
								.append(" ").append("</DepartureCountry>");
							policyIssueReq.append("<CoverCountries>");
							if(!coverCountries.isEmpty()){
							for (CoverCountry coverCountry : coverCountries) {
									policyIssueReq.append("<CoverCountry>")
									.append(xmlEscape(coverCountry.getCountryCode()))
									.append("</CoverCountry>");
							}
							}
							policyIssueReq.append("</CoverCountries>");
							List<FlightInformation> flightInformations = travelInformation.getFlightInformations();
							// Opened and closed at once, so no flight segments are sent.
							policyIssueReq.append("<FlightInformations>");
								    policyIssueReq.append("</FlightInformations>");
							
							policyIssueReq.append("</TravelInformation>");
							}   
							 policyIssueReq.append("</PolicyRequest>");
								
					 }
					}
				 policyIssueReq.append("</PolicyRequests>");
				policyIssueReq.append("</RequestParameters>");
				policyIssueReq.append("</Request>");
			}
		
		} catch (Exception e) {
			CallLog.info(12,"=Exception===Exceptionnn===Exception=====================================================================================" + e);   
		}
	 return policyIssueReq.toString();
	}
	

	/**
	 * Builds a cancellation request from the policy number and reason. There is no null check, so
	 * a null bean throws to the caller.
	 */
	public String preparePolicyCancelRequest(HashMap<String, String> hepStarCredentials,PolicyCancelRequestBean policyCancelRequestBean) {
		StringBuilder policyCancelReq = new StringBuilder("");
		policyCancelReq.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		policyCancelReq.append("<Request>");
		policyCancelReq.append(prepareAuthenticationXML(hepStarCredentials));
		policyCancelReq.append("<RequestParameters>");
		policyCancelReq.append("<PolicyCancellationRequest>");
		policyCancelReq.append("<Policy>").append(xmlEscape(policyCancelRequestBean.getPolicyNumber())).append("</Policy>");
		policyCancelReq.append("<CancellationReason>").append(xmlEscape(policyCancelRequestBean.getCancellationReason())).append("</CancellationReason>");
		policyCancelReq.append("</PolicyCancellationRequest>");
		policyCancelReq.append("</RequestParameters>");
		policyCancelReq.append("</Request>");
		return policyCancelReq.toString();
	}
	/**
	 * Builds one PolicyRequest that starts with a PolicyCancellationRequest block and then
	 * restates the distributor reference, product ID and insureds. It adds whichever of contact,
	 * travel, excess and cover information are present. Billing and Payment, when present, go
	 * after PolicyRequests but still inside RequestParameters. A null bean gives an empty string,
	 * and nothing here catches exceptions.
	 */
	public String preparePolicyAmendRequest(HashMap<String, String> hepStarCredentials,PolicyAmendRequestBean policyAmendRequestBean) {
		StringBuilder policyAmendReq = new StringBuilder("");
		if(policyAmendRequestBean!=null){
			List<Insured> insureds =  policyAmendRequestBean.getInsureds();
			ContactInformation  contactInformation = policyAmendRequestBean.getContactInformation();
			TravelInformation travelInformation = policyAmendRequestBean.getTravelInformation();
			VehicleHireExcess vehicleHireExcess = policyAmendRequestBean.getVehicleHireExcess();
			CoverInformation coverInformation = policyAmendRequestBean.getCoverInformation();
			Billing billing = policyAmendRequestBean.getBilling();
			Payment payment = policyAmendRequestBean.getPayment();
			
			
		 policyAmendReq.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		 policyAmendReq.append("<Request>");
		 policyAmendReq.append(prepareAuthenticationXML(hepStarCredentials));
		 policyAmendReq.append("<RequestParameters>");
		 policyAmendReq.append("<PolicyRequests>");
		 policyAmendReq.append("<PolicyRequest>");
		 // The cancellation block sits inside the PolicyRequest, ahead of the policy data.
		 policyAmendReq.append("<PolicyCancellationRequest>");
		 policyAmendReq.append("<Policy>").append(xmlEscape(policyAmendRequestBean.getPolicyNumber())).append("</Policy>");
		 policyAmendReq.append("<CancellationReason>").append(xmlEscape(policyAmendRequestBean.getCancellationReason())).append("</CancellationReason>");
		 policyAmendReq.append("</PolicyCancellationRequest>");
		 policyAmendReq.append("<DistributerReference>").append(xmlEscape(policyAmendRequestBean.getDistributerReference())).append("</DistributerReference>");
		 policyAmendReq.append("<ProductID>").append(xmlEscape(policyAmendRequestBean.getProductID())).append("</ProductID>");
		 policyAmendReq.append("<Insureds>");
		
		 // The insured list must be non-null. An empty list leaves an empty Insureds element.
		 if(!insureds.isEmpty()){
			 for(Insured insured:insureds){
				policyAmendReq.append("<Insured ID=\"").append(xmlEscape(insured.getId())).append("\">");
				policyAmendReq.append("<Title>").append(xmlEscape(insured.getTitle())).append("</Title>");
				policyAmendReq.append("<DOB>").append(xmlEscape(insured.getDob())).append("</DOB>");
				policyAmendReq.append("<Firstname>").append(xmlEscape(insured.getFirstname())).append("</Firstname>");
				policyAmendReq.append("<Surname>").append(xmlEscape(insured.getSurname())).append("</Surname>");
				policyAmendReq.append("<NationalID>").append(xmlEscape(insured.getNationalID())).append("</NationalID>");
				policyAmendReq.append("<Residency>").append(xmlEscape(insured.getResidency())).append("</Residency>");
				policyAmendReq.append("</Insured>");
			 }
		 }
		 
		 policyAmendReq.append("</Insureds>");
		 // Contact information is optional; without it the element is left out entirely.
		 if(contactInformation!=null){
			 List<Phone> phones = contactInformation.getPhones();
			 policyAmendReq.append("<ContactInformation>");
			 policyAmendReq.append("<Address>");
			 policyAmendReq.append("<Text>").append(xmlEscape(contactInformation.getText())).append("</Text>");
			 policyAmendReq.append("<Province>").append(xmlEscape(contactInformation.getProvince())).append("</Province>");
			 policyAmendReq.append("<City>").append(xmlEscape(contactInformation.getCity())).append("</City>");
			 policyAmendReq.append("<Country>").append(xmlEscape(contactInformation.getCountry())).append("</Country>");
			 policyAmendReq.append("<PostalCode>").append(xmlEscape(contactInformation.getPostalCode())).append("</PostalCode>");
			 policyAmendReq.append("</Address>");
			 // Phones is optional. When it is present, each phone writes its area code, country
			 // code and number in that order.
			 if(phones!=null){
				 policyAmendReq.append("<Phones>");
				 for(Phone phone:phones){
					 policyAmendReq.append("<Phone Type=\"").append(xmlEscape(phone.getPhoneType())).append("\">");
					 policyAmendReq.append("<AreaCode>").append(xmlEscape(phone.getAreaCode())).append("</AreaCode>");
					 policyAmendReq.append("<CountryCode>").append(xmlEscape(phone.getCountryCode())).append("</CountryCode>");
					 policyAmendReq.append("<Number>").append(xmlEscape(phone.getNumber())).append("</Number>");
					 policyAmendReq.append("</Phone>");
				 }
				 policyAmendReq.append("</Phones>");
			 }
			 policyAmendReq.append("<Email>").append(xmlEscape(contactInformation.getEmail())).append("</Email>");
			 policyAmendReq.append("</ContactInformation>");
			}
		 
			if(travelInformation!=null){
				List<CoverCountry> coverCountries = travelInformation.getCoverCountries();
				policyAmendReq.append("<TravelInformation>");
				policyAmendReq.append("<StartDate>").append(xmlEscape(travelInformation.getStartDate())).append("</StartDate>");
				policyAmendReq.append("<EndDate>").append(xmlEscape(travelInformation.getEndDate())).append("</EndDate>");
				policyAmendReq.append("<DepartureCountry>").append(xmlEscape(travelInformation.getDeparturecountry())).append("</DepartureCountry>");
				policyAmendReq.append("<CoverCountries>");
				// The cover country list must be non-null whenever travel information is present.
				if(!coverCountries.isEmpty()){
					for(CoverCountry coverCountry:coverCountries){
						policyAmendReq.append("<CoverCountry>").append(xmlEscape(coverCountry.getCountryCode())).append("</CoverCountry>");
					}
				}
				policyAmendReq.append("</CoverCountries>");
				List<FlightInformation> flightInformations = travelInformation.getFlightInformations();
				policyAmendReq.append("<FlightInformations>");
				if(flightInformations!=null){
					// Amend flights carry no Segment attribute, unlike flights in the issue and
					// price requests.
					for(FlightInformation flightInformation:flightInformations){
				 		    policyAmendReq.append("<FlightInformation>");
				 		    policyAmendReq.append("<Airline>").append(xmlEscape(flightInformation.getAirline())).append("</Airline>");
				 		    policyAmendReq.append("<SupplierReference>").append(xmlEscape(flightInformation.getSupplierReference())).append("</SupplierReference>");
				 		    policyAmendReq.append("<OriginCity>").append(xmlEscape(flightInformation.getOriginCity())).append("</OriginCity>");
				 		    policyAmendReq.append("<DestinationCity>").append(xmlEscape(flightInformation.getDestinationCity())).append("</DestinationCity>");
				 		   policyAmendReq.append("</FlightInformation>");
				}
			}
				policyAmendReq.append("</FlightInformations>");
				policyAmendReq.append("</TravelInformation>");
			}
			// Excess and cover information are each written only when present, with their own
			// start and end dates.
			if(vehicleHireExcess!=null){
				policyAmendReq.append("<ExcessInformation>");
				policyAmendReq.append("<StartDate>").append(xmlEscape(vehicleHireExcess.getStartDate())).append("</StartDate>");
				policyAmendReq.append("<EndDate>").append(xmlEscape(vehicleHireExcess.getEndDate())).append("</EndDate>");
				policyAmendReq.append("<CoverCountry>").append(xmlEscape(vehicleHireExcess.getCoverCountry())).append("</CoverCountry>");
				policyAmendReq.append("</ExcessInformation>");
			}
			if(coverInformation!=null){
				policyAmendReq.append("<CoverInformation>");
				policyAmendReq.append("<StartDate>").append(xmlEscape(coverInformation.getStartDate())).append("</StartDate>");
				policyAmendReq.append("<EndDate>").append(xmlEscape(coverInformation.getEndDate())).append("</EndDate>");
				policyAmendReq.append("</CoverInformation>");
			}
			// PolicyRequests closes here, before Billing and Payment, which sit directly under
			// RequestParameters.
			policyAmendReq.append("</PolicyRequest>");
			policyAmendReq.append("</PolicyRequests>");
			if(billing!=null){
				com.ws.services.insurance.bean.policy.Address address = billing.getAddress();
				policyAmendReq.append("<Billing>");
				if(address!=null){
					policyAmendReq.append("<Address>");
					policyAmendReq.append("<Text>").append(xmlEscape(address.getText())).append("</Text>");
					policyAmendReq.append("<Province/>");
					policyAmendReq.append("<Country>").append(xmlEscape(address.getCountry())).append("</Country>");
					// Province is always empty, whatever the address holds.
					policyAmendReq.append("<PostalCode>").append(xmlEscape(address.getPostalCode())).append("</PostalCode>");
					policyAmendReq.append("</Address>");
				}
				policyAmendReq.append("<TaxCode>").append(xmlEscape(billing.getTaxCode())).append("</TaxCode>");
				// TaxOffice is written empty whatever the billing bean holds.
				policyAmendReq.append("<TaxOffice/>");
				policyAmendReq.append("</Billing>");
			}
			// Each card field is escaped and written as element text, with the expiry month before
			// the year.
			if(payment!=null){
				policyAmendReq.append("<Payment>");
				policyAmendReq.append("<CardType>").append(xmlEscape(payment.getCardType())).append("</CardType>");
				policyAmendReq.append("<CardHolder>").append(xmlEscape(payment.getCardHolder())).append("</CardHolder>");
				policyAmendReq.append("<CardNumber>").append(xmlEscape(payment.getCardNumber())).append("</CardNumber>");
				policyAmendReq.append("<CardVerificationCode>").append(xmlEscape(payment.getCardVerificationCode())).append("</CardVerificationCode>");
				policyAmendReq.append("<ExpireMonth>").append(xmlEscape(payment.getExpireMonth())).append("</ExpireMonth>");
				policyAmendReq.append("<ExpireYear>").append(xmlEscape(payment.getExpireYear())).append("</ExpireYear>");
				policyAmendReq.append("</Payment>");
			}
			policyAmendReq.append("</RequestParameters>");
			policyAmendReq.append("</Request>");
		}
		return policyAmendReq.toString();
	}
	
	/**
	 * Builds a resend request that carries only the email address. The policy number is not part
	 * of this XML; getPolicyNumberResendRequest returns it separately from the same bean.
	 */
	public String preparePolicyResendRequest(HashMap<String, String> hepStarCredentials,PolicyResendRequestBean policyResendRequestBean) {
		StringBuilder policyResendReq = new StringBuilder("");
		if(policyResendRequestBean!=null){
		policyResendReq.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		policyResendReq.append("<Request>");
		policyResendReq.append(prepareAuthenticationXML(hepStarCredentials));
		policyResendReq.append("<RequestParameters>");
		policyResendReq.append("<PolicyRequest>");
		policyResendReq.append("<ContactInformation>");
		policyResendReq.append("<Email>").append(xmlEscape(policyResendRequestBean.getEmail())).append("</Email>");
		policyResendReq.append("</ContactInformation>");
		policyResendReq.append("</PolicyRequest>");
		policyResendReq.append("</RequestParameters>");
		policyResendReq.append("</Request>");
		}
		return policyResendReq.toString();
	}
	
	/**
	 * Returns the policy number straight from the bean, so a null bean throws.
	 */
	public String getPolicyNumberResendRequest(PolicyResendRequestBean policyResendRequestBean) {
		return policyResendRequestBean.getPolicyNumber();
	}
	
	/**
	 * First reads the Status block. When its Code is above 201, it stores an ErrorResponseMsg with
	 * the code, description, first warning and error texts. It then parses each Policy into a
	 * Policy bean with insureds, contact address, first phone, email, travel data, policy
	 * information and converted pricing. Policies are still parsed when the status reports an
	 * error. Status must exist with a numeric Code, or the method throws before the try.
	 */
	public PolicyIssueResponseBean parseProductIssueResponse(String productsRes,PolicyIssueResponseBean policyIssueResponseBean) throws JDOMException {
		Document hepstarDocumentt = ParamMappingUtil.parseXML(productsRes);
		
		boolean isError = false;
		String expressionn = "/Response/Status";
		XPath policyXPathh = XPath.newInstance(expressionn);
		List<Element> cancelElement =  policyXPathh.selectNodes(hepstarDocumentt);
		
		// Codes 200 and 201 count as success, and 202 and above are errors. For example, code 400
		// builds the error message, while code 201 skips it.
		if(Integer.parseInt(cancelElement.get(0).getChildText("Code")) > 201) {
			isError = true;
			ErrorResponseMsg e = new ErrorResponseMsg();
			List<String> errorMsg = new ArrayList<String>();
			e.setCode(Integer.parseInt(cancelElement.get(0).getChildText("Code")));
			e.setDescription((cancelElement.get(0).getChildText("Description")));
			
			if(cancelElement.get(0).getChild("Warnings")!=null){
				// Only the first Warning is read. A warning that starts with the duplicate-request
				// text is stored as that fixed phrase, with the full text kept in warningFull; any
				// other warning is stored whole.
				if(((Element)cancelElement.get(0).getChild("Warnings").getChildren("Warning").get(0)).getText().startsWith("Duplicate policy request found")){
					e.setWarning("Duplicate policy request found");
					e.setWarningFull(((Element)cancelElement.get(0).getChild("Warnings").getChildren("Warning").get(0)).getText());
				}
				else
					e.setWarning(((Element)cancelElement.get(0).getChild("Warnings").getChildren("Warning").get(0)).getText());
			}	
			if(cancelElement.get(0).getChild("Errors")!=null){
					// The loop runs once per child of Errors and takes the Error child at the same
					// index.
					for(int i=0;i<cancelElement.get(0).getChild("Errors").getChildren().size();i++){
						Element errorElement = (Element)cancelElement.get(0).getChild("Errors").getChildren("Error").get(i);
							errorMsg.add(errorElement.getText());
					}
		}
		// errorMsg is empty, not null, when the Status has no Errors.
		e.setError(errorMsg);
		policyIssueResponseBean.setErrorResponseMsg(e);
		}
		try{
			// The response is parsed a second time, inside the try. Any failure from here on is
			// printed and, unless the status already set one, returned as the bean's error.
			Document hepstarDocument = ParamMappingUtil.parseXML(productsRes);
			String expression = "/Response/ResponseParameters/Policies";
			String policyExpression="/Response/ResponseParameters/Policies/Policy";
			XPath policyXPath = XPath.newInstance(expression);
			List<Element> policiesList = policyXPath.selectNodes(hepstarDocument);
			XPath xPath = XPath.newInstance(policyExpression);
			
			List<Element> policyList = xPath.selectNodes(hepstarDocument);
			
			List<Insured> insuredList = null;
			List<Phone> phoneList = new ArrayList<Phone>();
			List<AccountTransaction> accountTransactionList =null;
			
			List<Policy> policies = new ArrayList<Policy>();
			List<PolicyScheduleDownload> policyScheduleDownloads = null;
			PolicyScheduleDownload policyScheduleDownload = null;
			
			Element policiesElement = null;
			Element policyInfoElement = null;
			Element accountTransactionElement = null;
			Element accTransactionElement = null;
			Policy policy = null;
			AccountTransaction accountTransaction =null;
			Insured insured=null;
			Phone phone =null;
			PolicyInformation policyInfomation = null;
			// With no Policy elements the bean is returned as it is, keeping any error set above.
			if(policyList.size()==0){
				return policyIssueResponseBean;
			}
			if(policyList!=null){
				// Policy number i is taken from the first Policies element, which lines up with
				// policyList when the response has a single Policies element.
				policiesElement  =policiesList.get(0);
					for(int i=0;i<policyList.size();i++){
						policy = new Policy();
						
						
						// The fee list lives on PoliciesInformation and is shared by all policies,
						// so each policy gets its own list built from the same transactions.
						if(policiesElement.getChild("PoliciesInformation")!=null)
							 accountTransactionElement = policiesElement.getChild("PoliciesInformation").getChild("AccountTransactions");
						Element policyElement = (Element) policiesElement.getChildren("Policy").get(i);
						Element insuredElement = policyElement.getChild("Insureds");
						Element contactElement = policyElement.getChild("Contact");
						Element travelInfoElement = policyElement.getChild("TravelInformation");
						policyInfoElement = policyElement.getChild("PolicyInformation");
						
						
							if(accountTransactionElement!=null){
							accountTransactionList = new ArrayList<AccountTransaction>();
							for(int a=0;a<accountTransactionElement.getChildren("AccountTransaction").size();a++){
							    accTransactionElement = (Element)accountTransactionElement.getChildren("AccountTransaction").get(a);
							    accountTransaction = new AccountTransaction();
								accountTransaction.setCurrencyType(accTransactionElement.getAttributeValue("Currency"));
								accountTransaction.setFeeDescription(accTransactionElement.getAttributeValue("FeeDescription"));
								accountTransaction.setFeeType(accTransactionElement.getAttributeValue("FeeType"));
								accountTransaction.setTransactionAmount(Float.parseFloat(accTransactionElement.getText()));
							accountTransactionList.add(accountTransaction);
							}
							policy.setAccountTransactions(accountTransactionList);
							}
							// Insureds and Contact must be present on every policy, and Age must
							// be an integer.
							if(policyElement!=null){
								insuredList = new ArrayList<Insured>();
								
								for(int a=0;a<insuredElement.getChildren("Insured").size();a++){
									insured = new Insured();
									Element one = (Element) insuredElement.getChildren("Insured").get(a);
									insured.setId(one.getAttributeValue("ID"));
									insured.setTitle(one.getChildText("Title"));
									insured.setFirstname(one.getChildText("Firstname"));
									insured.setSurname(one.getChildText("Surname"));
									insured.setDob(one.getChildText("DOB"));
									insured.setDateOfBirth(one.getChildText("DateOfBirth"));
									insured.setResidency(one.getChildText("Residency"));
									insured.setAge(Integer.parseInt(one.getChildText("Age")));
									insured.setNationalID(one.getChildText("NationalID"));
									insured.setPassportNumber(one.getChildText("PassportNumber"));
								insuredList.add(insured);
								}
							policy.setInsured(insuredList);
								
								Address address = new Address();
								address.setCity(contactElement.getChild("Address").getChildText("City"));
								address.setCountry(contactElement.getChild("Address").getChildText("Country"));
								address.setPostalCode(contactElement.getChild("Address").getChildText("PostalCode"));
								address.setProvince(contactElement.getChild("Address").getChildText("Province"));
								address.setText(contactElement.getChild("Address").getChildText("Text"));
							policy.setAddress(address);
							phone = new Phone();
						    // Only the first Phone under Phones is read.
						    phone.setAreaCode(contactElement.getChild("Phones").getChild("Phone").getChildText("AreaCode"));
						    phone.setCountryCode(contactElement.getChild("Phones").getChild("Phone").getChildText("CountryCode"));
						    phone.setNumber(contactElement.getChild("Phones").getChild("Phone").getChildText("Number"));
						    phone.setPhoneType(contactElement.getChild("Phones").getChild("Phone").getAttributeValue("Type"));
						   
						policy.setPhone(phone);
						policy.setEmail(contactElement.getChildText("Email"));
							
						TravelInformation travelInformation1 = new TravelInformation();
						
							 List<FlightInformation> flightInformations1 = new ArrayList<FlightInformation>();
							 Element flightInfo = travelInfoElement.getChild("FlightInformations");
							// FlightInformations is optional. A missing Airline or
							// SupplierReference becomes an empty string, while OriginCity and
							// DestinationCity must exist.
							if(flightInfo!=null){
							 for(int f=0;f<travelInfoElement.getChild("FlightInformations").getChildren("FlightInformation").size();f++){
								Element flightInfoElement = (Element) travelInfoElement.getChild("FlightInformations").getChildren("FlightInformation").get(f);
								if(flightInfoElement!=null){
									FlightInformation flightInformation = new FlightInformation();
									flightInformation.setSegment(flightInfoElement.getAttributeValue("Segment"));
									flightInformation.setAirline((flightInfoElement.getChild("Airline")==null)?"":(flightInfoElement.getChild("Airline").getText()));
									flightInformation.setSupplierReference((flightInfoElement.getChild("SupplierReference")==null)?"":(flightInfoElement.getChild("SupplierReference").getText()));
									flightInformation.setOriginCity(flightInfoElement.getChild("OriginCity").getText());
									flightInformation.setDestinationCity(flightInfoElement.getChild("DestinationCity").getText());
									flightInformations1.add(flightInformation);	
								}
								
							}
							}
							
							 List<CoverCountry> cCountries1 = new ArrayList<CoverCountry>();
							 // CoverCountries must be present, or getChildren is called on null
							 // and the catch takes over.
							 for(int c=0;c<travelInfoElement.getChild("CoverCountries").getChildren("CoverCountry").size();c++){
								CoverCountry cCountry = new CoverCountry();
								cCountry.setCountryCode(((Element) travelInfoElement.getChild("CoverCountries").getChildren("CoverCountry").get(c)).getText());
								cCountries1.add(cCountry);
							}
							
							travelInformation1.setCoverCountries(cCountries1);
							
							travelInformation1.setStartDate(travelInfoElement.getChildText("StartDate"));
							travelInformation1.setEndDate(travelInfoElement.getChildText("EndDate"));
							travelInformation1.setFlightInformations(flightInformations1);

							policy.setTravelInformation(travelInformation1);
							policyInfomation = new PolicyInformation();
							policyInfomation.setIssueDate(policyInfoElement.getChildText("IssueDate"));
							policyInfomation.setTransactionReference(policyInfoElement.getChildText("TransactionReference"));
							policyInfomation.setPolicyNumber(policyInfoElement.getChildText("PolicyNumber"));
							policyInfomation.setPolicyRulesURL(policyInfoElement.getChildText("PolicyRulesURL"));
							policyInfomation.setPrice(policyInfoElement.getChildText("Price"));
							policyInfomation.setDiscount(policyInfoElement.getChildText("Discount"));
							
							policyInfomation.setTotalPrice(policyInfoElement.getChildText("TotalPrice"));
							policyInfomation.setCurrency(policyInfoElement.getChildText("Currency"));
							policyInfomation.setProductCode(policyInfoElement.getChildText("ProductCode"));
							policyInfomation.setProductName(policyInfoElement.getChildText("ProductName"));
							policyInfomation.setProductScope(policyInfoElement.getChildText("ProductScope"));
							policyInfomation.setProductType(policyInfoElement.getChildText("ProductType"));
							// PolicyDocuments must be present. The schedule and certificate values
							// are stored as text.
							policyInfomation.setPolicyScheduleDownload(policyInfoElement.getChild("PolicyDocuments").getChildText("PolicyScheduleDownload"));
							policyInfomation.setPolicyCertificateDownload(policyInfoElement.getChild("PolicyDocuments").getChildText("PolicyCertificateDownload"));
							
							ConvertedPricing convertedPricing = new ConvertedPricing();
							// Without ConvertedPricing, the policy's own currency and discount are
							// used, and both price and total price take TotalPrice. For example,
							// Price 90, Discount 10 and TotalPrice 80 give a converted price of 80
							// and a total of 80.
							if(policyInfoElement.getChild("ConvertedPricing")!=null){
								convertedPricing.setCurrency(policyInfoElement.getChild("ConvertedPricing").getChildText("Currency"));
								convertedPricing.setDiscount(Float.parseFloat(policyInfoElement.getChild("ConvertedPricing").getChildText("Discount")));
								convertedPricing.setPrice(Float.parseFloat(policyInfoElement.getChild("ConvertedPricing").getChildText("Price")));
								convertedPricing.setTotalPrice(Float.parseFloat(policyInfoElement.getChild("ConvertedPricing").getChildText("TotalPrice")));
							}
							else{
								convertedPricing.setCurrency(policyInfoElement.getChildText("Currency"));
								convertedPricing.setDiscount(Float.parseFloat(policyInfoElement.getChildText("Discount")));
								convertedPricing.setPrice(Float.parseFloat(policyInfoElement.getChildText("TotalPrice")));
								convertedPricing.setTotalPrice(Float.parseFloat(policyInfoElement.getChildText("TotalPrice")));
							}
							
						 policyInfomation.setConvertedPricing(convertedPricing);
						policy.setPolicyInformation(policyInfomation);
						
						policies.add(policy);
						
						}
					
					}
					
					
					policyIssueResponseBean.setPolicies(policies);
			}
				
			
			
			}catch(Exception e){
		      // The message goes to standard output. The bean's error is set only when the status
		      // check left none, so a status error takes precedence over this parse error.
		      System.out.println(e.getMessage());
		      if(policyIssueResponseBean.getErrorResponseMsg()==null){
				ErrorResponseMsg error = new ErrorResponseMsg();
				error.setDescription("Error while parsing policy");
				error.setError(Arrays.asList(String.valueOf(e)));
				policyIssueResponseBean.setErrorResponseMsg(error);
		      }
			}
		     return policyIssueResponseBean; 
		}
		
	
	/**
	 * Collects insureds from all Policy elements into one list, and copies travel data, policy
	 * information with converted pricing, and email onto the amend bean. Contact must be present
	 * on each policy. ConvertedPricing and PolicyDocuments must be present whenever
	 * PolicyInformation is. Any failure throws to the caller, since nothing here catches.
	 */
	public PolicyAmendResponseBean parseProductAmendResponse(String productsRes,PolicyAmendResponseBean policyAmendResponseBean) throws JDOMException {
		Document hepstarDocument = ParamMappingUtil.parseXML(productsRes);
		
		String policyExpression="/Response/ResponseParameters/Policies/Policy";
		XPath policyXPath = XPath.newInstance(policyExpression);
		List<Element> policyElement = policyXPath.selectNodes(hepstarDocument);
		
		List<Insured> insuredList = null;
		
		Element policyInfoElement = null;
		
		Insured insured=null;
		PolicyInformation policyInfomation = null;
		TravelInformation travelInformation = null;
		if(policyElement!=null){
			
					for(int a=0;a<policyElement.size();a++){
						
						Element insuredElement = policyElement.get(a).getChild("Insureds");
						Element travelInfoElement = policyElement.get(a).getChild("TravelInformation");
						policyInfoElement = policyElement.get(a).getChild("PolicyInformation");
						
						if(insuredList==null)
							insuredList = new ArrayList<Insured>();
						// The null test in the loop condition lets a policy without Insureds add
						// nothing.
						for(int i=0;insuredElement!=null && i<insuredElement.getChildren("Insured").size();i++){
							Element one = (Element) insuredElement.getChildren("Insured").get(i);
							insured = new Insured();
							insured.setId(one.getAttributeValue("ID"));
							insured.setTitle(one.getChildText("Title"));
							insured.setFirstname(one.getChildText("Firstname"));
							insured.setSurname(one.getChildText("Surname"));
							insured.setDob(one.getChildText("DOB"));
							insured.setDateOfBirth(one.getChildText("DateOfBirth"));
							insured.setResidency(one.getChildText("Residency"));
							insured.setAge(Integer.parseInt(one.getChildText("Age")));
							insured.setNationalID(one.getChildText("NationalID"));
							insured.setPassportNumber(one.getChildText("PassportNumber"));
						insuredList.add(insured);
						}
					// Each policy overwrites the email, so the last policy's address is kept.
					policyAmendResponseBean.setEmail(policyElement.get(a).getChild("Contact").getChildText("Email"));
						// travelInformation is replaced only when this policy has
						// TravelInformation. A later policy without it leaves the earlier policy's
						// data in place.
						if(travelInfoElement!=null){	
							travelInformation = new TravelInformation();
					 List<CoverCountry> cCountries = new ArrayList<CoverCountry>();
					 for(int c=0;c<travelInfoElement.getChild("CoverCountries").getChildren("CoverCountry").size();c++){
						CoverCountry cCountry = new CoverCountry();
						cCountry.setCountryCode(((Element) travelInfoElement.getChild("CoverCountries").getChildren("CoverCountry").get(c)).getText());
						cCountries.add(cCountry);
					}
					
					travelInformation.setCoverCountries(cCountries);
					
					travelInformation.setStartDate(travelInfoElement.getChildText("StartDate"));
					travelInformation.setEndDate(travelInfoElement.getChildText("EndDate"));
						}
						if(policyInfoElement!=null){
							policyInfomation = new PolicyInformation();
							policyInfomation.setIssueDate(policyInfoElement.getChildText("IssueDate"));
							policyInfomation.setTransactionReference(policyInfoElement.getChildText("TransactionReference"));
							policyInfomation.setPolicyNumber(policyInfoElement.getChildText("PolicyNumber"));
							policyInfomation.setPolicyRulesURL(policyInfoElement.getChildText("PolicyRulesURL"));
							policyInfomation.setPrice(policyInfoElement.getChildText("Price"));
							policyInfomation.setDiscount(policyInfoElement.getChildText("Discount"));
							
							policyInfomation.setTotalPrice(policyInfoElement.getChildText("TotalPrice"));
							policyInfomation.setCurrency(policyInfoElement.getChildText("Currency"));
							policyInfomation.setProductCode(policyInfoElement.getChildText("ProductCode"));
							policyInfomation.setProductName(policyInfoElement.getChildText("ProductName"));
							policyInfomation.setProductScope(policyInfoElement.getChildText("ProductScope"));
							policyInfomation.setProductType(policyInfoElement.getChildText("ProductType"));
							policyInfomation.setPolicyScheduleDownload(policyInfoElement.getChild("PolicyDocuments").getChildText("PolicyScheduleDownload"));
							policyInfomation.setPolicyCertificateDownload(policyInfoElement.getChild("PolicyDocuments").getChildText("PolicyCertificateDownload"));
							
							ConvertedPricing convertedPricing = new ConvertedPricing();
							convertedPricing.setCurrency(policyInfoElement.getChild("ConvertedPricing").getChildText("Currency"));
							convertedPricing.setDiscount(Float.parseFloat(policyInfoElement.getChild("ConvertedPricing").getChildText("Discount")));
							convertedPricing.setPrice(Float.parseFloat(policyInfoElement.getChild("ConvertedPricing").getChildText("Price")));
							convertedPricing.setTotalPrice(Float.parseFloat(policyInfoElement.getChild("ConvertedPricing").getChildText("TotalPrice")));
							policyInfomation.setConvertedPricing(convertedPricing);
							
						}
						
						}
						// Only the last policy's information and travel data reach the bean; the
						// insureds of every policy do.
						policyAmendResponseBean.setPolicyInformation(policyInfomation);
						policyAmendResponseBean.setTravelInformation(travelInformation);
						policyAmendResponseBean.setInsured(insuredList);
					
				
				return policyAmendResponseBean;
			}
			return policyAmendResponseBean;
			
		}

	
	/**
	 * Copies five fields as text from the first ResponseParameters element. A missing child gives
	 * null, but a response with no ResponseParameters throws on get(0). The lower-case
	 * transactionreference name is matched exactly.
	 */
	public PolicyCancelResponseBean parseProductCancelResponse(String productsRes,PolicyCancelResponseBean policyCancelResponseBean) throws JDOMException {
		Document hepstarDocument = ParamMappingUtil.parseXML(productsRes);
		String expression = "/Response/ResponseParameters";
		XPath policyXPath = XPath.newInstance(expression);
		List<Element> cancelElement =  policyXPath.selectNodes(hepstarDocument);
		policyCancelResponseBean.setCancellationAmount(cancelElement.get(0).getChildText("CancellationAmount"));
		policyCancelResponseBean.setCancelled(cancelElement.get(0).getChildText("Cancelled"));
		policyCancelResponseBean.setPolicyNumber(cancelElement.get(0).getChildText("PolicyNumber"));
		policyCancelResponseBean.setTransactionAmount(cancelElement.get(0).getChildText("TransactionAmount"));
		policyCancelResponseBean.setTransactionreference(cancelElement.get(0).getChildText("transactionreference"));
		
		return  policyCancelResponseBean;
	}
	
	/**
	 * Reads the JSON into the given bean and returns it. A null bean throws.
	 */
	public PolicyResendResponseBean convertJSONIntoObject(String json,PolicyResendResponseBean policyResendResponseBean) throws JDOMException, JsonParseException, JsonMappingException, IOException {
		// updatingReader fills the existing bean, so properties absent from the JSON keep their
		// current values.
		return new ObjectMapper().updatingReader(policyResendResponseBean).readValue(json);
	}
	
	/**
	 * Reports true when Status/Code is above 201, the same test parseProductIssueResponse uses. A
	 * missing Code element throws on get(0), and non-numeric text throws NumberFormatException.
	 */
	public boolean isErrorResponseCode(String responseXml) throws JDOMException {
		Document hepstarDocument = ParamMappingUtil.parseXML(responseXml);
		
		boolean isError = false;
		String expression = "/Response/Status/Code";
		XPath policyXPath = XPath.newInstance(expression);
		List<Element> cancelElement =  policyXPath.selectNodes(hepstarDocument);
		
		if(Integer.parseInt(cancelElement.get(0).getText()) > 201) {
			isError = true;
		}
		
		return isError;
	}
	/**
	 * Returns 0 for a status code of 201 or below and 1 for a higher code. It returns 2 when a
	 * NullPointerException is caught and the three characters from index 19 read 504. A caught
	 * NullPointerException with any other code there returns 0. A response shorter than 22
	 * characters makes substring throw to the caller.
	 */
	public int isTimeOutErrorResponseCode(String responseXml) throws JDOMException {
		int isError = 0;
		try{
		Document hepstarDocument = ParamMappingUtil.parseXML(responseXml);
		String expression = "/Response/Status/Code";
		XPath policyXPath = XPath.newInstance(expression);
		List<Element> cancelElement =  policyXPath.selectNodes(hepstarDocument);
		
		if(Integer.parseInt(cancelElement.get(0).getText()) > 201) {
			isError = 1;
		}
		}catch(NullPointerException npe){
			// a non-XML response is expected to carry the status code at a fixed position
			int code = Integer.parseInt(responseXml.substring(19,22).trim());
			if(code==504)
				isError=2;
		}
		
		return isError;
	}
	
	/**
	 * Returns the Status/Code value as an int, success codes included. A missing or non-numeric
	 * code throws.
	 */
	public int getErrorResponseCode(String responseXml) throws JDOMException {
		Document hepstarDocument = ParamMappingUtil.parseXML(responseXml);
		int isError = 0;
		String expression = "/Response/Status/Code";
		XPath policyXPath = XPath.newInstance(expression);
		List<Element> cancelElement =  policyXPath.selectNodes(hepstarDocument);
		
		isError = Integer.parseInt(cancelElement.get(0).getText());
		
		return isError;
	}
	
	/**
	 * These error-response helpers each fill the given bean with the result of getErrorMsg and
	 * return the same bean.
	 */
	public ProductDetailsResponseBean parseProductPriceErrorResponse(String productsRes,ProductDetailsResponseBean policyIssueResponseBean) throws JDOMException {
		policyIssueResponseBean.setErrorResponseMsg(getErrorMsg(productsRes));
		return policyIssueResponseBean;
	}
	
	public PolicyCancelResponseBean parseProductCancelErrorResponse(String productsRes,PolicyCancelResponseBean policyIssueResponseBean) throws JDOMException {
		policyIssueResponseBean.setErrorResponseMsg(getErrorMsg(productsRes));
		return policyIssueResponseBean;
	}
	
	public PolicyAmendResponseBean parseProductAmendErrorResponse(String productsRes,PolicyAmendResponseBean policyIssueResponseBean) throws JDOMException {
		policyIssueResponseBean.setErrorResponseMsg(getErrorMsg(productsRes));
		return policyIssueResponseBean;
	}
	public ProductFamilyPriceResponseBean parseProductPriceErrorResponse(String productsRes,ProductFamilyPriceResponseBean policyIssueResponseBean) throws JDOMException{
		policyIssueResponseBean.setErrorResponseMsg(getErrorMsg(productsRes));
		return policyIssueResponseBean;
	}
	/**
	 * Sets the fixed 504 message from getTimeOutErrorMsg; no response text is needed.
	 */
	public ProductFamilyPriceResponseBean parseTimeOutErrorMsgProductPrice(ProductFamilyPriceResponseBean policyIssueResponseBean) throws JDOMException {
		policyIssueResponseBean.setErrorResponseMsg(getTimeOutErrorMsg());
		return policyIssueResponseBean;
	} 
	
	/**
	 * Builds an ErrorResponseMsg from the first Status element: the numeric Code, the Description,
	 * the first Warning's text and the text of each Error. Unlike parseProductIssueResponse, the
	 * warning is stored whole with no duplicate-request handling. The error list is empty, not
	 * null, when there are no Errors.
	 */
	public  ErrorResponseMsg getErrorMsg(String productsRes) throws JDOMException {
		Document hepstarDocument = ParamMappingUtil.parseXML(productsRes);
		String expression = "/Response/Status";
		XPath policyXPath = XPath.newInstance(expression);
		ErrorResponseMsg errorResponseMsg = new ErrorResponseMsg();
		List<String> errorMsg = new ArrayList<String>();
		Element cancelElement =  (Element)policyXPath.selectNodes(hepstarDocument).get(0);
			errorResponseMsg.setCode(Integer.parseInt(cancelElement.getChildText("Code")));
			errorResponseMsg.setDescription(cancelElement.getChildText("Description"));
			if(cancelElement.getChild("Warnings")!=null)
				errorResponseMsg.setWarning(((Element)cancelElement.getChild("Warnings").getChildren("Warning").get(0)).getText());
			if(cancelElement.getChild("Errors")!=null)
				for(int i=0;i<cancelElement.getChild("Errors").getChildren().size();i++){
					Element errorElement = (Element)cancelElement.getChild("Errors").getChildren("Error").get(i);
				errorMsg.add(errorElement.getText());
				}
		errorResponseMsg.setError(errorMsg);
		return errorResponseMsg;
	}
	
	/**
	 * Returns a new message with code 504, whose description and single error both hold the same
	 * gateway time-out text.
	 */
	public  ErrorResponseMsg getTimeOutErrorMsg() throws JDOMException {
		ErrorResponseMsg errorResponseMsg = new ErrorResponseMsg();
		List<String> errorMsg = new ArrayList<String>();
		errorResponseMsg.setCode(504);
		errorResponseMsg.setDescription("Gateway Time-out");
		errorMsg.add("Gateway Time-out");
		errorResponseMsg.setError(errorMsg);
		return errorResponseMsg;
	}
	
	/**
	 * Only records the given flag as the mail-sent result on the bean and returns it.
	 */
	public DoenloadResponseSuccess parseDownloadResponse(boolean productsRes,DoenloadResponseSuccess doenloadResponseSuccess) throws JDOMException {
		doenloadResponseSuccess.setMailSent(productsRes);
		return doenloadResponseSuccess;
	}
	
	/**
	 * Combines two issue responses into the third bean, with gadget policies first and travel
	 * policies after them. When both carry an error, the travel error is set last and so replaces
	 * the gadget one. When neither does, the merged bean's own error is left as it was. Either
	 * source may be null, and exceptions are logged with the merged bean returned as far as it
	 * got.
	 */
	public PolicyIssueResponseBean mergeIssueResponse(PolicyIssueResponseBean travel, PolicyIssueResponseBean gadget,PolicyIssueResponseBean finalMergedResponse){
		try {
			ErrorResponseMsg error= new ErrorResponseMsg();
			List<Policy> finalPolicy= new ArrayList<Policy>();
			
			if(gadget!=null && gadget.getPolicies()!=null && !gadget.getPolicies().isEmpty())
			finalPolicy.addAll(gadget.getPolicies());
			if(travel!=null && travel.getPolicies()!=null && !travel.getPolicies().isEmpty())
			finalPolicy.addAll(travel.getPolicies());
			if(gadget!=null && gadget.getErrorResponseMsg()!=null){
				error= gadget.getErrorResponseMsg();
				finalMergedResponse.setErrorResponseMsg(error);
			}
			if(travel!=null && travel.getErrorResponseMsg()!=null){
				error= travel.getErrorResponseMsg();
				finalMergedResponse.setErrorResponseMsg(error);
			}
			// The combined list is set even when empty, which replaces any policies the merged
			// bean held.
			finalMergedResponse.setPolicies(finalPolicy);
			CallLog.info(12," mergeIssueResponse of travel and gadget policy with size..."+finalMergedResponse.getPolicies().size());
		} catch (Exception e) {
			CallLog.info(12,"Error while mergeIssueResponse ="+e);
		}
		return finalMergedResponse;
	}
	

}
