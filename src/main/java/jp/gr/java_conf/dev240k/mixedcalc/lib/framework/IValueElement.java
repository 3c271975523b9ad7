package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

/**
 * IValueElement は値を表すセルの、タイプチェックの簡略化の為に設けます。<br>
 * <br>
 * メソッドを追加せずに IElement のインターフェースクラスとしてのみ使用されています。<br>
 *
 */
public interface IValueElement extends IElement {

}
