/*
 * Supplies the starting element for the calculator: a fresh BufferElement whose buffer holds the
 * text "0", handed out through the IInitialElementFactory contract.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IInitialElementFactory;

/**
 * Factory of default elements.
 */
public class InitialElementFactory implements IInitialElementFactory {

	public IElement newInitialElement() {
		BufferElement newElem = new BufferElement();
		newElem.setBuffer(new StringBuffer("0"));

		return newElem;
	}
}
