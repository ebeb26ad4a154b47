package com.ws.services.flight.connector.util;
import java.util.HashMap;
import java.util.Map;

public class IndigoUtil {

	public Map<String, String> getExcessBaggageSSRCodeDescMap() {
		Map<String, String> baggageSSRCodeDescMap = new HashMap<String, String>();
		baggageSSRCodeDescMap.put("XBPA", "Excess Baggage 5 Kg");
		baggageSSRCodeDescMap.put("XBPB", "Excess Baggage 10 Kg");
		baggageSSRCodeDescMap.put("XBPC", "Excess Baggage 15 Kg");
		baggageSSRCodeDescMap.put("XBPD", "Excess Baggage 30 Kg");
		return baggageSSRCodeDescMap;
	}

	public Map<String, String> getMealSSRCodeDescMap() {
		Map<String, String> mealSSRCodeDescMap = new HashMap<String, String>();
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("NVML", "NON-VEG Meal");
		return mealSSRCodeDescMap;
	}
}
