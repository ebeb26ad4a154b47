package com.ws.hotel.travco;

import com.ws.FactoryCall;
import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

/** Runs one hotel service through the factory with the drivers' config, kept to one supplier. */
public class HotelCall {

	/**
	 * One shared mapper. ALLOW_SINGLE_QUOTES lets tests write JSON with single quotes inside Java
	 * strings.
	 */
	static final ObjectMapper JSON = new ObjectMapper().configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

	/** A request bean from JSON (single quotes allowed), as a client would send it. */
	public static <T> T bean(Class<T> type, String json) throws Exception {
		return JSON.readValue(json, type);
	}

	@SuppressWarnings("unchecked")
	public static <T> T call(String supplier, String service, AbstractRequestBean request) throws Exception {
		// Keeps only the supplier entries whose name equals the given code. An unknown code leaves
		// none.
		ServiceConfigModel config = HotelSearchTest.setServiceConfigModel();
		config.getSupplier().removeIf(s -> !supplier.equals(s.getSupplierName()));
		// This cast is unchecked, so a wrong target type fails only where the caller assigns the
		// result.
		return (T) FactoryCall.call(config, service, request).getResponseBean();
	}
}
