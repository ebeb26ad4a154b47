/*
 * Groups RBD settings by cabin class in four CabinClassRBDDetail slots, for economy, premium
 * economy, business and first, each holding its own list of AirlineRBD entries. To find an
 * airline's RBD code for a cabin, go through the matching slot, then its list, then each entry's
 * airlineCode or airlineId and its rbdCode.
 */
package com.ws.services.flight.config;

public class RBDModal {

	/**
	 * Any slot left unset stays null, so reading its list needs a null check first.
	 */
	private CabinClassRBDDetail economyCabinClassDetail;
	
	private CabinClassRBDDetail economyPremiumCabinClassDetail;
	
	private CabinClassRBDDetail businessCabinClassDetail;
	
	private CabinClassRBDDetail firstClassCabinClassDetail;

	public CabinClassRBDDetail getEconomyCabinClassDetail() {
		return economyCabinClassDetail;
	}

	public void setEconomyCabinClassDetail(CabinClassRBDDetail economyCabinClassDetail) {
		this.economyCabinClassDetail = economyCabinClassDetail;
	}

	public CabinClassRBDDetail getEconomyPremiumCabinClassDetail() {
		return economyPremiumCabinClassDetail;
	}

	public void setEconomyPremiumCabinClassDetail(CabinClassRBDDetail economyPremiumCabinClassDetail) {
		this.economyPremiumCabinClassDetail = economyPremiumCabinClassDetail;
	}

	public CabinClassRBDDetail getBusinessCabinClassDetail() {
		return businessCabinClassDetail;
	}

	public void setBusinessCabinClassDetail(CabinClassRBDDetail businessCabinClassDetail) {
		this.businessCabinClassDetail = businessCabinClassDetail;
	}

	public CabinClassRBDDetail getFirstClassCabinClassDetail() {
		return firstClassCabinClassDetail;
	}

	public void setFirstClassCabinClassDetail(CabinClassRBDDetail firstClassCabinClassDetail) {
		this.firstClassCabinClassDetail = firstClassCabinClassDetail;
	}
	
	
}
