/*
 * Action under mnemonic "CE" that asks the calculator to reset only its last element.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IGeneralAction;

class ClearLastElementAction implements IGeneralAction
{
	private static final String STR_MNEMONIC = "CE";

	public String getMnemonic()
	{
		return STR_MNEMONIC;
	}

	/**
	 * Keeps no state of its own; the calculator decides what the last element becomes.
	 */
	public void execute(Calculator calculator)
	{
		calculator.initializeLastElement();
	}
}
