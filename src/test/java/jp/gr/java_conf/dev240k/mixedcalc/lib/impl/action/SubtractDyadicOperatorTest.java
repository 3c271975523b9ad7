/*
 * JUnit tests that drive the subtraction operator through the calculator controller as a user
 * would, pressing keys, the unit convert action and subtract, and then reading the displayed
 * result. Each test types a left operand, presses subtract, types a right operand and presses
 * subtract again so the pending subtraction is evaluated. The checks cover operands with and
 * without units, units of different scale and of different kind, and a scalar against a vector.
 * The controller, action manager, unit objects, the shared unitConvertAction and the tolerance
 * delta all come from AbstractActionTestCase.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.CalculatorControler;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

public class SubtractDyadicOperatorTest extends AbstractActionTestCase {
	
	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.SubtractDyadicOperator#operateElement(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testOperateTwoElementsUnitNoneNone() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;
		
		// 3 -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		// 3 -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// The test presses subtract again after the right operand and then reads 0, so this second
		// press is what yields the difference of the pending 3 - 3.
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));
		
		IElement result = controler.getResult();
		// Logs the class as well as the text, since the result can be either a buffer or a value
		// element.
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = new double[1];
		vals[0] = 0D;

		ValueElement val = new ValueElement(vals);
		
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		// With no unit on either side, the result must have no unit at all, not a default one.
		assertNull(((ValueElement)result).getUnit());

	}


	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.SubtractDyadicOperator#operateElement(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testOperateTwoElementsUnitMilliNone() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;
		
		// (3) -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// The convert action runs while 3 is still a buffer, so editBuffer only tags it with mm
		// and no numeric conversion happens.
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		controler.execute(super.unitConvertAction);
		// This subtract press stores the tagged 3 mm as the left operand.
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		// 3 -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = new double[1];
		vals[0] = 0D;

		ValueElement val = new ValueElement(vals);
		val.setUnit(super.unitMillimeter);
		
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		// A unit on only the left operand carries over to the result: 3 mm - 3 = 0 mm.
		assertEquals("mm", ((ValueElement)result).getUnit().getName());

	}


	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.SubtractDyadicOperator#operateElement(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testOperateTwoElementsUnitNoneMilli() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;
		
		// 3 -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		// (3) -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		// Here the unit is applied to the right buffer only, after the left 3 was already stored
		// with no unit.
		controler.execute(super.unitConvertAction);
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = new double[1];
		vals[0] = 0D;

		ValueElement val = new ValueElement(vals);
		val.setUnit(super.unitMillimeter);
		
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		// A unit on only the right operand also carries over: 3 - 3 mm = 0 mm.
		assertEquals("mm", ((ValueElement)result).getUnit().getName());

	}


	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.SubtractDyadicOperator#operateElement(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testOperateTwoElementsUnitMeterMilli() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;
		
		// (3) -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.unitConvertAction.setUnitConvertTo(super.unitMeter);
		controler.execute(super.unitConvertAction);
		// The left operand is fixed in m before the right one is typed, so each operand keeps its
		// own unit.
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		// (3) -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		controler.execute(super.unitConvertAction);
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = new double[1];
		// Trace: the right operand 3 mm is 0.003 m in the left unit, so 3 - 0.003 = 2.997 m, and
		// the result keeps the left operand's unit.
		vals[0] = 2.997;				// rounded

		ValueElement val = new ValueElement(vals);
		val.setUnit(super.unitMeter);
		
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		assertEquals("m", ((ValueElement)result).getUnit().getName());

	}


	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.SubtractDyadicOperator#operateElement(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testOperateTwoElementsUnitKilogramMilli() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;
		
		// (3) -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.unitConvertAction.setUnitConvertTo(super.unitKilogram);
		controler.execute(super.unitConvertAction);
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		// (3) -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// Converting the right buffer to mm after the left was tagged kg mixes a mass with a
		// length.
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		controler.execute(super.unitConvertAction);
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = new double[1];
		// The expected 0 kg shows that, for these mismatched kinds, the raw numbers 3 - 3 are
		// subtracted with no scaling and the left unit is kept.
		vals[0] = 0D;

		ValueElement val = new ValueElement(vals);
		val.setUnit(super.unitKilogram);
		
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		assertEquals("kg", ((ValueElement)result).getUnit().getName());

	}

	/**
	 * A scalar minus a longer vector: the shorter side is padded with 0 and stays the left operand.
	 */
	public void testOperateTwoElementsScalarByVector() throws ActionNotFoundException, ExtensionInstantiationException {
		CalculatorControler controler = super.controler;
		// 5 - (1, 2) -
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key5"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));
		// Key presses: 5, subtract, then 1, comma, 2 to type the vector (1, 2), then subtract to
		// evaluate.
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key1"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract"));

		IElement result = controler.getResult();
		assertTrue(result instanceof ValueElement);
		// Trace: (5, 0) - (1, 2) = (4, -2); no unit is checked in this case.
		assertTrue(new ValueElement(new double[]{4.0, -2.0}).equals(result, super.delta));
	}

}
