/*
 * Handles the "7" digit key as a buffer editor. newBuffer starts a buffer holding "7", and
 * editBuffer appends '7' to the current buffer, except that a buffer holding exactly "0" is
 * replaced so the result reads "7", not "07". Both methods work only with BufferElementImpl.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;

/**
 * バッファ編集: 7
 */
class Key7BufferEditor implements IBufferEditor{

	/** ニーモニック（表示上の文字列の1つ） */
	private static final String STR_MNEMONIC = "7";
	
	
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
		// instanceof is false for null as well as for any other IBufferElement type, so both are
		// rejected here before the cast.
		if (!(buffer instanceof BufferElementImpl) ){
			throw new IllegalArgumentException();
		}
		BufferElementImpl bufferImpl = (BufferElementImpl)buffer;
		
		// バッファ
		StringBuffer strBuffer = bufferImpl.getBuffer();
		
		// 先頭の0は数字で置き換える
		if (strBuffer.toString().equals("0") ){
			// Only the exact text "0" is replaced: "0" becomes "7", but "30" becomes "307" and
			// "0." becomes "0.7". setBuffer below is needed because this branch makes a new object
			// rather than changing the stored one.
			strBuffer = new StringBuffer("");
		}
		strBuffer.append('7');
		
		// バッファへの設定
		bufferImpl.setBuffer(strBuffer);
	}


	/* (非 Javadoc)
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#newBuffer()
	 */
	public IBufferElement newBuffer() {
		BufferElementImpl bufferImpl = new BufferElementImpl();
		bufferImpl.setBuffer(new StringBuffer(STR_MNEMONIC) );
		return bufferImpl;
	}

	
}
