package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import java.util.Iterator;
import java.util.List;

public final class ElementUtil {

	private ElementUtil() {}

	/**
	 * This returns a clone whose values are each multiplied by factor. The source element is read
	 * but not changed.
	 */
	public static ValueElement multiply(final ValueElement element, double factor) {
		ValueElement newElem = (ValueElement) element.clone();
		List buf = newElem.getValueList();
		// The clone's list is cleared before refilling, because the loop reads the source list,
		// and the values would be appended twice otherwise.
		buf.clear();
		
		for (Iterator itr = element.getValueList().iterator(); itr.hasNext(); ) {
			double value = ((Double) itr.next()).doubleValue();
			buf.add(new Double(factor * value));
		}

		return newElem;
	}
}
