package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;

/**
 * Holds a finished value of the sample calculator as a double.
 */
class ValueElementImpl implements IValueElement
{
	/**
	 * Holds 0.0 until setValue is called.
	 */
	private double value;
	
	public double getValue()
	{
		return value;
	}
	
	public void setValue(double value)
	{
		this.value = value;
	}
}
