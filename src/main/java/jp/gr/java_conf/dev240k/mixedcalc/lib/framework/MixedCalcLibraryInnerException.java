/*
 * Unchecked exception that Calculator throws when the stack holds an element of an unexpected
 * kind; constructors forward message and cause unchanged.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

public class MixedCalcLibraryInnerException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MixedCalcLibraryInnerException()
	{
		super();
	}

	public MixedCalcLibraryInnerException( String message, Throwable cause )
	{
		super( message, cause );
	}

	public MixedCalcLibraryInnerException( String message )
	{
		super( message );
	}

	public MixedCalcLibraryInnerException( Throwable cause )
	{
		super( cause );
	}

}
