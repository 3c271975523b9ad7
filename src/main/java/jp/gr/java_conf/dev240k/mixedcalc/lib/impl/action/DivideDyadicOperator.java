/*
 * Divides one value element by another, each holding one number or a list, and gives the quotient
 * a unit. The unit manager turns the two units into a result unit plus a rate. The numbers are
 * divided by the inherited operateEachValue overload that fits the list sizes, then scaled by the
 * rate, then tagged with the unit.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ElementUtil;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.IUnitManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.RatedUnit;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;

/**
 * Implementation of DivideAction.
 *
 */
public class DivideDyadicOperator extends AbstractDyadicOperatorAdapter {
	private static final String STR_MNEMONIC = "/";

	@Override
	public String getMnemonic() {
		return STR_MNEMONIC;
	}

	@Override
	protected double operateTwoValues(double val1, double val2) {
		// Plain double division, so a zero divisor gives Infinity or NaN instead of throwing.
		return val1 / val2;
	}

	@Override
	protected ValueElement operateTwoElements(ValueElement e1, ValueElement e2) {
		ValueElement result = new ValueElement();
		Unit unit1 = e1.getUnit();
		Unit unit2 = e2.getUnit();
		IUnitManager unitManager = super.getCalculatorControler().getUnitManager();
		RatedUnit ratedUnitTo = unitManager.divideUnits(unit1, unit2);
		List listVal1 = e1.getValueList();
		List listVal2 = e2.getValueList();
		List resultList;
		// A single left number takes this branch even when the right side also holds one number.
		if (listVal1.size() == 1) {
			resultList = super.operateEachValue(
				((Double)listVal1.get(0)).doubleValue(), listVal2);
		} else {
			if (listVal2.size() == 1) {
				resultList = super.operateEachValue(listVal1, 
					(((Double)listVal2.get(0)).doubleValue()));
			} else {
				resultList = super.operateEachValue(listVal1, listVal2);
			}
		}
		result.setValueList(resultList);
		// For example, 8 m over 2 min gives 4, and the rate of 0.06 makes it 0.24 in km/h.
		result = ElementUtil.multiply(result, ratedUnitTo.rate);
		result.setUnit(ratedUnitTo.unit);
		return result;
	}
}
