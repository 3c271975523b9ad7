/*
 * Holds the text being typed, its number-system code and an optional unit. Text and code change
 * only when the shared buffer parser accepts them together, so starting from "0" under FLOAT the
 * stored pair always parses. toValueElement parses the text on demand and attaches the unit.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;

public class BufferElement implements IBufferElement {
	private static final String STR_INITIAL = "0";

	private StringBuffer buffer = new StringBuffer(BufferElement.STR_INITIAL);
	private int numberSystem = NumberSystem.FLOAT;
	private Unit unit;

	private IBufferParser getBufferParser(){
		return BufferParserFactory.getParser();
	}

	public StringBuffer getBuffer() {
		// Returns a copy, so changes made by the caller cannot bypass the validation in setBuffer.
		return new StringBuffer(buffer);
	}

	public void setBuffer(StringBuffer buffer) {
		this.setBuffer(buffer, this.numberSystem);
	}

	/**
	 * Text rejected for the given system is silently ignored: no exception is thrown, and the old
	 * text and system are kept. Accepted text is copied before it is stored.
	 */
	public void setBuffer(StringBuffer buffer, int numSys) {
		IBufferParser parser = this.getBufferParser();

		if(parser.validateBuffer(buffer, numSys)){
			this.buffer = new StringBuffer(buffer);
			this.numberSystem = numSys;
			return;
		}
	}

	/* (非 Javadoc)
	 *
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement#getNumberSystem()
	 */
	public int getNumberSystem() {
		return this.numberSystem;
	}

	public void setNumberSystem(int numSys) {
		IBufferParser parser = this.getBufferParser();

		// The switch happens only if the current text also parses in the new system. Example:
		// "101" can switch to BINARY, but "1.5" cannot, because Integer.parseInt rejects it.
		if(parser.validateBuffer(this.buffer, numSys)){
			this.numberSystem = numSys;
			return;
		}
	}

	/* (非 Javadoc)
	 *
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement#getUnit()
	 */
	public Unit getUnit() {
		return this.unit;
	}

	/* (非 Javadoc)
	 *
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement#setUnit(jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit)
	 */
	public void setUnit(Unit unit) {
		this.unit = unit;
	}

	/* (非 Javadoc)
	 *
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement#toValueElement()
	 */
	public IValueElement toValueElement() {
		IBufferParser parser = this.getBufferParser();

		// The stored text passed validateBuffer with the same shared parser and system, so this
		// parse is expected to give an element.
		ValueElement element = parser.parseBuffer(this.buffer, this.numberSystem);

		element.setUnit(this.unit);

		return element;
	}

	public String toString(){
		StringBuffer buffer = new StringBuffer();

		buffer.append(this.buffer.toString());
		if(this.unit != null){
			buffer.append(" ").append(this.unit.getSign());
		}

		return buffer.toString();
	}

	public boolean equals(Object obj){
		if(!(obj instanceof BufferElement)){
			return false;
		}

		// Units are compared by reference, not with equals. The number system is not compared, so
		// "10" in BINARY equals "10" in FLOAT.
		if(this.unit != ((BufferElement) obj).getUnit()){
			return false;
		}

		if(!this.buffer.toString().equals(((BufferElement) obj).getBuffer().toString())){
			return false;
		}

		return true;
	}

	public int hashCode(){
		// Only the buffer text is hashed; this is consistent with equals, because equal elements
		// have equal buffer texts.
		return this.buffer.toString().hashCode();
	}
}
