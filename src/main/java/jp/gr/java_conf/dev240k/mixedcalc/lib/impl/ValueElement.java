/*
 * Holds a calculator value as a list of Double components, with an optional unit and a
 * number-system code. equals(Object, double) compares the units and each component within a
 * tolerance, and equals(Object) calls it with a zero tolerance. hashCode and clone walk the same
 * list. Components are read back with casts to Double, so the list must hold only Double objects.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;

public class ValueElement implements IValueElement, Cloneable {
    
    private static final String STR_NO_VALUE = "(no value)";
    
    /**
     * Package-visible list of boxed Double components. getValueList recreates it when it is null,
     * while toString, hashCode and clone read the field directly.
     */
    List valueList = new ArrayList();
    
    private int numberSystem = NumberSystem.FLOAT;

    private Unit unit;

    public ValueElement() {
        super();
    }

    /**
     * Boxes each element of vals in order, so {0.1, 0.2} becomes the list [0.1, 0.2].
     */
    public ValueElement(double[] vals) {
        super();
        List valList = new ArrayList();
        for (int i = 0; i < vals.length; i++) {
            valList.add(new Double(vals[i]));
        }
        this.setValueList(valList);
    }

    public List getValueList() {
        if (valueList == null) {
            valueList = new ArrayList();
        }
        return valueList;
    }

    /**
     * Stores the given list reference without copying it, so later changes to the caller's list
     * show up in this element.
     */
    public void setValueList(List valueList) {
        this.valueList = valueList;
    }

    public int getNumberSystem() {
        return numberSystem;
    }

    public void setNumberSystem(int numberSystem) {
        this.numberSystem = numberSystem;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    /**
     * Joins the components with single spaces inside parentheses, then adds a space and the unit's
     * sign when a unit is set; for example, [1.0, 2.5] with no unit gives "(1.0 2.5)".
     */
    public String toString() {
        if (valueList.isEmpty()) {
            return STR_NO_VALUE;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        for (Iterator it=valueList.iterator(); it.hasNext();) {
            buffer.append(it.next().toString());
            buffer.append(" ");
        }
        // Drops the space written after the last component; the list is non-empty here, so that
        // space exists.
        buffer.deleteCharAt(buffer.length()-1);
        buffer.append(")");
        if (unit != null) {
            buffer.append(" ");
            buffer.append(unit.getSign());
        }
        return buffer.toString();
    }

    /**
     * The tolerance is relative: each pair may differ by at most delta times the larger magnitude.
     * With delta 0.001, 100 and 100.05 match because 0.05 ≤ 100.05 × 0.001 = 0.10005. Units are
     * compared by reference with !=, and the number system is not compared at all.
     */
    public boolean equals(Object obj, double delta) {
        // クラス同士の対応チェック
        if (!(obj instanceof ValueElement)) {
            return false;
        }
        // 単位は完全一致
        if (this.unit != ((ValueElement)obj).getUnit()) {
            return false;
        }
        // 指定deltaを超える差がないかチェック 
        List listObj = ((ValueElement)obj).getValueList();
        List listThis = this.valueList;
        // Two null lists count as equal; a null on only one side, or a difference in size, is a
        // mismatch.
        if (listObj == null && listThis == null) {
            return true;
        }
        if (listObj == null) {
            return false;
        }
        if (listThis == null) {
            return false;
        }
        if (listObj.size() != listThis.size()) {
            return false;
        }
        Iterator itObj = listObj.iterator();
        Iterator itThis = listThis.iterator();
        while (itThis.hasNext()) {
            Double dThis = (Double) itThis.next();
            Double dObj = (Double) itObj.next();
            // Exact equality is tested first so that equal infinities pass; any other infinite or
            // NaN component differs, because the tolerance test below cannot tell it apart.
            if (dThis.equals(dObj)) {
                continue;
            }
            if (dThis.isInfinite() || dThis.isNaN() || dObj.isInfinite() || dObj.isNaN()) {
                return false;
            }
            double dDelta;
            // Scales delta by the larger absolute value of the pair. With delta 0 the allowed gap
            // is 0, so equals(Object) needs an exact numeric match, though -0.0 and 0.0 still pass
            // because their difference is 0.
            if (Math.abs(dThis.doubleValue()) < Math.abs(dObj.doubleValue())) {
                dDelta = Math.abs(dObj.doubleValue()) * delta;
            } else {
                dDelta = Math.abs(dThis.doubleValue()) * delta;
            }
            if (dDelta < Math.abs(dThis.doubleValue() - dObj.doubleValue())) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object obj) {
        return equals(obj, 0.0);
    }

    /**
     * Hash uses only the list values; unit and number system are left out, and -0.0 is hashed as
     * 0.0, which keeps it consistent with equals.
     */
    public int hashCode() {
        int hash = 1;
        for (Iterator it=valueList.iterator(); it.hasNext();) {
            hash = 31 * hash + new Double(((Double)it.next()).doubleValue() + 0.0).hashCode();
        }
        return hash;
    }

    /**
     * The number system is copied along with the values.
     */
    public Object clone() {
        ValueElement ret = new ValueElement();
        List valList = new ArrayList();
        for (Iterator it=valueList.iterator(); it.hasNext();) {
            // Copies each component into a new list, so adding or removing components on the clone
            // leaves this element's list unchanged.
            valList.add(new Double(((Double)it.next()).doubleValue()));
        }
        ret.setValueList(valList);
        ret.setUnit(this.unit); // unit は使いまわし
        ret.setNumberSystem(this.numberSystem);
        return ret;
    }
}
