/*
 * Owns one Calculator, created and initialized in the constructor with an InitialElementFactory,
 * and forwards listener registration, properties, the last value, the pending operator and action
 * execution to it. It also carries a plugin manager and a unit manager, which stay null until a
 * caller sets them. ActionManager passes this object to each action that has a
 * setCalculatorControler method.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.Calculator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElementModifyListener;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IAction;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IDyadicOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.IUnitManager;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class CalculatorControler {
	private Calculator calculator;

	/**
	 * Null until setMixedCalcPluginManager is called; nothing in this class sets it.
	 */
	private MixedCalcPluginManager mixedCalcPluginManager;
	/**
	 * Null until setUnitManager is called.
	 */
	private IUnitManager unitManager;

	public CalculatorControler(){
		this.initialize();
	}

	private void initialize(){
		if(LoggerUtil.isDebugEnabled(this.getClass())){
			LoggerUtil.debug(this.getClass(), "initialize.");
		}

		// A new Calculator is built each time initialize runs, so listeners and properties set on
		// an earlier one would not carry over.
		this.calculator = new Calculator();
		this.calculator.setInitialElementFactory(new InitialElementFactory());
		this.calculator.initializeCalculator();
	}

	public void setMixedCalcPluginManager(MixedCalcPluginManager manager){
		this.mixedCalcPluginManager = manager;
	}

	public MixedCalcPluginManager getMixedCalcPluginManager(){
		return this.mixedCalcPluginManager;
	}

	public void setUnitManager(IUnitManager manager){
		this.unitManager = manager;
	}

	public IUnitManager getUnitManager(){
		return this.unitManager;
	}

	public void addElementModifyListener(IElementModifyListener listener){
		this.calculator.addElementModifyListener(listener);
	}

	public Object getProperty(String key){
		return this.calculator.getProperty(key);
	}

	public void setProperty(String key, Object property){
		this.calculator.setProperty(key, property);
	}

	public void invokeModifyListener(){
		this.calculator.invokeModifyListener();
	}

	/**
	 * Returns whatever the calculator reports as its last value; no copy is made here.
	 */
	public IElement getResult(){
		return this.calculator.getLastValue();
	}

	public IDyadicOperator getOperator(){
		return this.calculator.getOperator();
	}

	/**
	 *
	 * CalculatorオブジェクトのexecuteAction()メソッドを呼びだします。
	 */
	public void execute(IAction action){
		this.calculator.executeAction(action);
	}

}
