/*
 * Checks that memory-add stores the first value and adds later ones. Each test drives the
 * controller with actions looked up by name and then reads the memory property. The first case
 * starts from empty memory. The second starts with a pending multiplication that the add must
 * complete first.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * Unit test for MemoryAddAction.
 */
public class MemoryAddActionTest extends AbstractActionTestCase
{
    /**
     * Test of execute().
     * @throws ActionNotFoundException
     * @throws ExtensionInstantiationException
     */
    public void testExecute1()
        throws ActionNotFoundException, ExtensionInstantiationException
    {
        // The first M+ finds memory empty, so memory becomes 3. The next 3 and M+ give 3 + 3.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add"));

        // Memory is read straight from the controller property, not from the displayed result.
        ValueElement result = (ValueElement)super.controler.getProperty(
                "jp.gr.java_conf.dev240k.mixedcalc.lib.MemoryValue");
        LoggerUtil.debug(
            this.getClass(),
            "result = " + result.toString());

        // Expected memory is 3 + 3 = 6.
        double[] vals = { 6 };
        ValueElement val = new ValueElement(vals);

        assertTrue(val.equals(result));
    }

    /**
     * Test of execute().
     * @throws ActionNotFoundException
     * @throws ExtensionInstantiationException
     */
    public void testExecute2()
        throws ActionNotFoundException, ExtensionInstantiationException
    {
        // The first M+ completes 3 × 3 = 9 before storing it in the empty memory.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add"));
        // The second M+ adds 3, giving 9 + 3.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add"));

        ValueElement result = (ValueElement)controler.getProperty(
                "jp.gr.java_conf.dev240k.mixedcalc.lib.MemoryValue");
        LoggerUtil.debug(
            this.getClass(),
            "result = " + result.toString());

        // Expected memory is 9 + 3 = 12.
        double[] vals = { 12 };
        ValueElement val = new ValueElement(vals);

        assertTrue(val.equals(result));
    }
}
