/*
 * Pushes the stored memory value into the calculation. The value is wrapped in a constant
 * operator, which is executed on the calculator.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IConstantOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

public class MemoryRestoreAction extends AbstractMemoryAction
{
    private static final String MNEMONIC = "MR";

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
        ValueElement element = super.getMemoryElement(calculator);
        // With empty memory the last entered element is cleared instead, and nothing is inserted.
        if (element == null)
        {
            calculator.executeAction(new ClearLastElementAction());
            return;
        }

        IConstantOperator  operator = new ConstantOperatorImpl(element);
        calculator.executeAction(operator);
    }
}
