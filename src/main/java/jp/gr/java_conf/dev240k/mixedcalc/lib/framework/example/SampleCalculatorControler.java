/*
 * Builds a Calculator with this package's element listener, initial-element factory and action
 * manager, then maps each input string to an action that the calculator runs. execute looks up the
 * action for the key string and hands it to the calculator. getResult reads back the calculator's
 * last value, and the tests expect this to be the buffer still being typed.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IAction;

/**
 * サンプル実装の計算機制御クラス
 */
class SampleCalculatorControler {
	
	/** 計算機（処理の本体） */
	private Calculator calculator;
	
	
	/** アクションマネージャのインスタンス */
	private ActionManagerImpl actionManager;
	
	/**
	 * Both fields are set here, so execute and getResult can be called as soon as construction
	 * ends.
	 */
	public SampleCalculatorControler() {
		this.initialize();
	}
	
	/**
	 * 初期化
	 */
	private void initialize(){
		// 計算機（処理の本体）の生成
		this.calculator = new Calculator();
		this.calculator.addElementModifyListener(new ElementModifyListenerImpl());
		this.calculator.setInitialElementFactory(new InitialElementFactoryImpl());
		
		// アクションマネージャのインスタンスの生成
		this.actionManager = new ActionManagerImpl();
	}
	
	/**
	 * 計算結果の取得
	 * 
	 * @return 計算結果（プレビュー用）
	 */
	public IElement getResult(){
		return this.calculator.getLastValue();
	}
	
	
	/**
	 * 指定された文字列を処理
	 * 
	 * @param strInput 入力された文字列
	 */
	public void execute(String strInput){
		// The lookup result goes straight to executeAction, so the way an unknown key string is
		// handled rests on these two calls.
		IAction action = this.actionManager.getAction(strInput);
		this.calculator.executeAction(action);
	}

}
