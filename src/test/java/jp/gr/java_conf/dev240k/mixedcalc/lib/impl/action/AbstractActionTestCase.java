/*
 * Shared fixture for action tests. setUp connects a CalculatorControler to a freshly loaded plugin
 * manager and unit manager, builds an ActionManager and a UnitConvertAction, and picks several
 * Unit objects for subclasses to use. Subclasses that override setUp must call super.setUp() to
 * get these fields.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.ActionManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.CalculatorControler;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.MixedCalcPluginManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.IUnitManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.Unit;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.UnitCategory;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.UnitManager;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit.UnitSet;

public abstract class AbstractActionTestCase extends AbstractMixedCalcLibraryTestCase {

	protected CalculatorControler controler = null;
	protected ActionManager manager = null;

	protected Unit unitMeter = null;
	protected Unit unitMillimeter = null;
	protected Unit unitKilogram = null;
	protected Unit unitMinute = null;
	protected Unit unitCentimeter2 = null;
	protected Unit unitKmPerHour = null;
	protected UnitConvertAction unitConvertAction = null;

	/**
	 * Tolerance for approximate comparison. Passed to ValueElement.equals(Object, double) it is
	 * relative, so 1000 and 1000.0005 match, since the bound is 1000.0005 × 0.000001 ≈ 0.001.
	 */
	protected double delta = 0.000001;

	protected void setUp() throws Exception {
		super.setUp();

		// ControlerとManager
		this.controler = new CalculatorControler();
		MixedCalcPluginManager pluginManager = new MixedCalcPluginManager();
		// The plugins are loaded before the plugin manager is handed to the controller and to the
		// ActionManager constructor.
		pluginManager.loadAllPlugin();
		this.controler.setMixedCalcPluginManager(pluginManager);
		this.manager = new ActionManager(pluginManager, this.controler);

		// 単位系マネージャーに単位系をロード
		IUnitManager unitManager = new UnitManager();
		// The unit data must be loaded before getUnitSet is read below.
		unitManager.load();
		controler.setUnitManager(unitManager);

	    unitConvertAction = new UnitConvertAction(unitManager);

		// 単位をいくつか取り出す
		UnitSet unitSet = unitManager.getUnitSet();
		// Units are taken from fixed positions in the category and unit lists, so each field holds
		// whatever sits at that position in the loaded data. Reordering that data changes which
		// Unit each field gets.
		UnitCategory unitCategoryLength = (UnitCategory) unitSet.getUnitCategoryList().get(1);
		unitMeter = (Unit) unitCategoryLength.getUnitList().get(0);
		unitMillimeter = (Unit) unitCategoryLength.getUnitList().get(3);
		UnitCategory unitCategoryMass = (UnitCategory) unitSet.getUnitCategoryList().get(2);
		unitKilogram = (Unit) unitCategoryMass.getUnitList().get(0);
		UnitCategory unitCategoryTime = (UnitCategory) unitSet.getUnitCategoryList().get(3);
		unitMinute = (Unit) unitCategoryTime.getUnitList().get(2);
		UnitCategory unitCategoryArea = (UnitCategory) unitSet.getUnitCategoryList().get(4);
		unitCentimeter2 = (Unit) unitCategoryArea.getUnitList().get(2);
		UnitCategory unitCategorySpeed = (UnitCategory) unitSet.getUnitCategoryList().get(5);
		unitKmPerHour = (Unit) unitCategorySpeed.getUnitList().get(1);
	}

}
