/*
 * Treats the equals key as a dyadic operator that returns a new element copying the second
 * operand, so the first operand is dropped.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IDyadicOperator;

class EqualDyadicOperator implements IDyadicOperator
{
	private static final String STR_MNEMONIC = "=";

	public String getMnemonic()
	{
		return STR_MNEMONIC;
	}
	
	/**
	 * Both operands must still be ValueElementImpl, or IllegalArgumentException is thrown, even
	 * though e1's value is never read. For example, 5 and 2 give 2.
	 */
	public IValueElement operateTwoElements(IValueElement e1, IValueElement e2)
	{
		ValueElementImpl result = new ValueElementImpl();
		if (e1 instanceof ValueElementImpl && e2 instanceof ValueElementImpl)
		{
			// the right-hand operand becomes the result
			result.setValue(((ValueElementImpl) e2).getValue());
		}
		else throw new IllegalArgumentException();
		return result;
	}
}
