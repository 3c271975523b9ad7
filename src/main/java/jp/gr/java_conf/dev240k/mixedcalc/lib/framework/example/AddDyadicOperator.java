/*
 * Adds the values of two value elements into a new value element and leaves both inputs unchanged.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IDyadicOperator;

class AddDyadicOperator implements IDyadicOperator
{
	private static final String STR_MNEMONIC = "+";

	public String getMnemonic()
	{
		return STR_MNEMONIC;
	}
	
	/**
	 * Both operands must be ValueElementImpl, or IllegalArgumentException is thrown. For example,
	 * 1.5 and 2 yield a new element holding 3.5.
	 */
	public IValueElement operateTwoElements(IValueElement e1, IValueElement e2)
	{
		ValueElementImpl result = new ValueElementImpl();
		if (e1 instanceof ValueElementImpl && e2 instanceof ValueElementImpl)
		{
			result.setValue(((ValueElementImpl) e1).getValue() + ((ValueElementImpl) e2).getValue());
		}
		else throw new IllegalArgumentException();
		return result;
	}
}
