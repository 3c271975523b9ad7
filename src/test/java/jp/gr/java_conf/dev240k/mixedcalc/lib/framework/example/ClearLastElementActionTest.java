/*
 * Drives a SampleCalculatorControler through four key sequences that use "CE" and checks the
 * result after each one. Each sequence continues from the state the previous one left.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class ClearLastElementActionTest extends AbstractMixedCalcLibraryTestCase
{
	private SampleCalculatorControler controler = new SampleCalculatorControler();

	public void testExecute()
	{
		LoggerUtil.info(this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + this.getName() + "()");
		// After typing 1 and -, pressing CE makes the result a value element holding zero.
		controler.execute("1");
		controler.execute("-");
		controler.execute("CE");
		
		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElementImpl);
		assertEquals(0D, ((ValueElementImpl) result).getValue(), 0.00001);
		
		// Continuing with + 2 = is expected to give 2.
		controler.execute("+");
		controler.execute("2");
		controler.execute("=");
		
		result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElementImpl);
		assertEquals(2D, ((ValueElementImpl) result).getValue(), 0.00001);
				
		// Starting from 2, the 3 is cleared by CE and the 1 typed next is used instead, so 2 + 1 =
		// gives 3.
		controler.execute("+");
		controler.execute("3");
		controler.execute("CE");
		controler.execute("1");
		controler.execute("=");
		
		result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElementImpl);
		assertEquals(3D, ((ValueElementImpl) result).getValue(), 0.00001);
		
		// Here CE is followed directly by =, and the expected result stays 3, the value shown
		// before + 3.
		controler.execute("+");
		controler.execute("3");
		controler.execute("CE");
		controler.execute("=");
		
		result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElementImpl);
		assertEquals(3D, ((ValueElementImpl) result).getValue(), 0.00001);
	}
}
