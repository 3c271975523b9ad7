/*
 * Calls the sample launcher's main with an empty argument array as a manual UI run. It asserts
 * nothing, so it passes unless main throws.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;

/**
 * {@link SampleCalculatorLauncher}のテスト
 */
public class SampleCalculatorLauncherTestUI
extends AbstractMixedCalcLibraryTestCase {
	
	public SampleCalculatorLauncherTestUI() {
		super();
	}
	
	/**
	 * {@link SampleCalculatorLauncher#main(String[])}のテスト
	 */
	public void testMain(){
		SampleCalculatorLauncher.main(new String[0]);
	}

}
