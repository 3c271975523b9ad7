/*
 * Callback that Calculator invokes with itself after each completed action.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

public interface IElementModifyListener {

	void modifyElement( Calculator source );
}
