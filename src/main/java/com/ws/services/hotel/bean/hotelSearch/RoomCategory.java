/*
 * Describes one room category, with description and id as attribute text. Confirmation, meals,
 * essential information, price and offer are held as child objects. Most bindings sit on the
 * fields; only the description is annotated on its getter. Nothing requires any part, so each
 * getter returns null when its element or attribute was absent.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class RoomCategory {
	/* Attributes */
	private String Description;
	@XmlElement(name = "Confirmation")
	private Confirmation Confirmation;
	@XmlElement(name = "Meals")
	private Meals Meals;
	@XmlElement(name = "EssentialInformation")
	private EssentialInformation EssentialInformation;
	/**
	 * The id stays a string, so "007" and "7" count as different ids.
	 */
	@XmlAttribute(name = "Id")
	private String Id;
	/**
	 * Price of this category, whose content, currency and discount values are all unparsed
	 * strings.
	 */
	@XmlElement(name = "ItemPrice")
	private ItemPrice ItemPrice;
	@XmlElement(name = "Offer")
	private Offer Offer;

	@XmlAttribute(name = "Description")
	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public Confirmation getConfirmation() {
		return Confirmation;
	}

	public void setConfirmation(Confirmation Confirmation) {
		this.Confirmation = Confirmation;
	}

	public Meals getMeals() {
		return Meals;
	}

	public void setMeals(Meals Meals) {
		this.Meals = Meals;
	}

	public EssentialInformation getEssentialInformation() {
		return EssentialInformation;
	}

	public void setEssentialInformation(EssentialInformation EssentialInformation) {
		this.EssentialInformation = EssentialInformation;
	}

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public ItemPrice getItemPrice() {
		return ItemPrice;
	}

	public void setItemPrice(ItemPrice ItemPrice) {
		this.ItemPrice = ItemPrice;
	}

	public Offer getOffer() {
		return Offer;
	}

	public void setOffer(Offer Offer) {
		this.Offer = Offer;
	}

	/**
	 * Prints every nested bean through its own toString on one line, showing "null" for unset
	 * parts.
	 */
	@Override
	public String toString() {
		return "ClassPojo [Description = " + Description + ", Confirmation = " + Confirmation + ", Meals = " + Meals
				+ ", EssentialInformation = " + EssentialInformation + ", Id = " + Id + ", ItemPrice = " + ItemPrice
				+ ", Offer = " + Offer + "]";
	}
}
