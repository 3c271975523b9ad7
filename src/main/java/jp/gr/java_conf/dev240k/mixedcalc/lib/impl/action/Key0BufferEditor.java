package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

/**
 * implementation of Action of Key0.
 *
 */
public class Key0BufferEditor extends AbstractKeyBufferEditor {
	/**
	 * Text shown for this key; it is also the digit the editor adds to the buffer.
	 */
	private static final String STR_MNEMONIC = "0";
	/**
	 * needs default constructor.
	 */
	public Key0BufferEditor() {
		super();
	}

	public String getMnemonic() {
		return STR_MNEMONIC;
	}
}
