/*
 * Key handlers that append a string, by default the action's mnemonic, either to the current
 * buffer or to a fresh one from newBufferElement. Both paths pass the number system through
 * convertNumberSystem before storing it.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;

/**
 * 数を表すキーを押した時に、バッファを指定の数を表す文字列に変更する処理。
 * オーナークラスは個々の数を表すキーを実装したクラス。
 *
 */
public abstract class AbstractKeyBufferEditor extends
		AbstractBufferEditor {

	/**
	 * バッファに追加する文字を返す。
	 * 通常はこの文字列がバッファに追加される。
	 *
	 * @return
	 */
	protected String getAppendString() {
		return this.getMnemonic();
	}

	/**
	 * 単位系を変換する(デフォルトの実装は、何もしない)。
	 * 大抵はこのメソッドは再定義しない。
	 *
	 * @param origNumSys 変換前の単位系
	 * @return 変換後の単位系
	 */
	protected int convertNumberSystem(int origNumSys) {
		return origNumSys;
	}

	public void editBuffer(IBufferElement buffer) {
		if (!(buffer instanceof BufferElement)) {
			throw new IllegalArgumentException();
		}
		BufferElement bufferImpl = (BufferElement)buffer;
		StringBuffer strBuffer = bufferImpl.getBuffer();
		// A buffer holding exactly "0" is thrown away, so a key that appends "5" gives "5" rather
		// than "05".
		if (strBuffer.toString().equals("0")) { // バッファクリアと等価
			strBuffer = new StringBuffer("");
		}
		strBuffer.append(this.getAppendString());
		int numSys = this.convertNumberSystem(bufferImpl.getNumberSystem());
		// setBuffer is called even when the existing StringBuffer was appended in place, because
		// in the "0" case a new StringBuffer is used.
		bufferImpl.setBuffer(strBuffer, numSys);
	}

	/*
	 * 最後の計算結果を継承した新しいバッファを作成し、追加文字列を設定して返す。
	 */
	public IBufferElement newBuffer() {
		BufferElement bufferImpl = super.newBufferElement();
		StringBuffer strBuffer = new StringBuffer(this.getAppendString());
		int numSys = this.convertNumberSystem(bufferImpl.getNumberSystem());
		bufferImpl.setBuffer(strBuffer, numSys);
		return bufferImpl;
	}

}
