package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit;

import java.beans.PropertyChangeSupport;

/**
 * Base of the unit beans: the property-change support that their setters fire through.
 */
public abstract class AbstractUnit {
	/**
	 * The subclass instance is given as the event source, so listeners see the unit bean rather
	 * than this helper.
	 */
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * Like the Object overload, this fires no event when the old and new values are equal.
	 */
	protected void firePropertyChange(String propertyName, int oldValue, int newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
}
