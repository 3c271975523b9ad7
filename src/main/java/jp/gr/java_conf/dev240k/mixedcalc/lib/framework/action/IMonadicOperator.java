/*
 * Declares an action that maps one value element to another value element.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;

public interface IMonadicOperator extends IAction
{
	IValueElement operateElement(IValueElement target);
}
