/*
 * Runs the launcher on scripted keys and compares everything it prints. Both standard streams are
 * swapped for in-memory ones and put back in finally, even when main throws.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework.example;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;

/**
 * {@link SampleCalculatorLauncher}のテスト（標準入力からのキー）
 */
public class SampleCalculatorLauncherTest
extends AbstractMixedCalcLibraryTestCase {
	
	public void testMainReadsKeys(){
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// "x" is no key, so nothing is printed for it.
		System.setIn(new ByteArrayInputStream("1\n2\n+\nx\n3\n=\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			SampleCalculatorLauncher.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		
		String nl = System.getProperty("line.separator");
		// Digits echo the entry so far (1, then 12). The + and = keys print a double: 12.0, then
		// 12 + 3 = 15.0.
		assertEquals("1" + nl + "12" + nl + "12.0" + nl + "3" + nl + "15.0" + nl, printed.toString());
	}

}
