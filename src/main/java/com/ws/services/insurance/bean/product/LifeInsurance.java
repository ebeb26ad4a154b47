/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ws.services.insurance.bean.product;

public class LifeInsurance {
}
