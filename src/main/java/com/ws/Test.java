/*
 * Sends one fixed SOAP hotel-availability request by HTTP POST, reads the reply and saves it
 * through CallLog. main writes the envelope and reads the body only on a 200 status, unwrapping
 * gzip when the Content-Encoding header says so. Any other status becomes an "errorCode:" string.
 * It then logs the elapsed whole seconds and passes the result, which may be null, to
 * CallLog.createXmlFiles. Failures are logged with code 21 and not thrown, and the finally block
 * closes the streams and disconnects. decompress is a separate helper that turns a stream into
 * UTF-8 text.
 */
package com.ws;

import com.ws.services.util.CallLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;

import javax.xml.soap.SOAPException;

public class Test {

	public static void main(String[] args) throws SOAPException, IOException {

		String requestXML = "<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns=\"http://www.juniper.es/webservice/2007/\"><soapenv:Header/><soapenv:Body><HotelAvail xmlns:ns=\"http://www.juniper.es/webservice/2007/\"><HotelAvailRQ Language=\"en\" Version=\"1.1\"><Login Email=\"XMLUser\" Password=\"PASSWORD_PLACEHOLDER\"/><Paxes><Pax IdPax=\"1\"><Age>25</Age></Pax></Paxes><HotelRequest><SearchSegmentsHotels><SearchSegmentHotels DestinationZone=\"1092\" End=\"2018-08-01\" Start=\"2018-07-30\"/><CountryOfResidence>IN</CountryOfResidence></SearchSegmentsHotels><RelPaxesDist><RelPaxDist><RelPaxes><RelPax IdPax=\"1\"/></RelPaxes></RelPaxDist></RelPaxesDist></HotelRequest><AdvancedOptions><ShowAllCombinations>1</ShowAllCombinations><ShowHotelInfo>1</ShowHotelInfo><ShowBreakdownPrice>1</ShowBreakdownPrice></AdvancedOptions></HotelAvailRQ></HotelAvail></soapenv:Body></soapenv:Envelope>";

		
		String url = "http://xml-uh.lotsofhotels.com/webservice/jp/operations/availtransactions.asmx";
		// These are declared before the try so the finally block can reach them; each stays null
		// if the step that sets it never ran, and the null checks there rely on that.
		HttpURLConnection urlConnection = null;
		OutputStream outputStream = null;
		BufferedWriter bufferWriter = null;
		InputStream inputStream = null;
		BufferedReader bufferReader = null;
		StringBuffer outputbuffer = null;
		String outputvalue = null;
		URL communicationUrl = null;
		String respXML = null;
		
		try {
			communicationUrl = new URL(url);
			urlConnection = (HttpURLConnection) communicationUrl.openConnection();
			urlConnection.setRequestMethod("POST");

			urlConnection.setRequestProperty("Accept", "application/xml");
			urlConnection.addRequestProperty("Content-Type",
					"text/xml;charset=UTF-8");
			// setDoOutput(true) must come before getOutputStream, which otherwise throws
			// ProtocolException.
			urlConnection.setDoOutput(true);
			urlConnection.setUseCaches(false);
			// Both limits are 15000 ms; a timeout throws SocketTimeoutException, which the outer
			// catch logs.
			urlConnection.setConnectTimeout(15000);
			urlConnection.setReadTimeout(15000);
			urlConnection.setRequestProperty("Accept-Encoding", "gzip,deflate");
			outputStream = urlConnection.getOutputStream();
			bufferWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
			bufferWriter.write(requestXML);
			// The flush puts the whole envelope on the connection before getResponseCode completes
			// the request and waits for the reply.
			bufferWriter.flush();
			
			// Seconds are truncated before subtracting, so a start at 1000900 ms and an end at
			// 1002100 ms log as 2 secs, not 1.2; the clock starts only after the body is written.
			long startTime = System.currentTimeMillis() / 1000;
			// Only status 200 is read; a 500, for example, gives respXML the value "errorCode:500"
			// through the else branch.
			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inputStream = new BufferedInputStream(urlConnection.getInputStream());
				
				// Calling equalsIgnoreCase on the literal means a missing header (null) does not
				// throw; it simply takes the else branch.
				if ("gzip".equalsIgnoreCase(urlConnection
						.getHeaderField("Content-Encoding"))) {
					inputStream = new GZIPInputStream(inputStream);
				} else {
					inputStream = new DataInputStream(inputStream);
				}

				List<String> list = new ArrayList<String>();

				// Closing the reader also closes inputStream; lines come back without terminators
				// and are decoded with the platform default charset.
				try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
					list = br.lines().collect(Collectors.toList());
				} catch (IOException e2) {
					CallLog.printStackTrace(21, e2);
				}
				// All lines are kept, joined with line breaks. An empty body or a failed read
				// leaves respXML null.
				if (list != null && !list.isEmpty()) {
					respXML = String.join("\n", list);
				}
				

			}else{
				respXML = new StringBuilder().append("errorCode:").append(urlConnection.getResponseCode()).toString();
			}
			long endTime = System.currentTimeMillis() / 1000;			
			CallLog.info(21,
					"LOH Total Response Time : " + (endTime - startTime) +" secs");
			
			// respXML is written whatever it holds: the joined body, the error-code text or null.
			CallLog.createXmlFiles(respXML, "Hotels", "Search", "LOHSearchResp.xml");
			
		} catch (Exception e) {
			// Nothing is rethrown, so main returns normally; a failure before the write above
			// skips the file.
			CallLog.printStackTrace(21, e);
		}	finally {
			// The closes run in order; if one throws, the rest are skipped and the catch only
			// clears the local references.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}

				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			} catch (Exception ex) {
				CallLog.printStackTrace(21, ex);
				bufferWriter = null;
				bufferReader = null;
				outputStream = null;
				inputStream = null;
				urlConnection = null;
			}
		}

	}
	
	/**
	 * Reads the stream as UTF-8 line by line and appends the lines with no separator, so "a\nb"
	 * becomes "ab". On a read error it returns what was gathered so far, and it closes both the
	 * reader and the given stream.
	 */
	public static StringBuilder decompress(InputStream inputStream) {
		BufferedReader br = null;
		String line = null;
		StringBuilder resultBuilder = new StringBuilder("");
		try {
			br = new BufferedReader(new InputStreamReader(inputStream,
					"UTF-8"));
			while ((line = br.readLine()) != null) {
				resultBuilder.append(line);
			}

		} catch (Exception ex) {
			CallLog.printStackTrace(21, ex);
		}finally{
			try {
				if(br!= null){
					br.close();
				}
				if(inputStream != null){
					inputStream.close();
				}
				
			} catch (Exception e) {
				CallLog.printStackTrace(21, e);
			}
		}
		return resultBuilder;
	}

}
