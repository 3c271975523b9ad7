package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

/**
 * Supplies the element the stack is reset to.
 */
public interface IInitialElementFactory {

	/**
	 * 初期化された IElement を新しく生成し返します。<br>
	 * Calculator はスタックの初期化時にこのメソッドを呼び出します。<br>
	 * @return IElement
	 * @see Calculator
	 */
	public IElement newInitialElement();

}
