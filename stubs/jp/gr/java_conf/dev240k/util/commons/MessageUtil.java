/*
 * Stand-in for MessageUtil of the maker's utility library, which no registry serves: only the
 * members this project calls. Messages come from a ResourceBundle.
 */
package jp.gr.java_conf.dev240k.util.commons;

import java.util.Locale;
import java.util.ResourceBundle;

public class MessageUtil {

	private String baseName;

	private ClassLoader classLoader;

	private Locale locale = Locale.getDefault();

	/**
	 * @param baseName base name of the bundle, looked up through the class loader
	 */
	public MessageUtil(String baseName, ClassLoader classLoader) {
		this.baseName = baseName;
		this.classLoader = classLoader;
	}

	public Locale getLocale() {
		return this.locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public String getMessage(String key) {
		return ResourceBundle.getBundle(this.baseName, this.locale, this.classLoader).getString(key);
	}

	/**
	 * Fills %1, %2, ... with the insert strings in order.
	 */
	public String getMessage(String key, String[] insertStrings) {
		String message = getMessage(key);
		// From the last one down, so that %1 does not take the start of %10.
		for (int i = insertStrings.length; i > 0; i--) {
			message = message.replace("%" + i, insertStrings[i - 1]);
		}
		return message;
	}
}
