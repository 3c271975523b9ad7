/*
 * Handles the decimal-point key as a buffer editor. newBuffer starts a buffer as "0." so that a
 * number begun with the point shows a leading zero. editBuffer appends a point only if the buffer
 * has none yet. Both methods work only with BufferElementImpl.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;

/**
 * バッファ編集: ピリオド（小数点）
 */
class PeriodBufferEditor implements IBufferEditor {

	/** ニーモニック（表示上の文字列の1つ） */
	private static final String STR_MNEMONIC = ".";
	
	/* (非 Javadoc)
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#getMnemonic()
	 */
	public String getMnemonic() {
		return STR_MNEMONIC;
	}

	/* (非 Javadoc)
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)
	 */
	public void editBuffer(IBufferElement buffer) {
		// instanceof is false for null and for any other IBufferElement type, so both are rejected
		// before the cast.
		if (!(buffer instanceof BufferElementImpl) ){
			throw new IllegalArgumentException();
		}
		BufferElementImpl bufferImpl = (BufferElementImpl)buffer;
		
		// バッファ
		StringBuffer strBuffer = bufferImpl.getBuffer();
		
		// ピリオドが未入力の場合のみ追加する
		if (strBuffer.toString().indexOf('.') < 0 ){
			// A second point is ignored, e.g. "0.3" stays "0.3", so typing ".", "3", ".", "4"
			// gives "0.34".
			strBuffer.append('.');
		}
		
		// バッファへの設定
		bufferImpl.setBuffer(strBuffer);
	}

	/* (非 Javadoc)
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#newBuffer()
	 */
	public IBufferElement newBuffer() {
		BufferElementImpl bufferImpl = new BufferElementImpl();
		// "0." is not the exact text "0", so the digit editors append to it rather than replace
		// it: "." then "3" gives "0.3".
		bufferImpl.setBuffer(new StringBuffer("0.") );
		return bufferImpl;
	}

	
}
