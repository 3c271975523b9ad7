package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

/**
 * implementation of Action of Key1.
 *
 */
public class Key1BufferEditor extends AbstractKeyBufferEditor {
	private static final String STR_MNEMONIC = "1";

	/**
	 * needs default constructor.
	 */
	public Key1BufferEditor() {
		super();
	}

	public String getMnemonic() {
		return STR_MNEMONIC;
	}
}
