/*
 * Tests DefaultBufferParser through the IBufferParser contract, once per number system. The parse
 * tests feed comma-separated buffers and check each resulting value as a Double within a
 * tolerance. The validate tests show which partial inputs a user may type in each mode: a trailing
 * ", " or a lone "-" starting the next value is accepted, but stray characters are rejected.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import java.util.Calendar;
import java.util.List;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class DefaultBufferParserTest extends AbstractMixedCalcLibraryTestCase {
	
	/** IBufferParser */
	IBufferParser parser = new DefaultBufferParser();

	public void testParseBinaryBuffer() {
		// Binary digits are read with a sign: "-101" is -(4 + 0 + 1) = -5 and "10" is 2.
		StringBuffer buffer = new StringBuffer("-101, 1, 10, -1");
		ValueElement elem = parser.parseBuffer(buffer, NumberSystem.BINARY);
		List values = elem.getValueList();
		assertEquals(-5, ((Double) values.get(0)).doubleValue(), 0.01);
		assertEquals(1, ((Double) values.get(1)).doubleValue(), 0.01);
		assertEquals(2, ((Double) values.get(2)).doubleValue(), 0.01);
		assertEquals(-1, ((Double) values.get(3)).doubleValue(), 0.01);
	}

	public void testParseFloatBuffer() {
		// "0.00" must come out as 0 and "-3" as -3.0, so forms with and without a decimal point
		// both parse.
		StringBuffer buffer = new StringBuffer("-1.5, 0.00, 0.01, -3");
		ValueElement elem = parser.parseBuffer(buffer, NumberSystem.FLOAT);
		List values = elem.getValueList();
		assertEquals(-1.5, ((Double) values.get(0)).doubleValue(), 0.01);
		assertEquals(0, ((Double) values.get(1)).doubleValue(), 0.01);
		assertEquals(0.01, ((Double) values.get(2)).doubleValue(), 0.01);
		assertEquals(-3, ((Double) values.get(3)).doubleValue(), 0.01);
	}

	public void testParseOctalBuffer() {
		// The trailing ", " produces no fifth value, which is why the size is asserted. "175" is
		// 1*64 + 7*8 + 5 = 125, "63" is 51 and "774" is 508.
		StringBuffer buffer = new StringBuffer("-175, 63, 774, -1, ");
		ValueElement elem = parser.parseBuffer(buffer, NumberSystem.OCTAL);
		List values = elem.getValueList();
		assertEquals(4, values.size());
		assertEquals(-125, ((Double) values.get(0)).doubleValue(), 0.01);
		assertEquals(51, ((Double) values.get(1)).doubleValue(), 0.01);
		assertEquals(508, ((Double) values.get(2)).doubleValue(), 0.01);
		assertEquals(-1, ((Double) values.get(3)).doubleValue(), 0.01);
	}

	public void testParseHexadecimalBuffer() {
		// The trailing lone "-" is dropped, leaving four values. Both cases of digits are read:
		// "-FF" is -255 and "3a" is 58.
		StringBuffer buffer = new StringBuffer("-FF, 3a, 4b, -1, -");
		ValueElement elem = parser.parseBuffer(buffer, NumberSystem.HEXADECIMAL);
		List values = elem.getValueList();
		assertEquals(4, values.size());
		assertEquals(-255, ((Double) values.get(0)).doubleValue(), 0.01);
		assertEquals(58, ((Double) values.get(1)).doubleValue(), 0.01);
		assertEquals(75, ((Double) values.get(2)).doubleValue(), 0.01);
		assertEquals(-1, ((Double) values.get(3)).doubleValue(), 0.01);
	}

	public void testParseTimeBuffer() {
		// Results are in seconds, and the first field is hours. "2:30" is 2*3600 + 30*60 = 9000
		// and a bare "3" is 10800. "-1:11:30.05" is -(3600 + 660 + 30.05) = -4290.05, so the sign
		// applies to the whole value and seconds keep their fraction.
		StringBuffer buffer = new StringBuffer("2:30, 3, -1:11:30.05, 0:00:20");
		ValueElement elem = parser.parseBuffer(buffer, NumberSystem.TIME);
		List values = elem.getValueList();
		assertEquals(9000, ((Double) values.get(0)).doubleValue(), 0.01);
		assertEquals(10800, ((Double) values.get(1)).doubleValue(), 0.01);
		assertEquals(-4290.05, ((Double) values.get(2)).doubleValue(), 0.0001);
		assertEquals(20, ((Double) values.get(3)).doubleValue(), 0.01);
	}

	public void testParseDateBuffer() {
		// Date values are day counts, and the expected values are offsets from local midnight on
		// 1970/01/01 expressed in days. That keeps the assertions independent of the default time
		// zone.
		Calendar calendar = Calendar.getInstance();
		calendar.set(1970, 0, 1, 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		double dblBase = (double) calendar.getTimeInMillis() / (24d * 60d * 60 * 1000d);
		
		// Missing parts default to the first month or day: "1971" is 365 days after the base and
		// "1970/02" is 31 days after it. "1969/12/30" gives a negative offset of -2.
		StringBuffer buffer = new StringBuffer("1970/01/02, 1971, 1969/12/30, 1970/02");
		ValueElement elem = parser.parseBuffer(buffer, NumberSystem.DATE);
		List values = elem.getValueList();
		assertEquals(dblBase + 1, ((Double) values.get(0)).doubleValue(), 0.01);
		assertEquals(dblBase + 365, ((Double) values.get(1)).doubleValue(), 0.01);
		assertEquals(dblBase + -2, ((Double) values.get(2)).doubleValue(), 0.01);
		assertEquals(dblBase + 31, ((Double) values.get(3)).doubleValue(), 0.01);
	}

	public void testValidateBinaryBuffer() {
		StringBuffer buffer = new StringBuffer("-1");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.BINARY));

		// The digit 2 is outside binary, so the whole buffer is invalid.
		buffer = new StringBuffer("-12");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.BINARY));

		buffer = new StringBuffer("-1, ");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.BINARY));

		buffer = new StringBuffer("-1, 1");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.BINARY));

		// ":" belongs only to time input, so it is rejected here.
		buffer = new StringBuffer("-1, 1:");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.BINARY));
	}

	public void testValidateFloatBuffer() {
		StringBuffer buffer = new StringBuffer("-1");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.FLOAT));

		buffer = new StringBuffer("-1A");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.FLOAT));

		// Unlike "-1A", a trailing "F" is accepted in float mode. The parsed result is logged to
		// show what it becomes.
		buffer = new StringBuffer("-1F");
		LoggerUtil.debug(this.getClass(), parser.parseBuffer(buffer, NumberSystem.FLOAT).toString());
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.FLOAT));

		// A number ending in "." is accepted, so the user can still be typing the fraction.
		buffer = new StringBuffer("-1.");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.FLOAT));

		buffer = new StringBuffer("-1.9");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.FLOAT));

		buffer = new StringBuffer("-1.9:");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.FLOAT));

		buffer = new StringBuffer("-1.9, ");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.FLOAT));
	}

	public void testValidateOctalBuffer() {
		StringBuffer buffer = new StringBuffer("-1");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.OCTAL));

		buffer = new StringBuffer("-18");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.OCTAL));

		buffer = new StringBuffer("-1F");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.OCTAL));

		buffer = new StringBuffer("-1.");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.OCTAL));

		buffer = new StringBuffer("-1.7");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.OCTAL));

		buffer = new StringBuffer("-7:");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.OCTAL));

		buffer = new StringBuffer("-17, ");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.OCTAL));

		// One "-" after a separator is accepted as the start of a negative value, but "--" is not.
		buffer = new StringBuffer("-17, -");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.OCTAL));

		buffer = new StringBuffer("-17, --");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.OCTAL));
	}

	public void testValidateHexadecimalBuffer() {
		StringBuffer buffer = new StringBuffer("-1");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.HEXADECIMAL));

		// In hexadecimal, 8 and F are digits while "." is rejected.
		buffer = new StringBuffer("-18");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.HEXADECIMAL));

		buffer = new StringBuffer("-1F");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.HEXADECIMAL));

		buffer = new StringBuffer("-1.");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.HEXADECIMAL));

		buffer = new StringBuffer("-1.7");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.HEXADECIMAL));

		buffer = new StringBuffer("-7:");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.HEXADECIMAL));

		buffer = new StringBuffer("-fa, ");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.HEXADECIMAL));
	}

	public void testValidateTimeBuffer() {
		StringBuffer buffer = new StringBuffer("-1");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.TIME));

		buffer = new StringBuffer("-18");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.TIME));

		buffer = new StringBuffer("-1A");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.TIME));

		buffer = new StringBuffer("-1.");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.TIME));

		// Fractions may appear in any time field, as in "-1.7:2". A colon with no number before
		// it, as in ":a", is rejected.
		buffer = new StringBuffer("-1.7:2");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.TIME));

		buffer = new StringBuffer(":a");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.TIME));

		buffer = new StringBuffer("-5.0:2.1, ");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.TIME));
	}

	public void testValidateDateBuffer() {
		StringBuffer buffer = new StringBuffer("-1");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.DATE));

		buffer = new StringBuffer("1990/A");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.DATE));

		buffer = new StringBuffer("1999/10/10.1");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.DATE));

		// A date must start with a year, so a leading "/" is invalid. A fractional day such as
		// "10.1" is invalid too.
		buffer = new StringBuffer("/10");
		assertEquals(false, parser.validateBuffer(buffer, NumberSystem.DATE));

		// Validation accepts February 30, so it does not check day-of-month ranges.
		buffer = new StringBuffer("1999/2/30");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.DATE));

		buffer = new StringBuffer("2008/02/29");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.DATE));

		// Years before 1970 are valid input.
		buffer = new StringBuffer("1889/10/12, ");
		assertEquals(true, parser.validateBuffer(buffer, NumberSystem.DATE));
	}

}
