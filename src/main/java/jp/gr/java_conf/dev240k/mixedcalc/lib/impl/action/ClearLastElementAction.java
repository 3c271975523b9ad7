/*
 * Action with mnemonic "CE" that takes no arguments and passes execute straight to the
 * calculator's initializeLastElement.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;

/**
 * 最後のスタック要素の初期化アクション。
 */
public class ClearLastElementAction extends AbstractGeneralAction {

    /**
     * アクションのニーモニック。
     * <ul>
     * <li><b>操作</b> : 最後のスタック要素の初期化</li>
     * <li><b>ニーモニック</b> : "CE"</li>
     * <li><b>引数</b> : なし</li>
     * </ul>
     */
    private static final String STR_MNEMONIC = "CE";
    /**
     * {@inheritDoc}
     */
    public String getMnemonic() {
        return STR_MNEMONIC;
    }

    /**
     * {@inheritDoc}
     */
    public void execute(Calculator calculator) {
        // Unlike the "C" action, which calls initializeStackElements, this call is named for the
        // last element only.
        calculator.initializeLastElement();
    }
}
