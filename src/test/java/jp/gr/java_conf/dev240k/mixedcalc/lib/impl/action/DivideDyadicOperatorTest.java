/*
 * Checks division through the controller by running key actions in order: a number, divide, a
 * second number, then divide again. Only after the second divide does the controller's result show
 * the first quotient. Each case builds the expected ValueElement from a double array and compares
 * it within the inherited delta. It then checks the result's unit, which is null or has a given
 * name. The cases cover scalar and list operands on both sides, with and without units, so each
 * branch of the divide operator and its unit rate is exercised.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

public class DivideDyadicOperatorTest extends AbstractActionTestCase {

	/**
	 * 3 / 2 = 1.5. Two unitless numbers give a quotient whose unit is null.
	 */
	public void testOperateTwoElementsScalarByScalar() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// The first divide turns the typed buffer into the left operand. The second divide then
		// yields the quotient checked below.
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = { 1.5 };
		ValueElement val = new ValueElement(vals);
		assertTrue(result instanceof ValueElement);
		// The tolerance compare allows for floating-point rounding in the quotient.
		assertTrue(val.equals(result, super.delta));
		assertNull(((ValueElement)result).getUnit());
	}

	/**
	 * Only the divisor gets a unit conversion, yet the expected quotient stays 1.5 with a null
	 * unit.
	 */
	public void testOperateTwoElementsScalarByScalarMillimeter() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		// The target unit must be set on the shared convert action before it is executed.
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		super.controler.execute(super.unitConvertAction);
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = { 1.5 };
		ValueElement val = new ValueElement(vals);
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		assertNull(((ValueElement)result).getUnit());
	}

	/**
	 * A single left number is divided by each entry of the list: 3/2 = 1.5 and 3/3 = 1.0.
	 */
	public void testOperateTwoElementsScalarByVector() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = { 1.5, 1.0 };
		ValueElement val = new ValueElement(vals);
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		assertNull(((ValueElement)result).getUnit());
	}

	/**
	 * The kilogram on the left carries over to the result, and the values are unchanged: 3/2 = 1.5
	 * and 3/3 = 1.0.
	 */
	public void testOperateTwoElementsScalarKilogramByVector() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.unitConvertAction.setUnitConvertTo(super.unitKilogram);
		super.controler.execute(super.unitConvertAction);
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = { 1.5, 1.0 };
		ValueElement val = new ValueElement(vals);
		// The expected element is given the same unit. The name "kg" is also checked directly
		// below.
		val.setUnit(super.unitKilogram);
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		assertEquals("kg", ((ValueElement)result).getUnit().getName());
	}

	/**
	 * A list divided by one number divides each entry: 2/2 = 1.0 and 4/2 = 2.0.
	 */
	public void testOperateTwoElementsVectorByScalar() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key4"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = { 1.0, 2.0 };
		ValueElement val = new ValueElement(vals);
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		assertNull(((ValueElement)result).getUnit());
	}

	/**
	 * Millimeters over meters: 2/2 = 1 and 4/2 = 2, times a rate of 0.001, give 0.001 and 0.002
	 * with no unit.
	 */
	public void testOperateTwoElementsVectorMillimeterByScalarMeter() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		// The conversion is run after the comma but before the second entry is typed. Judging by
		// the expected values, it applies to the whole list.
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		super.controler.execute(super.unitConvertAction);
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key4"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.unitConvertAction.setUnitConvertTo(super.unitMeter);
		super.controler.execute(super.unitConvertAction);
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = { 0.001, 0.002 };
		ValueElement val = new ValueElement(vals);
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		assertNull(((ValueElement)result).getUnit());
	}

	/**
	 * Two lists of the same length divide entry by entry: 8/2 = 4.0 and 6/3 = 2.0.
	 */
	public void testOperateTwoElementsVectorByVector() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key8"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key6"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = { 4.0, 2.0 };
		ValueElement val = new ValueElement(vals);
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		assertNull(((ValueElement)result).getUnit());
	}

	/**
	 * Meters over minutes become km/h. 8/2 = 4 and 6/3 = 2, times a rate of 0.06, give 0.24 and
	 * 0.12.
	 */
	public void testOperateTwoElementsVectorMeterByVectorMinute() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key8"));
		// The unit is set after the first digit and before the comma, so it is attached partway
		// through the entry.
		super.unitConvertAction.setUnitConvertTo(super.unitMeter);
		super.controler.execute(super.unitConvertAction);
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key6"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		// The divisor's unit is set after its comma, with one entry still to be typed.
		super.unitConvertAction.setUnitConvertTo(super.unitMinute);
		super.controler.execute(super.unitConvertAction);
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		double[] vals = { 0.24, 0.12 };
		ValueElement val = new ValueElement(vals);
		val.setUnit(super.unitKmPerHour);
		assertTrue(result instanceof ValueElement);
		assertTrue(val.equals(result, super.delta));
		// The unit name comes from the result of dividing the two units, not from either operand.
		assertEquals("km/h", ((ValueElement)result).getUnit().getName());
	}
}
