/*
 * Base for constant operators that fix one ValueElement at construction and hand out a clone of it
 * each time the constant is read. The four constructors differ only in how that element is built;
 * ConstantOperatorImpl adds a mnemonic on top.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

/**
 * 定数演算子をハンドルするアダプタ
 *
 */
public abstract class ConstantOperatorAdapter extends AbstractConstantOperator {

    /**
     * 定数値の為のIValueElement実装。
     * <ul>
     * <li><b>value</b> : 定数値数値。コンストラクタで代入。</li>
     * </ul>
     */
    ValueElement element;

    /**
     * デフォルトコンストラクタ
     */
    public ConstantOperatorAdapter() {
        super();
        this.element = new ValueElement();
    }

    /**
     * コンストラクタ
     * @param value 定数値
     */
    public ConstantOperatorAdapter(double value) {
        super();
        // A single number is wrapped in a one-element value array.
        this.element = new ValueElement(new double[] {value});
    }

    /**
     * コンストラクタ
     * @param value 定数値（配列）
     */
    public ConstantOperatorAdapter(double[] value) {
        super();
        this.element = new ValueElement(value);
    }

    /**
     * コンストラクタ
     * @param value 定数値
     */
    public ConstantOperatorAdapter(ValueElement value) {
        super();
        // Stores a clone rather than the caller's own element object; a null argument throws
        // NullPointerException here.
        this.element = (ValueElement) value.clone();
    }

    /**
     * {@inheritDoc}
     */
    public IValueElement getConstantElement(){
        // A clone is returned on every call, so callers do not receive the stored element object
        // itself.
        return (IValueElement) this.element.clone();
    }
}
