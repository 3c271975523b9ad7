/*
 * Checks memory-restore in both its cases. In the first case memory holds a value, and the
 * restored values feed a multiplication. In the second case memory has been cleared, so restore
 * removes the last entered element. Each test reads the controller's result, not the memory
 * property.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * Unit test for MemoryRestoreAction.
 */
public class MemoryRestoreActionTest extends AbstractActionTestCase
{
    /**
     * Test of execute().
     * @throws ActionNotFoundException
     * @throws ExtensionInstantiationException
     */
    public void testExecute1()
        throws ActionNotFoundException, ExtensionInstantiationException
    {
        // 3 × 3 with M+ stores 9, and 3 with M+ raises memory to 12.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add"));
        // The restore supplies 12 as an operand and multiply starts 12 × ….
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.restore"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
        // The second restore supplies 12 again, and the final multiply completes 12 × 12.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.restore"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));

        ValueElement result = (ValueElement)super.controler.getResult();
        LoggerUtil.debug(
            this.getClass(),
            "result = " + result.toString());

        // Expected result is 12 × 12 = 144.
        double[] vals = { 144 };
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
        // Memory is built up to 12 as in the first case, then cleared.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.clear"));
        // A new calculation 3 + 3 is started with memory empty.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        // Restore on empty memory clears the trailing 3 instead of inserting a value, leaving 3 +
        // before the multiply.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.restore"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));

        ValueElement result = (ValueElement)super.controler.getResult();
        LoggerUtil.debug(
            this.getClass(),
            "result = " + result.toString());

        // The second 3 has been removed, so the expected result is the first operand, 3.
        double[] vals = { 3 };
        ValueElement val = new ValueElement(vals);

        assertTrue(val.equals(result));
    }
}
