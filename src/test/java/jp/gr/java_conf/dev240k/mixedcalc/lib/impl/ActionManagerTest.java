/*
 * Loads all plugins, builds an ActionManager over them and checks getAction in three ways. Five
 * known ids must return objects of the expected classes with the test's controler passed in. Every
 * id declared on the action extension point must return an object whose class name equals its
 * class attribute. An unknown id must throw ActionNotFoundException.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.AddDyadicOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.ClearAllAction;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.InvertMonadicOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.Key0BufferEditor;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.PiConstantOperator;
import jp.gr.java_conf.dev240k.util.loader.ConfigurationElementWrapper;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;
import jp.gr.java_conf.dev240k.util.loader.ExtensionWrapper;
import jp.gr.java_conf.dev240k.util.loader.InvalidExtensionConfigurationException;
import jp.gr.java_conf.dev240k.util.loader.PluginExceptionListenerException;

public class ActionManagerTest extends AbstractMixedCalcLibraryTestCase {
	public void testGetAction()
	throws PluginExceptionListenerException, ActionNotFoundException, ExtensionInstantiationException {
		MixedCalcPluginManager mcpm = new MixedCalcPluginManager();
		// Plugins are loaded before the manager is built, because ActionManager reads the
		// extension point only in its constructor.
		mcpm.loadAllPlugin();

		CalculatorControler control = new CalculatorControler();
		ActionManager testInstance = new ActionManager(mcpm, control);

		Key0BufferEditor key0;
		// The cast also checks the class; a different class would fail with ClassCastException.
		key0 = (Key0BufferEditor) testInstance.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.key0");
		// Passes only if the reflective setCalculatorControler call in getAction reached this
		// action.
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

	/**
	 * Every id that plugin.xml declares gives an action of its declared class; an unknown id is
	 * reported.
	 */
	public void testGetActionOfEveryDeclaredId()
	throws PluginExceptionListenerException, InvalidExtensionConfigurationException,
			ActionNotFoundException, ExtensionInstantiationException {
		MixedCalcPluginManager mcpm = new MixedCalcPluginManager();
		mcpm.loadAllPlugin();
		ActionManager testInstance = new ActionManager(mcpm, new CalculatorControler());

		// Reads the same extension point the manager read, so each id checked here was offered to
		// the manager's map.
		ExtensionWrapper[] extensions =
			mcpm.getExtensionPoint(ActionManager.STR_EXTENSION_POINT_ID).getExtensions();
		for(int i=0; i<extensions.length; i++){
			ConfigurationElementWrapper[] configs = extensions[i].getConfigurationElements();
			for(int j=0; j<configs.length; j++){
				// The class attribute must be the binary class name exactly, because it is
				// compared as a string with getClass().getName().
				assertEquals(configs[j].getAttribute(ActionManager.STR_TAG_CLASS),
					testInstance.getAction(configs[j].getAttribute(ActionManager.STR_TAG_ID)).getClass().getName());
			}
		}

		try {
			// No declared element has this id, so getAction must throw before creating anything.
			testInstance.getAction("jp.gr.java_conf.dev240k.mixedcalc.lib.action.unknown");
			fail();
		} catch (ActionNotFoundException e) {
			// expected
		}
	}

}
