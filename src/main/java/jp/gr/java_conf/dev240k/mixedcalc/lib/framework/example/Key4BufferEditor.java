/*
 * Handles digit key 4: it starts a new buffer holding "4" or appends 4 to an existing buffer.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;

class Key4BufferEditor implements IBufferEditor
{
	private static final String STR_MNEMONIC = "4";
	
	public String getMnemonic()
	{
		return STR_MNEMONIC;
	}
	
	/**
	 * Edits a copy and stores it back through setBuffer. A lone "0" is emptied first, so "0"
	 * becomes "4" and "40" becomes "404".
	 */
	public void editBuffer(IBufferElement buffer)
	{
		StringBuffer strBuffer;
		if (!(buffer instanceof BufferElementImpl))
		{
			throw new IllegalArgumentException();
		}
		BufferElementImpl bufferImpl = (BufferElementImpl) buffer;
		
		strBuffer = bufferImpl.getBuffer();
		// a lone leading zero is replaced by the new digit
		if (strBuffer.toString().equals("0")) strBuffer = new StringBuffer("");
		strBuffer.append('4');
		
		bufferImpl.setBuffer(strBuffer);
	}
	
	/**
	 * Replaces the constructor's "0" with "4" in a fresh buffer element.
	 */
	public IBufferElement newBuffer()
	{
		BufferElementImpl bufferImpl = new BufferElementImpl();
		bufferImpl.setBuffer(new StringBuffer("4"));
		
		return bufferImpl;
	}
}
