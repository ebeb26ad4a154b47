/*
 * Returns price results as four independent lists: insurances, insurance prices, vehicle hire
 * excesses and products. No list is created up front, so each getter returns null until its setter
 * runs. The setters keep the caller's list rather than a copy.
 */
package com.ws.services.insurance.bean.product;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;

public class ProductPriceResponseBean extends AbstractResponseBean{
	
	private List<Insurance> insurances;
	
	private List<InsurancePrice> insurancePrices;

	private List<VehicleHireExcess> hireExcesses;
	
	private List<Product> products;

	
	
	public List<Insurance> getInsurances() {
		return insurances;
	}

	public void setInsurances(List<Insurance> insurances) {
		this.insurances = insurances;
	}

	

	public List<InsurancePrice> getInsurancePrices() {
		return insurancePrices;
	}

	public void setInsurancePrices(List<InsurancePrice> insurancePrices) {
		this.insurancePrices = insurancePrices;
	}

	public List<VehicleHireExcess> getHireExcesses() {
		return hireExcesses;
	}

	public void setHireExcesses(List<VehicleHireExcess> hireExcesses) {
		this.hireExcesses = hireExcesses;
	}

	public List<Product> getProducts() {
		return products;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}

	@Override
	public String toString() {
		// Prints all four lists through their own toString and shows null for any list never set,
		// so a large response yields a long string.
		return "ProductPriceResponseBean [insurances=" + insurances
				+ ", insurancePrices=" + insurancePrices + ", hireExcesses="
				+ hireExcesses + ", products=" + products + "]";
	}

	

	
	
	


}
