/*
 * Stand-in for ConfigurationElementWrapper of the maker's utility library, which no registry
 * serves: one configuration element of an extension in a plugin.xml.
 */
package jp.gr.java_conf.dev240k.util.loader;

import org.w3c.dom.Element;

public class ConfigurationElementWrapper {

	private Element element;

	private ClassLoader classLoader;

	ConfigurationElementWrapper(Element element, ClassLoader classLoader) {
		this.element = element;
		this.classLoader = classLoader;
	}

	/**
	 * @throws InvalidExtensionConfigurationException when the element has no such attribute
	 */
	public String getAttribute(String name) throws InvalidExtensionConfigurationException {
		if (!this.element.hasAttribute(name)) {
			throw new InvalidExtensionConfigurationException(
					"<" + this.element.getTagName() + "> has no attribute " + name, null);
		}
		return this.element.getAttribute(name);
	}

	/**
	 * Creates an instance of the class that the attribute names, through the plugin's class
	 * loader and its no-argument constructor.
	 */
	public Object createExecutableExtension(String name) throws ExtensionInstantiationException {
		try {
			return Class.forName(getAttribute(name), true, this.classLoader).newInstance();
		} catch (Exception e) {
			throw new ExtensionInstantiationException("cannot create the class of " + name, e);
		}
	}
}
