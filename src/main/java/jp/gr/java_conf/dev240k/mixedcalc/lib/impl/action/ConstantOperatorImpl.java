/*
 * Concrete constant operator with mnemonic "const"; each constructor passes its value, whether a
 * single number, an array or a ValueElement, to ConstantOperatorAdapter, which keeps it and clones
 * it.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

/**
 * 定数演算子実装クラス
 */
public class ConstantOperatorImpl extends ConstantOperatorAdapter {

    /**
     * アクションのニーモニック。
     */
    private static final String STR_MNEMONIC = "const";

    /**
     * コンストラクタ
     * @param value 定数値
     */
    public ConstantOperatorImpl(double value) {
        // The adapter wraps this number in a one-element array.
        super(value);
    }

    /**
     * コンストラクタ
     * @param value 定数値（配列）
     */
    public ConstantOperatorImpl(double[] value) {
        super(value);
    }

    /**
     * コンストラクタ
     * @param value 定数値（ValueElement）
     */
    public ConstantOperatorImpl(ValueElement value) {
        super(value);
    }

    /**
     * {@inheritDoc}
     */
    public String getMnemonic() {
        return STR_MNEMONIC;
    }
}
