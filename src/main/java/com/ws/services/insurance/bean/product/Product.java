/*
 * Describes one insurance product: its identity and text (id, name, country, scope, type, detail,
 * policy wording), the Insurer behind it, its selection criteria, covers and insurances, two price
 * details and the trip it applies to. Every setter stores the reference it is given, so lists and
 * nested objects are null until set and are shared with whoever passed them in.
 */
package com.ws.services.insurance.bean.product;

import com.ws.services.insurance.bean.policy.TravelInformation;
import java.util.List;

public class Product {
	private String country;
	private String detail;
	/**
	 * The id is a String here, unlike the int id of InsuredPriceDetail.
	 */
	private String id;
	private String name;
	private String policyWording;
	private String scope;
	private String type;
	private List<Criteria> criteria;
	private List<Insurance> insurances;
	private Insurer insurer;
	/**
	 * PriceDetail and totalPriceDetail share one type, and nothing in this class computes either
	 * one from the other.
	 */
	private PriceDetail priceDetail;
	private PriceDetail totalPriceDetail;
	private List<ProductCover> productCovers;
	/**
	 * Uses TravelInformation from the policy package, the same type that Policy and
	 * PolicyAmendResponseBean hold, so trip data moves between them without conversion.
	 */
	private TravelInformation travelInformation;

	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPolicyWording() {
		return policyWording;
	}
	public void setPolicyWording(String policyWording) {
		this.policyWording = policyWording;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<Criteria> getCriteria() {
		return criteria;
	}
	public void setCriteria(List<Criteria> criteria) {
		this.criteria = criteria;
	}
	public List<Insurance> getInsurances() {
		return insurances;
	}
	public void setInsurances(List<Insurance> insurances) {
		this.insurances = insurances;
	}
	public Insurer getInsurer() {
		return insurer;
	}
	public void setInsurer(Insurer insurer) {
		this.insurer = insurer;
	}
	public PriceDetail getPriceDetail() {
		return priceDetail;
	}
	public void setPriceDetail(PriceDetail priceDetail) {
		this.priceDetail = priceDetail;
	}
	public PriceDetail getTotalPriceDetail() {
		return totalPriceDetail;
	}
	public void setTotalPriceDetail(PriceDetail totalPriceDetail) {
		this.totalPriceDetail = totalPriceDetail;
	}
	public List<ProductCover> getProductCovers() {
		return productCovers;
	}
	public void setProductCovers(List<ProductCover> productCovers) {
		this.productCovers = productCovers;
	}
	public TravelInformation getTravelInformation() {
		return travelInformation;
	}
	public void setTravelInformation(TravelInformation travelInformation) {
		this.travelInformation = travelInformation;
	}
}
