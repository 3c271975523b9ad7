package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

/**
 * Digit key editor for "5". The appended text and number-system handling come from the parent
 * class.
 */
public class Key5BufferEditor extends AbstractKeyBufferEditor
{
    private static final String MNEMONIC = "5";

    /**
     * Get mnemonic of action.
     * @return mnemonic of action
     */
    public String getMnemonic()
    {
        return MNEMONIC;
    }
}
