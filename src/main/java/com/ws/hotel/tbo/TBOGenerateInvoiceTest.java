/*
 * Asks the hotel service to generate an invoice for one booking and logs the reply as JSON through
 * CallLog. The booking id, voucher flag and pay-mode type go into HotelGenerateInvoiceReqBean.
 * That bean is wrapped with the hotel product type and the hotelGenerateInvoice operation and
 * resolved through ServiceResolverFactory. Failures while serializing are caught and printed.
 */
package com.ws.hotel.tbo;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelGenerateInvoiceReqBean;
import com.ws.services.hotel.bean.HotelGenerateInvoiceRespBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import org.codehaus.jackson.map.ObjectMapper;

public class TBOGenerateInvoiceTest {

	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;
		
		HotelGenerateInvoiceReqBean hotelReqBean = new HotelGenerateInvoiceReqBean();
		hotelReqBean.setBookingId("1728");
		// The voucher flag is the string "true", not a boolean, so no parsing happens here.
		hotelReqBean.setIsVoucherBooking("true");
		hotelReqBean.setPayModeType("Limit");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelGenerateInvoice.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(hotelReqBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		
		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();
		// The cast must match the invoice operation. A reply of another runtime type throws
		// ClassCastException before the null check is reached.
		HotelGenerateInvoiceRespBean hotelResponseBean = (HotelGenerateInvoiceRespBean) serviceResponseBean
				.getResponseBean();
		if (hotelResponseBean != null) 
		{
			ObjectMapper mapper =  new ObjectMapper();
			try {
				String jsonString = mapper.writeValueAsString(hotelResponseBean);
				// Nothing goes to standard output; the JSON reaches only CallLog.
				CallLog.info(1, "TBOGenerateInvoiceTest.java Response bean values::: "+ jsonString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
