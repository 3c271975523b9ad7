/*
 * Declares an action that either creates a new buffer element or edits an existing buffer element.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;

public interface IBufferEditor extends IAction
{
	IBufferElement newBuffer();
	void editBuffer(IBufferElement target);
}
