package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

/**
 * implementation of Action of Key4.
 *
 */
public class Key4BufferEditor extends AbstractKeyBufferEditor {
	private static final String STR_MNEMONIC = "4";

	/**
	 * needs default constructor.
	 */
	public Key4BufferEditor() {
		super();
	}

	public String getMnemonic() {
		return STR_MNEMONIC;
	}
}
