/*
 * JUnit tests that press the time separator key through the calculator controller and check the
 * raw buffer text the editor produces. One test covers the first element and an element started
 * after a comma. Another shows that a third separator within one element leaves the text
 * unchanged.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.CalculatorControler;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

public class TimeSeparatorBufferEditorTest extends AbstractActionTestCase {
	
	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.TimeSeparatorBufferEditor#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testEditBuffer() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;
		
		// h:m:d
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.timeSeparator"));
		// From an empty buffer the separator gives "00:", whether the new-buffer path or the edit
		// path runs, and the 3 is appended to give "00:3".
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));

		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		assertTrue(result instanceof BufferElement);
		assertEquals("00:3", ((BufferElement)result).getBuffer().toString());

		// The expected text below shows the comma adds ", ", so the buffer ends in a space and
		// editBuffer inserts "00" before the ':'.
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.timeSeparator"));

		result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		assertTrue(result instanceof BufferElement);
		assertEquals("00:3, 00:", ((BufferElement)result).getBuffer().toString());

	}

	
	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.TimeSeparatorBufferEditor#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testEditBufferValidation() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;
		
		// h:m:d
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.timeSeparator"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));

		// Second separator: "00:3" becomes "00:3:", then 3 gives "00:3:3".
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.timeSeparator"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));

		// Third separator in the same element: the expected "00:3:33" shows no ':' is added,
		// although editBuffer appends one whenever it runs. So this press is turned away before
		// reaching it, and the next 3 joins the last field.
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.timeSeparator"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));

		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		assertTrue(result instanceof BufferElement);
		assertEquals("00:3:33", ((BufferElement)result).getBuffer().toString());

	}

	
	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.TimeSeparatorBufferEditor#newBuffer()}'
	 */
	public void testNewBuffer() {
	}

}
