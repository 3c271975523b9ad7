/*
 * Keeps a calculator's working state as a stack of elements (values, buffers still being typed,
 * and two-operand operators) and applies one action at a time to it. executeAction seeds the stack
 * from the initial-element factory when it is empty, dispatches on the action's interface to one
 * private executor, then notifies each registered modify listener with this calculator. The
 * executors expect the stack to read value, operator, value-or-buffer from the bottom, and a new
 * two-operand operator folds that triple into one result. The getters only read the stack from its
 * top.
 */
package jp.gr.java_conf.dev240k.mixedcalc.lib.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IAction;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IBufferEditor;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IConstantOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IDyadicOperator;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IGeneralAction;
import jp.gr.java_conf.dev240k.mixedcalc.lib.framework.action.IMonadicOperator;
import jp.gr.java_conf.dev240k.util.commons.LoggerUtil;

public class Calculator{

	private List elementModifyListenerList = new ArrayList();

	private IInitialElementFactory initialElementFactory;

	/**
	 * Stack of IElement items, bottom first; the last item is what the next action works on.
	 */
	private LinkedList elements = new LinkedList();

	/**
	 * Free key/value store for callers; nothing in this class reads it.
	 */
	private Map properties = new HashMap();

	public Object getProperty( String key )
	{
		return this.properties.get( key );
	}

	public void setProperty( String key, Object property )
	{
		this.properties.put( key, property );
	}

	/**
	 * Returns the element two below the top, or null when the stack holds fewer than three; for
	 * [3, +, 4] it returns 3.
	 */
	public IElement getThirdElement()
	{
		ListIterator it = this.elements.listIterator( this.elements.size() );

		if( !it.hasPrevious() ) {
			return null;
		}
		it.previous();

		if( !it.hasPrevious() ) {
			return null;
		}
		it.previous();

		if( !it.hasPrevious() ) {
			return null;
		}
		return (IElement)( it.previous() );
	}

	/**
	 * Returns the element just below the top, or null when the stack holds fewer than two.
	 */
	public IElement getSecondElement()
	{
		ListIterator it = this.elements.listIterator( this.elements.size() );

		if( !it.hasPrevious() ) {
			return null;
		}
		it.previous();

		if( !it.hasPrevious() ) {
			return null;
		}
		return (IElement)( it.previous() );
	}

	public IElement getLastElement()
	{
		if( this.elements.isEmpty() ) {
			return null;
		} else {
			return (IElement)( this.elements.getLast() );
		}
	}

	/**
	 * Scans down from the top for the nearest two-operand operator and returns null if there is
	 * none; for [3, +, buffer] it returns the +.
	 */
	public IDyadicOperator getOperator()
	{
		ListIterator it = this.elements.listIterator( this.elements.size() );

		Object obj;
		while( true ) {
			if( !it.hasPrevious() ) {
				return null;
			}
			obj = it.previous();
			if( obj instanceof IDyadicOperator ) {
				break;
			}
		}
		return (IDyadicOperator)obj;
	}

	/**
	 * Scans down for the nearest value or buffer, skipping operators, and returns null if there is
	 * neither.
	 */
	public IElement getLastValue()
	{
		ListIterator it = this.elements.listIterator( this.elements.size() );

		Object obj;
		while( true ) {
			if( !it.hasPrevious() ) {
				return null;
			}
			obj = it.previous();
			if( obj instanceof IValueElement || obj instanceof IBufferElement ) {
				break;
			}
		}
		return (IElement)obj;
	}

	public IInitialElementFactory getInitialElementFactory()
	{
		return this.initialElementFactory;
	}

	public void setInitialElementFactory( IInitialElementFactory initialElementFactory )
	{
		this.initialElementFactory = initialElementFactory;
	}

	/**
	 * Returns the live list, so changes made through it change which listeners are invoked.
	 */
	public List getElementModifyListenerList()
	{
		return this.elementModifyListenerList;
	}

	public void addElementModifyListener( IElementModifyListener elementModifyListener )
	{
		this.elementModifyListenerList.add( elementModifyListener );
	}

	/**
	 * Without a factory nothing is added, so the stack can stay empty and the executors must cope
	 * with a null last element.
	 */
	private void addInitialElement()
	{
		if( this.initialElementFactory != null ) {
			this.elements.addLast( this.initialElementFactory.newInitialElement() );
		}
	}

	private void removeAllElements()
	{
		while( !this.elements.isEmpty() ) {
			this.elements.removeFirst();
		}
	}

	public void initializeCalculator()
	{
		if( LoggerUtil.isDebugEnabled( this.getClass() ) ) {
			LoggerUtil.debug( this.getClass(), "initialize." );
		}

		this.initializeStackElements();
	}

	public void initializeStackElements()
	{
		this.removeAllElements();
		this.addInitialElement();
	}

	/**
	 * Drops a trailing operator, then the element before it, then reseeds; [3, +, buffer] loses
	 * only the buffer and becomes [3, +, initial], while [7, ×] becomes just the initial element.
	 */
	public void initializeLastElement()
	{
		if( getLastElement() instanceof IDyadicOperator ) {
			this.elements.removeLast();
		}

		if( !this.elements.isEmpty() ) {
			this.elements.removeLast();
		}
		this.addInitialElement();
	}

	public void invokeModifyListener()
	{
		for( Iterator it = this.getElementModifyListenerList().iterator(); it.hasNext(); ) {
			IElementModifyListener listener = (IElementModifyListener)it.next();

			// Null entries can be registered through addElementModifyListener and are skipped
			// here.
			if( listener == null ) {
				continue;
			}

			if( LoggerUtil.isDebugEnabled( this.getClass() ) ) {
				LoggerUtil.debug(
						this.getClass(),
						new StringBuffer( "invoke modifyListener: " )
							.append( listener.getClass().getName() )
								.toString() );
			}

			listener.modifyElement( this );
		}
	}

	private void executeGeneralAction( IGeneralAction action )
	{
		action.execute( this );
	}

	/**
	 * A value on top is replaced by a new buffer and an operator is followed by one; a buffer
	 * already on top is edited in place.
	 */
	private void executeBufferEditor( IBufferEditor editor )
	{
		IElement elem = this.getLastElement();

		if( elem == null ||
				( elem instanceof IValueElement ) ||
				( elem instanceof IDyadicOperator ) ) {

			IBufferElement buffer = editor.newBuffer();
			// A null buffer leaves the stack unchanged.
			if( buffer == null ) {
				return;
			}

			if( elem instanceof IValueElement ) {
				this.elements.removeLast();
			}

			this.elements.addLast( buffer );

		} else if( elem instanceof IBufferElement ) {
			IBufferElement buffer = (IBufferElement)elem;
			editor.editBuffer( buffer );
		} else {
			throw new MixedCalcLibraryInnerException(
					MixedCalcLibraryUtil.getMessage( "message.error.IllegalInnerElement" ) );
		}
	}

	/**
	 * The constant replaces a value or buffer on top but follows an operator, so [3, +] becomes
	 * [3, +, constant].
	 */
	private void executeConstantOperator( IConstantOperator constantOperator )
	{
		IElement elem = this.getLastElement();

		if( elem instanceof IBufferElement || elem instanceof IValueElement ) {
			this.elements.removeLast();
		}

		IValueElement result = constantOperator.getConstantElement();
		this.elements.addLast( result );
	}

	/**
	 * When an operator is on top it is lifted off, the value below is transformed and the operator
	 * put back, so negating [5, +] gives [-5, +].
	 */
	private void executeMonadicOperator( IMonadicOperator monadicOperator )
	{
		IElement elem = this.getLastElement();
		if( elem == null ) {
			return;
		}

		IValueElement value;
		IDyadicOperator operator = null;
		if( elem instanceof IBufferElement ) {
			value = ((IBufferElement)elem).toValueElement();
		} else if( elem instanceof IDyadicOperator ) {
			operator = (IDyadicOperator)( this.elements.removeLast() );
			elem = this.getLastElement();
			if( elem instanceof IValueElement ) {
				value = (IValueElement)elem;
			} else {
				throw new MixedCalcLibraryInnerException(
						MixedCalcLibraryUtil.getMessage( "message.error.IllegalInnerElement" ) );
			}
		} else if( elem instanceof IValueElement ) {
			value = (IValueElement)elem;
		} else {
			throw new MixedCalcLibraryInnerException(
					MixedCalcLibraryUtil.getMessage( "message.error.IllegalInnerElement" ) );
		}

		IValueElement result = monadicOperator.operateElement( value );

		// Removes the operand just used, buffer or value, so the result takes its place.
		this.elements.removeLast();

		this.elements.addLast( result );

		if( operator != null ) {
			this.elements.addLast( operator );
		}
	}

	/**
	 * Example: [3, +, buffer 4] with × converts the buffer to 4, finds + and 3 below it, computes
	 * 7 and leaves [7, ×].
	 */
	private void executeDyadicOperator( IDyadicOperator dyadicOperator )
	{
		IElement elem = this.getLastElement();
		if( elem == null ) {
			return;
		}

		IValueElement value;
		// A second operator in a row replaces the first instead of computing.
		if( elem instanceof IDyadicOperator ) {
			this.elements.removeLast();
			this.elements.addLast( dyadicOperator );
			return;

		} else if( elem instanceof IBufferElement ) {
			value = ((IBufferElement)elem).toValueElement();

			// The buffer is swapped for its value here so the stack keeps that value even when no
			// computation follows.
			this.elements.removeLast();
			this.elements.addLast( value );

		} else if( elem instanceof IValueElement ) {
			value = (IValueElement)elem;

		} else {
			throw new MixedCalcLibraryInnerException(
					MixedCalcLibraryUtil.getMessage( "message.error.IllegalInnerElement" ) );
		}

		Object obj = this.getSecondElement();
		// With one element on the stack there is nothing to combine, so the operator is just
		// appended.
		if( obj == null ) {
			this.elements.addLast( dyadicOperator );
			return;
		} else if( !( obj instanceof IDyadicOperator ) ) {
			throw new MixedCalcLibraryInnerException(
					MixedCalcLibraryUtil.getMessage( "message.error.IllegalInnerElement" ) );
		}
		IDyadicOperator operator = (IDyadicOperator)obj;

		obj = this.getThirdElement();
		if( !( obj instanceof IValueElement ) ) {
			throw new MixedCalcLibraryInnerException(
					MixedCalcLibraryUtil.getMessage( "message.error.IllegalInnerElement" ) );
		}
		IValueElement operand = (IValueElement)obj;

		IValueElement result = operator.operateTwoElements( operand, value );

		// Clears the whole stack, not only the triple, so anything below the triple is dropped
		// too.
		this.removeAllElements();

		this.elements.addLast( result );

		this.elements.addLast( dyadicOperator );
	}

	/**
	 * A null action is ignored without notifying listeners; an action implementing both
	 * IBufferEditor and IMonadicOperator acts as an editor while a buffer is on top and as a
	 * monadic operator otherwise.
	 */
	public void executeAction( IAction action )
	{
		if( action == null ) {
			return;
		}

		if( LoggerUtil.isDebugEnabled( this.getClass() ) ) {
			LoggerUtil.debug(
					this.getClass(),
					new StringBuffer( "executeAction( " )
						.append( action.getClass().getName() )
							.append( " )" ).toString() );
		}

		if( this.getLastElement() == null ) {
			this.addInitialElement();
		}

		if( action instanceof IGeneralAction ) {
			this.executeGeneralAction( (IGeneralAction)action );

		} else if( action instanceof IConstantOperator ) {
			this.executeConstantOperator( (IConstantOperator)action );

		} else if( this.getLastElement() instanceof IBufferElement ) {
			if( action instanceof IBufferEditor ) {
				this.executeBufferEditor( (IBufferEditor)action );
			} else if( action instanceof IMonadicOperator ) {
				this.executeMonadicOperator( (IMonadicOperator)action );
			} else if( action instanceof IDyadicOperator ) {
				this.executeDyadicOperator( (IDyadicOperator)action );
			}
		} else {
			if( action instanceof IMonadicOperator ) {
				this.executeMonadicOperator( (IMonadicOperator)action );
			} else if( action instanceof IBufferEditor ) {
				this.executeBufferEditor( (IBufferEditor)action );
			} else if( action instanceof IDyadicOperator ) {
				this.executeDyadicOperator( (IDyadicOperator)action );
			}
		}

		// Listeners run after every non-null action that finishes without an exception, even if
		// the stack did not change.
		this.invokeModifyListener();
	}

}
