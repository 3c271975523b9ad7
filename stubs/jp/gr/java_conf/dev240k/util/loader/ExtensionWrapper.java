/*
 * Stand-in for ExtensionWrapper of the maker's utility library, which no registry serves: one
 * <extension> element of a plugin.xml.
 */
package jp.gr.java_conf.dev240k.util.loader;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExtensionWrapper {

	private Element extension;

	private ClassLoader classLoader;

	ExtensionWrapper(Element extension, ClassLoader classLoader) {
		this.extension = extension;
		this.classLoader = classLoader;
	}

	/**
	 * @return the child elements of the extension, in document order
	 */
	public ConfigurationElementWrapper[] getConfigurationElements() {
		List list = new ArrayList();
		NodeList children = this.extension.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
				list.add(new ConfigurationElementWrapper((Element) children.item(i), this.classLoader));
			}
		}
		return (ConfigurationElementWrapper[]) list.toArray(new ConfigurationElementWrapper[list.size()]);
	}
}
