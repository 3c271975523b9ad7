/*
 * Static access to the library's localized messages: one shared MessageUtil, built once from the
 * messages bundle through this class's loader, serves every lookup, so setLanguage changes the
 * locale for all later getMessage calls in the program, whichever class makes them.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

import java.util.Locale;

import jp.gr.java_conf.dev240k.util.commons.MessageUtil;

public final class MixedCalcLibraryUtil {

	private static final String BUNDLE_BASE_NAME = "jp/gr/java_conf/dev240k/mixedcalc/lib/framework/messages";

	private static final MessageUtil MESSAGE_UTIL;
	static {
		MESSAGE_UTIL = new MessageUtil(
				BUNDLE_BASE_NAME, MixedCalcLibraryUtil.class.getClassLoader() );
	}

	/**
	 * インスタンス化は出来ません。
	 */
	private MixedCalcLibraryUtil()
	{
	}

	public static void setLanguage( String language )
	{
		MESSAGE_UTIL.setLocale( new Locale( language ) );
	}

	public static String getLanguage()
	{
		return MESSAGE_UTIL.getLocale().getLanguage();
	}

	public static String getMessage( String key )
	{
		return MESSAGE_UTIL.getMessage( key );
	}

	public static String getMessage( String key, String[] insertStrings )
	{
		return MESSAGE_UTIL.getMessage( key, insertStrings );
	}
}
