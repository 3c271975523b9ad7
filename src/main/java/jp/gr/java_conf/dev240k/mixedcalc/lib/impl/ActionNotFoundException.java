package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.MixedCalcLibraryException;

/**
 * Thrown by ActionManager when no plugin declares the requested action id.
 */
public class ActionNotFoundException extends MixedCalcLibraryException {

	private static final long serialVersionUID = 1L;

	/**
	 * The message is handed unchanged to MixedCalcLibraryException.
	 */
	public ActionNotFoundException(String message) {
		super(message);
	}
}
