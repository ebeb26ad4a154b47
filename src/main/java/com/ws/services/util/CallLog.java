/*
 * Writes application log entries and XML payloads into files under one directory, which is
 * resolved once at class load from the Logging bundle and the jboss.home.dir system property. The
 * info and error methods turn a numeric code into a file name, attach a fresh daily-rolling
 * appender to the log4j root logger, write one entry, then strip the root logger's appenders and
 * close the file, so every entry reopens its file. The methods info, error, printStackTrace and
 * the four-argument logXml are synchronized on the class, so threads never share this root-logger
 * setup. logXml and createXmlFiles skip log4j and write whole payloads into dated or caller-named
 * subfolders of the same directory.
 */
package com.ws.services.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * CallLog is used to generate application logs.
 * 
 */
public class CallLog 
{
	/**
	 * Loaded once in the static block; getBundle hands out this same instance.
	 */
	private static ResourceBundle bundle = null;
	/**
	 * Log directory: jboss.home.dir followed by the bundle path. info, error and logXml append
	 * names to it directly, so the configured path needs its own trailing separator.
	 */
	private static String logFilePath = null;
	private static String bundleLogPath = null;
	static PatternLayout layout = null;
	static Locale currentLocale = new Locale("en_US");	
	static {		
		// The Logging bundle and its ws.log.file.path key must exist, since a missing bundle or
		// key throws during class initialisation and leaves CallLog unusable.
		bundle = ResourceBundle.getBundle("Logging",currentLocale);
		bundleLogPath = bundle.getString("ws.log.file.path");
		// If jboss.home.dir is unset, string concatenation makes the path start with the text
		// null.
		logFilePath = System.getProperty("jboss.home.dir") + bundleLogPath;
		System.out.println("value of logFilePath =>>>>>>>>>>> "+logFilePath);
		File fileDir = new File(logFilePath);
		if (!fileDir.isDirectory())
		{
			// mkdir creates only the last element of the path, so the parent directories must
			// already exist.
			fileDir.mkdir();
		}
	}

	public static ResourceBundle getBundle()
	{
	    // Prints the bundle to standard output before returning it.
	    System.out.println(bundle);
		return bundle;
	}
	
	/**
	 * This method is used to log information generated from application .
	 * 
	 * @param logFileNo
	 *            for which product log will maintain like Flight, Hotel etc.
	 * @param Log
	 */
	public synchronized static void info(int logFileNo, Object Log) 
	{		
		String logFileName = null;
		// Codes are sparse (13, 14, 24 and others are unlisted) and any unlisted code goes to
		// Common.log; for example code 1 writes to logFilePath + Hotel.log. This table includes
		// 101 and 30, which error does not.
		switch(logFileNo)
		{
			case 0:
				logFileName = "Flight";
				break;
			case 1:
				logFileName = "Hotel";
				break;
			case 2:
				logFileName = "Spice";
				break;
			case 3:
				logFileName = "Galileo";
				break;
			case 4:
				logFileName = "FlyDubai";
				break;
			case 5:
				logFileName = "Amadeus";
				break;
			case 6:
				logFileName = "Service";
				break;
			case 101:
				logFileName = "Rest";
				break;
			case 7:
				logFileName = "WSAcesss";
				break; 
			case 8:
				logFileName = "TravelPort";
				break; 
			case 9:
				logFileName = "AirArbia";
				break;
			case 10:
				logFileName = "Indigo";
				break;	
			case 11 : 
			    logFileName = "Cache";
			    break;
			case 12 :
				logFileName = "Hepstar";
				break;
			case 15:
				logFileName = "Payment";
				break;
			case 16:
				logFileName = "Expedia";
				break;
			case 17:
				logFileName = "TBO";
				break;	
			case 18:
				logFileName = "Travco";
				break;
			case 19:
				logFileName = "HotelBeds";
				break;
			case 20:
				logFileName = "Miki";
				break;	
			case 21:
				logFileName = "LOH";
				break;
			case 22:
				logFileName = "DOTW";
				break;
			case 23:
				logFileName = "GTA";
				break;
			case 100:
				logFileName = "Debug";
				break;
			case 102:
				logFileName = "DebugTest";
				break;
			case 103:
				logFileName = "HotelRespTime";
				break;
			case 104:
				logFileName = "seatDebug";
				break;
			case 105:
				logFileName = "ruleDebug";
				break;
			case 122:
				logFileName = "Car";
				break;
			case 25:
				logFileName = "ThreeGPay";
				break;
			case 26:
				logFileName = "Statistics";
				break;
				
			case 30:
				logFileName = "Activities";
				break;	
			case 106:
				logFileName = "SearchStatistics";
				break;
			case 107:
				logFileName = "HotelSupplierResponseTime";
				break;
			case 108:
				logFileName = "HotelSearchStatistics";
				break;
			case 109:
				logFileName = "HotelThreadLogs";
				break;
				
			default:
				logFileName = "Common";											
		}			
		try 
		{			
			// Produces lines such as [INFO] [timestamp]  message; %-4p pads the level to at least
			// four characters.
			PatternLayout layout = new PatternLayout("["+ "%-4p" + "] ["
			+ "%d{dd-MMM-yyyy-HH:mm:ss}" + "]  %m%n");
			
			DailyRollingFileAppender logFile = null;
			try 
			{
				// A new appender is built for every call; when the day changes the file rolls over
				// to a copy named with a .yyyy-MM-dd suffix.
				logFile = new DailyRollingFileAppender(layout, logFilePath
				+ logFileName + ".log", ".yyyy-MM-dd");
				Logger root = Logger.getRootLogger();
				logFile.setImmediateFlush(true);
				root.addAppender(logFile);
				// INFO lets root.info through; error sets ERROR, so the root level left behind
				// depends on whichever method ran last.
				root.setLevel(Level.INFO);
				root.info(Log);
				// Detaches every appender from the root logger, not only this one, so between
				// calls the root logger writes nowhere; this add, write, remove cycle is why the
				// method is synchronized.
				root.removeAllAppenders();	
				logFile.close();
				logFile = null;
				root = null;			
			} 
			catch (Exception e) 
			{					
				// Failures opening or writing the file are printed to standard error and the entry
				// is lost; the caller never sees an exception.
				e.printStackTrace(); 			
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
	}
	
	/**
	 * This method is used to log Error generated from application .
	 * 
	 * @param logFileNo
	 *            for which product log will maintain like Flight, Hotel etc.
	 * @param Log
	 */
	public synchronized static void error(int logFileNo, Object Log) 
	{	
		String logFileName = null;
		// Same mapping as info except that 101 and 30 are not listed, so error(30, ...) lands in
		// Common.log while info(30, ...) goes to Activities.log.
		switch(logFileNo)
		{
			case 0:
				logFileName = "Flight";
				break;
			case 1:
				logFileName = "Hotel";
				break;
			case 2:
				logFileName = "Spice";
				break;
			case 3:
				logFileName = "Galileo";
				break;
			case 4:
				logFileName = "FlyDubai";
				break;
			case 5:
				logFileName = "Amadeus";
				break;
			case 6:
				logFileName = "Service";
				break;
			case 7:
				logFileName = "WSAcesss";
				break; 
			case 8:
				logFileName = "TravelPort";
				break; 
			case 9:
				logFileName = "AirArbia";
				break;
			case 10:
				logFileName = "Indigo";
				break;	
			case 11 : 
			    logFileName = "Cache";
			    break;
			case 12 :
				logFileName = "Hepstar";
				break;
			case 15:
				logFileName = "Payment";
				break;
			case 16:
				logFileName = "Expedia";
				break;
			case 17:
				logFileName = "TBO";
				break;
			case 18:
				logFileName = "Travco";
				break;
			case 19:
				logFileName = "HotelBeds";
				break;
			case 20:
				logFileName = "Miki";
				break;
			case 21:
				logFileName = "LOH";
				break;	
			case 22:
				logFileName = "DOTW";
				break;
			case 23:
				logFileName = "GTA";
				break;
			case 100:
				logFileName = "Debug";
				break;
			case 102:
				logFileName = "DebugTest";
				break;
			case 103:
				logFileName = "HotelRespTime";
				break;
			case 104:
				logFileName = "seatDebug";
				break;
			case 105:
				logFileName = "ruleDebug";
				break;
			case 122:
				logFileName = "Car";
				break;
			case 25:
				logFileName = "ThreeGPay";
				break;
			case 26:
				logFileName = "Statistics";
				break;	
			case 106:
				logFileName = "SearchStatistics";
				break;
			case 107:
				logFileName = "HotelSupplierResponseTime";
				break;
			case 108:
				logFileName = "HotelSearchStatistics";
				break;
			case 109:
				logFileName = "HotelThreadLogs";
				break;
			default:
				logFileName = "Common";											
		}
		try 
		{			
			PatternLayout layout = new PatternLayout("["+ "%-4p" + "] ["
			+ "%d{dd-MMM-yyyy-HH:mm:ss}" + "]  %m%n");				
			DailyRollingFileAppender logFile = null;
			try 
			{
				logFile = new DailyRollingFileAppender(layout, logFilePath
				+ logFileName + ".log", ".yyyy-MM-dd");
				Logger root = Logger.getRootLogger();
				logFile.setImmediateFlush(true);
				root.addAppender(logFile);
				// With the level at ERROR, root.error still passes and the line shows ERROR in the
				// layout.
				root.setLevel(Level.ERROR);
				root.error(Log);
				root.removeAllAppenders();	
				logFile.close();
				logFile = null;
				root = null;			
			} 
			catch (Exception e) 
			{					
				e.printStackTrace(); 			
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}				
	}	
	
	/**
	 * This method is used to log StackTrack generated from application for exceptions .
	 * 
	 * @param logFileNo
	 *            for which product log will maintain like Flight, Hotel etc.
	 * @param e
	 */
	public synchronized static void printStackTrace(int logFileNo, Exception e)
	{
		// A null exception throws here, outside any catch.
		StackTraceElement[] stackTraceElement = e.getStackTrace();
		int length = stackTraceElement.length;
		int lineNo = 0;
		String className = null;
		String methodName = null;
		String fileName = null;
		// The first entry is the exception's toString, then one error entry per stack frame in the
		// at Class.method(File:line) shape of a Java trace. Each entry reopens the file, but
		// because error re-enters the class lock this method already holds, no other thread's
		// entry can land between the lines of one trace.
		error(logFileNo, e.toString());
		for (int i = 0; i < length; i++) 
		{
			// getLineNumber is negative when the frame has no line information, and getFileName
			// may be null, which prints as null.
			lineNo = stackTraceElement[i].getLineNumber();
			className = stackTraceElement[i].getClassName();
			methodName = stackTraceElement[i].getMethodName();
			fileName = stackTraceElement[i].getFileName();
			error(logFileNo, "\t " + "at" + " " + className + "."
			+ methodName + "(" + fileName + ":" + lineNo + ")");			
		}	
	}
	
	/**
	 * This method is used to log XML 
	 * @param logFileNo
	 * @param fileName
	 * @param Log
	 * @param bookingRef
	 */
	public synchronized static void logXml(int logFileNo,String fileName, Object Log,String bookingRef) 
	{
		try
		{
			String logFileName = null;
			// This table differs from info and error: 103 maps to HotelSuppRespTime, and 104, 106
			// to 109, 122, 26 and 101 fall through to Common.
			switch(logFileNo)
			{
				case 0:
					logFileName = "Flight";
					break;
				case 1:
					logFileName = "Hotel";
					break;
				case 2:
					logFileName = "Spice";
					break;
				case 3:
					logFileName = "Galileo";
					break;
				case 4:
					logFileName = "FlyDubai";
					break;
				case 5:
					logFileName = "Amadeus";
					break;
				case 6:
					logFileName = "Service";
					break;
				case 7:
					logFileName = "WSAcesss";
					break; 
				case 8:
					logFileName = "TravelPort";
					break; 
				case 9:
					logFileName = "AirArbia";
					break;
				case 10:
					logFileName = "Indigo";
					break;
				case 11 : 
				    logFileName = "Cache";
				    break;
				case 12 :
					logFileName = "Hepstar";
					break;
				case 15:
					logFileName = "Payment";
					break;
				case 16:
					logFileName = "Expedia";
					break;
				case 17:
					logFileName = "TBO";
					break;
				case 18:
					logFileName = "Travco";
					break;
				case 19:
					logFileName = "HotelBeds";
					break;
				case 20:
					logFileName = "Miki";
					break;
				case 21:
					logFileName = "LOH";
					break;
				case 22:
					logFileName = "DOTW";
					break;
				case 23:
					logFileName = "GTA";
					break;
				case 100:
					logFileName = "Debug";
					break;
				case 102:
					logFileName = "DebugTest";
					break;
				case 103:
					logFileName = "HotelSuppRespTime";
					break;
				case 105:
					logFileName = "ruleDebug";
					break;
				case 25:
					logFileName = "ThreeGPay";
					break;
				case 30:
					logFileName = "Activities";
					break;
				default:
					logFileName = "Common";											
			}
			//Log instance will have an XML file(output)
			String msg = Log.toString();
			// One timestamp supplies both the date folder and the time suffix, so the two always
			// agree.
			Calendar cal = Calendar.getInstance();      
			cal.setTime(new Date());
			/*Folder structure will look like below :
							logs/
								<Supplier>/
									<YEAR-MONTH-DATE>
										<bookingRef>
										    <fileName>_<time>.xml		*/
								
			//<logsFolder>/<supplierFolder>/<dateFolder>	
			String logPath=logFilePath;
			// Supplier folder, for example logFilePath + Amadeus for code 5.
			logPath=logPath+logFileName;
			File fileDir = new File(logPath);
			if (!fileDir.isDirectory())
			{
				// mkdir makes one level at a time, which is why each folder in the chain is
				// created in its own step.
				fileDir.mkdir();
			}	
			//<dateFolder>
			logPath = logPath+"/"+cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DATE);
			//<fileName>				
			fileName = fileName+"_"+String.format("%02d%02d%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
			// The date folder parts are unpadded, so day 5 of the third month ends in -3-5, while
			// the time suffix is padded, so 9:05:07 becomes _090507.
			System.out.println("XML FILE PATH="+logPath+"|fileName="+fileName);
			fileDir = new File(logPath);
			if (!fileDir.isDirectory())
			{
				fileDir.mkdir();
			}
			// A null or empty booking reference skips the extra folder, and the file goes straight
			// into the date folder.
			if(bookingRef !=null && !bookingRef.equalsIgnoreCase(""))
			{
				logPath = logPath+"/"+bookingRef;
				fileDir = new File(logPath);
				if (!fileDir.isDirectory())
				{
					fileDir.mkdir();
				}
			}
			//Folder stucture completed, so below will write XML to the file
	        logPath =logPath+"/"+fileName+".xml";
	        // Files.write creates or truncates the file, so two calls with the same fileName in
	        // the same second overwrite each other; getBytes uses the platform default charset.
	        Files.write(Paths.get(logPath), msg.getBytes());	        
		}
		catch(Exception e)
		{
			// Every failure, including a null Log, is reduced to its message on standard output.
			System.out.println("Exception E:"+e.getMessage());
		}
	}
	
	/**
	 * Fixed to code 5, so these files go under the Amadeus folder; this overload is not
	 * synchronized itself, but the call it makes is.
	 */
	public static void logXml(String fileName, Object Log,String bookingRef)
	{
		CallLog.logXml(5, fileName, Log, bookingRef);
	}
	
	public static void createXmlFiles(String xmlStr, String prodName, String flowName, String fileName)
	{
		// Writes xmlStr to logFilePath/prodName/flowName/fileName exactly as given, with no date
		// or time added.
		File fileObj = null;
		File fileParentObj = null;
		BufferedWriter writer = null;
		try
		{
			Calendar cal = Calendar.getInstance();		
			cal.setTime(new Date());		
			String logPath = logFilePath+"/"+prodName+"/"+flowName+"/"+fileName;
			fileObj = new File(logPath);
			fileParentObj = fileObj.getParentFile();
			if (fileParentObj != null){
				// mkdirs creates every missing folder in the chain, unlike the single-level mkdir
				// calls in logXml.
				fileParentObj.mkdirs();
			}
			// FileWriter truncates an existing file, so a repeated name replaces the old content;
			// a null or empty xmlStr leaves an empty file.
			writer = new BufferedWriter(new FileWriter(fileObj));	
			if(xmlStr != null &&  !"".equalsIgnoreCase(xmlStr)){
				writer.write(xmlStr);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				if (writer != null){
					// Closing in finally releases the file even when write throws.
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
	}	
}
