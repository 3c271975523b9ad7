package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

/**
 * 暫定的に入っている数値データのセルです。
 *
 */
public interface IBufferElement extends IElement {

	/**
	 * バッファの内容を IValueElement に変換し戻り値として返します。<br>
	 *
	 * @return IValueElement
	 *
	 * @see Calculator#executeAction(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IAction)
	 */
	public IValueElement toValueElement();
}
