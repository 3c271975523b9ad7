/*
 * Supplies the starting element: a new value element holding zero, created fresh on every call.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IInitialElementFactory;

class InitialElementFactoryImpl implements IInitialElementFactory
{
	public IElement newInitialElement()
	{
		ValueElementImpl element = new ValueElementImpl();
		element.setValue(0D);
		return element;
	}
}
