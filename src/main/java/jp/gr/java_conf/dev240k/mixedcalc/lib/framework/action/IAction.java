/*
 * Declares the base action type, an element that reports its mnemonic string.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;

public interface IAction extends IElement
{
	String getMnemonic();
}
