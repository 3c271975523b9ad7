package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.unit;

/**
 * Unit together with the rate that goes with it.
 */
public final class RatedUnit {
	/**
	 * Null when the combined dimensions cancel to zero or when no listed unit matches them.
	 */
	public Unit unit;
	
	/**
	 * Factor that the numeric value must be multiplied by to be expressed in the unit field.
	 */
	public double rate;
}
