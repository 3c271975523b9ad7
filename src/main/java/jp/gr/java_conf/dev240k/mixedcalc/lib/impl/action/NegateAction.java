/*
 * Changes the sign of a value in two ways. A finished value is scaled by -1. A number still being
 * typed is handled as text, and only its last comma-separated component has its sign toggled.
 * newBuffer starts a fresh entry as "0".
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ElementUtil;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

/**
 * Mixed Calculator library<BR>
 * <BR>
 * 値および入力状態の正負を反転する機能を提供する。<BR>
 */
public class NegateAction extends AbstractMonadicOperator implements IBufferEditor {
    /** 識別子 */
    private final static String STR_MNEMONIC = "+/-";
    
    /* (非 Javadoc)
     * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IOperator#getMnemonic()
     */
    public String getMnemonic() {
	return STR_MNEMONIC;
    }
    
    /* (非 Javadoc)
     * @see jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.AbstractMonadicOperator#operateElement(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)
     */
    public IValueElement operateElement(IValueElement e) {
	// Only the concrete ValueElement can be scaled by ElementUtil.multiply, so any other
	// IValueElement is rejected.
	if (!(e instanceof ValueElement)) {
	    throw new IllegalArgumentException();
	}
	// Negation reuses the same scaling helper that applies unit rates in multiplication, with a
	// factor of -1.
	return ElementUtil.multiply((ValueElement)e, -1);
    }

    /* (非 Javadoc)
     * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)
     */
    public void editBuffer(IBufferElement buffer) {
	// The buffer is edited as text through BufferElement, so other buffer types are refused.
	if (!(buffer instanceof BufferElement)) {
	    throw new IllegalArgumentException();
	}
	BufferElement bufferImpl = (BufferElement)buffer;
	
	// 末尾の空要素も残し、最後の要素だけを反転する
	String[] strs = bufferImpl.getBuffer().toString().split(",", -1);
	
	// Each component before the last is copied back with its comma, so earlier components keep
	// their signs.
	StringBuffer strNew = new StringBuffer();
	for (int i = 0; i < strs.length - 1; i++) {
	    strNew.append(strs[i]);
	    strNew.append(',');
	}
	String strLast = strs[strs.length - 1];
	// First try to remove one minus sign after optional leading spaces, keeping the spaces: " -3"
	// becomes " 3".
	String str = strLast.replaceFirst("^(\\s*)-(.*)", "$1$2");
	// An unchanged length means no minus was removed, so a minus is inserted after the leading
	// spaces instead. An empty last component, as after "2,", becomes "-", giving "2,-".
	if (str.length() == strLast.length()) {
	    str = strLast.replaceFirst("^(\\s*)(\\S*)", "$1-$2");
	}
	strNew.append(str);
	bufferImpl.setBuffer(strNew);
    }

    /* (非 Javadoc)
     * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#newBuffer()
     */
    public IBufferElement newBuffer() {
	BufferElement bufferImpl = new BufferElement();
	// Negating this fresh buffer gives "-0" by the rules in editBuffer.
	bufferImpl.setBuffer(new StringBuffer("0"));
	return bufferImpl;
    }

}
