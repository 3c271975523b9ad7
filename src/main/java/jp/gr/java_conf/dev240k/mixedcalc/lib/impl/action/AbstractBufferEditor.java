/*
 * Base for actions that edit the input buffer. newBufferElement reads the controller's current
 * operator and last result, so the controller must be set before it is called.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;

public abstract class AbstractBufferEditor extends AbstractAction
		implements IBufferEditor {

	/**
	 * 最後の計算結果から単位系と単位を継承して新しいバッファを返す処理。
	 * 各アクションで新しくバッファを作る際にはこのメソッドをコールして単位を継承させる。
	 * @return 新しいバッファ
	 */
	protected BufferElement newBufferElement() {
		BufferElement bufferImpl = new BufferElement();
		// 現在のオペレータが足し算系の場合には特別に単位系と単位を継承(Ｂ級)
		if (super.getCalculatorControler().getOperator() instanceof IAddTypeDyadicOperator) {
			// 最後に使われている値の単位系と単位を継承
			IElement element = super.getCalculatorControler().getResult();
			// When the result is not a ValueElement, null included, the new buffer keeps
			// BufferElement's own defaults.
			if (element instanceof ValueElement) {
				ValueElement lastValue = (ValueElement) element;
				bufferImpl.setNumberSystem(lastValue.getNumberSystem());
				bufferImpl.setUnit(lastValue.getUnit());
			}
		}
		return bufferImpl;
	}

}
