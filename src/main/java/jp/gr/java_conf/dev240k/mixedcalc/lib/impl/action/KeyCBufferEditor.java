package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

import jp.gr.java_conf.dev240k.mixedcalc.lib.impl.NumberSystem;

public class KeyCBufferEditor extends AbstractKeyBufferEditor
{
    private static final String MNEMONIC = "C";
    /**
     * The appended text is lower case while the mnemonic is upper case, so the buffer holds "c"
     * and the key label shows "C".
     */
    private static final String APPEND = "c";

    /**
     * Get mnemonic of action.
     * @return mnemonic of action
     */
    public String getMnemonic()
    {
        return MNEMONIC;
    }

    /**
     * Get append string.
     * @return append string
     */
    protected String getAppendString()
    {
        return APPEND;
    }

    /**
     * Convert number system 
     * @param origNumSys current number system.
     * @return appropriate number system
     */
    protected int convertNumberSystem(int origNumSys)
    {
        // A letter key typed in decimal switches to hexadecimal. Every other system is left to the
        // parent class.
        if (origNumSys == NumberSystem.FLOAT)
        {
            return NumberSystem.HEXADECIMAL;
        }
        else
        {
            return super.convertNumberSystem(origNumSys);
        }
    }
}
