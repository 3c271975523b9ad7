/*
 * Drives the controller with date-separator, digit and comma actions and checks the text of the
 * resulting buffer element. Actions are looked up by id through the inherited manager and run in
 * order. The result is read from the controller after each run. The expected strings show how a
 * leading separator is padded, how a comma opens a new entry, and how an extra separator is
 * handled.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

public class DateSeparatorBufferEditorTest extends AbstractActionTestCase {

	public DateSeparatorBufferEditorTest() {
		super();
	}

	public void testEditBuffer() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		// A separator typed into an empty entry is preceded by a 0, so "/" then "3" shows "0/3".
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.dateSeparator"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0/3", ((BufferElement) result).getBuffer().toString());
		// The comma adds ", " and opens a new entry, where the separator again gets its leading 0.
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.dateSeparator"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0/3, 0/", ((BufferElement) result).getBuffer().toString());
	}

	public void testEditBufferValidation() throws ActionNotFoundException, ExtensionInstantiationException {
		IElement result;
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.dateSeparator"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// Three separators are typed, but the expected "0/3/33" keeps only two. The third is
		// dropped, and the digit after it joins the last part.
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.dateSeparator"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.dateSeparator"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("0/3/33", ((BufferElement) result).getBuffer().toString());

	}

	public void testNewBuffer() {

	}
}
