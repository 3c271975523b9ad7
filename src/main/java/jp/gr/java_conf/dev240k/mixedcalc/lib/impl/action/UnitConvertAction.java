/*
 * Unit conversion action that works both as a monadic operator and as a buffer editor, sharing one
 * target unit held in unitConvertTo. On a finished value, operateElement asks a unit manager to
 * convert the numbers to the target unit. On a buffer still being typed, editBuffer only tags the
 * buffer with the target unit and leaves its digits unchanged. The target must be set through
 * setUnitConvertTo before the action is executed, and one instance keeps the last target across
 * executions.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.BufferElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.IUnitManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;

/**
 * 単位変換演算を実現するクラスです。<BR>
 */
public class UnitConvertAction extends AbstractMonadicOperator implements IBufferEditor {
	
	private static final String STR_MNEMONIC = "convert";
	
	// ユニットマネージャオブジェクト
	private IUnitManager unitManager = null;
	
	// 単位変換先
	private Unit unitConvertTo = null;

	
	/**
	 *  Constructor
	 *  
	 * @param unitManager
	 */
	public UnitConvertAction(IUnitManager unitManager) {
		this.unitManager = unitManager;
	}


	public String getMnemonic() {
		return STR_MNEMONIC; 
	}


	/**
	 * @return unitConvertTo
	 */
	public Unit getUnitConvertTo() {
		return unitConvertTo;
	}

	
	/**
	 * @param unitConvertTo セットする unitConvertTo
	 */
	public void setUnitConvertTo(Unit unitConvertTo) {
		this.unitConvertTo = unitConvertTo;
	}

	
	/**
	 * 引数eの値要素を変換先の単位に変換して返します。<BR>
	 * 
	 * @param e 単項演算用の引数となる値要素
	 * @return 単位変換後の値要素
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IMonadicOperator#operateElement(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)
	 */
	public IValueElement operateElement(IValueElement e) {
		
		if (!(e instanceof ValueElement)) {
			
			throw new IllegalArgumentException();
			
		}

		// Local copy, so the fallback lookup never overwrites the field; a manager passed to the
		// constructor always wins.
		IUnitManager unitManager = this.unitManager;

		if (unitManager == null) {
			
			// 自身に設定されていない場合は、制御オブジェクトから取得します。
			unitManager = super.getCalculatorControler().getUnitManager();
			
		}

		return unitManager.convertUnit((ValueElement)e, this.unitConvertTo);

	}

	
	/**
	 * 現在のバッファに変換先の単位を設定します。
	 * 
	 * @param buffer バッファ要素
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)
	 */
	public void editBuffer(IBufferElement buffer) {

		if (!(buffer instanceof BufferElement)) {

			throw new IllegalArgumentException();

		}

		BufferElement bufferImpl = (BufferElement)buffer;

		bufferImpl.setUnit(this.unitConvertTo);

	}


	/**
	 * バッファ "0" を返します。<BR>
	 *  
	 * @return buffer バッファ（新規オブジェクト）
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor#newBuffer()
	 */
	public IBufferElement newBuffer() {

		// Built directly because this class extends the monadic operator base, not the buffer
		// editor base; the text is "0" and no number system is passed.
		BufferElement bufferImpl = new BufferElement();

		bufferImpl.setBuffer(new StringBuffer("0"));

		return bufferImpl;
		
	}

}
