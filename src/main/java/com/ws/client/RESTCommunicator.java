package com.ws.client;

import com.ws.services.currency.bean.CurrencyRequestBean;
import com.ws.services.currency.connector.util.CurrencyConvertUtil;
import com.ws.services.util.CallLog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.util.EntityUtils;

/**
 * Sends the suppliers' HTTP requests (XML, JSON or form posts, GET, PUT and DELETE calls) and
 * returns the reply text. A reply with an HTTP status other than 2xx is returned as
 * "errorCode:&lt;status&gt;", which the parsers read with split(":")[1].
 */
public class RESTCommunicator {

	/**
	 * Set from any 2xx reply whose Set-Cookie carries JSESSIONID, and sent back by
	 * handleRequestHttp(url, xml). This way one instance keeps one supplier session across calls.
	 */
	private String jSessionId;

	public String getjSessionId() {
		return jSessionId;
	}

	public void setjSessionId(String jSessionId) {
		this.jSessionId = jSessionId;
	}

	/** GTA, DOTW and Miki: the XML request posted to the supplier URL. */
	public String handleRequestHttps(String url, String requestXml, String suppType, String requestName) {
		return send("POST", url, requestXml, "text/xml; charset=utf-8", null);
	}

	/** GTA city list: the XML request posted to the supplier URL. */
	public String handleCityRequestHttpForGta(String url, String requestXml) {
		return send("POST", url, requestXml, "text/xml; charset=utf-8", null);
	}

	/**
	 * Expedia: the operation name is appended to the endpoint_URL credential, and the XML request
	 * goes as the xml form field beside the account, currency and customer fields.
	 */
	public String handleRequestHttp(String requestXml, Map<String, String> credentials, String operation,
			String currencyCode, String sessionId, String ipAddress, String userAgent) {
		// LinkedHashMap keeps the fields in this order in the body. formBody drops null values, so
		// a missing credential or customer value simply leaves its field out.
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("cid", credentials.get("cid"));
		form.put("apiKey", credentials.get("apiKey"));
		form.put("currencyCode", currencyCode);
		form.put("customerSessionId", sessionId);
		form.put("customerIpAddress", ipAddress);
		form.put("customerUserAgent", userAgent);
		form.put("xml", requestXml);
		// endpoint_URL must end with "/", because operation is appended with no separator.
		return send("POST", credentials.get("endpoint_URL") + operation, formBody(form),
				"application/x-www-form-urlencoded", null);
	}

	/** Travco booking services: the XML request posted to the URL. */
	public String handleTravcoHttpReq(String url, String requestXml) {
		return send("POST", url, requestXml, "text/xml; charset=utf-8", null);
	}

	/** Travco city list: the XML request posted to the URL. */
	public String handleTVCRequestHttp(String url, String requestXml) {
		return send("POST", url, requestXml, "text/xml; charset=utf-8", null);
	}

	/** LOH: a SOAP 1.2 request posted to the service URL. */
	public String getLOHHttpConnection(String requestXml, String url) {
		return send("POST", url, requestXml, "application/soap+xml; charset=utf-8", null);
	}

	/**
	 * HotelBeds: signed with the Api-key and Secret credentials. The operations that post a
	 * request send it to HotelBeds_URL + operation; bookingDetails and CANCELLATION get
	 * HotelBeds_URL + "bookings/" + the booking id; ratecommentdetails (a relative path),
	 * destinations and countries go under the content API base (HotelBedsContentAPIReqUrl without
	 * its "hotels/"); HOTEL_INFO is given its whole URL.
	 */
	public String httpsReqForHotelBeds(Map<String, String> credentials, String request, String operation) {
		Map<String, String> headers = signedHeaders(credentials);
		if ("hotels".equals(operation) || "checkrates".equals(operation) || "bookings".equals(operation))
			return send("POST", credentials.get("HotelBeds_URL") + operation, request, "application/xml", headers);
		// String.valueOf turns a missing credential into "null" instead of throwing. The regex
		// drops a trailing "hotels" or "hotels/", so ".../hotel-content-api/1.0/hotels/" becomes
		// ".../hotel-content-api/1.0/".
		String content = String.valueOf(credentials.get("HotelBedsContentAPIReqUrl")).replaceFirst("hotels/?$", "");
		String url = "bookingDetails".equals(operation) ? credentials.get("HotelBeds_URL") + "bookings/" + request
				: "CANCELLATION".equals(operation) ? credentials.get("HotelBeds_URL") + "bookings/" + request + "?cancellationFlag=CANCELLATION"
				: "ratecommentdetails".equals(operation) ? content + request.replace("|", "%7C")
				: "destinations".equals(operation) || "countries".equals(operation)
						? content + "locations/" + operation + "?fields=all&language=ENG&from=1&to=1000" : request;
		// Only CANCELLATION uses DELETE. Every lookup here is a GET with no body, so no content
		// type is sent.
		return send("CANCELLATION".equals(operation) ? "DELETE" : "GET", url, null, null, headers);
	}

	/**
	 * HotelBeds activities content: a path under Activities_URL, read with GET; the
	 * "activityMulti" search posts its XML body instead.
	 */
	public String httpsReqForActivities(Map<String, String> credentials, String request, String type) {
		Map<String, String> headers = signedHeaders(credentials);
		if ("activityMulti".equals(type))
			return send("POST", credentials.get("Activities_URL") + "/activities", request, "application/xml", headers);
		return send("GET", credentials.get("Activities_URL") + request, null, null, headers);
	}

	/** HotelBeds activities booking: the body sent with the method to ActivitiesBooking_URL + path. */
	public String httpsReqForActivitiesBooking(Map<String, String> credentials, String request, String path,
			String method) {
		// A GET sends no body even when request is given. Every other method sends request, or no
		// body if request is null.
		return send(method, credentials.get("ActivitiesBooking_URL") + path, "GET".equals(method) ? null : request, "application/xml",
				signedHeaders(credentials));
	}

	/** RentalCars: the XML request posted to the CarBooking_URL credential. */
	public String httpsReqForCarBooking(Map<String, String> credentials, String requestXml) {
		return send("POST", credentials.get("CarBooking_URL"), requestXml, "text/xml; charset=utf-8", null);
	}

	/** Currency rates: the JSON request CurrencyConvertUtil builds, with the API key header. */
	public String handleRequestHttpWithHeaders(CurrencyRequestBean requestBean, Map<String, String> credentials) {
		Map<String, String> headers = new LinkedHashMap<String, String>();
		headers.put("x-api-key", credentials.get("apiKey"));
		try {
			// The entity is read into a String so it can go through send(). An IOException while
			// reading it returns null, the same as a failed send.
			String json = EntityUtils.toString(new CurrencyConvertUtil().prepareCurrConvertReq(requestBean));
			return send("POST", credentials.get("currency_URL"), json, "application/json", headers);
		} catch (java.io.IOException e) {
			CallLog.info(7, "[RESTCommunicator][handleRequestHttpWithHeaders] " + e);
			return null;
		}
	}

	/** AirArabia, FlyDubai and HepStar: the request posted to the URL, with the session cookie if set. */
	public String handleRequestHttp(String url, String requestXml) {
		Map<String, String> headers = new LinkedHashMap<String, String>();
		// An empty id counts as unset, so no bare "JSESSIONID=" cookie is ever sent.
		if (jSessionId != null && !jSessionId.isEmpty())
			headers.put("Cookie", "JSESSIONID=" + jSessionId);
		return send("POST", url, requestXml, "text/xml; charset=utf-8", headers);
	}

	/**
	 * HepStar schedule: posts the request and saves the PDF it gets as
	 * fileLocation + policyNo + ".pdf"; true when a PDF was saved.
	 */
	public boolean handleDownloadPdfFromResponse(String url, String requestXml, String fileLocation, String policyNo) {
		try {
			HttpURLConnection connection = open("POST", url, requestXml, "text/xml; charset=utf-8", null);
			if (connection.getResponseCode() / 100 != 2)
				return false;
			// The file is created only after a 2xx status. fileLocation is joined to policyNo with
			// no separator, so it needs its trailing separator.
			try (OutputStream out = new FileOutputStream(fileLocation + policyNo + ".pdf")) {
				out.write(read(connection));
			}
			return true;
		} catch (Exception e) {
			CallLog.info(7, "[RESTCommunicator][handleDownloadPdfFromResponse] " + e);
			return false;
		}
	}

	/**
	 * X-Signature is the SHA-256 hex of key + secret + the current Unix time in seconds. For
	 * example, key "k" and secret "s" at second 1500000000 hash "ks1500000000". Each request gets
	 * a new signature. Accept-Encoding gzip relies on read() unwrapping gzip replies.
	 */
	private Map<String, String> signedHeaders(Map<String, String> credentials) {
		Map<String, String> headers = new LinkedHashMap<String, String>();
		String apiKey = credentials.get("Api-key");
		headers.put("Api-key", apiKey);
		headers.put("X-Signature",
				DigestUtils.sha256Hex(apiKey + credentials.get("Secret") + System.currentTimeMillis() / 1000));
		headers.put("Accept", "application/xml");
		headers.put("Accept-Encoding", "gzip");
		return headers;
	}

	private String formBody(Map<String, String> form) {
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, String> field : form.entrySet()) {
				// Null values are skipped. Only values are URL-encoded, keys are not, so keys must
				// already be URL-safe. For example, the value "a b&c" becomes "a+b%26c".
				if (field.getValue() == null)
					continue;
				if (body.length() > 0)
					body.append('&');
				body.append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// Every JVM supports UTF-8, so this exception cannot occur in practice.
			throw new IllegalStateException(e);
		}
		return body.toString();
	}

	/**
	 * A non-2xx reply is not thrown. Its body is not read, and the caller gets "errorCode:" plus
	 * the status, e.g. "errorCode:404". A failure to connect, send or read returns null instead,
	 * so callers must check for both.
	 */
	private String send(String method, String url, String body, String contentType, Map<String, String> headers) {
		try {
			HttpURLConnection connection = open(method, url, body, contentType, headers);
			int status = connection.getResponseCode();
			if (status / 100 != 2) {
				CallLog.info(7, "[RESTCommunicator] " + method + " " + url + " answered " + status);
				return "errorCode:" + status;
			}
			String cookies = connection.getHeaderField("Set-Cookie");
			// The regex keeps the cookie value up to the next ";". For example, "JSESSIONID=ab12;
			// Path=/" gives "ab12".
			if (cookies != null && cookies.contains("JSESSIONID="))
				jSessionId = cookies.replaceAll(".*JSESSIONID=([^;]*).*", "$1");
			// Replies are decoded as UTF-8, whatever charset the server declares.
			return new String(read(connection), "UTF-8");
		} catch (Exception e) {
			CallLog.info(7, "[RESTCommunicator] " + method + " " + url + " failed: " + e);
			return null;
		}
	}

	private HttpURLConnection open(String method, String url, String body, String contentType,
			Map<String, String> headers) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		// The connect timeout is 30 s and the read timeout 120 s. A timeout surfaces as an
		// exception, which makes send() return null.
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(120000);
		if (headers != null)
			for (Map.Entry<String, String> header : headers.entrySet())
				connection.setRequestProperty(header.getKey(), header.getValue());
		if (body != null) {
			connection.setDoOutput(true);
			// Content-Type is set after the headers map, so it replaces any Content-Type given
			// there. It is set only when a body is sent.
			connection.setRequestProperty("Content-Type", contentType);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes("UTF-8"));
			}
		}
		return connection;
	}

	private byte[] read(HttpURLConnection connection) throws Exception {
		InputStream in = connection.getInputStream();
		// Only a reply marked gzip is decompressed; any other encoding is returned as received.
		if ("gzip".equalsIgnoreCase(connection.getContentEncoding()))
			in = new GZIPInputStream(in);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			bytes.write(buffer, 0, n);
		in.close();
		return bytes.toByteArray();
	}
}
