/*
 * Gives every action a controller reference through a getter and a setter; the reference stays
 * null until setCalculatorControler is called, and subclasses dereference it.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IAction;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.CalculatorControler;

public abstract class AbstractAction implements IAction {

    private CalculatorControler calculatorControler;

	public CalculatorControler getCalculatorControler() {
		return calculatorControler;
	}

	public void setCalculatorControler(CalculatorControler calculatorControler) {
		this.calculatorControler = calculatorControler;
	}
}
