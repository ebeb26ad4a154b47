/*
 * Holds the tax code, tax office and address used to bill a policy; it is carried by the policy
 * issue and amend request beans.
 */
package com.ws.services.insurance.bean.policy;

public class Billing {
    private String TaxCode;

    private Address Address;

    private String TaxOffice;

    public String getTaxCode ()
    {
        return TaxCode;
    }

    public void setTaxCode (String TaxCode)
    {
        this.TaxCode = TaxCode;
    }

    public Address getAddress ()
    {
        return Address;
    }

    public void setAddress (Address Address)
    {
        this.Address = Address;
    }

    public String getTaxOffice ()
    {
        return TaxOffice;
    }

    public void setTaxOffice (String TaxOffice)
    {
        this.TaxOffice = TaxOffice;
    }

    @Override
    public String toString()
    {
        // The address is printed through its own toString, so its output is nested inside this
        // one.
        return "ClassPojo [TaxCode = "+TaxCode+", Address = "+Address+", TaxOffice = "+TaxOffice+"]";
    }

}
