/*
 * Drives a SampleCalculatorControler to check "=": 1 + 2 = must give 3, and - 1 = typed next must
 * give 2.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class EqualDyadicOperatorTest extends AbstractMixedCalcLibraryTestCase
{
	private SampleCalculatorControler controler = new SampleCalculatorControler();

	public void testOperateTwoElements()
	{
		LoggerUtil.info(this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + this.getName() + "()");
		controler.execute("1");
		controler.execute("+");
		controler.execute("2");
		controler.execute("=");
		
		IElement result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElementImpl);
		assertEquals(3D, ((ValueElementImpl) result).getValue(), 0.00001);
		
		// No new number is typed before -, so the previous result 3 serves as the left operand,
		// and 3 - 1 = 2.
		controler.execute("-");
		controler.execute("1");
		controler.execute("=");
		
		result = controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		assertTrue(result instanceof ValueElementImpl);
		assertEquals(2D, ((ValueElementImpl) result).getValue(), 0.00001);
	}
}
