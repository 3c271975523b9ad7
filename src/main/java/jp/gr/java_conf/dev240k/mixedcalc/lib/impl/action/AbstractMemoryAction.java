/*
 * Keeps the memory value as a calculator property under ID_MEMORY_PROPERTY, so all memory actions
 * on one calculator share it.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

public abstract class AbstractMemoryAction extends AbstractGeneralAction {

    public static final String ID_MEMORY_PROPERTY = "jp.gr.java_conf.dev240k.mixedcalc.lib.MemoryValue";

    protected ValueElement getMemoryElement(Calculator calculator) {
        // The cast fails with ClassCastException if anything other than a ValueElement is stored
        // under this key.
        return (ValueElement) calculator.getProperty(ID_MEMORY_PROPERTY);
    }

    protected void setMemoryElement(Calculator calculator, ValueElement element) {
        calculator.setProperty(ID_MEMORY_PROPERTY, element);
    }
    
}
