package jp.gr.java_conf.dev240k.mixedcalc.lib.impl;

import java.util.Locale;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action.InvertMonadicOperator;

/**
 * Each case parses text in a number system and formats it back, so the parser and the formatter
 * are checked together.
 */
public class BasicValueFormatterTest extends AbstractMixedCalcLibraryTestCase {

	private IBufferParser parser = new DefaultBufferParser();

	private String format(String buffer, int numSys) {
		return new BasicValueFormatter().format(parser.parseBuffer(new StringBuffer(buffer), numSys));
	}

	public void testFormat() {
		Locale locale = Locale.getDefault();
		// The formats follow the default locale; English fixes the separators.
		Locale.setDefault(Locale.ENGLISH);
		try {
			assertEquals("1.5, -2", format("1.5, -2", NumberSystem.FLOAT));
			// The sign stands before the digits of the magnitude.
			assertEquals("-101", format("-101", NumberSystem.BINARY));
			// Hexadecimal digits come back in lower case, so "-FF" formats as "-ff".
			assertEquals("-ff", format("-FF", NumberSystem.HEXADECIMAL));
			// Time fields are padded to two digits: "-1:2:5" becomes "-01:02:05", and the date
			// month and day are padded the same way.
			assertEquals("-01:02:05", format("-1:2:5", NumberSystem.TIME));
			assertEquals("2006/01/02", format("2006/1/2", NumberSystem.DATE));
			// 1/0 gives an infinity, which no number system can write as digits.
			ValueElement inverse = (ValueElement) new InvertMonadicOperator().operateElement(
					parser.parseBuffer(new StringBuffer("0"), NumberSystem.FLOAT));
			// The value is switched to TIME after the fact, to show that an infinite value
			// bypasses the number-system formatting.
			inverse.setNumberSystem(NumberSystem.TIME);
			assertEquals("Infinity", new BasicValueFormatter().format(inverse));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
