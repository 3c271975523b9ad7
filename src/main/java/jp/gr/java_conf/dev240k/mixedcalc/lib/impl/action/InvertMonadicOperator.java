/*
 * Supplies the "1/x" operator: operateDouble returns the reciprocal, and 0 gives Infinity rather
 * than an exception.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

public class InvertMonadicOperator extends AbstractMonadicOperatorAdapter {
	@Override
	protected Double operateDouble(Double d) {
		return new Double(1 / d.doubleValue());
	}

	private static final String STR_MNEMONIC = "1/x";

	public String getMnemonic() {
		return STR_MNEMONIC;
	}

}
