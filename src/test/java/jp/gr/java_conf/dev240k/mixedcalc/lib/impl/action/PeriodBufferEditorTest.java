/*
 * Checks through the controller that the period action starts numbers with a leading zero, both on
 * a fresh buffer and right after a comma. It also checks that a second period within one number
 * leaves no trace in the text.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.PeriodBufferEditor
 */
public class PeriodBufferEditorTest extends AbstractActionTestCase {
	public void testEditBuffer()
	throws ActionNotFoundException, ExtensionInstantiationException {
		// Sets millimetres first so the buffers created below carry the "mm" unit asserted after
		// each step.
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		super.controler.execute(super.unitConvertAction);

		// .3
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.period"));
		// The period created a new buffer holding "0.", so typing 3 gives "0.3".
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));

		IElement result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0.3", ((BufferElement)result).getBuffer().toString());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());

		// .3, .
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		// Comma leaves the buffer ending in a space, so the period editor puts 0 before the point,
		// giving "0.3, 0.".
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.period"));

		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0.3, 0.", ((BufferElement)result).getBuffer().toString());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());
	}

	public void testEditBufferValidation()
	throws ActionNotFoundException, ExtensionInstantiationException {
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		super.controler.execute(super.unitConvertAction);

		// .3.3
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.period"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// This second period falls inside the number 0.3, which already has a point.
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.period"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));

		// The expected "0.33" holds only the first point, so the second period must add no
		// character.
		IElement result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + 
				result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);

		// last period should be ignored
		assertEquals("0.33", ((BufferElement)result).getBuffer().toString());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());
	}

	public void testNewBuffer() {
	}
}
