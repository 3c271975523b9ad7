/*
 * Reads every configuration element of the action extension point once, in the constructor, and
 * keeps it in a map keyed by its id attribute. getAction looks up an id, creates an object of the
 * element's class attribute, and, if that class has a public
 * setCalculatorControler(CalculatorControler) method, passes in this manager's controler by
 * reflection. Bad configuration is logged as a warning and skips only the element or extension
 * concerned. The plugin manager is used only during construction, so extensions it gains later
 * never appear here.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.MixedCalcLibraryUtil;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IAction;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IActionManager;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;
import jp.gr.java_conf.dev240k.util.loader.ConfigurationElementWrapper;
import jp.gr.java_conf.dev240k.util.loader.ExtensionInstantiationException;
import jp.gr.java_conf.dev240k.util.loader.ExtensionPointWrapper;
import jp.gr.java_conf.dev240k.util.loader.ExtensionWrapper;
import jp.gr.java_conf.dev240k.util.loader.InvalidExtensionConfigurationException;
import jp.gr.java_conf.dev240k.util.loader.PluginManager;

public class ActionManager implements IActionManager {
	public static final String STR_EXTENSION_POINT_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action";
	public static final String STR_TAG_NAME = "name";
	public static final String STR_TAG_ID = "id";
	public static final String STR_TAG_CATEGORY = "category";
	public static final String STR_TAG_CLASS = "class";

	private PluginManager pluginManager;
	private CalculatorControler calculatorControler;

	private static final String STR_METHOD_SET_CALCULATOR_CONTROLER = "setCalculatorControler";

	/**
	 * Maps id attribute strings to ConfigurationElementWrapper. A later element with the same id
	 * replaces an earlier one, because HashMap.put overwrites.
	 */
	private Map actionMap = new HashMap();


	/**
	 * プラグインマネージャ経由で拡張実装をロードし、actionMapに設定します。
	 *
	 * @param extension 拡張実装
	 */
	private void loadActionsFromExtension(ExtensionWrapper extension)
	throws InvalidExtensionConfigurationException {
		ConfigurationElementWrapper[] configs = extension.getConfigurationElements();

		// Each element has its own try block, so one element without a readable id is skipped and
		// the others are still registered.
		for(int i=0; i<configs.length; i++){
			try{
				this.actionMap.put(configs[i].getAttribute(STR_TAG_ID), configs[i]);
			} catch(InvalidExtensionConfigurationException e){
				LoggerUtil.warn(this.getClass(),
					MixedCalcLibraryUtil.getMessage("message.error.InvalidPluginSettings"), e);
			}
		}
	}

	/**
	 * プラグインマネージャ経由で拡張実装をロードします。
	 */
	private void loadActions() throws InvalidExtensionConfigurationException {
		ExtensionPointWrapper extensionPoint =
			this.pluginManager.getExtensionPoint(ActionManager.STR_EXTENSION_POINT_ID);
		ExtensionWrapper[] extensions = extensionPoint.getExtensions();

		// Each extension is loaded in its own try block, so a failure in one extension does not
		// stop the extensions after it.
		for(int i=0; i<extensions.length; i++){
			try{
				this.loadActionsFromExtension(extensions[i]);
			} catch(InvalidExtensionConfigurationException e){
				LoggerUtil.warn(this.getClass(),
					MixedCalcLibraryUtil.getMessage("message.error.InvalidPluginSettings"), e);
			}
		}

	}


	public ActionManager(PluginManager pluginManager, CalculatorControler calculatorControler) {
		super();
		this.pluginManager = pluginManager;
		this.calculatorControler = calculatorControler;

		// If the extension point itself cannot be read, the map stays empty and every later
		// getAction call throws ActionNotFoundException.
		try {
			this.loadActions();
		} catch (InvalidExtensionConfigurationException e) {
			LoggerUtil.warn(this.getClass(),
				MixedCalcLibraryUtil.getMessage("message.error.InvalidPluginSettings"), e);
		}
	}


	/* (非 Javadoc)
	 *
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IActionManager#getCalculatorControler()
	 */
	public CalculatorControler getCalculatorControler() {
		return this.calculatorControler;
	}

	/**
	 * Only actions created by later getAction calls get the new controler; actions already handed
	 * out keep the one they were given.
	 */
	public void setCalculatorControler(CalculatorControler calculatorControler){
		this.calculatorControler = calculatorControler;
	}

	/* (非 Javadoc)
	 *
	 * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IActionManager#getAction(java.lang.String)
	 */
	public IAction getAction(String id)
	throws ActionNotFoundException, ExtensionInstantiationException {
		IAction action;
		ConfigurationElementWrapper config = (ConfigurationElementWrapper) this.actionMap.get(id);

		if(config == null){
			throw new ActionNotFoundException(MixedCalcLibraryUtil.getMessage(
				"message.error.PluginElementNotFound", new String[] {id}));
		}

		// Only configuration elements are stored, so no action object is cached here; each call
		// goes through createExecutableExtension.
		action = (IAction) config.createExecutableExtension(STR_TAG_CLASS);

		// getMethod finds only public methods, inherited ones included, whose single parameter is
		// declared exactly as CalculatorControler. A setter taking a supertype or an interface is
		// not found.
		Class[] classes = new Class[] {CalculatorControler.class};
		// Hand the controler to actions that declare a setter for it
		try {
			Method method = action.getClass().getMethod(
				ActionManager.STR_METHOD_SET_CALCULATOR_CONTROLER, classes);
			method.invoke(action, new Object[] {this.calculatorControler});
		} catch (SecurityException e) {
			LoggerUtil.warn(this.getClass(),
				MixedCalcLibraryUtil.getMessage("message.error.CannotSetPluginProperty",
					new String[] {
						"CalculatorControler",
						id
					}
				), e);
		} catch (NoSuchMethodException e) {
			// An action without the setter is normal, so this case is only traced, not warned.
			LoggerUtil.trace(this.getClass(), "no method.");
		} catch (IllegalArgumentException e) {
			LoggerUtil.warn(this.getClass(),
				MixedCalcLibraryUtil.getMessage("message.error.CannotSetPluginProperty",
					new String[] {
						"CalculatorControler",
						id
					}
				), e);
		} catch (IllegalAccessException e) {
			LoggerUtil.warn(this.getClass(),
				MixedCalcLibraryUtil.getMessage("message.error.CannotSetPluginProperty",
					new String[] {
						"CalculatorControler",
						id
					}
				), e);
		} catch (InvocationTargetException e) {
			// InvocationTargetException wraps an exception thrown inside the action's own setter.
			// The action is still returned, without the controler.
			LoggerUtil.warn(this.getClass(),
				MixedCalcLibraryUtil.getMessage("message.error.CannotSetPluginProperty",
					new String[] {
						"CalculatorControler",
						id
					}
				), e);
		}

		// The action is returned even when the controler could not be set; each failure was only
		// logged.
		return action;
	}

}
