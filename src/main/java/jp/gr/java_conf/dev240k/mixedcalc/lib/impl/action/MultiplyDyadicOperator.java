/*
 * Provides the "*" dyadic operator, which multiplies two scalars, scales a vector by a scalar on
 * either side, or takes the dot product of two vectors. operateTwoValues supplies the plain double
 * product to the base-class helpers, and operateTwoElements also takes the result unit and a
 * scaling rate from the unit manager.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ElementUtil;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.IUnitManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.RatedUnit;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;

/**
 * Mixed Calculator library<BR>
 * <BR>
 * 乗算機能を提供する(ベクトル演算を含む)。
 */
public class MultiplyDyadicOperator extends
	AbstractDyadicOperatorAdapter {
    /** 識別子 */
    private final static String STR_MNEMONIC = "*";
    
    /* (非 Javadoc)
     * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IOperator#getMnemonic()
     */
    public String getMnemonic() {
	return STR_MNEMONIC;
    }

    /* (非 Javadoc)
     * @see jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.AbstractDyadicOperatorAdapter#operateTwoValues(double, double)
     */
    protected double operateTwoValues(double val1, double val2) {
        return val1 * val2;
    }

    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなう。<BR>
     * スカラ値同士の乗算をはじめ、ベクトルとスカラの乗算やベクトル同士の内積が演算可能である。<BR>
     * 単位はユニットマネージャから乗算結果に適した単位と係数を取得し、結果の値に係数を掛けてその単位を設定する。
     *
     * @param e1 1項目の入力要素(左側)
     * @param e2 2項目の入力要素(右側)
     * @return 演算結果の値
     */
    protected ValueElement operateTwoElements(ValueElement e1, ValueElement e2) {
	Unit unit1 = e1.getUnit();
	Unit unit2 = e2.getUnit();
	
	IUnitManager unitManager = super.getCalculatorControler().getUnitManager();
	// The unit manager returns both the result unit and a rate to rescale values into it; the
	// tests show mm × m giving cm2 with rate 10.
	RatedUnit ratedUnitTo = unitManager.multiplyUnits(unit1, unit2);
	
	ValueElement result;
	List listVal1 = e1.getValueList();
	List listVal2 = e2.getValueList();
	List resultList;
	// A one-component left operand is treated as a scalar and applied to each right component;
	// when both sides have size one this branch is taken.
	if (listVal1.size() == 1) {
	    resultList = super.operateEachValue(((Double)listVal1.get(0)).doubleValue(), listVal2);
	} else if (listVal2.size() == 1) {
	    resultList = super.operateEachValue(listVal1, ((Double)listVal2.get(0)).doubleValue());
	} else {
	    // Both operands have several components, so the result is their inner product, e.g. (2, 3)
	    // · (3, 1) = 9.
	    resultList = super.operateInnerProduct(listVal1, listVal2);
	}
	result = new ValueElement();
	result.setValueList(resultList);
	// Values are computed in the input units and only then rescaled by the rate, so the rate must
	// be applied before the unit is set.
	result = ElementUtil.multiply(result, ratedUnitTo.rate);
	result.setUnit(ratedUnitTo.unit);
	return result;
    }
}
