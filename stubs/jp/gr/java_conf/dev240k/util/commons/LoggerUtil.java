/*
 * Stand-in for LoggerUtil of the maker's utility library, which no registry serves: only the
 * members this project calls, each handed on to log4j 1.2's API.
 */
package jp.gr.java_conf.dev240k.util.commons;

import java.net.URL;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public final class LoggerUtil {

	private LoggerUtil() {
	}

	/**
	 * Configures log4j from the properties resource that the class loader finds.
	 */
	public static void configure(ClassLoader classLoader, String resourceName) {
		URL url = classLoader.getResource(resourceName);
		if (url != null) {
			PropertyConfigurator.configure(url);
		}
	}

	public static boolean isDebugEnabled(Class cls) {
		return Logger.getLogger(cls).isDebugEnabled();
	}

	public static void trace(Class cls, String message) {
		Logger.getLogger(cls).trace(message);
	}

	public static void debug(Class cls, String message) {
		Logger.getLogger(cls).debug(message);
	}

	public static void info(Class cls, String message) {
		Logger.getLogger(cls).info(message);
	}

	public static void warn(Class cls, String message, Throwable t) {
		Logger.getLogger(cls).warn(message, t);
	}

	public static void error(Class cls, String message, Throwable t) {
		Logger.getLogger(cls).error(message, t);
	}

	public static void fatal(Class cls, String message) {
		Logger.getLogger(cls).fatal(message);
	}

	public static void fatal(Class cls, String message, Throwable t) {
		Logger.getLogger(cls).fatal(message, t);
	}
}
