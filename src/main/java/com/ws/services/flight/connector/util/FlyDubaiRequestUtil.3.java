package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransationRequestBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryRequestBean;

import org.dom4j.Element;

/**
 * Builds the SOAP request XML strings for the PNR commit summary and the agency transaction fee
 * requests.
 */
public class FlyDubaiRequestUtil {

	/**
	 * Returns a SOAP envelope for the CreatePNR operation, or an empty string when requestBean is
	 * null. Getter values are appended as they are, so a null value is written as the text null
	 * inside its element.
	 */
	public String preparePNRCommitSummaryRequestXml(Element serviceProviderElement,
			PNRCommitSummaryRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			// Here rad1 is bound to the Reservation.Request namespace. The fee builders below bind
			// the same prefix to Fees.Request instead.
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:CreatePNR>");
			requestXml.append("<tem:CreatePnrRequest>");
			requestXml.append("<rad:SecurityGUID>").append(requestBean.getSecurityGUID()).append("</rad:SecurityGUID>");
			// The CarrierCodes wrapper is left out entirely when the list is null or empty.
			if (requestBean.getCareerCodes() != null && requestBean.getCareerCodes().size() > 0) {
				requestXml.append("<rad:CarrierCodes>");
				// Writes one CarrierCode element per list entry, in list order.
				requestBean.getCareerCodes().forEach(careerCode -> {
					requestXml.append("<rad:CarrierCode>");
					requestXml.append("<rad:AccessibleCarrierCode>").append(careerCode.getAccessibleCarrierCode())
							.append("</rad:AccessibleCarrierCode>");
					requestXml.append("</rad:CarrierCode>");
				});
				requestXml.append("</rad:CarrierCodes>");
			}
			requestXml.append("<rad:ClientIPAddress>").append(requestBean.getClientIPAddress())
					.append("</rad:ClientIPAddress>");
			requestXml.append("<rad:HistoricUserName>").append(requestBean.getHistoricUserName())
					.append("</rad:HistoricUserName>");
			requestXml.append("<rad1:ActionType>").append(requestBean.getActionType()).append("</rad1:ActionType>");
			// ReservationInfo is in the rad1 namespace while its children use rad. The whole block
			// is omitted when there is no reservation info.
			if (requestBean.getReservationInfo() != null) {
				requestXml.append("<rad1:ReservationInfo>");
				requestXml.append("<rad:SeriesNumber>").append(requestBean.getReservationInfo().getSeriesNumber())
						.append("</rad:SeriesNumber>");
				requestXml.append("<rad:ConfirmationNumber>")
						.append(requestBean.getReservationInfo().getConfirmationNumber())
						.append("</rad:ConfirmationNumber>");
				requestXml.append("</rad1:ReservationInfo>");
			}
			requestXml.append("</tem:CreatePnrRequest>");
			requestXml.append("</tem:CreatePNR>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}

		return requestXml.toString();
	}

	/**
	 * Returns an AssessAgencyTransactionFees envelope, or an empty string when requestBean is
	 * null.
	 */
	public String prepareAccessAgencyTransactionRequestXml(Element serviceProviderElement,
			AccessAgencyTransationRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fees.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:AssessAgencyTransactionFees>");
			requestXml.append("<tem:AssessAgencyTransactionFeesRequest>");
			requestXml.append("<rad:SecurityGUID>").append(requestBean.getSecurityGUID()).append("</rad:SecurityGUID>");
			// Unlike the PNR request, the CarrierCodes wrapper is always written, and it stays
			// empty when no codes are given.
			requestXml.append("<rad:CarrierCodes>");
			if (requestBean.getCarrierCodes() != null && requestBean.getCarrierCodes().size() > 0) {
				requestBean.getCarrierCodes().forEach(carrierCode -> {
					requestXml.append("<rad:CarrierCode>");
					requestXml.append("<rad:AccessibleCarrierCode>").append(carrierCode.getAccessibleCarrierCode())
							.append("</rad:AccessibleCarrierCode>");
					requestXml.append("</rad:CarrierCode>");
				});
			}
			requestXml.append("</rad:CarrierCodes>");
			requestXml.append("<rad:ClientIPAddress>").append(requestBean.getClientIPAddress())
					.append("</rad:ClientIPAddress>");
			requestXml.append("<rad:HistoricUserName>").append(requestBean.getHistoricUserName())
					.append("</rad:HistoricUserName>");
			requestXml.append("<rad1:PaymentMethod>").append(requestBean.getPaymentMethod())
					.append("</rad1:PaymentMethod>");
			requestXml.append("<rad1:AgencyCurrency>").append(requestBean.getAgencyCurrency())
					.append("</rad1:AgencyCurrency>");
			requestXml.append("</tem:AssessAgencyTransactionFeesRequest>");
			requestXml.append("</tem:AssessAgencyTransactionFees>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}

		return requestXml.toString();
	}

	/**
	 * Builds the same envelope as the fee request above, but carrier code, payment method and
	 * currency are fixed to FZ, INVC and AED. The bean supplies only the security GUID, client IP
	 * address and historic user name. Returns an empty string when requestBean is null.
	 */
	public String preparePayLaterAccessAgencyTransactionRequestXml(Element serviceProviderElement,
			AccessAgencyTransationRequestBean requestBean) {

		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fees.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:AssessAgencyTransactionFees>");
			requestXml.append("<tem:AssessAgencyTransactionFeesRequest>");
			requestXml.append("<rad:SecurityGUID>").append(requestBean.getSecurityGUID()).append("</rad:SecurityGUID>");
			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			requestXml.append("<rad:AccessibleCarrierCode>").append("FZ").append("</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");
			requestXml.append("<rad:ClientIPAddress>").append(requestBean.getClientIPAddress())
					.append("</rad:ClientIPAddress>");
			requestXml.append("<rad:HistoricUserName>").append(requestBean.getHistoricUserName())
					.append("</rad:HistoricUserName>");
			requestXml.append("<rad1:PaymentMethod>").append("INVC").append("</rad1:PaymentMethod>");
			requestXml.append("<rad1:AgencyCurrency>").append("AED").append("</rad1:AgencyCurrency>");
			requestXml.append("</tem:AssessAgencyTransactionFeesRequest>");
			requestXml.append("</tem:AssessAgencyTransactionFees>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}

		return requestXml.toString();

	}

}
