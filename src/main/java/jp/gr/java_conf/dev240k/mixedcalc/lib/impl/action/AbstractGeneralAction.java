/*
 * Base for general actions; it adds only AbstractAction's controller reference to IGeneralAction.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IGeneralAction;

public abstract class AbstractGeneralAction extends AbstractAction
		implements IGeneralAction {

}
