/*
 * Handles digit key 0: it starts a new buffer holding "0" or appends 0 to an existing buffer.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;

class Key0BufferEditor implements IBufferEditor
{
	private static final String STR_MNEMONIC = "0";
	
	public String getMnemonic()
	{
		return STR_MNEMONIC;
	}
	
	/**
	 * Edits a copy and stores it back through setBuffer. A buffer of exactly "0" is emptied first,
	 * so "0" stays "0" while "10" becomes "100".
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
		strBuffer.append('0');
		
		bufferImpl.setBuffer(strBuffer);
	}
	
	/**
	 * The constructor already holds "0", and this setBuffer call stores "0" again.
	 */
	public IBufferElement newBuffer()
	{
		BufferElementImpl bufferImpl = new BufferElementImpl();
		bufferImpl.setBuffer(new StringBuffer("0"));
		
		return bufferImpl;
	}
}
