/*
 * Applies the subclass's operateDouble to each component of a ValueElement and returns a new
 * element with the same number system.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.Iterator;
import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

public abstract class AbstractMonadicOperatorAdapter extends
        AbstractMonadicOperator {

    /**
     * 単項演算自身の処理
     * 
     * @param val
     * @return
     */
    protected abstract Double operateDouble(Double val);

    /**
     * 単項演算の処理を値要素に対して行う。
     * 
     * @param e 元の値要素
     * @return 演算を終えた要素
     */
    public IValueElement operateElement(IValueElement e) {
        if (!(e instanceof ValueElement)) {
            throw new IllegalArgumentException();
        }
        // リスト要素内のすべての値に適用する
        ValueElement element = new ValueElement();
        // The results go into a new ValueElement, so the input element is left unchanged; the unit
        // is not copied, and the result's unit stays null.
        List list = element.getValueList();
        for (Iterator it = ((ValueElement) e).getValueList().iterator(); it.hasNext();) {
            // operateDouble receives the boxed component, and its return value is stored as it is.
            list.add(this.operateDouble((Double) it.next()));
        }
        element.setValueList(list);
        element.setNumberSystem(((ValueElement) e).getNumberSystem());
        return element;
    }

}
