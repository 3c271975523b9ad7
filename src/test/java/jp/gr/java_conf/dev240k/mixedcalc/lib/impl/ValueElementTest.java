/*
 * Checks ValueElement equality in both directions, through assertEquals, after cloning, and for
 * infinite and NaN components.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class ValueElementTest extends AbstractMixedCalcLibraryTestCase {

    public void testEquals() {
        LoggerUtil.info(this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + this.getName() + "()");
        
        double[] vals = {0.1, 0.2, 0.3};
        ValueElement val1 = new ValueElement(vals);
        ValueElement val2 = new ValueElement(vals);
        // The two elements wrap separate lists built from the same array, so this tests the
        // comparison of components rather than of list references.
        assertTrue(val1.equals(val2));
        assertTrue(val2.equals(val1));
        assertEquals(val1, val2);
    }

    public void testClone() {
        LoggerUtil.info(this.getClass(), "--- DO " + this.getClass().getSimpleName() + "#" + this.getName() + "()");
        
        double[] vals = {0.1, 0.2, 0.3};
        ValueElement val1 = new ValueElement(vals);
        // The clone holds new Double objects, so equality here rests on the values, not on shared
        // references.
        ValueElement val2 = (ValueElement)val1.clone();
        assertTrue(val1.equals(val2));
        assertTrue(val2.equals(val1));
        assertEquals(val1, val2);
    }

    /**
     * An infinite or NaN component equals only the same value, whatever the delta.
     */
    public void testEqualsNonFinite() {
        ValueElement one = new ValueElement(new double[]{1.0});
        ValueElement inf = new ValueElement(new double[]{Double.POSITIVE_INFINITY});
        ValueElement nan = new ValueElement(new double[]{Double.NaN});
        // Infinity against 1.0 fails even with a tolerance, because a non-identical non-finite
        // pair returns false before the relative bound is computed; an infinite magnitude would
        // make that bound unbounded.
        assertFalse(inf.equals(one));
        assertFalse(inf.equals(one, 0.000001));
        assertFalse(one.equals(nan));
        // Two positive infinities match through the exact Double.equals check.
        assertTrue(inf.equals(new ValueElement(new double[]{Double.POSITIVE_INFINITY})));
    }

}
