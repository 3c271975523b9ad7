/*
 * Checked library exception whose four constructors pass any message and cause straight through to
 * Exception.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

public class MixedCalcLibraryException extends Exception{

	private static final long serialVersionUID = 1L;

	public MixedCalcLibraryException()
	{
		super();
	}

	public MixedCalcLibraryException( String message )
	{
		super( message );
	}

	public MixedCalcLibraryException( String message, Throwable cause )
	{
		super( message, cause );
	}

	public MixedCalcLibraryException( Throwable cause )
	{
		super( cause );
	}

}
