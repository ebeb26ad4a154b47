/*
 * Lazily builds one shared spymemcached client under the class lock and hands the same instance to
 * every caller. The client uses daemon threads and the Retry failure mode. If construction fails,
 * the error is logged to code 4 and null is returned, so the next call tries again.
 */
package com.ws.services.util;

import java.io.IOException;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.ConnectionFactoryBuilder;
import net.spy.memcached.FailureMode;
import net.spy.memcached.MemcachedClient;

public class MemCache {
	
	
	private static String memcacheHost = "192.168.1.69";
	private static int memcachePort = Integer.parseInt("".trim());
	
	private static MemcachedClient memCacheClient;
	private static int memCacheCounter = 0;
	
	
	
	public synchronized static MemcachedClient getInstance()
	{
		
		
		
		try
		{
			if (memCacheClient == null)
			{
				memCacheClient = new MemcachedClient(
				        new ConnectionFactoryBuilder().setDaemon(true).setFailureMode(FailureMode.Retry).build(),
				        AddrUtil.getAddresses(memcacheHost + ":" + memcachePort));
				// The client is never reset, so this count stays at 0 or 1.
				memCacheCounter ++;
			}
		}
		catch(IOException ioException)
		{
			CallLog.info(4,
					"Inside MemCache.java ####==== Method = getInstance() ****** IOException ******* "+ioException);
		}
		catch (Exception e)
		{
			CallLog.info(4,
					"Inside MemCache.java ####==== Method = getInstance() ****** Exception *******"+e);
		}
		return memCacheClient;
	}
	
	public static int getMemCacheObjectCount()
	{
		return memCacheCounter;
	}
	
}
