/*
 * Declares an action that runs directly against a Calculator rather than on values.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;

public interface IGeneralAction extends IAction
{
	void execute(Calculator calculator);
}
