package com.ws.payment.cybersource.transaction;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APOptionsOptions complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APOptionsOptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="option" type="APOptionsOption" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APOptionsOptions", propOrder = {"option"})
public class APOptionsOptions {

	// The list stays null until the first getOption call, so an element that was never read or
	// filled is not marshalled at all.
	protected List<APOptionsOption> option;

	/**
	 * Gets the value of the option property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the Jaxb object.
	 * This is why there is not a <CODE>set</CODE> method for the option property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getOption().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link APOptionsOption }
	 * 
	 * 
	 */
	public List<APOptionsOption> getOption() {
		// This creates the list lazily, so callers never see null and can add to it in place,
		// which is why no setter exists.
		if (option == null) {
		option = new ArrayList<APOptionsOption>();
		}
		// This returns the live list, so changes made through it go straight into what gets
		// marshalled.
		return option;
	}

}
