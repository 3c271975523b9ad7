/*
 * Adds the calculator's current value into its memory. An equals step first finishes any pending
 * calculation, and the last value it leaves is turned into a ValueElement. That value is summed
 * with the stored memory and written back through the parent class's memory accessors.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

public class MemoryAddAction extends AbstractMemoryAction
{
    private final static String MNEMONIC = "M+";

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
        // Memory is read before the equals step runs; null here means memory is empty.
        ValueElement e1 = super.getMemoryElement(calculator);

        // get current elements.
        calculator.executeAction(new EqualDyadicOperator());
        IElement lastValue = calculator.getLastValue();
        // With no last value there is nothing to add, so memory is left unchanged.
        if (lastValue == null)
        {
            return;
        }

        ValueElement e2;
        // A buffer still being typed is converted to a value; any other element kind is rejected
        // with an exception.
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
        // Empty memory takes a clone of the value, so a first M+ on 3 stores 3. Otherwise the add
        // operator sums memory and value, for example 3 + 3 = 6.
        if (e1 == null)
        {
            ret = (ValueElement)e2.clone();
        }
        else
        {
            AddDyadicOperator operator = new AddDyadicOperator();
            operator.setCalculatorControler(super.getCalculatorControler());
            ret = operator.operateTwoElements(e1, e2);
        }

        super.setMemoryElement(calculator, ret);
    }
}
