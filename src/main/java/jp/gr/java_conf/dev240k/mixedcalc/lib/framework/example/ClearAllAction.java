/*
 * Action under mnemonic "C" that asks the calculator to reset its whole element stack.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IGeneralAction;

class ClearAllAction implements IGeneralAction
{
	private static final String STR_MNEMONIC = "C";

	public String getMnemonic()
	{
		return STR_MNEMONIC;
	}

	/**
	 * Keeps no state of its own; the calculator decides what the reset stack holds.
	 */
	public void execute(Calculator calculator)
	{
		calculator.initializeStackElements();
	}
}
