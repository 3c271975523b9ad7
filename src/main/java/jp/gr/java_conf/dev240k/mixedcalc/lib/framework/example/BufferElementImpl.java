/*
 * Holds the text typed for a number, starting as "0", and converts it to a value element on
 * demand. setBuffer stores new text only when it parses as a double and keeps the previous text
 * otherwise. Equality and hashing both go by the text.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;

class BufferElementImpl implements IBufferElement
{
	private StringBuffer buffer;
	
	public BufferElementImpl()
	{
		buffer = new StringBuffer("0");
	}
	
	/**
	 * Returns a copy, so a caller's edits reach this element only when passed back through
	 * setBuffer.
	 */
	public StringBuffer getBuffer()
	{
		return new StringBuffer(buffer);
	}
	
	public void setBuffer(StringBuffer buffer)
	{
		// only contents that parse as a number are accepted
		if (validate(buffer)) this.buffer = buffer;
	}
	
	/**
	 * Valid means whatever Double.parseDouble accepts. For example, "12." passes, while "." alone
	 * throws and is rejected.
	 */
	private boolean validate(StringBuffer buffer)
	{
		try
		{
			Double.parseDouble(buffer.toString());
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
		return true;
	}
	
	public IValueElement toValueElement()
	{
		ValueElementImpl element = new ValueElementImpl();
		element.setValue(Double.parseDouble(buffer.toString()));
		return element;
	}
	
	public String toString()
	{
		return buffer.toString();
	}
	
	/**
	 * Equality and hashCode both compare the text, so "1.0" and "1" are unequal even though they
	 * parse to the same number.
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof BufferElementImpl)) return false;
		if (!buffer.toString().equals(((BufferElementImpl) obj).getBuffer().toString())) return false;
		return true;
	}
	
	public int hashCode()
	{
		return buffer.toString().hashCode();
	}
}
