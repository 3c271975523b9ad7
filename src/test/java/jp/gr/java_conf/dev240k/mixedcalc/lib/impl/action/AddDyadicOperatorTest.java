/*
 * Tests addition by driving the controller with actions looked up by name, as key presses would
 * arrive, and then checking the value and unit of the result. Every case enters 3, add, 3, add,
 * and the test expects the second add to finish the pending sum so that getResult gives a
 * ValueElement. A unit is attached by setting the target of the shared unitConvertAction and
 * executing it right after the operand it should mark. The controller, action manager, units and
 * tolerance delta come from AbstractActionTestCase.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * 加算アクションのテストクラス
 */
public class AddDyadicOperatorTest extends AbstractActionTestCase {

    /**
     * 単位なし + 単位なし
     */
    public void testOperateTwoElementsUnitNoneNone() throws ActionNotFoundException, ExtensionInstantiationException {
        // key3 leaves 3 in the input buffer, and the add that follows takes it as the left
        // operand.
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        // The result is read only after this second add, which the assertions expect to have
        // produced the sum 6.
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        IElement result = super.controler.getResult();
        // Debug log of the result's class and text; no assertion depends on it.
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        // Expected sum 3 + 3, as a one-element value array.
        double[] values = new double[]{6.0};
        ValueElement value = new ValueElement(values);

        assertTrue(result instanceof ValueElement);
        // equals with delta compares the numbers within the inherited tolerance; the unit is
        // asserted separately below.
        assertTrue(value.equals(result, super.delta));
        // Neither operand was given a unit, so the sum is expected to have none.
        assertNull(((ValueElement)result).getUnit());
    }

    /**
     * mm + 単位なし
     */
    public void testOperateTwoElementsUnitMilliNone() throws ActionNotFoundException, ExtensionInstantiationException {
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        // Placed after key3 and before add, so mm marks the left operand, the 3 still in the
        // buffer.
        super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
        super.controler.execute(super.unitConvertAction);
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        IElement result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        double[] values = new double[]{6.0};
        ValueElement value = new ValueElement(values);
        value.setUnit(super.unitMillimeter);

        assertTrue(result instanceof ValueElement);
        assertTrue(value.equals(result, super.delta));
        // One side with a unit and one without is expected to give that unit to the result.
        assertEquals("mm", ((ValueElement)result).getUnit().getName());
    }

    /**
     * 単位なし + mm
     */
    public void testOperateTwoElementsUnitNoneMilli() throws ActionNotFoundException, ExtensionInstantiationException {
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        // Here the conversion follows the second key3, so only the right operand carries mm; the
        // result is still expected in mm.
        super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
        super.controler.execute(super.unitConvertAction);
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        IElement result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        double[] values = new double[]{6.0};
        ValueElement value = new ValueElement(values);
        value.setUnit(super.unitMillimeter);

        assertTrue(result instanceof ValueElement);
        assertTrue(value.equals(result, super.delta));
        assertEquals("mm", ((ValueElement)result).getUnit().getName());
    }

    /**
     * m + mm（結果はmに換算）
     */
    public void testOperateTwoElementsUnitMeterMilli() throws ActionNotFoundException, ExtensionInstantiationException {
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.unitConvertAction.setUnitConvertTo(super.unitMeter);
        // The left 3 becomes 3 m.
        super.controler.execute(super.unitConvertAction);
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
        super.controler.execute(super.unitConvertAction);
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        IElement result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        // 3 m + 3 mm = 3 + 0.003 = 3.003, so the left operand's unit is expected to win and the
        // right operand to be converted into it.
        double[] values = new double[]{3.003};
        ValueElement value = new ValueElement(values);
        value.setUnit(super.unitMeter);

        assertTrue(result instanceof ValueElement);
        assertTrue(value.equals(result, super.delta));
        assertEquals("m", ((ValueElement)result).getUnit().getName());
    }

    /**
     * kg + mm
     */
    public void testOperateTwoElementsUnitKilogramMilli() throws ActionNotFoundException, ExtensionInstantiationException {
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.unitConvertAction.setUnitConvertTo(super.unitKilogram);
        super.controler.execute(super.unitConvertAction);
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
        super.controler.execute(super.unitConvertAction);
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        IElement result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        // Kilograms and millimetres are different kinds of unit; the test expects 3 + 3 = 6.0 with
        // no conversion, labelled kg after the left operand.
        double[] values = new double[]{6.0};
        ValueElement value = new ValueElement(values);
        value.setUnit(super.unitKilogram);

        assertTrue(result instanceof ValueElement);
        assertTrue(value.equals(result, super.delta));
        assertEquals("kg", ((ValueElement)result).getUnit().getName());
    }
}
