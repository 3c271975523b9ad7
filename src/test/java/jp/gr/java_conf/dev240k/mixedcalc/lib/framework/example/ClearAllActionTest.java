/*
 * Drives a SampleCalculatorControler by mnemonic, typing 1 and 2 and then "C", and expects the
 * result to be a value element holding zero.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class ClearAllActionTest extends AbstractMixedCalcLibraryTestCase
{
	/**
	 * Each test instance builds its own controller, so no calculator state carries over between
	 * tests.
	 */
	private SampleCalculatorControler controler = new SampleCalculatorControler();

	public void testExecute()
	{
		LoggerUtil.info(this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + this.getName() + "()");
		controler.execute("1");
		controler.execute("2");
		// After the clear, the result must be a zero value element, not the typed buffer "12".
		controler.execute("C");
		
		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElementImpl);
		assertEquals(0D, ((ValueElementImpl) result).getValue(), 0.00001);
	}
}
