/*
 * Addition with unit handling: both operands are converted to a common unit chosen by
 * chooseAppropriateUnit, then added component by component. Implementing IAddTypeDyadicOperator
 * makes AbstractBufferEditor carry the last result's unit and number system into new buffers.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.IUnitManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;

public class AddDyadicOperator extends AbstractDyadicOperatorAdapter implements
        IAddTypeDyadicOperator {

    private static final String STR_MNEMONIC = "+";

    public String getMnemonic() {
        return STR_MNEMONIC;
    }

    protected double operateTwoValues(double val1, double val2) {
        return val1 + val2;
    }

    // Ｂ級(単位が異なるケースにも対応させる)
    protected ValueElement operateTwoElements(ValueElement e1, ValueElement e2) {
        // 都合の良い単位へ単位変換する
        Unit unit1 = e1.getUnit();
        Unit unit2 = e2.getUnit();
        // The first operand's unit wins when both have one, and an operand without a unit takes
        // the other operand's unit.
        Unit unitTo = super.chooseAppropriateUnit(unit1, unit2);
        IUnitManager unitManager = super.getCalculatorControler()
                .getUnitManager();
        ValueElement element1 = unitManager.convertUnit(e1, unitTo);
        ValueElement element2 = unitManager.convertUnit(e2, unitTo);
        // スカラー処理を各リストについて実行してしまう
        List listVal1 = element1.getValueList();
        List listVal2 = element2.getValueList();
        ValueElement result = new ValueElement();
        // Components pair up by position, with zeros for the shorter list, so (1,2) plus (3) gives
        // (4,2).
        result.setValueList(super.operateEachValue(listVal1, listVal2));
        result.setUnit(unitTo);
        return result;
    }

}
