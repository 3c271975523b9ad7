package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

/**
 * Mixed Calculator library<BR>
 * <BR>
 * 自然対数の底(e)を提供する。<BR>
 */
public class NaturalLogarithmEConstantOperator extends
	ConstantOperatorAdapter {

    /**
     * The value of the constant is fixed here. The mnemonic "e" only names the operator.
     */
    public NaturalLogarithmEConstantOperator() {
	super(Math.E);
    }

    /** 識別子 */
    private final static String STR_MNEMONIC = "e";
    
    /* (非 Javadoc)
     * @see jp.gr.java_conf.dev240k.mixedcalc.lib.framework.IOperator#getMnemonic()
     */
    public String getMnemonic() {
	return STR_MNEMONIC;
    }

}
