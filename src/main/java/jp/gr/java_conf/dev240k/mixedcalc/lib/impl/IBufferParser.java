package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

/**
 * Parser interface for BufferElement.
 */
public interface IBufferParser {

	/**
	 * Parse the buffer into a ValueElement.
	 * 
	 * @param buffer
	 *            valid String which can be parsed in a Number System
	 * @param numSys
	 *            NumberSystem
	 * @see NumberSystem
	 * @return ValueElement
	 */
	ValueElement parseBuffer(StringBuffer buffer, int numSys);

	/**
	 * Validate the buffer.
	 * 
	 * @param buffer
	 *            StringBuffer
	 * @param numSys
	 *            NumberSystem
	 * 
	 * @return true if buffer is valid
	 */
	boolean validateBuffer(StringBuffer buffer, int numSys);

}
