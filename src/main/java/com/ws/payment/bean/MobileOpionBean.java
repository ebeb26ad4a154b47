package com.ws.payment.bean;

/**
 * Second name of MobileOptionBean; PaymentResponse now uses MobileOptionBean.
 */
public class MobileOpionBean extends MobileOptionBean {
}
