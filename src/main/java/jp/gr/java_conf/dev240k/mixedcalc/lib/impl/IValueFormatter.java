/*
 * Contract for rendering a ValueElement as its display text.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

public interface IValueFormatter {
	
	String format(ValueElement element);
}
