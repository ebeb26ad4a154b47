package com.ws.payment.util;

import java.io.FileWriter;
import java.io.IOException;
import java.security.Key;
import java.util.Base64;
import java.util.ResourceBundle;

import javax.crypto.Cipher;

/**
 * Reads the settings of one environment from the resource bundle of that name (for example
 * Development.properties).
 */
public class ResourceBundleProperty {
	private ResourceBundle bundle;

	public ResourceBundleProperty(String env) {
		// getBundle throws MissingResourceException when no bundle has this name, so construction
		// fails at once.
		bundle = ResourceBundle.getBundle(env);
	}

	/**
	 * The value of the key, or null when the bundle has no such key.
	 */
	public String getProperty(String key) {
		return bundle.containsKey(key) ? bundle.getString(key) : null;
	}

	/**
	 * Encrypts the text with the given cipher and key; the result is Base64 text.
	 */
	public String encrypt(String text, String fileLocationName, Cipher cipher, Key key) throws Exception {
		// Initialising on each call resets the cipher's state, so one Cipher can be passed in
		// again.
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// UTF-8 is fixed so the encrypted bytes do not depend on the platform charset.
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
	}

	/**
	 * Writes the text to the file; false when it cannot be written.
	 */
	public boolean writeDate(String fileLocationName, String text) {
		// Any existing file is overwritten, and the platform charset is used.
		try (FileWriter writer = new FileWriter(fileLocationName)) {
			writer.write(text);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
