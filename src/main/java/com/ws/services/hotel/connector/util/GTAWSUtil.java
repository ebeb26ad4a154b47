package com.ws.services.hotel.connector.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class GTAWSUtil {

	/**
	 * This field is not used by any method of this class.
	 */
	GTAUtil spiceUtil = new GTAUtil();

	// Name of this class
	public String className = "[GTAWSUtil]";

	public String invokeWebService(String endpointUrl, String xmlRequest) throws Exception{

		String outputvalue = null;
		HttpURLConnection urlConnection = null;
		OutputStream outputStream = null;
		BufferedWriter bufferWriter = null;
		InputStream inputStream = null;
		BufferedReader bufferReader = null;
		StringBuffer outputbuffer = null;

		try {

			long startTime = System.currentTimeMillis();

			URL url = new URL(endpointUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.addRequestProperty("Content-type", "text/xml; charset=utf-8");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setUseCaches(false);
			// Both the connect and read timeouts are set so a stalled server cannot block forever.
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(10000);

			outputStream = urlConnection.getOutputStream();
			// No charset is given, so the request and response are encoded with the platform
			// default even though the header declares utf-8.
			bufferWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
			bufferWriter.write(xmlRequest);
			bufferWriter.flush();

			// Gets the response from external system
			inputStream = urlConnection.getInputStream();
			bufferReader =  new BufferedReader(new InputStreamReader(inputStream));
			outputbuffer = new StringBuffer();

			// This timestamp is taken before the body is read, so the logged time covers
			// connection and first response only, not the download.
			long endTime = System.currentTimeMillis();
			System.out.println("Time taken to get response from GTA:: "+(endTime - startTime)/1000+" seconds");
			// readLine drops line breaks, so multi-line XML is joined into a single line.
			while((outputvalue=bufferReader.readLine()) != null){
				outputbuffer.append(outputvalue);
			}

			urlConnection.disconnect();
			outputStream.close();
			inputStream.close();

		}catch (Exception e) {
			System.out.println("GTAConnection.java -> handleRequestHttp() -> Exception is:: "+e);
			return null;
		}finally{
			try{
				// If the connection failed early, these fields are still null and close() throws
				// NullPointerException. That exception is caught and makes the method return null,
				// which overrides a result that would otherwise have succeeded.
				outputStream.close();
				inputStream.close();
				urlConnection.disconnect();
			}catch (Exception e1)
			{
				System.out.println("GTAConnection.java -> handleRequestHttp() -> finally Exception is:: "+e1);
				return null;
			}
		}
		return replaceSpecialCharacter(outputbuffer.toString());

	}

	/*
	 * Replaces bare ampersands and "&amp;" entities with "and"
	 */

	public String replaceSpecialCharacter(String responseXML){

		// "&amp;" is replaced first, then any remaining "&" that starts no other entity. For
		// example, "A &amp; B & C" becomes "A and B and C", while "&lt;" and "&#233;" are kept.
		responseXML = responseXML.replaceAll("&amp;", "and").replaceAll("&(?!#?\\w+;)", "and");
		// This step only catches "andamp;" that the first pass did not produce. After the first
		// pass no "&amp;" is left, so it matches only text that already contained "andamp;".
		responseXML = responseXML.replaceAll("andamp;", "and");		

		return responseXML;
	}

	/* 
	 * Converts an element to its XML string
	 */
	public static String Element2String(Element ele) {
		XMLOutputter xmlOutputter = new XMLOutputter();
		return xmlOutputter.outputString(ele);
	}
	
	/*
	 * Parses the XML string into a JDOM document
	 */
	public Document parseXML(String xml){
		
		
		SAXBuilder builder = new SAXBuilder();
	    Document doc =  null;
	    
	    try {
	      // Do not resolve external entities or DTDs
	      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
	      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	      builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	      Reader reader = new StringReader(xml);
	       doc = builder.build(reader);
	      
	    } catch (Exception e) {
	      System.out.println("Error in parsing"+e.getMessage());
	      e.printStackTrace();
	    
	    }
	    
		return doc;
		
	}
}
