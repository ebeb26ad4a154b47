/*
 * Pairs a list of ValueAdd entries with a size string. The two are set independently, so size is
 * never computed from the list's length.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

import java.util.List;

public class ValueAdds 
{

	private List<ValueAdd> valueAdd;
	
	private String size;

	public List<ValueAdd> getValueAdd()
	{
		return valueAdd;
	}

	public void setValueAdd(List<ValueAdd> valueAdd)
	{
		this.valueAdd = valueAdd;
	}

	public String getSize ()
	{
		return size;
	}

	public void setSize (String size)
	{
		this.size = size;
	}

	@Override
	public String toString()
	{
		return "ValueAdds [valueAdd=" + valueAdd + ", size=" + size + "]";
	}
}
