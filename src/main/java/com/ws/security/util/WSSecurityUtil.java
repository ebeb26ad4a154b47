/*
 * Produces the values of a WS-Security UsernameToken header: a UTC creation timestamp, a Base64
 * nonce from a random UUID, UUID message ids, and a password digest of Base64(SHA-1(decoded nonce
 * + created + SHA-1(password))). The digest and timestamp methods share static state, so those
 * methods are synchronized on the class. That state is two SHA-1 MessageDigest objects, set up
 * once in the static initializer, and one SimpleDateFormat. main shows the call order: message id,
 * nonce and timestamp first, then the digest over that same nonce and timestamp, then the header
 * text.
 */
package com.ws.security.util;

import com.ws.services.util.CallLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;

public class WSSecurityUtil {
	
	/**
	 * Shared formatter with mutable state, touched only inside the synchronized
	 * getCurrentTimeStamp; the pattern ends in a literal Z, so the zone must be UTC for that
	 * suffix to be true.
	 */
	private static DateFormat df=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
	
	/**
	 * shaPwd hashes the password alone and result hashes the whole nonce, timestamp and
	 * hashed-password sequence; both are reused across calls and stay null if SHA-1 is
	 * unavailable.
	 */
	private static MessageDigest shaPwd =null;
	private static MessageDigest result = null; 
	
	private static final String AMADEUS_PASSWORD = "PASSWORD_PLACEHOLDER";
	
	static{
		// A missing SHA-1 is only logged; later buildPasswordDigest calls then fail inside their
		// own catch and return null.
		try {
			shaPwd = MessageDigest.getInstance("SHA-1");
			result =  MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			
			CallLog.error(5, new StringBuilder("NoSuchAlgorithmException while initializing MessageDigest :: Error cause = ").append(e).toString());
			CallLog.printStackTrace(5,e);
		}
	}
	
	/**
	 * <p> This method will return the "timestamp"  of Amadeus Security Header </p>
	 * 
	 * @return timestamp 
	 * */
	public static synchronized String getCurrentTimeStamp(){
		  df.setTimeZone(TimeZone.getTimeZone("UTC"));
		  final String currentTimeStamp=df.format(Calendar.getInstance().getTime());
		  return currentTimeStamp;
	  }
	
	/**
	 * On any failure from generateNonce the stack trace is printed and the empty string is
	 * returned.
	 */
	public static String getNextNonce(){
		String createNonce="";
		try {
			createNonce=generateNonce();
		} catch (Exception e) {
			   e.printStackTrace();
		}
		return createNonce;
	}

	/**
	 * <p> Builds a sample Amadeus security header and prints it </p>
	 * */
	public static void main(String[] args) {
		
		String passwordDigest = "";
		String msgId = "";
		String nextNonce = "";
		String currentTimeStamp = "";
		
		try {
		       // One message id serves both the addressing MessageID and the TransactionFlowLink
		       // UniqueID below.
		       msgId = WSSecurityUtil.generateMessageId();
			nextNonce = WSSecurityUtil.getNextNonce();
			currentTimeStamp = WSSecurityUtil.getCurrentTimeStamp();
			passwordDigest = WSSecurityUtil.buildPasswordDigest(nextNonce, currentTimeStamp, AMADEUS_PASSWORD);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		CallLog.info(5, new StringBuilder("Password Digest = ").append(passwordDigest).toString());
		
		StringBuilder amadeusSecurityHeader =  new StringBuilder();
		
		amadeusSecurityHeader.append("<soapenv:Header");
		amadeusSecurityHeader.append("\n \t xmlns:add=\"http://www.w3.org/2005/08/addressing\">");
		amadeusSecurityHeader.append("\n \t <add:MessageID");
		amadeusSecurityHeader.append("\n \t \t xmlns:add=\"http://www.w3.org/2005/08/addressing\">").append(msgId).append("</add:MessageID>");
		amadeusSecurityHeader.append("\n \t<add:Action");
		amadeusSecurityHeader.append("\n \t \t xmlns:add=\"http://www.w3.org/2005/08/addressing\">http://webservices.amadeus.com/FMPTBQ_14_3_1A</add:Action>");
		amadeusSecurityHeader.append("\n \t<add:To");
		amadeusSecurityHeader.append("\n \t \t xmlns:add=\"http://www.w3.org/2005/08/addressing\">https://nodeD1.test.webservices.amadeus.com/WSAP_ID_PLACEHOLDER");
		amadeusSecurityHeader.append("\n \t</add:To>");
		amadeusSecurityHeader.append("\n \t <link:TransactionFlowLink");
		amadeusSecurityHeader.append("\n \t \t xmlns:link=\"http://wsdl.amadeus.com/2010/06/ws/Link_v1\">");
		amadeusSecurityHeader.append("\n \t \t<link:Consumer>");
		amadeusSecurityHeader.append("\n \t \t \t<link:UniqueID>").append(msgId).append("</link:UniqueID>");
		amadeusSecurityHeader.append("\n \t \t</link:Consumer>");
		amadeusSecurityHeader.append("\n \t</link:TransactionFlowLink>");
		amadeusSecurityHeader.append("\n \t <oas:Security");
		amadeusSecurityHeader.append("\n \t \t xmlns:oas=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		amadeusSecurityHeader.append("\n \t \t <oas:UsernameToken oas1:Id=\"UsernameToken-1\"");
		amadeusSecurityHeader.append("\n \t \t \t xmlns:oas1=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		amadeusSecurityHeader.append("\n \t \t \t <oas:Username>SAMPLEUSER</oas:Username>");
		// The element carries the Base64 text, while the digest was computed over the bytes it
		// decodes to.
		amadeusSecurityHeader.append("\n \t \t \t <oas:Nonce EncodingType=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary\">").append(nextNonce).append("</oas:Nonce>");
		amadeusSecurityHeader.append("\n \t \t \t <oas:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest\">").append(passwordDigest).append("</oas:Password>");
		amadeusSecurityHeader.append("\n \t \t \t <oas1:Created>").append(currentTimeStamp).append("</oas1:Created>");
		amadeusSecurityHeader.append("\n \t \t </oas:UsernameToken>");
		amadeusSecurityHeader.append("\n \t </oas:Security>");
		amadeusSecurityHeader.append("\n \t <AMA_SecurityHostedUser");
		amadeusSecurityHeader.append("\n \t \t xmlns=\"http://xml.amadeus.com/2010/06/Security_v1\">");
		amadeusSecurityHeader.append("\n \t \t<UserID AgentDutyCode=\"SU\" RequestorType=\"U\" PseudoCityCode=\"OFFICE_ID_PLACEHOLDER\" POS_Type=\"1\"/>");
		amadeusSecurityHeader.append("\n \t </AMA_SecurityHostedUser>");
		amadeusSecurityHeader.append("\n</soapenv:Header>");
		
		
		CallLog.info(5, "----------------------");

		System.out.println(amadeusSecurityHeader.toString());
		
	}
	
	
	/**
	 * The nonce is the Base64 of a random UUID as text, so each call gives a fresh,
	 * unpredictable nonce.
	 */
	public static String generateNonce() throws NoSuchAlgorithmException, NoSuchProviderException, UnsupportedEncodingException {
		
		// toString gives 36 characters, 32 hex digits and 4 hyphens; those text bytes, not the 16
		// raw UUID bytes, form the nonce.
		String dateTimeString = UUID.randomUUID().toString();
		
		byte[] nonceByte = dateTimeString.getBytes();
		
		// 36 bytes is a multiple of 3, so this yields 48 Base64 characters with no padding.
		return  org.apache.commons.codec.binary.Base64.encodeBase64String(nonceByte);
	}

	
	/**
	 * <p> This method will return the "PasswordDigest" of Amadeus Security Header </p>
	 * 
	 * @return passwordDigest 
	 * */
	public static synchronized String buildPasswordDigest(String nonce, String created, String password) 
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		
		String passwordDigest = null;
		
		try {
			
			// For a nonce from generateNonce this gives back the 36 UUID text bytes; a null nonce
			// ends in the catch.
			byte[] aNonce = Base64.decodeBase64(nonce.getBytes());
	        
	        shaPwd.update(password.getBytes());

	    	// Order is fixed: nonce bytes, created text, then SHA-1 of the password; any other
	    	// order gives a different digest. Strings use the platform default charset.
	    	result.update(aNonce);
	    	result.update(created.getBytes());
	    	// digest() also resets shaPwd for the next call.
	    	result.update(shaPwd.digest());
			
	    	// The 20-byte SHA-1 value encodes to 28 Base64 characters, ending in one padding sign.
	    	passwordDigest = new String(Base64.encodeBase64(result.digest()));
	    	
	    	shaPwd.reset();
	    	result.reset();
	    	
		} catch (Exception e) {
			
			// Any failure, null arguments included, is logged and null is returned; the declared
			// checked exceptions are never thrown out of this method.
			CallLog.error(5, new StringBuilder("Exception while generating buildPasswordDigest :: error cause = ").append(e).toString());
			CallLog.printStackTrace(5,e);
		}
		
		
		
		return passwordDigest;
	}
	
	/**
	 * <p> This returns "MessageId" for Amadeus Security Header </p>
	 * 
	 * @return message id 
	 * */
	public static String generateMessageId() {
		
		// Each call gives a new random UUID as 36-character hyphenated text.
		UUID msgId = UUID.randomUUID();
		return msgId.toString() ;
	}
	
	public static String generateUniqueId() {
		
		UUID uniqueId = UUID.randomUUID();
		return uniqueId.toString() ;
	}


}
