/*
 * Action with mnemonic "C" that takes no arguments and, on execute, asks the calculator to reset
 * all of its stack elements.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;

/**
 * 全スタック要素の初期化アクション。
 */
public class ClearAllAction extends AbstractGeneralAction {

    /**
     * アクションのニーモニック。
     * <ul>
     * <li><b>操作</b> : 全スタック要素の初期化</li>
     * <li><b>ニーモニック</b> : "C"</li>
     * <li><b>引数</b> : なし</li>
     * </ul>
     */
    private static final String STR_MNEMONIC = "C";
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
        // Every change happens inside the calculator; this action holds no fields of its own.
        calculator.initializeStackElements();
    }
}
