/*
 * Builds a TLS SSLContext from the JKS store named by the javax.net.ssl.trustStore and
 * javax.net.ssl.trustStorePassword system properties, and installs it as the JVM-wide default.
 */
package com.ws.payment.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLContextUtil
{
    /**
     * wrapping the private constructor.
     */
    private SSLContextUtil()
    {
    }
    
    /**
     * set up a TrustManager and a KeyManager.
     */
    public static void sslManager()
    {
        try
        {
            Properties systemProps = System.getProperties();
            // If either property is unset, getProperty returns null and this line or the password
            // lookup throws. The empty catch then leaves the existing default context in place.
            InputStream is = new FileInputStream(systemProps.getProperty("javax.net.ssl.trustStore"));
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(is, systemProps.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
            
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
            InputStream is1 = new FileInputStream(systemProps.getProperty("javax.net.ssl.trustStore"));
            tmf.init(keyStore);
            SSLContext ssl = SSLContext.getInstance("TLS");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            // The same loaded store serves as both key material and trust anchors, and its store
            // password doubles as the key password, so any private key in it must share that
            // password.
            kmf.init(keyStore, systemProps.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
            SecureRandom secureRandom = new SecureRandom();
            // The initialized context is installed as the default.
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), secureRandom);
            SSLContext.setDefault(ssl);
        }
        catch (Exception e)
        {
        }
    }
}
