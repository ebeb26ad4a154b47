/*
 * Wraps a list of MobileOptionBean entries in a paymentoptions element, with each entry as a
 * repeated mobileoption child. MobilePaymentBean nests this class as its paymentoptions element.
 */
package com.ws.payment.bean;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * This class holds the list of mobile payment options.
 *
 */
@XmlRootElement(name = "paymentoptions")
@XmlAccessorType(XmlAccessType.FIELD)
public class PaymentOptionsBean {

	@XmlElement(name = "mobileoption")
	private List<MobileOptionBean> mobileoptionsBean;

	public List<MobileOptionBean> getMobileoptionsBean() {
		return mobileoptionsBean;
	}

	public void setMobileoptionsBean(List<MobileOptionBean> mobileoptionsBean) {
		this.mobileoptionsBean = mobileoptionsBean;
	}

}
