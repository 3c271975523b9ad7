/*
 * Subtracts the calculator's current value from its memory. An equals step first finishes any
 * pending calculation, and the last value is turned into a ValueElement. The result is memory
 * minus that value, written back through the parent class's memory accessors.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

public class MemorySubtractAction extends AbstractMemoryAction
{
    private final static String MNEMONIC = "M-";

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
        // Memory is read before the equals step runs; null means memory is empty.
        ValueElement e1 = super.getMemoryElement(calculator);

        // get current elements.
        calculator.executeAction(new EqualDyadicOperator());
        IElement lastValue = calculator.getLastValue();
        // With no last value, memory is left unchanged.
        if (lastValue == null)
        {
            return;
        }

        ValueElement e2;
        // A typed buffer is converted to a value; any other element kind causes an exception.
        if (lastValue instanceof BufferElement)
        {
            e2 = (ValueElement)((BufferElement)lastValue).toValueElement();
        }
        else if (lastValue instanceof ValueElement)
        {
            e2 = (ValueElement)lastValue;
        }
        else
        {
            throw new IllegalArgumentException();
        }

        ValueElement ret;
        // Empty memory stores the negated value, so a first M- on 3 leaves -3. Otherwise memory
        // minus value is stored, for example -3 - 3 = -6. Both operators get the controller before
        // they run.
        if (e1 == null)
        {
            NegateAction action = new NegateAction();
            action.setCalculatorControler(super.getCalculatorControler());
            ret = (ValueElement)action.operateElement(e2);
        }
        else
        {
            SubtractDyadicOperator operator = new SubtractDyadicOperator();
            operator.setCalculatorControler(super.getCalculatorControler());
            ret = operator.operateTwoElements(e1, e2);
        }

        super.setMemoryElement(calculator, ret);
    }
}
