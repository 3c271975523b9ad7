/*
 * Test helper that checks loaded plugin configuration. assertLocalExtensions scans an extension's
 * configuration elements for the key0 id and passes the match to assertPluginKey0. That method
 * checks the element's name and category attributes and that its class attribute instantiates
 * Key0BufferEditor.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.Key0BufferEditor;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ConfigurationElementWrapper;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;
import jp.gr.java_conf.dev240k.util.loader.ExtensionWrapper;
import jp.gr.java_conf.dev240k.util.loader.InvalidExtensionConfigurationException;

import junit.framework.TestCase;

/**
 * Validator for the plugins loaded in MixedCalcPluginManagerTest.
 */
class PluginValidator extends AbstractMixedCalcLibraryTestCase {
	
	private final static String STR_PLUGIN_KEY0 = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key0";
	
	boolean assertPluginKey0(ConfigurationElementWrapper config) throws InvalidExtensionConfigurationException,
			ExtensionInstantiationException {
		// Index 0 of a fresh Throwable's stack trace is the current method, so the log line names
		// the method being run.
		String mtdName = new Throwable().getStackTrace()[0].getMethodName();
		LoggerUtil.info(this.getClass(), "  --- DO " + this.getClass().getSimpleName() + "#" + mtdName + "()");
		
		TestCase.assertEquals("key 0", config.getAttribute("name"));
		TestCase.assertEquals("basic", config.getAttribute("category"));
		
		// This builds an instance from the "class" attribute, and the test compares that
		// instance's class name with Key0BufferEditor's.
		Object elem = config.createExecutableExtension("class");
		TestCase.assertEquals(Key0BufferEditor.class.getCanonicalName(), elem.getClass().getCanonicalName());
		
		// A failed assertion above throws rather than returning false, so true means every check
		// passed.
		return true;
	}
	
	boolean assertLocalExtensions(ExtensionWrapper ext) throws InvalidExtensionConfigurationException,
			ExtensionInstantiationException {
		String mtdName = new Throwable().getStackTrace()[0].getMethodName();
		LoggerUtil.info(this.getClass(), "  --- DO " + this.getClass().getSimpleName() + "#" + mtdName + "()");
		
		// check key0
		ConfigurationElementWrapper[] kids = ext.getConfigurationElements();
		for (int i = 0; i < kids.length; i++) {
			// Only the first element whose id matches is checked.
			if (STR_PLUGIN_KEY0.equals(kids[i].getAttribute("id"))) {
				return assertPluginKey0(kids[i]);
			}
		}
		
		// Returning false when no element has the key0 id makes the caller's assertTrue fail.
		return false;
	}
}
