/*
 * Base JUnit test case for the library: before each test it configures logging from the
 * log4j_test.properties resource and logs the test's name, and it declares action identifier
 * strings that subclasses share. Subclasses inherit the logging setup by extending it and calling
 * super.setUp if they override setUp.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib;

import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

import junit.framework.TestCase;

public abstract class AbstractMixedCalcLibraryTestCase extends TestCase {

	private static final String LOG4J_CONFIG = "log4j_test.properties";

	/**
	 * Identifier strings for calculator actions, one per digit key, separator, editing,
	 * arithmetic, memory or constant action, visible to subclasses.
	 */
	protected static final String STR_KEY0_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key0";

	protected static final String STR_KEY1_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key1";

	protected static final String STR_KEY2_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key2";

	protected static final String STR_KEY3_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key3";

	protected static final String STR_KEY4_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key4";

	protected static final String STR_KEY5_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key5";

	protected static final String STR_KEY6_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key6";

	protected static final String STR_KEY8_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.key8";

	protected static final String STR_COMMA_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.comma";

	protected static final String STR_PERIOD_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.period";

	protected static final String STR_TIME_SEP_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.timeSeparator";

	protected static final String STR_DATE_SEP_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.dateSeparator";

	protected static final String STR_BS_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.backspace";

	protected static final String STR_CLEAR_ALL_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.clearAll";

	protected static final String STR_ADD_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.add";

	protected static final String STR_SUB_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.subtract";

	protected static final String STR_MUL_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.multiply";

	protected static final String STR_DIV_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.divide";

	protected static final String STR_INV_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.invert";

	protected static final String STR_NEGATE_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.negate";

	protected static final String STR_EQUAL_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.equal";

	protected static final String STR_MEM_ADD_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.add";

	protected static final String STR_MEM_SUB_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.subtract";

	protected static final String STR_MEM_RESTORE_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.restore";

	protected static final String STR_MEM_CLEAR_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.memory.clear";

	protected static final String STR_PI_ID = "jp.gr.java_conf.dev240k.mixedcalc.lib.action.pi";

	@Override
	protected void setUp() throws Exception {
		// TestCase's own preparation runs before the logging setup.
		super.setUp();
		// The configuration is found through the test class's loader, so the properties file must
		// be on the test class path.
		LoggerUtil.configure(getClass().getClassLoader(), LOG4J_CONFIG);
		// Marks the start of each test in the log as "--- DO #name()".
		LoggerUtil.info(getClass(), new StringBuffer("--- DO #").append(getName()).append("()").toString());
	}

}
