/*
 * Gathers everything held about one insurance product into a mutable bean. It covers identity and
 * descriptive text, eligibility criteria, in-path content, covers and the insurer, banded and
 * connected-insured price lists, and the insured people as Insurance entries. It also holds travel
 * information, price details, linked products, account transactions and currency data. This bean
 * holds the other beans in its package, keeping lists of FCriteriasConnectedInsured,
 * FPriceDetailsBanded and Insurance and a single FInPathContent. Every accessor passes references
 * through unchanged, so the lists are shared with callers rather than copied, and no method
 * computes or validates anything.
 */
package com.ws.services.insurance.bean.product;

import com.ws.services.insurance.bean.policy.AccountTransaction;
import com.ws.services.insurance.bean.policy.TravelInformation;

import java.util.List;

public class FProduct {

    private String id;
    
    private String type;

    private String scope;

    private String country;

    private String name;

    private String detail;

    private List<Criteria> criteria;

    /**
     * The f-prefixed fields have accessors spelled getf... and setf..., such as
     * getfCriteriasConnectedInsured, so any code that finds them by accessor name must use that
     * exact spelling.
     */
    private List<FCriteriasConnectedInsured> fCriteriasConnectedInsured;

    private FInPathContent inPathContent;

    private List<ProductCover> productCovers;

    private String policyWording;
    
    private Insurer insurer;

    private List<FPriceDetailsBanded> fPriceDetailsBanded;

    private List<FPriceDetailsConnectedInsured> fPriceDetailsConnectedInsured;
    
    /**
     * The list stays null until setInsurances is called, so callers must tell an unset list from
     * an empty one before iterating.
     */
    private List<Insurance> insurances;
    
    private TravelInformation travelInformation;
    
    private Integer segment;
    
    /**
     * totalPriceDetail and consolidatedPriceDetail are set separately, and nothing here derives
     * one from the other, so a caller that updates one must keep the other in step itself.
     */
    private PriceDetail totalPriceDetail;
    
    private  List<PriceDetail>  consolidatedPriceDetail;
    
    private FLinkedProducts fLinkedProducts;
    
    private List<InsuredPriceDetail> insuredPriceDetailList;

    private List<AccountTransaction> accountTransactions;
    
    private Integer pccId;
    
    /**
     * supplierCurrency and exchangeRate are independent fields; nothing here ties the rate to the
     * currency or applies it to any price.
     */
    private String supplierCurrency;
    
    /**
     * exchangeRate starts at 0.0 rather than null, so a product whose rate was never set reads as
     * zero; setExchangeRate accepts null, and unboxing getExchangeRate into a double after that
     * throws NullPointerException.
     */
    private	Double		exchangeRate	=	0.0;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<Criteria> getCriteria() {
        return criteria;
    }

    public void setCriteria(List<Criteria> criteria) {
        this.criteria = criteria;
    }

    public List<FCriteriasConnectedInsured> getfCriteriasConnectedInsured() {
        return fCriteriasConnectedInsured;
    }

    public void setfCriteriasConnectedInsured(List<FCriteriasConnectedInsured> fCriteriasConnectedInsured) {
        this.fCriteriasConnectedInsured = fCriteriasConnectedInsured;
    }

    public FInPathContent getInPathContent() {
        return inPathContent;
    }

    public void setInPathContent(FInPathContent inPathContent) {
        this.inPathContent = inPathContent;
    }

    public List<ProductCover> getProductCovers() {
        return productCovers;
    }

    public void setProductCovers(List<ProductCover> productCovers) {
        this.productCovers = productCovers;
    }

    public String getPolicyWording() {
        return policyWording;
    }

    public void setPolicyWording(String policyWording) {
        this.policyWording = policyWording;
    }

    public Insurer getInsurer() {
        return insurer;
    }

    public void setInsurer(Insurer insurer) {
        this.insurer = insurer;
    }

    public List<FPriceDetailsBanded> getfPriceDetailsBanded() {
        return fPriceDetailsBanded;
    }

    public void setfPriceDetailsBanded(List<FPriceDetailsBanded> fPriceDetailsBanded) {
        this.fPriceDetailsBanded = fPriceDetailsBanded;
    }

    public List<FPriceDetailsConnectedInsured> getfPriceDetailsConnectedInsured() {
        return fPriceDetailsConnectedInsured;
    }

    public void setfPriceDetailsConnectedInsured(List<FPriceDetailsConnectedInsured> fPriceDetailsConnectedInsured) {
        this.fPriceDetailsConnectedInsured = fPriceDetailsConnectedInsured;
    }

	public List<Insurance> getInsurances() {
		return insurances;
	}

	public void setInsurances(List<Insurance> insurances) {
		this.insurances = insurances;
	}

	public TravelInformation getTravelInformation() {
		return travelInformation;
	}

	public void setTravelInformation(TravelInformation travelInformation) {
		this.travelInformation = travelInformation;
	}

	public Integer getSegment() {
		return segment;
	}

	public void setSegment(Integer segment) {
		this.segment = segment;
	}
	
	
	public PriceDetail getTotalPriceDetail() {
		return totalPriceDetail;
	}

	public void setTotalPriceDetail(PriceDetail totalPriceDetail) {
		this.totalPriceDetail = totalPriceDetail;
	}

	public FLinkedProducts getfLinkedProducts()	{
		return fLinkedProducts;
	}

	public void setfLinkedProducts(FLinkedProducts fLinkedProducts)	{
		this.fLinkedProducts = fLinkedProducts;
	}

	public List<PriceDetail> getConsolidatedPriceDetail() {
		return consolidatedPriceDetail;
	}

	public void setConsolidatedPriceDetail(List<PriceDetail> consolidatedPriceDetail) {
		this.consolidatedPriceDetail = consolidatedPriceDetail;
	}

    public List<InsuredPriceDetail> getInsuredPriceDetailList() {
        return insuredPriceDetailList;
    }

    public void setInsuredPriceDetailList(List<InsuredPriceDetail> insuredPriceDetailList) {
        this.insuredPriceDetailList = insuredPriceDetailList;
    }

    public List<AccountTransaction> getAccountTransactions() {
        return accountTransactions;
    }

    public void setAccountTransactions(List<AccountTransaction> accountTransactions) {
        this.accountTransactions = accountTransactions;
    }

    
    public Integer getPccId() {
        return pccId;
    }

    public void setPccId(Integer pccId) {
        this.pccId = pccId;
    }

	public String getSupplierCurrency() {
		return supplierCurrency;
	}

	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}

	public Double getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(Double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

    /**
     * The string nests the toString of each held object and list, so printing one product prints
     * every criteria entry, banded price and insurance; each Insurance shows only its id, DOB and
     * residency.
     */
    @Override
    public String toString() {
        return "FProduct [id=" + id + ", type=" + type + ", scope=" + scope + ", country=" + country + ", name="
                + name + ", detail=" + detail + ", criteria=" + criteria + ", fCriteriasConnectedInsured="
                + fCriteriasConnectedInsured + ", inPathContent=" + inPathContent + ", productCovers=" + productCovers
                + ", policyWording=" + policyWording + ", insurer=" + insurer + ", fPriceDetailsBanded="
                + fPriceDetailsBanded + ", fPriceDetailsConnectedInsured=" + fPriceDetailsConnectedInsured
                + ", insurances=" + insurances + ", travelInformation=" + travelInformation + ", segment=" + segment
                + ", totalPriceDetail=" + totalPriceDetail + ", consolidatedPriceDetail=" + consolidatedPriceDetail
                + ", fLinkedProducts=" + fLinkedProducts + ", insuredPriceDetailList=" + insuredPriceDetailList
                + ", accountTransactions=" + accountTransactions + ", pccId=" + pccId + ", supplierCurrency="
                + supplierCurrency + ", exchangeRate=" + exchangeRate + "]";
    }
    
}
