/*
 * Base for one-operand operators; it adds only AbstractAction's controller reference to
 * IMonadicOperator.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IMonadicOperator;

public abstract class AbstractMonadicOperator extends AbstractAction
		implements IMonadicOperator {

}
