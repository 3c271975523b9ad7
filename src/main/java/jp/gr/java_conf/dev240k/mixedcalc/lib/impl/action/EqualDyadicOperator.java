/*
 * Implements "=" as a dyadic operator whose result is a clone of the right-hand element. The left
 * element is only type-checked and then discarded.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

/**
 * Implementation of EqualAction.
 *
 */
public class EqualDyadicOperator extends AbstractDyadicOperator {
	private static final String STR_MNEMONIC = "=";

	@Override	
	public String getMnemonic() {
		return STR_MNEMONIC;
	}

	@Override
	public IValueElement operateTwoElements(IValueElement e1, IValueElement e2) {
		if (e1 instanceof ValueElement && e2 instanceof ValueElement) {
			return (ValueElement)((ValueElement)e2).clone();
		} else {
			// Any operand that is not a ValueElement is rejected here.
			throw new IllegalArgumentException();
		}
	}
}
