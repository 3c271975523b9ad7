/*
 * Stand-in for InvalidExtensionConfigurationException of the maker's utility library, which no registry serves:
 * a configuration element that lacks an attribute.
 */
package jp.gr.java_conf.dev240k.util.loader;

public class InvalidExtensionConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidExtensionConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
