/*
 * Deletes the last character of an input buffer element, together with any whitespace after it,
 * and puts "0" in place of a buffer left empty. newBuffer returns null, so this editor never
 * supplies a fresh buffer of its own.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;

/**
 * 入力バッファ編集用アクション抽象クラスの実装。
 * バッファの最後の文字を削除する。
 * 削除して空になったときは"0"にする。
 */
public class BackSpaceBufferEditor extends AbstractBufferEditor {

    /**
     * アクションのニーモニック。
     * <ul>
     * <li><b>操作</b> : バッファの最後の文字を削除</li>
     * <li><b>ニーモニック</b> : "BS"</li>
     * <li><b>引数</b> : なし</li>
     * <b>結果</b> : 入力バッファ
     * </ul>
     */
    private static final String STR_MNEMONIC = "BS";

    /**
     * {@inheritDoc}
     */
    public String getMnemonic() {
        return STR_MNEMONIC;
    }

    /**
     * {@inheritDoc}
     */
    public void editBuffer(IBufferElement element) {

        // A null element also fails this test and gets the IllegalArgumentException.
        if(!(element instanceof BufferElement)){
            throw new IllegalArgumentException();
        }
        BufferElement bufferImpl = (BufferElement) element;

        StringBuffer buffer = bufferImpl.getBuffer();
        // The pattern .\s*$ takes the last character plus any trailing whitespace: "0, 3" becomes
        // "0, ", and "0, " becomes "0" because the comma and its space are removed together.
        String replaced = buffer.toString().replaceFirst(".\\s*$", "");
        if ("".equals(replaced)) {
            // An empty result, for example from a one-character buffer, is never stored; "0" is
            // stored instead.
            buffer = new StringBuffer("0");
        } else {
            buffer = new StringBuffer(replaced);
        }

        bufferImpl.setBuffer(buffer);
    }

    /**
     * {@inheritDoc}
     * @return null
     */
    public IBufferElement newBuffer() {
        return null;
    }
}
