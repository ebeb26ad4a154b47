/*
 * Groups the text for a product's opt-in and opt-out, its declaration, a benefits link, a product
 * name and a list of FDetails; FProduct holds one of these as its inPathContent.
 */
package com.ws.services.insurance.bean.product;

import java.util.List;

public class FInPathContent {

    private String optout;

    private String declaration;

    /**
     * The getter returns and the setter stores the same list reference, so changes a caller makes
     * to the list show up in this object; the field stays null until set.
     */
    private List<FDetails> detail;

    private String optin;

    private String benefitslink;

    private String productname;

    public String getOptout() {
        return optout;
    }

    public void setOptout(String optout) {
        this.optout = optout;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public List<FDetails> getDetail() {
        return detail;
    }

    public void setDetail(List<FDetails> detail) {
        this.detail = detail;
    }

    public String getOptin() {
        return optin;
    }

    public void setOptin(String optin) {
        this.optin = optin;
    }

    public String getBenefitslink() {
        return benefitslink;
    }

    public void setBenefitslink(String benefitslink) {
        this.benefitslink = benefitslink;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    /**
     * The detail list is rendered by List.toString, which calls each FDetails element's own
     * toString; a null list prints as "null".
     */
    @Override
    public String toString() {
        return "FInPathContent [optout=" + optout + ", declaration=" + declaration + ", detail=" + detail + ", optin="
                + optin + ", benefitslink=" + benefitslink + ", productname=" + productname + "]";
    }

}
