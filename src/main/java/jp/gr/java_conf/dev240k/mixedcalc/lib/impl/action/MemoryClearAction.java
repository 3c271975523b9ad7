package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;

public class MemoryClearAction extends AbstractMemoryAction
{
    private static final String MNEMONIC = "MC";

    /**
     * Get mnemonic of action.
     * @return mnemonic of action
     */
    public String getMnemonic()
    {
        return MNEMONIC;
    }

    /**
     * Execute this action.
     * @param calculator Calculator
     */
    public void execute(Calculator calculator)
    {
        // Clearing stores null, which later memory actions treat as empty memory.
        super.setMemoryElement(calculator, null);
    }
}
