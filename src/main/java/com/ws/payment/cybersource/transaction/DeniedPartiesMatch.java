package com.ws.payment.cybersource.transaction;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DeniedPartiesMatch complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeniedPartiesMatch", propOrder = { "list", "name", "address",
		"program" })
public class DeniedPartiesMatch {

	// A single String despite the name, while name, address and program repeat and are bound as
	// lists.
	protected String list;
	// Left null until first accessed. The getters create the list lazily so callers never see
	// null, and there are no setters.
	protected List<String> name;
	protected List<String> address;
	protected List<String> program;

	/**
	 * Gets the value of the list property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getList() {
		return list;
	}

	/**
	 * Sets the value of the list property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setList(String value) {
		this.list = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the name property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getName().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 * @return the value of the name property.
	 */
	public List<String> getName() {
		// Lazy creation means an absent element and an empty list look the same to callers.
		// Calling the getter also turns a null field into an empty list.
		if (name == null) {
			name = new ArrayList<String>();
		}
		// Returns the live list, not a copy, so adding to it or clearing it changes this object
		// and what gets marshalled.
		return this.name;
	}

	/**
	 * Gets the value of the address property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the address property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAddress().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 * @return the value of the address property.
	 */
	public List<String> getAddress() {
		// The same lazy creation as name; an empty list marshals with no address elements.
		if (address == null) {
			address = new ArrayList<String>();
		}
		return this.address;
	}

	/**
	 * Gets the value of the program property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the program property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProgram().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 * @return the value of the program property.
	 */
	public List<String> getProgram() {
		// The same lazy creation; the first call replaces null with an empty ArrayList, which is
		// not thread-safe if shared across threads.
		if (program == null) {
			program = new ArrayList<String>();
		}
		return this.program;
	}

}
