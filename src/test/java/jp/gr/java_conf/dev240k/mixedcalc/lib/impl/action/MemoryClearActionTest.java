/*
 * Checks that memory-clear empties memory even after it has been used. Memory is built up to 12 by
 * adding 3 × 3 = 9 and then 3. The value is then restored into a pending multiplication, and
 * memory is cleared.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * Unit test for MemoryClearAction.
 */
public class MemoryClearActionTest extends AbstractActionTestCase
{
    /**
     * Test of execute().
     * @throws ActionNotFoundException
     * @throws ExtensionInstantiationException
     */
    public void testExecute()
        throws ActionNotFoundException, ExtensionInstantiationException
    {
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
        // The restore and the multiply after it only read memory, so memory still holds 12 before
        // the clear.
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.restore"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply"));
        super.controler.execute(
            super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.clear"));

        // After the clear, the memory property must be null rather than a zero value.
        ValueElement result = (ValueElement)super.controler.getProperty(
                "jp.gr.java_conf.dev240k.mixedcalc.lib.MemoryValue");

        assertEquals(null, result);
    }
}
