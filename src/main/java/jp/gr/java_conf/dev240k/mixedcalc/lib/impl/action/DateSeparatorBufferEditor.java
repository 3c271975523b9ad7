package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.NumberSystem;

/**
 * yy/mm/dd入力用キーのアクション抽象クラスの実装
 * バッファが空、または末尾が区切り(","か" ")の場合は"0"を補ってから"/"を追加する。
 */
public class DateSeparatorBufferEditor extends AbstractBufferEditor {

    /**
     * アクションのニーモニック。
     * <ul>
     * <li><b>操作</b> : "/"を入力バッファ追記</li>
     * <li><b>ニーモニック</b> : "y/m/d"</li>
     * <li><b>引数</b> : なし</li>
     * <b>結果</b> : 入力バッファ
     * </ul>
     */
    private static final String STR_MNEMONIC = "y/m/d";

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

        if(!(element instanceof BufferElement)){
            throw new IllegalArgumentException();
        }
        BufferElement bufferImpl = (BufferElement) element;
        StringBuffer buffer = bufferImpl.getBuffer();

        // An empty buffer or a trailing "," or " " gets a leading "0", so "/" never starts a date
        // part; for example "1, " becomes "1, 0/".
        if (buffer.length() == 0) {
            buffer.append('0');
        } else {
            char lastChar = buffer.charAt(buffer.length() - 1);
            if (lastChar == ',' || lastChar == ' ') {
                buffer.append('0');
            }
        }
        buffer.append('/');
        // The date system is passed through to setBuffer together with the text; newBuffer passes
        // the same value.
        bufferImpl.setBuffer(buffer, NumberSystem.DATE);
    }

    /**
     * {@inheritDoc}
     */
    public IBufferElement newBuffer() {
        BufferElement bufferImpl = super.newBufferElement();
        // A new buffer starts as "0/", the same text an empty buffer would produce.
        bufferImpl.setBuffer(new StringBuffer("0/"), NumberSystem.DATE);
        return bufferImpl;
    }
}
