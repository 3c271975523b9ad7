/*
 * Drives the calculator controller through key, comma, period, equal, add and negate actions and
 * checks how negate behaves on a finished value list and on a buffer still being typed. Each test
 * that types numbers first runs the inherited unit conversion to millimetres, so its results can
 * be checked for the "mm" unit. On a ValueElement the expected negate flips every value. On a
 * BufferElement it toggles a minus sign on only the last comma-separated number in the text.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.NumberSystem;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.NegateAction
 */
public class NegateActionTest extends AbstractActionTestCase {
	/**
	 * Builds the list 0, 3, 3 by typing and finishes it with equal. It then negates the list
	 * twice, and once more after an element-wise add.
	 */
	public void testOperateElement()
	throws ActionNotFoundException, ExtensionInstantiationException {
		// Runs before any digit so the typed numbers carry the millimetre unit; every assertion on
		// "mm" below depends on this step.
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		super.controler.execute(super.unitConvertAction);

		// 0, 3, 3  => -0, -3, -3
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// Equal turns the typed buffer into a ValueElement, so the following negate acts on values
		// rather than on text.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.equal"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));

		IElement result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElement);
		List list = ((ValueElement)result).getValueList();
		// Negating 0 gives -0.0, which this delta-based comparison treats as equal to 0.0.
		assertEquals(0.0, ((Double)list.get(0)).doubleValue(), delta);
		assertEquals(-3.0, ((Double)list.get(1)).doubleValue(), delta);
		assertEquals(-3.0, ((Double)list.get(2)).doubleValue(), delta);
		assertEquals("mm", ((ValueElement)result).getUnit().getName());

		// second time
		// -0, -3, -3  => 0, 3, 3
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));
		// A second negate is expected to restore the original values, so negate is its own inverse
		// on a value list.
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElement);
		list = ((ValueElement)result).getValueList();
		assertEquals(0.0, ((Double)list.get(0)).doubleValue(), delta);
		assertEquals(3.0, ((Double)list.get(1)).doubleValue(), delta);
		assertEquals(3.0, ((Double)list.get(2)).doubleValue(), delta);
		assertEquals("mm", ((ValueElement)result).getUnit().getName());

		// sum and negate
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));
		// After the negate above the values are -0, -3, -3; adding the typed 3, 3, 0 position by
		// position gives 3, 0, -3.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key0"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.equal"));
		// Negating 3, 0, -3 yields the expected -3, 0, 3.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));

		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElement);
		list = ((ValueElement)result).getValueList();
		assertEquals(-3.0, ((Double)list.get(0)).doubleValue(), delta);
		assertEquals(0.0, ((Double)list.get(1)).doubleValue(), delta);
		assertEquals(3.0, ((Double)list.get(2)).doubleValue(), delta);
		assertEquals("mm", ((ValueElement)result).getUnit().getName());
	}

	/**
	 * Types "0, 3.3" without pressing equal, so the result stays a BufferElement and negate edits
	 * its text.
	 */
	public void testEditBuffer()
	throws ActionNotFoundException, ExtensionInstantiationException {
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		super.controler.execute(super.unitConvertAction);

		// 0, 3.3  => 0, -3.3
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.period"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// Only the last number, 3.3, gets the sign; the leading 0 is untouched.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));

		IElement result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		// The separator typed by comma shows in the text as a comma followed by a space.
		assertEquals("0, -3.3", 
				((BufferElement)result).getBuffer().toString());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());

		// second time
		// 0, -3.3  => 0, 3.3
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key0"));
		// Typing 0 after "0, -3.3" gives "0, -3.30"; negate then drops the minus, and the trailing
		// zero stays in the text.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));

		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0, 3.30", 
				((BufferElement)result).getBuffer().toString());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());

		// add number
		// 0, -3.303, 3  => 0, -3.303, -3
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));
		// The negate above made "0, -3.30"; key3 extends it to "0, -3.303", and a new number 3
		// then starts after a comma.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// The last number is now 3, so only it becomes -3 while -3.303 keeps its sign.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));

		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0, -3.303, -3", 
				((BufferElement)result).getBuffer().toString());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());

		// second time
		// 0, -3.303, -3  => 0, -3.303, 3
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0, -3.303, 3", 
				((BufferElement)result).getBuffer().toString());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());

		// add comma and negate
		// 0, -3.303, 3  => 0, -3.303, 3, -
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		// The buffer ends in a separator with no digits after it, and the test expects negate to
		// append a bare "-" there.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0, -3.303, 3, -", 
				((BufferElement)result).getBuffer().toString());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());
	}

	/**
	 * A finished hexadecimal value stays hexadecimal when negated.
	 */
	public void testOperateElementHex()
	throws ActionNotFoundException, ExtensionInstantiationException {
		// A + A = , then negate: -0x14
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.keyA"));
		// A is the hexadecimal digit worth 10, so A + A = gives 20, which the comment above writes
		// as 0x14.
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.keyA"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.equal"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));
		ValueElement result = (ValueElement)super.controler.getResult();

		assertEquals(-20.0, ((Double)result.getValueList().get(0)).doubleValue(), super.delta);
		// The value list holds a plain double, so the base is kept only as the element's number
		// system, which negate is expected to preserve.
		assertEquals(NumberSystem.HEXADECIMAL, result.getNumberSystem());
	}

}
