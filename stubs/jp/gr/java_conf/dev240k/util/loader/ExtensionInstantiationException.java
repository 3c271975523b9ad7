/*
 * Stand-in for ExtensionInstantiationException of the maker's utility library, which no registry serves:
 * an extension class that cannot be created.
 */
package jp.gr.java_conf.dev240k.util.loader;

public class ExtensionInstantiationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ExtensionInstantiationException(String message, Throwable cause) {
		super(message, cause);
	}
}
