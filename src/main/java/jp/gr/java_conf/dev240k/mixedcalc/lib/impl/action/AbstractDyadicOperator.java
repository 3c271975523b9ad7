/*
 * Base for two-operand operators, with a shared rule for picking the result unit.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IDyadicOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;

public abstract class AbstractDyadicOperator extends AbstractAction
		implements IDyadicOperator {

    /**
     * 演算に用いる単位を二つの単位から選ぶ処理。
     * 現状では、単位のある方(両方ある場合は一つ目)の単位を返す。
     * 
     * @param unit1
     * @param unit2
     * @return 選んだ単位
     */
    protected Unit chooseAppropriateUnit(Unit unit1, Unit unit2) {
        // Prefers whichever unit is non-null, and the first when both are set: (null, u2) gives
        // u2, (u1, u2) gives u1, and two nulls give null.
        if (unit1 == null) {
            return unit2;
        }
        if (unit2 == null) {
            return unit1;
        }
        return unit1;
    }

}
