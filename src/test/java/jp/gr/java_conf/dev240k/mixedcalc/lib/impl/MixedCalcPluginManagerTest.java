/*
 * Checks that loading all plugins registers the action extension point and that the first
 * extension under it carries the expected key0 entry, as judged by PluginValidator.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;
import jp.gr.java_conf.dev240k.util.loader.ExtensionPointWrapper;
import jp.gr.java_conf.dev240k.util.loader.ExtensionWrapper;
import jp.gr.java_conf.dev240k.util.loader.InvalidExtensionConfigurationException;
import jp.gr.java_conf.dev240k.util.loader.PluginExceptionListenerException;

/**
 * MixedCalcPluginManagerTest
 */
public class MixedCalcPluginManagerTest extends AbstractMixedCalcLibraryTestCase {

	private MixedCalcPluginManager pluginManager = new MixedCalcPluginManager();
	private PluginValidator validator = new PluginValidator();
	private static final String STR_EXTENSION_POINT_ACTION = "jp.gr.java_conf.dev240k.mixedcalc.lib.action";
	
	public void testLoadAllPlugin() throws PluginExceptionListenerException, InvalidExtensionConfigurationException,
			ExtensionInstantiationException {
		// This must run before getExtensionPoint. When no extension registry is available, it
		// loads the plugins visible to the library's own class loader.
		pluginManager.loadAllPlugin();
		
		ExtensionPointWrapper extPoint = pluginManager.getExtensionPoint(STR_EXTENSION_POINT_ACTION);
		
		// Index 0 requires at least one extension; an empty array throws an exception instead of
		// failing an assertion.
		ExtensionWrapper ext = extPoint.getExtensions()[0];
		assertTrue(validator.assertLocalExtensions(ext));
	}
}
