/*
 * Tests backspace through the controller in the order a user would type: on a buffer begun with a
 * comma, on a single digit, and after a finished addition. The mm unit set at the start is checked
 * at each step. A second test checks that the edited buffer's equals and hashCode follow its text.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * BackspaceBufferEditorなどスタック要素をコントロールするアクション自動テストクラス
 */
public class BackSpaceBufferEditorTest extends AbstractActionTestCase {

    /**
     * バックスペースアクションにより値を編集するテスト
     */
    public void  testEditBuffer() throws ActionNotFoundException, ExtensionInstantiationException {
        // Set before any digit is entered; each later assertion expects the buffer, and then the
        // sum, to keep this mm.
        super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
        super.controler.execute(super.unitConvertAction);

        // With no buffer yet, the comma starts one as "0, ", and key3 makes it "0, 3".
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        // The trailing "3" has no whitespace after it, so only that character is removed, leaving
        // "0, ".
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.backspace"));

        IElement result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        assertTrue(result instanceof BufferElement);
        assertEquals("0, ", ((BufferElement)result).getBuffer().toString());
        assertEquals("mm", ((BufferElement)result).getUnit().getName());

        // On "0, " the pattern's match starts at the comma and its \s* takes the space, so both go
        // and "0" remains.
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.backspace"));
        result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        assertTrue(result instanceof BufferElement);
        assertEquals("0", ((BufferElement)result).getBuffer().toString());
        assertEquals("mm", ((BufferElement)result).getUnit().getName());

        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        // Whatever key3 typed here, one backspace is expected to bring the buffer back to "0";
        // editBuffer replaces emptied text with "0".
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.backspace"));

        result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        assertTrue(result instanceof BufferElement);
        assertEquals("0", ((BufferElement)result).getBuffer().toString());
        assertEquals("mm", ((BufferElement)result).getUnit().getName());


        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        // Builds a finished sum, 3 + 3 = 6 in mm, before the last backspace.
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));

        // Backspace on a finished result is expected to leave the 6 mm value unchanged, still a
        // ValueElement and not a buffer.
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.backspace"));
        result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        double[] values = new double[]{6.0};
        ValueElement value = new ValueElement(values);
        value.setUnit(super.unitMillimeter);

        assertTrue(result instanceof ValueElement);
        assertTrue(value.equals(result, super.delta));
        assertEquals("mm", ((ValueElement)result).getUnit().getName());
    }

    /**
     * The edited buffer equals a buffer holding the same text, and not one with other text.
     */
    public void testEditBufferEquals() throws ActionNotFoundException, ExtensionInstantiationException {
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key1"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2"));
        // Typing 1 and then 2 gives "12", and backspace leaves "1".
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.backspace"));
        IElement result = super.controler.getResult();

        BufferElement expected = new BufferElement();
        expected.setBuffer(new StringBuffer("1"));
        assertEquals(expected, result);
        // Equal elements must also share a hash code, so both are checked.
        assertEquals(expected.hashCode(), result.hashCode());
        expected.setBuffer(new StringBuffer("12"));
        // The same expected element with different text must no longer be equal.
        assertFalse(expected.equals(result));
    }
}
