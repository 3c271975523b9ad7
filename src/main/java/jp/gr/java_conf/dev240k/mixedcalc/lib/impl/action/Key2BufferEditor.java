package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

/**
 * implementation of Action of Key2.
 *
 */
public class Key2BufferEditor extends AbstractKeyBufferEditor {
	private static final String STR_MNEMONIC = "2";

	/**
	 * needs default constructor.
	 */
	public Key2BufferEditor() {
		super();
	}

	public String getMnemonic() {
		return STR_MNEMONIC;
	}
}
