/*
 * Base for constant operators; it adds only AbstractAction's controller reference to
 * IConstantOperator.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IConstantOperator;

public abstract class AbstractConstantOperator extends AbstractAction
		implements IConstantOperator {

}
