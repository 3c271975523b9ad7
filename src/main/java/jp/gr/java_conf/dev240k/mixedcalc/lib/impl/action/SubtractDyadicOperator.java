/*
 * Subtracts one element from another after converting both to a common unit chosen by the parent
 * adapter. It combines their value lists with the parent's per-value routine and tags the result
 * with that common unit.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.IUnitManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;

public class SubtractDyadicOperator extends AbstractDyadicOperatorAdapter
implements IAddTypeDyadicOperator {
	private static final String STR_MNEMONIC = "-";

	// implements IExtension
	public String getMnemonic() { return STR_MNEMONIC; }

	// overrides AbstractDyadicOperatorAdapter
	protected double operateTwoValues(double val1, double val2) {
		// Order matters because val1 is the left operand, so 5 and 2 give 3, not -3.
		return val1 - val2;
	}

	protected ValueElement operateTwoElements(ValueElement e1, ValueElement e2) {
		// convert unit to appropriate one, and subtract
		// example: 1m - 3ft

		// select appropriate unit to operate between two units
		Unit unit1 = e1.getUnit();
		Unit unit2 = e2.getUnit();

		Unit unitTo = super.chooseAppropriateUnit(unit1, unit2);

		IUnitManager unitManager = super.getCalculatorControler().getUnitManager();

		// Both operands are converted before their lists are combined, so in 1m - 3ft the
		// subtraction works on values in the same unit.
		ValueElement element1 = unitManager.convertUnit(e1, unitTo);
		ValueElement element2 = unitManager.convertUnit(e2, unitTo);

		List listVal1 = element1.getValueList();
		List listVal2 = element2.getValueList();

		ValueElement result = new ValueElement();
		result.setValueList(
				super.operateEachValue(listVal1, listVal2));
		result.setUnit(unitTo);

		return result;
	}
}
