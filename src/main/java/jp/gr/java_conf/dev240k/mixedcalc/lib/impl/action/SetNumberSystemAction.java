/*
 * Applies a stored number-system code either to a finished value or to the buffer being typed. A
 * caller sets the code with setNumberSystem before the action runs. operateElement returns a clone
 * that carries the code and leaves the input element unchanged. editBuffer changes the given
 * buffer in place, and newBuffer creates a "0" buffer that already has the code.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.NumberSystem;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

public class SetNumberSystemAction extends AbstractMonadicOperator
implements IBufferEditor {
	private static final String STR_MNEMONIC = "numSys";
	/**
	 * Decimal unless setNumberSystem is called; the value is not range checked here.
	 */
	private int numberSystem = NumberSystem.FLOAT;

	// implements IExtension
	public String getMnemonic() { return STR_MNEMONIC; }

	public int getNumberSystem() { return this.numberSystem; }
	public void setNumberSystem(int numberSystem) {
		this.numberSystem = numberSystem;
	}
	
	// returns a copy of the element with the number system applied
	public IValueElement operateElement(IValueElement e) {
		if (!(e instanceof ValueElement)) {
			throw new IllegalArgumentException();
		}
		
		// Cloning keeps the values and unit of the input, so the returned copy differs only in its
		// number system.
		ValueElement element = (ValueElement)((ValueElement)e).clone();
		element.setNumberSystem(this.numberSystem);
		return element;
	}

	// implements IBufferEditor
	public void editBuffer(IBufferElement buffer) {
		if (!(buffer instanceof BufferElement)) {
			throw new IllegalArgumentException();
		}
		
		BufferElement bufferImpl = (BufferElement)buffer;
		// Nothing is copied here: the buffer passed in is itself modified.
		bufferImpl.setNumberSystem(this.numberSystem);
	}

	// implements IBufferEditor
	public IBufferElement newBuffer() {
		BufferElement bufferImpl = new BufferElement();
		bufferImpl.setBuffer(new StringBuffer("0"));
		bufferImpl.setNumberSystem(this.numberSystem);
		return bufferImpl;
	}
}
