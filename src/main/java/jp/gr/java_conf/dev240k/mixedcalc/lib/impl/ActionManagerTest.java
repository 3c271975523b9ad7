package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.AddDyadicOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.ClearAllAction;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.InvertMonadicOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.Key0BufferEditor;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.PiConstantOperator;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;
import jp.gr.java_conf.dev240k.util.loader.PluginExceptionListenerException;

/**
 * Needs the real plugin set loaded, because the action ids below must be declared by the plugins
 * on the class path.
 */
public class ActionManagerTest extends AbstractMixedCalcLibraryTestCase {
	public void testGetAction()
	throws PluginExceptionListenerException, ActionNotFoundException, ExtensionInstantiationException {
		// Plugins must be loaded before the ActionManager is built, since its constructor reads
		// the extension point only once.
		MixedCalcPluginManager mcpm = new MixedCalcPluginManager();
		mcpm.loadAllPlugin();

		CalculatorControler control = new CalculatorControler();
		ActionManager testInstance = new ActionManager(mcpm, control);

		Key0BufferEditor key0;
		key0 = (Key0BufferEditor) testInstance.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key0");
		// assertEquals falls back to equals, which for CalculatorControler is identity, so this
		// checks that the same controler instance was injected through the reflective setter.
		assertEquals(control, key0.getCalculatorControler());

		AddDyadicOperator add;
		add = (AddDyadicOperator) testInstance.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.add");
		assertEquals(control, add.getCalculatorControler());

		PiConstantOperator pi;
		pi = (PiConstantOperator) testInstance.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.pi");
		assertEquals(control, pi.getCalculatorControler());

		InvertMonadicOperator invert;
		invert = (InvertMonadicOperator) testInstance.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.invert");
		assertEquals(control, invert.getCalculatorControler());

		ClearAllAction clearAll;
		clearAll = (ClearAllAction) testInstance.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.clearAll");
		assertEquals(control, clearAll.getCalculatorControler());

	}

}
