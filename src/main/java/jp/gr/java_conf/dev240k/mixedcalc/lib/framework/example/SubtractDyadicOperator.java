/*
 * Provides the "-" two-operand operator. operateTwoElements subtracts the value of the second
 * ValueElementImpl from the value of the first and returns the difference in a new element. Any
 * other operand type is rejected.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IDyadicOperator;

/**
 * 二項演算（-）
 */
class SubtractDyadicOperator implements IDyadicOperator {

	/** ニーモニック（表示上の文字列の1つ） */
	private static final String STR_MNEMONIC = "-";

	/* (非 Javadoc)
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IDyadicOperator#getMnemonic()
	 */
	public String getMnemonic() {
		return STR_MNEMONIC;
	}

	/* (非 Javadoc)
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IDyadicOperator#operateTwoElements(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement, jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IValueElement)
	 */
	public IValueElement operateTwoElements(IValueElement e1, IValueElement e2) {

		// 生成したインスタンス
		ValueElementImpl result = new ValueElementImpl();
		
		// Both operands must be ValueElementImpl, and null fails this check too. If the check
		// fails, the result created above is discarded and an IllegalArgumentException is thrown.
		if (e1 instanceof ValueElementImpl && e2 instanceof ValueElementImpl ){
			// 引数の双方がインスタンスと同一クラスであれば
			
			// 値の設定
			result.setValue(((ValueElementImpl)e1).getValue() - ((ValueElementImpl)e2).getValue() );
			
			// Operand order matters: e1 is 7 and e2 is 2 give 5, and the reverse gives -5.
			return result;
			
		}else{
			// 上記以外の場合はExceptionとする
			
			throw new IllegalArgumentException();
			
		}
	}



}
