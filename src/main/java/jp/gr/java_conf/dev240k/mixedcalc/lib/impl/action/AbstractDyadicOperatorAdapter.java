/*
 * Turns a scalar operation into element operations. Subclasses supply operateTwoValues and
 * operateTwoElements; the helpers apply the scalar operation between a scalar and a list, pairwise
 * between two lists, or as a summed inner product. The public operateTwoElements checks that both
 * operands are ValueElement, delegates to the subclass overload, then overwrites the result's
 * number system with the value from getResultNumberSystem. A null list is treated as empty, and a
 * shorter list is padded with 0.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

public abstract class AbstractDyadicOperatorAdapter extends
        AbstractDyadicOperator {

    /**
     * 二つの値について演算の処理を行う。
     * 
     * @param val1
     * @param val2
     * @return
     */
    protected abstract double operateTwoValues(double val1, double val2);

    /**
     * 一つの値とリスト要素についてそれぞれ演算の処理を行う。
     * 
     * @param val1
     * @param listVal2
     * @return
     */
    protected List operateEachValue(double val1, List listVal2) {
        // A null list gives an empty result. Otherwise each component val2 gives val1 op val2; if
        // the operation subtracts, 10 and (1,2) give (9,8).
        List ret = new ArrayList();
        if (listVal2 == null) {
            return ret;
        }
        for (Iterator it = listVal2.iterator(); it.hasNext();) {
            double val2 = ((Double) it.next()).doubleValue();
            ret.add(new Double(operateTwoValues(val1, val2)));
        }
        return ret;
    }

    /**
     * リスト要素と一つの値についてそれぞれ演算の処理を行う。
     * 
     * @param listVal1
     * @param val2
     * @return
     */
    protected List operateEachValue(List listVal1, double val2) {
        // Mirror of the previous overload with the scalar as the right operand: (1,2) and 10 give
        // (1 op 10, 2 op 10).
        List ret = new ArrayList();
        if (listVal1 == null) {
            return ret;
        }
        for (Iterator it = listVal1.iterator(); it.hasNext();) {
            double val1 = ((Double) it.next()).doubleValue();
            ret.add(new Double(operateTwoValues(val1, val2)));
        }
        return ret;
    }

    /**
     * 二つのリスト要素について演算の処理を行う。
     * 二つのリスト要素の大きさは異なっていても動作する。
     * （座標要素の四則演算のような、対応する要素同士を計算するのに用いる）
     * 
     * @param listVal1
     * @param listVal2
     * @return
     */
    protected List operateEachValue(List listVal1, List listVal2) {
        List ret = new ArrayList();
        if ((listVal1 == null) && (listVal2 == null)) {
            return ret;
        }
        // The longer list drives the loop, and on equal sizes listVal1 counts as the longer one. A
        // null list is replaced by an empty one, so its side becomes all zeros.
        List listShorter;
        List listLonger;
        if (listVal1 == null) {
            listShorter = new ArrayList(); // 空のリスト
            listLonger = listVal2;
        } else if (listVal2 == null) {
            listShorter = new ArrayList(); // 空のリスト
            listLonger = listVal1;
        } else if (listVal1.size() < listVal2.size()) {
            listShorter = listVal1;
            listLonger = listVal2;
        } else {
            listShorter = listVal2;
            listLonger = listVal1;
        }
        // The operands keep their order when the lists are swapped, so (1)-(1,2) gives (0,-2).
        final boolean isSwapped = (listLonger != listVal1);
        Iterator itLonger = listLonger.iterator();
        Iterator itShorter = listShorter.iterator();
        // Missing components of the shorter list are filled with 0, so adding (1,2,3) and (4,5)
        // gives (5,7,3).
        while (itLonger.hasNext()) {
            double val1 = ((Double) itLonger.next()).doubleValue();
            double val2;
            if (itShorter.hasNext()) {
                val2 = ((Double) itShorter.next()).doubleValue();
            } else {
                val2 = 0;
            }
            ret.add(new Double(isSwapped ? operateTwoValues(val2, val1) : operateTwoValues(val1, val2)));
        }
        return ret;
    }

    /**
     * 二つのリスト要素について演算の処理を行う。そして結果を一つ（リスト）にして返す。
     * 二つのリスト要素の大きさは異なっていても動作する。
     * （ベクトルの内積のような、計算結果を一つにするのに用いる）
     * 
     * @param listVal1
     * @param listVal2
     * @return
     */
    protected List operateInnerProduct(List listVal1, List listVal2) {
        // Reduces both lists to a single component. Pairs are padded with 0 as in
        // operateEachValue, each pair goes through operateTwoValues, and the results are summed.
        // If the operation multiplies, (1,2,3) and (4,5) give (4 + 10 + 0) = (14).
        List ret = new ArrayList();
        if ((listVal1 == null) && (listVal2 == null)) {
            return ret;
        }
        List listShorter;
        List listLonger;
        if (listVal1 == null) {
            listShorter = new ArrayList(); // 空のリスト
            listLonger = listVal2;
        } else if (listVal2 == null) {
            listShorter = new ArrayList(); // 空のリスト
            listLonger = listVal1;
        } else if (listVal1.size() < listVal2.size()) {
            listShorter = listVal1;
            listLonger = listVal2;
        } else {
            listShorter = listVal2;
            listLonger = listVal1;
        }
        Iterator itLonger = listLonger.iterator();
        Iterator itShorter = listShorter.iterator();
        double dRet = 0.0;
        while (itLonger.hasNext()) {
            double val1 = ((Double) itLonger.next()).doubleValue();
            double val2;
            if (itShorter.hasNext()) {
                val2 = ((Double) itShorter.next()).doubleValue();
            } else {
                val2 = 0;
            }
            // Unlike operateEachValue, this does not restore operand order, so when listVal2 is
            // longer its components arrive as the first argument.
            dRet += operateTwoValues(val1, val2);
        }
        ret.add(new Double(dRet));
        return ret;
    }

    /**
     * 演算結果の単位系を決定する(デフォルトの実装は一つ目の引数の単位系の値を返す)
     * 
     * @param numSys1
     * @param numSys2
     * @return
     */
    protected int getResultNumberSystem(int numSys1, int numSys2) {
        // The element overload below feeds this one, so overriding only this overload changes the
        // number system of every result from the public operateTwoElements.
        return numSys1;
    }

    /**
     * 演算結果の単位系を決定する(デフォルトの実装は二つの引数値から単位系の値を取り出して、上記メソッドに投げる)
     * 
     * @param e1
     * @param e2
     * @return
     */
    protected int getResultNumberSystem(ValueElement e1, ValueElement e2) {
        return this.getResultNumberSystem(
                e1.getNumberSystem(), e2.getNumberSystem());
    }

    /**
     * サブクラス側で実装する、二つの値要素について演算の処理を行う
     * 
     * @param e1
     * @param e2
     * @return
     */
    protected abstract ValueElement operateTwoElements(ValueElement e1,
            ValueElement e2);

    /**
     * 二つの値要素について演算の処理を行う。
     * 演算結果の単位系は、デフォルトの実装は一つ目の引数値の単位系となる。
     * 
     * @param e1
     * @param e2
     * @return
     */
    public IValueElement operateTwoElements(IValueElement e1, IValueElement e2) {
        // Both operands must be ValueElement instances; otherwise IllegalArgumentException is
        // thrown before any calculation.
        if (!(e1 instanceof ValueElement)) {
            throw new IllegalArgumentException();
        }
        if (!(e2 instanceof ValueElement)) {
            throw new IllegalArgumentException();
        }
        // The subclass must return a non-null result, and any number system it set is replaced
        // just below.
        ValueElement result = this.operateTwoElements((ValueElement)e1, (ValueElement)e2);
        int systemResult = this.getResultNumberSystem((ValueElement)e1, (ValueElement)e2);
        result.setNumberSystem(systemResult); // ここで単位系を設定する
        return result;
    }

}
