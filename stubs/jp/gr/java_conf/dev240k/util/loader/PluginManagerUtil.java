/*
 * Stand-in for PluginManagerUtil of the maker's utility library, which no registry serves: only
 * the members this project calls.
 */
package jp.gr.java_conf.dev240k.util.loader;

public final class PluginManagerUtil {

	private PluginManagerUtil() {
	}

	/**
	 * Whether an Eclipse extension registry is running in this process. When none is, the
	 * plugin.xml files that PluginManager.load reads are the registry.
	 */
	public static boolean isExtensionRegistryAvailable() {
		try {
			Class factory = Class.forName("org.eclipse.core.runtime.RegistryFactory");
			return factory.getMethod("getRegistry", new Class[0]).invoke(null, new Object[0]) != null;
		} catch (Exception e) {
			return false;
		}
	}
}
