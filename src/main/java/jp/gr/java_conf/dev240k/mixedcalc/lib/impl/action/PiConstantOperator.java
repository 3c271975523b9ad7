/*
 * Registers the constant pi under the mnemonic "pi" by passing Math.PI to the
 * ConstantOperatorAdapter constructor.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

/**
 * pi
 *
 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.ConstantOperatorAdapter
 */
public class PiConstantOperator extends ConstantOperatorAdapter {
	private static final String STR_MNEMONIC = "pi";

	public PiConstantOperator() {
		super(Math.PI);
	}

	// implements IExtension
	public String getMnemonic() { return STR_MNEMONIC; }
}
