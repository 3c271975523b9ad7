package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

/**
 * implementation of Action of Key3.
 *
 */
public class Key3BufferEditor extends AbstractKeyBufferEditor {
	private static final String STR_MNEMONIC = "3";

	/**
	 * needs default constructor.
	 */
	public Key3BufferEditor() {
		super();
	}

	public String getMnemonic() {
		return STR_MNEMONIC;
	}
}
