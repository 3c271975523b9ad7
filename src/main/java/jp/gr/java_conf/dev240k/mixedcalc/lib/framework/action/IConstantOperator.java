/*
 * Declares an action that supplies a value element without taking any operand.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;

public interface IConstantOperator extends IAction
{
	IValueElement getConstantElement();
}
