package jp.gr.java_conf.dev240k.mixedcalc.lib.impl.action;

public class KeyABufferEditor extends AbstractKeyBufferEditor
{
    private static final String MNEMONIC = "A";
    /**
     * The appended text is lower case while the mnemonic is upper case, so the buffer holds "a"
     * and the key label shows "A".
     */
    private static final String APPEND = "a";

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
        // A letter key typed while the number system is 1 switches it to 4. Every other system is
        // left to the parent class.
        if (origNumSys == 1)
        {
            return 4;
        }
        else
        {
            return super.convertNumberSystem(origNumSys);
        }
    }
}
