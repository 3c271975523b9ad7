/*
 * Listener that prints the calculator's last value to standard output on each modify callback.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElementModifyListener;

class ElementModifyListenerImpl implements IElementModifyListener
{
	/**
	 * Prints "null" for a missing element, the raw text for a buffer, and the double's decimal
	 * form for a value. Any other element type prints a fixed marker. For example, value 3 prints
	 * "3.0", while buffer "3" prints "3".
	 */
	private void printElement(IElement element)
	{
		String str;
		if (element == null) str = "null";
		else if (element instanceof BufferElementImpl)
		{
			str = ((BufferElementImpl) element).getBuffer().toString();
		}
		else if (element instanceof ValueElementImpl)
		{
			str = Double.toString(((ValueElementImpl) element).getValue());
		}
		else str = "Unexpected Element!";
		
		System.out.println(str);
	}
	
	public void modifyElement(Calculator calculator)
	{
		IElement last = calculator.getLastValue();
		printElement(last);
	}
}
