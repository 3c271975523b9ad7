/*
 * JUnit tests for the two roles of the unit convert action, driven through the calculator
 * controller. On a buffer still being typed, the action only tags it with a unit, and a later
 * convert just replaces the tag. Once equal turns the buffer into a value element, the same action
 * converts the numbers. Both tests reuse the shared unitConvertAction from AbstractActionTestCase,
 * so the target unit is set before each execute.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.CalculatorControler;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

public class UnitConvertActionTest extends AbstractActionTestCase {
	
	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.UnitConvertAction#operateElement(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testOperateElement() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;

		// [0, 3, 3]
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		// The comma pressed on the empty buffer leaves a leading 0 element, so these presses build
		// the vector 0, 3, 3.
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));

		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		
		// バッファエディタ「単位変換」を実行します。(単位は mに設定されます)
		super.unitConvertAction.setUnitConvertTo(super.unitMeter);
		// The result is still a buffer here, so editBuffer runs and the digits stay as typed; only
		// the unit becomes m.
		controler.execute(super.unitConvertAction);
		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("m", ((BufferElement)result).getUnit().getName());

		// 「0, 3, 3」を「m」の値要素として確定します。
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.equal"));
		result = controler.getResult();
		assertTrue(result instanceof ValueElement);
		assertEquals("m", ((ValueElement)result).getUnit().getName());

		// 変換先を変更して mm(ミリメートル) に変更します。<BR>
		// 計算を行い、結果の単位が mm であること。
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		// Now the result is a value element, so operateElement converts it, and the assertions
		// below expect each value multiplied by 1000 from m to mm.
		controler.execute(super.unitConvertAction);

		result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElement);
		assertEquals("mm", ((ValueElement)result).getUnit().getName());

		// 値が mm に変換されていること
		List list = ((ValueElement)result).getValueList();
		// Zero needs no scaling, so the plain delta is used.
		assertEquals(0D, ((Double)list.get(0)).doubleValue(), super.delta);
		// Trace: 3 m = 3000 mm; the tolerance is scaled by the expected magnitude, so delta acts
		// as a relative error.
		assertEquals(3000D, ((Double)list.get(1)).doubleValue(), 3000D * super.delta);
		assertEquals(3000D, ((Double)list.get(2)).doubleValue(), 3000D * super.delta);

	}


	/**
	 * Test method for '{@link jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.UnitConvertAction#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)}'
	 * @throws ExtensionInstantiationException
	 * @throws ActionNotFoundException
	 */
	public void testEditBuffer() throws ActionNotFoundException, ExtensionInstantiationException {
		
		CalculatorControler controler = super.controler;

		// [0, 3, 3]
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));

		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
		controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
		
		// バッファエディタ「単位変換」を実行します。(単位は mmに設定されます)
		super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
		controler.execute(super.unitConvertAction);

		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

		assertTrue(result instanceof BufferElement);
		// Before equal, the result stays a BufferElement that carries the unit.
		assertEquals("mm", ((BufferElement)result).getUnit().getName());

		// 変換先を変更して m(メートル) に変更します。<BR>
		// バッファの単位が m になること。
		super.unitConvertAction.setUnitConvertTo(super.unitMeter);
		// A second convert on the same buffer replaces the unit tag, mm becoming m with no
		// scaling, since editBuffer only calls setUnit.
		controler.execute(super.unitConvertAction);
		result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof BufferElement);
		assertEquals("m", ((BufferElement)result).getUnit().getName());

	}

}
