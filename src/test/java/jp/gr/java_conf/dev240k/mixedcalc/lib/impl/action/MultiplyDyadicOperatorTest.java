/*
 * Drives the multiply operator end to end through the calculator controller by replaying key
 * actions (digits, comma, multiply) and unit conversions in order, then checking getResult. Each
 * test covers one operand shape (scalar by scalar, scalar by vector, vector by scalar, or vector
 * by vector), either without units or with units attached to one or both operands. The controller,
 * action manager, unit-conversion action, unit objects and tolerance come from the base class. The
 * single shared unitConvertAction is reconfigured with setUnitConvertTo before each execute, so
 * the setter must run first.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * Mixed Calculator library<BR>
 * <BR>
 * <code>MultiplyDyadicOperator</code> のテストケース。
 */
public class MultiplyDyadicOperatorTest extends AbstractActionTestCase {
    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなうテスト。<BR>
     * 
     * 
     * @throws ActionNotFoundException 指定されたアクションが存在しなかったときに発生
     * @throws ExtensionInstantiationException アクションを新規にインスタンス化する時にその処理に失敗した場合に発生
     */
    public void testOperateTwoElementsScalarByScalar() throws ActionNotFoundException, ExtensionInstantiationException {
	// Actions are looked up by id and executed in key order, spelling out 2 * 3 *.
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	// This closing multiply, not an equals action, is what the test relies on to evaluate the
	// pending 2 × 3; the expected 6.0 confirms that the product is computed here.
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	IElement result = super.controler.getResult();
	LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
	
	double[] vals = {6.0};
	ValueElement val = new ValueElement(vals);
	assertTrue(result instanceof ValueElement);
	// The comparison uses super.delta as a tolerance, because results pass through double
	// arithmetic and a unit rate.
	assertTrue(val.equals(result, super.delta));
	// Two unitless operands must give a unitless result with no rescaling, so 2 × 3 stays 6.0.
	assertNull(((ValueElement)result).getUnit());
    }
    
    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなうテスト。<BR>
     * 
     * 
     * @throws ActionNotFoundException 指定されたアクションが存在しなかったときに発生
     * @throws ExtensionInstantiationException アクションを新規にインスタンス化する時にその処理に失敗した場合に発生
     */
    public void testOperateTwoElementsScalarByScalarMillimeter() throws ActionNotFoundException, ExtensionInstantiationException {
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	// Converting right after typing 3 tags the right operand as millimetres, while the left 2
	// stays unitless.
	super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
	super.controler.execute(super.unitConvertAction);
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	IElement result = super.controler.getResult();
	LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
	
	double[] vals = {6.0};
	ValueElement val = new ValueElement(vals);
	val.setUnit(super.unitMillimeter);
	assertTrue(result instanceof ValueElement);
	assertTrue(val.equals(result, super.delta));
	// A unitless factor times millimetres keeps millimetres with no scaling: 2 × 3 mm = 6 mm.
	assertEquals("mm", ((ValueElement)result).getUnit().getName());
    }

    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなうテスト。<BR>
     * 
     * 
     * @throws ActionNotFoundException 指定されたアクションが存在しなかったときに発生
     * @throws ExtensionInstantiationException アクションを新規にインスタンス化する時にその処理に失敗した場合に発生
     */
    public void testOperateTwoElementsScalarByVector() throws ActionNotFoundException, ExtensionInstantiationException {
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	// The comma starts a second component, so the right operand becomes the vector (2, 3) while
	// the left stays the scalar 2.
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	IElement result = super.controler.getResult();
	LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
	
	// Scalar by vector scales each component: 2 × (2, 3) = (4, 6).
	double[] vals = {4.0, 6.0};
	ValueElement val = new ValueElement(vals);
	assertTrue(result instanceof ValueElement);
	assertTrue(val.equals(result, super.delta));
	assertNull(((ValueElement)result).getUnit());
    }
    
    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなうテスト。<BR>
     * 
     * 
     * @throws ActionNotFoundException 指定されたアクションが存在しなかったときに発生
     * @throws ExtensionInstantiationException アクションを新規にインスタンス化する時にその処理に失敗した場合に発生
     */
    public void testOperateTwoElementsScalarKilogramByVector() throws ActionNotFoundException, ExtensionInstantiationException {
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	// The unit is attached before the multiply key, so the left operand is 2 kg.
	super.unitConvertAction.setUnitConvertTo(super.unitKilogram);
	super.controler.execute(super.unitConvertAction);
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	IElement result = super.controler.getResult();
	LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
	
	double[] vals = {4.0, 6.0};
	ValueElement val = new ValueElement(vals);
	val.setUnit(super.unitKilogram);
	assertTrue(result instanceof ValueElement);
	assertTrue(val.equals(result, super.delta));
	// The kilogram unit carries over to every component: 2 kg × (2, 3) = (4, 6) kg.
	assertEquals("kg", ((ValueElement)result).getUnit().getName());
    }
    
    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなうテスト。<BR>
     * 
     * 
     * @throws ActionNotFoundException 指定されたアクションが存在しなかったときに発生
     * @throws ExtensionInstantiationException アクションを新規にインスタンス化する時にその処理に失敗した場合に発生
     */
    public void testOperateTwoElementsVectorByScalar() throws ActionNotFoundException, ExtensionInstantiationException {
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	// The vector is on the left here, so the operator takes its second branch, where the right
	// operand has one component.
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	IElement result = super.controler.getResult();
	LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
	
	// (2, 3) × 3 = (6, 9), with no unit.
	double[] vals = {6, 9};
	ValueElement val = new ValueElement(vals);
	assertTrue(result instanceof ValueElement);
	assertTrue(val.equals(result, super.delta));
	assertNull(((ValueElement)result).getUnit());
    }
    
    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなうテスト。<BR>
     * 
     * 
     * @throws ActionNotFoundException 指定されたアクションが存在しなかったときに発生
     * @throws ExtensionInstantiationException アクションを新規にインスタンス化する時にその処理に失敗した場合に発生
     */
    public void testOperateTwoElementsVectorMillimeterByScalarMeter() throws ActionNotFoundException, ExtensionInstantiationException {
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
	// The unit is applied when only "2," has been typed, yet the expected values show that it
	// holds for the whole vector (2, 3) once 3 is appended.
	super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
	super.controler.execute(super.unitConvertAction);
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	// The right scalar 3 is tagged in metres, so the product mixes millimetres and metres.
	super.unitConvertAction.setUnitConvertTo(super.unitMeter);
	super.controler.execute(super.unitConvertAction);
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	IElement result = super.controler.getResult();
	LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
	
	// mm × m is reported in square centimetres at rate 10, since 1 mm·m = 0.1 cm × 100 cm = 10
	// cm2; the raw product (6, 9) therefore becomes (60, 90).
	double[] vals = {60, 90};
	ValueElement val = new ValueElement(vals);
	val.setUnit(super.unitCentimeter2);
	assertTrue(result instanceof ValueElement);
	assertTrue(val.equals(result, super.delta));
	assertEquals("cm2", ((ValueElement)result).getUnit().getName());
    }
    
    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなうテスト。<BR>
     * 
     * 
     * @throws ActionNotFoundException 指定されたアクションが存在しなかったときに発生
     * @throws ExtensionInstantiationException アクションを新規にインスタンス化する時にその処理に失敗した場合に発生
     */
    public void testOperateTwoElementsInnerProduct() throws ActionNotFoundException, ExtensionInstantiationException {
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	// Both operands now have two components, so the operator uses its inner-product branch.
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key1"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	IElement result = super.controler.getResult();
	LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
	
	// (2, 3) · (3, 1) = 2×3 + 3×1 = 9, returned as a one-component element.
	double[] vals = {9};
	ValueElement val = new ValueElement(vals);
	assertTrue(result instanceof ValueElement);
	assertTrue(val.equals(result, super.delta));
	assertNull(((ValueElement)result).getUnit());
    }

    /**
     * 2項目の入力要素と1項目の入力要素の乗算をおこなうテスト。<BR>
     * 
     * 
     * @throws ActionNotFoundException 指定されたアクションが存在しなかったときに発生
     * @throws ExtensionInstantiationException アクションを新規にインスタンス化する時にその処理に失敗した場合に発生
     */
    public void testOperateTwoElementsInnerProductMillimeterKilogram() throws ActionNotFoundException, ExtensionInstantiationException {
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
	// Converting after the first digit but before the comma marks the left vector (2, 3) in
	// millimetres; the right vector (3, 1) is marked in kilograms just before the final multiply.
	super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
	super.controler.execute(super.unitConvertAction);
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key1"));
	super.unitConvertAction.setUnitConvertTo(super.unitKilogram);
	super.controler.execute(super.unitConvertAction);
	super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
	IElement result = super.controler.getResult();
	LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
	
	double[] vals = {9};
	ValueElement val = new ValueElement(vals);
	assertTrue(result instanceof ValueElement);
	assertTrue(val.equals(result, super.delta));
	// Millimetres times kilograms is expected to yield 9 with no unit at all, so this combination
	// must give a null unit from the unit manager and leave the value unscaled.
	assertNull(((ValueElement)result).getUnit());
    }
}
