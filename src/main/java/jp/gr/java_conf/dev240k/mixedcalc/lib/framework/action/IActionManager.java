/*
 * Declares lookup of an action by mnemonic string; implementations may throw any checked
 * exception.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action;

public interface IActionManager
{
	public IAction getAction(String strMnemonic) throws Exception;
}
