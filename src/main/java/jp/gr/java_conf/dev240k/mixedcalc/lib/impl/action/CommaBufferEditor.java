/*
 * Appends a comma and space separator to an input buffer, so one entry can hold several values.
 * When no buffer exists, newBuffer starts one as "0, ", so a comma typed first gives an implicit
 * zero first value.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;

/**
 * 入力バッファ編集用アクション抽象クラスの実装。
 * バッファの最後に", "を追加する。
 */
public class CommaBufferEditor extends AbstractBufferEditor {

    /**
     * アクションのニーモニック。
     * <ul>
     * <li><b>操作</b> : ","を入力バッファ追記</li>
     * <li><b>ニーモニック</b> : ","</li>
     * <li><b>引数</b> : なし</li>
     * <b>結果</b> : 入力バッファ
     * </ul>
     */
    private static final String STR_MNEMONIC = ",";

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

        // Null and every other IBufferElement type are refused with IllegalArgumentException.
        if(!(element instanceof BufferElement)){
            throw new IllegalArgumentException();
        }
        BufferElement bufferImpl = (BufferElement) element;

        StringBuffer buffer = bufferImpl.getBuffer();

        // Appended unconditionally; this method does not look at what the buffer already ends
        // with.
        buffer.append(", ");

        bufferImpl.setBuffer(buffer);
    }

    /**
     * {@inheritDoc}
     */
    public IBufferElement newBuffer() {
        // The base class supplies the element, and only its text is set here.
        BufferElement bufferImpl = super.newBufferElement();
        bufferImpl.setBuffer(new StringBuffer("0, "));

        return bufferImpl;
    }
}
