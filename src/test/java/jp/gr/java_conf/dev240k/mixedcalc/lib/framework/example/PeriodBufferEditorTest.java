/*
 * Tests PeriodBufferEditor end to end by sending key strings to SampleCalculatorControler.execute
 * and checking the buffer text that getResult returns. The three cases cover a leading point
 * opening "0.", a repeated point being ignored, and a point after an operator starting a new "0."
 * buffer. Each check first asserts that the result is a BufferElementImpl, then compares its text.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IElement;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

/**
 * {@link PeriodBufferEditor}のテスト
 */
public class PeriodBufferEditorTest 
extends AbstractMixedCalcLibraryTestCase {
	
	/** テスト対象の計算機クラス */
	private SampleCalculatorControler controler;
	
	
	public PeriodBufferEditorTest() {
		super();
		
		// The controller is built in the constructor, so the keys sent in a test add to whatever
		// state this instance already holds.
		this.controler = new SampleCalculatorControler();
	}
	
	/**
	 * {@link PeriodBufferEditor#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)}のテスト
	 */
	public void testEditBuffer(){
		LoggerUtil.info(this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + this.getName() + "()");
		
		// The point is expected to open a new buffer through newBuffer as "0.". "3" then appends
		// because "0." is not the exact "0", giving "0.3".
		this.controler.execute(".");
		this.controler.execute("3");
		
		// 値の取得
		IElement result = this.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		
		// 値のチェック
		assertTrue( result instanceof jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example.BufferElementImpl);
		// Reads the raw buffer text, not a parsed number, so "0.3" must match character for
		// character.
		assertEquals("0.3", ((jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example.BufferElementImpl)result).getBuffer().toString());
	}
	
	/**
	 * {@link PeriodBufferEditor#editBuffer(jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IBufferElement)}のテスト
	 * バッファ中にピリオドが含まれていた場合のテスト
	 */
	public void testEditBufferValidation(){
		LoggerUtil.info(this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + this.getName() + "()");
		
		this.controler.execute(".");
		this.controler.execute("3");
		// The second point finds '.' already in "0.3" and changes nothing, so "4" is appended to
		// give "0.34".
		this.controler.execute(".");
		this.controler.execute("4");
		
		// 値の取得
		IElement result = this.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		
		// 値のチェック
		assertTrue( result instanceof jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example.BufferElementImpl);
		assertEquals("0.34", ((jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example.BufferElementImpl)result).getBuffer().toString());
	}
	
	/**
	 * {@link PeriodBufferEditor#newBuffer()}のテスト
	 */
	public void testNewBuffer(){
		LoggerUtil.info(this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + this.getName() + "()");
		
		// After the "+" operator, the next point is expected to begin a new operand, so it goes
		// through newBuffer rather than editBuffer.
		this.controler.execute("+");
		this.controler.execute(".");
		
		// 値の取得
		IElement result = this.controler.getResult();
		LoggerUtil.debug(this.getClass(), "result: (" + result.getClass().toString() + ") " + result.toString());
		
		// 値のチェック
		assertTrue( result instanceof jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example.BufferElementImpl);
		// "0." is exactly what newBuffer stores, so this confirms that a new buffer was started
		// after the operator.
		assertEquals("0.", ((jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example.BufferElementImpl)result).getBuffer().toString());
	}
	

}
