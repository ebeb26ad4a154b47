/*
 * Holds one string value per instance, alongside a class-wide raw map that every instance shares.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.HashMap;

public class SummaryPNRActionTypes {
	
	private String _value_;

	public String get_value_() {
		return _value_;
	}

	public void set_value_(String _value_) {
		this._value_ = _value_;
	}

	/**
	 * The map is static and mutable, so set_table_ swaps it for every instance at once; nothing in
	 * this class adds entries to it.
	 */
	private static HashMap _table_ = new HashMap();
	
	public static HashMap get_table_() {
		return _table_;
	}

	public static void set_table_(HashMap _table_) {
		SummaryPNRActionTypes._table_ = _table_;
	}

	@Override
	public String toString() {
		return "SummaryPNRActionTypes [_value_=" + _value_ + "]";
	}
	

}
