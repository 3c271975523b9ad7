/*
 * Checks that getMessage with insert strings puts the first string in place of %1 and the second
 * in place of %2 in the bundle message.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

import jp.gr.java_conf.dev240k.mixedcalc.lib.AbstractMixedCalcLibraryTestCase;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class MixedCalcLibraryUtilTest extends AbstractMixedCalcLibraryTestCase {

	private static final String STR_MESSAGE_KEY = "message.error.CannotSetPluginProperty";

	/*
	 * Test method for 'jp.gr.java_conf.dev240k.mixedcalc.lib.framework.MixedCalcLibraryUtil.getMessage(String, String[])'
	 */
	public void testGetMessageStringStringArray() {

		LoggerUtil.info( this.getClass(), new StringBuffer( "--- DO #" ).append( getName() ).append( "()" ).toString() );

		String[] str = { "foo", "bar" };

		String stResult = MixedCalcLibraryUtil.getMessage(
				STR_MESSAGE_KEY,
				str );

		// The expected text is built from the plain message by hand, so the test passes only if
		// the two-argument form makes exactly these replacements.
		String stAnswer = MixedCalcLibraryUtil.getMessage( STR_MESSAGE_KEY );
		stAnswer = stAnswer.replaceAll( "%1", "foo" );
		stAnswer = stAnswer.replaceAll( "%2", "bar" );

		assertEquals( stAnswer, stResult );
	}

}
