package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit;

/**
 * Unit bean class.
 */
public class Unit extends AbstractUnit {
	public static final String PROP_NAME_NAME = "name";
	public static final String PROP_NAME_SIGN = "sign";
	/**
	 * Rate is relative to the category's base, so converting between two units of one category
	 * uses their ratio.
	 */
	public static final String PROP_NAME_RATE = "rate";
	
	/**
	 * Unit name string.
	 */
	private String name = "";
	
	/**
	 * Unit sign string.
	 */
	private String sign = "";
	
	/**
	 * Rate of self unit against unit category in which self is contained.
	 */
	private double rate = 1.0;
	
	/**
	 * Unit category in which self is contained.
	 */
	private UnitCategory unitCategory;
	
	
	/**
	 * @return name string.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name name string to set.
	 */
	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		// The event fires after the field is assigned, so listeners that read the bean see the new
		// value.
		super.firePropertyChange(PROP_NAME_NAME, oldName, name);
	}

	/**
	 * @return rate of self unit against unit category in which self is contained.
	 */
	public double getRate() {
		return rate;
	}

	/**
	 * @param rate rate of self unit against unit category in which self is contained.
	 */
	public void setRate(double rate) {
		double oldRate = this.rate;
		this.rate = rate;
		// Boxed because the generic property-change call takes objects.
		super.firePropertyChange(PROP_NAME_RATE, new Double(oldRate), new Double(rate));
	}

	/**
	 * @return unit sign string.
	 */
	public String getSign() {
		return sign;
	}

	/**
	 * @param sign unit sign string to set.
	 */
	public void setSign(String sign) {
		String oldSign = this.sign;
		this.sign = sign;
		super.firePropertyChange(PROP_NAME_SIGN, oldSign, sign);
	}

	/**
	 * @return unit category in which self is contained.
	 */
	public UnitCategory getUnitCategory() {
		return unitCategory;
	}

	/**
	 * This method is called by UnitCategory when self is added to the UnitCategory.
	 * @param unitCategory unit category in which self is contained to set.
	 */
	public void setUnitCategory(UnitCategory unitCategory) {
		// No event fires here, so the category link is kept out of change notifications and must
		// be set by the adding category.
		this.unitCategory = unitCategory;
	}
}
