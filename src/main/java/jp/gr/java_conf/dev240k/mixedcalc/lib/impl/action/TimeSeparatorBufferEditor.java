/*
 * Buffer editor that inserts the ':' time separator into the input text of a BufferElement and
 * marks the buffer as TIME. It can either edit the current buffer in place or start a fresh "00:"
 * buffer. Both paths end with the same text shape and number system, so a separator typed first,
 * or right after a finished element, gives a zero leading field.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.NumberSystem;

public class TimeSeparatorBufferEditor extends AbstractBufferEditor {

	private static final String STR_MNEMONIC = "h:m:d";

	/**
	 * Constructor
	 */
	public TimeSeparatorBufferEditor() {
		super();
	}


	public String getMnemonic() {
		return STR_MNEMONIC;
	}

	/**
	 * バッファに時刻区切り文字 ':' を追加します。<BR>
	 * バッファが空または "0" の場合、"00:"の形式にします。<BR>
	 * 末尾がコンマまたは空白の場合、末尾に"00:"を追加します。<BR>
	 * それ以外の場合は末尾に':'を追加します。<BR>
	 *
	 * @param buffer バッファ要素
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)
	 */
	public void editBuffer(IBufferElement buffer) {

		if (!(buffer instanceof BufferElement)) {

			throw new IllegalArgumentException();

		}

		BufferElement bufferImpl = (BufferElement)buffer;
		
		StringBuffer strBuffer = bufferImpl.getBuffer();

		// Worked cases: "" becomes "00:", "0" becomes "00:", "12, " becomes "12, 00:", and "5"
		// becomes "5:". The last-character check only runs on non-empty text, so charAt never goes
		// out of range.
		if (strBuffer.length() == 0) {

			strBuffer.append("00");

		} else if ("0".equals(strBuffer.toString())) {

			strBuffer.append("0");

		} else {

			char lastChar = strBuffer.charAt(strBuffer.length() - 1);

			if (lastChar == ',' || lastChar == ' ') {

				strBuffer.append("00");

			}

		}

		strBuffer.append(':');

		// The buffer is stored back in the time system, the same value newBuffer uses.
		bufferImpl.setBuffer(strBuffer, NumberSystem.TIME);

	}


	/**
	 * バッファ "00:" を返します。<BR>
	 *
	 * @return buffer バッファ（新規オブジェクト）
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#newBuffer()
	 */
	public IBufferElement newBuffer() {

		BufferElement bufferImpl = super.newBufferElement();

		bufferImpl.setBuffer(
				new StringBuffer("00:"),
				NumberSystem.TIME);

		return bufferImpl;

	}

}
