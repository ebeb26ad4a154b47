/*
 * Sends XML request bodies to SOAP endpoints over HTTP and hands back the reply as a string, or as
 * a list holding a session cookie and the reply. Most methods follow one path: open a URL
 * connection, set SOAP headers, connect, write the request, then read the reply. The reply is
 * either parsed with MyJDOMBuilder and its root re-serialized through Element2String, or read line
 * by line into a string, with gzip unwrapped when the reply's Content-Encoding says so.
 * createSOAPConnection instead sends a ready-built SOAPMessage through a SAAJ SOAPConnection. The
 * state carried between calls is jSessionId: once set, invokeHTTPWebService3,
 * invokeHTTPWebService2 and invokeHTTPWebService22 send it as the Cookie header, and the last two
 * return the reply's JSESSIONID cookie at index 0 of their list.
 */
package com.ws.client;

import com.ws.services.flight.connector.util.MyJDOMBuilder;
import com.ws.services.util.CallLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPMessage;

import org.dom4j.Element;
import org.jdom.Document;
import org.jdom.output.XMLOutputter;

/**
 * A session cookie lives on the instance, so requests sent through one instance share it while
 * separate instances each start with none.
 */
public class SOAPCommunicator {
	/**
	 * Sent unchanged as the Cookie header when it is neither null nor empty; it starts empty, so
	 * no cookie goes out until setjSessionId is called, and no method here assigns it otherwise.
	 */
	private String jSessionId = "";
	/**
	 * Prefix for log lines; createSOAPConnection appends its own tag to a local copy, leaving the
	 * field unchanged.
	 */
	String logStr = "[SOAPCommunicator]";

	public String doAuthentication() {

		return null;

	}

	/**
	 * Reads endpoint_URL and is_authentication_requried from the dom4j provider element. When the
	 * flag equals yes in any letter case, only the office id is logged and doAuthentication is
	 * called, so no request is posted; otherwise requestXML is posted with methodName as
	 * SOAPAction and the reply's root element is re-serialized. Any exception, including the one
	 * raised when the flag element is absent and elementTextTrim gives null, is logged and yields
	 * null.
	 */
	public String getServiceResponseWithOutProxy(
			Element svcProiderEle,
			String requestXML, String methodName) {

		org.jdom.Element response_payload = null;

		try {

			CallLog.info(7,
					"value of End Point URL = "
							+ svcProiderEle.elementTextTrim("endpoint_URL"));
			String endPointURL = svcProiderEle.elementTextTrim("endpoint_URL");

			CallLog.info(
					7,
					"value of is_authentication_requried = "
							+ svcProiderEle
									.elementTextTrim("is_authentication_requried"));

			// Any other value, for example "No" or an empty element, takes the posting branch
			// below.
			if (svcProiderEle.elementTextTrim("is_authentication_requried")
					.equalsIgnoreCase("Yes")) {
				Element credentialElement = svcProiderEle.element("credentials");
				CallLog.info(7, "value of office Id = "
						+ credentialElement.elementTextTrim("office_id"));
				// The password element is never read; only a fixed masked text is logged.
				CallLog.info(7, "value of password = ******");

				// perform authentication
				doAuthentication();

			} else {

				URL url = new URL(endPointURL);
				URLConnection rc = url.openConnection();

				rc.setDoOutput(true);
				rc.setDoInput(true);

				// The timeout is in milliseconds, so connecting may take up to 15 seconds; it
				// covers only connection setup, not reading the reply.
				rc.setConnectTimeout(15000);

				rc.setRequestProperty("Content-Type",
						"text/xml; charset=utf-8");

				rc.setRequestProperty("Accept",
						"application/soap+xml, application/dime, multipart/related, text/*");

				// On a String, toString returns the same text; len is its character count and is
				// used both for Content-Length and as the number of characters written below.
				String reqStr = requestXML.toString();
				int len = reqStr.length();
				rc.setRequestProperty("Content-Length", Integer.toString(len));

				rc.setRequestProperty("SOAPAction", methodName);

				// Every request property must be set before this call, because a URLConnection
				// rejects setRequestProperty once it is connected.
				rc.connect();

				OutputStreamWriter out = new OutputStreamWriter(
						rc.getOutputStream());
				// An OutputStreamWriter built without a charset encodes with the platform default,
				// and flush pushes the buffered characters out before the reply is read.
				out.write(reqStr, 0, len);
				out.flush();

				// For http or https URLs rc is an HttpURLConnection, whose getInputStream throws
				// an IOException on an error status, so an error reply ends in the catch and the
				// method returns null.
				InputStream input = null;

				// The response is parsed and its root element becomes the returned payload.
				input = new DataInputStream(rc.getInputStream());
				response_payload = new MyJDOMBuilder().build(input).getRootElement();
				input.close();
				out.close();

			}
		} catch (Exception e) {
			CallLog.error(7,
					"getServiceResponseWithOutProxy xception while communicating with web service :: error cause = "
							+ e);
			CallLog.printStackTrace(7, e);
			return null;
		}

		// Reached with response_payload null on the authentication branch, and with the parsed
		// payload after a successful post.
		return Element2String(response_payload);

	}

	public String getjSessionId() {
		return jSessionId;
	}

	/**
	 * The value is sent verbatim as the Cookie header, so it needs the name=value form, for
	 * example JSESSIONID=ABC123 as returned at index 0 by invokeHTTPWebService2.
	 */
	public void setjSessionId(String jSessionId) {
		this.jSessionId = jSessionId;
	}
	
	/**
	 * Follows the same steps as getServiceResponseWithOutProxy and likewise sets no proxy on the
	 * connection. The difference is in the catch: the exception is logged and control falls
	 * through to the final return instead of returning null.
	 */
	public String getServiceResponseWithProxy(
			Element svcProiderEle,
			String requestXML, String methodName) {

		org.jdom.Element response_payload = null;

		try {

		
			CallLog.info(7,
					"value of End Point URL = "
							+ svcProiderEle.elementTextTrim("endpoint_URL"));
			String endPointURL = svcProiderEle.elementTextTrim("endpoint_URL");

			CallLog.info(
					7,
					"value of is_authentication_requried = "
							+ svcProiderEle
									.elementTextTrim("is_authentication_requried"));

			if (svcProiderEle.elementTextTrim("is_authentication_requried")
					.equalsIgnoreCase("Yes")) {
				Element credentialElement = svcProiderEle.element("credentials");
				CallLog.info(7, "value of office Id = "
						+ credentialElement.elementTextTrim("office_id"));
				CallLog.info(7, "value of password = ******");

				// perform authentication
				doAuthentication();

			} else {

				URL url = new URL(endPointURL);

				URLConnection rc = url.openConnection();

				rc.setDoOutput(true);
				rc.setDoInput(true);

				rc.setConnectTimeout(15000);

				rc.setRequestProperty("Content-Type",
						"text/xml; charset=utf-8");

				rc.setRequestProperty("Accept",
						"application/soap+xml, application/dime, multipart/related, text/*");

				String reqStr = requestXML.toString();
				int len = reqStr.length();
				rc.setRequestProperty("Content-Length", Integer.toString(len));

				rc.setRequestProperty("SOAPAction", methodName);

				rc.connect();

				OutputStreamWriter out = new OutputStreamWriter(
						rc.getOutputStream());
				out.write(reqStr, 0, len);
				out.flush();

				InputStream input = null;

				input = new DataInputStream(rc.getInputStream());
				response_payload = new MyJDOMBuilder().build(input).getRootElement();
				input.close();
				out.close();

			}
		} catch (Exception e) {
			CallLog.error(7,
					"getServiceResponseWithProxy xception while communicating with web service :: error cause = "
							+ e);
			CallLog.printStackTrace(7, e);
		}

		// Also reached after a caught exception, in which case the serialization of a null
		// payload is returned.
		return Element2String(response_payload);

	}
	
	/**
	 * Uses XMLOutputter with its default settings; outputString of an element writes that element
	 * and its content without an XML declaration.
	 */
	public static String Element2String(org.jdom.Element ele) {
		XMLOutputter outputter = new XMLOutputter();
		return outputter.outputString(ele);
	}

	/**
	 * Sends the request over HTTPS and parses the reply; nothing is caught, so every failure
	 * reaches the caller. The cast means a plain http URL fails with ClassCastException before any
	 * request is sent.
	 */
	public String invokeWebService(String endpointUrl, String soapActionUri,
			String xmlRequest) throws Exception {
		CallLog.info(7, "invokeWebService endpointUrl = "
				+ endpointUrl);
		CallLog.info(7, "invokeWebService soapActionUri = "
				+ soapActionUri);

		URL url = new URL(endpointUrl);
		HttpsURLConnection rc = (HttpsURLConnection) url.openConnection();
		rc.setDoOutput(true);
		rc.setDoInput(true);

		rc.setConnectTimeout(15000);

		rc.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		rc.setRequestProperty("Accept",
				"application/soap+xml, application/dime, multipart/related, text/*");

		int len = xmlRequest.length();
		rc.setRequestProperty("Content-Length", Integer.toString(len));
		rc.setRequestProperty("SOAPAction", soapActionUri);

		rc.connect();

		OutputStreamWriter out = new OutputStreamWriter(rc.getOutputStream());
		out.write(xmlRequest, 0, len);
		out.flush();

		InputStream input = null;

		// Codes 200 to 399 read the normal body; any other code reads the error body, so a SOAP
		// fault sent with status 500 is parsed and returned like a normal reply. getResponseCode
		// caches the status, so the second call does not contact the server again.
		if (rc.getResponseCode() >= 200 && rc.getResponseCode() < 400)
			input = new DataInputStream(rc.getInputStream());
		else
			input = new DataInputStream(rc.getErrorStream());

		Document jdoc = null;

		// No Accept-Encoding is sent here, and the body reaches the parser without gzip
		// unwrapping; when an error reply has no body, getErrorStream returns null and building
		// fails with an exception thrown to the caller.
		jdoc = new MyJDOMBuilder().build(input);

		input.close();
		out.close();

		return Element2String(jdoc.getRootElement());

	}

	/**
	 * Joins the lines with their terminators dropped, so a body of "a\nb" becomes "ab", decoding
	 * with the platform default charset; try-with-resources closes the reader and through it the
	 * stream, and the joined text is also printed to standard output.
	 */
	private String readStream(InputStream stream) throws Exception {
		StringBuilder builder = new StringBuilder();

		try (BufferedReader in = new BufferedReader(new InputStreamReader(stream))) {
			String line;
			while ((line = in.readLine()) != null) {
				builder.append(line);
			}

		}
		System.out.println("JSON: " + builder.toString());
		return builder.toString();

	}

	/**
	 * Posts the request asking for gzip or deflate and parses the reply. Any failure, including
	 * the IOException that getInputStream throws on an error status, is logged and rethrown, so
	 * callers never get a partial result.
	 */
	public String invokeHTTPWebService(String endpointUrl, String soapActionUri,
			String xmlRequest) throws Exception {

		Document jdoc = null;
		try {
			URL url = new URL(endpointUrl);
			HttpURLConnection rc = (HttpURLConnection) url.openConnection();
			rc.setDoOutput(true);
			rc.setDoInput(true);

			rc.setConnectTimeout(15000);

			rc.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			rc.setRequestProperty("Accept",
					"application/soap+xml, application/dime, multipart/related, text/*");
			rc.setRequestProperty("Accept-Encoding", "gzip,deflate");
			int len = xmlRequest.length();
			rc.setRequestProperty("Content-Length", Integer.toString(len));
			rc.setRequestProperty("SOAPAction", soapActionUri);

			rc.connect();

			OutputStreamWriter out = new OutputStreamWriter(
					rc.getOutputStream());
			out.write(xmlRequest, 0, len);
			out.flush();

			InputStream input = null;

			InputStream responseStream = rc.getInputStream();
			// getHeaderField returns null when the header is absent, and
			// "gzip".equalsIgnoreCase(null) is false, so a reply with no Content-Encoding is read
			// as plain bytes.
			if ("gzip".equalsIgnoreCase(rc.getHeaderField("Content-Encoding"))) {
				responseStream = new GZIPInputStream(responseStream);
			} else {
				responseStream = new DataInputStream(responseStream);
			}

			// The DataInputStream wrappers add no decoding, so the parser sees the same bytes as
			// the stream beneath.
			input = new DataInputStream(responseStream);

			jdoc = new MyJDOMBuilder().build(input);

			input.close();
			out.close();

		} catch (Exception e) {
			CallLog.error(
					7,
					"Exception while calling web service :: error cause = " + e);
			CallLog.printStackTrace(7, e);
			throw e;
		}
		// A failed call is rethrown after logging, so jdoc is set here.
		return Element2String(jdoc.getRootElement());
	}

	/**
	 * Same request as invokeHTTPWebService, but it logs to the CallLog channel given by fileNo
	 * and, for statuses outside 200 to 399, parses the error body instead of failing, so a SOAP
	 * fault body comes back as the result. Other exceptions, such as a body that does not parse,
	 * are still logged and rethrown.
	 */
	public String invokeHTTPWebServiceWithError(String endpointUrl,
			String soapActionUri,String xmlRequest,int fileNo) throws Exception {
		CallLog.info(fileNo, "invokeHTTPWebService endpointUrl = "+ endpointUrl);
		CallLog.info(fileNo, "invokeHTTPWebService soapActionUri = " + soapActionUri);
		Document jdoc = null;
		try {

			URL url = new URL(endpointUrl);
			HttpURLConnection rc = (HttpURLConnection) url.openConnection();
			rc.setDoOutput(true);
			rc.setDoInput(true);

			rc.setConnectTimeout(15000);

			rc.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			rc.setRequestProperty("Accept",
					"application/soap+xml, application/dime, multipart/related, text/*");
			rc.setRequestProperty("Accept-Encoding", "gzip,deflate");

			int len = xmlRequest.length();
			rc.setRequestProperty("Content-Length", Integer.toString(len));
			rc.setRequestProperty("SOAPAction", soapActionUri);

			rc.connect();

			OutputStreamWriter out = new OutputStreamWriter(
					rc.getOutputStream());
			out.write(xmlRequest, 0, len);
			out.flush();

			InputStream input = null;
			InputStream responseStream = null;
			if (rc.getResponseCode() >= 200 && rc.getResponseCode() < 400)
				responseStream = new DataInputStream(rc.getInputStream());
			else
				responseStream = new DataInputStream(rc.getErrorStream());

			// The gzip check runs after the stream is chosen, so it applies to error bodies as
			// well as normal ones.
			if ("gzip".equalsIgnoreCase(rc.getHeaderField("Content-Encoding"))) {
				responseStream = new GZIPInputStream(responseStream);
			} else {
				responseStream = new DataInputStream(responseStream);
			}

			input = new DataInputStream(responseStream);

			jdoc = new MyJDOMBuilder().build(input);

			input.close();
			out.close();

		} catch (Exception e) {
			CallLog.error(fileNo ,"Exception while calling web service :: error cause = " + e);
			CallLog.printStackTrace(fileNo, e);
			throw e;
		}
		// Any caught failure is rethrown after logging, so jdoc is set here.
		return Element2String(jdoc.getRootElement());
	}

	/**
	 * Sends a prepared SOAPMessage through SAAJ and returns the reply body as one string with line
	 * breaks removed. Any failure is logged and leaves the result null. The headers are added to
	 * the caller's message, and addHeader appends, so sending one message twice carries each of
	 * these headers twice.
	 */
	public String createSOAPConnection(String endpointUrl, SOAPMessage soapMessage) {
		String responseXML = null;
		String finalResponse = null;
		BufferedReader reader = null;
		StringBuilder outputbuffer = null;
		ByteArrayOutputStream out = null;
		InputStream inputStream = null;
		SOAPConnection soapConnection = null;
		SOAPConnectionFactory soapConnectionFactory =null;
		String logStr = this.logStr + "[createSOAPConnection]";
		CallLog.info(6,logStr +" URL::::::::::::::::"+endpointUrl);
		try {
			MimeHeaders headers = soapMessage.getMimeHeaders();
			 headers.addHeader("Content-Type", "text/xml;charset=UTF-8");
			 headers.addHeader("Accept", "application/xml");
			 headers.addHeader("Accept-Encoding", "gzip,deflate");
			  soapConnectionFactory = SOAPConnectionFactory.newInstance();
			  soapConnection =soapConnectionFactory.createConnection();
			  // These are JVM-wide system properties, so they change the default connect timeout
			  // for the whole process, not only for this call; the values are in milliseconds.
			  System.setProperty("sun.net.client.defaultConnectTimeout", "15000");
			  System.setProperty("sun.rmi.transport.proxy.connectTimeout", "15000");
				SOAPMessage soapResponse = soapConnection.call(soapMessage, endpointUrl);
			 out = new ByteArrayOutputStream();
			 soapResponse.writeTo(out);
			byte[] barr = out.toByteArray();
			// The SOAP response, as written by writeTo, is read as gzip data when the server says
			// it is gzip-compressed, and as plain XML otherwise.
			inputStream = new ByteArrayInputStream(barr);
			// getHeader returns null when the header is absent, hence the null check; only the
			// first value is compared.
			String[] contentEncoding = soapResponse.getMimeHeaders().getHeader("Content-Encoding");
			if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding[0]))
				inputStream = new GZIPInputStream(inputStream);
			try {
				reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				outputbuffer = new StringBuilder();
				while ((responseXML = reader.readLine()) != null) {
					outputbuffer.append(responseXML);
				}
				finalResponse = outputbuffer.toString();
			} catch (Exception e) {
				// A read or decode failure is logged at info level only and leaves finalResponse
				// null.
				CallLog.info(6,logStr +" Exception is:: "+e);
			}finally {
				try {
					if(inputStream != null){
						inputStream.close();
					}
					if(reader != null){
						reader.close();
					}
					// This inner finally runs once soapConnection.call has returned, and closes
					// the connection after the reply has been read.
					if (soapConnection != null)
						soapConnection.close();
				} catch (Exception e) {
					CallLog.printStackTrace(6, e);
				}
				
			}
		} catch (Exception e) {
			CallLog.error(6, "Error occurred while sending SOAP Request to Server");
			CallLog.printStackTrace(6, e);
		}
		return finalResponse;
	}
	
	
	/**
	 * Posts reqXml to soapActionUrl and returns the body as one UTF-8 string with line breaks
	 * removed; the same URL serves as both endpoint and SOAPAction value. Any exception is logged
	 * and leaves the result null, and the finally block closes whichever of the reader, input and
	 * writer were opened.
	 */
	public String httpSoapConnection(String soapActionUrl,String reqXml) {

		String respXml = null;
		URL url = null;
		URLConnection conn = null;
		OutputStreamWriter wr = null;
		InputStream input = null;
		BufferedReader reader = null;
		StringBuilder outputBuilder = null;
		String responseXML = null;
		
		try {
			url = new URL(soapActionUrl);
			conn = url.openConnection();
			conn.setRequestProperty("SOAPAction", soapActionUrl);
			conn.setDoOutput(true);
			 // application/soap+xml is the SOAP 1.2 media type, where the other methods here send
			 // text/xml.
			 conn.setRequestProperty("Content-Type", "application/soap+xml;charset=UTF-8");
			  conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
			 conn.setConnectTimeout(15000);
			 // setDoInput is not called because it defaults to true, and getOutputStream connects
			 // implicitly, so no explicit connect is needed; all properties above are set before
			 // it.
			 wr = new OutputStreamWriter(conn.getOutputStream());
			 wr.write(reqXml);
			 wr.flush();
			 
			 input = new BufferedInputStream(conn.getInputStream());
			 if ("gzip".equalsIgnoreCase(conn.getHeaderField("Content-Encoding"))) 
			  {
			   input = new GZIPInputStream(input);
			  }else{
					input = new DataInputStream(input);
				}
			 reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
			 // The body is decoded as UTF-8 and kept as sent, including any declaration from the
			 // server.
			 outputBuilder = new StringBuilder();
			 while ((responseXML = reader.readLine()) != null) {
				 outputBuilder.append(responseXML);
			 }
			 respXml = outputBuilder.toString();
			
		} catch (Exception e) {
			CallLog.printStackTrace(6, e);
		}finally{
			try {
				if(reader != null){
					reader.close();
				}
				if(input != null){
					input.close();
				}
				if(wr != null){
					wr.close();
				}
			} catch (IOException e) {
				CallLog.printStackTrace(6, e);
			}
		}
		

		return respXml;
	}
	

	/**
	 * Posts the request with the stored session cookie, if any, and returns the body decoded as
	 * ISO-8859-1 behind an XML declaration naming that encoding. No Set-Cookie is read, so
	 * jSessionId is left as it was. Exceptions are logged and the initial empty string is returned
	 * instead.
	 */
	public String invokeHTTPWebService3(String endpointUrl,String soapActionUri,String xmlRequest) throws Exception {

		List<String> list = new ArrayList<>();
		Document jdoc = null;
		BufferedReader reader = null;
		StringBuilder outputBuilder = null;

		String CONTENT_TYPE_S ="Content-type";
		String respXml="";
		try {

			URL url = new URL(endpointUrl);
			HttpURLConnection rc = (HttpURLConnection) url.openConnection();
			rc.setDoOutput(true);
			rc.setDoInput(true);
			rc.setConnectTimeout(15000);

			int len = xmlRequest.length();
			rc.setRequestProperty("Content-Length", Integer.toString(len));
			rc.setRequestProperty("SOAPAction", soapActionUri);
			rc.addRequestProperty(CONTENT_TYPE_S, "text/xml; charset=utf-8");
			
			// getjSessionId is null only after setjSessionId(null); an empty value is skipped as
			// well, so no empty Cookie header is sent.
			if(getjSessionId() != null && !getjSessionId().isEmpty()) {
				rc.addRequestProperty("Cookie", getjSessionId());
			}

			CallLog.info(6,"JSessionId is:::[handleRequestHttp][SOAPCommunicator]["+soapActionUri+"]:" +getjSessionId());
				
			rc.connect();
			OutputStreamWriter out = new OutputStreamWriter(
					rc.getOutputStream());
			out.write(xmlRequest, 0, len);
			out.flush();

			InputStream input = null;
			String responseXML = null;
			input = new BufferedInputStream(rc.getInputStream());
			if ("gzip".equalsIgnoreCase(rc.getHeaderField("Content-Encoding"))) {
				input = new GZIPInputStream(input);
			} else {
				input = new DataInputStream(input);
			}
			// ISO-8859-1 maps every byte to exactly one character, so any byte sequence decodes
			// without error.
			reader = new BufferedReader(new InputStreamReader(input, "ISO-8859-1"));
			// The declaration names the same encoding used to decode, and line terminators are
			// dropped while joining, so "<a>\n<b/>\n</a>" becomes the declaration followed by
			// "<a><b/></a>".
			outputBuilder = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>");
			while ((responseXML = reader.readLine()) != null) {
				outputBuilder.append(responseXML);
			}
			
			respXml = outputBuilder.toString();
			
			

		} catch (Exception e) {
			CallLog.error(
					7,
					"Exception while calling web service :: error cause = " + e);
			CallLog.printStackTrace(7, e);
		}
		return respXml;
	}

	
	/**
	 * Posts the request with the stored session cookie, if any, and returns a two-entry list:
	 * index 0 holds the JSESSIONID cookie from the reply or "", index 1 the body built as in
	 * invokeHTTPWebService3. The stored jSessionId is not updated here. A failure while connecting
	 * or reading yields the list ["", ""].
	 */
	public List invokeHTTPWebService2(String endpointUrl, String soapActionUri,	String xmlRequest) throws Exception {
		CallLog.info(7, "invokeHTTPWebService endpointUrl = "+ endpointUrl);
		CallLog.info(7, "invokeHTTPWebService soapActionUri = " + soapActionUri);

		List<String> list = new ArrayList<>();
		Document jdoc = null;
		BufferedReader reader = null;
		StringBuilder outputBuilder = null;
		String respXml="";
		try {

			URL url = new URL(endpointUrl);
			HttpURLConnection rc = (HttpURLConnection) url.openConnection();
			rc.setDoOutput(true);
			rc.setDoInput(true);
			
			if(getjSessionId() != null && !getjSessionId().isEmpty()) {
				rc.addRequestProperty("Cookie", getjSessionId());
				CallLog.info(6,"JSessionId is:::[handleRequestHttp][SOAPCommunicator]["+soapActionUri+"]:" +getjSessionId());
			}

			
			rc.setConnectTimeout(15000);

			int len = xmlRequest.length();
			rc.setRequestProperty("Content-Length", Integer.toString(len));
			rc.setRequestProperty("SOAPAction", soapActionUri);
			rc.addRequestProperty("Content-type", "text/xml; charset=utf-8");

			rc.connect();
			OutputStreamWriter out = new OutputStreamWriter(
					rc.getOutputStream());
			out.write(xmlRequest, 0, len);
			out.flush();

			InputStream input = null;
			String responseXML = null;
			input = new BufferedInputStream(rc.getInputStream());
			if ("gzip".equalsIgnoreCase(rc.getHeaderField("Content-Encoding"))) {
				input = new GZIPInputStream(input);
			} else {
				input = new DataInputStream(input);
			}
			reader = new BufferedReader(new InputStreamReader(input, "ISO-8859-1"));
			outputBuilder = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>");
			while ((responseXML = reader.readLine()) != null) {
				outputBuilder.append(responseXML);
			}
			
			// Header names are case-insensitive: Set-Cookie is found in whatever case it was sent.
			Map<String, List<String>> map = rc.getHeaderFields();
			CallLog.info(6,"Map Of Response ::::===>" + map);
			List<String> cookiesList = null;
			// The map from getHeaderFields can hold a null key for the status line;
			// "Set-Cookie".equalsIgnoreCase(null) is false, so that entry is skipped. If the name
			// appears in more than one letter case, the last one seen wins.
			for (String name : map.keySet())
				if ("Set-Cookie".equalsIgnoreCase(name))
					cookiesList = map.get(name);
			CallLog.info(6,"List Of Response ::::===>" +cookiesList);
			String jsession = "";
			String[] jsessions = null;
			if(cookiesList != null) {
			for(String string: cookiesList) {
				// The first cookie containing JSESSIONID= is cut at its first semicolon, so
				// "JSESSIONID=ABC123; Path=/; HttpOnly" yields "JSESSIONID=ABC123", the form
				// setjSessionId expects.
				if(string.contains("JSESSIONID=")) {
					jsession = string;
					jsessions = jsession.split("[;]");
					jsession = jsessions[0];
					break;
				}
			}
			
			// Either branch adds exactly one entry, the empty string when no JSESSIONID cookie was
			// found, so index 0 exists on every successful read.
			list.add((jsession.isEmpty())?"":jsession);
			} else
				list.add((jsession.isEmpty())?"":jsession);
			CallLog.info(6,"JSessionId is:::[handleRequestHttpForAirArabia][RESTCommunicator]::::::"+ jsession);
			
			respXml = outputBuilder.toString();
			
			

		} catch (Exception e) {
			CallLog.error(
					7,
					"Exception while calling web service :: error cause = " + e);
			CallLog.printStackTrace(7, e);
			if (list.isEmpty())
				list.add("");
		}
		// Added after the catch, so the list still gets an entry on failure; the catch first adds
		// an empty session entry when the failure happened before the cookie step.
		list.add(respXml);
		return list;
	}
	
	/**
	 * Same exchange as invokeHTTPWebService2, returning [cookie, body], with a fixed browser-style
	 * User-Agent added and each Set-Cookie value logged. It looks up the header list by the exact
	 * key "Set-Cookie" rather than scanning the names. A failure before the cookie step yields
	 * ["", ""].
	 */
	public List invokeHTTPWebService22(String endpointUrl,String soapActionUri,String xmlRequest) throws Exception {

		List<String> list = new ArrayList<>();
		Document jdoc = null;
		BufferedReader reader = null;
		StringBuilder outputBuilder = null;
		String respXml="";
		try {

			URL url = new URL(endpointUrl);
			HttpURLConnection rc = (HttpURLConnection) url.openConnection();
			rc.setDoOutput(true);
			rc.setDoInput(true);
			rc.setConnectTimeout(15000);
			

			int len = xmlRequest.length();
			// The User-Agent value is fixed and sent on every call whatever the endpoint.
			rc.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 5.1; rv:19.0) Gecko/20100101 Firefox/19.0");
			rc.setRequestProperty("Content-Length", Integer.toString(len));
			rc.setRequestProperty("SOAPAction", soapActionUri);
			rc.addRequestProperty("Content-type", "text/xml; charset=utf-8");
			
			if(getjSessionId() != null && !getjSessionId().isEmpty()) {
				rc.addRequestProperty("Cookie", getjSessionId());
				
			}

			CallLog.info(6, "2. JSessionId set in ("+soapActionUri+") ===> "+ getjSessionId());

			rc.connect();
			OutputStreamWriter out = new OutputStreamWriter(
					rc.getOutputStream());
			out.write(xmlRequest, 0, len);
			out.flush();

			InputStream input = null;
			String responseXML = null;
			input = new BufferedInputStream(rc.getInputStream());
			if ("gzip".equalsIgnoreCase(rc.getHeaderField("Content-Encoding"))) {
				input = new GZIPInputStream(input);
			} else {
				input = new DataInputStream(input);
			}
			reader = new BufferedReader(new InputStreamReader(input, "ISO-8859-1"));
			outputBuilder = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>");
			while ((responseXML = reader.readLine()) != null) {
				outputBuilder.append(responseXML);
			}
			
			Map<String, List<String>> map = rc.getHeaderFields();

			// A reply without this header gives null here, which leaves jsession as "".
			List<String> response = map.get("Set-Cookie");
			String jsession = "";
			String[] jsessions = null;
			if(response != null) {
			for(String listStringVal: response) {
				CallLog.info(6, "3. Header from response ("+soapActionUri+") =====> "+ listStringVal);
				// Same extraction as in invokeHTTPWebService2: the first value containing
				// JSESSIONID= is cut at its first semicolon.
				if(listStringVal.contains("JSESSIONID=")) {
					jsession = listStringVal;
					jsessions = jsession.split("[;]");
					jsession = jsessions[0];
					break;
				}
			}
			}
			
			// The cookie entry is added here when the call gets this far; on an earlier exception
			// the catch adds an empty entry instead.
			list.add(jsession);
			
			respXml = outputBuilder.toString();
			
			

		} catch (Exception e) {
			CallLog.error(
					7,
					"Exception while calling web service :: error cause = " + e);
			CallLog.printStackTrace(7, e);
			if (list.isEmpty())
				list.add("");
		}
		// Callers read index 0 as the session cookie and index 1 as the response.
		list.add(respXml);
		return list;
	}
}
