package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

/**
 * 内部スタックに積み上げられるセルを定義します<br>
 * <br>
 * IElementのクラスは、IValueElement, IBufferElement, IDyadicOperator とします。<br>
 *
 * @see IValueElement
 * @see IBufferElement
 * @see Calculator#executeAction(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IAction)
 *
 */
public interface IElement {

}
