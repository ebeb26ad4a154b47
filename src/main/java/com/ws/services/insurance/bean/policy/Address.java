package com.ws.services.insurance.bean.policy;

/**
 * The billing address: the same fields as the product address.
 */
public class Address extends com.ws.services.insurance.bean.product.Address {
}
