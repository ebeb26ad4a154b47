// Starts the supplier stand-ins (plain replacements for the suppliers' servers) on this machine.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts every supplier stand-in: plain HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (another
 * loopback address with -Dstandin.address, beside a hosts file that names it), each request
 * handed to the stand-in that names its Host header, or its host and path prefix. The stand-ins
 * are the classes of this package that implement Standin. Run by itself with main(), or once per test JVM with
 * start(); when the ports are taken, the instance that holds them is used.
 */
public class StandinServer {

	static final String KEYSTORE = "stubs/standins.jks";
	static final char[] PASSWORD = "standins".toCharArray();
	private static final Map<String, Standin> BY_HOST = new HashMap<String, Standin>();
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		findStandins();
		try {
			String address = System.getProperty("standin.address", "127.0.0.1");
			HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
			HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			for (HttpServer server : new HttpServer[] { http, https }) {
				server.createContext("/", StandinServer::dispatch);
				server.setExecutor(Executors.newCachedThreadPool());
				server.start();
			}
		} catch (BindException e) {
			System.out.println("[StandinServer] ports 80/443 taken: using the stand-ins already running there");
		}
	}

	private static void dispatch(HttpExchange exchange) throws IOException {
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
		String target = host + exchange.getRequestURI().getPath();
		Standin standin = BY_HOST.get(host);
		for (Map.Entry<String, Standin> entry : BY_HOST.entrySet())
			if (entry.getKey().contains("/") && target.startsWith(entry.getKey()))
				standin = entry.getValue();
		try {
			if (standin == null)
				Standin.reply(exchange, 404, "text/plain", "no stand-in for host " + host);
			else
				standin.handle(exchange);
		} catch (Exception e) {
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			Standin.reply(exchange, 500, "text/plain", trace.toString());
		} finally {
			exchange.close();
		}
	}

	private static void findStandins() throws Exception {
		URL here = StandinServer.class.getResource("StandinServer.class");
		for (File file : new File(here.toURI()).getParentFile().listFiles()) {
			String name = file.getName();
			if (!name.endsWith(".class") || name.contains("$"))
				continue;
			Class<?> type = Class.forName("com.ws.stubs." + name.substring(0, name.length() - 6));
			if (Standin.class.isAssignableFrom(type) && !type.isInterface()) {
				Standin standin = (Standin) type.getDeclaredConstructor().newInstance();
				for (String host : standin.hosts())
					BY_HOST.put(host.toLowerCase(), standin);
			}
		}
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("JKS");
		try (FileInputStream in = new FileInputStream(KEYSTORE)) {
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("[StandinServer] serving " + BY_HOST.keySet());
		Thread.currentThread().join();
	}
}
