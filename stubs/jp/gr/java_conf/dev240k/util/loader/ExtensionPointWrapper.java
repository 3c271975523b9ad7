/*
 * Stand-in for ExtensionPointWrapper of the maker's utility library, which no registry serves:
 * the extensions loaded for one extension point.
 */
package jp.gr.java_conf.dev240k.util.loader;

public class ExtensionPointWrapper {

	private ExtensionWrapper[] extensions;

	ExtensionPointWrapper(ExtensionWrapper[] extensions) {
		this.extensions = extensions;
	}

	public ExtensionWrapper[] getExtensions() {
		return this.extensions;
	}
}
