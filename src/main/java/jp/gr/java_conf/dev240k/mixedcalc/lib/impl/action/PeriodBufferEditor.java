/*
 * Appends a decimal point to the number being typed into a text buffer, adding a leading zero when
 * the point would otherwise start a number, and supplies "0." as the content of a fresh buffer.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;

/**
 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor
 */
public class PeriodBufferEditor extends AbstractBufferEditor {
	private static final String STR_MNEMONIC = ".";

	// implements IExtension
	public String getMnemonic() { return STR_MNEMONIC; }

	// implements IBufferEditor
	public void editBuffer(IBufferElement buffer) {
		// Only BufferElement exposes the mutable text, so any other buffer type is rejected.
		if (!(buffer instanceof BufferElement)) {
			throw new IllegalArgumentException();
		}

		BufferElement bufferImpl = (BufferElement)buffer;

		StringBuffer strBuffer = bufferImpl.getBuffer();

		// Example: an empty buffer becomes "0.", and "0.3, " ends in a space, so it becomes "0.3,
		// 0.".
		if (strBuffer.length() == 0) {
			strBuffer.append("0");
		} else {
			char lastChar = strBuffer.charAt(strBuffer.length() - 1);
			if (lastChar == ',' || lastChar == ' ') {
				strBuffer.append("0");
			}
		}

		strBuffer.append('.');
		bufferImpl.setBuffer(strBuffer);
	}

	// overrides AbstractBufferEditor
	public IBufferElement newBuffer() {
		BufferElement bufferImpl = super.newBufferElement();
		// A period that starts a new number yields "0.", so pressing period and then 3 gives
		// "0.3".
		bufferImpl.setBuffer(new StringBuffer("0."));
		return bufferImpl;
	}
}
