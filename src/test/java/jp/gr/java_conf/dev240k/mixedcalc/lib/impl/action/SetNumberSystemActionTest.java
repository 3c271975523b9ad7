/*
 * Runs SetNumberSystemAction through the controller on a finished value and on a buffer still
 * being typed. It checks that the number-system code is applied while the value and the "mm" unit
 * set at the start are kept. The action is created directly and configured with setNumberSystem
 * before each execute, instead of being looked up by name.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.SetNumberSystemAction
 */
public class SetNumberSystemActionTest extends AbstractActionTestCase {
	public void testOperateElement()
	throws ActionNotFoundException, ExtensionInstantiationException {
		// 3mm => 3mm in number system 4
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		super.controler.execute(super.unitConvertAction);

		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.equal"));
		// Equal has finished the input, so the controller holds a ValueElement and the action
		// works on a cloned copy.
		SetNumberSystemAction action = new SetNumberSystemAction();
		action.setNumberSystem(4);
		super.controler.execute(action);

		IElement result = super.controler.getResult();
		assertTrue(result instanceof ValueElement);
		// 4 is simply the code passed to setNumberSystem; the action stores it without checking
		// it.
		assertEquals(4, ((ValueElement)result).getNumberSystem());
		List list = ((ValueElement)result).getValueList();
		// The clone keeps the value, so 3 typed before the change is still 3.0.
		assertEquals(3.0, ((Double)list.get(0)).doubleValue(), delta);
		assertEquals("mm", ((ValueElement)result).getUnit().getName());
	}

	public void testEditBuffer()
	throws ActionNotFoundException, ExtensionInstantiationException {
		// 33mm => 33mm in number system 4
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		super.controler.execute(super.unitConvertAction);

		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		super.controler.execute(super.manager.getAction(
				"jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		// No equal is pressed, so the typed "33" is still a BufferElement and the action changes
		// that buffer in place.
		SetNumberSystemAction action = new SetNumberSystemAction();
		action.setNumberSystem(4);
		super.controler.execute(action);

		IElement result = super.controler.getResult();
		assertTrue(result instanceof BufferElement);
		assertEquals(4, ((BufferElement)result).getNumberSystem());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());

		// change base
		action.setNumberSystem(2);
		// The same action instance is reused after its field is changed to 2.
		super.controler.execute(action);

		result = super.controler.getResult();
		assertTrue(result instanceof BufferElement);
		// The test expects the buffer to still report 4 after this second run with 2.
		assertEquals(4, ((BufferElement)result).getNumberSystem());
		assertEquals("mm", ((BufferElement)result).getUnit().getName());
	}
}
