/*
 * Tests the comma key through the controller. A leading comma gives an implicit zero first value,
 * comma-separated entries add element by element, and a repeated comma is not kept twice. The mm
 * unit is set before any input, and each step expects it on the result.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionNotFoundException;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;

/**
 * CommaBufferEditorなどスタック要素をコントロールするアクション自動テストクラス
 */
public class CommaBufferEditorTest extends AbstractActionTestCase {

    /**
     * コンマアクションにより値を編集するテスト
     */
    public void  testEditBuffer() throws ActionNotFoundException, ExtensionInstantiationException {
        //単位をmmに設定
        super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
        // Executed before any digit, so the buffer started by the comma already carries mm.
        super.controler.execute(super.unitConvertAction);

        //コンマ 3
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
        // CommaBufferEditor.newBuffer starts the text as "0, ", and key3 appends the 3.
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        IElement result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        assertTrue(result instanceof BufferElement);
        assertEquals("0, 3", ((BufferElement)result).getBuffer().toString());
        assertEquals("mm", ((BufferElement)result).getUnit().getName());

        //[+] 3 コンマ 3 [+]
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        // The first add takes (0, 3) as the left operand, and the second ends the sum with the new
        // (3, 3), giving (0 + 3, 3 + 3) = (3, 6).
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));

        result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        assertTrue(result instanceof ValueElement);
        // getValueList holds one Double for each comma-separated part, in input order.
        List list = ((ValueElement)result).getValueList();
        assertEquals(3.0, ((Double)list.get(0)).doubleValue(), super.delta);
        assertEquals(6.0, ((Double)list.get(1)).doubleValue(), super.delta);
        assertEquals("mm", ((ValueElement)result).getUnit().getName());

        //3 コンマ [+]
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
        // The buffer "3, " ends in a separator; the expected (6, 6) matches (3 + 3, 6 + 0) against
        // the earlier (3, 6), as though the empty last part adds nothing.
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add"));
        result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        assertTrue(result instanceof ValueElement);
        list = ((ValueElement)result).getValueList();
        assertEquals(6.0, ((Double)list.get(0)).doubleValue(), super.delta);
        assertEquals(6.0, ((Double)list.get(1)).doubleValue(), super.delta);
        assertEquals("mm", ((ValueElement)result).getUnit().getName());
    }


    /**
     * コンマの重複入力を検証するテスト
     */
    public void  testEditBufferValidation() throws ActionNotFoundException, ExtensionInstantiationException {
        //単位をmmに設定
        super.unitConvertAction.setUnitConvertTo(super.unitMillimeter);
        super.controler.execute(super.unitConvertAction);

        //コンマ コンマ 3 （バリデーション）
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma"));
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma")); //重複あり
        // The second comma is expected to leave no extra separator, so after key3 the text is the
        // same "0, 3" as with one comma.
        super.controler.execute(super.manager.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3"));
        IElement result = super.controler.getResult();
        LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());

        assertTrue(result instanceof BufferElement);
        assertEquals("0, 3", ((BufferElement)result).getBuffer().toString());
        // Dropping the duplicate is also expected to keep the mm unit.
        assertEquals("mm", ((BufferElement)result).getUnit().getName());
    }
}
