package com.ws.payment.cybersource.transaction;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleResultItems", propOrder = {
    "ruleResultItem"
})
public class RuleResultItems {

    // Left null until first read; the getter creates the list on demand, so an absent element and
    // an empty list look the same to callers.
    protected List<RuleResultItem> ruleResultItem;

    /**
     * Gets the value of the ruleResultItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ruleResultItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRuleResultItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RuleResultItem }
     * 
     * 
     */
    public List<RuleResultItem> getRuleResultItem() {
        // Lazy creation means the getter never returns null, and callers add items to this live
        // list since there is no setter.
        if (ruleResultItem == null) {
            ruleResultItem = new ArrayList<RuleResultItem>();
        }
        return this.ruleResultItem;
    }

}
