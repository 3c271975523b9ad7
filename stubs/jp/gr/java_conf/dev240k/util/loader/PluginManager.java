/*
 * Stand-in for PluginManager of the maker's utility library, which no registry serves: only the
 * members this project calls. It reads Eclipse-style plugin.xml manifests,
 * <extension point="ID"> elements whose child elements carry the attributes.
 */
package jp.gr.java_conf.dev240k.util.loader;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PluginManager {

	private static final String MANIFEST = "plugin.xml";

	/**
	 * Extension point id to the list of its extensions.
	 */
	private Map extensionPoints = new HashMap();

	/**
	 * Reads every plugin.xml that the class loader finds; the extensions' classes are created
	 * through the same class loader.
	 */
	public void load(ClassLoader classLoader) throws PluginExceptionListenerException {
		URL url = null;
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			for (Enumeration urls = classLoader.getResources(MANIFEST); urls.hasMoreElements();) {
				url = (URL) urls.nextElement();
				NodeList extensions = builder.parse(url.toString()).getElementsByTagName("extension");
				for (int i = 0; i < extensions.getLength(); i++) {
					Element extension = (Element) extensions.item(i);
					List list = (List) this.extensionPoints.get(extension.getAttribute("point"));
					if (list == null) {
						list = new ArrayList();
						this.extensionPoints.put(extension.getAttribute("point"), list);
					}
					list.add(new ExtensionWrapper(extension, classLoader));
				}
			}
		} catch (Exception e) {
			throw new PluginExceptionListenerException("cannot read " + (url == null ? MANIFEST : url.toString()), e);
		}
	}

	/**
	 * @return the extension point, or null when no loaded plugin extends it
	 */
	public ExtensionPointWrapper getExtensionPoint(String id) {
		List list = (List) this.extensionPoints.get(id);
		if (list == null) {
			return null;
		}
		return new ExtensionPointWrapper((ExtensionWrapper[]) list.toArray(new ExtensionWrapper[list.size()]));
	}
}
