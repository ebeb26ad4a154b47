package com.ws.services.flight.connector.util;
import java.util.HashMap;
import java.util.Map;

/**
 * Three lookups share one code table. Each call builds a fresh HashMap, so nothing is cached or
 * shared between calls and callers may modify what they get back.
 */
public class SpiceResponseUtil {

	/**
	 * Checks whether the fee code has no known SSR description.
	 *
	 * @param feeCode the fee code
	 * @return true, if the fee code is not a known SSR code
	 */
	public boolean getMealSSRCodeDescMapforSpice(String feeCode) {
		Map<String, String> mealSSRCodeDescMap = new HashMap<>();

		/* Meals */
		mealSSRCodeDescMap.put("NBF1", "Masala Omelette with Chicken Nuggets and Hash Brown Potato Tikki");
		mealSSRCodeDescMap.put("NBF2", "Egg Bhurji with Chicken Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("NLD2", "Chicken Tikka Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("NLD1", "Chicken Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("NSX1", "Chilli Chicken with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("NSX2", "Chicken Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("NCC2", "Chicken in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("NCC3", "Chicken Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("NCC1", "Grilled Chicken Breast with Mushroom Sauce, Yellow Rice, Sauté Carrot & Beans Baton");
		mealSSRCodeDescMap.put("NVPL", "Chicken Tikka and Chicken Seekh Kebab with Mint Chutney");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSW1", "Chicken Junglee Club Sandwich in Marble Bread");
		// NSB1 and NSW2 are put again with the same text, so these repeats leave the map
		// unchanged.
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB2", "Chicken Malai Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("GFNV", "Non-vegetarian");
		mealSSRCodeDescMap.put("GFVG", "Vegetarian");
		mealSSRCodeDescMap.put("DNVL", "Non-vegetarian");
		mealSSRCodeDescMap.put("DBML", "Vegetarian");
		mealSSRCodeDescMap.put("CHML", "Child Meal");

		mealSSRCodeDescMap.put("LCNS", "Low calorie Non veg Salad");
		mealSSRCodeDescMap.put("LCVS", "Low Calorie veg Salad");
		mealSSRCodeDescMap.put("FPML", "Fruit Platter ");
		mealSSRCodeDescMap.put("NVRT", "Navratra");
		// FPML is put twice in a row, so this second put replaces the first value and lookups of
		// FPML return "Jain Meal ". Reordering these two lines changes the description returned.
		mealSSRCodeDescMap.put("FPML", "Jain Meal ");
		mealSSRCodeDescMap.put("NVBF", "Non Veg Breakfast");
		mealSSRCodeDescMap.put("NVML", "Non VEG Meal ");
		mealSSRCodeDescMap.put("NVSW", "Non VEG Sandwich ");
		mealSSRCodeDescMap.put("VGBF", "Veg Breakfast");
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("VGSW", "VEG Sandwich ");
		mealSSRCodeDescMap.put("BVG", "Beverages");

		mealSSRCodeDescMap.put("VBF1", "Vegetable Upma with Sambhar, Medu Wada & Steamed Idli with Coconut Chutney");
		mealSSRCodeDescMap.put("VBF2", "Paneer Bhurji with Vermicilli Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("VLD2", "Vegetable Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("VLD1", "Paneer Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("VSX1", "Chilli Paneer with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("VSX2", "Vegetable Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("VCC2", "Vegetables in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("VCC3", "Vegetable Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("VCC4", "Rajma Masala with Steamed Rice");
		mealSSRCodeDescMap.put("VCC1", "Kadi Pakoda with Steamed Rice");
		mealSSRCodeDescMap.put("VGPL", "Paneer Tikka and Tandoori Aloo with Mint Chutney");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSW1", "Cole Slaw Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB1", "Angara Paneer Tikka Sub roll in Multigrain Bread");
		// VSW2 and VSB2 are put again, but the text matches their earlier entries, so the map
		// keeps the same contents.
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");

		/* Excess baggage */
		mealSSRCodeDescMap.put("EB05", "Excess Baggage 5 Kg");
		mealSSRCodeDescMap.put("EB10", "Excess Baggage 10 Kg");
		mealSSRCodeDescMap.put("EB15", "Excess Baggage 15 Kg");
		mealSSRCodeDescMap.put("EB20", "Excess Baggage 20 Kg");
		mealSSRCodeDescMap.put("EB30", "Excess Baggage 30 Kg");

		// INFT is only in this table, so an infant code counts as known here but has no
		// description in the other two methods.
		mealSSRCodeDescMap.put("INFT", "Infant");

		// Returns true for any code not in the table, including null, because HashMap accepts a
		// null key and get(null) finds nothing here. Baggage codes EB05 to EB30 and INFT count as
		// known, so they return false.
		if (mealSSRCodeDescMap.get(feeCode) == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds the map of meal and baggage SSR codes to their descriptions.
	 *
	 * @param feeCode the fee code
	 * @return the map
	 */
	public Map<String, String> getMealSSRCodeDescMapSeat(String feeCode) {
		// This table has the same entries as the one above, except that INFT is not added.
		Map<String, String> mealSSRCodeDescMap = new HashMap<>();
		// This map is never filled or returned.
		Map<String, String> mealKeyValue = new HashMap<>();

		/* Meals */
		mealSSRCodeDescMap.put("NBF1", "Masala Omelette with Chicken Nuggets and Hash Brown Potato Tikki");
		mealSSRCodeDescMap.put("NBF2", "Egg Bhurji with Chicken Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("NLD2", "Chicken Tikka Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("NLD1", "Chicken Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("NSX1", "Chilli Chicken with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("NSX2", "Chicken Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("NCC2", "Chicken in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("NCC3", "Chicken Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("NCC1", "Grilled Chicken Breast with Mushroom Sauce, Yellow Rice, Sauté Carrot & Beans Baton");
		mealSSRCodeDescMap.put("NVPL", "Chicken Tikka and Chicken Seekh Kebab with Mint Chutney");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSW1", "Chicken Junglee Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB2", "Chicken Malai Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("GFNV", "Non-vegetarian");
		mealSSRCodeDescMap.put("GFVG", "Vegetarian");
		mealSSRCodeDescMap.put("DNVL", "Non-vegetarian");
		mealSSRCodeDescMap.put("DBML", "Vegetarian");
		mealSSRCodeDescMap.put("CHML", "Child Meal");

		mealSSRCodeDescMap.put("LCNS", "Low calorie Non veg Salad");
		mealSSRCodeDescMap.put("LCVS", "Low Calorie veg Salad");
		mealSSRCodeDescMap.put("FPML", "Fruit Platter ");
		mealSSRCodeDescMap.put("NVRT", "Navratra");
		mealSSRCodeDescMap.put("FPML", "Jain Meal ");
		mealSSRCodeDescMap.put("NVBF", "Non Veg Breakfast");
		mealSSRCodeDescMap.put("NVML", "Non VEG Meal ");
		mealSSRCodeDescMap.put("NVSW", "Non VEG Sandwich ");
		mealSSRCodeDescMap.put("VGBF", "Veg Breakfast");
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("VGSW", "VEG Sandwich ");
		mealSSRCodeDescMap.put("BVG", "Beverages");

		mealSSRCodeDescMap.put("VBF1", "Vegetable Upma with Sambhar, Medu Wada & Steamed Idli with Coconut Chutney");
		mealSSRCodeDescMap.put("VBF2", "Paneer Bhurji with Vermicilli Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("VLD2", "Vegetable Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("VLD1", "Paneer Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("VSX1", "Chilli Paneer with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("VSX2", "Vegetable Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("VCC2", "Vegetables in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("VCC3", "Vegetable Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("VCC4", "Rajma Masala with Steamed Rice");
		mealSSRCodeDescMap.put("VCC1", "Kadi Pakoda with Steamed Rice");
		mealSSRCodeDescMap.put("VGPL", "Paneer Tikka and Tandoori Aloo with Mint Chutney");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSW1", "Cole Slaw Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB1", "Angara Paneer Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");

		/* Excess baggage */
		mealSSRCodeDescMap.put("EB05", "Excess Baggage 5 Kg");
		mealSSRCodeDescMap.put("EB10", "Excess Baggage 10 Kg");
		mealSSRCodeDescMap.put("EB15", "Excess Baggage 15 Kg");
		mealSSRCodeDescMap.put("EB20", "Excess Baggage 20 Kg");
		mealSSRCodeDescMap.put("EB30", "Excess Baggage 30 Kg");

		// The feeCode argument is never read, so every caller gets the same full table of meal and
		// baggage codes, without INFT.
		return mealSSRCodeDescMap;
	}
	
	/**
	 * Gets the meal description for the fee code, or a "No Meal" entry if the code is unknown.
	 *
	 * @param feeCode the fee code
	 * @return the map
	 */
	public Map<String, String> getMealSSRCodeDesc(String feeCode) {
		Map<String, String> mealSSRCodeDescMap = new HashMap<>();
		Map<String, String> mealKeyValue = new HashMap<>();
		/* *Meals* */
		mealSSRCodeDescMap.put("NBF1", "Masala Omelette with Chicken Nuggets and Hash Brown Potato Tikki");
		mealSSRCodeDescMap.put("NBF2", "Egg Bhurji with Chicken Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("NLD2", "Chicken Tikka Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("NLD1", "Chicken Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("NSX1", "Chilli Chicken with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("NSX2", "Chicken Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("NCC2", "Chicken in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("NCC3", "Chicken Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("NCC1", "Grilled Chicken Breast with Mushroom Sauce, Yellow Rice, Sauté Carrot & Beans Baton");
		mealSSRCodeDescMap.put("NVPL", "Chicken Tikka and Chicken Seekh Kebab with Mint Chutney");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSW1", "Chicken Junglee Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB2", "Chicken Malai Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("GFNV", "Non-vegetarian");
		mealSSRCodeDescMap.put("GFVG", "Vegetarian");
		mealSSRCodeDescMap.put("DNVL", "Non-vegetarian");
		mealSSRCodeDescMap.put("DBML", "Vegetarian");
		mealSSRCodeDescMap.put("CHML", "Child Meal");
		mealSSRCodeDescMap.put("LCNS", "Low calorie Non veg Salad");
		mealSSRCodeDescMap.put("LCVS", "Low Calorie veg Salad");
		mealSSRCodeDescMap.put("FPML", "Fruit Platter ");
		mealSSRCodeDescMap.put("NVRT", "Navratra");
		mealSSRCodeDescMap.put("FPML", "Jain Meal ");
		mealSSRCodeDescMap.put("NVBF", "Non Veg Breakfast");
		mealSSRCodeDescMap.put("NVML", "Non VEG Meal ");
		mealSSRCodeDescMap.put("NVSW", "Non VEG Sandwich ");
		mealSSRCodeDescMap.put("VGBF", "Veg Breakfast");
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("VGSW", "VEG Sandwich ");
		mealSSRCodeDescMap.put("BVG", "Beverages");

		mealSSRCodeDescMap.put("VBF1", "Vegetable Upma with Sambhar, Medu Wada & Steamed Idli with Coconut Chutney");
		mealSSRCodeDescMap.put("VBF2", "Paneer Bhurji with Vermicilli Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("VLD2", "Vegetable Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("VLD1", "Paneer Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("VSX1", "Chilli Paneer with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("VSX2", "Vegetable Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("VCC2", "Vegetables in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("VCC3", "Vegetable Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("VCC4", "Rajma Masala with Steamed Rice");
		mealSSRCodeDescMap.put("VCC1", "Kadi Pakoda with Steamed Rice");
		mealSSRCodeDescMap.put("VGPL", "Paneer Tikka and Tandoori Aloo with Mint Chutney");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSW1", "Cole Slaw Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB1", "Angara Paneer Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");

		// Unlike the other two tables, this one has no excess baggage entries, so an EB code gets
		// the "No Meal" result. VSB2 is put only once here, at the earlier position.
		if (mealSSRCodeDescMap.get(feeCode) != null) {
			// A known code yields a one-entry map from the fee code to its description, for
			// example "VCC4" to "Rajma Masala with Steamed Rice".
			mealKeyValue.put(feeCode, mealSSRCodeDescMap.get(feeCode));
		} else {
			// An unknown or null code yields a single entry whose key is "No Meal" and whose value
			// is empty. Callers cannot find the fee code as a key in this map and must check for
			// the "No Meal" key instead.
			mealKeyValue.put("No Meal","");
		}
		return mealKeyValue;
	}
	
	/**
	 * Gets the infant fare.
	 *
	 * @param domIntFlag   the dom int flag
	 * @param currencyCode the currency code
	 * @return the infant fare
	 */
	public double getInfantFare(boolean domIntFlag, String currencyCode) {

		// The 0.0 start value is never returned, because every path assigns a fare first.
		double infantTaxFare = 0.0;
		// A switch on a String calls hashCode on it, so a null currencyCode throws
		// NullPointerException before any case is tried.
		switch (currencyCode) {
		case "INR":
			// For INR, domIntFlag picks the amount: true gives 1262 and false gives 2000.
			if (domIntFlag) {
				infantTaxFare = 1262;
			} else {
				infantTaxFare = 2000;
			}
			return infantTaxFare;
		default:
			// Any other currency gets 1262 whatever domIntFlag is, with no conversion, so a
			// non-INR caller receives the same number as a domestic INR fare.
			infantTaxFare = 1262;
		}
		return infantTaxFare;
	}
}
