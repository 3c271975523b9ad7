/*
 * Stand-in for PluginExceptionListenerException of the maker's utility library, which no registry serves:
 * a plugin manifest that cannot be read.
 */
package jp.gr.java_conf.dev240k.util.loader;

public class PluginExceptionListenerException extends Exception {

	private static final long serialVersionUID = 1L;

	public PluginExceptionListenerException(String message, Throwable cause) {
		super(message, cause);
	}
}
