/*
 * Declares an action that combines two value elements into one value element as its result.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;

public interface IDyadicOperator extends IAction
{
	IValueElement operateTwoElements(IValueElement e1, IValueElement e2);
}
