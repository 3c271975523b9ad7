package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * UnitCategory bean class.
 */
public class UnitCategory extends AbstractUnit {
	public static final String PROP_NAME_NAME = "name";
	/**
	 * The three dimension exponents identify a category; two categories with equal exponents are
	 * treated as convertible.
	 */
	public static final String PROP_NAME_DIMENSION_OF_LENGTH = "dimensionOfLength";
	public static final String PROP_NAME_DIMENSION_OF_MASS = "dimensionOfMass";
	public static final String PROP_NAME_DIMENSION_OF_TIME = "dimensionOfTime";
	public static final String PROP_NAME_UNIT_LIST = "unitList";
	
	/**
	 * Unit category name string.
	 */
	private String name = "";
	
	/**
	 * Integer number expressing the dimension information for length.
	 */
	private int dimensionOfLength = 0;
	
	/**
	 * Integer number expressing the dimension information for mass.
	 */
	private int dimensionOfMass = 0;
	
	/**
	 * Integer number expressing the dimension information for time.
	 */
	private int dimensionOfTime = 0;
	
	/**
	 * List of units belonging to self unit category.
	 */
	private List unitList = new ArrayList();
	
	/**
	 * Unit set in which self is contained.
	 */
	private UnitSet unitSet = null;
	
	
	/**
	 * @return Integer number expressing the dimension information for length.
	 */
	public int getDimensionOfLength() {
		return dimensionOfLength;
	}

	/**
	 * @param dimensionOfLength Integer number expressing the dimension information for length to set.
	 */
	public void setDimensionOfLength(int dimensionOfLength) {
		int oldDimensionOfLength = this.dimensionOfLength;
		this.dimensionOfLength = dimensionOfLength;
		super.firePropertyChange(PROP_NAME_DIMENSION_OF_LENGTH, oldDimensionOfLength, dimensionOfLength);
	}

	/**
	 * @return Integer number expressing the dimension information for time.
	 */
	public int getDimensionOfTime() {
		return dimensionOfTime;
	}

	/**
	 * @param dimensionOfTime Integer number expressing the dimension information for time to set.
	 */
	public void setDimensionOfTime(int dimensionOfTime) {
		int oldDimensionOfTime = this.dimensionOfTime;
		this.dimensionOfTime = dimensionOfTime;
		super.firePropertyChange(PROP_NAME_DIMENSION_OF_TIME, oldDimensionOfTime, dimensionOfTime);
	}

	/**
	 * @return Integer number expressing the dimension information for mass.
	 */
	public int getDimensionOfMass() {
		return dimensionOfMass;
	}

	/**
	 * @param dimensionOfMass Integer number expressing the dimension information for mass to set.
	 */
	public void setDimensionOfMass(int dimensionOfMass) {
		int oldDimensionOfMass = this.dimensionOfMass;
		this.dimensionOfMass = dimensionOfMass;
		super.firePropertyChange(PROP_NAME_DIMENSION_OF_MASS, oldDimensionOfMass, dimensionOfMass);
	}

	/**
	 * @return unit category name string.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name unit category name string to set.
	 */
	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		super.firePropertyChange(PROP_NAME_NAME, oldName, name);
	}

	/**
	 * @return List of units belonging to self unit category.
	 * this returns reference.
	 */
	public List getUnitList() {
		// Callers that change this list directly skip both the event and the setUnitCategory
		// back-link.
		return unitList;
	}
	
	/**
	 * @param unit
	 * @return
	 */
	public int indexOf(Unit unit) {
		return unitList.indexOf(unit);
	}

	/**
	 * @param unitList List of units belonging to self unit category to set.
	 * this sets reference.
	 */
	public void setUnitList(List unitList) {
		// Every unit gets its back-link before the list is swapped, so a cast error on a non-Unit
		// entry leaves the old list in place but some units already relinked.
		for (Iterator it = unitList.iterator(); it.hasNext();) {
			((Unit)it.next()).setUnitCategory(this);
		}
		List oldUnitList = this.unitList;
		this.unitList = unitList;
		super.firePropertyChange(PROP_NAME_UNIT_LIST, oldUnitList, unitList);
	}
	
	/**
	 * @param unit unit instance to add to List of units belonging to self unit category.
	 */
	public void addUnit(Unit unit) {
		unit.setUnitCategory(this);
		this.unitList.add(unit);
		// The old value is null and the new value is the added unit, not the list, so listeners
		// can tell additions apart from a whole-list replace.
		super.firePropertyChange(PROP_NAME_UNIT_LIST, null, unit);
	}
	
	/**
	 * @param index
	 * @param unit
	 */
	public void addUnit(int index, Unit unit) {
		unit.setUnitCategory(this);
		this.unitList.add(index, unit);
		super.firePropertyChange(PROP_NAME_UNIT_LIST, null, unit);
	}
	
	/**
	 * @param unit unit instance to remove from List of units belonging to self unit category.
	 */
	public void removeUnit(Unit unit) {
		// The unit keeps its category back-link after removal.
		boolean result = this.unitList.remove(unit);
		if (result) {
			// The event fires only when something was removed, so removing an absent unit is
			// silent.
			super.firePropertyChange(PROP_NAME_UNIT_LIST, unit, null);
		}
	}

	/**
	 * @return unit set in which self is contained.
	 */
	public UnitSet getUnitSet() {
		return unitSet;
	}

	/**
	 * @param unitSet unit set in which self is contained to set.
	 */
	public void setUnitSet(UnitSet unitSet) {
		this.unitSet = unitSet;
	}

}
