/*
 * Integer codes for the modes a buffer can be parsed in, from FLOAT (1) to DATE (6), plus a lookup
 * that maps a code to a short label.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

/**
 * Number system constants.
 */
public final class NumberSystem {

	public static final int FLOAT = 1;
	public static final int BINARY = 2;
	public static final int OCTAL = 3;
	public static final int HEXADECIMAL = 4;
	public static final int TIME = 5;
	public static final int DATE = 6;

	private NumberSystem() {}

	/**
	 * Any code outside 1 to 6, such as 0, yields "unknown" rather than an error.
	 */
	public static String getShortName(int numSys) {
		String strShortName = "unknown";
		if (numSys == FLOAT) {
			strShortName = "float";
		} else if (numSys == BINARY) {
			strShortName = "bin";
		} else if (numSys == OCTAL) {
			strShortName = "oct";
		} else if (numSys == HEXADECIMAL) {
			strShortName = "hex";
		} else if (numSys == TIME) {
			strShortName = "time";
		} else if (numSys == DATE) {
			strShortName = "date";
		}

		return strShortName;
	}
}
