/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.ws.services.insurance.bean.product;

public class ProductPriceCovers {
		
}
