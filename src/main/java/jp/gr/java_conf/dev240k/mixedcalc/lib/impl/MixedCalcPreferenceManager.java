/*
 * Resolves files under a per-user directory. The directory path is built once, when the class
 * loads, from the user.home property (or "." if that is unset) followed by "/.mxcl/". The two
 * stream getters append a file name to that path; with home H and name f they open H/.mxcl/f.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * PreferenceManager.
 */
public final class MixedCalcPreferenceManager {
	
	private static String mxclHomeDir = initializeMixedCalcHomeDir();
	
	private MixedCalcPreferenceManager() {}
	
	private static String initializeMixedCalcHomeDir() {
		StringBuffer buf = new StringBuffer(System.getProperty("user.home", "."));
		buf.append("/.mxcl/");
		return buf.toString();
	}
	
	public static String getMixedCalcHomeDir() {
		return mxclHomeDir;
	}
	
	public static FileInputStream getFileInputStream(final String fileName) throws FileNotFoundException {
		StringBuffer buf = new StringBuffer(getMixedCalcHomeDir());
		buf.append(fileName);
		
		// Nothing here creates the directory, so opening fails with FileNotFoundException when the
		// directory or file does not exist.
		return new FileInputStream(new File(buf.toString()));
	}
	
	public static FileOutputStream getFileOutputStream(final String fileName) throws FileNotFoundException {
		StringBuffer buf = new StringBuffer(getMixedCalcHomeDir());
		buf.append(fileName);
		
		return new FileOutputStream(new File(buf.toString()));
	}
}
