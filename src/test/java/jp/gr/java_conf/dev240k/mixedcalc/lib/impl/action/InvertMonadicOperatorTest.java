/*
 * Applies the 1/x action to a three-number list and checks each reciprocal in order. It also
 * checks that the result of inverting a hexadecimal entry reports the hexadecimal number system.
 * Actions are looked up by id through the inherited manager and run in sequence on the shared
 * controller.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.NumberSystem;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

public class InvertMonadicOperatorTest extends AbstractActionTestCase {

	public InvertMonadicOperatorTest() {
		super();
	}

	public void testOperateDouble() throws ActionNotFoundException, ExtensionInstantiationException {
		// The millimeter conversion runs before any digit is typed. Only the values are asserted
		// afterwards, never the unit.
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);		
		super.controler.execute(super.unitConvertAction);
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		// The period, then 2 and 5, enter .25. Negate makes it -0.25, whose reciprocal is -4.0.
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.period"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key5"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key1"));
		// The inversion acts on every entry: 2 becomes 0.5, -0.25 becomes -4.0, and 1 stays 1.0.
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.invert"));
		IElement result = super.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		assertTrue(result instanceof ValueElement);
		// The entries are read by position, so the inversion must keep their order.
		List list = ((ValueElement)result).getValueList();
		assertEquals(0.5 , ((Double)list.get(0)).doubleValue(), super.delta);
		assertEquals(-4.0, ((Double)list.get(1)).doubleValue(), super.delta);
		assertEquals(1.0 , ((Double)list.get(2)).doubleValue(), super.delta);
	}

	/**
	 * The inverse keeps the number system of the value it was taken of.
	 */
	public void testOperateDoubleHex() throws ActionNotFoundException, ExtensionInstantiationException {
		// A starts a hexadecimal buffer; 1 / 0xA = 0.1
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.keyA"));
		super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.invert"));
		// The direct cast fails with a ClassCastException, not an assertion failure, if the result
		// is not a ValueElement.
		ValueElement result = (ValueElement)super.controler.getResult();

		assertEquals(0.1, ((Double)result.getValueList().get(0)).doubleValue(), super.delta);
		assertEquals(NumberSystem.HEXADECIMAL, result.getNumberSystem());
	}

}
