package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.util.loader.PluginExceptionListenerException;
import jp.gr.java_conf.dev240k.util.loader.PluginManager;
import jp.gr.java_conf.dev240k.util.loader.PluginManagerUtil;

/**
 * Manager for default pluginManager loading.
 */
public class MixedCalcPluginManager extends PluginManager {
	
	/**
	 * Plugins are loaded through the class loader that loaded this class.
	 */
	private void loadLocalPlugin() throws PluginExceptionListenerException {
		super.load(MixedCalcPluginManager.class.getClassLoader());
	}
	
	private void loadPlugins() {
		
	}
	
	/**
	 * Invoke when need to load all plugin, even if via plugin or not.
	 * 
	 * @throws PluginExceptionListenerException PluginExceptionListenerException
	 */
	public void loadAllPlugin() throws PluginExceptionListenerException {
		// load local plugins when no extension registry is available
		if (!PluginManagerUtil.isExtensionRegistryAvailable()) {
			loadLocalPlugin();
		}
		loadPlugins();
	}
}
